/*
 * Provides the title and detail rows for a withdrawal investment event. The title is the event's
 * text. The rows come from the overview of the event's investment goal: a header plus one row that
 * shows the goal's name.
 */
package app.investments.activity

import android.content.Context
import android.text.SpannableString
import app.common.rxutils.filterPresentFlowable
import app.components.ListHead0100aCoordinator
import app.di.factories.InvestmentUseCaseFactory
import app.listitems.ListItem0200bViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.WithdrawalInvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import io.reactivex.Observable

class WithdrawalInvestItemsPresenter(
  private val investmentRepository: InvestmentUseCaseFactory,
  private val investEvent: WithdrawalInvestEvent
) : InvestActivityItem {

  companion object {
    /**
     * Returns the header first and then the row whose label is the activity_from string and whose
     * value is the goal name.
     */
    private fun buildItems(context: Context, investmentGoal: InvestmentGoal): List<BindableListItem> {
      val text = context.getString(R.string.activity_details)
      val spanned = SpannableString(text)
      val header = ListHead0100aCoordinator(spanned, R.color.torrevik_lumin_70)
      val headerViewModel = ListHead0100aComponent(context, header).createViewModel()

      val labelText = context.getString(R.string.activity_from)
      val valueText = investmentGoal.name
      val listItem = ListItem0200bViewModel(labelText, valueText)

      return listOf<BindableListItem>(headerViewModel, listItem)
    }
  }

  override fun title(): String {
    return investEvent.text
  }

  override fun buildItems(context: Context): Observable<List<BindableListItem>> {
    // take(1) keeps only the first goal that passes the filter, so the Observable emits at most
    // one list and then completes. Later changes to the goal are not reflected.
    return investmentRepository.createGoalOverview(investEvent.investmentGoalId)
            .observeDisk().filterPresentFlowable()
            .take(1)
            .toObservable()
            .map  { buildItems(context, it) }
  }
}
