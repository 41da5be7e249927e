package app.common.errors

import app.common.Optional
import exceptions.QKnownException as KnownException
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import timber.log.Timber

/**
 *
 * Error handling transformer class that encapsulates all the error related logic.
 *
 */
class ErrorHandlingTransformer<T> : ObservableTransformer<Optional<T>, Optional<T>> {
    /**
     * Null means errors pass through untouched. When set, it is applied to every upstream.
     */
    private val transformer: ObservableTransformer<Optional<T>, Optional<T>>?

    /**
     * Private constructor that enables possibility for using transformer with custom error
     * handling.
     *
     * @param qRxErrorInterface from which error handling methods are used.
     */
    private constructor(qRxErrorInterface: ErrorSubjectProvider) {
        this.transformer = ObservableTransformer<Optional<T>, Optional<T>> { applyErrorHandling(qRxErrorInterface, it) }
    }

    /**
     * Private constructor that enables possibility to create error transformer with an optional
     * behaviour.
     *
     * @param passErrors `false` if errors have to be turned into an empty optional, `true` if they have to pass through.
     */
    private constructor(passErrors: Boolean) {
        // true leaves the transformer null, so a() returns upstream itself. false swaps errors for
        // an empty Optional.
        this.transformer = if (passErrors) null else ObservableTransformer<Optional<T>, Optional<T>> { returnNullOnError<T>(it) }
    }

    override fun apply(upstream: Observable<Optional<T>>): Observable<Optional<T>> {
        // With no transformer, upstream is returned unchanged rather than wrapped.
        return transformer?.apply(upstream) as Observable<Optional<T>>? ?: upstream
    }

    /**
     * Transformer Factory.
     *
     * Responsible for creation of different types of error handling [ErrorHandlingTransformer]
     */
    companion object factory {
        /**
         * Creates transformer that lets errors pass through.
         *
         * @param <T> the type of the source's element
         * @return instance of ErrorHandlingTransformer
         */
        @JvmStatic
        fun <T> createPassthrough(): ErrorHandlingTransformer<T> {
            return ErrorHandlingTransformer(true)
        }

        /**
         * The default transformer: errors pass through to the subscriber, as with [createPassthrough].
         */
        @JvmStatic
        fun <T> createDefault(): ErrorHandlingTransformer<T> = createPassthrough()

        /**
         * Creates transformer that reports known exceptions to the given [ErrorSubjectProvider].
         *
         * @param <T> the type of the source's element
         * @return instance of ErrorHandlingTransformer
         */
        fun <T> create(qRxErrorInterface: ErrorSubjectProvider): ErrorHandlingTransformer<T> {
            return ErrorHandlingTransformer(qRxErrorInterface)
        }

        /**
         * Creates transformer that replaces errors with an empty optional.
         *
         * @param <T> the type of the source's element
         * @return instance of ErrorHandlingTransformer
         */
        fun <T> createNullable(): ErrorHandlingTransformer<T> {
            return ErrorHandlingTransformer(false)
        }

        /**
         * Sends known exceptions to [ErrorSubjectProvider.errorSubject] and completes the
         * stream empty; all other errors are logged and passed on.
         */
        private fun <T> applyErrorHandling(
            qRxErrorInterface: ErrorSubjectProvider,
            upstream: Observable<Optional<T>>
        ): ObservableSource<Optional<T>> {
            // Errors are routed through handleError. Emitted values are left as they are.
            return upstream.onErrorResumeNext(Function<Throwable, ObservableSource<Optional<T>>> { throwable -> ErrorHandlingTransformer.handleError(qRxErrorInterface, throwable) })
        }

        private fun <T> handleError(
            qRxErrorInterface: ErrorSubjectProvider,
            throwable: Throwable
        ): ObservableSource<Optional<T>> {
            // Only KnownException goes to errorSubject. Anything else is passed to Timber.e and
            // re-emitted, so subscribers still receive it.
            return if (throwable is KnownException) {
                // errorSubject is notified before the empty result is returned, so its listeners
                // learn of the error while this stream ends without one.
                qRxErrorInterface.errorSubject.onNext(throwable)
                Observable.empty()
            } else {
                Timber.e(throwable, "All other exceptions that are not handled by qRxErrorInterface")
                Observable.error<Optional<T>>(throwable)
            }
        }

        /**
         * Replaces any error with an empty optional.
         */
        private fun <T> returnNullOnError(upstream: Observable<Optional<T>>): ObservableSource<Optional<T>> {
            return upstream.onErrorReturn(Function<Throwable, Optional<T>> { throwable -> ErrorHandlingTransformer.nullOnError(throwable) })
        }

        private fun <T> nullOnError(throwable: Throwable): Optional<T> {
            // The throwable is ignored: every error, known or not, yields the same empty value.
            return Optional.factory.empty()
        }
    }
}
