/*
 * Helpers for unsigned 576-bit values stored as nine 64-bit limbs, with the least significant limb
 * at index 0. The conversions to and from BigInteger fix that order, and the copy and test methods
 * touch only indexes 0 to 8. createWideElement gives 18 limbs for double-width results.
 */
package bits;

import java.math.BigInteger;

public abstract class FieldElements
{
    public static void copyWithOffset(long[] src, int srcOffset, long[] dest, int destOffset)
    {
        dest[destOffset + 0] = src[srcOffset + 0];
        dest[destOffset + 1] = src[srcOffset + 1];
        dest[destOffset + 2] = src[srcOffset + 2];
        dest[destOffset + 3] = src[srcOffset + 3];
        dest[destOffset + 4] = src[srcOffset + 4];
        dest[destOffset + 5] = src[srcOffset + 5];
        dest[destOffset + 6] = src[srcOffset + 6];
        dest[destOffset + 7] = src[srcOffset + 7];
        dest[destOffset + 8] = src[srcOffset + 8];
    }

    public static void copyElement(long[] a, long[] c)
    {
        c[0] = a[0];
        c[1] = a[1];
        c[2] = a[2];
        c[3] = a[3];
        c[4] = a[4];
        c[5] = a[5];
        c[6] = a[6];
        c[7] = a[7];
        c[8] = a[8];
    }

    public static long[] createElement()
    {
        return new long[9];
    }

    public static long[] createWideElement()
    {
        return new long[18];
    }

    /**
     * Scans from the top limb down and returns at the first mismatch; only indexes 0 to 8 are
     * compared.
     */
    public static boolean isEqualElement(long[] a, long[] b)
    {
        for (int i = 8; i >= 0; --i)
        {
            if (a[i] != b[i])
            {
                return false;
            }
        }
        return true;
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        if (x.signum() < 0 || x.bitLength() > 576)
        {
            throw new IllegalArgumentException();
        }
        long[] z = createElement();
        for (int i = 0; i < 9; ++i)
        {
            // longValue keeps the low 64 bits and the shift exposes the next limb: for x = 2^64 +
            // 5, z[0] = 5 and z[1] = 1.
            z[i] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    public static boolean isOne(long[] limbs)
    {
        if (limbs[0] != 1L)
        {
            return false;
        }
        for (int i = 1; i < 9; ++i)
        {
            if (limbs[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(long[] x)
    {
        for (int i = 0; i < 9; ++i)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x)
    {
        byte[] bs = new byte[72];
        for (int i = 0; i < 9; ++i)
        {
            long x_i = x[i];
            if (x_i != 0L)
            {
                // Subtraction binds before the shift, so limb i lands at byte (8 - i) * 8 and limb
                // 0 comes last, forming one big-endian unsigned number; zero limbs are skipped
                // because the array starts zeroed.
                org.bouncycastle.util.Pack.longToBigEndian(x_i, bs, 8 - i << 3);
            }
        }
        return new BigInteger(1, bs);
    }
}
