/*
 * Robolectric tests for pieces of the holder package: an EAN-8 writer built on
 * OneDimensionalWriter's pattern helper and scaled into a BitMatrix, MultiHolder's Reed-Solomon
 * parity over a Galois field, readFully on a read-only buffer, and MultiHolder's size-bounded
 * bitmap cache with its weak fallback and trim levels. Each test builds its own objects, so no
 * state passes between tests. The barcode is checked column by column against modules written out
 * by hand. The parity is checked against a hand division and by evaluating the codeword at the
 * generator's roots.
 */
package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import coil.memory.MemoryCache;
import encoding.EncodeHintType;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import matrix.BitMatrix;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reedsolomon.GaloisField;
import weakcache.WeakCache;

@RunWith(RobolectricTestRunner.class)
public class HolderJobsTest {

    /** EAN-8 through the writer's own pattern helper: guards, then 4 left (odd) and 4 right digits. */
    static class Ean8Writer extends OneDimensionalWriter {
        /**
         * Bar and space widths of the left-hand code for digits 0 to 9, each summing to 7 modules.
         * The right-hand code uses the same widths started with a bar, so one table serves both
         * halves. For 9, {3, 1, 1, 2} started with a space gives 0001011.
         */
        static final int[][] DIGITS = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
                {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

        @Override public void setMargin(int value) {}

        @Override public void resetState() {}

        @Override public boolean[] encodeBarcode(String contents) {
            // The array holds 3 + 4 × 7 + 5 + 4 × 7 + 3 = 67 modules: two end guards, eight digits
            // and the centre guard.
            boolean[] out = new boolean[67];
            // appendPattern returns how many modules it wrote, so this 3 becomes the first digit's
            // start.
            int pos = appendPattern(out, 0, new int[] {1, 1, 1}, true);
            for (int i = 0; i < 8; i++) {
                // The centre guard goes in before the fifth digit and starts with a space, giving
                // 01010.
                if (i == 4) pos += appendPattern(out, pos, new int[] {1, 1, 1, 1, 1}, false);
                // Left digits (i < 4) start with a space and right digits with a bar, which flips
                // the same widths into the complementary code. Each character must be 0 to 9,
                // because it indexes DIGITS directly.
                pos += appendPattern(out, pos, DIGITS[contents.charAt(i) - '0'], i >= 4);
            }
            appendPattern(out, pos, new int[] {1, 1, 1}, true);
            return out;
        }
    }

