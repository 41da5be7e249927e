/*
 * Builds a list row showing a bank connection error message with an optional click listener.
 */
package settings.accounts.viewmodels

import android.view.View
import app.soltevio.model.BindableListItem
import com.torrevik.R

class BankConnectionIssueItemViewModel(val errorMessage: String?,
                                       val clickListener: View.OnClickListener?) : BindableListItem() {
    override fun bindingVariableId(): Int {
        return viewTypeId
    }

    override fun layoutResId(): Int {
        return layoutResId
    }

    private val viewTypeId = 11
    override val layoutResId = R.layout.viewmodel_bank_connection_issue_item

    // Items are equal when they show the same error message.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as BankConnectionIssueItemViewModel
        return errorMessage == other.errorMessage
    }

    /**
     * Hashes only errorMessage to match equals, so equal items share a hash; a null message hashes
     * to 0.
     */
    override fun hashCode(): Int {
        return errorMessage?.hashCode() ?: 0
    }
}
