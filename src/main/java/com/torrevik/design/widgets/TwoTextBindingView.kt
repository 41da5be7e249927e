/*
 * Base FrameLayout for data-bound views with left and right title TextViews, both colored from the
 * same QComponent titleColor attribute. Construction inflates the subclass layout into binding,
 * and init then applies the XML attributes with the subclass default style. setViewModel sets the
 * layout's viewModel variable and, for a model with a nonzero style resource, recolors both titles
 * from that style.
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
import app.listitems.BaseLayoutViewModel
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class TwoTextBindingView<V : BaseLayoutViewModel, B : ViewDataBinding>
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
     * Created before init uses it. getLayoutRes runs during superclass construction, so its
     * override must not depend on subclass properties.
     */
    val binding: B = DataBindingUtil.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* layoutId = */ getLayoutRes(),
        /* parent = */ this,
        /* attachToParent = */ true
    )

    /**
     * Overrides backed by subclass fields are still null during init; getters that read binding
     * are not.
     */
    protected open val titleLeftTextView: TextView? = null
    protected open val titleRightTextView: TextView? = null

    init {
        applyStyleAttributes(context, attributes, defStyleAttr, getDefStyleRes())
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

        // Both titles read QComponent_titleColor, so they always receive the same color; a null
        // view is skipped.
        titleLeftTextView?.let {
            setTextColorFromAttr(
                textView = it,
                attributes = typedArray,
                styleableId = Styleables.QComponent_titleColor
            )
        }

        titleRightTextView?.let {
            setTextColorFromAttr(
                textView = it,
                attributes = typedArray,
                styleableId = Styleables.QComponent_titleColor
            )
        }

        // The TypedArray is recycled after both reads and must not be used afterwards.
        typedArray.recycle()
    }

    @CallSuper
    protected open fun applyViewModelStyle(viewModel: V) {
        // With attrs null and defStyleAttr 0, the model's style is the only source, and if it has
        // no color the titles keep theirs.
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
