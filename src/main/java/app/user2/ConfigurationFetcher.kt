/*
 * Fetches the configuration response from the account API and wraps each emission in Optional,
 * with no mapping or storage; the disk stream completes empty.
 */
package app.user2

import app.repository.AccountRepository
import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import app.common.rx.ApiDiskSource
import io.reactivex.Flowable
import io.reactivex.Observable
import app.common.Optional

class ConfigurationFetcher constructor(private val userApiRepository: AccountRepository) : ApiDiskSource<Any, ConfigurationResponse>() {

    override fun apiObservable(): Observable<Optional<ConfigurationResponse>> {
        return userApiRepository.getConfiguration().map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
