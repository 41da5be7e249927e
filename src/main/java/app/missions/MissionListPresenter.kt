/*
 * Builds the three mission sections (started, not started, completed) from the disk copies of
 * mission contents and states, and pushes them to the view. The init block subscribes at
 * construction: combineLatest pairs the latest content list with the latest content-bearing state
 * list, combineMissions splits them, and renderMissions hands the result to the view on the main
 * thread. showMissionList separately starts API calls for both use cases and tracks them in
 * disposables. detachView ends both the disk stream and those calls before dropping the view.
 */
package app.missions

import app.common.errors.ErrorHandlingTransformer
import app.mission.usecases.MissionUseCaseFactory
import com.torrevik.data.models.missions.MissionContent
import com.torrevik.data.models.missions.MissionState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import mission.CompletedMissionListData
import mission.MissionContentItem
import mission.MissionDataView
import mission.MissionListView
import mission.StartedMissionListData
import org.reactivestreams.Publisher

class MissionListPresenter(
        view: MissionDataView,
        private val missionRepository: MissionUseCaseFactory) : MissionListView {

    /**
     * Holds the API calls started by showMissionList, while subscription holds the disk stream
     * from init.
     */
    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null
    private var view: MissionDataView? = view

    init {
        // combineLatest emits nothing until both disk streams have emitted once, then recomputes
        // on every later emission from either; distinctUntilChanged skips a result equal to the
        // previous one, so an unchanged recomputation does not re-render.
        subscription = Flowable.combineLatest(
                missionRepository.missionListUseCase().observeDisk(),
                missionRepository.missionStateUseCase().observeDisk()
                        .switchMap { firstMissionWithContent(it) },
                BiFunction { contents: List<MissionContent>, states: List<MissionState> -> combineMissions(contents, states) }
        )
                .distinctUntilChanged()
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .subscribe { renderMissions(it) }
    }

    /**
     * Emits exactly one list per incoming state list; an empty input gives an empty list, so
     * combineLatest still receives a value.
     */
    private fun firstMissionWithContent(missionStates: List<MissionState>): Publisher<List<MissionState>> {
        // keep only the states that have content
        return Flowable.fromIterable(missionStates)
                .filter { state -> state.content != null }
                .toList()
                .toFlowable()
    }


    /**
     * notStarted takes every content item that has no started state, so an ongoing mission is not
     * also offered to start.
     */
    private fun combineMissions(
            missionContents: List<MissionContent>,
            missionStates: List<MissionState>
    ): Triple<List<StartedMissionListData>, List<MissionContentItem>, List<CompletedMissionListData>> {
        val started = startedMissions(missionStates)
        val notStarted = toContentItems(missionContents.filter { content ->
            missionStates.none { it.content == content && it.status == MissionState.Status.STARTED }
        })
        val completed = completedMissions(missionStates)
        return Triple(started, notStarted, completed)
    }

    private fun renderMissions(
            r: Triple<List<StartedMissionListData>, List<MissionContentItem>, List<CompletedMissionListData>>
    ) {
        val startedMissions = r.first
        val notStartedMissions = r.second
        val completedMissions = r.third
        view?.showMissionSections(startedMissions, notStartedMissions, completedMissions)
    }

    private fun toContentItems(missionContents: List<MissionContent>): MutableList<MissionContentItem> {
        return missionContents.map { MissionContentItem(it) }.toMutableList()
    }

    /**
     * Only COMPLETED states with an end date pass, which the later !! depends on; for end dates on
     * day 3 and day 5, the day-5 mission comes first.
     */
    private fun completedMissions(missionStates: List<MissionState>): MutableList<CompletedMissionListData> {
        return missionStates
                .filter { it.status == MissionState.Status.COMPLETED && it.endDate != null }
                .sortedWith(EndDateComparator<MissionState>())
                .map { CompletedMissionListData(it, it.endDate!!) }
                .toMutableList()
    }

    /**
     * Sorted by start date with the latest first; a null start date sorts last.
     */
    private fun startedMissions(missionStates: List<MissionState>): MutableList<StartedMissionListData> {
        return missionStates
                .filter { it.status == MissionState.Status.STARTED }
                .sortedWith(StartDateComparator<MissionState>())
                .map { StartedMissionListData(it) }
                .toMutableList()
    }

    /**
     * clear disposes the previous calls first, so repeated calls don't pile up requests; their
     * results are not read here, and the sections come only from the init stream.
     */
    override fun showMissionList() {
        disposables.clear()

        missionRepository
                .missionListUseCase()
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .subscribe()
                .addTo(disposables)

        missionRepository
                .missionStateUseCase()
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .subscribe()
                .addTo(disposables)
    }

    /**
     * clear disposes the tracked calls and leaves the container reusable.
     */
    override fun detachView() {
        subscription?.dispose()
        subscription = null
        disposables.clear()
        view = null
    }


}
