/*
 * Holds an account's display name and optional image URL, which Gson reads from JSON by field name
 * and Android passes between components as a Parcel.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountMeta(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("imageUrl") val imageUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountMeta> {
        /**
         * Reads the fields in the order writeToParcel writes them, so name comes first; a null
         * name in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel) = AccountMeta(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int): Array<AccountMeta?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
    }

    override fun describeContents() = 0
}
