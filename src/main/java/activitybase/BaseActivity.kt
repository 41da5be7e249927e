/*
 * Base activity that sets up dependency injection, Drawee shared-element and fade transitions,
 * toolbar helpers and a shared error pipeline. Throwables pushed into errorSubject are observed
 * only between onResume and onPause, collapsed by exception class, and turned into snackbars or
 * dialogs by showErrorDialog. handleCommonExceptions applies the same mapping at once and hands
 * back throwables it does not know. Dismissing an error snackbar, or completing the token or
 * update dialog, pushes a RetrySignal into the same subject so that a later error of an already
 * shown class gets through again. onCreate must run before errorSubject is read, and the optional
 * playerDelegate is paused, resumed and released with the lifecycle.
 */
package activitybase

import app.analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.awaits.DialogMessage
import app.awaits.DialogView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.start.StartActivity
import com.torrevik.essentials.exception.QCantReachTorrevikException
import com.torrevik.essentials.exception.QForbiddenException
import com.torrevik.essentials.exception.QInsecureNetworkConnectionException
import com.torrevik.essentials.exception.QInvalidTokenException
import com.torrevik.essentials.exception.QNoInternetConnectionException
import com.torrevik.essentials.exception.QNoTokenException
import com.torrevik.essentials.exception.QVersionObsoleteException
import delegates.PausableDelegate
import delegates.ReleasableDelegate
import app.dialog.Dialogs
import app.dialog.showDialog
import app.common.errors.ErrorSubjectProvider
import app.goals4.ViewTransitionPair
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import app.common.rxutils.tintNavigationIcon
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.DraweeTransition
import app.soltevio.model.ImagePickerCallbacks
import transitions.TransitionListener
import com.torrevik.main.views.MainActivity
import tabs.TabType

abstract class BaseActivity : AppCompatActivity(), ErrorSubjectProvider, DialogView {

    /**
     * showErrorDialog ignores this signal, but distinctUntilChanged compares classes, so it splits
     * equal-class errors: NoInternet, RetrySignal, NoInternet gives two snackbars, while without
     * the signal the second NoInternet would be dropped.
     */
    private class RetrySignal : Exception()

    /**
     * Filled by the application component's inject call in onCreate; read only by the
     * update-required dialog.
     */
    @Inject
    lateinit var tracking: AnalyticsTracker
    /**
     * Null until onCreate creates it; the errorSubject getter throws if it is read earlier.
     */
    private var errorSubjectOrNull: io.reactivex.subjects.PublishSubject<Throwable>? = null
    /**
     * Subscription to the token-expired dialog; handleInvalidToken checks it so two such dialogs
     * never stack, and onDestroy disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Live only from onResume to onPause; a PublishSubject does not replay, so errors emitted
     * while paused are lost rather than shown later.
     */
    private var errorDisposable: Disposable? = null
    /**
     * Set only by setupCollapsingToolbar; setDynamicTitle throws while it is null.
     */
    private var titleListener: ToolbarTitleScrollListener? = null

    /**
     * Gathers toolbar, status bar background, bottom navigation and navigation bar background,
     * each only if found, in that order. The toolbar must carry a transition name or this throws;
     * the two system bar views are paired with the platform's fixed names for them.
     */
    @Throws(IllegalArgumentException::class)
    fun collectSharedElements(): MutableList<ViewTransitionPair> {
        val normalizedSharedElements: MutableList<ViewTransitionPair> = ArrayList()
        val statusBar: View? = this.findViewById<View>(android.R.id.statusBarBackground)
        val navBar: View? = this.findViewById<View>(android.R.id.navigationBarBackground)
        val toolbar: View? = this.findViewById<View>(R.id.toolbar)
        val vBottomNavigation: View? = this.findViewById<View>(R.id.bottomNavigationView)

        toolbar?.let {
            it.transitionName?.let { transitionName ->
                normalizedSharedElements.add(ViewTransitionPair(it, transitionName))
            } ?: throw(IllegalArgumentException("Toolbar transition name must not be null"))
        }
        statusBar?.let {
            normalizedSharedElements.add(
                ViewTransitionPair(
                    it,
                    "android:status:background"
                )
            )
        }
        vBottomNavigation?.let {
            normalizedSharedElements.add(ViewTransitionPair(it, it.transitionName))
        }
        navBar?.let {
            normalizedSharedElements.add(
                ViewTransitionPair(
                    it,
                    "android:navigation:background"
                )
            )
        }

        return normalizedSharedElements
    }

