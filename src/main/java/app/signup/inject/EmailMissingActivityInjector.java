/*
 * Fills the four dependency fields of an EmailMissingActivity for Dagger. The injector keeps one
 * Provider per dependency. injectMembers asks each provider for a value at injection time and
 * hands it to the matching static inject method, which assigns the activity's field directly. The
 * static methods can also be called alone to set a single field.
 */
package app.signup.inject;

import javax.inject.Provider;
import dagger.MembersInjector;
import features.FeatureProviderFactory;

import com.torrevik.activities.signup.views.EmailMissingActivity;

import app.signup.account.AuthTracking;

import app.facebook.FacebookClient;

import app.user.UserUseCases;

public final class EmailMissingActivityInjector implements MembersInjector<EmailMissingActivity> {
  private final Provider<AuthTracking> authTrackingProvider;
  private final Provider<FeatureProviderFactory> featuresRepositoryProvider;
  private final Provider<FacebookClient> qFacebookProvider;
  private final Provider<UserUseCases> userRepositoryProvider;

  public EmailMissingActivityInjector(Provider<AuthTracking> authTrackingProvider, Provider<FeatureProviderFactory> featuresRepositoryProvider, Provider<FacebookClient> qFacebookProvider, Provider<UserUseCases> userRepositoryProvider) {
    this.authTrackingProvider = authTrackingProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.qFacebookProvider = qFacebookProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<EmailMissingActivity> create(Provider<AuthTracking> authTrackingProvider, Provider<FeatureProviderFactory> featuresRepositoryProvider, Provider<FacebookClient> qFacebookProvider, Provider<UserUseCases> userRepositoryProvider) {
    return new EmailMissingActivityInjector(authTrackingProvider, featuresRepositoryProvider, qFacebookProvider, userRepositoryProvider);
  }

  /**
   * Calls get on each provider in a fixed order every time it runs, so the activity receives
   * whatever each provider yields at that moment; a provider that throws leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(EmailMissingActivity instance) {
    injectAuthTracking(instance, authTrackingProvider.get());
    injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    injectQFacebook(instance, qFacebookProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field from another package, so the activity's fields must stay public for these
   * assignments to compile.
   */
  public static void injectAuthTracking(EmailMissingActivity instance, AuthTracking authTracking) {
    instance.authTracking = authTracking;
  }

  public static void injectFeaturesRepository(EmailMissingActivity instance,
      FeatureProviderFactory featuresRepository) {
    instance.featuresRepository = featuresRepository;
  }

  public static void injectQFacebook(EmailMissingActivity instance, FacebookClient qFacebook) {
    instance.qFacebook = qFacebook;
  }

  public static void injectUserRepository(EmailMissingActivity instance, UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }
}
