/*
 * Holds a membership preview (title, subtitle, positive-button label and a list of PreviewSection)
 * that Gson fills from JSON and that can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in lockstep: three strings, then a section count, then each
 * section in list order. Changing the order or adding a field on one side only corrupts every
 * later read.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipPreview(
        @[Expose SerializedName("title")] val title: String,
        @[Expose SerializedName("subtitle")] val subTitle: String,
        @[Expose SerializedName("positive")] val positiveButton: String,
        @[Expose SerializedName("sections")] val sections: List<PreviewSection>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipPreview> {
            override fun createFromParcel(input: Parcel) =
                    MembershipPreview(
                            title = input.readString()!!,
                            subTitle = input.readString()!!,
                            positiveButton = input.readString()!!,
                            sections = mutableListOf<PreviewSection>().apply {
                                // readInt runs once, when the range is built, so it consumes
                                // exactly the count that writeToParcel wrote before the sections;
                                // a count of 2 reads two sections.
                                for (i in 0 until input.readInt()) {
                                    add(PreviewSection.CREATOR.createFromParcel(input))
                                }
                            }
                    )


            override fun newArray(size: Int) = arrayOfNulls<MembershipPreview>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(positiveButton)
        sections.apply {
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        }
    }
}
