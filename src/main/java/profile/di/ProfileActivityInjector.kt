/*
 * Injects the profile screens. Each method builds a new ServiceComponent from the given
 * ActivityComponent, adds a subcomponent for the ScreenFactory, and injects one activity or
 * fragment. Nothing is cached, so every call creates a fresh graph. The steps must run in this
 * order: set the app component, build, pass the screen module, then inject.
 */
package profile.di

import app.di.ActivityComponent
import app.di.activity.ScreenFactory
import com.torrevik.profile.views.EditProfileActivity
import com.torrevik.profile.views.NotificationSettingsActivity
import com.torrevik.profile.views.ProfileSettingsActivity
import com.torrevik.profile.views.ProfileTabFragment

object ProfileActivityInjector {

    /**
     * Returns the builder with only the app component set. Callers must still call build.
     */
    private fun createComponent(applicationComponent: ActivityComponent) =
            ServiceComponent.builder().appComponent(applicationComponent)

    fun injectEditProfile(applicationComponent: ActivityComponent,
                          activityModule: ScreenFactory,
                          editProfileActivity: EditProfileActivity) {
        createComponent(applicationComponent)
                .build()
                .activityComponent(activityModule)
                .injectEditProfile(editProfileActivity)
    }

    fun injectNotificationSettings(applicationComponent: ActivityComponent,
                                   activityModule: ScreenFactory,
                                   notificationSettingsActivity: NotificationSettingsActivity) {
        createComponent(applicationComponent)
                .build()
                .activityComponent(activityModule)
                .injectNotificationSettings(notificationSettingsActivity)
    }

    fun injectProfileSettings(applicationComponent: ActivityComponent,
                              activityModule: ScreenFactory,
                              profileSettingsActivity: ProfileSettingsActivity) {
        createComponent(applicationComponent)
                .build()
                .activityComponent(activityModule)
                .injectProfileSettings(profileSettingsActivity)
    }

    /**
     * The same sequence as the activity methods, but the target is a fragment.
     */
    fun injectProfileTab(applicationComponent: ActivityComponent,
                         activityModule: ScreenFactory,
                         profileTabFragment: ProfileTabFragment){
        createComponent(applicationComponent)
                .build()
                .activityComponent(activityModule)
                .injectProfileTab(profileTabFragment)
    }
}
