/*
 * Holds one insight card's data: texts default to empty, imageUrl alone is mutable, and
 * onLinkClicked receives the Intent to open.
 */
package elvevio.details

import android.content.Intent
import app.component.Coordinator

data class WeeklyInsightCoordinator(val topLine:String = "",
                                    val title: String = "",
                                    val description: String = "",
                                    var imageUrl:String? = null,
                                    val onLinkClicked: ((Intent) -> (Unit))? = null): Coordinator
