/*
 * Describes a goal image: its URLs, background colour and external provider details, all optional,
 * each mapped to a Gson name. It is written to an Android Parcel by hand. writeToParcel writes the
 * fields in a fixed order, and the private Parcel constructor reads them back in that same order.
 * Adding or reordering a field therefore means changing both together.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalImage(
        @Expose @SerializedName("id") val id: Long? = null,
        @Expose @SerializedName("userId") val userId: Long? = null,
        @Expose @SerializedName("url") val url: String? = null,
        @Expose @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
        @Expose @SerializedName("backgroundColor") val backgroundColor: String? = null,
        @Expose @SerializedName("provider") val provider: String? = null,
        @Expose @SerializedName("externalId") val externalId: String? = null,
        @Expose @SerializedName("externalCopyright") val externalCopyright: String? = null,
        @Expose @SerializedName("externalUrl") val externalUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalImage> = object : Parcelable.Creator<GoalImage> {
            // Delegates to the private Parcel constructor, which is how code outside the class
            // rebuilds an instance.
            override fun createFromParcel(parcel: Parcel): GoalImage = GoalImage(parcel)
            override fun newArray(size: Int): Array<GoalImage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Nullable longs are preceded by a presence flag: 0 for null, 1 for a value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        if (userId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(userId)
        }
        // Strings need no presence flag because Parcel.writeString records null itself and
        // readString returns it.
        writeString(url)
        writeString(thumbnailUrl)
        writeString(backgroundColor)
        writeString(provider)
        writeString(externalId)
        writeString(externalCopyright)
        writeString(externalUrl)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each id reads its Int flag
     * first and reads a Long only when the flag is not 0, so a null id leaves no Long in the
     * parcel to skip.
     */
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

}
