/*
 * Declares the actions a recipient-list presenter handles: resume, selection, verification,
 * reference codes and deletion.
 */
package app.injection.checkrecipient

import app.awaits.BasePresenter
import com.torrevik.data.models.Recipient

interface DalteTroPresenter : BasePresenter {
  fun onResume()
  fun selectRecipient(recipient: Recipient)
  fun checkVerification()
  fun onReferenceCode(referenceCode: String)
  fun deleteRecipient(recipient: Recipient)
}
