package dalretor

import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData

/**
 * The key is the recommended portfolio, never null.
 */
interface PortfolioSelectView : InvestQuestionView {
    fun showPortfolioSelection(data: DalreTorData, portfolios: List<InvestPortfolio>, key: PortfolioKey)
    fun trackQuestionViewed(questionNumber: Int)
}
