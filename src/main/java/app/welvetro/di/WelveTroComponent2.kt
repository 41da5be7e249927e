package app.welvetro.di

import app.di.ActivityComponent
import com.torrevik.welvetro.views.WelveTroActivity

interface WelveTroComponent {

    fun inject(activity: WelveTroActivity)

    interface Builder {

        // WelveTroInjector sets this before build; the Builder takes no other input.
        fun applicationComponent(appComponent: ActivityComponent): Builder

        fun build(): WelveTroComponent
    }
}
