/*
 * Converts between CustomerInfoEntity, which holds enum names, JSON text and a formatted date, and
 * the CustomerInfo business object, using the injected Gson and DateTimeFormatter in both
 * directions.
 */
package app.mapper

import app.banks.entity.CustomerInfoEntity
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.Error
import org.joda.time.format.DateTimeFormatter
import com.google.gson.Gson

class CustomerInfoMapper(
    private val gson: Gson,
    private val dateTimeFormatter: DateTimeFormatter
) : EntityMapper<CustomerInfoEntity, CustomerInfo> {
    override fun toBo(entity: CustomerInfoEntity): CustomerInfo = with(entity) {
        CustomerInfo(
            status?.let { CustomerInfo.Status.valueOf(it) },
            type?.let { CustomerInfo.Type.valueOf(it) },
            accounts?.let { gson.fromJson(it, Accounts::class.java) }
        ).apply {
            // this@with reads the entity's field, since inside apply a bare name would refer to
            // the CustomerInfo's own property.
            transactionCutoffDate = this@with.transactionCutoffDate?.let { dateTimeFormatter.parseDateTime(it).toLocalDate() }
            error = this@with.error?.let { gson.fromJson(it, Error::class.java) }
        }
    }

    override fun toEntity(bo: CustomerInfo): CustomerInfoEntity = with(bo) {
        // Every record is written with id 0, and the cutoff date is turned into a Date at start of
        // day before it is printed.
        CustomerInfoEntity(
            id = 0L,
            status = status?.name,
            type = type?.name,
            accounts = gson.toJson(accounts),
            error = gson.toJson(error),
            transactionCutoffDate = transactionCutoffDate?.let { dateTimeFormatter.print(it.toDate().time) }
        )
    }
}
