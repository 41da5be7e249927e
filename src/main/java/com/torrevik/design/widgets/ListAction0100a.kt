/*
 * Row on QuadTitleWidget that overrides only the title slot, mapped to the binding's label. After
 * the base styling runs, it binds the nested item view to the view model's imageItemViewModel.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemTextBaseBinding
import app.listitems.ListAction0100aViewModel
import com.torrevik.R

internal class ListAction0100a @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) :
    QuadTitleWidget<ListAction0100aViewModel, ImageItemTextBaseBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.list_action_0100_a_internal
    /**
     * Super runs first, so the base styling is in place before the nested item view receives its
     * view model.
     */
    override fun applyViewModelStyle(viewModel: ListAction0100aViewModel) {
        super.applyViewModelStyle(viewModel)
        binding.item.setViewModel(viewModel.imageItemViewModel)
    }

    override val defStyleRes: Int get() = R.style.DefaultListItemNnnnA
    /**
     * Only the title slot is overridden here. Any other slots keep the base class's definitions.
     */
    override val titleTextView: TextView get() = binding.label
}
