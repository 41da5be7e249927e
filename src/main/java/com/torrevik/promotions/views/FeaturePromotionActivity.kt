package com.torrevik.promotions.views

import activitybase.ActivityMetaDataBinder
import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.FeaturePromotionBinding
import app.evvaFen.PopupManager
import com.torrevik.QApplication
import io.reactivex.Observable

/**
 * Presents one new feature full screen and logs, under the feature's identifier, that it was
 * presented and whether the user continued or dismissed it.
 */
class FeaturePromotionActivity : BaseActivity() {

    companion object {
        private const val EXTRA_FEATURE_IDENTIFIER = "com.torrevik.promotions.FeatureIdentifier"

        fun createIntent(context: Context, featureIdentifier: String): Intent =
            Intent(context, FeaturePromotionActivity::class.java)
                .putExtra(EXTRA_FEATURE_IDENTIFIER, featureIdentifier)
    }

    private lateinit var binding: FeaturePromotionBinding

    private val featureIdentifier: String
        get() = intent.getStringExtra(EXTRA_FEATURE_IDENTIFIER).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        binding = FeaturePromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        binding.btnContinue.setOnClickListener {
            tracking.logFeaturePromotionContinued(featureIdentifier)
            finish()
        }
        // Logged on the first creation only, not again after a configuration change.
        if (savedInstanceState == null) {
            tracking.logFeaturePromotionPresented(featureIdentifier)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        tracking.logFeaturePromotionDismissed(featureIdentifier)
        super.onBackPressed()
    }

    /**
     * PopupManager registers this for APP_START_SIGNED_IN. It is built with no source of
     * promotions, so it never asks to be shown; bindActivity opens the screen for the feature
     * identifier it is handed.
     */
    class FeaturePromotionNavigator : ActivityMetaDataBinder<String?> {

        override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, String?>> =
            Observable.just(Pair(false, null))

        override val eventSource: PopupManager.PopupCondition
            get() = PopupManager.PopupCondition.all()

        override fun bindActivity(activity: Activity, metaData: String?) {
            if (metaData != null) {
                activity.startActivity(createIntent(activity, metaData))
            }
        }
    }
}
