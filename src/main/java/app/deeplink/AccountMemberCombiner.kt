/*
 * Combines a UserGroupAccount and a UserGroupMember into one Pair for RxJava zip or combine
 * operators, with the account first and the member second.
 */
package app.deeplink

import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import io.reactivex.functions.BiFunction

class AccountMemberCombiner : BiFunction<UserGroupAccount, UserGroupMember, Pair<UserGroupAccount, UserGroupMember>> {
    override fun apply(accountInfo: UserGroupAccount, memberInfo: UserGroupMember): Pair<UserGroupAccount, UserGroupMember> {
        return accountInfo to memberInfo
    }
}
