/*
 * List item for account rows bound through data binding. It holds three observable account strings
 * that can only be set from inside the class, plus two counts and a click listener. The binding
 * variable id and layout id are read from the two counts, which are both zero unless changed.
 * Equality and hash combine the three accounts with those two ids.
 */
package app.wallet

import android.view.View
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem

class AccountListItemViewModel constructor() : BindableListItem() {
  lateinit var primaryAccount: ObservableString
    private set
  lateinit var secondaryAccount: ObservableString
    private set
  lateinit var tertiaryAccount: ObservableString
    private set
  private var primaryCount: Int = 0
  private var secondaryCount: Int = 0
  /**
   * onClick reads this without a check, so it must be assigned before any click arrives.
   */
  private lateinit var clickListener: View.OnClickListener

  override fun bindingVariableId(): Int {
    return this.primaryCount
  }

  override fun layoutResId(): Int {
    return secondaryCount
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as AccountListItemViewModel
    // Reading an unset lateinit property throws, so equals and hashCode check each account with
    // isInitialized before reading it.
    if (::primaryAccount.isInitialized != other::primaryAccount.isInitialized) return false
    if (::primaryAccount.isInitialized && primaryAccount != other.primaryAccount) return false
    if (::secondaryAccount.isInitialized != other::secondaryAccount.isInitialized) return false
    if (::secondaryAccount.isInitialized && secondaryAccount != other.secondaryAccount) return false
    if (::tertiaryAccount.isInitialized != other::tertiaryAccount.isInitialized) return false
    if (::tertiaryAccount.isInitialized && tertiaryAccount != other.tertiaryAccount) return false
    if (bindingVariableId != other.bindingVariableId) return false
    if (layoutResId != other.layoutResId) return false
    return true
  }

  override fun hashCode(): Int {
    // An unset account contributes 0, matching equals, so items with the same set accounts and ids
    // hash alike.
    var result = if (::primaryAccount.isInitialized) primaryAccount.hashCode() else 0
    result = 31 * result + if (::secondaryAccount.isInitialized) secondaryAccount.hashCode() else 0
    result = 31 * result + if (::tertiaryAccount.isInitialized) tertiaryAccount.hashCode() else 0
    result = 31 * result + layoutResId
    result = 31 * result + bindingVariableId
    return result
  }

  fun onClick(view: View) {
    this.clickListener.onClick(view)
  }
}
