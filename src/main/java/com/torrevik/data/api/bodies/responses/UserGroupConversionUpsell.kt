/*
 * Gson-mapped upsell payload that pairs the user and a partner with a title, description and goal
 * list, and is Parcelable so it can be passed between Android components. writeToParcel and
 * createFromParcel must keep the same field order: you, partner, title, description, goal count,
 * then each goal.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupConversionUpsell(
    @field:SerializedName("you") @field:Expose val you: SharedGoalUserInfo,
    @field:SerializedName("partner") @field:Expose val partner: SharedGoalUserInfo,
    @field:SerializedName("title") @field:Expose val title: String,
    @field:SerializedName("description") @field:Expose val description: String,
    @field:SerializedName("goals") @field:Expose val goals: List<SharedGoalInfo>
) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UserGroupConversionUpsell> =
            object : Parcelable.Creator<UserGroupConversionUpsell> {
                override fun createFromParcel(parcel: Parcel): UserGroupConversionUpsell {
                    // Both user records are read with SharedGoalUserInfo's creator, in the same
                    // order writeToParcel wrote them.
                    val creator = SharedGoalUserInfo.CREATOR
                    val you = creator.createFromParcel(parcel)
                    val partner = creator.createFromParcel(parcel)
                    // The !! throws if a null string is read back, so title and description must
                    // be written as non-null values.
                    val title = parcel.readString()!!
                    val description = parcel.readString()!!
                    // Goal count written by writeToParcel, which also pre-sizes the list: for
                    // example, 3 means exactly three SharedGoalInfo records follow.
                    val size = parcel.readInt()
                    val goals = ArrayList<SharedGoalInfo>(size)
                    for (i in 0 until size) {
                        goals.add(SharedGoalInfo.CREATOR.createFromParcel(parcel))
                    }
                    return UserGroupConversionUpsell(you, partner, title, description, goals)
                }

                override fun newArray(size: Int): Array<UserGroupConversionUpsell?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        you.writeToParcel(out, flags)
        partner.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        // Writing the count first tells the reader how many goals to read; an empty list writes
        // just 0.
        out.writeInt(goals.size)
        for (goal in goals) {
            goal.writeToParcel(out, flags)
        }
    }

}
