/*
 * Converts between the stored active-membership row and ActiveMembership, keeping the type and
 * capabilities as Gson JSON, money as Cents values and the renew date as yyyy-MM-dd text.
 */
package app.mapper

import app.banks.entity.ActiveMembershipEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.Cents
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.PaymentInterval
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

class MembershipMapper(
    private val gson: Gson
) : EntityMapper<ActiveMembershipEntity, ActiveMembership> {

  /**
   * The first argument is always 0L, and each nullable field stays null in the row.
   */
  override fun toEntity(bo: ActiveMembership): ActiveMembershipEntity {
    return ActiveMembershipEntity(
        0L,
        type = gson.toJson(bo.type),
        amount = bo.amount?.value(),
        renewDate = bo.renewDate?.toString(dateFormatter),
        paymentInterval = bo.paymentInterval?.name,
        discountedFrom = bo.discountedFrom?.value(),
        capabilities = gson.toJson(bo.capabilities)
    )
  }

  /**
   * A null capabilities column becomes an empty set; an unknown paymentInterval name or a renew
   * date not in yyyy-MM-dd form throws.
   */
  override fun toBo(entity: ActiveMembershipEntity): ActiveMembership {
    return ActiveMembership(
        type = gson.fromJson(entity.type, MembershipType::class.java),
        amount = entity.amount?.let { Cents(it) },
        renewDate = entity.renewDate?.let { LocalDate.parse(it, dateFormatter) },
        paymentInterval = entity.paymentInterval?.let { PaymentInterval.valueOf(it) },
        discountedFrom = entity.discountedFrom?.let { Cents(it) },
        capabilities = entity.capabilities?.let { gson.fromJson<Set<Capability>>(it, capabilitiesType) } ?: emptySet()
    )
  }

  companion object {
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    /**
     * The TypeToken keeps the generic type at runtime, so Gson builds a HashSet of Capability
     * rather than untyped values.
     */
    private val capabilitiesType: Type =
      object : TypeToken<HashSet<Capability?>?>() {}.type
  }
}
