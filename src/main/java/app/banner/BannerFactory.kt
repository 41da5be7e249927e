/*
 * Builds the list of banner cards for the given customer, membership, bank connection,
 * configuration and feature state, and hands that list to a single BannerHolderViewModel.
 * buildBannerList is the only public function declared here. It reads the dismissed ids once, then
 * tests each banner's condition in turn and appends the cards that apply. The more involved cards
 * come from private helpers. Each card gets a primary click listener that logs the selection and
 * calls a BannerView method; dismissible cards also get a secondary listener that removes the card
 * from the holder, records the dismissal in bannerState and logs it. Once every condition has run,
 * the cards are sorted by BannerType ordinal, and the shared holder is returned, or null if no
 * card applies.
 */
package app.banner

import android.view.View
import app.analytics2.AnalyticsTracker
import app.banner.card.BannerCardViewModel
import app.banner.card.BannerType
import app.banner.card.CobaltBannerCardViewModel
import app.banner.card.CriticalBannerCardViewModel
import app.banner.card.MessageBannerCardViewModel
import app.banner.card.WhiteMessageBannerCardViewModel
import app.common.QFeatures
import app.data.ToggleState
import app.goals4.DateFormatter
import app.goals4.SetupGuideLogic
import app.goals4.WeekDays
import app.goals4.AccountNavigator.requiresSupportContact
import app.image2.ImageSource
import app.prefs.QPrefs
import app.resources.ResourceProvider
import app.soltevio.model.BindableListItem
import androidmodules.BackendConfig
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Cents
import com.torrevik.data.models.VersionStatus
import com.torrevik.data.models.banners.PriorityBanner
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.FundingAccount
import com.torrevik.data.models.preferences.customer.FundingAccount.OnHoldStatus

/**
 * Equality and hashCode of this data class come only from bannerNavigator and prefs, because the
 * lateinit fields and the lazy holder sit outside the primary constructor. The factory keeps one
 * holder across builds, so each buildBannerList call hands its new list to the same holder
 * instance that earlier calls returned.
 */
data class BannerFactory(val bannerNavigator: BannerView, private val prefs: QPrefs) {
    /**
     * Nothing in this class assigns these lateinit fields. Each must be set before buildBannerList
     * or a click listener reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var appConfigHelper: ToggleState
    lateinit var tracking: AnalyticsTracker
    lateinit var resourceProvider: ResourceProvider
    lateinit var backendConfig: BackendConfig
    lateinit var bannerState: DismissedBannerStore
    lateinit var qFeatures: QFeatures
    /**
     * The holder is created on first access and receives whatever tracking holds at that moment,
     * so tracking must already be set. Being one lazy instance, every build and every dismiss
     * listener talk to the same BannerHolderViewModel.
     */
    private val bannerStateLazy = lazy { BannerHolderViewModel(tracking) }
    /**
     * Through this delegate, the holder is first created when a build with at least one card calls
     * setBanners, or when a listener calls removeBanner; an empty build never creates it.
     */
    private val bannerDismisser: BannerHolderViewModel by bannerStateLazy
    /**
     * A getter, not a stored value: each read asks bannerState again, which is why buildBannerList
     * copies it once into a local.
     */
    private val dismissedBannerIds: Set<String>
        get() = bannerState.getDismissedBanners()

    init {
        // Runs at construction, so whatever this injection provides is in place before any caller
        // can reach buildBannerList.
        QApplication.applicationComponent.inject(this)
    }

    /**
     * Returns a non-Torrevik-bank connection in ERROR status. The funding account's connection wins
     * even if the list also holds failing ones; otherwise the first failing one in list order is
     * used. A null or empty list with no failing funding connection yields null, and then no
     * reconnect banner is built.
     */
    private fun findFailingBankConnection(
        fundingAccountConnection: BankConnection?,
        bankConnections: List<BankConnection>?
    ): BankConnection? {
        // favor error bank connection of funding account
        if (fundingAccountConnection != null && !fundingAccountConnection.isTorrevikBank && BankConnection.Status.ERROR == fundingAccountConnection.status) {
            return fundingAccountConnection
        }
        // The return inside this let is a non-local return, so the loop stops at the first
        // matching connection and the whole method exits with it.
        bankConnections?.let { connections ->
            for (bankConnection in connections) {
                if (!bankConnection.isTorrevikBank && BankConnection.Status.ERROR == bankConnection.status) {
                    return bankConnection
                }
            }
        }
        return null
    }

