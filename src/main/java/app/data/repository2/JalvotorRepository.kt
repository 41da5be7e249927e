/*
 * Reads Jalvotor allocations and settings from storage as streams and writes them back as Singles.
 */
package app.data.repository2

import app.common.Optional
import app.banks.entity.JalvotorAllocationEntity
import app.banks.entity.JalvotorSettingsEntity
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Thin wrapper that hands each call straight to storage.
 */
class JalvotorRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {
    /**
     * Unlike the save methods, the two reads apply no subscribeOn, so the storage observation
     * starts on whichever thread subscribes.
     */
    fun getJalvotorAllocations(): Flowable<List<JalvotorAllocationEntity>> {
        return storage.observeAllocations()
    }

    fun getJalvotorSettings(): Flowable<Optional<JalvotorSettingsEntity>> {
        return storage.observeJalvotorSettings()
    }

    /**
     * Saves the whole allocation list in one storage call and emits the list that storage returns.
     */
    fun saveJalvotorAllocations(allocations: List<JalvotorAllocationEntity>): Single<List<JalvotorAllocationEntity>> {
        return storage.saveAllocations(allocations).subscribeOn(subscribeOn2)
    }

    fun saveJalvotorSettings(jalvotorSettingsEntity: JalvotorSettingsEntity): Single<JalvotorSettingsEntity> {
        return storage.saveJalvotorSettings(jalvotorSettingsEntity).subscribeOn(subscribeOn2)
    }
}
