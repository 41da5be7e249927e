package dalretor

/**
 * Adds the two screens the citizenship answer leads to on top of InvestQuestionView.
 */
interface InvestErrorView : InvestQuestionView {
    fun openRiskQuestions()
    fun openNonCitizenInfo()
}
