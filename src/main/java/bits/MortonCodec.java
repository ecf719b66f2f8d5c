package bits;

import static bits.BitOps.deltaSwap;

/**
 * Morton encoding bit manipulation.
 */
public class MortonCodec {
    //  Masks to aid with bit manipulation of longs.
    private static final long EVEN_BITS_MASK_32 = 0x55555555L;
    /**
     * The even mask sets bits 0, 2, 4 and so on, the odd mask bits 1, 3, 5; each is the other's
     * complement.
     */
    private static final long EVEN_BITS_MASK_64 = 0x5555555555555555L;
    private static final long ODD_BITS_MASK_64 = 0xaaaaaaaaaaaaaaaaL;

    /**
     * Spread the low 16 bits of x into the even bit positions of an int.
     *
     * @param x The bits to space.
     * @return The low 16 bits of x, each moved to position 2 * index.
     */
    public static int spreadBits16(int x) {
        // Clearing the high half first keeps those bits from being shifted into the result. Each
        // step halves the group size, 8, 4, 2, 1, doubling the gaps; example: 0b11 becomes 0b101.
        x &= 0x0000FFFF;
        x = (x | (x << 8)) & 0x00FF00FF;
        x = (x | (x << 4)) & 0x0F0F0F0F;
        x = (x | (x << 2)) & 0x33333333;
        return (x | (x << 1)) & 0x55555555;
    }

    /**
     * Spread the 32 bits of x into the even bit positions of a long.
     *
     * @param x The number to spread.
     * @return The spread out value.
     */
    public static long interleaveBits(int x) {
        // These swaps, as in compactBits16, put the low 16 bits in even positions and the high 16
        // in odd ones.
        x = deltaSwap(x, 0x0000ff00, 8);
        x = deltaSwap(x, 0x00f000f0, 4);
        x = deltaSwap(x, 0x0c0c0c0c, 2);
        x = deltaSwap(x, 0x22222222, 1);

        // The odd positions hold the high 16 input bits; shifting them down and into the upper
        // word puts input bit j at 2 * j for all 32 bits.
        long l = (x >>> 1) & EVEN_BITS_MASK_32;
        x = x & (int) EVEN_BITS_MASK_32;

        l = l << 32;
        // x is non-negative after the even mask, so widening it to long adds no sign bits to the
        // upper half.
        return x | l;
    }

    /**
     * Spread the low 32 bits of l into the even bit positions of result[offset]
     * and the high 32 bits into the even bit positions of result[offset + 1].
     *
     * @param l      The long to spread.
     * @param result The array receiving the two spread out longs.
     * @param offset The index of the first result long.
     */
    public static void splitBitsInto(long l, long[] result, int offset) {
        // After these swaps the low 32 bits sit in even positions and the high 32 in odd ones;
        // result must have room at offset + 1.
        l = deltaSwap(l, 0x00000000ffff0000L, 16);
        l = deltaSwap(l, 0x0000ff000000ff00L, 8);
        l = deltaSwap(l, 0x00f000f000f000f0L, 4);
        l = deltaSwap(l, 0x0c0c0c0c0c0c0c0cL, 2);
        l = deltaSwap(l, 0x2222222222222222L, 1);
        result[offset] = (l & EVEN_BITS_MASK_64);
        result[offset + 1] = ((l >>> 1) & EVEN_BITS_MASK_64);
    }

    /**
     * Apply splitBitsInto to i longs of array starting at start, writing two longs
     * per input into result starting at startResult.
     *
     * @param array       The source array.
     * @param start       The index to start from in array.
     * @param i           The number of longs to spread.
     * @param result      The result array.
     * @param startResult The index to start from in result.
     */
    public static void splitBitsArray(long[] array, int start, int i, long[] result, int startResult) {
        // startResult advances by 2 because each input fills two result slots; result must hold
        // startResult + 2 * i entries, and i of 0 writes nothing.
        for (int counter = 0; counter < i; counter++, startResult += 2) {
            splitBitsInto(array[start + counter], result, startResult);
        }
    }

    /**
     * Spread the high 32 bits of l into the odd bit positions of result[position]
     * and the low 32 bits into the odd bit positions of result[position + 1].
     */
    public static void splitOddBitsInto(long l, long[] result, int position) {
        l = deltaSwap(l, 0x00000000ffff0000L, 16);
        l = deltaSwap(l, 0x0000ff000000ff00L, 8);
        l = deltaSwap(l, 0x00f000f000f000f0L, 4);
        l = deltaSwap(l, 0x0c0c0c0c0c0c0c0cL, 2);
        l = deltaSwap(l, 0x2222222222222222L, 1);
        // Unlike splitBitsInto, the high half lands first, and the low half is moved up one bit
        // instead of the high half down.
        result[position] = l & ODD_BITS_MASK_64;
        result[position + 1] = (l << 1) & ODD_BITS_MASK_64;
    }

    /**
     * Spread the low 8 bits of x into the even bit positions of an int.
     *
     * @param x The byte to spread.
     * @return The result which is the spread out bits.
     */
    public static int spreadBits8(int x) {
        x &= 0xFF; // x = ---- ---- HGFE DCBA
        x = (x | (x << 4)) & 0x0F0F; // x = ---- HGFE ---- DCBA
        x = (x | (x << 2)) & 0x3333; // x = --HG --FE --DC --BA
        return (x | (x << 1)) & 0x5555; // x = -H-G -F-E -D-C -B-A
    }

