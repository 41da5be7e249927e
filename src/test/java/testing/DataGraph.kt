package testing

import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import app.di2.AppModule
import app.di2.DaggerBuilderFactory
import app.di4.AppComponentFactory
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.bodies.requests.PlaidV2BankConnectionRequest
import com.torrevik.data.models.preferences.Token
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment

/** The app's data graph, built as QApplication builds it, with its base address pointed at [baseUrl]. */
class DataGraph(baseUrl: String) {
    val app = RuntimeEnvironment.getApplication()
    val module = AppModule(app, ApiConfig(app, ReleaseBuildConfig()), ReleaseBuildConfig())
    val core: app.di2.AppComponent
    val data: app.di4.AppComponent

    init {
        FakeAndroidKeyStore.install()
        // Results are handed to the main thread; here they are taken where they arrive.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        core = DaggerBuilderFactory.builder().module(module).build()
        core.preferences.putString2(ApiConfig.BASE_URL_KEY, baseUrl)
        data = AppComponentFactory.createComponent(core)
    }

    /** Signs a new user up on the backend and keeps the token that log-in hands out, as a signed-in app holds it. */
    fun signIn(): Token {
        data.getUserService()
            .createUser(CreateUserRequest("ann@example.com", "secret1", "Ann", "Lee", "device", null))
            .blockingFirst()
        val token = data.getOAuthService().getOauthLogin(hashMapOf(
            "grant_type" to "password", "username" to "ann@example.com", "password" to "secret1"))
            .blockingFirst()
        return data.getSyncEngine().saveToken(token).blockingGet()
    }

    /** Links a bank through the link flow and opens the spending account; returns the spending account's id. */
    fun linkBankAndOpenSpending(auth: String) = data.run {
        getBankConnectionsService().registerPlaidV2Connection(auth, PlaidV2BankConnectionRequest("Bank", "public", null))
            .blockingFirst()
        getCustomerService().createSpendingAccount(auth).blockingFirst().customerInfo.accounts.checkingAccount!!.id!!
    }
}
