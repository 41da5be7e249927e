/*
 * Fills an insights card with up to three value and title pairs, a stack of goal badge images, and
 * a greeting. Badges and insight text are set synchronously during construction. The greeting
 * arrives later from a user subscription observed on the main thread, so it stays empty until the
 * first user is delivered.
 */
package pwyw.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import app.common.rxutils.filterPresentFlowable
import app.databinding.ObservableString
import com.facebook.common.util.UriUtil.getUriForResourceId
import app.soltevio.model.BindableListItem
import app.user.UserUseCases
import app.image2.ImageSource
import com.torrevik.data.api.bodies.responses.Insights
import com.torrevik.data.models.User
import com.torrevik.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.StackedImagesCoordinator
import kotlin.math.min

/**
 * Suppresses the lint warning for the discarded result of subscribe in init.
 */
@SuppressLint("CheckResult")
data class EvvaFenInsightsViewModel(
  private val context: Context,
  private val insights: List<Insights>,
  private val isSmallDevice: Boolean,
  val elevatorListener: View.OnClickListener,
  val backListener: View.OnClickListener,
  private val userRepository: UserUseCases
) : BindableListItem() {

  override fun layoutResId(): Int = R.layout.viewmodel_pwyw_insights
  override fun bindingVariableId() = 11

  val greeting = ObservableString()

  val firstValue = ObservableString()
  val firstTitle = ObservableString()

  val secondValue = ObservableString()
  val secondTitle = ObservableString()

  val thirdValue = ObservableString()
  val thirdTitle = ObservableString()

  val goals = ObservableField<StackedImagesCoordinator>()

  init {
    loadGoalBadges()
    bindInsights()
    // The returned subscription is not stored; showGreeting reruns for each user that reaches
    // subscribe.
    userRepository.getUser()
        .observeDisk()
        .filterPresentFlowable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { showGreeting(it) }
  }

  private fun bindInsights() {
    val idPairs = listOf(
        Pair(firstValue, firstTitle),
        Pair(secondValue, secondTitle),
        Pair(thirdValue, thirdTitle))
    // Binds at most three insights in order: with five, the last two are ignored, and with two,
    // the third pair stays unset.
    val nbToBind = min(insights.size, idPairs.size)
    for (i in 0 until nbToBind) {
      val insight = insights[i]
      val idPair = idPairs[i]

      idPair.first.set(insight.value)

      idPair.second.set(insight.title)
    }
  }

  private fun loadGoalBadges() {
    val goalsUrls = mutableSetOf<String>()

    // The set drops duplicate URLs across insights while keeping first-seen order; return@forEach
    // skips insights with null imageUrls and moves on to the next.
    insights.forEach {
      goalsUrls.addAll(it.imageUrls ?: return@forEach)
    }

    // With no URLs at all, three bundled badge drawables are used instead.
    if (goalsUrls.isEmpty()) {
      goalsUrls.addAll(listOf(
          getUriForResourceId(com.torrevik.R.drawable.ic_pwyw_goal_badge_1).toString(),
          getUriForResourceId(com.torrevik.R.drawable.ic_pwyw_goal_badge_2).toString(),
          getUriForResourceId(com.torrevik.R.drawable.ic_pwyw_goal_badge_3).toString()))
    }

    val images = goalsUrls.map {
      // Each URL serves as both the coordinator's first argument and its image source.
      SquircleImageCoordinator(it,
          ImageSource.UrlImage(it),
          shape = ImageShape.Squircle()
      )
    }

    goals.set(StackedImagesCoordinator(
        images,
        iconSize = R.dimen.pwyw_goals_size
    ))
  }

  private fun showGreeting(user: User) {
    // Long first names and small devices get the generic greeting
    greeting.set(if (user.firstName.length > 10 || isSmallDevice) {
      // For example, an 11-letter first name gets this generic text even on a large device, while
      // a 10-letter one is greeted by name.
      context.getString(R.string.you_torrevik_doing_great)
    } else {
      context.getString(R.string.user_torrevik_doing_great, user.firstName)
    })
  }
}
