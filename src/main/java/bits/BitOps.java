package bits;

/**
 * Useful bit manipulation methods.
 */
public abstract class BitOps {

    /**
     * Swaps the bits of num selected by mask with the bits s positions above them.
     *
     * @param num  The number to change.
     * @param mask The lower bit positions of the pairs to swap.
     * @param s    The shift amount.
     * @return num with the selected bit pairs swapped.
     */
    public static int deltaSwap(int num, int mask, int s) {
        // t marks each pair whose low bit (in mask) and high bit (s above) differ; XOR with t and
        // t << s flips both, swapping them. mask and mask << s must not overlap. Example: num
        // 0b10, mask 0b01, s 1 gives t 0b01 and result 0b01.
        int t = (num ^ (num >>> s)) & mask;
        return num ^ t ^ (t << s);
    }

    /**
     * Swaps the bits of num selected by mask with the bits s positions above them.
     *
     * @param num  The number to change.
     * @param mask The lower bit positions of the pairs to swap.
     * @param s    The shift amount.
     * @return num with the selected bit pairs swapped.
     */
    public static long deltaSwap(long num, long mask, int s) {
        long t = (num ^ (num >>> s)) & mask;
        return num ^ t ^ (t << s);
    }

    /**
     * Combines the bits of x in mask, shifted left by offset, with
     * the bits of x shifted right by offset that then fall in mask.
     *
     * @param x      long whose bits are shifted and merged.
     * @param mask   long selecting the bits to move.
     * @param offset int shift offset.
     * @return long containing merged result.
     */
    public static long mergeShiftedMask(long x, long mask, int offset) {
        // The unsigned shift fills with zeros, and bits of x outside mask are dropped. Example: x
        // 0b0110, mask 0b0011, offset 2 gives 0b1001.
        long result = x >>> offset;
        result &= mask;
        x &= mask;
        x = x << offset;
        x |= result;
        return x;
    }

    /**
     * Combines the bits of x in mask, shifted left by offset, with
     * the bits of x shifted right by offset that then fall in mask.
     *
     * @param x      int whose bits are shifted and merged.
     * @param mask   int selecting the bits to move.
     * @param offset int shift offset.
     * @return int containing merged result.
     */
    public static int mergeShiftedMask(int x, int mask, int offset) {
        int result = x >>> offset;
        result &= mask;
        x &= mask;
        x = x << offset;
        x |= result;
        return x;
    }

}
