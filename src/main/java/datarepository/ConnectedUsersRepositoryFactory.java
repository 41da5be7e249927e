package datarepository;

import prefs.AppPreferences;
import app.repository2.RxDataRepository;

import f50.b_2;
import o50.a_2;

/**
 * Every get() builds a new ConnectedUsersRepository from the current values of both providers;
 * nothing is cached.
 */
public final class ConnectedUsersRepositoryFactory implements b_2<ConnectedUsersRepository> {
  private final a_2<RxDataRepository> provider;

  private final a_2<AppPreferences> prefs;

  public ConnectedUsersRepositoryFactory(a_2<RxDataRepository> provider, a_2<AppPreferences> prefs) {
    this.provider = provider;
    this.prefs = prefs;
  }

  public static ConnectedUsersRepositoryFactory create(a_2<RxDataRepository> provider, a_2<AppPreferences> prefs) {
    return new ConnectedUsersRepositoryFactory(provider, prefs);
  }

  /**
   * Builds from ready instances, without going through the providers.
   */
  public static ConnectedUsersRepository newInstance(RxDataRepository dataRepository,
      AppPreferences prefs) {
    return new ConnectedUsersRepository(dataRepository, prefs);
  }

  @Override
  public ConnectedUsersRepository get() {
    return newInstance(provider.get(), prefs.get());
  }
}
