/*
 * Declares the operations for deep and referral linking: starting a session, setting identity,
 * creating links and reading referral data. Asynchronous results arrive as Observables or through
 * a callback.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.integrations.branch.ReferringParams
import io.reactivex.Observable

/**
 * Basic operations for deep/referring linking.
 */
interface ReferralLinkService {
    fun initSession(): Observable<Boolean>
    fun identifyUser(user: User)

    fun createInviteSaverLink(goal: SavingsGoal): Observable<String>
    fun createShareLink(user: User, title: String, description: String, imageUrl: String): Observable<String>
    /**
     * Returns the link directly, unlike the Observable-based creators.
     */
    fun createReferralLink(user: User): String
    fun getReferrerId(): String?
    fun resolveDeepLink(callback: ReferralParamsCallback, uri: Uri?, activity: Activity)
    fun currentReferringParams() : ReferringParams?
}
