/*
 * Collects a handwritten signature for a direct deposit form and uploads it. createIntent packs
 * the employer, an amount description and a Deposit. onCreate reads these back and hands them to a
 * DirectDepositPresenter along with the repositories. The SignaturePad listener callbacks drive
 * the hintHidden and signed flags that the layout binds to. submitSignature sends the signature as
 * PNG bytes, and showNext opens the DIRECT_DEPOSIT success screen with the forward intent.
 */
package com.torrevik.funding.directdeposit.views

import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import app.databinding.DirectDepositSignatureBinding
import app.databinding.ObservableString
import app.directdeposit.DirectDepositFactory
import app.goals4.BitmapScaler
import app.goals4.DateFormatter
import app.model.AccountMilestone
import app.onboarding3.DirectDepositPresenter
import funding2.EmployerEntryView
import app.user.UserUseCases
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.data.models.Deposit
import com.torrevik.success.SuccessActivity
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.github.gcacace.signaturepad.views.SignaturePad as SignaturePadView

class DirectDepositSignatureActivity : ForwardIntentActivity(), EmployerEntryView, SignaturePadView.OnSignedListener {

    @Inject
    lateinit var directDepositRepository: DirectDepositFactory

    @Inject
    lateinit var userRepository: UserUseCases

    private lateinit var signaturePad: SignaturePadView
    private lateinit var signHere: TextView
    private lateinit var presenter: DirectDepositPresenter

    /**
     * The layout reads hintHidden and signed through binding.setActivity(this). signed turns true
     * only once a signature bitmap exists, and turns false again when the pad reports it was
     * cleared.
     */
    val hintHidden = ObservableBoolean()
    val signed = ObservableBoolean()
    val employerText = ObservableString()
    val amountText = ObservableString()
    val nameText = ObservableString()
    val dateText = ObservableString()

    companion object Launcher {
        fun createIntent(context: Context, employer: String, amountDescription: String, deposit: Deposit, forwardIntent: Intent?): Intent {
            val intent = ForwardIntentActivity.newIntent(context, DirectDepositSignatureActivity::class.java, forwardIntent)

            intent.putExtra("com.torrevik.direct.deposit.Employer", employer)
            intent.putExtra("com.torrevik.direct.deposit.Amount", amountDescription)
            intent.putExtra("com.torrevik.direct.deposit.Deposit", deposit)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)

        // The amount description is optional and may set a null string. A missing employer or
        // deposit throws IllegalArgumentException before any layout is set.
        amountText.set(intent.getStringExtra("com.torrevik.direct.deposit.Amount"))
        val employer = intent.getStringExtra("com.torrevik.direct.deposit.Employer") ?: throw IllegalArgumentException("Required value was null.")
        employerText.set(employer)
        val deposit = intent.getParcelableExtra<Deposit>("com.torrevik.direct.deposit.Deposit") ?: throw IllegalArgumentException("Required value was null.")


        val binding = DirectDepositSignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)

        val toolbar = binding.toolbar
        setupToolbar(toolbar.toolbar)
        signaturePad = binding.signaturePad
        signHere = binding.signHereTv
        signaturePad.setOnSignedListener(this)

        val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val dayOfMonthSuffix = DateFormatter.ordinalSuffix(this, dayOfMonth)
        // The ordinal suffix is quoted so SimpleDateFormat prints it as literal text. For example,
        // with suffix th, the 14th of January prints as Jan 14th followed by the year. Locale.US
        // keeps the month abbreviation in English.
        val dateFormat = SimpleDateFormat("MMM d'$dayOfMonthSuffix', yyyy", Locale.US)
        dateText.set(dateFormat.format(Date()))

        presenter = DirectDepositPresenter(this,
                directDepositRepository,
                userRepository,
                tracking,
                employer, deposit)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Fills nameText, not employerText, with the display name it receives.
     */
    override fun setEmployer(displayName: String) {
        nameText.set(displayName)
    }

    override fun onStartSigning() {
        // Fades the hint only while it is still visible, so later strokes do not restart the 250
        // ms animation. INVISIBLE keeps the hint's layout space.
        if (signHere.visibility == View.VISIBLE) {
            signHere.animate()
                .alpha(0.0f)
                .setDuration(250)
                .withEndAction{ signHere.visibility = View.INVISIBLE }
                .start();
        }
        hintHidden.set(true)
    }

    override fun onSigned() {
        // If the pad returns no bitmap, signed stays as it was.
        if (signaturePad.getTransparentSignatureBitmap(true) != null) {
            signed.set(true)
        }
    }

    override fun onClear() {
        signed.set(false)
    }

    fun clearSignature() {
        signaturePad.clear()
        // This method resets hintHidden; signed is reset separately by the onClear callback.
        hintHidden.set(false)
    }

    fun submitSignature() {
        // The bitmap is read and resized right away, but PNG compression runs only when the
        // presenter subscribes to the Observable. PNG ignores the quality value 100.
        val resizedSignature = BitmapScaler.resizeBitmap(signaturePad.getTransparentSignatureBitmap(true), -1, 600)
        // The presenter uploads the signature as PNG bytes.
        presenter.uploadAvatar(Observable.fromCallable {
            ByteArrayOutputStream().also { resizedSignature.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        })
    }

    override fun showNext() {
        startActivity(SuccessActivity.createIntent(this, AccountMilestone.DIRECT_DEPOSIT, forwardIntent))
    }
}
