/*
 * Declares an investment setup step built on OnboardingStepView: access is reported asynchronously
 * as an Observable, and every display call takes the DalreTorData so the view can render each page
 * from the same data.
 */
package app.onboarding.ui

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData

import io.reactivex.Observable

/**
 * Same calls as DalreTorView, except the goal call is named showGoal, plus confirmation
 * and risk questions.
 */
interface InvestmentStepView : OnboardingStepView {

  fun hasInvestmentAccess(): Observable<Boolean>

  fun showDalreTor(data: DalreTorData)

  fun showGoal(data: DalreTorData, goal: InvestmentGoal)

  fun showQuestions(
      data: DalreTorData,
      categoryVersion: CategoryVersion,
      questions: List<InvestmentQuestion>
  )

  fun showSummary(
      data: DalreTorData,
      categoryVersion: CategoryVersion,
      questions: List<InvestmentQuestion>
  )

  fun showPortfolios(
      data: DalreTorData,
      portfolios: List<InvestPortfolio>,
      defaultPortfolio: PortfolioKey
  )

  fun showConfirmation(data: DalreTorData)

  /**
   * Takes the same arguments as showQuestions and showSummary, a category version and its
   * questions.
   */
  fun showRiskQuestions(
      data: DalreTorData,
      categoryVersion: CategoryVersion,
      questions: List<InvestmentQuestion>
  )
}
