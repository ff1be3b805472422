package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.State.dbl;
import static standin.State.lng;
import static standin.State.obj;
import static standin.State.str;
import static standin.StandInServer.FAILED;

/** stores/*, products/*, coupons/* and dashboard/*. */
final class Catalog {
    private Catalog() {
    }

    static void register(Map<String, StandInServer.Route> r, State s) {
        r.put("stores/getstorebyid", q -> obj("store", s.storeOut(store(s, q.l("storeId", "browseStoreId")), q.customerOrNull(), null, null)));
        r.put("stores/getstorelistbylatlong", q -> {
            double lat = coordinate(q, "latitude", "lat"), lon = coordinate(q, "longitude", "long", "lng");
            double radius = q.l("radius") > 0 ? q.l("radius") : 250;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.stores.values()) {
                JsonObject o = s.storeOut(st, q.customerOrNull(), lat, lon);
                if (dbl(o, "distance") <= radius) out.add(o);
            }
            if (out.isEmpty()) throw new StandInServer.Fail(FAILED, "No stores found near this location.");
            out.sort(Comparator.comparingDouble(o -> dbl(o, "distance")));
            return obj("storeList", out);
        });
        r.put("stores/getstorelistbyaddress", q -> {
            String a = q.need("address", "zip").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.stores.values()) {
                String where = (str(st, "address1", "") + " " + str(st, "city", "") + " " + str(st, "storeName", "")).toLowerCase();
                if (a.equals(str(st, "zip")) || where.contains(a)) out.add(s.storeOut(st, q.customerOrNull(), null, null));
            }
            for (JsonObject st : s.stores.values()) {
                if (out.isEmpty() && a.length() >= 3 && str(st, "zip", "").startsWith(a.substring(0, 3))) {
                    out.add(s.storeOut(st, q.customerOrNull(), null, null));
                }
            }
            if (out.isEmpty()) throw new StandInServer.Fail(FAILED, "No stores found for " + a + ".");
            return obj("storeList", out);
        });
        r.put("stores/sethomestore", q -> {
            JsonObject c = q.customer(), st = store(s, q.l("homeStoreId", "storeId"));
            s.setHome(c, st);
            c.addProperty("homeStoreDefaulted", false);
            c.addProperty("isHomeStoreDefaulted", false);
            q.message = str(st, "storeName") + " is now your home store.";
            return obj("store", s.storeOut(st, c, null, null), "customer", c.deepCopy());
        });
        r.put("stores/setbrowsestore", q -> {
            JsonObject c = q.customer(), st = store(s, q.l("storeId", "browseStoreId"));
            s.setBrowse(c, st);
            q.message = "Now browsing " + str(st, "storeName") + ".";
            return obj("store", s.storeOut(st, c, null, null), "customer", c.deepCopy());
        });
        r.put("stores/getcategorylist", q -> obj("storeCategoryList", categories(s, q.customerOrNull()), "storeAisleList", s.aisles.values()));
        r.put("stores/getaislelist", q -> obj("storeAisleList", s.aisles.values()));
        r.put("stores/getweeklyadflyersbytypev2", q -> {
            long type = q.l("adFlyerTypeId");
            String now = State.now();
            List<JsonObject> out = new ArrayList<>();
            JsonArray thisWeek = new JsonArray(), nextWeek = new JsonArray();
            for (JsonObject f : s.flyers.values()) {
                if (str(f, "endDate", "").compareTo(now) < 0 || (type > 0 && lng(f, "adFlyerTypeId") != type)) continue;
                JsonObject o = s.flyerOut(f);
                o.addProperty("adFlyerPosition", out.size() + 1);
                out.add(o);
                (str(f, "startDate", "").compareTo(now) <= 0 ? thisWeek : nextWeek).addAll(o.getAsJsonArray("pageList"));
            }
            return obj("weeklyAdFlyers", out, "thisWeekPageList", thisWeek, "nextWeekPageList", nextWeek);
        });

        r.put("products/getproductbycode", q -> {
            JsonObject p = s.findProduct(q.need("productCode", "upc", "productUpc"));
            if (p == null) throw new StandInServer.Fail(FAILED, "Product not found.");
            JsonObject out = outs(s, q, List.of(p), 1).get(0);
            JsonArray cards = new JsonArray();
            cards.add(obj("id", 1, "cardType", "productInfo", "position", 1, "productDetails", out));
            cards.add(obj("id", 2, "cardType", "similarProducts", "position", 2, "productDetails", out,
                    "url", s.base + "products/getsimilarproducts?productCode=" + str(p, "productCode")));
            return obj("product", cards);
        });
        r.put("products/getsimilaritems", q -> {
            String text = q.p("searchText");
            String cat = q.p("merchandiseCatCode", "merchandiseCategoryCode");
            if (cat == null && text != null) {
                List<JsonObject> hits = s.search(text, null);
                if (!hits.isEmpty()) cat = categoryCode(s, hits.get(0));
            }
            return obj("productList", outs(s, q, similar(s, text, cat, null), limit(q, 30)));
        });
        r.put("products/getsimilarproducts", q -> {
            JsonObject base = s.findProduct(q.need("productCode"));
            if (base == null) throw new StandInServer.Fail(FAILED, "Product not found.");
            String text = q.p("searchText") == null ? str(base, "name") : q.p("searchText");
            return obj("productList", outs(s, q, similar(s, text, categoryCode(s, base), str(base, "productCode")), limit(q, 30)));
        });
        r.put("products/getstorepromotionsbyparams", q -> {
            String category = q.p("merchandiseCategoryId", "merchandiseCatCode", "merchandiseCategoryCode", "categoryName");
            String aisle = q.p("aisleId", "aisleName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : outs(s, q, promoted(s, null), Integer.MAX_VALUE)) {
                if (matches(p, category, "merchandiseCategoryId", "merchandiseCategoryCode", "merchandiseCategoryName")
                        && matches(p, aisle, "aisleId", "aisleName")) out.add(p);
            }
            return obj("productList", out);
        });
        r.put("products/getloyaltyrewardproducts", q -> {
            List<JsonObject> rewards = new ArrayList<>();
            for (JsonObject p : s.products.values()) if (str(p, "loyaltyReward") != null) rewards.add(p);
            return obj("productList", outs(s, q, rewards, Integer.MAX_VALUE));
        });
        r.put("products/getmyadflyers", q -> {
            JsonObject c = q.customer();
            long id = lng(c, "customerId");
            Set<String> mine = new HashSet<>(s.purchases.getOrDefault(id, new LinkedHashMap<>()).keySet());
            for (State.Fav f : s.favs.values()) if (f.customerId == id && f.productCode != null) mine.add(f.productCode);
            for (State.ShopList l : s.lists.values()) {
                if (l.ownerId != id) continue;
                for (JsonObject item : l.items) mine.add(str(item, "productCode", ""));
                mine.addAll(l.history.keySet());
            }
            return obj("productList", outs(s, q, promoted(s, mine), Integer.MAX_VALUE));
        });
        r.put("products/getweeklyadflyersproducts", q -> {
            long flyerId = q.l("weeklyAdFlyerId");
            if (!s.flyers.containsKey(flyerId)) throw new StandInServer.Fail(FAILED, "Weekly ad not found.");
            long page = q.l("pageNumber", "weeklyAdFlyerPageNumber");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject promo : s.promotions.values()) {
                if (lng(promo, "weeklyAdFlyerId") != flyerId || (page > 0 && lng(promo, "pageNumber") != page)) continue;
                for (JsonElement code : promo.getAsJsonArray("productCodes")) {
                    JsonObject p = s.products.get(code.getAsString());
                    JsonObject o = outs(s, q, List.of(p), 1).get(0);
                    o.addProperty("priceLabel", str(promo, "priceLabel"));
                    o.addProperty("storePromotionGroupId", lng(promo, "storePromotionGroupId"));
                    o.add("weeklyAdFlyer", s.flyerRef(promo, p));
                    out.add(o);
                }
            }
            return obj("productList", out);
        });
        r.put("products/getproductsuggestions", q -> {
            // The app drops the first entry, a title row naming the typed text.
            List<JsonObject> out = outs(s, q, s.search(q.need("searchText"), null), limit(q, 15));
            out.add(0, obj("name", q.need("searchText"), "isTitle", true));
            return obj("productList", out);
        });
        r.put("products/gettopproductsbytext", q -> {
            List<JsonObject> out = outs(s, q, s.search(q.need("searchText"), null), limit(q, 30));
            for (JsonObject o : out) {
                o.addProperty("section", "products");
                o.addProperty("sectionName", str(o, "merchandiseCategoryName"));
                o.addProperty("sectionTitle", str(o, "merchandiseCategoryName"));
            }
            return obj("productList", out);
        });
        r.put("products/getallproductsbytext", q -> {
            String text = q.need("searchText");
            List<JsonObject> hits = s.search(text, q.p("merchandiseCatCode", "merchandiseCategoryCode"));
            Set<String> codes = new HashSet<>();
            for (JsonObject p : hits) codes.add(str(p, "productCode"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : s.coupons.values()) {
                boolean named = (str(c, "title", "") + " " + str(c, "description", "")).toLowerCase().contains(text.toLowerCase());
                for (JsonElement code : c.getAsJsonArray("arrayOfProductCodes")) named |= codes.contains(code.getAsString());
                if (named && !State.expired(c)) found.add(s.couponOut(c, q.customerOrNull()));
            }
            return obj("productList", outs(s, q, hits, limit(q, 1000)), "couponList", found, "productCount", hits.size());
        });

        r.put("coupons/getstorecouponsbyparams", q -> {
            long category = q.l("merchandiseCategoryId");
            String code = q.p("productCode"), text = q.p("searchText");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.coupons.values()) {
                if (State.expired(c) || (category > 0 && lng(c, "merchandiseCategoryId") != category)) continue;
                if (code != null && !c.getAsJsonArray("arrayOfProductCodes").toString().contains("\"" + code + "\"")) continue;
                if (text != null && !(str(c, "title", "") + " " + str(c, "description", "")).toLowerCase().contains(text.toLowerCase())) continue;
                out.add(s.couponOut(c, q.customerOrNull()));
            }
            return obj("couponList", out);
        });
        r.put("coupons/getclippedcoupons", q -> {
            JsonObject cust = q.customer();
            List<JsonObject> out = new ArrayList<>();
            for (long id : s.clipped.getOrDefault(lng(cust, "customerId"), Map.of()).keySet()) out.add(s.couponOut(s.coupons.get(id), cust));
            return obj("couponList", out);
        });
        r.put("coupons/clipcoupon", q -> {
            JsonObject cust = q.customer(), c = s.coupons.get(q.l("couponId"));
            long impression = q.l("campaignImpressionId");
            if (c == null || (impression > 0 && impression != lng(c, "campaignImpressionId"))) {
                throw new StandInServer.Fail(FAILED, "Coupon not found.");
            }
            if (State.expired(c)) throw new StandInServer.Fail(FAILED, "This coupon has expired.");
            if (!State.bool(c, "isClippable")) throw new StandInServer.Fail(FAILED, "This coupon cannot be clipped.");
            s.clipped.computeIfAbsent(lng(cust, "customerId"), k -> new LinkedHashMap<>()).putIfAbsent(lng(c, "couponId"), State.now());
            q.message = "Coupon clipped.";
            return obj("coupon", s.couponOut(c, cust));
        });

        r.put("dashboard/getdashboard", q -> {
            JsonObject cust = q.customerOrNull();
            JsonObject store = s.stores.get(q.l("browseStoreId", "homeStoreId"));
            if (store == null && cust != null) store = s.stores.get(lng(cust, "browseStoreId"));
            JsonObject dashboard = s.seed.getAsJsonObject("dashboard").deepCopy();
            for (JsonElement e : dashboard.getAsJsonArray("cardData")) {
                JsonObject card = e.getAsJsonObject();
                card.addProperty("order", lng(card, "position"));
                if (card.has("apiURL")) card.addProperty("apiURL", s.base + str(card, "apiURL"));
                String type = str(card, "objectType", "");
                if (type.equalsIgnoreCase("events")) card.add("innerCard", eventCards(s));
                if (type.equalsIgnoreCase("storeInfo") && store != null) {
                    card.add("innerCard", State.arr(List.of(obj("id", lng(store, "storeId"), "title", str(store, "storeName"),
                            "description", str(store, "address1") + ", " + str(store, "city") + " " + str(store, "zip"),
                            "info", str(store, "phone"), "workingHours", str(store, "storeHours"), "storeFloorMap", str(store, "storeFloorMap")))));
                }
            }
            return obj("dashboard", dashboard);
        });
        // The card feeds the dashboard's apiURLs name.
        r.put("dashboard/getfeed", q -> {
            String feed = q.need("feed");
            List<JsonObject> items = new ArrayList<>();
            if (feed.equals("coupons")) {
                for (JsonObject c : s.coupons.values()) {
                    if (State.expired(c)) continue;
                    JsonObject o = s.couponOut(c, q.customerOrNull());
                    items.add(obj("cardType", 2, "id", lng(c, "couponId"), "title", str(c, "title"),
                            "description", str(c, "description"), "url", str(c, "mediaPath"), "dataObject", o));
                }
                return obj("couponList", items);
            }
            List<JsonObject> products = promoted(s, null);
            if (feed.equals("recent")) {
                JsonObject cust = q.customer();
                products = new ArrayList<>();
                for (String code : s.purchases.getOrDefault(lng(cust, "customerId"), new LinkedHashMap<>()).keySet()) {
                    products.add(0, s.products.get(code));
                }
            } else if (!feed.equals("specials")) {
                throw new StandInServer.Fail(FAILED, "Unknown feed " + feed + ".");
            }
            for (JsonObject o : outs(s, q, products, limit(q, 20))) {
                items.add(obj("cardType", 1, "id", lng(o, "productId"), "title", str(o, "name"),
                        "description", str(o, "priceLabel"), "url", str(o, "mediaPath"), "dataObject", o));
            }
            return obj("productList", items);
        });
    }

    private static JsonObject store(State s, long id) throws StandInServer.Fail {
        JsonObject st = s.stores.get(id);
        if (st == null) throw new StandInServer.Fail(FAILED, "Store " + id + " not found.");
        return st;
    }

    private static double coordinate(Req q, String... names) throws StandInServer.Fail {
        try {
            return Double.parseDouble(q.need(names));
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(FAILED, "Bad " + names[0] + ".");
        }
    }

    static int limit(Req q, int fallback) {
        long l = q.l("limit");
        return l > 0 ? (int) l : fallback;
    }

    /** Products as the app reads them, for the request's customer and list. */
    static List<JsonObject> outs(State s, Req q, List<JsonObject> products, int limit) {
        JsonObject cust = q.customerOrNull();
        State.ShopList list = s.lists.get(q.l("shoppingListId", "listId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) if (p != null && out.size() < limit) out.add(s.productOut(p, cust, list));
        return out;
    }

    private static List<JsonElement> categories(State s, JsonObject cust) {
        List<String> liked = Arrays.asList(str(cust, "merchandisecategoryids", "").split(","));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : s.categories.values()) {
            JsonObject o = c.deepCopy();
            o.addProperty("validUserPreference", liked.contains(str(c, "merchandiseCategoryId")));
            out.add(o);
        }
        return out;
    }

    private static String categoryCode(State s, JsonObject product) {
        JsonObject cat = s.categories.get(lng(product, "merchandiseCategoryId"));
        return cat == null ? null : str(cat, "merchandiseCategoryCode");
    }

    /** Products of one category, those sharing most words with the text first. */
    private static List<JsonObject> similar(State s, String text, String categoryCode, String excludeCode) {
        Set<String> words = new HashSet<>(Arrays.asList((text == null ? "" : text.toLowerCase()).split("\\W+")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.products.values()) {
            if (str(p, "productCode").equals(excludeCode) || str(p, "name", "").equalsIgnoreCase(text)) continue;
            if (categoryCode == null || categoryCode.equalsIgnoreCase(categoryCode(s, p))) out.add(p);
        }
        out.sort(Comparator.comparingLong(p -> -Arrays.stream(str(p, "name", "").toLowerCase().split("\\W+")).filter(words::contains).count()));
        return out;
    }

    /** Products in running promotions, optionally only those with the given codes. */
    private static List<JsonObject> promoted(State s, Set<String> only) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.products.values()) {
            String code = str(p, "productCode");
            if ((only == null || only.contains(code)) && s.promotionFor(code) != null) out.add(p);
        }
        return out;
    }

    private static boolean matches(JsonObject o, String filter, String... keys) {
        if (filter == null) return true;
        for (String k : keys) if (filter.equalsIgnoreCase(str(o, k))) return true;
        return false;
    }

    private static JsonArray eventCards(State s) {
        JsonArray cards = new JsonArray();
        for (JsonObject e : Content.upcoming(s)) cards.add(e);
        return cards;
    }
}
