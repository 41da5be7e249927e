/*
 * Builds the detail rows for a deposit: a details header and a row naming the investment goal the
 * deposit went to, looked up by the event's goal id.
 */
package app.investments.activity

import android.content.Context
import android.text.SpannableString
import app.components.ListHead0100aCoordinator
import app.di.factories.InvestmentUseCaseFactory
import app.listitems.ListItem0200bViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.DepositInvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import app.common.rxutils.filterPresentFlowable
import io.reactivex.Observable

/**
 * The factory supplies the goal overview, since the event itself carries only the goal id.
 */
class DepositInvestEventItem constructor(
  private val investmentRepository: InvestmentUseCaseFactory,
  private val investEvent: DepositInvestEvent
) : InvestActivityItem {

  override fun title(): String {
    return investEvent.text
  }

  /**
   * Because of take(1), the stream completes after the first present overview, so later emissions
   * from observeDisk() do not rebuild the rows; if no present overview ever arrives, nothing is
   * emitted and no rows appear.
   */
  override fun buildItems(context: Context): Observable<List<BindableListItem>> {
    // Rows come from the goal overview, not the event. filterPresentFlowable drops absent
    // overviews before take(1) and toObservable() apply. The result always holds two rows: the header, then
    // the goal name.
    return investmentRepository.createGoalOverview(investEvent.investmentGoalId)
      .observeDisk()
      .filterPresentFlowable()
      .take(1)
      .toObservable()
      .map { investmentGoal ->
        listOf(
          ListHead0100aComponent(
            context = context,
            coordinator = ListHead0100aCoordinator(
              title = SpannableString(context.getString(R.string.activity_details)),
              titleTextColor = R.color.torrevik_lumin_70
            )
          ).createViewModel(),
          ListItem0200bViewModel(
            title = context.getString(R.string.activity_to),
            subtitle = investmentGoal.name
          )
        )
      }
  }
}
