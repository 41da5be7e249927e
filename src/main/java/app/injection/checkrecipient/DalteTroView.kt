/*
 * Screen operations the recipient-list presenter calls: navigation on selection, loading state,
 * verification streams, and showing recipients and a reference code.
 */
package app.injection.checkrecipient

import app.awaits.BaseView
import com.torrevik.data.models.Recipient
import io.reactivex.Observable

interface DalteTroView: BaseView {

  fun onRecipientSelected(recipientId: Long)

  fun hideLoading()
  fun isVerificationRequired(): Boolean
  fun observeVerification(): Observable<Boolean>
  fun requestVerification(): Observable<Boolean>
  fun showRecipients(list: List<Recipient>)
  fun showReferenceCode(referenceCode: String)
}
