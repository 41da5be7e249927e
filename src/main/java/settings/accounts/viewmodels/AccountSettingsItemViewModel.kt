/*
 * Builds the list row for one account in account settings. The row exposes the account's id, name
 * and image. It also has a secondary line that pairs the balance with a funding label.
 */
package settings.accounts.viewmodels

import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Account
import money.MoneyFormatter
import app.resources.ResourceProvider

class AccountSettingsItemViewModel(account: Account,
                                   isFunding: Boolean,
                                   res: ResourceProvider) : BindableListItem() {

    override fun bindingVariableId(): Int {
        // Both this and the bank connection issue item return 11 as the binding variable id.
        return viewTypeId
    }

    override fun layoutResId(): Int {
        return layoutResId
    }

    private val viewTypeId = 11
    override val layoutResId = R.layout.viewmodel_account_settings_item

    val accountId = account.id.value
    val accountName = account.accountName
    val displayImageUrl = account.displayImageUrl
    val secondaryText: String
    val secondaryTextColor = res.getColor(R.color.secondary_text)

    /**
     * The formatted balance, or a fallback string when the balance is null, always comes first.
     * For an active funding account, the funding label is added after a space-padded delimiter,
     * giving balance, space, delimiter, space, label. Any other account shows only the balance
     * text.
     */
    init {
        val text = StringBuilder()
        text.append(account.availableBalance?.let(MoneyFormatter::formatCents)
                ?: res.getString(R.string.balance_unavailable))
        if (account.isActive && isFunding) {
            // If the balance text is empty, the delimiter is skipped and the label stands alone.
            if (text.isNotEmpty()) {
                text.append(' ')
                        .append(res.getString(R.string.deliminator))
                        .append(' ')
            }
            text.append(res.getString(R.string.funding_account))
        }
        secondaryText = text.toString()
    }
}