    /**
     * Builds the Google Pay card, or returns null when GooglePayUpsell is in dismissedBanners. The
     * text and the primary action depend on whether the customer has a card. Both variants get the
     * same dismiss listener afterwards. items is the caller's list; it is read only at click time,
     * to log the card's position.
     */
    private fun createGooglePayBanner(
        bannerNavigator: BannerView,
        dismissedBanners: Set<String>,
        customerInfo: CustomerInfo,
        activeMembership: ActiveMembership,
        items: List<BindableListItem>
    ): BannerCardViewModel? {
        val bannerType = BannerType.GooglePayUpsell
        var bannerCardViewModel: BannerCardViewModel? = null
        if (isBannerTypeNotDismissed(bannerType, dismissedBanners)) {
            // Example: hasCard() true gives the get_started_google_pay strings and a click calls
            // hideNoBanners; false gives the order_card_google_pay strings and the membership
            // check below.
            if (customerInfo.hasCard()) {
                WhiteMessageBannerCardViewModel(
                    bannerType,
                    ImageSource.ResImage(R.drawable.ic_google_pay),
                    resourceProvider.getString(R.string.get_started_google_pay_title),
                    resourceProvider.getString(R.string.get_started_google_pay_message)
                ).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener = View.OnClickListener {
                        bannerNavigator.hideNoBanners()
                        // indexOf runs when the card is tapped, after buildBannerList has sorted
                        // items, so the logged index is the sorted position; a card missing from
                        // the list logs -1.
                        tracking.logGooglePayBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                    // Stored in the outer var so the shared dismiss listener below can be attached
                    // to whichever variant was built; only one branch assigns it.
                    bannerCardViewModel = bannerViewModel
                }
            } else {
                WhiteMessageBannerCardViewModel(
                    bannerType,
                    ImageSource.ResImage(R.drawable.ic_google_pay),
                    resourceProvider.getString(R.string.order_card_google_pay_title),
                    resourceProvider.getString(R.string.order_card_google_pay_message)
                ).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener = View.OnClickListener {
                        // Evaluated at click time against the ActiveMembership captured when this
                        // card was built, not against any newer membership object.
                        if (activeMembership.hasAccessToChecking()) {
                            bannerNavigator.hideEmptyState()
                        } else {
                            bannerNavigator.showSuccess()
                        }
                        tracking.logGooglePayBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                    bannerCardViewModel = bannerViewModel
                }
            }
            // Both branches above assign the var, so this is non-null whenever the dismissed check
            // passed; the let only unwraps the nullable var.
            bannerCardViewModel?.let { bannerViewModel ->
                bannerViewModel.secondaryClickListener = View.OnClickListener {
                    // Takes the card out of the shared holder first, then records the dismissal by
                    // type in bannerState, which later builds read through dismissedBannerIds.
                    bannerDismisser.removeBanner(bannerViewModel)
                    bannerState.dismissBanner(bannerViewModel.type)
                    tracking.logGooglePayBannerDismissed(
                        bannerViewModel.type.identifier,
                        items.indexOf(bannerViewModel)
                    )
                }
            }
        }
        return bannerCardViewModel
    }

    /**
     * True only when the funding account exists, has an onHoldStatus, is on hold, and its details
     * give LOW_BALANCE as the reason. A missing funding account or onHoldStatus ends the let chain
     * with null, which the Elvis turns into false. Null details make the reason null, which never
     * equals LOW_BALANCE.
     */
    private fun isFundingAccountOnLowBalance(customerInfo: CustomerInfo) =
        customerInfo.accounts.fundingAccount?.let { fundingAccount: FundingAccount ->
            fundingAccount.onHoldStatus?.let { onHoldStatus: OnHoldStatus ->
                onHoldStatus.isOnHold && FundingAccount.OnHoldReason.LOW_BALANCE == onHoldStatus.details?.reason
            }
        }
            ?: false

    /**
     * True when the funding account has an onHoldStatus, its status is active, and its details
     * exist with a null bankConnectionId; isOnHold is not consulted. Example: an active account
     * whose details carry bankConnectionId null gives true; the same account with null details, or
     * with no onHoldStatus, gives false through the Elvis operators.
     */
    private fun isOverdraftFailSafeInactive(customerInfo: CustomerInfo) =
        customerInfo.accounts?.fundingAccount?.let { fundingAccount: FundingAccount ->
            fundingAccount.onHoldStatus?.let { onHoldStatus: OnHoldStatus ->
                fundingAccount.status === CheckingAccount.Status.active && onHoldStatus.details?.let { details: OnHoldStatus.Details ->
                    details.bankConnectionId == null
                } ?: false
            }
        } ?: false

    /**
     * Matches a raw id string. It serves cards whose dismissal key comes from server data
     * (referral copy, priority banner) rather than from a BannerType.
     */
    private fun isBannerNotDismissed(identifier: String, dismissedBanners: Set<String>): Boolean {
        return !dismissedBanners.contains(identifier)
    }

    /**
     * Matches the identifier of a BannerType, so while that identifier is in the set, no card of
     * that type is built.
     */
    private fun isBannerTypeNotDismissed(
        bannerType: BannerType,
        dismissedBanners: Set<String>
    ): Boolean {
        return !dismissedBanners.contains(bannerType.identifier)
    }

