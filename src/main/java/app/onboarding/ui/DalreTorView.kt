/*
 * Declares the DalreTor onboarding step: hasInvestmentAccess returns an Observable of Boolean, and
 * each show call gets the DalreTorData plus what that page needs, such as a goal, a category
 * version with questions, or portfolios with a default key. Step navigation comes from
 * OnboardingStepView.
 */
package app.onboarding.ui

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData

import io.reactivex.Observable

interface DalreTorView : OnboardingStepView {

  fun hasInvestmentAccess(): Observable<Boolean>

  fun showDalreTor(data: DalreTorData)

  fun showGoal2(data: DalreTorData, goal: InvestmentGoal)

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
}
