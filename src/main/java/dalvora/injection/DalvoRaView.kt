/*
 * Screen callbacks for showing the emergency target and the created goal.
 */
package dalvora.injection

import app.awaits.BaseView
import com.torrevik.data.models.Cents

interface DalvoRaView : BaseView {
    fun showEmergencyTarget(target: Cents, autoSaveIsEnabled: Boolean)

    fun showGoalCreated()
}
