/*
 * A country entry with nullable code, icon and name and an int id, made Parcelable by hand.
 */
package com.lanrolor.mobile.model.response.country

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val code: String?,
    val icon: String?,
    val id: Int,
    val name: String?
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel, since a Parcel keeps no names;
     * swapping two strings would silently swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(icon)
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
