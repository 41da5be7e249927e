/*
 * Creates IftttAuthCodeFetcher and IftttUserTokenFetcher objects (import aliases for the V2
 * builders), each wrapping the one IftttApiRepositoryV2 given at construction. Every call returns
 * a fresh fetcher that shares that repository.
 */
package app.ifttt

import api.repository.IftttApiRepositoryV2
import com.torrevik.data.repository.v2.ifttt.builders.GetIftttAuthCodeBuilderV2 as IftttAuthCodeFetcher
import com.torrevik.data.repository.v2.ifttt.builders.GetIftttUserTokenBuilderV2 as IftttUserTokenFetcher

class IftttUseCaseFactory(private val iftttApiRepository: IftttApiRepositoryV2) {

    fun createIftttAuthCodeUseCase(): IftttAuthCodeFetcher {
        return IftttAuthCodeFetcher(iftttApiRepository)
    }

    fun createIftttUserTokenUseCase(): IftttUserTokenFetcher {
        return IftttUserTokenFetcher(iftttApiRepository)
    }
}
