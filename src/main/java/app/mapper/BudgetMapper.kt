/*
 * Converts between the stored BudgetEntity, which keeps dates as yyyy-MM-dd text and lists as Gson
 * JSON strings, and the Budget business object. toBo parses those strings back into LocalDate
 * values and typed lists, using the formatter and TypeTokens shared in the companion object.
 * toEntity writes them out the same way, so both directions depend on that one pattern.
 */
package app.mapper

import app.banks.entity.BudgetEntity
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.ManualEntry
import com.torrevik.data.models.Transaction
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate
import com.google.gson.Gson

class BudgetMapper(private val gson: Gson) : EntityMapper<BudgetEntity, Budget> {

    /**
     * amount, status, period and totalPeriods must be non-null, or !! throws NullPointerException,
     * and status must be an exact Budget.Status constant name.
     */
    override fun toBo(entity: BudgetEntity): Budget = Budget().apply {
        amount = Cents(entity.amount!!)
        status = Budget.Status.valueOf(entity.status!!)
        created = LocalDate.parse(entity.created, dateFormatter)
        statusMessage = entity.statusMessage
        periodStart = LocalDate.parse(entity.periodStart, dateFormatter)
        periodEnd = LocalDate.parse(entity.periodEnd, dateFormatter)
        period = entity.period!!
        totalPeriods = entity.totalPeriods!!
        transactions = gson.fromJson(entity.transactionsJson, transactionsType)
        manualEntries = gson.fromJson(entity.manualEntriesJson, manualEntriesType)
        navigation = gson.fromJson(entity.navigationJson, Budget.Navigation::class.java)
    }

    override fun toEntity(bo: Budget): BudgetEntity = with(bo) {
        // Every budget is written with id 1.
        BudgetEntity(
            id = 1L,
            amount = amount!!.value(),
            status = status!!.name,
            created = created.toString(dateFormatter),
            statusMessage = statusMessage,
            periodStart = periodStart.toString(dateFormatter),
            periodEnd = periodEnd.toString(dateFormatter),
            period = period,
            totalPeriods = totalPeriods,
            transactionsJson = gson.toJson(transactions),
            manualEntriesJson = gson.toJson(manualEntries),
            navigationJson = gson.toJson(navigation)
        )
    }

    companion object {
        private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        /**
         * TypeToken keeps the List element type, so Gson builds Transaction and ManualEntry
         * objects rather than generic maps.
         */
        private val transactionsType = object : TypeToken<List<Transaction>>() {}.type
        private val manualEntriesType = object : TypeToken<List<ManualEntry>>() {}.type
    }
}
