/*
 * Opens the suspension flow. It shows the notice text passed to showNotice and starts the survey
 * screen when openSurvey is called. Both buttons forward to the presenter. When the survey screen
 * returns result 100 for request 18, this screen also finishes with 100, so the whole chain closes
 * together.
 */
package com.torrevik.membership.suspend.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.SuspendMembershipNoticeBinding
import app.survey.SurveyUseCaseFactory
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.data.models.suspend.SuspendMembershipNotice
import javax.inject.Inject
import membership.survey.presenter.SuspendMembershipNoticePresenter
import suspension.SuspendNoticePresenter as NoticePresenter
import suspension.SuspendNoticeView as NoticeView

class SuspendMembershipNoticeActivity : ForwardIntentActivity(), NoticeView {

  companion object IntentFactory {
    fun createIntent(context: Context): Intent {
      return Intent(context, SuspendMembershipNoticeActivity::class.java)
    }
  }

  private lateinit var binding: SuspendMembershipNoticeBinding

  @Inject lateinit var surveyRepository: SurveyUseCaseFactory

  private lateinit var presenter: NoticePresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection runs before the presenter is constructed, because the presenter receives
    // surveyRepository.
    QApplication.applicationComponent.inject(this)

    binding = SuspendMembershipNoticeBinding.inflate(layoutInflater).apply {
      setupToolbar(toolbarBinding.toolbar)
    }

    setContentView(binding.root)

    presenter = SuspendMembershipNoticePresenter(this, surveyRepository)
    // The event is logged only on first creation, not when the activity is recreated with a saved
    // bundle.
    if (savedInstanceState == null) tracking.logCancellationIntroViewed()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun showNotice(data: SuspendMembershipNotice) {
    // This screen fills fixed bound views directly instead of using a list. Cancel calls
    // presenter.onStart and suspend calls presenter.onResume.
    binding.titleComponent.coordinator = TitleCoordinator(title = data.title)

    binding.contentText.coordinator = ParagraphCoordinator(text = data.body)

    binding.changedMyMindButton.coordinator = ButtonSecondaryCoordinator(
        title = data.cancelButton,
        onClickListener = View.OnClickListener { presenter.onStart() }
    )

    binding.suspendButton.coordinator = ButtonSecondaryCoordinator(
        title = data.confirmButton,
        onClickListener = View.OnClickListener { presenter.onResume() }
    )
  }

  override fun openSurvey() {
    // 18 is the request code that onActivityResult checks below.
    startActivityForResult(
        SuspendMembershipSurveyActivity.createIntent(this),
        18
    )
  }

  override fun finishWithResult() {
    setResult(100)
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only result 100 for request 18 closes this screen. Any other result, such as a cancelled
    // result after the user backs out of the survey, leaves the notice showing.
    if (requestCode == 18 && resultCode == 100) {
      finishWithResult()
    }
  }
}
