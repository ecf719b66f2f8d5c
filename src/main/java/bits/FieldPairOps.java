package bits;

public abstract class FieldPairOps
{
    // Multiplies two 16-limb values by way of their 8-limb halves
    public static void combineProducts(int[] left, int[] right, int[] output)
    {
        LimbOps.multiply(left, right, output);
        LimbOps.multiplyAt(left, 8, right, 8, output, 16);

        // Sum the double-width side products
        int c = LimbOps.addHalves(output, 8, output, 16);
        c += LimbOps.addWithCarry(output, 24, output, 16, LimbOps.addWithCarry(output, 0, output, 8, 0) + c);

        int[] x_sub = LimbOps.create();
        int[] y_sub = LimbOps.create();
        // Karatsuba step: a0*b1 + a1*b0 equals the half-product sums minus (a1-a0)(b1-b0). Unequal
        // difference results mean that product is negative, so it is added below instead of
        // subtracted.
        int dually = LimbOps.difference(left, 8, left, 0, x_sub, 0) != LimbOps.difference(right, 8, right, 0, y_sub, 0) ? -1 : 1;

        int[] t = LimbOps.createWide();
        LimbOps.multiply(x_sub, y_sub, t);
        c += dually < 0 ? LimbMath.addLimbs(16, t, 0, output, 8) : LimbMath.subtractLimbs(16, t, 0, output, 8);

        LimbMath.addWordAt(32, c, output, 24);
    }

    public static void squareInto(int[] input, int[] output)
    {
        LimbOps.square(input, output);
        LimbOps.squareAt(input, 8, output, 16);
        int c = LimbOps.addHalves(output, 8, output, 16);
        c += LimbOps.addWithCarry(output, 24, output, 16, LimbOps.addWithCarry(output, 0, output, 8, 0) + c);

        int[] x_sub = LimbOps.create();
        LimbOps.difference(input, 8, input, 0, x_sub, 0);

        int[] t = LimbOps.createWide();
        LimbOps.square(x_sub, t);
        // A squared difference is never negative, so here it is always subtracted.
        c += LimbMath.subtractLimbs(16, t, 0, output, 8);

        LimbMath.addWordAt(32, c, output, 24);
    }
}
