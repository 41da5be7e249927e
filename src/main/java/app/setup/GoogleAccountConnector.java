package app.setup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.torrevik.data.api.bodies.requests.GoogleRequest;
import com.torrevik.essentials.exception.QException;

import io.reactivex.Observable;

import qb.b_2;

import kotlin.Pair;

import activitybase.BaseActivity;
import androidmodules.BackendConfig;
import app.analytics2.AnalyticsTracker;
import app.common.Optional;
import app.goals4.DeviceIdProvider;

/**
 * Wraps one GoogleApiClient for one activity; results of the screens it starts arrive only through
 * onActivityResult, which the activity has to forward here.
 */
public class GoogleAccountConnector implements LoginService, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The four request codes must stay distinct, because onActivityResult routes by code alone and
     * each check is a separate if.
     */
    private static final int REQUEST_CODE_SIGNIN = 9001;
    private static final int REQUEST_CODE_RESOLVE_ERR = 9002;
    private static final int REQUEST_CODE_RETRIEVE_CREDS = 9003;
    private static final int REQUEST_CODE_SAVE_CREDS = 9004;
    private static final String STATE_RESOLVING_ERROR = "resolving_error";

    private final GoogleApiClient apiClient;
    private final BaseActivity activity;
    private final AnalyticsTracker view;

    private io.reactivex.subjects.a_2<Boolean> connectionSubject;
    private io.reactivex.subjects.a_2<Pair<String, String>> credentialSubject;
    private io.reactivex.subjects.a_2<Boolean> signedInSubject;
    /**
     * Set by getGoogleSignInRequest; a REQUEST_CODE_SIGNIN result is only expected after that
     * call.
     */
    private io.reactivex.subjects.a_2<Optional<b_2>> resultSubject;

    private PendingResult<nb.a_2> credentialRequestResult;
    private PendingResult<Status> credentialSaveResult;

    /**
     * True while a resolution screen or dialog is showing, so onConnectionFailed starts at most
     * one at a time.
     */
    private boolean resolvingError = false;

    public GoogleAccountConnector(BaseActivity activity, AnalyticsTracker view, BackendConfig config, Bundle savedInstanceState) {
        super();
        this.activity = activity;
        this.view = view;

        final GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.l)
                .d(config.getGoogleClientId())
                .b()
                .e()
                .a();
        this.apiClient = new GoogleApiClient.Builder(this.activity)
                .c(this)
                .d(this)
                .b(mb.a_2.c, signInOptions)
                .a(mb.a_2.b)
                .e();

        // Restored so that a resolution still showing after the activity is recreated is not
        // started a second time.
        this.resolvingError = savedInstanceState != null && savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);
    }

    private void showResolutionDialog(int errorCode) {
        final Dialog dialog = GoogleApiAvailability.q().n(
                this.activity, errorCode, REQUEST_CODE_RESOLVE_ERR);
        dialog.setOnDismissListener(this::onDialogDismissed);
        dialog.show();
    }

    private void cancelPendingResult(PendingResult result) {
        // Nothing to cancel when no request was made or when d() already reports true.
        if (result == null || result.d()) return;
        result.c();
    }

    /**
     * Created on first use and then kept, so later calls share the same subject.
     */
    private io.reactivex.subjects.a_2<Boolean> getConnectionSubject() {
        if (this.connectionSubject == null) {
            this.connectionSubject = io.reactivex.subjects.a_2.e();
        }

        return this.connectionSubject;
    }

    private io.reactivex.subjects.a_2<Pair<String, String>> getCredentialSubject() {
        if (this.credentialSubject == null) {
            this.credentialSubject = io.reactivex.subjects.a_2.e();
        }

        return this.credentialSubject;
    }

    private io.reactivex.subjects.a_2<Boolean> getSignedInSubject() {
        if (this.signedInSubject == null) {
            this.signedInSubject = io.reactivex.subjects.a_2.e();
        }

        return this.signedInSubject;
    }

    private void onCredentialRetrieved(Credential credential) {
        this.view.logSmartlockCredentialsRead();
        this.getCredentialSubject().onNext(new Pair<>(credential.d0(), credential.P0()));
    }

    private void notifySignedIn(boolean success) {
        this.view.logSmartlockCredentialsSaved(success);
        this.getSignedInSubject().onNext(success);
    }

    /**
     * Declared to throw because the device id lookup may throw; inside the map in
     * getGoogleSignInRequest that surfaces as an error on the stream.
     */
    private GoogleRequest buildGoogleRequest(GoogleSignInAccount account) throws Exception {
        return new GoogleRequest(account.G(), account.L0(), DeviceIdProvider.getAndroidId(this.activity));
    }

    @Override
    public void clearSession() {
        if (this.apiClient.m()) {
            mb.a_2.f.c(this.apiClient);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent dataIntent) {
        if (requestCode == REQUEST_CODE_SIGNIN) {
            final b_2 result = mb.a_2.f.b(dataIntent);

            if (result.b()) {
                this.resultSubject.onNext(Optional.of(result));
            } else if(result.getStatus().G() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                // A cancelled sign-in emits empty and then completes; the filter downstream drops
                // the empty, so the caller sees completion with no request.
                this.resultSubject.onNext(Optional.empty());
                this.resultSubject.onComplete();
            } else {
                // Any other failure ends the stream with an error built from the status.
                this.resultSubject.onError(new QException(result.getStatus().X()));
            }
        }

        if (requestCode == REQUEST_CODE_RESOLVE_ERR) {
            // Cleared for any response, so a later failure may start a new resolution.
            this.resolvingError = false;

            if (responseCode == Activity.RESULT_OK) {
                // Reconnects only after RESULT_OK, and only when neither m() nor n() already
                // holds.
                if (!this.apiClient.n() && !this.apiClient.m()) {
                    this.apiClient.d();
                }
            }
        }

        // A cancelled retrieval delivers nothing to the credential subject.
        if (requestCode == REQUEST_CODE_RETRIEVE_CREDS && responseCode == Activity.RESULT_OK) {
            Credential credential = dataIntent.getParcelableExtra("com.google.android.gms.credentials.Credential");
            this.onCredentialRetrieved(credential);
        }

        if (requestCode == REQUEST_CODE_SAVE_CREDS) {
            // Every save response is reported; only RESULT_OK counts as success.
            this.notifySignedIn(responseCode == Activity.RESULT_OK);
        }
    }

    @Override
    public Observable<Boolean> isSignedIn() {
        return this.getConnectionSubject();
    }

    @Override
    public void connect() {
        // Skips when m() or n() is true, so repeated calls do not restart the client.
        if (this.apiClient.m() || this.apiClient.n()) return;
        this.apiClient.d();
    }

    @Override
    public Observable<Pair<String, String>> getCredentials() {
        // Only one credential request is kept pending; an earlier one is cancelled first.
        this.cancelCredentialRequest();

        if (!this.apiClient.m()) {
            // Without m() the caller gets an empty stream and no request is made.
            return Observable.empty();
        }

        final CredentialRequest request = new CredentialRequest.Builder()
                .b(true)
                .a();

        this.credentialRequestResult = mb.a_2.e.a(this.apiClient, request);
        this.credentialRequestResult.e(this::onCredentialsResult);

        // Disposing the subscription cancels the request that is still pending.
        return this.getCredentialSubject()
                .doOnDispose(this::cancelCredentialRequest);
    }

    @Override
    public void disconnect() {
        if (!(this.apiClient.m() || this.apiClient.n())) {
            return;
        }

        // Emits false before e() runs, so subscribers see the state change.
        this.getConnectionSubject().onNext(false);

        this.apiClient.e();
    }

    @Override
    public Observable<Boolean> signInWithEmail(String email, String password) {
        this.cancelSaveRequest();

        // When m() is false no credential is saved and the caller still receives true.
        if (!this.apiClient.m()) {
            return Observable.just(true);
        }

        final Credential credential = new Credential.Builder(email)
                .b(password)
                .a();

        this.credentialSaveResult = mb.a_2.e.b(this.apiClient, credential);
        this.credentialSaveResult.e(this::onSaveResult);

        return this.getSignedInSubject()
                .doOnDispose(this::cancelSaveRequest);
    }

    @Override
    public Observable<GoogleRequest> getGoogleSignInRequest() {
        // A fresh subject per call, so each sign-in attempt has its own stream.
        this.resultSubject = io.reactivex.subjects.a_2.e();
        final Intent signInIntent = mb.a_2.f.a(this.apiClient);
        this.activity.startActivityForResult(signInIntent, REQUEST_CODE_SIGNIN);

        return this.resultSubject
                .filter(Optional::isPresent)
                .map(Optional::getValue)
                .map(b_2::a)
                .map(this::buildGoogleRequest);
    }


    //Credential Callbacks
    private void onCredentialsResult(nb.a_2 result) {
        if (result.getStatus().t0()) {
            this.onCredentialRetrieved(result.g());
        } else {
            // Only RESOLUTION_REQUIRED statuses launch a screen; other failures leave the
            // credential subject silent.
            this.resolveStatus(result.getStatus(), REQUEST_CODE_RETRIEVE_CREDS);
        }
    }

    private void cancelCredentialRequest() {
        this.cancelPendingResult(this.credentialRequestResult);
    }

    //Save Callbacks
    private void onSaveResult(Status status) {
        if (status.t0()) {
            this.notifySignedIn(true);
        }
        else if (status.d0()) {
            // When d() is true the status goes to resolution, whose answer comes back through
            // REQUEST_CODE_SAVE_CREDS.
            this.resolveStatus(status, REQUEST_CODE_SAVE_CREDS);
        } else {
            this.notifySignedIn(false);
        }
    }

    private void cancelSaveRequest() {
        this.cancelPendingResult(this.credentialSaveResult);
    }
    // Callbacks

    private void onDialogDismissed(DialogInterface dialogInterface) {
        this.resolvingError = false;
    }

    /**
     * A SendIntentException is dropped, so nothing is emitted for that request.
     */
    private void resolveStatus(Status status, int requestCode) {
        if (status.G() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.L0(this.activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }

    // Google Api client callbacks

    @Override
    public void onConnected(Bundle bundle) {
        this.getConnectionSubject().onNext(true);
    }

    @Override
    public void onConnectionSuspended(int i) {
        this.getConnectionSubject().onNext(false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A connection failure is always reported as false before any resolution attempt.
        this.getConnectionSubject().onNext(false);

        if (!resolvingError) {
            if (result.d0()) {
                try {
                    // Set before launching, so a second failure in the meantime does not open
                    // another screen.
                    this.resolvingError = true;
                    result.L0(this.activity, REQUEST_CODE_RESOLVE_ERR);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution cannot start, connecting is tried again while
                    // resolvingError stays true.
                    this.apiClient.d();
                }
            } else {
                this.resolvingError = true;
                // The dialog's dismiss listener clears resolvingError again.
                showResolutionDialog(result.A());
            }
        }
    }

    // Stores the resolving-error flag so it survives recreation
    @Override
    public void onCreate(Bundle outState) {
        outState.putBoolean(STATE_RESOLVING_ERROR, this.resolvingError);
    }
}
