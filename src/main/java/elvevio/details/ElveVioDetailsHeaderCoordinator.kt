/*
 * Holds the data for the details header: period position, texts, date range and the left and right
 * click listeners; every field has a default, so it can be built with no arguments.
 */
package elvevio.details

import android.view.View
import app.component.Coordinator
import com.torrevik.data.api.bodies.responses.PeriodStartEnd

data class ElveVioDetailsHeaderCoordinator(val period:Int = 0,
                                          val totalPeriods:Int = 0,
                                          val topLine:String = "",
                                          val title:String? = "",
                                          val periodStartEnd:PeriodStartEnd? = null,
                                          val onLeftClicked:View.OnClickListener? = null,
                                          val onRightClicked:View.OnClickListener? = null) : Coordinator
