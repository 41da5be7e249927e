/*
 * Drives a dialog screen that shows the first invitation waiting for approval in the user's group
 * and lets the user approve or decline it. On construction the group is read from disk once; the
 * screen either shows that invitation or closes. scrollToTop runs the approve flow and reload runs
 * the decline flow. Each flow re-reads the group, sends the request for its first pending
 * invitation, and waits for the please-wait dialog stream before reacting. Both flows share
 * isRequestInFlight, which showEmptyState checks. detachView must come last, because later calls
 * reach view!! and throw.
 */
package usergroup.presenter

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.presentation.DialogScreen
import app.presentation.ListScreen
import app.usergroup3.UserGroupFactory
import com.torrevik.data.models.UserGroup
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

/**
 * Presenter for a page which allows a user to accept or decline an application from a user to join
 * an existing UserGroup.
 */
class PendingApprovalPresenter(
  view: DialogScreen,
  private val userGroupRepository: UserGroupFactory,
  private val tracking: AnalyticsTracker
) : ListScreen {

  private var view: DialogScreen? = view
  private var approveSubscription: Disposable? = null
  private var declineSubscription: Disposable? = null
  private var loadSubscription: Disposable? = null
  /**
   * Both flows write this one flag: it is set when a chain is subscribed and cleared when either
   * the inner request or the outer chain terminates.
   */
  private var isRequestInFlight: Boolean = false

  init {
    // take(1) shows only the first group value read from disk, so later disk updates do not change
    // the message.
    loadSubscription = userGroupRepository.syncUserGroupAccounts()
        .observeDisk()
        .take(1)
        .filterPresentFlowable()
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe { showFirstPendingInvitation(view, it) }
  }

  private fun showFirstPendingInvitation(view: DialogScreen, group: UserGroup) {
    val invitation = group.invitationsPendingApproval.firstOrNull()

    // The let block yields Unit only when an invitation exists. For a group with an empty list,
    // firstOrNull gives null, so the result is null and the activity finishes.
    val showingFirstInvitation = invitation?.let {
      view.showMessage(it.firstName, it.lastName, it.avatarUrl)
      return@let Unit
    }

    if (showingFirstInvitation == null) {
      // If there's no actual pending invite, the work for this Activity is done.
      view.finishActivity()
    }
  }

  private fun hasPendingApproval(group: UserGroup) = group.invitationsPendingApproval.isNotEmpty()

  /**
   * first() is only reached after hasPendingApproval has passed in scrollToTop, so the list is
   * non-empty here.
   */
  private fun approveInvitation(userGroup: UserGroup) =
      userGroupRepository
          .acceptInvitation(
              userGroup.groupId,
              userGroup.invitationsPendingApproval.first().userGroupInvitationId)
          .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
          .filterPresent()

  private fun onApproveStarted(disposable: Disposable) {
    isRequestInFlight = true
  }

  private fun onApproveFinished() {
    isRequestInFlight = false
  }

  private fun onApproved(it: Any) {
    tracking.logMelnoFenInviteConfirmed()
    view?.confirm()
  }

  //
  // Overrides
  //

  override fun scrollToTop() {
    // Disposing the earlier chain keeps repeated triggers from running two approvals at once.
    approveSubscription?.dispose()

    approveSubscription =
        userGroupRepository
            .syncUserGroupAccounts()
            .observeDisk()
            .toObservable()
            .filterPresent()
            .filter { hasPendingApproval(it) }
            .switchMap { approveInvitation(it).doOnTerminate { onApproveFinished() } }
            .doOnSubscribe { onApproveStarted(it) }
            .doOnTerminate { onApproveFinished() }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog)
            .subscribe { onApproved(it) }
  }

  override fun showEmptyState() {
    if (!isRequestInFlight) {
      // Only close while no approve or decline request is running.
      view?.finishActivity()
    }
  }

  override fun reload() {
    // Same pattern as scrollToTop, but it declines, and a success closes the screen instead of
    // confirming.
    declineSubscription?.dispose()

    declineSubscription =
        userGroupRepository
            .syncUserGroupAccounts()
            .observeDisk()
            .toObservable()
            .filterPresent()
            .filter { hasPendingDecline(it) }
            .switchMap { declineInvitation(it).doOnTerminate { onDeclineFinished() } }
            .doOnSubscribe { onDeclineStarted(it) }
            .doOnTerminate { onDeclineFinished() }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog)
            .subscribe { onDeclined(it) }
  }

  private fun onDeclineStarted(it: Disposable) {
    isRequestInFlight = true
  }

  private fun onDeclineFinished() {
    isRequestInFlight = false
  }

  private fun onDeclined(it: Any) {
    tracking.logMelnoFenInviteConfirmDeclined()
    view?.finishActivity()
  }

  /**
   * This is the same check as hasPendingApproval; it protects first() in declineInvitation.
   */
  private fun hasPendingDecline(group: UserGroup) =
      group.invitationsPendingApproval.isNotEmpty()

  private fun declineInvitation(userGroup: UserGroup) =
      userGroupRepository
          .declineInvitation(
              userGroup.groupId,
              userGroup.invitationsPendingApproval.first().userGroupInvitationId)
          .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
          .filterPresent()

  override fun detachView() {
    // ?.dispose() gives null when no chain exists, and also still clears the field in either case.
    approveSubscription?.dispose().also { approveSubscription = null }
    declineSubscription?.dispose().also { declineSubscription = null }
    loadSubscription?.dispose().also { loadSubscription = null }
    // From here on, view?. calls do nothing, while view!! in scrollToTop or reload would throw.
    view = null
  }
}
