/*
 * Header state for a user group. It derives invitation and admin flags at construction from the
 * invitation, the current user and an optional member.
 */
package usergroup

import com.torrevik.data.models.UserGroupInvitation
import com.torrevik.data.models.UserGroupMember

import org.joda.time.LocalDate

data class HeaderData(
    val invitation: UserGroupInvitation?,
    val user: UserGroupMember,
    val member: UserGroupMember?,
    val createdDate: LocalDate,
) {
    val hasInvitation = invitation != null

    /**
     * Both conditions must hold, so a null member makes this false.
     */
    val isPendingAdmin = user.status == UserGroupMember.Status.PENDING &&
        member?.role == UserGroupMember.Role.ADMIN

    val isAdmin = user.role == UserGroupMember.Role.ADMIN && member == null
}
