/*
 * Holds constant integer ids for a fade-in and a fade-out animation.
 */
package app.ids;

public final class AnimIds {
	public static final int com_mixpanel_android_fade_in = 2130771997;
	public static final int com_mixpanel_android_fade_out = 2130771998;
}
