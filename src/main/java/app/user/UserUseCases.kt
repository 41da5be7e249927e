/*
 * Creates account, sign-in and profile workflow objects from six dependencies injected once. Every
 * method calls a constructor, so each call yields a new instance, while the disk and API
 * repositories, token manager, mapper, data clearer and prefs are shared by all of them. The class
 * itself keeps no state and demands no call order; argument order inside each factory must match
 * the constructor it calls.
 */
package app.user

import app.data.DataClearer
import app.data.repository2.ConnectedUsersRepository
import app.mapper.UserMapper
import app.prefs.QPrefs
import app.repository.AccountRepository
import app.user2.CheckPhoneNumberUseCase
import app.user2.ConfigurationFetcher
import app.user2.CreateAccountUseCase
import app.user2.DeleteAccountUseCase
import app.user2.FacebookLoginFlow
import app.user2.FacebookLoginUseCase
import app.user2.FacebookSignIn
import app.user2.GetUserUseCase
import app.user2.GoogleLoginUseCase
import app.user2.GoogleRequestSignIn
import app.user2.GoogleTokenSignIn
import app.user2.LogoutUseCase
import app.user2.NotificationSettingsUseCase
import app.user2.PasswordSignIn
import app.user2.RequestVerificationCodeUseCase
import app.user2.ResendVerificationUseCase
import app.user2.ResetPasswordUseCase
import app.user2.SaveNotificationSettingsFlow
import app.user2.SubmitVerificationCodeUseCase
import app.user2.UploadAvatarUseCase
import app.user2.UserListFetcher
import app.user2.UserUpdater
import app.user2.VerifyMfaLoginFlow
import app.user2.PhoneVerifier
import com.torrevik.data.api.bodies.requests.CreateAccountMetadata
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.GoogleRequest
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.models.NotificationSettings
import data.session.TokenManager
import java.io.File

/**
 * Coordinator for all the user related use cases
 */
