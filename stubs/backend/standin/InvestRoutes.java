/*
 * Stand-in for the app's backend, investing and retirement (see BackendStandIn): registrations made from a
 * goal, their questions (the stand-in's own small list), answers and steps, the terms, the portfolios (its
 * own small list), investment goals and the deposits moved into them, kept in memory. What a brokerage does
 * is not rebuilt: no trade is executed and no market price exists, so a deposit stays scheduled until it is
 * cancelled and a goal holds no positions.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.ApiError;
import static standin.BackendStandIn.Call;
import static standin.BackendStandIn.IDS;
import static standin.BackendStandIn.cents;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.isoTime;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.str;

final class InvestRoutes {

    /** An investment goal and the registration that opens its account. */
    static final class Goal {
        final long id = IDS.incrementAndGet();
        final long created = System.currentTimeMillis();
        final String token = UUID.randomUUID().toString();
        String type, name, targetDate, status = "REGISTRATION_ONGOING", registration = "NEW", portfolio, accountType;
        long targetCents, imageId;
        Long savingsGoalBase;
        boolean fundingDismissed;
        final Map<String, String> answers = new LinkedHashMap<>();
    }

    /** Money moved in, waiting for a brokerage that does not execute it here. */
    static final class Deposit {
        final long id = IDS.incrementAndGet(), created = System.currentTimeMillis();
        long goalId, cents;
        String from;
        JsonObject source;
    }

    // The stand-in's own questions: name, type, label, then option text/value pairs. A question whose name
    // is followed by "<-PARENT=v1|v2" is asked only when its parent was answered with one of those values.
    private static final String[][] RISK = {
            {"RISK_GOAL", "OPTIONS", "What do you want this money to do?", "Stay safe", "1", "Grow a little", "2",
                    "Grow steadily", "3", "Grow as much as it can", "4"},
            {"RISK_DROP", "OPTIONS", "If your investment fell by a fifth in a month, you would", "Sell all of it", "1",
                    "Sell some of it", "2", "Wait", "3", "Put more in", "4"},
            {"RISK_EXPERIENCE", "OPTIONS", "How much have you invested before?", "Never", "1", "A little", "2",
                    "Some", "3", "A lot", "4"},
            {"RISK_INCOME", "OPTIONS", "How steady is your income?", "Not steady", "1", "Somewhat steady", "2",
                    "Steady", "3", "Very steady", "4"}};
    private static final String[] YES_NO = {"Yes", "YES", "No", "NO"};
    private static final String[][] ACCOUNT_OPENING = {
            {"EMPLOYMENT_STATUS", "OPTIONS", "What is your employment status?", "Employed", "1", "Self-employed", "2",
                    "Retired", "3", "Student", "4", "Not employed", "5"},
            {"EMPLOYER<-EMPLOYMENT_STATUS=1|2", "TEXT", "Who is your employer?"},
            {"EMPLOYMENT_POSITION<-EMPLOYMENT_STATUS=1|2", "TEXT", "What is your position?"},
            {"EMPLOYMENT_YEARS<-EMPLOYMENT_STATUS=1|2", "INTEGER", "How many years have you worked there?"},
            {"ANNUAL_INCOME", "OPTIONS", "What is your yearly income?", "Under $25,000", "1", "$25,000 to $50,000", "2",
                    "$50,000 to $100,000", "3", "Over $100,000", "4"},
            {"NET_WORTH", "OPTIONS", "What is your net worth?", "Under $25,000", "1", "$25,000 to $100,000", "2",
                    "Over $100,000", "3"},
            {"LIQUID_NET_WORTH", "OPTIONS", "How much of it could you get as cash?", "Under $10,000", "1",
                    "$10,000 to $50,000", "2", "Over $50,000", "3"},
            {"POLITICALLY_EXPOSED", "OPTIONS", "Are you a senior political figure?"},
            {"POLITICALLY_EXPOSED_NAME<-POLITICALLY_EXPOSED=YES", "TEXT", "Your name as the political figure"},
            {"POLITICALLY_EXPOSED_ORGANISATION<-POLITICALLY_EXPOSED=YES", "TEXT", "The organisation"},
            {"AFFILIATED_EXCHANGE", "OPTIONS", "Do you work for a stock exchange or a broker?"},
            {"AFFILIATED_EXCHANGE_COMPANY<-AFFILIATED_EXCHANGE=YES", "TEXT", "The company"},
            {"CONTROL_PERSON", "OPTIONS", "Do you control a publicly traded company?"},
            {"CONTROL_PERSON_COMPANY<-CONTROL_PERSON=YES", "TEXT", "The company"},
            {"TRUSTED_CONTACT", "OPTIONS", "Do you want to name a trusted contact?"},
            {"TRUSTED_CONTACT_FIRSTNAME<-TRUSTED_CONTACT=YES", "TEXT", "First name"},
            {"TRUSTED_CONTACT_FAMILYNAME<-TRUSTED_CONTACT=YES", "TEXT", "Family name"},
            {"TRUSTED_CONTACT_PHONE<-TRUSTED_CONTACT=YES", "TEXT", "Phone number"},
            {"TRUSTED_CONTACT_EMAIL<-TRUSTED_CONTACT=YES", "TEXT", "Email"}};
    private static final String[][] RETIREMENT_ACCOUNT = {
            {"WORKPLACE_PLAN", "OPTIONS", "Do you have a retirement plan at work?", "Yes", "YES", "No", "NO"},
            {"INCOME_RANGE", "OPTIONS", "What is your yearly income?", "Under $50,000", "UNDER_50K",
                    "$50,000 to $140,000", "50K_TO_140K", "Over $140,000", "OVER_140K"},
            {"TAX_TIME<-INCOME_RANGE=UNDER_50K|50K_TO_140K", "OPTIONS", "When would you rather pay tax on this money?",
                    "Now, so it grows tax-free", "NOW", "When I take it out", "LATER"}};
    private static final String[][] ACCOUNT_TYPE = {
            {"ACCOUNT_TYPE", "OPTIONS", "Which account do you want?", "Roth IRA", "IRA_ROTH",
                    "Traditional IRA", "IRA_TRADITIONAL"}};
    private static final Map<String, String[][]> CATEGORIES = Map.of("RISK", RISK, "ACCOUNT_OPENING", ACCOUNT_OPENING,
            "RETIREMENT_ACCOUNT", RETIREMENT_ACCOUNT, "ACCOUNT_TYPE", ACCOUNT_TYPE);
    private static final int VERSION = 1;

    // The stand-in's own portfolios, least to most risk: key, title, share in stocks (%), outcomes.
    private static final Object[][] PORTFOLIOS = {
            {"CONS", "Conservative", 20, 0.02, 0.03, 0.04},
            {"MOD_C", "Moderately conservative", 40, 0.01, 0.04, 0.06},
            {"MOD", "Moderate", 60, 0.0, 0.05, 0.08},
            {"MOD_A", "Moderately aggressive", 80, -0.01, 0.06, 0.1},
            {"AGG", "Aggressive", 95, -0.02, 0.07, 0.12}};

    private final BackendStandIn s;

    InvestRoutes(BackendStandIn s) {
        this.s = s;
    }

    static Map<Long, Goal> goals(Account u) { return u.get("investmentGoals", LinkedHashMap::new); }
    static Map<Long, Deposit> deposits(Account u) { return u.get("investmentDeposits", LinkedHashMap::new); }

    static Goal goal(Account u, long id) {
        Goal g = goals(u).get(id);
        if (g == null || g.status.equals("DELETED")) throw new ApiError(404, "not_found", "No such investment goal: " + id);
        return g;
    }

    private static Goal byToken(Account u, String token) {
        for (Goal g : goals(u).values()) if (g.token.equals(token) && !g.status.equals("DELETED")) return g;
        throw new ApiError(404, "not_found", "No such investment registration");
    }

    void register() {
        registrationRoutes();
        goalRoutes();
        depositRoutes();
    }

    // ---------------------------------------------------------------- registrations

    private void registrationRoutes() {
        s.on("POST", "investment/registration/", c -> created(c, "INDIVIDUAL"));
        s.on("POST", "retirement/registration", c -> created(c, "RETIREMENT"));
        s.on("GET", "investment/registration/terms", c -> obj("url", s.baseUrl + "investment/registration/terms"));
        s.on("GET", "investment/registration/goal/{id}", c -> obj("registrationToken", goal(c.user, c.id("id")).token));
        s.on("GET", "investment/registration/{token}", c -> status(byToken(c.user, c.param("token"))));
        // Accepting the terms: the account is opened and the goal becomes active.
        s.on("POST", "investment/registration/{token}", c -> {
            Goal g = byToken(c.user, c.param("token"));
            step(g, "ACCOUNT_OPENED");
            g.status = "ACTIVE";
            return status(g);
        });
        s.on("GET", "investment/registration/{token}/risk-questions", c -> questions(c, "RISK"));
        s.on("GET", "investment/registration/{token}/account-opening-questions", c -> questions(c, "ACCOUNT_OPENING"));
        s.on("GET", "investment/registration/{token}/retirement-account-questions", c -> questions(c, "RETIREMENT_ACCOUNT"));
        s.on("GET", "investment/registration/{token}/account-type-questions", c -> questions(c, "ACCOUNT_TYPE"));
        s.on("POST", "investment/registration/{token}/risk-question-answers/{v}", c -> {
            Goal g = byToken(c.user, c.param("token"));
            if (g.type.equals("RETIREMENT")) step(g, "ACCOUNT_TYPE_SELECTED");
            advance(answered(c, "RISK", true), "RISK_ASSESSMENT_DONE");
            return status(g);
        });
        s.on("POST", "investment/registration/{token}/account-opening-answers/{v}", c -> {
            step(byToken(c.user, c.param("token")), "FUNDING_DONE");
            Goal g = advance(answered(c, "ACCOUNT_OPENING", true), "ACCOUNT_OPENED");
            return status(g);
        });
        s.on("POST", "investment/registration/{token}/skip-funding-step", c -> {
            Goal g = byToken(c.user, c.param("token"));
            step(g, "PORTFOLIO_SELECTED");
            advance(g, "FUNDING_DONE");
            return null;
        });
        // The retirement account questions come one at a time: the next one follows from the answers so far.
        s.on("POST", "investment/registration/{token}/retirement-account-type-next-question/{v}", c -> {
            Goal g = answered(c, "RETIREMENT_ACCOUNT", false);
            for (String[] q : RETIREMENT_ACCOUNT) {
                if (asked(q, g.answers) && !g.answers.containsKey(name(q))) return obj("nextQuestion", name(q));
            }
            return obj("nextQuestion", null);
        });
        s.on("POST", "investment/registration/{token}/retirement-account-answers/{v}", c -> {
            Goal g = advance(answered(c, "RETIREMENT_ACCOUNT", true), "RETIREMENT_ACCOUNT_DONE");
            return status(g);
        });
        s.on("GET", "investment/registration/{token}/retirement-account-type-recommendation", c -> {
            Goal g = byToken(c.user, c.param("token"));
            step(g, "RETIREMENT_ACCOUNT_DONE");
            boolean rothAllowed = !"OVER_140K".equals(g.answers.get("INCOME_RANGE"));
            boolean rothBetter = rothAllowed && "NOW".equals(g.answers.get("TAX_TIME"));
            JsonArray types = new JsonArray();
            types.add(obj("title", "Roth IRA", "value", "IRA_ROTH", "availability", obj("recommended", rothBetter,
                    "eligibility", rothAllowed ? "ELIGIBLE" : "INELIGIBLE", "ineligibilityReason",
                    rothAllowed ? null : "A Roth IRA is not open to this income"), "bulletPoints",
                    bullets("You pay tax on the money now", "What it earns is tax-free when you retire")));
            types.add(obj("title", "Traditional IRA", "value", "IRA_TRADITIONAL", "availability", obj("recommended",
                    !rothBetter, "eligibility", "ELIGIBLE", "ineligibilityReason", null), "bulletPoints",
                    bullets("What you put in may lower your tax now", "You pay tax when you take it out")));
            return obj("accountTypes", types, "categoryVersion", VERSION);
        });
        s.on("POST", "investment/registration/{token}/account-type-answers/{v}", c -> {
            step(byToken(c.user, c.param("token")), "RETIREMENT_ACCOUNT_DONE");
            Goal g = answered(c, "ACCOUNT_TYPE", true);
            if ("OVER_140K".equals(g.answers.get("INCOME_RANGE")) && "IRA_ROTH".equals(g.answers.get("ACCOUNT_TYPE"))) {
                throw new ApiError(400, "not_eligible", "A Roth IRA is not open to this income");
            }
            g.accountType = g.answers.get("ACCOUNT_TYPE");
            advance(g, "ACCOUNT_TYPE_SELECTED");
            return status(g);
        });
    }

    private Object created(Call c, String type) {
        JsonObject b = c.obj();
        Goal g = conversion(c.user, num(b, "savingsGoalBase"));
        g.type = type;
        g.name = str(b, "name");
        if (g.name == null || g.name.isBlank()) throw new ApiError(400, "invalid_request", "A goal needs a name");
        Long target = cents(b, "targetAmount");
        g.targetCents = target == null ? 0 : target;
        g.targetDate = str(b, "targetDate");
        g.imageId = num(b, "goalImageId") == null ? 1 : num(b, "goalImageId");
        g.savingsGoalBase = num(b, "savingsGoalBase");
        if (goals(c.user).put(g.id, g) == null) goalMade(c.user, g);   // a continued registration was made before
        return obj("registrationToken", g.token, "investmentGoal", goalJson(c.user, g));
    }

    /**
     * A savings goal being turned into an investment goal has one registration: starting again from the goal
     * continues the one not finished yet.
     */
    private static Goal conversion(Account u, Long savingsGoalBase) {
        for (Goal g : goals(u).values()) {
            if (savingsGoalBase != null && savingsGoalBase.equals(g.savingsGoalBase) && g.status.equals("REGISTRATION_ONGOING")) return g;
        }
        return new Goal();
    }

    /** The investment goal that a registration is turning a savings goal into, or null. */
    static Goal conversionOf(Account u, long savingsGoalId) {
        for (Goal g : goals(u).values()) {
            if (Long.valueOf(savingsGoalId).equals(g.savingsGoalBase) && !g.status.equals("DELETED")) return g;
        }
        return null;
    }

    private static JsonObject status(Goal g) {
        return obj("status", g.registration);
    }

    private static final List<String> STEPS = List.of("NEW", "RETIREMENT_ACCOUNT_DONE", "ACCOUNT_TYPE_SELECTED",
            "RISK_ASSESSMENT_DONE", "PORTFOLIO_SELECTED", "FUNDING_DONE", "ACCOUNT_OPENED");

    /** Refuses a step that the registration has not reached yet. */
    private static void step(Goal g, String atLeast) {
        if (STEPS.indexOf(g.registration) < STEPS.indexOf(atLeast)) {
            throw new ApiError(409, "wrong_step", "The registration is at " + g.registration + ", not " + atLeast);
        }
    }

    /** Moves the registration on to a step; answering an earlier step again does not move it back. */
    private static Goal advance(Goal g, String to) {
        if (STEPS.indexOf(g.registration) < STEPS.indexOf(to)) g.registration = to;
        return g;
    }

    private Object questions(Call c, String category) {
        byToken(c.user, c.param("token"));
        JsonArray list = new JsonArray();
        for (String[] q : CATEGORIES.get(category)) {
            JsonArray options = new JsonArray();
            String[] o = q.length == 3 && q[1].equals("OPTIONS") ? YES_NO : q;
            for (int i = o == q ? 3 : 0; i + 1 < o.length; i += 2) options.add(obj("text", o[i], "value", o[i + 1]));
            list.add(obj("label", q[2], "description", null, "name", name(q), "type", q[1], "options", options));
        }
        return obj("categoryVersion", obj("category", category, "version", VERSION), "questions", list);
    }

    /** Keeps the answers sent for one category; with all, every question that applies must be answered. */
    private Goal answered(Call c, String category, boolean all) {
        Goal g = byToken(c.user, c.param("token"));
        if (!String.valueOf(VERSION).equals(c.param("v"))) throw new ApiError(409, "old_version", "These questions changed");
        String[][] qs = CATEGORIES.get(category);
        for (JsonElement e : c.obj().getAsJsonArray("response") == null ? new JsonArray() : c.obj().getAsJsonArray("response")) {
            JsonObject a = e.getAsJsonObject();
            String[] q = find(qs, str(a, "name"));
            String value = str(a, "value");
            if (q == null || value == null || value.isBlank()) throw new ApiError(400, "invalid_answer", "No such answer: " + a);
            if (q[1].equals("OPTIONS") && !options(q).contains(value)) {
                throw new ApiError(400, "invalid_answer", "No such option for " + name(q) + ": " + value);
            }
            g.answers.put(name(q), value);
        }
        for (String[] q : qs) {
            if (!asked(q, g.answers)) g.answers.remove(name(q));
            else if (all && !g.answers.containsKey(name(q))) throw new ApiError(400, "unanswered", "Unanswered: " + q[2]);
        }
        return g;
    }

    private static String name(String[] q) {
        int i = q[0].indexOf("<-");
        return i < 0 ? q[0] : q[0].substring(0, i);
    }

    /** Whether a question applies, given the answers to the question it depends on. */
    private static boolean asked(String[] q, Map<String, String> answers) {
        int i = q[0].indexOf("<-");
        if (i < 0) return true;
        String[] cond = q[0].substring(i + 2).split("=");
        return answers.containsKey(cond[0]) && List.of(cond[1].split("\\|")).contains(answers.get(cond[0]));
    }

    private static String[] find(String[][] qs, String name) {
        for (String[] q : qs) if (name(q).equals(name)) return q;
        return null;
    }

    private static List<String> options(String[] q) {
        String[] o = q.length == 3 ? YES_NO : q;
        List<String> values = new ArrayList<>();
        for (int i = o == q ? 4 : 1; i < o.length; i += 2) values.add(o[i]);
        return values;
    }

    private static JsonArray bullets(String... lines) {
        JsonArray a = new JsonArray();
        for (String l : lines) a.add(l);
        return a;
    }

    // ---------------------------------------------------------------- investment goals and portfolios

    private void goalRoutes() {
        s.on("GET", "investment/investment-goals", c -> {
            JsonArray all = new JsonArray();
            for (Goal g : goals(c.user).values()) if (!g.status.equals("DELETED")) all.add(goalJson(c.user, g));
            return obj("investmentGoals", all);
        });
        s.on("GET", "investment/investment-goals/{id}", c -> goalJson(c.user, goal(c.user, c.id("id"))));
        s.on("PUT", "investment/investment-goals/{id}", c -> {
            Goal g = goal(c.user, c.id("id"));
            JsonObject b = c.obj();
            if (str(b, "name") == null || str(b, "name").isBlank()) throw new ApiError(400, "invalid_request", "A goal needs a name");
            g.name = str(b, "name");
            if (cents(b, "targetAmount") != null) g.targetCents = cents(b, "targetAmount");
            if (str(b, "targetDate") != null) g.targetDate = str(b, "targetDate");
            if (num(b, "goalImageId") != null) g.imageId = num(b, "goalImageId");
            return goalJson(c.user, g);
        });
        s.on("DELETE", "investment/investment-goals/{id}", c -> {
            Goal g = goal(c.user, c.id("id"));
            // Closing gives back the money still waiting for the brokerage, as the app's confirmation says.
            for (Deposit d : new ArrayList<>(deposits(c.user).values())) if (d.goalId == g.id) cancel(c.user, d);
            g.status = "DELETED";
            return null;
        });
        s.on("PUT", "investmentgoals/{id}/dismiss-funding", c -> {
            Goal g = goal(c.user, c.id("id"));
            g.fundingDismissed = true;
            return goalJson(c.user, g);
        });
        s.on("GET", "investment/investment-goals/{id}/portfolios", c -> {
            Goal g = goal(c.user, c.id("id"));
            JsonArray all = new JsonArray();
            for (Object[] p : PORTFOLIOS) all.add(portfolioJson(g, p));
            return obj("portfolios", all, "recommendedPortfolioKey", recommended(g));
        });
        s.on("POST", "investment/investment-goals/{id}/portfolios", c -> {
            Goal g = goal(c.user, c.id("id"));
            step(g, "RISK_ASSESSMENT_DONE");
            String key = str(c.obj(), "portfolioKey");
            if (portfolio(key) == null) throw new ApiError(400, "invalid_request", "No such portfolio: " + key);
            g.portfolio = key;
            advance(g, "PORTFOLIO_SELECTED");
            return goalJson(c.user, g);
        });
        s.on("GET", "investment/investment-goals/portfolio/{key}/details", c -> {
            Object[] p = portfolio(c.param("key"));
            if (p == null) throw new ApiError(404, "not_found", "No such portfolio: " + c.param("key"));
            int stocks = (int) p[2];
            JsonArray classes = new JsonArray();
            classes.add(assetClass("Stocks", stocks, "Shares of companies, for growth", "Stock index fund", "STK"));
            classes.add(assetClass("Bonds", 100 - stocks, "Loans to governments and companies, for steadiness",
                    "Bond index fund", "BND"));
            return obj("assetClasses", classes);
        });
        // No trade is executed here, so a goal holds no positions and its value is only what was invested.
        s.on("GET", "investment/investment-goals/{id}/positions", c -> {
            goal(c.user, c.id("id"));
            return obj("lastUpdated", LocalDate.now().toString(), "assetClasses", new JsonArray());
        });
        s.on("GET", "investment/investment-goal-performance/{id}", c -> {
            Goal g = goal(c.user, c.id("id"));
            JsonArray items = new JsonArray();
            items.add(obj("x", isoTime(g.created), "y", 0.0));
            items.add(obj("x", isoTime(System.currentTimeMillis()), "y", 0.0));
            return obj("totalEquityHistory", items);
        });
        s.on("GET", "investmentgoals/{id}/estimated-daily-savings", c -> {
            return MoneyRoutes.dailySavingsEstimates(c.user, "investmentGoals", goal(c.user, c.id("id")).id);
        });
        s.on("GET", "investmentgoals/{id}/jalvotor-setup-estimations", c ->
                JalvotorRoutes.estimations(c.user, "investmentGoals", goal(c.user, c.id("id")).id, c.query));
        // An investment goal is one user's own: no group member shares it.
        s.on("GET", "user-group/partner-savings/investment-goal/{id}", c -> {
            goal(c.user, c.id("id"));
            return obj("partnerSavings", new JsonArray());
        });
        s.on("GET", "user/feed/investment-goals/{goalId}", c -> feed(c, goal(c.user, c.id("goalId"))));
    }

    /** The user's feed records the goal's making (and SocialRoutes.moneyMoved the money moved into it). */
    private static void goalMade(Account u, Goal g) {
        JsonArray ids = new JsonArray();
        ids.add(obj("id", g.id));
        SocialRoutes.feed(u).add(obj("id", "f" + IDS.incrementAndGet(), "type", "invest_goal_admin", "timestamp",
                isoTime(g.created), "message", "<b>" + u.firstName + "</b> started the goal <b>" + g.name + "</b>",
                "metadata", obj("goals", new JsonArray(), "investmentGoals", ids)));
    }

    /** The goal's activity: the items of the user's feed that name it. */
    private static Object feed(Call c, Goal g) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : SocialRoutes.feed(c.user)) {
            JsonArray ids = i.getAsJsonObject("metadata").getAsJsonArray("investmentGoals");
            if (ids != null && ids.contains(obj("id", g.id))) items.add(i);
        }
        return SocialRoutes.page(c, items);
    }

    /** The goal's picture; a goal whose picture the stand-in does not hold (none chosen) gets image 0, its plain grey one. */
    private JsonObject image(Account u, Goal g) {
        if (!MoneyRoutes.goalImages(u).containsKey(g.imageId)) g.imageId = (long) num(GoalSuggestionRoutes.noPicture(s, u), "id");
        return MoneyRoutes.goalImages(u).get(g.imageId);
    }

    private static Object[] portfolio(String key) {
        for (Object[] p : PORTFOLIOS) if (p[0].equals(key)) return p;
        return null;
    }

    /** The portfolio the risk answers point to: their average picks one of the five. */
    private static String recommended(Goal g) {
        int sum = 0, n = 0;
        for (String[] q : RISK) {
            String a = g.answers.get(name(q));
            if (a != null) {
                sum += Integer.parseInt(a);
                n++;
            }
        }
        int i = n == 0 ? 2 : Math.min(4, Math.max(0, Math.round((sum / (float) n - 1) * 4 / 3)));
        return (String) PORTFOLIOS[i][0];
    }

    private static JsonObject portfolioJson(Goal g, Object[] p) {
        int stocks = (int) p[2];
        String text = stocks + "% stocks and " + (100 - stocks) + "% bonds";
        return obj("id", g.id, "title", p[1], "description", p[1] + " portfolio: " + text + ".",
                "descriptionShort", text, "poorOutcome", p[3], "likelyOutcome", p[4], "strongOutcome", p[5],
                "key", p[0], "riskReturn", List.of(PORTFOLIOS).indexOf(p) + 1);
    }

    private static JsonObject assetClass(String name, int weight, String description, String fund, String symbol) {
        JsonArray securities = new JsonArray();
        securities.add(obj("weight", 100.0, "security", obj("name", fund, "symbol", symbol, "description", description)));
        return obj("name", name, "weight", (double) weight, "description", description, "securities", securities);
    }

    JsonObject goalJson(Account u, Goal g) {
        long pending = 0, count = 0;
        for (Deposit d : deposits(u).values()) {
            if (d.goalId == g.id) {
                pending += d.cents;
                count++;
            }
        }
        JsonObject image = image(u, g);
        String targetDate = g.targetDate != null ? g.targetDate : isoTime(LocalDateTime.now().plusYears(30)
                .toInstant(ZoneOffset.UTC).toEpochMilli());
        return obj("id", g.id, "name", g.name, "targetDate", targetDate, "currentBalance", 0.0, "currentGains", 0.0,
                "positionsBalance", 0.0, "cashBalance", 0.0, "totalGainsPercentage", 0.0, "totalDepositsAmount", 0.0,
                "totalWithdrawalsAmount", 0.0, "upcoming", obj("withdrawals", 0.0, "deposits", dollars(pending),
                        "totalCount", count), "targetAmount", dollars(g.targetCents),
                "aggregatedCurrentBalance", 0.0, "aggregatedAvailableBalance", 0.0,
                "aggregatedTargetAmount", dollars(g.targetCents), "status", g.status, "goalImageId", g.imageId,
                "goalImage", image, "portfolio", g.portfolio == null ? null : portfolioJson(g, portfolio(g.portfolio)),
                "allConnectedGoals", new JsonArray(), "created", isoTime(g.created), "apexAccountNumber", null,
                "convertedSavingsGoalId", g.savingsGoalBase, "isFunded", count > 0 || g.fundingDismissed
                        || MoneyRoutes.dailySavingsEstimates(u, "investmentGoals", g.id).getAsJsonArray("dailyRuleSavingsEstimates").size() > 0,
                "commentReadStatus", "NO_COMMENTS", "goalType", g.type, "accountType", g.accountType);
    }

    /** A rule saved to fund a goal whose registration is at its funding step (retirement funding) completes that step. */
    static void ruleStored(Account u, JsonObject rule) {
        for (JsonElement e : rule.getAsJsonArray("investmentGoals")) {
            Goal g = goals(u).get(e.getAsLong());
            if (g != null && g.registration.equals("PORTFOLIO_SELECTED")) g.registration = "FUNDING_DONE";
        }
    }

    // ---------------------------------------------------------------- deposits (scheduled, never executed here)

    /** Records money moved into an investment goal (MoneyRoutes.transfer has taken it from its source). */
    static void deposit(Account u, JsonObject transfer, long amount, String from) {
        Goal g = goal(u, num(transfer, "toInvestmentGoalId"));
        Deposit d = new Deposit();
        d.goalId = g.id;
        d.cents = amount;
        d.from = from;
        d.source = obj("toSavingsGoalId", transfer.get("fromSavingsGoalId"), "toAccountId", transfer.get("fromAccountId"));
        deposits(u).put(d.id, d);
    }

    private static void cancel(Account u, Deposit d) {
        deposits(u).remove(d.id);
        MoneyRoutes.move(u, d.source, "to", d.cents, "Cancelled deposit to " + goal(u, d.goalId).name);
    }

    private void depositRoutes() {
        s.on("GET", "investment/deposits-and-withdrawals/upcoming/goal/{id}", c -> {
            Goal g = goal(c.user, c.id("id"));
            JsonArray waiting = new JsonArray();
            for (Deposit d : deposits(c.user).values()) if (d.goalId == g.id) waiting.add(depositJson(c.user, d));
            // Not yet handed to a brokerage, so scheduled: the app lets only a scheduled deposit be cancelled.
            return obj("deposits", obj("scheduled", waiting, "pending", new JsonArray()),
                    "withdrawals", obj("pending", new JsonArray(), "scheduled", new JsonArray()));
        });
        s.on("DELETE", "investment/deposits-and-withdrawals/upcoming/goal/{id}", c -> {
            Goal g = goal(c.user, c.id("id"));
            for (Deposit d : new ArrayList<>(deposits(c.user).values())) if (d.goalId == g.id) cancel(c.user, d);
            return null;
        });
        s.on("DELETE", "investment/deposits-and-withdrawals/upcoming/event/{id}", c -> {
            Deposit d = deposits(c.user).get(c.id("id"));
            if (d == null) throw new ApiError(404, "not_found", "No such pending deposit: " + c.param("id"));
            cancel(c.user, d);
            return null;
        });
        // Withdrawing means selling at a brokerage, so no withdrawal is ever pending here.
        s.on("DELETE", "investment/deposits-and-withdrawals/upcoming/withdrawal/{id}", c -> {
            throw new ApiError(404, "not_found", "No such pending withdrawal: " + c.param("id"));
        });
        s.on("GET", "investment/transactions", c -> transactions(c, null));
        s.on("GET", "investment/transactions/goal/{id}", c -> transactions(c, goal(c.user, c.id("id"))));
        s.on("GET", "investment/account-activity/goal/{id}", c -> {
            Goal g = goal(c.user, c.id("id"));
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (Deposit d : deposits(c.user).values()) {
                if (d.goalId != g.id) continue;
                JsonArray items = new JsonArray();
                items.add(obj("amount", dollars(d.cents), "description", "From " + d.from + " (pending)"));
                byDate.computeIfAbsent(date(d), k -> new JsonArray()).add(obj("text", "Deposit from " + d.from,
                        "amount", dollars(d.cents), "investmentGoalId", g.id, "items", items));
            }
            JsonArray activities = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) {
                activities.add(obj("date", e.getKey(), "deposits", e.getValue(), "withdrawals", new JsonArray(),
                        "buys", new JsonArray(), "sells", new JsonArray(), "other", new JsonArray(),
                        "dividends", new JsonArray(), "interests", new JsonArray(), "reinvestments", new JsonArray()));
            }
            return obj("activities", activities, "nextOffset", null);
        });
    }

    private Object transactions(Call c, Goal only) {
        List<JsonObject> all = new ArrayList<>();
        for (Deposit d : deposits(c.user).values()) {
            if (only != null && d.goalId != only.id) continue;
            JsonObject image = image(c.user, goal(c.user, d.goalId));
            all.add(0, obj("investmentGoalId", d.goalId, "amount", dollars(d.cents), "description",
                    "Deposit from " + d.from + " (pending)", "date", date(d),
                    "optionalDataJson", obj("imageUrl", str(image, "url"))));
        }
        int offset = c.query.containsKey("offset") ? Integer.parseInt(c.query.get("offset")) : 0;
        int limit = c.query.containsKey("limit") ? Integer.parseInt(c.query.get("limit")) : 20;
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
        return obj("transactions", page, "nextOffset", Math.min(all.size(), offset + limit));
    }

    private JsonObject depositJson(Account u, Deposit d) {
        Goal g = goal(u, d.goalId);
        return obj("id", d.id, "amount", dollars(d.cents), "toInvestmentGoal", obj("name", g.name, "imageUrl",
                str(image(u, g), "url")), "from", obj("name", d.from, "imageUrl", null),
                "availabilityDate", null, "created", isoTime(d.created), "goalId", g.id);
    }

    private static String date(Deposit d) {
        return java.time.Instant.ofEpochMilli(d.created).atOffset(ZoneOffset.UTC).toLocalDate().toString();
    }
}
