/*
 * Wraps a single invite code so it can travel in a Parcel between Android components; the Parcel
 * holds only that one string, so the writer and CREATOR's reader must stay in step.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

data class UserGroupInviteMetaData(
    val userGroupInviteCode: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userGroupInviteCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupInviteMetaData> = object : Parcelable.Creator<UserGroupInviteMetaData> {
            override fun createFromParcel(source: Parcel): UserGroupInviteMetaData =
                UserGroupInviteMetaData(source.readString()!!)

            override fun newArray(size: Int): Array<UserGroupInviteMetaData?> =
                arrayOfNulls(size)
        }
    }

}
