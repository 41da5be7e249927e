/*
 * Bundles what an all-accounts view needs: the user, the funding and spending accounts, the
 * external accounts, a group membership with its accounts, and click, long-press and see-more
 * handlers. equals and hashCode cover the six data fields and skip the three handlers, so two
 * instances built from the same data compare equal whatever handlers they carry. toString prints
 * all nine fields.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember

public class AllAccountsCoordinator(
  val user: User? = null,
  val fundingAccount: Account? = null,
  val spendingAccount: Account? = null,
  val externalAccounts: List<Account> = emptyList(),
  val userGroupMember: UserGroupMember? = null,
  val userGroupAccounts: List<UserGroupAccount> = emptyList(),
  val onClickCallback: ((Id) -> Unit)? = null,
  val onLongCallback: ((Id) -> Boolean)? = null,
  val onSeeMoreClickListener: View.OnClickListener? = null
) : Coordinator {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AllAccountsCoordinator) return false

    if (user != other.user) return false
    if (fundingAccount != other.fundingAccount) return false
    if (spendingAccount != other.spendingAccount) return false
    // Lists compare element by element in order, so the same accounts in a different order make
    // the instances unequal.
    if (externalAccounts != other.externalAccounts) return false
    if (userGroupMember != other.userGroupMember) return false
    if (userGroupAccounts != other.userGroupAccounts) return false

    return true
  }

  override fun hashCode(): Int {
    var result = user?.hashCode() ?: 0
    result = 31 * result + (fundingAccount?.hashCode() ?: 0)
    result = 31 * result + (spendingAccount?.hashCode() ?: 0)
    // An empty list contributes the empty list's hash, which is 1, not the 0 that null fields
    // contribute.
    result = 31 * result + externalAccounts.hashCode()
    result = 31 * result + (userGroupMember?.hashCode() ?: 0)
    result = 31 * result + userGroupAccounts.hashCode()
    return result
  }

  override fun toString(): String {
    return "AllAccountsCoordinator(user=$user, fundingAccount=$fundingAccount, spendingAccount=$spendingAccount, externalAccounts=$externalAccounts, userGroupMember=$userGroupMember, userGroupAccounts=$userGroupAccounts, onClickCallback=$onClickCallback, onLongCallback=$onLongCallback, onSeeMoreClickListener=$onSeeMoreClickListener)"
  }
}
