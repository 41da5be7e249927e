/*
 * Is the base for investment events, holding their text, amount and goal id. Gson only uses these
 * fields when they carry @Expose, under the JSON names given. Subclasses must provide the
 * Parcelable methods themselves.
 */
package com.torrevik.data.models

import android.os.Parcelable
import java.util.Objects
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

sealed class InvestEvent(

        @field:SerializedName("text")
        @field:Expose
        val text: String,

        @field:SerializedName("amount")
        @field:Expose
        val amount: Cents,

        @field:SerializedName("investmentGoalId")
        @field:Expose
        val investmentGoalId: GoalId.InvestmentGoalId) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // An is-check, so any two InvestEvent subclasses with the same three fields count as
        // equal.
        if (other !is InvestEvent) return false

        if (text != other.text ||
                amount != other.amount ||
                investmentGoalId != other.investmentGoalId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so the two stay consistent.
        return Objects.hash(text, amount, investmentGoalId)
    }
}
