/*
 * Uploads an image file with an optional background colour for a savings goal through the API
 * repository, stores the returned image on disk, and emits the stored copy. The disk side is an
 * empty Flowable, so results come only from apiObservable, where the API image is mapped to an
 * entity, saved, mapped back from the saved entity and wrapped in an Optional.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.GoalImageRepository
import app.mapper.GoalImageMapper
import app.banks.entity.GoalImageEntity
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.GoalImage
import io.reactivex.Flowable
import io.reactivex.Observable
import java.io.File

class GoalImageUpload(private val savingsGoalsApiRepository: SavingsGoalRepository,
                      private val goalImageDiskRepository: GoalImageRepository,
                      private val goalImageMapper: GoalImageMapper,
                      private val file: File,
                      private val backgroundColor: String?) : ApiDiskSource<Any, GoalImage>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<GoalImage>> =
            savingsGoalsApiRepository.uploadGoalImage(file, backgroundColor)
                    .switchMap(this::saveImageToDisk)
                    .map(this::toOptionalImage)

    private fun saveImageToDisk(image: GoalImage) =
            goalImageDiskRepository.saveGoalImage(goalImageMapper.toEntity(image)).toObservable()

    private fun toOptionalImage(entity: GoalImageEntity) =
            Optional.of(goalImageMapper.toBo(entity))
}
