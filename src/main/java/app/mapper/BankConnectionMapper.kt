package app.mapper

import app.banks.entity.BankConnectionEntity
import com.torrevik.data.models.Bank
import com.torrevik.data.models.BankConnection
import org.joda.time.format.DateTimeFormatter
import com.google.gson.Gson

class BankConnectionMapper(
    private val gson: Gson,
    private val dateTimeFormatter: DateTimeFormatter
) : EntityMapper<BankConnectionEntity, BankConnection> {

    /**
     * status must be null or an exact Status constant name, or valueOf throws
     * IllegalArgumentException. isTorrevikBank must not be null, and any positive value reads as
     * true.
     */
    override fun toBo(entity: BankConnectionEntity): BankConnection = BankConnection().apply {
        id = entity.bankConnectionId
        bank = entity.bankJson?.let { gson.fromJson(it, Bank::class.java) }
        userId = entity.userId
        status = entity.status?.let { BankConnection.Status.valueOf(it) }
        errorCode = entity.errorCode
        errorMessage = entity.errorMessage
        lastSuccessfulUpdate = entity.lastSuccessfulUpdate?.let { dateTimeFormatter.parseDateTime(it).toDate() }
        lastUpdateError = entity.lastUpdateError
        isTorrevikBank = entity.isTorrevikBank!! > 0
    }

    /**
     * isTorrevikBank is stored as 1 or 0, so a stored 1 maps back to true.
     */
    override fun toEntity(bo: BankConnection): BankConnectionEntity = with(bo) {
        BankConnectionEntity(
            bankConnectionId = id,
            bankJson = bank?.let { gson.toJson(it, Bank::class.java) },
            userId = userId,
            status = status?.name,
            errorCode = errorCode,
            errorMessage = errorMessage,
            lastSuccessfulUpdate = lastSuccessfulUpdate?.let { dateTimeFormatter.print(it.time) },
            lastUpdateError = lastUpdateError,
            isTorrevikBank = if (isTorrevikBank) 1 else 0
        )
    }
}
