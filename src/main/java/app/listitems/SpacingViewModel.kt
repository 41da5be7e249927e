package app.listitems

import app.resources2.BuildConstants
import app.resources2.ColorRes
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * The progress bar row (progress_view, bound by ProgressBinding): leftSpacing is the progress out of 100,
 * rightSpacing the progress colour and spacing the track colour, as ProgressView reads them.
 */
class SpacingViewModel : BindableListItem() {
    private val layoutRes = R.layout.progress_view
    private val typeId = BuildConstants.DEFAULT_VALUE
    val leftSpacing = 0
    val rightSpacing = ColorRes.torrevik_sky
    val spacing = ColorRes.torrevik_white
    override fun layoutResId(): Int {
        return layoutRes
    }

    override fun bindingVariableId(): Int {
        return typeId
    }
}
