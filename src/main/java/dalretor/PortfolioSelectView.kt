package dalretor

import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData

/**
 * Key is nullable, meaning no portfolio may be preselected.
 */
interface PortfolioSelectView : InvestQuestionView {
    fun showPortfolioSelection(data: DalreTorData, portfolios: List<InvestPortfolio>, key: PortfolioKey)
    fun trackQuestionViewed(questionNumber: Int)
}
