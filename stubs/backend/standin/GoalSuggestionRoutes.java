/*
 * Stand-in for the app's backend (see BackendStandIn): the goal suggestions. The stand-in keeps a small
 * catalogue of its own (sections of suggested goals, a quick-start goal with its setup flow, the emergency fund
 * that the DalvoRa screen looks for by name, the onboarding's savings and investment goals). Each suggestion's
 * image is a plain-colour picture served under images/; serving the suggestion puts it among the user's goal images,
 * so a goal created from it keeps it (and can be shared as a picture); a goal saved with no picture chosen gets a
 * plain grey one.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.List;
import javax.imageio.ImageIO;

import static standin.BackendStandIn.Account;
import static standin.BackendStandIn.dollars;
import static standin.BackendStandIn.obj;

final class GoalSuggestionRoutes {

    /** id, name, hint, setup flow, target in dollars, months to the target date, image colour. */
    private static final Object[][] SAVINGS = {
            {1, "Emergency Fund", "Three months of expenses, set aside", "SAVINGS", 3000, 12, "#2E7D32"},
            {2, "Vacation", "Somewhere you have wanted to go", "SAVINGS", 1500, 8, "#0277BD"},
            {3, "New Car", "A down payment on your next car", "SAVINGS", 5000, 24, "#6A1B9A"},
            {4, "Home Down Payment", "The first step to your own home", "JOINT", 20000, 60, "#EF6C00"},
    };
    private static final Object[][] INVEST = {
            {11, "Retirement", "Put money to work for later", "RETIREMENT", 50000, 240, "#37474F"},
            {12, "Grow My Money", "Invest for the long run", "INVEST", 10000, 60, "#00695C"},
    };

    private final BackendStandIn s;

    GoalSuggestionRoutes(BackendStandIn s) {
        this.s = s;
    }

    void register() {
        s.on("GET", "goals/fentaza", c -> {
            boolean invest = "invest".equals(c.query.get("mode"));
            Object[][] goals = invest ? INVEST : SAVINGS;
            JsonArray section = new JsonArray(), quickStart = new JsonArray();
            for (Object[] g : goals) section.add(suggestion(c.user, g));
            quickStart.add(suggestion(c.user, goals[0]));
            return obj("title", invest ? "Start investing" : "Start a goal", "subtitle", "Pick one or name your own",
                    "quickStartGoalSuggestions", quickStart,
                    "suggestions", List.of(obj("title", invest ? "Invest for" : "Save for", "subtitle",
                            "Goals others start with", "goals", section)));
        });
        s.on("GET", "goals/fentaza/onboarding", c -> {
            JsonArray savings = new JsonArray(), invest = new JsonArray();
            for (Object[] g : SAVINGS) savings.add(onboarding(c.user, g));
            for (Object[] g : INVEST) invest.add(onboarding(c.user, g));
            return obj("savingsGoals", savings, "investmentGoals", invest);
        });
    }

    private JsonObject image(Account u, Object[] g) {
        long id = ((Integer) g[0]).longValue();
        String name = "suggestion-" + id + ".jpg";
        s.images.computeIfAbsent(name, n -> picture((String) g[6]));
        JsonObject image = obj("id", id, "userId", u.id, "url", s.baseUrl + "images/" + name,
                "thumbnailUrl", s.baseUrl + "images/" + name, "backgroundColor", g[6],
                "provider", null, "externalId", null, "externalCopyright", null, "externalUrl", null);
        MoneyRoutes.goalImages(u).put(id, image);
        return image;
    }

    /** Image id 0, which the app sends for a goal whose picture was not chosen: the stand-in's plain grey picture. */
    static JsonObject noPicture(BackendStandIn s, Account u) {
        return new GoalSuggestionRoutes(s).image(u, new Object[]{0, null, null, null, 0, 0, "#90A4AE"});
    }

    /** A square JPEG of one colour. */
    static byte[] picture(String colour) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private JsonObject suggestion(Account u, Object[] g) {
        return obj("id", g[0], "name", g[1], "goalHint", g[2], "setupFlow", g[3], "goalImage", image(u, g),
                "recommendedTargetAmount", dollars((Integer) g[4] * 100L),
                "recommendedTargetDate", LocalDate.now().plusMonths((Integer) g[5]) + "T00:00:00Z");
    }

    private JsonObject onboarding(Account u, Object[] g) {
        return obj("id", g[0], "name", g[1], "goalImage", image(u, g), "recommendedTargetAmount", dollars((Integer) g[4] * 100L),
                "recommendedTargetDate", LocalDate.now().plusMonths((Integer) g[5]).toString());
    }
}
