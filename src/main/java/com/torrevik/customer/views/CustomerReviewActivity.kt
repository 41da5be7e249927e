/*
 * Shows a read-only review of the customer's personal details and addresses before onboarding is
 * submitted, then routes to whichever screen the presenter picks. onCreate reads the onboarding
 * type and DDA flag from the intent, builds a fixed list with two empty observable sections, and
 * only then creates CustomerReviewPresenter and calls loadReview. The presenter fills those
 * sections through updatePersonalInfo and showAddresses, and the show and set callbacks start the
 * next activity. The forward intent is passed to most follow-on screens.
 */
package com.torrevik.customer.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import adapters.AdapterFactory
import adapters.ItemAdapter
import accounts.factory.AccountUseCaseFactory
import app.common.QFeatures
import app.customer.review.CustomerReviewPresenter
import app.customer.provider.CustomerUseCaseFactory
import app.dormelio.CustomerDormeLioRepository
import app.databinding.FundingOptionsBinding
import app.databinding.MergedObservableList
import app.databinding.ObservableString
import app.list.FundingOption
import app.list.ListViewModel
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.model.AccountMilestone
import app.onboarding.view.PersonalInfoView
import app.onboarding.view.ReviewView
import app.prefs.QPrefs
import app.soltevio.model.BindableListItem
import app.user.usecases.UserUseCaseFactory
import app.viewmodel.DividerViewModel
import app.viewmodel.SectionTitleLabelViewModel
import app.viewmodel.DividerLineViewModel as SeparatorViewModel
import app.viewmodel.TitleSubtitleViewModel
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.Address
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType
import com.torrevik.investments.onboarding.views.CustomerDormeLioQuestionsActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.spending.card.PrerequisiteForCardActivity
import com.torrevik.success.SuccessActivity
import javax.inject.Inject

