package testing

import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.rules.ExternalResource
import standin.BackendStandIn

/** The backend stand-in, started in this JVM for each test and stopped after it, with the app's main-thread scheduler set back. */
class StandInBackend : ExternalResource() {
    val standIn: BackendStandIn = BackendStandIn.start("127.0.0.1", 0, "/")

    fun baseUrl(): String = standIn.baseUrl()

    override fun after() {
        standIn.stop()
        RxAndroidPlugins.reset()
    }
}
