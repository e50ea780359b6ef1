/*
 * Parcels a number record of an id, two flags and the number and SIM identifiers, and restores it
 * through CREATOR in the order it was written.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable

data class Number(
    val id: Int,
    val is_active: Boolean,
    val msisdn: String,
    val registered_on_mobile: Boolean,
    val serial_number: String,
    val sim_number: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeString(msisdn)
        parcel.writeInt(if (registered_on_mobile) 1 else 0)
        parcel.writeString(serial_number)
        parcel.writeString(sim_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Number> {
        override fun createFromParcel(parcel: Parcel): Number {
            // The arguments are positional, so they must stay in writeToParcel's order: id,
            // is_active, msisdn, registered_on_mobile, serial_number, sim_number. The !!
            // assertions throw if a string slot held null.
            return Number(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Number?> {
            return arrayOfNulls(size)
        }
    }
}
