// Stand-in for a packed width/height pair (two floats in one long, width in the high half).
package geometry;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(float width, float height) {
        this.packedValue = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
