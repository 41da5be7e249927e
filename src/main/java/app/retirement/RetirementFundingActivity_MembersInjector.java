/*
 * Fills three fields of a RetirementFundingActivity. injectMembers resolves a CustomerUseCases, an
 * InvestmentUseCaseFactory and a ZenleDorUseCaseFactory from stored Providers, in that order, and
 * passes each to a public static setter that writes one field. The setters also work on their own,
 * and each target field must remain public because the activity is in another package.
 */
package app.retirement;

import javax.inject.Provider;
import com.torrevik.retirement.views.RetirementFundingActivity;

import app.customer.CustomerUseCases;

import app.di.factories.InvestmentUseCaseFactory;

import app.savings.data.ZenleDorUseCaseFactory;

import dagger.MembersInjector;

public final class RetirementFundingActivity_MembersInjector implements MembersInjector<RetirementFundingActivity> {
  private final Provider<CustomerUseCases> trackerProvider;

  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  private final Provider<ZenleDorUseCaseFactory> bellaTiaRepositoryProvider;

  public RetirementFundingActivity_MembersInjector(Provider<CustomerUseCases> trackerProvider, Provider<InvestmentUseCaseFactory> investmentRepositoryProvider, Provider<ZenleDorUseCaseFactory> bellaTiaRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.bellaTiaRepositoryProvider = bellaTiaRepositoryProvider;
  }

  public static MembersInjector<RetirementFundingActivity> create(Provider<CustomerUseCases> trackerProvider, Provider<InvestmentUseCaseFactory> investmentRepositoryProvider, Provider<ZenleDorUseCaseFactory> bellaTiaRepositoryProvider) {
    return new RetirementFundingActivity_MembersInjector(trackerProvider, investmentRepositoryProvider, bellaTiaRepositoryProvider);
  }

  /**
   * If a get throws, fields set earlier stay set and later ones keep their old values. For
   * example, a failure in investmentRepositoryProvider leaves only customerUseCases written.
   */
  @Override
  public void injectMembers(RetirementFundingActivity instance) {
    injectFundingStore(instance, trackerProvider.get());
    injectFundingRepository(instance, investmentRepositoryProvider.get());
    injectFundingAnalytics(instance, bellaTiaRepositoryProvider.get());
  }

  /**
   * Writes customerUseCases, not a field named tracker; the parameter name does not carry over.
   */
  public static void injectFundingStore(RetirementFundingActivity instance,
      CustomerUseCases tracker) {
    instance.customerUseCases = tracker;
  }

  public static void injectFundingRepository(RetirementFundingActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }

  public static void injectFundingAnalytics(RetirementFundingActivity instance,
      ZenleDorUseCaseFactory bellaTiaRepository) {
    instance.bellaTiaRepository = bellaTiaRepository;
  }
}
