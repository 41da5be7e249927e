/*
 * Shows a list of notification toggles. After injection supplies the user use cases, onCreate
 * binds the recycler layout to this activity as its list model and builds the presenter, which
 * receives this activity as its view and so can call showSettings. Each shown setting becomes a
 * cell whose click goes to presenter.toggleSetting. onDestroy detaches the view from the
 * presenter.
 */
package com.torrevik.profile.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import app.di.activity.ScreenFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.NotificationSettings
import app.databinding.RecyclerToolbarBinding2 as RecyclerToolbarBindingMvp
import javax.inject.Inject
import app.soltevio.model.BindableListItem
import app.list.ListViewModel
import notificationcells.NotificationSettingCell
import profilecontract.NotificationSettingsPresenterContract
import profilecontract.NotificationSettingsView
import profile.di.ProfileActivityInjector
import app.notifications.NotificationSettingsPresenter
import app.user.UserUseCases

@Suppress("UsePropertyAccessSyntax")
class NotificationSettingsActivity : BaseActivity(), NotificationSettingsView, ListViewModel {

    @Inject
    lateinit var userRepository: UserUseCases

    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    private lateinit var presenter: NotificationSettingsPresenterContract

    override fun getAdapter(): ItemAdapter<*> = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run first, because userRepository is lateinit and is read when the
        // presenter is built below.
        ProfileActivityInjector.injectNotificationSettings(
            QApplication.applicationComponent,
            ScreenFactory(this, savedInstanceState),
            this
        )

        val binding = DataBindingUtil.setContentView<RecyclerToolbarBindingMvp>(this, R.layout.activity_recycler_toolbar_mvp)
        // The layout gets this activity as its view model, so it reaches the list through
        // getAdapter.
        binding.setViewModel(this)
        setupToolbar(binding.toolbarBinding.toolbar)

        presenter = NotificationSettingsPresenter(this, userRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is assigned only at the end of onCreate, so this relies on onCreate having
        // finished.
        presenter.detachView()
    }

    override fun showSettings(notificationSettings: NotificationSettings) {
        // Each call replaces the whole list, and null settings are dropped. For example, if only
        // cardPurchase and inviteAccepted are non-null, the list holds two cells, in that order.
        adapter.setItems(
            sequenceOf(
                    notificationSettings.budgetSummary,
                    notificationSettings.cardPurchase,
                    notificationSettings.dailySavingsSummary,
                    notificationSettings.inviteAccepted,
                    notificationSettings.milestoneReached,
                    notificationSettings.zenleDorApplication,
                    notificationSettings.sharedGoalUpdated
                )
                    .filterNotNull()
                .map { setting ->
                    NotificationSettingCell(setting) {
                        // The lambda reads presenter when the cell is clicked, not when it is
                        // built, so it finds the assigned presenter.
                        presenter.toggleSetting(setting)
                    }
                }
                .toList()
        )
    }

    companion object {
        /**
         * ProfileSettingsActivity uses this on devices older than Android O.
         */
        fun createIntent(context: Context) =
            Intent(context, NotificationSettingsActivity::class.java)
    }
}
