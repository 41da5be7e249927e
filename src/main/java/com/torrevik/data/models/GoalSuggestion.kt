/*
 * Holds a suggested goal with an image, a name, a sort position, and an optional goal type and
 * image id. Suggestions sort by sortOrder and then by name. In a Parcel the nested GoalImage comes
 * first, followed by this object's own fields in the order the private constructor reads them.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalSuggestion(
        @Expose @SerializedName("goalImage") var goalImage: GoalImage,
        @Expose @SerializedName("name") var name: String,
        @Expose @SerializedName("sortOrder") var sortOrder: Int = 0,
        var goalType: GoalType? = null,
        var goalImageId: Long? = null
) : Comparable<GoalSuggestion>, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalSuggestion> = object : Parcelable.Creator<GoalSuggestion> {
            override fun createFromParcel(parcel: Parcel): GoalSuggestion = GoalSuggestion(parcel)
            override fun newArray(size: Int): Array<GoalSuggestion?> = arrayOfNulls(size)
        }
    }

    /**
     * For sortOrder 1 against 3 this returns -2, so the first sorts earlier; an equal sortOrder
     * falls back to the String order of the names.
     */
    override fun compareTo(other: GoalSuggestion): Int {
        return if (this.sortOrder == other.sortOrder) {
            this.name.compareTo(other.name)
        } else {
            return this.sortOrder - other.sortOrder
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        goalImage.writeToParcel(this, flags)
        writeString(this@GoalSuggestion.name)
        writeInt(this@GoalSuggestion.sortOrder)
        if (goalType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum is stored by its name and restored with GoalType.valueOf, so the stored
            // name must match a current constant or valueOf throws.
            writeString(this@GoalSuggestion.goalType?.name)
        }
        if (goalImageId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(this@GoalSuggestion.goalImageId as Long)
        }
    }

    private constructor(source: Parcel) : this(
            GoalImage.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readInt(),
            if (source.readInt() == 0) null else GoalType.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else source.readLong()
    )
}
