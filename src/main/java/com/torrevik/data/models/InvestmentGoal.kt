/*
 * InvestmentGoal is an investment goal record that Gson fills from JSON, which exposes it through
 * the shared Goal interface and carries it across Android Parcels. Gson maps each field by its
 * @JsonKey name, and the two date fields go through LocalDateTimeConverter. writeToParcel and the
 * CREATOR companion must walk the fields in the same fixed order. Each nullable value is preceded
 * by an int marker: 0 means null and 1 means a value follows. The selection flag lives only in
 * memory and is left out of both JSON and the parcel.
 */
package com.torrevik.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.comments.CommentReadStatus
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.JsonAdapter

data class InvestmentGoal(
    @Expose @JsonKey("id") val id: GoalId.InvestmentGoalId,
    @Expose @JsonKey("name") val name: String,
    @JsonAdapter(LocalDateTimeConverter::class)
    @Expose @JsonKey("targetDate") val targetDate: LocalDateTime,
    @Expose @JsonKey("currentBalance") val currentBalance: Cents,
    @Expose @JsonKey("currentGains") val currentGains: Cents,
    @Expose @JsonKey("positionsBalance") val positionsBalance: Cents,
    @Expose @JsonKey("cashBalance") val cashBalance: Cents,
    @Expose @JsonKey("totalGainsPercentage") val totalGainsPercentage: Double,
    @Expose @JsonKey("totalDepositsAmount") val totalDepositsAmount: Cents,
    @Expose @JsonKey("totalWithdrawalsAmount") val totalWithdrawalsAmount: Cents,
    @Expose @JsonKey("upcoming") val upcoming: UpcomingTransfersContainer?,
    @Expose @JsonKey("targetAmount") val targetAmount: Cents,
    @Expose @JsonKey("aggregatedCurrentBalance") val aggregatedCurrentBalance: Cents? = Cents.zero,
    @Expose @JsonKey("aggregatedAvailableBalance") val aggregatedAvailableBalance: Cents? = Cents.zero,
    @Expose @JsonKey("aggregatedTargetAmount") val aggregatedTargetAmount: Cents? = null,
    @Expose @JsonKey("status") var status: Status,
    @Expose @JsonKey("goalImageId") val goalImageId: Long,
    @Expose @JsonKey("goalImage") var goalImage: GoalImage? = null,
    @Expose @JsonKey("portfolio") var portfolio: InvestPortfolio? = null,
    @Expose @JsonKey("allConnectedGoals") val allConnectedGoals: List<ConnectedGoal> = emptyList(),
    @JsonAdapter(LocalDateTimeConverter::class)
    @Expose @JsonKey("created") val created: LocalDateTime,
    @Expose @JsonKey("apexAccountNumber") val apexAccountNumber: String?,
    @Expose @JsonKey("convertedSavingsGoalId") val convertedSavingsGoalId: GoalId.SavingsGoalId?,
    @Expose @JsonKey("isFunded") val isFunded: Boolean = false,
    @Expose @JsonKey("commentReadStatus") val commentReadStatus: CommentReadStatus = CommentReadStatus.NO_COMMENTS,
    @Expose @JsonKey("goalType") val type: Type,
    @Expose @JsonKey("accountType") val accountType: AccountType?,

    ): Goal, Parcelable {

    // Declared in the class body rather than the constructor, so it is excluded from equals,
    // hashCode and copy, and it is never written to the parcel; an instance rebuilt from a parcel
    // always starts unselected.
    private var selected: Boolean = false
    // Evaluated once when the object is constructed, so it reflects the connected-goal list passed
    // in at that moment. Any goal with one or more connected goals counts as true.
    val isMelnoFenGoal: Boolean = allConnectedGoals.isNotEmpty()
    // Yields an empty string both when there is no image and when the image has no thumbnail URL.
    val thumbnail: String get() = goalImage?.thumbnailUrl ?: ""

    override fun isSelected(): Boolean = selected
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    // Goal-interface view of the same data: the id, the name as title, and a subtitle that is
    // always empty.
    override val goalId: GoalId get() = id
    override val displayTitle: String get() = name
    override val displaySubtitle: String get() = ""
    // Falls back to currentBalance only when the aggregated balance is null; its default is
    // Cents.zero, so an omitted value yields zero, not the fallback.
    override val savedAmount: Cents get() = aggregatedCurrentBalance ?: currentBalance
    override val displayImageUrl: String get() = goalImage?.url ?: ""
    override val imageUrl: String get() = goalImage?.url ?: ""
    // Reads the id from the loaded image object, not from goalImageId, so it is 0 whenever
    // goalImage is null even if goalImageId is set.
    override val imageId: Long get() = goalImage?.id ?: 0
    override val imageBackgroundColor: String? get() = goalImage?.backgroundColor
    override val goalType: GoalType get() = GoalType.INVESTMENT_GOAL
    override fun targetAmount(): Cents = targetAmount

    // Both flags are recomputed from the mutable status on every read, so reassigning status
    // changes them immediately.
    override val isCompleted: Boolean get() = status == Status.COMPLETED
    override val isDeleted: Boolean get() = status == Status.DELETED

    // Constant names are written to the parcel and restored with valueOf, so renaming a constant
    // changes both the parcel contents and the names Gson matches in JSON.
    enum class Status {
        REGISTRATION_ONGOING,
        REGISTRATION_PENDING,
        ACTIVE,
        COMPLETED,
        DELETED
    }

    enum class Type {
        INDIVIDUAL,
        RETIREMENT
    }

    // Each serialized name equals its constant name, so JSON values map one to one onto these
    // constants.
    enum class AccountType {
        @Expose @JsonKey("INDIVIDUAL") INDIVIDUAL,
        @Expose @JsonKey("IRA_ROTH") IRA_ROTH,
        @Expose @JsonKey("IRA_TRADITIONAL") IRA_TRADITIONAL
    }

    // No file descriptors are written, so 0 is returned.
    override fun describeContents(): Int = 0

    // Each write here must have a matching read at the same position in createFromParcel; adding,
    // removing or reordering a field on only one side shifts every later read onto the wrong
    // bytes.
    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        out.writeString(name)
        // Written as a Java-serialized object, which createFromParcel casts back to LocalDateTime.
        out.writeSerializable(targetDate)
        currentBalance.writeToParcel(out, flags)
        currentGains.writeToParcel(out, flags)
        positionsBalance.writeToParcel(out, flags)
        cashBalance.writeToParcel(out, flags)
        out.writeDouble(totalGainsPercentage)
        totalDepositsAmount.writeToParcel(out, flags)
        totalWithdrawalsAmount.writeToParcel(out, flags)
        // The 0/1 marker lets the reader know whether a value follows. For example, a null
        // upcoming writes just 0, and the reader then skips straight to targetAmount.
        if (upcoming == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            upcoming.writeToParcel(out, flags)
        }
        targetAmount.writeToParcel(out, flags)
        if (aggregatedCurrentBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aggregatedCurrentBalance.writeToParcel(out, flags)
        }
        if (aggregatedAvailableBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aggregatedAvailableBalance.writeToParcel(out, flags)
        }
        if (aggregatedTargetAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aggregatedTargetAmount.writeToParcel(out, flags)
        }
        out.writeString(status.name)
        out.writeLong(goalImageId)
        if (goalImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // goalImage is a var property, so Kotlin cannot smart-cast it after the null check;
            // the !! assertion is needed to call it.
            goalImage!!.writeToParcel(out, flags)
        }
        if (portfolio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            portfolio!!.writeToParcel(out, flags)
        }
        // The size goes first so the reader knows how many elements to read. For example, two
        // connected goals write 2 followed by two entries.
        out.writeInt(allConnectedGoals.size)
        allConnectedGoals.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeSerializable(created)
        // writeString accepts null, and the matching readString returns null, so this nullable
        // field needs no marker.
        out.writeString(apexAccountNumber)
        if (convertedSavingsGoalId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            convertedSavingsGoalId.writeToParcel(out, flags)
        }
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isFunded) 1 else 0)
        out.writeString(commentReadStatus.name)
        out.writeString(type.name)
        // accountType uses a marker followed by the constant name, unlike type, which is required
        // and written as its name alone.
        if (accountType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(accountType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<InvestmentGoal> {
        /**
         * Rebuilds the goal by passing constructor arguments positionally, in the order
         * writeToParcel wrote them. The !! assertions on readString mark fields that were always
         * written non-null.
         */
        override fun createFromParcel(parcel: Parcel): InvestmentGoal {
            return InvestmentGoal(
                GoalId.InvestmentGoalId.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                Cents.CREATOR.createFromParcel(parcel),
                Cents.CREATOR.createFromParcel(parcel),
                Cents.CREATOR.createFromParcel(parcel),
                Cents.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                Cents.CREATOR.createFromParcel(parcel),
                Cents.CREATOR.createFromParcel(parcel),
                {
                    // Each nullable value uses an immediately invoked lambda that reads the
                    // marker: 0 gives null without consuming more data, and any other value reads
                    // the object that follows.
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        UpcomingTransfersContainer.CREATOR.createFromParcel(parcel)
                    }
                }(),
                Cents.CREATOR.createFromParcel(parcel),
                {
                    // Only an explicit 0 marker restores null here. A Cents.zero balance was
                    // written with marker 1, so it comes back as zero rather than null, which
                    // keeps the savedAmount fallback unchanged.
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Cents.CREATOR.createFromParcel(parcel)
                    }
                }(),
                {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Cents.CREATOR.createFromParcel(parcel)
                    }
                }(),
                {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Cents.CREATOR.createFromParcel(parcel)
                    }
                }(),
                Status.valueOf(parcel.readString()!!),
                parcel.readLong(),
                {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        GoalImage.CREATOR.createFromParcel(parcel)
                    }
                }(),
                {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // parcelableCreator comes from kotlinx.parcelize and looks up
                        // InvestPortfolio's creator, so the portfolio is read with the same
                        // creator that wrote it.
                        parcelableCreator<InvestPortfolio>().createFromParcel(parcel)
                    }
                }(),
                parcel.readInt().let { count ->
                    val list = ArrayList<ConnectedGoal>(count)
                    // Reads exactly as many connected goals as the count prefix announced, keeping
                    // the parcel position aligned for the created date that follows.
                    var i = 0
                    while (i != count) {
                        list.add(ConnectedGoal.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                },
                parcel.readSerializable() as LocalDateTime,
                parcel.readString(),
                {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        GoalId.SavingsGoalId.CREATOR.createFromParcel(parcel)
                    }
                }(),
                parcel.readInt() != 0,
                CommentReadStatus.valueOf(parcel.readString()!!),
                Type.valueOf(parcel.readString()!!),
                {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        AccountType.valueOf(parcel.readString()!!)
                    }
                }(),
            )
        }

        /**
         * Part of the Parcelable.Creator contract: it returns an array of the requested size with
         * every slot null.
         */
        override fun newArray(size: Int): Array<InvestmentGoal?> {
            return arrayOfNulls(size)
        }
    }

}
