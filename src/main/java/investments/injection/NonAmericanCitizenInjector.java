/*
 * Supplies NonAmericanCitizenActivity with its InvestmentUseCaseFactory. injectMembers resolves
 * the one stored Provider on each call and assigns the result through the static injectHelper.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class NonAmericanCitizenInjector implements
    MembersInjector<NonAmericanCitizenActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public NonAmericanCitizenInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<NonAmericanCitizenActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new NonAmericanCitizenInjector(investmentRepositoryProvider);
  }

  /**
   * If the Provider throws, nothing is written and the field keeps its earlier value.
   */
  @Override
  public void injectMembers(NonAmericanCitizenActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * Public and static, so the field can be set without an injector instance. The value is written
   * as given.
   */
  public static void injectHelper(NonAmericanCitizenActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
