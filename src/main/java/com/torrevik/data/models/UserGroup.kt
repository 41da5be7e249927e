/*
 * Describes a user group as Gson builds it from JSON. It holds the caller's own membership
 * (userProfile), the other members, goal ids of two kinds and pending invitations. created is
 * parsed by LocalDateConverter into a Joda LocalDate.
 */
package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UserGroup(
    @Expose @SerializedName("groupId") val groupId: Long,
    @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("created") val created: LocalDate,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("userProfile") val userProfile: UserGroupMember,
    @Expose @SerializedName("groupMembers") val groupMembers: List<UserGroupMember>,
    @Expose @SerializedName("albeTor") val albeTor: List<GoalId.SavingsGoalId>,
    @Expose @SerializedName("sharedInvestmentGoals") val sharedInvestmentGoals: List<GoalId.InvestmentGoalId>,
    @Expose @SerializedName("invitationsPendingApproval") val invitationsPendingApproval: List<UserGroupInvitation>
)
