/*
 * Runs the start, load and complete actions for one mission, each through the shared subscription,
 * so starting one action disposes whichever was still running. Errors on each API call pass
 * through ErrorHandlingTransformer and are then replaced by the view's error dialog stream.
 * Results are delivered on the view's main thread scheduler. detachView disposes the running
 * action and drops the view.
 */
package app.missions

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.mission.usecases.MissionUseCaseFactory
import com.torrevik.data.models.missions.MissionContent
import com.torrevik.data.models.missions.MissionState
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import mission.MissionDetailView
import mission.MissionTabsView

/**
 * Presenter for one mission. missionId decides what is allowed: startMission only without an id,
 * loadMission and completeMission only with one. A call in the wrong state throws
 * IllegalStateException.
 */
class MissionPresenter(
    view: MissionTabsView,
    private val missionRepository: MissionUseCaseFactory,
    private val mission: MissionContent,
    private var missionId: Long?
) : MissionDetailView
{
    private var subscription: Disposable? = null

    private var view: MissionTabsView? = view

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    override fun startMission(initialRating: Int, userInput: String?) {
        check(missionId == null)

        subscription?.dispose()

        // A value emitted by the error dialog stream reaches onSubmitDone just like a successful
        // response.
        subscription = missionRepository
                .startMission(mission.key, initialRating, userInput)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .onErrorResumeNext { t: Throwable -> onSubmitErrorDialog(t) }
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(::onSubmitDone)
    }

    override fun loadMission() {
        check(missionId != null)

        subscription?.dispose()

        // Only true values from loadingStream trigger a call, and switchMap cancels an unfinished
        // call when the next true arrives; for true, false, true, abandonMission runs twice.
        subscription =
                view!!.loadingStream()
                        .filter { it }
                        .switchMap {
                            missionRepository
                                    .abandonMission(missionId!!)
                                    .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                                    .onErrorResumeNext { t: Throwable -> onLoadErrorDialog(t) }
                        }
                        .observeOn(view!!.mainThreadScheduler)
                        .subscribe { onMissionLoaded(it) }
    }

    override fun completeMission(finalRating: Int) {
        check(missionId != null)

        subscription?.dispose()

        // switchMap follows observeOn, so onRatingSubmitted hides content on the main thread, and
        // each Boolean from completionStream then shows it again.
        subscription = missionRepository.completeMission(missionId!!, finalRating)
                    .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                    .onErrorResumeNext { t: Throwable -> onRateErrorDialog(t) }
                    .observeOn(view!!.mainThreadScheduler)
                    .switchMap { onRatingSubmitted(it) }
                    .subscribe { onRatingDone(it) }
    }

    private fun onSubmitDone(response: Optional<MissionState>) {
        view?.showContent()
    }

    private fun onSubmitErrorDialog(t: Throwable): ObservableSource<out Optional<MissionState>>? {
        return view?.getErrorDialog(t)
    }

    private fun onMissionLoaded(response: Optional<MissionState>) {
        view?.showContent()
    }

    private fun onLoadErrorDialog(t: Throwable): ObservableSource<out Optional<MissionState>>? {
        return view?.getErrorDialog(t)
    }

    private fun onRatingDone(it: Boolean) {
        view?.showContent()
    }

    // Hides content before switching to completionStream, which decides when onRatingDone runs;
    // view!! throws if the view was already detached.
    private fun onRatingSubmitted(response: Optional<MissionState>): ObservableSource<out Boolean>? {
        view!!.hideContent()
        return view!!.completionStream()
    }

    private fun onRateErrorDialog(t: Throwable): ObservableSource<out Optional<MissionState>>? {
        return view?.getErrorDialog(t)
    }


}
