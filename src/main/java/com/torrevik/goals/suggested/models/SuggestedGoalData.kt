/*
 * Holds the optional details of one suggested goal so they can be passed between Android
 * components as a Parcelable. Every field defaults to null. The SuggestedGoal constructor fills
 * only name, amount, image, target date and flow type, and leaves the rule, time horizon, position
 * and total null. The Parcel constructor rebuilds an instance by reading values in exactly the
 * order writeToParcel writes them. CREATOR is the hook that Android uses for that.
 */
package com.torrevik.goals.suggested.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import com.torrevik.data.models.fentaza.SuggestedGoal
import org.joda.time.LocalDateTime

data class SuggestedGoalData(
    val name: String? = null,
    val amount: Cents? = null,
    val goalImage: GoalImage? = null,
    val suggestedRule: ZenleDor.RuleType? = null,
    val suggestedTimeHorizon: Int? = null,
    val position: Int? = null,
    val totalSuggestions: Int? = null,
    val targetDate: LocalDateTime? = null,
    val renvoNorFlowType: RenvoNorFlowType? = null,
) : Parcelable {

    constructor(suggestedGoal: SuggestedGoal) : this(
        name = suggestedGoal.name,
        amount = suggestedGoal.recommendedTargetAmount,
        goalImage = suggestedGoal.goalImage,
        targetDate = suggestedGoal.recommendedTargetDate,
        renvoNorFlowType = suggestedGoal.setupFlow,
    )

    /**
     * Reads must match the write order one for one. Swapping two lines would silently put values
     * into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Cents::class.java.classLoader),
        parcel.readParcelable(GoalImage::class.java.classLoader),
        parcel.readSerializable() as ZenleDor.RuleType?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readSerializable() as? LocalDateTime,
        parcel.readSerializable() as? RenvoNorFlowType,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null amount or image is written as a null marker, and readParcelable returns it as
        // null.
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(goalImage, flags)
        parcel.writeSerializable(suggestedRule)
        parcel.writeValue(suggestedTimeHorizon)
        parcel.writeValue(position)
        parcel.writeValue(totalSuggestions)
        parcel.writeSerializable(targetDate)
        parcel.writeSerializable(renvoNorFlowType)
    }

    override fun describeContents(): Int {
        // Zero means that no file descriptors are written into the parcel.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedGoalData> {
        override fun createFromParcel(parcel: Parcel): SuggestedGoalData {
            return SuggestedGoalData(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedGoalData?> {
            return arrayOfNulls(size)
        }
    }
}
