/*
 * Template for success screens. A subclass fills the public fields in configureViews, and onCreate
 * then inflates activity_success_v2 and applies each field that is not null. Any field left null
 * keeps the layout's default. The action button, the left icon and the back key can all lead to
 * closeActivity, which launches the forward intent (if any) and then finishes.
 */
package com.torrevik.activities.success

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import activitybase.ForwardIntentActivity
import app.databinding.ActionCardBinding3
import com.torrevik.R

abstract class SuccessBaseActivity : ForwardIntentActivity() {

    lateinit var binding: ActionCardBinding3

    /**
     * Each of these fields is read only once, during onCreate, so changes made later have no
     * effect on the screen.
     */
    var backgroundColor: Int? = null
    var buttonText: String? = null
    var textColor: Int? = null
    var clickListener: View.OnClickListener? = null
    var subtitle: String? = null
    var icon: AnimatedVectorDrawableCompat? = null
    var successTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields are read below; binding is still unset at this point, so
        // configureViews must not touch it.
        configureViews()
        val successBinding: ActionCardBinding3 = DataBindingUtil.setContentView(this, R.layout.activity_success_v2)
        successBinding.titleText.text = successTitle
        successBinding.subtitleText.text = subtitle
        successBinding.actionButton.text = buttonText

        backgroundColor?.let { successBinding.rootLayout.setBackgroundColor(it) }
        textColor?.let {
            successBinding.titleText.setTextColor(it)
            successBinding.subtitleText.setTextColor(it)
            successBinding.actionButton.setTextColor(it)
            // The tint also reaches both icons, so the icons match the text color.
            successBinding.leftIcon.setColorFilter(it)
            successBinding.rightIcon.setColorFilter(it)
        }

        icon?.let { drawable ->
            successBinding.rightIcon.setImageDrawable(drawable)
            // Starts the animated icon once it is attached.
            drawable.start()
        }

        clickListener?.let {
            with(successBinding) {
                // The left icon shares the button's listener, so tapping either one acts the same.
                actionButton.setOnClickListener(it)
                leftIcon.setOnClickListener(it)
            }
        }

        binding = successBinding
    }

    abstract protected fun configureViews()

    protected fun loadIcon(drawableRes: Int):AnimatedVectorDrawableCompat?{
        // May return null, in which case onCreate leaves the right icon as it is.
        return AnimatedVectorDrawableCompat.create(this, drawableRes)
    }

    override fun onBackPressed() {
        // Back follows the same path as the action button, so the forward intent still runs.
        closeActivity()
    }

    protected fun closeActivity(){
        forwardIntent?.let {
            // Launches the forward intent before finishing; when there is none, the activity only
            // closes.
            ContextCompat.startActivity(this, it, null)
        }
        finish()
    }
}
