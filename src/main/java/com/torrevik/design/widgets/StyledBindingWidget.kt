/*
 * Hosts a data-binding layout inside a FrameLayout and gives subclasses an applyStyle hook that
 * does nothing here. onFinishInflate inflates the layout, then calls applyStyle with the
 * constructor's attributes, defStyle and the subclass's defStyleRes. setViewModel sets the
 * binding's viewModel variable. For a non-null model with a nonzero styleRes, it calls applyStyle
 * again with null attributes and that style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.listitems.StyleViewModel
import com.torrevik.BR

abstract class StyledBindingWidget<V : StyleViewModel, B : ViewDataBinding>
    @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attributes, defStyle) {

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
     * Assigned only in onFinishInflate, so calling setViewModel before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    protected open fun applyStyle(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, @StyleRes defStyleRes: Int) {

    }

    protected open fun applyViewModelStyle(viewModel: V) {
        if (viewModel.styleRes != 0) {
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
