/*
 * Checks FieldValidationPresenter's amount and employer checks against a hand-written ActionView.
 * The view records the name of each show call in order. While attached, all four show methods end
 * up called once. After detachView, checks still answer but reach the view no more.
 */
package app.onboarding3

import app.common.errors.ErrorSubjectProvider
import com.afollestad.materialdialogs.MaterialDialog
import funding2.ActionView
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The direct-deposit form's amount and employer fields: empty is invalid, any other text valid, the view told either way. */
class FieldValidationPresenterTest {
    /**
     * Names of the show calls, in the order the presenter made them.
     */
    private val shown = mutableListOf<String>()
    private val view = object : ActionView {
        override fun showWelcome() { shown += "welcome" }
        override fun showTerms() { shown += "terms" }
        override fun showPrivacy() { shown += "privacy" }
        override fun showHelp() { shown += "help" }
        override fun finishActivity() = Unit
        override val pleaseWaitDialog: Observable<MaterialDialog> get() = Observable.empty()
        // These getters throw. The test therefore also shows that the presenter never reads them
        // during construction, the checks or detaching.
        override val qRxErrorInterface: ErrorSubjectProvider get() = throw UnsupportedOperationException()
        override val mainThreadScheduler: Scheduler get() = throw UnsupportedOperationException()
        override val ioScheduler: Scheduler get() = throw UnsupportedOperationException()
        override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = Observable.empty()
        override fun showSnackbar(resId: Int) = Unit
    }

    @Test
    fun emptyFieldsAreInvalidAndBlankOnesValid() {
        val presenter = FieldValidationPresenter(view)
        assertFalse(presenter.isValidAmount(""))
        // A single space counts as valid; only the empty string is refused.
        assertTrue(presenter.isValidAmount(" "))
        assertFalse(presenter.isValidEmployer(""))
        assertTrue(presenter.isValidEmployer("Acme"))
        // Across construction and the four checks, each show method was called once, in exactly
        // this order.
        assertEquals(listOf("welcome", "privacy", "terms", "help"), shown)

        presenter.detachView()
        // After detachView a check still returns its result, but no further show call reaches the
        // view.
        assertFalse(presenter.isValidAmount(""))
        assertEquals(4, shown.size)
    }
}
