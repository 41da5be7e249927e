/*
 * Stand-in for EmojiTextView of androidx.emoji (androidx.emoji:emoji), which no registry here serves. The budget
 * layouts inflate it; it is a text view that hands its text to emoji2's EmojiTextViewHelper (served), so that
 * EmojiCompat's emoji show in it once EmojiCompat is set up, and plain text shows before that.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends AppCompatTextView {

    private EmojiTextViewHelper emojiHelper;

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper().updateTransformationMethod();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(helper().getFilters(filters));
    }

    // TextView's constructor sets the filters before this class's fields are set.
    private EmojiTextViewHelper helper() {
        if (emojiHelper == null) {
            emojiHelper = new EmojiTextViewHelper(this);
        }
        return emojiHelper;
    }
}
