/*
 * Exposes the stream of A/B tests that the use case reads from disk. It also defines enums that
 * name the known tests and the emergency amounts, which callers match against stored strings.
 */
package app.abtest2

import com.torrevik.data.models.AbTest

import abtest.AbTestUseCaseFactory

import io.reactivex.Flowable

class AbTestViewModel(private val abTestRepository: AbTestUseCaseFactory) {
    fun getAbTests(): Flowable<List<AbTest>> {
        return this.abTestRepository.createAbTestUseCase().observeDisk()
    }

    enum class EmergencyAmount {
        EMERGENCY_100,
        EMERGENCY_500;


        companion object {

            /**
             * Compares each constant name with the key, ignoring case. For example,
             * "emergency_500" gives EMERGENCY_500, while a null or unknown key gives null.
             */
            fun fromKey(key: String?): EmergencyAmount? {
                EmergencyAmount.values().forEach {
                    if (it.name.equals(key, true)) return it
                }
                return null
            }
        }
    }

    enum class TestName {
        MEMBERSHIP_OPT_OUT_COMMUNICATION_TEST,
        EMERGENCY_FUND_STARTUP_GOAL,
        PDD_PAYCHECK_SUGGESTION
    }

    companion object
}
