package app.funding2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents

/**
 * Presenter side of the micro-deposit verification screen.
 */
interface PennyAuthContract : BasePresenter {
    fun onStart()

    fun onFirstAmountSelected(amount: Cents)

    fun onSecondAmountSelected(amount: Cents)

    fun onCancel()

    fun validateAndSubmit()
}
