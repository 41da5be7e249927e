package com.torrevik.widgets

import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

/**
 * Slides MainActivity's bottom bar out of view while the content scrolls down and back in when it
 * scrolls up.
 */
class BottomBarBehavior : HideBottomViewOnScrollBehavior<View>()
