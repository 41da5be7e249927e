/*
 * Describes one mission run as Gson reads it from JSON: identity, title, status, remaining
 * duration, optional start and end times parsed by LocalDateTimeConverter, optional ratings and
 * the final rating page. Parcelable is implemented by hand, so writeToParcel and CREATOR must walk
 * the fields in the same order. The nested RatingPage and MissionContent write themselves into the
 * same parcel and read back through their own CREATOR. The content field is a var with no Gson
 * annotations, so it can be attached after the object is built.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import org.joda.time.LocalDateTime

data class MissionState(
        @SerializedName("id") @Expose val id: Long,
        @SerializedName("key") @Expose val key: String,
        @SerializedName("title") @Expose val title: String,
        @SerializedName("status") @Expose val status: Status,
        @SerializedName("durationLeft") @Expose val durationLeft: String,
        @JsonAdapter(LocalDateTimeConverter::class) @SerializedName("startDate") @Expose val startDate: LocalDateTime? = null,
        @JsonAdapter(LocalDateTimeConverter::class) @SerializedName("endDate") @Expose val endDate: LocalDateTime? = null,
        @SerializedName("initialRating") @Expose val initialRating: Int? = null,
        @SerializedName("finalRating") @Expose val finalRating: Int? = null,
        @SerializedName("finalRatingPage") @Expose val finalRatingPage: RatingPage,
        var content: MissionContent? = null
) : Parcelable {

    /**
     * A status is parcelled by its name, and Status.valueOf throws on a name with no matching
     * constant.
     */
    enum class Status {
        @SerializedName("STARTED") @Expose STARTED,
        @SerializedName("COMPLETED") @Expose COMPLETED,
        @SerializedName("ABANDONED") @Expose ABANDONED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionState> = object : Parcelable.Creator<MissionState> {
            override fun createFromParcel(parcel: Parcel): MissionState {
                // Each argument reads one slot in writeToParcel's order. For a rating the flag is
                // read first, so a written 1 then 5 becomes 5 and a lone 0 becomes null. Content
                // is built only when its flag is nonzero.
                return MissionState(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Status.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readSerializable() as LocalDateTime?,
                        parcel.readSerializable() as LocalDateTime?,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        RatingPage.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) MissionContent.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<MissionState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(key)
        out.writeString(title)
        out.writeString(status.name)
        out.writeString(durationLeft)
        // A Joda LocalDateTime is Serializable, and a null date is written and read back as null,
        // so no presence flag is needed here.
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (initialRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(initialRating)
        }
        if (finalRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(finalRating)
        }
        // RatingPage writes its strings inline with no flag, which relies on finalRatingPage being
        // non-null.
        finalRatingPage.writeToParcel(out, flags)
        // The local copy lets the compiler smart-cast the mutable property to non-null in the else
        // branch.
        val content = content
        if (content == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            content.writeToParcel(out, flags)
        }
    }
}
