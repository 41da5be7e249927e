package app.ifttt

import api.repository.IftttApiRepositoryV2
import app.ifttt2.IftttAuthCodeFetcher
import app.ifttt2.IftttUserTokenFetcher

/**
 * Both fetchers share the one injected repository, and each call builds a new instance.
 */
class IftttUseCaseFactory(private val iftttApiRepository: IftttApiRepositoryV2) {

    fun createIftttChannelsUseCase(): IftttAuthCodeFetcher {
        return IftttAuthCodeFetcher(iftttApiRepository)
    }

    fun createIftttConnectionUseCase(): IftttUserTokenFetcher {
        return IftttUserTokenFetcher(iftttApiRepository)
    }
}
