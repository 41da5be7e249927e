package app.di4

import android.app.Application
import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import app.di2.AppModule
import app.di2.DaggerBuilderFactory
import app.httpcache.CacheManager
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn
import testing.FakeAndroidKeyStore

/** The core and data components, built as QApplication builds them, sign a user up and in and read the user back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataGraphTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")

    @After
    fun stop() = backend.stop()

    @Test
    fun signedInUserIsReadThroughTheGraph() {
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val core = DaggerBuilderFactory.builder()
            .module(AppModule(app, ApiConfig(app, ReleaseBuildConfig()), ReleaseBuildConfig()))
            .build()
        core.preferences.putString2(ApiConfig.BASE_URL_KEY, backend.baseUrl())
        val graph = AppComponentFactory.createComponent(core)

        graph.getUserService()
            .createUser(CreateUserRequest("ann@example.com", "secret1", "Ann", "Lee", "device", null))
            .blockingFirst()
        val token = graph.getOAuthService().getOauthLogin(hashMapOf(
            "grant_type" to "password", "username" to "ann@example.com", "password" to "secret1"))
            .blockingFirst()
        graph.getSyncEngine().saveToken(token).blockingGet()

        val stored = graph.getSyncEngine().observeToken().blockingFirst()
        val user = graph.getUserService().getUser(stored.authorization, CacheManager.CacheKey.USER.key).blockingFirst()
        assertEquals("ann@example.com", user.username)
        assertEquals("Ann", user.firstName)
    }
}
