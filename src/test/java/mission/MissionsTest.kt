/*
 * Checks the mission use cases and the mission list presenter against the rule's backend.
 * missionUseCases wires MissionUseCaseFactory with one MissionContentMapper shared by the factory
 * and the state mapper. Each test signs in, fetches the catalogue from the API, reads it back from
 * disk, and starts the first mission with the text of its first setup option. The first test
 * checks the started mission's state. The second checks how the presenter sorts missions into its
 * three sections.
 */
package mission

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.mapper.MissionContentMapper
import app.mapper.MissionStateMapper
import app.mission.usecases.MissionUseCaseFactory
import app.network.ConnectivityManager2
import app.repository.MissionRepository
import app.common.errors.ErrorSubjectProvider
import app.missions.MissionListPresenter
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** A mission picked from the catalogue (stored once, however often fetched) is started with the user's input and listed, as the mission screens do it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionsTest {

    @get:Rule
    val backend = StandInBackend()

    /** The mission use cases as the app's graph builds them. */
    private fun missionUseCases(graph: DataGraph): MissionUseCaseFactory {
        val data = graph.data
        val contents = MissionContentMapper(data.gson)
        return MissionUseCaseFactory(MissionRepository(data.gson, data.getSyncEngine(), ConnectivityManager2(graph.app),
            data.getMissionService()), app.data.repository2.MissionRepository(data.getStorage2()), contents,
            MissionStateMapper(contents, data.gson))
    }

    @Test
    fun missionIsStartedWithItsInputAndListed() {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val missions = missionUseCases(graph)

        // Fetched twice, so the size check below shows that a second fetch adds no duplicates to
        // what is stored.
        repeat(2) { missions.missionListUseCase().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst() }
        // What the list screen shows: the catalogue once, however often it was fetched.
        val picked = missions.missionListUseCase().observeDisk().blockingFirst().also { assertEquals(2, it.size) }.first()
        // !! fails the test when the first mission has no setup page.
        val input = picked.setupPage!!.options.first().text
        // 4 is the initial rating, checked below as initialRating.
        missions.startMission(picked.key, 4, input).observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()

        // single fails unless exactly one mission state is listed after the start.
        val listed = missions.missionStateUseCase().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()!!.single()
        assertEquals(listOf(picked.key, "A week without $input", 4), listOf(listed.key, listed.title, listed.initialRating))
        assertEquals("How did it go?", listed.finalRatingPage.title)
    }

    @Test
    fun aStartedMissionIsListedAsOngoingOnlyNotAlsoOfferedToStart() {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val missions = missionUseCases(graph)
        missions.missionListUseCase().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        val picked = missions.missionListUseCase().observeDisk().blockingFirst().first()
        missions.startMission(picked.key, 4, picked.setupPage!!.options.first().text)
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        missions.missionStateUseCase().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()

        // The list screen's three sections, as its presenter hands them over.
        val sections = java.util.concurrent.LinkedBlockingQueue<List<List<String>>>()
        // A view that records, for each call, the mission keys of the active, to-start and
        // completed sections, so the test can wait on the queue.
        val view = object : MissionDataView {
            override fun showMissionSections(activeMissionsList: List<StartedMissionListData>,
                                             missionsToStartList: List<MissionContentItem>,
                                             missionsCompletedList: List<CompletedMissionListData>) {
                sections.put(listOf(activeMissionsList.map { it.mission.key }, missionsToStartList.map { it.mission.key },
                    missionsCompletedList.map { it.mission.key }))
            }
            override fun finishActivity() = Unit
            override val pleaseWaitDialog: Observable<MaterialDialog> get() = Observable.never()
            // Any use of this by the presenter throws.
            override val qRxErrorInterface: ErrorSubjectProvider get() = throw UnsupportedOperationException()
            // Trampoline runs the presenter's main-thread work on whatever thread delivers it.
            override val mainThreadScheduler: Scheduler = Schedulers.trampoline()
            override val ioScheduler: Scheduler = Schedulers.io()
            // Errors are handed back as the error of the returned Observable rather than shown.
            override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = Observable.error(throwable)
            override fun showSnackbar(resId: Int) = Unit
        }
        // The presenter is only constructed; the sections arrive through the view above.
        MissionListPresenter(view, missions)
        // Every catalogue key but the picked one, in catalogue order: the missions still offered
        // to start.
        val other = missions.missionListUseCase().observeDisk().blockingFirst().map { it.key } - picked.key
        // poll gives null after ten seconds without sections, which fails the comparison.
        assertEquals(listOf(listOf(picked.key), other, emptyList()),
            sections.poll(10, java.util.concurrent.TimeUnit.SECONDS))
    }
}
