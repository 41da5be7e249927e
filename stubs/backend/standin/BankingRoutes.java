/*
 * Stand-in for the app's backend (see BackendStandIn): banking, kept in memory. The spending account's
 * card record (the plastic itself is the card partner's: a card is recorded as sent when the account opens) and
 * what the card screens do to it (activation with the card's last four digits, the PIN, lock and unlock), the
 * archived transactions, and the upcoming transfers that the user's scheduled rules make (a 52 week challenge
 * saves $1 more each week into each of its goals, every Monday) with their cancelling.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import static standin.BackendStandIn.ApiError;
import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.Call;
import static standin.BackendStandIn.IDS;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.obj;
import static standin.BackendStandIn.str;
import static standin.MoneyRoutes.customer;
import static standin.MoneyRoutes.customerInfo;
import static standin.MoneyRoutes.goal;
import static standin.MoneyRoutes.ledger;
import static standin.MoneyRoutes.ledgers;
import static standin.MoneyRoutes.rules;

final class BankingRoutes {

    /** The spending account's debit card. */
    static final class Card {
        final long id = IDS.incrementAndGet();
        final String last4 = String.format("%04d", new Random().nextInt(10_000));
        String status = "sent", lockStatus = "unlocked", pin;
    }

    private final BackendStandIn s;

    BankingRoutes(BackendStandIn s) {
        this.s = s;
    }

    void register() {
        cardRoutes();
        transactionRoutes();
        upcomingRoutes();
    }

    // ---------------------------------------------------------------- the card

    private static Map<Long, Card> cards(Account u) { return u.get("cards", LinkedHashMap::new); }

    /** Records the card of a spending account that has just opened. */
    static void issueCard(Account u) {
        Card card = new Card();
        cards(u).put(card.id, card);
    }

    /** The cards as the customer info lists them; the setup status follows the card and the recurring funding. */
    static JsonArray cardList(Account u) {
        JsonObject funding = (JsonObject) u.data.get("recurringFunding");
        boolean funded = funding != null && "ON".equals(str(funding, "state"));
        JsonArray list = new JsonArray();
        for (Card card : cards(u).values()) {
            String setup = !card.status.equals("active") ? "card_ready_to_activate"
                    : funded ? "card_fully_setup" : "setup_recurring_transfer";
            list.add(obj("cardId", card.id, "maskedCardNumber", "•••• •••• •••• " + card.last4,
                    "lockStatus", card.lockStatus, "status", card.status, "setupStatus", setup));
        }
        return list;
    }

    private static Card card(Call c) {
        Card card = cards(c.user).get(c.id("cardId"));
        if (card == null) throw new ApiError(404, "not_found", "No such card");
        return card;
    }

    private void cardRoutes() {
        s.on("POST", "cards/{cardId}/activate", c -> {
            Card card = card(c);
            if (!card.last4.equals(str(c.obj(), "last4Digits"))) {
                throw new ApiError(400, "error.card.verification.fails", "These are not the last four digits of your card");
            }
            card.status = "active";
            return obj("customerInfo", customerInfo(c.user));
        });
        for (String action : new String[]{"set-pin", "reset-pin"}) {
            s.on("POST", "cards/{cardId}/" + action, c -> {
                Card card = card(c);
                String pin = str(c.obj(), "pin");
                if (pin == null || !pin.matches("\\d{4}")) throw new ApiError(400, "invalid_pin", "A PIN is four digits");
                card.pin = pin;
                return obj("customerInfo", customerInfo(c.user));
            });
        }
        s.on("POST", "cards/{cardId}/lock", c -> {
            card(c).lockStatus = "temporary";
            return obj("customerInfo", customerInfo(c.user));
        });
        s.on("POST", "cards/{cardId}/unlock", c -> {
            card(c).lockStatus = "unlocked";
            return obj("customerInfo", customerInfo(c.user));
        });
    }

    // ---------------------------------------------------------------- archived transactions

    private void transactionRoutes() {
        s.on("GET", "transactions/archived", c -> {
            LocalDate from = LocalDate.parse(c.query.get("from")), to = LocalDate.parse(c.query.get("to"));
            JsonArray list = new JsonArray();
            for (MoneyRoutes.Ledger l : ledgers(c.user).values()) {
                for (JsonObject t : l.transactions) {
                    JsonArray d = t.getAsJsonArray("date");
                    LocalDate date = LocalDate.of(d.get(0).getAsInt(), d.get(1).getAsInt(), d.get(2).getAsInt());
                    if (!date.isBefore(from) && !date.isAfter(to)) list.add(t);
                }
            }
            return obj("total", list.size(), "transactions", list, "nextOffset", list.size());
        });
    }

    // ---------------------------------------------------------------- upcoming transfers

    /** The scheduled savings events by id; each keeps its rule, goal and date, and whether it was cancelled. */
    private static Map<Long, JsonObject> events(Account u) {
        Map<Long, JsonObject> events = u.get("savingsEvents", LinkedHashMap::new);
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        for (JsonObject r : rules(u).values()) {
            if (!"fifty_two_week_challenge".equals(str(r, "ruleType")) || !"active".equals(str(r, "status"))) continue;
            Long from = "external".equals(str(r, "fundingBankType")) ? num(customer(u), "fundingId") : num(customer(u), "checkingId");
            for (JsonElement g : r.getAsJsonArray("savingsGoals")) {
                int made = 0;
                boolean due = true;
                for (JsonObject e : events.values()) {
                    if (num(e, "ruleId").equals(num(r, "id")) && num(e, "goalId") == g.getAsLong()) {
                        made++;
                        due &= !monday.toString().equals(str(e, "sentDate"));
                    }
                }
                if (!due || made >= 52) continue;
                long id = IDS.incrementAndGet();
                events.put(id, obj("id", id, "amount", dollars(100L * (made + 1)), "goalId", g.getAsLong(),
                        "sentDate", monday.toString(), "accountId", from, "expectedAvailability", monday.plusDays(1).toString(),
                        "ruleType", str(r, "ruleType"), "eventName", str(r, "title"), "ruleId", num(r, "id"),
                        "cancelled", false));
            }
        }
        return events;
    }

    static JsonArray scheduled(Account u, String key, long id) {
        JsonArray list = new JsonArray();
        for (JsonObject e : events(u).values()) {
            if (!e.get("cancelled").getAsBoolean() && num(e, key) != null && num(e, key) == id) list.add(e);
        }
        return list;
    }

    private static void cancel(Account u, String key, long id) {
        for (JsonElement e : scheduled(u, key, id)) e.getAsJsonObject().addProperty("cancelled", true);
    }

    private void upcomingRoutes() {
        s.on("GET", "deposits/upcoming/account/{accountId}", c -> {
            long id = ledger(c.user, c.id("accountId")).id;
            return obj("deposits", obj("scheduled", scheduled(c.user, "accountId", id), "pending", new JsonArray()));
        });
        s.on("GET", "deposits/upcoming/goal/{goalId}", c -> {
            long id = goal(c.user, c.id("goalId")).id;
            return obj("deposits", obj("scheduled", scheduled(c.user, "goalId", id), "pending", new JsonArray()));
        });
        s.on("DELETE", "deposits/upcoming/account/{accountId}", c -> {
            cancel(c.user, "accountId", ledger(c.user, c.id("accountId")).id);
            return null;
        });
        s.on("DELETE", "deposits/upcoming/goal/{goalId}", c -> {
            cancel(c.user, "goalId", goal(c.user, c.id("goalId")).id);
            return null;
        });
        s.on("POST", "savingsgoals/savingsevents/cancel", c -> {
            JsonArray ids = c.obj().has("savingsEventIds") ? c.obj().getAsJsonArray("savingsEventIds") : new JsonArray();
            for (JsonElement e : ids) cancel(c.user, "id", e.getAsLong());
            for (JsonElement e : ids) {
                JsonObject event = events(c.user).get(e.getAsLong());
                if (event == null || !event.get("cancelled").getAsBoolean()) {
                    throw new ApiError(404, "not_found", "No pending savings event " + e.getAsLong());
                }
            }
            // The stand-in's transfers complete at once, so none is in progress.
            JsonObject none = obj("total", 0.0, "totalPending", 0.0, "totalSent", 0.0, "pending", new JsonArray(), "sent", new JsonArray());
            return obj("ongoingTransfers", obj("deposits", none, "withdrawals", none, "nextTransferDate", null));
        });
    }
}
