package g4;

import com.google.gson.JsonElement;

/** Stand-in for Gson's JsonElement under its minified name: a() gives it as a string. */
public class e_2 {
    public final JsonElement element;

    public e_2(JsonElement element) {
        this.element = element;
    }

    public static e_2 of(JsonElement element) {
        return element.isJsonObject() ? new h(element) : new e_2(element);
    }

    public String a() {
        return element.getAsString();
    }
}
