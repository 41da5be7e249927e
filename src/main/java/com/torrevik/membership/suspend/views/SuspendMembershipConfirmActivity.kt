/*
 * Runs the last step of suspending a membership. It takes the survey response carried in its
 * intent, hands it to a SuspendMembershipSurveyPresenter, and draws the content passed to its
 * ConfirmView callbacks. The screen is one recycler list fed by three sections (header, reasons,
 * footer), and each callback replaces only its own section. Both buttons call back into the
 * presenter. The screen closes either by finishing with result 100 or by bringing
 * MembershipActivity forward.
 */
package com.torrevik.membership.suspend.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.components.ButtonSecondaryCoordinator
import app.components.ListTitleCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.LayoutManagers
import app.databinding.MergedObservableList
import app.databinding.SuspendMembershipBinding
import app.dialog.Dialogs
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.membership.provider.MembershipUseCaseFactory
import app.soltevio.model.BindableListItem
import app.survey.SurveyUseCaseFactory
import app.viewmodel.DividerLineViewModel
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import com.torrevik.design.qdl2.components.ListTitleComponent
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.membership.views.MembershipActivity
import io.reactivex.Observable
import javax.inject.Inject
import membership.survey.presenter.SuspendMembershipSurveyPresenter
import suspension.SuspendSurveyPresenter as ConfirmPresenter
import suspension.SuspendSurveyView as ConfirmView

class SuspendMembershipConfirmActivity : BaseActivity(), ConfirmView {

  companion object IntentFactory {
    /**
     * The extra key is shared by createIntent and onCreate, so the response is written and read
     * under this same string.
     */
    private const val SUSPEND_SURVEY_KEY = "com.torrevik.membership.suspend.survey"

    fun createIntent(context: Context, responseData: SuspendMembershipSurveyResponse): Intent {
      return Intent(context, SuspendMembershipConfirmActivity::class.java).apply {
        putExtra(SUSPEND_SURVEY_KEY, responseData)
      }
    }
  }

  private lateinit var binding: SuspendMembershipBinding

  /**
   * These are filled by the inject call in onCreate and are only handed on to the presenter.
   */
  @Inject lateinit var surveyRepository: SurveyUseCaseFactory
  @Inject lateinit var membershipRepository: MembershipUseCaseFactory

  private lateinit var presenter: ConfirmPresenter

  /**
   * One adapter backs the whole list, and its items come from the three sections below.
   */
  private val adapter = ItemAdapter(AdapterFactory.create<BindableListItem>())
  private val headerSection = ObservableDiffList(DiffCallbacks.createDiffCallback())
  private val reasonSection = ObservableDiffList(DiffCallbacks.createDiffCallback())
  private val footerSection = ObservableDiffList(DiffCallbacks.createDiffCallback())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection must run before the presenter is built below, because the presenter receives the
    // injected factories.
    QApplication.applicationComponent.inject(this)

    binding = SuspendMembershipBinding.inflate(layoutInflater).apply {
      setupToolbar(toolbarBinding.toolbar)
      with(recyclerView) {
        adapter = this@SuspendMembershipConfirmActivity.adapter
        layoutManager = LayoutManagers.defaultLayout().createLayoutManager(this)
      }
    }

    setContentView(binding.root)

    // The merge order sets the screen order: header items first, then one row per reason, then the
    // footer. A later setItems call on a section changes just that slice of the list.
    adapter.setItems(MergedObservableList<BindableListItem>()
        .addObservableList(headerSection)
        .addObservableList(reasonSection)
        .addObservableList(footerSection))

    // If the extra is missing, casting null to the non-null response type throws, so this screen
    // only works when opened through createIntent.
    val responseData = intent.getParcelableExtra<Parcelable>(SUSPEND_SURVEY_KEY) as SuspendMembershipSurveyResponse

    presenter = SuspendMembershipSurveyPresenter(this, surveyRepository, membershipRepository, responseData)
    // The event is logged only on first creation. A recreation after a configuration change passes
    // a non-null bundle and skips it.
    if (savedInstanceState == null) tracking.logCancellationConfirmViewed()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  /**
   * The dialog cannot be cancelled, so the user must press OK. The Boolean stream is returned to
   * the caller and is not handled here.
   */
  override fun showSuspendDialog(): Observable<Boolean> {
    return Dialogs.ConfirmDialogBuilder(this)
        .setTitleRes(R.string.membership_suspend_dialog_title)
        .setMessageRes(R.string.membership_suspend_dialog_content)
        .setPositiveButton(R.string.ok)
        .setCancelable(false)
        .show
  }

  override fun showConfirmCopy(suspendMembershipConfirmCopy: SuspendMembershipConfirmCopy, listOfReasons: List<String>) {

    // The header is rebuilt in full on every call: title and body come from the copy, followed by
    // a fixed list heading from resources.
    headerSection.setItems(listOf(
        TitleComponent(this, TitleCoordinator(title = suspendMembershipConfirmCopy.title)).createViewModel(),
        ParagraphComponent(this, ParagraphCoordinator(text = suspendMembershipConfirmCopy.body)).createViewModel(),
        ListTitleComponent(this, ListTitleCoordinator(title = getString(R.string.suspend_membership_confirm_reasons))).createViewModel())
    )

    // Each reason is formatted into the suspend_membership_confirm_item string, giving one
    // paragraph row per reason. An empty list leaves the section empty.
    reasonSection.setItems(listOfReasons.map {
      s -> ParagraphComponent(this, ParagraphCoordinator(text = getString(R.string.suspend_membership_confirm_item, s))).createViewModel()
    })

    // The buttons are reassigned whenever copy arrives, so their titles follow the latest copy.
    // Cancel calls presenter.onStart and confirm calls presenter.loadMembership.
    binding.changedMyMindButton.coordinator = ButtonSecondaryCoordinator(
        title = suspendMembershipConfirmCopy.cancelButton,
        onClickListener = View.OnClickListener { presenter.onStart() }
    )

    binding.suspendButton.coordinator = ButtonSecondaryCoordinator(
        title = suspendMembershipConfirmCopy.confirmButton,
        onClickListener = View.OnClickListener { presenter.loadMembership() }
    )

  }

  override fun hideFooter() {
    // Clearing the footer section removes only the divider; the header and reason rows stay.
    footerSection.setItems(listOf())
  }

  override fun showFooter() {
    footerSection.setItems(listOf(DividerLineViewModel()))
  }

  override fun finishWithResult() {
    // The survey and notice screens both finish with 100 when they get 100 back for request 18, so
    // this result closes them in turn.
    setResult(100)
    finish()
  }

  override fun openMembership() {
    setResult(100)
    val intent = MembershipActivity.createIntent(this).apply {
      // REORDER_TO_FRONT brings an existing MembershipActivity in the task to the front instead of
      // stacking a new one. This screen then finishes itself.
      addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
    startActivity(intent)
    finish()
  }
}
