package dalretor

import app.awaits.BasePresenter

/**
 * Terms step: accept the terms, or open them to read.
 */
interface InvestReviewView : BasePresenter {
    fun acceptTerms()
    fun openTerms()
}
