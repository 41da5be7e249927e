/*
 * Shows one employment step of an investment onboarding questionnaire, asking for employer,
 * position and years, and passes its data and answers to an EmploymentQuestionPresenter. onCreate
 * reads the onboarding data, category version, questions, answers and question index from the
 * intent, sets the title, and builds the presenter last. The presenter calls back through the
 * InvestCategoryView methods to fill labels and saved answers, read the typed text and open the
 * next question. The public getters return the observable fields to the binding, which receives
 * this activity. The focus listener and text watcher share the focus flags, so a field is
 * validated when it loses focus and its error clears while it is edited.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.databinding.BaseInvestEmploymentQuestionBinding as ActivityInvestEmploymentBinding
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import activitybase.BaseActivity
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import investment.onboarding.EmploymentQuestionPresenter
import dalretor.InvestAnswersView as InvestCategoryPresenter
import dalretor.InvestCategoryView

class InvestEmploymentQuestionActivity : BaseActivity(), InvestCategoryView {

    /**
     * Question labels, set by showQuestionLabels.
     */
    private val employer = ObservableString()
    private val position = ObservableString()
    private val years = ObservableString()
    /**
     * Error messages for each field; null clears the error.
     */
    private val employerError = ObservableString()
    private val positionError = ObservableString()
    private val yearsError = ObservableString()
    /**
     * The current answers, returned by the read methods and checked by updateContinueEnabled.
     */
    private val employerText = ObservableString()
    private val positionText = ObservableString()
    private val yearsText = ObservableString()
    private val continueEnabled = ObservableBoolean(false)
    private val questionTitle = ObservableString()

    /**
     * True while the matching field holds focus; set by onFieldFocusChanged and read by the text
     * watcher.
     */
    private var employerFocused = false
    private var positionFocused = false
    private var yearsFocused = false

    private lateinit var presenter: InvestCategoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityInvestEmploymentBinding = DataBindingUtil.setContentView(this, R.layout.activity_invest_employment)
        binding.setActivity(this)
        setupToolbar(binding.toolbar.toolbar)

        // requireNotNull throws if an extra is missing, so this screen must be launched with an
        // intent from createIntent.
        val onboardingData = requireNotNull(intent.getParcelableExtra<DalreTorData>(EXTRA_INVESTMENT_ONBOARDING_DATA))
        val categoryVersion = requireNotNull(intent.getParcelableExtra<CategoryVersion>(EXTRA_CATEGORY_VERSION))
        val questions = requireNotNull(intent.getParcelableArrayListExtra<InvestmentQuestion>(EXTRA_QUESTIONS))
        val answers = readQuestionAnswers(intent, savedInstanceState)
        // Both counts default to 0 when absent.
        val questionsIndex = intent.getIntExtra(EXTRA_QUESTIONS_INDEX, 0)
        val totalQuestions = intent.getIntExtra(EXTRA_TOTAL_QUESTIONS, 0)
        // Logged only on first creation, not when the activity is recreated; the number logged is
        // one-based.
        if (savedInstanceState == null) {
            tracking.logOpenAccountQuestionViewed(questionsIndex + 1)
        }
        updateQuestionNumber(questionsIndex, totalQuestions)
        // Created last. Until this runs, the lateinit presenter throws if onSaveInstanceState or
        // refresh touches it.
        presenter = EmploymentQuestionPresenter(this, onboardingData,
                categoryVersion, questions, answers, questionsIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cast needs loadAnswers to return an ArrayList. The answers are saved under the
        // intent's key, and readQuestionAnswers reads them back after recreation.
        outState.putParcelableArrayList(EXTRA_QUESTION_ANSWERS, presenter.loadAnswers() as ArrayList<InvestmentQuestionAnswer>)
        super.onSaveInstanceState(outState)
    }

    override fun readEmployer(): String? {
        return employerText.get()
    }

    override fun readPosition(): String? {
        return positionText.get()
    }

    override fun readYears(): String? {
        return yearsText.get()
    }

    override fun showQuestionLabels(employer: String, position: String, years: String) {
        this.employer.set(employer)
        this.position.set(position)
        this.years.set(years)
    }

    /**
     * Recomputes the continue state, so pre-filled answers can enable it without typing.
     */
    override fun showSavedAnswers(employerDescription: String?, positionDescription: String?, yearsDescription: String?) {
        employerText.set(employerDescription)
        positionText.set(positionDescription)
        yearsText.set(yearsDescription)
        updateContinueEnabled()
    }

    /**
     * Passes no total count to the next screen.
     */
    override fun openNextQuestion(dalreTorData: DalreTorData,
                                       categoryVersion: CategoryVersion,
                                       questions: List<InvestmentQuestion>,
                                       answers: ArrayList<InvestmentQuestionAnswer>,
                                       questionIndex: Int) {
        startActivity(InvestAccountOpeningQuestionActivity.createIntent(this,
                dalreTorData, categoryVersion, questions, answers, questionIndex))
    }

    fun getContinueEnabledField(): ObservableBoolean {
        return continueEnabled
    }

    fun getEmployerField(): ObservableString {
        return employer
    }

    fun getEmployerTextField(): ObservableString {
        return employerText
    }

    fun getEmployerErrorField(): ObservableString {
        return employerError
    }

    fun getPositionField(): ObservableString {
        return position
    }

    fun getPositionTextField(): ObservableString {
        return positionText
    }

    fun getPositionErrorField(): ObservableString {
        return positionError
    }

    fun getYearsField(): ObservableString {
        return years
    }

    fun getYearsTextField(): ObservableString {
        return yearsText
    }

    fun getYearsErrorField(): ObservableString {
        return yearsError
    }

    /**
     * One listener serves all three inputs and dispatches on the view id.
     */
    fun getFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v, hasFocus ->
            onFieldFocusChanged(v, hasFocus)
        }
    }

    fun getQuestionTitleField(): ObservableString {
        return questionTitle
    }

    /**
     * The watcher cannot tell which input changed, so it clears only the error of the focused
     * field. For example, typing in the employer field clears "required" there but leaves a years
     * error shown.
     */
    fun createTextWatcher(): EmptyTextWatcher {
        return object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (employerFocused && !employerError.isEmpty()) {
                    employerError.set(null)
                }
                if (positionFocused && !positionError.isEmpty()) {
                    positionError.set(null)
                }
                if (yearsFocused && !yearsError.isEmpty()) {
                    yearsError.set(null)
                }
                updateContinueEnabled()
            }
        }
    }

    /**
     * Sends the answers through presenter.submit, which reads them back with the read methods.
     */
    fun refresh() {
        presenter.submit()
    }

    // Validates a field when it loses focus after having had it
    private fun onFieldFocusChanged(v: View, hasFocus: Boolean) {
        // Views with other ids are ignored.
        when (v.id) {
            R.id.employerET -> {
                // Validates only on a change from focused to unfocused, so an untouched field
                // never shows an error.
                if (employerFocused && !hasFocus) {
                    validateRequiredField(employerText, employerError)
                }
                employerFocused = hasFocus
            }
            R.id.positionET -> {
                if (positionFocused && !hasFocus) {
                    validateRequiredField(positionText, positionError)
                }
                positionFocused = hasFocus
            }
            R.id.yearsET -> {
                if (yearsFocused && !hasFocus) {
                    validateRequiredField(yearsText, yearsError)
                }
                yearsFocused = hasFocus
            }
        }
    }

    private fun updateContinueEnabled() {
        continueEnabled.set(!employerText.isEmpty() && !positionText.isEmpty() && !yearsText.isEmpty())
    }

    private fun validateRequiredField(text: ObservableString, error: ObservableString) {
        // The !! throws if the text is null. Trimming means input of only spaces, such as "  ",
        // still gets the required error.
        if (text.get()!!.trim().length == 0) {
            error.set(getString(R.string.error_field_required))
        } else {
            error.set(null)
        }
    }

    private fun updateQuestionNumber(questionIndex: Int, totalQuestions: Int) {
        // Index 0 with 5 questions gives the arguments 1 and 5.
        questionTitle.set(String.format(getString(R.string.invest_question_number), questionIndex + 1, totalQuestions))
    }

    private fun readQuestionAnswers(intent: Intent, savedInstanceState: Bundle?): ArrayList<InvestmentQuestionAnswer> {
        // On a fresh launch the answers come from the intent. After recreation they come from the
        // bundle written in onSaveInstanceState, so answers kept by the presenter survive
        // rotation.
        return if (savedInstanceState == null) {
            requireNotNull(intent.getParcelableArrayListExtra<InvestmentQuestionAnswer>(EXTRA_QUESTION_ANSWERS))
        } else {
            savedInstanceState.getParcelableArrayList<InvestmentQuestionAnswer>(EXTRA_QUESTION_ANSWERS)!!
        }
    }

    companion object {

        /**
         * The answers key is used both as an intent extra and as a saved-state key.
         */
        private const val EXTRA_QUESTIONS = "com.torrevik.investments.Questions"
        private const val EXTRA_INVESTMENT_ONBOARDING_DATA = "com.torrevik.investments.InvestmentOnboardingData"
        private const val EXTRA_CATEGORY_VERSION = "com.torrevik.investments.CategoryVersion"
        private const val EXTRA_QUESTIONS_INDEX = "com.torrevik.investments.QuestionsIndex"
        private const val EXTRA_TOTAL_QUESTIONS = "com.torrevik.investments.TotalQuestions"
        private const val EXTRA_QUESTION_ANSWERS = "com.torrevik.investments.QuestionAnswers"

        /**
         * questions and answers are cast to ArrayList, so any other List type throws
         * ClassCastException here.
         */
        fun createIntent(context: Context, dalreTorData: DalreTorData, categoryVersion: CategoryVersion, questions: List<InvestmentQuestion>, answers: MutableList<InvestmentQuestionAnswer>, questionsIndex: Int, totalQuestions: Int): Intent {
            val intent = Intent(context, InvestEmploymentQuestionActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_QUESTIONS, questions as ArrayList<InvestmentQuestion>)
            intent.putExtra(EXTRA_INVESTMENT_ONBOARDING_DATA, dalreTorData)
            intent.putExtra(EXTRA_CATEGORY_VERSION, categoryVersion)
            intent.putParcelableArrayListExtra(EXTRA_QUESTION_ANSWERS, answers as ArrayList<InvestmentQuestionAnswer>)
            intent.putExtra(EXTRA_QUESTIONS_INDEX, questionsIndex)
            intent.putExtra(EXTRA_TOTAL_QUESTIONS, totalQuestions)
            return intent
        }
    }
}
