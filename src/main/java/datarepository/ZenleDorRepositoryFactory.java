/*
 * Dagger factory for ZenleDorRepository that takes an RxDataRepository and a QPrefs from two
 * providers. create() and the constructor only store the providers. The static newInstance can
 * build the repository directly from values already in hand, without the providers.
 */
package datarepository;

import app.data.repository2.ZenleDorRepository;
import app.prefs.QPrefs;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new ZenleDorRepository from the current values of both providers;
 * nothing is cached.
 */
public final class ZenleDorRepositoryFactory implements Factory<ZenleDorRepository> {
  private final Provider<RxDataRepository> provider;

  private final Provider<QPrefs> prefs;

  public ZenleDorRepositoryFactory(Provider<RxDataRepository> provider, Provider<QPrefs> prefs) {
    this.provider = provider;
    this.prefs = prefs;
  }

  public static ZenleDorRepositoryFactory create(Provider<RxDataRepository> provider, Provider<QPrefs> prefs) {
    return new ZenleDorRepositoryFactory(provider, prefs);
  }

  /**
   * Passes both arguments unchanged, data repository first and prefs second, to the repository
   * constructor.
   */
  public static ZenleDorRepository newInstance(RxDataRepository dataRepository, QPrefs prefs) {
    return new ZenleDorRepository(dataRepository, prefs);
  }

  @Override
  public ZenleDorRepository get() {
    return newInstance(provider.get(), prefs.get());
  }
}
