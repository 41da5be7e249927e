/*
 * Hosts a step-by-step onboarding progress screen for three flows: investment account opening,
 * retirement, and basic customer info. The companion builds launch intents, and onCreate reads
 * their extras to choose two things: an OnboardingStepProvider that supplies header text, step
 * titles, steps and the cancel message, and a presenter that drives the flow. The presenter gets
 * this activity as its view and calls back through the interface methods below. Those methods
 * either update the bound observable fields and step list or start the next screen. Lifecycle
 * events go to the presenter, which is detached in onDestroy.
 */
package com.torrevik.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.customer.views.DdaQuestionsActivity
import com.torrevik.customer.views.DeniedCustomerActivity
import com.torrevik.customer.views.ManualReviewIntroActivity
import com.torrevik.customer.views.PersonalDetailsActivity
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData
import com.torrevik.investments.onboarding.views.InvestAccountOpeningQuestionActivity
import com.torrevik.investments.onboarding.views.InvestOneTimeFundingInfoActivity
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity
import com.torrevik.investments.onboarding.views.InvestTermsActivity
import com.torrevik.investments.onboarding.views.InvestmentInitialQuestionActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.retirement.views.AccountTypeQuestionActivity
import com.torrevik.retirement.views.ChooseAccountIntroActivity
import com.torrevik.retirement.views.ChooseAccountTypeActivity
import com.torrevik.retirement.views.RetirementFundingIntroActivity
import com.torrevik.widgets.ProgressStepListView
import app.customer.CustomerUseCases
import app.databinding.ObservableString
import app.databinding.OnboardingProgressBinding
import app.dialog.Dialogs
import app.di.factories.InvestmentUseCaseFactory
import io.reactivex.Observable
import javax.inject.Inject
import app.investments.onboarding2.DalreTorPresenter
import app.investments.onboarding2.InvestmentOnboardingPresenter
import app.investments.onboarding2.OnboardingStepPresenter
import app.onboarding.BasicInfoOnboardingCard
import app.onboarding.BasicInfoOnboardingRetirementGoal
import app.onboarding.BasicInfoOnboardingSmallGoal
import app.onboarding.InvestOpenAccountOnboarding
import app.onboarding.OnboardingStepProvider
import app.onboarding.RetirementOnboardingSteps
import app.onboarding.ui.DalreTorView as InvestOnboardingView
import app.onboarding.ui.InvestmentStepView
import app.onboarding.ui.OnboardingQuestionsView
import app.onboarding.ui.ResumableView
import retirement.goals.RetirementGoalFactory

/**
 * Implements the three view interfaces so that whichever presenter onCreate builds can use this
 * same instance as its view.
 */
