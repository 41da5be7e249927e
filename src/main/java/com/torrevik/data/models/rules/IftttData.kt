package com.torrevik.data.models.rules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The IFTTT connection behind a rule: a rule whose connection is not enabled must be connected
 * before it is saved.
 */
data class IftttData(@Expose @SerializedName("connectionId") val connectionId: String,
                     @Expose @SerializedName("connectionStatus") val connectionStatus: Status) : Parcelable {

    enum class Status {
        ENABLED,
        DISABLED,
        NEVER_ENABLED
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(connectionId)
        dest.writeString(connectionStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<IftttData> {
        override fun createFromParcel(source: Parcel): IftttData =
                IftttData(source.readString()!!, Status.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<IftttData?> = arrayOfNulls(size)
    }
}
