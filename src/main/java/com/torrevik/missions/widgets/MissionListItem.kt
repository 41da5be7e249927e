/*
 * Binds a MissionListItemViewModel to a MissionHeaderBinding through the FourTextBindingView base,
 * supplying mission_list_item_internal as the layout and 0 as the default style resource.
 */
package com.torrevik.missions.widgets

import android.content.Context
import android.util.AttributeSet
import app.binding.MissionHeaderBinding
import app.missions.ui.MissionListItemViewModel
import com.torrevik.design.widgets.FourTextBindingView
import com.torrevik.R

class MissionListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : FourTextBindingView<MissionListItemViewModel, MissionHeaderBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int = R.layout.mission_list_item_internal

    override fun getDefStyleRes(): Int = 0

}
