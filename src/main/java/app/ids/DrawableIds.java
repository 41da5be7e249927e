/*
 * Holds one constant integer id for a slide-down drawable resource.
 */
package app.ids;

public final class DrawableIds {
	public static final  int com_mixpanel_android_slide_down = 2130837505;
}
