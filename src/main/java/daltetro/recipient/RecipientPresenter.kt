/*
 * Declares the one presenter action of loading a recipient.
 */
package daltetro.recipient

import app.awaits.BasePresenter

interface RecipientPresenter : BasePresenter {
  fun loadRecipient()
}
