/*
 * Asks why the user wants to suspend. One recycler list holds a title, a subtitle, one checkbox
 * row per survey option and a free-text field. Checkbox and text callbacks update
 * selectedOptionIds and feedbackText, and each change asks the presenter whether the submit button
 * may be enabled. openConfirmation packs the survey id, the selections and the text into a
 * SuspendMembershipSurveyResponse for the confirm screen. Result 100 from that screen makes this
 * one finish with 100 as well.
 */
package com.torrevik.membership.suspend.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.LayoutManagers
import app.databinding.MergedObservableList
import app.databinding.SuspendMembershipSurveyBinding
import app.soltevio.model.BindableListItem
import app.survey.SurveyUseCaseFactory
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.design.qdl2.nonapproved.InputAddressComponent
import com.torrevik.design.qdl2.nonapproved.ListCellCheckboxCollapsibleComponent
import javax.inject.Inject
import membership.survey.presenter.SurveyFeedbackPresenter
import suspension.FeedbackPresenter as SurveyPresenter
import suspension.FeedbackView as SurveyView
import ui.coordinators.InputAddressCoordinator
import ui.coordinators.ListCellCheckboxCollapsibleCoordinator

class SuspendMembershipSurveyActivity : BaseActivity(), SurveyView {

  companion object IntentFactory {
    fun createIntent(context: Context): Intent {
      return Intent(context, SuspendMembershipSurveyActivity::class.java)
    }
  }

  private lateinit var binding: SuspendMembershipSurveyBinding

  @Inject lateinit var surveyRepository: SurveyUseCaseFactory

  private lateinit var presenter: SurveyPresenter

  /**
   * This stays -1 until showSurvey stores the loaded survey's id, and openConfirmation sends
   * whatever value is here.
   */
  private var surveyId = -1L

  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

  /**
   * Selections and text are kept here rather than in the list items. They are the only inputs to
   * both the enable check and the response sent on.
   */
  private val selectedOptionIds = mutableSetOf<Long>()
  private var feedbackText: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    QApplication.applicationComponent.inject(this)

    binding = SuspendMembershipSurveyBinding.inflate(layoutInflater).apply {
      setupToolbar(toolbarBinding.toolbar)
      with(recyclerView) {
        adapter = this@SuspendMembershipSurveyActivity.adapter
        layoutManager = LayoutManagers.defaultLayout().createLayoutManager(this)
      }
    }

    setContentView(binding.root)

    presenter = SurveyFeedbackPresenter(this, surveyRepository)
    if (savedInstanceState == null) tracking.logCancellationSurveyViewed()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun showSurvey(data: SuspendMembershipSurvey) {

    surveyId = data.surveyId

    binding.changedMyMindButton.coordinator = ButtonSecondaryCoordinator(
        title = data.cancelButton,
        onClickListener = View.OnClickListener { presenter.onStart() }
    )

    // The button starts disabled because nothing is selected or typed yet. Only
    // refreshSubmitButton can enable it.
    binding.suspendButton.coordinator = ButtonSecondaryCoordinator(
        title = data.submitButton,
        isEnabled = false,
        onClickListener = View.OnClickListener { presenter.onResume() }
    )

    // Each call replaces the whole list with a new merged list, built in on-screen order.
    adapter.setItems(MergedObservableList<BindableListItem>().apply {
      addItem(TitleComponent(this@SuspendMembershipSurveyActivity,
          TitleCoordinator(title = data.title)).createViewModel())
      addItem(ParagraphComponent(
          this@SuspendMembershipSurveyActivity,
          ParagraphCoordinator(text = data.subtitle)).createViewModel())

      data.options.map { option ->

        addItem(ListCellCheckboxCollapsibleComponent(this@SuspendMembershipSurveyActivity,
            ListCellCheckboxCollapsibleCoordinator(
                id = option.id.toString(),
                title = option.title,
                paragraph = option.description?.let { html -> buildLinkedText(html) } ?: SpannableStringBuilder(),
                onCheckedListener = {
                  if (!selectedOptionIds.remove(option.id)) selectedOptionIds.add(option.id)
                  refreshSubmitButton()
                }
            )).createViewModel())
      }
      // Every text change overwrites feedbackText with the full current text and checks the button
      // again.
      addItem(InputAddressComponent(
          this@SuspendMembershipSurveyActivity,
          InputAddressCoordinator(
              id = "feedbackId",
              hint = getString(R.string.survey_feedback_hint),
              onAfterTextChanged = {
                feedbackText = it
                refreshSubmitButton()
              }
          )).createViewModel())

    })
  }

  // Replaces each <a href> tag with its label and makes the label open the link's URL.
  private fun buildLinkedText(html: String): Spannable {
    // The lazy groups stop at the first closing quote and the first closing tag. Group 1 holds the
    // URL and the last group holds the label.
    val tagRegex = "<a href=\"(.*?)\">(.*?)</a>".toRegex()

    // The text is built first with every tag replaced by its label. The spans are then placed on
    // this shorter text.
    return SpannableStringBuilder(html.replace(tagRegex, { it.groupValues.last() })).apply {

      // removed counts the characters dropped by earlier tags. It turns positions in the original
      // html into positions in the stripped text.
      var removed = 0
      val matches = tagRegex.findAll(html)
      matches.forEach { matchEntry ->
        val label = matchEntry.groupValues.last()
        // For "See <a href=\"u\">terms</a> now", the match starts at 4 with removed at 0, so start
        // is 4. The tag is 21 characters and the label 5, so removed becomes 16 for any later tag.
        val start = matchEntry.range.first - removed
        removed += matchEntry.value.length - label.length
        // The label is escaped so its characters match literally. Searching from start finds it at
        // its shifted position, which is 4 to 8 in the example.
        Regex(Regex.escape(label)).find(this, start)?.let { matchResult ->
          val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
              // Each span keeps its own match, so a tap opens that tag's URL with ACTION_VIEW.
              val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(matchEntry.groupValues[1]))
              startActivity(browserIntent)
            }
          }
          // Range ends are inclusive but setSpan's end is exclusive, hence last + 1. In the
          // example that gives 4 to 9.
          setSpan(clickableSpan, matchResult.range.first, matchResult.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
  }

  private fun refreshSubmitButton() {
    with(binding.suspendButton) {
      // copy keeps the title and click listener and changes only isEnabled, setting it to what the
      // presenter returns for the current text and selections.
      coordinator = coordinator.copy(isEnabled = presenter.hasFeedbackOrReasons(feedbackText, selectedOptionIds))
    }
  }

  override fun openConfirmation() {
    // The selections are copied to a list at this moment, so later toggles do not change the
    // response already sent. 18 matches the check in onActivityResult.
    startActivityForResult(
        SuspendMembershipConfirmActivity.createIntent(this,
            SuspendMembershipSurveyResponse(
                surveyId,
                selectedOptionIds.toList(),
                feedbackText
            )
        ),
        18
    )
  }

  override fun finishWithResult() {
    setResult(100)
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The result 100 from the confirm screen is passed upward, which lets the notice screen finish
    // too.
    if (requestCode == 18 && resultCode == 100) {
      finishWithResult()
    }
  }
}
