/*
 * Converts a dormitory record to and from an Android Parcel. Customer embeds it inline through
 * Dorm.writeToParcel and Dorm.CREATOR. writeToParcel writes the fields in declaration order,
 * putting a presence flag before each non-String nullable field. createFromParcel reads them back
 * in that same order.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable
import com.lanrolor.mobile.model.response.country.Country

data class Dorm(
    val address: String?,
    val code: String?,
    val company: Company?,
    val country: Country?,
    val id: Int?,
    val name: String?,
    val postal_code: String?,
    val required_settlement: Boolean?,
    val settlement_type: String?,
    val status_dorm: String?,
    val status_id: Int?
) : Parcelable {

    // Nullable fields are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(code)
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Company writes its own bytes inline. Company.CREATOR must consume exactly those
            // bytes so that country and the fields after it stay aligned.
            company.writeToParcel(parcel, flags)
        }
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(postal_code)
        if (required_settlement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // null is written as [0], false as [1, 0] and true as [1, 1].
            parcel.writeInt(if (required_settlement) 1 else 0)
        }
        parcel.writeString(settlement_type)
        parcel.writeString(status_dorm)
        if (status_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Dorm> {
        override fun createFromParcel(parcel: Parcel): Dorm {
            // Kotlin evaluates the arguments left to right, so each read happens in the order the
            // values were written. Reordering any argument would shift every read after it.
            return Dorm(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Dorm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dorm> = Creator()
    }
}
