package app.user2

import android.app.Application
import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import androidx.room.Room
import app.common.errors.ErrorHandlingTransformer
import app.data.repository.RoomAppRepository
import app.data.repository2.ConnectedUsersRepository
import app.httpcache.HttpClientFactory
import app.mapper.UserMapper
import app.network.ConnectivityManager2
import app.network.RetrofitServiceFactory
import app.prefs.QPrefs
import app.repository.AccountRepository
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.services.OAuthService
import com.torrevik.data.api.services.UserService
import com.torrevik.data.db.QRoomDatabase
import com.torrevik.essentials.exception.QApiException
import data.session.TokenManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn
import testing.FakeAndroidKeyStore

/** Log-in with e-mail and password: the token is kept, the user is fetched, cached and handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordSignInTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, QRoomDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var prefs: QPrefs
    private lateinit var tokens: TokenManager
    private lateinit var accounts: AccountRepository
    private lateinit var users: ConnectedUsersRepository
    private lateinit var mapper: UserMapper

    @Before
    fun wire() {
        FakeAndroidKeyStore.install()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val gson = Gson()
        prefs = QPrefs(context, gson)
        prefs.putString2(ApiConfig.BASE_URL_KEY, backend.baseUrl())
        val config = ApiConfig(context, ReleaseBuildConfig())
        val services = RetrofitServiceFactory(gson,
            HttpClientFactory(emptyList(), prefs, config, ReleaseBuildConfig()).newClientBuilder(), prefs, config)
        val userService = services.createService(UserService::class.java)
        userService.createUser(CreateUserRequest("ann@example.com", "Secret12", "Ann", "Lee", "device", null)).blockingFirst()
        tokens = TokenManager(prefs)
        accounts = AccountRepository(gson, tokens, ConnectivityManager2(context), userService,
            services.createService(OAuthService::class.java), config)
        users = ConnectedUsersRepository(RoomAppRepository(prefs, database), prefs)
        mapper = UserMapper(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z").withLocale(Locale.US).withZoneUTC())
    }

    @After
    fun stop() {
        backend.stop()
        database.close()
        RxAndroidPlugins.reset()
    }

    private fun signIn(password: String) = PasswordSignIn(accounts, users, tokens, mapper, "ann@example.com", password, "device")
        .observeApi(ErrorHandlingTransformer.createPassthrough())

    @Test
    fun signInKeepsTheTokenAndCachesTheUser() {
        val user = signIn("Secret12").blockingFirst().getValue()

        assertEquals("Ann", user.firstName)
        assertTrue(tokens.hasToken())
        assertEquals(user.id, users.user2.blockingGet().getValue().id)
    }

    @Test
    fun aWrongPasswordFailsAndKeepsNoToken() {
        val error = signIn("wrong").materialize().blockingFirst().error

        assertTrue(error is QApiException)
        assertFalse(tokens.hasToken())
    }
}
