/*
 * Shows a stale rule with its reactivation details and lets the user reactivate or edit it. The
 * launcher puts a ZenleDor and a StaleZenleDorReactivationInfo into the intent, and onCreate
 * requires both. onCreate then builds StaleZenleDorReactivationPresenter with them and with this
 * activity as the StaleZenleDorView. The view callbacks fill the header, paragraph and buttons,
 * open a deep link through ACTION_VIEW or open EditRuleActivity. Button clicks call back into the
 * presenter, which is detached in onDestroy.
 */
package com.torrevik.rules.stale.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleIllustrationSubAltCoordinator
import app.components.TitleSubAltCoordinator
import app.databinding.StaleRuleDetailBinding
import app.image2.ImageSource
import app.zenledor.reactivation.StaleZenleDorReactivationPresenter
import app.bellatia.BellaTiaView
import app.bellatia.StaleZenleDorView
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo
import com.torrevik.rules.edit.EditRuleActivity

class StaleRuleDetailActivity : BaseActivity(), StaleZenleDorView {

  private lateinit var binding: StaleRuleDetailBinding
  /**
   * Typed as BellaTiaView; only editRule, reactivateRule and detachView are used here. It is
   * assigned last in onCreate.
   */
  private lateinit var presenter: BellaTiaView

  companion object Launcher {
    fun intentFor(
      context: Context,
      zenleDor: ZenleDor,
      staleRuleReactivationInfo: StaleZenleDorReactivationInfo
    ): Intent {
      // These keys must match the ones read in onCreate, or requireNotNull fails there.
      return Intent(context, StaleRuleDetailActivity::class.java)
          .putExtra("com.torrevik.ZenleDor", zenleDor)
          .putExtra("com.torrevik.staleRuleInfo", staleRuleReactivationInfo)
    }
  }

  override fun showReactivationInfo(staleRuleReactivationInfo: StaleZenleDorReactivationInfo) {
    // Destructuring is positional, so reordering the properties of
    // StaleZenleDorReactivationInfo silently swaps these values.
    val (
      action,
      paragraph,
      headerImage,
      headerTitle,
      headerSubTitle
    ) = staleRuleReactivationInfo

    // TitleSubAltCoordinator gets headerSubTitle first and headerTitle second, and its parameter
    // order decides where each is shown.
    binding.header.coordinator =
        TitleIllustrationSubAltCoordinator(
            image = ImageSource.UrlImage(headerImage),
            titleSubAltCoordinator = TitleSubAltCoordinator(headerSubTitle, headerTitle)
        )

    binding.paragraph.coordinator = ParagraphCoordinator(paragraph)
    // Built once and reused in both branches, so editing is offered whether or not there is an
    // action.
    val secondaryButtonCoordinator = ButtonSecondaryCoordinator(
        title = getString(R.string.edit_rules_title),
        onClickListener = View.OnClickListener {
          presenter.editRule()
        })

    // When action is non-null, its title labels the primary reactivate button and the whole button
    // group is shown. When it is null, only the standalone edit button is shown.
    action?.run {
      binding.buttonGroup.coordinator =
          ButtonGroupCoordinator(
              buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                  title = title,
                  onClickListener = View.OnClickListener {
                    presenter.reactivateRule()
                  }
              ),
              buttonSecondaryCoordinator = secondaryButtonCoordinator
          )
      binding.buttonGroup.setVisible(isVisible = true)
    } ?: run {
      binding.secondaryAction.coordinator = secondaryButtonCoordinator
      binding.secondaryAction.setVisible(isVisible = true)
    }
  }

  override fun openDeepLink(deepLink: String) {
    // The full URL comes from the uri_deeplink format string, filled with the schema, the
    // authority and the deep-link path.
    val url =
      getString(
          R.string.uri_deeplink,
          getString(R.string.uri_schema),
          getString(R.string.uri_authority),
          deepLink
      )
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(intent)
  }

  override fun openRuleEditor(zenleDor: ZenleDor) {
    // Uses the plain makeIntent, so no forward intent and no CLEAR_TOP flag are attached.
    val id = zenleDor.id
    val ruleType = zenleDor.ruleType
    startActivity(
        EditRuleActivity.makeIntent(
            context = this,
            type = ruleType,
            ruleId = id
        )
    )
  }

  /**
   * onCreate should be called on activity startUp
   * - Add the dependencies
   * - Add toolbar elements
   * - Extract extra elements from the intent
   * - Start the presenter
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.applicationComponent.inject(this)

    binding = StaleRuleDetailBinding.inflate(layoutInflater)
    // The toolbar is configured with a close icon before the root view is attached.
    binding.toolbar.run {
      setupToolbar(toolbar).apply {
        setNavigationIcon(R.drawable.ic_close)
      }
    }
    setContentView(binding.root)

    // Throws IllegalArgumentException if the activity was started without the extras that
    // intentFor supplies.
    val rule: ZenleDor = requireNotNull(intent.getParcelableExtra("com.torrevik.ZenleDor"))
    val staleRuleInfo: StaleZenleDorReactivationInfo =
      requireNotNull(intent.getParcelableExtra("com.torrevik.staleRuleInfo"))

    // Logged only on a first launch, not after recreation from saved state.
    if (savedInstanceState == null) (tracking.logStaleRulePresented(rule))
    // Built only after the binding and both extras are ready, since its callbacks use them.
    presenter = StaleZenleDorReactivationPresenter(
        view = this@StaleRuleDetailActivity,
        tracking = tracking,
        staleRuleReactivationInfo = staleRuleInfo,
        zenleDor = rule
    )
  }


  override fun onDestroy() {
    super.onDestroy()
    // Detaching after super.onDestroy stops the presenter from calling back into the destroyed
    // view.
    presenter.detachView()
  }
}
