/*
 * SavingsGoal models one savings goal: Gson fills it from JSON by the serialized names, the Goal
 * overrides expose it for display, and it travels between Android components as a Parcelable. Some
 * values are derived rather than stored: the saved amount switches to the aggregated balance once
 * connected goals exist, and upcoming deposits are current minus available balance, floored at
 * zero. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * since a Parcel is read back strictly in sequence. The selection flag is mutable state kept
 * outside the constructor.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

import com.torrevik.data.converters.gson.DateArrayConverter
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.comments.CommentReadStatus

import java.util.Date

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties. name has no
 * default, so every caller must supply it. Both dates are converted through DateArrayConverter.
 */
data class SavingsGoal(
    @SerializedName("id") @Expose val id: GoalId.SavingsGoalId = GoalId.SavingsGoalId(),
    @SerializedName("created") @Expose @field:JsonAdapter(DateArrayConverter::class) val created: Date = Date(),
    @SerializedName("currentBalance") @Expose val currentBalance: Cents = Cents.zero,
    @SerializedName("availableBalance") @Expose val availableBalance: Cents = Cents.zero,
    @SerializedName("estimatedCompletionDate") @Expose @field:JsonAdapter(DateArrayConverter::class) val estimatedCompletionDate: Date? = null,
    @SerializedName("goalImage") @Expose val goalImage: GoalImage? = null,
    val goalImageId: Long? = null,
    @SerializedName("name") @Expose val name: String,
    @SerializedName("targetAmount") @Expose val targetAmount: Cents? = null,
    @SerializedName("userId") @Expose val userId: Long = 0,
    @SerializedName("sharedSavingsGoalId") @Expose val sharedSavingsGoalId: Long? = null,
    @SerializedName("aggregatedCurrentBalance") @Expose val aggregatedCurrentBalance: Cents? = Cents.zero,
    @SerializedName("aggregatedAvailableBalance") @Expose val aggregatedAvailableBalance: Cents? = Cents.zero,
    @SerializedName("aggregatedTargetAmount") @Expose val aggregatedTargetAmount: Cents? = null,
    @SerializedName("status") @Expose val status: Status = Status.ACTIVE,
    @SerializedName("saves") @Expose val saves: Int = 0,
    @SerializedName("inviteCode") @Expose val inviteCode: String = "",
    @SerializedName("connectedGoals") @Expose val connectedGoals: List<SavingsGoal> = emptyList(),
    @SerializedName("allConnectedGoals") @Expose val allConnectedGoals: List<ConnectedGoal> = emptyList(),
    @SerializedName("isPreInvestmentGoal") @Expose val isPreInvestmentGoal: Boolean = false,
    @SerializedName("eligibleForConversionToInvestment") @Expose val eligibleForConversionToInvestment: Boolean = false,
    @SerializedName("connectedInvestmentGoalId") @Expose val connectedInvestmentGoalId: GoalId.InvestmentGoalId? = null,
    @SerializedName("isFunded") @Expose val isFunded: Boolean = false,
    @SerializedName("commentReadStatus") @Expose val commentReadStatus: CommentReadStatus = CommentReadStatus.NO_COMMENTS,
    // Set by the suggestion flow's auto creator; not sent, stored or parcelled
    val autosaverEnabled: Boolean = false
) : Goal, Comparable<SavingsGoal>, Parcelable {

    // Because selected is declared in the body, copy() gives a new goal with selected false and
    // equals ignores it. It is also not parcelled, so a goal rebuilt from a Parcel always starts
    // unselected.
    private var selected: Boolean = false

    override fun isSelected(): Boolean {
        return selected
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override val displayTitle: String get() {
        return this.name
    }

    override val displaySubtitle: String get() {
        return ""
    }

    override val displayImageUrl: String get() {
        return this.goalImage?.url ?: ""
    }

    // With no connected goals, this is the goal's own availableBalance. Otherwise the aggregated
    // figure is used, and a null aggregate counts as zero. For example, availableBalance 500 with
    // one connected goal and aggregatedAvailableBalance 1200 gives 1200.
    override val savedAmount: Cents get() {
        return if (connectedGoals.isEmpty()) availableBalance else (aggregatedAvailableBalance ?: Cents.zero)
    }

    override val goalId: GoalId.SavingsGoalId get() {
        return this.id
    }

    override val imageUrl: String get() {
        return this.goalImage?.url ?: ""
    }

    // A missing image id comes back as 0 rather than null.
    override val imageId: Long get() {
        return this.goalImageId ?: 0L
    }

    override val imageBackgroundColor: String? get() {
        return this.goalImage?.backgroundColor
    }

    override val goalType: GoalType get() {
        return GoalType.SAVINGS_GOAL
    }

    override val isCompleted: Boolean get() {
        return this.status == Status.COMPLETED
    }

    override val isDeleted: Boolean get() {
        return this.status == Status.DELETED
    }

    override fun targetAmount(): Cents? {
        return this.targetAmount
    }

    // Subtracts availableBalance from currentBalance and keeps the result only if
    // isGreaterThanZero holds, otherwise zero. For example, current 1000 and available 700 give
    // 300, while current 700 and available 1000 give zero.
    fun getUpcomingDeposits(): Cents {
        return this.currentBalance.subtract(availableBalance).let { if (it.isGreaterThanZero() ) it else Cents.zero }
    }

    // Goals are ordered only by the declaration order of Status (ACTIVE, DELETED, COMPLETED), so
    // sorting puts active goals first. Goals with the same status compare as 0.
    override fun compareTo(other: SavingsGoal): Int {
        return status.ordinal - other.status.ordinal
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        id.writeToParcel(dest, flags)

        // writeSerializable accepts null, which lets estimatedCompletionDate below go without a
        // flag. On reading, readSerializable returns null and the Date? cast keeps it.
        writeSerializable(created)

        currentBalance.writeToParcel(dest, flags)
        availableBalance.writeToParcel(dest, flags)

        writeSerializable(estimatedCompletionDate)

        if (goalImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            goalImage.writeToParcel(dest, flags)
        }
        if (goalImageId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(goalImageId)
        }

        // Read back with !!, because the constructor requires a non-null name.
        writeString(name)

        if (targetAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            targetAmount.writeToParcel(dest, flags)
        }

        writeLong(userId)

        if(sharedSavingsGoalId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(sharedSavingsGoalId)
        }

        if (aggregatedCurrentBalance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            aggregatedCurrentBalance.writeToParcel(dest, flags)
        }

        if (aggregatedAvailableBalance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            aggregatedAvailableBalance.writeToParcel(dest, flags)
        }

        if (aggregatedTargetAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            aggregatedTargetAmount.writeToParcel(dest, flags)
        }

        // Both enums are written by constant name and restored with valueOf, which throws on an
        // unknown name. Writer and reader must therefore share the same constants.
        writeString(status.name)
        writeInt(saves)
        writeString(inviteCode)

        // Each list is written as a count followed by that many elements. Connected goals recurse
        // into this same writeToParcel.
        writeInt(connectedGoals.size)
        connectedGoals.forEach { it.writeToParcel(dest, flags) }

        writeInt(allConnectedGoals.size)
        allConnectedGoals.forEach { it.writeToParcel(dest, flags) }

        // Booleans go out as 1 or 0 and are read back as != 0.
        writeInt(if (isPreInvestmentGoal) 1 else 0)
        writeInt(if (eligibleForConversionToInvestment) 1 else 0)

        if (connectedInvestmentGoalId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            connectedInvestmentGoalId.writeToParcel(dest, flags)
        }

        writeInt(if (isFunded) 1 else 0)

        writeString(commentReadStatus.name)

        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsGoal> = object : Parcelable.Creator<SavingsGoal> {
            override fun newArray(size: Int): Array<SavingsGoal?> {
                return arrayOfNulls(size)
            }

            // Reads follow writeToParcel's order exactly. A new field must be added at the same
            // position in both methods, or every later read is misaligned. Inside with(source),
            // source and this are the same Parcel.
            override fun createFromParcel(source: Parcel): SavingsGoal = with(source) {
                SavingsGoal(
                    id = GoalId.SavingsGoalId.CREATOR.createFromParcel(source),
                    created = readSerializable() as Date,
                    currentBalance = Cents.CREATOR.createFromParcel(this),
                    availableBalance = Cents.CREATOR.createFromParcel(this),
                    estimatedCompletionDate = readSerializable() as Date?,
                    goalImage = if (readInt() == 0) null else GoalImage.CREATOR.createFromParcel(this),
                    goalImageId = if (readInt() == 0) null else readLong(),
                    name = readString()!!,
                    targetAmount = if (readInt() == 0) null else Cents.CREATOR.createFromParcel(this),
                    userId = readLong(),
                    sharedSavingsGoalId = if (readInt() == 0) null else readLong(),
                    aggregatedCurrentBalance = if (readInt() == 0) null else Cents.CREATOR.createFromParcel(this),
                    aggregatedAvailableBalance = if (readInt() == 0) null else Cents.CREATOR.createFromParcel(this),
                    aggregatedTargetAmount = if (readInt() == 0) null else Cents.CREATOR.createFromParcel(this),
                    status = Status.valueOf(readString()!!),
                    saves = readInt(),
                    inviteCode = readString()!!,
                    connectedGoals = readInt().let { size ->
                        with(ArrayList<SavingsGoal>(size)) {
                            for (i in 0 until size) {
                                // CREATOR here is this companion's own creator, so nested goals
                                // are rebuilt recursively, each with its own connected lists.
                                this += CREATOR.createFromParcel(source)
                            }

                            return@with this
                        }
                    },
                    allConnectedGoals = readInt().let { size ->
                        with(ArrayList<ConnectedGoal>(size)) {
                            for (i in 0 until size) {
                                this += ConnectedGoal.CREATOR.createFromParcel(source)
                            }

                            return@with this
                        }
                    },
                    isPreInvestmentGoal = readInt() != 0,
                    eligibleForConversionToInvestment = readInt() != 0,
                    connectedInvestmentGoalId = if (readInt() == 0) null else GoalId.InvestmentGoalId.CREATOR.createFromParcel(this),
                    isFunded = readInt() != 0,
                    commentReadStatus = CommentReadStatus.valueOf(readString()!!)
                )
            }
        }
    }

    // Lowercase JSON values map to these constants through @SerializedName. The declaration order
    // also drives compareTo, so reordering the constants changes how goals sort.
    enum class Status {
        @SerializedName("active") @Expose ACTIVE,
        @SerializedName("deleted") @Expose DELETED,
        @SerializedName("completed") @Expose COMPLETED
    }
}
