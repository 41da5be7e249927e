/*
 * Widget with the same view model, binding type and HeaderImageWidget base as BannerCard, and a
 * different layout resource.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import app.banner.card.BannerCardViewModel
import app.databinding2.CardBindingBase
import com.torrevik.R

internal class BannerCard2 @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
    HeaderImageWidget<BannerCardViewModel, CardBindingBase>(context, attrs, defStyleAttr) {

    override val layoutRes get() = R.layout.list_item_banner_card_internal_2
    override val defStyleRes = 0
}
