package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import app.banner.card.ActionBannerCardViewModel
import com.torrevik.R

/**
 * Banner card for an ActionBannerCardViewModel: the banner's icon, texts and image, with its step
 * progress below them.
 */
class OnboardingBannerCard @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
    HeaderImageWidget<ActionBannerCardViewModel, ViewDataBinding>(context, attrs, defStyleAttr) {

    override val layoutRes get() = R.layout.list_item_banner_onboarding_card_internal
    /**
     * Zero names no style resource.
     */
    override val defStyleRes = 0
}
