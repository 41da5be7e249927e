/*
 * Dagger factory that builds a VerificationUseCaseFactory from a VersionCheckClient, a
 * VersionStatusRepository and a VersionStatusMapper. create() wraps the three providers. get()
 * asks each provider for a value in that order and passes them to newInstance(), which calls the
 * constructor directly.
 */
package app.melnofen.di;

import app.data.repository2.VersionStatusRepository;
import app.mapper.VersionStatusMapper;
import app.repository.VersionCheckClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptInviteBindingProvider implements Factory<VerificationUseCaseFactory> {
    private final Provider<VersionCheckClient> firstProvider;

    private final Provider<VersionStatusRepository> secondProvider;

    private final Provider<VersionStatusMapper> thirdProvider;

    public AcceptInviteBindingProvider(Provider<VersionCheckClient> firstProvider, Provider<VersionStatusRepository> secondProvider, Provider<VersionStatusMapper> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AcceptInviteBindingProvider create(Provider<VersionCheckClient> firstProvider, Provider<VersionStatusRepository> secondProvider, Provider<VersionStatusMapper> thirdProvider) {
        return new AcceptInviteBindingProvider(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Static so that code already holding the three dependencies can build the use case factory
     * without going through providers.
     */
    public static VerificationUseCaseFactory newInstance(VersionCheckClient versionCheckClient, VersionStatusRepository repository, VersionStatusMapper versionStatusMapper) {
        return new VerificationUseCaseFactory(versionCheckClient, repository, versionStatusMapper);
    }

    @Override
    public VerificationUseCaseFactory get() {
        // Each call builds a new VerificationUseCaseFactory. Whether its dependencies are shared
        // between calls depends on how the three providers are scoped.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
