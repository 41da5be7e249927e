/*
 * Routes a RuleEditView through rule setup: it reads the A/B tests to decide whether an
 * emergency-fund step follows, then opens suggested rules, rule creation or home. Each action
 * keeps its own Disposable and disposes the previous one before subscribing again, so repeating an
 * action leaves one live stream for it. chooseAnotherRule and createSuggestedRule both use
 * findEmergencyGroup to pick the amount. The actions read the view with !!, so they must only be
 * called before detachView.
 */
package app.soltevio.presenter

import app.abtest2.AbTestViewModel
import app.abtest2.AbTestViewModel.EmergencyAmount
import app.abtest2.AbTestViewModel.TestName
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.contract.RuleCreationView
import app.soltevio.contract.RuleEditView
import com.torrevik.data.models.AbTest
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ZenleDor.RuleType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

public class BellaTiaPresenterImpl(
  view: RuleEditView,
  private val bellaTiaRepository: ZenleDorUseCaseFactory,
  private val abTestHelper: AbTestViewModel
) : RuleCreationView {
  private var resumeDisposable: Disposable? = null
  private var ruleTypesDisposable: Disposable? = null
  private var abTestDisposable: Disposable? = null
  private var loadDisposable: Disposable? = null

  /**
   * Nullable copy of the constructor view so detachView can drop it; results go through view?. and
   * are skipped after detach.
   */
  private var view: RuleEditView? = view

  /**
   * Every field is null-checked and then nulled, so calling this twice does nothing extra.
   */
  override fun detachView() {
    ruleTypesDisposable?.dispose()
    ruleTypesDisposable = null
    abTestDisposable?.dispose()
    abTestDisposable = null
    resumeDisposable?.dispose()
    resumeDisposable = null
    loadDisposable?.dispose()
    loadDisposable = null
    view = null
  }

  override fun chooseAnotherRule() {
    loadDisposable?.dispose()

    // Uses only the first A/B test emission, loaded on the view's io scheduler and delivered on
    // its main-thread scheduler.
    loadDisposable = abTestHelper.getAbTests()
        .take(1)
        .toObservable()
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { tests ->
          val emergencyGroup = findEmergencyGroup(tests)

          val emergencyResult = emergencyGroup?.let {
            view?.apply {
              openSuggestedRulesThenEmergencyFund(emergencyGroup)
            }
          }
          // Null when no emergency group matched or the view is gone; the suggested rules are then
          // opened instead.
          if (emergencyResult == null) {
            view?.apply {
              openSuggestedRules()
            }
          }
        }
  }

  /**
   * Matches the first test named EMERGENCY_FUND_STARTUP_GOAL whose group is EMERGENCY_100 or
   * EMERGENCY_500, ignoring case; a group "emergency_500" is passed to fromKey, while another
   * group or an empty list gives null.
   */
  private fun findEmergencyGroup(abTests: List<AbTest>): EmergencyAmount? {
    val test = abTests.firstOrNull {
      it.testName.equals(TestName.EMERGENCY_FUND_STARTUP_GOAL.name, true) &&
          (it.group.groupName.equals(EmergencyAmount.EMERGENCY_100.name, true) ||
              it.group.groupName.equals(EmergencyAmount.EMERGENCY_500.name, true))
    }

    return if (test != null) AbTestViewModel.EmergencyAmount.fromKey(test.group.groupName) else null
  }

  override fun createSuggestedRule() {
    ruleTypesDisposable?.dispose()

    // Loads rules, keeps Roundup types, pairs each with the emergency amount from one A/B read,
    // waits for the please-wait dialog, then opens rule creation.
    ruleTypesDisposable = bellaTiaRepository.createZenleDorSync()
        .observeApi(
            ErrorHandlingTransformer.factory.create<List<ZenleDor>>(
                qRxErrorInterface = view!!.qRxErrorInterface
            )
        )
        .filterPresent()
        .switchMap { list ->
          Observable.fromIterable(list)
              .map { it.ruleType }
              .filter { RuleType.Roundup == it }
        }
        .switchMap { ruleType ->
          abTestHelper.getAbTests()
              .take(1)
              .toObservable()
              .subscribeOn(view!!.ioScheduler)
              .map { Pair(findEmergencyGroup(it), ruleType) }
        }
        .observeOn(view!!.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog) { t1, _ -> t1 }
        .onErrorResumeNext { throwable: Throwable -> view!!.getErrorDialog(throwable) }
        .subscribe { pair ->
          val (emergencyAmount, ruleType) = pair

          // A present amount adds the emergency-fund step after rule creation.
          val emergencyResult = emergencyAmount?.let {
            view?.apply {
              openCreateRuleThenEmergencyFund(ruleType, emergencyAmount)
            }
          }
          if (emergencyResult == null) {
            view?.apply {
              openCreateRule(ruleType)
            }
          }
        }
  }

  /**
   * Opens home each time the dialog answers true; false answers are ignored.
   */
  override fun cancelSetup() {
    resumeDisposable?.dispose()

    resumeDisposable = view!!.confirmCancelSetup()
        .filter { it }
        .subscribe {
          view?.apply {
            openHome()
          }
        }
  }
}
