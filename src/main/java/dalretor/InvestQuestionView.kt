/*
 * Base contract for one investment question screen that also holds a BindableListItem adapter;
 * InvestErrorView, InvestQuestionsView and PortfolioSelectView extend it.
 */
package dalretor

import adapters.AdapterHolder
import app.awaits.BaseView
import app.soltevio.model.BindableListItem
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import java.util.ArrayList

interface InvestQuestionView : BaseView, AdapterHolder<BindableListItem> {
    /**
     * value defaults to null, so callers may leave it out.
     */
    fun showQuestion(item: InvestmentQuestion, offset: Int, step: Int, value: String? = null)
    fun setContinueEnabled(enabled: Boolean)
    fun showQuestionDetails(data: DalreTorData, version: CategoryVersion, questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, step: Int)
}
