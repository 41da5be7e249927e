package com.torrevik.goals.create.views

import android.view.View

/**
 * Starts the postponed enter transition of [activity] once [view] is about to be drawn,
 * if the activity was opened with a transition animation.
 */
class PostponedEnterRunnable(
    private val view: View,
    private val activity: GoalCreationActivity
) : Runnable {
    /**
     * This uses the same condition under which onCreate postponed the transition, so starting it
     * only happens when one is pending.
     */
    override fun run() {
        if (activity.isTransitionEnabled()) {
            activity.supportStartPostponedEnterTransition()
        }
    }
}
