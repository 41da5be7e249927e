/*
 * Shows one customer question per activity instance, then hands the chosen answer to
 * CustomerQuestionPresenter, which decides what to show next. The questions and the current index
 * come from the intent. The presenter calls answerQuestion to render the prompt and radio answers.
 * Picking an answer enables the button and records the answer, and pressing the button calls
 * nextQuestion. The presenter then either calls selectAnswer, which starts a fresh instance at
 * another index, or ends the flow through showSubmitted, showRetry, hideKeyboard or finishProfile.
 */
package com.torrevik.customer.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.account.provider.AccountUseCaseFactory as AccountUseCases
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.customer.address.TitleViewModel
import app.dialog.Dialogs
import app.customer.review.CustomerQuestionPresenter
import app.customer.CustomerUseCases
import app.databinding.FundingOptionsBinding
import app.databinding.MergedObservableList
import app.databinding.ObservableString
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.model.AccountMilestone
import app.onboarding.view.DormeLioView
import app.onboarding.view.VerificationView
import app.prefs.QPrefs
import app.soltevio.model.BindableListItem
import app.list.FundingOption
import app.list.ListViewModel
import app.viewmodel.DividerLineViewModel as SeparatorViewModel
import app.viewmodel.TitleSubtitleRadioViewModel
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType
import com.torrevik.main.views.MainActivity
import com.torrevik.spending.card.PrerequisiteForCardActivity
import com.torrevik.success.SuccessActivity
import io.reactivex.Observable
import javax.inject.Inject

