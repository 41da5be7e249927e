/*
 * Shows one customer due-diligence question as a header followed by selectable answer rows, then
 * routes the customer on as CustomerDormeLioQuestionPresenter decides. onCreate reads the
 * onboarding type, DDA flag and question, loads cached customer data from preferences and builds
 * the presenter last. Item clicks and the button press go to the presenter. The presenter drives
 * this view through CustomerQuestionsView callbacks: it fills the list, toggles the button, and
 * launches further question screens, a new instance of this activity, the account outcome or the
 * denied screen.
 */
package com.torrevik.investments.onboarding.views

import accounts.factory.AccountUseCaseFactory
import activitybase.ForwardIntentActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.databinding.FundingOptionsBinding
import app.databinding.ObservableString
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.customer.views.CustomerReviewActivity
import com.torrevik.customer.views.DeniedCustomerActivity
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.spending.card.PrerequisiteForCardActivity
import com.torrevik.success.SuccessActivity
import app.customer.provider.CustomerUseCaseFactory
import app.dormelio.CustomerDormeLioRepository
import dalretor.CustomerQuestionsView
import dalretor.InvestPhoneView
import javax.inject.Inject
import app.soltevio.model.BindableListItem
import adapters.AdapterHolder
import timber.log.Timber
import app.model.AccountMilestone
import investment.onboarding.CustomerDormeLioQuestionPresenter
import app.invest.InvestmentRadioButtonViewModel
import app.list.FundingOption
import app.list.ListViewModel
import investments.injection.Selectable
import app.prefs.QPrefs
import app.customer.address.TitleViewModel
import app.user.usecases.UserUseCaseFactory

