/*
 * Shows up to two account buttons in a first section and a row of shared-account buttons below it,
 * both driven by a QuickTransferCoordinator. bindView caches the section, the two
 * AccountButtonComponent slots and the container. onViewBound runs on every coordinator
 * assignment. It fills the slots from the first two entries of accounts and rebuilds the container
 * from userGroupMemberAccountsPair. Account clicks go to onClickCallback, and shared-account
 * clicks are forwarded to onMelnoFenCallback.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setVisible
import ui.coordinators.AccountButtonCoordinator
import ui.coordinators.QuickTransferCoordinator
import ui.coordinators.SharedAccountButtonLargeAvatarCoordinator

class QuickTransferComponent : BaseComponentView<QuickTransferCoordinator> {
    private var firstSection: ConstraintLayout? = null
    private var firstAccountButtonComponent: AccountButtonComponent? = null
    private var secondAccountButtonComponent: AccountButtonComponent? = null
    private var melnoFenContainer: LinearLayout? = null

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, coordinator: QuickTransferCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)

    override var coordinator: QuickTransferCoordinator = QuickTransferCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        firstSection = view.findViewById(ResourceIds.first_section)
        firstAccountButtonComponent = view.findViewById(ResourceIds.first_account)
        secondAccountButtonComponent = view.findViewById(ResourceIds.second_account)
        melnoFenContainer = view.findViewById(ResourceIds.dream_team_container)
    }

    override fun onViewBound() {
        // The click lambda below captures this coordinator instance and reads onMelnoFenCallback
        // only when clicked. A callback set later on that same instance is still used.
        coordinator.let { quickTransferCoordinator ->
            firstSection?.let { section ->
                section.setVisible(!coordinator.accounts.isEmpty())

                if (!coordinator.accounts.isEmpty()) {
                    coordinator.accounts.getOrNull(0)?.let {
                        firstAccountButtonComponent?.coordinator = AccountButtonCoordinator(it, coordinator.onClickCallback)
                        firstAccountButtonComponent?.setVisible(true)
                    }

                    // With exactly one account, the elvis branch hides the second slot. With three
                    // or more accounts, only indexes 0 and 1 are shown.
                    coordinator.accounts.getOrNull(1)?.let {
                        secondAccountButtonComponent?.coordinator = AccountButtonCoordinator(it, coordinator.onClickCallback)
                        secondAccountButtonComponent?.setVisible(true)
                    } ?: secondAccountButtonComponent?.setVisible(false)
                }
            }

            melnoFenContainer?.let { container ->
                container.removeAllViews()

                // Each pair supplies a member as first and an account as second. One button is
                // created per pair, in list order, so three pairs produce three buttons.
                coordinator.userGroupMemberAccountsPair.forEach {
                    val member = it.first
                    val account = it.second

                    // If onMelnoFenCallback is null when the button is clicked, the click does
                    // nothing.
                    val sharedAccountCoordinator = SharedAccountButtonLargeAvatarCoordinator(
                        userGroupMember = member,
                        userGroupAccount = account,
                        callback = { userGroupAccount ->
                            quickTransferCoordinator.onMelnoFenCallback?.invoke(userGroupAccount)
                        }
                    )
                    val sharedAccountButton = SharedAccountButtonLargeAvatarComponent(
                        context = context,
                        coordinator = sharedAccountCoordinator
                    )

                    // The component is created in code here, and inflate is called on it before
                    // addView puts it into the container.
                    sharedAccountButton.inflate()
                    container.addView(sharedAccountButton)
                    container.setVisible(coordinator.userGroupMemberAccountsPair.isNotEmpty())
                }
            }
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_quick_transfer
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_quick_transfer
    }
}
