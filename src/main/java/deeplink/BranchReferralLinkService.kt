/*
 * Creates shareable short links through the Branch SDK and reads referral data that arrives with
 * deep links. Each link creator builds a BranchUniversalObject with a title, a description and
 * custom metadata. It then either hands the generated short URL to an RxJava observer or returns
 * it directly. Session start and deep-link resolution both go through branch.initSession. Session
 * start reports only success or failure, while resolution parses the referring JSON into
 * ReferringParams for a callback. The "referral" and "referringUserId" metadata keys written here
 * are the ones getReferrerId reads back from the parsed extras.
 */
package deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.res2.StringIds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.essentials.exception.QException
import com.torrevik.integrations.branch.ReferringParams
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson

class BranchReferralLinkService(private val context: Context, private val gson: Gson) : ReferralLinkService {

    /**
     * One Branch instance, fetched when the service is built. It is shared by session start,
     * identity, deep-link resolution and reading the latest referring params.
     */
    private val branch: Branch = Branch.getAutoInstance(context)

    companion object

    /**
     * Builds a privately indexed link for a goal, with the goal's invite code stored as
     * "inviteCode" metadata. generateShortUrl answers asynchronously, so the observer gets its
     * result only when Branch calls back.
     */
    private fun subscribeInviteSaverLink(goal: SavingsGoal, subscriber: Observer<in String>) {
        val buo = BranchUniversalObject()
                .setTitle(context.getString(StringIds.branch_invite_saver_title, goal.displayTitle))
                .setContentDescription(context.getString(StringIds.branch_invite_saver_description, goal.displayTitle))
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE)
        val metadata = ContentMetadata()
        metadata.addCustomMetadata("inviteCode", goal.inviteCode)
        buo.setContentMetadata(metadata)
                .generateShortUrl(context, LinkProperties(), { url: String?, error: BranchError? ->
                    onInviteSaverLinkCreated(subscriber, url, error) })
    }

    /**
     * Emits the URL once and then completes when Branch reports no error. Otherwise the Branch
     * message is logged and passed on as a QException, so the observer sees exactly one terminal
     * event.
     */
    private fun onInviteSaverLinkCreated(subscriber: Observer<in String>, url: String?, error: BranchError?) {
        if (error == null) {
            subscriber.onNext(url!!)
            subscriber.onComplete()
        } else {
            Timber.d("createInviteSaverLink error, message: %s", error.message)
            subscriber.onError(QException(error.message))
        }
    }

    /**
     * Builds a publicly indexed link with feature "share", marked as a registration referral from
     * the given user. The avatar key is written only when the user has an avatar URL, so it is
     * absent for users without one.
     */
    private fun subscribeShareLink(title: String, content: String, imageUrl: String, referringUser: User, subscriber: ObservableEmitter<String>) {
        val buo = BranchUniversalObject()
                .setTitle(title)
                .setContentDescription(content)
                .setContentImageUrl(imageUrl)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val metadata = ContentMetadata()
        metadata.addCustomMetadata("referral", "register")
        metadata.addCustomMetadata("referringUserId", referringUser.id.toString())
        metadata.addCustomMetadata("referringUserName", referringUser.displayName)

        referringUser.avatarUrl?.also { metadata.addCustomMetadata("referringUserImageUrl", it) }

        buo.setContentMetadata(metadata)
                .generateShortUrl(context, LinkProperties().setFeature("share"), { url: String?, error: BranchError? ->
                    onShareLinkCreated(subscriber, url, error) })
    }

    private fun onShareLinkCreated(subscriber: ObservableEmitter<String>, url: String?, error: BranchError?) {
        if (error == null) {
            subscriber.onNext(url!!)
            subscriber.onComplete()
        } else {
            Timber.d("createShareLink error, message: %s", error.message)
            subscriber.onError(QException(error.message))
        }
    }

    /**
     * The referring params handed to this listener are ignored; only whether an error occurred is
     * reported.
     */
    private fun subscribeSessionInit(subscriber: ObservableEmitter<Boolean>) {
        branch.initSession(Branch.BranchReferralInitListener { _, error: BranchError? ->
            onSessionInitialized(subscriber, error == null, error)
        })
    }

    /**
     * Emits true when there was no error and false otherwise, then completes. Subscribers of
     * initSession therefore never receive onError.
     */
    private fun onSessionInitialized(subscriber: ObservableEmitter<Boolean>, success: Boolean, error: BranchError?) {
        subscriber.onNext(success)
        subscriber.onComplete()
    }

    /**
     * Returns null for null input. Otherwise Gson maps the whole JSON into ReferringParams, and
     * each top-level key without "~", "+" or "$" is copied into extras as a string. For example,
     * {"referral":"register","~feature":"share","$og_title":"x"} adds only referral=register. If
     * Gson throws, the failure goes to Crashlytics with the raw JSON and null is returned.
     */
    private fun parseReferringParams(referringParams: JSONObject?): ReferringParams? {
        var targetParams: ReferringParams? = null
        referringParams?.also {
            try {
                targetParams = gson.fromJson(it.toString(), ReferringParams::class.java)
                val keys = it.names()

                for (i in 0 until it.length()) {
                    try {
                        val key = keys?.getString(i)

                        key?.also { requiredKey ->
                            // Keys prefixed by Branch itself are left out of the custom properties.
                            if (!requiredKey.contains("~") && !requiredKey.contains("+") && !requiredKey.contains("$")) {
                                val customProperties = targetParams!!.extras
                                // Values are stored through toString, so numbers become their
                                // decimal text and nested objects become their JSON text.
                                customProperties[requiredKey] = it[key].toString()
                            }
                        }
                    } catch (e: JSONException) {
                        // A bad single key is skipped and the loop moves on to the next one.
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                with(FirebaseCrashlytics.getInstance()) {
                    setCustomKey("referringParams", it.toString())
                    recordException(e)
                }
            }
        }

        return targetParams
    }

    /**
     * The callback fires only when Branch reports no error and parsing gives a non-null result.
     * Otherwise there is just a debug log and the callback is never called.
     */
    private fun onDeepLinkResolved(callback: ReferralParamsCallback, referringParams: JSONObject?, error: BranchError?) {
        when {
            error == null -> {
                parseReferringParams(referringParams)?.also {
                    callback.onParamsReady(it)
                }
            }
            else -> Timber.d("error; %s", error.message)
        }
    }

    /**
     * Each subscription starts its own initSession call.
     */
    override fun initSession(): Observable<Boolean> {
        return Observable.create { subscriber ->
            subscribeSessionInit(subscriber)
        }
    }

    override fun identifyUser(user: User) {
        branch.setIdentity(user.id.toString())
    }

    /**
     * unsafeCreate hands the raw observer an empty disposable. Disposing it does not cancel the
     * pending Branch request, so the callback still reaches the observer.
     */
    override fun createInviteSaverLink(goal: SavingsGoal): Observable<String> {
        return Observable.unsafeCreate { subscriber ->
            subscriber.onSubscribe(Disposables.empty())
            subscribeInviteSaverLink(goal, subscriber)
        }
    }

    /**
     * Passing the uri and activity lets Branch resolve that specific incoming link. The result
     * goes through onDeepLinkResolved.
     */
    override fun resolveDeepLink(callback: ReferralParamsCallback, uri: Uri?, activity: Activity) {
        branch.initSession(Branch.BranchReferralInitListener { referringParams, error ->
            onDeepLinkResolved(callback, referringParams, error)}, uri, activity)
    }

    override fun createShareLink(user: User, title: String,
                                 description: String, imageUrl: String): Observable<String> {
        return Observable.create { subscriber ->
            subscribeShareLink(title, description, imageUrl, user, subscriber)
        }
    }

    /**
     * Reads the referring params Branch last stored and applies the same key filtering as
     * deep-link resolution.
     */
    override fun currentReferringParams(): ReferringParams? {
        return parseReferringParams(branch.getLatestReferringParams())
    }

    /**
     * Uses the same referral metadata as createShareLink but with feature "referral" and titles
     * from resources. getShortUrl returns the link directly instead of through a callback.
     */
    override fun createReferralLink(user: User): String {
        val buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val metadata = ContentMetadata()
        metadata.addCustomMetadata("referral", "register")
        metadata.addCustomMetadata("referringUserId", user.id.toString())
        metadata.addCustomMetadata("referringUserName", user.displayName)

        user.avatarUrl?.also { metadata.addCustomMetadata("referringUserImageUrl", it) }
        buo.setContentMetadata(metadata)

        val properties = LinkProperties().setFeature("referral")

        buo.setTitle(context.getString(StringIds.branch_referral_share_title_new))
                .setContentDescription(context.getString(StringIds.branch_referral_stare_content_new))

        return buo.getShortUrl(context, properties)
    }

    /**
     * Returns the referring user id only when the extras contain "referral". Share and referral
     * links carry it; invite-saver links do not, so they give null.
     */
    override fun getReferrerId(): String? {
        return currentReferringParams()
                ?.takeIf { it.extras.containsKey("referral") }
                ?.extras?.get("referringUserId")
    }
}
