/*
 * Dagger factory for TokenManager: each get() reads a QPrefs from sessionProvider and passes it to
 * ServiceModule.providePrefsRepository, and a null result throws instead of being returned.
 */
package app.di3;

import app.prefs.QPrefs;

import data.session.TokenManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<TokenManager> {
  private final ServiceModule component;
  private final Provider<QPrefs> sessionProvider;

  public SessionServiceFactory(ServiceModule component,
                               Provider<QPrefs> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TokenManager get() {
    // No instance is kept, so each call fetches a QPrefs and asks the module again.
    return provideSessionService(component, sessionProvider.get());
  }

  public static SessionServiceFactory create(ServiceModule component,
                                             Provider<QPrefs> sessionProvider) {
    return new SessionServiceFactory(component, sessionProvider);
  }

  public static TokenManager provideSessionService(ServiceModule instance,
                                                   QPrefs qPrefs) {
    // The module method used is providePrefsRepository, whose result is returned as the
    // TokenManager.
    return Preconditions.checkNotNullFromProvides(instance.providePrefsRepository(qPrefs));
  }
}
