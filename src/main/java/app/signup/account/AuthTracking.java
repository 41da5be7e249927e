/*
 * On login, sign-up, sign-out cleanup and rooted-device detection, fans the event out to an error
 * reporter, several analytics trackers, a fraud tracker, a push service, an analytics sink and the
 * preferences store. On login and sign-up, every service gets the same user before the final
 * tracking event is logged. On sign-up it also asks the social auth service to link the current
 * ad-tracking campaign, without waiting for the result. createMetadata builds the request body for
 * account creation from the campaign name and the analytics distinct id.
 */
package app.signup.account;

import android.annotation.SuppressLint;

import analytics.AnalyticsSink;
import analytics2.AnalyticsTracker;
import app.common.Optional;
import app.common.QFeatures;
import app.common.errors.ErrorHandlingTransformer;
import app.data.DataClearer;
import app.prefs.QPrefs;
import app.push.IterableService;
import app.reporting.ErrorReporter;
import app.tracking.FraudTracker;
import auth.SocialAuthService;
import deeplink.ReferralLinkService;

import com.torrevik.data.api.bodies.requests.CreateAccountMetadata;
import com.torrevik.data.models.User;
import com.torrevik.integrations.branch.ReferringParams;

/**
 * Passes sign-in, sign-up and sign-out state on to the analytics, tracking and preference services.
 */
public class AuthTracking {

    private final AnalyticsTracker accountService;
    private final app.analytics.AnalyticsTracker campaignProvider;
    private final ErrorReporter userSession;
    private final FraudTracker adTracker;
    private final SocialAuthService socialAuthService;
    private final app.analytics2.AnalyticsTracker trackingService;
    private final IterableService userNotifier;
    private final DataClearer sessionRepository;
    private final QPrefs analytics;
    private final AnalyticsSink pushRegistry;
    private final ReferralLinkService branchProvider;

    public AuthTracking(AnalyticsTracker accountService,
                        ErrorReporter userSession,
                        ReferralLinkService branchProvider,
                        app.analytics.AnalyticsTracker campaignProvider,
                        FraudTracker adTracker,
                        app.analytics2.AnalyticsTracker trackingService,
                        SocialAuthService socialAuthService,
                        IterableService userNotifier,
                        DataClearer sessionRepository,
                        QPrefs analytics,
                        AnalyticsSink pushRegistry) {
        this.accountService = accountService;
        this.userSession = userSession;
        this.branchProvider = branchProvider;
        this.campaignProvider = campaignProvider;
        this.adTracker = adTracker;
        this.socialAuthService = socialAuthService;
        this.trackingService = trackingService;
        this.userNotifier = userNotifier;
        this.sessionRepository = sessionRepository;
        this.analytics = analytics;
        this.pushRegistry = pushRegistry;
    }

    public CreateAccountMetadata createMetadata(String advertisingId, String adSource) {
        // Calling equals on the literal means a null campaign name gives a null token rather than
        // an exception. Example: campaign "Organic" gives "random", while "Summer" or null gives
        // null.
        String authTrackingToken = "Organic".equals(campaignProvider.getAdTracking().getCampaignName()) ? "random" : null;
        // Argument order is token, distinct id, advertising id, then ad source.
        return new CreateAccountMetadata(authTrackingToken, accountService.getDistinctId(), advertisingId, adSource);
    }

    public void trackError(final String email, final boolean socialSignIn) {
        // Clears the stored social sign-in value and the user id held by the fraud tracker and the
        // analytics sink, then starts data clearing in the background. The email and socialSignIn
        // arguments are not read.
        analytics.remove2("socialSignIn");
        adTracker.clearUserId();
        pushRegistry.clearUserId();
        sessionRepository.clearInBackground();

        // Stores a newly constructed QFeatures under the "features" key once the data clearing has
        // been started.
        QFeatures features = new QFeatures();
        analytics.putObject("features", features);
    }

    /**
     * The event goes to two places: the analytics2 tracker's rooted-device log and the error
     * reporter, with a fixed message.
     */
    public void trackRootedDevice() {
        trackingService.logRootedDeviceDetected();
        userSession.observeTask("Rooted device found.");
    }

    public void trackLogin(User user, final String email, final boolean socialSignIn) {
        // The "socialSignIn" preference holds the email only while the current login is social. A
        // password login removes the key, so no value is left over from an earlier social login.
        if (socialSignIn) {
            analytics.putString2("socialSignIn", email);
        } else {
            analytics.remove2("socialSignIn");
        }

        // Every service is given the user before the login event is logged, so the event can be
        // tied to the identified user.
        userSession.setUser(user);
        accountService.identifyUserWithProfile(user);
        userNotifier.login(user);
        adTracker.setUser(user);
        pushRegistry.setUserId(user.getId());
        trackingService.logUserLoggedIn(email);
    }

    @SuppressLint("CheckResult")
    public void trackSignUp(User user, final String socialAuth, final boolean socialSignIn) {
        // Unlike trackLogin, sign-up stores the socialAuth argument under "socialSignIn", not an
        // email.
        if (socialSignIn) {
            analytics.putString2("socialSignIn", socialAuth);
        } else {
            analytics.remove2("socialSignIn");
        }

        // Referring params are read once and passed with the ad-tracking campaign to identifyUser.
        final ReferringParams referringParams = branchProvider.currentReferringParams();

        userSession.setUser(user);
        accountService.identifyUser(user, referringParams, campaignProvider.getAdTracking());
        userNotifier.updateUser(user);
        adTracker.setUser(user);
        pushRegistry.setUserId(user.getId());
        trackingService.logUserAccountCreated(socialAuth);

        // The call runs after all the identify calls. Errors are passed through the default error
        // transformer and end in logAliasError. The subscription is not kept, which the
        // CheckResult suppression covers.
        socialAuthService.authenticate(campaignProvider.getAdTracking())
                .compose(ErrorHandlingTransformer.createDefault())
                .subscribe(AuthTracking::onSignInComplete, AuthTracking::logAliasError);
    }

    /**
     * Writes the error to Timber at error level. Nothing is rethrown, so a failure here does not
     * affect sign-up.
     */
    private static void logAliasError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Error when trying to alias ad tracking");
    }

    /**
     * Success callback. The Optional it receives is ignored.
     */
    private static void onSignInComplete(Optional optional) throws Exception {

    }
}
