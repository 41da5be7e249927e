package app.network

import android.app.Application
import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import app.httpcache.HttpClientFactory
import app.prefs.QPrefs
import com.google.gson.GsonBuilder
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.api.services.OAuthService
import com.torrevik.data.api.services.RulesService
import com.torrevik.data.api.services.UserService
import com.torrevik.data.converters.gson.InvestmentGoalIdConverter
import com.torrevik.data.converters.gson.SavingsGoalIdConverter
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn
import testing.FakeAndroidKeyStore

/** Services reach the backend at the base address setting, and a rule's filters come back as they were saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitServiceFactoryTest {

    /**
     * Port 0 is given, so the address to use is read back from baseUrl().
     */
    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")

    @After
    fun stop() = backend.stop()

    @Test
    fun savedRuleKeepsItsFilters() {
        // Installed first, before any preferences or client object is created.
        FakeAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        // The goal id converters, as the app module registers them.
        val gson = GsonBuilder()
            .registerTypeAdapter(GoalId.SavingsGoalId::class.java, SavingsGoalIdConverter())
            .registerTypeAdapter(GoalId.InvestmentGoalId::class.java, InvestmentGoalIdConverter())
            .create()
        val prefs = QPrefs(context, gson)
        prefs.putString2(ApiConfig.BASE_URL_KEY, backend.baseUrl())
        val config = ApiConfig(context, ReleaseBuildConfig())
        val clients = HttpClientFactory(emptyList(), prefs, config, ReleaseBuildConfig())
        val services = RetrofitServiceFactory(gson, clients.newClientBuilder(), prefs, config)

        // Creates the account that the password grant below logs into.
        services.createService(UserService::class.java)
            .createUser(CreateUserRequest("ann@example.com", "secret1", "Ann", "Lee", "device", null))
            .blockingFirst()
        // Password grant with the same email and password. The returned token's authorization
        // value is sent with both rule calls.
        val token = services.createService(OAuthService::class.java).getOauthLogin(hashMapOf(
            "grant_type" to "password", "username" to "ann@example.com", "password" to "secret1"))
            .blockingFirst()
        val rules = services.createService(RulesService::class.java)
        // The filter is built with value 5.0 and choices 5.0 and 10.0. It is then copied to pick
        // 10.0, shown as $10, so the saved filter differs from what the constructor made.
        val amount = Filter(Filter.Type.Amount, "Amount to save", "Select amount", true, "5.0", null,
            Filter.ValueType.Money, listOf("5.0", "10.0")).copy(value = "10.0", displayValue = "$10")
        // Saved as an active auto-save rule whose only filter is the amount filter.
        val saved = rules.saveZenleDor(token.authorization, ZenleDorRequest(null, ZenleDor.RuleType.AutoSave,
            listOf(), listOf(), ZenleDor.Status.Active, listOf(amount), ZenleDor.BankType.Torrevik))
            .blockingFirst().zenleDor

        // single() fails the test unless exactly one rule comes back.
        val read = rules.getRules(token.authorization).blockingFirst().bellaTia.single()
        assertEquals(saved.id, read.id)
        assertEquals(ZenleDor.RuleType.AutoSave, read.ruleType)
        // The filter lists are compared as a whole, so every field of the copied filter must
        // survive the round trip.
        assertEquals(listOf(amount), read.filters)
        assertEquals("$10", read.filters[0].displayValue)
    }
}