    /**
     * Interleave the low 16 bits of x into the even bit positions
     * and the high 16 bits into the odd bit positions.
     *
     * @param x The bits to interleave.
     * @return The interleaved bits.
     */
    public static int compactBits16(int x) {
        // A deltaSwap with a fixed, non-overlapping mask and shift is its own inverse, so
        // compactBits16Inverse undoes this by running the same swaps in reverse order; the other
        // inverse methods below pair up the same way.
        x = deltaSwap(x, 0x0000ff00, 8);
        x = deltaSwap(x, 0x00f000f0, 4);
        x = deltaSwap(x, 0x0c0c0c0c, 2);
        x = deltaSwap(x, 0x22222222, 1);
        return x;
    }

    /**
     * Interleave the low 32 bits of x into the even bit positions
     * and the high 32 bits into the odd bit positions.
     *
     * @param x The bits to interleave.
     * @return The interleaved bits.
     */
    public static long compactBits32Long(long x) {
        x = deltaSwap(x, 0x00000000ffff0000L, 16);
        x = deltaSwap(x, 0x0000ff000000ff00L, 8);
        x = deltaSwap(x, 0x00f000f000f000f0L, 4);
        x = deltaSwap(x, 0x0c0c0c0c0c0c0c0cL, 2);
        x = deltaSwap(x, 0x2222222222222222L, 1);
        return x;
    }

    /**
     * Interleave the four bytes of x: bit j of byte b moves to bit 4 * j + b.
     *
     * @param x The int to permute.
     * @return The permuted bits.
     */
    public static int spreadBitsStride3(int x) {
        x = deltaSwap(x, 0x00aa00aa, 7);
        x = deltaSwap(x, 0x0000cccc, 14);
        x = deltaSwap(x, 0x00f000f0, 4);
        x = deltaSwap(x, 0x0000ff00, 8);
        return x;
    }

    /**
     * Interleave the four 16-bit quarters of x: bit j of quarter q moves to bit 4 * j + q.
     *
     * @param x The long to permute.
     * @return The permuted bits.
     */
    public static long spreadBitsStride3Long(long x) {
        x = deltaSwap(x, 0x00000000ff00ff00L, 24);
        x = deltaSwap(x, 0x00cc00cc00cc00ccL, 6);
        x = deltaSwap(x, 0x0000f0f00000f0f0L, 12);
        x = deltaSwap(x, 0x0a0a0a0a0a0a0a0aL, 3);
        return x;
    }

    /**
     * Transpose x viewed as an 8x8 bit matrix.
     *
     * @param x The matrix to transpose.
     * @return The transposed matrix.
     */
    public static long compactBitsStride7Long(long x) {
        // Swaps of 7, 14 and 28 exchange 1x1, 2x2 and 4x4 blocks across the diagonal of the 8x8
        // matrix held one byte per row.
        x = deltaSwap(x, 0x00aa00aa00aa00aaL, 7);
        x = deltaSwap(x, 0x0000cccc0000ccccL, 14);
        x = deltaSwap(x, 0x00000000f0f0f0f0L, 28);

        return x;
    }

    /**
     * Inverse of compactBits16: gather the even bits of x into the low 16 bits
     * and the odd bits into the high 16 bits.
     */
    public static int compactBits16Inverse(int x) {
        x = deltaSwap(x, 0x22222222, 1);
        x = deltaSwap(x, 0x0c0c0c0c, 2);
        x = deltaSwap(x, 0x00f000f0, 4);
        x = deltaSwap(x, 0x0000ff00, 8);
        return x;
    }

    /**
     * Inverse of compactBits32Long: gather the even bits of x into the low 32 bits
     * and the odd bits into the high 32 bits.
     *
     * @param x The interleaved bits.
     */
    public static long spreadBits21Long(long x) {
        x = deltaSwap(x, 0x2222222222222222L, 1);
        x = deltaSwap(x, 0x0c0c0c0c0c0c0c0cL, 2);
        x = deltaSwap(x, 0x00f000f000f000f0L, 4);
        x = deltaSwap(x, 0x0000ff000000ff00L, 8);
        x = deltaSwap(x, 0x00000000ffff0000L, 16);
        return x;
    }

    /**
     * Inverse of spreadBitsStride3: bit 4 * j + b moves to bit j of byte b.
     */
    public static int spreadBitsStride3Inverse(int x) {
        x = deltaSwap(x, 0x0000ff00, 8);
        x = deltaSwap(x, 0x00f000f0, 4);
        x = deltaSwap(x, 0x0000cccc, 14);
        x = deltaSwap(x, 0x00aa00aa, 7);
        return x;
    }

    /**
     * Inverse of spreadBitsStride3Long: bit 4 * j + q moves to bit j of 16-bit quarter q.
     *
     * @param val The value to permute.
     * @return The permuted bits.
     */
    public static long spreadBitsStride3Reverse(long val) {
        val = deltaSwap(val, 0x0a0a0a0a0a0a0a0aL, 3);
        val = deltaSwap(val, 0x0000f0f00000f0f0L, 12);
        val = deltaSwap(val, 0x00cc00cc00cc00ccL, 6);
        val = deltaSwap(val, 0x00000000ff00ff00L, 24);
        return val;
    }

    /**
     * Inverse of compactBitsStride7Long; the 8x8 transpose is its own inverse.
     */
    public static long compactBitsStride7LongInverse(long x) {
        // A transpose applied twice restores the input.
        return compactBitsStride7Long(x);
    }

}
