package app.investments.activity

import android.content.Context
import app.soltevio.model.BindableListItem
import io.reactivex.Observable

interface InvestActivityItem {

  fun title(): String

  /**
   * Rows come wrapped in Observable, so an item can load data before building them.
   */
  fun buildItems(context: Context): Observable<List<BindableListItem>>
}
