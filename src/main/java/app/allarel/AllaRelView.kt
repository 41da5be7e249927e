/*
 * What the paycheck-split confirm presenter drives: each goal's and account's previewed outcome, a
 * loading state, the confirm dialog and the success screen.
 */
package app.allarel

import app.awaits.BaseView
import com.torrevik.data.models.Account
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.torrevik.data.models.Cents
import com.torrevik.data.models.base.Goal
import io.reactivex.Observable

/**
 * The confirm-transfers screen of the paycheck split as its presenter drives it.
 */
interface AllaRelView : BaseView {
    fun showOutcomes(
        goalOutcomes: List<Pair<out Goal, AllaRelPreviewOutcome>>,
        firstAccountOutcome: Pair<Account, AllaRelPreviewOutcome>?,
        secondAccountOutcome: Pair<Account, AllaRelPreviewOutcome>?
    )

    fun setLoading(hasLoaded: Boolean)
    /**
     * Each entry pairs a label with its amounts; the user's answer arrives through the returned
     * Observable.
     */
    fun showConfirmDialog(accountsAmounts: List<Pair<String, List<Cents>>>): Observable<Boolean>
    fun openSuccessScreen()
}
