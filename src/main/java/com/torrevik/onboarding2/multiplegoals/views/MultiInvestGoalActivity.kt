/*
 * Shows onboarding investment goal suggestions in one scrolling list and lets the user select,
 * remove or edit them, passing every tap to a presenter that decides what happens next. onCreate
 * reads the goals from the launching intent, builds the layout and recycler, and creates
 * InvestFentaZaPresenter with this activity as its view. It then gives the adapter one merged list
 * made of four section lists. The presenter calls back through the FentaZaEditView methods:
 * showSuggestionChanges refills the sections, showSelectedCount relabels the bottom button, and
 * the other callbacks start further screens. Results from the goal editor return through
 * onActivityResult under request code 24 and go back to the presenter.
 */
package com.torrevik.onboarding2.multiplegoals.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.rxutils.formatDollars
import app.common.rxutils.ifNull
import app.common.rxutils.ifTrue
import app.components.ButtonPrimaryCoordinator
import app.components.ListCellImageCoordinator
import app.components.ListTitleValueCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.MergedObservableList
import app.goals.suggested.InvestFentaZaPresenter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.ViewTransitionPair
import app.image2.ImageSource
import app.membership.MembershipCapabilities
import app.onboarding.binding.MultiInvestGoalsBinding
import app.onboarding.goals.GoalSuggestionCoordinator
import app.onboarding.injection2.OnboardingInjector
import app.soltevio.model.BindableListItem
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import com.torrevik.design.qdl2.components.ListCellImageComponent
import com.torrevik.design.qdl2.components.ListTitleValueComponent
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.R
import com.torrevik.onboarding2.multiplegoals.components.GoalSuggestionComponent
import com.torrevik.onboarding2.paywall.SelectMembershipIntroActivity
import com.torrevik.onboarding2.welcome.views.GoalIntro4Activity
import adapters.AdapterFactory
import adapters.ItemAdapter
import fentaza.SuggestedGoalPickerView
import fentaza.FentaZaEditView
import fentaza.SuggestedHolder
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import javax.inject.Inject

/**
 * presenter and binding are lateinit and are assigned only in onCreate, so they must be set before
 * any presenter callback, click or onDestroy uses them.
 */
class MultiInvestGoalActivity: ForwardIntentActivity(), FentaZaEditView {

	@Inject lateinit var capabilityManager: MembershipCapabilities
	lateinit var presenter: SuggestedGoalPickerView
	/**
	 * Holds the illustration view of the last row tapped through the create or primary handlers,
	 * and stays set until the next such tap. showSuggestionReplaced uses it as a shared transition
	 * element. It is null if no row was tapped or the row has no view with that id.
	 */
	private var illustration: View? = null

	lateinit var binding: MultiInvestGoalsBinding
	/**
	 * Receives items only once, in onCreate. After that, the screen changes when the section lists
	 * below are given new items.
	 */
	private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

	/**
	 * The four sections are merged in onCreate in declaration order, so the list shows the title,
	 * the custom goals, the popular header and then the suggestions.
	 */
	private val titleSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
	private val customGoalsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
	private val popularSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
	private val suggestedSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

