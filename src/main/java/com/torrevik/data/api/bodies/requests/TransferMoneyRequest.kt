/*
 * Models the body of a money transfer between savings goals, accounts and investment goals; Gson
 * serializes it to JSON, and Android passes it between components as a Parcelable. Each side of
 * the transfer has three nullable slots, one per id kind, and goal ids go through their own Gson
 * converters. writeToParcel and the CREATOR handle the nine values by position, so both must keep
 * the same order.
 */
package com.torrevik.data.api.bodies.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.InvestmentGoalIdConverter
import com.torrevik.data.converters.gson.SavingsGoalIdConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

/**
 * With the secondary constructor, from = SavingsGoalId and to = SharedAccountId(v) give
 * fromSavingsGoalId = from and toAccountId = AccountId(v), with the other four id slots null;
 * transferMethod and phoneVerificationReference stay null there, and an id of any other type
 * leaves its side empty.
 */
data class TransferMoneyRequest(
    @Expose
    @SerializedName("fromSavingsGoalId")
    @JsonAdapter(SavingsGoalIdConverter::class)
    val fromSavingsGoalId: GoalId.SavingsGoalId? = null,

    @Expose
    @SerializedName("fromAccountId")
    val fromAccountId: Id.AccountId? = null,

    @Expose
    @SerializedName("fromInvestmentGoalId")
    @JsonAdapter(InvestmentGoalIdConverter::class)
    val fromInvestmentGoalId: GoalId.InvestmentGoalId? = null,

    @Expose
    @SerializedName("toSavingsGoalId")
    @JsonAdapter(SavingsGoalIdConverter::class)
    val toSavingsGoalId: GoalId.SavingsGoalId? = null,

    @Expose
    @SerializedName("toAccountId")
    val toAccountId: Id.AccountId? = null,

    @Expose
    @SerializedName("toInvestmentGoalId")
    @JsonAdapter(InvestmentGoalIdConverter::class)
    val toInvestmentGoalId: GoalId.InvestmentGoalId? = null,

    @SerializedName("amount")
    @Expose
    val amount: Cents? = Cents.zero,

    @SerializedName("transferMethod")
    @Expose
    val transferMethod: String? = null,

    @Expose
    @SerializedName("phoneVerificationReference")
    val phoneVerificationReference: String? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferMoneyRequest> = object : Parcelable.Creator<TransferMoneyRequest> {
            // Arguments are positional and match the write order in writeToParcel; swapping two
            // reads of the same type, such as the two savings goal slots, would still compile but
            // put values on the wrong side. A null written by writeParcelable comes back here as
            // null.
            override fun createFromParcel(parcel: Parcel): TransferMoneyRequest = TransferMoneyRequest(
                parcel.readParcelable<GoalId.SavingsGoalId>(TransferMoneyRequest::class.java.classLoader),
                parcel.readParcelable<Id.AccountId>(TransferMoneyRequest::class.java.classLoader),
                parcel.readParcelable<GoalId.InvestmentGoalId>(TransferMoneyRequest::class.java.classLoader),
                parcel.readParcelable<GoalId.SavingsGoalId>(TransferMoneyRequest::class.java.classLoader),
                parcel.readParcelable<Id.AccountId>(TransferMoneyRequest::class.java.classLoader),
                parcel.readParcelable<GoalId.InvestmentGoalId>(TransferMoneyRequest::class.java.classLoader),
                parcel.readParcelable<Cents>(TransferMoneyRequest::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TransferMoneyRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Builds a request from two ids, putting each one into the matching goal or account field.
     * A shared account as destination is sent as a plain account id.
     */
    constructor(from: Id, to: Id, amount: Cents) : this
        (from as? GoalId.SavingsGoalId,
        from as? Id.AccountId,
        from as? GoalId.InvestmentGoalId,
        to as? GoalId.SavingsGoalId,
        when (to){
            is Id.AccountId -> to
            is Id.SharedAccountId -> Id.AccountId(to.value)
            else -> null
        },
        to as? GoalId.InvestmentGoalId,
        amount)

    /**
     * Zero, since no field carries file descriptors.
     */
    override fun describeContents() = 0

    /**
     * flags are forwarded so each nested Parcelable is written in the same context as this one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(fromSavingsGoalId, flags)
        out.writeParcelable(fromAccountId, flags)
        out.writeParcelable(fromInvestmentGoalId, flags)
        out.writeParcelable(toSavingsGoalId, flags)
        out.writeParcelable(toAccountId, flags)
        out.writeParcelable(toInvestmentGoalId, flags)
        out.writeParcelable(amount, flags)
        out.writeString(transferMethod)
        out.writeString(phoneVerificationReference)
    }
}
