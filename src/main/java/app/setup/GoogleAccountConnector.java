/*
 * Wraps a GoogleApiClient, configured with the sign-in and credentials APIs, behind LoginService,
 * and turns Google callbacks and activity results into RxJava streams. Connection changes flow
 * into one shared subject. Credential reads and saves run as pending results whose callbacks emit
 * on their own subjects. Sign-in starts an external activity, and the host activity must forward
 * that result to onActivityResult. Resolution screens started here also return through
 * onActivityResult, where the request codes tell them apart. The resolving-error flag survives
 * recreation: onCreate writes it to a bundle and the constructor reads it back.
 */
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

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

import activitybase.BaseActivity;
import androidmodules.BackendConfig;
import app.analytics2.AnalyticsTracker;
import app.common.Optional;
import app.goals4.DeviceIdProvider;

public class GoogleAccountConnector implements LoginService, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * These request codes are distinct so that onActivityResult can route the sign-in,
     * connection-resolution, credential-read and credential-save results; each branch there
     * matches exactly one code.
     */
    private static final int REQUEST_CODE_SIGNIN = 9001;
    private static final int REQUEST_CODE_RESOLVE_ERR = 9002;
    private static final int REQUEST_CODE_RETRIEVE_CREDS = 9003;
    private static final int REQUEST_CODE_SAVE_CREDS = 9004;
    private static final String STATE_RESOLVING_ERROR = "resolving_error";

    private final GoogleApiClient apiClient;
    private final BaseActivity activity;
    private final AnalyticsTracker view;

    /**
     * The getters create these subjects lazily; resultSubject is different and is replaced on
     * every getGoogleSignInRequest call. As PublishSubjects, they drop anything emitted before a
     * subscriber arrives.
     */
    private PublishSubject<Boolean> connectionSubject;
    private PublishSubject<Pair<String, String>> credentialSubject;
    private PublishSubject<Boolean> signedInSubject;
    private PublishSubject<Optional<GoogleSignInResult>> resultSubject;

    /**
     * Kept so that a new request or a disposed subscription can cancel the request still in
     * flight.
     */
    private PendingResult<CredentialRequestResult> credentialRequestResult;
    private PendingResult<Status> credentialSaveResult;

    /**
     * True while a connection-failure resolution or error dialog is showing, so that repeated
     * failures do not open another one.
     */
    private boolean resolvingError = false;

    public GoogleAccountConnector(BaseActivity activity, AnalyticsTracker view, BackendConfig config, Bundle savedInstanceState) {
        super();
        this.activity = activity;
        this.view = view;

        // Requests an ID token for the configured client id, plus email and profile.
        // buildGoogleRequest later reads the email and the token from the signed-in account.
        final GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(config.getGoogleClientId())
                .requestEmail()
                .requestProfile()
                .build();
        this.apiClient = new GoogleApiClient.Builder(this.activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        // A missing bundle or a missing key yields false, so a fresh start never assumes a
        // resolution is in progress.
        this.resolvingError = savedInstanceState != null && savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);
    }

    private void showResolutionDialog(int errorCode) {
        final Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                this.activity, errorCode, REQUEST_CODE_RESOLVE_ERR);
        // Dismissing the dialog clears resolvingError, so a later connection failure can show
        // resolution UI again.
        dialog.setOnDismissListener(this::onDialogDismissed);
        dialog.show();
    }

    private void cancelPendingResult(PendingResult result) {
        // Nothing to cancel when no request was made or when isCanceled() already reports true.
        if (result == null || result.isCanceled()) return;
        result.cancel();
    }

    /**
     * Returns the same subject for the lifetime of this object, so every isSignedIn subscriber
     * shares one stream.
     */
    private PublishSubject<Boolean> getConnectionSubject() {
        if (this.connectionSubject == null) {
            this.connectionSubject = PublishSubject.create();
        }

        return this.connectionSubject;
    }

    private PublishSubject<Pair<String, String>> getCredentialSubject() {
        if (this.credentialSubject == null) {
            this.credentialSubject = PublishSubject.create();
        }

        return this.credentialSubject;
    }

    private PublishSubject<Boolean> getSignedInSubject() {
        if (this.signedInSubject == null) {
            this.signedInSubject = PublishSubject.create();
        }

        return this.signedInSubject;
    }

    /**
     * Logs the read, then emits the credential id and password as a pair. The subject is never
     * completed, so getCredentials subscribers stay attached for later reads.
     */
    private void onCredentialRetrieved(Credential credential) {
        this.view.logSmartlockCredentialsRead();
        this.getCredentialSubject().onNext(new Pair<>(credential.getId(), credential.getPassword()));
    }

    /**
     * Both the save callback and the save-resolution result come through here, so both paths log
     * and emit the same way.
     */
    private void notifySignedIn(boolean success) {
        this.view.logSmartlockCredentialsSaved(success);
        this.getSignedInSubject().onNext(success);
    }

    /**
     * Combines the account email and ID token with the device's Android id. It is declared to
     * throw, so a failure inside the map step of getGoogleSignInRequest reaches subscribers as
     * onError.
     */
    private GoogleRequest buildGoogleRequest(GoogleSignInAccount account) throws Exception {
        return new GoogleRequest(account.getEmail(), account.getIdToken(), DeviceIdProvider.getAndroidId(this.activity));
    }

    @Override
    public void clearSession() {
        if (this.apiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(this.apiClient);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent dataIntent) {
        // On success, the result is emitted without completing the stream. A cancelled sign-in
        // emits an empty Optional and completes. Any other status ends the stream with a
        // QException carrying the status message.
        if (requestCode == REQUEST_CODE_SIGNIN) {
            final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(dataIntent);

            if (result.isSuccess()) {
                this.resultSubject.onNext(Optional.of(result));
            } else if(result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                this.resultSubject.onNext(Optional.empty());
                this.resultSubject.onComplete();
            } else {
                this.resultSubject.onError(new QException(result.getStatus().getStatusMessage()));
            }
        }

        if (requestCode == REQUEST_CODE_RESOLVE_ERR) {
            this.resolvingError = false;

            if (responseCode == Activity.RESULT_OK) {
                // Reconnects only after RESULT_OK, and only when it is neither connected nor connecting already
                // holds.
                if (!this.apiClient.isConnecting() && !this.apiClient.isConnected()) {
                    this.apiClient.connect();
                }
            }
        }

        // Only RESULT_OK reads the credential from the result intent; any other response emits
        // nothing on the credential subject.
        if (requestCode == REQUEST_CODE_RETRIEVE_CREDS && responseCode == Activity.RESULT_OK) {
            Credential credential = dataIntent.getParcelableExtra("com.google.android.gms.credentials.Credential");
            this.onCredentialRetrieved(credential);
        }

        if (requestCode == REQUEST_CODE_SAVE_CREDS) {
            this.notifySignedIn(responseCode == Activity.RESULT_OK);
        }
    }

    @Override
    public Observable<Boolean> isSignedIn() {
        // Carries true from onConnected and false from suspension, failure and disconnect. A
        // subscriber that joins after the connection is up sees nothing until the next change.
        return this.getConnectionSubject();
    }

    @Override
    public void connect() {
        // Skips when connected or connecting, so repeated calls do not restart the client.
        if (this.apiClient.isConnected() || this.apiClient.isConnecting()) return;
        this.apiClient.connect();
    }

    @Override
    public Observable<Pair<String, String>> getCredentials() {
        // Cancels any earlier request first, so an older request is not left pending alongside the
        // new one.
        this.cancelCredentialRequest();

        if (!this.apiClient.isConnected()) {
            // Without a connection the caller gets an empty stream and no request is made.
            return Observable.empty();
        }

        final CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();

        // onCredentialsResult either emits the credential or starts a resolution, whose answer
        // comes back as REQUEST_CODE_RETRIEVE_CREDS.
        this.credentialRequestResult = Auth.CredentialsApi.request(this.apiClient, request);
        this.credentialRequestResult.setResultCallback(this::onCredentialsResult);

        // All callers share one subject, and disposing any one subscription cancels the current
        // request.
        return this.getCredentialSubject()
                .doOnDispose(this::cancelCredentialRequest);
    }

    @Override
    public void disconnect() {
        if (!(this.apiClient.isConnected() || this.apiClient.isConnecting())) {
            return;
        }

        // Emits false before disconnect() runs, so subscribers see the state change.
        this.getConnectionSubject().onNext(false);

        this.apiClient.disconnect();
    }

    @Override
    public Observable<Boolean> signInWithEmail(String email, String password) {
        this.cancelSaveRequest();

        // When not connected no credential is saved and the caller still receives true.
        if (!this.apiClient.isConnected()) {
            return Observable.just(true);
        }

        final Credential credential = new Credential.Builder(email)
                .setPassword(password)
                .build();

        // onSaveResult reports the outcome on the signed-in subject, either directly or after a
        // resolution screen.
        this.credentialSaveResult = Auth.CredentialsApi.save(this.apiClient, credential);
        this.credentialSaveResult.setResultCallback(this::onSaveResult);

        return this.getSignedInSubject()
                .doOnDispose(this::cancelSaveRequest);
    }

    @Override
    public Observable<GoogleRequest> getGoogleSignInRequest() {
        // A fresh subject is made on each call, before the sign-in screen starts, so
        // onActivityResult emits to this call's stream. Subscribers from an earlier call receive
        // nothing more.
        this.resultSubject = PublishSubject.create();
        final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(this.apiClient);
        this.activity.startActivityForResult(signInIntent, REQUEST_CODE_SIGNIN);

        // The filter drops the empty Optional, so a cancelled sign-in completes the stream without
        // producing a GoogleRequest.
        return this.resultSubject
                .filter(Optional::isPresent)
                .map(Optional::getValue)
                .map(GoogleSignInResult::getSignInAccount)
                .map(this::buildGoogleRequest);
    }


    //Credential Callbacks
    private void onCredentialsResult(CredentialRequestResult result) {
        // A failed read goes to resolveStatus, which acts only on RESOLUTION_REQUIRED.
        if (result.getStatus().isSuccess()) {
            this.onCredentialRetrieved(result.getCredential());
        } else {
            this.resolveStatus(result.getStatus(), REQUEST_CODE_RETRIEVE_CREDS);
        }
    }

    private void cancelCredentialRequest() {
        this.cancelPendingResult(this.credentialRequestResult);
    }

    //Save Callbacks
    private void onSaveResult(Status status) {
        if (status.isSuccess()) {
            this.notifySignedIn(true);
        }
        else if (status.hasResolution()) {
            // When it has a resolution the status goes to resolution, whose answer comes back through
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
     * Only RESOLUTION_REQUIRED starts a resolution screen. For any other code, or when sending the
     * intent fails, the method returns without emitting anything.
     */
    private void resolveStatus(Status status, int requestCode) {
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(this.activity, requestCode);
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
        this.getConnectionSubject().onNext(false);

        if (!resolvingError) {
            if (result.hasResolution()) {
                try {
                    // The flag is set before the resolution starts. Its result arrives as
                    // REQUEST_CODE_RESOLVE_ERR, which clears the flag and reconnects on RESULT_OK.
                    this.resolvingError = true;
                    result.startResolutionForResult(this.activity, REQUEST_CODE_RESOLVE_ERR);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the client tries to connect again
                    // right away.
                    this.apiClient.connect();
                }
            } else {
                this.resolvingError = true;
                // With no resolution available, the error dialog for this error code is shown
                // instead, and dismissing it clears the flag.
                showResolutionDialog(result.getErrorCode());
            }
        }
    }

    // Stores the resolving-error flag so it survives recreation
    @Override
    public void onCreate(Bundle outState) {
        outState.putBoolean(STATE_RESOLVING_ERROR, this.resolvingError);
    }
}
