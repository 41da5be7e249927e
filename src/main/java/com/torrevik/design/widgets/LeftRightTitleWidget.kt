/*
 * Hosts a data-binding layout inside a FrameLayout and colors its left and right title views from
 * the QComponent styleable. Both titles read the same titleColor attribute. onFinishInflate
 * inflates the layout, then runs applyStyle with the constructor's attributes, defStyle and the
 * subclass's defStyleRes. setViewModel later sets the binding's viewModel variable. For a non-null
 * model with a nonzero styleRes, it runs applyStyle again from that style alone.
 */
package com.torrevik.design.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.listitems.StyledLayoutViewModel
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class LeftRightTitleWidget<V : StyledLayoutViewModel, B : ViewDataBinding>
        @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyle: Int = 0
) :
        FrameLayout(context, attributes, defStyle) {

    private var titleLeft: TextView? = null
    private var titleRight: TextView? = null

    // These views are null unless a subclass overrides the getters.
    protected open val titleLeftTextView: TextView?
        get() {
            return titleLeft
        }

    protected open val titleRightTextView: TextView?
        get() {
            return titleRight
        }

    @get:LayoutRes
    abstract val layoutRes: Int

    private var attributes: AttributeSet? = null

    private var defStyle: Int = 0

    abstract val defStyleRes: Int

    init {
        this.attributes = attributes
        this.defStyle = defStyle
    }

    lateinit var binding: B

    /**
     * A color of 0 counts as unset. It is getColor's default for an absent attribute and also the
     * value of fully transparent #00000000, so neither case changes the view. For example,
     * #FF000000 resolves to -16777216 and is applied.
     */
    private fun applyTextColor(view: TextView, array: TypedArray, index: Int): Unit {
        val color = array.getColor(index, 0)

        if (color != 0) {
            view.setTextColor(color)
        }
    }

    @SuppressLint("CustomViewStyleable")
    protected open fun applyStyle(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, @StyleRes defStyleRes: Int) {
        // Values resolve from the XML attributes first, then the defStyleAttr theme attribute,
        // then defStyleRes, then the theme.
        val array = context.obtainStyledAttributes(attributeSet, Styleables.QComponent, defStyleAttr, defStyleRes)

        titleLeftTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_titleColor)
        }

        titleRightTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_titleColor)
        }

        array.recycle()
    }

    protected open fun applyViewModelStyle(viewModel: V) {
        if (viewModel.styleRes != 0) {
            // With null attributes and no default attribute, only the view model's style and the
            // theme supply values. A color that this style omits keeps whatever an earlier pass
            // set.
            applyStyle(context, null, 0, viewModel.styleRes)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, layoutRes, this, true)
        applyStyle(context, attributes, defStyle, defStyleRes)
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let {
            applyViewModelStyle(it)
        }
    }

}
