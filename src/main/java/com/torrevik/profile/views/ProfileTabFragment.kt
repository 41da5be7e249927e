/*
 * Builds and drives the profile tab as one scrolling list made of separate row sections. onCreate
 * injects the dependencies, merges nine per-section observable lists into one adapter source, and
 * fills the fixed top and bottom sections. onCreateView inflates the layout, and onViewCreated
 * creates the presenter. The presenter then calls the ProfileTabView methods to fill, swap or
 * clear the other sections and to start screens. Row taps either open activities directly or go
 * back through the presenter. The fragment forwards onResume and onDestroy to the presenter, so
 * the presenter must already exist when they run.
 */
package com.torrevik.profile.views

import app.viewmodel.TitleSubtitleViewModel
import app.viewmodel.ViewModelList
import app.databinding.DialogRecyclerViewBinding
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.QApplication
import com.torrevik.activities.settings.accounts.AccountSettingsActivity
import com.torrevik.card.mycard.MyCardActivity
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.design.qdl2.components.H1TitleFigureComponent
import com.torrevik.design.qdl2.components.ListCellIconComponent
import com.torrevik.design.qdl2.components.ListCellIconSubComponent
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import com.torrevik.membership.views.MembershipActivity
import com.torrevik.R
import com.torrevik.referral.ReferralActivity
import com.torrevik.tierzero.TierZeroProductSelectorActivity

import activitybase.BaseActivity
import app.di.activity.ScreenFactory
import profile.di.ProfileActivityInjector
import app.capability.CapabilityManager
import app.customer.provider.CustomerUseCaseFactory
import app.dynamicmodule.DynamicModuleInstaller
import membership3.MembershipUseCaseFactory
import app.prefs.QPrefs
import app.weltenix.PwywUseCases
import app.ada.EmbedLauncher
import app.common.QFeatures
import app.navigation.AppNavigator
import spinwheel.SpinwheelProvider
import app.analytics2.AnalyticsTracker
import app.usergroup.UserGroupUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import app.soltevio.model.BindableListItem
import app.image2.ImageSource
import app.components.ListCellIconCoordinator
import app.components.ListCellIconSubCoordinator
import app.components.H1TitleFigureCoordinator
import app.notifications.ProfileTabPresenter
import app.destinations.MelnoFenDetailsIntents
import app.destinations.MelnoFenInviteForAlbeTorIntents
import app.destinations.MelnoFenUpsellIntents
import app.destinations.MissionListIntents
import app.destinations.MelvaTecUpsellIntents
import app.destinations.SpinwheelDimIntents
import app.destinations.SpinwheelIntroIntents
import ui.coordinators.SquircleImageCoordinator
import adapters.AdapterFactory
import adapters.ItemAdapter
import contract.ProfileTabPresenterContract
import contract.ProfileTabView
import app.list.ListViewModel

import javax.inject.Inject

