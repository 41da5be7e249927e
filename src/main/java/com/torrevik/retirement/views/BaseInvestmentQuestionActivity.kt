/*
 * Hosts one question of the investment questionnaire. onCreate reads the onboarding data, category
 * version, question list, earlier answers, question index and a next-question name from the
 * Intent, then hands them to a presenter built by the subclass. The presenter calls back into
 * showQuestion, which builds a title row followed by radio options or an amount input, and gives
 * them to the adapter. Row taps, text changes and the continue button are passed on to the
 * presenter, and setLoading turns the button on or off. Answers are saved under the same key the
 * Intent uses, so restoreAnswers can read them back after the activity is recreated.
 */
package com.torrevik.retirement.views

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerButtonMvpBinding
import app.invest.InvestmentRadioButtonViewModel
import app.customer.address.TitleViewModel
import app.soltevio.model.BindableListItem
import app.investments.onboarding3.InvestmentQuestionView
import app.investments.onboarding3.InvestmentQuestionnaireView
import activitybase.BaseActivity
import ui.coordinators.AmountInputCoordinator
import investments.injection.Selectable
import adapters.ItemAdapter
import adapters.AdapterFactory
import timber.log.Timber
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.Type
import com.torrevik.design.qdl2.nonapproved.AmountInputComponent
import com.torrevik.investments.models.DalreTorData

abstract class BaseInvestmentQuestionActivity : BaseActivity(), InvestmentQuestionnaireView {
  private lateinit var presenter: InvestmentQuestionView
  private lateinit var binding: RecyclerButtonMvpBinding

