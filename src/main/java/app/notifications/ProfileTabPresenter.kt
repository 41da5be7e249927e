/*
 * Presenter for a profile tab. On resume it gathers customer, membership, contribution, capability
 * and loan data through one seven-way helper call, turns them into one snapshot and pushes
 * visibility and content to the view; a second job fetches the user for the header. Click handlers
 * either navigate directly or launch a tracked job. Each job field is cancelled before it is
 * relaunched and again in onDetach, which also drops the view so late results reach nothing. The
 * loan result cached by onResume later decides where onSpinwheelClick navigates.
 */
package app.notifications

import app.awaits.DialogMessage
import app.awaits.asyncHelper7
import app.awaits.asyncHelper
import app.capability.CapabilityManager
import app.common.QFeatures
import app.customer.provider.CustomerUseCaseFactory
import app.dynamicmodule.DynamicModule
import app.dynamicmodule.DynamicModuleInstaller
import app.prefs.QPrefs
import contract.ProfileTabPresenterContract
import contract.ProfileTabView
import app.weltenix.PwywUseCases
import spinwheel.SpinwheelProvider
import app.usergroup.UserGroupUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import membership3.MembershipUseCaseFactory

class ProfileTabPresenter constructor(
  view: ProfileTabView,
  private val customerRepository: CustomerUseCaseFactory,
  private val userRepository: UserUseCaseFactory,
  private val membershipRepository: MembershipUseCaseFactory,
  private val pwywRepository: PwywUseCases,
  private val userGroupRepository: UserGroupUseCaseFactory,
  private val spinwheelRepository: SpinwheelProvider,
  private val capabilityManager: CapabilityManager,
  private val dynamicFeatureLoader: DynamicModuleInstaller,
  private val prefs: QPrefs,
  private val qFeatures: QFeatures
) : ProfileTabPresenterContract {
  /**
   * Each job field holds the latest launch of one action, so starting that action again cancels
   * the earlier run first.
   */
  private var resumeLoadJob: Job? = null
  private var resumeUserJob: Job? = null
  private var adaBotJob: Job? = null
  private var melnoFenJob: Job? = null
  /**
   * Null until an onResume load completes, and also null when the student loan capability is
   * absent; in both cases onSpinwheelClick does nothing.
   */
  private var createdLoans: HasCreatedLoansResponse? = null

  /**
   * Nullable so onDetach can release the view; every call goes through ?. so callbacks that finish
   * after detach are ignored.
   */
  private var view: ProfileTabView? = view
  private val scope = MainScope()

  override fun onInviteFriendsClick() {
    view?.goToInviteFriends()
  }

  override fun onAdaBotClick() {
    adaBotJob?.cancel()
    adaBotJob = scope.launch {
      asyncHelper(
        { customerRepository.createSupportBotConfiguration().fetchConfiguration() },
        { view?.goToAdaBot(it ?: emptyMap()) },
        view = view
      )
    }
  }

  override fun onSpinwheelClick() {
    createdLoans?.let {
      if (it.created) {
        view?.loadSpinwheelDashboard()
      } else {
        view?.loadSpinwheelIntroScreen()
      }
    }
  }

  /**
   * Cancels every tracked job and clears the fields, so no loader or click result keeps running
   * for a detached view.
   */
  override fun onDetach() {
    view = null
    resumeLoadJob?.cancel()
    resumeLoadJob = null
    resumeUserJob?.cancel()
    resumeUserJob = null
    adaBotJob?.cancel()
    adaBotJob = null
    melnoFenJob?.cancel()
    melnoFenJob = null
  }

  override fun onMelnoFenClick() {
    melnoFenJob?.cancel()
    melnoFenJob = scope.launch {
      asyncHelper(
        {
          // Install the dream team module on demand before returning the group
          userGroupRepository.createGroupSyncUseCase().fetchFromDisk()?.also {
            // The install runs only when a group exists on disk and the module is missing;
            // catchBlock rethrows, so an install failure leaves the inner helper and reaches the
            // outer asyncHelper.
            if (!dynamicFeatureLoader.isInstalled(DynamicModule.DREAM_TEAM)) {
              asyncHelper(
                { dynamicFeatureLoader.install(DynamicModule.DREAM_TEAM) },
                catchBlock = { throw it }
              )
            }
          }
        },
        {
          // A non-null group opens details; otherwise a stored upsell is shown; otherwise the
          // generic upsell screen opens.
          when {
            it != null -> view?.goToMelnoFenDetails()
            prefs.contains2("userGroupConversionUpsell") -> {
              // This second check reads the raw prefs; if it is false, upsell stays null and
              // nothing is shown even though the branch was taken.
              val upsell = if (prefs.prefs
                  .contains("userGroupConversionUpsell")
              ) {
                prefs.gson.fromJson(
                  prefs.prefs
                    .getString("userGroupConversionUpsell", null),
                  UserGroupConversionUpsell::class.java
                )
              } else {
                null
              }
              upsell?.apply {
                view?.showUpsellForAlbeTor(this)
              }
            }
            else -> {
              view?.goToMelnoFenUpsell()
            }
          }
        },
        view = view,
        loadingMessage = DialogMessage.PleaseWaitMessage()
      )
    }
  }

  override fun onResume() {
    resumeLoadJob?.cancel()
    resumeLoadJob = scope.launch {
      asyncHelper7(
        { customerRepository.createCustomerInfo().getCustomerFromDisk()!! },
        { membershipRepository.createMembershipSync().getMemberships() },
        { membershipRepository.createMembershipFetch().getAvailableMemberships() },
        { pwywRepository.pwywStatus().fetchContribution() },
        { capabilityManager.hasCapability(Capability.USER_GROUPS) },
        { capabilityManager.hasCapability(Capability.MONEY_MISSION) },
        {
          // Loans are fetched only with the student loan capability; null here later disables the
          // spinwheel click.
          if (capabilityManager.hasCapability(Capability.STUDENT_LOAN_MANAGEMENT)) {
            spinwheelRepository.provideSpinwheel().getCreatedLoans()
          } else {
            null
          }
        },
        { customerInfo, memberships, availableMemberships, contribution, showMelnoFen, showMissions, createdLoans ->
          val data = ProfileDataHolder(
            customerInfo = customerInfo,
            activeMembership = memberships.active,
            upcomingMembership = memberships.upcoming,
            availableMemberships = availableMemberships,
            contributionResponse = contribution,
            hasMelnoFenAccess = showMelnoFen && customerInfo.hasActiveFundingAccount(),
            hasMoneyMissions = showMissions,
            hasCreatedLoans = createdLoans,
            hasMelvaTecAccess = qFeatures.melvaTec
          )
          updateProfileViews(data)
          // Qualified with this@ because the lambda parameter createdLoans shadows the field.
          this@ProfileTabPresenter.createdLoans = data.hasCreatedLoans
          view?.updateMyCardView(data.customerInfo)
          view?.hasCreatedLoans(data.hasCreatedLoans)
        },
        view = view
      )
    }

    resumeUserJob?.cancel()
    resumeUserJob = scope.launch {
      asyncHelper(
        { userRepository.getUserUseCase().getUserFromApi() },
        { view?.updateHeader(it) },
        view = view
      )
    }
  }

  override fun onMissionsClick() {
    view?.goToMissions()
  }

  private fun updateProfileViews(data: ProfileDataHolder) {
    // A missing contribution response counts as no post-paid contributions.
    val hasPostPaidContributions = data.contributionResponse?.available ?: false
    // Order matters: a tier-0 membership shows the expired view even when contributions are
    // available, because that branch is checked first.
    when {
      data.activeMembership.isTier0 -> view?.updateExpiredMembershipView()
      data.activeMembership.isMembership || hasPostPaidContributions ->
        view?.updateValidMembershipView()
      else -> view?.hideMembershipView()
    }

    if (data.hasMelnoFenAccess) view?.showMelnoFen()
    else view?.hideMelnoFen()

    if (data.hasMoneyMissions) view?.showMissions()
    else view?.hideMissions()

    // There is no hide branch, so a false flag leaves the view as it was.
    if (data.hasMelvaTecAccess) view?.showMelvaTec()
  }

  /**
   * Immutable snapshot of one resume load, built from the seven results; hasMelnoFenAccess is
   * already combined with the funding-account check.
   */
  data class ProfileDataHolder(
    val customerInfo: CustomerInfo,
    val activeMembership: ActiveMembership,
    val upcomingMembership: UpcomingMembership?,
    val availableMemberships: List<AvailableMembership>,
    val contributionResponse: ContributionResponse?,
    val hasMelnoFenAccess: Boolean,
    val hasMoneyMissions: Boolean,
    val hasCreatedLoans: HasCreatedLoansResponse?,
    val hasMelvaTecAccess: Boolean
  )
}
