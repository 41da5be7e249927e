/*
 * Runs one step of a question-and-answer onboarding flow as an abstract activity, and each
 * subclass supplies the presenter and whether an answer is required. onCreate reads the onboarding
 * data, category version, question list, answers and question index from the intent. It hands them
 * to the presenter from createPresenter. The presenter calls showQuestion to fill the list with a
 * title row and answer rows. Taps and the continue button go back to the presenter. The
 * presenter's answers are saved under the same key that readSavedAnswers reads, so they survive
 * recreation.
 */
package com.torrevik.investments.onboarding.views

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import activitybase.BaseActivity
import app.customer.address.TitleViewModel
import app.invest.InvestmentRadioButtonViewModel
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.Type
import com.torrevik.investments.models.DalreTorData
import app.databinding.FundingOptionsBinding
import app.databinding.ObservableString
import dalretor.InvestAnswerListView
import dalretor.InvestQuestionView
import investments.injection.Selectable
import app.list.FundingOption
import app.list.ListViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import timber.log.Timber

abstract class InvestmentQuestionActivity : BaseActivity(), InvestQuestionView, ListViewModel, FundingOption {
    /**
     * Assigned at the end of onCreate; clicks, the continue button, state saving and onDestroy all
     * rely on it existing by then.
     */
    private lateinit var presenter: InvestAnswerListView
    /**
     * Written by setContinueEnabled and exposed through getEnabled, so it holds whether continue
     * may be pressed.
     */
    private val loadingState = ObservableBoolean()
    private val bottomButton = ObservableString()
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create(), this)

    /**
     * Index 0 holds the question title and every later index holds an answer row, a layout that
     * updateSelection depends on.
     */
    private val items: MutableList<BindableListItem> = mutableListOf()
    private lateinit var dalreTorData: DalreTorData
    private var categoryVersion: CategoryVersion? = null
    private var questions: List<InvestmentQuestion>? = null

    /**
     * Only OPTIONS questions can be shown; the other types throw IllegalStateException out of
     * showQuestion.
     */
    private fun createAnswerItem(type: Type, answerText: String): BindableListItem = when (type) {
        Type.OPTIONS -> InvestmentRadioButtonViewModel(this, answerText)
        Type.DOLLARS, Type.INTEGER, Type.TEXT -> throw IllegalStateException("Question type not implemented")
    }

    abstract fun isAnswerRequired(): Boolean

    /**
     * Saved state takes precedence over the intent extra. If the chosen source lacks the key, null
     * comes back and onCreate substitutes an empty list.
     */
    private fun readSavedAnswers(intent: Intent, savedInstanceState: Bundle?): ArrayList<InvestmentQuestionAnswer>? {
        var questionAnswers: ArrayList<InvestmentQuestionAnswer>?

        if (savedInstanceState == null) {
            questionAnswers =
                    intent.getParcelableArrayListExtra("com.torrevik.investments.QuestionAnswers")
        } else {
            questionAnswers =
                    savedInstanceState.getParcelableArrayList("com.torrevik.investments.QuestionAnswers")
        }
        return questionAnswers
    }

    private fun updateSelection(selectedText: String) {
        // position 0 is the title
        for (index in 1 until items.size) {
            val item = items[index] as Selectable
            item.setSelected(item.label == selectedText)
        }
    }

    /**
     * Gets all questions, the answers restored so far and the starting index read from the intent.
     */
    protected abstract fun createPresenter(view: InvestQuestionView,
            questions: List<InvestmentQuestion>,
            answers: ArrayList<InvestmentQuestionAnswer>,
            index: Int): InvestAnswerListView

    /**
     * count is zero-based, so count 0 with max 5 puts the numbers 1 and 5 into the title format.
     * Rows are appended to items, and any preselected answer is applied before the adapter
     * receives the list.
     */
    override fun showQuestion(question: InvestmentQuestion, count: Int, max: Int, selectedAnswer: String?) {
        val title = String.format(
                getString(R.string.invest_question_number),
                count + 1, max
        )

        items.add(TitleViewModel(this, title, question.label, question.description.orEmpty(), isAnswerRequired()))
        question.options.map { items.add(createAnswerItem(question.type, it.text)) }

        if (selectedAnswer != null) {
            updateSelection(selectedAnswer)
        }

        adapter.setItems(items)
    }

    protected fun getCategoryVersion(): CategoryVersion? {

        return categoryVersion
    }

    protected fun getDalreTorData(): DalreTorData {
        return dalreTorData
    }

    protected fun getQuestions(): List<InvestmentQuestion>? {
        return questions
    }

    /**
     * Non-Selectable items such as the title are ignored. An answer is marked on screen first and
     * then reported to the presenter.
     */
    override fun onItemClick(view: View, data: BindableListItem) {
        if (data is Selectable) {
            val selectedText = data.label
            Timber.d("Selected Answer, %s", selectedText)

            updateSelection(selectedText)

            presenter.onAnswerSelected(selectedText)
        }
    }

    protected fun setDalreTorData(dalreTorData: DalreTorData) {
        this.dalreTorData = dalreTorData
    }

    override fun getEnabled() = loadingState

    override fun setContinueEnabled(enabled: Boolean) {
        loadingState.set(enabled)
    }

    override fun onButtonPressed() {
        presenter.onContinuePressed()
    }

    override fun getAdapter() = adapter

    /**
     * The onboarding data and category version are mandatory through requireNotNull, and
     * questions!! fails when the question list extra is absent. The question index defaults to 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FundingOptionsBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_button_mvp)
        binding.setHeaderViewModel(this)
        binding.setSelectedOptionViewModel(this)
        bottomButton.set(getString(R.string.investment_question_button))
        setupToolbar(binding.toolbarBinding.toolbar)

        val investEvent = requireNotNull(intent.getParcelableExtra<DalreTorData>(
                "com.torrevik.investments.InvestmentOnboardingData"))
        setDalreTorData(investEvent)

        categoryVersion = requireNotNull(intent.getParcelableExtra<CategoryVersion>("com.torrevik.investments.CategoryVersion"))
        questions = intent.getParcelableArrayListExtra("com.torrevik.investments.Questions")

        val questionAnswers = readSavedAnswers(intent, savedInstanceState) ?: ArrayList<InvestmentQuestionAnswer>()

        val index = intent.getIntExtra("com.torrevik.investments.QuestionsIndex", 0)

        presenter = createPresenter(this, questions!!, questionAnswers, index)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Stores the presenter's current answers under the key readSavedAnswers checks first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("com.torrevik.investments.QuestionAnswers",
                ArrayList(presenter.readAnswers()))
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putParcelableArrayList("com.torrevik.investments.QuestionAnswers",
                presenter.readAnswers() as ArrayList<InvestmentQuestionAnswer>)
    }

    override fun getButtonModel() = bottomButton
}
