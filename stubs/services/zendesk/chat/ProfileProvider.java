/* Stand-in (Zendesk support SDK, not served): the chat visitor's profile, kept on the device. */
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public final class ProfileProvider {

    private VisitorInfo visitorInfo;
    private String visitorNotes = "";

    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        this.visitorInfo = visitorInfo;
        if (callback != null) callback.onSuccess(null);
    }

    public void clearVisitorNotes(ZendeskCallback<Void> callback) {
        visitorNotes = "";
        if (callback != null) callback.onSuccess(null);
    }
}
