/*
 * Holds one push-token record and passes it between Android components by writing its six fields
 * to a Parcel and reading them back in the same order.
 */
package com.lanrolor.mobile.model.response.notification

import android.os.Parcel
import android.os.Parcelable

data class FCMToken(val created_at: String,
                    val fcm_token: String,
                    val id: Int,
                    val updated_at: String,
                    val user_id: String,
                    val phone: String?): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(created_at)
        out.writeString(fcm_token)
        out.writeInt(id)
        out.writeString(updated_at)
        out.writeString(user_id)
        out.writeString(phone)
    }

    class Creator : Parcelable.Creator<FCMToken> {
        override fun createFromParcel(parcel: Parcel): FCMToken {
            // Reads must follow the order in writeToParcel exactly. The four non-null strings use
            // !!, so a null read there throws, while phone stays nullable.
            return FCMToken(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<FCMToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCMToken> = Creator()
    }
}
