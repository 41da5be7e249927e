/*
 * Shows the lost-card screen: it injects its use-case factory, binds the layout with itself as the
 * binding variable, and builds a dial intent for the support phone number. Creating the presenter
 * and asking it to load the mailing address starts the data flow. The presenter hands the address
 * back through showMailingAddress, which pushes it into messageEvent for the layout. onDestroy
 * detaches the view from the presenter.
 */
package com.torrevik.card.lost

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import card.lost.CardLostPresenter
import card.lost.CardLostPresenterImpl
import card.lost.CardLostView
import com.torrevik.QApplication
import com.torrevik.R
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.ActivityCardLostBinding
import app.databinding.ObservableString
import javax.inject.Inject

class CardLostActivity : BaseActivity(), CardLostView {

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    private lateinit var presenter: CardLostPresenter

    private lateinit var dialIntent: Intent

    val canDial = ObservableBoolean()

    val messageEvent = ObservableString()

    companion object {
        fun createIntent(context: Context) = Intent(context, CardLostActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.getApplicationComponent().inject(this)

        val binding = DataBindingUtil.setContentView<ActivityCardLostBinding>(
                this, R.layout.activity_card_lost)
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        initToolbar("", binding.toolbar.toolbar, true)

        // ACTION_DIAL with a tel URI opens the dialer with the number filled in but does not place
        // the call; canDial is false when no installed app handles it, such as on devices without
        // a dialer.
        dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.fromParts("tel", getString(R.string.customer_support_phone_number), null)
        canDial.set(dialIntent.resolveActivity(packageManager) != null)

        presenter = CardLostPresenterImpl(this, customerRepository)

        // The loaded address comes back through showMailingAddress.
        presenter.loadMailingAddress()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showMailingAddress(billingAddress: String?) {
        messageEvent.set(billingAddress)
    }

    fun dialSupport() {
        startActivity(dialIntent)
    }

}
