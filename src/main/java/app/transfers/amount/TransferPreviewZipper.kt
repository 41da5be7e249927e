/*
 * A zip combiner that waits for the please-wait dialog's emission and passes on only the preview
 * response.
 */
package app.transfers.amount

import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import io.reactivex.functions.BiFunction

class TransferPreviewZipper()
    : BiFunction<TransferPreviewResponse, MaterialDialog, TransferPreviewResponse> {
    override fun apply(t1: TransferPreviewResponse,
                       t2: MaterialDialog) = t1
}
