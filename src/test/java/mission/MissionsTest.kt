package mission

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.mapper.MissionContentMapper
import app.mapper.MissionStateMapper
import app.mission.usecases.MissionUseCaseFactory
import app.network.ConnectivityManager2
import app.repository.MissionRepository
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

    @Test
    fun missionIsStartedWithItsInputAndListed() {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val data = graph.data
        val contents = MissionContentMapper(data.gson)
        val missions = MissionUseCaseFactory(MissionRepository(data.gson, data.getSyncEngine(), ConnectivityManager2(graph.app),
            data.getMissionService()), app.data.repository2.MissionRepository(data.getStorage2()), contents,
            MissionStateMapper(contents, data.gson))

        repeat(2) { missions.missionListUseCase().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst() }
        // What the list screen shows: the catalogue once, however often it was fetched.
        val picked = missions.missionListUseCase().observeDisk().blockingFirst().also { assertEquals(2, it.size) }.first()
        val input = picked.setupPage!!.options.first().text
        missions.missionInputUseCase(picked.key, 4, input).observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()

        val listed = missions.missionStateUseCase().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()!!.single()
        assertEquals(listOf(picked.key, "A week without $input", 4), listOf(listed.key, listed.title, listed.initialRating))
        assertEquals("How did it go?", listed.finalRatingPage.title)
    }
}
