/*
 * Hosts a data-binding layout inside a FrameLayout and inflates it during construction rather than
 * in onFinishInflate. As a result, binding is ready even when the widget is created in code. After
 * inflating, the constructor calls applyStyle. setViewModel later sets the binding's viewModel
 * variable and, for a non-null model with a nonzero styleRes, calls applyStyle again with only
 * that style.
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

import app.listitems.LayoutViewModel2
import com.torrevik.BR
import com.torrevik.R.styleable as Styleables

import android.annotation.SuppressLint

abstract class SimpleBindingWidget<V : LayoutViewModel2, B : ViewDataBinding>
    @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attributes, defStyle) {

    @get:LayoutRes
    abstract val layoutRes: Int

    abstract val defStyleRes: Int

    /**
     * Property initializers and init blocks run in declaration order, so this inflation happens
     * before applyStyle below. layoutRes is read while this base class is still constructing, so
     * an override must not depend on subclass fields.
     */
    val binding: B = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, true)

    init {
        applyStyle(context, attributes, defStyle, defStyleRes)
    }

    // The base implementation reads no attributes.
    @SuppressLint("CustomViewStyleable")
    protected open fun applyStyle(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, @StyleRes defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attributeSet, Styleables.QComponent, defStyleAttr, defStyleRes)
        array.recycle()
    }

    protected open fun applyViewModelStyle(viewModel: V) {
        if (viewModel.styleRes != 0) {
            applyStyle(context, null, 0, viewModel.styleRes)
        }
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let {
            applyViewModelStyle(it)
        }
    }

}
