package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static standin.State.bool;
import static standin.State.lng;
import static standin.State.obj;
import static standin.State.str;
import static standin.StandInServer.AUTH_ERROR;
import static standin.StandInServer.EMAIL_TAKEN;
import static standin.StandInServer.FAILED;

/** customers/*, appresource/* and message/*. */
final class Customers {
    private Customers() {
    }

    /** Profile params copied onto the customer as they come. */
    private static final String[] PROFILE = {"firstName", "lastName", "gender", "zip", "phone", "address1", "address2",
            "city", "country", "birthDate", "yob", "merchandisecategoryids", "householdagegroupcounts", "profileimage"};

    static void register(Map<String, StandInServer.Route> r, State s) {
        r.put("customers/checkemailvalidity", q -> {
            if (s.byEmail(q.need("email")) != null) throw new StandInServer.Fail(EMAIL_TAKEN, "This email is already registered.");
            q.message = "Email is available.";
            return null;
        });
        r.put("customers/registercustomer", q -> {
            String email = q.need("email");
            String password = q.need("userpwd", "password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StandInServer.Fail(FAILED, "Enter a valid email address.");
            if (s.byEmail(email) != null) throw new StandInServer.Fail(EMAIL_TAKEN, "This email is already registered.");
            JsonObject c = s.newCustomer(false);
            c.addProperty("email", email);
            s.passwords.put(lng(c, "customerId"), password);
            profile(s, c, q);
            JsonObject home = null;
            for (JsonObject st : s.stores.values()) {
                if (home == null && str(st, "zip", "").equals(str(c, "zip"))) home = st;
            }
            c.addProperty("homeStoreDefaulted", home == null);
            c.addProperty("isHomeStoreDefaulted", home == null);
            s.setHome(c, home != null ? home : s.stores.values().iterator().next());
            q.message = "Registration successful.";
            return obj("customer", c.deepCopy());
        });
        r.put("customers/login", q -> {
            JsonObject c = s.byEmail(q.need("email"));
            if (c == null || !q.need("userpwd", "password").equals(s.passwords.get(lng(c, "customerId")))) {
                throw new StandInServer.Fail(AUTH_ERROR, "Invalid email or password.");
            }
            q.message = "Login successful.";
            return obj("customer", c.deepCopy());
        });
        r.put("customers/registerguest", q -> {
            q.message = "Guest registration successful.";
            return obj("customer", s.newCustomer(true).deepCopy());
        });
        r.put("customers/getcustomerinfo", q -> obj("customer", q.customer().deepCopy()));
        r.put("customers/updatecustomerinfo", q -> {
            JsonObject c = q.customer();
            String email = q.p("email");
            if (email != null && !email.equalsIgnoreCase(str(c, "email", ""))) {
                if (s.byEmail(email) != null) throw new StandInServer.Fail(EMAIL_TAKEN, "This email is already registered.");
                c.addProperty("email", email.trim());
            }
            if (q.p("userpwd") != null) s.passwords.put(lng(c, "customerId"), q.p("userpwd"));
            profile(s, c, q);
            q.message = "Profile updated.";
            return obj("customer", c.deepCopy());
        });
        r.put("customers/resetpassword", q -> {
            JsonObject c = s.byEmail(q.need("email"));
            if (c == null) throw new StandInServer.Fail(FAILED, "No account found for this email.");
            String temporary = "Hm" + ThreadLocalRandom.current().nextInt(100000, 1000000);
            s.passwords.put(lng(c, "customerId"), temporary);
            q.message = "A temporary password has been sent to " + str(c, "email") + ".";
            return obj("email", str(c, "email"), "temporaryPassword", temporary);
        });
        r.put("customers/deleteaccount", q -> {
            JsonObject c = q.customer();
            String email = q.p("email");
            if (email != null && !email.equalsIgnoreCase(str(c, "email", ""))) {
                throw new StandInServer.Fail(AUTH_ERROR, "The email does not match this account.");
            }
            long id = lng(c, "customerId");
            s.customers.remove(id);
            s.passwords.remove(id);
            s.messages.remove(id);
            s.clipped.remove(id);
            s.purchases.remove(id);
            s.meals.remove(String.valueOf(id));
            s.favs.values().removeIf(f -> f.customerId == id);
            s.shares.values().removeIf(sh -> sh.sharerId == id || !s.lists.containsKey(sh.listId) || s.lists.get(sh.listId).ownerId == id);
            s.lists.values().removeIf(l -> l.ownerId == id);
            q.message = "Your account has been deleted.";
            return null;
        });
        r.put("customers/getlistofstates", q -> {
            String country = q.p("country");
            List<JsonElement> states = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("states")) {
                if (country == null || country.equals(str(e.getAsJsonObject(), "countryId"))) states.add(e);
            }
            return obj("states", states);
        });
        // The app reads the subjects from "customer".
        r.put("customers/getallfeedbacksubjects", q -> obj("customer", s.seed.getAsJsonArray("feedbackSubjects")));
        r.put("customers/putfeedback", q -> {
            JsonObject c = q.customerOrNull();
            JsonObject f = obj("feedbackId", s.id(), "customerId", c == null ? 0 : lng(c, "customerId"),
                    "subject", q.need("subject"), "date", State.now(), "body", q.json);
            s.feedback.add(f);
            q.message = "Thank you for your feedback.";
            return obj("feedbackId", lng(f, "feedbackId"));
        });
        r.put("customers/puttoken", q -> {
            String token = q.need("deviceToken", "devicetoken");
            JsonObject c = q.customerOrNull();
            if (c != null) c.addProperty("deviceToken", token);
            return null;
        });
        r.put("customers/logout", q -> {
            q.message = "Logged out.";
            return null;
        });

        r.put("appresource/getappversion", q -> {
            State.ShopList list = s.lists.get(q.l("listId", "shoppingListId"));
            JsonObject c = q.customerOrNull();
            String saving = str(s.seed, "couponsSavingMsg");
            if (c != null) {
                double total = 0;
                Map<Long, String> mine = s.clipped.getOrDefault(lng(c, "customerId"), Map.of());
                for (long couponId : mine.keySet()) total += State.dbl(s.coupons.get(couponId), "savings");
                if (!mine.isEmpty()) saving = "You have clipped " + mine.size() + " coupons worth $" + State.money(total) + ".";
            }
            return obj("appVersion", s.seed.getAsJsonObject("appVersion"), "externalAppProductDeeplink",
                    str(s.seed, "externalAppProductDeeplink"), "couponsSavingMsg", saving, "inStoreMode", false,
                    "showStoreHrsOnStoreDetail", true, "shoppingListVersion", list == null ? State.now() : list.version);
        });
        r.put("appresource/getstoredataversion", q -> obj("storeDataVersion", obj("storePromotionVersion", s.dataVersion,
                "adFlyerVersion", s.dataVersion, "loyaltyRewardsProductsVersion", s.dataVersion, "couponsVersion", s.dataVersion)));
        r.put("appresource/getappagreement", q -> obj("appAgreement", s.seed.getAsJsonObject("appAgreement")));

        r.put("message/getallmessages", q -> {
            List<JsonObject> inbox = new ArrayList<>(s.messages.get(lng(q.customer(), "customerId")));
            long msgId = q.l("msgId", "messageId");
            if (msgId > 0) {
                inbox.removeIf(m -> lng(m, "messageId") != msgId);
                if (inbox.isEmpty()) throw new StandInServer.Fail(FAILED, "Message not found.");
            }
            inbox.sort(Comparator.comparing((JsonObject m) -> str(m, "date", "")).reversed());
            return obj("messageList", inbox);
        });
        r.put("message/getmessagecounts", q -> counts(s, q.customer()));
        r.put("message/putmessageasread", q -> {
            JsonObject c = q.customer();
            message(s, c, q).addProperty("read", !"false".equalsIgnoreCase(q.p("isRead")));
            return counts(s, c);
        });
        r.put("message/deletemessage", q -> {
            JsonObject c = q.customer();
            s.messages.get(lng(c, "customerId")).remove(message(s, c, q));
            q.message = "Message deleted.";
            return counts(s, c);
        });
    }

