/*
 * Converts stored Jalvotor paycheck settings to the domain model and back. The entity keeps the
 * schedule fields flat: the next deposit date is a formatted string, the week day is an enum name,
 * and the days of month are JSON array text. toBo parses these with the shared formatter,
 * Schedule.WeekDay.valueOf and the injected Gson. toEntity writes them back with the same tools,
 * so the two directions must stay in step.
 */
package jalvotor.mapper

import app.banks.entity.JalvotorSettingsEntity
import app.mapper.EntityMapper
import org.joda.time.format.DateTimeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.jalvotor.Schedule
import org.joda.time.LocalDate

class JalvotorSettingsMapper(private val gson: Gson) : EntityMapper<JalvotorSettingsEntity, JalvotorSettings> {
    companion object {
        /**
         * One pattern both parses and prints nextDepositDate, so stored dates round-trip
         * unchanged.
         */
        private val DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd")
        /**
         * Gives Gson the element type for the days-of-month array, which generic erasure would
         * otherwise lose.
         */
        private val INTEGER_LIST_TYPE = object : TypeToken<ArrayList<Int>>() {}.type
    }

    /**
     * Frequency key, name, description and paychecks per year are force-unwrapped, so an entity
     * missing any of them throws NullPointerException. The week day must exactly match a
     * Schedule.WeekDay constant name, or valueOf throws. A null accountId or date gives null, and
     * a null daysOfMonth gives an empty list.
     */
    override fun toBo(entity: JalvotorSettingsEntity): JalvotorSettings {
        return JalvotorSettings(
            paycheckAmount = Cents(entity.paycheckAmount),
            accountId = entity.accountId?.let { Id.AccountId(it.toLong()) },
            description = entity.description.orEmpty(),
            schedule = Schedule(
                frequencyKey = entity.scheduleFrequencyKey!!,
                name = entity.scheduleName!!,
                description = entity.scheduleDescription!!,
                nextDepositDate = entity.scheduleNextDepositDate?.let { LocalDate.parse(it, DATE_FORMATTER) },
                paychecksPerYear = entity.schedulePaychecksPerYear!!,
                weekDay = entity.scheduleWeekDay?.let { Schedule.WeekDay.valueOf(it) },
                daysOfMonth = entity.scheduleDaysOfMonth?.let { gson.fromJson<List<Int>>(it, INTEGER_LIST_TYPE) }.orEmpty()
            )
        )
    }

    /**
     * daysOfMonth is always serialised, so an empty list is stored as "[]" rather than null; for
     * example, [1, 15] becomes "[1,15]".
     */
    override fun toEntity(bo: JalvotorSettings): JalvotorSettingsEntity {
        return JalvotorSettingsEntity(
            paycheckAmount = bo.paycheckAmount.value(),
            accountId = bo.accountId?.value,
            description = bo.description,
            scheduleFrequencyKey = bo.schedule.frequencyKey,
            scheduleName = bo.schedule.name,
            scheduleDescription = bo.schedule.description,
            scheduleNextDepositDate = bo.schedule.nextDepositDate?.toString(DATE_FORMATTER),
            schedulePaychecksPerYear = bo.schedule.paychecksPerYear,
            scheduleWeekDay = bo.schedule.weekDay?.name,
            scheduleDaysOfMonth = gson.toJson(bo.schedule.daysOfMonth.orEmpty(), INTEGER_LIST_TYPE)
        )
    }
}
