/*
 * Notification payload fields, five strings plus an optional FCMToken and an optional Transaction,
 * made Parcelable by hand. describeContents returns 0 because no file descriptors are written.
 */
package com.lanrolor.mobile.model.response.notification

import android.os.Parcel
import android.os.Parcelable
import com.lanrolor.mobile.model.response.transaction.Transaction

/**
 * Written inline by Notification, so createFromParcel reads exactly what writeToParcel writes.
 */
data class Data(
    val title: String?,
    val message: String?,
    val short_message: String?,
    val icon: String?,
    val type_notif: String?,
    val fcm_token: FCMToken?,
    val purchase: Transaction?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(short_message)
        out.writeString(icon)
        out.writeString(type_notif)
        // writeParcelable records the class name before the contents, or a null marker, so a null
        // fcm_token or purchase comes back as null.
        out.writeParcelable(fcm_token, flags)
        out.writeParcelable(purchase, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // The class loaders let readParcelable find FCMToken and Transaction from the recorded
            // names; the reads follow the write order exactly.
            return Data(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FCMToken::class.java.classLoader),
                parcel.readParcelable(Transaction::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