class UserUseCases(
    private val userDiskRepository: ConnectedUsersRepository,
    private val userApiRepository: AccountRepository,
    private val tokenManager: TokenManager,
    private val userMapper: UserMapper,
    private val qData: DataClearer,
    private val qPrefs: QPrefs
) {
    fun configurationFetcher() = ConfigurationFetcher(
        userApiRepository
    )

    fun fetchConnectedUsers() = UserListFetcher(
        userApiRepository,
        userDiskRepository,
        userMapper
    )

    /**
     * deleteAccountUseCase and logout are the only factories that receive the DataClearer.
     */
    fun deleteAccountUseCase() = DeleteAccountUseCase(
        userApiRepository,
        qData
    )

    /**
     * tokenManager goes before userMapper here, matching FacebookLoginUseCase; the three MFA
     * factories below pass them the other way round, so each call must follow its own constructor.
     */
    fun loginWithFacebook(facebookRequest: FacebookRequest) = FacebookLoginUseCase(
        userApiRepository,
        userDiskRepository,
        tokenManager,
        userMapper,
        facebookRequest
    )

    /**
     * Gets the same arguments as loginWithFacebook but builds FacebookLoginFlow instead.
     */
    fun signUpWithFacebook(facebookRequest: FacebookRequest) = FacebookLoginFlow(
        userApiRepository,
        userDiskRepository,
        tokenManager,
        userMapper,
        facebookRequest
    )

    /**
     * All four arguments are Strings forwarded in the same positions, so swapping facebookToken,
     * deviceId, mfaToken or code would still compile.
     */
    fun verifyFacebookMfa(facebookToken: String,
                          deviceId: String,
                          mfaToken: String,
                          code: String) =
            FacebookSignIn(
                userApiRepository,
                userDiskRepository,
                userMapper,
                tokenManager,
                facebookToken,
                deviceId,
                mfaToken,
                code
            )

    fun loginWithGoogle(googleRequest: GoogleRequest) = GoogleLoginUseCase(
        userApiRepository,
        userDiskRepository,
        tokenManager,
        userMapper,
        googleRequest
    )

    /**
     * Mirrors signUpWithFacebook: the same argument list as loginWithGoogle, building
     * GoogleRequestSignIn instead.
     */
    fun signUpWithGoogle(googleRequest: GoogleRequest) = GoogleRequestSignIn(
        userApiRepository,
        userDiskRepository,
        tokenManager,
        userMapper,
        googleRequest
    )

    /**
     * Same String-only signature as verifyFacebookMfa, with googleToken in first position.
     */
    fun verifyGoogleMfa(googleToken: String,
                        deviceId: String,
                        mfaToken: String,
                        code: String) =
            GoogleTokenSignIn(
                userApiRepository,
                userDiskRepository,
                userMapper,
                tokenManager,
                googleToken,
                deviceId,
                mfaToken,
                code
            )

    fun logout() = LogoutUseCase(
        userApiRepository,
        qData)

    fun notificationSettingsUseCase() = NotificationSettingsUseCase(
        userApiRepository,
        qPrefs
    )

    /**
     * The phone number comes before the repository here, the reverse of most factories in this
     * class, as also in submitVerificationCode and verifyPhoneCode.
     */
    fun requestPhoneCode(phoneNumber: String) = CheckPhoneNumberUseCase(
        phoneNumber,
        userApiRepository
    )

    fun requestVerificationCode() = RequestVerificationCodeUseCase(
        userApiRepository
    )

    fun resendVerificationEmail() = ResendVerificationUseCase(
        userApiRepository
    )

    fun passwordReset(email: String) = ResetPasswordUseCase(
        userApiRepository,
        email
    )

    /**
     * Receives qPrefs as well as the API repository, as notificationSettingsUseCase does.
     */
    fun updateNotificationSettings(notificationSettings: NotificationSettings) =
        SaveNotificationSettingsFlow(
            userApiRepository,
            qPrefs,
            notificationSettings
        )

    /**
     * Built without tokenManager; only the API and disk repositories and the mapper go in with the
     * request.
     */
    fun updateUser(updateUserRequest: UpdateUserRequest) = UserUpdater(
        userApiRepository,
        userDiskRepository,
        userMapper,
        updateUserRequest
    )

    /**
     * username, password and deviceId are all Strings, so their order must match PasswordSignIn
     * exactly.
     */
    fun loginWithPassword(username: String, password: String, deviceId: String) = PasswordSignIn(
        userApiRepository,
        userDiskRepository,
        tokenManager,
        userMapper,
        username,
        password,
        deviceId
    )

    /**
     * createAccountMetadata is nullable and forwarded as given, null included; the five String
     * parameters sit between the shared dependencies and it.
     */
    fun createAccount(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        deviceId: String,
        createAccountMetadata: CreateAccountMetadata?
    ) = CreateAccountUseCase(
        userApiRepository,
        userDiskRepository,
        tokenManager,
        userMapper,
        username,
        password,
        firstName,
        lastName,
        deviceId,
        createAccountMetadata
    )

    fun submitVerificationCode(reference: String, code: String) = SubmitVerificationCodeUseCase(
        reference,
        code,
        userApiRepository
    )

    /**
     * Takes the disk repository and mapper but not tokenManager, as updateUser and getUser do.
     */
    fun uploadProfilePhoto(file: File) = UploadAvatarUseCase(
        userApiRepository,
        userDiskRepository,
        userMapper,
        file
    )

    /**
     * Receives the same three dependencies as fetchConnectedUsers but builds GetUserUseCase.
     */
    fun getUser() = GetUserUseCase(
        userApiRepository,
        userDiskRepository,
        userMapper
    )

    /**
     * Passes username where the other MFA factories pass a provider token; the remaining three
     * Strings keep the same positions.
     */
    fun verifyPasswordLogin(username: String,
                            deviceId: String,
                            mfaToken: String,
                            code: String) =
            VerifyMfaLoginFlow(
                userApiRepository,
                userDiskRepository,
                userMapper,
                tokenManager,
                username,
                deviceId,
                mfaToken,
                code
            )

    /**
     * Shares the argument-first order of requestPhoneCode, adding the code as second argument.
     */
    fun verifyPhoneCode(phoneNumber: String, code: String) = PhoneVerifier(
        phoneNumber,
        code,
        userApiRepository
    )
}