class ProfileTabFragment : QFragment(), ScrollableToTop, ListViewModel, ProfileTabView,
        DynamicEntryPoint {


    /**
     * One adapter serves the whole screen. onCreate is the only place that hands it items, giving
     * it the merged list once; after that, rows change only through the section lists below.
     */
    private val qAdapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    /**
     * Each list holds one section of the screen. A view method can replace or clear its own rows
     * by assigning items, without touching the other sections. Apart from the bottom static list,
     * every section holds zero or one row.
     */
    private val headerList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val topStaticList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val bottomStaticList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val cardList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val melnoFenList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val spinwheelList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val missionsList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val membershipList = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val melvaTecList = ObservableDiffList(DiffCallbacks.createDiffCallback())

    /**
     * Filled by ProfileActivityInjector in onCreate, so no injected field may be read before that
     * call. This field, and every injected field up to prefs, is used only as an argument to the
     * presenter constructor.
     */
    @Inject
    lateinit var userRepository: UserUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    @Inject
    lateinit var pwywRepository: PwywUseCases

    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory

    @Inject
    lateinit var spinwheelRepository: SpinwheelProvider

    @Inject
    lateinit var capabilityManager: CapabilityManager

    @Inject
    lateinit var dynamicFeatureLoader: DynamicModuleInstaller

    /**
     * Used directly for the tab-shown event and for each support dialog tap.
     */
    @Inject
    lateinit var tracking: AnalyticsTracker

    @Inject
    lateinit var prefs: QPrefs

    /**
     * Read both here, to pick the support channel and the support row variant, and by the
     * presenter.
     */
    @Inject
    lateinit var qFeatures: QFeatures

    /**
     * Used only by goToAdaBot.
     */
    @Inject
    lateinit var qAda: EmbedLauncher

    /**
     * Used only by the support dialog, to open chat, a new request, the request list or the help
     * center.
     */
    @Inject
    lateinit var qZendesk: AppNavigator

    /**
     * Created in onViewCreated, not during injection. Click listeners read it only when a row is
     * tapped, but onResume and onDestroy read it unconditionally.
     */
    private lateinit var presenter: ProfileTabPresenterContract

    /**
     * Set in onCreateView. onViewCreated tags it and scrollToTop scrolls it, so both rely on the
     * view having been created first.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Resolved from a string resource on every read, so it needs the fragment to be attached.
     */
    override val nextGoalName: String
        get() = getString(com.torrevik.R.string.referral_stare_content_new_default_goal)

    override fun getAdapter(): ItemAdapter<BindableListItem> {
        return qAdapter
    }

    private fun goToAccountSettings() {
        startActivity(AccountSettingsActivity.createIntent(requireContext()))
    }

    private fun goToMemberships() {
        startActivity(MembershipActivity.createIntent(requireContext()))
    }

    private fun goToMyCard() {
        startActivity(MyCardActivity.createIntent(requireContext()))
    }

    private fun goToProfileEdit() {
        startActivity(EditProfileActivity.createIntent(requireContext()))
    }

    private fun goToProfileSettings() {
        startActivity(ProfileSettingsActivity.createIntent(requireContext()))
    }

    private fun goToMelvaTec() {
        startActivity(MelvaTecUpsellIntents.createIntent())
    }

    /**
     * The dialog is built before the rows so that each row's click listener can capture it and
     * dismiss it. The three rows are bound through a ViewModelList on the inflated layout, and
     * only then is the dialog shown.
     */
    private fun onSupportButtonClick() {
        val view = DialogRecyclerViewBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = MaterialDialog.Builder(requireContext())
                .title(R.string.profile_support)
                .typeface("funkisqtext_medium.otf", "funkisqtext_regular.otf")
                .customView(view.root, false)
                .build()
        val list = ArrayList<TitleSubtitleViewModel>()

        list.add(TitleSubtitleViewModel.TitleSubtitleBuilder(requireContext())
                .setTitle(R.string.profile_support_create_ticket)
                .setTopMargin(com.torrevik.R.dimen.default_margin_large)
                .setBottomMargin(com.torrevik.R.dimen.default_margin_large)
                .setClickListener(View.OnClickListener {
                    // Support channel depends on the enabled features
                    if (qFeatures.isAdaSupportBotEnabled) {
                        // The Ada bot flag wins over live chat, and a new request opens only when
                        // both flags are off. For example, with both flags true the tap goes to
                        // presenter.onAdaBotClick and never opens chat.
                        presenter.onAdaBotClick()
                    } else if (qFeatures.zendeskLiveChat) {
                        qZendesk.openChat(requireContext())
                    } else {
                        qZendesk.openNewRequest(requireContext())
                    }
                    // Runs after every branch, so one tap logs exactly one support event,
                    // whichever channel opened.
                    tracking.logSupportTabViewed()
                    dialog.dismiss()
                }).build())
        list.add(TitleSubtitleViewModel.TitleSubtitleBuilder(requireContext())
                .setTitle(R.string.profile_support_view_tickets)
                .setTopMargin(com.torrevik.R.dimen.default_margin_large)
                .setBottomMargin(com.torrevik.R.dimen.default_margin_large)
                .setClickListener(View.OnClickListener {
                    // This row and the FAQ row dismiss the dialog before logging and navigating;
                    // the first row dismisses last.
                    dialog.dismiss()
                    tracking.logSupportTabViewed()
                    qZendesk.openRequestList(requireContext())
                }).build())
        list.add(TitleSubtitleViewModel.TitleSubtitleBuilder(requireContext())
                .setTitle(R.string.profile_support_faq)
                .setTopMargin(com.torrevik.R.dimen.default_margin_large)
                .setBottomMargin(com.torrevik.R.dimen.default_margin_large)
                .setClickListener(View.OnClickListener {
                    dialog.dismiss()
                    tracking.logSupportTabViewed()
                    qZendesk.openHelpCenter(requireContext())
                }).build())
        // Binds all three rows in one call, then shows the dialog.
        view.setViewModel(ViewModelList(list))
        dialog.show()
    }

    private fun showTier0Selector() {
        // Passes the same literal source argument that the referral and MelnoFen upsell intents
        // use.
        startActivity(TierZeroProductSelectorActivity.createIntent(requireContext(), "profile"))
    }

    override fun goToAdaBot(configuration: Map<String, String>) {
        // Needs the host activity rather than a plain context, and passes the configuration map on
        // as received.
        qAda.start(requireActivity(), configuration)
    }

    override fun goToMelnoFenDetails() {
        startActivity(MelnoFenDetailsIntents.createIntent())
    }

    override fun goToMelnoFenUpsell() {
        startActivity(MelnoFenUpsellIntents.createIntent("profile"))
    }

    override fun goToInviteFriends() {
        startActivity(ReferralActivity.createIntent(requireContext(), "profile"))
    }

    override fun goToMissions() {
        startActivity(MissionListIntents.createIntent())
    }

    override fun hasCreatedLoans(response: HasCreatedLoansResponse?) {
        // A null response clears the section. Any non-null response shows exactly one row,
        // whatever it contains, because listOfNotNull gets a single non-null element. Tapping the
        // row defers to the presenter instead of starting an activity here.
        spinwheelList.items = response?.let {
            listOfNotNull(ListCellIconComponent(requireContext(), ListCellIconCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_student_loan_24px)),
                    title = getString(R.string.profile_spinwheel),
                    clickListener = View.OnClickListener { presenter.onSpinwheelClick() }
            )).createViewModel())
        } ?: emptyList()
    }

    override fun hideMelnoFen() {
        // The hide methods assign an empty list, so the section shows no rows but stays registered
        // in the merged list. A later show or update call refills it.
        melnoFenList.items = emptyList()
    }

    override fun hideMembershipView() {
        membershipList.items = emptyList()
    }

    override fun hideMissions() {
        missionsList.items = emptyList()
    }

    override fun loadSpinwheelDashboard() {
        startActivity(SpinwheelDimIntents.createIntentWithLoans())
    }

    override fun loadSpinwheelIntroScreen() {
        startActivity(SpinwheelIntroIntents.createIntent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate because tracking is read a few lines below.
        // The cast throws if the host activity is not a BaseActivity.
        ProfileActivityInjector.injectProfileTab(
                QApplication.applicationComponent,
                ScreenFactory(getActivity() as BaseActivity, savedInstanceState), this
        )

        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called on this
        // fragment.
        setHasOptionsMenu(true)
        // savedInstanceState is null only on a first creation. A fragment recreated after a
        // configuration change or a state restore therefore does not log the tab view again.
        if (savedInstanceState == null) {
            tracking.logViewYouTabShown()
        }

        // The sections are registered in this order. This is the only call that gives items to the
        // adapter; everywhere else, code replaces a section's items.
        val items = MergedObservableList<BindableListItem>()
                .addObservableList(headerList)
                .addObservableList(topStaticList)
                .addObservableList(cardList)
                .addObservableList(melvaTecList)
                .addObservableList(membershipList)
                .addObservableList(melnoFenList)
                .addObservableList(spinwheelList)
                .addObservableList(missionsList)
                .addObservableList(bottomStaticList)
        qAdapter.setItems(items)

        // The accounts row is the only top static row, and this list is not written anywhere else.
        topStaticList.items = listOf(
                ListCellIconComponent(
                        requireContext(),
                        ListCellIconCoordinator(
                                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_bank)),
                                title = getString(R.string.profile_accounts),
                                clickListener = View.OnClickListener { goToAccountSettings() }
                        )
                ).createViewModel()
        )

        // The delayed-support flag picks the support row variant. When the flag is on, the row
        // gains a subtitle; both variants open the same dialog. All three entries are non-null, so
        // this section always has support, referral and settings rows.
        bottomStaticList.items =
                listOfNotNull(
                        if(qFeatures.isDelayedSupport) {
                            ListCellIconSubComponent(
                                    requireContext(),
                                    ListCellIconSubCoordinator(
                                            squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_chat)),
                                            title = getString(R.string.profile_support),
                                            subtitle = getString(R.string.profile_support_delayed),
                                            clickListener = View.OnClickListener { onSupportButtonClick() })
                            ).createViewModel()
                        } else {
                            ListCellIconComponent(
                                    requireContext(),
                                    ListCellIconCoordinator(
                            squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_chat)),
                            title = getString(R.string.profile_support),
                            clickListener = View.OnClickListener { onSupportButtonClick() }
                            )).createViewModel()
                        },
                        ListCellIconComponent(
                                requireContext(),
                                ListCellIconCoordinator(
                                        squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_share)),
                                        title = getString(R.string.profile_referral),
                                        clickListener = View.OnClickListener { presenter.onInviteFriendsClick() }
                                )).createViewModel(),
                        ListCellIconComponent(
                                requireContext(),
                                ListCellIconCoordinator(
                                        squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_settings)),
                                        title = getString(R.string.profile_settings),
                                        clickListener = View.OnClickListener { goToProfileSettings() }
                                )).createViewModel()
                )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only called because setHasOptionsMenu(true) ran in onCreate.
        inflater.inflate(R.menu.menu_profile_tab, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the toolbar-and-list layout, binds this fragment as the view model, and keeps
        // the recycler for later use. The adapter items were already set in onCreate, which runs
        // before this.
        val binding: RecyclerToolbarBinding2 = DataBindingUtil.inflate(inflater, com.torrevik.R.layout.activity_recycler_toolbar_mvp, container, false)
        binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        com.torrevik.R.color.window_background
                )
        )
        binding.setViewModel(this)
        recyclerView = binding.recyclerView
        addDynamicTitleToolbar("", binding.toolbarBinding.toolbar, binding.recyclerView)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter after the fragment's own teardown. This relies on onViewCreated
        // having created the presenter earlier.
        presenter.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the edit item; every other id goes to the superclass.
        when (item.itemId) {
            R.id.action_edit_personal_info -> {
                goToProfileEdit()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Forwards each resume to the presenter. In the normal lifecycle onViewCreated runs before
        // onResume, so the presenter is set by then.
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.tag = RECYCLER_TAG
        // A new presenter is built each time the view is created. It gets this fragment as its
        // view, plus the injected dependencies.
        presenter = ProfileTabPresenter(
                this,
                customerRepository,
                userRepository,
                membershipRepository,
                pwywRepository,
                userGroupRepository,
                spinwheelRepository,
                capabilityManager,
                dynamicFeatureLoader,
                prefs,
                qFeatures
        )
    }

    override fun referralIntent(referralLink: String, nextGoalName: String) {
        // Wraps a plain-text share intent in a chooser. The share text is a format string filled
        // with the goal name first and the link second.
        startActivity(
                Intent.createChooser(
                        ShareCompat.IntentBuilder.from(requireActivity())
                                .setSubject(getString(com.torrevik.R.string.referral_share_title_new))
                                .setText(getString(com.torrevik.R.string.referral_stare_content_new,
                                        nextGoalName,
                                        referralLink))
                                .setType("text/plain").intent,
                        getString(com.torrevik.R.string.referral_share_chooser_title)))
    }

    override fun scrollToTop() {
        // Jumps without animation to the first item of the merged list.
        recyclerView.scrollToPosition(0)
    }

    override fun showMelnoFen() {
        melnoFenList.items = listOf(
                ListCellIconComponent(
                        requireContext(),
                        ListCellIconCoordinator(
                                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_user_group)),
                                title = getString(R.string.profile_dream_team),
                                clickListener = View.OnClickListener { presenter.onMelnoFenClick() }
                        )
                ).createViewModel()
        )
    }

    override fun showMissions() {
        missionsList.items = listOf(
                ListCellIconComponent(
                        requireContext(),
                        ListCellIconCoordinator(
                                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_ideas)),
                                title = getString(R.string.profile_missions),
                                clickListener = View.OnClickListener { presenter.onMissionsClick() }
                        )
                ).createViewModel()
        )
    }

    override fun showMelvaTec() {
        // Only this method writes melvaTecList, so once the row is shown it stays for the
        // fragment's lifetime.
        melvaTecList.items = listOfNotNull(ListCellIconComponent(requireContext(), ListCellIconCoordinator(
                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_arrow_circle_dollar)),
                title = getString(R.string.profile_savvy_shopping),
                clickListener = View.OnClickListener { goToMelvaTec() }
        )).createViewModel())
    }

    override fun showUpsellForAlbeTor(upsell: UserGroupConversionUpsell) {
        // Hands the upsell object straight to the intent factory; nothing is read from it here.
        startActivity(MelnoFenInviteForAlbeTorIntents.createIntent(upsell))
    }

    override fun updateExpiredMembershipView() {
        // Expired state: uses the custom two-line cell, and tapping it opens the tier zero
        // selector instead of the membership screen.
        membershipList.items = listOfNotNull(
                MembershipCellItem(getString(R.string.profile_membership),
                                   getString(com.torrevik.R.string.membership_expired),
                                   View.OnClickListener {
                                       showTier0Selector()
                                   })
        )
    }

    override fun updateHeader(user: User) {
        // With an avatar URL, the image loads that URL over a placeholder drawable. With a null
        // URL, the user's initials are shown with a color resource instead. For example, avatarUrl
        // null gives InitialsImage(user.initials, ...).
        headerList.items = listOfNotNull(H1TitleFigureComponent(requireContext(), H1TitleFigureCoordinator(
                h1 = user.firstName,
                title = user.username,
                squircle = SquircleImageCoordinator(image = user.avatarUrl?.let { url -> ImageSource.UrlPlaceholderImage(url, com.torrevik.R.drawable.ic_membership) }
                        ?: ImageSource.InitialsImage(user.initials, com.torrevik.R.color.torrevik_black) )
        )).createViewModel())
    }

    override fun updateMyCardView(customerInfo: CustomerInfo) {
        // Comparing hasCards() with true treats a null accounts or a null checking account as
        // having no cards. In that case the card row is cleared instead of the code failing on
        // null.
        if (customerInfo.accounts?.checkingAccount?.hasCards() == true) {
            cardList.items = listOfNotNull(ListCellIconComponent(
                        requireContext(),
                        ListCellIconCoordinator(
                                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_card)),
                                title = getString(R.string.profile_card),
                                clickListener = View.OnClickListener { goToMyCard() }
                        )).createViewModel())
        } else {
            cardList.items = emptyList()
        }
    }

    override fun updateOptInMembershipView() {
        // Opt-in state: the same custom cell as the expired state, but with the trial-ending text,
        // and tapping it opens the membership screen.
        membershipList.items = listOfNotNull(
                MembershipCellItem(
                        getString(R.string.profile_membership),
                        getString(com.torrevik.R.string.membership_trial_ends_soon),
                        View.OnClickListener {
                            goToMemberships()
                        }
                )
        )
    }

    override fun updateValidMembershipView() {
        // Valid state uses the standard icon cell. All the membership update and hide methods
        // write the same list, so the last call decides which variant shows.
        membershipList.items = listOfNotNull(
                ListCellIconComponent(
                        requireContext(),
                        ListCellIconCoordinator(
                                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_membership)),
                                title = getString(R.string.profile_membership),
                                clickListener = View.OnClickListener { goToMemberships() }
                        )
                ).createViewModel()
        )
    }

    /**
     * A row built without a component. It exposes the title, the info line and the listener as
     * public properties for its own data-bound layout.
     */
    class MembershipCellItem(val title: String, val info: String, val clickListener: View.OnClickListener) : BindableListItem() {
        /**
         * A fixed layout, the same for every MembershipCellItem.
         */
        private val viewType: Int = R.layout.profile_item_trail_membership

        override val layoutResId: Int
            get() = viewType

        // Data binding variable id used by the membership item layout
        override val bindingVariableId: Int
            get() = 11
    }


    companion object {
        /**
         * Set as the recycler's tag in onViewCreated.
         */
        private const val RECYCLER_TAG = "profile"

        /**
         * Creates the fragment without an arguments bundle; all of its setup happens in the
         * lifecycle methods above.
         */
        @JvmStatic
        fun newInstance(): ProfileTabFragment {
            return ProfileTabFragment()
        }


    }
}
