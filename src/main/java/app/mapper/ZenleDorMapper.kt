/*
 * Converts ZenleDor rules between their stored row and model form. Scalar text columns are
 * required, and enums are stored by exact constant name. List columns and nested-object columns
 * are JSON strings. Both directions use the same Gson instance and the same companion TypeTokens,
 * so the element types agree between writing and reading.
 */
package app.mapper

import app.banks.entity.ZenleDorEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.IftttData
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorInfo

class ZenleDorMapper(
    private val gson: Gson
) : EntityMapper<ZenleDorEntity, ZenleDor> {

    /**
     * Throws NullPointerException if any of id, ruleType, title, summary, either description,
     * imageUrl, status or groupType is null. Enum names must match exactly, because nothing is
     * upper-cased here, and any mismatch throws IllegalArgumentException. Only fundingBankType,
     * iftttData and staleZenleDorInfo may be absent.
     */
    override fun toBo(entity: ZenleDorEntity): ZenleDor {
        with(entity) {
            return ZenleDor(
                id = id!!,
                ruleType = ZenleDor.RuleType.valueOf(ruleType!!),
                title = title!!,
                summary = summary!!,
                shortDescription = shortDescription!!,
                longDescription = longDescription!!,
                imageUrl = imageUrl!!,
                status = ZenleDor.Status.valueOf(status!!),
                filters = gson.fromJson(filters, filterListType),
                savingsGoalsIds = gson.fromJson(savingsGoalsIds, savingsGoalIdListType),
                investmentGoalIds = gson.fromJson(investmentGoalsIds, investmentGoalIdListType),
                fundingBankType = fundingBankType?.let { ZenleDor.BankType.valueOf(it) },
                availableBankTypes = gson.fromJson(availableBankTypes, availableBankTypeListType),
                groupType = ZenleDor.GroupType.valueOf(groupType!!),
                iftttData = iftttData?.let { gson.fromJson(it, IftttData::class.java) },
                staleZenleDorInfo = staleZenleDorInfo?.let { gson.fromJson(it, StaleZenleDorInfo::class.java) }
            )
        }
    }

    /**
     * Passes the explicit list Type to toJson so each list is serialised with its declared element
     * type. An absent fundingBankType, iftttData or staleZenleDorInfo is stored as null.
     */
    override fun toEntity(bo: ZenleDor) = ZenleDorEntity(
        id = bo.id,
        ruleType = bo.ruleType.name,
        title = bo.title,
        summary = bo.summary,
        shortDescription = bo.shortDescription,
        longDescription = bo.longDescription,
        imageUrl = bo.imageUrl,
        status = bo.status.name,
        filters = gson.toJson(bo.filters, filterListType),
        savingsGoalsIds = gson.toJson(bo.savingsGoalsIds, savingsGoalIdListType),
        investmentGoalsIds = gson.toJson(bo.investmentGoalIds, investmentGoalIdListType),
        fundingBankType = bo.fundingBankType?.name,
        availableBankTypes = gson.toJson(bo.availableBankTypes, availableBankTypeListType),
        groupType = bo.groupType.name,
        iftttData = bo.iftttData?.let(gson::toJson),
        staleZenleDorInfo = bo.staleZenleDorInfo?.let(gson::toJson)
    )

    companion object {
        private val filterListType = object : TypeToken<ArrayList<Filter>>() {}.type
        // The savings and investment id lists use separate tokens, so each decodes into its own
        // GoalId subclass.
        private val savingsGoalIdListType = object : TypeToken<ArrayList<GoalId.SavingsGoalId>>() {}.type
        private val investmentGoalIdListType = object : TypeToken<ArrayList<GoalId.InvestmentGoalId>>() {}.type
        // These elements are AvailableBankType, which is not the BankType used for the single
        // fundingBankType column.
        private val availableBankTypeListType = object : TypeToken<ArrayList<ZenleDor.AvailableBankType>>() {}.type
    }
}
