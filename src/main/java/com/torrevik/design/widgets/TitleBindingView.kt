/*
 * Base FrameLayout for data-bound views whose single title TextView takes its text color from the
 * QComponent styleable. The layout is inflated into binding during construction, and init then
 * applies the XML attributes with the subclass default style. setViewModel binds the model as the
 * layout's viewModel variable and, if the model reports a nonzero style resource, reapplies the
 * title color from that style alone.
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
import app.listitems.BaseTextViewModel
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class TitleBindingView<V : BaseTextViewModel, B : ViewDataBinding>
@JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    @StyleRes
    abstract fun getDefStyleRes(): Int

    /**
     * Inflated before init runs. getLayoutRes is called while the superclass is still
     * constructing, so overrides must not read subclass state.
     */
    val binding: B = DataBindingUtil.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* layoutId = */ getLayoutRes(),
        /* parent = */ this,
        /* attachToParent = */ true
    )

    /**
     * If overridden with a stored field, it is still null during init, so the XML color is not
     * applied. A getter that reads binding avoids this.
     */
    protected open val titleTextView: TextView? = null

    init {
        applyStyleAttributes(context, attributes, defStyleAttr, getDefStyleRes())
    }

    private fun setTextColorFromAttr(
        textView: TextView,
        attributes: TypedArray,
        @StyleableRes styleableId: Int
    ) {
        // 0 is TRANSPARENT, so a missing or transparent color leaves the text color unchanged.
        attributes.getColor(styleableId, Color.TRANSPARENT)
            .takeIf { it != 0 }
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
            attrs,
            Styleables.QComponent,
            defStyleAttr,
            defStyleRes
        )

        titleTextView?.let {
            setTextColorFromAttr(
                textView = it,
                attributes = typedArray,
                styleableId = Styleables.QComponent_titleColor
            )
        }

        typedArray.recycle()
    }

    @CallSuper
    protected open fun applyViewModelStyle(viewModel: V) {
        // Only the style supplies values here, so a style without titleColor keeps the current
        // color.
        if (viewModel.getStyleRes() != 0) {
            applyStyleAttributes(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = viewModel.getStyleRes()
            )
        }
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let(::applyViewModelStyle)
    }
}
