package investments.injection;

import com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Assigns investmentRepository as passed; a null argument is kept as null.
 */
public final class NonAmericanCitizenInjector implements
    MembersInjector<NonAmericanCitizenActivity> {

  public static void injectHelper(NonAmericanCitizenActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
