/*
 * Holds the details of one session between a user and an astro, with string fields for room, ids,
 * token, names, images and join flags, plus two Long timestamps. The class implements Parcelable
 * by hand. writeToParcel writes every field in a fixed order, and CREATOR reads them back in that
 * same order into the constructor. Several accessors turn a null or empty string into "" so that
 * callers get a non-null String.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class UserInfoModel(
    val room: String? = null,
    val astro_id: String? = null,
    val token: String? = null,
    val user_id: String? = null,
    val action_type: String? = null,
    val user_name: String? = null,
    val astro_name: String? = null,
    val user_image: String? = null,
    val astro_image: String? = null,
    var joinTime: Long? = 0,
    var server_time: Long? = 0,
    val name: String? = null,
    val register_as: String? = null,
    val astro_image_url: String? = null,
    val user_image_url: String? = null,
    val notiType: String? = null,
    val is_user_join: String? = null,
    val is_astro_join: String? = null
) : Parcelable {
    /**
     * The isNullOrEmpty check smart-casts room to non-null in the else branch, so null and "" both
     * come out as "". The accessors below follow the same pattern.
     */
    val rooms: String get() = if (room.isNullOrEmpty()) "" else room

    fun getActionType(): String = if (action_type.isNullOrEmpty()) "" else action_type

    fun getUserName(): String = if (user_name.isNullOrEmpty()) "" else user_name

    fun getAstroName(): String = if (astro_name.isNullOrEmpty()) "" else astro_name

    fun getUserImage(): String = if (user_image.isNullOrEmpty()) "" else user_image

    fun getAstroImage(): String = if (astro_image.isNullOrEmpty()) "" else astro_image

    val userId: String get() = if (user_id.isNullOrEmpty()) "" else user_id

    val astroId: String get() = if (astro_id.isNullOrEmpty()) "" else astro_id

    /**
     * Returns 0 because no field holds a file descriptor; every value is a string or a long.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in createFromParcel exactly. Adding,
     * removing or moving a field on only one side shifts every later read onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(room)
        dest.writeString(astro_id)
        dest.writeString(token)
        dest.writeString(user_id)
        dest.writeString(action_type)
        dest.writeString(user_name)
        dest.writeString(astro_name)
        dest.writeString(user_image)
        dest.writeString(astro_image)
        // Nullable longs are written as a presence flag followed by the value
        joinTime.let {
            // For example, joinTime = 5000 writes int 1 and then long 5000, while null writes only
            // int 0. The reader must check this flag before it reads a long.
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        server_time.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(name)
        dest.writeString(register_as)
        dest.writeString(astro_image_url)
        dest.writeString(user_image_url)
        dest.writeString(notiType)
        dest.writeString(is_user_join)
        dest.writeString(is_astro_join)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel {
            // Values are passed by position, so this list follows the constructor's parameter
            // order. A flag of 0 gives null, and any other flag reads the long that follows it.
            return UserInfoModel(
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
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
