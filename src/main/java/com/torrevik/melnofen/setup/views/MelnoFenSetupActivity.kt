/*
 * Builds a setup screen as one RecyclerView fed by seven ObservableDiffLists, merged in a fixed
 * order, with each section owning one list. The activity acts as the FundingSettingsView for a
 * MelnoFenSetupPresenter, which is created in onCreate from the injected factories. The presenter
 * calls back through the view methods: showViewData rebuilds the header, goals, spending, funding
 * and footer lists, showAccounts fills the external-account list, and
 * showLoadingIndicator/showContent add or clear a loading row at the top. Every row's toggle and
 * click listener calls straight back into a presenter method. onActivityResult either leaves the
 * screen after the share chooser returns or passes a picked Account to the presenter.
 */
package com.torrevik.melnofen.setup.views

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.ActivityMelnoFenSetupBinding
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ListCellImageSubToggleCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.destinations.MelnoFenUpsellIntents
import app.data.ToggleState
import app.databinding.MergedObservableList
import app.melnofen.setup.MelnoFenSetupPresenter
import app.funding.AccountSettingsView
import app.funding.ExternalAccountData
import app.funding.FundingSettingsView
import app.funding.ViewData
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.investments.InvestmentsFactory
import app.prefs.QPrefs
import app.soltevio.model.BindableListItem
import app.ui.sheets.InfoSheetDialog
import app.usergroup.UserGroupUseCaseFactory
import app.viewmodel.DividerViewModel
import app.app.LoadingItem
import com.torrevik.QApplication
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.base.Goal
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent
import com.torrevik.design.qdl2.components.ListCellImageSubToggleComponent
import com.torrevik.design.qdl2.nonapproved.ListCellSubToggleComponent
import com.torrevik.design.qdl2.nonapproved.SpaceComponent
import com.torrevik.R
import com.torrevik.melnofen.components.MelnoFenSectionHeaderComponent
import com.torrevik.melnofen.components.EmptyListToggleComponent
import com.torrevik.melnofen.details.views.DetailsActivity
import com.torrevik.melnofen.picker.views.ExternalAccountPickerActivity
import com.torrevik.melnofen.setup.components.SetupFooterComponent
import com.torrevik.melnofen.setup.components.SetupHeaderComponent
import com.torrevik.main.views.MainActivity
import melnofen.header.MelnoFenSectionHeaderCoordinator
import melnofen.header.PlaceholderCoordinator
import app.melnofen.injection.MelnoFenInjector
import javax.inject.Inject
import adapters.AdapterFactory
import adapters.ItemAdapter
import savingsgoals.factory.SavingsGoalUseCaseFactory
import setup2.NoOpCoordinator
import setup2.SetupFooterCoordinator
import tabs.TabType
import ui.coordinators.ImageShape
import ui.coordinators.ListCellSubToggleCoordinator
import ui.coordinators.SpaceCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.list.addComponent
import com.torrevik.R as QR

/**
 * Each interface callback swaps the contents of exactly one section list, so updating one section
 * never rebuilds the others.
 */
class MelnoFenSetupActivity : BaseActivity(), FundingSettingsView {

  /**
   * The injected factories and settings are lateinit, so they must not be read before
   * MelnoFenInjector.inject runs in onCreate.
   */
  @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

  @Inject lateinit var investmentRepository: InvestmentsFactory

  @Inject lateinit var userGroupRepository: UserGroupUseCaseFactory

  @Inject lateinit var customerRepository: CustomerUseCaseFactory

  @Inject lateinit var accountRepository: AccountUseCaseFactory

  @Inject lateinit var appSessionState: ToggleState

  @Inject lateinit var prefs: QPrefs

  /**
   * Set once in onCreate after the view is inflated and set as content.
   */
  private lateinit var binding: ActivityMelnoFenSetupBinding

  /**
   * Declared as the view-facing interface but assigned a MelnoFenSetupPresenter; all user actions
   * from list rows are forwarded here.
   */
  private lateinit var presenter: AccountSettingsView

  /**
   * One list per section; all seven use the same diff callback, so replacing a list's items lets
   * the adapter apply only the changed rows.
   */
  private val headerItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  private val spendingItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  private val fundingItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  private val externalAccountItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  private val goalsItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  /**
   * Holds either nothing or a single LoadingItem; it is merged first, so the loading row always
   * appears above every other section.
   */
  private val emptyItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  private val footerItems: ObservableDiffList<BindableListItem> =
      ObservableDiffList(DiffCallbacks.createDiffCallback())

