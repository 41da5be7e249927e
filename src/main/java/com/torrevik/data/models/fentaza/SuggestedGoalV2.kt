/*
 * Suggested goal that Gson reads from JSON and that can also be passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair and walk the fields
 * in one fixed order: id, name, image, amount, date. A field added to or moved in one of them must
 * be mirrored in the other, or later reads pick up the wrong bytes.
 */
package com.torrevik.data.models.fentaza

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateISOConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage
import org.joda.time.LocalDate

data class SuggestedGoalV2(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("goalImage") val goalImage: GoalImage?,
    @Expose @SerializedName("recommendedTargetAmount") val recommendedTargetAmount: Cents?,
    @Expose
    @JsonAdapter(LocalDateISOConverter::class)
    @SerializedName("recommendedTargetDate") val recommendedTargetDate: LocalDate?
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        // A 0 or 1 flag comes before each nullable nested object so the reader knows whether its
        // data follows; a null goalImage writes only the 0.
        if (goalImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            goalImage.writeToParcel(out, flags)
        }

        if (recommendedTargetAmount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            recommendedTargetAmount.writeToParcel(out, flags)
        }

        // The date is written as a Java-serialized object, which also accepts null, and the reader
        // casts it back to LocalDate?.
        out.writeSerializable(recommendedTargetDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedGoalV2> =
            object : Parcelable.Creator<SuggestedGoalV2> {
                // Reads the fields in the same order they were written; a null name in the parcel
                // makes the !! throw.
                override fun createFromParcel(parcel: Parcel): SuggestedGoalV2 {
                    return SuggestedGoalV2(
                        id = parcel.readLong(),
                        name = parcel.readString()!!,
                        goalImage = if (parcel.readInt() == 0)
                            null
                        else
                            GoalImage.CREATOR.createFromParcel(parcel),
                        recommendedTargetAmount = if (parcel.readInt() == 0)
                            null
                        else
                            Cents.CREATOR.createFromParcel(parcel),
                        recommendedTargetDate = parcel.readSerializable() as LocalDate?
                    )
                }

                // Required by the Creator contract, this returns an empty array of the requested
                // size for Parcel's array reads.
                override fun newArray(size: Int): Array<SuggestedGoalV2?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
