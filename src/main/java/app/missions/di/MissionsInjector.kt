/*
 * Provides entry points that inject one mission activity each, using a component built from the
 * given ActivityComponent. Every call goes through builder(), setAppComponent and build() again
 * before the inject call.
 */
package app.missions.di

import app.di.ActivityComponent
import com.torrevik.missions.views.MissionInitActivity
import com.torrevik.missions.views.MissionListActivity

object MissionsInjector {
    /**
     * Stops before build() so that each public method builds its own component.
     */
    private fun createComponentBuilder(applicationComponent: ActivityComponent) =
        MissionComponent.builder().setAppComponent(applicationComponent)

    fun injectMissionInit(applicationComponent: ActivityComponent, missionInitActivity: MissionInitActivity) {
        createComponentBuilder(applicationComponent).build().injectInit(missionInitActivity)
    }

    fun injectMissionList(applicationComponent: ActivityComponent, missionListActivity: MissionListActivity) {
        createComponentBuilder(applicationComponent).build().injectList(missionListActivity)
    }
}
