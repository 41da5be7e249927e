/*
 * Builds detail rows for a reinvestment event: a details header, then one row per event item with
 * its description, its subtitle and its amount in dollars on the right.
 */
package app.investments.activity

import android.content.Context
import android.text.SpannableString
import app.components.ListHead0100aCoordinator
import app.listitems.ListItem0201bViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.ReinvestmentsInvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import app.common.rxutils.formatDollars
import io.reactivex.Observable

class ReinvestmentsInvestEventItem(private val investEvent: ReinvestmentsInvestEvent) : InvestActivityItem {

  override fun title(): String {
    return investEvent.text
  }

  override fun buildItems(context: Context): Observable<List<BindableListItem>> {

    val items = mutableListOf<BindableListItem>()

    items.add(
      ListHead0100aComponent(
        context = context,
        coordinator = ListHead0100aCoordinator(
          title = SpannableString(context.getString(R.string.activity_details)),
          titleTextColor = R.color.torrevik_lumin_70
        )
      ).createViewModel()
    )

    // Rows follow the items' order; an event with no items yields only the header.
    investEvent.items.forEach {
      items.add(
        ListItem0201bViewModel(
          title = it.description,
          subtitle = it.subTitle,
          rightTitle = it.amount.formatDollars()
        )
      )
    }

    // The list is ready at once, so it is emitted a single time and the stream completes.
    return Observable.just(items)
  }
}
