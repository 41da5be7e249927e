package testing

import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import app.di2.AppModule
import app.di2.DaggerBuilderFactory
import app.di4.AppComponentFactory
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment

/** The app's data graph, built as QApplication builds it, with its base address pointed at [baseUrl]. */
class DataGraph(baseUrl: String) {
    val app = RuntimeEnvironment.getApplication()
    val module = AppModule(app, ApiConfig(app, ReleaseBuildConfig()), ReleaseBuildConfig())
    val core: app.di2.AppComponent
    val data: app.di4.AppComponent

    init {
        FakeAndroidKeyStore.install()
        // Results are handed to the main thread; here they are taken where they arrive.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        core = DaggerBuilderFactory.builder().module(module).build()
        core.preferences.putString2(ApiConfig.BASE_URL_KEY, baseUrl)
        data = AppComponentFactory.createComponent(core)
    }
}
