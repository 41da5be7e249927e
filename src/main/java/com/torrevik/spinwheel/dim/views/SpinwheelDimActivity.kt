/*
 * Shows a web page in a WebView and links it to a presenter through a JavaScript bridge. onCreate
 * reads the loans flag, logs a view event only on first creation, registers this activity as the
 * page's bridge object, loads the page, and builds the presenter last. The page calls back through
 * the annotated methods. When onDOMContentLoaded arrives, the presenter loads a token. The
 * presenter answers through initSpinwheel, which passes the settings into the page's init
 * function. showContent and showLoading swap between the page and a spinner with the toolbar.
 */
package com.torrevik.spinwheel.dim.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.goals4.DrawableTinter
import app.spinwheel2.SpinwheelUseCaseFactory
import app.spinwheel4.SpinwheelPresenter
import app.ui.view.setVisible
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import spinwheelbinding.SpinwheelDimBinding
import spinwheelinjection.SpinwheelInjector
import app.spinwheel.contract.SpinwheelContract
import app.spinwheel.contract.SpinwheelView
import dimcontract.SpinwheelInitParams
import com.google.gson.Gson
import timber.log.Timber
import javax.inject.Inject

class SpinwheelDimActivity : BaseActivity(), SpinwheelView {

    companion object {
        private const val HasCreatedLoansKey = "com.torrevik.spinwheel.HasCreatedLoans"
        private const val HtmlUrl = "https://static.example/assets/spinwheel/v1/android.html"

        /**
         * The flag is stored under the same key that onCreate reads back, so createIntent(ctx,
         * true) makes that screen log the dashboard event and send hasCreatedLoans = true to the
         * page.
         */
        fun createIntent(context: Context, hasCreatedLoans: Boolean): Intent {
            val intent = Intent(context, SpinwheelDimActivity::class.java)
            intent.putExtra(HasCreatedLoansKey, hasCreatedLoans)
            return intent
        }
    }

    @Inject
    lateinit var spinwheelRepository: SpinwheelUseCaseFactory
    /**
     * This field is not injected. It is set at the end of onCreate from this view and the injected
     * factory.
     */
    lateinit var presenter: SpinwheelContract
    @Inject
    lateinit var gson: Gson
    /**
     * Comes from the intent extra and is false when the extra is missing. It is used again in
     * initSpinwheel.
     */
    private var hasCreatedLoans: Boolean = false
    private lateinit var binding: SpinwheelDimBinding

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpinwheelInjector.inject(QApplication.applicationComponent, this)
        hasCreatedLoans = intent.getBooleanExtra(HasCreatedLoansKey, false)
        // savedInstanceState is null only on first creation, so a recreated screen does not log
        // the view event twice.
        if (savedInstanceState == null) {
            if (hasCreatedLoans) {
                tracking.logSpinwheelDashboardViewed()
            } else {
                tracking.logSpinwheelConnectViewed()
            }
        }
        // A local binding is filled and then stored in the field once the content view is set. The
        // view callbacks below read that field.
        val binding = SpinwheelDimBinding.inflate(layoutInflater)
        binding.toolbar.apply {
            title = ""
            navigationIcon = DrawableTinter.getTintedDrawable(this@SpinwheelDimActivity, R.drawable.ic_white_cross, R.color.primary_text)
            setupToolbar(this)
        }

        binding.webview.apply {
            // Exposes every @JavascriptInterface method of this activity to the page under this
            // name. It is registered before loadUrl so the page's scripts can see it on this load.
            addJavascriptInterface(this@SpinwheelDimActivity, "AndroidJSBridge")
            with(settings) {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            loadUrl(HtmlUrl)
            // These plain clients keep page navigation inside this WebView.
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
        }

        setContentView(binding.root)
        this.binding = binding

        presenter = SpinwheelPresenter(this, spinwheelRepository)
    }

    /**
     * Once the page is ready it takes the whole screen, so the toolbar is hidden. showLoading does
     * the reverse.
     */
    override fun showContent() {
        binding.apply {
            webview.setVisible(true)
            progressBar.setVisible(false)
            toolbar.setVisible(false)
        }
    }

    override fun showLoading() {
        binding.apply {
            webview.setVisible(false)
            progressBar.setVisible(true)
            toolbar.setVisible(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    /**
     * Bridge methods run on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun onDOMContentLoaded() {
        presenter.loadToken()
    }

    @JavascriptInterface
    fun onError(data: String) {
        Timber.d("onError ${data}")
        // The WebView must be touched on the main thread, so the reload is posted there. The error
        // data is only logged.
        runOnUiThread { binding.webview.loadUrl(HtmlUrl) }
        presenter.onRetry()
    }

    @JavascriptInterface
    fun onExit(data: String) {
        // Tells the calling screen to close as well
        setResult(103)
        // The result is set before finishing, so the opener sees code 103 in onActivityResult.
        finishActivity()
    }

    @JavascriptInterface
    fun onLoad(data: String) {
        presenter.showDelayedWheel()
    }

    @JavascriptInterface
    fun onSuccess(data: String) {
        presenter.markLoansCreated()
    }

    /**
     * Combines the presenter's values with the flag taken from the intent.
     */
    override fun initSpinwheel(token: String, environment: String, isSandbox: Boolean, isTest: Boolean, isDebug: Boolean) {
        val params = SpinwheelInitParams(
                token = token,
                environment = environment,
                hasCreatedLoans = hasCreatedLoans,
                isMarketPlaceSandbox = isSandbox,
                isTest = isTest,
                isDebug = isDebug,
        )

        // Gson turns the params into a JSON object, which is also a valid JavaScript literal, so
        // the page runs init({...}) with them.
        binding.webview.loadUrl("javascript:init(${gson.toJson(params)})")
    }
}
