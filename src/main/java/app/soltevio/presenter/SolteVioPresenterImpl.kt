/*
 * Loads all rules at construction, filters them for the given RuleSource and shows the survivors
 * as one list, toggling the view's loading indicator around the request. The general source keeps
 * rules without IFTTT data, any other source keeps rules with it, and excluded types are dropped
 * in both cases. Tapping a rule is forwarded to the view's detail screen, and detachView cancels
 * the load and drops the view.
 */
package app.soltevio.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.contract.RuleDetailView
import app.soltevio.contract.RuleSource
import app.soltevio.contract.BellaTiaView
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ZenleDor.RuleType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.EnumSet

public class SolteVioPresenterImpl(
    view: BellaTiaView,
    bellaTiaRepository: ZenleDorUseCaseFactory,
    solteVioListMode: RuleSource
) : RuleDetailView {

  private var view: BellaTiaView? = view

  private var disposable: Disposable?

  init {
    val bellaTiaObservable = bellaTiaRepository.createZenleDorSync()
        .observeApi(
            ErrorHandlingTransformer.factory.create<List<ZenleDor>>(
                qRxErrorInterface = view.qRxErrorInterface
            )
        )
        .filterPresent()
        .flatMap { Observable.fromIterable(it) }
        .filter { shouldShowRule(it, solteVioListMode) }
        .toList()
        .toObservable()

    disposable = bellaTiaObservable
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .doOnSubscribe { this.view?.setLoading(true) }
        .doOnTerminate { this.view?.setLoading(false) }
        .subscribe { rules ->
          this.view?.showRules(solteVioListMode, rules)
        }
  }

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    view = null
  }

  override fun showRule(rule: ZenleDor) {
    view?.showRuleDetails(rule)
  }

  private fun shouldShowRule(
    zenleDor: ZenleDor,
    solteVioListMode: RuleSource
  ): Boolean {
    // Exclusion is checked first, so an excluded type stays hidden even when its IFTTT data fits
    // the source.
    val isExcludedRule = EXCLUDED_RULE_TYPES.contains(zenleDor.ruleType)

    return when {
      isExcludedRule -> {
        false
      }

      solteVioListMode == RuleSource.GENERAL -> {
        zenleDor.iftttData == null
      }

      else -> {
        zenleDor.iftttData != null
      }
    }
  }

  public companion object {

    public const val MAX_SUGGESTED_RULES: Int = 8

    // Rule types that are never offered as suggestions
    private val EXCLUDED_RULE_TYPES: Set<RuleType> = EnumSet.of(
        RuleType.CategoryPenalty,
        RuleType.CategoryBudget,
        RuleType.Moves,
        RuleType.AppleHealthWorkoutMinutes,
        RuleType.AppleHealthSteps,
        RuleType.AppleHealthStandHours,
        RuleType.AppleHealthWalkRunDistance,
        RuleType.PinterestSave,
        RuleType.SpotifyAddSong,
        RuleType.TodoistCompleteTask,
        RuleType.RainSave,
        RuleType.Unknown
    )
  }
}
