/*
 * Shows a list row with an image, a title, a subtitle and a material switch, fed by a
 * ListCellImageSubToggleCoordinator. bindView stores the constraint layout, image, texts and
 * switch looked up by id, and onViewBound copies the coordinator's image coordinator, strings,
 * toggle state, enabled flag and listeners onto them. Assigning the coordinator, also through the
 * two-argument constructor, calls onViewBound again, so rebinding a reused row with a new
 * coordinator is expected. The enabled flag reaches the two texts and the switch, but the row
 * click setup does not depend on it.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import app.components.ListCellImageSubToggleCoordinator
import com.torrevik.R

class ListCellImageSubToggleComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : BaseComponentView<ListCellImageSubToggleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var constraintLayout: ViewGroup
    private lateinit var illustrationImageView: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var switchView: SwitchMaterial

    /**
     * The setter rebinds on every assignment, so a row can be reused by simply giving it another
     * coordinator.
     */
    override var coordinator: ListCellImageSubToggleCoordinator = ListCellImageSubToggleCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, coordinator: ListCellImageSubToggleCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(R.id.constraintLayout)
        illustrationImageView = view.findViewById(R.id.iv_illustration)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        switchView = view.findViewById(R.id.switch_material)
    }

    override fun onViewBound() {
        // The local shadows the property, so in with(illustrationImageView) the name points to
        // this row's coordinator, not the image component's own.
        val coordinator = coordinator
        coordinator.apply {
            if (::illustrationImageView.isInitialized) {
                with(illustrationImageView) {
                    this.coordinator = coordinator.let { it.imageCoordinator }
                }
            }
            if (::titleTextView.isInitialized) {
                with(titleTextView) {
                    text = coordinator.title
                    isEnabled = coordinator.isEnabled
                }
            }
            if (::subtitleTextView.isInitialized) {
                with(subtitleTextView) {
                    text = coordinator.subtitle
                    isEnabled = coordinator.isEnabled
                }
            }
            if (::switchView.isInitialized) {
                with(switchView) {
                    // The listener is detached before isChecked is set, so restoring the state
                    // from the coordinator does not fire onToggleListener as if the user had
                    // toggled; it is attached again right after.
                    setOnCheckedChangeListener(null)
                    isChecked = coordinator.isToggled
                    setOnCheckedChangeListener(coordinator.onToggleListener)
                    // Enabled state is applied after the listener, so a disabled switch still
                    // shows the coordinator's isToggled value.
                    isEnabled = coordinator.isEnabled
                }
            }
            if (::constraintLayout.isInitialized) {
                with(constraintLayout) {
                    setOnClickListener(coordinator.onClickListener)
                    // apply yields the non-null listener, so the run branch runs only for a null
                    // onClickListener; then background 0 removes the selectableItemBackground set
                    // on an earlier bind.
                    coordinator.onClickListener
                        ?.apply {
                            val outResourceId = TypedValue()
                            this@ListCellImageSubToggleComponent.context.theme.resolveAttribute(
                                android.R.attr.selectableItemBackground,
                                outResourceId,
                                true
                            )
                            setBackgroundResource(outResourceId.resourceId)
                        }
                        ?: run {
                            setBackgroundResource(0)
                        }
                }
            }
        }
    }

    override val layoutRes: Int get() {
        return R.layout.component_list_cell_image_sub_toggle
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_list_cell_image_sub_toggle
    }
}
