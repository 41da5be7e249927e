package dalretor

/**
 * Adds an error state and a retry call on top of InvestQuestionView.
 */
interface InvestErrorView : InvestQuestionView {
    fun showErrorState()
    fun retryLoad()
}
