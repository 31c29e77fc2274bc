package g4;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Gson's JsonObject under its minified name: f maps each member's name to its value. */
public final class h extends e_2 {
    public final LinkedHashMap<String, e_2> f = new LinkedHashMap<>();

    public h(JsonElement element) {
        super(element);
        for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
            f.put(member.getKey(), of(member.getValue()));
        }
    }
}
