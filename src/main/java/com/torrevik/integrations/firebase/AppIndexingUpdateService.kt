/*
 * Rebuilds the goal indexes in the background whenever work is enqueued. The companion enqueues an
 * empty intent under one fixed job id. onHandleWork injects dependencies and reindexes only when
 * the token manager reports a token. The reindex runs on the io scheduler, and both success and
 * failure are only logged.
 */
package com.torrevik.integrations.firebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.torrevik.QApplication
import goals.indexing.GoalIndexer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import data.session.TokenManager

class AppIndexingUpdateService : JobIntentService() {

    companion object {
        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(context, AppIndexingUpdateService::class.java, 42,
                Intent())
        }
    }

    @Inject lateinit var qAppIndexing: GoalIndexer
    @Inject lateinit var tokenManager: TokenManager

    @SuppressLint("CheckResult")
    override fun onHandleWork(intent: Intent) {
        // Injection must come first because both lateinit fields are read just below.
        QApplication.applicationComponent.inject(this)
        if (tokenManager.hasToken()) {
            qAppIndexing.reindexAll()
                .subscribeOn(Schedulers.io())
                .subscribe({ onIndexUpdated(it) }, { Timber.e(it, "App Indexes update failed.") })
        }
    }

    private fun onIndexUpdated(success: Boolean) {
        Timber.d("App Indexes updated.")
    }
}