class CustomerReviewActivity :
        ForwardIntentActivity(), ListViewModel,
        FundingOption,
        PersonalInfoView {
    /**
     * Set in onCreate; onButtonPressed and onDestroy use it, and either would throw if it ran
     * before onCreate assigned it.
     */
    private lateinit var presenter: ReviewView

    /**
     * Returns a new ObservableBoolean(true) on every call, so the submit button is always enabled
     * and nothing here can later disable it.
     */
    override fun getEnabled(): ObservableBoolean = ObservableBoolean(true)

    /**
     * Button taps go straight to the presenter, which decides where the flow goes next.
     */
    override fun onButtonPressed() {
        presenter.submitReview()
    }

    @Inject
    lateinit var userRepository: UserUseCaseFactory
    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory
    @Inject
    lateinit var prefs: QPrefs
    @Inject
    lateinit var features: QFeatures
    @Inject
    lateinit var customerDormeLioRepositoryV2: CustomerDormeLioRepository

    /**
     * Backs the RecyclerView. Its contents are set once in populateSections as a merged list, so
     * later changes reach the screen only through headerSection and addressSection.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Holds the personal-info rows. It is empty until updatePersonalInfo replaces its items.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    /**
     * Holds the address rows. Each showAddresses call replaces its items.
     */
    private val addressSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun getAdapter(): ItemAdapter<*> = adapter
    /**
     * When enableEdit is false, the title-only constructor is used, so no edit action can be
     * reached from that header.
     */
    private fun buildEditableHeader(title: String, enableEdit: Boolean, action: () -> Unit): SectionTitleLabelViewModel {
        return if (enableEdit) {
            SectionTitleLabelViewModel(
                    title,
                    getString(R.string.edit),
                    action
            )
        } else {
            SectionTitleLabelViewModel(title)
        }
    }

    /**
     * Builds a single title row: "first last", then the middle name and the formatted SSN on their
     * own lines when they are non-null. It replaces any earlier personal-info row.
     */
    override fun updatePersonalInfo(firstName: String?, lastName: String?, middleName: String?, ssn: String?) {
        var fullName = "$firstName $lastName"
        if (middleName != null) {
            fullName += "\n" + middleName
        }
        if (ssn != null) {
            fullName += "\nSSN: " + formatSsn(ssn)
        }
        val title = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(fullName)
                .setTitleStyle(R.style.QPrimaryText)
                .build()
        headerSection.setItems(listOf(title))
    }

    /**
     * Inserts at 5 before 3 so the first insert does not shift the second position. For example,
     * "123456789" becomes "12345-6789" and then "123-45-6789". The input needs at least five
     * characters, or StringBuilder.insert throws.
     */
    private fun formatSsn(ssn: String): String {
        return StringBuilder(ssn)
                .insert(5, '-')
                .insert(3, '-')
                .toString()
    }

    override fun showAddresses(residential: Address?, mailing: Address?) {
        val addresses: MutableList<BindableListItem> = mutableListOf()

        if (residential != null) {
            val residentialHeader = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitle(R.string.customer_address_residential_section)
                    .setTitleStyle(R.style.QSecondaryTextCaps)
                    .setStartMargin(R.dimen.default_margin)
                    .setEndMargin(R.dimen.default_margin_small)
                    .setTitleColor(R.color.secondary_text)
                    .build()
            addresses.add(residentialHeader)

            val residentialAddressLines = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitle("${residential.addressLine1}\n" +
                            (if (residential.addressLine2.isNullOrBlank()) "" else "${residential.addressLine2}\n") +
                            "${residential.city}, ${residential.state}, ${residential.postalCode}")
                    .setTitleStyle(R.style.QPrimaryText)
                    .setStartMargin(0)
                    .setEndMargin(R.dimen.default_margin)
                    .build()
            addresses.add(residentialAddressLines)
        }

        if (mailing != null) {
            // The separator belongs to the mailing block, so a lone mailing address still starts
            // with a separator.
            addresses.add(SeparatorViewModel())

            val mailingHeader = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitle(R.string.customer_address_mailing_section)
                    .setTitleStyle(R.style.QSecondaryTextCaps)
                    .setStartMargin(R.dimen.default_margin)
                    .setEndMargin(R.dimen.default_margin_small)
                    .setTitleColor(R.color.secondary_text)
                    .build()
            addresses.add(mailingHeader)

            val mailingAddressLines = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitle("${mailing.addressLine1}\n" +
                            (if (mailing.addressLine2.isNullOrBlank()) "" else "${mailing.addressLine2}\n") +
                            "${mailing.city}, ${mailing.state}, ${mailing.postalCode}")
                    .setTitleStyle(R.style.QPrimaryText)
                    .setStartMargin(0)
                    .setEndMargin(R.dimen.default_margin)
                    .build()
            addresses.add(mailingAddressLines)
        }

        addressSection.setItems(addresses)
    }

    override fun getButtonModel(): ObservableString {
        return ObservableString(getString(R.string.customer_review_button_text))
    }

    /**
     * Injection must run before the presenter is built, because the presenter receives the
     * lateinit repositories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        // The cast throws if the extra is missing. createIntent always writes it under this same
        // literal key.
        val onboardingType = intent.getSerializableExtra("com.torrevik.OnboardingType") as OnboardingType
        val isDdaCustomer: Boolean = intent.getBooleanExtra(CustomerReviewActivity.isDdaCustomer, false)

        val binding: FundingOptionsBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_recycler_button_mvp)
        binding.setHeaderViewModel(this)
        binding.setSelectedOptionViewModel(this)
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        // The observable sections are added to the adapter before loadReview runs, so items the
        // presenter sets on them later show up in the list.
        populateSections(isDdaCustomer, onboardingType)

        presenter = CustomerReviewPresenter(
                view = this,
                userRepository = userRepository,
                customerRepository = customerRepository,
                accountRepository = accountRepository,
                customerDormeLioRepository = customerDormeLioRepositoryV2,
                prefs = prefs,
                isDda = isDdaCustomer,
                onboardingType = onboardingType,
                ddaCustomerDormeLio = features.ddaCustomerDormeLio
        )
        presenter.loadReview()
    }

    /**
     * The order is fixed: centered heading, subtitle, divider, personal-info header, separator,
     * headerSection, divider, addresses header, separator, addressSection. DDA customers get both
     * headers without an edit link. Otherwise each link opens its editor with the same onboarding
     * type.
     */
    private fun populateSections(ddaCustomer: Boolean, onboardingType: OnboardingType) {
        adapter.setItems(MergedObservableList<BindableListItem>()
                .addItem(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                        .setTitle(R.string.review_personal_details_header_text)
                        .setTitleStyle(R.style.QRegularHeaderText)
                        .setGravity(Gravity.CENTER_HORIZONTAL)
                        .setEndMargin(R.dimen.default_margin_small)
                        .setStartMargin(R.dimen.default_margin_huge)
                        .build())
                .addItem(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                        .setTitle(R.string.review_personal_details_addresses)
                        .setTitleStyle(R.style.QSecondaryText)
                        .setGravity(Gravity.CENTER_HORIZONTAL)
                        .setEndMargin(R.dimen.default_margin_huge)
                        .setTitleColor(R.color.secondary_text)
                        .build())
                .addItem(DividerViewModel(applicationContext, R.dimen.default_margin, R.color.torrevik_lumin_97))
                .addItem(buildEditableHeader(getString(R.string.personal_info), enableEdit = !ddaCustomer) { startPersonalDetailsActivity(onboardingType) })
                .addItem(SeparatorViewModel())
                .addObservableList(headerSection)
                .addItem(DividerViewModel(applicationContext, R.dimen.default_margin, R.color.torrevik_lumin_97))
                .addItem(buildEditableHeader(getString(R.string.addresses_title), enableEdit = !ddaCustomer) { startAddressActivity(onboardingType) })
                .addItem(SeparatorViewModel())
                .addObservableList(addressSection))
    }

    private fun startPersonalDetailsActivity(onboardingType: OnboardingType) {
        // Both editors receive this screen's forward intent, so the chain that follows the edit
        // keeps the same final destination.
        startActivity(PersonalDetailsActivity.createIntent(this, onboardingType, forwardIntent))
    }

    private fun startAddressActivity(onboardingType: OnboardingType) {
        startActivity(CustomerAddressActivity.createIntent(this, onboardingType, forwardIntent))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after super.onDestroy so the presenter stops calling back into a destroyed
        // view.
        presenter.detachView()
    }

    /**
     * Opens the question screen with the presenter's question, passing the DDA flag, onboarding
     * type and forward intent along.
     */
    override fun showDormeLioQuestion(
            ddaCustomer: Boolean,
            onboardingType: OnboardingType,
            cddQuestion: CustomerDormeLioQuestion
    ) {
        startActivity(
                CustomerDormeLioQuestionsActivity.createIntent(
                        this,
                        ddaCustomer,
                        onboardingType,
                        cddQuestion,
                        forwardIntent
                )
        )
    }

    /**
     * Passes the customer questions to the onboarding progress screen, keeping the same onboarding
     * type and forward intent.
     */
    override fun showCustomerQuestions(
            customerQuestions: CustomerQuestions,
            onboardingType: OnboardingType
    ) {
        startActivity(
                OnboardingProgressActivity.createIntentWithQuestions(
                        this,
                        customerQuestions,
                        onboardingType,
                        forwardIntent
                )
        )
    }

    /**
     * Spending accounts go to the card prerequisite screen. Retirement and investment go to the
     * investment-unlocked success screen, which continues to the forward intent or to MainActivity
     * when there is none. Because this when is an expression, any new OnboardingType value needs a
     * branch here.
     */
    override fun showOnboardingType(onboardingType: OnboardingType) {
        startActivity(
                when (onboardingType) {
                    OnboardingType.SPENDING_ACCOUNT -> PrerequisiteForCardActivity.createIntent(this)
                    OnboardingType.RETIREMENT,
                    OnboardingType.INVESTMENT ->
                        SuccessActivity.createIntent(this,
                                AccountMilestone.INVESTMENT_UNLOCKED,
                                forwardIntent ?: MainActivity.createIntent(this))
                }
        )
        // Setting both animations to 0 turns off the transition for the spending path only.
        if (onboardingType == OnboardingType.SPENDING_ACCOUNT) {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Opens the denied-customer screen and gives it an intent back to this review with the same
     * DDA flag and onboarding type. That intent is built without a forward intent, because
     * createIntent defaults it to null.
     */
    override fun setOnboardingFlag(ddaCustomer: Boolean, onboardingType: OnboardingType) {
        startActivity(
                DeniedCustomerActivity.createIntent(
                        this,
                        CustomerReviewActivity.createIntent(
                                this, ddaCustomer, onboardingType
                        )
                )
        )
    }

    /**
     * The extra keys written here must match the keys onCreate reads. The onboarding-type key is a
     * plain literal repeated in both places.
     */
    companion object CustomerReviewIntentFactory {
        const val isDdaCustomer = "com.torrevik.card.isDdaCustomer"
        fun createIntent(activity: Activity, isDdaCustomer: Boolean, onboardingType: OnboardingType, forwardIntent: Intent? = null): Intent {
            val intent = ForwardIntentActivity.newIntent(activity, CustomerReviewActivity::class.java, forwardIntent)
            intent.putExtra(CustomerReviewActivity.isDdaCustomer, isDdaCustomer)
            intent.putExtra("com.torrevik.OnboardingType", onboardingType)
            return intent
        }
    }
}
