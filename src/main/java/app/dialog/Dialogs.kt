/*
 * Wraps Android dialogs, a bottom sheet and a snackbar as RxJava streams. Each factory builds its
 * dialog inside Observable.create, so nothing is shown until subscription, and every subscription
 * builds and shows a new dialog. Button and selection callbacks become onNext/onComplete, and a
 * cancellable dismisses the dialog when the subscriber disposes. The MaterialDialog-based dialogs
 * share one background colour, content colour and pair of font files. ConfirmDialogBuilder gathers
 * settings into one MaterialDialog.Builder whose show stream emits true or false, and
 * subscribeOnboardingFinishDialog chains that answer into loading user and customer data and
 * navigating.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.multiselect.ContributionViewModel
import app.contribution.TextInputViewModel
import app.databinding.MultiSelectDialogBinding
import app.databinding.PasscodeLockDialogBinding
import app.databinding.TextInputDialogBinding
import app.goals4.AccountNavigator
import timber.log.Timber
import app.passcode2.PasscodeDialogPresenter
import app.common.rxutils.filterPresentFlowable
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.MembershipPreview
import com.torrevik.data.models.PresentableAndSelectable
import com.torrevik.data.models.User
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.essentials.exception.QApiException
import dialoglist.DialogListAdapter
import dialoglist.DialogListItem
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import membership2.MembershipPreviewSheet
import app.prefs.QPrefs

object Dialogs {
    /**
     * Passed straight to Snackbar.make as the duration, where a positive value is read as
     * milliseconds rather than as one of the LENGTH_* constants.
     */
    private const val snackbarDurationMs = 3000
    /**
     * Asset font names, passed as the medium then regular typeface to every MaterialDialog builder
     * in this object.
     */
    @JvmStatic
    val fontRegular = "funkisqtext_regular.otf"
    @JvmStatic
    val fontMedium = "funkisqtext_medium.otf"

    /**
     * Resolves both strings up front and passes no throwable, so the log line has no stack trace.
     * The stream never emits items and only completes, so T can be anything that fits the caller's
     * chain.
     */
    @JvmStatic
    fun <T> errorDialogFromResources(context: Context, @StringRes title: Int, @StringRes message: Int): Observable<T> {
        return createErrorDialog(context, R.drawable.ic_exclamation_black, context.getString(title), context.getString(message), null)
    }

    /**
     * subscribeOn moves the create block, which builds and shows the dialog, onto the main thread,
     * so callers may subscribe from any thread.
     */
    @JvmStatic
    private fun <T> createErrorDialog(context: Context, @DrawableRes icon: Int, title: String, message: String, e: Throwable?): Observable<T> {
        return Observable.create { subscriber: ObservableEmitter<T> -> showErrorDialog(e, message, context, icon, title, subscriber) }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Title rule: a QApiException with a non-empty errorTitle supplies its own title. Any other
     * throwable, or an empty errorTitle, gets the generic resource title. For example, a plain
     * IOException fails the safe cast, title is null, and the default title is used.
     */
    @JvmStatic
    fun <T> errorDialogFromThrowable(context: Context, throwable: Throwable): Observable<T> {
        var title = (throwable as? QApiException)
                ?.let { exception: QApiException -> if (exception.errorTitle.isNullOrEmpty()) context.getString(R.string.error_dialog_title) else exception.errorTitle }
        if (title == null) title = context.getString(R.string.error_dialog_title)
        // Only used when localizedMessage is null. By default, localizedMessage returns message,
        // so a throwable with a null message and no override falls through to the default resource
        // text.
        val default = if (throwable.message == null) context.getString(R.string.error_dialog_default_message) else throwable.message!!
        val message = throwable.localizedMessage ?: default
        return createErrorDialog(context, R.drawable.ic_exclamation_black, title, message, throwable)
    }

    /**
     * Logs at error level with the throwable attached, then shows a dialog that only completes.
     * Both the OK button and any dismissal, such as back press or outside touch, complete the
     * stream, so a caller cannot tell them apart.
     */
    private fun <T> showErrorDialog(e: Throwable?, message: String, context: Context, icon: Int, title: String, subscriber: ObservableEmitter<T>) {
        Timber.e(e, "errorDialog, message: %s", message)
        val dialog = MaterialDialog.Builder(context)
                .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                .typeface(fontMedium, fontRegular)
                .iconRes(icon)
                .title(title)
                .content(message)
                .positiveText(R.string.ok)
                .onPositive { _, _ -> subscriber.onComplete() }
                .dismissListener { dialogInterface: DialogInterface? -> subscriber.onComplete() }
                .build()
        // Disposing the subscription dismisses the dialog, so it does not stay on screen after the
        // subscriber is gone.
        subscriber.setCancellable { dialog.dismiss() }
        dialog.show()
    }

    @JvmStatic
    fun showPleaseWaitDialog(context: Context): Observable<MaterialDialog> {
        return createPleaseWaitDialog(context, R.string.please_wait)
    }

    /**
     * Shows an indeterminate spinner that the user cannot close, because cancelable(false) blocks
     * back and outside touch. The stream emits the dialog and never completes. It closes only when
     * the caller disposes or dismisses the emitted dialog. Unlike the error dialogs there is no
     * subscribeOn, so this must be subscribed on the main thread.
     */
    @JvmStatic
    fun createPleaseWaitDialog(context: Context, @StringRes message: Int): Observable<MaterialDialog> {
        return Observable.create { subscriber: ObservableEmitter<MaterialDialog> ->
            val dialog = MaterialDialog.Builder(context)
                    .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                    .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                    .typeface(fontMedium, fontRegular)
                    .content(message)
                    .progress(true, 0)
                    .cancelable(false)
                    .build()
            subscriber.setCancellable { dialog.dismiss() }
            dialog.show()
            subscriber.onNext(dialog)
        }
    }

    /**
     * The presenter owns the unlock logic and reports through the callback. A lockout emits false
     * but leaves the stream and dialog open for further attempts, while unlocking emits true and
     * completes. The presenter is also the show and dismiss listener. observeOn only moves
     * delivery to the main thread; the create block still runs on the subscribing thread.
     */
    @JvmStatic
    fun showPasscodeDialog(activity: Activity, prefs: QPrefs): Observable<Boolean> {
        return Observable.create { subscriber: ObservableEmitter<Boolean> ->
            val presenter = PasscodeDialogPresenter(activity, prefs, object : PasscodeDialogPresenter.PasscodeCallback {
                override fun onLockout() {
                    subscriber.onNext(false)
                }

                override fun onUnlocked() {
                    subscriber.onNext(true)
                    subscriber.onComplete()
                }
            })
            val binding = PasscodeLockDialogBinding.inflate(activity.layoutInflater)
            binding.setPresenter(presenter)
            binding.executePendingBindings()
            val dialog = Dialog(activity, R.style.TorrevikPasscodeDialog)
            dialog.setOnDismissListener(presenter)
            dialog.setContentView(binding.root)
            dialog.setOnShowListener(presenter)
            // Back does not return to the app. Instead it sends the whole task to the background,
            // dismisses the dialog and consumes the key. All other keys return false and are
            // handled normally.
            dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.moveTaskToBack(true)
                    dialog1!!.dismiss()
                    return@setOnKeyListener true
                }
                false
            }
            subscriber.setCancellable { dialog.dismiss() }
            dialog.show()
        }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Because the dialog is not cancelable, the OK button is the only way out. It emits one
     * placeholder Any and completes, so subscribers react to the single item.
     */
    @JvmStatic
    fun showTokenExpiredDialog(context: Context): Observable<Any> {
        return Observable.create { subscriber: ObservableEmitter<Any> ->
            val dialog = MaterialDialog.Builder(context)
                    .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                    .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                    .typeface(fontMedium, fontRegular)
                    .iconRes(R.drawable.ic_exclamation_black)
                    .title(R.string.token_expired_title)
                    .content(R.string.token_expired)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .onPositive { _, _ ->
                        subscriber.onNext(Any())
                        subscriber.onComplete()
                    }
                    .build()
            subscriber.setCancellable { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * The view model receives two callbacks. Confirming emits the entered text and completes;
     * cancelling completes with no item. An empty stream therefore means the user cancelled.
     */
    @JvmStatic
    fun showTextInputDialog(context: Context,
                            title: String,
                            subtitle: String?,
                            text: String?,
                            layoutHint: String?,
                            textHint: String?,
                            type: Int,
                            positive: String,
                            negative: String,
                            filters: Array<InputFilter?>?): Observable<String> {
        return Observable.create { subscriber: ObservableEmitter<String> ->
            val vm = TextInputViewModel(title,
                    subtitle,
                    text,
                    layoutHint,
                    textHint,
                    type,
                    positive,
                    negative,
                    { value ->
                        subscriber.onNext(value)
                        subscriber.onComplete()
                    },
                    { subscriber.onComplete() },
                    filters)
            val binding = TextInputDialogBinding.inflate(LayoutInflater.from(context))
            binding.setViewModel(vm)
            val dialog = Dialog(context)
            dialog.setContentView(binding.root)
            subscriber.setCancellable { dialog.dismiss() }
            // The listener is set before requestFocus so that the focus gained after show()
            // triggers it. That forces the soft keyboard open on the already-created dialog
            // window.
            binding.inputEditText.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
            dialog.show()
            binding.inputEditText.requestFocus()
        }
    }

    /**
     * Accepting emits true and completes. Any dismissal emits false and completes, and emits after
     * completion are dropped by the emitter. A subscriber therefore sees whichever answer arrived
     * first.
     */
    @JvmStatic
    fun showMembershipBottomSheet(qActivity: BaseActivity, selectedMembershipType: MembershipType.Value, membershipPreview: MembershipPreview): Observable<Boolean> {
        return Observable.create { subscriber: ObservableEmitter<Boolean> ->
            val bottomSheet = MembershipPreviewSheet.create(qActivity, selectedMembershipType, membershipPreview, object : MembershipPreviewSheet.Callback {
                override fun onAccepted() {
                    subscriber.onNext(true)
                    subscriber.onComplete()
                }
            })
            // Covers back press, outside touch and programmatic dismissal alike: every close that
            // was not an acceptance reports false.
            bottomSheet.setOnDismissListener { dialogInterface: DialogInterface? ->
                subscriber.onNext(false)
                subscriber.onComplete()
            }
            subscriber.setCancellable {
                subscriber.onNext(false)
                subscriber.onComplete()
                bottomSheet.dismiss()
            }
            bottomSheet.show()
        }
    }

    /**
     * The view model receives the OK/Cancel labels and two callbacks. Confirming emits the
     * selected sublist and completes; cancelling completes without an item.
     */
    @JvmStatic
    fun <T : PresentableAndSelectable> showItemSelection(context: Context, @StringRes title: Int, @StringRes subtitle: Int, items: List<T>): Observable<List<T>> {
        return Observable.create { subscriber: ObservableEmitter<List<T>> ->
            val vm = ContributionViewModel(context,
                    context.getString(title),
                    context.getString(subtitle),
                    items,
                    context.getString(R.string.ok),
                    context.getString(R.string.cancel),
                    { selection ->
                        subscriber.onNext(selection)
                        subscriber.onComplete()
                    },
                    { subscriber.onComplete() })
            val binding = MultiSelectDialogBinding.inflate(LayoutInflater.from(context))
            binding.setModel(vm)
            val dialog = Dialog(context)
            dialog.setContentView(binding.root)
            subscriber.setCancellable { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Maps each allocation to a DialogListItem built from its name and image URL, collects them
     * with toList, then shows the dialog once the list is ready. Rows keep the input order, so a
     * click position indexes straight back into list. For example, tapping the third row gives
     * position 2 and emits list[2]. An empty list shows a dialog with no rows.
     */
    @JvmStatic
    fun showAllocationPicker(context: Context, @StringRes title: Int, list: List<JalvotorAllocation>): Observable<JalvotorAllocation> {
        return Observable.fromIterable(list)
                .map { goal: JalvotorAllocation -> toSimpleListItem(goal) }
                .toList()
                .flatMapObservable { materialSimpleListItems: List<DialogListItem> ->
                    Observable.create { subscriber: ObservableEmitter<JalvotorAllocation> ->
                        val adapter = DialogListAdapter(context)
                        adapter.addAll(materialSimpleListItems)
                        val dialog = MaterialDialog.Builder(context)
                                .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                                .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                                .typeface(fontMedium, fontRegular)
                                .title(title)
                                .adapter(adapter) { dialog1: MaterialDialog?, itemView: View?, position: Int, text: CharSequence? ->
                                    subscriber.onNext(list[position])
                                    subscriber.onComplete()
                                }
                                .build()
                        // Set after build() because the builder needs the adapter first, so the
                        // dialog reference can only be handed back afterwards.
                        adapter.setDialog(dialog)
                        subscriber.setCancellable { dialog.dismiss() }
                        dialog.show()
                    }
                }
    }

    /**
     * Preselects index selected. The callback reports the chosen index as which, and returning
     * true accepts the selection. Cancel or back dismisses the dialog without emitting anything.
     */
    @JvmStatic
    fun showSingleChoice(context: Context, @StringRes title: Int, selected: Int, items: List<String>): Observable<Int> {
        return Observable.create { subscriber: ObservableEmitter<Int> ->
            val dialog1 = MaterialDialog.Builder(context)
                    .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                    .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                    .typeface(fontMedium, fontRegular)
                    .title(title)
                    .items(items)
                    .itemsCallbackSingleChoice(selected) { dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence? ->
                        subscriber.onNext(which)
                        subscriber.onComplete()
                        true
                    }
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .build()
            subscriber.setCancellable { dialog1.dismiss() }
            dialog1.show()
        }
    }

    /**
     * Same flow as showSingleChoice, but takes the title as a ready string instead of a resource
     * id.
     */
    @JvmStatic
    fun showTitledSingleChoice(context: Context, title: String, selected: Int, items: List<String>): Observable<Int> {
        return Observable.create { subscriber: ObservableEmitter<Int> ->
            val dialog = MaterialDialog.Builder(context)
                    .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                    .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                    .typeface(fontMedium, fontRegular)
                    .title(title)
                    .items(items)
                    .itemsCallbackSingleChoice(selected) { dialog1: MaterialDialog?, itemView: View?, which: Int, text: CharSequence? ->
                        subscriber.onNext(which)
                        subscriber.onComplete()
                        true
                    }
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .build()
            subscriber.setCancellable { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * The lint suppression covers the millisecond duration, which is not a LENGTH_* constant. The
     * caller still has to call show() on the returned snackbar.
     */
    @SuppressLint("WrongConstant")
    @JvmStatic
    fun createSnackbar(view: View, @StringRes text: Int): Snackbar {
        val snack = Snackbar.make(view, text, snackbarDurationMs)
        // Looks up the library's own text view id. The null check leaves the default colour in
        // place if that view is not found.
        val snackText = snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        if (snackText != null) {
            snackText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary))
        }
        return snack
    }

    /**
     * Carries only the name and image URL into the list row; the allocation itself is recovered
     * later by position.
     */
    private fun toSimpleListItem(goal: JalvotorAllocation): DialogListItem {
        return DialogListItem(goal.name, goal.imageUrl)
    }

    /**
     * Shows the finish-onboarding confirmation; "later" (false) is filtered out and ends nothing
     * further. A positive answer loads the user once from disk on the activity's io scheduler and
     * zips it with the first customer profile. Both values pass through filterPresentFlowable, and
     * zip waits until both arrive. The pair is then delivered on the main scheduler to
     * navigateAfterSignIn. The returned Disposable should be tied to the activity's lifetime.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun subscribeOnboardingFinishDialog(view: BaseActivity): Disposable {
        val customerUseCases = QApplication.getApplicationComponent().customerUseCases()
        val userUseCases = QApplication.getApplicationComponent().userUseCases()
        val confirmDialog = ConfirmDialogBuilder(view)
                .setTitleRes(R.string.finish_onboarding_dialog_title)
                .setMessageRes(R.string.finish_onboarding_dialog_text)
                .setIcon(R.drawable.getstarted)
                .setPositiveButton(R.string.finish_onboarding_dialog_positive)
                .setNegativeButton(R.string.later)
                .show
        return confirmDialog
                .filter { aBoolean: Boolean -> aBoolean }
                .switchMap { _: Boolean ->
                    userUseCases.getUser()
                            .observeDisk()
                            .take(1)
                            .filterPresentFlowable()
                            .toObservable()
                            .subscribeOn(view.ioScheduler)
                }
                .zipWith(customerUseCases.customerProfile().observeDisk().take(1).filterPresentFlowable().toObservable(),
                        BiFunction { user: User, customerInfo: CustomerInfo -> Pair.create(user, customerInfo) })
                .observeOn(view.mainThreadScheduler)
                .subscribe { userCustomerInfoPair: Pair<User, CustomerInfo> ->
                    AccountNavigator.navigateAfterSignIn(view, userCustomerInfoPair.first, userCustomerInfoPair.second)
                }
    }

    /**
     * Collects settings into a single MaterialDialog.Builder. Every setter mutates that builder
     * and returns this for chaining, so all setters must be called before subscribing to show.
     */
    class ConfirmDialogBuilder(context: Context) {
        private val builder: MaterialDialog.Builder

        /**
         * A computed property, so each read creates a new Observable, and each subscription builds
         * a new dialog from the same builder with fresh callbacks. Positive emits true, negative
         * emits false, and both complete. A cancel by back press or outside touch emits nothing.
         */
        val show: Observable<Boolean>
            get() = Observable.create { subscriber: ObservableEmitter<Boolean> ->
                val dialog = builder
                        .onPositive { _, _ ->
                            subscriber.onNext(true)
                            subscriber.onComplete()
                        }
                        .onNegative { _, _ ->
                            subscriber.onNext(false)
                            subscriber.onComplete()
                        }
                        .build()
                subscriber.setCancellable { dialog.dismiss() }
                dialog.show()
            }

        fun setIcon(@DrawableRes icon: Int): ConfirmDialogBuilder {
            builder.iconRes(icon)
            return this
        }

        fun setTitleRes(@StringRes title: Int): ConfirmDialogBuilder {
            builder.title(title)
            return this
        }

        fun setTitle(title: String): ConfirmDialogBuilder {
            builder.title(title)
            return this
        }

        fun setMessageRes(@StringRes message: Int): ConfirmDialogBuilder {
            builder.content(message)
            return this
        }

        fun setMessage(message: String): ConfirmDialogBuilder {
            builder.content(message)
            return this
        }

        /**
         * With false, the dialog can only be left through its buttons, so show always yields true
         * or false.
         */
        fun setCancelable(cancelable: Boolean): ConfirmDialogBuilder {
            builder.cancelable(cancelable)
            return this
        }

        fun setPositiveButton(@StringRes positiveButton: Int): ConfirmDialogBuilder {
            builder.positiveText(positiveButton)
            return this
        }

        fun setNegativeButton(@StringRes negativeButton: Int): ConfirmDialogBuilder {
            builder.negativeText(negativeButton)
            return this
        }

        /**
         * Runs after the property declarations, assigning builder with the same colours and fonts
         * used by the other dialogs in Dialogs.
         */
        init {
            builder = MaterialDialog.Builder(context)
                    .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                    .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                    .typeface(fontMedium, fontRegular)
        }
    }
}
