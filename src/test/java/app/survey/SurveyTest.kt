package app.survey

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import api.repository.SurveyApiRepositoryV2
import app.network.ConnectivityManager2
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.survey.SurveyAnswerRequest
import com.torrevik.data.models.survey.Survey
import com.torrevik.design.qdl2.nonapproved.ListCellCheckboxCollapsibleComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend
import ui.coordinators.ListCellCheckboxCollapsibleCoordinator

/** The survey SurveyActivity shows comes with its subtitle and options, and one chosen option is sent as the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun surveyIsAnsweredWithAChosenOption() = runBlocking {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val data = graph.data
        // Built from the graph's Gson, sync engine and dispatcher, a connectivity manager on the
        // app context, and the V2 survey service.
        val surveys = SurveyApiRepositoryV2(data.gson, data.getSyncEngine(), ConnectivityManager2(graph.app), data.dispatcher,
            data.getSurveyServiceV2())

        val survey = surveys.getSurvey(Survey.Type.DELETE_USER_ACCOUNT)
        assertEquals(3, survey.options.size)
        assertEquals("Your answer helps us do better", survey.subtitle)
        // Answers with the second option's id and empty free text. The check is that the call
        // returns without throwing.
        surveys.submitSurveyAnswers(survey.surveyId, SurveyAnswerRequest(survey.surveyId, "", listOf(survey.options[1].id)))
    }

    @Test
    fun anOptionsParagraphShowsWhenItsTitleIsTappedWithNoListener() {
        // Wrapped in AppTheme, because the test's Application carries no app theme of its own.
        val row = ListCellCheckboxCollapsibleComponent(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
            ListCellCheckboxCollapsibleCoordinator(title = "Too dear", paragraph = SpannableStringBuilder("Tell us more")))
        // inflate runs before any view lookup, so the title and paragraph views exist.
        row.inflate()
        // The coordinator is given no listener, so the tap alone must open the paragraph.
        row.findViewById<TextView>(R.id.title).performClick()
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.tv_paragraph).visibility)
    }
}
