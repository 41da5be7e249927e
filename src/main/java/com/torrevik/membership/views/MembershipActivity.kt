/*
 * Shows the user's membership screen as a single list assembled from separate item sections, each
 * an ObservableDiffList, merged in a fixed order in onCreate and fed to one ItemAdapter. A
 * MembershipPresenter is built in onCreate with this activity as its view. It then drives the
 * screen through the MembershipPresenterView callbacks, each of which rebuilds or clears one
 * section, opens another activity, or shows a confirm dialog. Button and cell click listeners call
 * back into the presenter, so control loops from presenter to view to presenter. The injected
 * repositories and features must be set before the presenter is built, which is why injection is
 * the first step after super.onCreate.
 */
package com.torrevik.membership.views

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.awaits.DialogMessage
import app.common.QFeatures
import app.common.rxutils.daysUntil
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.isNotNull
import app.components.ButtonSecondaryCoordinator
import app.components.ListCellTitleCoordinator
import app.components.ListHead0100aCoordinator
import app.components.ListHead0100bCoordinator
import app.components.ListHeadFigure0200aCoordinator
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.destinations.EvvaFenIntents
import app.dialog.showDialog
import app.goals4.DateFormatter
import app.goals4.DeeplinkSource
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.listitems.ListItem0200aViewModel
import app.listitems.ListItemFigure0200bViewModel
import app.membership.ui.MembershipPresenterView
import app.membership.ui.MembershipView
import app.membership2.MembershipMessageBannerViewModel
import membership3.MembershipUseCaseFactory
import app.weltenix.PwywUseCases
import app.soltevio.model.BindableListItem
import app.app.LoadingItem
import app.viewmodel.FlatButtonViewModel
import app.wallet2.BillingFailureCardViewModel
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.accounts.views.FundingSourceActivity
import com.torrevik.data.api.bodies.responses.BillingAccount
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.MembershipFeatures
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import com.torrevik.data.models.Cents
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.MembershipType.Value.TIER_0
import com.torrevik.data.models.membership.MembershipType.Value.TIER_1
import com.torrevik.data.models.membership.MembershipType.Value.TIER_2
import com.torrevik.data.models.membership.MembershipType.Value.TIER_3
import com.torrevik.data.models.membership.PaymentInterval
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent
import com.torrevik.design.qdl2.components.ListCellTitleComponent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0100bComponent
import com.torrevik.design.qdl2.components.ListHeadFigure0200aComponent
import com.torrevik.design.qdl2.nonapproved.ListCellRoundedComponent
import com.torrevik.design.qdl2.nonapproved.SpaceComponent
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.membership.suspend.views.SuspendMembershipNoticeActivity
import membership.presenter.MembershipPresenter
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.list.ListViewModel
import ui.coordinators.ListCellRoundedCoordinator
import ui.coordinators.SpaceCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.ImageShape
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Acts as the ListViewModel of the data-bound layout, which reaches the list through getAdapter,
 * and as the presenter's view.
 */
