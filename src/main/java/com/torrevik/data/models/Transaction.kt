/*
 * Holds one transaction as received from JSON through Gson and lets it, and each nested type, be
 * passed between Android components as a Parcelable. Gson fills the fields by their
 * @SerializedName keys, and the two dates go through the custom adapters named in @JsonAdapter.
 * Each type's writeToParcel and its CREATOR must handle the same fields in the same order, because
 * a Parcel is read back strictly in sequence. Nullable parts get a 0/1 presence flag, and Metadata
 * holds the nested types through Budget and Exclusion. getTitle builds a display title from the
 * linked savings goals, or falls back to the description.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.DateArrayConverter
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.rules.ZenleDor
import java.util.Date
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Transaction's primary constructor is used by Gson. The secondary constructor from a Parcel reads
 * back exactly the order that writeToParcel at the end writes.
 */
data class Transaction(
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("accountId") @Expose val accountId: Id.AccountId,
    @SerializedName("amount") @Expose val amount: Cents = Cents.zero,
    @SerializedName("categoryId") @Expose val categoryId: Long?,
    @SerializedName("description") @Expose val description: String,
    @SerializedName("originalDescription") @Expose val originalDescription: String?,
    @JsonAdapter(DateArrayConverter::class)
    @SerializedName("date") @Expose val date: Date,
    @SerializedName("pending") @Expose val isPending: Boolean = false,
    @SerializedName("type") @Expose var type: Transaction.Type,
    @SerializedName("state") @Expose var state: State?,
    @SerializedName("metadata") @Expose var metadata: Metadata?,
    @JsonAdapter(LocalDateTimeConverter::class)
    @SerializedName("purchaseDate") @Expose var purchaseDate: LocalDateTime
): Parcelable {

    /**
     * Enum constants are parceled by ordinal (type.ordinal), so their order decides which value a
     * parcelled number maps back to. Gson matches the lowercase constant names against the JSON
     * strings.
     */
    enum class Type {
        exclude,
        expense,
        income
    }


    /**
     * Also parceled by ordinal, with a null state written and read as a null value. Inserting a
     * constant in the middle would shift every later ordinal.
     */
    enum class State {
        ACTIVE,
        INACTIVE,
        SPLIT,
        EDITED,
        USER_DELETED,
        UPDATER_DELETED
    }

    /**
     * The parcel layout is the id, then the description, then the amount, delegated to Cents.
     */
    data class RelatedTransactions(
        @SerializedName("id") @Expose var id: Long,
        @SerializedName("description") @Expose var description: String,
        @SerializedName("amount") @Expose var amount: Cents = Cents.zero
    ) : Parcelable {
        companion object {
            @Suppress("Unused")
            @JvmField val CREATOR = object: Parcelable.Creator<RelatedTransactions> {
                // Reads the fields in the same order as writeToParcel below. The !! means a null
                // description in the parcel throws instead of building the object.
                override fun createFromParcel(parcel: Parcel): RelatedTransactions {
                    return RelatedTransactions(
                        id = parcel.readLong(),
                        description = parcel.readString()!!,
                        amount = Cents.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<RelatedTransactions?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeString(description)
            amount.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Writes totalAmount before description, the reverse of RelatedTransactions, so its CREATOR
     * reads the Cents first.
     */
    data class RelatedTransactionsSummary(
        @SerializedName("totalAmount") @Expose var totalAmount: Cents = Cents.zero,
        @SerializedName("description") @Expose var description: String
    ) : Parcelable {
        companion object {
            @Suppress("Unused")
            @JvmField val CREATOR = object: Parcelable.Creator<RelatedTransactionsSummary> {
                override fun createFromParcel(parcel: Parcel): RelatedTransactionsSummary {
                    return RelatedTransactionsSummary(
                        totalAmount = Cents.CREATOR.createFromParcel(parcel),
                        description = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RelatedTransactionsSummary?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            totalAmount.writeToParcel(out, flags)
            out.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Savings goals named on a transaction. getTitle uses the name of the last goal in the list.
     */
    data class RelatedSavingsGoal(
        @SerializedName("id") @Expose var id: Long,
        @SerializedName("name") @Expose var name: String,
        @SerializedName("imageUrl") @Expose var imageUrl: String
    ): Parcelable {

        companion object {

            @Suppress("Unused")
            @JvmField
            val CREATOR = object: Parcelable.Creator<RelatedSavingsGoal> {
                // The three reads must follow writeToParcel's order: a long, then two non-null
                // strings.
                override fun createFromParcel(parcel: Parcel): RelatedSavingsGoal? {
                    return RelatedSavingsGoal(
                        id = parcel.readLong() ,
                        name = parcel.readString()!!,
                        imageUrl = parcel.readString()!!);
                }

                override fun newArray(size: Int): Array<RelatedSavingsGoal?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeString(name)
            out.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Both fields are optional, so each is written behind its own presence flag.
     */
    data class Budget(
        @SerializedName("excludedAmount") @Expose var excludedAmount: Cents? = null,
        @SerializedName("exclusion") @Expose var exclusion: Exclusion? = null
    ): Parcelable {

        companion object {

            @Suppress("Unused")
            @JvmField
            val CREATOR = object: Parcelable.Creator<Budget> {
                // Each readInt consumes a presence flag, and only a 1 makes it read the object
                // that follows. For example, excludedAmount = null with an exclusion set gives the
                // parcel 0, then 1, then the Exclusion data.
                override fun createFromParcel(parcel: Parcel): Budget? {
                    return Budget(
                        excludedAmount = if(0 == parcel.readInt()) null else Cents.CREATOR.createFromParcel(parcel),
                        exclusion = if(0 == parcel.readInt()) null else Exclusion.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Budget?> {
                    return arrayOfNulls(size)
                }
            }
        }


        /**
         * Copies each property into a local so the smart cast to non-null holds within the
         * if/else.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {

            val excludedAmount = this.excludedAmount
            if(null == excludedAmount) out.writeInt(0)
            else {
                out.writeInt(1)
                excludedAmount.writeToParcel(out, flags)
            }

            val exclusion = this.exclusion
            if(null == exclusion) out.writeInt(0)
            else {
                out.writeInt(1)
                exclusion.writeToParcel(out, flags)
            }

        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Exclusion is a plain class, not a data class, so Budget's generated equals compares
     * exclusions by reference.
     */
    class Exclusion(
        @SerializedName("amount") @Expose var amount: Cents = Cents.zero,
        @SerializedName("needsReview") @Expose var isNeedsReview: Boolean = false
    ): Parcelable {

        companion object {

            @Suppress("Unused")
            @JvmField
            val CREATOR = object: Parcelable.Creator<Exclusion> {
                // The boolean comes back from an int: any value other than 0 reads as true,
                // matching the 1/0 that writeToParcel stores.
                override fun createFromParcel(parcel: Parcel): Exclusion {
                    return Exclusion(
                        amount = Cents.CREATOR.createFromParcel(parcel),
                        isNeedsReview = 0 != parcel.readInt())
                }

                override fun newArray(size: Int): Array<Exclusion?> {
                    return arrayOfNulls(size)
                }
            }
        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            amount.writeToParcel(out, flags)
            out.writeInt(if(isNeedsReview) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

    }


    /**
     * Extra data attached to a transaction. Every field except commentReadStatus may be null, and
     * commentReadStatus defaults to NO_COMMENTS.
     */
    data class Metadata(
        @SerializedName("classification") @Expose var classificationType: TransactionClassificationType? = null,
        @SerializedName("ruleTypes") @Expose var ruleTypes: List<ZenleDor.RuleType>? = null,
        @SerializedName("relatedTransactions") @Expose var relatedTransactions: List<RelatedTransactions>? = null,
        @SerializedName("relatedTransactionsSummary")  @Expose var relatedTransactionsSummary: RelatedTransactionsSummary? = null,
        @SerializedName("relatedSavingsGoals") @Expose var relatedSavingsGoals: List<RelatedSavingsGoal>? = null,
        @SerializedName("imageUrl") @Expose var imageUrl: String? = null,
        @SerializedName("includedInBudget") @Expose var isIncludedInBudget: Boolean? = null,
        @SerializedName("budget") @Expose var budget: Budget? = null,
        @SerializedName("jalvotorDepositId") @Expose var jalvotorDepositId: String? = null,
        @SerializedName("commentReadStatus") @Expose val commentReadStatus: CommentReadStatus = CommentReadStatus.NO_COMMENTS
    ): Parcelable {

        companion object {

            @Suppress("Unused")
            @JvmField
            val CREATOR = object: Parcelable.Creator<Transaction.Metadata> {
                override fun createFromParcel(parcel: Parcel): Transaction.Metadata? {
                    // Arguments are evaluated in the order written, which is what keeps the reads
                    // in step with writeToParcel. For a list, the first readInt is the presence
                    // flag and the second is the size; for example, ruleTypes written as 1, 2,
                    // name, name gives back a two-item list.
                    return Transaction.Metadata(
                        classificationType = if(0 == parcel.readInt()) null else TransactionClassificationType.valueOf(parcel.readString()!!),
                        ruleTypes = if (0 == parcel.readInt()) null else
                            (0 until parcel.readInt()).map { ZenleDor.RuleType.valueOf(parcel.readString()!!) },
                        relatedTransactions = if (0 == parcel.readInt()) null else
                            (0 until parcel.readInt()).map { RelatedTransactions.CREATOR.createFromParcel(parcel) },
                        relatedTransactionsSummary = if (0 == parcel.readInt()) null else
                            RelatedTransactionsSummary.CREATOR.createFromParcel(parcel),
                        relatedSavingsGoals = if (0 == parcel.readInt()) null else
                            (0 until parcel.readInt()).map { RelatedSavingsGoal.CREATOR.createFromParcel(parcel) },
                        imageUrl = parcel.readString(),
                        isIncludedInBudget = if(0 == parcel.readInt()) null else 0 != parcel.readInt(),
                        budget = if(0 == parcel.readInt()) null else Budget.CREATOR.createFromParcel(parcel),
                        jalvotorDepositId = parcel.readString(),
                        commentReadStatus = CommentReadStatus.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Transaction.Metadata?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable field except the two strings gets a 0/1 presence flag before its data.
         * Lists then write their size and items, so an empty list (1, 0) reads back as an empty
         * list, not null. imageUrl and jalvotorDepositId need no flag because writeString accepts
         * null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Enum values are written by name and read back with valueOf. A renamed constant
            // therefore throws when read, instead of mapping to a different value.
            val classificationType = this.classificationType
            if (null == classificationType) out.writeInt(0) else {
                out.writeInt(1)
                out.writeString(classificationType.name)
            }
            val ruleTypes = this.ruleTypes
            if (null == ruleTypes) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(ruleTypes.size)
                for (ruleType in ruleTypes) {
                    out.writeString(ruleType.name)
                }
            }

            val relatedTransactions = this.relatedTransactions
            if (null == relatedTransactions) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(relatedTransactions.size)
                relatedTransactions.forEach { it.writeToParcel(out, flags) }
            }

            val relatedTransactionsSummary = this.relatedTransactionsSummary
            if (null == relatedTransactionsSummary) out.writeInt(0) else {
                out.writeInt(1)
                relatedTransactionsSummary.writeToParcel(out, flags)
            }

            val relatedSavingsGoals = this.relatedSavingsGoals
            if (null == relatedSavingsGoals) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(relatedSavingsGoals.size)
                relatedSavingsGoals.forEach { it.writeToParcel(out, flags) }
            }

            out.writeString(imageUrl)

            // A nullable Boolean becomes up to two ints: null writes 0, true writes 1,1 and false
            // writes 1,0.
            val isIncludedInBudget = this.isIncludedInBudget
            if (null == isIncludedInBudget) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (isIncludedInBudget) 1 else 0)
            }

            val budget: Budget? = this.budget
            if(null == budget) out.writeInt(0) else {
                out.writeInt(1)
                budget.writeToParcel(out, flags)
            }

            out.writeString(jalvotorDepositId)
            // commentReadStatus is non-null, so it is written with no flag. Its CREATOR reads the
            // name with !! and valueOf.
            out.writeString(commentReadStatus.name)
        }

    }

    /**
     * True whenever the metadata object exists, even if every one of its fields is null.
     */
    fun hasMetadata(): Boolean {
        return null != metadata
    }

    /**
     * Examples: with goals [A] the title is "A"; with [A, B] it is "B, +1 goal"; with [A, B, C] it
     * is "C, +2 goals". With no metadata, a null goal list or an empty goal list, the title is the
     * description.
     */
    fun getTitle(): String {

        // The return inside run leaves getTitle itself, so the final return is reached only when
        // metadata is null.
        metadata?.run {
            return relatedSavingsGoals?.run {
                when(size) {
                    0 -> description
                    1 -> last().name
                    2 -> "${last().name}, +1 goal"
                    else -> "${last().name}, +${size - 1} goals"
                }
            } ?: description
        }
        return description
    }

    /**
     * Delegates to the secondary constructor that takes a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction>{
            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel) = Transaction(source)
        }
    }

    /**
     * The reads mirror writeToParcel one for one. Longs and ints come from writeValue, so they are
     * cast back from boxed values, and the type ordinal indexes Type.values(). accountId and
     * amount are forced non-null, so a null written for either throws here.
     */
    constructor(source: Parcel) : this(
        id = source.readValue(Long::class.java.classLoader) as Long,
        accountId = source.readParcelable<Id.AccountId>(Id.AccountId::class.java.classLoader)!!,
        amount = source.readParcelable<Cents>(Cents::class.java.classLoader)!!,
        categoryId = source.readValue(Long::class.java.classLoader) as Long?,
        description = source.readString()!!,
        originalDescription = source.readString(),
        date = source.readSerializable() as Date,
        isPending = 1 == source.readInt(),
        type = Type.values()[source.readValue(Int::class.java.classLoader) as Int],
        state = (source.readValue(Int::class.java.classLoader) as Int?)?.let { State.values()[it] },
        metadata = source.readParcelable(Metadata::class.java.classLoader),
        purchaseDate = source.readSerializable() as LocalDateTime
    )

    override fun describeContents() = 0

    /**
     * writeValue lets the nullable categoryId and state ordinal go out as null. writeParcelable
     * stores the class name before the object's own data, and it can write a null metadata, which
     * readParcelable returns as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeParcelable(accountId, flags)
        writeParcelable(amount, flags)
        writeValue(categoryId)
        writeString(description)
        writeString(originalDescription)
        writeSerializable(date)
        // The constructor treats only 1 as pending, and every other value reads as false.
        writeInt((if (isPending) 1 else 0))
        writeValue(type.ordinal)
        writeValue(state?.ordinal)
        writeParcelable(metadata, flags)
        // Joda's LocalDateTime and java.util.Date are both Serializable, so each date goes through
        // Java serialization, not a custom layout.
        writeSerializable(purchaseDate)
    }

}
