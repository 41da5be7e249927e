/*
 * Declares a component contract that is built from an ActivityComponent and injects dependencies
 * into the mission init and mission list activities.
 */
package app.missions.di

import app.di.ActivityComponent
import com.torrevik.missions.views.MissionInitActivity
import com.torrevik.missions.views.MissionListActivity

interface MissionsComponent {
    interface MissionsComponentBuilder {
        fun setAppComponent(
            appComponent: ActivityComponent
        ): MissionsComponentBuilder

        fun build(): MissionsComponent
    }

    fun injectInit(missionInitActivity: MissionInitActivity)

    fun injectList(missionListActivity: MissionListActivity)
}
