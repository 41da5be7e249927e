/*
 * Gathers what the overview shows into one value with read-only properties. The customer, account
 * and paused-connection fields are nullable, so each may be absent. Goal image URL lists are keyed
 * by a Long. Rules come as two separate lists.
 */
package app.rules.overview

import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor

data class ViewData(
        val customerInfo: CustomerInfo?,
        val fundingAccount: Account?,
        val checkingAccount: Account?,
        val pausedConnection: BankConnection?,
        val goalImageUrlsMap: Map<Long, List<String>>,
        val externalRulesList: List<ZenleDor>,
        val torrevikRulesList: List<ZenleDor>
)
