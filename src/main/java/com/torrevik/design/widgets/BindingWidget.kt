/*
 * Hosts a data-binding layout inside a FrameLayout and passes it a view model. onFinishInflate
 * inflates the layout into this view. After that, setViewModel sets the binding's viewModel
 * variable and, only for a non-null model, calls the onBindViewModel hook so subclasses can react.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.listitems.GoalActionCardViewModel
import com.torrevik.BR

abstract class BindingWidget<V : GoalActionCardViewModel, B : ViewDataBinding>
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

    init {
        this.attributes = attributes
        this.defStyle = defStyle
    }

    /**
     * Assigned only in onFinishInflate, which runs once this view's XML has been inflated. Calling
     * setViewModel before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, layoutRes, this, true)
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let {
            onBindViewModel(it)
        }
    }

    protected open fun onBindViewModel(viewModel: V) {}

}
