/*
 * Names the GoalIntro4 activity class and returns its base intent with no extras.
 */
package app.destinations

import android.content.Intent

object GoalIntro4Intent : ActivityDestination {
    private const val className = "com.torrevik.onboarding2.welcome.views.GoalIntro4Activity"
    override fun getClassName(): String {
        return className
    }

    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
