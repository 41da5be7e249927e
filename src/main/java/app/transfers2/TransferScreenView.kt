/*
 * View contract for a transfer screen. The presenter pushes the whole state in one
 * showTransferState call: source, destination header, a nullable selected option, the option list,
 * the preview and whether to show a fee. When nothing is available it calls showNoOptions instead.
 * The view supplies image URLs, validity and loading streams and the confirm-enabled flag. It also
 * shows the processing, confirmation and completed-transfer states.
 */
package app.transfers2

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.TransferOption
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder
import com.torrevik.transfers.models.TransferredRequest
import io.reactivex.Observable

interface TransferScreenView : BaseView {
    fun showNoOptions()
    fun showTransferState(fromMeta: TransferMetaFrom, toMeta: AccountHeader, selectedOption: TransferOption?, options: List<TransferOption>, preview: TransferPreviewResponse, showTransferFee: Boolean)
    fun getAccountImageUrl(account: Account): String
    fun getSpendingImageUri(): String
    fun observeValid(): Observable<Boolean>
    fun isConfirmEnabled(): Boolean
    fun setProcessing(active: Boolean)
    fun setAmountText(text: String)
    fun showTransferred(request: TransferredRequest)
    /**
     * The message may be null, and the amount is passed alongside the holder rather than read from
     * it.
     */
    fun showConfirmation(transferMoneyHolder: TransferMoneyHolder, message: String?, amount: Cents)
    fun observeLoading(): Observable<Boolean>
}
