/*
 * Stand-in for the app's backend (see BackendStandIn): the smaller reads and writes (referrals and
 * sign-up codes, phone verification, settings the app registers, milestones, recurring funding, snoozing,
 * bill pay recipients, documents), kept in memory, and plain answers for what partners do
 * that can't be had here: text messages (the code is printed on the stand-in's console instead), card
 * issuing, the brokerage behind investing, student loans, IFTTT, device attestation, savvy shopping's invite e-mail
 * (its link is printed on the console). Payments (checks, pay-what-you-want, membership gifts) answer unpaid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static standin.BackendStandIn.ApiError;
import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.Call;
import static standin.BackendStandIn.IDS;
import static standin.BackendStandIn.cents;
import static standin.BackendStandIn.dateArray;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.isoTime;
import static standin.BackendStandIn.money;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.str;
import static standin.MoneyRoutes.customer;
import static standin.MoneyRoutes.customerInfo;
import static standin.MoneyRoutes.goal;
import static standin.MoneyRoutes.goals;
import static standin.MoneyRoutes.ledger;

final class PlainRoutes {

    private final BackendStandIn s;
    private final Random random = new Random();

    PlainRoutes(BackendStandIn s) {
        this.s = s;
    }

    void register() {
        referralRoutes();
        phoneRoutes();
        settingRoutes();
        savingRoutes();
        contentRoutes();
        billPayRoutes();
        overviewRoutes();
        partnerRoutes();
        atmRoutes();
    }

    // ---------------------------------------------------------------- referrals and sign-up codes

    static String referralCode(Account u) {
        return "R" + u.id;
    }

    private Account byReferralCode(String code) {
        for (Account u : s.usersById.values()) if (referralCode(u).equalsIgnoreCase(code) && !u.deleted) return u;
        return null;
    }

    private static final String REFERRAL_TERMS = "Share your code with a friend. When your friend signs up with it"
            + " and opens an account, both of you show up in your referrals. No reward is paid by this stand-in.";

    private void referralRoutes() {
        s.open("POST", "signup-code-validation", c -> {
            String code = String.valueOf(str(c.obj(), "code"));
            Account referrer = byReferralCode(code);
            if (referrer == null) throw new ApiError(404, "invalid_code", "This code is not valid");
            return obj("code", referralCode(referrer), "type", "REFERRAL", "displayText",
                    "Invited by " + referrer.firstName, "colorTheme", null, "imageUrl", referrer.avatarUrl,
                    "title", referrer.firstName + " invited you", "subtitle", null);
        });
        s.on("GET", "referrals/details", c -> obj("configuredAmounts", new JsonObject(), "copy",
                obj("identifier", "referral", "title", "Invite friends", "description", "Share your code "
                        + referralCode(c.user), "moreInfo", REFERRAL_TERMS, "shareMessage", "Join me on Torrevik:",   // the app adds the link
                        "shareTitle", "Invite friends", "referralCode", referralCode(c.user), "bannerTitle", null,
                        "bannerDescription", null, "termsUrl", s.baseUrl + "terms/referral")));
        s.open("GET", "terms/referral", c -> new BackendStandIn.Page("<html><body><h1>Referral terms</h1><p>"
                + REFERRAL_TERMS + "</p></body></html>"));
        s.on("GET", "referrals/referral-link", c -> obj("referralLink", referralLink(c.user)));
        s.on("GET", "referrals", c -> {
            JsonArray pending = new JsonArray(), completed = new JsonArray();
            for (Account u : s.usersById.values()) {
                JsonObject meta = (JsonObject) u.data.get("signUpMetadata");
                if (meta == null || u.deleted) continue;
                String code = str(meta, "signUpCode"), by = str(meta, "referringUserId");
                if (!referralCode(c.user).equalsIgnoreCase(String.valueOf(code)) && !String.valueOf(c.user.id).equals(by)) continue;
                boolean done = "verified".equals(str(customer(u), "status")) && customer(u).has("savingsId");   // opened an account
                (done ? completed : pending).add(obj("avatarUrl", u.avatarUrl, "displayName", u.firstName,
                        "amount", 0.0, "status", done ? "COMPLETED" : "PENDING",
                        "statusDescription", done ? "Opened an account" : "Signed up"));
            }
            return obj("pendingReferrals", pending, "completedReferrals", completed);
        });
    }

    private String referralLink(Account u) {
        return s.baseUrl + "r/" + referralCode(u);
    }

    // ---------------------------------------------------------------- phone verification

    /** Text messages go through a partner that isn't here: the code is printed on the console instead. */
    private String sendCode(Account u, String phone) {
        String reference = "ref-" + IDS.incrementAndGet();
        String code = String.format("%04d", random.nextInt(10_000));
        Map<String, JsonObject> pending = u.get("phoneCodes", LinkedHashMap::new);
        pending.put(reference, obj("phone", phone, "code", code));
        System.out.println("Backend stand-in: verification code for " + (phone == null ? u.phoneNumber : phone) + ": " + code);
        return reference;
    }

    private JsonObject checkCode(Account u, String reference, String phone, String code) {
        Map<String, JsonObject> pending = u.get("phoneCodes", LinkedHashMap::new);
        for (Map.Entry<String, JsonObject> e : pending.entrySet()) {
            JsonObject p = e.getValue();
            boolean match = reference != null ? e.getKey().equals(reference) : phone != null && phone.equals(str(p, "phone"));
            if (match && str(p, "code").equals(code)) {
                pending.remove(e.getKey());
                return p;
            }
        }
        throw new ApiError(400, "invalid_code", "The code is not valid");
    }

    private void phoneRoutes() {
        s.on("POST", "user/request-phone-verification", c -> {
            if (c.user.phoneNumber == null) throw new ApiError(400, "no_phone_number", "No phone number on file");
            return obj("reference", sendCode(c.user, null));
        });
        s.on("POST", "user/submit-phone-verification", c -> {
            checkCode(c.user, str(c.obj(), "reference"), null, str(c.obj(), "code"));
            c.user.data.put("phoneVerified", true);
            return null;
        });
        s.on("POST", "user/phonenumber-request-verification", c -> {
            String phone = str(c.obj(), "phoneNumber");
            if (phone == null || phone.isBlank()) throw new ApiError(400, "invalid_request", "No phone number");
            return obj("reference", sendCode(c.user, phone));
        });
        s.on("POST", "user/phonenumber-verify", c -> {
            JsonObject p = checkCode(c.user, null, str(c.obj(), "phoneNumber"), str(c.obj(), "code"));
            c.user.phoneNumber = str(p, "phone");
            c.user.data.put("phoneVerified", true);
            return null;
        });
    }

    // ---------------------------------------------------------------- what the app registers and reads back

    private void settingRoutes() {
        s.on("GET", "features", c -> obj("features", c.user.get("features", () -> obj("cancelMembership", true, "melnoFenCommunication", true,
                "welveTro", true, "wildfire", true))));   // suspending, comments, the ATM finder and Savvy shopping are offered
        s.on("GET", "ab-tests", c -> obj("assignedTests", c.user.get("abTests", JsonArray::new)));
        s.open("GET", "version/verify", c -> obj("status", "OK"));
        s.on("POST", "notifications/register-device", c -> {
            Map<String, JsonObject> devices = c.user.get("devices", LinkedHashMap::new);
            devices.put(String.valueOf(str(c.obj(), "deviceToken")), c.obj());
            return null;
        });
        s.on("POST", "ad-tracking/register", c -> {
            c.user.data.put("adTracking", c.obj());
            return null;
        });
        s.on("GET", "zendesk/user-identifier", c -> obj("userIdentifier", "user-" + c.user.id));
        s.on("GET", "support-bot-configuration", c -> obj("configuration", obj("userId", String.valueOf(c.user.id),
                "email", c.user.email, "name", (c.user.firstName + " " + c.user.lastName).trim())));
        s.on("GET", "banners/priority", c -> obj("priorityBanner", null));
        s.on("POST", "customer/manual-review/upload", c -> {
            String type = c.part("type");
            if (type == null || c.parts.get("file") == null) throw new ApiError(400, "invalid_request", "A type and a file are needed");
            JsonObject docs = c.user.get("documents", JsonObject::new);
            String slot = type.equals("drivers_license") ? "idDocument" : "addressDocument";
            docs.add(slot, obj("type", type, "state", "pending", "rejectedReason", null));
            return null;
        });
        s.on("GET", "customer/manual-review", c -> obj("customerDocuments", c.user.data.get("documents")));
        s.on("POST", "documents/directdeposit/create", c -> {
            if (c.parts.get("signature") == null || c.part("request") == null) {
                throw new ApiError(400, "invalid_request", "The form needs its request and a signature");
            }
            c.user.data.put("directDepositForm", obj("request", JsonParser.parseString(c.part("request")),
                    "signature", Base64.getEncoder().encodeToString(c.parts.get("signature")), "signed", isoTime(System.currentTimeMillis())));
            return null;
        });
        s.on("GET", "customer-due-diligence/question", c -> obj("nextQuestion", null));
        s.on("POST", "customer-due-diligence/answer", c -> {
            JsonObject answers = c.user.get("dueDiligence", JsonObject::new);
            answers.add(String.valueOf(str(c.obj(), "questionName")), c.obj());
            return obj("nextQuestion", null);
        });
    }

    // ---------------------------------------------------------------- milestones, recurring funding, snoozing

    private void savingRoutes() {
        s.on("GET", "milestones", c -> {
            String from = c.query.get("from");
            JsonArray all = new JsonArray();
            for (MoneyRoutes.Goal g : goals(c.user).values()) {
                Long target = cents(g.request, "targetAmount");
                if (g.status.equals("deleted") || target == null || target <= 0) continue;
                for (long p : new long[]{25, 50, 75, 100}) {
                    if (g.cents * 100 < target * p) break;
                    String when = isoTime(g.lastChange);
                    if (from != null && !from.isEmpty() && when.compareTo(from) <= 0) continue;
                    all.add(obj("savingsGoalId", g.id, "title", str(g.request, "name") + ": " + p + "%",
                            "body", money(g.cents) + " of " + money(target) + " saved", "percent", p,
                            "amount", dollars(target * p / 100), "timestamp", when));
                }
            }
            return obj("milestones", all);
        });
        s.on("GET", "recurring-funding", c -> c.user.get("recurringFunding",
                () -> obj("amount", 0.0, "frequency", null, "state", "UNREGISTERED", "nextTransfer", null)));
        s.on("POST", "recurring-funding", c -> {
            JsonObject b = c.obj();
            Long amount = cents(b, "amount");
            String frequency = str(b, "frequency"), state = str(b, "state") == null ? "ON" : str(b, "state");
            if (state.equals("ON") && (amount == null || amount <= 0 || frequency == null)) {
                throw new ApiError(400, "invalid_request", "Recurring funding needs an amount and a frequency");
            }
            LocalDate next = LocalDate.now().plusDays("MONTHLY".equals(frequency) ? 30 : "BI-WEEKLY".equals(frequency) ? 14 : 7);
            JsonObject funding = obj("amount", dollars(amount == null ? 0 : amount), "frequency", frequency, "state", state,
                    "nextTransfer", state.equals("ON") ? dateArray(next) : null);
            c.user.data.put("recurringFunding", funding);
            return funding;
        });
        s.on("POST", "bellatia/snooze/account/{accountId}", c -> snooze(c, true));
        s.on("DELETE", "bellatia/snooze/account/{accountId}", c -> snooze(c, false));
        // Upcoming transfers (scheduled savings events) and their cancelling are BankingRoutes'.
    }

    private Object snooze(Call c, boolean on) {
        long id = ledger(c.user, c.id("accountId")).id;
        Map<Long, String> snoozed = c.user.get("snoozed", LinkedHashMap::new);
        if (on) snoozed.put(id, LocalDate.now().plusDays(7).toString());
        else snoozed.remove(id);
        return obj("customerInfo", customerInfo(c.user));
    }

    // ---------------------------------------------------------------- surveys and missions

    private void contentRoutes() {
        s.on("GET", "savingsaccount/terms", c -> obj("eStatement", "Statements are not produced by this stand-in",
                "documents", new JsonArray()));
        s.on("GET", "membership/cancellation-survey", c -> obj("surveyId", 1, "title", "Why are you leaving?",
                "subtitle", "Tell us what made you suspend", "options", List.of(
                        obj("id", 1, "title", "It costs too much", "description", null),
                        obj("id", 2, "title", "I don't use it enough", "description", null),
                        obj("id", 3, "title", "Something else", "description", null)), "submitButton", "Submit", "skipButton", "Skip",
                "cancelButton", "Cancel"));
        s.on("GET", "membership/cancellation-copy", c -> obj("title", "Cancel " + membershipName(c.user) + "?",
                "body", "You keep the free membership.", "cancelButton", "Keep it", "confirmButton", "Cancel membership"));
        s.on("GET", "membership/confirm-cancellation-copy", c -> obj("title", "Cancel " + membershipName(c.user) + "?",
                "body", "This ends " + membershipName(c.user) + " now.", "cancelButton", "Back", "confirmButton", "Confirm"));
        s.on("GET", "period/{periodId}", c -> {
            LocalDate start = LocalDate.parse(c.param("periodId"), DateTimeFormatter.ISO_LOCAL_DATE);
            LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            return obj("weekOffset", ChronoUnit.WEEKS.between(start, monday));
        });
    }

    private static String membershipName(Account u) {
        JsonObject m = (JsonObject) u.data.get("membership");
        return m == null ? "your membership" : str(m.getAsJsonObject("active").getAsJsonObject("type"), "name");
    }

    // ---------------------------------------------------------------- bill pay (a check is a payment: unpaid)

    private static Map<Long, JsonObject> recipients(Account u) { return u.get("recipients", LinkedHashMap::new); }
    private static Map<Long, JsonObject> checks(Account u) { return u.get("checks", LinkedHashMap::new); }

    private void billPayRoutes() {
        s.on("GET", "billpay/recipients", c -> obj("recipients", BackendStandIn.json(recipients(c.user).values())));
        s.on("POST", "billpay/recipients", c -> {
            JsonObject r = c.obj().deepCopy();
            if (str(r, "name") == null || str(r, "addressLine1") == null) {
                throw new ApiError(400, "invalid_request", "A recipient needs a name and an address");
            }
            Long id = num(r, "id");
            if (id == null || id == 0) id = IDS.incrementAndGet();
            else if (!recipients(c.user).containsKey(id)) throw new ApiError(404, "not_found", "No such recipient");
            r.addProperty("id", id);
            r.remove("phoneVerificationReference");
            recipients(c.user).put(id, r);
            return obj("recipient", r);
        });
        s.on("POST", "billpay/recipients/{recipientId}/delete", c -> {
            if (recipients(c.user).remove(c.id("recipientId")) == null) throw new ApiError(404, "not_found", "No such recipient");
            return null;
        });
        s.on("GET", "billpay/checks", c -> obj("checks", BackendStandIn.json(checks(c.user).values())));
        s.on("POST", "billpay/checks/preview", c -> {
            check(c);
            return null;
        });
        s.on("POST", "billpay/checks", c -> {
            JsonObject check = check(c);
            checks(c.user).put(num(check, "id"), check);
            SocialRoutes.checkSent(c.user, check, cents(c.obj(), "amount"));
            return obj("check", check);
        });
    }

    private static JsonObject check(Call c) {
        JsonObject b = c.obj();
        JsonObject r = recipients(c.user).get(num(b, "recipientId"));
        if (r == null) throw new ApiError(404, "not_found", "No such recipient");
        Long amount = cents(b, "amount");
        if (amount == null || amount <= 0) throw new ApiError(400, "invalid_amount", "The amount must be above zero");
        // Mailing the check is a payment partner's job: it is recorded unpaid and no money moves.
        return obj("id", IDS.incrementAndGet(), "recipient", r.deepCopy(),
                "memo", str(b, "memo"), "amount", dollars(amount), "status", "unpaid",
                "created", isoTime(System.currentTimeMillis()));
    }

    // ---------------------------------------------------------------- goal overviews, savings events, insights

    /** The user's goals in one overview: "personal" (their own) or "shared" (joined through an invite). */
    private static List<MoneyRoutes.Goal> overview(Account u, String type) {
        List<MoneyRoutes.Goal> out = new ArrayList<>();
        for (MoneyRoutes.Goal g : goals(u).values()) {
            if (!g.status.equals("active")) continue;
            if (type.equals("shared") == (g.sharedId != null)) out.add(g);
        }
        if (!type.equals("shared") && !type.equals("personal")) throw new ApiError(404, "not_found", "No overview " + type);
        return out;
    }

    /** Money moved in and out of the overview's goals, newest first, as the transfers booked it. */
    private static List<JsonObject> savingsEvents(Account u, List<MoneyRoutes.Goal> goals) {
        List<JsonObject> out = new ArrayList<>();
        for (MoneyRoutes.Ledger l : MoneyRoutes.ledgers(u).values()) {
            for (JsonObject t : l.transactions) {
                for (JsonElement e : t.getAsJsonObject("metadata").getAsJsonArray("relatedSavingsGoals")) {
                    long id = num(e.getAsJsonObject(), "id");
                    for (MoneyRoutes.Goal g : goals) {
                        if (g.id == id) out.add(obj("id", num(t, "id"), "goalId", "s_" + id, "amount", t.get("amount"),
                                "subtitle", str(t, "description"), "created", str(t, "purchaseDate")));
                    }
                }
            }
        }
        out.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
        return out;
    }

    private void overviewRoutes() {
        s.on("GET", "goals/overview", c -> {
            JsonArray all = new JsonArray();
            for (String type : new String[]{"personal", "shared"}) {
                List<MoneyRoutes.Goal> goals = overview(c.user, type);
                if (goals.isEmpty()) continue;
                long total = 0;
                JsonArray ids = new JsonArray();
                for (MoneyRoutes.Goal g : goals) {
                    total += g.cents;
                    ids.add("s_" + g.id);
                }
                all.add(obj("id", type, "name", type.equals("shared") ? "Shared goals" : "My goals",
                        "totalAmount", dollars(total), "goalIds", ids, "shared", type.equals("shared")));
            }
            return obj("overviews", all);
        });
        s.on("GET", "goals/overview/{type}/summary", c -> {
            List<MoneyRoutes.Goal> goals = overview(c.user, c.param("type"));
            long total = 0, target = 0;
            for (MoneyRoutes.Goal g : goals) {
                total += g.cents;
                Long t = cents(g.request, "targetAmount");
                target += t == null ? 0 : t;
            }
            JsonArray rows = new JsonArray();
            rows.add(obj("label", "Goals", "value", String.valueOf(goals.size())));
            rows.add(obj("label", "Targets", "value", money(target)));
            return obj("header", obj("title", c.param("type").equals("shared") ? "Shared goals" : "My goals",
                    "totalAmount", dollars(total), "amountDescription", "Saved"), "rows", rows, "upcomingDeposits", 0.0);
        });
        s.on("GET", "goals/overview/{type}/events", c -> {
            List<JsonObject> events = savingsEvents(c.user, overview(c.user, c.param("type")));
            String offsetText = c.query.get("offset");
            int offset = offsetText == null || offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
            int end = Math.min(events.size(), offset + 20);
            JsonArray items = new JsonArray();
            for (int i = offset; i < end; i++) items.add(events.get(i));
            return obj("nextOffset", String.valueOf(Math.max(offset, end)), "items", items);
        });
        s.on("GET", "insights/weekly", c -> {
            LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            LocalDate start = monday.minusWeeks(Long.parseLong(c.query.getOrDefault("period", "0")));
            long saved = 0, spent = 0;
            int deposits = 0, purchases = 0;
            for (JsonObject e : savingsEvents(c.user, new ArrayList<>(goals(c.user).values()))) {
                if (!inWeek(str(e, "created"), start)) continue;
                long cents = Math.round(e.get("amount").getAsDouble() * 100);
                saved += cents;
                if (cents > 0) deposits++;
            }
            // Spent: what left the spending account that week, less the user's own transfers.
            for (MoneyRoutes.Ledger l : MoneyRoutes.ledgers(c.user).values()) {
                if (!l.kind.equals("checking")) continue;
                for (JsonObject t : l.transactions) {
                    long cents = Math.round(t.get("amount").getAsDouble() * 100);
                    if (cents >= 0 || !inWeek(str(t, "purchaseDate"), start)
                            || "INTERNAL_TRANSFER".equals(str(t.getAsJsonObject("metadata"), "classification"))) continue;
                    spent -= cents;
                    purchases++;
                }
            }
            JsonArray insights = new JsonArray();
            if (deposits > 0) insights.add(obj("topLine", "Saved", "title", money(saved) + " into your goals", "description",
                    deposits + (deposits == 1 ? " deposit" : " deposits") + " this week", "value", money(saved),
                    "deepLink", "torrevik://main", "imageUrls", null, "trackingEvent", null));
            if (purchases > 0) insights.add(obj("topLine", "Spent", "title", money(spent) + " from your spending account",
                    "description", purchases + (purchases == 1 ? " purchase" : " purchases") + " this week", "value", money(spent),
                    "deepLink", "torrevik://accounts", "imageUrls", null, "trackingEvent", null));
            LocalDate joined = LocalDate.parse(isoTime(c.user.registered).substring(0, 10));
            return obj("weekly", obj("topLine", "You saved " + money(saved) + " this week", "title", null,
                    "period", obj("start", start.toString(), "end", start.plusDays(6).toString()), "insights", insights,
                    "earliestPeriod", obj("period", ChronoUnit.WEEKS.between(joined.minusDays(joined.getDayOfWeek().getValue() - 1), monday)),
                    "isZeroState", insights.isEmpty()));
        });
        s.on("GET", "user-group/accounts/{accountId}/transactions/filtered/offset/{offset}", c -> {
            List<JsonObject> list = sharedLedger(c).transactions;
            int offset = (int) c.id("offset"), end = Math.min(list.size(), offset + 20);
            JsonArray page = new JsonArray();
            for (int i = list.size() - 1 - offset; i >= list.size() - end; i--) page.add(groupTransaction(list.get(i)));
            return obj("total", list.size(), "transactions", page, "nextOffset", Math.max(offset, end));
        });
        s.on("GET", "user-group/accounts/{accountId}/transactions/{transactionId}", c -> {
            long id = c.id("transactionId");
            for (JsonObject t : sharedLedger(c).transactions) if (num(t, "id") == id) return obj("transaction", groupTransaction(t));
            throw new ApiError(404, "not_found", "No such transaction: " + id);
        });
    }

    private static boolean inWeek(String isoTime, LocalDate start) {
        LocalDate d = LocalDate.parse(isoTime.substring(0, 10));
        return !d.isBefore(start) && d.isBefore(start.plusDays(7));
    }

    /** A spending account of another member of the user's group. */
    private MoneyRoutes.Ledger sharedLedger(Call c) {
        long id = c.id("accountId");
        for (Account m : OtherRoutes.groupMembers(s, c.user)) {
            MoneyRoutes.Ledger l = MoneyRoutes.ledgers(m).get(id);
            if (m != c.user && l != null && l.kind.equals("checking")) return l;
        }
        throw new ApiError(404, "not_found", "No such shared account: " + id);
    }

    private static JsonObject groupTransaction(JsonObject t) {
        return obj("id", num(t, "id"), "title", str(t, "description"), "imageUrl", null, "amount", t.get("amount"),
                "classification", str(t.getAsJsonObject("metadata"), "classification"), "relatedTransactions", new JsonArray(),
                "date", str(t, "purchaseDate").substring(0, 10));
    }

    // ---------------------------------------------------------------- partners that can't be had here

    private static BackendStandIn.Handler unavailable(String what) {
        return c -> {
            throw new ApiError(400, "unavailable", what + " is not available here");
        };
    }

    private static BackendStandIn.Handler none(String what) {
        return c -> {
            throw new ApiError(404, "not_found", "No such " + what);
        };
    }

    /** The stand-in's own ATMs: name, outlet, latitude, longitude, street, city, state, postal code. */
    private static final String[][] ATMS = {
            {"Market Street ATM", "Corner Grocery", "37.7897", "-122.4010", "640 Market St", "San Francisco", "CA", "94104"},
            {"Union Square ATM", "Pharmacy", "37.7880", "-122.4075", "300 Post St", "San Francisco", "CA", "94108"},
            {"Mission ATM", "Coffee House", "37.7599", "-122.4148", "2000 Mission St", "San Francisco", "CA", "94110"},
            {"Ferry Building ATM", null, "37.7955", "-122.3937", "1 Ferry Building", "San Francisco", "CA", "94111"},
            {"Broadway ATM", "Corner Grocery", "40.7128", "-74.0060", "225 Broadway", "New York", "NY", "10007"},
    };

    private void atmRoutes() {
        // The ATM network's locator is a partner's; the stand-in answers from its own list, the ATMs within the radius.
        s.on("GET", "atms", c -> {
            double lat = Double.parseDouble(c.query.get("latitude")), lon = Double.parseDouble(c.query.get("longitude"));
            double radius = Double.parseDouble(c.query.getOrDefault("radius", "5"));
            JsonArray found = new JsonArray();
            for (int i = 0; i < ATMS.length; i++) {
                String[] a = ATMS[i];
                if (miles(lat, lon, Double.parseDouble(a[2]), Double.parseDouble(a[3])) > radius) continue;
                found.add(obj("id", i + 1, "latitude", Double.parseDouble(a[2]), "longitude", Double.parseDouble(a[3]),
                        "name", a[0], "retailOutlet", a[1], "address", obj("addressLine1", a[4], "addressLine2", null,
                                "city", a[5], "state", a[6], "postalCode", a[7], "country", "US"), "imageUrl", null));
            }
            return obj("locations", found);
        });
    }

    /** Great-circle distance in miles. */
    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    private void partnerRoutes() {
        // Cards: the card record and its routes are BankingRoutes'.
        s.on("GET", "cards/prerequisite-amount", c -> obj("prerequisiteAmount", 0.0));
        // Investing and retirement accounts: InvestRoutes.
        // Student loans, IFTTT and device attestation are other companies' services.
        s.on("GET", "student-loan/spinwheel-token", unavailable("Student loan linking"));
        s.on("GET", "student-loan/has-created-loans", c -> obj("created", c.user.data.containsKey("loansCreated")));
        s.on("POST", "student-loan/mark-created", c -> {
            c.user.data.put("loansCreated", true);
            return null;
        });
        s.on("GET", "ifttt/token", unavailable("IFTTT"));
        s.on("GET", "ifttt/code", unavailable("IFTTT"));
        s.open("GET", "safety-net/nonce", c -> obj("nonce", UUID.randomUUID().toString(), "enabled", false));
        s.open("POST", "safety-net/verify", c -> obj("validSignature", false));
        // Payments: a contribution or a gift is a charge, and charges stay unpaid.
        s.on("GET", "pay-what-you-want/contribution", c -> obj("contribution", c.user.data.get("contribution"),
                "totalSaved", dollars(MoneyRoutes.totalSaved(c.user)), "zendeskPageId", 0, "available", true));
        s.on("PUT", "pay-what-you-want/contribution", c -> {
            Long amount = cents(c.obj(), "contribution");
            if (amount == null || amount < 0) throw new ApiError(400, "invalid_amount", "No contribution amount");
            if (amount > 0) throw new ApiError(402, "payment_failed", "The contribution of " + money(amount) + " was not paid");
            c.user.data.put("contribution", 0.0);
            return null;
        });
        s.on("GET", "pay-what-you-want/setup", c -> obj("evvaFen", obj("contributionSelection", obj("max", dollars(12_00),
                "min", dollars(0), "step", dollars(1_00), "suggested", dollars(3_00)), "insights", List.of(obj("subtitle", null, "title", "Saved with Torrevik so far",
                "value", money(MoneyRoutes.totalSaved(c.user)), "valueMarkup", null, "imageUrls", null, "trackingEvent", null)))));
        // Savvy shopping's invite e-mail is a partner's job: the invite link it would carry is printed on the console.
        s.on("POST", "savvy-shopping/send-invite-link", c -> {
            String code = UUID.randomUUID().toString();
            c.user.data.put("savvyShoppingInvite", code);
            System.out.println("Backend stand-in: savvy shopping invite link for " + c.user.email + ": https://invite.example/savvy-shopping/" + code);
            return null;
        });
        s.on("POST", "membership-gift/redeem-copy", none("gift code"));
        s.on("POST", "membership-gift/redeem", none("gift code"));
    }
}
