/*
 * Declares one member-injection method per profile screen. ProfileActivityInjector reaches it
 * through the subcomponent's activityComponent call.
 */
package profile.di

import com.torrevik.profile.views.EditProfileActivity
import com.torrevik.profile.views.NotificationSettingsActivity
import com.torrevik.profile.views.ProfileSettingsActivity
import com.torrevik.profile.views.ProfileTabFragment

interface ProfileInjector {

    fun injectNotificationSettings(activity: NotificationSettingsActivity)

    fun injectProfileSettings(activity: ProfileSettingsActivity)

    fun injectEditProfile(activity: EditProfileActivity)

    fun injectProfileTab(fragment: ProfileTabFragment)
}
