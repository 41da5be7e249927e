package app.functions

/**
 * Zero-argument operation that can be called directly as instance().
 */
interface Function0<R> : Function<R> {

	/**
	 * Represents an operation over no entries.
	 *
	 * @return The result of the operation.
	 */
	operator fun invoke(): R
}
