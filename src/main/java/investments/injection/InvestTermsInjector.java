/*
 * Injects an InvestmentUseCaseFactory into InvestTermsActivity. On every injectMembers call, the
 * stored Provider is resolved and the value passed to the static injectHelper, which assigns the
 * activity field.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.InvestTermsActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class InvestTermsInjector implements MembersInjector<InvestTermsActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public InvestTermsInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<InvestTermsActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new InvestTermsInjector(investmentRepositoryProvider);
  }

  /**
   * Repeated injection replaces the field with the Provider's latest result.
   */
  @Override
  public void injectMembers(InvestTermsActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * The field must be public because the activity lives in another package.
   */
  public static void injectHelper(InvestTermsActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
