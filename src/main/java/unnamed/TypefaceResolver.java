package unnamed;

import android.graphics.Typeface;

/**
 * Produces a platform Typeface from a weight and style, either with or without a generic family.
 */
public interface TypefaceResolver {
    Typeface resolveFontFamily(GenericFamily family, FontWeightInfo weight, int style);

    Typeface resolveTypeface(FontWeightInfo weight, int style);
}