    private static void profile(State s, JsonObject c, Req q) {
        for (String k : PROFILE) {
            if (q.p(k) != null) c.addProperty(k, q.p(k));
        }
        String state = q.p("state", "stateId");
        if (state != null) {
            c.addProperty("stateId", state);
            for (JsonElement e : s.seed.getAsJsonArray("states")) {
                if (state.equals(str(e.getAsJsonObject(), "stateProvinceId"))) c.addProperty("stateName", str(e.getAsJsonObject(), "name"));
            }
        }
        String loyalty = q.p("loyaltyNumber");
        if (loyalty != null) {
            c.addProperty("loyaltyNo", loyalty);
            c.addProperty("loyaltyBarcodeNumber", loyalty);
        }
    }

    private static JsonObject message(State s, JsonObject c, Req q) throws StandInServer.Fail {
        long id = q.l("msgId", "messageId");
        for (JsonObject m : s.messages.get(lng(c, "customerId"))) {
            if (lng(m, "messageId") == id) return m;
        }
        throw new StandInServer.Fail(FAILED, "Message not found.");
    }

    private static JsonObject counts(State s, JsonObject c) {
        List<JsonObject> inbox = s.messages.get(lng(c, "customerId"));
        int unread = 0;
        for (JsonObject m : inbox) unread += bool(m, "read") ? 0 : 1;
        return obj("messageCount", obj("unreadCount", unread, "messagesCount", inbox.size()));
    }
}
