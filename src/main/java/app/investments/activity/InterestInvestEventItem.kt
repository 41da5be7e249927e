/*
 * Builds detail rows for an interest event: a details header, then one row per event item with its
 * description and dollar amount, with no subtitle line.
 */
package app.investments.activity

import android.content.Context
import android.text.SpannableString
import app.components.ListHead0100aCoordinator
import app.listitems.ListItem0101aViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.InterestInvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import app.common.rxutils.formatDollars
import io.reactivex.Observable

class InterestInvestEventItem constructor(
  private val investEvent: InterestInvestEvent
) : InvestActivityItem {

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

    // Each item adds one row in order; with no items only the header remains.
    investEvent.items.forEach {
      items.add(
        ListItem0101aViewModel(
          title = it.description,
          rightTitle = it.amount.formatDollars()
        )
      )
    }

    // Emits the whole list once and completes, since nothing needs loading.
    return Observable.just(items)
  }
}
