/*
 * Lets a user post a comment by typing text or by tapping one of five emoji shortcuts, and each
 * path hands a string to the coordinator's onCommentPosted callback. bindView looks up the
 * illustration, the emoji views, the text field and the send button. onViewBound then wires each
 * view that was found. The coordinator setter reruns onViewBound, so a new coordinator's image and
 * callback replace the old ones. Typed text is posted by the send button or by the keyboard's send
 * action, and the field is cleared afterwards.
 */
package com.torrevik.comments.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageButton
import app.comments.LeaveACommentCoordinator
import app.component.BaseComponentView
import app.image2.ImageSource
import com.google.android.material.textfield.TextInputEditText
import com.torrevik.R
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import ui.coordinators.SquircleImageCoordinator

class LeaveACommentComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<LeaveACommentCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Creates the view from code without attributes and sets the coordinator through its setter,
     * so any views bound by then get wired to it.
     */
    constructor(
        context: Context,
        coordinator: LeaveACommentCoordinator
    ) : this(
        context, null, 0, 0
    ) {
        this.coordinator = coordinator
    }

    /**
     * The default value is stored straight into the backing field without running the setter.
     * Every later assignment rewires all bound views and replaces their click and editor
     * listeners.
     */
    override var coordinator: LeaveACommentCoordinator = LeaveACommentCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var squircleImageComponent: SquircleImageComponent
    private lateinit var sendButton: AppCompatImageButton
    private lateinit var commentsTextInputEditText: TextInputEditText
    /**
     * Keeps the watcher added by the most recent onViewBound so that the next run can find and
     * remove it.
     */
    private lateinit var commentTextWatcher: TextWatcher
    private lateinit var emojiHeart: SquircleImageComponent
    private lateinit var emojiThumbsUp: SquircleImageComponent
    private lateinit var emojiThumbsDown: SquircleImageComponent
    private lateinit var emojiThinkingFace: SquircleImageComponent
    private lateinit var emojiQuestionMark: SquircleImageComponent

    override val layoutRes: Int get() = R.layout.component_leave_a_comment

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_leave_a_comment

    override fun bindView(view: View) {
        with(view) {
            squircleImageComponent = findViewById(R.id.iv_illustration)
            sendButton = findViewById(R.id.button_send)
            commentsTextInputEditText = findViewById(R.id.comments_tiet)
            emojiHeart = findViewById(R.id.emoji_heart)
            emojiThumbsUp = findViewById(R.id.emoji_thumbs_up)
            emojiThumbsDown = findViewById(R.id.emoji_thumbs_down)
            emojiThinkingFace = findViewById(R.id.emoji_thinking_face)
            emojiQuestionMark = findViewById(R.id.emoji_question_mark)
        }
    }

    override fun onViewBound() {
        with(coordinator) {
            // The coordinator may be set before the views are bound
            if (::squircleImageComponent.isInitialized) {
                // Takes the illustration's coordinator from the current coordinator on every run,
                // so swapping coordinators also swaps the image.
                squircleImageComponent.coordinator = squircleImageCoordinator
            }
            // The string shown as the chip's initials is the same resource that is posted on tap,
            // so the chip shows exactly what gets sent. setOnClickListener replaces any listener
            // from an earlier run, leaving one handler per chip. The handler calls the callback of
            // the coordinator that was current when this ran.
            if (::emojiHeart.isInitialized) {
                emojiHeart.coordinator =
                    SquircleImageCoordinator(
                        image = ImageSource.InitialsImage(
                            initials = context.getString(R.string.emoji_heart),
                            colorRes = R.color.torrevik_lumin_60_40transparent,
                            backgroundRes = R.drawable.icon_circle_grey,
                        ),
                    )
                emojiHeart.setOnClickListener {
                    onCommentPosted.invoke(
                        context.getString(R.string.emoji_heart)
                    )
                }
            }
            if (::emojiThumbsUp.isInitialized) {
                emojiThumbsUp.coordinator =
                        SquircleImageCoordinator(
                            image = ImageSource.InitialsImage(
                                initials = context.getString(R.string.emoji_thumbs_up),
                                colorRes = R.color.torrevik_lumin_60_40transparent,
                                backgroundRes = R.drawable.icon_circle_grey,
                            ),
                        )
                emojiThumbsUp.setOnClickListener {
                    onCommentPosted.invoke(
                        context.getString(R.string.emoji_thumbs_up)
                    )
                }
            }
            if (::emojiThumbsDown.isInitialized) {
                emojiThumbsDown.coordinator =
                    SquircleImageCoordinator(
                        image = ImageSource.InitialsImage(
                            initials = context.getString(R.string.emoji_thumbs_down),
                            colorRes = R.color.torrevik_lumin_60_40transparent,
                            backgroundRes = R.drawable.icon_circle_grey,
                        ),
                    )
                emojiThumbsDown.setOnClickListener {
                    onCommentPosted.invoke(
                        context.getString(R.string.emoji_thumbs_down)
                    )
                }
            }
            if (::emojiThinkingFace.isInitialized) {
                emojiThinkingFace.coordinator =
                    SquircleImageCoordinator(
                        image = ImageSource.InitialsImage(
                            initials = context.getString(R.string.emoji_thinking_face),
                            colorRes = R.color.torrevik_lumin_60_40transparent,
                            backgroundRes = R.drawable.icon_circle_grey,
                        ),
                    )
                emojiThinkingFace.setOnClickListener {
                    onCommentPosted.invoke(
                        context.getString(R.string.emoji_thinking_face)
                    )
                }
            }
            if (::emojiQuestionMark.isInitialized) {
                emojiQuestionMark.coordinator =
                    SquircleImageCoordinator(
                        image = ImageSource.InitialsImage(
                            initials = context.getString(R.string.emoji_question_mark),
                            colorRes = R.color.torrevik_lumin_60_40transparent,
                            backgroundRes = R.drawable.icon_circle_grey,
                        ),
                    )
                emojiQuestionMark.setOnClickListener {
                    onCommentPosted.invoke(
                        context.getString(R.string.emoji_question_mark)
                    )
                }
            }
            // Text posting needs both the field and the button, so this whole block is skipped
            // unless both were found.
            if (::commentsTextInputEditText.isInitialized && ::sendButton.isInitialized) {
                // afterTextChanged fires only on edits, so the starting state is set here. The
                // button is enabled only when the field already holds non-blank text.
                sendButton.isEnabled = commentsTextInputEditText.text?.trim()?.isNotEmpty() == true
                // This path does not check for blank text itself; only the button's enabled state,
                // kept by the watcher, gates it. The text is sent as typed, so "  hi " keeps its
                // spaces even though the enable check trims. Clearing the field afterwards fires
                // afterTextChanged, which disables the button again.
                sendButton.setOnClickListener {
                    onCommentPosted.invoke(commentsTextInputEditText.text.toString())
                    commentsTextInputEditText.text?.clear()
                }
                // addTextChangedListener adds a listener rather than replacing one. Without this
                // removal, each coordinator change would stack another watcher on the same field.
                if (::commentTextWatcher.isInitialized) {
                    commentsTextInputEditText.removeTextChangedListener(commentTextWatcher)
                }
                commentsTextInputEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Whitespace-only input counts as empty: "   " trims to "" and disables
                        // the button, while " a " trims to "a" and enables it.
                        sendButton.isEnabled = s?.trim()?.isNotEmpty() == true
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // EMPTY
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // EMPTY
                    }
                }.also { commentTextWatcher = it })
                // The keyboard's send action bypasses the button's enabled state, so this listener
                // repeats the non-blank check before posting and clearing.
                commentsTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEND -> {
                            if (commentsTextInputEditText.text?.trim()?.isNotEmpty() == true) {
                                onCommentPosted.invoke(commentsTextInputEditText.text.toString())
                                commentsTextInputEditText.text?.clear()
                            }
                            // Returns true for the send action even when nothing was posted, so a
                            // blank send is consumed. Any other action returns false and keeps its
                            // default handling.
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }
}