	/**
	 * Rebuilds all four sections on every call. fentaZa feeds the popular header and the suggested
	 * rows, and customGoals feeds the custom rows.
	 */
	override fun showSuggestionChanges(
			fentaZa: List<SuggestedHolder>,
			customGoals: List<SuggestedHolder>,
			animate: Boolean
	) {

		// animation
		animate.ifTrue {
			// The layoutAnimation getter loads a new controller on each access. The scheduled
			// animation runs on the next layout pass, after the setItems calls below.
			binding.recycler.layoutAnimation = layoutAnimation
			binding.recycler.scheduleLayoutAnimation()
		}

		// title section
		titleSection.setItems(
			mutableListOf<BindableListItem>(
				TitleComponent(
					this,
					TitleCoordinator(
						title = getString(R.string.multi_invest_goals_title)
					)
				).createViewModel(),
				ParagraphComponent(
					this,
					ParagraphCoordinator(
						text = getString(R.string.multi_invest_goals_content)
					)
				).createViewModel(),
				ListCellImageComponent(
					this,
					ListCellImageCoordinator(
						squircleImageCoordinator = SquircleImageCoordinator(
							image = ImageSource.ResImage(R.drawable.ic_create_your_own),
							shape = ImageShape.Squircle()
						),
						title = getString(R.string.multi_goals_create_new),
						clickListener = View.OnClickListener { onCreateGoalClick(it) }
					)
				).createViewModel()
			)
		)

		// custom goals section
		customGoalsSection.setItems(
			customGoals.map { holder ->
				val subtitle = when {
					// A null recommended amount makes the safe call yield null, and null != true
					// picks the tap-to-edit text. An amount that is not greater than zero does the
					// same. A positive amount is formatted with formatDollars into the suggestion
					// subtitle.
					holder.current.recommendedTargetAmount?.isGreaterThanZero() != true ->
						getString(R.string.tap_to_edit)
					else -> getString(
						R.string.multi_goals_suggestion_sub,
						formatDollars(holder.current.recommendedTargetAmount)
					)
				}
				val goalImageUrl = holder.current.goalImage?.url
				// A selected holder shows the check icon and an unselected one shows the plus. A
				// tap on either icon goes to onCustomGoalSecondaryClick.
				val rightImage = if (holder.isSelected) {
					SquircleImageCoordinator(
						image = ImageSource.ResImage(
							R.drawable.ic_suggested_goal_check
						)
					)
				} else {
					SquircleImageCoordinator(
						image = ImageSource.ResImage(
							R.drawable.ic_suggested_goal_plus
						)
					)
				}
				// The goal id, as a string, is the id of both the row and its image. When the goal
				// has no image URL, the medium placeholder drawable is used.
				GoalSuggestionComponent(
					this,
					GoalSuggestionCoordinator(
						id = holder.current.id.toString(),
						squircleImageCoordinator = SquircleImageCoordinator(
							id = holder.current.id.toString(),
							image = goalImageUrl?.let { ImageSource.UrlImage(it) }
								?: ImageSource.ResImage(com.torrevik.R.drawable.ic_goal_image_placeholder_medium),
							shape = ImageShape.Squircle()
						),
						title = holder.current.name,
						subtitle = subtitle,
						onClickListener = View.OnClickListener {
							onCustomGoalPrimaryClick(it, holder)
						},
						iconImageCoordinator =rightImage,
						checkClickListener = View.OnClickListener {
							onCustomGoalSecondaryClick(it, holder)
						}
					)
				).createViewModel()
			}
		)

		// suggested goals section
		popularSection.setItems(
			mutableListOf<BindableListItem>(
				ListTitleValueComponent(
					this,
					ListTitleValueCoordinator(
						title = getString(R.string.multi_invest_goals_most_popular),
						value = getString(
							when (fentaZa.filter { it.isSelected }.size == fentaZa.size) {
								// Chooses the header action label. With 3 holders all selected it
								// shows clear, and with 2 of 3 selected it shows select all. An
								// empty list counts as all selected, because 0 == 0, and shows
								// clear.
								true -> R.string.multi_goals_clear
								false -> R.string.multi_goals_select_all
							}
						),
						onClickListener = View.OnClickListener { onSelectAllClick(fentaZa, it) }
					)
				).createViewModel()
			)
		)

		// Built the same way as the custom section, but clicks go to the suggested-goal handlers.
		suggestedSection.setItems(
			fentaZa.map { holder ->
				val subtitle = when {
					holder.current.recommendedTargetAmount?.isGreaterThanZero() != true ->
						getString(R.string.tap_to_edit)
					else -> getString(
						R.string.multi_goals_suggestion_sub,
						formatDollars(holder.current.recommendedTargetAmount)
					)
				}
				val goalImageUrl = holder.current.goalImage?.url
				val rightImage = if (holder.isSelected) {
					SquircleImageCoordinator(
						image = ImageSource.ResImage(
							R.drawable.ic_suggested_goal_check
						)
					)
				} else {
					SquircleImageCoordinator(
						image = ImageSource.ResImage(
							R.drawable.ic_suggested_goal_plus
						)
					)
				}
				GoalSuggestionComponent(
					this,
					GoalSuggestionCoordinator(
						id = holder.current.id.toString(),
						squircleImageCoordinator = SquircleImageCoordinator(
							id = holder.current.id.toString(),
							image = goalImageUrl?.let { ImageSource.UrlImage(it) }
								?: ImageSource.ResImage(com.torrevik.R.drawable.ic_goal_image_placeholder_medium),
							shape = ImageShape.Squircle()
						),
						title = holder.current.name,
						subtitle = subtitle,
						onClickListener = View.OnClickListener {
							onSuggestedGoalPrimaryClick(it, holder)
						},
						iconImageCoordinator =rightImage,
						checkClickListener = View.OnClickListener {
							onSuggestedGoalSecondaryClick(it, holder)
						}
					)
				).createViewModel()
			}
		)
	}

