/*
 * Routing entry point with no screen of its own. It sends the user to the intro carousel or to the
 * main screen, depending on what SessionPresenterImpl decides from the TokenManager. Each route
 * copies the launching intent's data URI onto the next intent and then finishes this activity. A
 * new intent delivered to a running instance is routed again in the same way.
 */
package com.torrevik.activities.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitybase.BaseActivity
import app.session.SessionPresenter
import app.session.SessionPresenterImpl
import app.session.SessionView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.intro.views.IntroCarouselActivity
import com.torrevik.main.views.MainActivity
import data.session.TokenManager
import javax.inject.Inject

class StartActivity : BaseActivity(), SessionView {

    @Inject
    lateinit var tokenManager: TokenManager
    private lateinit var presenter: SessionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        // Tracking is set up before the first trackAppOpened call below.
        tracking.initialize()

        presenter = SessionPresenterImpl(
            this,
            tokenManager

        )
        tracking.trackAppOpened()
        presenter.routeByToken()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replaces the stored intent so the route callbacks copy the new intent's data URI, not
        // the old one.
        setIntent(intent)
        tracking.trackAppOpened()
        presenter.routeByToken()
    }

    override fun showLoggedOut() {
        startActivity(IntroCarouselActivity.createIntent(this).apply { data = this@StartActivity.intent.data })
        // The logged-out path fades in, while the logged-in path below turns the transition off.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun showLoggedIn() {
        startActivity(MainActivity.createIntent(this).apply { data = this@StartActivity.intent.data })
        overridePendingTransition(0, 0)
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, StartActivity::class.java).apply {
                // Clears any existing task, so this activity starts a fresh stack.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
