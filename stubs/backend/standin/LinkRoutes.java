/*
 * Stand-in for Branch's link server, the outside server behind the Branch SDK (io.branch:library), which can't be
 * reached here. The SDK reaches these routes under branch/ through its replaced network layer
 * (stubs/services/branchlink/StandInLinkNetwork.java). A short link keeps the data the app gives it (or the backend,
 * for a user group's invitation); a session
 * opened (install or open) with one of those links, by its click id or as the address the app was opened with,
 * gets that data back as the link's referring data. The SDK's other calls are acknowledged and nothing more.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.str;

final class LinkRoutes {

    private static final String NO_VALUE = "bnc_no_value";   // the SDK's own word for a value it does not have

    private final BackendStandIn s;
    private final Map<String, JsonObject> links;   // by the code at the end of the link

    LinkRoutes(BackendStandIn s) {
        this.s = s;
        this.links = s.links;
    }

    /** A short link the backend itself makes (a user group's invitation), keeping [data] as the app's own links keep theirs. */
    static String link(BackendStandIn s, String code, JsonObject data) {
        String url = s.baseUrl + "branch/l/" + code;
        s.links.put(code, obj("url", url, "data", data));
        return url;
    }

    void register() {
        s.open("POST", "branch/v1/url", c -> {
            String code = UUID.randomUUID().toString().substring(0, 8);
            String url = s.baseUrl + "branch/l/" + code;
            JsonObject link = c.obj().deepCopy();
            link.addProperty("url", url);
            links.put(code, link);
            return obj("url", url);
        });
        s.open("POST", "branch/v1/install", c -> session(c.obj(), true));
        s.open("POST", "branch/v1/open", c -> session(c.obj(), false));
        // Naming the user (identity) keeps the device's token; logging out starts the device over with a new one.
        s.open("POST", "branch/v1/profile", c -> {
            JsonObject answer = device(value(c.obj(), "randomized_bundle_token"));
            answer.addProperty("identity", str(c.obj(), "identity"));
            return answer;
        });
        s.open("POST", "branch/v1/logout", c -> {
            JsonObject answer = device(null);
            answer.addProperty("session_id", UUID.randomUUID().toString());
            return answer;
        });
        for (String done : new String[]{"branch/v1/close", "branch/v2/event/standard", "branch/v2/event/custom"}) {
            s.open("POST", done, c -> new JsonObject());
        }
    }

    /** The device's token (a new one when it has none) and its own link, as the SDK keeps them. */
    private JsonObject device(String bundle) {
        String token = bundle != null ? bundle : UUID.randomUUID().toString();
        return obj("randomized_bundle_token", token, "link", s.baseUrl + "branch/a/" + token);
    }

    /** A session: the device's tokens, and the data of the link it was opened with (none without one). */
    private JsonObject session(JsonObject body, boolean install) {
        JsonObject link = null;
        String clickId = value(body, "link_identifier");
        if (clickId != null) link = links.get(clickId);
        String opened = value(body, "android_app_link_url");
        if (link == null && opened != null) link = links.get(opened.substring(opened.lastIndexOf('/') + 1));
        JsonObject data = new JsonObject();
        if (link != null) {
            JsonElement given = link.get("data");
            if (given != null && given.isJsonPrimitive()) given = JsonParser.parseString(given.getAsString());
            if (given != null && given.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) data.add(e.getKey(), e.getValue());
            }
            for (String key : new String[]{"feature", "channel", "campaign", "stage", "tags"}) {
                if (link.has(key)) data.add("~" + key, link.get(key));
            }
            data.addProperty("~referring_link", str(link, "url"));
            data.addProperty("+click_timestamp", System.currentTimeMillis() / 1000);
        }
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", install);
        String deviceToken = value(body, "randomized_device_token");
        JsonObject answer = device(value(body, "randomized_bundle_token"));
        answer.addProperty("session_id", UUID.randomUUID().toString());
        answer.addProperty("randomized_device_token", deviceToken != null ? deviceToken : UUID.randomUUID().toString());
        answer.addProperty("data", data.toString());
        return answer;
    }

    private static String value(JsonObject body, String key) {
        String v = str(body, key);
        return v == null || v.isEmpty() || v.equals(NO_VALUE) ? null : v;
    }
}
