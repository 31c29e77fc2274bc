package E2;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/** Stand-in for Gson under its minified name: f(object) writes JSON, b(text) parses it. */
public final class m_2 {
    public final Gson gson = new Gson();

    public String f(Object value) {
        return gson.toJson(value);
    }

    public g4.e_2 b(String json) {
        return g4.e_2.of(JsonParser.parseString(json));
    }
}
