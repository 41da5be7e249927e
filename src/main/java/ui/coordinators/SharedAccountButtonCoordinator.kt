/*
 * Models a shared-account button from a group member and its account, plus a tap callback that
 * receives the account and a long-press callback that takes an account id and returns a Boolean.
 * Both data fields are nullable.
 */
package ui.coordinators

import app.component.Coordinator
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember

data class SharedAccountButtonCoordinator(
    val userGroupMember: UserGroupMember? = null,
    val userGroupAccount: UserGroupAccount? = null,
    val callback: ((userGroupAccount: UserGroupAccount) -> Unit)? = null,
    val longCallback: ((accountId: Id) -> Boolean)? = null
) : Coordinator {

    // Only the account and member take part in equality, not the callbacks
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check returns false for null and smart-casts other, so no explicit cast is needed
        // here.
        if (other !is SharedAccountButtonCoordinator) return false

        if (userGroupAccount != other.userGroupAccount) return false
        if (userGroupMember != other.userGroupMember) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls add 0, so a default instance with neither member nor account hashes to 0.
        var result = userGroupAccount?.hashCode() ?: 0
        result = 31 * result + (userGroupMember?.hashCode() ?: 0)
        return result
    }
}
