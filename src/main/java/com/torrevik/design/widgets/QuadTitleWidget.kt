/*
 * Hosts a data-binding layout inside a FrameLayout and colors up to four text views (title,
 * subtitle, right title and right subtitle), each from its own QComponent color attribute.
 * onFinishInflate inflates the layout, then runs applyStyle with the constructor's attributes,
 * defStyle and the subclass's defStyleRes. setViewModel sets the binding's viewModel variable.
 * When the model is non-null and reports a nonzero style resource, it runs applyStyle again from
 * that style alone.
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

import app.listitems.BaseImageItemViewModel
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

abstract class QuadTitleWidget<V : BaseImageItemViewModel, B : ViewDataBinding>
        @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyle: Int = 0
) :
        FrameLayout(context, attributes, defStyle) {

    private var title: TextView? = null
    private var subtitle: TextView? = null
    private var rightTitle: TextView? = null
    private var rightSubtitle: TextView? = null

    // These views are null unless a subclass overrides the getters.
    protected open val rightSubtitleTextView: TextView?
        get() {
            return rightSubtitle
        }

    protected open val rightTitleTextView: TextView?
        get() {
            return rightTitle
        }

    protected open val subtitleTextView: TextView?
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
     * Assigned only in onFinishInflate. Calling setViewModel before this view's XML inflation
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * A resolved color of 0 is treated as unset. getColor returns the default 0 for an absent
     * attribute, and an explicit #00000000 also equals 0, so neither changes the view.
     */
    private fun applyTextColor(view: TextView, array: TypedArray, index: Int): Unit {
        val color = array.getColor(index, 0)

        if (color != 0) {
            view.setTextColor(color)
        }
    }

    @SuppressLint("CustomViewStyleable")
    protected open fun applyStyle(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, @StyleRes defStyleRes: Int) {
        // Lookup order is XML attributes, the defStyleAttr theme attribute, defStyleRes, then the
        // theme. defStyleRes is consulted only when defStyleAttr is 0 or missing from the theme.
        val array = context.obtainStyledAttributes(attributeSet, Styleables.QComponent, defStyleAttr, defStyleRes)

        titleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_titleColor)
        }

        subtitleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_subtitleColor)
        }

        rightTitleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_rightTitleColor)
        }

        rightSubtitleTextView?.let {
            applyTextColor(it, array, Styleables.QComponent_rightSubtitleColor)
        }

        array.recycle()
    }


    protected open fun applyViewModelStyle(viewModel: V) {
        if (viewModel.getStyleRes() != 0) {
            // Null attributes and a 0 default attribute leave only the view model's style and the
            // theme. Because zero colors are skipped, a color from an earlier pass stays when this
            // style omits it.
            applyStyle(context, null, 0, viewModel.getStyleRes())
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
