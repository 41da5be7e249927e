/*
 * Loads terms as soon as it is built and tracks two acceptance flags for the terms screen. The
 * constructor fetches terms through the savings-account use case and sends errors to the view's
 * error dialog. It then zips the result with the view's wait-dialog stream, so terms are delivered
 * only after both have emitted, and the response is stored and shown. Navigation goes ahead only
 * when both flags are set and the stored terms have a non-empty eStatement, and detachView ends
 * the subscription and releases the view.
 */
package terms

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.onboarding.view.TermsAcceptanceView
import app.onboarding.view.TermsView
import app.savingsaccount.factory.SavingsAccountFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.TermsResponse
import com.torrevik.data.models.OnboardingType
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class TermsPresenter (view: TermsView,
                      savingsAccountRepository: SavingsAccountFactory,
                      private val isDda: Boolean,
                      private val onboardingType: OnboardingType)
      : TermsAcceptanceView {

    /**
     * Written only by setTermsVisible; it is one of the three conditions that isAccepted checks.
     */
    private var termsAccepted = false
    /**
     * Written only by setAccepted.
     */
    private var eStatementAccepted = false
    /**
     * Null until the zipped stream emits; while it is null, isAccepted returns false.
     */
    private var terms: TermsResponse? = null
    private var termsSubscription: Disposable? = null

    private var view: TermsView? = view

    init {
        val observable = savingsAccountRepository
                .createSavingsAccountUseCase()
                .observeApi(ErrorHandlingTransformer.create<TermsResponse>(view.qRxErrorInterface))
                .filterPresent()
                .onErrorResumeNext { throwable: Throwable -> mapErrorToDialog(view, throwable) }
                .observeOn(view.mainThreadScheduler)
        // zipWith pairs items by position, so the first terms response waits for the first
        // wait-dialog emission, and TermsZipper then keeps only the response.
        val terms = observable.zipWith(view.pleaseWaitDialog, TermsZipper())
        // Runs on the view's main-thread scheduler because of observeOn above, and the
        // subscription is kept so that detachView can dispose it.
        termsSubscription = terms.subscribe { response -> onTermsLoaded(this, response) }
    }

    /**
     * Combines the terms response with the dialog, keeping only the response.
     */
    class TermsZipper : BiFunction<TermsResponse, MaterialDialog, TermsResponse> {
        override fun apply(response: TermsResponse, dialog: MaterialDialog): TermsResponse {
            return response
        }
    }

    override fun detachView() {
        termsSubscription?.let {
            it.dispose()
            termsSubscription = null
        }
        view = null
    }

    override fun isAccepted(): Boolean {
        // Example: both flags true with an empty eStatement gives false, while both flags true
        // with a non-empty eStatement gives true.
        return termsAccepted && eStatementAccepted && ! terms?.eStatement.isNullOrEmpty()
    }

    override fun setAccepted(accepted: Boolean) {
        eStatementAccepted = accepted
    }

    override fun setTermsVisible(accepted: Boolean) {
        termsAccepted = accepted
    }

    override fun showTerms() {
        if (isAccepted()) {
            view!!.navigateTerms(isDda, onboardingType)
        }
    }

    private fun mapErrorToDialog(view: TermsView, it: Throwable): ObservableSource<TermsResponse> {
        return view.getErrorDialog<TermsResponse>(it)
    }

    private fun onTermsLoaded(presenter: TermsPresenter, termsResponse: TermsResponse) {
        presenter.terms = termsResponse
        // The safe call skips showing the terms if the view has already been detached, but the
        // response is still stored.
        presenter.view?.showTermsResponse(termsResponse)
    }

}
