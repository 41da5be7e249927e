/*
 * Holds a JalvotorServiceV2 and passes its Gson, token manager, connectivity manager and coroutine
 * dispatcher up to the session BaseApiRepository, declaring nothing further.
 */
package app.jalvotor

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.jalvotor.data.api.services.JalvotorServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class JalvotorRepositoryV2 (
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: JalvotorServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher)
