/*
 * Application entry point that builds the dependency graph once in onCreate and stores it in a
 * companion property for static access. It then resolves startup services early, runs the AndroidX
 * App Startup initializers, registers the lifecycle observer, forces the light theme and fires the
 * signed-in start popup event. Every later step reads applicationComponent, so it must be assigned
 * first; reading it before then throws, because it is lateinit.
 */
package com.torrevik

import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import base.BaseApplication
import com.torrevik.data.models.theme.Theme
import com.torrevik.startup.CrashlyticsInitializer
import com.torrevik.startup.EmojiInitializer
import com.torrevik.startup.FrescoInitializer
import com.torrevik.startup.JodaTimeAndroidInitializer
import com.torrevik.startup.RxErrorHandlerInitializer
import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import app.di2.AppModule
import app.di2.DaggerBuilderFactory
import app.di.ActivityComponent
import injection.AppComponent
import app.di.DynamicFeatureProvider
import app.di.FeatureModule
import app.di.AppModule as InjectionModule
import app.common.rxutils.exhaustive
import app.di4.AppComponentFactory
import app.evvaFen.PopupManager

open class QApplication : BaseApplication() {




    companion object {
        /**
         * Assigned only in onCreate, through the private setter; until then any read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationComponent: ActivityComponent
            private set

        /**
         * JvmStatic with JvmName lets Java call QApplication.applicationComponent() as a static
         * method without going through Companion.
         */
        @JvmStatic
        @JvmName("applicationComponent")
        fun getApplicationComponent(): ActivityComponent {
            return applicationComponent
        }

    }



    private fun startBackgroundWork() {
        val popupManager = applicationComponent.popupManager()
        popupManager.trigger(PopupManager.AppEvent.APP_START_SIGNED_IN)
    }

    private fun applyDefaultTheme() {
        // Always applies Theme.LIGHT at startup; nothing here reads a saved theme choice.
        applicationComponent.popupManager().let { setTheme(Theme.LIGHT) }
    }




    /**
     * Maps each Theme to one AppCompat night mode, applied to the whole app; for example,
     * BATTERY_SAVER turns dark mode on only while battery saver is active.
     */
    fun setTheme(theme: Theme) {
        when (theme) {
            Theme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Theme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            Theme.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Theme.BATTERY_SAVER -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }.exhaustive
    }




    fun requireApplicationComponent(): ActivityComponent {
        return applicationComponent
    }

    /**
     * Open so a subclass can return a different graph. It builds the base module graph first and
     * turns it into the data component, then passes that to the final builder together with the
     * feature, integrations and dynamic feature modules.
     */
    open fun createApplicationComponent(): ActivityComponent {

        val daggerBuilderFactory = DaggerBuilderFactory.builder()
            .module(AppModule(this, ApiConfig(this, ReleaseBuildConfig()), ReleaseBuildConfig()))
            .build()

        val appComponent = AppComponentFactory
            .createComponent(daggerBuilderFactory)

        return AppComponent
            .builder()
            .applicationModule(FeatureModule(this))
            .integrationsModule(InjectionModule())
            .dataComponent(appComponent)
            .dynamicModule(DynamicFeatureProvider(this))
            .build()
    }



    /**
     * Creates the dependencies that have to exist as soon as the application starts.
     */
    fun initializeComponentDependencies() {
        // Each accessor's result is discarded; the call only makes the object get built now
        // instead of on first use.
        applicationComponent.installTracker()

        applicationComponent.analyticsEventLogger()

        applicationComponent.analyticsTracker()

        applicationComponent.sdkInitializer()

        applicationComponent.resourceProvider()

        applicationComponent.referralLinkService()
    }





    override fun onCreate() {
        super.onCreate()
        applicationComponent = createApplicationComponent()


        initializeComponentDependencies()

        // AndroidX App Startup initializes these libraries

        val appInitializer = AppInitializer.getInstance(this)
        // Initializers run one at a time in this order, after the component graph exists.
        appInitializer.initializeComponent(JodaTimeAndroidInitializer::class.java)
        appInitializer.initializeComponent(EmojiInitializer::class.java)
        appInitializer.initializeComponent(FrescoInitializer::class.java)
        appInitializer.initializeComponent(CrashlyticsInitializer::class.java)
        appInitializer.initializeComponent(RxErrorHandlerInitializer::class.java)

        registerActivityLifecycleCallbacks(applicationComponent.appLifecycleObserver())

        applyDefaultTheme()
        startBackgroundWork()
    }



}
