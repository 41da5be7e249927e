/*
 * Shows a shared account as a tappable tile, with three parts: the available balance of
 * userGroupAccount as the title, the bank logo in the main squircle, and the member's avatar or
 * initials in a small circular badge. bindView caches the four child views. onViewBound, which the
 * coordinator setter reruns, wires the click and long-click callbacks. It gives the root a ripple
 * background only when at least one callback exists and clears the background otherwise.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import ui.coordinators.ImageShape
import ui.coordinators.SharedAccountButtonCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.image2.ImageSource
import com.torrevik.R
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.ifTrue

class SharedAccountButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<SharedAccountButtonCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_shared_account_button

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_shared_account_button

    override var coordinator: SharedAccountButtonCoordinator = SharedAccountButtonCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private var root: ViewGroup? = null

    private var mainSquircle: SquircleImageComponent? = null

    private var smallSquircle: SquircleImageComponent? = null

    private var title: TextView? = null

    override fun bindView(view: View) {
        root = view.findViewById(R.id.root)
        mainSquircle = view.findViewById(R.id.main_squircle)
        smallSquircle = view.findViewById(R.id.small_squircle)
        title = view.findViewById(R.id.title)
    }

    override fun onViewBound() {
        val localCoordinator = coordinator

        root?.apply {
            // Both listeners are cleared first, so rebinding with a coordinator that lacks a
            // callback does not keep the previous one.
            setOnClickListener(null)
            setOnLongClickListener(null)
            // The click hands over userGroupAccount with a non-null assertion, so a coordinator
            // that sets callback is expected to carry an account too.
            localCoordinator.callback?.let { callback ->
                setOnClickListener { callback(localCoordinator.userGroupAccount!!) }

                // Resolves the theme's selectableItemBackground attribute, following references,
                // and applies its drawable resource id so the tile shows touch feedback.
                val selectableItemBackground = TypedValue()
                this@SharedAccountButtonComponent.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    selectableItemBackground,
                    true
                )
                setBackgroundResource(selectableItemBackground.resourceId)
            }

            // A long press passes only the account id, and when both callbacks are set, the same
            // background is resolved and applied twice.
            localCoordinator.longCallback?.let { callback ->
                setOnLongClickListener { callback(localCoordinator.userGroupAccount!!.id) }

                val selectableItemBackground = TypedValue()
                this@SharedAccountButtonComponent.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    selectableItemBackground,
                    true
                )
                setBackgroundResource(selectableItemBackground.resourceId)
            }


            (localCoordinator.callback == null && localCoordinator.longCallback == null).ifTrue {
                // With neither callback present, resource 0 removes any ripple left over from an
                // earlier binding.
                setBackgroundResource(0)
            }
        }

        title?.apply {
            // When userGroupAccount is null, the title is left untouched and keeps whatever text
            // it had.
            localCoordinator.userGroupAccount?.let { userGroupAccount ->
                text = userGroupAccount.availableBalance.formatDollarsOption(useFractions = false)
            }
        }

        mainSquircle?.apply {
            // Falls back to the ic_torrevik_spending drawable when the account, its bank or the
            // bank's imageUrl is null.
            val source = localCoordinator.userGroupAccount?.bank?.imageUrl?.let {
                ImageSource.UrlImage(
                    imageUrl = it
                )
            } ?: ImageSource.ResImage(
                drawableRes = R.drawable.ic_torrevik_spending
            )
            coordinator = SquircleImageCoordinator(
                id = "userGroupMainSquircle",
                image = source
            )
        }

        smallSquircle?.apply {
            // Without a userGroupMember, the badge keeps its previous coordinator. Otherwise it
            // shows avatarUrl, or the member's initials in cobalt if that is null, inside a circle
            // with a white border.
            localCoordinator.userGroupMember?.let { userGroupMember ->
                coordinator = SquircleImageCoordinator(
                    id = "userGroupSmallSquircle",
                    image = userGroupMember.avatarUrl?.let {
                        ImageSource.UrlImage(
                            imageUrl = it
                        )
                    } ?: ImageSource.InitialsImage(
                        initials = userGroupMember.initials,
                        colorRes = R.color.torrevik_cobalt,
                        textSize = R.dimen.overline_title_size
                    ),
                    shape = ImageShape.Circle(
                        borderWidthRes = R.dimen.default_margin_micro,
                        borderColorRes = R.color.torrevik_white
                    )
                )
            }
        }

    }

}
