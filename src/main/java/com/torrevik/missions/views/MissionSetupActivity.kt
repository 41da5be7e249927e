/*
 * Shows a themed setup screen for one MissionContent read from the launching intent, lists its
 * setup options, and passes the chosen or typed text to MissionInitActivity before finishing.
 * onCreate works in a fixed order: bind the layout, read the mission, fill the observable title
 * and colors, build the option views, and only then create the presenter that onDestroy detaches.
 * Tapping an editable option swaps the option list for a single text field. The field's Done key,
 * submitTextInput and plain options all end in startMissionInit.
 */
package com.torrevik.missions.views

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import app.binding.MissionSetupBinding
import androidx.core.content.res.ResourcesCompat as FontLoader
import androidx.core.graphics.ColorUtils
import app.common.rxutils.hideKeyboard
import app.databinding.ObservableString
import app.goals4.DrawableTinter
import app.missions.MissionInfoPresenter
import com.torrevik.R
import com.torrevik.data.models.missions.MissionContent
import com.torrevik.data.models.missions.MissionTheme
import com.torrevik.dynamic.DynamicEntryPoint
import mission.MissionPresenter
import mission.MissionView

@Suppress("DEPRECATION")
class MissionSetupActivity : BaseActivity(), MissionPresenter, DynamicEntryPoint {

    private lateinit var presenter: MissionView
    lateinit var mission: MissionContent
    private lateinit var binding: MissionSetupBinding
    /**
     * Null until an editable option is tapped; each call to showEditField replaces it with a new
     * EditText.
     */
    private var inputField: EditText? = null
    /**
     * These holders are exposed through the getters below, so views bound through setActivity pick
     * up later set() calls.
     */
    private val backgroundColor = ObservableInt()
    private val textColor = ObservableInt()
    private val missionTitle = ObservableString()

    fun getBackgroundColor(): ObservableInt {
        return backgroundColor
    }

    fun getTextColor(): ObservableInt {
        return textColor
    }

    fun getMissionTitle(): ObservableString {
        return missionTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below API 26 (O) the screen is pinned to portrait; on O and later no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        makeStatusBarTransparent()
        binding = DataBindingUtil.setContentView(this,
                com.torrevik.R.layout.activity_mission_setup)
        binding.setActivity(this)

        // requireNotNull throws IllegalArgumentException when the extra is missing, so the screen
        // needs a mission passed through newIntent; mission must be set before applyTheme and
        // populateOptions, which both read it.
        mission = requireNotNull(intent.getParcelableExtra<MissionContent>(MISSION))
        missionTitle.set(mission.title)

        setupToolbar(binding.toolbar)
        applyTheme(mission.theme)

        populateOptions()
        presenter = MissionInfoPresenter(this, mission)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun applyTheme(theme: MissionTheme) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, so a malformed theme color aborts onCreate.
        backgroundColor.set(Color.parseColor(theme.backgroundColor))
        textColor.set(Color.parseColor(theme.textColor))

        binding.toolbar.navigationIcon = DrawableTinter.loadTintedDrawable(this,
                R.drawable.ic_close,
                Color.parseColor(theme.textColor))

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons and is added only when
        // darkStatus is true; otherwise fullscreenUiFlags is applied alone.
        window.decorView.systemUiVisibility = if (theme.darkStatus) {
            fullscreenUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            fullscreenUiFlags
        }
    }

    private fun populateOptions() {
        // Clearing first stops repeated calls from stacking duplicate rows; a null setupPage or
        // null options list leaves the group empty.
        binding.textViewGroup.removeAllViews()
        mission.setupPage?.options?.forEach { option ->

            val view = createOptionView(option.text, com.torrevik.R.dimen.mission_setup_option_text_size)

            // Editable options open a text field that shows the option text as its hint; all other
            // options submit their text unchanged.
            if (option.editable) {
                view.setOnClickListener {
                    showEditField(option.text)
                }
            } else {
                view.setOnClickListener {
                    startMissionInit(option.text)
                }
            }
            binding.textViewGroup.addView(view)
        }
    }

    private fun showEditField(hint: String) {
        // The option rows are dropped, so the field becomes the group's only child and no option
        // can be tapped afterwards.
        binding.textViewGroup.removeAllViews()


        inputField = EditText(this).apply {
            setPadding(0, 0, 0, 0)
            val editTextColor = Color.parseColor(mission.theme.textColor)
            setTextColor(editTextColor)
            // 103 out of 255 gives about 0.40 opacity on the theme text color.
            setHintTextColor(ColorUtils.setAlphaComponent(editTextColor, 103)) // alpha = 40%
            setHint(hint)
            setBackgroundResource(android.R.color.transparent)
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT

            // Only the Done action with non-empty text submits; returning true consumes it, while
            // false leaves other actions to default handling.
            setOnEditorActionListener { _, actionCode, _ ->
                if (actionCode == EditorInfo.IME_ACTION_DONE && text.toString().isNotEmpty()) {
                    hideKeyboard()
                    startMissionInit(text.toString())
                    true
                } else false
            }

            // The FAB is changed only on text edits, so it keeps its earlier visibility until the
            // first character is typed.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // control visibility of the submit FAB.
                    binding.fab.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                }

            })

            requestFocus()
        }.also {
            showKeyboard()
        }

        binding.textViewGroup.addView(inputField)
    }

    /**
     * Whitespace-only input such as "   " trims to empty and is ignored, while any other input is
     * passed on exactly as typed, spaces included.
     */
    fun submitTextInput() {
        // if it is the case we allow for leading and or trailing spaces, we need to trim it somewhere.
        // at best, before entering it into the model.
        val onTheFlyInput = inputField?.text.toString()

        if (onTheFlyInput.trim().isNotEmpty()) {
            inputField?.let { it.hideKeyboard() }
            startMissionInit(inputField?.text.toString())
        }
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's current state rather than only showing it, and with
        // SHOW_FORCED the keyboard is meant to stay up until explicitly closed, which onPause
        // does.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    }

    private fun hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun createOptionView(text: CharSequence, @DimenRes sizeRes: Int): TextView {
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            // default_margin is used only as top and bottom padding, spacing the stacked option
            // rows vertically.
            val margin = resources.getDimensionPixelSize(R.dimen.default_margin)
            setPadding(0, margin, 0, margin)

            typeface = FontLoader.getFont(this@MissionSetupActivity, R.font.funkisqtext_regular)

            // getDimensionPixelOffset truncates the scaled size, so 20.7px becomes 20, and
            // COMPLEX_UNIT_PX applies that value without further scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(sizeRes).toFloat())
            this.text = text
            setTextColor(Color.parseColor(mission.theme.textColor))
        }
    }

    @SuppressLint("NewApi")
    private fun startMissionInit(input: String?) {
        val intent = MissionInitActivity
                .createIntent(this, mission, null, input, true)

        // CLEAR_TOP removes activities above an existing MissionInitActivity in the task, and
        // finish() removes this screen, so Back does not return to setup.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * The same key is used by newIntent to store the mission and by onCreate to read it back.
         */
        private const val MISSION = "com.torrevik.Mission"

        fun newIntent(context: Context, missionContent: MissionContent): Intent {
            return Intent(context, MissionSetupActivity::class.java).apply {
                putExtra(MISSION, missionContent)
            }
        }
    }
}
