package app.listitems

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.resources2.LayoutRes

/**
 * Holds the hint and text for an input row; after construction only text can change, through
 * setText.
 */
abstract class InputViewModel(hint: String, text: String, clickListener: View.OnClickListener? = null, drawableEnd: Int = 0, @field:StyleRes @param:StyleRes private val styleRes: Int = 0) : StyleViewModel() {
    private val layoutRes = LayoutRes.input_item
    private val hint: String
    private var text: String
    private var clickListener: View.OnClickListener? = null
    @get:DrawableRes
    open val drawableEnd: Int

    open fun getHint(): String {
        return hint
    }

    open fun setText(text: String) {
        this.text = text
    }

    open fun getText(): String {
        return text
    }

    /**
     * Returns LayoutRes.input_item whatever the constructor arguments are.
     */
    override fun layoutResId(): Int {
        return layoutRes
    }

    override fun getStyleRes(): Int {
        return styleRes
    }

    open fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    /**
     * drawableEnd is 0 when no end drawable is passed.
     */
    init {
        this.hint = hint
        this.text = text
        this.clickListener = clickListener
        this.drawableEnd = drawableEnd
    }
}