  /**
   * A single adapter shows all sections; its items come from the merged list built in onCreate.
   */
  private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection must come before the presenter is built further down, because the constructor
    // reads every lateinit field injected here.
    MelnoFenInjector.inject(QApplication.applicationComponent, this)

    // The toolbar, layout manager and adapter are set up inside also, before setContentView, so
    // the RecyclerView is fully wired when it becomes visible.
    val binding = ActivityMelnoFenSetupBinding.inflate(layoutInflater).also {
      setupToolbar(it.toolbar)
      it.recyclerView.layoutManager = LinearLayoutManager(this)
      it.recyclerView.adapter = adapter
      setContentView(it.root)
    }

    this.binding = binding

    // The order of addObservableList fixes the on-screen order: loading row, header, goals,
    // spending, funding, external accounts, footer. A section whose list is empty takes no rows,
    // so hiding a section only needs an empty setItems.
    adapter.setItems(
        MergedObservableList<BindableListItem>()
            .addObservableList(emptyItems)
            .addObservableList(headerItems)
            .addObservableList(goalsItems)
            .addObservableList(spendingItems)
            .addObservableList(fundingItems)
            .addObservableList(externalAccountItems)
            .addObservableList(footerItems),
    )

    // tracking is not declared in this class and is passed through alongside the injected
    // factories.
    presenter =
        MelnoFenSetupPresenter(
            view = this,
            savingsGoalsRepository = savingsGoalsRepository,
            investmentRepository = investmentRepository,
            userGroupRepository = userGroupRepository,
            customerRepository = customerRepository,
            accountRepository = accountRepository,
            tracking = tracking,
            prefs = prefs,
        )

