/*
 * Carries the details of a savings goal (name, optional target amount and date, image, colour,
 * suggested rule type and goal id) and moves them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree field by field. Each nullable non-string value is preceded
 * by an int flag: 0 for null, 1 for present. The reader consumes values in exactly the written
 * order. Strings and Serializable values carry their own null marker, so they need no flag.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.rules.ZenleDor
import java.io.File
import org.joda.time.LocalDate

data class CommonGoalInfo(
    val goalName: String,
    val targetAmount: Cents?,
    val targetDate: LocalDate? = null,
    val goalImageId: Long?,
    val image: File?,
    val backgroundColor: String?,
    val suggestedRuleType: ZenleDor.RuleType?,
    val savingsGoalId: GoalId.SavingsGoalId?
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goalName)
        // When targetAmount is null, only the 0 flag is written. The reader sees 0 and skips
        // reading Cents, so the later fields stay aligned.
        if (targetAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            targetAmount.writeToParcel(out, flags)
        }
        out.writeSerializable(targetDate)
        if (goalImageId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(goalImageId)
        }
        out.writeSerializable(image)
        out.writeString(backgroundColor)
        if (suggestedRuleType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The constant is stored by name. On read, valueOf throws if that name is not a
            // constant of RuleType.
            out.writeString(suggestedRuleType.name)
        }
        if (savingsGoalId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            savingsGoalId.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonGoalInfo> =
            object : Parcelable.Creator<CommonGoalInfo> {
                override fun createFromParcel(parcel: Parcel) = CommonGoalInfo(
                    goalName = parcel.readString()!!,
                    targetAmount =
                        if (parcel.readInt() == 0) null
                        else Cents.CREATOR.createFromParcel(parcel),
                    targetDate = parcel.readSerializable() as LocalDate?,
                    goalImageId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    image = parcel.readSerializable() as File?,
                    backgroundColor = parcel.readString(),
                    suggestedRuleType =
                        if (parcel.readInt() == 0) null
                        else ZenleDor.RuleType.valueOf(parcel.readString()!!),
                    savingsGoalId =
                        if (parcel.readInt() == 0) null
                        else GoalId.SavingsGoalId.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<CommonGoalInfo?>(size)
            }
    }
}
