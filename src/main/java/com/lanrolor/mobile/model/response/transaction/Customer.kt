/*
 * Converts a customer record to and from an Android Parcel so it can be passed between components.
 * writeToParcel lays out the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order. Nested objects (Dorm, MvnoFirstNumber, each Number, PdpaDetail,
 * Status) write their own bytes inline through their own writeToParcel and are read back by their
 * own CREATOR. Any change to the field order, or to how one field is written, has to be made in
 * both places.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcel
import android.os.Parcelable
import com.lanrolor.mobile.model.response.product.Status
import com.lanrolor.mobile.model.response.profile.PdpaDetail

data class Customer(
    val company: String?,
    val dorm: Dorm?,
    val fullname: String?,
    val id: Int?,
    val is_mobile: Boolean?,
    val is_wifi: Boolean?,
    val mvno_first_number: MvnoFirstNumber?,
    val number_id: String?,
    val numbers: List<Number>?,
    val pdpa_detail: PdpaDetail?,
    val pdpa_signature: String?,
    val phone: String?,
    val contact: String?,
    val slug: String?,
    val status: Status?,
    val wp_number: String?
) : Parcelable {

    // Nullable fields are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        if (dorm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Dorm's bytes go straight into this parcel after the flag, so Dorm.CREATOR on the
            // read side has to consume exactly what Dorm.writeToParcel wrote, or every later field
            // is misread.
            dorm.writeToParcel(parcel, flags)
        }
        parcel.writeString(fullname)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (is_mobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: null becomes [0], false becomes [1, 0] and true becomes
            // [1, 1].
            parcel.writeInt(if (is_mobile) 1 else 0)
        }
        if (is_wifi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_wifi) 1 else 0)
        }
        if (mvno_first_number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mvno_first_number.writeToParcel(parcel, flags)
        }
        parcel.writeString(number_id)
        if (numbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many Number objects
            // follow. An empty list writes [1, 0] and reads back as an empty list, not as null.
            parcel.writeInt(numbers.size)
            for (number in numbers) {
                number.writeToParcel(parcel, flags)
            }
        }
        if (pdpa_detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pdpa_detail.writeToParcel(parcel, flags)
        }
        parcel.writeString(pdpa_signature)
        parcel.writeString(phone)
        parcel.writeString(contact)
        parcel.writeString(slug)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // wp_number is the last value written. createFromParcel must read it last as well.
        parcel.writeString(wp_number)
    }

    /**
     * Returning 0 reports that the parcel holds no special object kinds.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a Customer by reading values in the same order that writeToParcel wrote them. Each
     * presence flag is read before its value.
     */
    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            val company = parcel.readString()
            val dorm = if (parcel.readInt() == 0) null else Dorm.CREATOR.createFromParcel(parcel)
            val fullname = parcel.readString()
            // The if condition consumes the flag first, and only the else branch reads the value.
            // A null therefore uses one int and a present id uses two.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val isMobile = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isWifi = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val mvnoFirstNumber =
                if (parcel.readInt() == 0) null else MvnoFirstNumber.CREATOR.createFromParcel(parcel)
            val numberId = parcel.readString()
            val numbers: ArrayList<Number>?
            if (parcel.readInt() == 0) {
                numbers = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count that was written. The loop then reads exactly
                // that many nested Number objects.
                numbers = ArrayList(size)
                for (i in 0 until size) {
                    numbers.add(Number.CREATOR.createFromParcel(parcel))
                }
            }
            val pdpaDetail = if (parcel.readInt() == 0) null else PdpaDetail.CREATOR.createFromParcel(parcel)
            val pdpaSignature = parcel.readString()
            val phone = parcel.readString()
            val contact = parcel.readString()
            val slug = parcel.readString()
            val status = if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            val wpNumber = parcel.readString()
            // The constructor arguments are positional, so they must follow the declaration order
            // of the data class.
            return Customer(
                company, dorm, fullname, id, isMobile, isWifi, mvnoFirstNumber, numberId, numbers,
                pdpaDetail, pdpaSignature, phone, contact, slug, status, wpNumber
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
