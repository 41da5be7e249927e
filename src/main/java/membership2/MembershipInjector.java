package membership2;

import com.torrevik.membership.views.MembershipActivity;

import app.common.QFeatures;

import membership3.MembershipUseCaseFactory;

import app.weltenix.PwywUseCases;

import dagger.MembersInjector;

/**
 * Three independent field writes on MembershipActivity; each field stays null until its own setter
 * has run.
 */
public final class MembershipInjector implements MembersInjector<MembershipActivity> {

  public static void injectFeatures(MembershipActivity instance, QFeatures features) {
    instance.features = features;
  }

  public static void injectMembershipRepository(MembershipActivity instance,
      MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  public static void injectPwywRepository(MembershipActivity instance,
      PwywUseCases evvaFenRepository) {
    // The parameter is named evvaFenRepository, but the value is stored in pwywRepository.
    instance.pwywRepository = evvaFenRepository;
  }
}
