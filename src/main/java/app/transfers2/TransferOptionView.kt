/*
 * Presenter contract for picking a transfer option, confirming it and receiving the SMS-verified
 * reference code.
 */
package app.transfers2

import app.awaits.BasePresenter
import com.torrevik.data.models.TransferOption

interface TransferOptionView : BasePresenter {
    fun onSmsVerified(referenceCode: String)
    fun onConfirmClicked()
    fun selectOption(option: TransferOption)
}
