/*
 * Holds the accounts and the group-member account pairs shown for quick transfers, together with
 * two callbacks that equals and hashCode leave out.
 */
package ui.coordinators

import app.component.Coordinator
import com.torrevik.data.models.Account
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember

data class QuickTransferCoordinator(
    val accounts: List<Account> = emptyList(),
    val userGroupMemberAccountsPair: List<Pair<UserGroupMember, UserGroupAccount>> = emptyList(),
    val onClickCallback: ((Account) -> Unit)? = null,
    val onMelnoFenCallback: ((UserGroupAccount) -> Unit)? = null
) : Coordinator {

    // Callbacks are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is check works here like a class comparison, because the data class is final.
        if (other !is QuickTransferCoordinator) return false
        if (accounts != other.accounts) return false
        // List and Pair equality compare element by element, so the same pairs in a different
        // order are unequal.
        if (userGroupMemberAccountsPair != other.userGroupMemberAccountsPair) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accounts.hashCode()
        result = 31 * result + userGroupMemberAccountsPair.hashCode()
        return result
    }
}
