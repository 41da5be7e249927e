/*
 * Creates user-related builders on demand from the dependencies held for the factory's lifetime,
 * returning a new instance per call. Three builders get userApiRepository, userDiskRepository and
 * userMapper. Four get userApiRepository alone: configuration, referrals, password reset and
 * referral link. logoutUseCase pairs the API repository with qData. Arguments are passed by
 * position, so each call must follow its builder's constructor order.
 */
package app.user.usecases

import api.repository.UserApiRepository
import app.data.DataClearer
import app.mapper.UserMapper
import app.prefs.QPrefs
import app.storage.ConnectedUserRepository
import app.user.builders.ConfigurationBuilder
import app.user.builders.ConnectedUsersBuilderV2
import app.user.builders.GetUserBuilderV2
import app.user.builders.LogoutBuilderV2
import app.user.builders.ReferralLinkBuilder
import app.user.builders.ReferralsBuilder
import app.user.builders.ResetPasswordBuilderV2
import app.user.builders.UploadAvatarBuilderV2
import data.session.TokenManager
import java.io.File

class UserUseCaseFactory(
    private val userDiskRepository: ConnectedUserRepository,
    private val userApiRepository: UserApiRepository,
    private val tokenManager: TokenManager,
    private val userMapper: UserMapper,
    private val qData: DataClearer,
    private val qPrefs: QPrefs
) {
    fun connectedUsersUseCase(): ConnectedUsersBuilderV2 {
        return ConnectedUsersBuilderV2(
            userApiRepository,
            userDiskRepository,
            userMapper
        )
    }

    fun configurationUseCase(): ConfigurationBuilder {
        return ConfigurationBuilder(
            userApiRepository
        )
    }

    /**
     * The File is passed on as given. This factory does not check that it exists or can be read.
     */
    fun userPhotoUseCase(file: File): UploadAvatarBuilderV2 {
        return UploadAvatarBuilderV2(
            userApiRepository,
            userDiskRepository,
            userMapper,
            file
        )
    }

    fun referralsUseCase(): ReferralsBuilder {
        return ReferralsBuilder(
            userApiRepository
        )
    }

    /**
     * email is forwarded without validation, so an empty or malformed address reaches
     * ResetPasswordBuilderV2 unchanged.
     */
    fun resetPasswordUseCase(email: String): ResetPasswordBuilderV2 {
        return ResetPasswordBuilderV2(
            userApiRepository,
            email
        )
    }

    /**
     * This is the only builder given qData, the DataClearer, alongside userApiRepository. It gets
     * no disk repository or mapper.
     */
    fun logoutUseCase(): LogoutBuilderV2 {
        return LogoutBuilderV2(
            userApiRepository,
            qData
        )
    }

    /**
     * This gets the same three objects as connectedUsersUseCase.
     */
    fun getUserUseCase(): GetUserBuilderV2 {
        return GetUserBuilderV2(
            userApiRepository,
            userDiskRepository,
            userMapper
        )
    }

    fun referralLinkUseCase(): ReferralLinkBuilder {
        return ReferralLinkBuilder(
            userApiRepository
        )
    }
}
