/*
 * Holds a user group's permissions for a spending account, an optional funding account and a list
 * of external accounts. Gson fills these objects from JSON, and the Parcelable code carries them
 * between Android components. Each class writes its fields in a fixed order and its CREATOR reads
 * them back in that same order. Optional parts are written as an int presence flag followed by the
 * object's own data. Lists are written as a count followed by that many entries.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupSettings(
        @Expose @SerializedName("spendingAccount") val spendingAccount: SpendingAccountSettings?,
        @Expose @SerializedName("fundingAccount") val fundingAccount: ExternalAccountSettings?,
        @Expose @SerializedName("externalAccounts") val externalAccounts: List<ExternalAccountSettings>
) : Parcelable {

    data class SpendingAccountSettings(
            @Expose @SerializedName("viewBalance") val viewBalance: Boolean,
            @Expose @SerializedName("viewTransactions") val viewTransactions: Boolean,
            @Expose @SerializedName("allowDeposit") val allowDeposit: Boolean,
            @Expose @SerializedName("allowWithdrawalRequest") val allowWithdrawalRequest: Boolean
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SpendingAccountSettings> {
                // Reads four ints in declaration order, and any nonzero value becomes true.
                override fun createFromParcel(source: Parcel): SpendingAccountSettings =
                        SpendingAccountSettings(
                                source.readInt() != 0,
                                source.readInt() != 0,
                                source.readInt() != 0,
                                source.readInt() != 0
                        )

                override fun newArray(size: Int): Array<SpendingAccountSettings?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each boolean is written as 1 or 0. These four writes must stay in the same order as
            // the four reads in createFromParcel, or the flags will land in the wrong fields.
            dest.writeInt((if (viewBalance) 1 else 0))
            dest.writeInt((if (viewTransactions) 1 else 0))
            dest.writeInt((if (allowDeposit) 1 else 0))
            dest.writeInt((if (allowWithdrawalRequest) 1 else 0))
        }
    }

    data class ExternalAccountSettings(
            @Expose @SerializedName("accountId") val accountId: Id.AccountId?,
            @Expose @SerializedName("viewBalance") val viewBalance: Boolean,
            @Expose @SerializedName("viewTransactions") val viewTransactions: Boolean
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExternalAccountSettings> {
                override fun createFromParcel(source: Parcel): ExternalAccountSettings =
                        ExternalAccountSettings(
                                source.readInt().takeIf { it != 0 }?.let { Id.AccountId.CREATOR.createFromParcel(source) },
                                source.readInt() != 0,
                                source.readInt() != 0
                        )

                override fun newArray(size: Int): Array<ExternalAccountSettings?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes 0 alone for a null id, or 1 followed by the id's own data. The reader checks
            // this flag before it tries to read an id.
            if (accountId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                accountId.writeToParcel(dest, flags)
            }
            dest.writeInt((if (viewBalance) 1 else 0))
            dest.writeInt((if (viewTransactions) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserGroupSettings> {
            override fun createFromParcel(source: Parcel): UserGroupSettings =
                    UserGroupSettings(
                            source.readInt().takeIf { it != 0 }?.let { SpendingAccountSettings.CREATOR.createFromParcel(source) },
                            source.readInt().takeIf { it != 0 }?.let { ExternalAccountSettings.CREATOR.createFromParcel(source) },
                            (0 until source.readInt()).map { ExternalAccountSettings.CREATOR.createFromParcel(source) }
                    )

            override fun newArray(size: Int): Array<UserGroupSettings?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (spendingAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            spendingAccount.writeToParcel(dest, flags)
        }
        if (fundingAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fundingAccount.writeToParcel(dest, flags)
        }
        // The size goes before the entries so the reader knows how many ExternalAccountSettings to
        // read back.
        dest.writeInt(externalAccounts.size)
        externalAccounts.forEach { it.writeToParcel(dest, flags) }
    }

}
