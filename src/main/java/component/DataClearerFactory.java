/*
 * Dagger factory that builds a DataClearer through RepositoryModule.provideDataClearer, fed by
 * five providers: two data repositories, the cache manager, prefs and the analytics sink. The
 * constructor and create only keep the module and providers, so nothing is resolved until get
 * runs.
 */
package component;

import analytics.AnalyticsSink;
import app.data.DataClearer;
import app.di4.RepositoryModule;
import app.httpcache.CacheManager;
import app.prefs.QPrefs;
import app.repository2.CoroutineDataRepository;
import app.repository2.RxDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the DataClearer from RepositoryModule; nothing is cached here.
 */
public final class DataClearerFactory implements Factory<DataClearer> {
  private final RepositoryModule module;

  private final Provider<RxDataRepository> storageProvider;

  private final Provider<CoroutineDataRepository> storageV2Provider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<QPrefs> prefsProvider;

  private final Provider<AnalyticsSink> qLoggingProvider;

  public DataClearerFactory(RepositoryModule module, Provider<RxDataRepository> storageProvider, Provider<CoroutineDataRepository> storageV2Provider, Provider<CacheManager> cacheProvider, Provider<QPrefs> prefsProvider, Provider<AnalyticsSink> qLoggingProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.storageV2Provider = storageV2Provider;
    this.cacheProvider = cacheProvider;
    this.prefsProvider = prefsProvider;
    this.qLoggingProvider = qLoggingProvider;
  }

  @Override
  public DataClearer get() {
    // Every provider's get runs on each call, left to right in parameter order, and then the
    // module is asked again; nothing is kept here.
    return provideDataClearer(module, storageProvider.get(), storageV2Provider.get(), cacheProvider.get(), prefsProvider.get(), qLoggingProvider.get());
  }

  public static DataClearerFactory create(RepositoryModule module, Provider<RxDataRepository> storageProvider, Provider<CoroutineDataRepository> storageV2Provider, Provider<CacheManager> cacheProvider, Provider<QPrefs> prefsProvider, Provider<AnalyticsSink> qLoggingProvider) {
    // Static entry that wraps the same six arguments in a factory without resolving any of them.
    return new DataClearerFactory(module, storageProvider, storageV2Provider, cacheProvider, prefsProvider, qLoggingProvider);
  }

  public static DataClearer provideDataClearer(RepositoryModule instance, RxDataRepository storage, CoroutineDataRepository storageV2, CacheManager cache, QPrefs prefs, AnalyticsSink qLogging) {
    // checkNotNullFromProvides throws if provideDataClearer returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataClearer(storage, storageV2, cache, prefs, qLogging));
  }
}