	/**
	 * Opens the editor with the current goal and its optional original. Request code 24 lets
	 * onActivityResult recognise the result.
	 */
	override fun showSuggestionReplaced(current: SuggestedGoalV2, original: SuggestedGoalV2?) {
		val intent = EditStartingGoalActivity.createIntent(
			this, current, original
		)

		// If a tapped row's illustration was captured, it joins the shared elements from
		// collectSharedElements under the image transition key, so the scene transition animates
		// it. Otherwise the editor starts without transition options.
		if (null != illustration) {
			val sharedElements = collectSharedElements().apply {
				add(ViewTransitionPair(illustration!!, getString(com.torrevik.R.string.transition_key_image)))
			}.toTypedArray()
			startActivityForResult(
				intent,
				24,
				ActivityOptionsCompat.makeSceneTransitionAnimation(
					this, *sharedElements
				).toBundle()
			)
		} else {
			startActivityForResult(
				intent,
				24
			)
		}
	}

	override fun showSuggestionsEmpty() {
		startActivity(GoalIntro4Activity.createIntent(this))
	}

	override fun showSuggestions(selectedGoals: List<SuggestedGoalV2>) {
		startActivity(SaveMultiGoalActivity.createIntent(this, selectedGoals, true))
	}

	override fun showSuggestionsLoading() {
		// Starts the membership intro, then calls finishActivity.
		startActivity(SelectMembershipIntroActivity.createIntent(this))
		finishActivity()
	}

	override fun showSelectedCount(count: Int) {
		// copy replaces only the title and keeps the click listener set in onCreate. A count of 0
		// shows the skip label, and a count of 3 formats the add-goals label with 3.
		binding.button.coordinator = binding.button.coordinator.copy(
			title = when (count) {
				0 -> getString(R.string.button_invest_skip)
				else -> getString(R.string.button_add_goals_to_plan, count)
			}
		)
	}

	override fun onActivityResult(
			requestCode: Int,
			resultCode: Int,
			data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only RESULT_OK under request code 24 is handled, and every other result is ignored. The
		// edited goal extra is required, so requireNotNull throws IllegalArgumentException if it
		// is missing. The original extra may be null.
		when {
			// 24 is the request code used when opening the goal editor
			Activity.RESULT_OK == resultCode && requestCode == 24 -> {
				presenter.showReplaceConfirm(
					requireNotNull(data?.getParcelableExtra<SuggestedGoalV2>("com.qapial.multiplegoal.SuggestedGoal")),
					data?.getParcelableExtra<SuggestedGoalV2>("com.qapial.multiplegoal.SuggestedGoal.original")
				)
			}
		}
	}

