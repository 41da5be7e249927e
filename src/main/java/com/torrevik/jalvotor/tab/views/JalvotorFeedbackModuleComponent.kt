/*
 * A view component that shows a secondary bottom button configured from a
 * JalvotorFeedbackModuleCoordinator. Each coordinator assignment re-runs onViewBound, which passes
 * the coordinator's buttonSecondaryCoordinator to the button found in bindView.
 */
package com.torrevik.jalvotor.tab.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.jalvotor.overview.JalvotorFeedbackModuleCoordinator
import com.torrevik.design.qdl2.components.ButtonSecondaryBottomComponent
import com.torrevik.R

class JalvotorFeedbackModuleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<JalvotorFeedbackModuleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_jalvotor_feedback_module

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_jalvotor_feedback_module

    /**
     * The initializer sets the field directly, so the setter runs only on later assignments such
     * as the secondary constructor's.
     */
    override var coordinator = JalvotorFeedbackModuleCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var button: ButtonSecondaryBottomComponent

    override fun bindView(view: View) {
        button = view.findViewById(R.id.btn_send_feedback)
    }

    override fun onViewBound() {
        // The setter can call this before bindView has found the button; the check avoids the
        // lateinit exception, and nothing is applied in that case.
        if (::button.isInitialized) {
            button.apply { coordinator = this@JalvotorFeedbackModuleComponent.coordinator.buttonSecondaryCoordinator }
        }
    }

    constructor(context: Context, coordinator: JalvotorFeedbackModuleCoordinator) : this(context) {
        this.coordinator = coordinator
    }

}
