/* Stand-in (Zendesk support SDK, not served): the push token that chat messages would be sent to. */
package zendesk.chat;

public final class PushNotificationsProvider {

    private String pushToken;

    public void registerPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void unregisterPushToken() {
        pushToken = null;
    }

}
