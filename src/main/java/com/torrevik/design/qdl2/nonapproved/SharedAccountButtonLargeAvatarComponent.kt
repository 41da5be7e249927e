/*
 * Draws a variant of the shared account tile with the roles of the two images swapped. The main
 * squircle shows the member's avatar or initials in a bordered circle, and the small one shows the
 * bank logo or the ic_torrevik_spending fallback. Only a click callback is supported, and the
 * title shows the account's available balance. bindView caches the child views, and both the
 * coordinator setter and the coordinator-taking constructor lead into onViewBound.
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
import ui.coordinators.SharedAccountButtonLargeAvatarCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.image2.ImageSource
import com.torrevik.R
import app.common.rxutils.formatDollarsOption

class SharedAccountButtonLargeAvatarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<SharedAccountButtonLargeAvatarCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    override val layoutRes: Int
        get() = R.layout.component_shared_account_button_large_avatar

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_shared_account_button_large_avatar

    override var coordinator: SharedAccountButtonLargeAvatarCoordinator = SharedAccountButtonLargeAvatarCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private var root: ViewGroup? = null

    private var mainSquircle: SquircleImageComponent? = null

    private var smallSquircle: SquircleImageComponent? = null

    private var title: TextView? = null

    /**
     * Builds with no attributes, then assigns coordinator so that onViewBound runs through the
     * setter.
     */
    constructor(
        context: Context,
        coordinator: SharedAccountButtonLargeAvatarCoordinator
    ) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        root = view.findViewById(R.id.root)
        mainSquircle = view.findViewById(R.id.main_squircle)
        smallSquircle = view.findViewById(R.id.small_squircle)
        title = view.findViewById(R.id.title)
    }

    override fun onViewBound() {
        val localCoordinator = coordinator

        root?.apply {
            // Clearing first means a coordinator without a callback leaves the root with no
            // listener.
            setOnClickListener(null)
            // let returns the Unit from setBackgroundResource, which is never null, so the elvis
            // branch runs only when callback itself is null and then clears the background with
            // resource 0.
            localCoordinator.callback
                ?.let { callback ->
                    setOnClickListener { callback(localCoordinator.userGroupAccount!!) }
                    // Resolves selectableItemBackground from the theme, following references, to
                    // get the ripple drawable's resource id.
                    val selectableItemBackground = TypedValue()
                    this@SharedAccountButtonLargeAvatarComponent.context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        selectableItemBackground,
                        true
                    )
                    setBackgroundResource(selectableItemBackground.resourceId)
                } ?: setBackgroundResource(0)
        }

        title?.apply {
            // A null account leaves the title's previous text in place.
            localCoordinator.userGroupAccount?.let { userGroupAccount ->
                text = userGroupAccount.availableBalance.formatDollarsOption(useFractions = false)
            }
        }

        mainSquircle?.apply {
            // A null member leaves the main squircle's previous coordinator, and a null avatarUrl
            // falls back to the member's initials in cobalt.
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

        smallSquircle?.apply {

            // Uses the bank image URL only when account, bank and imageUrl are all non-null, and
            // otherwise the ic_torrevik_spending drawable.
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

    }

}
