/*
 * Shows a survey whose type arrives as an enum ordinal in the launching intent, lists its options
 * as checkboxes with a free-text feedback field, and sends the chosen answers to a presenter. The
 * presenter is built in onCreate and calls back into showSurvey and showThanks through the
 * SurveyView interface. The checkbox and text listeners write into the shared selection set and
 * feedback string, and then ask the presenter whether the submit button should be enabled. Option
 * descriptions may contain anchor tags, and linkifyText turns each one into tappable text that
 * opens the link's URL.
 */
package com.torrevik.survey

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import activitybase.ForwardIntentActivity
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.LayoutManagers
import app.databinding.MergedObservableList
import app.databinding.SurveyBinding
import app.soltevio.model.BindableListItem
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.survey.Survey
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.design.qdl2.nonapproved.InputAddressComponent
import com.torrevik.design.qdl2.nonapproved.ListCellCheckboxCollapsibleComponent
import adapters.AdapterFactory
import adapters.ItemAdapter
import javax.inject.Inject
import survey.SurveyPresenter
import survey.SurveyPresenterImpl
import survey.SurveyView
import survey.factory.SurveyCoordinatorFactory
import ui.coordinators.InputAddressCoordinator
import ui.coordinators.ListCellCheckboxCollapsibleCoordinator

class SurveyActivity : ForwardIntentActivity(), SurveyView {

    @Inject
    lateinit var surveyRepository: SurveyCoordinatorFactory

    private lateinit var binding: SurveyBinding
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    private lateinit var presenter: SurveyPresenter

    /**
     * Holds -1 until showSurvey stores the id of the survey that is shown.
     */
    private var selectedSurveyId: Long = -1L
    /**
     * Holds the ids of the checked options; a set, so toggling an id twice leaves it absent again.
     */
    private val selectedOptionIds: MutableSet<Long> = mutableSetOf()
    private var feedbackText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is built, because the presenter receives the
        // lateinit surveyRepository.
        QApplication.getApplicationComponent().inject(this)

        binding = SurveyBinding.inflate(layoutInflater)
        setupToolbar(binding.toolbarBinding.toolbar)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LayoutManagers.defaultLayout().createLayoutManager(binding.recyclerView)

        setContentView(binding.root)

        // createIntent stores the ordinal under this key; if the extra is missing, the default -1
        // makes getOrNull return null, and the next line throws.
        val surveyTypeOrdinal = intent.getIntExtra("com.torrevik.survey.Type", -1)
        val surveyType = Survey.Type.values().getOrNull(surveyTypeOrdinal) ?: throw IllegalStateException("Invalid ordinal ${surveyTypeOrdinal} for enum ${Survey.Type::class.simpleName}")
        presenter = SurveyPresenterImpl(this, surveyType, surveyRepository)

        // A null bundle means a first launch, so the view event is logged once and not again when
        // the activity is recreated.
        if (savedInstanceState == null) {
            tracking.logCancellationSurveyViewed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // Replaces each anchor tag with its label and makes that label open the link's URL
    private fun linkifyText(text: String): Spannable {
        val regex = "<a href=\"(.*?)\">(.*?)</a>".toRegex()

        // The builder starts as the text with each anchor tag replaced by its label, so the spans
        // below must be placed at offsets in this shorter text.
        val builder: SpannableStringBuilder = SpannableStringBuilder(regex.replace(text) { it.groupValues.last() })

        // Counts the characters dropped so far, to shift original offsets into the builder; for
        // "See <a href="u">terms</a>" the 21-character tag becomes the 5-character "terms", so any
        // later match moves 16 characters left.
        var removed = 0
        regex.findAll(text).iterator().forEach { item ->
            val start = item.range.first - removed
            removed += item.value.length - item.groupValues.last().length
            // Searching from the shifted start finds this link's own label rather than an earlier
            // occurrence of the same words.
            Regex(Regex.escape(item.groupValues.last())).find(builder, start)?.apply {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.groupValues[1])))
                    }
                }, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return builder
    }

    override fun showSurvey(survey: Survey) {
        selectedSurveyId = survey.surveyId
        // Both lambdas read the selection and feedback fields when the button is tapped, so submit
        // sends the values current at that moment.
        val buttonGroup = ButtonGroupCoordinator(
            ButtonPrimaryCoordinator(
                survey.submitButton,
                { presenter.submitAnswers(survey.surveyId, selectedOptionIds.toList(), feedbackText) },
                false
            ),
            ButtonSecondaryCoordinator(
                survey.cancelButton,
                { presenter.closeSurvey() }
            )
        )
        binding.buttonGroup.coordinator = buttonGroup

        // Items are shown in the order added here: title, subtitle, one cell per option, then the
        // feedback input.
        val components = MergedObservableList<BindableListItem>()
        components.addItem(TitleComponent(this, TitleCoordinator(survey.title)).createViewModel())
        components.addItem(ParagraphComponent(this, ParagraphCoordinator(survey.subtitle)).createViewModel())

        survey.options.forEach { option ->
            val optionCoordinator = ListCellCheckboxCollapsibleCoordinator(
                option.id.toString(),
                option.title,
                option.description?.let { linkifyText(it) } ?: SpannableStringBuilder(),
                onCheckedListener = {
                    // Toggles the option's selection
                    if (!selectedOptionIds.remove(option.id)) {
                        selectedOptionIds.add(option.id)
                    }
                    updateButtonState()
                }
            )
            components.addItem(ListCellCheckboxCollapsibleComponent(this@SurveyActivity, optionCoordinator).createViewModel())
        }

        val inputFeedbackCoordinator = InputAddressCoordinator(
            hint = getString(R.string.survey_feedback_hint),
            onAfterTextChanged = {
                feedbackText = it
                updateButtonState()
            }
        )
        components.addItem(InputAddressComponent(this, inputFeedbackCoordinator).createViewModel())

        adapter.setItems(components)
    }

    /**
     * Copies the current coordinator with only the primary button's enabled flag changed and
     * assigns it back; each checkbox toggle and each text change calls this, so the rule lives in
     * presenter.canSubmit.
     */
    private fun updateButtonState() {
        binding.buttonGroup.coordinator = binding.buttonGroup.coordinator.copy(
            buttonPrimaryCoordinator = binding.buttonGroup.coordinator.buttonPrimaryCoordinator.copy(
                    isEnabled = presenter.canSubmit(feedbackText, selectedOptionIds)
            )
        )
    }

    override fun showThanks() {
        // Goes on to the forward intent when one was given at launch, and otherwise closes the
        // survey.
        forwardIntent?.apply {
            startActivity(this)
        } ?: finish()
    }

    companion object {
        fun createIntent(context: Context, surveyType: Survey.Type, forwardIntent: Intent? = null): Intent {
            val intent = ForwardIntentActivity.newIntent(context, SurveyActivity::class.java, forwardIntent)
            // The ordinal is read back in onCreate, so it depends on the order of Survey.Type's
            // values.
            intent.putExtra("com.torrevik.survey.Type", surveyType.ordinal)
            return intent
        }
    }
}
