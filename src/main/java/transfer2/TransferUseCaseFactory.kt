package transfer2

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import app.repository.TransferRepository
import transfer.TransferMoneyOperation
import app.transfer.builders.TransferPreviewBuilder

/**
 * Creates all use-cases that have to do with transferring money
 */
class TransferUseCaseFactory(
    // transfer api
    private val transferApiRepository: TransferRepository
) {

    /**
     * Creates the transfer preview for [transferRequest]
     */
    fun createTransferPreview(transferRequest: TransferMoneyRequest) =
        TransferPreviewBuilder(transferApiRepository, transferRequest)

    /**
     * Creates the money transfer for [transferMoneyRequest]
     */
    fun createTransferMoney(
        transferMoneyRequest: TransferMoneyRequest
    ) = TransferMoneyOperation(transferApiRepository, transferMoneyRequest)
}
