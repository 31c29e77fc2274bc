package i5;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.IOException;

/** Stand-in for OkHttp's request body over a byte array, under its minified name. */
public final class C_2 extends RequestBody {
    private final byte[] bytes;
    private final w_2 mediaType;
    private final int count;
    private final int offset;

    public C_2(byte[] bytes, w_2 mediaType, int count, int offset) {
        this.bytes = bytes;
        this.mediaType = mediaType;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return mediaType == null ? null : mediaType.type;
    }

    @Override
    public long contentLength() {
        return count;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, offset, count);
    }
}
