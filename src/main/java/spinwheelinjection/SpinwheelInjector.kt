/*
 * Fills the fields of a SpinwheelDimActivity from an ActivityComponent: tracking and gson are
 * taken from the component, and the spinwheelRepository field gets a SpinwheelUseCaseFactory
 * wrapped around a SpinwheelRepository built from the component's gson, sync engine, storage and
 * spinwheel service.
 */
package spinwheelinjection

import app.di.ActivityComponent
import app.repository.SpinwheelRepository
import app.spinwheel2.SpinwheelUseCaseFactory
import com.torrevik.spinwheel.dim.views.SpinwheelDimActivity

object SpinwheelInjector {

    /**
     * Builds a new repository on every call; only what the ActivityComponent holds is shared.
     */
    fun inject(applicationComponent: ActivityComponent, activity: SpinwheelDimActivity) {
        activity.tracking = applicationComponent.getTracking()
        activity.gson = applicationComponent.gson
        activity.spinwheelRepository = SpinwheelUseCaseFactory(
            SpinwheelRepository(applicationComponent.gson, applicationComponent.getSyncEngine(),
                applicationComponent.storage, applicationComponent.getSpinwheelService())
        )
    }
}
