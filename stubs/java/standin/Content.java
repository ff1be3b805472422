package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.State.lng;
import static standin.State.obj;
import static standin.State.str;
import static standin.StandInServer.FAILED;

/** recipes/*, meals/* and event/*. */
final class Content {
    private Content() {
    }

    static void register(Map<String, StandInServer.Route> r, State s) {
        r.put("recipes/getlist", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject recipe : s.recipes.values()) out.add(recipeOut(s, recipe, q.customerOrNull()));
            return obj("recipeList", out);
        });
        r.put("recipes/gettagtypelist", q -> obj("recipeTagTypeList", s.seed.getAsJsonArray("recipeTagTypes")));
        r.put("recipes/get", q -> obj("recipe", recipeOut(s, recipe(s, q.l("recipeId")), q.customerOrNull())));

        r.put("meals/getlist", q -> {
            String from = q.p("dateFrom"), to = q.p("dateTo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : meals(s, q)) {
                if ((from == null || str(m, "date").compareTo(from) >= 0) && (to == null || str(m, "date").compareTo(to) <= 0)) {
                    out.add(mealOut(s, m, q.customerOrNull()));
                }
            }
            out.sort(Comparator.comparing((JsonObject m) -> str(m, "date")).thenComparing(m -> lng(m, "customerMealId")));
            return obj("mealList", out);
        });
        r.put("meals/addmeal", q -> {
            JsonObject recipe = recipe(s, q.l("recipeId"));
            List<JsonObject> mine = meals(s, q);
            List<Long> added = new ArrayList<>();
            for (String date : dates(q.need("date"))) {
                boolean planned = false;
                for (JsonObject m : mine) planned |= date.equals(str(m, "date")) && lng(m, "recipeId") == lng(recipe, "recipeId");
                if (planned) continue;
                JsonObject meal = obj("customerMealId", s.id(), "recipeId", lng(recipe, "recipeId"), "date", date,
                        "servings", str(recipe, "servings"));
                mine.add(meal);
                added.add(lng(meal, "customerMealId"));
            }
            q.message = added.isEmpty() ? "That meal is already planned." : "Meal added to your plan.";
            return obj("customerMealIds", added.stream().map(JsonPrimitive::new).toList());
        });
        r.put("meals/putmeal", q -> {
            JsonObject meal = meal(s, q);
            if (q.l("recipeId") > 0) meal.addProperty("recipeId", lng(recipe(s, q.l("recipeId")), "recipeId"));
            if (q.p("date") != null) meal.addProperty("date", dates(q.p("date")).get(0));
            if (q.p("servings") != null) meal.addProperty("servings", q.p("servings"));
            q.message = "Meal updated.";
            return obj("meal", mealOut(s, meal, q.customerOrNull()));
        });
        r.put("meals/deletemeal", q -> {
            meals(s, q).remove(meal(s, q));
            q.message = "Meal removed.";
            return null;
        });
        r.put("meals/deletemealslist", q -> {
            String from = q.p("dateFrom"), to = q.p("dateTo");
            List<JsonObject> mine = meals(s, q);
            int before = mine.size();
            mine.removeIf(m -> (from == null || str(m, "date").compareTo(from) >= 0) && (to == null || str(m, "date").compareTo(to) <= 0));
            q.message = "Meals removed.";
            return obj("deletedCount", before - mine.size());
        });

        r.put("event/getlist", q -> obj("eventList", upcoming(s)));
        r.put("event/getvenuelist", q -> obj("eventVenueList", s.venues.values()));
    }

    /** A recipe with the customer's favourite id and its ingredient count. */
    static JsonObject recipeOut(State s, JsonObject recipe, JsonObject cust) {
        JsonObject o = recipe.deepCopy();
        o.addProperty("ingredientCount", recipe.getAsJsonArray("ingredients").size());
        for (State.Fav f : s.favs.values()) {
            if (cust != null && f.customerId == lng(cust, "customerId") && f.recipeId == lng(recipe, "recipeId")) {
                o.addProperty("watchListItemId", String.valueOf(f.id));
            }
        }
        return o;
    }

    /** Events not yet over, soonest first, with their venue's name. */
    static List<JsonObject> upcoming(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.events.values()) {
            if (str(e, "toTS", "").compareTo(State.now()) < 0) continue;
            JsonObject o = e.deepCopy();
            JsonObject venue = s.venues.get(lng(e, "eventVenueId"));
            if (venue != null) o.addProperty("venueName", str(venue, "name"));
            out.add(o);
        }
        out.sort(Comparator.comparing(o -> str(o, "fromTS")));
        return out;
    }

    private static JsonObject recipe(State s, long id) throws StandInServer.Fail {
        JsonObject recipe = s.recipes.get(id);
        if (recipe == null) throw new StandInServer.Fail(FAILED, "Recipe not found.");
        return recipe;
    }

    /** The meal plan of the customer, else of the device (advertisingIdentifier). */
    private static List<JsonObject> meals(State s, Req q) throws StandInServer.Fail {
        JsonObject c = q.customerOrNull();
        String owner = c != null ? String.valueOf(lng(c, "customerId")) : q.p("advertisingIdentifier");
        if (owner == null) throw new StandInServer.Fail(StandInServer.AUTH_ERROR, "No customer: send X-Customer-Id or customerId.");
        return s.meals.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private static JsonObject meal(State s, Req q) throws StandInServer.Fail {
        for (JsonObject m : meals(s, q)) if (lng(m, "customerMealId") == q.l("customerMealId")) return m;
        throw new StandInServer.Fail(FAILED, "Meal not found.");
    }

    private static JsonObject mealOut(State s, JsonObject meal, JsonObject cust) {
        JsonObject o = meal.deepCopy(), recipe = recipeOut(s, s.recipes.get(lng(meal, "recipeId")), cust);
        o.addProperty("recipeName", str(recipe, "name"));
        o.addProperty("recipeMediaPath", str(recipe, "mediaPath"));
        o.add("ingredients", recipe.get("ingredients"));
        if (recipe.has("watchListItemId")) o.addProperty("watchListItemId", lng(recipe, "watchListItemId"));
        return o;
    }

    /** "yyyy-MM-dd" dates, one or several separated by commas as the app sends them. */
    private static List<String> dates(String text) throws StandInServer.Fail {
        List<String> out = new ArrayList<>();
        for (String d : text.split(",")) {
            try {
                out.add(LocalDate.parse(d.trim()).toString());
            } catch (DateTimeParseException e) {
                throw new StandInServer.Fail(FAILED, "Bad date " + d.trim() + ": use yyyy-MM-dd.");
            }
        }
        return out;
    }
}
