/*
 * Large-avatar variant of the shared-account button model: a member and an account plus one tap
 * callback that receives the account, with no long-press handler.
 */
package ui.coordinators

import app.component.Coordinator
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember

data class SharedAccountButtonLargeAvatarCoordinator(
    val userGroupMember: UserGroupMember? = null,
    val userGroupAccount: UserGroupAccount? = null,
    val callback: ((userGroupAccount: UserGroupAccount) -> Unit)? = null
) : Coordinator {

    // Only the account and member take part in equality, not the callback
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedAccountButtonLargeAvatarCoordinator) return false

        if (userGroupAccount != other.userGroupAccount) return false
        if (userGroupMember != other.userGroupMember) return false

        return true
    }

    override fun hashCode(): Int {
        // The account's hash is multiplied by 31 before the member's is added, so with a null
        // account and a member hash m the result is m.
        var result = userGroupAccount?.hashCode() ?: 0
        result = 31 * result + (userGroupMember?.hashCode() ?: 0)
        return result
    }
}
