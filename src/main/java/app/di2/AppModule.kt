/*
 * Dagger module that seeds the graph with the Context, BackendConfig and AppConfiguration given to
 * its constructor and builds everything else from them. A Gson set up with many exact-type
 * converters feeds ApiErrorHandler, QPrefs, CacheManager and RetrofitServiceFactory. The HTTP path
 * runs from the interceptor list through HttpClientFactory to an OkHttpClient.Builder, which
 * RetrofitServiceFactory receives. AppConfiguration decides both which dynamic-module
 * implementations are used and the HTTP log level. No provider here carries a scope annotation, so
 * Dagger calls a provider again each time its type is requested.
 */
package app.di2

import android.content.Context
import analytics.AnalyticsSink
import analytics.AnalyticsTracker
import androidmodules.AppConfiguration
import androidmodules.BackendConfig
import app.common.QFeatures
import app.dynamicmodule.DefaultModuleInstaller
import app.dynamicmodule.DynamicModuleInstaller
import app.dynamicmodule.SplitModuleInstaller
import app.httpcache.CacheManager
import app.httpcache.CacheModel
import app.httpcache.HttpClientFactory
import app.network.ApiErrorHandler
import app.network.ConnectivityManager2
import app.network.RetrofitServiceFactory
import app.prefs.QPrefs
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torrevik.data.converters.gson.AccountIdConverter
import com.torrevik.data.converters.gson.CapabilityConverter
import com.torrevik.data.converters.gson.CentsConverter
import com.torrevik.data.converters.gson.GoalIdConverter
import com.torrevik.data.converters.gson.HighPrecisionCentsConverter
import com.torrevik.data.converters.gson.IdConverter
import com.torrevik.data.converters.gson.InvestmentGoalIdConverter
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.converters.gson.SavingsGoalIdConverter
import com.torrevik.data.converters.gson.SharedAccountIdConverter
import com.torrevik.data.converters.gson.bundle.BundleFactoryConverter
import com.torrevik.data.converters.gson.bundle.CreateInvestmentGoalBundleConverter
import com.torrevik.data.converters.gson.bundle.CreateRuleBundleConverter
import com.torrevik.data.converters.gson.bundle.CreateSavingsGoalBundleConverter
import com.torrevik.data.converters.gson.feed.CheckFeedActivityConverter
import com.torrevik.data.converters.gson.feed.GoalMilestoneFeedActivityConverter
import com.torrevik.data.converters.gson.feed.IftttTransferFeedActivityConverter
import com.torrevik.data.converters.gson.feed.InvestGoalAdminFeedActivityConverter
import com.torrevik.data.converters.gson.feed.InvestGoalSavingFeedActivityConverter
import com.torrevik.data.converters.gson.feed.InvestTransferFeedActivityConverter
import com.torrevik.data.converters.gson.feed.MessageFeedActivityConverter
import com.torrevik.data.converters.gson.feed.PaydayJalvotorFeedActivityConverter
import com.torrevik.data.converters.gson.feed.RuleAdminFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsGoalAdminFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsGoalSavingFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsPausedFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsResumedFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsSnoozedFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsTransferFeedActivityConverter
import com.torrevik.data.converters.gson.feed.SavingsUnSnoozedFeedActivityConverter
import com.torrevik.data.converters.gson.feed.UserGroupFeedActivityConverter
import com.torrevik.data.converters.gson.feed.WeeklyInsightActivityFeedConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.Id
import com.torrevik.data.models.bundle.CreateInvestmentGoalBundle
import com.torrevik.data.models.bundle.CreateRuleBundle
import com.torrevik.data.models.bundle.CreateSavingsGoalBundle
import com.torrevik.data.models.bundle.QBundle
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.membership.Capability
import dagger.Module
import dagger.Provides
import dynamicfeature.DynamicFeatureManager
import dynamicfeature.DynamicFeatureManagerImpl
import dynamicmodule.DynamicModuleManager
import dynamicmodule.NoOpDynamicModuleManager
import dynamicmodule.SplitDynamicModuleManager
import interceptors.CacheInterceptor
import interceptors.CommonHeadersInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import interceptors.InterceptorHandler
import interceptors.UserAgentInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The class and provideInterceptors are open, so a subclass can swap the interceptor list; every
 * other provider is final and builds the same objects in any subclass.
 */
@SuppressWarnings("TooManyFunctions")
@Module
open class AppModule(private val context: Context, private val qBaseBackendConfig: BackendConfig, private val qBaseBuildTypeConfig: AppConfiguration) {

    /**
     * Returns the constructor's BackendConfig unchanged; each BackendConfig parameter in the
     * providers below is bound to this object.
     */
    @Provides
    fun provideBackendConfig(): BackendConfig {
        return qBaseBackendConfig
    }

    /**
     * Uses the constructor's context field rather than an injected Context; both are the same
     * object, because provideContext returns that field.
     */
    @Provides
    fun provideRepository(gson: Gson): ApiErrorHandler {
        return ApiErrorHandler(context, gson)
    }

