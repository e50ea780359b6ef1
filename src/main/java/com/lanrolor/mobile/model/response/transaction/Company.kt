/*
 * Models a company from a transaction response so Android can pass it between components inside a
 * Parcel. writeToParcel flattens the fields into a fixed sequence, and Creator.createFromParcel
 * reads that same sequence back to rebuild the object. The two methods must therefore list the
 * fields in the same order and with the same types. Booleans are stored as ints, and the nested
 * country is stored inline through its own parcel methods.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable

data class Company(
    val address: String,
    val country: com.lanrolor.mobile.model.response.country.Country,
    val disable_fin_validation: Boolean,
    val disable_idcard_validation: Boolean,
    val disable_pdpa_validation: Boolean,
    val disable_phone_validation: Boolean,
    val disable_wp_validation: Boolean,
    val hide_mvno: Boolean,
    val id: Int,
    val is_external: Boolean,
    val limit_purchase_validation: Int,
    val logo: String,
    val name: String,
    val refund_limit: Int,
    val required_settlement: Boolean,
    val slug: String,
    val time_setting: String
) : Parcelable {

    /**
     * Writes fields in constructor order, with each Boolean stored as an int, so hide_mvno = true
     * is written as 1. Any change here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // Appends the country's own values directly into this parcel, between address and the
        // validation flags.
        country.writeToParcel(dest, flags)
        dest.writeInt(if (disable_fin_validation) 1 else 0)
        dest.writeInt(if (disable_idcard_validation) 1 else 0)
        dest.writeInt(if (disable_pdpa_validation) 1 else 0)
        dest.writeInt(if (disable_phone_validation) 1 else 0)
        dest.writeInt(if (disable_wp_validation) 1 else 0)
        dest.writeInt(if (hide_mvno) 1 else 0)
        dest.writeInt(id)
        dest.writeInt(if (is_external) 1 else 0)
        dest.writeInt(limit_purchase_validation)
        dest.writeString(logo)
        dest.writeString(name)
        dest.writeInt(refund_limit)
        dest.writeInt(if (required_settlement) 1 else 0)
        dest.writeString(slug)
        dest.writeString(time_setting)
    }

    /**
     * Zero declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }

    class Creator : Parcelable.Creator<Company> {
        /**
         * Reads values in the order writeToParcel wrote them. Reading out of order would shift
         * every later value into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): Company {
            // The !! turns a null string into a NullPointerException instead of passing null to a
            // non-null field.
            val address = parcel.readString()!!
            // The country is written inline, without a class name, so it is read back through its creator
            val country = com.lanrolor.mobile.model.response.country.Country.CREATOR.createFromParcel(parcel)
            // Any nonzero int counts as true, so the 1 written for true reads back as true and 0
            // reads back as false.
            val disableFinValidation = parcel.readInt() != 0
            val disableIdcardValidation = parcel.readInt() != 0
            val disablePdpaValidation = parcel.readInt() != 0
            val disablePhoneValidation = parcel.readInt() != 0
            val disableWpValidation = parcel.readInt() != 0
            val hideMvno = parcel.readInt() != 0
            val id = parcel.readInt()
            val isExternal = parcel.readInt() != 0
            val limitPurchaseValidation = parcel.readInt()
            val logo = parcel.readString()!!
            val name = parcel.readString()!!
            val refundLimit = parcel.readInt()
            val requiredSettlement = parcel.readInt() != 0
            val slug = parcel.readString()!!
            val timeSetting = parcel.readString()!!
            return Company(
                address,
                country,
                disableFinValidation,
                disableIdcardValidation,
                disablePdpaValidation,
                disablePhoneValidation,
                disableWpValidation,
                hideMvno,
                id,
                isExternal,
                limitPurchaseValidation,
                logo,
                name,
                refundLimit,
                requiredSettlement,
                slug,
                timeSetting
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
