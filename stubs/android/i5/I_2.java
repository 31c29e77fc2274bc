package i5;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Stand-in for OkHttp's ResponseBody under its minified name: u() reads the body as text. */
public final class I_2 {
    private final ResponseBody body;

    public I_2(ResponseBody body) {
        this.body = body;
    }

    public String u() throws IOException {
        return body.string();
    }
}
