/*
 * Defines the bundles that the app passes between Android components as Parcelables and reads from
 * JSON with Gson. Every bundle carries an Intro holding display texts and an image URL, which is
 * written to and read back from a Parcel field by field in a fixed order. BundleType links each
 * bundle kind to a string id, so code can map a bundle to its type or look up a type by its id.
 */
package com.torrevik.data.models.bundle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

sealed class QBundle : Parcelable {

    abstract val intro: Intro

    data class Intro(
        @Expose @SerializedName("pageTitle") val pageTitle: String,
        @Expose @SerializedName("imageUrl") val imageUrl: String,
        @Expose @SerializedName("header") val header: String,
        @Expose @SerializedName("body") val body: String,
        @Expose @SerializedName("buttonText") val buttonText: String
    ) : Parcelable {

        /**
         * Reads the five strings in exactly the order writeToParcel writes them, so reordering
         * either side would silently swap fields. A null string read back throws through the !!
         * check.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pageTitle)
            parcel.writeString(imageUrl)
            parcel.writeString(header)
            parcel.writeString(body)
            parcel.writeString(buttonText)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Intro> {
            override fun createFromParcel(parcel: Parcel): Intro = Intro(parcel)

            override fun newArray(size: Int): Array<Intro?> = arrayOfNulls(size)
        }
    }

    interface MetaData : Parcelable

    /**
     * Each typeId equals the constant's serialized name, so one string serves both the JSON form
     * and the withId lookup; for example, withId("create_rule") returns CREATE_RULE.
     */
    enum class BundleType(val typeId: String) {
        @Expose
        @SerializedName("create_rule")
        CREATE_RULE(typeId = "create_rule"),

        @Expose
        @SerializedName("create_savings_goal")
        CREATE_SAVINGS_GOAL(typeId = "create_savings_goal"),

        @Expose
        @SerializedName("create_investment_goal")
        CREATE_INVESTMENT_GOAL(typeId = "create_investment_goal");

        companion object {
            @JvmStatic
            fun fromBundle(bundle: QBundle): BundleType =
                when (bundle) {
                    is CreateRuleBundle -> CREATE_RULE
                    is CreateSavingsGoalBundle -> CREATE_SAVINGS_GOAL
                    is CreateInvestmentGoalBundle -> CREATE_INVESTMENT_GOAL
                }

            // Returns null when no type matches the given id.
            fun withId(typeId: String): BundleType? = values().find { it.typeId == typeId }
        }
    }
}
