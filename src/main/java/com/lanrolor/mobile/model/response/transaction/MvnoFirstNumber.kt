/*
 * Flattens a number record, with its current and old identifiers, into an Android Parcel and
 * rebuilds it through CREATOR. Writing and reading both follow the constructor's parameter order,
 * because the Parcel stores values only by position.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable

data class MvnoFirstNumber(
    val created_at: String,
    val customer_id: String,
    val id: Int,
    val is_active: Boolean,
    val msisdn: String,
    val old_msisdn: String,
    val old_sim_number: String,
    val registered_on_mobile: Boolean,
    val serial_number: String,
    val sim_number: String,
    val updated_at: String,
    val updated_by: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeInt(id)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeString(msisdn)
        parcel.writeString(old_msisdn)
        parcel.writeString(old_sim_number)
        parcel.writeInt(if (registered_on_mobile) 1 else 0)
        parcel.writeString(serial_number)
        parcel.writeString(sim_number)
        parcel.writeString(updated_at)
        parcel.writeString(updated_by)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MvnoFirstNumber> {
        override fun createFromParcel(parcel: Parcel): MvnoFirstNumber {
            // Every string is non-null in the constructor, so each readString is asserted with !!.
            // A null in any string slot throws NullPointerException here instead of producing an
            // object.
            return MvnoFirstNumber(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MvnoFirstNumber?> {
            return arrayOfNulls(size)
        }
    }
}
