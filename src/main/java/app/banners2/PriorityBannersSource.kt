/*
 * Supplies the priority banner through ApiDiskSource. The repository call supplies the API stream,
 * and the disk side is left empty.
 */
package app.banners2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BannersRepository
import com.torrevik.data.models.banners.PriorityBanner
import io.reactivex.Flowable
import io.reactivex.Observable

class PriorityBannersSource(
    private val bannersApiRepository: BannersRepository
) : ApiDiskSource<Optional<PriorityBanner>, PriorityBanner>() {

    override fun apiObservable(): Observable<Optional<PriorityBanner>> =
        bannersApiRepository.getPriorityBanner()

    /**
     * Flowable.empty() completes at once without emitting, so no stored banner is ever offered.
     */
    override fun diskFlowable(): Flowable<Optional<PriorityBanner>> =
        Flowable.empty()

}
