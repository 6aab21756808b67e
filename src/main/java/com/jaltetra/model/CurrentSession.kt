/*
 * Carries one session's details as nullable fields and makes them Parcelable by hand.
 * writeToParcel writes every field in declaration order, and Creator.createFromParcel reads them
 * back in that same order straight into the constructor. Each of the two nullable numbers is
 * preceded by an int flag: 0 means null and 1 means a value follows. Any field added, removed or
 * reordered must change identically in both places.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentSession(
    val room: String? = null,
    val user_image_url: String? = null,
    val user_name: String? = null,
    val notification_type: String? = null,
    val user_id: String? = null,
    val astro_image_url: String? = null,
    val astro_name: String? = null,
    val comment: String? = null,
    val join_time: String? = null,
    val server_time: Long? = null,
    val duration_minutes: String?=null,
    val action_type: String?=null,
    val kundli_id: String?=null,
    val status: String?=null,
    val is_queue: String?=null,
    val queue_waiting_time: String?=null,
    val astro_id: String?=null,
    val charges: Double?=null,
) :Parcelable{
    /**
     * Returns the raw is_queue string; Java callers reach it by the JVM name isqueueCall.
     */
    @JvmName("isqueueCall") fun is_queue() = is_queue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(room)
        dest.writeString(user_image_url)
        dest.writeString(user_name)
        dest.writeString(notification_type)
        dest.writeString(user_id)
        dest.writeString(astro_image_url)
        dest.writeString(astro_name)
        dest.writeString(comment)
        dest.writeString(join_time)
        // A Long? cannot be written directly, so the flag marks presence, and the reader reads a
        // long only after a non-zero flag.
        if (server_time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(server_time)
        }
        dest.writeString(duration_minutes)
        dest.writeString(action_type)
        dest.writeString(kundli_id)
        dest.writeString(status)
        dest.writeString(is_queue)
        dest.writeString(queue_waiting_time)
        dest.writeString(astro_id)
        // Charges uses the same flag pattern as server_time and is written last, so the reader
        // consumes it last.
        if (charges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(charges)
        }
    }



    /**
     * Returns astro_name, or "" when it is null.
     */
    fun name():String{
        return astro_name?:""
    }

    fun actionType():String{
        return action_type?:""
    }

    class Creator : Parcelable.Creator<CurrentSession> {
        override fun createFromParcel(parcel: Parcel): CurrentSession {
            // Arguments are positional, so one read out of order shifts every later field into the
            // wrong property.
            return CurrentSession(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<CurrentSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSession> = Creator()
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
