/*
 * Injects an InvestmentUseCaseFactory into a RetirementFundingIntroActivity by resolving one
 * stored Provider inside injectMembers and writing the value to the activity's
 * investmentRepository field.
 */
package app.retirement;

import javax.inject.Provider;
import com.torrevik.retirement.views.RetirementFundingIntroActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class RetirementFundingIntroActivity_MembersInjector implements MembersInjector<RetirementFundingIntroActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public RetirementFundingIntroActivity_MembersInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<RetirementFundingIntroActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new RetirementFundingIntroActivity_MembersInjector(investmentRepositoryProvider);
  }

  @Override
  public void injectMembers(RetirementFundingIntroActivity instance) {
    // The Provider is called on every injection, so repeated injections may yield a different
    // object if the Provider is unscoped.
    injectIntroStore(instance, investmentRepositoryProvider.get());
  }

  /**
   * Requires a public investmentRepository field, since the activity sits in another package.
   */
  public static void injectIntroStore(RetirementFundingIntroActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
