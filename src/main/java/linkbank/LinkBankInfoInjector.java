package linkbank;

import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity;

import app.bank.usecases.BankUseCaseFactory;
import app.common.QFeatures;
import app.data.ToggleState;
import app.membership.provider.MembershipUseCaseFactory;

import inject.MembersInjector;

/**
 * Each method writes one field of the activity directly. The activity lives in another package, so
 * those fields must stay public.
 */
@SuppressWarnings({"all", "unchecked"})
public final class LinkBankInfoInjector implements MembersInjector<LinkBankInfoActivity> {
  public static void injectPresenter(LinkBankInfoActivity instance, ToggleState range) {
    instance.appSessionState = range;
  }

  public static void injectSessionStore(LinkBankInfoActivity instance, BankUseCaseFactory store) {
    instance.banksRepository = store;
  }

  public static void injectTracker(LinkBankInfoActivity instance, QFeatures qFeatures) {
    instance.features = qFeatures;
  }

  public static void injectNavigator(LinkBankInfoActivity instance, MembershipUseCaseFactory store) {
    instance.membershipRepository = store;
  }
}
