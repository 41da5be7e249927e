package app.di.activity

import account.injection.CommentsFragment
import account.injection.FeedFragment
import account.injection.FeedTabsFragment
import app.auth.view.AuthBottomSheetFragment
import com.torrevik.activities.auth.views.EmailAuthActivity
import com.torrevik.main.views.MainActivity

/**
 * Each screen type has its own injection method, so adding a screen that needs injection means
 * adding a method here.
 */
interface ActivityInjector {

    fun injectModule(commentsFragment: CommentsFragment)

    fun injectNavigator(feedFragment: FeedFragment)

    fun injectRouter(feedTabsFragment: FeedTabsFragment)

    fun injectMainActivity(mainActivity: MainActivity)

    fun injectSettingsFragment(authBottomSheetFragment: AuthBottomSheetFragment)

    fun injectEmailAuthActivity(emailAuthActivity: EmailAuthActivity)
}
