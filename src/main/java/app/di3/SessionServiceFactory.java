package app.di3;

import app.prefs.QPrefs;

import data.session.TokenManager;

import app.budget.factory.ProvisionChecks;
import app.budget.factory.ProvisionFactory;

import provision.DependencyProvider;

/**
 * Yields a TokenManager built by the component from QPrefs. The provider is named sessionProvider,
 * but it supplies QPrefs.
 */
public final class SessionServiceFactory implements ProvisionFactory<TokenManager> {
  private final ServiceComponent component;
  private final DependencyProvider<QPrefs> sessionProvider;

  public SessionServiceFactory(ServiceComponent component,
                               DependencyProvider<QPrefs> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TokenManager get() {
    // QPrefs is read from the provider on every get(), not held.
    return provideSessionService(component, sessionProvider.get());
  }

  public static SessionServiceFactory create(ServiceComponent component,
                                             DependencyProvider<QPrefs> sessionProvider) {
    return new SessionServiceFactory(component, sessionProvider);
  }

  public static TokenManager provideSessionService(ServiceComponent instance,
                                                   QPrefs qPrefs) {
    // This delegates to providePrefsRepository and checks the result before returning it.
    return ProvisionChecks.checkProvided(instance.providePrefsRepository(qPrefs));
  }
}
