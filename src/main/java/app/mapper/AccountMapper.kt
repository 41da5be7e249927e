/*
 * Converts between stored account rows and the Account model. Flags are stored as integers,
 * amounts as Cents values, enums by name, dates as text through the injected formatter, and the
 * bank as Gson JSON; toBo reverses each encoding.
 */
package app.mapper

import app.banks.entity.AccountEntity
import com.google.gson.Gson
import com.torrevik.data.models.Account
import com.torrevik.data.models.Bank
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.comments.CommentReadStatus
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

class AccountMapper(
        private val gson: Gson,
        private val dateTimeFormatter: DateTimeFormatter
) : EntityMapper<AccountEntity, Account> {

    /**
     * Required columns (accountId, accountName, activeStatus, assetClass, userId, the four flags,
     * usableAsFundingSource) throw when null, and valueOf throws on an unknown enum name. Any flag
     * above zero reads as true, so 2 becomes true while 0 or -1 becomes false. commentReadStatus
     * is upper-cased with Locale.US before lookup, and a missing value falls back to NO_COMMENTS.
     */
    override fun toBo(entity: AccountEntity) =
            Account(
                    id = Id.AccountId(entity.accountId!!),
                    bank = entity.bankJson?.let { gson.fromJson(it, Bank::class.java) },
                    bankConnectionId = entity.bankConnectionId,
                    created = dateTimeFormatter.parseDateTime(entity.created).toDate(),
                    modified = dateTimeFormatter.parseDateTime(entity.modified).toDate(),
                    accountName = entity.accountName!!,
                    accountNumber = entity.accountNumber,
                    activeStatus = entity.activeStatus!!,
                    assetClass = Account.AssetClass.valueOf(entity.assetClass!!),
                    status = entity.status,
                    userId = entity.userId!!,
                    isActive = entity.isActive!! > 0,
                    deleted = entity.deleted!! > 0,
                    isTorrevikBank = entity.isTorrevikBank!! > 0,
                    routingNumber = entity.routingNumber,
                    usedForRules = entity.usedForRules!! > 0,
                    availableBalance = entity.availableBalance?.let { Cents(it) },
                    currentBalance = entity.currentBalance?.let { Cents(it) },
                    usableAsFundingSource = Account.FundingSource.valueOf(entity.usableAsFundingSource!!),
                    extendedAccountId = entity.extendedAccountId,
                    upcomingDeposits = entity.upcomingDeposits?.let { Cents(it) },
                    commentReadStatus = (entity.commentReadStatus?.let { CommentReadStatus.valueOf(it.uppercase(Locale.US)) } ?: CommentReadStatus.NO_COMMENTS)
            )

    /**
     * Writes each flag as 1 or 0 and each enum by name, which toBo reads back through valueOf. The
     * arguments are positional, so their order must match the AccountEntity constructor.
     */
    override fun toEntity(bo: Account) =
            AccountEntity(
              bo.id.value,
              bo.bank?.let { gson.toJson(it) },
              bo.bankConnectionId,
              dateTimeFormatter.print(bo.created.time),
              dateTimeFormatter.print(bo.modified.time),
              bo.accountName,
              bo.accountNumber,
              bo.activeStatus,
              bo.assetClass.name,
              bo.status,
              bo.userId,
              if (bo.isActive) 1 else 0,
              if (bo.deleted) 1 else 0,
              if (bo.isTorrevikBank) 1 else 0,
              bo.routingNumber,
              if (bo.usedForRules) 1 else 0,
              bo.availableBalance?.value(),
              bo.currentBalance?.value(),
              bo.usableAsFundingSource.name,
              bo.extendedAccountId,
              bo.upcomingDeposits?.value(),
              bo.commentReadStatus.name
            )

}
