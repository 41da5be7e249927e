/*
 * Declares an inject overload for each of six screen classes. Kotlin picks the overload from the
 * argument's static type, so a caller must hold the concrete class and not a supertype.
 */
package app.di.activity

import account.injection.CommentsFragment
import account.injection.FeedFragment
import account.injection.FeedTabsFragment
import app.auth.view.AuthBottomSheetFragment
import com.torrevik.activities.auth.views.EmailAuthActivity
import com.torrevik.main.views.MainActivity

interface ActivityInjector {

    fun inject(commentsFragment: CommentsFragment)

    fun inject(feedFragment: FeedFragment)

    fun inject(feedTabsFragment: FeedTabsFragment)

    fun inject(mainActivity: MainActivity)

    fun inject(authBottomSheetFragment: AuthBottomSheetFragment)

    fun inject(emailAuthActivity: EmailAuthActivity)
}
