/*
 * A small record of an id, a name and a slug that Product nests and parcels through
 * Status.CREATOR.
 */
package com.lanrolor.mobile.model.response.product

import android.os.Parcel
import android.os.Parcelable

data class Status (

	val id : Int = 0,
	val name : String = "",
	val slug : String = ""
) : Parcelable {
	/**
	 * Values are read in the same order writeToParcel writes them: the int id first, then name,
	 * then slug.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(name)
		parcel.writeString(slug)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Status> {
		override fun createFromParcel(parcel: Parcel): Status {
			return Status(parcel)
		}

		override fun newArray(size: Int): Array<Status?> {
			return arrayOfNulls(size)
		}
	}
}
