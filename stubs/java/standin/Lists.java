package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.State.bool;
import static standin.State.lng;
import static standin.State.obj;
import static standin.State.str;
import static standin.StandInServer.AUTH_ERROR;
import static standin.StandInServer.FAILED;

/** shoppinglists/* and watchlist/*. */
final class Lists {
    private Lists() {
    }

    static void register(Map<String, StandInServer.Route> r, State s) {
        r.put("shoppinglists/getallshoppinglists", q -> {
            JsonObject c = q.customer();
            long id = lng(c, "customerId"), active = q.l("listId") > 0 ? q.l("listId") : lng(c, "activeShoppingListId");
            List<JsonObject> out = new ArrayList<>();
            for (State.ShopList l : s.lists.values()) if (l.ownerId == id && l.id != active) out.add(header(l));
            int shared = 0;
            for (State.Share sh : s.shares.values()) {
                if (!sh.inviteeEmail.equalsIgnoreCase(str(c, "email", ""))) continue;
                JsonObject sharer = s.customers.get(sh.sharerId), h = header(s.lists.get(sh.listId));
                h.addProperty("shoppingListSharedId", sh.id);
                h.addProperty("sharerCustomerId", sh.sharerId);
                h.addProperty("sharerName", (str(sharer, "firstName", "") + " " + str(sharer, "lastName", "")).trim());
                h.addProperty("sharerEmail", str(sharer, "email"));
                out.add(h);
                shared++;
            }
            return obj("shoppingLists", out, "shareeListCount", shared);
        });
        r.put("shoppinglists/createnewshoppinglist", q -> {
            JsonObject c = q.customer();
            String name = q.need("name");
            for (State.ShopList l : s.lists.values()) {
                if (l.ownerId == lng(c, "customerId") && l.name.equalsIgnoreCase(name)) {
                    throw new StandInServer.Fail(FAILED, "You already have a list named " + name + ".");
                }
            }
            State.ShopList l = s.newList(lng(c, "customerId"), name, q.p("description") == null ? "" : q.p("description"));
            q.message = "Shopping list created.";
            return obj("shoppingListId", l.id);
        });
        r.put("shoppinglists/renameshoppinglist", q -> {
            State.ShopList l = owned(s, q);
            l.name = q.need("name");
            if (q.p("description") != null) l.description = q.p("description");
            s.bump(l);
            q.message = "Shopping list renamed.";
            return header(l);
        });
        r.put("shoppinglists/deleteshoppinglist", q -> {
            State.ShopList l = owned(s, q);
            if (l.id == lng(q.customer(), "activeShoppingListId")) throw new StandInServer.Fail(FAILED, "The active list cannot be deleted.");
            s.lists.remove(l.id);
            s.shares.values().removeIf(sh -> sh.listId == l.id);
            q.message = "Shopping list deleted.";
            return null;
        });
        r.put("shoppinglists/shareshoppinglist", q -> {
            JsonObject c = q.customer();
            State.ShopList l = s.listFor(c, q.l("listId", "shoppingListId"));
            String email = q.need("inviteeEmail").toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StandInServer.Fail(FAILED, "Enter a valid email address.");
            if (email.equalsIgnoreCase(str(c, "email", ""))) throw new StandInServer.Fail(FAILED, "You cannot share a list with yourself.");
            State.Share share = null;
            for (State.Share sh : s.shares.values()) if (sh.listId == l.id && sh.inviteeEmail.equals(email)) share = sh;
            if (share == null) {
                share = new State.Share();
                share.id = s.id();
                share.listId = l.id;
                share.sharerId = lng(c, "customerId");
                share.inviteeEmail = email;
                s.shares.put(share.id, share);
            }
            share.date = State.now();
            q.message = "List shared with " + email + ".";
            return obj("shoppingListSharedId", share.id);
        });
        r.put("shoppinglists/getallsharedlists", q -> {
            State.ShopList l = s.listFor(q.customer(), q.l("listId", "shoppingListId"));
            List<JsonObject> out = new ArrayList<>();
            for (State.Share sh : s.shares.values()) {
                if (sh.listId == l.id) out.add(obj("shoppingListSharedId", sh.id, "inviteeEmail", sh.inviteeEmail, "lastSharedDate", sh.date));
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "lastSharedDate")).reversed());
            return obj("sharedShoppingList", out);
        });
        r.put("shoppinglists/deletesharedshoppinglist", q -> {
            JsonObject c = q.customer();
            State.Share sh = s.shares.get(q.l("shoppingListSharedId"));
            if (sh == null) throw new StandInServer.Fail(FAILED, "Shared list not found.");
            if (sh.sharerId != lng(c, "customerId") && !sh.inviteeEmail.equalsIgnoreCase(str(c, "email", ""))) {
                throw new StandInServer.Fail(AUTH_ERROR, "That share is not yours.");
            }
            s.shares.remove(sh.id);
            q.message = "Shared list removed.";
            return null;
        });
        r.put("shoppinglists/getallshoppinglistitems", q -> items(s.listFor(q.customer(), q.l("listId", "shoppingListId"))));
        r.put("shoppinglists/getsavedshoppinglistitems", q -> items(s.listFor(q.customer(), q.l("savedListId", "shoppingListId"))));
        r.put("shoppinglists/getshoppinglistversion", q ->
                obj("shoppingListVersion", s.listFor(q.customer(), q.l("listId", "shoppingListId")).version));
        StandInServer.Route add = q -> {
            JsonObject c = q.customer();
            State.ShopList l = s.listFor(c, q.l("listId", "shoppingListId"));
            JsonObject item = add(s, c, l, q.fields());
            s.bump(l);
            q.message = "Item added to your list.";
            return obj("shoppingListItemId", lng(item, "shoppingListItemId"), "shoppingListItem", item.deepCopy(),
                    "shoppingListId", l.id, "shoppingListVersion", l.version);
        };
        r.put("shoppinglists/addshoppinglistitemv4", add);
        r.put("shoppinglists/addshoppinglistitem", add);
        r.put("shoppinglists/updateshoppinglistitem", q -> {
            JsonObject c = q.customer();
            State.ShopList l = listOfItem(s, c, q.l("shoppingListItemId"));
            JsonObject item = find(l, q.l("shoppingListItemId"));
            change(s, c, item, q.fields());
            s.bump(l);
            q.message = "Item updated.";
            return obj("shoppingListItem", item.deepCopy(), "shoppingListVersion", l.version);
        });
        r.put("shoppinglists/deleteshoppinglistitem", q -> {
            State.ShopList l = listOfItem(s, q.customer(), q.l("shoppingListItemId"));
            l.items.remove(find(l, q.l("shoppingListItemId")));
            s.bump(l);
            q.message = "Item removed.";
            return obj("shoppingListVersion", l.version);
        });
        r.put("shoppinglists/deleteallcheckeditemsv4", q -> {
            State.ShopList l = s.listFor(q.customer(), q.l("listId", "shoppingListId"));
            int before = l.items.size();
            l.items.removeIf(it -> bool(it, "itemPurchased"));
            s.bump(l);
            q.message = "Checked items cleared.";
            return obj("deletedCount", before - l.items.size(), "shoppingListVersion", l.version);
        });
        r.put("shoppinglists/putitemschecked", q -> {
            JsonObject c = q.customer();
            State.ShopList l = s.listFor(c, q.l("listId", "shoppingListId"));
            String ids = q.p("shoppingListItemIds", "shoppingListItemId");
            JsonObject change = obj("itemPurchased", !"false".equalsIgnoreCase(q.p("itemPurchased", "isChecked")));
            for (JsonObject it : l.items) {
                if (ids == null || ("," + ids.replace(" ", "") + ",").contains("," + lng(it, "shoppingListItemId") + ",")) change(s, c, it, change);
            }
            s.bump(l);
            return obj("shoppingListVersion", l.version);
        });
        r.put("shoppinglists/syncshoppinglist", q -> {
            JsonObject c = q.customer();
            State.ShopList l = s.listFor(c, q.l("listId", "shoppingListId"));
            JsonArray incoming = null;
            if (q.json != null && q.json.isJsonArray()) incoming = q.json.getAsJsonArray();
            else if (q.json != null && q.json.isJsonObject() && q.json.getAsJsonObject().has("shoppingListItems")) {
                incoming = q.json.getAsJsonObject().getAsJsonArray("shoppingListItems");
            } else if (q.p("shoppingListItems") != null) incoming = JsonParser.parseString(q.p("shoppingListItems")).getAsJsonArray();
            if (incoming != null) {
                // Uploaded against the current version, the app's copy replaces the list; against an
                // older shoppingListVersion the uploaded items are merged and the server's others kept.
                String seen = q.p("shoppingListVersion");
                boolean stale = seen != null && seen.compareTo(l.version) < 0;
                Set<JsonObject> keep = Collections.newSetFromMap(new IdentityHashMap<>());
                for (JsonElement e : incoming) {
                    JsonObject f = e.getAsJsonObject();
                    if (bool(f, "itemDeleted")) continue;
                    JsonObject existing = null;
                    for (JsonObject it : l.items) if (lng(it, "shoppingListItemId") == lng(f, "shoppingListItemId")) existing = it;
                    if (existing != null) change(s, c, existing, f);
                    keep.add(existing != null ? existing : add(s, c, l, f));
                }
                if (!stale) l.items.removeIf(it -> !keep.contains(it));
                s.bump(l);
            }
            q.message = "Shopping list synced.";
            return items(l);
        });
        r.put("shoppinglists/getrecenpurchases", q -> {
            JsonObject c = q.customer();
            List<JsonObject> out = new ArrayList<>();
            for (String code : s.purchases.getOrDefault(lng(c, "customerId"), new LinkedHashMap<>()).keySet()) {
                out.add(0, s.productOut(s.products.get(code), c, s.lists.get(q.l("shoppingListId", "listId"))));
            }
            return obj("recentPurchaseList", out);
        });
        r.put("shoppinglists/getshoppinglistitemshistory", q -> {
            JsonObject c = q.customer();
            State.ShopList l = s.listFor(c, q.l("shoppingListId", "listId"));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonObject> h : l.history.entrySet()) {
                JsonObject p = s.products.get(h.getKey());
                out.add(0, p != null ? s.productOut(p, c, l) : h.getValue().deepCopy());
            }
            return obj("shoppingListHistoryItems", out);
        });

        r.put("watchlist/getallitems", q -> {
            JsonObject c = q.customer();
            State.ShopList l = s.lists.get(q.l("shoppingListId", "listId"));
            List<JsonObject> products = new ArrayList<>(), recipes = new ArrayList<>();
            for (State.Fav f : s.favs.values()) {
                if (f.customerId != lng(c, "customerId")) continue;
                if (f.productCode != null) products.add(s.productOut(s.products.get(f.productCode), c, l));
                else recipes.add(Content.recipeOut(s, s.recipes.get(f.recipeId), c));
            }
            return obj("productList", products, "recipeList", recipes);
        });
        r.put("watchlist/putitem", q -> {
            JsonObject c = q.customer();
            long recipeId = q.l("recipeId");
            JsonObject product = recipeId > 0 ? null : s.findProduct(q.need("productCode"));
            if (recipeId > 0 ? !s.recipes.containsKey(recipeId) : product == null) {
                throw new StandInServer.Fail(FAILED, recipeId > 0 ? "Recipe not found." : "Product not found.");
            }
            String code = product == null ? null : str(product, "productCode");
            State.Fav fav = null;
            for (State.Fav f : s.favs.values()) {
                if (f.customerId == lng(c, "customerId") && f.recipeId == recipeId && (code == null || code.equals(f.productCode))) fav = f;
            }
            if (fav == null) {
                fav = new State.Fav();
                fav.id = s.id();
                fav.customerId = lng(c, "customerId");
                fav.recipeId = recipeId;
                fav.productCode = code;
                s.favs.put(fav.id, fav);
            }
            q.message = "Added to your favourites.";
            return product == null
                    ? obj("recipe", Content.recipeOut(s, s.recipes.get(recipeId), c), "watchListItemId", fav.id)
                    : obj("product", s.productOut(product, c, s.lists.get(q.l("shoppingListId", "listId"))), "watchListItemId", fav.id);
        });
        r.put("watchlist/deleteitem", q -> {
            State.Fav f = s.favs.get(q.l("watchListItemId"));
            if (f == null || f.customerId != lng(q.customer(), "customerId")) throw new StandInServer.Fail(FAILED, "Favourite not found.");
            s.favs.remove(f.id);
            q.message = "Removed from your favourites.";
            return null;
        });
    }

    private static JsonObject header(State.ShopList l) {
        return obj("shoppingListId", l.id, "name", l.name, "description", l.description,
                "itemCount", l.items.size(), "shoppingListVersion", l.version);
    }

    private static JsonObject items(State.ShopList l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : l.items) out.add(it.deepCopy());
        return obj("shoppingListId", l.id, "shoppingListItems", out, "shoppingListVersion", l.version);
    }

    private static State.ShopList owned(State s, Req q) throws StandInServer.Fail {
        JsonObject c = q.customer();
        State.ShopList l = s.listFor(c, q.l("shoppingListId", "listId"));
        if (l.ownerId != lng(c, "customerId")) throw new StandInServer.Fail(AUTH_ERROR, "Only the list's owner can do that.");
        return l;
    }

    private static State.ShopList listOfItem(State s, JsonObject c, long itemId) throws StandInServer.Fail {
        for (State.ShopList l : s.lists.values()) {
            if (find(l, itemId) != null) return s.listFor(c, l.id);
        }
        throw new StandInServer.Fail(FAILED, "Shopping list item " + itemId + " not found.");
    }

    private static JsonObject find(State.ShopList l, long itemId) {
        for (JsonObject it : l.items) if (lng(it, "shoppingListItemId") == itemId) return it;
        return null;
    }

    private static String nested(JsonObject f, String object, String key) {
        return f.has(object) && f.get(object).isJsonObject() ? str(f.getAsJsonObject(object), key) : str(f, key);
    }

    private static String key(JsonObject it) {
        if (!str(it, "productCode", "").isEmpty()) return str(it, "productCode");
        if (it.has("coupon")) return "coupon:" + lng(it.getAsJsonObject("coupon"), "couponId");
        return str(it, "name", "").toLowerCase();
    }

    /**
     * Adds a product (productCode or productUpc), a coupon (couponId), a weekly-ad group
     * (storePromotionGroupId) or a free-text name to the list; the same thing unchecked on the list
     * gains the quantity instead.
     */
    private static JsonObject add(State s, JsonObject c, State.ShopList l, JsonObject f) throws StandInServer.Fail {
        String code = str(f, "productCode", str(f, "productUpc", ""));
        JsonObject coupon = s.coupons.get(State.toLong(nested(f, "coupon", "couponId")));
        JsonObject promo = s.promotions.get(State.toLong(nested(f, "weeklyAdFlyer", "storePromotionGroupId")));
        String name = str(f, "name", nested(f, "freeTextItem", "freeText"));
        JsonObject p = null;
        if (!code.isEmpty() && !code.equals("0")) {
            p = s.findProduct(code);
            if (p == null) throw new StandInServer.Fail(FAILED, "Product " + code + " not found.");
        } else if (promo != null && coupon == null) {
            p = s.products.get(promo.getAsJsonArray("productCodes").get(0).getAsString());
        }
        if (p == null && coupon == null && (name == null || name.isBlank())) {
            throw new StandInServer.Fail(FAILED, "Nothing to add: send productCode, couponId, storePromotionGroupId or name.");
        }
        long quantity = Math.max(1, State.lng(f, "quantity"));
        JsonObject it = p != null ? s.productOut(p, c, null) : obj("productId", 0, "name", coupon != null ? str(coupon, "title") : name.trim(),
                "title", coupon != null ? str(coupon, "title") : null, "minQuantity", 1);
        for (JsonObject existing : l.items) {
            if (!bool(existing, "itemPurchased") && key(existing).equals(key(coupon != null && p == null ? obj("coupon", coupon) : it))) {
                existing.addProperty("quantity", lng(existing, "quantity") + quantity);
                existing.addProperty("modifiedDate", State.now());
                return existing;
            }
        }
        if (coupon != null) it.add("coupon", s.couponOut(coupon, c));
        if (promo != null && p != null) it.add("weeklyAdFlyer", s.flyerRef(promo, p));
        if (p == null && coupon == null) {
            List<JsonObject> like = s.search(name, null);
            JsonObject guess = like.isEmpty() ? null : s.productOut(like.get(0), null, null);
            it.add("freeTextItem", obj("freeText", name.trim(), "freeTextPrice", 0.0,
                    "freeTextMerchandiseCategoryId", guess == null ? 0 : lng(guess, "merchandiseCategoryId"),
                    "freeTextMerchandiseCategoryName", guess == null ? null : str(guess, "merchandiseCategoryName"),
                    "freeTextAisleId", guess == null ? 0 : lng(guess, "aisleId"), "freeTextAisle", guess == null ? null : str(guess, "aisle")));
            if (guess != null) {
                for (String k : new String[]{"merchandiseCategoryId", "merchandiseCategoryCode", "merchandiseCategoryName", "categorySortKey", "aisleId", "aisle", "aisleName", "aisleSortKey"}) {
                    it.add(k, guess.get(k));
                }
            }
        }
        long source = State.lng(f, "sourceId");
        it.addProperty("sourceId", source > 0 ? source : promo != null ? 3 : coupon != null && p == null ? 2 : p != null ? 1 : 4);
        it.addProperty("shoppingListItemId", s.id());
        it.addProperty("listId", l.id);
        it.addProperty("customerId", l.ownerId);
        it.addProperty("quantity", quantity);
        it.addProperty("itemPurchased", false);
        it.addProperty("itemDeleted", false);
        it.remove("checkedByCustomerId");
        it.addProperty("modifiedDate", State.now());
        l.items.add(it);
        l.history.remove(key(it));
        l.history.put(key(it), it.deepCopy());
        return it;
    }

    /** Applies quantity, checked state (itemPurchased, isChecked or checked) and a free-text rename. */
    private static void change(State s, JsonObject c, JsonObject it, JsonObject f) throws StandInServer.Fail {
        if (f.has("quantity") && !f.get("quantity").isJsonNull()) {
            long quantity = lng(f, "quantity");
            if (quantity < 1) throw new StandInServer.Fail(FAILED, "Quantity must be at least 1.");
            it.addProperty("quantity", quantity);
        }
        for (String k : new String[]{"itemPurchased", "isChecked", "checked"}) {
            if (!f.has(k) || f.get(k).isJsonNull()) continue;
            boolean checked = bool(f, k);
            it.addProperty("itemPurchased", checked);
            if (checked) {
                it.addProperty("checkedByCustomerId", lng(c, "customerId"));
                s.purchased(lng(c, "customerId"), str(it, "productCode"));
            } else {
                it.remove("checkedByCustomerId");
            }
            break;
        }
        if (it.has("freeTextItem") && str(f, "name") != null) {
            it.addProperty("name", str(f, "name"));
            it.getAsJsonObject("freeTextItem").addProperty("freeText", str(f, "name"));
        }
        it.addProperty("modifiedDate", State.now());
    }
}
