/*
 * Represents a currency with a code, id and name, and makes it Parcelable. writeToParcel stores
 * the code, id and name in that order, and Creator.createFromParcel reads them back in the same
 * order. It uses !! so that a null string throws instead of entering a non-null field.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable

data class Currency(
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
        val CREATOR: Parcelable.Creator<Currency> = Creator()
    }

    class Creator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            val code = parcel.readString()!!
            val id = parcel.readInt()
            val name = parcel.readString()!!
            return Currency(code,id,name)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
