/*
 * Asks the user to review the app and records the answer in QPrefs. ReviewPromptProvider reads the
 * same keys to decide whether to launch the screen. Accepting sets hasReviewedApp, returns a
 * result and finishes. Declining, or pressing back, adds one to noTimesDeclinedReview. Opening the
 * screen clears readyForReview.
 */
package com.torrevik.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AskForReviewBinding
import app.evvaFen.PopupManager.AppEvent
import app.evvaFen.PopupManager.PopupCondition
import app.goals4.ImageSourceIntents
import app.prefs.QPrefs
import activitybase.BaseActivity
import activitybase.ActivityMetaDataBinder
import com.torrevik.QApplication
import com.torrevik.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AskForReviewActivity : BaseActivity() {

  companion object IntentBuilder {
    fun createIntent(activity: Activity) = Intent(activity, AskForReviewActivity::class.java)
  }

  private val disposables = CompositeDisposable()
  @Inject lateinit var prefs: QPrefs

  fun onReviewAccepted() {
    tracking.logReviewAccepted()
    prefs.putBoolean2("hasReviewedApp", true)
    ImageSourceIntents.returnResult(this)
    finish()
  }

  fun onReviewDeclined() {
    tracking.logReviewDeclined()

    // A missing value counts as 0. A count of 2 becomes 3, and after that shouldShowReview returns
    // false.
    val count = prefs.getInt2("noTimesDeclinedReview", 0) ?: 0
    prefs.putInt2("noTimesDeclinedReview", value = count + 1)
    finish()
  }

  /**
   * Back counts as a decline, and onReviewDeclined closes the screen by calling finish.
   */
  override fun onBackPressed() {
    onReviewDeclined()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to run before prefs is used further down in onCreate.
    QApplication.getApplicationComponent()
        .inject(this)

    DataBindingUtil.setContentView<AskForReviewBinding>(
        this,
        R.layout.activity_ask_for_review
    )
        .setActivity(this)
    prefs.putBoolean2("readyForReview", false)
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  class ReviewPromptProvider(private val prefs: QPrefs) : ActivityMetaDataBinder<Any> {

    private fun shouldShowReview(): Pair<Boolean, Any?> {
      val didRate = prefs.getBoolean2("hasReviewedApp", false)
      val noTimesShown = prefs.getInt2("noTimesDeclinedReview", 0) ?: 0
      // The second element is always null. A user who has not rated and has declined twice gets
      // true.
      return Pair((!didRate && noTimesShown < 3), null)
    }

    /**
     * The meta argument is ignored; the method only starts the review screen.
     */
    override fun bindActivity(
      activity: Activity,
      meta: Any?
    ) {
      activity.startActivity(
          AskForReviewActivity.createIntent(activity)
      )
    }

    /**
     * fromCallable waits until subscription to read the prefs, so each subscription sees the
     * current values; the event itself is not used.
     */
    override fun observeAppEvents(event: AppEvent): Observable<Pair<Boolean, Any?>> =
        Observable.fromCallable(::shouldShowReview)

    override val eventSource: PopupCondition
      get() = PopupCondition.all()
  }
}
