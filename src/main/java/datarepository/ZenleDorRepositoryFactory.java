package datarepository;

import prefs.AppPreferences;
import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new ZenleDorRepository from the current values of both providers;
 * nothing is cached.
 */
public final class ZenleDorRepositoryFactory implements b_2<ZenleDorRepository> {
  private final a_2<RxDataRepository> provider;

  private final a_2<AppPreferences> prefs;

  public ZenleDorRepositoryFactory(a_2<RxDataRepository> provider, a_2<AppPreferences> prefs) {
    this.provider = provider;
    this.prefs = prefs;
  }

  public static ZenleDorRepositoryFactory create(a_2<RxDataRepository> provider, a_2<AppPreferences> prefs) {
    return new ZenleDorRepositoryFactory(provider, prefs);
  }

  /**
   * Builds from ready instances, without going through the providers.
   */
  public static ZenleDorRepository newInstance(RxDataRepository dataRepository, AppPreferences prefs) {
    return new ZenleDorRepository(dataRepository, prefs);
  }

  @Override
  public ZenleDorRepository get() {
    return newInstance(provider.get(), prefs.get());
  }
}
