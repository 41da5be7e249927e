/*
 * Hosts a data-binding layout inside a FrameLayout and sets one title view's text color and size
 * from the QComponent initialsTextColor and initialsTextSize attributes. onFinishInflate inflates
 * the layout and then styles it from the constructor's attributes, defStyle and the subclass's
 * defStyleRes. setViewModel sets the binding's viewModel variable and restyles from a non-null
 * model's nonzero styleRes.
 */
package com.torrevik.design.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.torrevik.BR
import com.torrevik.R.styleable as Styleables
import app.listitems.ImageItemViewModel

abstract class TitleStyleWidget<V : ImageItemViewModel, B : ViewDataBinding>
        @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyle: Int = 0
) :
        FrameLayout(context, attributes, defStyle) {

    private var title: TextView? = null

    // Null unless a subclass overrides the getter.
    protected open val titleTextView: TextView?
        get() {
            return title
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
     * 0 means unset here. It is getColor's default for an absent attribute and also the value of
     * fully transparent #00000000, so neither case changes the view.
     */
    private fun applyTextColor(view: TextView, array: TypedArray, index: Int): Unit {
        val color = array.getColor(index, 0)

        if (color != 0) {
            view.setTextColor(color)
        }
    }

    private fun applyTextSize(view: TextView, array: TypedArray, index: Int): Unit {
        // getDimensionPixelSize converts the dimension to whole pixels. For example, 16sp at a
        // scaled density of 2.0 gives 32. A result of 0 leaves the current size alone.
        val pixel = array.getDimensionPixelSize(index, 0)

        if (pixel != 0) {
            // The size is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling it
            // a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel.toFloat())
        }
    }

    @SuppressLint("CustomViewStyleable")
    protected open fun applyStyle(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, @StyleRes defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attributeSet, Styleables.QComponent, defStyleAttr, defStyleRes)

        titleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_initialsTextColor)
            applyTextSize(it, array, Styleables.QComponent_initialsTextSize)
        }

        array.recycle()
    }


    protected open fun applyViewModelStyle(viewModel: V) {
        if (viewModel.styleRes != 0) {
            // Only the view model's style and the theme supply values here. A color or size that
            // this style omits keeps whatever an earlier pass set.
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
