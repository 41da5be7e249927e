package app.injection2;

import com.torrevik.investments.trades.views.TradesAndTransfersDetailActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Assigns the field directly from another package, so it must stay public on the activity.
 */
public final class TradesAndTransfersDetailActivity_MembersInjector implements MembersInjector<TradesAndTransfersDetailActivity> {
  public static void injectPresenter(TradesAndTransfersDetailActivity instance,
      InvestmentUseCaseFactory presenter) {
    instance.investmentUseCaseFactory = presenter;
  }
}
