/*
 * Describes one member of a user group, which Gson reads from JSON and which travels between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel handle the fields
 * in the same order: enums go as their names, and a presence flag comes before the optional
 * spending account. SharedAccount and UserGroupSettings write and read their own data in between.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupMember(
    @Expose
    @SerializedName("userGroupMemberId")
    val id: Long,
    @Expose
    @SerializedName("firstName")
    val firstName: String,
    @Expose
    @SerializedName("lastName")
    val lastName: String,
    @Expose
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @Expose
    @SerializedName("role")
    val role: Role,
    @Expose
    @SerializedName("status")
    val status: Status,
    @Expose
    @SerializedName("spendingAccount")
    val spendingAccount: SharedAccount?,
    @Expose
    @SerializedName("settings")
    val settings: UserGroupSettings,
) : Parcelable {

    /**
     * trim drops the joining space when one part is empty, so "Ana" and "" give "Ana".
     */
    val fullName: String
        get() = "$firstName $lastName".trim()

    /**
     * Takes the upper-cased first letter of each name and skips an empty part, so "ana" and "lind"
     * give "AL", and "" and "lind" give "L".
     */
    val initials: String
        get() = "${firstName.firstOrNull()?.uppercaseChar() ?: ""}${lastName.firstOrNull()?.uppercaseChar() ?: ""}"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
        // The name is read back with valueOf, which throws if it matches no constant.
        dest.writeString(role.name)
        dest.writeString(status.name)
        // Writes 0 or 1 so the reader knows whether SharedAccount data follows before it tries to
        // parse any.
        if (spendingAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            spendingAccount.writeToParcel(dest, flags)
        }
        settings.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupMember> =
            object : Parcelable.Creator<UserGroupMember> {
                override fun createFromParcel(source: Parcel): UserGroupMember = UserGroupMember(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    Role.valueOf(source.readString()!!),
                    Status.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else SharedAccount.CREATOR.createFromParcel(source),
                    UserGroupSettings.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<UserGroupMember?> = arrayOfNulls(size)
            }
    }

    enum class Role {
        @Expose
        @SerializedName("ADMIN")
        ADMIN,

        @Expose
        @SerializedName("MEMBER")
        MEMBER,
    }

    enum class Status {
        @Expose
        @SerializedName("ACTIVE")
        ACTIVE,

        @Expose
        @SerializedName("PENDING")
        PENDING,

        @Expose
        @SerializedName("INACTIVE")
        INACTIVE,
    }
}
