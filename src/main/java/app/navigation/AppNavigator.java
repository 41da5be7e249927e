/*
 * Declares twenty operations with no behaviour of their own. Fifteen take an Android Context to
 * act from; the others take strings, a User, or nothing.
 */
package app.navigation;

import android.content.Context;

import com.torrevik.data.models.User;

public interface AppNavigator {

    void openLogin(Context context);

    void openOnboarding(Context context);

    void openHelpCenter(Context context);

    void openChat(Context context);

    void openPayments(Context context);

    void openRequestList(Context context);

    void openNotifications(Context context);

    void openNewRequest(Context context);

    void openProfile(Context context);

    void openSupport(Context context);

    void openHelp(Context context);

    void openRequest(Context context, String queryParameter);

    void registerChatPushToken(String queryParameter);

    /**
     * Varargs, so callers may pass any number of labels, including none, or a String array.
     */
    void openHelpCenterWithLabels(Context context, String... queryParameter);

    void unregisterChatPushToken(String queryParameter);

    void setJwtIdentity(String queryParameter);

    void saveUser(User user);

    /**
     * goalId is a boxed Long and may be null.
     */
    void openArticle(Context context, Long goalId);

    void clearChatVisitorNotes();

    void openHome(Context context);
}
