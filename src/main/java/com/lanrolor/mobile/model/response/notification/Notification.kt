/*
 * Carries one notification record between components as a Parcel. Its Data payload is nested in
 * the same stream through Data's own writer and CREATOR.
 */
package com.lanrolor.mobile.model.response.notification

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val created_at: String,
    val `data`: Data,
    val id: String,
    val notifiable_id: String,
    val notifiable_type: String?,
    var read_at: String?,
    val type: String,
    val updated_at: String?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(created_at)
        // Data is written right after created_at, so createFromParcel must read it at that same
        // point. Moving either side misaligns every later field.
        data.writeToParcel(out, flags)
        out.writeString(id)
        out.writeString(notifiable_id)
        out.writeString(notifiable_type)
        // read_at is mutable and nullable. A null is written as a null string and comes back as
        // null.
        out.writeString(read_at)
        out.writeString(type)
        out.writeString(updated_at)
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // created_at, id, notifiable_id and type use !!, so a parcel holding null in any of
            // them throws on read.
            return Notification(parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
