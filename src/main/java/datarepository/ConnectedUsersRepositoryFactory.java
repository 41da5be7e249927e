/*
 * Dagger factory that builds a ConnectedUsersRepository from an RxDataRepository and a QPrefs,
 * each taken from its own provider. The static newInstance can also build one from values already
 * in hand.
 */
package datarepository;

import app.data.repository2.ConnectedUsersRepository;
import app.prefs.QPrefs;
import app.repository2.RxDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectedUsersRepositoryFactory implements Factory<ConnectedUsersRepository> {
  private final Provider<RxDataRepository> provider;

  private final Provider<QPrefs> prefs;

  public ConnectedUsersRepositoryFactory(Provider<RxDataRepository> provider, Provider<QPrefs> prefs) {
    this.provider = provider;
    this.prefs = prefs;
  }

  public static ConnectedUsersRepositoryFactory create(Provider<RxDataRepository> provider, Provider<QPrefs> prefs) {
    return new ConnectedUsersRepositoryFactory(provider, prefs);
  }

  public static ConnectedUsersRepository newInstance(RxDataRepository dataRepository,
      QPrefs prefs) {
    return new ConnectedUsersRepository(dataRepository, prefs);
  }

  @Override
  public ConnectedUsersRepository get() {
    // Both providers are queried on every call and a new repository is built, taking the data
    // repository first and the prefs second.
    return newInstance(provider.get(), prefs.get());
  }
}
