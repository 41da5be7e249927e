/*
 * Shows up to four account buttons plus a "see more" title, all driven by an
 * AllAccountsCoordinator. bindView looks up the title and the four button slots. onViewBound
 * rebuilds the whole item list and hands one AccountButtonWithAvatarCoordinator to each slot, and
 * it runs again on every coordinator assignment. Items are added in a fixed priority: the user's
 * spending and funding accounts, then the group member's shared spending and savings accounts,
 * then external accounts, then any other group accounts. The last two stages stop at four items,
 * and slots past the list's size are made invisible.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.rxutils.formatCompact
import app.common.rxutils.isNotNull
import app.component.BaseComponentView
import app.image2.ImageSource
import app.resources2.ColorRes
import app.resources2.Dimens
import app.resources2.DrawableIds
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import ui.coordinators.AccountButtonWithAvatarCoordinator
import ui.coordinators.AllAccountsCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

class AllAccountsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<AllAccountsCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each assignment re-renders through onViewBound; if none of the button slots is bound yet,
     * that call returns without doing anything.
     */
    override var coordinator: AllAccountsCoordinator = AllAccountsCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Programmatic constructor; the assignment runs through the setter above, so the coordinator
     * is rendered the same way as any later update.
     */
    constructor(context: Context, coordinator: AllAccountsCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    // Views
    private lateinit var seeMoreTitleTextView: AppCompatTextView
    private lateinit var firstAccountButtonComponent: AccountButtonWithAvatarComponent
    private lateinit var secondAccountButtonComponent: AccountButtonWithAvatarComponent
    private lateinit var thirdAccountButtonComponent: AccountButtonWithAvatarComponent
    private lateinit var fourthAccountButtonComponent: AccountButtonWithAvatarComponent

    // Properties
    private var showSharedAccounts = false

    /**
     * Create a new [AccountButtonWithAvatarCoordinator]
     *
     * @param account [Account] to display in the component
     * @param onClickCallback Callback when account is clicked
     */
    private fun createAccountItem(
        account: Account,
        user: User,
        withAvatar: Boolean,
        onClickCallback: ((Id) -> Unit)?,
        onLongCallback: ((Id) -> Boolean)?
    ): AccountButtonWithAvatarCoordinator {
        // The bank logo falls back to the spending drawable when the account has no bank or the
        // bank has no image URL. The avatar is built only when withAvatar is true and falls back
        // to the user's initials on cobalt, drawn in a circle with a white border.
        return AccountButtonWithAvatarCoordinator(
            // Required ID
            id = account.id,
            // Optional balance
            amount = account.availableBalance?.formatCompact(),
            // Optional image
            iconSquircle = SquircleImageCoordinator(
                id = "userGroupMainSquircle",
                image = account.bank?.imageUrl?.run { ImageSource.UrlImage(this) }
                    ?: ImageSource.ResImage(DrawableIds.ic_torrevik_spending)
            ),
            avatarSquircle = if (!withAvatar) null else SquircleImageCoordinator(
                id = "userGroupSmallSquircle",
                image = user.avatarUrl?.run { ImageSource.UrlImage(this) } ?: ImageSource.InitialsImage(
                    initials = user.initials,
                    colorRes = ColorRes.torrevik_cobalt,
                    textSize = Dimens.overline_title_size
                ),
                shape = ImageShape.Circle(
                    borderWidthRes = Dimens.default_margin_micro,
                    borderColorRes = ColorRes.torrevik_white
                )
            ),
            // Callbacks
            callback = onClickCallback,
            longCallback = onLongCallback
        )
    }

    /**
     * Same shape as createAccountItem but for a group account and its member: balance and bank are
     * read without null checks, and the avatar shows the member rather than the signed-in user.
     */
    private fun createSharedAccountItem(
        account: UserGroupAccount,
        member: UserGroupMember,
        withAvatar: Boolean,
        onClickCallback: ((Id) -> Unit)?,
        onLongCallback: ((Id) -> Boolean)?
    ): AccountButtonWithAvatarCoordinator {
        return AccountButtonWithAvatarCoordinator(
            // Required ID
            id = account.id,
            // Optional balance
            amount = account.availableBalance.formatCompact(),
            // Optional images
            iconSquircle = SquircleImageCoordinator(
                id = "userGroupMainSquircle",
                image = account.bank.imageUrl?.run { ImageSource.UrlImage(this) }
                    ?: ImageSource.ResImage(DrawableIds.ic_torrevik_spending)
            ),
            avatarSquircle = if (!withAvatar) null else SquircleImageCoordinator(
                id = "userGroupSmallSquircle",
                image = member.avatarUrl?.run { ImageSource.UrlImage(this) } ?: ImageSource.InitialsImage(
                    initials = member.initials,
                    colorRes = ColorRes.torrevik_cobalt,
                    textSize = Dimens.overline_title_size
                ),
                shape = ImageShape.Circle(
                    borderWidthRes = Dimens.default_margin_micro,
                    borderColorRes = ColorRes.torrevik_white
                )
            ),
            // Callbacks
            callback = onClickCallback,
            longCallback = onLongCallback
        )
    }

    /**
     * True only when the account is the member's spending account and the member's spending
     * settings allow deposits; a missing spending account or settings entry gives false.
     */
    private fun canDepositToAccount(member: UserGroupMember, account: UserGroupAccount): Boolean  =
        member.spendingAccount?.id == account.id && member.settings.spendingAccount?.allowDeposit == true

    override val layoutRes: Int get() = LayoutRes.component_all_accounts

    override fun bindView(view: View) {
        seeMoreTitleTextView = view.findViewById(ResourceIds.see_more_title)
        firstAccountButtonComponent = view.findViewById(ResourceIds.first_account)
        secondAccountButtonComponent = view.findViewById(ResourceIds.second_account)
        thirdAccountButtonComponent = view.findViewById(ResourceIds.third_account)
        fourthAccountButtonComponent = view.findViewById(ResourceIds.fourth_account)
    }

    /**
     * The item list is rebuilt from scratch on each call, so the visible buttons reflect only the
     * current coordinator.
     */
    override fun onViewBound() {
        // Validate Views
        if (!::firstAccountButtonComponent.isInitialized
            && !::secondAccountButtonComponent.isInitialized
            && !::thirdAccountButtonComponent.isInitialized
            && !::fourthAccountButtonComponent.isInitialized) return
        // Read once so every step below works against the same coordinator instance.
        val coordinator = coordinator

        // Configure "see more" button
        seeMoreTitleTextView.run {
            setOnClickListener(coordinator.onSeeMoreClickListener)
            // With no listener the background is cleared so the title shows no press feedback;
            // otherwise the theme's selectableItemBackground attribute is resolved to a drawable
            // resource id and applied.
            if (coordinator.onSeeMoreClickListener == null) setBackgroundResource(0) else {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                setBackgroundResource(typedValue.resourceId)
            }
        }

        // Toggle shared squircle visibility
        showSharedAccounts = coordinator.userGroupMember.isNotNull() && coordinator.userGroupAccounts?.isNotEmpty() == true

        // Update views
        buildList {
            // Add initial accounts
            coordinator.spendingAccount?.also { account ->
                add(
                    createAccountItem(
                        account,
                        coordinator.user!!,
                        showSharedAccounts,
                        coordinator.onClickCallback,
                        coordinator.onLongCallback
                    )
                )
            }

            // The user!! calls here and in the external-account loop throw if user is null while a
            // personal or external account is present, so the coordinator must supply a user in
            // that case.
            coordinator.fundingAccount?.also { account ->
                add(
                    createAccountItem(
                        account,
                        coordinator.user!!,
                        showSharedAccounts,
                        coordinator.onClickCallback,
                        coordinator.onLongCallback
                    )
                )
            }

            // Shared accounts are looked up in userGroupAccounts rather than taken from the
            // member, so a member account missing from that list is not shown. The spending match
            // compares Id objects while the savings match compares their values.
            coordinator.userGroupMember?.also { member ->
                val accounts = coordinator.userGroupAccounts.orEmpty()

                // Get and add spending account
                val spendingAccount = accounts
                    .firstOrNull { it.id == member.spendingAccount?.id }

                // The account was found by matching member.spendingAccount's id, so
                // canDepositToAccount here depends only on the allowDeposit setting; when that is
                // not true the item gets no long-click handler.
                if (spendingAccount != null) {
                    add(
                        createSharedAccountItem(
                            spendingAccount,
                            member,
                            showSharedAccounts,
                            coordinator.onClickCallback,
                            // Make sure we can deposit to account, otherwise don't add the long click handler
                            coordinator.onLongCallback.takeIf { canDepositToAccount(member, spendingAccount) }
                        )
                    )
                }

                // Get and add funding account
                val savingsAccount = accounts
                    .firstOrNull { it.id.value == member.settings.fundingAccount?.accountId?.value }

                // The savings item never gets a long-click handler.
                if (savingsAccount != null) {
                    add(
                        createSharedAccountItem(
                            savingsAccount,
                            member,
                            showSharedAccounts,
                            coordinator.onClickCallback,
                            null
                        )
                    )
                }
            }

            // The four stages above add at most one item each, so the list holds at most four
            // here, and external and remaining group accounts only fill what is left. Example: a
            // spending account plus a shared spending account leaves two slots, so with three
            // external accounts only the first two are added and no other group accounts appear.
            // External items get no long-click handler.
            coordinator.externalAccounts.orEmpty().forEach { externalAccount ->
                if (this.size < 4) {
                    add(
                        createAccountItem(
                            externalAccount,
                            coordinator.user!!,
                            showSharedAccounts,
                            coordinator.onClickCallback,
                            null
                        )
                    )
                }
            }

            coordinator.userGroupMember?.also { member ->
                // Get all accounts and filter out spending and savings accounts
                val accounts = coordinator.userGroupAccounts.orEmpty()

                // Filter down accounts
                val existsIds = listOf(
                    member.spendingAccount?.id?.value,
                    member.settings.fundingAccount?.accountId?.value
                )

                // Accounts already placed as the member's spending or savings account are skipped
                // by comparing id values, so the same group account is not shown twice.
                accounts
                    .filter { !existsIds.contains(it.id.value) }
                    .forEach { remainingAccount ->
                        if (this.size < 4) {
                            add(
                                createSharedAccountItem(
                                    remainingAccount,
                                    member,
                                    showSharedAccounts,
                                    coordinator.onClickCallback,
                                    null
                                )
                            )
                        }
                    }
            }
        }.apply {
            // A slot with no item keeps whatever coordinator it had before, but is hidden.
            getOrNull(0)?.run { firstAccountButtonComponent.coordinator = this }
            getOrNull(1)?.run { secondAccountButtonComponent.coordinator = this }
            getOrNull(2)?.run { thirdAccountButtonComponent.coordinator = this }
            getOrNull(3)?.run { fourthAccountButtonComponent.coordinator = this }
            // INVISIBLE rather than GONE, so empty slots still take up their space in the layout.
            firstAccountButtonComponent.visibility = if (size > 0) View.VISIBLE else View.INVISIBLE
            secondAccountButtonComponent.visibility = if (size > 1) View.VISIBLE else View.INVISIBLE
            thirdAccountButtonComponent.visibility = if (size > 2) View.VISIBLE else View.INVISIBLE
            fourthAccountButtonComponent.visibility = if (size > 3) View.VISIBLE else View.INVISIBLE
        }
    }

    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_all_accounts

}
