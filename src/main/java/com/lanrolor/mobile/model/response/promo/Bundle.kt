/*
 * Holds one bundle entry from a promo response and makes it Parcelable so Android can pass it
 * between components. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.lanrolor.mobile.model.response.promo

import android.os.Parcel
import android.os.Parcelable

data class Bundle(
    val bundle_id: Int,
    val bundle_name: String,
    val data_upsize: Boolean,
    val data_upsize_string: String,
    val id: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bundle_id)
        out.writeString(bundle_name)
        // The flag is written as 1 for true and 0 for false; createFromParcel treats any nonzero
        // int as true.
        out.writeInt(if (data_upsize) 1 else 0)

        out.writeString(data_upsize_string)
        out.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Bundle> {
        override fun createFromParcel(parcel: Parcel): Bundle {
            // Arguments are read in the order written, and !! throws if a string comes back null.
            return Bundle(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Bundle?> {
            return arrayOfNulls(size)
        }
    }
}
