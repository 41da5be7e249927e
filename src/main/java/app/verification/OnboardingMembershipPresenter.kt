/*
 * Coordinates an onboarding or sign-up step around the user's membership. It reads the cached
 * membership once and picks the next view action from the entry point and a feature flag. It can
 * also log the user out and clear local data. Each public membership check goes through
 * loadMembership, which cancels the previous read so only the latest result reaches the view.
 * detachView releases the subscriptions and the view, and after that the methods that use view!!
 * must not be called.
 */
package app.verification

import app.awaits.BasePresenter
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.data.DataClearer
import app.data.ToggleState
import app.goals4.EntryPoint
import app.membership.provider.MembershipUseCaseFactory
import app.user.UserUseCases
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.MembershipType
import io.reactivex.disposables.Disposable
import referral.contract.SignUpFormView

class OnboardingMembershipPresenter(view: SignUpFormView, private val deactivatePassCode: Boolean, private val userRepository: UserUseCases,
                                    private val membershipRepository: MembershipUseCaseFactory, private val qData: DataClearer,
                                    private val appSessionState: ToggleState, private val qFeatures: QFeatures,
                                    private val contextOrigin: EntryPoint) : BasePresenter {

  private var view: SignUpFormView? = view
  private var userSubscription: Disposable? = null
  private var membershipSubscription: Disposable? = null
  private var checkSubscription: Disposable? = null

  init {
    // Outside onboarding, deactivatePassCode alone decides whether the button starts enabled.
    when(contextOrigin) {
      EntryPoint.ONBOARDING -> view.showKeyboard()
      else -> view.setButtonEnabled(deactivatePassCode)
    }
  }

  private fun loadMembership(onboardingCheck: Boolean, checkSubscriptionFlag: Boolean) {
    membershipSubscription?.dispose()
    // take(1) ends the stream after the first disk value, so each call produces exactly one
    // decision.
    membershipSubscription = membershipRepository
        .createMembershipCache()
        .observeDisk()
        .take(1)
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { handleMembership(onboardingCheck, checkSubscriptionFlag, it) }
  }

  private fun handleMembership(onboardingCheck: Boolean, checkSubscriptionFlag: Boolean,
                               membership: ActiveMembership) {
    if (contextOrigin == EntryPoint.ONBOARDING) {
      appSessionState.setEnabled(true)
      // Any type other than AWAITING_SELECTION counts as already retrieved.
      val retrieved = (membership.type.value != MembershipType.Value.AWAITING_SELECTION)

      // Branches are tested in order: the feature flag is checked only when the first case fails,
      // and retrieved only when the flag is also off.
      when {
        onboardingCheck && checkSubscriptionFlag -> view?.setTermsChecked(retrieved)
        qFeatures.isOnboardingWithMultipleGoalsAndMelnoFenFork -> view?.onSignUpClick()
        retrieved -> view?.hideSoftKeyboard()
        else -> view?.dismissDialog()
      }
    } else {
      view?.showLoading()
    }
  }

  fun checkMembershipAfterUpdate(checkSubscriptionFlag: Boolean) {
    loadMembership(false, checkSubscriptionFlag)
  }

  fun recheckMembership(checkSubscriptionFlag: Boolean) {
    loadMembership(false, checkSubscriptionFlag)
  }

  /**
   * The argument becomes checkSubscriptionFlag, so setTermsChecked runs only when it is true; the
   * two methods above always pass false and never reach that branch.
   */
  fun checkMembership(onboardingCheck: Boolean) {
    loadMembership(true, onboardingCheck)
  }

  fun isPassCodeRequired(): Boolean {
    // Onboarding never requires the pass code. Without the feature flag, it also replaces any
    // earlier observeValidation subscription.
    if (contextOrigin == EntryPoint.ONBOARDING && qFeatures.isOnboardingWithMultipleGoalsAndMelnoFenFork) {
      return false
    } else if (contextOrigin == EntryPoint.ONBOARDING) {
      checkSubscription?.dispose()
      checkSubscription = view!!.observeValidation().subscribe()
      return false
    }

    return true
  }

  override fun detachView() {
    membershipSubscription?.dispose()
    membershipSubscription = null

    userSubscription?.dispose()
    userSubscription = null

    checkSubscription?.dispose()
    checkSubscription = null

    view = null
  }

  fun loadUser() {
    userSubscription?.dispose()

    // Data clearing starts on the emission thread, before the switch to the main thread, and its
    // completion is not awaited.
    userSubscription = userRepository
        .logout()
        .observeApi(ErrorHandlingTransformer.createPassthrough())
        .filterPresent()
        .doOnNext { clearQData(it) }
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { onUserDataLoaded(it) }
  }

  /**
   * The logout value is ignored, so any present emission triggers the clear.
   */
  private fun clearQData(it: Boolean) {
    qData.clearInBackground()
  }

  private fun onUserDataLoaded(it: Boolean?) {
    view?.showSignUpForm()
  }

  fun isOnboarding() : Boolean = contextOrigin == EntryPoint.ONBOARDING
}