  protected lateinit var dalreTorData: DalreTorData
  protected var categoryVersion: CategoryVersion? = null
    private set

  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create(), this)
  /**
   * The single list behind the adapter; showQuestion adds rows to it and then passes the whole
   * list to the adapter again.
   */
  private val items = ArrayList<BindableListItem>()
  /**
   * Nullable, but onCreate dereferences it with !!, so a launch without the Questions extra throws
   * a NullPointerException.
   */
  private var questions: List<InvestmentQuestion>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = RecyclerButtonMvpBinding.inflate(
      layoutInflater
    ).apply {
      activityButton.setText(getString(R.string.investment_question_button))
      activityButton.setOnClickListener(::onContinueClick)
      // The button stays disabled until setLoading enables it.
      activityButton.isEnabled = false
      activityRecycler.adapter = adapter
      activityRecycler.layoutManager = LinearLayoutManager(this@BaseInvestmentQuestionActivity)
    }
    setupToolbar(binding.toolbar.toolbar)
    setContentView(binding.root)

    // A missing extra throws IllegalArgumentException, which aborts onCreate.
    dalreTorData = intent.getParcelableExtra<DalreTorData>(
      "com.torrevik.investments.InvestmentOnboardingData"
    ) ?: throw IllegalArgumentException(
      "Required value was null."
    )

    categoryVersion = intent.getParcelableExtra<CategoryVersion>("com.torrevik.investments.CategoryVersion")
        ?: throw IllegalArgumentException("Required value was null.")

    questions =
        intent.getParcelableArrayListExtra<InvestmentQuestion>(
          "com.torrevik.investments.Questions"
        )
    // If neither the saved state nor the Intent holds an answer list, the presenter starts with an
    // empty list.
    val answers = restoreAnswers(intent, savedInstanceState) ?: ArrayList()
    // Defaults to the first question, index 0, when the extra is absent.
    val questionIndex = intent.getIntExtra("com.torrevik.investments.QuestionsIndex", 0)
    val nextQuestionName = intent.getStringExtra("com.torrevik.retirement.QuestionName")

    // Created last, after the binding, adapter and every extra are in place.
    presenter = createPresenter(
      this, questions!!, answers, questionIndex, nextQuestionName
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Uses the same key as the Intent extra, so restoreAnswers finds these answers after the
    // activity is recreated.
    outState.putParcelableArrayList(
        "com.torrevik.investments.QuestionAnswers", presenter.getAnswers() as ArrayList<InvestmentQuestionAnswer>
    )
  }

  override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    super.onSaveInstanceState(outState, outPersistentState)
    outState.putParcelableArrayList(
        "com.torrevik.investments.QuestionAnswers", presenter.getAnswers() as ArrayList<InvestmentQuestionAnswer>
    )
  }

  /**
   * Once saved state exists it takes priority over the Intent, even if it lacks the key; in that
   * case the result is null and onCreate falls back to an empty list.
   */
  private fun restoreAnswers(
    intent: Intent,
    savedInstanceState: Bundle?
  ): ArrayList<InvestmentQuestionAnswer>? =
      if (savedInstanceState == null) {
        intent.getParcelableArrayListExtra(
            "com.torrevik.investments.QuestionAnswers"
        )
      } else {
        savedInstanceState.getParcelableArrayList("com.torrevik.investments.QuestionAnswers")
      }

  override fun showQuestion(
    question: InvestmentQuestion,
    questionIndex: Int,
    questionCount: Int,
    nextQuestionName: String?
  ) {

    // The index is zero-based, so the first of five questions is formatted with 1 and 5.
    val title = String.format(
        getString(R.string.invest_question_number),
        questionIndex + 1, questionCount
    )
    // The title is always the first item, and selectAnswer relies on that order.
    items.add(
        TitleViewModel(
            this,
            title,
        question.label,
        question.description ?: "",
        isSelectable()
        )
    )

    // TEXT and INTEGER questions throw, and any type not listed adds no input, leaving only the
    // title.
    when (question.type) {
      Type.TEXT -> throw IllegalStateException("Question type not implemented")
      Type.INTEGER -> throw IllegalStateException("Question type not implemented")
      Type.OPTIONS -> addOptions(question, nextQuestionName)
      Type.DOLLARS -> addIncomeInput()
      else -> {}
    }

    adapter.setItems(items)
  }

  abstract fun isSelectable(): Boolean

  /**
   * Every text change goes to presenter.showQuestionTitle with the new value.
   */
  private fun addIncomeInput() {
    items.add(
      AmountInputComponent(
        this,
        AmountInputCoordinator(
          hint = getString(
            R.string.annual_income_hint
          ),
          onAfterTextChanged = {
            presenter.showQuestionTitle(it)
          }
        )
      ).createViewModel()
    )
  }

  private fun addOptions(
    question: InvestmentQuestion,
    answer: String?
  ) {
    question.options.forEach { option ->
      items.add(InvestmentRadioButtonViewModel(this, option.text))
    }
    // When a name is given, the option whose label matches it is shown as already selected.
    answer?.run(::selectAnswer)
  }

  private fun onContinueClick(v: View) {
    presenter.showQuestionLoading()
  }

  override fun onItemClick(
    v: View,
    data: BindableListItem
  ) {
    // Rows that are not Selectable, such as the title, ignore taps. The selection is marked
    // locally first and then reported to the presenter.
    if (data is Selectable) {
      val selectedAnswer = data.label
      Timber.d("Selected Answer, %s", selectedAnswer)
      selectAnswer(selectedAnswer)
      presenter.showQuestionError(selectedAnswer)
    }
  }

  protected abstract fun createPresenter(
    view: InvestmentQuestionnaireView,
    questions: List<InvestmentQuestion>,
    answers: ArrayList<InvestmentQuestionAnswer>,
    index: Int,
    nextQuestionName: String?
  ): InvestmentQuestionView

  /**
   * Matching is by exact label. With options "Low" and "High" and an answer of "High", item 1 is
   * deselected and item 2 is selected.
   */
  private fun selectAnswer(
    selectedAnswer: String?
  ) {
    // Item 0 is the question title; the options follow it
    for (i in 1 until items.size) {
      (items[i] as Selectable).setSelected((items[i] as Selectable).label == selectedAnswer)
    }
  }

  override fun setLoading(loading: Boolean) {
    // The flag is passed straight to isEnabled.
    binding.activityButton.setEnabled(loading)
  }
}
