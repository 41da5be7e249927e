package app.common.errors

import io.reactivex.subjects.PublishSubject

/**
 *
 * Interface for sharing error publisher between different error handling methods.
 *
 */
interface ErrorSubjectProvider {
    /**
     * ErrorHandlingTransformer.create pushes only KnownException instances here. Other errors
     * bypass it.
     */
    val errorSubject: PublishSubject<Throwable>
}
