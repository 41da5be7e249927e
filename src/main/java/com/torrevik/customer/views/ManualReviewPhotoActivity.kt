/*
 * Shows a review screen for one customer document whose type, file Uri and captured-photo flag
 * arrive as intent extras, and hands them to a DocumentUploadPresenter created at the end of
 * onCreate. The layout binds to the public observables, presenter callbacks write into them, and
 * checkbox clicks send the new checked state back to the presenter. The screen ends in one of two
 * ways: showPreview returns RESULT_OK with the Uri as data, and showDocumentTypeChooser returns a
 * numeric result code chosen by document type. Callers should build the intent with createIntent,
 * because onCreate throws unless all three extras are present.
 */
package com.torrevik.customer.views

import activitybase.BaseActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.customer.review.DocumentUploadPresenter
import app.databinding.ManualReviewPhotoBinding
import app.databinding.ObservableString
import app.goals4.resizeImage
import app.onboarding.view.CustomerDocumentView
import app.onboarding.view.SettingsToggleView
import app.review.ManualReviewItem
import com.torrevik.R
import com.torrevik.data.models.preferences.customer.CustomerDocument
import io.reactivex.Observable
import java.io.File

class ManualReviewPhotoActivity : BaseActivity(), CustomerDocumentView {

    /**
     * Read once in onCreate; when false, onCreateOptionsMenu inflates nothing, so the retake
     * action never appears.
     */
    private var capturedPhoto = false
    /**
     * Assigned only at the end of onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SettingsToggleView
    /**
     * Public so the layout can read them after binding.setActivity(this); the callbacks below
     * change them and the bound views update.
     */
    val primaryText = ObservableString()
    val secondaryText = ObservableString()
    val tertiaryText = ObservableString()
    val urlText = ObservableString()
    val checkBoxOneChecked = ObservableBoolean()
    val checkBoxTwoChecked = ObservableBoolean()
    val checkBoxThreeChecked = ObservableBoolean()
    val checkBoxOneVisible = ObservableBoolean()
    val checkBoxThreeVisible = ObservableBoolean()

    override fun setAgreed(agreed: Boolean) {
        checkBoxOneVisible.set(agreed)
    }

    override fun showFileName(url: String) {
        urlText.set(url)
    }

    override fun setVisible(checked: Boolean) {
        checkBoxOneChecked.set(checked)
    }

    override fun setEnabled(enabled: Boolean) {
        checkBoxThreeVisible.set(enabled)
    }

    /**
     * Resizing is delegated to resizeImage, and the returned Observable is subscribed by the
     * caller, not here.
     */
    override fun loadScaledImage(uri: Uri, maxWidth: Int, maxHeight: Int): Observable<File> {
        return resizeImage(this, uri, maxWidth, maxHeight)
    }

    override fun setLoading(checked: Boolean) {
        checkBoxThreeChecked.set(checked)
    }

    /**
     * A drivers_license type finishes with result code 2 and any other type with 3, with no result
     * Intent, so the caller can tell the two cases apart only by the code.
     */
    override fun showDocumentTypeChooser(type: CustomerDocument.Type) {
        val result = if (type == CustomerDocument.Type.drivers_license) {
            2
        } else {
            3
        }
        setResult(result)
        finish()
    }

    fun startPresenter() {
        presenter.dismiss()
    }

    /**
     * Each click handler casts the clicked view to CheckBox, so binding one to another widget
     * throws ClassCastException; the checked state after the click is what gets forwarded.
     */
    fun onCheckBoxOneClick(view: View) {
        presenter.setNotificationsEnabled((view as CheckBox).isChecked)
    }

    fun onCheckBoxThreeClick(view: View) {
        presenter.setStorageEnabled((view as CheckBox).isChecked)
    }

    fun onCheckBoxTwoClick(view: View) {
        presenter.setCameraEnabled((view as CheckBox).isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three keys are checked before anything is read: null extras or a missing key throws
        // IllegalArgumentException, so the casts below never see an absent value.
        intent.extras?.run {
            require(containsKey(KEY_TYPE)) { "missing document type argument" }
            require(containsKey(KEY_URI)) { "missing file uri argument" }
            require(containsKey(KEY_CAPTURED_PHOTO)) { "missing captured photo" }
        } ?: throw IllegalArgumentException("missing intent extras")
        capturedPhoto = intent.getBooleanExtra(KEY_CAPTURED_PHOTO, false)
        val type = intent.getSerializableExtra(KEY_TYPE) as CustomerDocument.Type
        val file = intent.getParcelableExtra<Uri>(KEY_URI) as Uri
        val binding: ManualReviewPhotoBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_review_photo)
        binding.setActivity(this)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // The presenter is built after the binding exists, so its callbacks write to observables
        // that are already bound to views.
        presenter = DocumentUploadPresenter(this, file, type, tracking)
    }

    /**
     * Returning true still shows an options menu when nothing was inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (capturedPhoto) {
            menuInflater.inflate(R.menu.menu_review_photo, menu)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The retake item only reaches the presenter; every other item falls through to the base
        // handling.
        return if (item.itemId == R.id.action_retake) {
            presenter.showPermissionRationale()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The counts are cumulative: 1 fills primaryText, 2 adds secondaryText from addressTextRes, 3
     * also adds tertiaryText from expiredTextRes; any other count leaves all three unchanged.
     */
    override fun showResult(configuration: ManualReviewItem) {
        when (configuration.photoCount) {
            1 -> primaryText.set(getString(configuration.nameTextRes))
            2 -> {
                primaryText.set(getString(configuration.nameTextRes))
                secondaryText.set(getString(configuration.addressTextRes))
            }
            3 -> {
                primaryText.set(getString(configuration.nameTextRes))
                secondaryText.set(getString(configuration.addressTextRes))
                tertiaryText.set(getString(configuration.expiredTextRes))
            }
        }
    }

    override fun setRetryEnabled(enabled: Boolean) {
        checkBoxTwoChecked.set(enabled)
    }

    /**
     * The Uri goes back as the result Intent's data with RESULT_OK, and the screen closes.
     */
    override fun showPreview(fileUri: Uri) {
        val data = Intent().apply {
            setData(fileUri)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {

        /**
         * The keys are private, and createIntent writes all three that onCreate requires.
         */
        private const val KEY_TYPE = "com.torrevik.review.Type"
        private const val KEY_URI = "com.torrevik.FileUri"
        private const val KEY_CAPTURED_PHOTO = "com.torrevik.review.CapturedPhoto"

        fun createIntent(activity: Activity, type: CustomerDocument.Type, uri: Uri, capturedPhoto: Boolean): Intent {
            return Intent(activity, ManualReviewPhotoActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
                putExtra(KEY_URI, uri)
                putExtra(KEY_CAPTURED_PHOTO, capturedPhoto)
            }
        }
    }
}
