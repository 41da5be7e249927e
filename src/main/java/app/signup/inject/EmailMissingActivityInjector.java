package app.signup.inject;

import features.FeatureProviderFactory;

import com.torrevik.activities.signup.views.EmailMissingActivity;

import app.signup.account.AuthTracking;

import app.facebook.FacebookClient;

import app.user.UserUseCases;

/**
 * Each method writes one field of the activity directly, so those fields must stay visible from
 * this package for this class to compile.
 */
public final class EmailMissingActivityInjector implements dagger.MembersInjector<EmailMissingActivity> {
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
