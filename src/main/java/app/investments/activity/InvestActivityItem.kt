package app.investments.activity

import android.content.Context
import app.soltevio.model.BindableListItem
import io.reactivex.Observable as n_2

interface InvestActivityItem {

  fun title(): String

  /**
   * Rows come wrapped in n_2, so an item can load data before building them.
   */
  fun buildItems(context: Context): n_2<List<BindableListItem>>
}
