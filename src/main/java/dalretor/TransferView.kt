package dalretor

import app.awaits.BasePresenter
import com.torrevik.transfers.models.TransferredRequest

/**
 * One-time transfer step: set one up, take its result, or skip it.
 */
interface TransferView : BasePresenter {
    fun setUpTransfer()
    fun onTransferDone(transfer: TransferredRequest)
    fun skipTransfer()
}