    /**
     * Hook called when the shared-element return transition starts, for example through
     * exitWithTransition.
     */
    open protected fun onSharedTransitionStart() {

    }

    /**
     * Hook called when the shared-element enter transition ends.
     */
    open protected fun onSharedTransitionEnd() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede any use of tracking.
        QApplication.applicationComponent.inject(this)
        // Each creation gets a fresh subject, so no errors carry over from a previous instance.
        errorSubjectOrNull = io.reactivex.subjects.PublishSubject.create()
        //enable transitions
        val scaleType = ScalingUtils.ScaleType.CENTER_CROP
        // Drawee transition sets animate Fresco images with center crop at both ends of the enter
        // and return transitions.
        window.sharedElementEnterTransition =
            DraweeTransition.createTransitionSet(scaleType, scaleType)
        window.sharedElementReturnTransition =
            DraweeTransition.createTransitionSet(scaleType, scaleType)
        window.sharedElementEnterTransition.addListener(object : TransitionListener() {
            override fun onTransitionEnd(transition: Transition) {
                onSharedTransitionEnd()
            }
        })
        window.sharedElementReturnTransition.addListener(object : TransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                onSharedTransitionStart()
            }
        })
        // fade in, keeping the system bar backgrounds out of it
        window.enterTransition = createFadeTransition()
        // After exit transitions, shared SimpleDraweeViews are made visible again.
        setExitSharedElementCallback(DraweeSharedElementCallback())
    }

    /**
     * Leaves the system bar backgrounds out of the fade, so they stay still while
     * collectSharedElements can offer them as shared elements.
     */
    private fun createFadeTransition(): Fade {
        val fade: Fade = Fade()
        fade.excludeTarget(android.R.id.navigationBarBackground, true)
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        return fade
    }

    /**
     * Disposes the token dialog subscription and releases the delegate only if it is releasable;
     * the error subscription has already been dropped in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
        playerDelegate?.let {
            if (it is ReleasableDelegate) it.release()
        }
    }

    override val errorSubject: io.reactivex.subjects.PublishSubject<Throwable>
        get() = errorSubjectOrNull!!

    /**
     * Stops showing errors while the screen is not in front and pauses a pausable delegate.
     */
    override fun onPause() {
        super.onPause()
        errorDisposable?.dispose()
        errorDisposable = null
        playerDelegate?.let {
            if (it is PausableDelegate) it.onPause()
        }
    }

    /**
     * Subscribes on every resume; consecutive throwables of the same class collapse into one until
     * a different class arrives, and they are handled on the main thread because they drive
     * snackbars and dialogs.
     */
    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        playerDelegate?.let {
            if (it is PausableDelegate) it.onResume()
        }
        errorDisposable = errorSubjectOrNull?.distinctUntilChanged { throwable -> throwable.javaClass }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                Timber.e(it, "onResume:mSubject")
                showErrorDialog(it)
            })
    }

    /**
     * Feeds the dedupe-breaking signal into the subject after a user has seen an error.
     */
    private fun emitRetry() {
        errorSubject!!.onNext(RetrySignal())
    }

    /**
     * Message must not be null because of the !!. onDismissed fires whatever the reason for
     * dismissal, so every shown error snackbar ends with a retry signal.
     */
    private fun showErrorSnackbar(message: String?) {
        val rootView = getContentView()
        Snackbar.make(rootView, message!!, snackbarDuration)
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    super.onDismissed(snackbar, event)
                    emitRetry()
                }
            })
            .show()
    }


    /**
     * Default null makes the lifecycle hooks do nothing; only PausableDelegate and
     * ReleasableDelegate instances receive calls.
     */
    protected open val playerDelegate: ImagePickerCallbacks?
        get() = null

    /**
     * Shows at most one dialog at a time. doOnNext clears the local repository before subscribe
     * starts StartActivity and finishes, so the next screen starts on cleared data; completion
     * emits a retry signal.
     */
    @SuppressLint("CheckResult")
    private fun handleInvalidToken() {
        if (disposable == null || disposable!!.isDisposed) {
            disposable = Dialogs.showTokenExpiredDialog(this)
                .doOnNext { QApplication.applicationComponent.getLocalRepository().clearSynchronously() }
                .doOnComplete { emitRetry() }
                .subscribe { startActivity(StartActivity.createIntent(this)); finish() }
        }
    }

    private fun navigateBack() {
        onBackPressed()
    }

    /**
     * The up arrow goes through onBackPressed, so it behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar starts with an empty title, and the scroll listener shows the given title only
     * after the list scrolls one action bar height.
     */
    fun setupCollapsingToolbar(
        title: String,
        toolbar: Toolbar,
        recyclerView: RecyclerView,
        logoHome: Boolean
    ) {
        initToolbar("", toolbar, logoHome)
        titleListener = ToolbarTitleScrollListener(this, title, toolbar)
        recyclerView.addOnScrollListener(titleListener!!)
    }

    /**
     * setSupportActionBar has just set an action bar, so the !! holds; the navigation icon is
     * tinted only when the up arrow is shown.
     */
    fun initToolbar(title: String, toolbar: Toolbar, logoHome: Boolean) {
        toolbar.title = title
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(logoHome)
        if (logoHome) {
            toolbar.tintNavigationIcon()
        }
    }

    /**
     * Always shows and tints the up arrow and returns the same toolbar for chaining.
     */
    protected fun setupToolbar(toolbar: Toolbar): Toolbar {
        setSupportActionBar(toolbar)
        val actionBar = requireNotNull(supportActionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        toolbar.tintNavigationIcon()
        return toolbar
    }

    override suspend fun createQDialogV2(qDialogV2: DialogMessage) {
        qDialogV2.showDialog(this)
    }

    /**
     * Errors raised by DialogView users are routed into this activity's own subject.
     */
    override val qRxErrorInterface: ErrorSubjectProvider
        get() = this

    /**
     * Requires a support action bar, otherwise IllegalStateException.
     */
    protected fun setToolbarBackIcon(visible: Boolean) {
        if (supportActionBar == null) {
            throw IllegalStateException("showToolbarBackIcon called without toolbar being added")
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(visible)
    }


    /**
     * returns null if the exception has been handled
     */
    override fun handleCommonExceptions(throwable: Throwable): Throwable? {
        // A finishing activity reports every throwable as handled, so nothing surfaces on a
        // closing screen.
        if (isFinishing()) return null
        // A null result means handled: QForbiddenException shows its message in a snackbar and
        // yields null, while an unlisted IOException is returned unchanged for the caller.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (throwable) {
            is QNoInternetConnectionException -> {
                showErrorSnackbar(resources.getString(R.string.no_internet_connection_message))
                null
            }
            is QCantReachTorrevikException -> {
                showErrorSnackbar(throwable.message)
                null
            }
            is QInsecureNetworkConnectionException -> {
                // This exception type must carry a message, or the !! throws.
                showErrorSnackbar(throwable.message!!)
                null
            }
            is QInvalidTokenException, is QNoTokenException -> {
                handleInvalidToken()
                null
            }
            is QVersionObsoleteException -> {
                showUpdateRequiredDialog()
                null
            }
            is QForbiddenException -> {
                showErrorSnackbar(throwable.message)
                null
            }
            else -> throwable
        }
    }

    /**
     * Same mapping as handleCommonExceptions without a result; any other throwable, RetrySignal
     * included, is ignored unless a subclass overrides this.
     */
    open fun showErrorDialog(throwable: Throwable) {
        if (isFinishing()) return
        return when (throwable) {
            is QNoInternetConnectionException -> {
                showErrorSnackbar(resources.getString(R.string.no_internet_connection_message))
            }
            is QCantReachTorrevikException -> {
                showErrorSnackbar(throwable.message)
            }
            is QInsecureNetworkConnectionException -> {
                showErrorSnackbar(throwable.message!!)
            }
            is QInvalidTokenException, is QNoTokenException -> {
                handleInvalidToken()
            }
            is QVersionObsoleteException -> {
                showUpdateRequiredDialog()
            }
            is QForbiddenException -> {
                showErrorSnackbar(throwable.message)
            }
            else -> Unit
        }
    }

    /**
     * Shows a default error dialog for the given throwable.
     */
    override fun <T> getErrorDialog(throwable: Throwable): Observable<T> {
        return Dialogs.errorDialogFromThrowable(this, throwable)
    }

    /**
     * Logs the deprecation, then shows a dialog that cannot be cancelled. Either button finishes
     * the activity, and update first opens the store and logs it; completion emits a retry signal.
     */
    @SuppressLint("CheckResult")
    fun showUpdateRequiredDialog() {
        tracking.logVersionDeprecated()
        Dialogs.ConfirmDialogBuilder(this)
            .setIcon(R.drawable.ic_torrevik_placeholder)
            .setTitleRes(R.string.version_update_title_hard)
            .setMessageRes(R.string.version_update_content_hard)
            .setNegativeButton(R.string.exit)
            .setPositiveButton(R.string.update)
            .setCancelable(false)
            .show
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnComplete { emitRetry() }
            .subscribe { updatePressed ->
                if (updatePressed) {
                    openPlayStore()
                    tracking.logVersionDeprecationUpdate()
                } else {
                    tracking.logVersionDeprecationExit()
                }
                finish()
            }
    }

    /**
     * supportFinishAfterTransition plays the return shared-element transition before finishing,
     * which triggers onSharedTransitionStart.
     */
    open fun exitWithTransition() {
        supportFinishAfterTransition()
    }

    /**
     * Passed as Snackbar.make's duration argument.
     */
    val snackbarDuration: Int
        get() = Snackbar.LENGTH_LONG

    /**
     * getIdentifier returns 0 when the platform dimen is not found, and the height is then
     * reported as 0.
     */
    fun getStatusBarHeight(): Int {
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Opens the app's menu, the profile tab of the main screen. CLEAR_TOP brings the main screen
     * back anew on that tab, from itself as from any screen above it.
     */
    fun openMenu() {
        startActivity(MainActivity.createIntentForTab(this, TabType.PROFILE).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * First child of the content frame, that is the root of the layout given to setContentView;
     * used as the snackbar anchor.
     */
    fun getContentView(): View =
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    /**
     * Only valid after setupCollapsingToolbar. The listener stores the new title but writes it
     * only when the offset crosses the threshold, so a title already showing stays until the list
     * scrolls back above and down again.
     */
    fun setDynamicTitle(title: String) {
        if (supportActionBar == null || titleListener == null) {
            throw IllegalStateException("setDynamicTitle called without dynamic toolbar being added")
        }
        titleListener!!.setDynamicTitle(title)
    }

    /**
     * Lets content extend behind the status bar while insets stay stable.
     */
    fun hideSystemUi() {
        window.decorView.systemUiVisibility = fullscreenUiFlags
    }

    /**
     * Tries the store app's market scheme first and, if no activity handles it, opens the store's
     * web page.
     */
    fun openPlayStore() {
        try {
            ContextCompat.startActivity(
                this,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                ),
                null
            )
        } catch (ex: ActivityNotFoundException) {
            Timber.e(ex, "showObsoleteVersionDialog")
            ContextCompat.startActivity(
                this, Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=$packageName"
                    )
                ), null
            )
        }
    }
    protected val fullscreenUiFlags: Int
        get() {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

    /**
     * Takes a color value, not a resource id; it goes straight to the window.
     */
    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }


    /**
     * Throws IllegalStateException when no action bar is set; a null title is passed through.
     */
    fun setToolbarTitle(title: String?) {
        supportActionBar?.let {
            it.setTitle(title)
        } ?: run {
            throw IllegalStateException("setTitle called without toolbar being added")
        }
    }

    /**
     * Message and button texts are string resource ids; the Boolean comes from the same builder
     * that the update dialog reads as its update choice.
     */
    fun confirmDialog(message: Int, positiveText: Int, negativeText: Int): Observable<Boolean> =
        Dialogs.ConfirmDialogBuilder(this)
            .setMessageRes(message)
            .setPositiveButton(positiveText)
            .setNegativeButton(negativeText)
            .show

    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Unlike showErrorSnackbar, dismissing this one sends no retry signal.
     */
    fun showNoInternetSnackbar() {
        val message =
            resources.getString(R.string.no_internet_connection_message)
        val snackbar =
            Snackbar.make(
                getContentView(),
                message,
                snackbarDuration
            )
        snackbar.show()
    }

    /**
     * Resolves the transparent platform color and applies it to the status bar.
     */
    fun makeStatusBarTransparent() {
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
    }

    override fun showSnackbar(resId: Int) {
        Dialogs.createSnackbar(this.getContentView(), resId).show()
    }

    /**
     * Schedulers offered to DialogView users: I/O work on the Rx io pool, results on the Android
     * main thread.
     */
    override val ioScheduler: Scheduler
        get() = Schedulers.io()

    override val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    override fun finishActivity() {
        finish()
    }

    /**
     * Each read asks Dialogs for a new please-wait dialog Observable.
     */
    override val pleaseWaitDialog: Observable<MaterialDialog>
        get() = Dialogs.showPleaseWaitDialog(this)
}
