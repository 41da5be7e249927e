/*
 * Creates the Jalvotor router fragment reflectively from its class name, so a missing class fails
 * at runtime, not at compile time.
 */
package app.destinations

import androidx.fragment.app.Fragment

object JalvotorRouterFragmentFactory : FragmentDestination {
    private val fragmentClassName: String =
        "com.torrevik.jalvotor.router.views.JalvotorRouterFragment"

    override fun getClassName(): String {
        return fragmentClassName
    }

    fun createFragment(): Fragment {
        return createBaseFragment()
    }

}
