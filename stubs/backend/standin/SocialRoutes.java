/*
 * Stand-in for the app's backend (see BackendStandIn): the social side, kept in memory. The activity
 * feed is made from what happens here (a goal created or reached, a rule made, money moved, a check sent, a
 * comment, a partner joining); rule templates carry the filters a rule is set with, and a rule whose goals are all gone
 * turns stale; the missions catalogue is the stand-in's own, and a started mission keeps its input; a
 * survey has its options and keeps the answer; two users who save for a goal together are offered to become a
 * user group (the conversion upsell).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.ApiError;
import static standin.BackendStandIn.Call;
import static standin.BackendStandIn.IDS;
import static standin.BackendStandIn.cents;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.isoTime;
import static standin.BackendStandIn.money;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.str;
import static standin.MoneyRoutes.goal;
import static standin.MoneyRoutes.goals;

final class SocialRoutes {

    private final BackendStandIn s;
    private final OtherRoutes groups;

    SocialRoutes(BackendStandIn s, OtherRoutes groups) {
        this.s = s;
        this.groups = groups;
    }

    void register() {
        groupRoutes();
        feedRoutes();
        missionRoutes();
        surveyRoutes();
    }

    // ---------------------------------------------------------------- joining a user group

    private void groupRoutes() {
        // Joining through an invite link's code: the member is in at once (accept asks the admin first).
        s.on("POST", "user-group/invitations/{inviteCode}/join", c -> {
            OtherRoutes.Group g = groups.byCode(c.param("inviteCode"));
            if (groups.groupOf(c.user) != null) throw new ApiError(409, "group_exists", "You are already in a user group");
            g.settings.put(c.user.id, OtherRoutes.settings(new JsonObject()));
            c.user.data.remove("lastInvite");
            partnerJoined(s, g, c.user);
            return groups.groupJson(c.user, g);
        });
        // Two users who save for a goal together (one joined it through its invite) and are in no user group are
        // offered to become one; accepting makes the group with those goals shared, declining stops the offer.
        s.on("GET", "user-group/conversion-upsell", c -> {
            Account partner = conversionPartner(c.user);
            if (partner == null) return obj("upsell", null);
            JsonArray goals = new JsonArray();
            for (MoneyRoutes.Goal g : sharedWith(c.user, partner)) {
                JsonObject image = g.image == null ? new JsonObject() : g.image;
                goals.add(obj("imageUrl", image.has("url") && !image.get("url").isJsonNull() ? str(image, "url") : "",
                        "description", str(g.request, "name"), "amount", dollars(g.cents + copyOf(partner, g.sharedId).cents)));
            }
            return obj("upsell", obj("you", person(c.user), "partner", person(partner),
                    "title", "Save as a group with " + partner.firstName,
                    "description", "You and " + partner.firstName + " already save for " + goals.size() + " goal(s) together",
                    "goals", goals));
        });
        s.on("POST", "user-group/accept-conversion", c -> {
            Account partner = conversionPartner(c.user);
            if (partner == null) throw new ApiError(404, "not_found", "No goal shared with someone outside a user group");
            OtherRoutes.Group g = new OtherRoutes.Group();
            g.admin = c.user.id;
            g.settings.put(c.user.id, OtherRoutes.settings(new JsonObject()));
            g.settings.put(partner.id, OtherRoutes.settings(new JsonObject()));
            for (MoneyRoutes.Goal shared : sharedWith(c.user, partner)) g.goals.add(shared.id);
            s.groups.put(g.id, g);
            partnerJoined(s, g, partner);
            return null;
        });
        s.on("POST", "user-group/decline-conversion", c -> {
            c.user.data.put("conversionDeclined", true);
            return null;
        });
    }

    private static JsonObject person(Account u) {
        return obj("firstName", u.firstName, "lastName", u.lastName, "avatarUrl", u.avatarUrl);
    }

    /** The first user in no user group who saves with the user for one of its active goals; none once the user is in a group or declined. */
    private Account conversionPartner(Account u) {
        if (groups.groupOf(u) != null || u.data.containsKey("conversionDeclined")) return null;
        for (MoneyRoutes.Goal g : goals(u).values()) {
            if (g.sharedId == null || !g.status.equals("active")) continue;
            for (Account other : s.usersById.values()) {
                if (other != u && groups.groupOf(other) == null && copyOf(other, g.sharedId) != null) return other;
            }
        }
        return null;
    }

    /** The user's active goals that the partner saves for too. */
    private static List<MoneyRoutes.Goal> sharedWith(Account u, Account partner) {
        List<MoneyRoutes.Goal> out = new ArrayList<>();
        for (MoneyRoutes.Goal g : goals(u).values()) {
            if (g.sharedId != null && g.status.equals("active") && copyOf(partner, g.sharedId) != null) out.add(g);
        }
        return out;
    }

    /** The user's active copy of a shared goal, or null. */
    private static MoneyRoutes.Goal copyOf(Account u, long sharedId) {
        for (MoneyRoutes.Goal g : goals(u).values()) {
            if (g.sharedId != null && g.sharedId == sharedId && g.status.equals("active")) return g;
        }
        return null;
    }

    // ---------------------------------------------------------------- rule templates and stale rules

    private static JsonObject filter(String type, String name, String description, String valueType, String... allowed) {
        JsonArray values = new JsonArray();
        for (String v : allowed) values.add(v);
        return obj("type", type, "name", name, "description", description, "changeable", true, "defaultValue", null,
                "restrictions", null, "valueType", valueType, "availableValues", values, "value", null, "displayValue", null);
    }

    /** The conditions a new rule of this type is set with, none of them chosen yet. */
    static JsonArray filters(String ruleType) {
        JsonArray f = new JsonArray();
        switch (ruleType) {
            case "roundup" -> f.add(filter("Amount", "Round up to", "Round each purchase up to", "Money", "1", "2", "5"));
            case "autosave" -> {
                f.add(filter("Amount", "Amount", "How much to save", "Money"));
                f.add(filter("TimeInterval", "How often", "How often to save", "TimeInterval", "daily", "weekly", "monthly"));
            }
            case "payday" -> f.add(filter("Percentage", "Share of each paycheck", "Share to save", "Money", "5", "10", "20"));
            case "penalty" -> {
                f.add(filter("PlaceName", "Place", "Where you spend", "Text"));
                f.add(filter("Amount", "Amount", "Saved each time", "Money"));
            }
            default -> { }
        }
        return f;
    }

    /** What a rule of this type does, in a few words. */
    static String describe(String ruleType) {
        return switch (ruleType) {
            case "roundup" -> "Round up each purchase and save the change";
            case "autosave" -> "Save a set amount on a schedule";
            case "payday" -> "Save a share of each paycheck";
            case "fifty_two_week_challenge" -> "Save $1 more each week";
            case "penalty" -> "Save each time you spend at a place";
            default -> "Save toward your goals";
        };
    }

    /** The rule as listed: a rule whose goals are no longer active is stale. */
    static JsonObject listed(Account u, JsonObject r) {
        JsonArray ids = r.getAsJsonArray("savingsGoals");
        boolean inactive = "active".equals(str(r, "status"));
        for (JsonElement e : ids) {
            MoneyRoutes.Goal g = goals(u).get(e.getAsLong());
            inactive &= g == null || !g.status.equals("active");
        }
        for (JsonElement e : r.getAsJsonArray("investmentGoals")) {   // an investment goal is live until deleted (in registration too)
            InvestRoutes.Goal g = InvestRoutes.goals(u).get(e.getAsLong());
            inactive &= g == null || g.status.equals("DELETED");
        }
        JsonObject out = r.deepCopy();
        out.add("staleZenleDorInfo", inactive
                ? obj("summary", "Its goal is no longer active", "type", "WARNING", "reason", "GoalInactive") : null);
        return out;
    }

    // ---------------------------------------------------------------- the activity feed

    static List<JsonObject> feed(Account u) { return u.get("feed", ArrayList::new); }

    private static JsonObject goalsMeta(long... savingsGoalIds) {
        JsonArray goals = new JsonArray();
        for (long id : savingsGoalIds) goals.add(obj("id", id));
        return obj("goals", goals, "investmentGoals", new JsonArray());
    }

    private static void happened(Account u, String type, String message, JsonObject metadata) {
        feed(u).add(obj("id", "f" + IDS.incrementAndGet(), "type", type, "timestamp", isoTime(System.currentTimeMillis()),
                "message", message, "metadata", metadata));
    }

    static void goalCreated(Account u, MoneyRoutes.Goal g) {
        happened(u, "goal_admin", "<b>" + u.firstName + "</b> started the goal <b>" + str(g.request, "name") + "</b>", goalsMeta(g.id));
    }

    static void ruleMade(Account u, JsonObject r) {
        JsonArray ids = r.getAsJsonArray("savingsGoals");
        long[] goalIds = new long[ids.size()];
        for (int i = 0; i < goalIds.length; i++) goalIds[i] = ids.get(i).getAsLong();
        JsonObject meta = goalsMeta(goalIds);
        meta.add("rule", obj("id", num(r, "id"), "fundingBank", obj("type", r.get("fundingBankType"))));
        happened(u, "rule_admin", "<b>" + u.firstName + "</b> set up a <b>" + str(r, "title") + "</b>", meta);
    }

    static void moneyMoved(Account u, JsonObject b, long amount, String from, String to) {
        Long fromGoal = num(b, "fromSavingsGoalId"), toGoal = num(b, "toSavingsGoalId");
        JsonObject meta = fromGoal != null && toGoal != null ? goalsMeta(fromGoal, toGoal)
                : fromGoal != null ? goalsMeta(fromGoal) : toGoal != null ? goalsMeta(toGoal) : goalsMeta();
        meta.add("amount", obj("total", dollars(amount)));
        Long toInvestment = num(b, "toInvestmentGoalId");
        if (toInvestment != null) meta.getAsJsonArray("investmentGoals").add(obj("id", toInvestment));
        happened(u, toInvestment != null ? "invest_transfer" : "transfer", "<b>" + u.firstName + "</b> moved <b>" + money(amount) + "</b> from " + from + " to " + to, meta);
    }

    /** A check sent: the feed's check item opens its details by the check's id. */
    static void checkSent(Account u, JsonObject check, long amount) {
        JsonObject r = check.getAsJsonObject("recipient");
        String to = (str(r, "name") + " " + (str(r, "lastName") == null ? "" : str(r, "lastName"))).trim();
        happened(u, "payment_check", "<b>" + u.firstName + "</b> sent a check of <b>" + money(amount) + "</b> to " + to,
                obj("amount", obj("total", dollars(-amount)), "check", obj("id", num(check, "id"))));
    }

    static void commented(Account u, String resourceName, String message) {
        happened(u, "message", "<b>" + u.firstName + "</b> commented on " + resourceName + ": " + message, new JsonObject());
    }

    static void partnerJoined(BackendStandIn s, OtherRoutes.Group g, Account joined) {
        for (long id : g.settings.keySet()) {
            Account m = s.usersById.get(id);
            happened(m, "user_group", "<b>" + joined.firstName + "</b> joined " + s.usersById.get(g.admin).firstName + "'s group",
                    new JsonObject());
        }
    }

    /** A goal that reached its target, as a milestone item at the time its money last changed. */
    private static JsonObject reached(MoneyRoutes.Goal g) {
        Long target = cents(g.request, "targetAmount");
        if (target == null || target <= 0 || g.cents < target) return null;
        String when = isoTime(g.lastChange), name = str(g.request, "name");
        return obj("id", "m" + g.id, "type", "goal_milestone", "timestamp", when, "message", "<b>" + name + "</b> reached its target",
                "metadata", obj("goals", goalsMeta(g.id).get("goals"), "milestone", obj("savingsGoalId", g.id,
                        "title", name + ": 100%", "body", money(g.cents) + " of " + money(target) + " saved", "percent", 100,
                        "amount", dollars(target), "timestamp", when)));
    }

    private static boolean names(JsonObject item, long goalId) {
        JsonObject meta = item.getAsJsonObject("metadata");
        if (meta == null || !meta.has("goals")) return false;
        for (JsonElement e : meta.getAsJsonArray("goals")) if (num(e.getAsJsonObject(), "id") == goalId) return true;
        return false;
    }

    /** Items between the call's from and to (to defaults to now), newest first. */
    static Object page(Call c, List<JsonObject> items) {
        String from = c.query.get("from"), to = c.query.get("to");
        List<JsonObject> out = new ArrayList<>();
        String oldest = from == null || from.isEmpty() ? isoTime(System.currentTimeMillis()) : from;
        for (JsonObject i : items) {
            String t = str(i, "timestamp");
            if (from != null && !from.isEmpty() && t.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && t.compareTo(to) > 0) continue;
            out.add(i);
            if (t.compareTo(oldest) < 0) oldest = t;
        }
        out.sort((a, b) -> str(b, "timestamp").compareTo(str(a, "timestamp")));
        return obj("feed", BackendStandIn.json(out), "oldestTimestamp", oldest);
    }

    private List<JsonObject> own(Account u) {
        List<JsonObject> all = new ArrayList<>(feed(u));
        for (MoneyRoutes.Goal g : goals(u).values()) {
            JsonObject r = g.status.equals("deleted") ? null : reached(g);
            if (r != null) all.add(r);
        }
        return all;
    }

    private void feedRoutes() {
        s.on("GET", "user/feed/you", c -> page(c, own(c.user)));
        s.on("GET", "user/feed/friends", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (Account m : OtherRoutes.groupMembers(s, c.user)) if (m != c.user) all.addAll(feed(m));
            return page(c, all);
        });
        s.on("GET", "user/feed/goals/{goalId}", c -> {
            long id = goal(c.user, c.id("goalId")).id;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject i : own(c.user)) if (names(i, id)) all.add(i);
            return page(c, all);
        });
    }

    // ---------------------------------------------------------------- missions

    private static JsonObject ratingPage(String title, String text) {
        return obj("title", title, "text", text, "minLabel", "Not at all", "maxLabel", "Very", "buttonText", "Done");
    }

    private static JsonObject mission(String key, String title, String configurableTitle, int days, String color,
                                      String info, String setup, String... options) {
        JsonArray infoPages = new JsonArray(), setupOptions = new JsonArray();
        infoPages.add(obj("type", "single_text", "text", info, "imageUrl", null, "durationInMillis", 3000));
        for (String o : options) setupOptions.add(obj("text", o, "editable", false));
        setupOptions.add(obj("text", "Something else", "editable", true));
        return obj("key", key, "title", title, "configurableTitle", configurableTitle, "illustrationUrl", "",
                "durationDays", days, "theme", obj("backgroundColor", color, "textColor", "#FFFFFF",
                        "highlightTextColor", "#212121", "darkStatus", true),
                "infoPages", infoPages, "controlPage", obj("durationText", days + " days",
                        "remindersText", "A reminder each evening"),
                "setupPage", obj("text", setup, "options", setupOptions),
                "initialRatingPage", ratingPage("How sure are you?", "How sure are you that you can do it?"));
    }

    /** The stand-in's own catalogue of missions. */
    private static final JsonObject[] CATALOGUE = {
            mission("no_spend_week", "No-spend week", "A week without {}", 7, "#1565C0",
                    "Pick one thing and skip it for a week.", "What will you skip?", "Coffee out", "Takeaway food"),
            mission("save_daily", "Save every day", "Save for {} every day", 30, "#2E7D32",
                    "Put a little aside every day for a month.", "What are you saving for?", "A trip", "A rainy day"),
    };

    private static JsonObject content(String key) {
        for (JsonObject m : CATALOGUE) if (str(m, "key").equals(key)) return m;
        throw new ApiError(404, "not_found", "No such mission: " + key);
    }

    static Map<Long, JsonObject> missions(Account u) { return u.get("missions", LinkedHashMap::new); }

    private void missionRoutes() {
        s.on("GET", "mission-contents", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject m : CATALOGUE) all.add(m);
            return obj("missionContents", all);
        });
        s.on("GET", "user-missions", c -> obj("missions", BackendStandIn.json(missions(c.user).values())));
        s.on("POST", "user-missions", c -> {
            JsonObject content = content(String.valueOf(str(c.obj(), "key")));
            long id = IDS.incrementAndGet(), now = System.currentTimeMillis();
            int days = content.get("durationDays").getAsInt();
            String input = str(c.obj(), "userInput");
            JsonObject m = obj("id", id, "key", str(content, "key"), "title", input == null ? str(content, "title")
                    : str(content, "configurableTitle").replace("{}", input), "status", "STARTED",
                    "durationLeft", days + " days left", "startDate", isoTime(now),
                    "endDate", isoTime(now + days * 86_400_000L), "initialRating", c.obj().get("initialRating"),
                    "finalRating", null, "finalRatingPage", ratingPage("How did it go?", "How well did " + str(content, "title") + " go?"),
                    "userInput", input);
            missions(c.user).put(id, m);
            return m;
        });
        s.on("PUT", "user-missions/{id}", c -> {
            JsonObject m = missions(c.user).get(c.id("id"));
            if (m == null) throw new ApiError(404, "not_found", "No such mission");
            if (str(c.obj(), "status") != null) m.addProperty("status", str(c.obj(), "status"));
            if (!"STARTED".equals(str(m, "status"))) m.addProperty("endDate", isoTime(System.currentTimeMillis()));
            if (c.obj().has("finalRating")) m.add("finalRating", c.obj().get("finalRating"));
            LocalDate end = LocalDate.parse(str(m, "endDate").substring(0, 10));
            m.addProperty("durationLeft", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end)) + " days left");
            return m;
        });
    }

    // ---------------------------------------------------------------- surveys

    private static JsonObject survey(String type) {
        String[][] options = switch (type) {
            case "SUSPEND_MEMBERSHIP" -> new String[][]{{"It costs too much", null}, {"I don't use it enough", null},
                    {"I'm saving elsewhere", null}};
            case "CLOSE_SAVINGS_ACCOUNT" -> new String[][]{{"I don't need it any more", null}, {"I'm moving my savings", null}};
            default -> new String[][]{{"I found another app", null}, {"It wasn't for me", null}, {"Something else", "Tell us more"}};
        };
        JsonArray list = new JsonArray();
        for (int i = 0; i < options.length; i++) list.add(obj("id", i + 1, "title", options[i][0], "description", options[i][1]));
        return obj("surveyId", Math.abs((long) type.hashCode()), "title", "Tell us why", "subtitle",
                "Your answer helps us do better", "submitButton", "Submit", "skipButton", "Skip", "cancelButton", "Cancel",
                "options", list);
    }

    private void surveyRoutes() {
        s.on("GET", "survey", c -> survey(c.query.getOrDefault("type", "")));
        s.on("POST", "survey/{id}/answer", c -> {
            Map<Long, JsonObject> answers = c.user.get("surveyAnswers", LinkedHashMap::new);
            answers.put(c.id("id"), c.obj());
            return null;
        });
    }
}
