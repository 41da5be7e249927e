/*
 * Static setters that each store one factory in a matching public field of DetailsActivity. The
 * caller chooses which setters run and in what order. A later call replaces the earlier value, and
 * nothing here checks for null.
 */
package app.melnofen.details;

import accounts.factory.AccountUseCaseFactory;
import app.investments.InvestmentsFactory;
import app.user.usecases.UserUseCaseFactory;
import app.usergroup.UserGroupUseCaseFactory;
import savingsgoals.factory.SavingsGoalUseCaseFactory;

import com.torrevik.melnofen.details.views.DetailsActivity;

/**
 * The fields must remain public, since this injector lives outside the activity's package.
 */
public final class DetailsActivityInjector {

  /**
   * Never instantiated; only the static setters are used.
   */
  private DetailsActivityInjector() {
  }

  /**
   * The field names end in Repository, but each field holds the use-case factory passed in.
   */
  public static void injectUserGroupUseCaseFactory(DetailsActivity instance, UserGroupUseCaseFactory factory) {
    instance.userGroupRepository = factory;
  }

  public static void injectSavingsGoalUseCaseFactory(DetailsActivity instance, SavingsGoalUseCaseFactory factory) {
    instance.savingsGoalsRepository = factory;
  }

  public static void injectInvestmentsFactory(DetailsActivity instance, InvestmentsFactory factory) {
    instance.investmentRepository = factory;
  }

  public static void injectAccountUseCaseFactory(DetailsActivity instance, AccountUseCaseFactory factory) {
    instance.accountRepository = factory;
  }

  public static void injectUserUseCaseFactory(DetailsActivity instance, UserUseCaseFactory factory) {
    instance.userRepository = factory;
  }
}
