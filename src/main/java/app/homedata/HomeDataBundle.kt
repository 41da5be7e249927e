package app.homedata

import com.torrevik.data.models.Account
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * The accounts the home screen lists: the user's own (savings, spending and other linked ones), the
 * group member who joined last with the shared accounts of the group, and the customer whose
 * accounts tell each account's type.
 */
data class HomeDataBundle(
    val accountTypes: CustomerInfo,
    val user: User,
    val savingsAccount: Account?,
    val spendingAccount: Account?,
    val userGroupMember: UserGroupMember?,
    val userGroupAccounts: List<UserGroupAccount>,
    val accounts: List<Account>
)
