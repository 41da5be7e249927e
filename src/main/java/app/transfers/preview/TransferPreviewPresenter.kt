/*
 * Declares the calls for restoring, setting and previewing a transfer amount.
 */
package app.transfers.preview

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents

interface TransferPreviewPresenter : BasePresenter {
    fun restoreAmount()
    fun subscribeToPreview()
    fun setAmount(cents: Cents)
}
