/*
 * Describes a subcomponent built from an ActivityComponent that, given a ScreenFactory, yields a
 * ProfileInjector.
 */
package profile.di

import app.di.ActivityComponent
import app.di.activity.ScreenFactory

interface ProfileSubcomponent {
    infix fun activityComponent(activityModule: ScreenFactory): ProfileInjector

    interface Builder {

        infix fun appComponent(appComponent: ActivityComponent): Builder

        fun build(): ProfileSubcomponent
    }
}
