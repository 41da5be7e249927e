/*
 * A rule model that Gson fills from JSON through the @SerializedName keys and that Android can
 * pass between components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Each list goes out as a count
 * followed by its elements, and each nullable value as a 0/1 presence flag followed by the value
 * only when the flag is 1. The nested enums are parceled by constant name. AvailableBankType
 * carries a selection flag for presentation that is kept only in memory. Rules sort by title.
 */
package com.torrevik.data.models.rules

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.PresentableAndSelectable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode come from all sixteen constructor properties, but compareTo looks only at
 * title. Two different rules with the same title therefore compare as 0 while not being equal.
 * staleZenleDorInfo is the only parameter with a default, so JSON or callers may omit it.
 */
data class ZenleDor(@Expose @SerializedName("id") val id: Long,
                       @Expose @SerializedName("ruleType") val ruleType: RuleType,
                       @Expose @SerializedName("title") val title: String,
                       @Expose @SerializedName("summary") val summary: String,
                       @Expose @SerializedName("shortDescription") val shortDescription: String,
                       @Expose @SerializedName("longDescription") val longDescription: String,
                       @Expose @SerializedName("imageUrl") val imageUrl: String,
                       @Expose @SerializedName("status") val status: Status,
                       @Expose @SerializedName("filters") val filters: List<Filter>,
                       @Expose @SerializedName("savingsGoals") val savingsGoalsIds: List<GoalId.SavingsGoalId>,
                       @Expose @SerializedName("investmentGoals") val investmentGoalIds: List<GoalId.InvestmentGoalId>,
                       @Expose @SerializedName("fundingBankType") val fundingBankType: BankType?,
                       @Expose @SerializedName("availableBankTypes") val availableBankTypes: List<AvailableBankType>,
                       @Expose @SerializedName("groupType") val groupType: GroupType,
                       @Expose @SerializedName("iftttData") val iftttData: IftttData?,
                       @Expose @SerializedName("staleZenleDorInfo") val staleZenleDorInfo: StaleZenleDorInfo? = null) : Comparable<ZenleDor>, Parcelable {

    // The serialized names are used only by Gson, whereas the parcel stores the Kotlin constant
    // name, such as "AppleHealth", and reads it back with valueOf.
    enum class GroupType {
        @Expose @SerializedName("IFTTT") IFTTT,
        @Expose @SerializedName("AppleHealth") AppleHealth,
        @Expose @SerializedName("Other") Other
    }

    // The lowercase JSON values map to capitalised constants, for example "paused" becomes Paused.
    // In the parcel it travels as "Paused".
    enum class Status {
        @Expose @SerializedName("active") Active,
        @Expose @SerializedName("deleted") Deleted,
        @Expose @SerializedName("paused") Paused
    }

    enum class BankType {
        @Expose @SerializedName("torrevik") Torrevik,
        @Expose @SerializedName("external") External
    }

    // key repeats each constant's serialized name, so withKey can resolve raw strings from outside
    // Gson to the same constant Gson would pick.
    enum class RuleType(val key: String) {
        @Expose @SerializedName("penalty") Penalty("penalty"),
        @Expose @SerializedName("category_penalty") CategoryPenalty("category_penalty"),
        @Expose @SerializedName("autosave") AutoSave("autosave"),
        @Expose @SerializedName("placebudget") PlaceBudget("placebudget"),
        @Expose @SerializedName("category_budget") CategoryBudget("category_budget"),
        @Expose @SerializedName("roundup") Roundup("roundup"),
        @Expose @SerializedName("moves") Moves("moves"),
        @Expose @SerializedName("income_tax") IncomeTax("income_tax"),
        @Expose @SerializedName("fifty_two_week_challenge") FiftyTwoWeekChallenge("fifty_two_week_challenge"),
        @Expose @SerializedName("apple_health_walk_run_distance") AppleHealthWalkRunDistance("apple_health_walk_run_distance"),
        @Expose @SerializedName("apple_health_steps") AppleHealthSteps("apple_health_steps"),
        @Expose @SerializedName("apple_health_workout_minutes") AppleHealthWorkoutMinutes("apple_health_workout_minutes"),
        @Expose @SerializedName("apple_health_stand_hours") AppleHealthStandHours("apple_health_stand_hours"),
        @Expose @SerializedName("payday") Payday("payday"),
        @Expose @SerializedName("alexa_phrase") AlexaPhrase("alexa_phrase"),
        @Expose @SerializedName("facebook_post") FacebookPost("facebook_post"),
        @Expose @SerializedName("fitbit_goal") FitbitGoal("fitbit_goal"),
        @Expose @SerializedName("google_assistant_phrase") GoogleAssistantPhrase("google_assistant_phrase"),
        @Expose @SerializedName("pinterest_save") PinterestSave("pinterest_save"),
        @Expose @SerializedName("spotify_add_songs") SpotifyAddSong("spotify_add_songs"),
        @Expose @SerializedName("square_sale") SquareSale("square_sale"),
        @Expose @SerializedName("todoist_complete_task") TodoistCompleteTask("todoist_complete_task"),
        @Expose @SerializedName("uber_ride") UberRide("uber_ride"),
        @Expose @SerializedName("rain_save") RainSave("rain_save"),
        @Expose @SerializedName("youtube_like") YouTubeLike("youtube_like"),
        @Expose @SerializedName("strava_workout") StravaWorkout("strava_workout"),
        @Expose @SerializedName("finance_market_drop") FinanceMarketDrop("finance_market_drop"),
        @Expose @SerializedName("twitter_post") TwitterPost("twitter_post"),
        @Expose @SerializedName("unknown") Unknown("unknown");

        companion object {
            @JvmStatic
            fun withKey(keyValue: String?): RuleType {
                return values().firstOrNull { it.key == keyValue } ?: Unknown
            }
        }
    }

    // The JSON key "title" fills the property name, which displayTitle then returns for
    // presentation.
    data class AvailableBankType(@Expose @SerializedName("bankType") val bankType: BankType,
                                 @Expose @SerializedName("title") val name: String,
                                 @Expose @SerializedName("description") val description: String,
                                 @Expose @SerializedName("imageUrl") val imageUrl: String?,
                                 @Expose @SerializedName("enabled") val enabled: Boolean) : Parcelable, PresentableAndSelectable {

        /**
         * selected is neither a constructor property nor written to the parcel. It is therefore
         * ignored by equals and hashCode, and a parceled copy always starts unselected.
         */
        private var selected: Boolean = false

        override fun isSelected() = selected

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override val displayTitle: String
            get() = name

        override val displaySubtitle: String
            get() = description

        /**
         * A missing imageUrl is presented as an empty string, because displayImageUrl is non-null.
         */
        override val displayImageUrl: String
            get() = imageUrl ?: ""

        override fun describeContents(): Int = 0

        /**
         * The write order is bankType, name, description, imageUrl, enabled, and createFromParcel
         * below must read in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(bankType.name)
                writeString(name)
                writeString(description)
                writeString(imageUrl)
                // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
                writeInt(if (enabled) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<AvailableBankType> {
            override fun createFromParcel(source: Parcel): AvailableBankType {
                // BankType.valueOf throws IllegalArgumentException for a name that matches no
                // constant. imageUrl is the only string read without !!, since it may have been
                // written as null.
                return AvailableBankType(bankType = BankType.valueOf(source.readString()!!),
                        name = source.readString()!!,
                        description = source.readString()!!,
                        imageUrl = source.readString(),
                        enabled = source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AvailableBankType?> = arrayOfNulls(size)
        }
    }

    // String.compareTo orders by UTF-16 code units and is case-sensitive. So "Zebra" sorts before
    // "apple", because 'Z' (90) is less than 'a' (97).
    override fun compareTo(other: ZenleDor): Int {
        return this.title.compareTo(other.title)
    }

    override fun describeContents(): Int = 0

    // Every write here has a matching read in CREATOR.createFromParcel, in the same position.
    // Inserting, removing or reordering a field on one side only shifts every later read onto the
    // wrong data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            // The enum is written as its constant name, for example "AutoSave" rather than the key
            // "autosave", because the reader restores it with RuleType.valueOf.
            writeString(ruleType.name)
            writeString(title)
            writeString(summary)
            writeString(shortDescription)
            writeString(longDescription)
            writeString(imageUrl)
            writeString(status.name)

            // The count comes first, so the reader knows how many Filter records to consume. For
            // example, two filters write 2 and then two Filter payloads, while an empty list
            // writes only 0.
            writeInt(filters.size)
            filters.forEach { it.writeToParcel(this, flags) }

            // Each goal id writes itself through its own writeToParcel. The reader rebuilds it
            // with the matching CREATOR of the same GoalId subtype.
            writeInt(savingsGoalsIds.size)
            savingsGoalsIds.forEach { it.writeToParcel(this, flags) }

            writeInt(investmentGoalIds.size)
            investmentGoalIds.forEach { it.writeToParcel(this, flags) }

            // The property is copied into a local before the null check, and the branch then
            // writes either a lone 0, or a 1 followed by the enum name.
            val fundingBankType = this@ZenleDor.fundingBankType
            if (fundingBankType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(fundingBankType.name)
            }
            // Each AvailableBankType writes its own five fields inline. The selected flag is left
            // out.
            writeInt(availableBankTypes.size)
            availableBankTypes.forEach { it.writeToParcel(this, flags) }

            writeString(groupType.name)

            // iftttData uses the same presence-flag layout as fundingBankType. When it is present,
            // its own parcel payload follows the 1.
            val iftttData = this@ZenleDor.iftttData
            if (iftttData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                iftttData.writeToParcel(this, flags)
            }
            // staleZenleDorInfo is written last, so the reader must read it after iftttData.
            val staleZenleDorInfo = this@ZenleDor.staleZenleDorInfo
            if (staleZenleDorInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                staleZenleDorInfo.writeToParcel(this, flags)
            }
        }
    }


    // Reading mirrors writeToParcel field for field. A parcel written by any other layout will be
    // misread or throw.
    companion object CREATOR : Parcelable.Creator<ZenleDor> {
        override fun createFromParcel(source: Parcel): ZenleDor = source.run {
            val id = readLong()
            // Both RuleType.valueOf and Status.valueOf throw IllegalArgumentException for names
            // that match no constant. The !! throws if a null string was read.
            val ruleType = RuleType.valueOf(readString()!!)
            val title = readString()!!
            val summary = readString()!!
            val shortDescription = readString()!!
            val longDescription = readString()!!
            val imageUrl = readString()!!
            val status = Status.valueOf(readString()!!)

            val filterSize = readInt()
            // The list is presized from the count just read, and repeat then consumes exactly that
            // many Filter records.
            val filters = ArrayList<Filter>(filterSize)
            repeat(filterSize) { filters += Filter.CREATOR.createFromParcel(this) }

            val savingsGoalsSize = readInt()
            val savingsGoalIds = ArrayList<GoalId.SavingsGoalId>(savingsGoalsSize)
            repeat(savingsGoalsSize) { savingsGoalIds += GoalId.SavingsGoalId.CREATOR.createFromParcel(this) }

            val investmentGoalsSize = readInt()
            val investmentGoalIds = ArrayList<GoalId.InvestmentGoalId>(investmentGoalsSize)
            repeat(investmentGoalsSize) { investmentGoalIds += GoalId.InvestmentGoalId.CREATOR.createFromParcel(this) }

            // A 0 flag yields null and consumes no string. Any other value means the next string
            // is the BankType name.
            val fundingBankType = if (readInt() == 0) null else BankType.valueOf(readString()!!)
            val availableBankTypesSize = readInt()
            val availableBankTypes = ArrayList<AvailableBankType>(availableBankTypesSize)
            repeat(availableBankTypesSize) { availableBankTypes += AvailableBankType.CREATOR.createFromParcel(this) }

            val groupType = GroupType.valueOf(readString()!!)
            // Any non-zero flag counts as present, matching the 1 that writeToParcel writes.
            val haveIftttData = readInt() != 0
            val iftttData = when (haveIftttData) {
                true -> IftttData.CREATOR.createFromParcel(this)
                false -> null
            }
            // This flag is read only after the whole IftttData payload, because writeToParcel put
            // staleZenleDorInfo last.
            val haveStaleZenleDorInfo = readInt() != 0
            val staleZenleDorInfo = when (haveStaleZenleDorInfo) {
                true -> StaleZenleDorInfo.CREATOR.createFromParcel(this)
                false -> null
            }
            // The list arguments are the ArrayLists built above, so the new instance holds mutable
            // lists typed as read-only List.
            return@run ZenleDor(id = id,
                    ruleType = ruleType,
                    title = title,
                    summary = summary,
                    shortDescription = shortDescription,
                    longDescription = longDescription,
                    imageUrl = imageUrl,
                    status = status,
                    filters = filters,
                    savingsGoalsIds = savingsGoalIds,
                    investmentGoalIds = investmentGoalIds,
                    fundingBankType = fundingBankType,
                    availableBankTypes = availableBankTypes,
                    groupType = groupType,
                    iftttData = iftttData,
                    staleZenleDorInfo = staleZenleDorInfo)
        }

        /**
         * newArray returns a null-filled array of the requested size, for the Parcelable framework
         * to fill.
         */
        override fun newArray(size: Int): Array<ZenleDor?> = arrayOfNulls(size)
    }
}
