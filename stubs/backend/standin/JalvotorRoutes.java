/*
 * Stand-in for the app's backend, the paycheck split (see BackendStandIn): the payday-jalvotor routes of
 * JalvotorService / JalvotorServiceV2. It keeps the user's paycheck settings and allocation in memory,
 * suggests a split of a paycheck over the user's spending and savings goals, detects a paycheck from the
 * money that came into the spending account, answers the upcoming deposit's split and what a goal would save
 * at each percentage of the paycheck. Payroll is a partner that can't be had here, so no paycheck ever
 * arrives: only the upcoming deposit has details.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendStandIn.ApiError;
import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.cents;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.isoTime;
import static standin.BackendStandIn.money;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.str;
import static standin.MoneyRoutes.Goal;
import static standin.MoneyRoutes.Ledger;
import static standin.MoneyRoutes.customer;
import static standin.MoneyRoutes.goals;
import static standin.MoneyRoutes.ledgers;

final class JalvotorRoutes {

    private static final String P = "payday-jalvotor/percent/";
    /** Frequency key, name, description, paychecks per year. */
    private static final String[][] SCHEDULES = {
            {"WEEKLY", "Weekly", "Every week", "52"},
            {"BI_WEEKLY", "Every other week", "Every second week", "26"},
            {"SEMI_MONTHLY", "Twice a month", "Two set days of the month", "24"},
            {"MONTHLY", "Monthly", "One set day of the month", "12"}};

    private final BackendStandIn s;

    JalvotorRoutes(BackendStandIn s) {
        this.s = s;
    }

    void register() {
        s.on("GET", P + "allocation", c -> allocation(c.user, paycheck(c.user)));
        s.on("POST", P + "allocation", c -> {
            Map<String, JsonObject> stored = new LinkedHashMap<>();
            int total = 0;
            for (JsonElement e : c.obj().has("items") ? c.obj().getAsJsonArray("items") : new JsonArray()) {
                JsonObject i = e.getAsJsonObject();
                String key = key(i.getAsJsonObject("id"));
                if (!items(c.user).containsKey(key)) throw new ApiError(404, "not_found", "No such goal or account: " + key);
                boolean enabled = !i.has("enabled") || i.get("enabled").getAsBoolean();
                int percent = i.get("percent").getAsInt();
                if (percent < 0) throw new ApiError(400, "invalid_request", "A percentage can't be below zero");
                if (enabled) total += percent;
                stored.put(key, obj("percent", percent, "enabled", enabled));
            }
            if (total > 100) throw new ApiError(400, "invalid_request", "The percentages add up to more than 100");
            c.user.data.put("jalvotorAllocation", stored);
            return null;
        });
        s.on("GET", P + "allocation-suggestions", c -> {
            String amount = c.query.get("paycheckAmount");
            if (amount == null) throw new ApiError(400, "invalid_request", "No paycheckAmount given");
            long paycheck = Math.round(Double.parseDouble(amount) * 100);
            if (paycheck <= 0) throw new ApiError(400, "invalid_amount", "The paycheck must be above zero");
            return obj("items", list(suggest(c.user, paycheck)), "setup", setup(c.user));
        });
        s.on("GET", P + "nullable-account-deposit-settings", c -> obj("settings", settingsJson(c.user)));
        s.on("POST", P + "nullable-account-deposit-settings", c -> {
            JsonObject b = c.obj().has("settings") ? c.obj().getAsJsonObject("settings") : new JsonObject();
            Long paycheck = cents(b, "paycheckAmount");
            if (paycheck == null || paycheck <= 0) throw new ApiError(400, "invalid_amount", "The paycheck must be above zero");
            if (schedule(str(b, "frequency")) == null) throw new ApiError(400, "invalid_request", "No such frequency: " + str(b, "frequency"));
            c.user.data.put("jalvotorSettings", obj("paycheck", paycheck, "frequency", str(b, "frequency"),
                    "weekday", str(b, "frequencySelectedWeekday"), "days", b.get("frequencySelectedDaysOfMonth"), "skipThrough", null));
            return null;
        });
        s.on("GET", P + "paycheck-suggestion", c -> paycheckSuggestion(c.user));
        s.on("GET", P + "deposit/", c -> obj("jalvotorDeposit", upcoming(c.user)));
        s.on("GET", P + "deposit/{id}", c -> {
            JsonObject next = upcoming(c.user);
            return obj("jalvotorDeposit", next != null && c.param("id").equals(str(next, "id")) ? next : null);
        });
        s.on("POST", P + "cancel-next-nullable-account-deposit", c -> {
            JsonObject st = settings(c.user);
            if (st == null) throw new ApiError(404, "not_found", "No paycheck is set up");
            st.addProperty("skipThrough", nextDate(st).toString());
            return obj("settings", settingsJson(c.user));
        });
    }

    private static JsonObject settings(Account u) { return (JsonObject) u.data.get("jalvotorSettings"); }

    private static long paycheck(Account u) {
        JsonObject st = settings(u);
        return st == null ? 0 : num(st, "paycheck");
    }

    private static String[] schedule(String frequency) {
        for (String[] sc : SCHEDULES) if (sc[0].equals(frequency)) return sc;
        return null;
    }

    /** The next payday after today (and after a skipped one): the chosen weekday, or the chosen days of the month. */
    private static LocalDate nextDate(JsonObject st) {
        LocalDate d = LocalDate.now();
        if (str(st, "skipThrough") != null) d = LocalDate.parse(str(st, "skipThrough"));
        String f = str(st, "frequency");
        boolean weekly = f.equals("WEEKLY") || f.equals("BI_WEEKLY");
        DayOfWeek weekday = DayOfWeek.valueOf(str(st, "weekday") == null ? "FRIDAY" : str(st, "weekday"));
        List<Integer> days = new ArrayList<>();
        if (st.get("days") != null && st.get("days").isJsonArray()) for (JsonElement e : st.getAsJsonArray("days")) days.add(e.getAsInt());
        if (days.isEmpty()) days = f.equals("MONTHLY") ? List.of(1) : List.of(1, 15);
        for (d = d.plusDays(1); ; d = d.plusDays(1)) {
            int last = d.lengthOfMonth();
            if (weekly ? d.getDayOfWeek() == weekday
                    : days.contains(d.getDayOfMonth()) || d.getDayOfMonth() == last && days.stream().anyMatch(n -> n > last)) return d;
        }
    }

    private static JsonObject scheduleJson(String[] sc, JsonObject st) {
        boolean chosen = st != null && sc[0].equals(str(st, "frequency"));
        return obj("frequency", sc[0], "name", sc[1], "description", sc[2], "paychecksPerYear", Integer.parseInt(sc[3]),
                "frequencySelectedWeekday", chosen ? st.get("weekday") : null,
                "frequencySelectedDaysOfMonth", chosen ? st.get("days") : null,
                "nextDepositDate", chosen ? nextDate(st).toString() : null);
    }

    private static JsonObject setup(Account u) {
        JsonArray all = new JsonArray();
        for (String[] sc : SCHEDULES) all.add(scheduleJson(sc, settings(u)));
        return obj("availableSchedules", all);
    }

    private static JsonObject settingsJson(Account u) {
        JsonObject st = settings(u);
        if (st == null) return null;
        String[] sc = schedule(str(st, "frequency"));
        return obj("paycheckAmount", dollars(num(st, "paycheck")), "accountId", num(customer(u), "checkingId"),
                "schedule", scheduleJson(sc, st), "description", money(num(st, "paycheck")) + " " + sc[1].toLowerCase());
    }

    /**
     * What a goal would save each day at each paycheck percentage asked for: its rules' daily estimates (as the
     * goal's estimated-daily-savings answers them) with that share of the paycheck spread over the year.
     */
    static JsonObject estimations(Account u, String goalsKey, long goalId, Map<String, String> query) {
        String start = query.get("percentagePointStart"), end = query.get("percentagePointEnd");
        if (start == null || end == null) throw new ApiError(400, "invalid_request", "No percentage points given");
        JsonObject st = settings(u);
        int perYear = Integer.parseInt(schedule(st == null ? "BI_WEEKLY" : str(st, "frequency"))[3]);
        JsonObject rules = MoneyRoutes.dailySavingsEstimates(u, goalsKey, goalId);
        JsonArray points = new JsonArray();
        for (int p = Integer.parseInt(start); p <= Integer.parseInt(end); p++) {
            JsonObject estimation = rules.deepCopy();
            estimation.add("jalvotorSavings", obj("amount", dollars(paycheck(u) * p / 100 * perYear / 365), "returns", 0.0));
            points.add(obj("percentagePoint", p, "estimation", estimation));
        }
        return obj("estimations", points);
    }

    private static String key(JsonObject id) { return str(id, "type") + ":" + num(id, "value"); }

    /** What a paycheck can be split into: the spending account and each savings goal, at the given percentages. */
    private static Map<String, JsonObject> items(Account u) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        Long checking = num(customer(u), "checkingId");
        if (checking != null && ledgers(u).containsKey(checking)) {
            out.put("ACCOUNT:" + checking, item(obj("type", "ACCOUNT", "value", checking), ledgers(u).get(checking).name, "", 0));
        }
        int order = 1;
        for (Goal g : goals(u).values()) {
            if (g.status.equals("deleted")) continue;
            out.put("SAVINGS_GOAL:" + g.id, item(obj("type", "SAVINGS_GOAL", "value", g.id), str(g.request, "name"),
                    g.image == null ? "" : str(g.image, "url"), order++));
        }
        return out;
    }

    private static JsonObject item(JsonObject id, String name, String imageUrl, int order) {
        return obj("id", id, "percentAndAmount", obj("amount", 0.0, "percent", 0), "name", name, "imageUrl", imageUrl,
                "enabled", true, "sortOrder", order);
    }

    private static void set(JsonObject item, long paycheck, int percent, boolean enabled) {
        item.add("percentAndAmount", obj("amount", dollars(enabled ? paycheck * percent / 100 : 0), "percent", percent));
        item.addProperty("enabled", enabled);
    }

    /** The stored allocation at the stored paycheck; without one, the suggestion. */
    @SuppressWarnings("unchecked")
    private static JsonObject allocation(Account u, long paycheck) {
        Map<String, JsonObject> stored = (Map<String, JsonObject>) u.data.get("jalvotorAllocation");
        if (stored == null) return obj("items", list(suggest(u, paycheck)), "setup", setup(u));
        Map<String, JsonObject> items = items(u);
        for (Map.Entry<String, JsonObject> e : items.entrySet()) {
            JsonObject a = stored.get(e.getKey());
            set(e.getValue(), paycheck, a == null ? 0 : a.get("percent").getAsInt(), a != null && a.get("enabled").getAsBoolean());
        }
        return obj("items", list(items), "setup", setup(u));
    }

    /**
     * Spending first: the weekly budget (or the last four weeks' spending) over the pay period; what is left goes
     * to the goals by what each still needs to reach its target (evenly where no goal has one).
     */
    private static Map<String, JsonObject> suggest(Account u, long paycheck) {
        Map<String, JsonObject> items = items(u);
        JsonObject st = settings(u);
        int perYear = Integer.parseInt(schedule(st == null ? "BI_WEEKLY" : str(st, "frequency"))[3]);
        JsonObject budget = (JsonObject) u.data.get("budget");
        long weekly = budget != null && budget.has("amount") ? budget.get("amount").getAsLong() : OtherRoutes.suggested(u);
        long spending = paycheck == 0 ? 0 : Math.min(paycheck, weekly * 52 / perYear);
        long left = paycheck - spending, need = 0;
        Map<String, Long> needs = new LinkedHashMap<>();
        for (String k : items.keySet()) {
            if (!k.startsWith("SAVINGS_GOAL:")) continue;
            Goal g = goals(u).get(Long.parseLong(k.substring(13)));
            Long target = cents(g.request, "targetAmount");
            long n = target == null ? 1 : Math.max(0, target - g.cents);
            needs.put(k, n);
            need += n;
        }
        int goalPercents = 0;
        for (Map.Entry<String, Long> e : needs.entrySet()) {
            int percent = paycheck == 0 || need == 0 ? 0 : (int) (left * e.getValue() / need * 100 / paycheck);
            set(items.get(e.getKey()), paycheck, percent, true);
            goalPercents += percent;
        }
        for (Map.Entry<String, JsonObject> e : items.entrySet()) {
            if (e.getKey().startsWith("ACCOUNT:")) set(e.getValue(), paycheck, paycheck == 0 ? 0 : 100 - goalPercents, true);
        }
        return items;
    }

    private static JsonArray list(Map<String, JsonObject> items) {
        JsonArray a = new JsonArray();
        items.values().forEach(a::add);
        return a;
    }

    /** The next paycheck split by the allocation; its id is its date. */
    private static JsonObject upcoming(Account u) {
        JsonObject st = settings(u);
        if (st == null) return null;
        LocalDate date = nextDate(st);
        return obj("id", date.toString(), "accountId", num(customer(u), "checkingId"),
                "items", allocation(u, num(st, "paycheck")).get("items"), "paycheckAmount", dollars(num(st, "paycheck")),
                "depositDate", date.toString(),
                "changeBy", isoTime(date.minusDays(1).atTime(17, 0).toInstant(ZoneOffset.UTC).toEpochMilli()));
    }

    /**
     * The paycheck seen in the spending account: the latest money that came in from outside (not from a goal),
     * on the schedule its gap to the one before suggests.
     */
    private static JsonObject paycheckSuggestion(Account u) {
        Long checking = num(customer(u), "checkingId");
        List<JsonObject> incomes = new ArrayList<>();
        if (checking != null && ledgers(u).containsKey(checking)) {
            for (JsonObject t : ledgers(u).get(checking).transactions) {
                if (t.get("amount").getAsDouble() > 0
                        && !"GOAL_WITHDRAWAL".equals(str(t.getAsJsonObject("metadata"), "classification"))) incomes.add(t);
            }
        }
        if (incomes.isEmpty()) throw new ApiError(404, "not_found", "No paycheck has come into the spending account yet");
        JsonObject last = incomes.get(incomes.size() - 1);
        String frequency = "BI_WEEKLY";
        if (incomes.size() > 1) {
            long gap = ChronoUnit.DAYS.between(day(incomes.get(incomes.size() - 2)), day(last));
            frequency = gap <= 9 ? "WEEKLY" : gap <= 14 ? "BI_WEEKLY" : gap <= 20 ? "SEMI_MONTHLY" : "MONTHLY";
        }
        long amount = cents(last, "amount");
        JsonObject st = obj("frequency", frequency, "weekday", frequency.endsWith("WEEKLY") ? day(last).getDayOfWeek().name() : null,
                "days", null, "skipThrough", null);
        if (st.get("weekday").isJsonPrimitive() && day(last).getDayOfWeek().getValue() > 5) st.addProperty("weekday", "FRIDAY");
        return obj("amount", dollars(amount), "transactionDescription", str(last, "description"),
                "explanation", "The last money into your spending account was " + money(amount) + " (" + str(last, "description") + ")",
                "schedule", scheduleJson(schedule(frequency), st));
    }

    private static LocalDate day(JsonObject t) {
        return LocalDate.ofInstant(Instant.parse(str(t, "purchaseDate")), ZoneOffset.UTC);
    }
}
