/*
 * Round-trips a Plan through a Parcel. Its Category is handled by Category's own writer and
 * CREATOR, followed by the id and name strings. createFromParcel reads the fields in the same
 * order they were written.
 */
package com.lanrolor.mobile.model.response.product

import android.os.Parcel
import android.os.Parcelable

data class Plan(
    val category: Category = Category(),
    val id: String = "",
    val name: String = ""
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Plan> {
        /**
         * Kotlin evaluates arguments left to right, so the Category is read first, then the id,
         * then the name, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Plan = Plan(
                Category.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Plan?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        category.writeToParcel(out, flags)
        out.writeString(id)
        out.writeString(name)
    }
}
