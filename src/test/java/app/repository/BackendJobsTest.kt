/*
 * Signs up, logs out and signs in again through CreateAccountUseCase and PasswordSignIn, built
 * over AccountRepository and ConnectedUsersRepository from one DataGraph. After each step the sync
 * engine's token shows whether a session exists. The logout clears it, and it stays absent after a
 * wrong password. After the right one it is present, and the returned user is also held by the
 * connected-users repository.
 */
package app.repository

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.data.repository2.ConnectedUsersRepository
import app.mapper.UserMapper
import app.user2.CreateAccountUseCase
import app.user2.PasswordSignIn
import com.torrevik.data.models.User
import com.torrevik.essentials.exception.QApiException
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/**
 * The app's log-in job, through its own data graph (built as QApplication builds it), use cases and
 * repository, against the backend stand-in that the base address setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJobsTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * The core and data halves of a single DataGraph, so every repository in the test shares one
     * set of stores.
     */
    private fun graph(): Pair<app.di2.AppComponent, app.di4.AppComponent> =
        DataGraph(backend.baseUrl()).let { it.core to it.data }

    /**
     * Called anew for each use case, and each time built over the same graph's sync engine,
     * storage and services.
     */
    private fun accounts(core: app.di2.AppComponent, data: app.di4.AppComponent) = AccountRepository(
        core.gson, data.getSyncEngine(), core.storage, data.getUserService(), data.getOAuthService(), core.backendConfig)

    @Test
    fun logInChecksTheCredentialsThatSignUpStored() {
        val (core, data) = graph()
        val users = ConnectedUsersRepository(data.getStorage2(), core.preferences)
        val mapper = UserMapper(core.dateTimeFormatter)
        val errors = ErrorHandlingTransformer.createPassthrough<User>()
        CreateAccountUseCase(accounts(core, data), users, data.getSyncEngine(), mapper,
            "ann@example.com", "secret1", "Ann", "Lee", "device", null).observeApi(errors).blockingFirst()
        // Logged out, as the token-expired dialog does: the stores are cleared off the main thread.
        Completable.fromAction { data.getLocalRepository().clearSynchronously() }.subscribeOn(Schedulers.io()).blockingAwait()
        // The wipe removed the token that sign-up left.
        assertFalse(data.getSyncEngine().hasToken())

        // materialize turns the failure into a notification, so the refusal can be checked rather
        // than thrown; its error is a QApiException.
        val refused = PasswordSignIn(accounts(core, data), users, data.getSyncEngine(), mapper,
            "ann@example.com", "wrong", "device").observeApi(errors).materialize().blockingFirst()
        assertTrue(refused.error is QApiException)
        // A refused sign-in leaves no token behind.
        assertFalse(data.getSyncEngine().hasToken())

        val user = PasswordSignIn(accounts(core, data), users, data.getSyncEngine(), mapper,
            "ann@example.com", "secret1", "device").observeApi(errors).blockingFirst().getValue()
        assertEquals("Ann", user.firstName)
        assertTrue(data.getSyncEngine().hasToken())
        // The repository's stored user has the id of the user the sign-in returned.
        assertEquals(user.id, users.user.blockingGet().getValue().id)
    }
}
