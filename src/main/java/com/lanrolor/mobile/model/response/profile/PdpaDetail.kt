/*
 * Parcels a consent record by hand: writeToParcel writes id, then four Booleans as ints, then
 * sales and sign_date, and CREATOR reads them back in that same order.
 */
package com.lanrolor.mobile.model.response.profile

import android.os.Parcel
import android.os.Parcelable

data class PdpaDetail(
    val id: String,
    val is_consent: Boolean,
    val receive_email: Boolean,
    val receive_phone: Boolean,
    val receive_text: Boolean,
    val sales: String,
    val sign_date: String
) : Parcelable {

    // transaction.Customer writes this inline and reads it back through CREATOR.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each flag becomes 1 for true or 0 for false; createFromParcel turns any nonzero value
        // back into true.
        parcel.writeInt(if (is_consent) 1 else 0)
        parcel.writeInt(if (receive_email) 1 else 0)
        parcel.writeInt(if (receive_phone) 1 else 0)
        parcel.writeInt(if (receive_text) 1 else 0)
        parcel.writeString(sales)
        parcel.writeString(sign_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdpaDetail> {
        override fun createFromParcel(parcel: Parcel): PdpaDetail {
            // Constructor arguments are read in write order; each readString result is asserted
            // with !!, so a null string throws.
            return PdpaDetail(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PdpaDetail?> {
            return arrayOfNulls(size)
        }
    }
}
