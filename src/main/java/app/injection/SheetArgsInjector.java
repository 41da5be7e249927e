package app.injection;

import app.analytics2.AnalyticsTracker;

import inject.MembersInjector;

public final class SheetArgsInjector implements MembersInjector<PaycheckRulesTabsFragment> {

  /**
   * Writes straight into the fragment's field, with no null check on either argument.
   */
  public static void injectArguments(PaycheckRulesTabsFragment instance, AnalyticsTracker tracking) {
    instance.tracking = tracking;
  }
}
