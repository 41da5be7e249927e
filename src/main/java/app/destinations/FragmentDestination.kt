package app.destinations

import androidx.fragment.app.Fragment

interface FragmentDestination {
    fun getClassName(): String

    // Instantiates the fragment reflectively from its class name
    fun createBaseFragment(): Fragment {
        // Needs a public no-argument constructor. An unknown class name, or a class that is not a
        // Fragment, throws at runtime.
        return Class.forName(
            getClassName()
        ).newInstance() as Fragment
    }

}
