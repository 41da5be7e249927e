/*
 * Holds a set of optional text fields (titles, descriptions, share text, a referral code, banner
 * text and a terms URL), mapped from JSON keys of the same names and moved between components as a
 * Parcelable. Every field is nullable and defaults to null, so Copy() with no arguments is valid.
 * The parcel format is simply the ten strings in a fixed order.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Copy(
        @Expose @SerializedName("identifier") val identifier: String? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("moreInfo") val moreInfo: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("shareMessage") val shareMessage: String? = null,
        @Expose @SerializedName("shareTitle") val shareTitle: String? = null,
        @Expose @SerializedName("referralCode") val referralCode: String? = null,
        @Expose @SerializedName("bannerTitle") val bannerTitle: String? = null,
        @Expose @SerializedName("bannerDescription") val bannerDescription: String? = null,
        @Expose @SerializedName("termsUrl") val termsUrl: String? = null
) : Parcelable {

    /**
     * Parcel strings carry their own null marker, so null fields need no separate flag and come
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(description)
        out.writeString(moreInfo)
        out.writeString(title)
        out.writeString(shareMessage)
        out.writeString(shareTitle)
        out.writeString(referralCode)
        out.writeString(bannerTitle)
        out.writeString(bannerDescription)
        out.writeString(termsUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Copy> = object : Parcelable.Creator<Copy> {

            // Reads must follow the writer's order exactly. Because all ten values are strings, a
            // swapped pair would not fail; it would silently put text in the wrong field.
            override fun createFromParcel(parcel: Parcel) = Copy(
                    identifier = parcel.readString(),
                    description = parcel.readString(),
                    moreInfo = parcel.readString(),
                    title = parcel.readString(),
                    shareMessage = parcel.readString(),
                    shareTitle = parcel.readString(),
                    referralCode = parcel.readString(),
                    bannerTitle = parcel.readString(),
                    bannerDescription = parcel.readString(),
                    termsUrl = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Copy?>(size)
        }
    }
}
