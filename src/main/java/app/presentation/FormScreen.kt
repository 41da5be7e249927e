package app.presentation

import app.awaits.BaseView

/**
 * View contract that receives all seven form fields as strings in one call.
 */
interface FormScreen : BaseView {
    fun fillForm(
        name: String,
        lastname: String,
        type: String,
        identification: String,
        phone: String,
        address: String,
        city: String,
    )
    fun showError()
    fun dismiss()
}
