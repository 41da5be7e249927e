/*
 * Converts between the stored DrareNorEntity, whose amount, frequency, state and next transfer
 * date are raw nullable values, and the DrareNor model, whose enums and dates are typed, using the
 * injected formatter for date text in both directions.
 */
package app.mapper

import app.banks.entity.DrareNorEntity
import com.torrevik.data.models.Cents
import com.torrevik.data.models.DrareNor
import org.joda.time.format.DateTimeFormatter

class DrareNorMapper(private val dateTimeFormatter: DateTimeFormatter) :
    EntityMapper<DrareNorEntity, DrareNor> {

    /**
     * A missing amount becomes zero cents and a missing state becomes UNREGISTERED, while a
     * missing frequency stays null; stored enum text must match a constant name exactly or valueOf
     * throws.
     */
    override fun toBo(entity: DrareNorEntity): DrareNor =
        with(entity) {
            DrareNor(
                amount = Cents(amount ?: 0L),
                frequency = frequency?.let { DrareNor.Frequency.valueOf(it) },
                state = state?.let { DrareNor.State.valueOf(it) }
                    ?: DrareNor.State.UNREGISTERED,
                nextTransfer = nextTransfer?.let { dateTimeFormatter.parseDateTime(it).toDate() }
            )
        }

    /**
     * The id is always written as 0L, and the date is printed with the same formatter that toBo
     * parses with, so both directions share one text format.
     */
    override fun toEntity(bo: DrareNor): DrareNorEntity =
        with(bo) {
            DrareNorEntity(
                id = 0L,
                amount = amount.value(),
                state = state.name,
                frequency = frequency?.name,
                nextTransfer = nextTransfer?.let { dateTimeFormatter.print(it.time) }
            )
        }
}
