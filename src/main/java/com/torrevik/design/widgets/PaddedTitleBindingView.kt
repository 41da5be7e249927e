/*
 * Base FrameLayout for data-bound views with one title TextView whose text color and top padding
 * come from the QComponent styleable. Construction inflates the subclass layout into binding, and
 * the init block then applies the XML attributes with the subclass default style. setViewModel
 * binds the model to the layout's viewModel variable. When the model carries a style resource, it
 * reapplies color and padding from that style only.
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
import app.listitems.LayoutStyleViewModel
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class PaddedTitleBindingView<V : LayoutStyleViewModel, B: ViewDataBinding>
@JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
): FrameLayout(context, attributes, defStyleAttr) {


    @LayoutRes
    abstract fun getLayoutRes(): Int

    @StyleRes
    abstract fun getDefStyleRes(): Int

    /**
     * Declared before init so the layout exists when styles are applied. getLayoutRes runs during
     * superclass construction, before subclass properties are initialized, so its override must
     * not depend on them.
     */
    val binding: B = DataBindingUtil.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* layoutId = */ getLayoutRes(),
        /* parent = */ this,
        /* attachToParent = */ true
    )

    /**
     * A subclass override backed by its own field is still null while init runs. A getter that
     * reads binding already returns the view.
     */
    protected open val titleTextView: TextView? = null

    init {
        applyStyleAttributes(
            context = context,
            attrs = attributes,
            defStyleAttr = defStyleAttr,
            defStyleRes = getDefStyleRes()
        )
    }

    private fun setTextColorFromAttr(
        textView: TextView,
        attributes: TypedArray,
        @StyleableRes styleableId: Int
    ) {
        attributes.getColor(styleableId, Color.TRANSPARENT)
            .takeIf { it != 0 }
            ?.let(textView::setTextColor)
    }

    private fun setPaddingFromAttr(
        textView: TextView,
        attributes: TypedArray,
        @StyleableRes styleableId: Int
    ) {
        // hasValue keeps the existing top padding when the style omits the attribute. getDimension
        // yields pixels and toInt truncates, so 12.75f becomes 12. Left, right and bottom padding
        // are kept.
        if (attributes.hasValue(styleableId)) {
            attributes
                .getDimension(styleableId, 0f)
                .toInt()
                .let { newPadding ->
                    textView.setPadding(
                        textView.paddingLeft,
                        newPadding,
                        textView.paddingRight,
                        textView.paddingBottom
                    )
                }
        }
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
            attrs,
            Styleables.QComponent,
            defStyleAttr,
            defStyleRes
        )

        titleTextView?.let { textView ->
            setTextColorFromAttr(
                textView = textView,
                attributes = typedArray,
                styleableId = Styleables.QComponent_titleColor
            )
            setPaddingFromAttr(
                textView = textView,
                attributes = typedArray,
                styleableId = Styleables.QComponent_qPaddingTop
            )
        }
        typedArray.recycle()
    }

    @CallSuper
    protected open fun applyViewModelStyle(viewModel: V) {
        // Zero means no style. With attrs null and defStyleAttr 0, only this style's values apply,
        // and an omitted color or padding stays as already set.
        if (viewModel.styleRes != 0) {
            applyStyleAttributes(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = viewModel.styleRes
            )
        }
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let(::applyViewModelStyle)
    }
}
