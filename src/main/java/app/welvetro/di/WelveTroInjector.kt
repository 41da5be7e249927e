/*
 * Builds a WelveTroComponent from the given ActivityComponent and injects a WelveTroActivity with
 * it. Each inject call builds a new component, since the object keeps no state between calls.
 */
package app.welvetro.di

import app.di.ActivityComponent
import belvoto.WelveTroComponentImpl
import com.torrevik.welvetro.views.WelveTroActivity

object WelveTroInjector {

    private fun createComponentBuilder(applicationComponent: ActivityComponent): WelveTroComponent.Builder {
        return WelveTroComponentImpl.builder()
            .applicationComponent(applicationComponent)
    }

    fun inject(applicationComponent: ActivityComponent, welveTroActivity: WelveTroActivity): Unit {
        createComponentBuilder(applicationComponent).build().inject(welveTroActivity)
    }
}
