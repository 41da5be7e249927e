/*
 * A list item for the about section whose learn-more handler simply runs the callback given at
 * construction.
 */
package pwyw.ui

import app.soltevio.model.BindableListItem
import com.torrevik.R

data class EvvaFenAboutViewModel(val learnMoreCallback: () -> Unit) : BindableListItem() {

  override fun layoutResId(): Int = R.layout.viewmodel_pwyw_about
  override fun bindingVariableId() = 11

  fun onLearnMoreClicked() {
    learnMoreCallback()
  }
}
