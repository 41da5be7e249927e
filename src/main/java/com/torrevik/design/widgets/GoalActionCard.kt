/*
 * Public widget that binds a GoalActionCardViewModel through BindingWidget and supplies only its
 * layout resource.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import databinding.DetailsHeaderSelectBaseBinding
import app.listitems.GoalActionCardViewModel
import com.torrevik.R

/**
 * Unlike the internal widgets in this package, this class is public, so code outside the module
 * can use it, and it overrides no style property.
 */
class GoalActionCard @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
    BindingWidget<GoalActionCardViewModel, DetailsHeaderSelectBaseBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.goal_action_card_internal
}