    // requireNotNull throws if the ORIGIN extra is missing, so this screen must be started with an
    // intent built by newIntent, which always sets it.
    val origin = requireNotNull(intent.getStringExtra(ORIGIN))
    tracking.logMelnoFenCreateViewed(origin)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Always returns true so the menu is shown.
    menuInflater.inflate(R.menu.dream_team_setup_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the how_it_works item is handled here and consumed by returning true; every other item
    // goes to the superclass.
    if (item.itemId == R.id.how_it_works) {
      presenter.showProgress()
      return true
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onDestroy() {
    super.onDestroy()

    // The presenter is detached after the superclass has run its own teardown.
    presenter.detachView()
  }

  private fun buildGoalsSection(viewData: ViewData) {
    // One squircle image per goal for the section header, using the image URL both as id and as
    // the image source.
    val squircleImagesList =
        viewData.goals.map {
          SquircleImageCoordinator(
              id = it.imageUrl,
              image = ImageSource.UrlImage(it.imageUrl),
              shape = ImageShape.Squircle(),
          )
        }

    // The header's caption depends on whether any goals exist; its placeholder image is a local
    // drawable, not a URL.
    val goalsSectionHeader =
        MelnoFenSectionHeaderComponent(
                context = this,
                coordinator =
                    MelnoFenSectionHeaderCoordinator(
                        squircleImagesList = squircleImagesList,
                        placeholder =
                            SquircleImageCoordinator(
                                id = "2013462529",
                                image =
                                    ImageSource.ResImage(R.drawable.dream_team_goals_placeholder),
                                shape = ImageShape.Squircle(),
                            ),
                        title = getGoalsTitle(viewData.goals),
                        caption =
                            if (viewData.goals.isNotEmpty()) {
                              getString(R.string.dream_team_goals_caption)
                            } else {
                              getString(R.string.dream_team_goals_empty_caption)
                            },
                        buttonText = getString(R.string.read_more),
                        onClickListener = { presenter.hideEmptyState() },
                    ),
            )
            .createViewModel()

    // With goals present, each goal becomes one toggle row; with none, the section shows a single
    // placeholder row instead. For example, goals A and B with includedGoals holding only B give A
    // switched off with the not-sharing label and B switched on with the sharing label.
    val goalsSectionItems =
        if (viewData.goals.isNotEmpty()) {
          viewData.goals.map {
            val isIncluded = viewData.includedGoals.contains(it.goalId)

            val member =
                ListCellImageSubToggleComponent(
                        context = this,
                        coordinator =
                            ListCellImageSubToggleCoordinator(
                                id = it.goalId.value.toString(),
                                imageCoordinator =
                                    SquircleImageCoordinator(
                                        image = ImageSource.UrlImage(it.imageUrl),
                                        shape = ImageShape.Squircle(),
                                    ),
                                title = it.displayTitle,
                                subtitle = isIncluded.sharingLabel(),
                                isToggled = isIncluded,
                                onToggleListener = { _, isChecked ->
                                  presenter.setGoalIncluded(it.goalId, isChecked)
                                },
                                isEnabled = true,
                            ),
                    )
                    .createViewModel()

            member
          }
        } else {
          listOf(
              EmptyListToggleComponent(context = this, coordinator = PlaceholderCoordinator())
                  .createViewModel()
          )
        }

    // A divider in the large default margin and white colour closes the goals section.
    val dividerComponent: BindableListItem =
        DividerViewModel(
            this,
            QR.dimen.default_margin_large,
            QR.color.torrevik_white,
        )

    // The whole section is replaced as header, then goal rows (or placeholder), then divider.
    goalsItems.setItems(
        listOf(goalsSectionHeader) + goalsSectionItems + dividerComponent,
    )
  }

  private fun buildSpendingSection(viewData: ViewData) {
    // The list starts empty, so when spendingAccountSettings is null the setItems call at the end
    // clears any spending rows shown earlier.
    val mutableList: MutableList<BindableListItem> = mutableListOf()

    viewData.spendingAccountSettings?.let {
      mutableList.addComponent(
          MelnoFenSectionHeaderComponent(
              context = this,
              coordinator =
                  MelnoFenSectionHeaderCoordinator(
                      squircleImagesList =
                          listOf(
                              SquircleImageCoordinator(
                                  id = "2013462531",
                                  image =
                                      ImageSource.ResImage(R.drawable.dream_team_spending_badge),
                                  shape = ImageShape.Squircle(),
                              ),
                          ),
                      placeholder =
                          SquircleImageCoordinator(
                              id = "2131231288",
                              image =
                                  ImageSource.ResImage(
                                      QR.drawable.ic_goal_image_placeholder,
                                  ),
                              shape = ImageShape.Squircle(),
                          ),
                      title = getString(R.string.dream_team_spending_title),
                      caption = getString(R.string.dream_team_spending_caption),
                      buttonText = getString(R.string.read_more),
                      onClickListener = { presenter.dismissDialog() },
                  ),
          ),
      )

      // Each of the three spending rows has two separate handlers: a row click goes to one
      // presenter method and the switch to another, so tapping the text and flipping the switch do
      // different things.
      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_account_basics),
                      subtitle = it.viewBalance.sharingLabel(),
                      onClickListener = { presenter.showAccountSheet() },
                      isToggled = it.viewBalance,
                      onToggleListener = { _, isChecked ->
                        presenter.setCheckboxChecked(isChecked)
                      },
                      isEnabled = true,
                  ),
          ),
      )

      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_transactions),
                      subtitle = it.viewTransactions.sharingLabel(),
                      onClickListener = { presenter.navigateBack() },
                      isToggled = it.viewTransactions,
                      onToggleListener = { _, isChecked ->
                        presenter.setConfirmEnabled(isChecked)
                      },
                      isEnabled = true,
                  ),
          ),
      )

      // Unlike the other rows, the deposit row's subtitle uses the allowed/not-allowed labels.
      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_allow_deposits),
                      subtitle = it.allowDeposit.allowedLabel(),
                      onClickListener = { presenter.showSuccess() },
                      isToggled = it.allowDeposit,
                      onToggleListener = { _, isChecked ->
                        presenter.setSaveEnabled(isChecked)
                      },
                      isEnabled = true,
                  ),
          ),
      )

      // A large spacer ends the section, and only when spending settings exist.
      mutableList.addComponent(
          SpaceComponent(
              context = this,
              coordinator =
                  SpaceCoordinator(
                      height = QR.dimen.default_margin_large,
                  ),
          ),
      )
    }

    spendingItems.setItems(mutableList)
  }

  private fun buildFundingSection(viewData: ViewData) {
    val mutableList: MutableList<BindableListItem> = mutableListOf()

    // Uses the bank icon URL only when both fundingData and its bankIconUrl are non-null;
    // otherwise it falls back to the placeholder bank drawable.
    val image =
        viewData.fundingData?.bankIconUrl?.let { ImageSource.UrlImage(it) }
            ?: ImageSource.ResImage(QR.drawable.ic_bank_placeholder)

    // The funding header is always added, even when fundingAccountSettings is null, so this
    // section never disappears entirely.
    mutableList.addComponent(
        MelnoFenSectionHeaderComponent(
            context = this,
            coordinator =
                MelnoFenSectionHeaderCoordinator(
                    squircleImagesList =
                        listOf(
                            SquircleImageCoordinator(
                                id = image.toString(),
                                image = image,
                                shape = ImageShape.Squircle(),
                            ),
                        ),
                    placeholder = null,
                    title = getString(R.string.dream_team_funding_title),
                    caption = getString(R.string.dream_team_funding_caption),
                    buttonText = getString(R.string.read_more),
                    onClickListener = { presenter.showEmptyState() },
                ),
        ),
    )

    // The balance and transactions rows exist only when funding settings are present.
    viewData.fundingAccountSettings?.let {
      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_account_basics),
                      subtitle = it.viewBalance.sharingLabel(),
                      onClickListener = { presenter.showAccountSheet() },
                      isToggled = it.viewBalance,
                      onToggleListener = { _, isChecked ->
                        presenter.setVisible(isChecked)
                      },
                      isEnabled = true,
                  ),
          ),
      )

      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_transactions),
                      subtitle = it.viewTransactions.sharingLabel(),
                      onClickListener = { presenter.navigateBack() },
                      isToggled = it.viewTransactions,
                      onToggleListener = { _, isChecked -> presenter.setViewTransactions(isChecked) },
                      isEnabled = it.viewBalance,
                  ),
          ),
      )
    }

    // The trailing spacer is added whether or not settings exist.
    mutableList.addComponent(
        SpaceComponent(
            context = this,
            coordinator =
                SpaceCoordinator(
                    height = QR.dimen.default_margin_large,
                ),
        ),
    )

    fundingItems.setItems(mutableList)
  }

  /**
   * The footer holds a single primary button, which calls presenter.showSavedMessage.
   */
  private fun buildFooter() {
    val footer =
        SetupFooterComponent(
            context = this,
            coordinator =
                SetupFooterCoordinator(
                    buttonPrimaryCoordinator =
                        ButtonPrimaryCoordinator(
                            title = getString(R.string.footer_invite_button_text),
                            onClickListener = { presenter.showSavedMessage() },
                        ),
                ),
        )

    footerItems.setItems(
        mutableListOf<BindableListItem>()
            .also {
              it.addComponent(footer)
            },
    )
  }

  /**
   * The header is a fixed component with a no-op coordinator; rebuilding it on every showViewData
   * replaces it with an equal item.
   */
  private fun buildHeader() {
    val custom = SetupHeaderComponent(context = this, coordinator = NoOpCoordinator())

    headerItems.setItems(mutableListOf<BindableListItem>().also { it.addComponent(custom) })
  }

  /**
   * Savings plus investment goals give the "both" title, investment goals alone give the
   * investment title, and any other case gives the savings title, including an empty list. For
   * example, a savings goal and an investment goal give the "both" title, and an empty list gives
   * the savings title.
   */
  private fun getGoalsTitle(goals: List<Goal>): CharSequence {
    val hasSavings = goals.any { it.goalId is GoalId.SavingsGoalId }
    val hasInvestments = goals.any { it.goalId is GoalId.InvestmentGoalId }
    return when {
      hasSavings && hasInvestments -> getString(R.string.dream_team_goals_title_both)
      hasInvestments -> getString(R.string.dream_team_goals_title_investment)
      else -> getString(R.string.dream_team_goals_title_savings)
    }
  }

  /**
   * Maps a setting to the allowed or not-allowed string; used only for the deposit row.
   */
  private fun Boolean.allowedLabel(): String =
      getString(if (this) R.string.allowed else R.string.not_allowed)

  /**
   * Maps a setting to the sharing or not-sharing string, used for subtitles of balance,
   * transactions and goal rows.
   */
  private fun Boolean.sharingLabel(): String =
      getString(if (this) R.string.sharing else R.string.not_sharing)

  /**
   * Each builder writes only its own list, so the call order here does not change the display
   * order; the merged list in onCreate fixes that.
   */
  override fun showViewData(viewData: ViewData) {
    buildHeader()
    buildGoalsSection(viewData)
    buildSpendingSection(viewData)
    buildFundingSection(viewData)
    buildFooter()
  }

  override fun showErrorMessage(inviteCopy: String) {
    // Builds a plain-text share intent carrying the given copy and wraps it in a system chooser
    // titled with the invite string.
    val share =
        ShareCompat.IntentBuilder.from(this)
            .setText(inviteCopy)
            .setType("text/plain")
            .intent

    val chooser = Intent.createChooser(share, getString(R.string.invite))

    // If no app can handle the chooser, nothing is started and onActivityResult never sees
    // REQUEST_CODE_DONE.
    if (chooser.resolveActivity(packageManager) != null) {
      // Any return from the chooser leads to the REQUEST_CODE_DONE branch of onActivityResult,
      // whatever its result code.
      startActivityForResult(chooser, REQUEST_CODE_DONE)
    }
  }

  override fun showNoAccounts() {
    // An info bottom sheet explaining deposits.
    InfoSheetDialog(
        title = getString(R.string.info_bottom_sheet_title_allow_deposits),
        description = getString(R.string.info_bottom_sheet_description_allow_deposits),
        iconId = QR.drawable.ic_outline_info_56,
        qActivity = this,
    ).show()
  }

  override fun hideNoAccounts() {
    // Starts the upsell screen with the same origin this screen received; it throws if ORIGIN is
    // missing, just like onCreate.
    startActivity(MelnoFenUpsellIntents.createIntent(requireNotNull(intent.getStringExtra(ORIGIN))))
  }

  override fun showAccounts(externalAccountData: Map<Id.AccountId, ExternalAccountData>) {
    val mutableList: MutableList<BindableListItem> = mutableListOf()

    // Adds a header plus balance and transactions rows for each entry, in the map's iteration
    // order. An empty map leaves only the add-account button and spacer.
    externalAccountData.forEach {
      val currentAccountData = it.value
      // Same fallback as the funding header: the bank icon URL if present, otherwise the
      // placeholder drawable.
      val image =
          currentAccountData.bankIconUrl?.let { ImageSource.UrlImage(it) }
              ?: ImageSource.ResImage(QR.drawable.ic_bank_placeholder)

      mutableList.addComponent(
          MelnoFenSectionHeaderComponent(
              context = this,
              coordinator =
                  MelnoFenSectionHeaderCoordinator(
                      squircleImagesList =
                          listOf(
                              SquircleImageCoordinator(
                                  id = "2013462531",
                                  image = image,
                                  shape = ImageShape.Squircle(),
                              ),
                          ),
                      placeholder = null,
                      title = currentAccountData.accountName,
                  ),
          ),
      )

      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_account_basics),
                      subtitle = currentAccountData.settings.viewBalance.sharingLabel(),
                      onClickListener = { presenter.showAccountSheet() },
                      isToggled = currentAccountData.settings.viewBalance,
                      onToggleListener = { _, isChecked ->
                        presenter.setAccountFunding(
                            currentAccountData.settings.accountId!!,
                            isChecked,
                        )
                      },
                  ),
          ),
      )

      mutableList.addComponent(
          ListCellSubToggleComponent(
              context = this,
              coordinator =
                  ListCellSubToggleCoordinator(
                      title = getString(R.string.dream_team_transactions),
                      subtitle = currentAccountData.settings.viewTransactions.sharingLabel(),
                      onClickListener = { presenter.navigateBack() },
                      isToggled = currentAccountData.settings.viewTransactions,
                      onToggleListener = { _, isChecked ->
                        presenter.setAccountIncluded(
                            currentAccountData.settings.accountId!!,
                            isChecked,
                        )
                      },
                      isEnabled = currentAccountData.settings.viewBalance,
                  ),
          ),
      )
    }

    // The add-account button always ends the list and calls presenter.hideKeyboard.
    mutableList.addComponent(
        ButtonSecondaryComponent(
            context = this,
            coordinator =
                ButtonSecondaryCoordinator(
                    title = getString(R.string.add_account_button_text),
                    onClickListener = { presenter.hideKeyboard() },
                ),
        ),
    )

    mutableList.addComponent(
        SpaceComponent(
            context = this,
            coordinator =
                SpaceCoordinator(
                    height = QR.dimen.default_margin_large,
                ),
        ),
    )

    // Replaces the whole external-account section at once, so entries missing from the new map
    // disappear.
    externalAccountItems.setItems(mutableList)
  }

  override fun navigateToFunding() {
    // Opens the account picker; its result returns through REQUEST_CODE_ACCOUNT in
    // onActivityResult.
    startActivityForResult(ExternalAccountPickerActivity.createIntent(this), REQUEST_CODE_ACCOUNT)
  }

  override fun showConfirmation() {
    // An info sheet with the funding read-more copy.
    InfoSheetDialog(
        title = getString(R.string.more_info),
        description = getString(R.string.info_bottom_sheet_description_read_more_funding),
        iconId = QR.drawable.ic_outline_info_56,
        qActivity = this,
    ).show()
  }

  override fun hideLoading() {
    // An info sheet with the goals read-more copy.
    InfoSheetDialog(
        title = getString(R.string.more_info),
        description = getString(R.string.info_bottom_sheet_read_more_goals),
        iconId = QR.drawable.ic_outline_info_56,
        qActivity = this,
    ).show()
  }

  override fun hideContent() {
    // An info sheet explaining balance sharing.
    InfoSheetDialog(
        title = getString(R.string.info_bottom_sheet_title_balance),
        description = getString(R.string.info_bottom_sheet_description_balance),
        iconId = QR.drawable.ic_outline_info_56,
        qActivity = this,
    ).show()
  }

  override fun showContent() {
    // Clearing the top list removes the loading row without touching the other sections.
    emptyItems.setItems(listOf())
  }

  override fun showLoadingIndicator() {
    // A single LoadingItem at the top of the merged list; calling this again replaces it, so two
    // loading rows never appear.
    emptyItems.setItems(
        listOf(LoadingItem()),
    )
  }

  override fun onRetry() {
    // An info sheet with the spending read-more copy.
    InfoSheetDialog(
        title = getString(R.string.more_info),
        description = getString(R.string.info_bottom_sheet_description_read_more_spending),
        iconId = QR.drawable.ic_outline_info_56,
        qActivity = this,
    ).show()
  }

  override fun hideLoadingIndicator() {
    // An info sheet explaining transaction sharing.
    InfoSheetDialog(
        title = getString(R.string.info_bottom_sheet_title_transactions),
        description = getString(R.string.info_bottom_sheet_description_transactions),
        iconId = QR.drawable.ic_outline_info_56,
        qActivity = this,
    ).show()
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // The two request-code checks are independent ifs; only one can match, since the codes differ.
    if (requestCode == REQUEST_CODE_DONE) {
      // When appSessionState is enabled the main screen opens on its default intent; otherwise it
      // opens on the profile tab.
      val intent =
          if (appSessionState.isEnabled()) {
            MainActivity.createIntent(this)
          } else {
            MainActivity.createIntentForTab(this, TabType.PROFILE)
          }
      // CLEAR_TOP lets the main intent reuse an existing main activity instead of stacking a new
      // one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

      // The main intent is handed to DetailsActivity with shouldCloseMain set, rather than started
      // directly here.
      startActivity(
          DetailsActivity.createIntent(
              context = this,
              shouldCloseMain = true,
              intent = intent,
          ),
      )

      // Closes this setup screen so back navigation does not return to it.
      finish()
    }
    // The picker result is used only with RESULT_OK and non-null data; a cancelled pick, or data
    // without the account extra, is silently ignored.
    if (requestCode == REQUEST_CODE_ACCOUNT && resultCode == Activity.RESULT_OK && data != null) {
      data.getParcelableExtra<Account>(EXTRA_EXTERNAL_ACCOUNT)?.let {
        presenter.showAccount(it)
      }
    }
  }

  companion object {

    /**
     * Extra key read by onCreate and hideNoAccounts; newIntent is the only place in this class
     * that sets it.
     */
    private const val ORIGIN = "com.torrevik.tracking.ORIGIN"

    /**
     * Extra key under which the picker returns the chosen Account.
     */
    private const val EXTRA_EXTERNAL_ACCOUNT = "com.torrevik.externalAccount"

    /**
     * Request code for the share chooser; it must stay distinct from REQUEST_CODE_ACCOUNT so
     * onActivityResult routes results correctly.
     */
    private const val REQUEST_CODE_DONE = 20

    private const val REQUEST_CODE_ACCOUNT = 23

    /**
     * Builds the launch intent with the origin extra that onCreate requires.
     */
    fun newIntent(context: Context, origin: String): Intent {
      val intent = Intent(context, MelnoFenSetupActivity::class.java)
      intent.putExtra(ORIGIN, origin)
      return intent
    }
  }
}
