/*
 * Renders a list cell with an illustration, a title, and either a progress bar or a check mark,
 * all driven by a ListCellImageProgressCoordinator. bindView caches the child views, and
 * onViewBound pushes the coordinator's values onto them. Setting coordinator reruns onViewBound.
 * Child views are guarded by isInitialized because the setter may run before bindView.
 */
package com.torrevik.onboarding2.multiplegoals.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.component.BaseComponentView
import app.onboarding.goals.ListCellImageProgressCoordinator
import app.ui.view.setVisible
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.R

class ListCellImageProgressComponent @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ListCellImageProgressCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private lateinit var root: ViewGroup
  private lateinit var illustrationComponent: SquircleImageComponent
  private lateinit var titleTextView: TextView
  private lateinit var progressBar: ProgressBar
  private lateinit var checkImageView: ImageView

  override fun bindView(view: View) {
    root = view.findViewById(R.id.root)
    illustrationComponent = view.findViewById(R.id.iv_illustration)
    titleTextView = view.findViewById(R.id.title)
    progressBar = view.findViewById(R.id.progress)
    checkImageView = view.findViewById(R.id.iv_check)
  }

  override fun onViewBound(): Unit = with(coordinator) {
    if (::illustrationComponent.isInitialized) illustrationComponent.coordinator = squircleImageCoordinator
    if (::titleTextView.isInitialized) titleTextView.text = title
    // progressDone switches between the two views. False shows the progress bar and hides the
    // check, and true does the reverse, so once bound exactly one of them is visible.
    if (::progressBar.isInitialized) progressBar.setVisible(!progressDone)
    if (::checkImageView.isInitialized) checkImageView.setVisible(progressDone)
  }

  override val layoutRes
    get() = R.layout.component_list_cell_image_progress

  override val viewModelLayoutRes
    get() = R.layout.viewmodel_component_list_cell_image_progress

  /**
   * The default value skips the setter, so only later assignments trigger onViewBound.
   */
  override var coordinator = ListCellImageProgressCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  constructor(context: Context, coordinator: ListCellImageProgressCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }
}
