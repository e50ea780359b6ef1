/*
 * Holds one product entry and lets Android pass it between components by flattening it into a
 * Parcel and rebuilding it from one. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Nested objects and nullable Booleans are written as a presence flag
 * followed by their payload. Plain Strings and non-null Booleans and Ints are written directly.
 * The var fields bundle_type, is_selected, swap_msisdn, is_golden and section can change after
 * construction and are written with whatever value they hold at that moment.
 */
package com.lanrolor.mobile.model.response.product

import android.os.Parcel
import android.os.Parcelable
import com.lanrolor.mobile.model.response.promo.Bundle
import com.lanrolor.mobile.model.response.transaction.Currency

data class Product (

	var bundle_type : String? = "",
	val bundle : Bundle? = null,
	val bundle_id : String? = "",
	val currency : Currency? = null,
	val id : String? = "",
	val is_monthly : Boolean? = false,
	val max_purchase : String? = "",
	val name : String? = "",
	val plan : Plan? = null,
	val price : String? = "",
	val price_text : String? = "",
	val product : String? = "",
	val reach_max : Boolean? = false,
	var is_selected : Boolean = false,
	val status : Status? = null,
	val today_limit : String? = "",
	var swap_msisdn : String? = "", 
	var is_golden : Boolean = false,
	val periode : String = "",
	val message_text_expired : String = "",
	val expired : Boolean = true,
	val detail : String? = "",
	var section: Int =0
) : Parcelable {
	// Nullable values are preceded by an int flag: 0 for null, 1 for present
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else Bundle.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Plan.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readInt() != 0,
		if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readInt()) {
	}

	/**
	 * Fields are written in exactly the order the Parcel constructor reads them. Adding, removing
	 * or reordering one field here needs the same change there, or every later value is read from
	 * the wrong position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(bundle_type)
		// Flag 0 means null and no payload follows. Flag 1 means the Bundle's own fields follow
		// immediately, read back by Bundle.CREATOR.
		if (bundle == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			bundle.writeToParcel(parcel, flags)
		}
		parcel.writeString(bundle_id)
		if (currency == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			currency.writeToParcel(parcel, flags)
		}
		parcel.writeString(id)
		// A nullable Boolean takes two ints, the presence flag and then the value: true writes
		// 1,1, false writes 1,0, and null writes only 0.
		if (is_monthly == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (is_monthly) 1 else 0)
		}
		parcel.writeString(max_purchase)
		parcel.writeString(name)
		if (plan == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			plan.writeToParcel(parcel, flags)
		}
		parcel.writeString(price)
		parcel.writeString(price_text)
		parcel.writeString(product)
		if (reach_max == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (reach_max) 1 else 0)
		}
		// is_selected cannot be null, so it is written as a single int with no flag.
		parcel.writeInt(if (is_selected) 1 else 0)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			status.writeToParcel(parcel, flags)
		}
		parcel.writeString(today_limit)
		parcel.writeString(swap_msisdn)
		parcel.writeInt(if (is_golden) 1 else 0)
		// periode and message_text_expired are non-null Strings, which the reading constructor
		// unwraps with !!.
		parcel.writeString(periode)
		parcel.writeString(message_text_expired)
		parcel.writeInt(if (expired) 1 else 0)
		parcel.writeString(detail)
		parcel.writeInt(section)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android uses this creator to rebuild Product instances from a Parcel, and newArray returns
	 * an array filled with nulls.
	 */
	companion object CREATOR : Parcelable.Creator<Product> {
		override fun createFromParcel(parcel: Parcel): Product {
			return Product(parcel)
		}

		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}
}
