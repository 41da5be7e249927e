/*
 * Feeds typed text to AmountInputPresenter through a recording SavingsView and checks what Done
 * hands back against a 500-cent minimum. An amount below the minimum shows nothing. A valid amount
 * is passed to showAmount.
 */
package app.transfers.amount

import app.common.errors.ErrorSubjectProvider
import app.transfers2.SavingsView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Transfer amount picker: typed amounts are checked against the minimum, and Done hands back only a valid one. */
class AmountInputPresenterTest {

    /**
     * typed is a var, so the test can change what getAmountText returns between submits.
     */
    private class PickerView(var typed: String) : SavingsView {
        var shown: Cents? = null
        /**
         * One list collects, in call order, both the animate flag of each showAmounts and each
         * setLoading value.
         */
        val validity = mutableListOf<Boolean>()
        override fun showAmounts(first: Cents, second: Cents, animate: Boolean) { validity += animate }
        override fun showAmount(current: Cents) { shown = current }
        override fun setLoading(loading: Boolean) { validity += loading }
        override fun getAmountText(): String = typed
        override fun finishActivity() {}
        /**
         * These getters throw if touched, so the flow under test must never read them.
         */
        override val pleaseWaitDialog: Observable<MaterialDialog> get() = TODO()
        override val qRxErrorInterface: ErrorSubjectProvider get() = TODO()
        override val mainThreadScheduler: Scheduler get() = TODO()
        override val ioScheduler: Scheduler get() = TODO()
        override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = TODO()
        override fun showSnackbar(resId: Int) {}
    }

    @Test
    fun doneReturnsOnlyAnAmountAtOrAboveTheMinimum() {
        val view = PickerView("$4")
        // $4 is 400 cents, below the 500-cent minimum.
        val presenter = AmountInputPresenter(view, Cents(500), Cents(0))
        presenter.onAmountTextChanged("$4")
        presenter.submitAmount()
        // Nothing was shown, because 400 is less than 500.
        assertNull(view.shown)

        view.typed = "$1,250"
        presenter.onAmountTextChanged(view.typed)
        presenter.submitAmount()
        // compareTo checks only the amount: "$1,250" must parse to 125000 cents.
        assertEquals(0, view.shown!!.compareTo(Cents(125_000)))
        // Over both edits and submits, the view recorded false, false, then true, in the order the
        // presenter called showAmounts and setLoading.
        assertEquals(listOf(false, false, true), view.validity)
    }
}
