package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemTextBaseBinding2
import app.listitems.ListItemPickerViewModel
import com.torrevik.R

/**
 * Picker row with a title and an image item, built like ListAction0100a.
 */
class ListItemPicker @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) :
    QuadTitleWidget<ListItemPickerViewModel, ImageItemTextBaseBinding2>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.list_item_picker_internal
    /**
     * The base styling runs first. Then the image view model is passed to the nested item view.
     */
    override fun applyViewModelStyle(viewModel: ListItemPickerViewModel) {
        super.applyViewModelStyle(viewModel)
        binding.label.setViewModel(viewModel.imageItemViewModel)
    }

    override val defStyleRes: Int get() = R.style.DefaultListItemNnnnA
    override val titleTextView: TextView get() = binding.view1
}
