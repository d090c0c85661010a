/*
 * Computes one fixed set of color-appearance viewing parameters in the static initializer and
 * publishes them as DEFAULT. The white point is taken into RGB with UiHelpers.XYZ_TO_RGB, weighted
 * by a clamped adaptation degree and a luminance factor fl, then compressed into the white's
 * achromatic response. Every input is read from UiHelpers when the class initializes.
 */
package unnamed;

public final class ColorAppearanceConditions {
    public static final ColorAppearanceConditions DEFAULT;

    public final float n;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float chromaticInduction;
    public final float nc;
    public final float[] rgbFactors;
    public final float fl;
    public final float z;
    public final float fLRoot;

    static {
        float[] whitePoint = UiHelpers.WHITE_POINT;
        float adaptingLuminance = (float) (UiHelpers.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = UiHelpers.XYZ_TO_RGB;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // Each white channel is one matrix row dotted with the white point X, Y, Z.
        float rW = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
        float[] row1 = matrix[1];
        float gW = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
        float[] row2 = matrix[2];
        float bW = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
        // With adaptingLuminance 0 the exponential is about 0.634, which times 0.2777778 is about
        // 0.176, so degree is about 0.824.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // Degree is clamped to the range 0 to 1 before it weights the channel gains.
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // A degree of 1 gives a gain of 100 over that white channel, and a degree of 0 gives a
        // gain of 1.
        float[] rgbFactors = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float kPow4 = k * k * k * k;
        float kPow4F = 1.0F - kPow4;
        // At adaptingLuminance 0, k is 1, so kPow4F is 0 and fl is 0.
        float fl = 0.1F * kPow4F * kPow4F * (float) Math.cbrt(adaptingLuminance * 5.0) + kPow4 * adaptingLuminance;
        float n = UiHelpers.backgroundY() / whitePoint[1];
        double nValue = n;
        float zExponent = (float) Math.sqrt(nValue) + 1.48F;
        // The same nbb value is also passed as ncb when DEFAULT is built.
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        float[] adapted = {(float) Math.pow(rgbFactors[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * fl * gW / 100.0, 0.42), (float) Math.pow(rgbFactors[2] * fl * bW / 100.0, 0.42)};
        float adaptedR = adapted[0];
        float adaptedG = adapted[1];
        float adaptedB = adapted[2];
        // Each channel is compressed as x*400/(x+27.13), which stays below 400 for positive x.
        float[] rgbA = {adaptedR * 400.0F / (adaptedR + 27.13F), adaptedG * 400.0F / (adaptedG + 27.13F),
                400.0F * adaptedB / (adaptedB + 27.13F)};
        float weighted = rgbA[0] * 2.0F + rgbA[1];
        float aw = (rgbA[2] * 0.05F + weighted) * nbb;
        // Uses c = 0.69 and Nc = 1.0. Field z receives 1.48 + √n, and fLRoot receives FL^0.25.
        DEFAULT = new ColorAppearanceConditions(n, aw, nbb, nbb, 0.69F, 1.0F, rgbFactors, fl, zExponent, (float) Math.pow(fl, 0.25));
    }

    public ColorAppearanceConditions(float f, float f2, float f3, float f4, float f5, float f6, float[] rgbFactors, float f8, float f9, float f10) {
        this.n = f;
        this.achromaticResponse = f2;
        this.nbb = f3;
        this.ncb = f4;
        this.chromaticInduction = f5;
        this.nc = f6;
        this.rgbFactors = rgbFactors;
        this.fl = f8;
        this.z = f9;
        this.fLRoot = f10;
    }
}
