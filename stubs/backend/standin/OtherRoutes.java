/*
 * Stand-in for the app's backend (see BackendStandIn): linked banks, the budget, the paycheck
 * split, memberships, comments and the user group with its invitations, kept in memory. Bank-data
 * aggregation and payments are partners that can't be had here: a linked bank is recorded as the app
 * sends it, and a membership charge answers unpaid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.BackendStandIn.ApiError;
import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.Call;
import static standin.BackendStandIn.IDS;
import static standin.BackendStandIn.cents;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.isoTime;
import static standin.BackendStandIn.money;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.required;
import static standin.BackendStandIn.str;
import static standin.MoneyRoutes.Ledger;
import static standin.MoneyRoutes.goal;
import static standin.MoneyRoutes.goals;
import static standin.MoneyRoutes.ledger;
import static standin.MoneyRoutes.ledgers;

final class OtherRoutes {

    private final BackendStandIn s;
    private final MoneyRoutes money;

    OtherRoutes(BackendStandIn s, MoneyRoutes money) {
        this.s = s;
        this.money = money;
    }

    void register() {
        bankRoutes();
        budgetRoutes();
        splitRoutes();
        membershipRoutes();
        commentRoutes();
        groupRoutes();
    }

    // ---------------------------------------------------------------- linked banks

    private static Map<Long, JsonObject> connections(Account u) { return u.get("connections", LinkedHashMap::new); }

    private void bankRoutes() {
        s.on("GET", "bankconnections", c -> obj("bankConnections", list(connections(c.user).values())));
        s.on("POST", "bankconnections/update", c -> obj("bankConnections", list(connections(c.user).values())));
        s.on("GET", "bankconnections/{id}", c -> obj("bankConnection", connection(c)));
        s.on("POST", "bankconnections/{id}/update", c -> {
            JsonObject bc = connection(c);
            bc.addProperty("lastSuccessfulUpdate", isoTime(System.currentTimeMillis()));
            return obj("bankConnection", bc);
        });
        s.on("POST", "bankconnections/{id}/remove", c -> {
            JsonObject bc = connection(c);
            connections(c.user).remove(num(bc, "id"));
            ledgers(c.user).values().removeIf(l -> bc.get("id").getAsLong() == (l.bankConnectionId == null ? -1 : l.bankConnectionId));
            return null;
        });
        s.on("POST", "bankconnections/plaid-link/log-error", c -> null);
        // The link token and the public token belong to the aggregator; the stand-in hands out its own.
        s.on("GET", "bankconnections/plaid-link/android/init-token",
                c -> obj("token", "link-standin-" + UUID.randomUUID()));
        s.on("GET", "bankconnections/{id}/plaid-link/android/init-token", c -> {
            connection(c);
            return obj("token", "link-standin-" + UUID.randomUUID());
        });
        s.on("POST", "bankconnections/plaid-link/register", c -> {
            // Unlike a registration backed by Plaid, nothing is exchanged with Plaid here: only
            // institutionId and replaceBankConnectionId are read from the body. The institution id
            // also serves as the bank's name, and no account list or balance is fetched, so each
            // registration opens exactly one external ledger.
            String institution = String.valueOf(str(c.obj(), "institutionId"));
            Long replace = num(c.obj(), "replaceBankConnectionId");
            if (replace != null) connections(c.user).remove(replace);
            long id = IDS.incrementAndGet();
            JsonObject bc = obj("id", id, "bank", obj("id", id, "available", true, "active", true, "popular", false,
                            "mostUsed", false, "name", institution, "features", new JsonArray(), "institutionId", institution),
                    "status", "OK", "errorCode", null, "errorMessage", null,
                    "lastSuccessfulUpdate", isoTime(System.currentTimeMillis()), "lastUpdateError", null,
                    "torrevikBank", false);
            connections(c.user).put(id, bc);
            Ledger l = new Ledger();
            l.kind = "external";
            l.name = institution;
            l.bankConnectionId = id;
            l.cents = 500_000;   // the aggregator would report the bank's balance; the stand-in starts it at $5,000.00
            ledgers(c.user).put(l.id, l);
            return obj("bankConnection", bc);
        });
        s.on("POST", "bankconnections/{id}/plaid-link/credentials", c -> {
            JsonObject bc = connection(c);
            bc.addProperty("status", "OK");
            return obj("bankConnection", bc);
        });
    }

    private static JsonObject connection(Call c) {
        JsonObject bc = connections(c.user).get(c.id("id"));
        if (bc == null) throw new ApiError(404, "not_found", "No such bank connection");
        return bc;
    }

    private static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    // ---------------------------------------------------------------- budget (weekly, from Monday)

    private static JsonObject budget(Account u) { return u.get("budget", JsonObject::new); }

    private void budgetRoutes() {
        s.on("GET", "budget", c -> {
            JsonObject b = budget(c.user);
            if (!b.has("amount")) return obj("budget", null);
            LocalDate start;
            if (c.query.containsKey("periodId")) {
                start = LocalDate.parse(c.query.get("periodId"));
            } else {
                start = week(LocalDate.now()).minusWeeks(Long.parseLong(c.query.getOrDefault("period", "0")));
            }
            return obj("budget", budgetJson(c.user, week(start)));
        });
        s.on("POST", "budget", c -> {
            Long amount = cents(c.obj(), "amount");
            if (amount == null || amount <= 0) throw new ApiError(400, "invalid_amount", "The budget must be above zero");
            JsonObject b = budget(c.user);
            if (!b.has("created")) b.addProperty("created", LocalDate.now().toString());
            b.addProperty("amount", amount);
            return obj("budget", budgetJson(c.user, week(LocalDate.now())));
        });
        s.on("DELETE", "budget", c -> {
            c.user.data.remove("budget");
            return null;
        });
        s.on("GET", "budget/interval", c -> obj("budgetAmountInterval", obj("min", 10.0, "max",
                dollars(Math.max(1000_00, suggested(c.user) * 4)))));
        s.on("GET", "budget/period-ids", c -> {
            JsonArray ids = new JsonArray();
            JsonObject b = budget(c.user);
            if (b.has("created")) {
                for (LocalDate d = week(LocalDate.now()); !d.isBefore(week(LocalDate.parse(str(b, "created")))); d = d.minusWeeks(1)) {
                    ids.add(d.toString());
                }
            }
            return obj("periodIds", ids);
        });
        s.on("GET", "budget/suggested", c -> obj("suggestedAmount", dollars(suggested(c.user))));
        s.on("POST", "budget/transactions/{transactionId}/exclude", c -> {
            JsonObject t = transaction(c.user, c.id("transactionId"));
            String part = c.query.get("excludedAmount");
            long all = Math.round(Math.abs(t.get("amount").getAsDouble()) * 100);
            excluded(c.user).put(num(t, "id"), part == null ? all : Math.min(all, Math.round(Double.parseDouble(part) * 100)));
            return null;
        });
        s.on("POST", "budget/transactions/{transactionId}/include", c -> {
            excluded(c.user).remove(num(transaction(c.user, c.id("transactionId")), "id"));
            return null;
        });
        s.on("POST", "budget/manual-entry", c -> {
            JsonObject b = c.obj();
            Long amount = cents(b, "amount");
            if (amount == null || str(b, "description") == null) {
                throw new ApiError(400, "invalid_request", "A manual entry needs an amount and a description");
            }
            Long id = num(b, "id");
            if (id == null || id == 0) id = IDS.incrementAndGet();
            else if (!manualEntries(c.user).containsKey(id)) throw new ApiError(404, "not_found", "No such entry");
            String date = str(b, "date") == null ? LocalDate.now().toString() : str(b, "date");
            manualEntries(c.user).put(id, obj("id", id, "amount", dollars(amount), "description", str(b, "description"),
                    "date", date));
            return null;
        });
        s.on("DELETE", "budget/manual-entry/{id}", c -> {
            if (manualEntries(c.user).remove(c.id("id")) == null) throw new ApiError(404, "not_found", "No such entry");
            return null;
        });
        s.on("POST", "weekly-spending/{periodId}/rating", c -> {
            ratings(c.user).put(c.param("periodId"), obj("value", num(c.obj(), "value"), "note", str(c.obj(), "note")));
            return null;
        });
    }

    private static Map<Long, Long> excluded(Account u) { return u.get("excluded", LinkedHashMap::new); }
    private static Map<Long, JsonObject> manualEntries(Account u) { return u.get("manualEntries", LinkedHashMap::new); }
    private static Map<String, JsonObject> ratings(Account u) { return u.get("ratings", LinkedHashMap::new); }

    private static LocalDate week(LocalDate d) {
        return d.minusDays(d.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
    }

    private static JsonObject transaction(Account u, long id) {
        for (Ledger l : ledgers(u).values()) {
            for (JsonObject t : l.transactions) if (num(t, "id") == id) return t;
        }
        throw new ApiError(404, "not_found", "No such transaction: " + id);
    }

    /**
     * Spending: money out of the spending account and linked banks, less what was excluded; money moved between
     * the user's own accounts and goals (an INTERNAL_TRANSFER) is not spending.
     */
    private static List<JsonObject> spending(Account u, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (Ledger l : ledgers(u).values()) {
            if (l.kind.equals("savings")) continue;
            for (JsonObject t : l.transactions) {
                LocalDate d = LocalDate.ofInstant(Instant.parse(str(t, "purchaseDate")), ZoneOffset.UTC);
                if (t.get("amount").getAsDouble() < 0 && !d.isBefore(from) && d.isBefore(to)
                        && !"INTERNAL_TRANSFER".equals(str(t.getAsJsonObject("metadata"), "classification"))) out.add(t);
            }
        }
        return out;
    }

    private static long spent(Account u, JsonObject t) {
        return Math.round(-t.get("amount").getAsDouble() * 100) - excluded(u).getOrDefault(num(t, "id"), 0L);
    }

    static long suggested(Account u) {
        long total = 0;
        for (JsonObject t : spending(u, LocalDate.now().minusDays(28), LocalDate.now().plusDays(1))) total += spent(u, t);
        return Math.max(10_00, (total / 4 + 9_99) / 10_00 * 10_00);
    }

    private JsonObject budgetJson(Account u, LocalDate start) {
        JsonObject b = budget(u);
        long amount = b.get("amount").getAsLong();
        LocalDate end = start.plusDays(7), created = LocalDate.parse(str(b, "created"));
        JsonArray txs = new JsonArray(), entries = new JsonArray(), perDay = new JsonArray();
        long[] daily = new long[7];
        for (JsonObject t : spending(u, start, end)) {
            JsonObject copy = t.deepCopy();
            long ex = excluded(u).getOrDefault(num(t, "id"), 0L);
            copy.getAsJsonObject("metadata").addProperty("includedInBudget", ex == 0);
            copy.getAsJsonObject("metadata").add("budget", obj("excludedAmount", ex == 0 ? null : dollars(ex),
                    "exclusion", ex == 0 ? null : obj("amount", dollars(ex), "needsReview", false)));
            txs.add(copy);
            daily[(int) ChronoUnit.DAYS.between(start, LocalDate.ofInstant(Instant.parse(str(t, "purchaseDate")), ZoneOffset.UTC))] += spent(u, t);
        }
        for (JsonObject e : manualEntries(u).values()) {
            LocalDate d = LocalDate.parse(str(e, "date"));
            if (d.isBefore(start) || !d.isBefore(end)) continue;
            entries.add(e);
            daily[(int) ChronoUnit.DAYS.between(start, d)] -= Math.round(e.get("amount").getAsDouble() * 100);
        }
        long total = 0;
        for (int i = 0; i < 7; i++) {
            total += daily[i];
            perDay.add(obj("date", start.plusDays(i).toString(), "amount", dollars(daily[i]), "accumulatedAmount", dollars(total)));
        }
        String status = total > amount * 3 / 2 ? "WAY_OVER_TARGET" : total > amount ? "OVER_TARGET"
                : end.isAfter(LocalDate.now()) ? "UNDER_TARGET" : "ON_TARGET";
        int periods = (int) ChronoUnit.WEEKS.between(week(created), week(LocalDate.now())) + 1;
        return obj("period", (int) ChronoUnit.WEEKS.between(start, week(LocalDate.now())), "periodStart", start.toString(),
                "periodEnd", end.minusDays(1).toString(), "created", created.toString(), "amount", dollars(amount),
                "status", status, "statusMessage", money(total) + " of " + money(amount) + " spent",
                "rating", ratings(u).get(start.toString()),
                "navigation", obj("previous", start.isAfter(week(created)) ? start.minusWeeks(1).toString() : null,
                        "next", end.isAfter(LocalDate.now()) ? null : end.toString()),
                "totalPeriods", periods, "transactions", txs, "manualEntries", entries, "spendingPerDay", perDay);
    }

    // ---------------------------------------------------------------- paycheck split

    private void splitRoutes() {
        s.on("GET", "split-income/requested-balances", c -> requestedBalances(c.user));
        s.on("POST", "split-income/requested-balances", c -> {
            c.user.data.put("requestedBalances", c.obj());
            return null;
        });
        s.on("GET", "split-income/goal-distribution", c -> obj("goalDistributions",
                c.user.get("goalDistributions", JsonArray::new)));
        s.on("POST", "split-income/goal-distribution", c -> {
            JsonArray d = c.obj().has("goalDistributions") ? c.obj().getAsJsonArray("goalDistributions") : new JsonArray();
            double total = 0;
            for (JsonElement e : d) {
                goal(c.user, required(e.getAsJsonObject(), "goalId"));
                total += e.getAsJsonObject().get("percentage").getAsDouble();
            }
            if (total > 100.0001) throw new ApiError(400, "invalid_request", "The percentages add up to more than 100");
            c.user.data.put("goalDistributions", d);
            return null;
        });
        s.on("POST", "split-income/transfer/preview", c -> {
            JsonObject b = c.obj();
            JsonArray transfers = new JsonArray(), outcomes = new JsonArray();
            Long from = num(b.getAsJsonObject("external"), "accountId");
            JsonObject torrevik = b.getAsJsonObject("torrevik");
            Long to = num(torrevik, "accountId");
            if (from == null) throw new ApiError(400, "invalid_request", "No external account named");
            if (to != null) {
                Ledger l = ledger(c.user, to);
                long wanted = nz(cents(torrevik, "expenses")) + nz(cents(torrevik, "budget")) + nz(cents(torrevik, "cushion"));
                long amount = Math.max(0, wanted - l.cents);
                if (amount > 0) transfers.add(obj("fromAccountId", from, "toAccountId", to, "amount", dollars(amount)));
                outcomes.add(obj("id", to, "type", "account", "balance", dollars(l.cents + amount), "transfer", dollars(amount),
                        "text", l.name + " gets " + money(amount)));
            }
            for (JsonElement e : b.has("goalDistributions") ? b.getAsJsonArray("goalDistributions") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject();
                long amount = nz(cents(d, "amount"));
                if (!"savings_goal".equals(str(d, "goalType")) || amount <= 0) continue;
                MoneyRoutes.Goal g = goal(c.user, required(d, "goalId"));
                transfers.add(obj("fromAccountId", from, "toSavingsGoalId", g.id, "amount", dollars(amount)));
                outcomes.add(obj("id", g.id, "type", "savings_goal", "balance", dollars(g.cents + amount),
                        "transfer", dollars(amount), "text", str(g.request, "name") + " gets " + money(amount)));
            }
            return obj("transfers", transfers, "outcomes", outcomes);
        });
        s.on("POST", "split-income/transfer", c -> {
            JsonObject b = c.obj();
            JsonArray transfers = b.has("transfers") ? b.getAsJsonArray("transfers") : new JsonArray();
            for (JsonElement e : transfers) MoneyRoutes.checkTransfer(c.user, e.getAsJsonObject());
            for (JsonElement e : transfers) MoneyRoutes.transfer(c.user, e.getAsJsonObject());
            if (b.has("budget") && b.get("budget").isJsonObject() && cents(b.getAsJsonObject("budget"), "amount") != null) {
                JsonObject budget = budget(c.user);
                if (!budget.has("created")) budget.addProperty("created", LocalDate.now().toString());
                budget.addProperty("amount", cents(b.getAsJsonObject("budget"), "amount"));
            }
            if (b.has("rules") && b.get("rules").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("rules")) money.storeRule(c.user, e.getAsJsonObject());
            }
            return null;
        });
    }

    private static long nz(Long v) { return v == null ? 0 : v; }

    private static JsonObject requestedBalances(Account u) {
        Object saved = u.data.get("requestedBalances");
        if (saved != null) return (JsonObject) saved;
        Ledger external = null, spending = null;
        for (Ledger l : ledgers(u).values()) {
            if (external == null && l.kind.equals("external")) external = l;
            if (spending == null && l.kind.equals("checking")) spending = l;
        }
        return obj("external", obj("name", external == null ? "" : external.name, "accountId",
                        external == null ? null : external.id, "expenses", 0.0, "cushion", 0.0),
                "torrevik", obj("name", spending == null ? "" : spending.name, "accountId",
                        spending == null ? null : spending.id, "expenses", 0.0, "budget", 0.0, "cushion", 0.0));
    }

    // ---------------------------------------------------------------- memberships (charges answer unpaid)

    private static final String[] TIERS = {"tier_0", "tier_1", "tier_2", "tier_3"};

    static JsonObject membership(Account u) {
        return u.get("membership", () -> obj("active", obj("type", type("awaiting_selection"), "amount", null,
                "renewDate", null, "paymentInterval", null, "discountedFrom", null, "capabilities", capabilities("awaiting_selection"),
                "gifted", false), "billingAccount", null, "upcoming", null, "billingFailure", null));
    }

    /**
     * What each tier opens (Capability's names), as the app's code tells: tier 0 is a suspended membership; tier 1
     * the free one that onboarding goes on with, investing included (its invest header); tier 2 and up add the
     * spending account that a downgrade to tier 0 or 1 takes away, the paycheck split into it and the shared accounts.
     */
    static JsonArray capabilities(String value) {
        List<String> all = List.of("SAVINGS", "INVESTMENT", "MONEY_MISSION", "IFTTT", "STUDENT_LOAN_MANAGEMENT",
                "CHECKING", "PAYDAY_JALVOTOR", "USER_GROUPS");
        int n = switch (value) { case "tier_0" -> 1; case "tier_1" -> 5; case "tier_2", "tier_3" -> all.size(); default -> 0; };
        JsonArray a = new JsonArray();
        all.subList(0, n).forEach(a::add);
        return a;
    }

    /** The selector page's list for a tier: every capability in the stand-in's own words, open or locked in it. */
    private static JsonArray paywall(String value) {
        String[] words = {"Savings goals and rules", "Investing", "Money missions", "IFTTT rules", "Student loan payoff",
                "Spending account and debit card", "Paycheck split", "Shared accounts"};
        JsonArray all = capabilities("tier_3"), open = capabilities(value), a = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            a.add(obj("title", words[i], "subItems", new JsonArray(), "available", open.contains(all.get(i))));
        }
        return a;
    }

    static JsonObject active(String value, long amount, String interval) {
        return obj("type", type(value), "amount", value.equals("tier_0") ? null : dollars(amount),
                "renewDate", value.equals("tier_0") ? null : LocalDate.now().plusMonths(1).toString(),
                "paymentInterval", value.equals("tier_0") ? null : interval == null ? "monthly" : interval,
                "discountedFrom", null, "capabilities", capabilities(value), "gifted", false);
    }

    private static JsonObject type(String value) {
        String name = value.equals("awaiting_selection") ? "No membership" : "Tier " + value.substring(5);
        return obj("name", name, "value", value);
    }

    /** The monthly price of a tier in cents: the stand-in's own price list. */
    private static long price(String value, String interval) {
        int tier = value.startsWith("tier_") ? Integer.parseInt(value.substring(5)) : 0;
        long monthly = tier < 2 ? 0 : tier * 3_00L;   // tier 1 is free (pay what you want)
        return "annual".equals(interval) ? monthly * 10 : "lifetime".equals(interval) ? monthly * 50 : monthly;
    }

    private void membershipRoutes() {
        s.on("GET", "memberships", c -> membership(c.user));
        s.on("GET", "available-memberships", c -> {
            JsonArray all = new JsonArray();
            for (String t : List.of(TIERS).subList(1, TIERS.length)) {   // the selector's tabs: tiers 1 to 3
                all.add(obj("type", type(t), "amount", dollars(price(t, "monthly")), "freeTrialDays", 0,
                        "downgradeMessage", null, "discountedFrom", null, "discountLabel", null, "paywallInfo", paywall(t)));
            }
            return obj("memberships", all);
        });
        s.on("POST", "membership/preview", c -> {
            String value = str(c.obj(), "value"), interval = str(c.obj(), "paymentInterval");
            return obj("preview", obj("title", str(type(value), "name"), "subtitle",
                    money(price(value, interval)) + " " + interval, "positive", "Confirm", "sections", new JsonArray()));
        });
        s.on("POST", "membership", c -> {
            String value = str(c.obj(), "value"), interval = str(c.obj(), "paymentInterval");
            if (value == null || !List.of(TIERS).contains(value)) throw new ApiError(400, "invalid_request", "No such membership");
            JsonObject m = membership(c.user);
            long amount = price(value, interval);
            if (amount == 0) {
                m.add("active", active(value, 0, interval));
                m.add("upcoming", null);
                m.add("billingFailure", null);
            } else {
                // The charge goes to a payment partner that isn't here: it stays unpaid.
                // The new plan would start when the current one renews (today when there is none to renew).
                String renews = str(m.getAsJsonObject("active"), "renewDate");
                m.add("upcoming", obj("type", type(value), "amount", dollars(amount), "startDate",
                        renews == null ? LocalDate.now().toString() : renews, "message",
                        str(type(value), "name") + " starts once the charge of " + money(amount) + " is paid", "zendeskPageId", null));
                m.add("billingFailure", obj("message", "The charge of " + money(amount) + " was not paid",
                        "reason", "UNUSABLE_FUNDING_SOURCE"));
            }
            return m;
        });
        s.on("POST", "membership/payment/retry", c -> {
            if (membership(c.user).get("billingFailure").isJsonNull()) return null;
            throw new ApiError(402, "payment_failed", "The charge was not paid");
        });
        s.on("POST", "membership/cancel", c -> {
            JsonObject m = membership(c.user);
            c.user.data.put("cancellationSurvey", c.body);
            m.add("active", active("tier_0", 0, null));
            m.add("upcoming", null);
            m.add("billingFailure", null);
            return m;
        });
        s.on("GET", "membership-copy", c -> obj("membershipCopy",
                "You are on " + str(membership(c.user).getAsJsonObject("active").getAsJsonObject("type"), "name")));
        s.on("GET", "membership/selection-setup-data", c -> {
            JsonObject active = membership(c.user).getAsJsonObject("active");
            String name = str(active.getAsJsonObject("type"), "name");
            return obj("setupData", obj("title", "Choose a membership", "subtitle", "Now: " + name,
                    "body", "<p>Pick the membership that fits how you save. You can change it later in your profile.</p>", "disclaimer", "Charges are not taken by this stand-in"));
        });
        s.on("GET", "memberships/features", c -> obj("sections", new JsonArray()));
    }

    // ---------------------------------------------------------------- comments

    /** Comments by resource key ("s_<shared goal>", "a_<account>", "t_<transaction>"), kept for all users. */
    private static Map<String, List<JsonObject>> comments(BackendStandIn s) {
        return s.comments;
    }

    private static Set<Long> read(Account u) { return u.get("readComments", HashSet::new); }

    static String readStatus(BackendStandIn s, Account u, String key) {
        List<JsonObject> list = comments(s).get(key);
        if (list == null || list.isEmpty()) return "NO_COMMENTS";
        for (JsonObject c : list) {
            if (num(c.getAsJsonObject("author"), "userId") != u.id && !read(u).contains(num(c, "id"))) return "HAS_UNREAD_COMMENTS";
        }
        return "HAS_ONLY_READ_COMMENTS";
    }

    private String goalKey(Call c) {
        String id = c.param("goalIdentifier");
        if (id.startsWith("i_")) return "i_" + InvestRoutes.goal(c.user, Long.parseLong(id.substring(2))).id;
        if (!id.startsWith("s_")) throw new ApiError(404, "not_found", "No such goal: " + id);
        MoneyRoutes.Goal g = goal(c.user, Long.parseLong(id.substring(2)));
        return MoneyRoutes.commentKey(g);
    }

    /** The user's own account, or the spending account of another member of the user's group. */
    private String accountKey(Call c) {
        long id = c.id("accountId");
        for (Account m : groupMembers(s, c.user)) {
            Ledger l = ledgers(m).get(id);
            if (m != c.user && l != null && l.kind.equals("checking")) return "a_" + id;
        }
        return "a_" + ledger(c.user, id).id;
    }

    private String transactionKey(Call c) {
        Ledger l = ledger(c.user, c.id("accountId"));
        long id = c.id("transactionId");
        for (JsonObject t : l.transactions) if (num(t, "id") == id) return "t_" + id;
        throw new ApiError(404, "not_found", "No such transaction: " + id);
    }

    private void commentRoutes() {
        s.on("GET", "comments", c -> {
            JsonArray all = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : comments(s).entrySet()) {
                JsonObject resource = resource(c.user, e.getKey());
                if (resource != null && !e.getValue().isEmpty()) all.add(resource);
            }
            return obj("comments", all);
        });
        s.on("GET", "goals/{goalIdentifier}/comments", c -> page(c, goalKey(c)));
        s.on("POST", "goals/{goalIdentifier}/comments", c -> add(c, goalKey(c)));
        s.on("GET", "goals/{goalIdentifier}/comments/unread-status", c -> obj("readStatus", readStatus(s, c.user, goalKey(c))));
        s.on("GET", "accounts/{accountId}/comments", c -> page(c, accountKey(c)));
        s.on("POST", "accounts/{accountId}/comments", c -> add(c, accountKey(c)));
        s.on("GET", "accounts/{accountId}/comments/unread-status", c -> obj("readStatus", readStatus(s, c.user, accountKey(c))));
        s.on("GET", "accounts/{accountId}/transactions/{transactionId}/comments", c -> page(c, transactionKey(c)));
        s.on("POST", "accounts/{accountId}/transactions/{transactionId}/comments", c -> add(c, transactionKey(c)));
        s.on("DELETE", "comments/{commentId}", c -> {
            long id = c.id("commentId");
            for (List<JsonObject> list : comments(s).values()) {
                for (JsonObject comment : list) {
                    if (num(comment, "id") != id) continue;
                    if (num(comment.getAsJsonObject("author"), "userId") != c.user.id) {
                        throw new ApiError(403, "forbidden", "Only the author can delete a comment");
                    }
                    list.remove(comment);
                    return null;
                }
            }
            throw new ApiError(404, "not_found", "No such comment");
        });
        s.on("GET", "transactions/comments/unread-status", c -> {
            JsonArray all = new JsonArray();
            for (Ledger l : ledgers(c.user).values()) {
                for (JsonObject t : l.transactions) {
                    String st = readStatus(s, c.user, "t_" + num(t, "id"));
                    if (!st.equals("NO_COMMENTS")) all.add(obj("transactionId", num(t, "id"), "readStatus", st));
                }
            }
            return obj("transactions", all);
        });
    }

    /** The resource a comment key names, as the user sees it, or null when it isn't theirs. */
    private JsonObject resource(Account u, String key) {
        List<JsonObject> list = comments(s).get(key);
        JsonObject last = list.get(list.size() - 1);
        String name = null, type = null;
        Long id = null, accountId = null;
        long target = Long.parseLong(key.substring(2));
        if (key.startsWith("s_")) {
            for (MoneyRoutes.Goal g : goals(u).values()) {
                if (MoneyRoutes.commentKey(g).equals(key)) {
                    id = g.id;
                    name = str(g.request, "name");
                    type = "SAVINGS_GOAL";
                }
            }
        } else {
            for (Ledger l : ledgers(u).values()) {
                if (key.startsWith("a_") && l.id == target) {
                    id = l.id;
                    name = l.name;
                    type = "ACCOUNT";
                }
                for (JsonObject t : l.transactions) {
                    if (key.startsWith("t_") && num(t, "id") == target) {
                        id = target;
                        name = str(t, "description");
                        type = "TRANSACTION";
                        accountId = l.id;
                    }
                }
            }
        }
        if (id == null) return null;
        return obj("anyUnread", readStatus(s, u, key).equals("HAS_UNREAD_COMMENTS"), "author", last.get("author"),
                "created", last.get("created"), "description", str(last, "message"), "imageUrl", null,
                "resourceId", id, "resourceName", name, "resourceType", type, "metadata", obj("accountId", accountId));
    }

    private Object page(Call c, String key) {
        List<JsonObject> list = comments(s).getOrDefault(key, List.of());
        String before = c.query.get("before");
        JsonArray out = new JsonArray();
        String next = null;
        for (int i = list.size() - 1; i >= 0; i--) {   // newest first
            JsonObject comment = list.get(i);
            if (before != null && !before.isEmpty() && str(comment, "created").compareTo(before) >= 0) continue;
            if (out.size() == 20) {
                next = str(out.get(19).getAsJsonObject(), "created");
                break;
            }
            JsonObject copy = comment.deepCopy();
            copy.addProperty("read", num(comment.getAsJsonObject("author"), "userId") == c.user.id
                    || read(c.user).contains(num(comment, "id")));
            out.add(copy);
            read(c.user).add(num(comment, "id"));
        }
        return obj("comments", out, "nextCursor", next);
    }

    private Object add(Call c, String key) {
        String message = str(c.obj(), "message");
        if (message == null || message.isBlank()) throw new ApiError(400, "invalid_request", "A comment needs a message");
        long id = IDS.incrementAndGet();
        comments(s).computeIfAbsent(key, k -> new ArrayList<>()).add(obj("id", id,
                "author", obj("avatarUrl", c.user.avatarUrl, "firstName", c.user.firstName, "lastName", c.user.lastName,
                        "userId", c.user.id),
                "created", isoTime(System.currentTimeMillis()), "deepLink", "",
                "message", message, "read", true));
        JsonObject resource = resource(c.user, key);
        SocialRoutes.commented(c.user, resource == null ? "a shared account" : str(resource, "resourceName"), message);
        c.query.remove("before");
        return page(c, key);
    }

    // ---------------------------------------------------------------- user group and its invitations

    static final class Group {
        final long id = IDS.incrementAndGet();
        final LocalDate created = LocalDate.now();
        final String inviteCode = UUID.randomUUID().toString();
        long admin;
        final Map<Long, JsonObject> settings = new LinkedHashMap<>();   // member user id -> settings
        final Map<Long, Long> pending = new LinkedHashMap<>();          // invitation id -> user id
        final Set<Long> declined = new HashSet<>();                     // users who declined the link
        JsonArray goals = new JsonArray();
    }

    Group groupOf(Account u) {
        for (Group g : s.groups.values()) if (g.settings.containsKey(u.id)) return g;
        return null;
    }

    static List<Account> groupMembers(BackendStandIn s, Account u) {
        List<Account> out = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (g.settings.containsKey(u.id)) for (long id : g.settings.keySet()) out.add(s.usersById.get(id));
        }
        return out;
    }

    private Group group(Call c) {
        Group g = s.groups.get(c.id("groupId"));
        if (g == null || !g.settings.containsKey(c.user.id)) throw new ApiError(404, "not_found", "No such user group");
        return g;
    }

    Group byCode(String code) {
        for (Group g : s.groups.values()) if (g.inviteCode.equals(code)) return g;
        throw new ApiError(404, "not_found", "No user group with this invite code");
    }

    static JsonObject settings(JsonObject b) {
        return obj("spendingAccount", b.get("spendingAccount"), "fundingAccount", b.get("fundingAccount"),
                "externalAccounts", b.has("externalAccounts") ? b.get("externalAccounts") : new JsonArray());
    }

    private JsonObject member(Group g, long userId, String status) {
        Account m = s.usersById.get(userId);
        // The app shares its funding account without naming it (accountId null): the answer names the member's funding account.
        JsonObject set = g.settings.getOrDefault(userId, settings(new JsonObject())).deepCopy();
        Long funding = num(MoneyRoutes.customer(m), "fundingId");
        if (funding != null) {
            JsonObject f = set.get("fundingAccount") instanceof JsonObject ? set.getAsJsonObject("fundingAccount") : obj("viewBalance", false, "viewTransactions", false);
            f.addProperty("accountId", funding);
            set.add("fundingAccount", f);
        }
        return obj("userGroupMemberId", m.id, "firstName", m.firstName, "lastName", m.lastName, "avatarUrl", m.avatarUrl,
                "role", g.admin == userId ? "ADMIN" : "MEMBER", "status", status, "spendingAccount", spendingAccount(m),
                "settings", set);
    }

    private static JsonObject spendingAccount(Account m) {
        for (Ledger l : ledgers(m).values()) {
            if (l.kind.equals("checking")) return obj("id", l.id, "accountName", m.firstName + "'s " + l.name, "availableBalance", dollars(l.cents));
        }
        return null;
    }

    JsonObject groupJson(Account u, Group g) {
        if (g == null) return obj("userGroup", null);
        JsonArray members = new JsonArray(), pending = new JsonArray();
        for (long id : g.settings.keySet()) if (id != u.id) members.add(member(g, id, "ACTIVE"));   // the others; the caller is userProfile
        if (g.admin == u.id) {
            for (Map.Entry<Long, Long> e : g.pending.entrySet()) {
                Account m = s.usersById.get(e.getValue());
                pending.add(obj("userGroupInvitationId", e.getKey(), "firstName", m.firstName, "lastName", m.lastName,
                        "avatarUrl", m.avatarUrl, "title", m.firstName + " wants to join",
                        "subtitle", "Approve to share with " + m.firstName));
            }
        }
        String name = s.usersById.get(g.admin).firstName + "'s group";
        return obj("userGroup", obj("groupId", g.id, "created", g.created.toString(), "name", name,
                "userProfile", member(g, u.id, "ACTIVE"), "groupMembers", members, "albeTor", g.goals,
                "sharedInvestmentGoals", new JsonArray(), "invitationsPendingApproval", pending));
    }

    private void groupRoutes() {
        s.on("GET", "user-group", c -> groupJson(c.user, groupOf(c.user)));
        s.on("POST", "user-group/create", c -> {
            if (groupOf(c.user) != null) throw new ApiError(409, "group_exists", "You are already in a user group");
            Group g = new Group();
            g.admin = c.user.id;
            g.settings.put(c.user.id, settings(c.obj()));
            for (JsonElement e : c.obj().has("sharedSavingsGoals") ? c.obj().getAsJsonArray("sharedSavingsGoals") : new JsonArray()) {
                goal(c.user, e.getAsLong());
                g.goals.add(e);
            }
            s.groups.put(g.id, g);
            return groupJson(c.user, g);
        });
        s.on("GET", "user-group/{groupId}/invite-link", c -> {
            Group g = group(c);
            // A Branch link carrying the code, as the app reads a partner's invitation (userGroupInviteCode).
            String link = LinkRoutes.link(s, g.inviteCode, obj("userGroupInviteCode", g.inviteCode));
            return obj("inviteLink", link, "inviteCopy", c.user.firstName + " invites you to share money goals. Join with this link: " + link);
        });
        s.on("POST", "user-group/{groupId}/share-settings", c -> {
            Group g = group(c);
            g.settings.put(c.user.id, settings(c.obj()));
            if (c.obj().has("sharedSavingsGoals")) g.goals = c.obj().getAsJsonArray("sharedSavingsGoals");
            return groupJson(c.user, g);
        });
        s.on("GET", "user-group/sharable-goals", c -> {
            JsonArray all = new JsonArray();
            for (MoneyRoutes.Goal g : goals(c.user).values()) if (g.status.equals("active")) all.add(g.id);
            return obj("sharableSavingsGoals", all, "sharableInvestmentGoals", new JsonArray());
        });
        s.on("GET", "user-group/invitations/invite-info", c -> {
            JsonObject last = (JsonObject) c.user.data.get("lastInvite");
            return obj("inviteInfo", last);
        });
        s.on("GET", "user-group/invitations/{inviteCode}/invite-info", c -> {
            Group g = byCode(c.param("inviteCode"));
            Account admin = s.usersById.get(g.admin);
            JsonObject info = obj("inviteCode", g.inviteCode, "title", admin.firstName + " invites you",
                    "description", "Join " + admin.firstName + "'s group to share money goals", "joinButton", "Join",
                    "declineButton", "Decline", "firstName", admin.firstName, "lastName", admin.lastName,
                    "avatarUrl", admin.avatarUrl);
            c.user.data.put("lastInvite", info);
            return info;
        });
        s.on("POST", "user-group/invitations/{inviteCode}/accept", c -> {
            Group g = byCode(c.param("inviteCode"));
            if (groupOf(c.user) != null) throw new ApiError(409, "group_exists", "You are already in a user group");
            if (!g.pending.containsValue(c.user.id)) g.pending.put(IDS.incrementAndGet(), c.user.id);
            c.user.data.remove("lastInvite");
            return null;
        });
        s.on("POST", "user-group/invitations/{inviteCode}/decline", c -> {
            byCode(c.param("inviteCode")).declined.add(c.user.id);
            c.user.data.remove("lastInvite");
            return null;
        });
        s.on("POST", "user-group/{groupId}/invitations/{invitationId}/approve", c -> {
            Group g = adminGroup(c);
            Long user = g.pending.remove(c.id("invitationId"));
            if (user == null) throw new ApiError(404, "not_found", "No such invitation");
            g.settings.put(user, settings(new JsonObject()));
            SocialRoutes.partnerJoined(s, g, s.usersById.get(user));
            return groupJson(c.user, g);
        });
        s.on("POST", "user-group/{groupId}/invitations/{invitationId}/decline", c -> {
            Group g = adminGroup(c);
            if (g.pending.remove(c.id("invitationId")) == null) throw new ApiError(404, "not_found", "No such invitation");
            return groupJson(c.user, g);
        });
        s.on("DELETE", "user-group/{groupId}/member/{userId}", c -> {
            Group g = adminGroup(c);
            if (c.id("userId") == g.admin || g.settings.remove(c.id("userId")) == null) {
                throw new ApiError(400, "invalid_request", "Not a member who can be removed");
            }
            return groupJson(c.user, g);
        });
        s.on("POST", "user-group/{groupId}/leave", c -> {
            Group g = group(c);
            g.settings.remove(c.user.id);
            if (g.admin == c.user.id) s.groups.remove(g.id);
            return null;
        });
        s.on("GET", "user-group/accounts", c -> {
            JsonArray all = new JsonArray();
            Group g = groupOf(c.user);
            if (g != null) {
                for (long id : g.settings.keySet()) {
                    if (id == c.user.id) continue;
                    Account m = s.usersById.get(id);
                    for (Ledger l : ledgers(m).values()) {
                        if (!l.kind.equals("checking")) continue;
                        all.add(obj("id", l.id, "name", m.firstName + "'s " + l.name, "availableBalance", dollars(l.cents),
                                "bank", obj("id", 0, "available", true, "active", true, "popular", false, "mostUsed", false,
                                        "name", "Torrevik", "features", new JsonArray())));
                    }
                }
            }
            return obj("userGroupAccounts", all);
        });
        s.on("GET", "user-group/partner-savings/savings-goal/{id}", c -> {
            MoneyRoutes.Goal mine = goal(c.user, c.id("id"));
            JsonArray members = new JsonArray();
            for (Account m : groupMembers(s, c.user)) {
                if (m == c.user) continue;
                JsonArray rules = new JsonArray();
                for (JsonObject r : MoneyRoutes.rules(m).values()) {
                    if (!"active".equals(str(r, "status"))) continue;
                    for (JsonElement e : r.getAsJsonArray("savingsGoals")) {
                        MoneyRoutes.Goal o = goals(m).get(e.getAsLong());
                        if (o != null && mine.sharedId != null && mine.sharedId.equals(o.sharedId)) {
                            rules.add(obj("imageUrl", str(r, "imageUrl"), "title", str(r, "title"), "description", str(r, "summary")));
                        }
                    }
                }
                members.add(obj("groupMemberId", m.id, "jalvotor", null, "rules", rules));
            }
            return obj("partnerSavings", members);
        });
    }

    private Group adminGroup(Call c) {
        Group g = group(c);
        if (g.admin != c.user.id) throw new ApiError(403, "forbidden", "Only the group's admin can do this");
        return g;
    }
}
