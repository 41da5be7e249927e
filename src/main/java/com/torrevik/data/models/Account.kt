/*
 * Defines an account record that Gson builds from backend JSON and that Android moves between
 * components as a hand-written Parcelable. Gson maps fields by their @SerializedName keys and
 * parses the two dates through DateTimestampConverter. The PresentableAndSelectable members
 * provide a title, subtitle and image for list display, plus a selection flag. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable object or
 * Long is preceded by an int flag, 0 for null and 1 for present. The selected flag is never
 * parceled.
 */
package com.torrevik.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.DateTimestampConverter
import com.torrevik.data.models.comments.CommentReadStatus
import java.util.Date
import app.security.ResourceUris.resourceUri as getUriForResourceId
import com.torrevik.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so the private
 * selected flag never affects equality.
 */
data class Account(
    @Expose @SerializedName("id") var id: Id.AccountId,
    @Expose @SerializedName("bank") var bank: Bank? = null,
    @Expose @SerializedName("bankConnectionId") var bankConnectionId: Long? = null,
    @JsonAdapter(DateTimestampConverter::class)
    @Expose @SerializedName("created") var created: Date,
    @JsonAdapter(DateTimestampConverter::class)
    @Expose @SerializedName("modified") var modified: Date,
    @Expose @SerializedName("accountName") var accountName: String,
    @Expose @SerializedName("accountNumber") var accountNumber: String? = null,
    @Expose @SerializedName("activeStatus") var activeStatus: String,
    @Expose @SerializedName("assetClass") var assetClass: AssetClass,
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("userId") var userId: Long,
    @Expose @SerializedName("active") var isActive: Boolean = false,
    @Expose @SerializedName("deleted") var deleted: Boolean = false,
    @Expose @SerializedName("torrevikBank") var isTorrevikBank: Boolean = false,
    @Expose @SerializedName("routingNumber") var routingNumber: String?,
    @Expose @SerializedName("usedForRules") var usedForRules: Boolean = false,
    @Expose @SerializedName("availableBalance") var availableBalance: Cents? = null,
    @Expose @SerializedName("currentBalance") var currentBalance: Cents? = null,
    @Expose @SerializedName("usableAsFundingSource")
    var usableAsFundingSource: FundingSource,
    @Expose @SerializedName("extendedAccountId") var extendedAccountId: String? = null,
    @Expose @SerializedName("commentReadStatus")
    val commentReadStatus: CommentReadStatus = CommentReadStatus.NO_COMMENTS,
    var upcomingDeposits: Cents? = null
) : Parcelable,
    PresentableAndSelectable {

    // not from backend
    private var selected: Boolean = false

    // Set only through setSelected. An Account rebuilt from a parcel starts unselected because the
    // flag is never written.
    override fun isSelected() = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    // This is based only on bank being null, so any account without an attached bank counts.
    val isPennyAuthAccount
        get() = bank == null

    // Falls back to accountName when bank is null, or when its name is null.
    override val displayTitle get() = bank?.name ?: accountName

    // For Torrevik accounts, INVESTMENT shows the savings icon and every other asset class shows
    // the spending icon. Other accounts use the bank's image, or the placeholder if there is no
    // bank or no image.
    override val displayImageUrl: String get() = if (isTorrevikBank) {
        when (assetClass) {
            AssetClass.CASH -> getUriForResourceId(R.drawable.ic_torrevik_spending).toString()
            AssetClass.INVESTMENT -> getUriForResourceId(R.drawable.ic_savings_account).toString()
            else -> getUriForResourceId(R.drawable.ic_torrevik_spending).toString()
        }
    } else {
        bank?.imageUrl ?: getUriForResourceId(R.drawable.ic_bank_placeholder).toString()
    }

    // When there is no bank, title and subtitle both show accountName.
    override val displaySubtitle get() = accountName

    // Gson uses the lowercase serialized names, such as "creditcard". The parcel code instead
    // stores the Kotlin constant name, such as CREDIT_CARD, and reads it back with valueOf.
    enum class AssetClass {
        @Expose @SerializedName("cash") CASH,
        @Expose @SerializedName("investment") INVESTMENT,
        @Expose @SerializedName("loan") LOAN,
        @Expose @SerializedName("property") PROPERTY,
        @Expose @SerializedName("creditcard") CREDIT_CARD,
        @Expose @SerializedName("holding") HOLDING
    }

    // With no @SerializedName, Gson matches these constants by their exact names, such as
    // "NEEDS_ADDITIONAL_INFORMATION".
    enum class FundingSource {
        USABLE,
        NEEDS_ADDITIONAL_INFORMATION,
        UNUSABLE
    }

    // The field order here is a contract with createFromParcel. Adding, removing or reordering a
    // write without the matching read shifts every later field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        // A null bank writes only a 0, and the reader then skips Bank parsing. A present bank
        // writes 1 followed by the Bank's own fields.
        if (bank == null) out.writeInt(0) else {
            out.writeInt(1)
            // The !! is needed because bank is a mutable var, so Kotlin cannot smart-cast it after
            // the null check.
            bank!!.writeToParcel(out, flags)
        }
        if (bankConnectionId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(bankConnectionId!!)
        }
        // Dates are written with Java serialization, and the reader casts them back to Date.
        out.writeSerializable(created)
        out.writeSerializable(modified)
        out.writeString(accountName)
        // writeString accepts null, so nullable strings need no flag. accountName and activeStatus
        // are non-null and are read back with !!.
        out.writeString(accountNumber)
        out.writeString(activeStatus)
        // Enums are stored by name, so renaming a constant breaks parcels written under the old
        // name.
        out.writeString(assetClass.name)
        out.writeString(status)
        out.writeLong(userId)
        // Booleans are stored as ints. The reader treats any non-zero value as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (deleted) 1 else 0)
        out.writeInt(if (isTorrevikBank) 1 else 0)
        out.writeString(routingNumber)
        out.writeInt(if (usedForRules) 1 else 0)
        if (availableBalance == null) out.writeInt(0) else {
            out.writeInt(1)
            availableBalance!!.writeToParcel(out, flags)
        }
        if (currentBalance == null) out.writeInt(0) else {
            out.writeInt(1)
            currentBalance!!.writeToParcel(out, flags)
        }
        out.writeString(usableAsFundingSource.name)
        out.writeString(extendedAccountId)
        out.writeString(commentReadStatus.name)
        if (upcomingDeposits == null) out.writeInt(0) else {
            out.writeInt(1)
            upcomingDeposits!!.writeToParcel(out, flags)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                val id = Id.AccountId.CREATOR.createFromParcel(parcel)
                // Bank is read through kotlinx.parcelize's parcelableCreator, so it must match
                // whatever format Bank writes. The other nested types use their explicit CREATOR.
                val bank = if (parcel.readInt() == 0) null else parcelableCreator<Bank>().createFromParcel(parcel)
                val bankConnectionId = if (parcel.readInt() == 0) null else parcel.readLong()
                // Throws if the stored object is null or not a Date.
                val created = parcel.readSerializable() as Date
                val modified = parcel.readSerializable() as Date
                val accountName = parcel.readString()!!
                val accountNumber = parcel.readString()
                val activeStatus = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the stored name matches no constant.
                val assetClass = AssetClass.valueOf(parcel.readString()!!)
                val status = parcel.readString()
                val userId = parcel.readLong()
                val isActive = parcel.readInt() != 0
                val deleted = parcel.readInt() != 0
                val torrevikBank = parcel.readInt() != 0
                val routingNumber = parcel.readString()
                val usedForRules = parcel.readInt() != 0
                // For the flag-guarded Cents values, a stored 0 yields null. For example, the
                // writes 0 for availableBalance and 1 followed by the Cents for currentBalance
                // give null and that amount.
                val availableBalance =
                    if (parcel.readInt() == 0) null else Cents.CREATOR.createFromParcel(parcel)
                val currentBalance =
                    if (parcel.readInt() == 0) null else Cents.CREATOR.createFromParcel(parcel)
                val usableAsFundingSource = FundingSource.valueOf(parcel.readString()!!)
                val extendedAccountId = parcel.readString()
                val commentReadStatus = CommentReadStatus.valueOf(parcel.readString()!!)
                val upcomingDeposits =
                    if (parcel.readInt() == 0) null else Cents.CREATOR.createFromParcel(parcel)
                // Arguments are positional and must follow the constructor's parameter order.
                // selected is not a constructor parameter, so it keeps its default of false.
                return Account(
                    id,
                    bank,
                    bankConnectionId,
                    created,
                    modified,
                    accountName,
                    accountNumber,
                    activeStatus,
                    assetClass,
                    status,
                    userId,
                    isActive,
                    deleted,
                    torrevikBank,
                    routingNumber,
                    usedForRules,
                    availableBalance,
                    currentBalance,
                    usableAsFundingSource,
                    extendedAccountId,
                    commentReadStatus,
                    upcomingDeposits
                )
            }

            // Supplies a null-filled array, which the Parcelable contract uses when unparceling
            // arrays of Account.
            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }
}
