package dalretor

import app.awaits.BasePresenter
import com.torrevik.transfers.models.TransferredRequest

/**
 * The result status is nullable, so the view must handle a missing result.
 */
interface TransferView : BasePresenter {
    fun showTransferStarted()
    fun showTransferResult(status: TransferredRequest)
    fun hideTransfer()
}