class MembershipActivity : BaseActivity(), ListViewModel,
  MembershipPresenterView {

  companion object {
    /**
     * Needs only a Context; the screen takes no extras and loads everything through its presenter.
     */
    fun createIntent(context: Context): Intent = Intent(context, MembershipActivity::class.java)
  }

  /**
   * The one adapter behind the list; its items are the merged sections set in onCreate, so it is
   * never refilled directly.
   */
  private val adapter: ItemAdapter<BindableListItem> =
    ItemAdapter(AdapterFactory.create())

  /**
   * Holds the membership header, banner, buttons and cells, refilled as a whole by
   * showActiveMembership or showUpcomingMembership.
   */
  private val membershipSection =
    ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

  /**
   * Holds the pay-what-you-want summary from showContributionResult and is emptied by showSuccess.
   */
  private val contributionSection =
    ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

  /**
   * Starts empty, shows a single LoadingItem after onCancel and is emptied again by onSubscribe.
   */
  private val headerSection =
    ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

  private val featuresSection = ObservableDiffList<BindableListItem>(
    DiffCallbacks.createDiffCallback()
  )

  private val extraSectionFirst = ObservableDiffList<BindableListItem>(
    DiffCallbacks.createDiffCallback()
  )

  private val extraSectionSecond = ObservableDiffList<BindableListItem>(
    DiffCallbacks.createDiffCallback()
  )

  private val extraSectionThird = ObservableDiffList<BindableListItem>(
    DiffCallbacks.createDiffCallback()
  )

  private val extraSectionFourth = ObservableDiffList<BindableListItem>(
    DiffCallbacks.createDiffCallback()
  )

  /**
   * Holds at most one billing failure card plus its spacer; showMessage and showError replace each
   * other here and hideEmptyState clears it.
   */
  private val billingSection =
    ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

  /**
   * Filled only by showLoadingMemberships.
   */
  private val suspendSection =
    ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

  private lateinit var changeMembershipButton: FlatButtonViewModel

  /**
   * Typed as the MembershipView interface; click listeners read it when clicked, so it must be
   * assigned before any item is shown, which onCreate does.
   */
  private lateinit var presenter: MembershipView

  private lateinit var closeIcon: Drawable

  @Inject
  lateinit var membershipRepository: MembershipUseCaseFactory

  @Inject
  lateinit var evvaFenRepository: PwywUseCases

  @Inject
  lateinit var features: QFeatures

  /**
   * Order matters: inject, build the layout and toolbar, create the presenter, then merge the
   * sections into the adapter.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before the presenter is constructed, because the presenter takes the injected
    // fields and lateinit access before injection would throw.
    QApplication.applicationComponent.inject(this)

    // Logs the view event only on a fresh start; a recreated activity has a non-null bundle and
    // skips it.
    savedInstanceState ?: tracking.logMembershipViewShown()

    // The !! throws at startup if the drawable cannot be loaded.
    closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)!!

    val binding: RecyclerToolbarBinding2 = DataBindingUtil.setContentView<RecyclerToolbarBinding2>(
      this,
      R.layout.activity_recycler_toolbar_mvp
    ).apply {
      // Binds this activity as the layout's view model, so the layout gets the list adapter from
      // getAdapter.
      setViewModel(this@MembershipActivity)
    }
    val toolbar = binding.toolbarBinding.toolbar

    setupToolbar(toolbar)

    presenter = MembershipPresenter(
      this,
      membershipRepository,
      evvaFenRepository,
      features
    )

    // Its listener forwards to presenter.showPlans, like the manage buttons in the membership
    // section.
    changeMembershipButton = FlatButtonViewModel(
      getString(R.string.button_change_membership),
      listener = View.OnClickListener { presenter.showPlans() }
    )

    // The order of addObservableList calls is the on-screen order: header, membership, billing,
    // contribution, features, four extra sections, then suspend.
    val cell = MergedObservableList<BindableListItem>()
      .addObservableList(headerSection)
      .addObservableList(membershipSection)
      .addObservableList(billingSection)
      .addObservableList(contributionSection)
      .addObservableList(featuresSection)
      .addObservableList(extraSectionFirst)
      .addObservableList(extraSectionSecond)
      .addObservableList(extraSectionThird)
      .addObservableList(extraSectionFourth)
      .addObservableList(suspendSection)

    adapter.setItems(cell)
  }

  override fun onDestroy() {
    super.onDestroy()

    // Called after super.onDestroy so the presenter stops calling back into a destroyed activity.
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()

    // Forwards each resume to the presenter, which may refresh any section.
    presenter.onResume()
  }

  override fun showSuccess() {
    // Removes the contribution summary; the other sections keep their items.
    contributionSection.clear()
  }

  /**
   * Suspends until the user answers a non-cancelable confirm dialog about changing the funding
   * source and returns the Boolean that showDialog yields for it.
   */
  override suspend fun isFeatureEnabled(): Boolean {
    val dialogMessage = DialogMessage.ConfirmMessage(
      title = getString(
        R.string
          .profile_membership_failed_payment_alert_change_funding_title
      ),
      message = getString(
        R.string
          .profile_membership_failed_payment_alert_change_funding_body
      ),
      positiveText = getString(
        R.string
          .profile_membership_failed_payment_change_funding_action
      ),
      negativeText = getString(R.string.cancel),
      cancelable = false
    )

    return dialogMessage.showDialog(this)
  }

  /**
   * Same pattern as isFeatureEnabled but with the retry payment texts; the dialog cannot be
   * dismissed without choosing a button.
   */
  override suspend fun isEvvaFenEnabled(): Boolean {
    val dialogMessage = DialogMessage.ConfirmMessage(
      title = getString(
        R.string
          .profile_membership_failed_payment_alert_retry_title
      ),
      message = getString(
        R.string
          .profile_membership_failed_payment_alert_retry_body
      ),
      positiveText = getString(
        R.string
          .profile_membership_failed_payment_retry_action
      ),
      negativeText = getString(R.string.cancel),
      cancelable = false
    )

    return dialogMessage.showDialog(this)
  }

  override fun getAdapter() = adapter

  /**
   * A null upcoming picks the active-membership layout, which includes the billing account;
   * otherwise the upcoming layout is used and the billing account is not shown.
   */
  override fun showMemberships(membershipsResponse: MembershipsResponse) {
    if (membershipsResponse.upcoming == null) {
      showActiveMembership(
        activeMembership = membershipsResponse.active,
        account = membershipsResponse.billingAccount
      )
    } else {
      showUpcomingMembership(
        membership = membershipsResponse.active,
        upcoming = membershipsResponse.upcoming
      )
    }
  }

  /**
   * Fills the suspend section with a spacer, a rose-coloured secondary button and another spacer;
   * the button's click calls presenter.showContribution.
   */
  override fun showLoadingMemberships() {
    val items = mutableListOf<BindableListItem>()
    items.add(
      SpaceComponent(
        context = this,
        coordinator = SpaceCoordinator()
      ).createViewModel()
    )
    items.add(
      ButtonSecondaryComponent(
        context = this,
        coordinator = ButtonSecondaryCoordinator(
          title = getString(R.string.membership_suspend),
          titleTextColor = R.color.torrevik_rose,
          onClickListener = View.OnClickListener {
            presenter.showContribution()
          }
        )
      ).createViewModel()
    )
    items.add(
      SpaceComponent(
        context = this,
        coordinator = SpaceCoordinator()
      ).createViewModel()
    )

    suspendSection.setItems(items)
  }

  override fun showSuspendMembershipNotice() {
    // Starts the notice screen for a result under request code 18.
    startActivityForResult(SuspendMembershipNoticeActivity.createIntent(this), 18)
  }

  override fun showEmptyState() {
    // Opens the funding source screen with no intent to forward to after it finishes.
    startActivity(FundingSourceActivity.createIntent(context = this, forwardIntent = null))
  }

  override fun hideEmptyState() {
    billingSection.setItems(emptyList())
  }

  /**
   * The card's action calls presenter.showPaymentSetup; its title and action use the retry strings
   * while the body is the presenter's message.
   */
  override fun showMessage(billingFailureMessage: String) {
    val spaceComponent = SpaceComponent(
      context = this,
      coordinator = SpaceCoordinator()
    ).createViewModel()

    val billingFailure = BillingFailureCardViewModel(
      title = resources.getString(R.string.profile_membership_failed_payment_retry_title),
      body = billingFailureMessage,
      actionString = resources.getString(R.string.profile_membership_failed_payment_retry_action),
      clickListener = View.OnClickListener {
        presenter.showPaymentSetup()
      }
    )

    billingSection.setItems(listOf(spaceComponent, billingFailure))
  }

  /**
   * Same layout as showMessage but with the change-funding strings, and its action calls
   * presenter.showRenewal; whichever runs last owns the billing section.
   */
  override fun showError(billingFailureMessage: String) {
    val spaceComponent = SpaceComponent(
      context = this,
      coordinator = SpaceCoordinator()
    ).createViewModel()

    val billingFailure = BillingFailureCardViewModel(
      title = resources.getString(R.string.profile_membership_failed_payment_change_funding_title),
      body = billingFailureMessage,
      actionString = resources.getString(R.string.profile_membership_failed_payment_change_funding_action),
      clickListener = View.OnClickListener {
        presenter.showRenewal()
      }
    )

    billingSection.setItems(listOf(spaceComponent, billingFailure))
  }

  /**
   * Always builds a figure header with the current tier's name and an icon chosen from both tiers;
   * the name is forced non-null with !!.
   */
  private fun showUpcomingMembership(
    membership: ActiveMembership,
    upcoming: UpcomingMembership?
  ) {

    val items = mutableListOf<BindableListItem>()
    items.add(
      ListHeadFigure0200aComponent(
        context = this,
        coordinator = ListHeadFigure0200aCoordinator(
          title = SpannableString(getString(R.string.memberships_activity_title)),
          subTitle = SpannableString(getString(R.string.membership_torrevik_prefix, membership.type.name!!)),
          squircleImageCoordinator = SquircleImageCoordinator(
            image = resolveTierIcon(membership.type.value, upcoming?.type?.value),
            shape = ImageShape.Border()
          )
        )
      ).createViewModel()
    )

    // A null upcoming, possible through updateMemberships, falls to the else branch with a plain
    // manage button and no banner.
    if (upcoming != null) {
      // Used both to pick the plural form and as its argument, so 3 days left selects the plural
      // for 3 and prints 3.
      val daysLeft = LocalDate.now().daysUntil(upcoming.startDate)
      items.add(
        MembershipMessageBannerViewModel(
          title = getString(R.string.membership_upcoming_title,
            resources.getQuantityString(R.plurals.membership_downgrade_days_left, daysLeft, daysLeft),
            membership.type.name
          ),
          message = upcoming.message
        )
      )

      items.add(
        SpaceComponent(
          context = this,
          coordinator = SpaceCoordinator()
        ).createViewModel()
      )

      // The title is the resume text when the upcoming membership is TIER_0 and the
      // cancel-downgrade text otherwise; either way the click asks the presenter to show the
      // current active membership.
      items.add(
        ButtonSecondaryComponent(
          context = this,
          coordinator = ButtonSecondaryCoordinator(
            title = getString(
              if (upcoming.isTier0) R.string.membership_resume_membership
              else R.string.membership_cancel_downgrade
            ),
            onClickListener = View.OnClickListener {
              presenter.showActiveMembership(
                activeMembership = membership
              )
            }
          )
        ).createViewModel()
      )
    } else {
      items.add(
        SpaceComponent(
          context = this,
          coordinator = SpaceCoordinator()
        ).createViewModel()
      )

      items.add(
        ButtonSecondaryComponent(
          context = this,
          coordinator = ButtonSecondaryCoordinator(
            title = getString(R.string.membership_manage),
            onClickListener = View.OnClickListener {
              presenter.showPlans()
            }
          )
        ).createViewModel()
      )
    }

    membershipSection.setItems(items)
  }

  /**
   * Builds header, huge spacer, manage button and small spacer, then adds the billing account,
   * next payment and gift cells only when their conditions hold, and replaces the whole membership
   * section.
   */
  fun showActiveMembership(
    activeMembership: ActiveMembership,
    account: BillingAccount?
  ) {
    val viewModels = arrayListOf<BindableListItem>()
    viewModels.add(
      createHeaderComponent(activeMembership)
    )
    viewModels.add(
      SpaceComponent(
        context = this,
        coordinator = SpaceCoordinator(
          height = R.dimen.space_component_huge_height
        )
      ).createViewModel()
    )

    viewModels.add(
      ButtonSecondaryComponent(
        this,
        coordinator = ButtonSecondaryCoordinator(
          title = getString(R.string.membership_manage),
          onClickListener = View.OnClickListener {
            presenter.showPlans()
          }
        )
      ).createViewModel()
    )

    viewModels.add(
      SpaceComponent(
        this,
        coordinator = SpaceCoordinator(
          height = R.dimen.space_component_small_height
        )
      ).createViewModel()
    )

    if (account != null) {
      viewModels.add(
        ListCellTitleComponent(
          context = this,
          coordinator = ListCellTitleCoordinator(
            title = SpannableString(getString(R.string.membership_billing_account)),
            subtitle = account.name
          )
        ).createViewModel()
      )
    }

    // Checking isPayingCustomer and a non-null renewDate first means formatRenewalText's
    // renewDate!! only runs when a date exists.
    if (shouldShowNextPayment(activeMembership)) {
      viewModels.add(
        ListCellTitleComponent(
          context = this,
          coordinator = ListCellTitleCoordinator(
            title = SpannableString(getString(R.string.membership_next_payment)),
            subtitle = formatRenewalText(activeMembership)
          )
        ).createViewModel()
      )
    }

    // Gifted memberships need a renewDate; the !! throws if it is null.
    if (activeMembership.gifted) {
      viewModels.add(
        ListCellRoundedComponent(
          context = this,
          coordinator = ListCellRoundedCoordinator(
            title = getString(
              R.string.membership_gifting_free_until,
              DateFormatter.formatFullMonthDayYear(activeMembership.renewDate!!)
            )
          )
        ).createViewModel()
      )
    }

    membershipSection.setItems(viewModels)
  }

  /**
   * TIER_0 gets a title-only header; every other tier gets the figure header with its name and
   * round icon, and its name must be non-null.
   */
  private fun createHeaderComponent(activeMembership: ActiveMembership): BindableListItem {
    return if (activeMembership.type.value == TIER_0) {
      ListHead0100aComponent(
        context = this,
        coordinator = ListHead0100aCoordinator(
          title = SpannableString(getString(R.string.memberships_activity_title))
        )
      ).createViewModel()
    } else {
      ListHeadFigure0200aComponent(
        context = this,
        coordinator = ListHeadFigure0200aCoordinator(
          title = SpannableString(getString(R.string.memberships_activity_title)),
          subTitle = SpannableString(getString(R.string.membership_torrevik_prefix, activeMembership.type.name!!)),
          squircleImageCoordinator = SquircleImageCoordinator(
            image = resolveTierIcon(activeMembership.type.value),
            shape = ImageShape.Border()
          )
        )
      ).createViewModel()
    }
  }

  /**
   * Monthly and annual need a non-null amount; a zero amount shows the free text with the tier
   * name, else the whole-dollar amount, interval name and renew date, e.g. a 10 dollar monthly
   * plan shows 10 dollars, monthly and the date. Lifetime needs neither amount nor date. Any other
   * interval, including null, throws IllegalStateException.
   */
  private fun formatRenewalText(activeMembership: ActiveMembership): String {
    return when (activeMembership.paymentInterval) {
      PaymentInterval.monthly, PaymentInterval.annual -> {
        if (activeMembership.amount!!.isZero()) {
          getString(
            R.string.membership_basic_free_amount,
            activeMembership.type.name
          )
        } else {
          getString(
            R.string.membership_payment_interval_description,
            activeMembership.amount!!.formatDollarsOption(useFractions = false),
            activeMembership.paymentInterval!!.name,
            DateFormatter.formatFullMonthDayYear(activeMembership.renewDate!!)
          )
        }
      }

      PaymentInterval.lifetime -> {
        getString(R.string.membership_payment_lifetime_interval_description)
      }

      else -> throw IllegalStateException("Payment interval not supported")
    }
  }

  private fun shouldShowNextPayment(activeMembership: ActiveMembership): Boolean {
    // Both conditions must hold; a paying customer with no renewDate gets no next payment cell.
    return activeMembership.isPayingCustomer && activeMembership.renewDate.isNotNull()
  }

  override fun onRetry() {
    // Sends the user to the product selector, tagging the origin as membership.
    startActivity(
      ProductSelectorActivity.createIntent(
        this,
        origin = "membership"
      )
    )
  }

  override fun onCancel() {
    // Replaces whatever the header section held with a single loading placeholder.
    headerSection.setItems(listOf(LoadingItem()))
  }

  override fun onSubscribe() {
    // Empties the header section, removing the placeholder set by onCancel.
    headerSection.setItems(listOf())
  }

  /**
   * Unlike showMemberships this always takes the upcoming layout and leaves the billing account
   * out, even when upcoming is null.
   */
  override fun updateMemberships(membershipsResponse: MembershipsResponse) {
    showUpcomingMembership(
      membership = membershipsResponse.active,
      upcoming = membershipsResponse.upcoming
    )
  }

  /**
   * Each feature card becomes a section title followed by one figure row per item with a URL
   * image; an empty sections list empties the features section.
   */
  override fun showFeatures(membershipFeatures: MembershipFeatures) {
    val viewModels = mutableListOf<BindableListItem>()
    membershipFeatures.sections.forEach { card ->
      viewModels.add(
        ListHead0100bComponent(
          context = this,
          coordinator = ListHead0100bCoordinator(
            title = SpannableString(card.title)
          )
        ).createViewModel()
      )

      card.items.forEach { feature ->
        viewModels.add(
          ListItemFigure0200bViewModel(
            image = ImageSource.UrlImage(feature.imageUrl),
            title = feature.title,
            subtitle = feature.text
          )
        )
      }
    }

    featuresSection.setItems(viewModels)
  }

  // With an upcoming change the current tier's icon is shown, inactive when changing to TIER_0;
  // -1 when no icon applies.
  private fun resolveTierIcon(
    currentTier: MembershipType.Value,
    upcomingTier: MembershipType.Value? = null
  ): ImageSource.ResImage {
    // With an upcoming tier only downgrade pairs get an icon, e.g. TIER_2 to TIER_1 gives the
    // plain TIER_2 icon while TIER_2 to TIER_0 gives its inactive icon; a same-tier or upgrade
    // pair gives -1. Without one, TIER_0 gives -1.
    val iconRes = when {
      upcomingTier != null -> {
        when {
          currentTier == TIER_3 && upcomingTier == TIER_2 -> R.drawable.ic_tier_3
          currentTier == TIER_3 && upcomingTier == TIER_1 -> R.drawable.ic_tier_3

          currentTier == TIER_3 && upcomingTier == TIER_0 -> R.drawable.ic_tier_3_inactive
          currentTier == TIER_2 && upcomingTier == TIER_1 -> R.drawable.ic_tier_2
          currentTier == TIER_2 && upcomingTier == TIER_0 -> R.drawable.ic_tier_2_inactive

          currentTier == TIER_1 && upcomingTier == TIER_0 -> R.drawable.ic_tier_1_inactive

          else -> -1
        }
      }

      else -> {
        when {
          currentTier == TIER_1 -> R.drawable.ic_tier_1
          currentTier == TIER_2 -> R.drawable.ic_tier_2
          currentTier == TIER_3 -> R.drawable.ic_tier_3
          else -> -1
        }
      }
    }

    // Icons are drawn as circles only when no upcoming tier was passed, so the header for a
    // pending change is not rounded.
    return ImageSource.ResImage(iconRes)
      .apply { roundAsCircle = upcomingTier == null }
  }

  override fun showContributionResult(
    contributionResponse: ContributionResponse,
    evvaFenData: EvvaFen
  ) {
    // A missing contribution counts as zero, which lands in the 0 case and shows the default text.
    val amount = contributionResponse.contribution ?: Cents.zero
    // Share of the maximum contribution, in percent, picks the subtitle
    val percent = (100 * amount.dollarValue() /
      evvaFenData.contributionSelection.max.dollarValue()).toInt()
    // For example 5 dollars of a 20 dollar maximum gives 25 and the first text, 15 of 20 gives 75
    // and the third; above the maximum or below zero falls to the default text.
    val option = when (percent) {
      0 -> getString(R.string.contribution_default)
      in 1..25 -> getString(R.string.pwyw_contribution_first)
      in 26..50 -> getString(R.string.pwyw_contribution_second)
      in 51..75 -> getString(R.string.pwyw_contribution_third)
      in 76..100 -> getString(R.string.pwyw_contribution_fourth)
      else -> getString(R.string.contribution_default)
    }

    val listHead0100aComponent = ListHead0100aComponent(
      context = this,
      coordinator = ListHead0100aCoordinator(
        title = SpannableString(getString(R.string.subscription_payment_pwyw))
      )
    ).createViewModel()

    val pwywConfirmed = ListItem0200aViewModel(
      title = getString(
        R.string.subscription_monthly,
        amount.formatDollarsOption(useFractions = true)
      ),
      subtitle = getString(R.string.membership_pwyw_subtitle, option)
    )
    // Tapping the summary row asks the presenter to show the features.
    pwywConfirmed.clickListener = View.OnClickListener {
      presenter.showFeatures()
    }

    // Replaces the contribution section with a title and the summary row.
    contributionSection.setItems(
      mutableListOf(listHead0100aComponent, pwywConfirmed)
    )
  }

  override fun showEvvaFenResult(
    evvaFen: EvvaFen,
    contributionResponse: ContributionResponse
  ) {
    // Opens the result screen for the given data and contribution, marked as coming from the
    // profile deep link source.
    startActivity(
      EvvaFenIntents.createIntent(
        evvaFen,
        contributionResponse,
        DeeplinkSource.PROFILE
      )
    )
  }
}
