/*
 * Holds the five texts of a rating page: title, text, the labels for the minimum and maximum ends
 * of the scale, and the button caption. Gson reads it from JSON, and it is parcelled as five
 * strings in a fixed order.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingPage(
        @SerializedName("title") @Expose val title: String,
        @SerializedName("text") @Expose val text: String,
        @SerializedName("minLabel") @Expose val minLabel: String,
        @SerializedName("maxLabel") @Expose val maxLabel: String,
        @SerializedName("buttonText") @Expose val buttonText: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingPage> = object : Parcelable.Creator<RatingPage> {
            // Reads the five strings in the order writeToParcel writes them, and the non-null
            // assertions throw if a slot holds null. MissionState reads its RatingPage inline from
            // its own parcel this way.
            override fun createFromParcel(parcel: Parcel): RatingPage = RatingPage(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<RatingPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        out.writeString(minLabel)
        out.writeString(maxLabel)
        out.writeString(buttonText)
    }
}
