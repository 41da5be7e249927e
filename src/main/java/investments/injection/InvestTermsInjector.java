package investments.injection;

import com.torrevik.investments.onboarding.views.InvestTermsActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Single direct field write; the activity's field must stay accessible here.
 */
public final class InvestTermsInjector implements MembersInjector<InvestTermsActivity> {

  public static void injectHelper(InvestTermsActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
