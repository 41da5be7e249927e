package textinput

import android.text.InputFilter

/**
 * Model of the text input dialog: its texts, the input type and filters of the field, and what
 * confirming (with the entered text) and cancelling do.
 */
class TextInputViewModel(
    val title: String,
    val subtitle: String?,
    val text: String?,
    val layoutHint: String?,
    val textHint: String?,
    val type: Int,
    val positive: String,
    val negative: String,
    val onConfirm: (String) -> Unit,
    val onCancel: () -> Unit,
    val filters: Array<InputFilter?>?
)
