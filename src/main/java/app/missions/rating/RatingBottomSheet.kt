/*
 * Shows a bottom sheet with a rating page's text and hands the seek bar's value to a
 * caller-supplied listener. newInstance packs the page and optional user input into the fragment
 * arguments. onCreateView reads them back, builds the displayed text into textState, inflates the
 * layout and binds this fragment as its view model. onStart then expands the sheet and adjusts the
 * dialog window, and submitRating does nothing until setOnRatingListener has supplied a listener.
 */
package app.missions.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.RatingBindingBase
import app.databinding.ObservableString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevik.data.models.missions.RatingPage
import com.torrevik.R

class RatingBottomSheet : BottomSheetDialogFragment() {
    private var ratingPage: RatingPage? = null
    private lateinit var binding: RatingBindingBase
    private val textState = ObservableString()
    private var onRatingListener: ((rating: Int) -> Unit)? = null
    private var userInput: String? = null

    fun getRatingPage(): RatingPage? {
        return ratingPage
    }

    fun getTextState(): ObservableString {
        return textState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ratingPage = arguments?.getParcelable(RATING_PAGE)
        // A null input leaves the page text unchanged; otherwise "score {}" with input "5" becomes
        // "score 5".
        userInput = arguments?.getString(USER_INPUT)

        // Put the user's input in place of the "{}" placeholder of the page text
        textState.set(
            userInput?.let { ratingPage?.text?.replace("{}", it) } ?: ratingPage?.text
        )

        // The cast assumes the layout's generated binding extends RatingBindingBase.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.mission_rating_bottom_sheet,
            container,
            false
        ) as RatingBindingBase
        // The field is lateinit, so onStart and submitRating need onCreateView to have run first.
        this.binding = binding
        binding.setViewModel(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The root's parent is the sheet container that BottomSheetBehavior is attached to.
        val view: View = binding.root.parent as View
        view.background = ContextCompat.getDrawable(requireContext(), com.torrevik.R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        // Window flags change only when a view with this id is found in the dialog's hierarchy.
        binding.root.rootView.findViewById<View>(com.torrevik.R.id.container)?.let {
            it.fitsSystemWindows = false
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    fun submitRating() {
        // Progress is read at call time, so the listener gets the seek bar's current position.
        onRatingListener?.invoke(binding.seekBar.progress)
    }

    fun setOnRatingListener(onRatingListener: ((rating: Int) -> Unit)?) {
        this.onRatingListener = onRatingListener
    }

    companion object {
        private const val RATING_PAGE = "com.torrevik.missions.views.RATING_PAGE"
        private const val USER_INPUT = "com.torrevik.missions.USER_INPUT"

        /**
         * The page is required, while the user input may be null.
         */
        fun newInstance(ratingPage: RatingPage, userInput: String?) =
            RatingBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(RATING_PAGE, ratingPage)
                    putString(USER_INPUT, userInput)
                }
            }
    }
}
