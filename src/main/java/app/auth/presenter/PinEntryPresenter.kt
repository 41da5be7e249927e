/*
 * Collects up to four digit inputs and calls submitCode once the fourth arrives. onStart acts as a
 * single-digit delete: it cancels a pending submission if the entry was complete. The subclass
 * stores its request in the shared disposable so that delete and detachView can cancel it.
 */
package app.auth.presenter

import app.presenter3.CountView
import app.presenter3.ProgressView2
import io.reactivex.disposables.Disposable
import java.util.ArrayList

abstract class PinEntryPresenter(view: CountView) : ProgressView2 {
    protected var view: CountView? = view
        private set
    private val digits = ArrayList<Int>()
    protected var disposable: Disposable? = null

    /**
     * Inputs after the fourth digit are ignored. count is the size before adding, so the first
     * digit reports position 0.
     */
    override fun setProgress(index: Int) {
        if (digits.size >= MAX_DIGITS) return
        val count = digits.size
        digits.add(index)

        view?.setRange(count, index)

        if (digits.size == MAX_DIGITS) {
            // Digits are joined in entry order, e.g. inputs 1, 2, 3, 4 give "1234".
            val enteredStr = digits.map { it.toString() }.joinToString("")
            submitCode(enteredStr)
        }
    }

    abstract fun submitCode(token: String)

    override fun onStart() {
        if (digits.size == 0) return

        // A full entry means submitCode may have started a request, so it is disposed before the
        // digit is removed.
        if (digits.size == MAX_DIGITS) {
            disposable?.dispose()
        }

        digits.removeAt(digits.size - 1)
        view?.setCount(digits.size)
    }

    /**
     * Clearing view makes later view?.calls no-ops. The subclass's view!! calls would throw after
     * this.
     */
    override fun detachView() {
        disposable?.dispose() // cancels in-flight request
        disposable = null
        view = null
    }

    companion object {
        private const val MAX_DIGITS = 4
    }
}
