/*
 * Defines the common base for text-input rows that hold a hint, text, an optional listener, an end
 * drawable and a style. These rows are bound to the input_item layout, and text is the only
 * reassignable property.
 */
package app.listitems

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.resources2.LayoutRes

abstract class InputViewModel(
    open val hint: String,
    open var text: String,
    open val clickListener: View.OnClickListener? = null,
    @DrawableRes open val drawableEnd: Int = 0,
    @StyleRes override val styleRes: Int = 0
) : StyleViewModel() {
    private val layoutRes = LayoutRes.input_item

    override fun layoutResId(): Int {
        return layoutRes
    }
}
