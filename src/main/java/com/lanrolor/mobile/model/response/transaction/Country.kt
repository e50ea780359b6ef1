/*
 * Represents a country with a code, id and name, and parcels it by writing the code, id and name
 * in that order. Creator reads them back in the same order to rebuild it. Company.kt takes its
 * country from another package, not from this class.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val code: String,
    val id: Int,
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            val code = parcel.readString()!!
            val id = parcel.readInt()
            val name = parcel.readString()!!
            return Country(code,id,name)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