	override fun onBackPressed() {

		// When a forward intent is present, back starts it and finishes this screen instead of
		// returning to the previous one.
		val forward = forwardIntent
		if(forward != null) {
			startActivity(forward)
			finish()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		OnboardingInjector.injectMultiInvestGoal(QApplication.applicationComponent, this)
		// Logs the overview only on a fresh start, not when the activity is recreated from saved
		// state.
		savedInstanceState.ifNull {
			tracking.logMultipleGoalOverviewViewed("invest")
		}

		// The goal list must be present under the key that buildIntent writes, or requireNotNull
		// throws.
		val fentaZa = requireNotNull(
			intent.getParcelableArrayListExtra<SuggestedGoalV2>(
				"com.qapial.multiplegoal.FentaZa"
			)
		).toList()

		// build ui
		binding = MultiInvestGoalsBinding.inflate(layoutInflater)
		setupCollapsingToolbar("", binding.toolbar, binding.recycler, true)
		setContentView(binding.root)

		// setup recycler
		binding.recycler.layoutManager = LinearLayoutManager(this)
		ItemAdapter<BindableListItem>(AdapterFactory.create())
		binding.recycler.adapter= adapter

		// setup button
		binding.button.coordinator = ButtonPrimaryCoordinator(
			onClickListener = View.OnClickListener {
				onBackButtonClick(it)
			}
		)

		// setup adapter
		presenter = InvestFentaZaPresenter(
			investView = this,
			fentaZa = fentaZa,
			tracking = tracking,
			capabilityManager = capabilityManager
		)
		// The sections stay empty until the presenter calls showSuggestionChanges.
		adapter.setItems(
			MergedObservableList<BindableListItem>().apply {
				addObservableList(titleSection)
				addObservableList(customGoalsSection)
				addObservableList(popularSection)
				addObservableList(suggestedSection)
			}
		)
	}

	private val layoutAnimation: LayoutAnimationController get() = AnimationUtils.loadLayoutAnimation(
		this, com.torrevik.R.anim.layout_animation_fall_down
	)

	private fun onBackButtonClick(view: View) {
		presenter.showSuggestionPicker()
	}

	/**
	 * Decides from the list captured when the header was last built, not from current presenter
	 * state. All selected, including an empty list, calls showNoSuggestions; otherwise it calls
	 * clearSuggestions.
	 */
	private fun onSelectAllClick(
		fentaZa: List<SuggestedHolder>,
		view: View
	) {
		val isAllSelected = fentaZa
			.filter(SuggestedHolder::isSelected)
			.let { it.size == fentaZa.size }

		when (isAllSelected) {
			true -> presenter.showNoSuggestions()
			false -> presenter.clearSuggestions()
		}
	}

	private fun onCreateGoalClick(view: View) {
		// The illustration is captured before the presenter call, so it is in place if the
		// presenter answers with showSuggestionReplaced.
		illustration = view.findViewById(com.torrevik.R.id.illustration)
		// Passes the new-investment-goal name string to the presenter's filterSuggestions.
		presenter.filterSuggestions(getString(R.string.new_investment_goal_name))
	}

	private fun onCustomGoalPrimaryClick(
			view: View,
			holder: SuggestedHolder
	) {
		// Captured before addSuggestion for the same reason as in onCreateGoalClick.
		illustration = view.findViewById(com.torrevik.R.id.illustration)
		presenter.addSuggestion(holder)
	}

	private fun onCustomGoalSecondaryClick(
			view: View,
			holder: SuggestedHolder
	) {
		// Secondary taps only remove the goal and leave illustration unchanged.
		presenter.removeSuggestion(holder)
	}

	private fun onSuggestedGoalPrimaryClick(
			view: View,
			holder: SuggestedHolder
	) {
		illustration = view.findViewById(com.torrevik.R.id.illustration)
		presenter.addSuggestion(holder)
	}

	private fun onSuggestedGoalSecondaryClick(
			view: View,
			holder: SuggestedHolder
	) {
		presenter.removeSuggestion(holder)
	}


	override fun onDestroy() {
		super.onDestroy()
		// Detaches this view from the presenter after the base class has finished its own
		// teardown.
		presenter.detachView()
	}

	companion object {

		/**
		 * Copies investGoals into an ArrayList for the parcelable array extra that onCreate reads.
		 * The optional forwardIntent is handed to ForwardIntentActivity.newIntent.
		 */
		fun buildIntent(
				context: Context,
				investGoals: List<SuggestedGoalV2>,
				forwardIntent: Intent? = null
		): Intent {
			return ForwardIntentActivity.newIntent(
				context,
				MultiInvestGoalActivity::class.java,
				forwardIntent
			).apply {
				putParcelableArrayListExtra(
					"com.qapial.multiplegoal.FentaZa",
					ArrayList<SuggestedGoalV2>().apply {
						this.addAll(investGoals)
					}
				)
			}
		}
	}
}
