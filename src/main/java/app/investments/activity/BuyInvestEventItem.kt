/*
 * Builds the detail rows for a buy event: a details header, then one row per traded item with the
 * security name, a subtitle made from quantity, symbol and price, and the net amount on the right.
 */
package app.investments.activity

import android.content.Context
import android.text.SpannableString
import app.components.ListHead0100aCoordinator
import app.listitems.ListItem0201bViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.BuyInvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import app.common.rxutils.formatDecimals
import app.common.rxutils.formatDollars
import io.reactivex.Observable

class BuyInvestEventItem(private val investEvent: BuyInvestEvent) : InvestActivityItem {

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

    // Rows keep the items' order; an event with no items yields only the header.
    investEvent.items.forEach {
      items.add(
        ListItem0201bViewModel(
          title = it.security.name,
          subtitle = context.getString(
            R.string.activity_trade_detail_subtitle,
            it.quantity.formatDecimals(2),
            it.security.symbol,
            it.price.formatDollars()
          ),
          rightTitle = it.netAmount.formatDollars()
        )
      )
    }

    // The list is complete at once, so Observable.just emits it a single time and completes.
    return Observable.just(items)
  }
}