class OnboardingProgressActivity :
    ForwardIntentActivity(),
    InvestOnboardingView,
    OnboardingQuestionsView,
    InvestmentStepView {

    /**
     * Each factory sets the extra key that onCreate checks, so the key chosen here decides the
     * flow and presenter.
     */
    companion object {
        /**
         * Carries the data under the investment key and builds the intent directly, so no forward
         * intent is attached, unlike createIntentWithQuestions.
         */
        fun createInvestmentIntent(context: Context, data: DalreTorData): Intent =
            Intent(context, OnboardingProgressActivity::class.java)
                .putExtra("com.torrevik.investments.InvestmentOnboardingData", data)

        fun createRetirementIntent(context: Context, data: DalreTorData): Intent =
            Intent(context, OnboardingProgressActivity::class.java)
                .putExtra("com.torrevik.investments.RetirementOnboardingData", data)

        /**
         * Starts the basic-info flow with no prefilled questions and no forward intent.
         */
        fun createIntent(context: Context, onboardingType: OnboardingType): Intent {
            return createIntentWithQuestions(context, null, onboardingType, null)
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this
         * activity in the task. Questions and forwardIntent may be null; onCreate reads the
         * questions as nullable.
         */
        fun createIntentWithQuestions(
            context: Context,
            questions: CustomerQuestions?,
            type: OnboardingType,
            forwardIntent: Intent?
        ): Intent = ForwardIntentActivity.newIntent(context, OnboardingProgressActivity::class.java, forwardIntent)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("com.torrevik.CustomerQuestions", questions)
            .putExtra("com.torrevik.OnboardingType", type)
    }

    /**
     * The three injected fields are filled by inject(this) in onCreate and must be set before any
     * presenter is constructed there.
     */
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var retirementRepository: RetirementGoalFactory
    @Inject lateinit var customerRepository: CustomerUseCases

    /**
     * Typed as ResumableView so the same lifecycle calls work for all three presenter classes.
     */
    private lateinit var presenter: ResumableView

    private lateinit var progressConfiguration: OnboardingStepProvider

    /**
     * These observables are read by the layout through binding.setActivity, so setting them
     * updates the screen.
     */
    val progress = ObservableInt()
    val headerTitle = ObservableString()
    val description = ObservableString()
    val stepTitle = ObservableString()
    val loading = ObservableBoolean()

    private lateinit var progressStepListView: ProgressStepListView

    /**
     * Does not call super, so pressing back does not finish the activity here; what happens is up
     * to the presenter's onStart.
     */
    override fun onBackPressed() {
        presenter.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the when block, because the presenters take the injected
        // repositories as constructor arguments.
        QApplication.getApplicationComponent().inject(this)

        val binding = DataBindingUtil.setContentView<OnboardingProgressBinding>(this, R.layout.activity_onboarding_progress)
        // The layout reads progress, headerTitle, description, stepTitle and loading through this
        // reference.
        binding.setActivity(this)
        progressStepListView = binding.progressSteps
        setupToolbar(binding.toolbarBinding.toolbar)
            .setNavigationIcon(R.drawable.ic_close)

        // The launch extras decide which steps are shown and which presenter drives them
        when {
            intent.hasExtra("com.torrevik.investments.InvestmentOnboardingData") -> {
                val data = requireNotNull(
                    intent.getParcelableExtra<DalreTorData>("com.torrevik.investments.InvestmentOnboardingData")
                )

                progressConfiguration = InvestOpenAccountOnboarding()
                presenter = DalreTorPresenter(this, data, investmentRepository, tracking)
            }

            intent.hasExtra("com.torrevik.investments.RetirementOnboardingData") -> {
                val data = requireNotNull(
                    intent.getParcelableExtra<DalreTorData>("com.torrevik.investments.RetirementOnboardingData")
                )

                progressConfiguration = RetirementOnboardingSteps()
                presenter = InvestmentOnboardingPresenter(
                    this,
                    data,
                    investmentRepository,
                    retirementRepository,
                    tracking
                )
            }

            intent.hasExtra("com.torrevik.OnboardingType") -> {
                val questions = intent.getParcelableExtra<CustomerQuestions>("com.torrevik.CustomerQuestions")
                // requireNotNull fails fast on a missing type before the cast; the when that
                // follows has no else, so it must cover every OnboardingType value.
                val onboardingType = requireNotNull(intent.getSerializableExtra("com.torrevik.OnboardingType")) as OnboardingType

                progressConfiguration = when (onboardingType) {
                    OnboardingType.SPENDING_ACCOUNT -> BasicInfoOnboardingCard()
                    OnboardingType.RETIREMENT -> BasicInfoOnboardingRetirementGoal()
                    OnboardingType.INVESTMENT -> BasicInfoOnboardingSmallGoal()
                }

                presenter = OnboardingStepPresenter(
                    this,
                    customerRepository,
                    tracking,
                    questions,
                    onboardingType
                )
            }
        }

        // Must run after the when block, since it reads progressConfiguration.
        applyProgressConfiguration()
        progressStepListView.setAvailableSteps(progressConfiguration.getSteps(this))

        // On recreation from saved state the flow is not restarted, so it is kicked off only on
        // the first creation.
        if (savedInstanceState == null) {
            presenter.onRestart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after the activity is destroyed stops the presenter from calling back into a
        // dead view.
        presenter.detachView()
    }

    /**
     * Copies the provider's resources into the bound fields; getString resolves the text resource
     * ids against this activity.
     */
    private fun applyProgressConfiguration() {
        progress.set(progressConfiguration.getIconRes())
        headerTitle.set(getString(progressConfiguration.getActionTextRes()))
        description.set(getString(progressConfiguration.getTitleRes()))
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Returns to the main screen and finishes, so this screen is not left in the back stack.
     */
    override fun showBack() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun showConfirmation(dalreTorData: DalreTorData) {
        startActivity(ChooseAccountTypeActivity.createIntent(this, dalreTorData))
    }

    override fun showGoal(data: DalreTorData, latestGoal: InvestmentGoal) {
        startActivity(RetirementFundingIntroActivity.proceedIntent(this, data, latestGoal))
    }

    override fun showGoal2(data: DalreTorData, latestGoal: InvestmentGoal) {
        startActivity(InvestOneTimeFundingInfoActivity.createIntent(this, data))
    }

    /**
     * showNext and showProgress only toggle the bound loading flag; navigation happens through the
     * other show methods.
     */
    override fun showNext() {
        loading.set(false)
    }

    override fun showPortfolios(
        data: DalreTorData,
        portfolios: List<InvestPortfolio>,
        recommendedPortfolioKey: PortfolioKey
    ) {
        startActivity(InvestPortfolioSelectActivity.createOnboardingIntent(this, data, portfolios, recommendedPortfolioKey))
    }

    override fun showProgress() {
        loading.set(true)
    }

    fun onCancelRequested() {
        presenter.onStop()
    }

    /**
     * The index selects both the step title resource and the highlighted entry, so it must be
     * valid for the provider chosen in onCreate.
     */
    override fun setStepIndex(index: Int) {
        stepTitle.set(getString(progressConfiguration.getStepTitleRes(index)))
        progressStepListView.setCurrentStep(index)
    }

    /**
     * Builds a cancel-setup confirmation whose message comes from the current provider. The
     * presenter receives the dialog result as the returned Observable.
     */
    override fun hasInvestmentAccess(): Observable<Boolean> =
        Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(R.string.cancel_setup_title)
            .setMessageRes(progressConfiguration.getCancelMessageRes())
            .setNegativeButton(R.string.continue_setup)
            .setPositiveButton(R.string.cancel_setup)
            .show

    override fun showQuestions(
        data: DalreTorData,
        categoryVersion: CategoryVersion,
        questions: List<InvestmentQuestion>
    ) {
        startActivity(InvestAccountOpeningQuestionActivity.createIntent(this, data, categoryVersion, questions))
    }

    override fun showSummary(
        data: DalreTorData,
        categoryVersion: CategoryVersion,
        questions: List<InvestmentQuestion>
    ) {
        startActivity(
            InvestmentInitialQuestionActivity.createIntent(this, data, categoryVersion, questions))
    }

    /**
     * startActivities puts the intents on the stack in array order, so ChooseAccountIntroActivity
     * is shown on top. AccountTypeQuestionActivity sits beneath it and is reached by going back.
     */
    override fun showRiskQuestions(data: DalreTorData, categoryVersion: CategoryVersion, questions: List<InvestmentQuestion>) {
        startActivities(arrayOf(
            AccountTypeQuestionActivity.createIntent(this, data, categoryVersion, questions, nextQuestionName = null),
            ChooseAccountIntroActivity.createIntent(this)
        ))
    }

    override fun showDalreTor(data: DalreTorData) {
        startActivity(InvestTermsActivity.createIntent(this, data))
    }

    override fun showType(type: OnboardingType) {
        // Passes forwardIntent on so the later screens keep the destination given to this
        // activity's launch intent.
        startActivity(PersonalDetailsActivity.createIntent(this, type, forwardIntent))
    }

    override fun showQuestions(
        questions: CustomerQuestions,
        onboardingType: OnboardingType
    ) {
        // Starts the question screen at index 0, the first question.
        startActivity(DdaQuestionsActivity.createIntent(this, questions, 0, onboardingType, forwardIntent))
    }

    override fun onContinue() {
        // onContinue and showIntro both hand the next screen a MainActivity intent to use as its
        // follow-on destination.
        startActivity(DeniedCustomerActivity.createIntent(this, MainActivity.createIntent(this)))
    }

    override fun showIntro() {
        startActivity(ManualReviewIntroActivity.createIntent(this, MainActivity.createIntent(this)))
    }
}
