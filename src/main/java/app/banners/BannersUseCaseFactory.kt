/*
 * Builds a PriorityBannersSource around the injected BannersRepository, and each call returns a
 * new instance.
 */
package app.banners

import app.banners2.PriorityBannersSource
import app.repository.BannersRepository

class BannersUseCaseFactory(private val bannersApiRepository: BannersRepository) {

    fun createBannersUseCase(): PriorityBannersSource {
        return  PriorityBannersSource(bannersApiRepository)
    }

}