    /**
     * Source of every AppConfiguration parameter below, including the qBaseBuildTypeConfig
     * parameters that shadow the constructor property of the same name.
     */
    @Provides
    fun provideBuildTypeConfig(): AppConfiguration {
        return qBaseBuildTypeConfig
    }

    /**
     * The Context parameter resolves through provideContext, so it is the constructor's Context.
     */
    @Provides
    fun provideStorage(context: Context): ConnectivityManager2 {
        return ConnectivityManager2(context)
    }

    @Provides
    fun provideContext(): Context {
        return context
    }

    /**
     * Dispatchers.Default is the shared kotlinx.coroutines pool sized for CPU-bound work.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Picks the DynamicModuleManager by isDebugLogging of the injected AppConfiguration: true
     * yields SplitDynamicModuleManager and false yields NoOpDynamicModuleManager, and both take
     * only the Context. The parameter shadows the constructor property but is bound to the same
     * object through provideBuildTypeConfig.
     */
    @Provides
    fun provideTracker(context: Context, qBaseBuildTypeConfig: AppConfiguration): DynamicModuleManager {
        return if (qBaseBuildTypeConfig.isDebugLogging) {
            SplitDynamicModuleManager(context)
        } else {
            NoOpDynamicModuleManager(context)
        }
    }

    /**
     * Uses the same switch as provideTracker: with isDebugLogging true the installer is
     * SplitModuleInstaller, otherwise DefaultModuleInstaller, so for one configuration the two
     * choices always change together.
     */
    @Provides
    fun provideCrashReporter(context: Context, qBaseBuildTypeConfig: AppConfiguration): DynamicModuleInstaller {
        return if (qBaseBuildTypeConfig.isDebugLogging) {
            SplitModuleInstaller(context)
        } else {
            DefaultModuleInstaller(context)
        }
    }

    /**
     * Has no dependencies; a new DynamicFeatureManagerImpl is built on each call.
     */
    @Provides
    fun provideSessionStore(): DynamicFeatureManager =
        DynamicFeatureManagerImpl()

    /**
     * Hands the interceptor list, preferences and both configs to HttpClientFactory and returns
     * its unbuilt OkHttpClient.Builder, so RetrofitServiceFactory gets a builder rather than a
     * finished client.
     */
    @Provides
    fun buildOkHttpClientBuilder(interceptors: List<Interceptor>, prefs: QPrefs, backendConfig: BackendConfig, buildTypeConfig: AppConfiguration): OkHttpClient.Builder {
        val factory = HttpClientFactory(
                interceptors, prefs, backendConfig, buildTypeConfig
        )
        return factory.newClientBuilder()
    }

    /**
     * Receives the Gson built by provideGson, the same setup that ApiErrorHandler and QPrefs get.
     */
    @Provides
    fun provideApiService(gson: Gson, okHttpClientBuilder: OkHttpClient.Builder, prefs: QPrefs, backendConfig: BackendConfig): RetrofitServiceFactory {
        return RetrofitServiceFactory(gson, okHttpClientBuilder, prefs, backendConfig)
    }

    @Provides
    fun provideCommonHeadersInterceptor(): CommonHeadersInterceptor {
        return CommonHeadersInterceptor()
    }

    /**
     * Builds CacheManager over two CacheModel instances, each wrapping its own new empty HashMap,
     * so the two share no entries and both start empty on every call.
     */
    @Provides
    fun provideCache(gson: Gson): CacheManager {
        return CacheManager(CacheModel(HashMap()), CacheModel(HashMap()), gson)
    }

