/*
 * Sets an InvestmentUseCaseFactory on a TradesAndTransfersDetailActivity. injectMembers takes a
 * value from the single provider on each call and hands it to the static injectPresenter, which
 * assigns the activity's investmentRepository field directly.
 */
package app.injection2;

import javax.inject.Provider;
import com.torrevik.investments.trades.views.TradesAndTransfersDetailActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class TradesAndTransfersDetailActivity_MembersInjector implements MembersInjector<TradesAndTransfersDetailActivity> {
  private final Provider<InvestmentUseCaseFactory> presenterProvider;

  public TradesAndTransfersDetailActivity_MembersInjector(Provider<InvestmentUseCaseFactory> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradesAndTransfersDetailActivity> create(Provider<InvestmentUseCaseFactory> presenterProvider) {
    return new TradesAndTransfersDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradesAndTransfersDetailActivity instance) {
    // The provider is asked on every call, so sharing between activities depends on the provider
    // alone.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TradesAndTransfersDetailActivity instance,
      InvestmentUseCaseFactory presenter) {
    instance.investmentRepository = presenter;
  }
}
