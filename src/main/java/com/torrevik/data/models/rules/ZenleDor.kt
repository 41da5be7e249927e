package com.torrevik.data.models.rules

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.PresentableAndSelectable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

data class ZenleDor(@a_2 @SerializedName("id") val id: Long,
                       @a_2 @SerializedName("ruleType") val ruleType: RuleType,
                       @a_2 @SerializedName("title") val title: String,
                       @a_2 @SerializedName("summary") val summary: String,
                       @a_2 @SerializedName("shortDescription") val shortDescription: String,
                       @a_2 @SerializedName("longDescription") val longDescription: String,
                       @a_2 @SerializedName("imageUrl") val imageUrl: String,
                       @a_2 @SerializedName("status") val status: Status,
                       @a_2 @SerializedName("filters") val filters: List<Filter>,
                       @a_2 @SerializedName("savingsGoals") val savingsGoalsIds: List<GoalId.SavingsGoalId>,
                       @a_2 @SerializedName("investmentGoals") val investmentGoalIds: List<GoalId.InvestmentGoalId>,
                       @a_2 @SerializedName("fundingBankType") val fundingBankType: BankType?,
                       @a_2 @SerializedName("availableBankTypes") val availableBankTypes: List<AvailableBankType>,
                       @a_2 @SerializedName("groupType") val groupType: GroupType,
                       @a_2 @SerializedName("iftttData") val iftttData: IftttData?,
                       @a_2 @SerializedName("staleZenleDorInfo") val staleZenleDorInfo: StaleZenleDorInfo? = null) : Comparable<ZenleDor>, Parcelable {

    enum class GroupType {
        @a_2 @SerializedName("IFTTT") IFTTT,
        @a_2 @SerializedName("AppleHealth") AppleHealth,
        @a_2 @SerializedName("Other") Other
    }

    enum class Status {
        @a_2 @SerializedName("active") Active,
        @a_2 @SerializedName("deleted") Deleted,
        @a_2 @SerializedName("paused") Paused
    }

    enum class BankType {
        @a_2 @SerializedName("torrevik") Torrevik,
        @a_2 @SerializedName("external") External
    }

    enum class RuleType(val key: String) {
        @a_2 @SerializedName("penalty") Penalty("penalty"),
        @a_2 @SerializedName("category_penalty") CategoryPenalty("category_penalty"),
        @a_2 @SerializedName("autosave") AutoSave("autosave"),
        @a_2 @SerializedName("placebudget") PlaceBudget("placebudget"),
        @a_2 @SerializedName("category_budget") CategoryBudget("category_budget"),
        @a_2 @SerializedName("roundup") Roundup("roundup"),
        @a_2 @SerializedName("moves") Moves("moves"),
        @a_2 @SerializedName("income_tax") IncomeTax("income_tax"),
        @a_2 @SerializedName("fifty_two_week_challenge") FiftyTwoWeekChallenge("fifty_two_week_challenge"),
        @a_2 @SerializedName("apple_health_walk_run_distance") AppleHealthWalkRunDistance("apple_health_walk_run_distance"),
        @a_2 @SerializedName("apple_health_steps") AppleHealthSteps("apple_health_steps"),
        @a_2 @SerializedName("apple_health_workout_minutes") AppleHealthWorkoutMinutes("apple_health_workout_minutes"),
        @a_2 @SerializedName("apple_health_stand_hours") AppleHealthStandHours("apple_health_stand_hours"),
        @a_2 @SerializedName("payday") Payday("payday"),
        @a_2 @SerializedName("alexa_phrase") AlexaPhrase("alexa_phrase"),
        @a_2 @SerializedName("facebook_post") FacebookPost("facebook_post"),
        @a_2 @SerializedName("fitbit_goal") FitbitGoal("fitbit_goal"),
        @a_2 @SerializedName("google_assistant_phrase") GoogleAssistantPhrase("google_assistant_phrase"),
        @a_2 @SerializedName("pinterest_save") PinterestSave("pinterest_save"),
        @a_2 @SerializedName("spotify_add_songs") SpotifyAddSong("spotify_add_songs"),
        @a_2 @SerializedName("square_sale") SquareSale("square_sale"),
        @a_2 @SerializedName("todoist_complete_task") TodoistCompleteTask("todoist_complete_task"),
        @a_2 @SerializedName("uber_ride") UberRide("uber_ride"),
        @a_2 @SerializedName("rain_save") RainSave("rain_save"),
        @a_2 @SerializedName("youtube_like") YouTubeLike("youtube_like"),
        @a_2 @SerializedName("strava_workout") StravaWorkout("strava_workout"),
        @a_2 @SerializedName("finance_market_drop") FinanceMarketDrop("finance_market_drop"),
        @a_2 @SerializedName("twitter_post") TwitterPost("twitter_post"),
        @a_2 @SerializedName("unknown") Unknown("unknown");

        companion object {
            /**
             * Lets Java callers use RuleType.withKey without going through Companion.
             */
            @JvmStatic
            fun withKey(keyValue: String?): RuleType {
                // Matches on key, not on the constant name, and falls back to Unknown for null or
                // any unmatched value: withKey("roundup") gives Roundup, while withKey("Roundup")
                // gives Unknown.
                return values().firstOrNull { it.key == keyValue } ?: Unknown
            }
        }
    }

    data class AvailableBankType(@a_2 @SerializedName("bankType") val bankType: BankType,
                                 @a_2 @SerializedName("title") val name: String,
                                 @a_2 @SerializedName("description") val description: String,
                                 @a_2 @SerializedName("imageUrl") val imageUrl: String?,
                                 @a_2 @SerializedName("enabled") val enabled: Boolean) : Parcelable, PresentableAndSelectable {

        /**
         * Declared outside the constructor, so it is not part of equals, hashCode or copy, and it
         * is not parceled; an unparceled instance always starts unselected.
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
         * The interface requires a non-null value, so a missing imageUrl is shown as an empty
         * string.
         */
        override val displayImageUrl: String
            get() = imageUrl ?: ""

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(bankType.name)
                writeString(name)
                writeString(description)
                writeString(imageUrl)
                // Booleans travel as an int; the reader treats any non-zero value as true.
                writeInt(if (enabled) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<AvailableBankType> {
            /**
             * Reads in the same order writeToParcel writes: bank type name, title, description,
             * image URL, enabled flag.
             */
            override fun createFromParcel(source: Parcel): AvailableBankType {
                return AvailableBankType(bankType = BankType.valueOf(source.readString()!!),
                        name = source.readString()!!,
                        description = source.readString()!!,
                        imageUrl = source.readString(),
                        enabled = source.readInt() != 0)
            }

            /**
             * Required by Parcelable.Creator; the array starts filled with nulls.
             */
            override fun newArray(size: Int): Array<AvailableBankType?> = arrayOfNulls(size)
        }
    }

    /**
     * Orders by title alone, so two rules with the same title compare as 0 even when other fields
     * differ; a sorted set keyed this way keeps only one of them.
     */
    override fun compareTo(other: ZenleDor): Int {
        return this.title.compareTo(other.title)
    }

    override fun describeContents(): Int = 0

    /**
     * Every field below is written in a fixed order and createFromParcel reads them back in
     * exactly that order; a Parcel has no field names, so adding, removing or reordering a write
     * here must be mirrored in the reader or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(ruleType.name)
            writeString(title)
            writeString(summary)
            writeString(shortDescription)
            writeString(longDescription)
            writeString(imageUrl)
            writeString(status.name)

            // Each list is prefixed with its element count so the reader knows how many elements
            // to read; an empty list writes only 0.
            writeInt(filters.size)
            filters.forEach { it.writeToParcel(this, flags) }

            writeInt(savingsGoalsIds.size)
            savingsGoalsIds.forEach { it.writeToParcel(this, flags) }

            writeInt(investmentGoalIds.size)
            investmentGoalIds.forEach { it.writeToParcel(this, flags) }

            // Copied into a local so the null check and the write below use the same reference.
            val fundingBankType = this@ZenleDor.fundingBankType
            // A nullable value writes 0 alone when absent, or 1 followed by the value, so the
            // reader can test the flag before reading anything.
            if (fundingBankType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(fundingBankType.name)
            }
            writeInt(availableBankTypes.size)
            availableBankTypes.forEach { it.writeToParcel(this, flags) }

            writeString(groupType.name)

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


    /**
     * Reads fields in the order writeToParcel wrote them: scalars, then each list as a size
     * followed by its elements, then each nullable value as a 0/1 flag followed by the value only
     * when the flag is 1.
     */
    companion object CREATOR : Parcelable.Creator<ZenleDor> {
        override fun createFromParcel(source: Parcel): ZenleDor = source.run {
            val id = readLong()
            // valueOf throws IllegalArgumentException if the string matches no constant, so
            // renaming an enum constant changes what is written and what is accepted here.
            val ruleType = RuleType.valueOf(readString()!!)
            val title = readString()!!
            val summary = readString()!!
            val shortDescription = readString()!!
            val longDescription = readString()!!
            val imageUrl = readString()!!
            val status = Status.valueOf(readString()!!)

            val filterSize = readInt()
            val filters = ArrayList<Filter>(filterSize)
            repeat(filterSize) { filters += Filter.CREATOR.createFromParcel(this) }

            val savingsGoalsSize = readInt()
            val savingsGoalIds = ArrayList<GoalId.SavingsGoalId>(savingsGoalsSize)
            repeat(savingsGoalsSize) { savingsGoalIds += GoalId.SavingsGoalId.CREATOR.createFromParcel(this) }

            val investmentGoalsSize = readInt()
            val investmentGoalIds = ArrayList<GoalId.InvestmentGoalId>(investmentGoalsSize)
            repeat(investmentGoalsSize) { investmentGoalIds += GoalId.InvestmentGoalId.CREATOR.createFromParcel(this) }

            val fundingBankType = if (readInt() == 0) null else BankType.valueOf(readString()!!)
            val availableBankTypesSize = readInt()
            val availableBankTypes = ArrayList<AvailableBankType>(availableBankTypesSize)
            repeat(availableBankTypesSize) { availableBankTypes += AvailableBankType.CREATOR.createFromParcel(this) }

            val groupType = GroupType.valueOf(readString()!!)
            val haveIftttData = readInt() != 0
            val iftttData = when (haveIftttData) {
                true -> IftttData.CREATOR.createFromParcel(this)
                false -> null
            }
            val haveStaleZenleDorInfo = readInt() != 0
            val staleZenleDorInfo = when (haveStaleZenleDorInfo) {
                true -> StaleZenleDorInfo.CREATOR.createFromParcel(this)
                false -> null
            }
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

        override fun newArray(size: Int): Array<ZenleDor?> = arrayOfNulls(size)
    }
}
