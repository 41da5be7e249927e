/*
 * Holds the result of checking a sign-up code as Gson parses it, and makes it Parcelable so it can
 * travel in a Parcel. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them. The nested ColorTheme uses the same pattern and is written inline behind an int
 * presence flag. Type travels as its enum constant name.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidateSignUpCodeResponse(
        @Expose @SerializedName("code") val code: String,
        @Expose @SerializedName("type") val type: Type,
        @Expose @SerializedName("displayText") val displayText: String,
        @Expose @SerializedName("colorTheme") val colorTheme: ColorTheme?,
        @Expose @SerializedName("imageUrl") val imageUrl: String?,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("subtitle") val subtitle: String?
) : Parcelable {
    /**
     * Each read must match the write order in writeToParcel. Type.valueOf throws if the stored
     * name is no longer a constant, so a renamed constant must be renamed on both sides.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Type.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else ColorTheme(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The enum is stored by name rather than by ordinal; the constructor turns it back with
        // valueOf.
        parcel.writeString(type.name)
        parcel.writeString(displayText)

        // A present theme writes 1 and then its two strings, while a null theme writes only 0. The
        // constructor reads this int before it decides whether to build a ColorTheme, so the flag
        // and the theme must stay together.
        colorTheme?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<ValidateSignUpCodeResponse> {
        override fun createFromParcel(parcel: Parcel) = ValidateSignUpCodeResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ValidateSignUpCodeResponse>(size)
    }

    /**
     * Both colours are read back with !!, so a theme is only valid in a parcel when both strings
     * were written non-null.
     */
    data class ColorTheme(
            @Expose @SerializedName("backgroundColor") val backgroundColor: String,
            @Expose @SerializedName("foregroundColor") val foregroundColor: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(backgroundColor)
            parcel.writeString(foregroundColor)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ColorTheme> {
            override fun createFromParcel(parcel: Parcel) = ColorTheme(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ColorTheme>(size)
        }
    }


    /**
     * Each SerializedName value equals its constant's name, so JSON strings map one-to-one onto
     * constants.
     */
    enum class Type {
        @Expose @SerializedName("REFERRAL")
        REFERRAL,

        @Expose @SerializedName("CAMPAIGN")
        CAMPAIGN,

        @Expose @SerializedName("MEMBERSHIP_GIFT")
        MEMBERSHIP_GIFT,

        @Expose @SerializedName("SPONSORED_MEMBERSHIPS")
        SPONSORED_MEMBERSHIPS
    }
}
