/*
 * View contract whose only callback delivers the account the user picked.
 */
package funding2

import app.awaits.BaseView

import com.torrevik.data.models.Account

interface AccountPickerView : BaseView {
    fun onAccountSelected(account: Account)
}
