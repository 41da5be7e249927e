/*
 * A FrameLayout that inflates its inner text layout through data binding and binds a
 * TextViewViewModel to it. setViewModel passes the model to the binding's viewModel variable. It
 * also applies the model's text appearance directly to the inner text view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.TextBindingBase
import app.listitems.TextViewViewModel
import com.torrevik.BR
import app.resources2.LayoutRes

class TextView @JvmOverloads constructor(
    context: Context, private val attributes: AttributeSet? = null, private val defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    private val layoutRes = LayoutRes.text_view_internal
    /**
     * The cast throws ClassCastException if the inflated layout's binding is not a
     * TextBindingBase.
     */
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context), layoutRes, this, true
    ) as TextBindingBase
    val textView = binding.textView

    private fun bindText(viewModel: TextViewViewModel) {
        // The text appearance is a style resource.
        TextViewCompat.setTextAppearance(textView, viewModel.getTextAppearance())
    }

    fun setViewModel(viewModel: TextViewViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
        bindText(viewModel)
    }
}
