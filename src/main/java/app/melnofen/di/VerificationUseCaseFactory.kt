package app.melnofen.di

import app.data.repository2.VersionStatusRepository
import app.mapper.VersionStatusMapper
import app.repository.VersionCheckClient
import verification.VerificationStatusRepository

/**
 * Creates all use-cases that have to do with verification
 */
class VerificationUseCaseFactory(
    // api for handling verification
    private val verificationApiRepository: VersionCheckClient,
    // disk cache for verification
    private val verificationDiskRepository: VersionStatusRepository,
    // maps version statuses
    private val versionStatusMapper: VersionStatusMapper
) {

    /**
     * Creates the verification status source
     */
    fun createVerification() = VerificationStatusRepository(
        verificationApiRepository,
        verificationDiskRepository,
        versionStatusMapper
    )
}
