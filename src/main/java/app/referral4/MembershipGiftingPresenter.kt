/*
 * Loads the gifting copy for one sign-up code as soon as the presenter is built, and loads
 * memberships for that code whenever loadMembership is called, reporting results to the view. Both
 * pipelines pass the repository stream through observeApi with an error transformer taken from the
 * view. Each runs on the view's io scheduler, is observed on its main thread scheduler and is
 * zipped with the view's please-wait dialog, so a result is delivered only once paired with a
 * dialog emission. Errors switch to the view's error dialog observable, and empty Optionals are
 * dropped before the subscriber.
 */
package app.referral4

import app.awaits.BasePresenter
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import contracts.MembershipGiftingView
import app.repository.MembershipGiftingRepository
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class MembershipGiftingPresenter
constructor(
    view: MembershipGiftingView,
    private val membershipGiftingRepository: MembershipGiftingRepository,
    private val signUpCode: String
) : BasePresenter {
    private var copySubscription: Disposable? = null
    private var giftingSubscription: Disposable? = null
    // Nullable so detachView can release the view; later calls reach it through this field.
    private var view: MembershipGiftingView? = view

    // The paired dialog value is discarded, so zipping only delays the memberships result until
    // the dialog has emitted.
    private class MembershipZipper :
        BiFunction<Optional<MembershipsResponse>, MaterialDialog, Optional<MembershipsResponse>> {
        override fun apply(
            optional: Optional<MembershipsResponse>,
            ignored: MaterialDialog
        ): Optional<MembershipsResponse> {
            return optional
        }
    }

    private class GiftingCopyZipper :
        BiFunction<Optional<MembershipGiftingCopyResponse>, MaterialDialog, Optional<MembershipGiftingCopyResponse>> {
        override fun apply(
            optional: Optional<MembershipGiftingCopyResponse>, ignored: MaterialDialog
        ): Optional<MembershipGiftingCopyResponse> {
            return optional
        }
    }

    // The copy stream captures the constructor parameter view, not the field. Its callbacks
    // therefore still target that view after detachView clears the field; only disposing
    // copySubscription stops them.
    init {
        copySubscription = membershipGiftingRepository.getGiftingCopy(signUpCode)
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog, GiftingCopyZipper())
            .onErrorResumeNext(
                Function<Throwable, ObservableSource<Optional<MembershipGiftingCopyResponse>>> { throwable: Throwable ->
                    buildCopyErrorDialog(
                        view,
                        throwable
                    )
                }
            )
            .filterPresent()
            .subscribe { response: MembershipGiftingCopyResponse ->
                showGiftingCopy(
                    view,
                    response
                )
            }
    }

    private fun buildCopyErrorDialog(
        view: MembershipGiftingView,
        throwable: Throwable
    ): ObservableSource<Optional<MembershipGiftingCopyResponse>> {
        return view.getErrorDialog(throwable)
    }

    private fun showGiftingCopy(
        view: MembershipGiftingView,
        response: MembershipGiftingCopyResponse
    ) {
        view.showCopy(response)
    }

    private fun buildGiftingErrorDialog(
        presenter: MembershipGiftingPresenter,
        throwable: Throwable
    ): ObservableSource<Optional<MembershipsResponse>> {
        return presenter.view!!.getErrorDialog(throwable)
    }

    private fun onGiftingSuccess(
        presenter: MembershipGiftingPresenter,
        response: MembershipsResponse
    ) {
        // Only success is signalled: the memberships response is not handed to the view, and
        // nothing happens once the view field is null.
        presenter.view?.onSuccess()
    }

    // Disposes any earlier memberships request first, so repeated calls leave one live request.
    // The view is dereferenced with !!, so this must run while a view is attached.
    fun loadMembership() {
        giftingSubscription?.dispose()
        giftingSubscription = membershipGiftingRepository.getMemberships(signUpCode)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog, MembershipZipper())
            .onErrorResumeNext { throwable: Throwable ->
                buildGiftingErrorDialog(
                    this,
                    throwable
                )
            }
            .filterPresent()
            .subscribe { response: MembershipsResponse ->
                onGiftingSuccess(
                    this,
                    response
                )
            }
    }

    override fun detachView() {
        copySubscription?.dispose()
        copySubscription = null
        giftingSubscription?.dispose()
        giftingSubscription = null
        view = null
    }
}
