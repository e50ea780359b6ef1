/*
 * A category id and name, both defaulting to the empty string, parcelled by hand.
 */
package com.lanrolor.mobile.model.response.product

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: String = "",
    val name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // The !! assertions hold for parcels written by writeToParcel, because id and name are
            // non-null and so are never written as null.
            return Category(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
