package app.destinations

import android.content.Intent

interface ActivityDestination {
    fun getClassName(): String

    // Explicit intent for the activity named by getClassName() inside the app package
    fun createBaseIntent(): Intent {
        // The package name is fixed, so getClassName() must return a fully qualified activity
        // class inside that package.
        return Intent()
            .setClassName("com.torrevik", getClassName())
    }
}
