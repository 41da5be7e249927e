/*
 * Loads mission contents and mission states, and starts missions or changes their status, each
 * through MissionService using the authorization header of the latest token. The two reads map the
 * response wrapper to its inner list before error handling, so callers receive plain lists. Start,
 * abandon and complete return the MissionState the service sends back. Every chain uses switchMap,
 * so a new connectivity or token emission drops any request still in flight and sends it again.
 */
package app.repository

import app.network.ConnectivityManager2 as ConnectivityManager
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.StartMissionRequest
import com.torrevik.data.api.bodies.requests.StatusUpdateRequest
import com.torrevik.data.api.bodies.responses.MissionContentResponse
import com.torrevik.data.api.bodies.responses.MissionStatesResponse
import com.torrevik.data.api.services.MissionService
import com.torrevik.data.models.missions.MissionContent
import com.torrevik.data.models.missions.MissionState
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Observable

class MissionRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val missionService: MissionService
) : BaseApiRepository(gson) {

  /**
   * Emits a fresh list each time a new connectivity or token value triggers another fetch.
   */
  fun getMissionContents(): Observable<List<MissionContent>> {
    return connectivityManager.observeConnectivity()
            .switchMap { isConnected ->
              tokenForMissionContents()
            }
            .switchMap { token ->
              fetchMissionContents(token)
            }
            .map {
              // The mapping sits before handleErrors, so an exception thrown while extracting
              // reaches that transformer the same way a failed call does.
              extractMissionContents(it)
            }
            .compose(handleErrors())
            .compose(applySchedulers())
  }

  private fun fetchMissionContents(token: Token): Observable<MissionContentResponse> {
    val authHeader = token.authorization

    return missionService.getMissionContents(authHeader)
  }

  private fun extractMissionContents(response: MissionContentResponse): List<MissionContent> {
    return response.missionContents
  }

  private fun tokenForMissionContents(): Observable<Token> {
    return tokenManager.observeToken()
  }

  /**
   * As with getMissionContents, a later token emission cancels the pending fetch and produces a
   * new list.
   */
  fun getMissions(): Observable<List<MissionState>> {
    return connectivityManager.observeConnectivity()
            .switchMap { isConnected ->
              tokenForMissions()
            }
            .switchMap { token ->
              fetchMissions(token)
            }
            .map {
              extractMissions(it)
            }
            .compose(handleErrors())
            .compose(applySchedulers())
  }

  private fun fetchMissions(token: Token): Observable<MissionStatesResponse> {
    val authHeader = token.authorization

    return missionService.getMissions(authHeader)
  }

  private fun extractMissions(response: MissionStatesResponse): List<MissionState> {
    return response.missions
  }

  private fun tokenForMissions(): Observable<Token> {
    return tokenManager.observeToken()
  }

  /**
   * userInput may be null and is placed in StartMissionRequest as it is, along with key and
   * initialRating.
   */
  fun startMission(key: String, initialRating: Int, userInput: String?): Observable<MissionState> {
    return connectivityManager.observeConnectivity()
            .switchMap { isConnected ->
              tokenForStartMission(isConnected)
            }
            .switchMap { token ->
              startMissionCall(key, initialRating, userInput, token)
            }
            .compose(handleErrors())
            .compose(applySchedulers())
  }

  private fun startMissionCall(key: String, initialRating: Int, userInput: String?, token: Token): Observable<MissionState> {
    val authHeader = token.authorization

    // The MissionState the service returns passes straight to the caller without mapping.
    return missionService.startMission(authHeader, StartMissionRequest(key, initialRating, userInput))
  }

  private fun tokenForStartMission(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }

  fun abandonMission(id: Long): Observable<MissionState> {
    return connectivityManager.observeConnectivity()
            .switchMap { isConnected ->
              tokenForAbandonMission(isConnected)
            }
            .switchMap { token ->
              abandonMissionCall(id, token)
            }
            .compose(handleErrors())
            .compose(applySchedulers())
  }

  private fun abandonMissionCall(id: Long, token: Token): Observable<MissionState> {
    val authHeader = token.authorization

    // Abandoning sends only the ABANDONED status, with no rating, to the same statusUpdate
    // endpoint that completeMission uses.
    return missionService.statusUpdate(authHeader, id, StatusUpdateRequest(MissionState.Status.ABANDONED))
  }

  private fun tokenForAbandonMission(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }

  fun completeMission(id: Long, finalRating: Int): Observable<MissionState> {
    return connectivityManager.observeConnectivity()
            .switchMap { isConnected ->
              tokenForCompleteMission(isConnected)
            }
            .switchMap { token ->
              completeMissionCall(id, finalRating, token)
            }
            .compose(handleErrors())
            .compose(applySchedulers())
  }

  private fun completeMissionCall(id: Long, finalRating: Int, token: Token): Observable<MissionState> {
    val authHeader = token.authorization

    // Completion sends COMPLETED together with finalRating as the second argument of
    // StatusUpdateRequest, for the mission given by id.
    return missionService.statusUpdate(authHeader, id, StatusUpdateRequest(MissionState.Status.COMPLETED, finalRating))
  }

  private fun tokenForCompleteMission(isConnected: Boolean): Observable<Token> {
    return tokenManager.observeToken()
  }
}
