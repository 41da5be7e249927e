package app.injection2;

import com.torrevik.investments.trades.views.TradesAndTransfersDetailActivity;

import app.di.factories.InvestmentUseCaseFactory;

import e50.b_2;

/**
 * Assigns the field directly from another package, so it must stay public on the activity.
 */
public final class TradesAndTransfersDetailActivity_MembersInjector implements b_2<TradesAndTransfersDetailActivity> {
  public static void injectPresenter(TradesAndTransfersDetailActivity instance,
      InvestmentUseCaseFactory presenter) {
    instance.investmentUseCaseFactory = presenter;
  }
}
