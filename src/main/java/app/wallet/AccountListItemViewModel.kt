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
  private lateinit var clickListener: View.OnClickListener

  /**
   * primaryCount is never reassigned in this class, so this returns 0.
   */
  override fun bindingVariableId(): Int {
    return this.primaryCount
  }

  override fun layoutResId(): Int {
    return secondaryCount
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match, so a subclass instance never equals this one.
    if (other?.javaClass != javaClass) return false
    other as AccountListItemViewModel
    // Reading an unset lateinit property throws, so equals and hashCode need all three accounts
    // assigned first.
    if (primaryAccount != other.primaryAccount) return false
    if (secondaryAccount != other.secondaryAccount) return false
    if (tertiaryAccount != other.tertiaryAccount) return false
    if (bindingVariableId != other.bindingVariableId) return false
    if (layoutResId != other.layoutResId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = primaryAccount.hashCode()
    result = 31 * result + secondaryAccount.hashCode()
    result = 31 * result + tertiaryAccount.hashCode()
    result = 31 * result + layoutResId
    result = 31 * result + bindingVariableId
    return result
  }

  /**
   * Throws if clickListener was never assigned.
   */
  fun onClick(view: View) {
    this.clickListener.onClick(view)
  }
}
