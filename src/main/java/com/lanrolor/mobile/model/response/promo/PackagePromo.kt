/*
 * Carries a promo entry whose fields, including an embedded Product, may all be null, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and createFromParcel
 * must handle fields in the same order.
 */
package com.lanrolor.mobile.model.response.promo

import android.os.Parcel
import android.os.Parcelable
import com.lanrolor.mobile.model.response.product.Product

data class PackagePromo(
    val description: String?,
    val excerpt: String?,
    val id: String?,
    val `package`: Product?,
    val package_heading: String?,
    val thumbnail: String?,
    val title: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(excerpt)
        out.writeString(id)
        // A 0 or 1 marker comes before the optional Product so the reader knows whether Product
        // data follows; without the marker a null package could not be told apart from a written
        // one.
        if (`package` == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            `package`.writeToParcel(out, flags)
        }

        out.writeString(package_heading)
        out.writeString(thumbnail)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PackagePromo> {
        override fun createFromParcel(parcel: Parcel): PackagePromo {
            // Reads the strings and the Product marker in the same order they were written.
            return PackagePromo(parcel.readString(),
                parcel.readString(),parcel.readString(),
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PackagePromo?> {
            return arrayOfNulls(size)
        }
    }
}
