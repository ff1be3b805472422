package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.AUTH_ERROR;
import static standin.StandInServer.FAILED;

/** One request: its params (query and form), a JSON body if any, and the customer it names. */
final class Req {
    final JsonElement json;
    /** The envelope's message on success; handlers replace it. */
    String message = "Success";
    private final State s;
    private final Map<String, List<String>> params;
    private final Set<String> encoded;
    private final String customerHeader;

    Req(State s, Map<String, List<String>> params, Set<String> encoded, String customerHeader, JsonElement json) {
        this.s = s;
        this.params = params;
        this.encoded = encoded;
        this.customerHeader = customerHeader;
        this.json = json;
    }

    /** The first non-empty value among the given names, from the params, else from a JSON body's top level; or null. */
    String p(String... names) {
        for (String n : names) {
            List<String> v = params.get(n);
            if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) {
                return encoded.contains(n) ? StandInServer.decode(v.get(0)) : v.get(0);
            }
        }
        if (json != null && json.isJsonObject()) {
            for (String n : names) {
                JsonElement v = json.getAsJsonObject().get(n);
                if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
            }
        }
        return null;
    }

    String need(String... names) throws StandInServer.Fail {
        String v = p(names);
        if (v == null || v.isBlank()) throw new StandInServer.Fail(FAILED, "Missing " + names[0] + ".");
        return v.trim();
    }

    long l(String... names) {
        return State.toLong(p(names));
    }

    JsonObject customerOrNull() {
        long id = State.toLong(customerHeader);
        if (id <= 0) id = l("customerId");
        if (s.customers.containsKey(id)) return s.customers.get(id);
        State.ShopList list = s.lists.get(l("listId", "shoppingListId"));
        return list == null ? null : s.customers.get(list.ownerId);
    }

    JsonObject customer() throws StandInServer.Fail {
        JsonObject c = customerOrNull();
        if (c == null) {
            throw new StandInServer.Fail(AUTH_ERROR, "No customer: send X-Customer-Id or customerId.");
        }
        return c;
    }

    /** The JSON body's fields (when it is an object) overlaid with every param. */
    JsonObject fields() {
        JsonObject o = json != null && json.isJsonObject() ? json.getAsJsonObject().deepCopy() : new JsonObject();
        for (String key : params.keySet()) o.addProperty(key, p(key));
        return o;
    }
}
