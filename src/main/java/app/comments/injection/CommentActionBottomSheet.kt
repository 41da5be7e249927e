/*
 * Shows a bottom sheet that asks the user to confirm hiding or deleting a comment, with onlyHide
 * choosing the title, the button text and whether an explanatory paragraph appears. The init block
 * inflates the layout, gives each component its coordinator and then sets the content view.
 * onStart restyles the sheet container and forces it fully open. Tapping the button calls the
 * callback's onConfirmed and then dismisses the dialog, so the caller acts before the sheet
 * closes.
 */
package app.comments.injection

import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.BottomSheetDeleteCommentBinding
import app.goals4.StatusBarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R

class CommentActionBottomSheet(
    activity: BaseActivity,
    onlyHide: Boolean,
    callback: ActionCallback
) : DelegatingBottomSheetDialog(activity, activity) {

    /**
     * Fired only from the button click, once per tap, before the sheet is dismissed.
     */
    interface ActionCallback {
        fun onConfirmed()
    }

    private val binding: BottomSheetDeleteCommentBinding

    init {
        binding = BottomSheetDeleteCommentBinding.inflate(layoutInflater, null, false)

        binding.title.coordinator = TitleCoordinator(
            if (onlyHide) {
                activity.getString(R.string.hide_comment_bottomsheet_title)
            } else {
                activity.getString(R.string.delete_comment_bottomsheet_title)
            }
        )

        if (onlyHide) {
            binding.paragraph.coordinator = ParagraphCoordinator(
                activity.getString(R.string.hide_comment_bottomsheet_paragraph)
            )
        } else {
            // In delete mode the paragraph gets no coordinator and is set to GONE, so it takes up
            // no space and the title sits directly above the button.
            binding.paragraph.visibility = View.GONE
        }

        // The click lambda calls the callback first and then dismisses; `this` here is the dialog,
        // not the activity.
        binding.button.coordinator = ButtonSecondaryCoordinator(
            if (onlyHide) {
                activity.getString(R.string.hide_comment_button_text)
            } else {
                activity.getString(R.string.delete_comments_button_text)
            },
            onClickListener = {
                callback.onConfirmed()
                this.dismiss()
            }
        )

        // The binding is created without a parent, so it is attached to the dialog only here.
        setContentView(binding.root)
    }

    /**
     * The root's parent is the container the dialog wraps the content in, so it is read here after
     * setContentView. BottomSheetBehavior.from throws if that parent carries no
     * BottomSheetBehavior.
     */
    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).apply {
            background = ContextCompat.getDrawable(context, com.torrevik.R.drawable.bottom_sheet_background)
            // STATE_EXPANDED opens the sheet at full height instead of a partial peek.
            BottomSheetBehavior
                .from(this)
                .state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Runs after the container is restyled and expanded, and uses the dialog's own window.
        StatusBarUtils.updateStatusBar(binding.root.rootView, window)
    }
}
