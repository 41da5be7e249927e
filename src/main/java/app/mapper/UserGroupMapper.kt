/*
 * Converts between the stored user-group row and UserGroup. Name and groupId pass through as they
 * are, created is yyyy-MM-dd text, and every nested field (profile, members, goal id lists,
 * pending invitations) is stored as a Gson JSON string.
 */
package app.mapper

import app.banks.entity.UserGroupEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupInvitation
import com.torrevik.data.models.UserGroupMember
import org.joda.time.LocalDate
import java.lang.reflect.Type

class UserGroupMapper(
  private val gson: Gson
) : EntityMapper<UserGroupEntity, UserGroup> {

  /**
   * Each JSON column is parsed with its prebuilt TypeToken type, so lists come back as ArrayList
   * with their element types; a created value not in yyyy-MM-dd form makes parse throw.
   */
  override fun toBo(entity: UserGroupEntity): UserGroup {
    return UserGroup(
      groupId = entity.groupId,
      created = LocalDate.parse(entity.created, dateFormatter),
      name = entity.name,
      userProfile = gson.fromJson(entity.userProfile, userProfileType),
      groupMembers = gson.fromJson(entity.groupMembers, groupMembersType),
      albeTor = gson.fromJson(entity.albeTor, albeTorType),
      sharedInvestmentGoals = gson.fromJson(entity.sharedInvestmentGoals, sharedInvestmentGoalsType),
      invitationsPendingApproval = gson.fromJson(entity.invitationsPendingApproval, invitationsType)
    )
  }

  /**
   * Writes each field in the format that toBo reads back.
   */
  override fun toEntity(bo: UserGroup): UserGroupEntity {
    return UserGroupEntity(
      created = bo.created.toString(dateFormatter),
      name = bo.name,
      groupId = bo.groupId,
      userProfile = gson.toJson(bo.userProfile),
      groupMembers = gson.toJson(bo.groupMembers),
      albeTor = gson.toJson(bo.albeTor),
      sharedInvestmentGoals = gson.toJson(bo.sharedInvestmentGoals),
      invitationsPendingApproval = gson.toJson(bo.invitationsPendingApproval)
    )
  }

  companion object {
    /**
     * Built once from anonymous TypeToken subclasses, so Gson sees full generic types such as an
     * ArrayList of UserGroupMember rather than raw lists.
     */
    private val userProfileType: Type =
      object : TypeToken<UserGroupMember?>() {}.type
    private val groupMembersType: Type =
      object : TypeToken<ArrayList<UserGroupMember?>?>() {}.type
    private val albeTorType: Type =
      object : TypeToken<ArrayList<GoalId.SavingsGoalId?>?>() {}.type
    private val sharedInvestmentGoalsType: Type =
      object : TypeToken<ArrayList<GoalId.InvestmentGoalId?>?>() {}.type
    private val invitationsType: Type =
      object : TypeToken<ArrayList<UserGroupInvitation?>?>() {}.type
    private val dateFormatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd")
  }
}
