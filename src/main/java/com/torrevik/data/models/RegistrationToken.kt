/*
 * Wraps a registration token string so it can travel between Android components as a Parcelable.
 * validToken rejects empty and whitespace-only tokens.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

data class RegistrationToken(val token: String) : Parcelable {
    /**
     * Reads the one string written by writeToParcel, and the !! throws if it is null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    fun validToken(): Boolean = token.isNotBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationToken> {
        override fun createFromParcel(parcel: Parcel): RegistrationToken = RegistrationToken(parcel)

        override fun newArray(size: Int): Array<RegistrationToken?> = arrayOfNulls(size)
    }
}
