/*
 * Abstract base for rows that carry an optional ImageItemViewModel; it hands the layout and style
 * to StyledLayoutViewModel2, which reports them as layoutResId and styleRes.
 */
package app.listitems

import androidx.annotation.LayoutRes

abstract class ImageItemBaseViewModel2 protected constructor(
    val imageItemViewModel: ImageItemViewModel?,
    @LayoutRes layoutRes: Int, styleRes: Int = 0) : StyledLayoutViewModel2(layoutRes, styleRes)
