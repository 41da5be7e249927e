package app.functions

/**
 * Nine-argument operation. Type parameters P1 to P9 are the argument types in order, and R is the
 * result type.
 */
interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R> {

	/**
	 * Represents an operation over nine entries.
	 *
	 * @param p1 The first parameter of the operation.
	 * @param p2 The second parameter of the operation.
	 * @param p3 The third parameter of the operation.
	 * @param p4 The fourth parameter of the operation.
	 * @param p5 The fifth parameter of the operation.
	 * @param p6 The sixth parameter of the operation.
	 * @param p7 The seventh parameter of the operation.
	 * @param p8 The eighth parameter of the operation.
	 * @param p9 The ninth parameter of the operation.
	 * @return The result of the operation.
	 */
	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7, p8: P8, p9: P9): R
}
