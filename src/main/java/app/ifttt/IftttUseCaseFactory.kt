package app.ifttt

import api.repository.IftttApiRepositoryV2
import com.torrevik.data.repository.v2.ifttt.builders.GetIftttAuthCodeBuilderV2 as IftttAuthCodeFetcher
import com.torrevik.data.repository.v2.ifttt.builders.GetIftttUserTokenBuilderV2 as IftttUserTokenFetcher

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
