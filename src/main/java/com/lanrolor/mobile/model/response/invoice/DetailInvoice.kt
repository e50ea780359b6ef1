/*
 * Makes a recursive invoice line tree Parcelable: writeToParcel writes title, detail and amount,
 * then each child list. CREATOR reads them back in that same order, calling itself once per child.
 */
package com.lanrolor.mobile.model.response.invoice

import android.os.Parcel
import android.os.Parcelable

class DetailInvoice(
        val title: String,
        val detail: String,
        val amount: Double,
        val sub_detail: List<DetailInvoice>,
        val sub_trx: List<DetailInvoice>
): Parcelable {
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<DetailInvoice> = object : Parcelable.Creator<DetailInvoice> {
            // Reads must follow writeToParcel's order exactly; any mismatch shifts every later
            // read.
            override fun createFromParcel(parcel: Parcel): DetailInvoice = DetailInvoice(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    // each list is written as its size followed by that many entries
                    List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                    List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
            )
            override fun newArray(size: Int): Array<DetailInvoice?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Children are written inline with the same flags, so a node with two sub_detail entries and
     * no sub_trx writes 2, both nodes, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(detail)
        parcel.writeDouble(amount)
        parcel.writeInt(sub_detail.size)
        sub_detail.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sub_trx.size)
        sub_trx.forEach { it.writeToParcel(parcel, flags) }
    }
}
