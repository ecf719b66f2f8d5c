/*
 * Karatsuba multiplication and squaring of 512-bit unsigned integers held as sixteen 32-bit words,
 * least significant first, into a 32-word output. Each method writes the low-half and high-half
 * products into the two halves of the output and folds their sum into the middle. It then corrects
 * the middle by the product of the half differences and pushes the final carry up from word 24.
 */
package bits;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public abstract class FieldPairOps
{
    // Multiplies two 16-limb values by way of their 8-limb halves
    public static void combineProducts(int[] left, int[] right, int[] output)
    {
        Nat256.mul(left, right, output);
        Nat256.mul(left, 8, right, 8, output, 16);

        // Sum the double-width side products
        int c = Nat256.addToEachOther(output, 8, output, 16);
        c += Nat256.addTo(output, 24, output, 16, Nat256.addTo(output, 0, output, 8, 0) + c);

        int[] x_sub = Nat256.create();
        int[] y_sub = Nat256.create();
        // dually is -1 when the two differences have opposite signs, which makes their true
        // product negative, so it is added instead of subtracted.
        int dually = Nat256.diff(left, 8, left, 0, x_sub, 0) != Nat256.diff(right, 8, right, 0, y_sub, 0) ? -1 : 1;

        int[] t = Nat256.createExt();
        Nat256.mul(x_sub, y_sub, t);
        c += dually < 0 ? Nat.addTo(16, t, 0, output, 8) : Nat.subFrom(16, t, 0, output, 8);

        Nat.addWordAt(32, c, output, 24);
    }

    public static void squareInto(int[] input, int[] output)
    {
        Nat256.square(input, output);
        Nat256.square(input, 8, output, 16);
        int c = Nat256.addToEachOther(output, 8, output, 16);
        c += Nat256.addTo(output, 24, output, 16, Nat256.addTo(output, 0, output, 8, 0) + c);

        int[] x_sub = Nat256.create();
        Nat256.diff(input, 8, input, 0, x_sub, 0);

        int[] t = Nat256.createExt();
        Nat256.square(x_sub, t);
        c += Nat.subFrom(16, t, 0, output, 8);

        Nat.addWordAt(32, c, output, 24);
    }
}