    @Test
    public void j46_barcodeModulesAndReedSolomonParity() {
        // EAN-8 96385074, module by module from the standard's L and R digit codes.
        String modules = "101" + "0001011" + "0101111" + "0111101" + "0110111" + "01010"
                + "1001110" + "1110010" + "1000100" + "1011100" + "101";
        BitMatrix matrix = new Ean8Writer().encode("96385074", 0, new EnumMap<>(EncodeHintType.class));
        // 67 modules plus the default margin of 10 fit twice in 200 columns: padding (200 - 134) / 2.
        assertEquals(200, matrix.getWidth());
        for (int x = 0; x < 200; x++) {
            // Each module is 2 columns wide after 33 columns of left padding. So x = 33 and 34 map
            // to module 0, and x = 35 maps to module 1.
            int module = (x - 33) / 2;
            // The x >= 33 test is needed because Java division truncates toward zero: x = 32 gives
            // (32 - 33) / 2 = 0, which would wrongly read module 0. Columns from 167 on fall past
            // module 66 into the right padding.
            boolean black = x >= 33 && module < 67 && modules.charAt(module) == '1';
            assertEquals("column " + x, black, matrix.get(x, 0));
            // Row 199 matches row 0, so the one-dimensional code fills every row.
            assertEquals("column " + x, black, matrix.get(x, 199));
        }
        // A margin hint of 0 leaves codeWidth 67: still multiple 2, the code stays centred.
        EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The margin is handed over as a String.
        hints.put(EncodeHintType.MARGIN, "0");
        // With codeWidth 67, 200 / 67 = 2, so the output is 134 wide and the padding is (200 -
        // 134) / 2 = 33. Column 33 is therefore still the first guard bar.
        assertEquals(true, new Ean8Writer().encode("96385074", 0, hints).get(33, 0));
        // The expected type is IllegalArgumentException, not the index error charAt(0) would raise
        // in encodeBarcode. So encode rejects empty contents before encoding.
        assertThrows(IllegalArgumentException.class,
                () -> new Ean8Writer().encode("", 0, new EnumMap<>(EncodeHintType.class)));

        // GF(256), x^8+x^4+x^3+x^2+1, base 0: g(x) = (x+1)(x+2) = x^2+3x+2. By hand, (x+2)x^2 mod g:
        // x^3+2x^2 - x*g = x^2+2x; x^2+2x - g = x+2, so the parity is [1, 2].
        MultiHolder holder = new MultiHolder(new GaloisField(0x11D, 256, 0));
        // The data [1, 2] is x + 2; the two trailing zeros are the parity slots that correctErrors
        // fills in place.
        int[] received = {1, 2, 0, 0};
        holder.correctErrors(2, received);
        assertArrayEquals(new int[] {1, 2, 1, 2}, received);
        // Data equal to g itself leaves remainder 0: the parity slots are zero-filled.
        int[] exact = {1, 3, 2, 9, 9};
        holder.correctErrors(2, exact);
        assertArrayEquals(new int[] {1, 3, 2, 0, 0}, exact);
        // Degree 3 after degree 2 (cached generators extended): codeword vanishes at 1, 2 and 4.
        int[] three = {7, 0, 0, 0};
        holder.correctErrors(3, three);
        GaloisField field = new GaloisField(0x11D, 256, 0);
        for (int root : new int[] {1, 2, 4}) {
            int value = 0;
            // This is Horner evaluation at root. Addition in GF(2^8) is XOR, so each step is value
            // × root ^ c.
            for (int c : three) value = field.multiply(value, root) ^ c;
            assertEquals(0, value);
        }
        // Zero parity symbols are rejected.
        assertThrows(IllegalArgumentException.class, () -> holder.correctErrors(0, new int[] {1, 2}));
        // Two parity symbols in a two-element array leave no data, which is also rejected.
        assertThrows(IllegalArgumentException.class, () -> holder.correctErrors(2, new int[] {1, 2}));
    }

    @Test
    public void j46_readFullyFromAReadOnlyBufferFollowsTheReadPosition() throws Exception {
        // asReadOnlyBuffer hides the backing array (hasArray is false), so readFully must read
        // through the buffer's position.
        buffers.ReadBuffer buffer = new buffers.ReadBuffer(java.nio.ByteBuffer.wrap("abcd".getBytes()).asReadOnlyBuffer());
        byte[] first = new byte[2], second = new byte[2];
        OneDimensionalWriter.readFully(buffer, first, 0, 2);
        // This call yields cd only if the first call advanced the position by 2.
        OneDimensionalWriter.readFully(buffer, second, 0, 2);
        assertEquals("ab", new String(first));
        assertEquals("cd", new String(second));
    }

    @Test
    public void j48_memoryCacheHolderKind() {
        WeakCache weak = new WeakCache();
        // The limit is 1000. At four bytes per ARGB_8888 pixel, a 10x10 bitmap counts 400 and a
        // 20x20 one counts 1600, which is over the limit.
        MultiHolder holder = new MultiHolder(1000, weak);
        Map<String, Object> extras = Collections.emptyMap();
        MemoryCache.Key a = new MemoryCache.Key("a", Collections.emptyMap());
        MemoryCache.Key b = new MemoryCache.Key("b", Collections.emptyMap());
        MemoryCache.Key c = new MemoryCache.Key("c", Collections.emptyMap());
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap other = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap big = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        holder.set(a, small, extras);
        holder.set(b, small, extras);
        // An oversized bitmap replaces the strong entry with a weak one.
        holder.set(b, big, extras);
        assertNull(holder.getFromCache(b));
        assertSame(big, weak.get(b));
        // Entries a (400) and c (400) now hold 800 of the 1000.
        holder.set(c, other, extras);
        // Reading a makes it the most recently used, so c is the entry the next trim evicts.
        assertSame(small, holder.getFromCache(a).getBitmap());
        // Levels 10-19 halve the strong cache (least recently used out), 20-39 keep it, 40 empties it.
        holder.onTrimMemory(15);
        assertNull(holder.getFromCache(c));
        assertSame(small, holder.getFromCache(a).getBitmap());
        holder.onTrimMemory(20);
        assertSame(small, holder.getFromCache(a).getBitmap());
        holder.onTrimMemory(40);
        assertNull(holder.getFromCache(a));
    }
}
