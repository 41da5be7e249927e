package app.deposit2

import app.awaits.BaseView
import io.reactivex.Observable

/**
 * Both the stream and each emitted confirmation value may be null.
 */
interface DepositView : BaseView {
  fun confirmDelete(): Observable<Boolean>
}
