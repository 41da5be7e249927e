/*
 * Builds detail rows for a sell event: a details header, then one row per sold item with the
 * security name, a subtitle of quantity, symbol and price, and the net amount. Every number is
 * turned into its absolute value before formatting, so negative sale values show without a minus
 * sign.
 */
package app.investments.activity

import android.content.Context
import android.text.SpannableString
import app.components.ListHead0100aCoordinator
import app.listitems.ListItem0201bViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.SellInvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import app.common.rxutils.formatDecimals
import app.common.rxutils.formatDollars
import io.reactivex.Observable
import kotlin.math.abs

class SellInvestEventItem(private val investEvent: SellInvestEvent) : InvestActivityItem {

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

    investEvent.items.forEach {
      items.add(
        ListItem0201bViewModel(
          title = it.security.name,
          subtitle = context.getString(
            R.string.activity_trade_detail_subtitle,
            abs(it.quantity).formatDecimals(2),
            it.security.symbol,
            it.price.absoluteValue().formatDollars()
          ),
          rightTitle = it.netAmount.absoluteValue().formatDollars()
        )
      )
    }

    // The list is complete at once, so it is emitted a single time and the stream completes.
    return Observable.just(items)
  }
}