    /**
     * Locale.US and withZoneUTC make the output independent of the device's locale and time zone;
     * the pattern keeps milliseconds and puts a literal T between date and time.
     */
    @Provides
    fun provideDateTimeFormatter(): DateTimeFormatter {
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z").withLocale(Locale.US).withZoneUTC()
    }

    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Cents::class.java, CentsConverter())
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
                .registerTypeAdapter(FeedActivity.CheckFeedActivity::class.java, CheckFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.GoalMilestoneFeedActivity::class.java, GoalMilestoneFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.IftttTransferFeedActivity::class.java, IftttTransferFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.InvestGoalAdminFeedActivity::class.java, InvestGoalAdminFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.InvestGoalSavingFeedActivity::class.java, InvestGoalSavingFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.InvestTransferFeedActivity::class.java, InvestTransferFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.MessageFeedActivity::class.java, MessageFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.RuleAdminFeedActivity::class.java, RuleAdminFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsGoalAdminFeedActivity::class.java, SavingsGoalAdminFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsGoalSavingFeedActivity::class.java, SavingsGoalSavingFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsResumedFeedActivity::class.java, SavingsResumedFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsPausedFeedActivity::class.java, SavingsPausedFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsSnoozedFeedActivity::class.java, SavingsSnoozedFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsUnSnoozedFeedActivity::class.java, SavingsUnSnoozedFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.SavingsTransferFeedActivity::class.java, SavingsTransferFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.PaydayJalvotorFeedActivity::class.java, PaydayJalvotorFeedActivityConverter())
                .registerTypeAdapter(FeedActivity.WeeklyInsightActivityFeed::class.java, WeeklyInsightActivityFeedConverter())
                .registerTypeAdapter(FeedActivity.UserGroupFeedActivity::class.java, UserGroupFeedActivityConverter())
                .registerTypeAdapter(Capability::class.java, CapabilityConverter())
                .registerTypeAdapter(GoalId.SavingsGoalId::class.java, SavingsGoalIdConverter())
                .registerTypeAdapter(GoalId.InvestmentGoalId::class.java, InvestmentGoalIdConverter())
                .registerTypeAdapter(Id.AccountId::class.java, AccountIdConverter())
                .registerTypeAdapter(Id.SharedAccountId::class.java, SharedAccountIdConverter())
                .registerTypeAdapter(Id::class.java, IdConverter())
                .registerTypeAdapter(GoalId::class.java, GoalIdConverter())
                .registerTypeAdapter(CreateRuleBundle::class.java, CreateRuleBundleConverter())
                .registerTypeAdapter(CreateSavingsGoalBundle::class.java, CreateSavingsGoalBundleConverter())
                .registerTypeAdapter(CreateInvestmentGoalBundle::class.java, CreateInvestmentGoalBundleConverter())
                .registerTypeAdapter(QBundle::class.java, BundleFactoryConverter())
                .registerTypeAdapter(HighPrecisionCents::class.java, HighPrecisionCentsConverter())
                .create()
    }

    /**
     * Interceptors are passed on in this list order. In OkHttp an interceptor added earlier sees
     * the request first and the response last, so moving an entry changes what later ones see,
     * such as what the logging interceptor prints.
     */
    @Provides
    open fun provideInterceptors(
        userAgentInterceptor: UserAgentInterceptor,
        commonHeadersInterceptor: CommonHeadersInterceptor,
        cacheInterceptor: CacheInterceptor,
        okHttpLoggingInterceptor: HttpLoggingInterceptor,
        interceptorHandler: InterceptorHandler
    ): List<Interceptor> {
        return listOf(
            userAgentInterceptor,
            commonHeadersInterceptor,
            cacheInterceptor,
            okHttpLoggingInterceptor,
            interceptorHandler,
        )
    }

    /**
     * The level comes from getPlan() of the injected AppConfiguration, and HttpLogger passes each
     * line on to Timber.
     */
    @Provides
    fun provideHttpLoggingInterceptor(buildTypeConfig: AppConfiguration): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(HttpLogger()).apply {
            setLevel(buildTypeConfig.getPlan())
        }
    }

    /**
     * Routes OkHttp log lines to Timber under the "OkHttp" tag.
     */
    internal class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Timber.tag applies only to the next log call, so the tag is set again for every
            // message.
            Timber.tag("OkHttp").d(message)
        }
    }

    /**
     * QPrefs gets the provideGson instance along with the Context.
     */
    @Provides
    fun providePreferences(context: Context, gson: Gson): QPrefs {
        return QPrefs(context, gson)
    }

    /**
     * Wraps the CacheManager returned by provideCache.
     */
    @Provides
    fun provideCacheInterceptor(qCache: CacheManager): CacheInterceptor {
        return CacheInterceptor(qCache)
    }

    /**
     * Reads the JSON stored under the "features" key and uses a default QFeatures() if the key is
     * absent. If the stored text is the JSON literal null, fromJson returns null and the elvis
     * also falls back to QFeatures(). Malformed JSON throws from fromJson and is not caught here.
     */
    @Provides
    fun provideFeatures(prefs: QPrefs): QFeatures {
        return if (prefs.prefs.contains("features")) {
            prefs.gson.fromJson(prefs.prefs.getString("features", null), QFeatures::class.java) ?: QFeatures()
        } else {
            QFeatures()
        }
    }

    @Provides
    fun provideInterceptorHandler(): InterceptorHandler {
        return InterceptorHandler()
    }

    /**
     * Returns an AnalyticsTracker typed as AnalyticsSink, built from the Context, both configs,
     * QPrefs and the interceptor from provideHttpLoggingInterceptor.
     */
    @Provides
    fun provideOkHttpFactory(context: Context, qBaseBackendConfig: BackendConfig, qBaseBuildTypeConfig: AppConfiguration, qPrefs: QPrefs, httpLoggingInterceptor: HttpLoggingInterceptor): AnalyticsSink {
        return AnalyticsTracker(context, qBaseBackendConfig, qBaseBuildTypeConfig, qPrefs, httpLoggingInterceptor)
    }

    /**
     * UserAgentInterceptor depends only on BackendConfig; the same instance type is exposed by
     * AppComponent and comes first in provideInterceptors' list.
     */
    @Provides
    fun provideUserAgentInterceptor(backendConfig: BackendConfig): UserAgentInterceptor {
        return UserAgentInterceptor(backendConfig)
    }
}
