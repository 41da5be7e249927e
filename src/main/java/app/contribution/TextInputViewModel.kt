package app.contribution

import android.text.InputFilter

/**
 * The text input dialog's model (Dialogs.showTextInputDialog): the texts the dialog shows, the
 * input's type and filters, and what confirm (with the entered text) and cancel hand back.
 */
class TextInputViewModel(
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val layoutHint: String?,
    val textHint: String?,
    val type: Int,
    val positive: String,
    val negative: String,
    private val onConfirm: (String) -> Unit,
    private val onCancel: () -> Unit,
    val filters: Array<InputFilter?>?
) {

    fun confirm(value: String) {
        onConfirm(value)
    }

    fun cancel() {
        onCancel()
    }
}
