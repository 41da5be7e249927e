/*
 * Fetches the card prerequisite amount from the server, keeps a copy in preferences, and offers
 * that copy as the disk value. The writer and the reader both use the key
 * "cardPrerequisiteAmount", so the two must stay equal.
 */
package customer.workflows

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.prefs.QPrefs
import app.repository.CustomerApiClient
import com.torrevik.data.models.Cents
import io.reactivex.Flowable

/**
 * Loads the card prerequisite amount and caches it in the preferences.
 * */
class CardPrerequisiteAmountUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val prefs: QPrefs
) : ApiDiskSource<Optional<Cents>, Cents>() {

    override fun apiObservable() = customerApiRepository.loadPrerequisiteAmount()
        .doOnNext(::cacheAmount)
        .map(::toOptional)

    /**
     * cachedAmount is read once, when diskFlowable is called, so a later cacheAmount does not
     * change the item this flowable emits.
     */
    override fun diskFlowable() = Flowable.just(Optional.factory.of(cachedAmount))

    private fun cacheAmount(cents: Cents) {
        with(prefs) {
            putObject("cardPrerequisiteAmount", cents)
        }
    }

    private fun toOptional(cents: Cents) = Optional.factory.of(cents)

    private inline val cachedAmount: Cents?
        get() = with(prefs) {
            // A key that was never written gives null here, not a parse attempt.
            if (prefs.contains("cardPrerequisiteAmount")) {
                val json = prefs.getString("cardPrerequisiteAmount", null)
                gson.fromJson(json, Cents::class.java)
            } else {
                null
            }
        }

}
