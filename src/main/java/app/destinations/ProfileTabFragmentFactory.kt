/*
 * Creates the profile tab fragment reflectively through its no-argument constructor, so no
 * arguments Bundle is set on it.
 */
package app.destinations

import androidx.fragment.app.Fragment

object ProfileTabFragmentFactory : FragmentDestination {
    private val fragmentClassName: String =
        "com.torrevik.profile.views.ProfileTabFragment"

    override fun getClassName(): String {
        return fragmentClassName
    }

    fun createFragment(): Fragment {
        return createBaseFragment()
    }
}
