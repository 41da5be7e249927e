/*
 * A list item that carries a billing-failure card's title, body and action text, plus an optional
 * click listener. layoutResId and bindingVariableId report the billing_failure_card layout and
 * variable id 11, which are used for binding it.
 */
package app.wallet2

import android.view.View
import app.soltevio.model.BindableListItem
import com.torrevik.R

class BillingFailureCardViewModel(
    val title: String,
    val body: String,
    val actionString: String
) : BindableListItem() {

  /**
   * Public to read and private to write: only the four-argument constructor assigns it, so the
   * three-argument form leaves it null.
   */
  var clickListener: View.OnClickListener? = null
    private set

  constructor(title: String,
              body: String,
              actionString: String,
              clickListener: View.OnClickListener) : this(title, body, actionString) {
    this.clickListener = clickListener
  }

  private val variableId = 11

  private val viewType = R.layout.billing_failure_card

  override fun layoutResId(): Int {
    return viewType
  }

  override fun bindingVariableId(): Int {
    return variableId
  }

  /**
   * Only the three texts are compared, so cards that differ just in clickListener are equal and,
   * through hashCode, also hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BillingFailureCardViewModel) return false

    if (title != other.title) return false
    if (body != other.body) return false
    if (actionString != other.actionString) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + body.hashCode()
    result = 31 * result + actionString.hashCode()
    return result
  }

  override fun toString(): String {
    return "BillingFailureCardViewModel(title=$title, body=$body, actionString=$actionString)"
  }
}
