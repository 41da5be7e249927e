/*
 * Declares what the preview presenter needs from its screen: the change from the initial amount,
 * the loaded preview, and the current amount.
 */
package app.transfers.preview

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Cents
import com.torrevik.transfers.contracts.TransferContract

interface TransferPreviewView : BaseView {
    fun showAmountChange(initialAmount: Cents, amount: Cents)

    fun showPreview(holder: TransferContract.TransferMoneyHolder, response: TransferPreviewResponse)

    fun showAmount(amount: Cents)
}
