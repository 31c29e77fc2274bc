package j5;

/** Stand-in for the minified bounds check of a byte range. */
public final class b_2 {
    public static void b(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
