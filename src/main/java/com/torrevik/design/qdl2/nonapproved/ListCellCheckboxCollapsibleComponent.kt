/*
 * Shows a checkbox row whose paragraph appears only while the box is checked. bindView finds the
 * title, the MaterialCheckBox and the paragraph TextView. onViewBound copies the title, checked
 * state and paragraph from the ListCellCheckboxCollapsibleCoordinator. The component registers
 * itself as the box's OnCheckedChangeListener, so every state change calls the coordinator's
 * onCheckedListener and shows or hides the paragraph. Tapping the title toggles the box and goes
 * through that same path.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import app.component.BaseComponentView
import ui.coordinators.ListCellCheckboxCollapsibleCoordinator
import com.torrevik.R
import app.ui.view.setVisible

class ListCellCheckboxCollapsibleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellCheckboxCollapsibleCoordinator>(
    context,
    attrs,
    defStyle,
    defStyleRes
), CompoundButton.OnCheckedChangeListener {

    private lateinit var titleTextView: TextView
    private lateinit var checkBox: MaterialCheckBox
    private lateinit var paragraphTextView: TextView

    override var coordinator: ListCellCheckboxCollapsibleCoordinator =
        ListCellCheckboxCollapsibleCoordinator()
        set(value) {
            field = value
            onViewBound()

        }

    constructor(
        context: Context,
        coordinator: ListCellCheckboxCollapsibleCoordinator
    ) : this(context) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        this.titleTextView = view.findViewById(R.id.title)
        this.checkBox = view.findViewById(R.id.checkbox_material)
        this.paragraphTextView = view.findViewById(R.id.tv_paragraph)
    }

    override fun onViewBound() {
        val coordinator = coordinator
        if (this::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
            // Flipping isChecked fires onCheckedChanged, so a tap on the title behaves like a tap
            // on the box.
            titleTextView.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        }
        if (this::checkBox.isInitialized) {
            // The listener is registered before isChecked is set. For example, if the box is
            // unchecked and coordinator.isChecked is true, the assignment fires
            // onCheckedChanged(true): the coordinator's callback runs with true and the paragraph
            // is shown. If the state does not change, no callback fires.
            checkBox.setOnCheckedChangeListener(this)
            checkBox.isChecked = coordinator.isChecked
        }
        if (this::paragraphTextView.isInitialized) {
            paragraphTextView.text = coordinator.paragraph
            // Visibility is also set here, so the paragraph matches coordinator.isChecked even
            // when setting the box fired no change.
            paragraphTextView.setVisible(coordinator.isChecked)
            // LinkMovementMethod lets links inside the paragraph text respond to taps.
            paragraphTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override val layoutRes: Int get() = R.layout.component_list_cell_checkbox_collapsible

    override val viewModelLayoutRes: Int get() =
        R.layout.viewmodel_component_list_cell_checkbox_collapsible

    /**
     * The paragraph follows the checkbox whether or not onCheckedListener is set.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // call event listener from coordinator
        coordinator.onCheckedListener?.let {
            // The coordinator's callback runs before the paragraph visibility is updated.
            it(isChecked)
        }
        paragraphTextView.setVisible(isChecked)
    }
}
