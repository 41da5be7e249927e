/*
 * Crops an image given by Uri with a fixed aspect ratio and returns the saved crop to the caller.
 * The companion builders store the Uri and an ImageCropConfig ordinal, and onCreate maps that
 * ordinal back to a CropStyle that sets the crop shape. The crop button starts an asynchronous
 * crop, and the completion listener either saves the bitmap and finishes with RESULT_OK or
 * finishes with RESULT_CANCELED. The rotate menu item goes through the presenter, and rotateImage
 * is the view method that turns the image.
 */
package com.torrevik.image.imagecrop

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.common.rxutils.tintNavigationIconWith
import app.databinding.ActivityImageCropBinding
import app.goals4.FileUtils
import app.imagecrop.ImageCropContract
import app.imagecrop.ImageCropPresenter
import app.imagecrop.ImageCropView
import app.imagecrop.styles.CropStyle
import app.imagecrop.styles.GoalCropStyle
import app.imagecrop.styles.ImageCropConfig
import app.imagecrop.styles.ProfileCropStyle
import com.torrevik.R
import com.theartofdev.edmodo.cropper.CropImageView

class ImageCropActivity : BaseActivity(), ImageCropView {
    /**
     * Assigned only at the end of onCreate, so rotateImage must not be reached before onCreate
     * completes.
     */
    private lateinit var cropImageView: CropImageView
    private lateinit var presenter: ImageCropContract

    override fun rotateImage(degrees: Int) {
        cropImageView.rotateImage(degrees)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sourceUri = intent.getParcelableExtra<Uri>("com.torrevik.FileUri")
        // The config travels as an enum ordinal, and PROFILE is the default when the extra is
        // absent. For example, createGoalImageIntent stores GOAL.ordinal and values()[that] yields
        // GOAL again, while an ordinal outside the enum's range throws.
        val configString = intent.getIntExtra("config", ImageCropConfig.PROFILE.ordinal)
        val config = ImageCropConfig.values()[configString]
        // This when is an expression with no else branch, so it compiles only while GOAL and
        // PROFILE cover every ImageCropConfig constant.
        val style: CropStyle = when (config) {
            ImageCropConfig.GOAL -> GoalCropStyle()
            ImageCropConfig.PROFILE -> ProfileCropStyle()
        }

        val binding = ActivityImageCropBinding.inflate(layoutInflater)

        //Set up the toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.tintNavigationIconWith(R.color.torrevik_lumin_100)

        with(binding.cropImageView) {
            setImageUriAsync(sourceUri)
            setFixedAspectRatio(true)
            setCropShape(style.cropShape)
            guidelines = CropImageView.Guidelines.OFF
            setShowProgressBar(true)
            // A null bitmap means no crop was produced, and the activity then ends with
            // RESULT_CANCELED and no result data.
            setOnCropImageCompleteListener { _, result ->
                val bitmap: Bitmap? = result.bitmap
                if (bitmap != null) {
                    returnCroppedImage(bitmap)
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
        binding.cropButton.setOnClickListener {
            binding.cropImageView.getCroppedImageAsync()
            // Disabling the button stops a second crop request while the first runs. Both outcomes
            // of the listener finish the activity, so the button is never re-enabled here.
            binding.cropButton.isEnabled = false
        }
        // The view is configured on the inflated binding before it is attached, and the fields are
        // assigned only afterwards.
        setContentView(binding.rootView)
        cropImageView = binding.cropImageView
        presenter = ImageCropPresenter(this)
    }

    private fun returnCroppedImage(bitmap: Bitmap) {
        val file = FileUtils.saveBitmapToFile(this, bitmap)
        val resultIntent = Intent()
        // The caller reads the saved file under this key.
        resultIntent.putExtra("com.torrevik.File", file)
        setResult(RESULT_OK, resultIntent)
        finish()
        // Recycled after saving, so the bitmap must not be used after this line.
        bitmap.recycle()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_rotate_right -> {
                presenter.rotateRight()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /** Create an activity intent for cropping a goal photo */
        fun createGoalImageIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra("com.torrevik.FileUri", uri)
            // The config is sent as an ordinal, and onCreate turns it back into the enum with
            // values().
            intent.putExtra("config", ImageCropConfig.GOAL.ordinal)
            return intent
        }

        /** Create an activity intent for cropping a user's profile photo */
        fun createProfileImageIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra("com.torrevik.FileUri", uri)
            intent.putExtra("config", ImageCropConfig.PROFILE.ordinal)
            return intent
        }
    }
}
