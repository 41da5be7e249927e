/*
 * Assembles the app's objects by calling AppModule's provider methods and passing in the results
 * of other getters as arguments. The static builder takes the module and checks that it is there,
 * and the component keeps it as its only state. Each getter runs its provider again on every call.
 * The HTTP path goes from five interceptors into one list, then into the OkHttp builder, and ends
 * at the API service factory. That factory also gets Gson, preferences and the backend config from
 * calls of their own.
 */
package app.di2;

import analytics.AnalyticsSink;
import android.content.Context;
import androidmodules.AppConfiguration;
import androidmodules.BackendConfig;
import app.common.QFeatures;
import app.dynamicmodule.DynamicModuleInstaller;
import app.httpcache.CacheManager;
import app.network.ApiErrorHandler;
import app.network.ConnectivityManager2;
import app.network.RetrofitServiceFactory;
import app.prefs.QPrefs;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dynamicfeature.DynamicFeatureManager;
import dynamicmodule.DynamicModuleManager;
import interceptors.CacheInterceptor;
import interceptors.UserAgentInterceptor;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.joda.time.format.DateTimeFormatter;

/**
 * The core component, in the form Dagger generates from {@link AppComponent} and {@link AppModule}.
 * No binding is scoped, so every request calls the module's provider again.
 */
public final class DaggerBuilderFactory implements AppComponent {
  /**
   * The only field; no getter stores what it gets, so each request goes back to the module.
   */
  private final AppModule appModule;

  private DaggerBuilderFactory(AppModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Context context() {
    // checkNotNullFromProvides throws if a provider returns null, so a missing binding fails where
    // it is requested rather than later, where it is used.
    return Preconditions.checkNotNullFromProvides(appModule.provideContext());
  }

  private AppConfiguration appConfiguration() {
    return Preconditions.checkNotNullFromProvides(appModule.provideBuildTypeConfig());
  }

  private QPrefs qPrefs() {
    // Runs provideContext and provideGson again for every preferences request.
    return Preconditions.checkNotNullFromProvides(appModule.providePreferences(context(), getGson()));
  }

  private CacheInterceptor cacheInterceptor() {
    // Needs getCache, so each cache interceptor wraps a CacheManager from its own provideCache
    // call.
    return Preconditions.checkNotNullFromProvides(appModule.provideCacheInterceptor(getCache()));
  }

  private HttpLoggingInterceptor httpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(appModule.provideHttpLoggingInterceptor(appConfiguration()));
  }

  private List<Interceptor> listOfInterceptor() {
    // The arguments come in a fixed order: user agent, common headers, cache, logging, then the
    // handler; provideInterceptors gets them in that order.
    return Preconditions.checkNotNullFromProvides(appModule.provideInterceptors(getUserAgentInterceptor(), Preconditions.checkNotNullFromProvides(appModule.provideCommonHeadersInterceptor()), cacheInterceptor(), httpLoggingInterceptor(), Preconditions.checkNotNullFromProvides(appModule.provideInterceptorHandler())));
  }

  private OkHttpClient.Builder okHttpClientBuilder() {
    // One call builds the whole interceptor list, the preferences and the backend config anew
    // before building the OkHttp builder.
    return Preconditions.checkNotNullFromProvides(appModule.buildOkHttpClientBuilder(listOfInterceptor(), qPrefs(), getBackendConfig(), appConfiguration()));
  }

  @Override
  public RetrofitServiceFactory getApiService() {
    // The end of the HTTP path; the backend config and preferences here come from calls separate
    // from those made inside okHttpClientBuilder.
    return Preconditions.checkNotNullFromProvides(appModule.provideApiService(getGson(), okHttpClientBuilder(), qPrefs(), getBackendConfig()));
  }

  @Override
  public CoroutineDispatcher getDispatcher() {
    return Preconditions.checkNotNullFromProvides(appModule.provideDispatcher());
  }

  @Override
  public ApiErrorHandler getRepository() {
    return Preconditions.checkNotNullFromProvides(appModule.provideRepository(getGson()));
  }

  @Override
  public DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNullFromProvides(appModule.provideDateTimeFormatter());
  }

  @Override
  public Gson getGson() {
    return Preconditions.checkNotNullFromProvides(appModule.provideGson());
  }

  @Override
  public BackendConfig getBackendConfig() {
    return Preconditions.checkNotNullFromProvides(appModule.provideBackendConfig());
  }

  @Override
  public ConnectivityManager2 getStorage() {
    return Preconditions.checkNotNullFromProvides(appModule.provideStorage(context()));
  }

  @Override
  public Context getContext() {
    // Public access to the context goes through the same helper that the internal bindings use.
    return context();
  }

  @Override
  public QPrefs getPreferences() {
    return qPrefs();
  }

  @Override
  public CacheManager getCache() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCache(getGson()));
  }

  @Override
  public QFeatures getFeatures() {
    return Preconditions.checkNotNullFromProvides(appModule.provideFeatures(qPrefs()));
  }

  @Override
  public UserAgentInterceptor getUserAgentInterceptor() {
    return Preconditions.checkNotNullFromProvides(appModule.provideUserAgentInterceptor(getBackendConfig()));
  }

  @Override
  public AnalyticsSink getHttpClientFactory() {
    // The logging interceptor passed here comes from its own provider call, apart from the one in
    // the interceptor list.
    return Preconditions.checkNotNullFromProvides(appModule.provideOkHttpFactory(context(), getBackendConfig(), appConfiguration(), qPrefs(), httpLoggingInterceptor()));
  }

  @Override
  public DynamicModuleManager getAnalytics() {
    return Preconditions.checkNotNullFromProvides(appModule.provideTracker(context(), appConfiguration()));
  }

  @Override
  public DynamicModuleInstaller getCrashReporter() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCrashReporter(context(), appConfiguration()));
  }

  @Override
  public DynamicFeatureManager getSessionStore() {
    return Preconditions.checkNotNullFromProvides(appModule.provideSessionStore());
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    @Override
    public Builder module(AppModule coreModule) {
      // A null module fails at this call instead of at build.
      this.appModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // build throws IllegalStateException if module was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerBuilderFactory(appModule);
    }
  }
}
