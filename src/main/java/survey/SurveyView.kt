/*
 * Describes a dialog-capable view that shows a loaded survey and a thank-you message.
 */
package survey

import app.awaits.DialogView
import com.torrevik.data.models.survey.Survey

interface SurveyView : DialogView {
    fun showSurvey(survey: Survey)

    fun showThanks()
}
