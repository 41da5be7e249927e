/*
 * Fills three MembershipActivity fields: a QFeatures, a MembershipUseCaseFactory from membership3,
 * and a PwywUseCases. The three Providers are stored at construction. On each injectMembers call
 * they are resolved in that order, and every value passes through its own static setter into a
 * public activity field.
 */
package membership2;

import javax.inject.Provider;
import com.torrevik.membership.views.MembershipActivity;

import app.common.QFeatures;

import membership3.MembershipUseCaseFactory;

import app.weltenix.PwywUseCases;

import dagger.MembersInjector;

public final class MembershipInjector implements MembersInjector<MembershipActivity> {
  private final Provider<QFeatures> featuresProvider;
  private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;
  private final Provider<PwywUseCases> pwywRepositoryProvider;

  public MembershipInjector(Provider<QFeatures> featuresProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<PwywUseCases> pwywRepositoryProvider) {
    this.featuresProvider = featuresProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.pwywRepositoryProvider = pwywRepositoryProvider;
  }

  public static MembersInjector<MembershipActivity> create(Provider<QFeatures> featuresProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<PwywUseCases> pwywRepositoryProvider) {
    return new MembershipInjector(featuresProvider, membershipRepositoryProvider, pwywRepositoryProvider);
  }

  /**
   * If a later Provider throws, the earlier fields are already assigned and the remaining ones
   * keep their prior values.
   */
  @Override
  public void injectMembers(MembershipActivity instance) {
    injectFeatures(instance, featuresProvider.get());
    injectMembershipRepository(instance, membershipRepositoryProvider.get());
    injectPwywRepository(instance, pwywRepositoryProvider.get());
  }


  /**
   * Writes the QFeatures to the features field; ProfileTabFragmentInjector writes the same type to
   * a field named qFeatures.
   */
  public static void injectFeatures(MembershipActivity instance, QFeatures features) {
    instance.features = features;
  }

  /**
   * This MembershipUseCaseFactory is the membership3 type, not the app.membership.provider type
   * that TrackingAwareInjector uses.
   */
  public static void injectMembershipRepository(MembershipActivity instance,
      MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  /**
   * The PwywUseCases value is stored in evvaFenRepository. The parameter name does not match the
   * Provider field's name, and ProfileTabFragmentInjector puts the same type into pwywRepository.
   */
  public static void injectPwywRepository(MembershipActivity instance,
      PwywUseCases evvaFenRepository) {
    instance.evvaFenRepository = evvaFenRepository;
  }
}
