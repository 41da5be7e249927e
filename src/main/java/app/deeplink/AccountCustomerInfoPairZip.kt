/*
 * An RxJava zip combiner that pairs an Account with a CustomerInfo, account first, so both results
 * travel downstream as one value.
 */
package app.deeplink

import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.functions.BiFunction

class AccountCustomerInfoPairZip : BiFunction<Account, CustomerInfo, Pair<Account, CustomerInfo>> {
    override fun apply(accountInfo: Account, customerInfo: CustomerInfo): Pair<Account, CustomerInfo> {
        return accountInfo to customerInfo
    }
}
