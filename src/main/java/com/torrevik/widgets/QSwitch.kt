package com.torrevik.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The app's switch: the root of viewmodel_switch, which SwitchBinding checks, enables, titles and
 * listens to.
 */
class QSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchMaterial(context, attrs)
