/*
 * Pairs an Account with a CustomerInfo as an RxJava BiFunction, keeping the account as the pair's
 * first element.
 */
package app.deeplink

import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.functions.BiFunction

class AccountCustomerInfoZip : BiFunction<Account, CustomerInfo, Pair<Account, CustomerInfo>> {
    override fun apply(t1: Account, t2: CustomerInfo): Pair<Account, CustomerInfo> {
        return t1 to t2
    }
}
