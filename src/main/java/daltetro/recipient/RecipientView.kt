package daltetro.recipient

import app.awaits.BaseView
import com.torrevik.data.models.Recipient

/** Recipient views defines how the [RecipientPresenter] interacts with the UI layer  */
interface RecipientView : BaseView {
  val isAttached: Boolean
  /**
   * Returning null makes the presenter skip the request entirely.
   */
  fun getRecipient(referenceCode: String): Recipient?
}
