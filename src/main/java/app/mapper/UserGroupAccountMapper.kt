/*
 * Converts between the stored shared-account row and UserGroupAccount, keeping the bank as Gson
 * JSON and the balance as a raw Cents value.
 */
package app.mapper

import app.banks.entity.UserGroupAccountEntity
import com.google.gson.Gson
import com.torrevik.data.models.Bank
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount

class UserGroupAccountMapper(
  private val gson: Gson
) : EntityMapper<UserGroupAccountEntity, UserGroupAccount> {

  /**
   * The id is wrapped as Id.SharedAccountId, which toEntity unwraps with value.
   */
  override fun toBo(entity: UserGroupAccountEntity): UserGroupAccount {
    return UserGroupAccount(
        id = Id.SharedAccountId(entity.id),
        bank = gson.fromJson(entity.bankJson, Bank::class.java),
        availableBalance = Cents(entity.availableBalance),
        name = entity.name
    )
  }

  /**
   * The balance is written as its Cents value, and toBo wraps it back in Cents.
   */
  override fun toEntity(bo: UserGroupAccount): UserGroupAccountEntity {
    return UserGroupAccountEntity(
        id = bo.id.value,
        bankJson = gson.toJson(bo.bank),
        name = bo.name,
        availableBalance = bo.availableBalance.value()
    )
  }

}
