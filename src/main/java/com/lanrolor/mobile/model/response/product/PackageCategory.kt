/*
 * Carries a named group of products and a flag through an Android Parcel. writeToParcel writes the
 * name, the flag as an int, the product count, and then each Product inline. Creator reads these
 * back in the same order, so the two sides must stay in step.
 */
package com.lanrolor.mobile.model.response.product

import android.os.Parcel
import android.os.Parcelable

data class PackageCategory(val category_name: String,
                           val is_dorm_wifi: Boolean,
                           val packages: List<Product>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackageCategory> {
        override fun createFromParcel(parcel: Parcel): PackageCategory {
            // The !! throws if the parcel yields a null string where the name should be.
            val categoryName = parcel.readString()!!
            // The flag is written as 1 or 0, and any nonzero int reads back as true.
            val isDormWifi = parcel.readInt() != 0
            val size = parcel.readInt()
            val packages = ArrayList<Product>(size)
            // Reads exactly as many products as the count written. A mismatch would shift every
            // later read.
            for (i in 0 until size) {
                packages.add(Product.CREATOR.createFromParcel(parcel))
            }
            return PackageCategory(categoryName, isDormWifi, packages)
        }

        override fun newArray(size: Int): Array<PackageCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageCategory> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category_name)
        out.writeInt((if (is_dorm_wifi) 1 else 0))
        // Count followed by each product written inline
        out.writeInt(packages.size)
        for (product in packages) {
            product.writeToParcel(out, flags)
        }
    }
}
