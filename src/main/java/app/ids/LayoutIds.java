/*
 * Holds constant integer ids for a full and a mini notification layout.
 */
package app.ids;

public final class LayoutIds {
	public static final int com_mixpanel_android_activity_notification_full = 2131558587;
	public static final int com_mixpanel_android_activity_notification_mini = 2131558588;
}