class DdaQuestionsActivity : ForwardIntentActivity(),
    DormeLioView, ListViewModel, FundingOption {
    override fun showRetry() {
        // Opens the manual review intro, which continues to MainActivity, instead of using this
        // screen's forward intent.
        startActivity(ManualReviewIntroActivity.createIntent(this, MainActivity.createIntent(this)))
    }

    /**
     * onboardingType must already be set by onCreate. Spending goes to the card prerequisite
     * screen with no animation. Retirement and investment go to the success screen, which falls
     * back to MainActivity in a new task when there is no forward intent.
     */
    override fun showSubmitted() {
        startActivity(
                when (onboardingType) {
                    OnboardingType.SPENDING_ACCOUNT -> PrerequisiteForCardActivity.createIntent(this)
                    OnboardingType.RETIREMENT,
                    OnboardingType.INVESTMENT ->
                        SuccessActivity.createIntent(this,
                                AccountMilestone.INVESTMENT_UNLOCKED,
                                forwardIntent ?: MainActivity.createIntentInNewTask(this, true))
                }
        )
        if (onboardingType == OnboardingType.SPENDING_ACCOUNT) {
            overridePendingTransition(0, 0)
        }
    }

    private lateinit var presenter: VerificationView

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCases
    @Inject
    lateinit var prefs: QPrefs
    private lateinit var onboardingType: OnboardingType
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Serves as the button's enabled flag through getEnabled. It starts false, so the button stays
     * disabled until onAnswerSelected sets it to true.
     */
    private val loading: ObservableBoolean = ObservableBoolean()

    private val buttonModel = ObservableString()
    override fun getEnabled(): ObservableBoolean = loading
    override fun getButtonModel() = buttonModel
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val footerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    /**
     * Collects a radio row and a separator for each answer. footerSection is set from this list.
     */
    private val answerItems = ArrayList<BindableListItem>()

    /**
     * Shows a non-cancelable error dialog with a single OK button and returns the dialog builder's
     * Observable to the caller.
     */
    override fun observeQuestions(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.savings_account_error_dialog_title)
                .setMessageRes(R.string.savings_account_error_dialog_text)
                .setPositiveButton(R.string.ok)
                .setCancelable(false)
                .show
    }

    override fun onButtonPressed() {
        presenter.nextQuestion()
    }

    private fun deselectAllAnswers() {
        answerItems
                .filterIsInstance<TitleSubtitleRadioViewModel>()
                .forEach { it.setSelected(false) }
    }

    /**
     * Clears the other radio rows, checks the tapped one, enables the button, and sends the answer
     * text to the presenter.
     */
    private fun onAnswerSelected(block: TitleSubtitleRadioViewModel, prompt: String, view: View) {
        deselectAllAnswers()
        block.checked.set(true)
        loading.set(true)
        presenter.setAnswer(prompt)
    }

    override fun getAdapter(): ItemAdapter<BindableListItem> = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        onboardingType =
                intent.getSerializableExtra("com.torrevik.OnboardingType") as OnboardingType
        // A missing CustomerQuestions extra fails immediately with IllegalArgumentException. A
        // missing index defaults to 0, the first question.
        val customerQuestions: CustomerQuestions =
                intent.getParcelableExtra("com.torrevik.CustomerQuestions")
                        ?: throw IllegalArgumentException("missing intent extra, CustomerQuestions")
        val savingsAccountQuestionIndex = intent.getIntExtra("savingsAccountQuestionIndex", 0)
        val binding: FundingOptionsBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_recycler_button_mvp)
        binding.setSelectedOptionViewModel(this)
        binding.setHeaderViewModel(this)
        val toolbar = binding.toolbarBinding.toolbar
        initToolbar("", toolbar, true)

        presenter = CustomerQuestionPresenter(
                view = this,
                customerRepository = customerRepository,
                accountRepository = accountRepository,
                questions = customerQuestions,
                index = savingsAccountQuestionIndex,
                prefs = prefs,
                tracking = tracking,
                onboardingType = onboardingType)

        // Only the two observable sections are shown. They are empty until the presenter calls
        // answerQuestion.
        adapter.setItems(
                MergedObservableList<BindableListItem>()
                        .addObservableList(headerSection)
                        .addObservableList(footerSection)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }


    /**
     * index must be within the questions list, or the list lookup throws. The header counts from
     * one: index 0 of three questions is passed to the format string as 1 and 3.
     */
    override fun answerQuestion(customerQuestions: CustomerQuestions, index: Int) {
        buttonModel.set(getString(R.string.next_button_text))
        val customerQuestion = customerQuestions.questions[index]
        headerSection.setItems(listOf(
                TitleViewModel(
                        context = this,
                        title = String.format(getString(R.string.security_question_number), index + 1, customerQuestions.questions.size),
                        question = customerQuestion.prompt
                )
        ))
        customerQuestion.answers.forEach { answer: String ->
            val block = TitleSubtitleRadioViewModel.Builder(this)
                    .setPrimaryTextStyle(R.style.QPrimaryText)
                    .setChecked(false)
                    .setTitle(answer)
                    .build()

            // The listener captures its own block and answer text, so each row reports exactly the
            // answer it shows.
            block.setClickListener { view -> onAnswerSelected(block, answer, view) }
            answerItems.add(block)
            answerItems.add(SeparatorViewModel())
        }
        footerSection.setItems(answerItems)
    }

    override fun hideKeyboard() {
        // Opens the denied-customer screen, which continues to MainActivity.
        startActivity(DeniedCustomerActivity.createIntent(this, MainActivity.createIntent(this)))
    }

    override fun finishProfile() {
        startActivity(MainActivity.createIntent(this))
    }

    override fun selectAnswer(customerQuestions: CustomerQuestions, index: Int) {
        // Starts a new instance of this screen for the given index, carrying the same questions,
        // onboarding type and forward intent.
        startActivity(createIntent(this, customerQuestions, index, onboardingType, forwardIntent))
    }

    companion object DdaQuestionsIntentFactory {
        /**
         * These extra keys must match the keys onCreate reads. "savingsAccountQuestionIndex" and
         * the onboarding-type key are literals repeated in both places.
         */
        fun createIntent(
                activity: Activity,
                customerQuestions: CustomerQuestions,
                savingsAccountQuestionIndex: Int,
                onboardingType: OnboardingType,
                forwardIntent: Intent?
        ): Intent {
            val intent = ForwardIntentActivity.newIntent(activity, DdaQuestionsActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.CustomerQuestions", customerQuestions)
            intent.putExtra(
                    "savingsAccountQuestionIndex",
                    savingsAccountQuestionIndex
            )
            intent.putExtra("com.torrevik.OnboardingType", onboardingType)
            return intent
        }
    }
}