class CustomerDormeLioQuestionsActivity : ForwardIntentActivity(), ListViewModel,
    FundingOption, AdapterHolder<BindableListItem>,
    CustomerQuestionsView {

  @Inject lateinit var onboardingRepository: UserUseCaseFactory
  @Inject lateinit var customerRepository: CustomerUseCaseFactory
  @Inject lateinit var accountRepository: AccountUseCaseFactory
  @Inject lateinit var customerDormeLioRepositoryV2: CustomerDormeLioRepository
  @Inject lateinit var prefs: QPrefs
  /**
   * Returned from getEnabled and set by setContinueEnabled, so true means the continue button is
   * enabled. It starts false until the presenter enables it.
   */
  private val loadingState = ObservableBoolean(false)
  private val buttonText = ObservableString()
  private val adapter: ItemAdapter<BindableListItem> =
      ItemAdapter(AdapterFactory.create(), this)

  override fun getEnabled() = loadingState

  override fun getButtonModel() = buttonText

  override fun getAdapter() = adapter

  /**
   * showNextQuestion appends a header and then one row per answer choice. updateSelection relies
   * on this order and skips index 0.
   */
  private val items = ArrayList<BindableListItem>()

  lateinit var onboardingType: OnboardingType

  private var isDdaCustomer = false

  lateinit var cddQuestion: CustomerDormeLioQuestion

  private lateinit var presenter: InvestPhoneView

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the injected fields are already set during
    // base-class setup.
    QApplication.getApplicationComponent().inject(this)

    super.onCreate(savedInstanceState)

    val binding = DataBindingUtil.setContentView<FundingOptionsBinding>(
        this, R.layout.activity_recycler_button_mvp)
    binding.setHeaderViewModel(this)
    binding.setSelectedOptionViewModel(this)
    // buttonText is the text bound to the submit button on this layout.
    buttonText.set(getString(R.string.investment_question_button))

    // The cast throws if the extra is missing, since null cannot be cast to the non-null
    // OnboardingType.
    onboardingType = intent.getSerializableExtra(PARAM_ONBOARDING_TYPE) as OnboardingType
    // Defaults to false when the extra is absent.
    isDdaCustomer = intent.getBooleanExtra(PARAM_IS_DDA_CUSTOMER, false)
    // After recreation the question comes from saved state, otherwise from the intent.
    // requireNotNull fails fast when the chosen source lacks it.
    cddQuestion = requireNotNull(readQuestion(intent, savedInstanceState))
    val toolbar = binding.toolbarBinding.toolbar
    setupToolbar(toolbar)

    // Customer data is cached in the preferences as JSON
    val preferences = prefs
    val customerData = if (preferences.prefs.contains("customer")) {
      preferences.gson.fromJson(preferences.prefs.getString("customer", null),
          CustomerData::class.java)
    } else {
      null
    }

    // Built after onboardingType, isDdaCustomer and cddQuestion are set, because it receives their
    // values.
    presenter = CustomerDormeLioQuestionPresenter(this, customerRepository,
        accountRepository, customerDormeLioRepositoryV2, isDdaCustomer, onboardingType,
        cddQuestion, customerData)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saving the question lets readQuestion restore it after recreation.
    outState.putParcelable(PARAM_CUSTOMER_DUE_DILIGENCE, cddQuestion)
  }

  override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    super.onSaveInstanceState(outState, outPersistentState)
    // The persistable overload stores the question under the same key in the ordinary bundle, so
    // both save paths feed readQuestion.
    outState.putParcelable(PARAM_CUSTOMER_DUE_DILIGENCE, cddQuestion)
  }

  private fun readQuestion(intent: Intent,
      savedInstanceState: Bundle?): CustomerDormeLioQuestion? {
    // A saved bundle wins whenever one exists. If that bundle lacks the key, the result is null
    // even when the intent has the question.
    return if (savedInstanceState == null) intent.getParcelableExtra(
        PARAM_CUSTOMER_DUE_DILIGENCE) else savedInstanceState.getParcelable(
        PARAM_CUSTOMER_DUE_DILIGENCE)
  }

  override fun showNextQuestion(cddQuestion: CustomerDormeLioQuestion) {
    // The header row shows only the question description.
    val questionHeader = TitleViewModel(this, "", cddQuestion.questionDescription, "", false)
    items.add(questionHeader)
    val answers = cddQuestion.answerChoices
    for (answer in answers) {
      items.add(InvestmentRadioButtonViewModel(this, answer.choiceDescription))
    }
    adapter.setItems(items)
  }

  override fun onItemClick(view: View, data: BindableListItem) {
    // Items that are not Selectable are ignored. The row's label text is the answer passed on to
    // the presenter.
    if (data is Selectable) {
      val answer = data.label
      Timber.d("Selected Answer, %s", answer)
      updateSelection(answer)
      presenter.onAnswerSelected(answer)
    }
  }

  private fun updateSelection(questionValue: String) {
    // Position 0 holds the question header
    for (position in 1 until items.size) {
      // The cast assumes every row after the header is Selectable. Rows whose label matches are
      // selected and all others are cleared, so with duplicate labels every matching row is
      // selected.
      val item = items[position] as Selectable
      item.setSelected(item.label == questionValue)
    }
  }

  override fun setContinueEnabled(enabled: Boolean) {
    loadingState.set(enabled)
  }

  override fun onButtonPressed() {
    // The presenter decides what the chosen answer leads to and reports back through the show and
    // open callbacks.
    presenter.submitAnswer()
  }

  override fun showQuestions(customerQuestions: CustomerQuestions, onboardingType: OnboardingType) {
    startActivity(
        OnboardingProgressActivity.createIntentWithQuestions(this, customerQuestions, onboardingType,
            forwardIntent))
  }

  override fun showDormeLio(cddQuestion: CustomerDormeLioQuestion) {
    // A follow-up question opens a new instance of this activity with the same DDA flag,
    // onboarding type and forward intent.
    startActivity(
        createIntent(this, isDdaCustomer, onboardingType, cddQuestion, forwardIntent))
  }

  override fun trackQuestionViewed(questionName: String) {
    tracking.logSingleChoiceQuestionsViewed(questionName)
  }

  override fun onAllAnswered() {
    presenter.openAccount()
  }

  override fun openOnboardingType(onboardingType: OnboardingType) {
    // Used as an expression without else, so these branches cover every OnboardingType. Investment
    // and retirement both reach the success screen, which is given the forward intent or, when
    // there is none, the main screen.
    val intent = when (onboardingType) {
      OnboardingType.SPENDING_ACCOUNT -> PrerequisiteForCardActivity.createIntent(this)
      OnboardingType.RETIREMENT,
      OnboardingType.INVESTMENT -> SuccessActivity.createIntent(this,
          AccountMilestone.INVESTMENT_UNLOCKED, forwardIntent ?: MainActivity.createIntent(this))
    }
    startActivity(intent)

    // Only the card path suppresses the transition; passing 0, 0 disables both the enter and exit
    // animations.
    if (onboardingType == OnboardingType.SPENDING_ACCOUNT) {
      overridePendingTransition(0, 0)
    }
  }

  override fun openDeniedCustomer(isDda: Boolean,
      onboardingType: OnboardingType) {
    // The review screen intent is built first and handed to the denied screen's createIntent.
    val nextActivityIntent = CustomerReviewActivity.createIntent(this, isDda,
        onboardingType, forwardIntent)
    startActivity(DeniedCustomerActivity.createIntent(this, nextActivityIntent))
  }

  companion object {
    private const val PARAM_IS_DDA_CUSTOMER = "com.torrevik.card.isDdaCustomer"
    private const val PARAM_ONBOARDING_TYPE = "com.torrevik.OnboardingType"
    private const val PARAM_CUSTOMER_DUE_DILIGENCE = "com.torrevik.dda.CustomerDormeLio"

    /**
     * forwardIntent may be null. It is passed on to the question, review and success screens, and
     * the success screen falls back to the main screen.
     */
    fun createIntent(
        context: Context, isDda: Boolean, onboardingType: OnboardingType,
        cddQuestion: CustomerDormeLioQuestion,
        forwardIntent: Intent?): Intent {
      return ForwardIntentActivity.newIntent(context,
          CustomerDormeLioQuestionsActivity::class.java, forwardIntent).apply {
        putExtra(PARAM_IS_DDA_CUSTOMER, isDda)
        putExtra(PARAM_ONBOARDING_TYPE, onboardingType)
        putExtra(PARAM_CUSTOMER_DUE_DILIGENCE, cddQuestion)
      }
    }
  }
}
