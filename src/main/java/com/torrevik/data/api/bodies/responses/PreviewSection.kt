/*
 * Carries a section title and its items from the JSON body, and can be sent through an Android
 * Parcel.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreviewSection(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("items")
    @Expose
    val items: List<SectionItem>
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The count goes first, then each item in order, and createFromParcel reads them back in
        // the same order; an empty list writes just the zero count.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR: Parcelable.Creator<PreviewSection> {
        override fun createFromParcel(source: Parcel): PreviewSection {
            val title = source.readString()
            val size = source.readInt()
            // Sized from the stored count so that the repeat below reads exactly that many items.
            val items = ArrayList<SectionItem>(size)
            repeat(size) {
                items.add(SectionItem.CREATOR.createFromParcel(source))
            }
            return PreviewSection(title, items)
        }
        override fun newArray(size: Int): Array<PreviewSection?> = arrayOfNulls(size)
    }
}
