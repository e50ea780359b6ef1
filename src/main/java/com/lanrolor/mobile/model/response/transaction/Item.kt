/*
 * Moves a transaction item between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. The Parcel keeps no field names, so createFromParcel must read
 * the fields in the exact order and with the same types that writeToParcel wrote them. Currency
 * and vouchers are nested through their own write and create methods.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Item(
    val id: Int? = null,
    val `package`: String? = null,
    val price: String? = null,
    val phone: String? = null,
    val qty: String? = null,
    val total: String? = null,
    val currency: Currency? = null,
    val vouchers: List<Voucher>? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings need no presence flag: writeString records a null itself and readString returns
        // it.
        parcel.writeString(`package`)
        parcel.writeString(price)
        parcel.writeString(phone)
        parcel.writeString(qty)
        parcel.writeString(total)
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        if (vouchers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many vouchers to read; an
            // empty list reads back as empty, not null.
            parcel.writeInt(vouchers.size)
            for (voucher in vouchers) {
                voucher.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // The first readInt consumes the flag, so an id of 0 still comes back as 0 rather than
            // null.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val `package` = parcel.readString()
            val price = parcel.readString()
            val phone = parcel.readString()
            val qty = parcel.readString()
            val total = parcel.readString()
            val currency = if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel)
            var vouchers: ArrayList<Voucher>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Voucher>(size)
                repeat(size) {
                    // Each creator call consumes exactly one voucher's values, which leaves the
                    // parcel positioned at the next one.
                    list.add(parcelableCreator<Voucher>().createFromParcel(parcel))
                }
                vouchers = list
            }
            return Item(id, `package`, price, phone, qty, total, currency, vouchers)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
