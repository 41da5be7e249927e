package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName

/**
 * created goes through LocalDateConverter and holds a date with no time of day or zone.
 */
data class UserGroup(
    @a_2 @SerializedName("groupId") val groupId: Long,
    @a_2 @b_2(LocalDateConverter::class) @SerializedName("created") val created: LocalDate,
    @a_2 @SerializedName("name") val name: String,
    @a_2 @SerializedName("userProfile") val userProfile: UserGroupMember,
    @a_2 @SerializedName("groupMembers") val groupMembers: List<UserGroupMember>,
    @a_2 @SerializedName("albeTor") val albeTor: List<GoalId.SavingsGoalId>,
    @a_2 @SerializedName("sharedInvestmentGoals") val sharedInvestmentGoals: List<GoalId.InvestmentGoalId>,
    @a_2 @SerializedName("invitationsPendingApproval") val invitationsPendingApproval: List<UserGroupInvitation>
)
