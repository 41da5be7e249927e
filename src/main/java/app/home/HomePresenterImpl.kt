package app.home

import app.common.Optional
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import io.reactivex.Flowable as f_2
import io.reactivex.functions.BiFunction

/**
 * Each supplier returns a source holding exactly one empty value, so callers still receive an
 * emission when there is no group.
 */
internal val EmptyUserGroupSupplier = { f_2.just(Optional.empty<UserGroup>()) }
internal val EmptyGroupAccountsSupplier = { f_2.just<List<UserGroupAccount>>(emptyList()) }

/**
 * Banners refresh only while a view is attached.
 */
internal class DeleteGroupAction(private val presenter: HomePresenterImpl) : () -> Unit {
    override fun invoke() {
        if (presenter.view != null) {
            presenter.bannerLoader.refresh()
        }
    }
}

/**
 * Keeps the card info once the dialog source has emitted, and drops the dialog.
 */
class AccountFirstZipper : BiFunction<HomePresenterImpl.CardInfo, MaterialDialog, HomePresenterImpl.CardInfo> {
    override fun apply(t1: HomePresenterImpl.CardInfo, t2: MaterialDialog) = t1
}

class IntegerSecondZipper : BiFunction<Int, MaterialDialog, Int> {
    override fun apply(t1: Int, t2: MaterialDialog) = t1
}

class IntegerFirstZipper : BiFunction<Int, MaterialDialog, Int> {
    override fun apply(t1: Int, t2: MaterialDialog) = t1
}

class IntegerPairZipper : BiFunction<Int, MaterialDialog, Int> {
    override fun apply(t1: Int, t2: MaterialDialog) = t1
}
