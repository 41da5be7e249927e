/*
 * Builds on the base presenter with nothing selected at start, and listens to one membership
 * capability from construction until detachView. showSuggestionPicker gathers the current goals of
 * selected holders in both lists. It then shows them, or shows a loading or empty state depending
 * on the last capability value. detachView also cancels the capability subscription and drops the
 * edit view.
 */
package app.goals.suggested

import app.analytics2.AnalyticsTracker
import app.membership.MembershipCapabilities
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import io.reactivex.disposables.Disposable
import fentaza.FentaZaEditView

class InvestFentaZaPresenter(
  investView: FentaZaEditView,
  fentaZa: List<SuggestedGoalV2>,
  tracking: AnalyticsTracker,
  capabilityManager: MembershipCapabilities
) : BaseFentaZaPresenter(investView, fentaZa,
        tracking, selectedByDefault = false) {
  private var editView: FentaZaEditView? = investView
  private var payDayEnabled: Boolean = false
  private var capabilitySubscription: Disposable? = null

  init {
    capabilitySubscription?.dispose()
    capabilitySubscription = capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)
            .subscribe(::onCapabilityUpdated)
  }

  override fun detachView() {
    super.detachView()

    capabilitySubscription?.dispose()
    capabilitySubscription = null

    editView = null
  }

  override fun showSuggestionPicker() {
    val selected = (suggestedItems + addedItems).filter { it.isSelected }.map { it.current }
    // With nothing selected, loading is shown only if the capability last came as true. Before the
    // first emission payDayEnabled is false, so the empty state is shown.
    if (selected.isEmpty()) {
      if (payDayEnabled) {
        editView?.showSuggestionsLoading()
      } else {
        editView?.showSuggestionsEmpty()
      }
    } else {
      editView?.showSuggestions(selected)
    }
  }

  private fun onCapabilityUpdated(payDayEnabled: Boolean) {
    this.payDayEnabled = payDayEnabled
  }
}
