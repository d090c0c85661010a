/*
 * Finds the next and previous cursor positions in a text, passing the paint, the text and its full
 * length to ApiCompat. The search therefore always spans the whole text rather than a sub-range.
 */
package unnamed;

import android.text.TextPaint;

public final class TextOffsetCalculator extends OffsetFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public TextOffsetCalculator(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int following(int offset) {
        CharSequence text = this.text;
        return ApiCompat.nextCursor(this.paint, text, text.length(), offset);
    }

    @Override
    public final int preceding(int offset) {
        CharSequence text = this.text;
        return ApiCompat.previousCursor(this.paint, text, text.length(), offset);
    }
}