    /**
     * All three must hold: WeekDays says today is Monday, the insight has a non-empty insights
     * list, and it is neither null nor in zero state. A null weeklyInsight fails the == true test,
     * so a true result guarantees weeklyInsight is non-null.
     */
    private fun shouldShowElveVio(weeklyInsight: WeeklyInsight?): Boolean {
        val isEmptyState = weeklyInsight == null || weeklyInsight.isZeroState
        return WeekDays.isMonday() && weeklyInsight?.insights?.isNotEmpty() == true && !isEmptyState
    }

    /**
     * Picks at most one Poc card. If the existing comment's condition for PocNotMet does not hold,
     * it tries PocCardSent, then PocActivateCard, then PocRecurringTransfer. Each of these needs
     * its type not dismissed and its SetupGuideLogic check to pass; the first that qualifies is
     * returned. Returns null when none qualifies.
     */
    private fun createCardPrerequisiteBanner(
        bannerNavigator: BannerView,
        dismissedBanners: Set<String>,
        setupGuideLogic: SetupGuideLogic,
        cardPrerequisiteAmount: Cents?,
        items: List<BannerCardViewModel>
    ): BannerCardViewModel? {
        // The "POC not met" banner shows only while a positive prerequisite amount is not met
        if (setupGuideLogic.isPocMet() || cardPrerequisiteAmount == null || !cardPrerequisiteAmount.isGreaterThanZero()) {
            val bannerType = BannerType.PocCardSent
            // Example: a sent card with PocCardSent not dismissed returns that card at once; if
            // the user had dismissed it, or isPocCardSent() is false, the else branch goes on to
            // PocActivateCard.
            if (isBannerTypeNotDismissed(bannerType, dismissedBanners) && setupGuideLogic.isPocCardSent()) {
                MessageBannerCardViewModel(
                    bannerType,
                    ImageSource.ResImage(R.drawable.ic_union),
                    resourceProvider.getString(R.string.poc_card_sent_banner_title),
                    resourceProvider.getString(R.string.poc_card_sent_banner_subtitle)
                ).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener = View.OnClickListener {
                        tracking.logBannerSelected(bannerViewModel.type.identifier, items.indexOf(bannerViewModel))
                        bannerNavigator.hideLoading()
                    }
                    bannerViewModel.secondaryClickListener = View.OnClickListener {
                        bannerDismisser.removeBanner(bannerViewModel)
                        bannerState.dismissBanner(bannerViewModel.type)
                        tracking.logBannerDismissed(bannerViewModel.type.identifier, items.indexOf(bannerViewModel))
                    }
                    // Non-local return: this leaves createCardPrerequisiteBanner directly from
                    // inside the also lambda, so the null return at the end is skipped.
                    return bannerViewModel
                }
            } else {
                // Reached only when PocCardSent did not qualify. PocRecurringTransfer is nested
                // the same way and is tried only when neither earlier card qualifies.
                val bannerType1 = BannerType.PocActivateCard
                if (isBannerTypeNotDismissed(
                        bannerType1,
                        dismissedBanners
                    ) && setupGuideLogic.isPocCardReadyToActivate()
                ) {
                    MessageBannerCardViewModel(
                        bannerType1,
                        ImageSource.ResImage(R.drawable.ic_union),
                        resourceProvider.getString(R.string.poc_activate_card_banner_title),
                        resourceProvider.getString(R.string.poc_activate_card_banner_subtitle)
                    ).also { bannerViewModel ->
                        bannerViewModel.primaryClickListener = View.OnClickListener {
                            tracking.logBannerSelected(bannerViewModel.type.identifier, items.indexOf(bannerViewModel))
                            bannerNavigator.hideLoading()
                        }
                        bannerViewModel.secondaryClickListener = View.OnClickListener {
                            bannerDismisser.removeBanner(bannerViewModel)
                            bannerState.dismissBanner(bannerViewModel.type)
                            tracking.logBannerDismissed(bannerViewModel.type.identifier, items.indexOf(bannerViewModel))
                        }
                        return bannerViewModel
                    }
                } else {
                    val bannerType2 = BannerType.PocRecurringTransfer
                    if (isBannerTypeNotDismissed(
                            bannerType2,
                            dismissedBanners
                        ) && setupGuideLogic.isPocRecurringTransferNeeded()
                    ) {
                        // Unlike the two branches above, this one returns the value of the also
                        // expression instead of returning from inside it; either way the caller
                        // gets the card.
                        return MessageBannerCardViewModel(
                            bannerType2,
                            ImageSource.ResImage(R.drawable.ic_union),
                            resourceProvider.getString(R.string.poc_recurring_transfer_banner_title),
                            resourceProvider.getString(R.string.poc_recurring_transfer_banner_subtitle)
                        ).also { bannerViewModel ->
                            bannerViewModel.primaryClickListener = View.OnClickListener {
                                tracking.logBannerSelected(bannerViewModel.type.identifier, items.indexOf(bannerViewModel))
                                bannerNavigator.hideError()
                            }
                            bannerViewModel.secondaryClickListener = View.OnClickListener {
                                bannerDismisser.removeBanner(bannerViewModel)
                                bannerState.dismissBanner(bannerViewModel.type)
                                tracking.logBannerDismissed(bannerViewModel.type.identifier, items.indexOf(bannerViewModel))
                            }
                        }
                    }
                }
            }
        } else {
            // Example: isPocMet() false with an amount of 5000 cents, which is above zero, lands
            // here. This card is built without a dismissed check and gets no dismiss listener, so
            // it appears on every build while the condition holds.
            val messageBanner = MessageBannerCardViewModel(
                BannerType.PocNotMet,
                ImageSource.ResImage(R.drawable.ic_union),
                resourceProvider.getString(R.string.poc_not_met_banner_title),
                resourceProvider.getString(R.string.poc_not_met_banner_subtitle)
            )
            messageBanner.primaryClickListener = View.OnClickListener {
                tracking.logBannerSelected(
                    messageBanner.type.identifier,
                    items.indexOf(messageBanner)
                )
                // cardPrerequisiteAmount is a val parameter that the if condition ruled out as
                // null on this branch, so it is known non-null here.
                bannerNavigator.showCents(cardPrerequisiteAmount)
            }
            return messageBanner
        }
        // Reached only through the first branch when none of the three Poc cards qualified.
        return null
    }

    /**
     * Gates each card by its own condition and, for most, by the dismissed set, then sorts the
     * cards and hands them to the shared holder. Returns null when no card applies, otherwise the
     * same BannerHolderViewModel instance on every call. A null configuration, versionStatus,
     * weeklyInsight, priorityBanner or hasCreatedLoans skips just the card that depends on it.
     */
    fun buildBannerList(
        customerInfo: CustomerInfo,
        activeMembership: ActiveMembership,
        customerDocuments: CustomerDocuments?,
        bankConnections: List<BankConnection>?,
        fundingAccountConnection: BankConnection?,
        configuration: ConfigurationResponse?,
        versionStatus: VersionStatus?,
        weeklyInsight: WeeklyInsight?,
        cardPrerequisiteAmount: Cents?,
        priorityBanner: PriorityBanner?,
        melnoFenBannerInfo: MelnoFenBannerInfo,
        hasCreatedLoans: HasCreatedLoansResponse?
    ): BannerHolderViewModel? {
        // Built fresh from this call's customerInfo and customerDocuments; the manual review
        // helper and the Poc helper both reuse it.
        val setupGuideLogic = SetupGuideLogic(customerInfo, customerDocuments)
        // Every listener below captures this same list and reads positions from it only when
        // tapped, which is after the sort at the end of this method.
        val items = ArrayList<BannerCardViewModel>()
        // One read of the store serves every dismissed check in this build, instead of re-reading
        // it through the getter for each card.
        val dismissedBanners = dismissedBannerIds
        val bannerType = BannerType.Tier0Active
        // Needs activeMembership.isTier0 and Tier0Active absent from the dismissed set; a click
        // calls showTier0Selector.
        if (isBannerTypeNotDismissed(bannerType,
                dismissedBanners) && activeMembership.isTier0) {
            MessageBannerCardViewModel(
                bannerType,
                ImageSource.ResImage(R.drawable.ic_fat_lock_24),
                    resourceProvider.getString(R.string.banner_no_membership_title),
                    resourceProvider.getString(R.string.banner_no_membership_subtitle)).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener =
                        View.OnClickListener {
                            bannerNavigator.showTier0Selector()
                            tracking.logBannerSelected(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    bannerViewModel.secondaryClickListener =
                        View.OnClickListener {
                            // Every dismissible card follows this order: remove from the holder,
                            // record in bannerState, then log using the index read from items.
                            bannerDismisser.removeBanner(bannerViewModel)
                            bannerState.dismissBanner(bannerViewModel.type)
                            tracking.logBannerDismissed(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    // The card joins items inside also, after both listeners are set. Cards added
                    // later do not affect what the listeners captured, only the index they will
                    // log.
                    items.add(bannerViewModel)
                }
        }
        // Found once per build; the listener below captures the result, so a tap opens the
        // connection chosen at build time even if its state has since changed.
        val bankConnection = findFailingBankConnection(fundingAccountConnection,
            bankConnections)
        val bannerType2 = BannerType.ReconnectYourBank
        if (isBannerTypeNotDismissed(bannerType2, dismissedBanners) && bankConnection != null) {
            // The bank name is the format argument of trouble_connecting_to_bank_subtitle.
            val bankName = bankConnection.bank.name
            CriticalBannerCardViewModel(bannerType2,
                ImageSource.ResImage(R.drawable.ic_bank_filled),
                resourceProvider.getString(R.string.trouble_connecting_to_bank),
                resourceProvider.getFormattedString(
                    R.string.trouble_connecting_to_bank_subtitle,
                    bankName)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        bannerNavigator.showBankConnection(bankConnection)
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                bannerViewModel.secondaryClickListener =
                    View.OnClickListener {
                        bannerDismisser.removeBanner(bannerViewModel)
                        bannerState.dismissBanner(bannerViewModel.type)
                        tracking.logBannerDismissed(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        }
        // No dismissed check and no dismiss listener, so this card is on every build while
        // requiresSupportContact returns true for this customer.
        if (requiresSupportContact(customerInfo)) {
            CriticalBannerCardViewModel(BannerType.ContactSupport,
                ImageSource.ResImage(R.drawable.ic_warning_triangle_filled),
                resourceProvider.getString(R.string.banner_contact_support_title),
                resourceProvider.getString(R.string.banner_contact_support_subtitle)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        bannerNavigator.showRetry()
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        }
        val bannerType3 = BannerType.PausedSavingsDueToLowBalance
        // Needs PausedSavingsDueToLowBalance not dismissed and a funding account on hold for
        // LOW_BALANCE, per isFundingAccountOnLowBalance.
        if (isBannerTypeNotDismissed(bannerType3,
                dismissedBanners) && isFundingAccountOnLowBalance(customerInfo)) {
            MessageBannerCardViewModel(bannerType3,
                ImageSource.ResImage(R.drawable.ic_bank_filled),
                resourceProvider.getString(R.string.banner_low_funds_title),
                resourceProvider.getString(R.string.banner_low_funds_subtitle)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        // The account opens only if a funding account id exists at click time; the
                        // selection is logged either way.
                        customerInfo.accounts?.fundingAccount?.id?.let { fundingAccountId ->
                            bannerNavigator.showAccount(fundingAccountId)
                        }
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                bannerViewModel.secondaryClickListener =
                    View.OnClickListener {
                        bannerDismisser.removeBanner(bannerViewModel)
                        bannerState.dismissBanner(bannerViewModel.type)
                        tracking.logBannerDismissed(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        }
        val bannerType4 = BannerType.OverdraftFailSafeInactive
        // Needs OverdraftFailSafeInactive not dismissed and the active-account,
        // null-bankConnectionId condition from isOverdraftFailSafeInactive.
        if (isBannerTypeNotDismissed(bannerType4, dismissedBanners) && isOverdraftFailSafeInactive(
                customerInfo)) {
            MessageBannerCardViewModel(bannerType4,
                ImageSource.ResImage(R.drawable.ic_bank_filled),
                resourceProvider.getString(R.string.banner_overdraft_failsafe_inactive_title),
                resourceProvider.getString(R.string.banner_overdraft_failsafe_inactive_subtitle)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        // The article id is read from backendConfig when the card is tapped, not
                        // when it is built.
                        bannerNavigator.showTimestamp(backendConfig.supportArticles()
                            .overdraftFailSafeArticleId())
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                bannerViewModel.secondaryClickListener =
                    View.OnClickListener {
                        bannerDismisser.removeBanner(bannerViewModel)
                        bannerState.dismissBanner(bannerViewModel.type)
                        tracking.logBannerDismissed(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        }
        // These three branches exclude one another and run in this order: awaiting selection beats
        // a pending penny deposit, which beats manual review. None of them checks the dismissed
        // set or sets a dismiss listener.
        if (activeMembership.isAwaitingSelection()) {
            CobaltBannerCardViewModel(BannerType.SelectSubscription,
                ImageSource.ResImage(R.drawable.ic_rocket),
                resourceProvider.getString(R.string.banner_setup_account),
                resourceProvider.getString(R.string.banner_choose_subscription)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        bannerNavigator.showSuccess()
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        } else if (customerInfo.hasFundingAccountWithStatus(CheckingAccount.Status.penny_deposit_initiated)) {
            CobaltBannerCardViewModel(BannerType.VerifyPennyDeposit,
                ImageSource.ResImage(R.drawable.ic_bank_filled),
                resourceProvider.getString(R.string.banner_verify_bank),
                resourceProvider.getString(R.string.banner_verify_bank_penny_deposit)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        bannerNavigator.showDefaultState()
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        } else if (customerInfo.status === CustomerInfo.Status.manual_review) {
            createManualReviewBanner(bannerNavigator, setupGuideLogic, customerDocuments, items)?.let { bannerViewModel ->
                items.add(bannerViewModel)
            }
        }
        // The referral card needs the configuration's copy with title, description and identifier
        // all non-null; a null at any level builds nothing. Dismissal is keyed on copy.identifier
        // rather than BannerType.Referral, so a configuration carrying a new identifier shows the
        // card again after an earlier one was dismissed.
        val copy = configuration?.copy
        copy?.bannerTitle?.let { bannerTitle ->
            copy.bannerDescription?.let { bannerDescription ->
                copy.identifier?.let { bannerId ->
                    if (isBannerNotDismissed(bannerId, dismissedBanners)) {
                        WhiteMessageBannerCardViewModel(BannerType.Referral,
                            ImageSource.ResImage(R.drawable.ic_banner_referal_money),
                            bannerTitle,
                            bannerDescription).also { bannerViewModel ->
                            bannerViewModel.primaryClickListener =
                                View.OnClickListener {
                                    bannerNavigator.showEmptyState()
                                    tracking.logBannerSelected(
                                        bannerViewModel.type.identifier,
                                        items.indexOf(bannerViewModel)
                                    )
                                }
                            bannerViewModel.secondaryClickListener =
                                View.OnClickListener {
                                    bannerDismisser.removeBanner(bannerViewModel)
                                    // make sure to dismiss the banner not the banner type
                                    bannerState.dismissBannerById(bannerId)
                                    tracking.logBannerDismissed(
                                        bannerViewModel.type.identifier,
                                        items.indexOf(bannerViewModel)
                                    )
                                }
                            items.add(bannerViewModel)
                        }
                    }
                }
            }
        }
        val bannerType5 = BannerType.UpdateTorrevik
        // A null versionStatus makes the safe call yield null, which is not SOFT, so no update
        // card is built; only the SOFT status produces one.
        if (isBannerTypeNotDismissed(bannerType5, dismissedBanners)
            && versionStatus?.status == VersionStatus.Status.SOFT
        ) {
            WhiteMessageBannerCardViewModel(bannerType5,
                ImageSource.ResImage(R.drawable.ic_torrevik_placeholder),
                resourceProvider.getString(R.string.version_update_title_soft),
                resourceProvider.getString(R.string.version_update_content_soft)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        bannerNavigator.showDismissed()
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                bannerViewModel.secondaryClickListener =
                    View.OnClickListener {
                        bannerDismisser.removeBanner(bannerViewModel)
                        bannerState.dismissBanner(bannerViewModel.type)
                        tracking.logBannerDismissed(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        }
        // The helper returns null when GooglePayUpsell is dismissed; items is passed only so its
        // listeners can log positions.
        createGooglePayBanner(bannerNavigator,
            dismissedBanners,
            customerInfo,
            activeMembership,
            items)?.let { bannerViewModel ->
            items.add(bannerViewModel)
        }
        // The day, content and zero-state test runs first; only after it passes is the dismissed
        // set checked.
        if (shouldShowElveVio(weeklyInsight)) {
            val bannerType6 = BannerType.ElveVio
            if (isBannerTypeNotDismissed(bannerType6, dismissedBanners)) {
                // we know due to shouldShowElveVio that weeklyInsight isn't null
                val weeklyInsightNotNull = requireNotNull(weeklyInsight)
                // The title's format argument is the insight period's start and end, joined by
                // DateFormatter.formatDateRange.
                MessageBannerCardViewModel(bannerType6,
                    ImageSource.ResImage(R.drawable.ic_weekly_insights),
                    resourceProvider.getFormattedString(R.string.weekly_insights_banner_title,
                        DateFormatter.formatDateRange(weeklyInsightNotNull.period.start,
                            weeklyInsightNotNull.period.end)),
                    resourceProvider.getString(R.string.weekly_insights_banner_message)).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener =
                        View.OnClickListener {
                            bannerNavigator.showInsight(weeklyInsightNotNull, 1)
                            tracking.logBannerSelected(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    bannerViewModel.secondaryClickListener =
                        View.OnClickListener {
                            bannerDismisser.removeBanner(bannerViewModel)
                            // Dismissed by the type's identifier string, which is the same key
                            // isBannerTypeNotDismissed looks up for ElveVio.
                            bannerState.dismissBannerById(bannerViewModel.type.identifier)
                            tracking.logBannerDismissed(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    items.add(bannerViewModel)
                }
            }
        }
        // Poc cards are considered only in the Poc flow, and the helper adds at most one of them.
        if (setupGuideLogic.isPocFlow()) {
            createCardPrerequisiteBanner(bannerNavigator,
                dismissedBanners,
                setupGuideLogic,
                cardPrerequisiteAmount,
                items)?.let { bannerViewModel ->
                items.add(bannerViewModel)
            }
        }
        // A server-supplied card: title, body, url and identifier all come from priorityBanner.
        // Dismissal is stored under that identifier, so each distinct priority banner is dismissed
        // separately.
        priorityBanner?.let { banner ->
            if (isBannerNotDismissed(banner.identifier, dismissedBanners)) {
                MessageBannerCardViewModel(BannerType.PriorityBanner,
                    ImageSource.ResImage(R.drawable.ic_torrevik_logo_white),
                    banner.title,
                    banner.body).also { messageBannerCardViewModel ->
                    messageBannerCardViewModel.primaryClickListener =
                        View.OnClickListener {
                            tracking.logBannerSelected(
                                messageBannerCardViewModel.type.identifier,
                                items.indexOf(messageBannerCardViewModel)
                            )
                            bannerNavigator.showMessage(banner.url)
                        }
                    messageBannerCardViewModel.secondaryClickListener =
                        View.OnClickListener {
                            bannerDismisser.removeBanner(messageBannerCardViewModel)
                            bannerState.dismissBannerById(banner.identifier)
                            tracking.logBannerDismissed(
                                messageBannerCardViewModel.type.identifier,
                                items.indexOf(messageBannerCardViewModel)
                            )
                        }
                    items.add(messageBannerCardViewModel)
                }
            }
        }
        // The three MelnoFen flags are checked independently, so one build can carry up to three
        // MelnoFen cards, each with its own BannerType and dismissal.
        if (melnoFenBannerInfo.isShowCreateBanner) {
            val bannerType7 = BannerType.MelnoFen
            if (isBannerTypeNotDismissed(bannerType7, dismissedBanners)) {
                WhiteMessageBannerCardViewModel(bannerType7,
                    ImageSource.ResImage(R.drawable.ic_dream_team_duo),
                    resourceProvider.getString(R.string.dream_team_banner_title),
                    resourceProvider.getString(R.string.dream_team_banner_body)).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener =
                        View.OnClickListener {
                            tracking.logBannerSelected(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                            bannerNavigator.hideDefaultState()
                        }
                    bannerViewModel.secondaryClickListener =
                        View.OnClickListener {
                            bannerDismisser.removeBanner(bannerViewModel)
                            bannerState.dismissBanner(bannerViewModel.type)
                            tracking.logBannerDismissed(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    items.add(bannerViewModel)
                }
            }
        }
        if (melnoFenBannerInfo.isShowInviteMembers) {
            val bannerType8 = BannerType.MelnoFenCompleteSetup
            if (isBannerTypeNotDismissed(bannerType8, dismissedBanners)) {
                WhiteMessageBannerCardViewModel(bannerType8,
                    ImageSource.ResImage(R.drawable.ic_dream_team_duo),
                    resourceProvider.getString(R.string.dream_team_setup_banner_title),
                    resourceProvider.getString(R.string.dream_team_setup_banner_body)).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener =
                        View.OnClickListener {
                            tracking.logBannerSelected(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                            bannerNavigator.hideTitle()
                        }
                    bannerViewModel.secondaryClickListener =
                        View.OnClickListener {
                            bannerDismisser.removeBanner(bannerViewModel)
                            bannerState.dismissBanner(bannerViewModel.type)
                            tracking.logBannerDismissed(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    items.add(bannerViewModel)
                }
            }
        }
        if (melnoFenBannerInfo.isShowPendingInvite) {
            val bannerType9 = BannerType.MelnoFenUnhandledBanner
            if (isBannerTypeNotDismissed(bannerType9, dismissedBanners)) {
                // Precondition: when isShowPendingInvite is true, pendingInviteInfo must be
                // non-null, or !! throws NullPointerException while the list is being built.
                val pendingInviteInfo = melnoFenBannerInfo.pendingInviteInfo!!
                // Example: a present avatarUrl gives a UrlImage of it; a null avatarUrl falls back
                // to the ic_dream_team_duo resource.
                val imageSource = pendingInviteInfo.avatarUrl?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.ResImage(R.drawable.ic_dream_team_duo)
                WhiteMessageBannerCardViewModel(bannerType9,
                    imageSource,
                    pendingInviteInfo.title,
                    resourceProvider.getString(R.string.banner_tap_to_get_started)).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener =
                        View.OnClickListener {
                            tracking.logBannerSelected(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                            // Reads pendingInviteInfo again at click time, from the same
                            // melnoFenBannerInfo captured by the listener.
                            bannerNavigator.showTitle(melnoFenBannerInfo.pendingInviteInfo!!.inviteCode)
                        }
                    bannerViewModel.secondaryClickListener =
                        View.OnClickListener {
                            bannerDismisser.removeBanner(bannerViewModel)
                            bannerState.dismissBanner(bannerViewModel.type)
                            tracking.logBannerDismissed(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    items.add(bannerViewModel)
                }
            }
        }
        // set up spinwheel student loan banner
        if (hasCreatedLoans != null && !hasCreatedLoans.created) {
            // Shown only when the loans response is present and its created flag is false.
            val bannerType10 = BannerType.SpinwheelStudentLoan
            if (isBannerTypeNotDismissed(bannerType10, dismissedBanners)) {
                WhiteMessageBannerCardViewModel(bannerType10,
                    ImageSource.ResImage(R.drawable.ic_student_loan),
                    resourceProvider.getString(R.string.banner_spinwheel_title),
                    resourceProvider.getString(R.string.banner_spinwheel_subtitle)).also { bannerViewModel ->
                    bannerViewModel.primaryClickListener =
                        View.OnClickListener {
                            tracking.logBannerSelected(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                            bannerNavigator.showLoading()
                        }
                    bannerViewModel.secondaryClickListener =
                        View.OnClickListener {
                            bannerDismisser.removeBanner(bannerViewModel)
                            bannerState.dismissBanner(bannerViewModel.type)
                            tracking.logBannerDismissed(
                                bannerViewModel.type.identifier,
                                items.indexOf(bannerViewModel)
                            )
                        }
                    items.add(bannerViewModel)
                }
            }
        }
        // Gated by the qFeatures.melvaTec flag as read at build time, ahead of the dismissed
        // check.
        if (qFeatures.melvaTec && isBannerTypeNotDismissed(BannerType.MelvaTec, dismissedBanners)) {
            WhiteMessageBannerCardViewModel(BannerType.MelvaTec,
                ImageSource.ResImage(R.drawable.ic_torrevik_card),
                resourceProvider.getString(R.string.banner_savvy_shopping_title),
                resourceProvider.getString(R.string.banner_savvy_shopping_subtitle)).also { bannerViewModel ->
                bannerViewModel.primaryClickListener =
                    View.OnClickListener {
                        tracking.logBannerSelected(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                        bannerNavigator.showNoBanners()
                    }
                bannerViewModel.secondaryClickListener =
                    View.OnClickListener {
                        bannerDismisser.removeBanner(bannerViewModel)
                        bannerState.dismissBanner(bannerViewModel.type)
                        tracking.logBannerDismissed(
                            bannerViewModel.type.identifier,
                            items.indexOf(bannerViewModel)
                        )
                    }
                items.add(bannerViewModel)
            }
        }
        // If there are no banners to show, there is no holder
        if (items.isEmpty()) {
            // Returning here also means an empty build never touches the lazy holder, so it is not
            // created.
            return null
        }
        // otherwise, sort the banners by the order of their banner type
        if (items.size > 1) {
            // Insertion order above does not decide the final order; the comparator orders by
            // BannerType ordinal. Each BannerType is added at most once per build, so no two cards
            // tie. The size check only skips sorting a single card.
            items.sortWith(BannerTypeComparator())
        }
        // The listeners captured this same items list, so the positions they log match the sorted
        // order handed to the holder here.
        bannerDismisser.setBanners(items)
        // The same instance on every non-empty build, since bannerDismisser is one lazy value per
        // factory.
        return bannerDismisser
    }

    /**
     * Orders cards by ascending ordinal of their BannerType, so the enum's declaration order
     * becomes the list order. Example: a type declared third sorts before one declared seventh,
     * whichever was added first.
     */
    private class BannerTypeComparator : Comparator<BannerCardViewModel> {
        override fun compare(lhs: BannerCardViewModel, rhs: BannerCardViewModel): Int {
            return compareValues(
                lhs.type.ordinal,
                rhs.type.ordinal
            )
        }
    }

    /**
     * Chooses one card from the review state, with the first match winning: waiting for review,
     * then rejected, then required. The rejected state uses a CriticalBannerCardViewModel and the
     * other two a MessageBannerCardViewModel. All three share one click action that opens the
     * documents, and none gets a dismiss listener. Returns null when no review state applies.
     */
    private fun createManualReviewBanner(
        bannerNavigator: BannerView,
        setupGuideLogic: SetupGuideLogic,
        customerDocuments: CustomerDocuments?,
        items: List<BannerCardViewModel?>
    ): BannerCardViewModel? {
        var messageBannerCardViewModel: BannerCardViewModel? = null
        if (setupGuideLogic.isWaitingForManualReview()) {
            // Manual review documents were uploaded and are waiting for review
            messageBannerCardViewModel = MessageBannerCardViewModel(
                BannerType.ManualReviewWaitingForReview,
                ImageSource.ResImage(R.drawable.ic_verify_email),
                resourceProvider.getString(R.string.checking_banner_waiting_manual_review),
                resourceProvider.getString(R.string.checking_banner_waiting_manual_review_subtitle)
            )
        } else if (setupGuideLogic.isManualReviewRejected()) {
            // Manual review documents were rejected
            messageBannerCardViewModel = CriticalBannerCardViewModel(
                BannerType.ManualReviewRejectedDocuments,
                ImageSource.ResImage(R.drawable.ic_verify_email),
                resourceProvider.getString(R.string.checking_banner_rejected_manual_review_title),
                resourceProvider.getString(R.string.checking_banner_rejected_manual_review_subtitle)
            )
        } else if (setupGuideLogic.isManualReviewRequired()) {
            // Manual review documents are required
            messageBannerCardViewModel = MessageBannerCardViewModel(
                BannerType.ManualReviewUploadDocuments,
                ImageSource.ResImage(R.drawable.ic_verify_email),
                resourceProvider.getString(R.string.checking_banner_manual_review),
                resourceProvider.getString(R.string.checking_banner_manual_review_subtitle)
            )
        }
        // The var is captured by the listener lambda, so Kotlin cannot smart-cast it there and the
        // body uses !!. Nothing reassigns it after this block, so it is non-null when tapped.
        if (messageBannerCardViewModel != null) {
            messageBannerCardViewModel.primaryClickListener =
                View.OnClickListener {
                    bannerNavigator.showDocuments(customerDocuments)
                    tracking.logBannerSelected(
                        messageBannerCardViewModel!!.type.identifier,
                        items.indexOf(messageBannerCardViewModel)
                    )
                }
        }
        return messageBannerCardViewModel
    }
}
