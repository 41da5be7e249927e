/*
 * Base FrameLayout for data-bound list items that recolor up to four TextViews from the QComponent
 * styleable. After XML inflation, onFinishInflate inflates the subclass layout into binding and
 * then applies colors from the XML attributes and the subclass default style. setViewModel then
 * pushes the model into the binding's viewModel variable and, when the model names a style
 * resource, reapplies colors from that style alone.
 */
package com.torrevik.design.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.listitems.StyledLayoutViewModel2
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class FourTextBindingView<V : StyledLayoutViewModel2, B : ViewDataBinding>
@JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    @AttrRes private val defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    @StyleRes
    abstract fun getDefStyleRes(): Int

    /**
     * Set only in onFinishInflate; reading it, or calling setViewModel, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Subclasses return the views to recolor; applyStyleAttributes skips any that stay null.
     */
    protected open fun getTitleTextView(): TextView? = null
    protected open fun getSubtitleTextView(): TextView? = null
    protected open fun getRightTitleTextView(): TextView? = null
    protected open fun getRightSubtitleTextView(): TextView? = null

    protected open fun getImageItem(): ImageItem? = null

    private fun setTextColorFromAttr(
        textView: TextView,
        attributes: TypedArray,
        @StyleableRes styleableId: Int
    ) {
        // TRANSPARENT is 0, so a missing attribute and one explicitly set to transparent both
        // leave the current text color untouched.
        attributes.getColor(styleableId, Color.TRANSPARENT).takeIf { it != 0 }
            ?.let(textView::setTextColor)

    }

    @SuppressLint("CustomViewStyleable")
    @CallSuper
    protected open fun applyStyleAttributes(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int,
        @StyleRes defStyleRes: Int
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, Styleables.QComponent, defStyleAttr, defStyleRes
        )

        getTitleTextView()?.let { setTextColorFromAttr(it, typedArray, Styleables.QComponent_titleColor) }

        getSubtitleTextView()?.let {
            setTextColorFromAttr(
                it,
                typedArray,
                Styleables.QComponent_subtitleColor
            )
        }

        getRightTitleTextView()?.let {
            setTextColorFromAttr(
                it,
                typedArray,
                Styleables.QComponent_rightTitleColor
            )
        }

        getRightSubtitleTextView()?.let {
            setTextColorFromAttr(
                it, typedArray, Styleables.QComponent_rightSubtitleColor
            )
        }

        // The TypedArray is recycled only after all four lookups and must not be read again
        // afterwards.
        typedArray.recycle()

    }

    @CallSuper
    protected open fun bindViewModel(viewModel: V) {
        // Zero means no style. Otherwise attrs is null and defStyleAttr is 0, so only the model's
        // style supplies values, and any color it omits stays as already set.
        if (viewModel.styleRes != 0) {
            applyStyleAttributes(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = viewModel.styleRes
            )
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToParent true adds the layout root as a child of this FrameLayout, after any
        // children already inflated from XML.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), this, true)
        // Runs after binding is set, so subclass getters can return views taken from it.
        applyStyleAttributes(context, attributes, defStyleAttr, getDefStyleRes())

    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let(::bindViewModel)
    }

}
