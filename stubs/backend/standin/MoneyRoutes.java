/*
 * Stand-in for the app's backend (see BackendStandIn): the customer, accounts and balances,
 * savings goals, rules, transfers and transactions, kept in memory. Card issuing and bank-data
 * aggregation are partners that can't be had here: a linked bank is recorded as the app names it, and its
 * balance is a starting $5,000.00 and what the transfers made here moved.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
import static standin.BackendStandIn.required;
import static standin.BackendStandIn.str;

final class MoneyRoutes {

    /** A bank account (the user's own at Torrevik, or a linked one) and its balance in cents. */
    static final class Ledger {
        final long id = IDS.incrementAndGet();
        final long created = System.currentTimeMillis();
        long modified = created, cents;
        String name, kind;          // kind: savings, checking, external
        Long bankConnectionId;
        final List<JsonObject> transactions = new ArrayList<>();
    }

    /** A savings goal; goals that share an invite code form one shared goal. */
    static final class Goal {
        final long id = IDS.incrementAndGet();
        final LocalDate created = LocalDate.now();
        long userId, cents;
        Long sharedId;
        JsonObject request = new JsonObject();
        JsonObject image;
        String status = "active", inviteCode = UUID.randomUUID().toString();
        boolean fundingDismissed;
        long lastChange = System.currentTimeMillis();
    }

    private final BackendStandIn s;

    MoneyRoutes(BackendStandIn s) {
        this.s = s;
    }

    static Map<Long, Ledger> ledgers(Account u) { return u.get("ledgers", LinkedHashMap::new); }
    static Map<Long, Goal> goals(Account u) { return u.get("goals", LinkedHashMap::new); }
    static Map<Long, JsonObject> rules(Account u) { return u.get("rules", LinkedHashMap::new); }

    /** A goal's daily estimates: each active rule that funds it (listed under goalsKey) saves an estimate of nothing yet. */
    static JsonObject dailySavingsEstimates(Account u, String goalsKey, long goalId) {
        JsonArray estimates = new JsonArray();
        for (JsonObject r : rules(u).values()) {
            if (!"active".equals(str(r, "status")) || !(r.get(goalsKey) instanceof JsonArray ids)) continue;
            for (JsonElement e : ids) {
                if (e.getAsLong() == goalId) {
                    estimates.add(obj("ruleId", num(r, "id"), "savingsEstimate", obj("amount", 0.0, "returns", 0.0)));
                }
            }
        }
        return obj("dailyRuleSavingsEstimates", estimates, "jalvotorSavings", obj("amount", 0.0, "returns", 0.0),
                "partnerSavings", null, "principalSavings", 0.0);
    }
    static JsonObject customer(Account u) { return u.get("customer", () -> obj("status", "verified")); }   // FBO until the identity questions are answered

    static Ledger ledger(Account u, long id) {
        Ledger l = ledgers(u).get(id);
        if (l == null) throw new ApiError(404, "not_found", "No such account: " + id);
        return l;
    }

    static Goal goal(Account u, long id) {
        Goal g = goals(u).get(id);
        if (g == null || g.status.equals("deleted")) throw new ApiError(404, "not_found", "No such savings goal: " + id);
        return g;
    }

    void register() {
        customerRoutes();
        accountRoutes();
        goalRoutes();
        ruleRoutes();
        transferRoutes();
    }

    // ---------------------------------------------------------------- customer (the Torrevik accounts)

    private void customerRoutes() {
        s.on("GET", "customer", c -> obj("customerInfo", customerInfo(c.user)));
        s.on("POST", "customer/create", c -> {
            JsonObject cu = customer(c.user);
            JsonObject b = c.obj();
            for (String k : new String[]{"firstName", "lastName", "residentialAddress", "mailingAddress"}) {
                if (b.has(k)) cu.add(k, b.get(k));
            }
            cu.addProperty("status", "verified");
            if (!cu.has("savingsId")) cu.addProperty("savingsId", open(c.user, "savings", "Savings").id);
            // Identity questions made from the details given; the right answers are kept for customer/verify.
            JsonArray questions = new JsonArray();
            JsonObject right = new JsonObject();
            JsonObject home = b.has("residentialAddress") && b.get("residentialAddress").isJsonObject() ? b.getAsJsonObject("residentialAddress") : null;
            if (home != null && str(home, "addressLine1") != null) {
                question(questions, right, "Which of these streets do you live on?", str(home, "addressLine1"), "12 Oak Ave", "400 Pine Rd");
            }
            if (b.has("birthDate") && b.get("birthDate").isJsonArray()) {
                int year = b.getAsJsonArray("birthDate").get(0).getAsInt();
                question(questions, right, "In which year were you born?", String.valueOf(year), String.valueOf(year - 3), String.valueOf(year + 2));
            }
            cu.add("rightAnswers", right);
            return obj("customerInfo", customerInfo(c.user),
                    "questionnaire", obj("externalCustomerId", (int) c.user.id, "verificationId",
                            "verification-" + c.user.id, "questions", questions));
        });
        // Wrong answers send the customer to manual review.
        s.on("POST", "customer/verify", c -> {
            JsonObject cu = customer(c.user), right = cu.has("rightAnswers") ? cu.getAsJsonObject("rightAnswers") : new JsonObject();
            JsonObject q = c.obj().has("questionnaire") ? c.obj().getAsJsonObject("questionnaire") : new JsonObject();
            boolean ok = true;
            if (q.has("questions")) for (JsonElement e : q.getAsJsonArray("questions")) {
                String prompt = str(e.getAsJsonObject(), "prompt");
                if (right.has(prompt)) ok &= str(right, prompt).equals(str(e.getAsJsonObject(), "customerAnswer"));
            }
            cu.addProperty("status", ok ? "verified" : "manual_review");
            if (ok) cu.addProperty("type", "DDA");   // identity passed: the app then skips the identity steps
            return obj("customerInfo", customerInfo(c.user));
        });
        s.on("POST", "customer/spending-account", c -> {
            JsonObject cu = customer(c.user);
            if (!cu.has("checkingId")) {
                cu.addProperty("checkingId", open(c.user, "checking", "Spending").id);
                BankingRoutes.issueCard(c.user);
            }
            return obj("customerInfo", customerInfo(c.user));
        });
        s.on("POST", "customer/savings-account/delete", c -> {
            JsonObject cu = customer(c.user);
            Long id = num(cu, "savingsId");
            if (id != null) {
                if (ledger(c.user, id).cents != 0) {
                    throw new ApiError(400, "balance_not_zero", "Move the money out of the account first");
                }
                ledgers(c.user).remove(id);
                cu.remove("savingsId");
            }
            return obj("customerInfo", customerInfo(c.user));
        });
        s.on("GET", "customer/address", c -> {
            JsonObject cu = customer(c.user);
            return obj("residential", cu.get("residentialAddress"), "mailing",
                    cu.has("mailingAddress") ? cu.get("mailingAddress") : cu.get("residentialAddress"));
        });
        s.on("POST", "customer/address/validate", c -> {
            JsonObject a = c.obj();
            String missing = str(a, "addressLine1") == null ? "addressLine1" : str(a, "city") == null ? "city"
                    : str(a, "postalCode") == null ? "postalCode" : null;
            return obj("valid", missing == null, "failureReason", missing == null ? null : "Missing " + missing);
        });
        s.on("POST", "customer/funding-account/connect", c -> {
            JsonObject cu = customer(c.user);
            Long account = num(c.obj(), "accountId");
            if (account != null) ledger(c.user, account);
            boolean changed = !String.valueOf(account).equals(String.valueOf(num(cu, "fundingId")));
            cu.addProperty("fundingId", account);
            return obj("customerInfo", customerInfo(c.user), "switchResult",
                    obj("result", changed ? "CHANGED" : "NO_AUTO_CHANGE_ALLOWED", "zendeskPageId", null));
        });
        // The penny deposit is a bank partner's job: the stand-in only records that it was asked for.
        s.on("POST", "customer/funding-account/penny-deposit/initiate", c -> {
            customer(c.user).addProperty("fundingStatus", "penny_deposit_initiated");
            return obj("customerInfo", customerInfo(c.user));
        });
        s.on("POST", "customer/funding-account/penny-deposit/verify", c -> {
            customer(c.user).addProperty("fundingStatus", "active");
            return obj("customerInfo", customerInfo(c.user));
        });
    }

    private static void question(JsonArray questions, JsonObject right, String prompt, String answer, String... others) {
        JsonArray answers = new JsonArray();
        answers.add(others[0]);
        answers.add(answer);
        for (int i = 1; i < others.length; i++) answers.add(others[i]);
        answers.add("None of these");
        questions.add(obj("type", "multiple_choice", "prompt", prompt, "answers", answers, "customerAnswer", null));
        right.addProperty(prompt, answer);
    }

    private Ledger open(Account u, String kind, String name) {
        Ledger l = new Ledger();
        l.kind = kind;
        l.name = name;
        ledgers(u).put(l.id, l);
        return l;
    }

    static JsonObject customerInfo(Account u) {
        JsonObject cu = customer(u);
        JsonObject accounts = new JsonObject();
        Long savings = num(cu, "savingsId"), checking = num(cu, "checkingId"), funding = num(cu, "fundingId");
        Map<Long, String> snoozed = u.get("snoozed", LinkedHashMap::new);
        if (savings != null) {
            accounts.add("savingsAccount", obj("id", savings, "status", "active", "funded", ledger(u, savings).cents > 0,
                    "cards", new JsonArray(), "partnerBank", "Torrevik", "apy", 0.0, "snoozeStatus",
                    obj("snoozed", snoozed.containsKey(savings), "until", snoozed.get(savings))));
        }
        if (checking != null) {
            accounts.add("checkingAccount", obj("id", checking, "status", "active", "funded", ledger(u, checking).cents > 0,
                    "cards", BankingRoutes.cardList(u), "partnerBank", "Torrevik", "snoozeStatus",
                    obj("snoozed", snoozed.containsKey(checking), "until", snoozed.get(checking))));
        }
        if (funding != null) {
            String st = cu.has("fundingStatus") ? str(cu, "fundingStatus") : "active";
            accounts.add("fundingAccount", obj("id", funding, "status", st, "funded", true,
                    "onHoldStatus", obj("onHold", false), "snoozeStatus",
                    obj("snoozed", snoozed.containsKey(funding), "until", snoozed.get(funding))));
        }
        return obj("status", str(cu, "status"), "type", cu.has("type") ? str(cu, "type") : "FBO", "accounts", accounts,
                "transactionCutoffDate", dateArray(LocalDate.now()));
    }

    // ---------------------------------------------------------------- accounts and balances

    private void accountRoutes() {
        s.on("GET", "accounts", c -> {
            JsonArray all = new JsonArray();
            for (Ledger l : ledgers(c.user).values()) all.add(account(c.user, l));
            return obj("accounts", all);
        });
        s.on("GET", "accounts/{accountId}", c -> {
            Ledger l = ledger(c.user, c.id("accountId"));
            long upcoming = 0;   // what deposits/upcoming/account/{id} lists for it
            for (JsonElement e : BankingRoutes.scheduled(c.user, "accountId", l.id)) upcoming += cents(e.getAsJsonObject(), "amount");
            return obj("account", account(c.user, l), "upcomingDeposits", dollars(upcoming));
        });
        s.on("POST", "accounts/{accountId}", c -> {
            Ledger l = ledger(c.user, c.id("accountId"));
            if (str(c.obj(), "accountName") != null) l.name = str(c.obj(), "accountName");
            JsonElement rules = c.obj().get("usedForRules");
            if (rules != null && !rules.isJsonNull()) c.user.data.put("rulesAccount" + l.id, rules.getAsBoolean());
            l.modified = System.currentTimeMillis();
            return obj("account", account(c.user, l));
        });
        s.on("GET", "accounts/{accountId}/transactions/filtered/offset/{offset}", c -> {
            List<JsonObject> list = ledger(c.user, c.id("accountId")).transactions;
            int offset = (int) c.id("offset"), end = Math.min(list.size(), offset + 20);
            JsonArray page = new JsonArray();
            for (int i = list.size() - 1 - offset; i >= list.size() - end; i--) page.add(list.get(i));   // newest first
            return obj("total", list.size(), "transactions", page, "nextOffset", Math.max(offset, end));
        });
        s.on("GET", "accounts/{accountId}/transactions/{transactionId}/details", c -> {
            Ledger l = ledger(c.user, c.id("accountId"));
            long id = c.id("transactionId");
            for (JsonObject t : l.transactions) {
                if (num(t, "id") == id) {
                    return obj("events", new JsonArray(), "investmentEvents", new JsonArray(),
                            "fundingAccount", obj("bankType", l.kind.equals("external") ? "external" : "torrevik"),
                            "transaction", t, "location", null, "properties", new JsonArray());
                }
            }
            throw new ApiError(404, "not_found", "No such transaction: " + id);
        });
    }

    /** The routing number of the stand-in's own accounts: its own choice, a nine-digit number whose check digit holds. */
    static final String ROUTING_NUMBER = "123456780";

    /** A linked bank's logo is the aggregator's; in its place the stand-in serves a plain green square. */
    private String bankLogo() {
        s.images.computeIfAbsent("bank.jpg", n -> GoalSuggestionRoutes.picture("#2E7D32"));
        return s.baseUrl + "images/bank.jpg";
    }

    JsonObject account(Account u, Ledger l) {
        boolean own = !l.kind.equals("external");
        Object rules = u.data.get("rulesAccount" + l.id);
        return obj("id", l.id, "bank", obj("id", own ? 1 : l.bankConnectionId, "available", true, "active", true,
                        "popular", false, "mostUsed", false, "name", own ? "Torrevik" : l.name, "features", new JsonArray(),
                        "institutionId", own ? "torrevik" : l.name, "imageUrl", own ? null : bankLogo()),
                "bankConnectionId", l.bankConnectionId, "created", l.created, "modified", l.modified,
                "accountName", l.name, "accountNumber", String.format("%04d", l.id % 10000), "activeStatus", "active",
                "assetClass", "cash", "status", "active", "userId", u.id, "active", true, "deleted", false,
                "torrevikBank", own, "routingNumber", own ? ROUTING_NUMBER : null, "usedForRules", rules != null ? rules : !own,
                "availableBalance", dollars(l.cents), "currentBalance", dollars(l.cents),
                "usableAsFundingSource", "USABLE", "commentReadStatus", OtherRoutes.readStatus(s, u, "a_" + l.id));
    }

    // ---------------------------------------------------------------- savings goals

    private void goalRoutes() {
        s.on("POST", "savingsgoals/store", c -> {
            JsonObject b = c.obj();
            if (str(b, "name") == null || str(b, "name").isBlank()) {
                throw new ApiError(400, "invalid_request", "A goal needs a name");
            }
            Long id = num(b, "id");
            Goal g;
            if (id == null || id == 0) {
                g = new Goal();
                g.userId = c.user.id;
                if (str(b, "inviteCode") != null) g.inviteCode = str(b, "inviteCode");
                goals(c.user).put(g.id, g);
                g.request = b;
                SocialRoutes.goalCreated(c.user, g);
            } else {
                g = goal(c.user, id);
            }
            g.request = b;
            Long imageId = num(b, "goalImageId");
            if (imageId != null) g.image = imageId == 0 ? GoalSuggestionRoutes.noPicture(s, c.user) : goalImages(c.user).get(imageId);
            return obj("savingsGoal", goalJson(c.user, g));
        });
        s.on("GET", "savingsgoals/all", c -> {
            JsonArray all = new JsonArray();
            for (Goal g : goals(c.user).values()) {
                if (!g.status.equals("deleted")) all.add(goalJson(c.user, g));
            }
            return obj("savingsGoals", all);
        });
        s.on("POST", "savingsgoals/delete", c -> {
            Goal g = goal(c.user, required(c.obj(), "id"));
            if (g.cents != 0) throw new ApiError(400, "balance_not_zero", "Move the money out of the goal first");
            g.status = "deleted";
            for (JsonObject r : rules(c.user).values()) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("savingsGoals")) if (e.getAsLong() != g.id) kept.add(e);
                r.add("savingsGoals", kept);
            }
            return null;
        });
        s.on("POST", "savingsgoals/complete", c -> status(c, "completed"));
        s.on("POST", "savingsgoals/reactivate", c -> status(c, "active"));
        s.on("POST", "savingsgoals/cancel-conversion", c -> {
            Goal g = goal(c.user, required(c.obj(), "id"));
            g.request.addProperty("preInvestment", false);
            InvestRoutes.Goal conversion = InvestRoutes.conversionOf(c.user, g.id);
            if (conversion != null) conversion.status = "DELETED";   // its registration ends; the goal stays a savings goal
            return null;
        });
        s.on("PUT", "savingsgoals/{id}/dismiss-funding", c -> {
            Goal g = goal(c.user, c.id("id"));
            g.fundingDismissed = true;
            return goalJson(c.user, g);
        });
        s.on("POST", "savingsgoals/uploadimage", c -> {
            if (c.parts.get("image") == null) throw new ApiError(400, "invalid_request", "No image part");
            long id = IDS.incrementAndGet();
            String name = "goal-" + id + ".jpg";
            s.images.put(name, c.parts.get("image"));
            JsonObject image = obj("id", id, "userId", c.user.id, "url", s.baseUrl + "images/" + name,
                    "thumbnailUrl", s.baseUrl + "images/" + name, "backgroundColor", part(c, "backgroundColor"),
                    "provider", part(c, "provider"), "externalId", part(c, "externalId"),
                    "externalCopyright", part(c, "externalCopyright"), "externalUrl", part(c, "externalUrl"));
            goalImages(c.user).put(id, image);
            return obj("goalImage", image);
        });
        s.on("GET", "savingsgoals/{id}/estimated-daily-savings", c -> {
            return dailySavingsEstimates(c.user, "savingsGoals", goal(c.user, c.id("id")).id);
        });
        s.on("GET", "savingsgoals/{id}/jalvotor-setup-estimations", c ->
                JalvotorRoutes.estimations(c.user, "savingsGoals", goal(c.user, c.id("id")).id, c.query));
        // Investing is a brokerage's job: the stand-in checks only what it holds, the goal's figures.
        s.on("POST", "savingsgoals/invest-eligibility", c -> {
            Long target = cents(c.obj(), "targetAmount");
            boolean big = target != null && target >= 100_00;
            JsonArray criteria = new JsonArray();
            criteria.add(obj("reason", "A target of at least $100.00", "description", "Investing is for goals of $100.00 or more", "fulfilled", big));
            return obj("eligible", big, "criteria", criteria);
        });
        s.on("POST", "savingsgoals/invite/goalinvitenoauth", c -> {
            String code = String.valueOf(str(c.obj(), "inviteCode"));
            Goal g = byInvite(code);
            Account owner = s.usersById.get(g.userId);
            JsonArray avatars = new JsonArray();
            if (owner.avatarUrl != null) avatars.add(owner.avatarUrl);
            return obj("avatars", avatars, "name", owner.firstName, "savingsGoal", goalJson(owner, g));
        });
        s.on("POST", "invites/{code}/accept", c -> {
            Goal shared = byInvite(c.param("code"));
            if (shared.userId == c.user.id) throw new ApiError(400, "own_goal", "This is your own goal");
            if (shared.sharedId == null) shared.sharedId = shared.id;
            Goal g = new Goal();
            g.userId = c.user.id;
            g.sharedId = shared.sharedId;
            g.request = shared.request.deepCopy();
            g.image = shared.image;
            goals(c.user).put(g.id, g);
            return obj("savingsGoal", goalJson(c.user, g));
        });
    }

    private Object status(Call c, String status) {
        Goal g = goal(c.user, required(c.obj(), "id"));
        g.status = status;
        return obj("savingsGoal", goalJson(c.user, g));
    }

    private static String part(Call c, String name) {
        String v = c.part(name);
        return v != null && v.startsWith("\"") ? BackendStandIn.GSON.fromJson(v, String.class) : v;
    }

    static Map<Long, JsonObject> goalImages(Account u) { return u.get("goalImages", LinkedHashMap::new); }

    private Goal byInvite(String code) {
        for (Account u : s.usersById.values()) {
            for (Goal g : goals(u).values()) {
                if (g.inviteCode.equals(code) && g.status.equals("active")) return g;
            }
        }
        throw new ApiError(404, "not_found", "No goal with this invite code");
    }

    /** The other users who save toward one of {@code u}'s shared goals. */
    static List<Account> savers(BackendStandIn s, Account u) {
        List<Account> out = new ArrayList<>();
        for (Goal g : goals(u).values()) {
            if (g.sharedId == null || g.status.equals("deleted")) continue;
            for (Account o : s.usersById.values()) {
                if (o == u || out.contains(o)) continue;
                for (Goal og : goals(o).values()) {
                    if (g.sharedId.equals(og.sharedId) && !og.status.equals("deleted")) {
                        out.add(o);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** The goals of all users that are part of the same shared goal, this one first. */
    private List<Goal> sharing(Goal g) {
        List<Goal> all = new ArrayList<>();
        all.add(g);
        if (g.sharedId == null) return all;
        for (Account u : s.usersById.values()) {
            for (Goal o : goals(u).values()) {
                if (o != g && g.sharedId.equals(o.sharedId) && !o.status.equals("deleted")) all.add(o);
            }
        }
        return all;
    }

    JsonObject goalJson(Account u, Goal g) {
        return goalJson(u, g, true);
    }

    /** A goal as the viewer sees it; the other users' copies of a shared goal are listed one level deep. */
    private JsonObject goalJson(Account viewer, Goal g, boolean withConnected) {
        JsonObject r = g.request;
        Long target = cents(r, "targetAmount");
        long total = 0;
        List<Goal> sharing = sharing(g);
        InvestRoutes.Goal conversion = InvestRoutes.conversionOf(s.usersById.get(g.userId), g.id);
        JsonArray connected = new JsonArray(), allConnected = new JsonArray();
        for (Goal o : sharing) {
            total += o.cents;
            // The other savers' goals: the app adds the goal's own balance to theirs.
            if (!withConnected || o == g) continue;
            allConnected.add(obj("userId", o.userId, "availableBalance", dollars(o.cents)));
            connected.add(goalJson(viewer, o, false));
        }
        return obj("id", g.id, "created", dateArray(g.created), "currentBalance", dollars(g.cents),
                "availableBalance", dollars(g.cents), "estimatedCompletionDate", r.get("targetDate") == null
                        || r.get("targetDate").isJsonNull() ? null : dateArray(LocalDate.parse(str(r, "targetDate"))),
                "goalImage", g.image, "name", str(r, "name"), "targetAmount", target == null ? null : dollars(target),
                "userId", g.userId, "sharedSavingsGoalId", g.sharedId, "aggregatedCurrentBalance", dollars(total),
                "aggregatedAvailableBalance", dollars(total),
                "aggregatedTargetAmount", target == null ? null : dollars(target * sharing.size()),
                "status", g.status, "saves", saves(s.usersById.get(g.userId), g), "inviteCode", g.inviteCode,
                "connectedGoals", connected, "allConnectedGoals", allConnected,
                "isPreInvestmentGoal", r.has("preInvestment") && r.get("preInvestment").getAsBoolean(),
                // As invest-eligibility answers, while no registration turns it into an investment goal (id 0: none).
                "eligibleForConversionToInvestment", conversion == null && target != null && target >= 100_00,
                "connectedInvestmentGoalId", conversion == null ? 0 : conversion.id,
                // Funded once it holds money or an active rule saves to it ("Set up a rule to fund this goal" otherwise).
                "isFunded", g.cents > 0 || g.fundingDismissed || dailySavingsEstimates(s.usersById.get(g.userId),
                        "savingsGoals", g.id).getAsJsonArray("dailyRuleSavingsEstimates").size() > 0,
                "commentReadStatus", OtherRoutes.readStatus(s, viewer, commentKey(g)));
    }

    /** What the user's goals hold together. */
    static long totalSaved(Account u) {
        long total = 0;
        for (Goal g : goals(u).values()) total += g.cents;
        return total;
    }

    /** Comments on a shared goal are on the shared goal, whoever's copy they are made through. */
    static String commentKey(Goal g) {
        return "s_" + (g.sharedId != null ? g.sharedId : g.id);
    }

    private static int saves(Account u, Goal g) {
        int n = 0;
        for (Ledger l : ledgers(u).values()) {
            for (JsonObject t : l.transactions) {
                JsonArray related = t.getAsJsonObject("metadata").getAsJsonArray("relatedSavingsGoals");
                for (JsonElement e : related) {
                    if (num(e.getAsJsonObject(), "id") == g.id && t.get("amount").getAsDouble() > 0) n++;
                }
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- rules

    private static final String[] SUGGESTED = {"roundup", "autosave", "payday", "fifty_two_week_challenge", "penalty"};

    private void ruleRoutes() {
        s.on("GET", "bellatia/all", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject r : rules(c.user).values()) all.add(SocialRoutes.listed(c.user, r));   // deleted ones too: the app marks them deleted on disk
            return obj("bellaTia", all);
        });
        s.on("POST", "bellatia/store", c -> obj("zenleDor", storeRule(c.user, c.obj())));
        s.on("POST", "bellatia/{ruleId}/delete", c -> {
            JsonObject r = rules(c.user).get(c.id("ruleId"));
            if (r == null) throw new ApiError(404, "not_found", "No such rule");
            r.addProperty("status", "deleted");
            return null;
        });
        s.on("GET", "bellatia/{ruleId}/reactivationinfo", c -> {
            JsonObject r = rules(c.user).get(c.id("ruleId"));
            if (r == null) throw new ApiError(404, "not_found", "No such rule");
            String title = str(r, "title");
            boolean goalGone = "goal_inactive".equals(c.query.get("reason"));
            // The header's picture is the stand-in's plain grey one.
            s.images.computeIfAbsent("stale-rule.jpg", n -> GoalSuggestionRoutes.picture("#90A4AE"));
            return obj("staleZenleDorReactivationInfo", obj("action", null, "description", title + " saves nothing while "
                    + (goalGone ? "its goal is no longer active. Edit the rule to choose another goal." : "its funding is disconnected."),
                    "imageUrl", s.baseUrl + "images/stale-rule.jpg", "subtitle", goalGone ? "Its goal is no longer active" : "Its funding is disconnected", "title", title));
        });
        s.on("GET", "bellatia/suggestions", c -> {
            // Every type, also one the user has: a rule's screens take its template from here (another goal's rule).
            JsonArray list = new JsonArray();
            for (String type : SUGGESTED) list.add(rule(type, "active"));
            return obj("bellaTia", list, "enableIfttt", false);
        });
        // Suggested values (places, categories) come from transaction data that only an aggregator has.
        s.on("GET", "bellatia/suggestions/{valueType}", c -> obj("suggestions", new JsonArray()));
    }

    /** Creates a rule (no id, or id 0) or changes the user's rule with that id. */
    JsonObject storeRule(Account u, JsonObject b) {
        String type = str(b, "ruleType");
        if (type == null) throw new ApiError(400, "invalid_request", "A rule needs a ruleType");
        for (JsonElement e : array(b, "savingsGoals")) goal(u, e.getAsLong());
        Long id = num(b, "id");
        if (id != null && id == 0) id = null;
        JsonObject r = id == null ? null : rules(u).get(id);
        if (id != null && r == null) throw new ApiError(404, "not_found", "No such rule: " + id);
        if (r == null) {
            r = rule(type, "active");
            r.addProperty("id", IDS.incrementAndGet());
            rules(u).put(num(r, "id"), r);
        }
        r.addProperty("ruleType", type);
        if (str(b, "status") != null) r.addProperty("status", str(b, "status"));
        r.add("filters", array(b, "filters"));
        r.add("savingsGoals", array(b, "savingsGoals"));
        r.add("investmentGoals", array(b, "investmentGoals"));
        r.add("fundingBankType", b.has("fundingBankType") ? b.get("fundingBankType") : null);
        r.addProperty("summary", goalsSummary(u, r));
        if (id == null) SocialRoutes.ruleMade(u, r);
        InvestRoutes.ruleStored(u, r);
        return r;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject rule(String type, String status) {
        String title = Character.toUpperCase(type.charAt(0)) + type.substring(1).replace('_', ' ') + " rule";
        JsonArray banks = new JsonArray();
        banks.add(obj("bankType", "torrevik", "title", "Torrevik", "description", "Save from your Torrevik account",
                "imageUrl", null, "enabled", true));
        banks.add(obj("bankType", "external", "title", "Linked bank", "description", "Save from a linked bank",
                "imageUrl", null, "enabled", true));
        return obj("id", 0, "ruleType", type, "title", title, "summary", "", "shortDescription", SocialRoutes.describe(type),
                "longDescription", title, "imageUrl", "", "status", status, "filters", SocialRoutes.filters(type),
                "savingsGoals", new JsonArray(), "investmentGoals", new JsonArray(), "fundingBankType", null,
                "availableBankTypes", banks, "groupType", "Other", "iftttData", null, "staleZenleDorInfo", null);
    }

    private static String goalsSummary(Account u, JsonObject r) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("savingsGoals")) names.add(str(goals(u).get(e.getAsLong()).request, "name"));
        return names.isEmpty() ? "" : "Saves to " + String.join(", ", names);
    }

    // ---------------------------------------------------------------- transfers

    private void transferRoutes() {
        s.on("POST", "transfers/preview", c -> {
            long amount = checkTransfer(c.user, c.obj());
            String from = sideName(c.user, c.obj(), "from"), to = sideName(c.user, c.obj(), "to");
            JsonArray options = new JsonArray();
            options.add(obj("transferMethod", "standard", "title", "Standard", "description", "Moves " + money(amount),
                    "longDescription", "Moves " + money(amount) + " from " + from + " to " + to, "feeDescription", null,
                    "amount", dollars(amount), "fee", 0.0, "disclaimer", null));
            return obj("requestedAmount", dollars(amount), "title", "Transfer " + money(amount),
                    "subtitle", "From " + from + " to " + to, "body", null, "gracePeriodDisclaimer", null,
                    "verification", null, "confirmButton", "Transfer", "options", options);
        });
        s.on("POST", "transfers", c -> {
            transfer(c.user, c.obj());
            return null;
        });
    }

    static void transfer(Account u, JsonObject b) {
        long amount = checkTransfer(u, b);
        String from = sideName(u, b, "from"), to = sideName(u, b, "to");
        move(u, b, "from", -amount, "Transfer to " + to);
        if (num(b, "toInvestmentGoalId") != null) InvestRoutes.deposit(u, b, amount, from);
        else move(u, b, "to", amount, "Transfer from " + from);
        SocialRoutes.moneyMoved(u, b, amount, from, to);
    }

    /** Checks that the request names one source and one destination the user has, and the money is there. */
    static long checkTransfer(Account u, JsonObject b) {
        Long amount = cents(b, "amount");
        if (amount == null || amount <= 0) throw new ApiError(400, "invalid_amount", "The amount must be above zero");
        if (b.has("fromInvestmentGoalId") && !b.get("fromInvestmentGoalId").isJsonNull()) {
            throw new ApiError(400, "unavailable", "Withdrawing means selling at a brokerage, which is not available here");
        }
        Long fromGoal = num(b, "fromSavingsGoalId"), fromAccount = num(b, "fromAccountId");
        int to = (num(b, "toSavingsGoalId") == null ? 0 : 1) + (num(b, "toAccountId") == null ? 0 : 1) + (num(b, "toInvestmentGoalId") == null ? 0 : 1);
        if ((fromGoal == null) == (fromAccount == null) || to != 1) {
            throw new ApiError(400, "invalid_request", "Name one source and one destination");
        }
        long available = fromGoal != null ? goal(u, fromGoal).cents : ledger(u, fromAccount).cents;
        boolean external = fromAccount != null && ledger(u, fromAccount).kind.equals("external");
        sideName(u, b, "to");
        if (!external && available < amount) {
            throw new ApiError(400, "insufficient_funds", "Only " + money(available) + " is available");
        }
        return amount;
    }

    private static String sideName(Account u, JsonObject b, String side) {
        Long goal = num(b, side + "SavingsGoalId"), invest = num(b, side + "InvestmentGoalId");
        if (invest != null) return InvestRoutes.goal(u, invest).name;
        return goal != null ? str(goal(u, goal).request, "name") : ledger(u, num(b, side + "AccountId")).name;
    }

    /**
     * Moves money in or out of one side. Goal money sits in the user's Torrevik savings account, so a goal's
     * side is booked on that account too (with the goal named in the transaction).
     */
    static void move(Account u, JsonObject b, String side, long delta, String description) {
        Long goalId = num(b, side + "SavingsGoalId");
        JsonArray related = new JsonArray();
        Ledger l;
        if (goalId != null) {
            Goal g = goal(u, goalId);
            g.cents += delta;
            g.lastChange = System.currentTimeMillis();
            related.add(obj("id", g.id, "name", str(g.request, "name"),
                    "imageUrl", g.image == null ? "" : str(g.image, "url")));
            Long savings = num(customer(u), "savingsId");
            if (savings == null) return;
            l = ledger(u, savings);
        } else {
            l = ledger(u, num(b, side + "AccountId"));
        }
        l.cents += delta;
        l.modified = System.currentTimeMillis();
        l.transactions.add(obj("id", IDS.incrementAndGet(), "accountId", l.id, "amount", dollars(delta),
                "categoryId", null, "description", description, "originalDescription", description,
                "date", dateArray(LocalDate.now()), "pending", false, "type", delta < 0 ? "expense" : "income",
                "state", "ACTIVE", "metadata", obj("classification", goalId == null ? "INTERNAL_TRANSFER"
                        : delta > 0 ? "GOAL_DEPOSIT" : "GOAL_WITHDRAWAL", "relatedSavingsGoals", related, "includedInBudget", true),
                "purchaseDate", isoTime(System.currentTimeMillis())));
    }
}
