/*
 * Hosts a data-binding layout inside a FrameLayout and colors its h2, title and subtitle views
 * from the QComponent h2Color, titleColor and subtitleColor attributes. An ImageItem accessor is
 * exposed but not styled here. onFinishInflate inflates the layout, then applies the constructor's
 * attributes, defStyle and the subclass's defStyleRes. setViewModel sets the binding's viewModel
 * variable and, for a non-null model with a nonzero styleRes, restyles from that style alone.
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

import app.listitems.LayoutViewModel
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class TitleSubtitleImageWidget<V : LayoutViewModel, B : ViewDataBinding>
@JvmOverloads
constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attributes, defStyle) {

    private var title: TextView? = null
    private var h2: TextView? = null
    private var subtitle: TextView? = null

    private var image: ImageItem? = null

    // These views are null unless a subclass overrides the getters.
    protected open val h2TextView: TextView?
        get() {
            return h2
        }

    protected open val imageItem: ImageItem?
        get() {
            return image
        }

    protected open val subTitleTextView: TextView?
        get() {
            return subtitle
        }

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

    /**
     * Assigned only in onFinishInflate, so calling setViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * A color of 0 is skipped. This covers both an absent attribute (getColor's default) and an
     * explicit #00000000, so the view keeps its current color.
     */
    private fun applyTextColor(view: TextView, array: TypedArray, index: Int): Unit {
        val color = array.getColor(index, 0)

        if (color != 0) {
            view.setTextColor(color)
        }
    }

    @SuppressLint("CustomViewStyleable")
    protected open fun applyStyle(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, @StyleRes defStyleRes: Int) {
        // Values resolve from XML attributes, then the defStyleAttr theme attribute, then
        // defStyleRes, then the theme.
        val array = context.obtainStyledAttributes(attributeSet, Styleables.QComponent, defStyleAttr, defStyleRes)

        h2TextView?.let {
            applyTextColor(it, array, Styleables.QComponent_h2Color)
        }

        titleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_titleColor)
        }

        subTitleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_subtitleColor)
        }

        array.recycle()
    }

    protected open fun applyViewModelStyle(viewModel: V) {
        if (viewModel.styleRes != 0) {
            // With null attributes and a 0 default attribute, only this style and the theme apply.
            // Colors it omits keep their earlier values.
            applyStyle(context, null, 0, viewModel.styleRes)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, layoutRes, this, true)
        // This runs after inflation, so any view a getter reaches through binding already exists.
        applyStyle(context, attributes, defStyle, defStyleRes)
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let {
            applyViewModelStyle(it)
        }
    }

}
