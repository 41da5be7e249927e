/*
 * Writes two dependencies into a TradesAndTransfersActivity. injectMembers takes a value from each
 * provider and passes it to a static setter that assigns an activity field directly. The static
 * setters can also be called on their own with values already in hand, without the providers.
 */
package app.injection2;

import javax.inject.Provider;
import com.torrevik.investments.trades.views.TradesAndTransfersActivity;

import app.di.factories.InvestmentUseCaseFactory;
import app.navigation.AppNavigator;

import dagger.MembersInjector;

public final class TradesAndTransfersActivity_MembersInjector implements MembersInjector<TradesAndTransfersActivity> {
  private final Provider<InvestmentUseCaseFactory> presenterProvider;

  private final Provider<AppNavigator> formatterProvider;

  public TradesAndTransfersActivity_MembersInjector(Provider<InvestmentUseCaseFactory> presenterProvider, Provider<AppNavigator> formatterProvider) {
    this.presenterProvider = presenterProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<TradesAndTransfersActivity> create(Provider<InvestmentUseCaseFactory> presenterProvider, Provider<AppNavigator> formatterProvider) {
    return new TradesAndTransfersActivity_MembersInjector(presenterProvider, formatterProvider);
  }

  @Override
  public void injectMembers(TradesAndTransfersActivity instance) {
    // Both providers are asked again on every call, so whether two activities share an instance
    // depends only on those providers.
    injectPresenter(instance, presenterProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectPresenter(TradesAndTransfersActivity instance,
      InvestmentUseCaseFactory presenter) {
    // The use case factory is stored in the activity's investmentRepository field, and the
    // navigator in its viewModel field below.
    instance.investmentRepository = presenter;
  }

  public static void injectFormatter(TradesAndTransfersActivity instance,
      AppNavigator formatter) {
    instance.viewModel = formatter;
  }
}
