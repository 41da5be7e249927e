/*
 * Pairs an ImageItemViewModel with the layout and style ids passed to LayoutViewModel.
 */
package app.listitems

import androidx.annotation.LayoutRes

abstract class ImageItemBaseViewModel(
  val imageItemViewModel: ImageItemViewModel,
  @LayoutRes layoutRes: Int,
  styleRes: Int = 0
) : LayoutViewModel(layoutRes, styleRes)
