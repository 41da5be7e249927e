package dalretor

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import app.awaits.BaseView
import java.util.ArrayList

/**
 * Read methods return nullable strings, like the reads in InvestProfileView.
 */
interface InvestCategoryView : BaseView {
    fun readYears(): String?
    fun readPosition(): String?
    fun readEmployer(): String?
    fun showQuestionLabels(employer: String, position: String, years: String)
    fun openNextQuestion(data: DalreTorData, version: CategoryVersion, questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, position: Int)
    /**
     * Fills the three fields with answers saved earlier.
     */
    fun showSavedAnswers(employer: String?, position: String?, years: String?)
}
