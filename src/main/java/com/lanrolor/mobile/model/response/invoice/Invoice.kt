/*
 * Invoice is a Parcelable data holder with twelve string fields and a nullable list of
 * DetailInvoice lines. writeToParcel flattens the strings in a fixed order, then a presence flag
 * and the items. CREATOR.createFromParcel reads them back in that same order. Both sides must stay
 * in step.
 */
package com.lanrolor.mobile.model.response.invoice

import android.os.Parcel
import android.os.Parcelable

/**
 * Every string defaults to empty, but items has no default, so callers must pass a list or null.
 */
data class Invoice(
    var id: String = "",
    var title: String = "",
    var file_url: String = "",
    var mobile_number: String = "",
    var customer_name: String = "",
    var customer_id: String = "",
    var gst_registration_number: String = "",
    var invoice_id: String = "",
    var invoice_date: String = "",
    var period_start: String = "",
    var period_end: String = "",
    var total_amount_due: String = "",
    var items: List<DetailInvoice>?
): Parcelable {

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering, adding or dropping a write here without the same change in createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(file_url)
        parcel.writeString(mobile_number)
        parcel.writeString(customer_name)
        parcel.writeString(customer_id)
        parcel.writeString(gst_registration_number)
        parcel.writeString(invoice_id)
        parcel.writeString(invoice_date)
        parcel.writeString(period_start)
        parcel.writeString(period_end)
        parcel.writeString(total_amount_due)
        // Presence flag, then size and each item
        val items = this.items
        // A null list writes just 0; an empty list writes 1 then 0 and reads back as an empty
        // list, so null and empty stay distinct.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Items carry no per-item length, so DetailInvoice.CREATOR must read exactly what
                // this call writes.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            // Each !! throws if the string read is null; writeToParcel only writes the non-null
            // properties.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val fileUrl = parcel.readString()!!
            val mobileNumber = parcel.readString()!!
            val customerName = parcel.readString()!!
            val customerId = parcel.readString()!!
            val gstRegistrationNumber = parcel.readString()!!
            val invoiceId = parcel.readString()!!
            val invoiceDate = parcel.readString()!!
            val periodStart = parcel.readString()!!
            val periodEnd = parcel.readString()!!
            val totalAmountDue = parcel.readString()!!
            val items: ArrayList<DetailInvoice>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    items.add(DetailInvoice.CREATOR.createFromParcel(parcel))
                }
            }
            return Invoice(
                id,
                title,
                fileUrl,
                mobileNumber,
                customerName,
                customerId,
                gstRegistrationNumber,
                invoiceId,
                invoiceDate,
                periodStart,
                periodEnd,
                totalAmountDue,
                items
            )
        }

        /**
         * Slots start null for the framework to fill.
         */
        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
