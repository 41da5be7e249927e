/*
 * Describes one mission as Gson parses it from JSON, and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the plain fields first, then each nested page through that
 * page's own writeToParcel. CREATOR.createFromParcel reads everything back in exactly the same
 * order and hands each nested page to that type's CREATOR. A list is written as a count followed
 * by its elements. The optional setup page is written as a 0/1 flag, followed by the page only
 * when it is present.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionContent(
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("configurableTitle") val configurableTitle: String,
    @Expose @SerializedName("illustrationUrl") val illustrationUrl: String,
    @Expose @SerializedName("durationDays") val durationDays: Int,
    @Expose @SerializedName("theme") val theme: MissionTheme,
    @Expose @SerializedName("infoPages") val infoPages: List<MissionInfoPage>,
    @Expose @SerializedName("controlPage") val controlPage: MissionControlPage,
    @Expose @SerializedName("setupPage") val setupPage: MissionSetupPage? = null,
    @Expose @SerializedName("initialRatingPage") val initialRatingPage: RatingPage
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        out.writeString(configurableTitle)
        out.writeString(illustrationUrl)
        out.writeInt(durationDays)
        theme.writeToParcel(out, flags)
        // The count tells createFromParcel how many pages to read back. An empty list writes only
        // 0 and reads back as an empty list.
        out.writeInt(infoPages.size)
        infoPages.forEach { it.writeToParcel(out, flags) }
        controlPage.writeToParcel(out, flags)
        // A leading 0/1 flag marks whether the optional setup page follows
        if (setupPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            setupPage.writeToParcel(out, flags)
        }
        initialRatingPage.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MissionContent> = object : Parcelable.Creator<MissionContent> {
            override fun createFromParcel(parcel: Parcel) = MissionContent(
                key = parcel.readString()!!,
                title = parcel.readString()!!,
                configurableTitle = parcel.readString()!!,
                illustrationUrl = parcel.readString()!!,
                durationDays = parcel.readInt(),
                theme = MissionTheme.CREATOR.createFromParcel(parcel),
                infoPages = mutableListOf<MissionInfoPage>().apply {
                    repeat(parcel.readInt()) {
                        add(MissionInfoPage.CREATOR.createFromParcel(parcel))
                    }
                },
                controlPage = MissionControlPage.CREATOR.createFromParcel(parcel),
                setupPage = when (parcel.readInt()) {
                    // Only 0 gives null. Any other value means a setup page follows and is read
                    // next.
                    0 -> null
                    else -> MissionSetupPage.CREATOR.createFromParcel(parcel)
                },
                initialRatingPage = RatingPage.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MissionContent>(size)
        }

    }

}
