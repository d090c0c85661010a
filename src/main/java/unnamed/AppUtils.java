/*
 * Static helpers of several unrelated kinds share this holder: converters between two pairs of
 * key-type enums, builders of JSON error messages and exceptions, bit tests on packed long values,
 * a cached hashed device ID, and UI functions that draw through a composer (c71). The enum
 * converters and the PendingIntent sender catch every Throwable and pass it through
 * rethrowUnchecked, so checked exceptions reach callers without a throws clause. Each drawing
 * function opens a group with composer.c0 and folds per-parameter change bits into a dirty mask.
 * It then lets composer.R decide whether the body runs, and finally stores a restart object built
 * from its resolved arguments in the scope returned by composer.s. Shared state is the static
 * constants set in the static initializer, the deviceId cache and the icon cached in rm1.r.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.nordator.appkiller.R;
import com.nordator.appkiller.utils.NativeLib;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static members, so it is never instantiated; the static initializer below assigns the
 * final fields before any method reads them.
 */
public abstract class AppUtils {
    /**
     * Cache for getDeviceId: null until the first call, then the computed string. The empty string
     * from a failed hash is cached too, so a failed computation is not retried. Being public and
     * non-final, any direct assignment here changes what later getDeviceId calls return, and such
     * an assignment does not take the class lock.
     */
    public static String deviceId;
    public static final int INITIAL_VALUE = 0;
    public static final int INITIAL_STATE;
    public static final m51 defaultCallback;
    public static final h50 defaultContent;
    public static final h50 leadingContent;
    public static final h50 trailingContent;
    public static final hk0 unitScale;
    /**
     * Each of the four pairs holds the CIE 1931 xy chromaticity coordinates of the standard
     * illuminant in its name.
     */
    public static final of4 illuminantC;
    public static final of4 illuminantD50;
    public static final of4 illuminantD60;
    public static final of4 illuminantD65;
    /**
     * The D50 white point as XYZ tristimulus values, with Y scaled to 1.0.
     */
    public static final float[] illuminantD50Xyz;
    public static final u63 defaultIndication;
    public static final xo3 sharedState;
    public static final hl4 sharedHandler;
    public static final tx4 sharedFactory;

    static {
        INITIAL_STATE = 0;
        defaultCallback = new m51((byte) 13);
        m50 contentBody = new m50((byte) 1);
        // Each h50 constant takes an int key, false and a body built from m50 or j50;
        // drawIconLabel draws leadingContent and trailingContent on either side of its spacer.
        defaultContent = new h50(-1465871840, false, contentBody);
        j50 leadingBody = new j50((byte) 19);
        leadingContent = new h50(1866385941, false, leadingBody);
        j50 trailingBody = new j50((byte) 20);
        trailingContent = new h50(1629768116, false, trailingBody);
        unitScale = new hk0(1.0F, 1.0F);
        illuminantC = new of4(0.31006F, 0.31616F);
        illuminantD50 = new of4(0.34567F, 0.3585F);
        illuminantD60 = new of4(0.32168F, 0.33767F);
        illuminantD65 = new of4(0.31271F, 0.32902F);
        illuminantD50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
        defaultIndication = new u63();
        sharedState = new xo3(0);
        sharedHandler = new hl4((byte) 7);
        sharedFactory = new tx4((byte) 4);
    }

    // The float is stored in the upper 32 bits of the packed value.
    public static final float getHighFloat(long packed) {
        // The arithmetic shift moves the upper half down, and the int cast keeps exactly those 32
        // bits for intBitsToFloat. The low half, where isBitOneSet and isBitTwoSet look, never
        // affects the result. Example: 0x3F800000_00000003L gives 1.0f.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * Maps an output prefix type and an optional ID to an ow value. The type that
     * convertOutputPrefixType calls RAW (l6.G) must come without an ID and yields yn2.a. l6.E
     * (TINK), l6.F (LEGACY) and l6.H (CRUNCHY) need a non-null ID and yield yn2.b or yn2.a called
     * with it. Any other type, such as l6.D or l6.I, ends in a GeneralSecurityException.
     */
    public static ow createPrefixedOutput(l6 outputPrefixType, Integer idRequirement) {
        try {
            if (outputPrefixType == l6.G) {
                if (idRequirement == null) {
                    return yn2.a;
                }
                // RAW with an ID hands the message to xm4.u and then returns null instead of
                // throwing here.
                xm4.u("RAW output prefix type cannot have an id requirement");
                return null;
            }
            // The null check runs before the remaining types are matched, so a null ID reports the
            // missing ID even for a type that is unknown below.
            if (idRequirement == null) {
                throw new GeneralSecurityException(si3.r("idRequirement must be non-null for ", String.valueOf(outputPrefixType), " type"));
            }
            if (outputPrefixType == l6.E) {
                return yn2.b(idRequirement);
            }
            if (outputPrefixType == l6.F || outputPrefixType == l6.H) {
                return yn2.a(idRequirement);
            }
            throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
        } catch (Throwable thrown) {
            // Every Throwable from the body, including the checked GeneralSecurityException, is
            // rethrown unchanged through rethrowUnchecked, which is why the method declares no
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final boolean hasSpanOfType(Spanned spanned, Class spanType) {
        // nextSpanTransition from -1 returns the first start or end of a span of spanType up to
        // length, and returns length when there is none, so any such span makes the result differ.
        // Example: in a 10-char text with a bold span over 3..7 it returns 3, giving true. Empty
        // text always gives false because the result and the length are both 0.
        return spanned.nextSpanTransition(-1, spanned.length(), spanType) != spanned.length();
    }

    public static final void throwTrailingComma(h93 lexer, String entity) {
        lexer.n("Trailing comma before the end of JSON ".concat(entity), lexer.b - 1, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    public static final void flushJsonWriter(wh3 node) {
        sm1.R(node).H();
    }

    public static final boolean isBitTwoSet(long packed) {
        return (packed & 2L) != 0L;
    }

    public static final boolean isBitOneSet(long packed) {
        return (packed & 1L) != 0L;
    }

    public static final boolean isNodeActive(uu1 layoutNode) {
        // Decides by the ordinal of layoutNode.G.d: ordinals 0 and 2 give false, 1 and 3 give
        // true, 4 defers to the parent, and any other ordinal calls jq3.q() and falls back to
        // false.
        int ordinal = layoutNode.G.d.ordinal();
        if (ordinal == 0) {
            return false;
        }
        if (ordinal == 1 || ordinal == 3) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        if (ordinal != 4) {
            jq3.q();
            return false;
        }
        // Ordinal 4 recurses upward, so a chain of such ancestors is settled by the first ancestor
        // with another ordinal. A root with ordinal 4 reaches jq3.o and returns false.
        uu1 parentNode = layoutNode.v();
        if (parentNode != null) {
            return isNodeActive(parentNode);
        }
        jq3.o("no parent for idle node");
        return false;
    }

    /**
     * Text shorter than 200 characters is returned as the same object. Longer text keeps a window
     * of up to 60 characters around position, with "....." marking each side that was cut. Without
     * a position (-1) it keeps the last 60 characters.
     */
    public static final CharSequence abbreviateAround(CharSequence charSequence, int position) {
        charSequence.getClass();
        if (charSequence.length() >= 200) {
            if (position != -1) {
                // Example: length 250 and position 100 give start 70 and end 130, so the result is
                // "....." + chars 70..129 + ".....". Position 10 gives start -20: there is no
                // prefix, start is clamped to 0, and only 40 characters remain.
                int start = position - 30;
                int end = position + 30;
                String prefix = start > 0 ? "....." : "";
                String suffix = end < charSequence.length() ? "....." : "";
                StringBuilder sb = new StringBuilder(prefix);
                if (start < 0) {
                    start = 0;
                }
                int length = charSequence.length();
                if (end > length) {
                    end = length;
                }
                CharSequence subSequence = charSequence.subSequence(start, end);
                sb.append(subSequence.toString());
                sb.append(suffix);
                return sb.toString();
            }
            // For length 250, tailStart is 190, giving "....." plus the last 60 characters.
            // Because length is at least 200 on this path, tailStart is always at least 140.
            int tailStart = charSequence.length() - 60;
            if (tailStart > 0) {
                return "....." + charSequence.subSequence(tailStart, charSequence.length()).toString();
            }
        }
        return charSequence;
    }

    public static final fc2 createSerializersModule(b3... entries) {
        ArrayList list = new ArrayList<>(entries.length);
        if (entries.length > 0) {
            b3 first = entries[0];
            throw null;
        }
        // With zero entries the list stays empty, so fc2 receives a LinkedHashMap that n72.F fills
        // from an empty array.
        wp2[] pairs = (wp2[]) list.toArray(new wp2[0]);
        wp2[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
        LinkedHashMap map = new LinkedHashMap<>(n72.D(pairsCopy.length));
        n72.F(map, pairsCopy);
        return new fc2(map);
    }

    public static final String unexpectedFloatError(Number number, String key) {
        // A null key uses ". " as the key part; otherwise si3.r builds it from " with key ", the
        // key and ". ". The number is appended through StringBuilder, so NaN and infinities print
        // as Java writes them, e.g. "NaN" or "Infinity".
        String keyPart = key == null ? ". " : si3.r(" with key ", key, ". ");
        return si3.u(new StringBuilder("Unexpected special floating-point value ").append(number), keyPart,
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    /**
     * On API 34 and above, sends with an ActivityOptions bundle that pg2.o (API 36+) or pg2.w
     * prepares. Below 34 it uses plain send().
     */
    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    ActivityOptions makeBasic = ActivityOptions.makeBasic();
                    if (Build.VERSION.SDK_INT >= 36) {
                        pg2.o(makeBasic);
                    } else {
                        pg2.w(makeBasic);
                    }
                    pendingIntent.send(makeBasic.toBundle());
                    return;
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                    return;
                }
            }
            // Below API 34 a CanceledException is not caught here. It reaches the outer catch and
            // is rethrown unchecked, so a cancelled intent behaves differently by API level.
            pendingIntent.send();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Reads the resource through the Resources supplied by composer.j(pb.c); getText keeps styling
     * spans. The group opened by composer.a0 is closed by composer.q(false) on both return paths,
     * which keeps the composer's group nesting balanced.
     */
    public static final ci getAnnotatedStringResource(int resId, c71 composer) {
        composer.a0(2138908351);
        CharSequence text = ((Resources) composer.j(pb.c)).getText(resId);
        // getClass() on a null text throws NullPointerException, so this line acts as a null
        // check.
        text.getClass();
        // Text without spans, such as a plain String, needs no ranges and is wrapped directly.
        if (!(text instanceof Spanned)) {
            String plain = text.toString();
            ci annotatedText = new ci(plain);
            composer.q(false);
            return annotatedText;
        }
        int length = text.length();
        StringBuilder sb = new StringBuilder(16);
        ArrayList arrayList = new ArrayList<>();
        sb.append(text.toString());
        Spanned spanned = (Spanned) text;
        // Only StyleSpan instances are read, so colour, underline and other span types are
        // dropped. Style 1 is Typeface.BOLD, so italic (2) and bold-italic (3) spans are skipped
        // as well. Example: "Hi there" with bold over 0..2 yields one zh range 0..2 with the i41.g
        // style.
        StyleSpan[] styleSpanArr = spanned.getSpans(0, length, StyleSpan.class);
        if (styleSpanArr != null) {
            for (StyleSpan styleSpan : styleSpanArr) {
                // Only bold spans are carried over.
                if (styleSpan.getStyle() == 1) {
                    i41 bold = i41.g;
                    cq3 spanStyle = new cq3(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                    int spanStart = spanned.getSpanStart(styleSpan);
                    int spanEnd = spanned.getSpanEnd(styleSpan);
                    arrayList.add(new zh(spanStyle, spanStart, spanEnd, ""));
                }
            }
        }
        String content = sb.toString();
        int size = arrayList.size();
        ArrayList ranges = new ArrayList<>(size);
        int textLength = sb.length();
        int rangeCount = arrayList.size();
        // Each collected zh is converted by its a method with the final text length; the results
        // keep the order in which getSpans returned the spans.
        for (int index = 0; index < rangeCount; index++) {
            ranges.add(((zh) arrayList.get(index)).a(textLength));
        }
        ci annotatedText = new ci(content, ranges);
        composer.q(false);
        return annotatedText;
    }

    /**
     * Inverts toKeyMaterialEnum for the five known values. Unlike the converters that rethrow
     * unchecked, this one declares the checked GeneralSecurityException, which it throws for any
     * other value, including null.
     */
    public static ur1 convertKeyMaterialType(a7 keyMaterialType) throws GeneralSecurityException {
        if (keyMaterialType == a7.D) {
            return ur1.UNKNOWN_KEYMATERIAL;
        }
        if (keyMaterialType == a7.E) {
            return ur1.SYMMETRIC;
        }
        if (keyMaterialType == a7.F) {
            return ur1.ASYMMETRIC_PRIVATE;
        }
        if (keyMaterialType == a7.G) {
            return ur1.ASYMMETRIC_PUBLIC;
        }
        if (keyMaterialType == a7.H) {
            return ur1.REMOTE;
        }
        throw new GeneralSecurityException("Unknown KeyMaterialType: ".concat(String.valueOf(keyMaterialType)));
    }

    /**
     * Inverts toOutputPrefixType for the six known values. Any other value, including null, ends
     * in a GeneralSecurityException that is rethrown unchecked.
     */
    public static xn2 convertOutputPrefixType(l6 outputPrefixType) {
        try {
            if (outputPrefixType == l6.D) {
                return xn2.UNKNOWN_PREFIX;
            }
            if (outputPrefixType == l6.E) {
                return xn2.TINK;
            }
            if (outputPrefixType == l6.F) {
                return xn2.LEGACY;
            }
            if (outputPrefixType == l6.G) {
                return xn2.RAW;
            }
            if (outputPrefixType == l6.H) {
                return xn2.CRUNCHY;
            }
            if (outputPrefixType == l6.I) {
                return xn2.WITH_ID_REQUIREMENT;
            }
            throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // MD5 of the Android ID as 32 upper-case hex digits, cached after the first call.
    public static synchronized String getDeviceId(Context context) {
        // The block takes the same class monitor that the static synchronized method already
        // holds. Java monitors are reentrant, so it adds no second wait.
        synchronized (AppUtils.class) {
            String str = deviceId;
            if (str != null) {
                return str;
            }
            ContentResolver contentResolver = context.getContentResolver();
            String string = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
            // A missing ContentResolver or Android ID, or o14.f() returning true, makes the hash
            // input the literal "emulator", so all such cases share one ID.
            if (string == null || o14.f()) {
                string = "emulator";
            }
            byte[] digest = null;
            int attempt = 0;
            // Up to three attempts are made to obtain an MD5 MessageDigest. Only
            // NoSuchAlgorithmException is retried, and after the third failure digest stays null.
            while (true) {
                int nextAttempt = attempt + 1;
                if (attempt >= 3) {
                    break;
                }
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    // getBytes() uses the platform default charset.
                    messageDigest.update(string.getBytes());
                    digest = messageDigest.digest();
                    break;
                } catch (NoSuchAlgorithmException ignored) {
                    attempt = nextAttempt;
                }
            }
            if (digest == null) {
                string = "";
            } else {
                try {
                    // BigInteger(1, digest) reads the 16 bytes as a non-negative number, and %032X
                    // left-pads it with zeros. A digest with leading zero bytes therefore still
                    // yields 32 digits; for example, a digest starting 0x00 0x1A prints as
                    // "001A...".
                    string = String.format("%032X", new BigInteger(1, digest));
                } catch (ArithmeticException ignored) {
                    string = "";
                }
            }
            // Successful and empty results are both cached, so later calls return at the null
            // check without reading Settings again.
            deviceId = string;
            return string;
        }
    }

    /**
     * Draws the icon built below over a modifier chain of vn3.f (24.0F), x65.g with the colour and
     * m73.a, and bh0.K (2.0F). The icon is tinted with the a.q colour of the theme read from
     * t72.a.
     */
    public static final void drawArrowIcon(ja2 modifier, long color, c71 composer, int changed, int defaults) {
        composer.c0(-1295278335);
        int defaultModifier = defaults & 1;
        int dirty;
        ja2 modifierToUse;
        // Bit 1 of defaults means the caller omitted modifier: its slot is forced to 6 without
        // consulting composer.f, and ga2.a replaces it later. If the caller already supplied slot
        // bits (changed & 6 nonzero), they are kept. Otherwise the slot becomes 4 when
        // composer.f(modifier) returns true and 2 when it returns false.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifierToUse = modifier;
        } else if ((changed & 6) == 0) {
            modifierToUse = modifier;
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        } else {
            modifierToUse = modifier;
            dirty = changed;
        }
        // The color slot is set to 0x10 without calling the composer.
        int dirtyWithColor = dirty | 0x10;
        // composer.R receives false as its second argument only when dirty & 0x13 equals 18: bit 0
        // clear, the modifier slot at 2 and the colour slot at 16.
        if (composer.R(dirtyWithColor & 1, (dirtyWithColor & 0x13) != 18)) {
            composer.W();
            // When bit 0 of changed is set and composer.y() is false, the passed modifier and
            // color are kept. Otherwise an omitted modifier becomes ga2.a, and color is always
            // replaced by u20.b(0.1F, a.s) from the theme.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.U();
            } else {
                modifierToUse = defaultModifier != 0 ? ga2.a : modifierToUse;
                color = u20.b(0.1F, ((r72) composer.j(t72.a)).a.s);
            }
            composer.r();
            ja2 background = bh0.K(x65.g(vn3.f(modifierToUse, 24.0F), color, m73.a), 2.0F);
            kg1 icon = rm1.r;
            // The icon is built once and cached in the static rm1.r, so every later call reuses
            // the same object. It is a 24-by-24 auto-mirrored path of eight path nodes, filled
            // with xp3.
            if (icon == null) {
                jg1 builder = new jg1("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                xp3 fill = new xp3(-72057594037927936L);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new hr2(8.59F, 16.59F));
                pathNodes.add(new gr2(13.17F, 12.0F));
                pathNodes.add(new gr2(8.59F, 7.41F));
                pathNodes.add(new gr2(10.0F, 6.0F));
                pathNodes.add(new or2(6.0F, 6.0F));
                pathNodes.add(new or2(-6.0F, 6.0F));
                pathNodes.add(new or2(-1.41F, -1.41F));
                pathNodes.add(dr2.c);
                jg1.a(builder, pathNodes, fill);
                icon = builder.b();
                rm1.r = icon;
            }
            wf1.a(icon, background, ((r72) composer.j(t72.a)).a.q, composer, 48, 0);
        } else {
            composer.U();
        }
        // composer.s may return null. When it does not, the restart object gets the resolved
        // modifier and colour, so a re-run sees the values chosen here rather than the raw
        // arguments.
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new ArrowIconRestart(modifierToUse, color, changed, defaults);
        }
    }

    /**
     * Connects onBack to a back-event dispatcher. The owner is searched in a fixed order: the gg2
     * from f32.a, then the zk2 from g32.a, then the view-tree tags, then the Context chain. The
     * first non-null result wins, and the later lookups are skipped.
     */
    public static final void BackHandler(boolean enabled, r51 onBack, c71 composer, int changed, int defaults) {
        composer.c0(-361453782);
        int defaultEnabled = defaults & 1;
        int dirty;
        if (defaultEnabled != 0) {
            dirty = changed | 6;
        } else {
            // enabled uses the 0x6 slot and onBack the 0x30 slot. Each is set from the composer's
            // check unless the caller supplied its bits; an omitted enabled forces 6 and is
            // replaced by true below.
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onBack) ? 32 : 16;
        }
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            if (defaultEnabled != 0) {
                enabled = true;
            }
            Object owner = (gg2) composer.j(f32.a);
            yk2 noDispatcher = null;
            if (owner == null) {
                composer.a0(535274673);
                owner = (zk2) composer.j(g32.a);
                if (owner == null) {
                    composer.a0(1208426157);
                    View view = (View) composer.j(pb.f);
                    view.getClass();
                    // Walk up the view tree looking for a registered back-press owner.
                    while (true) {
                        if (view == null) {
                            owner = null;
                            break;
                        }
                        Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                        zk2 tagOwner;
                        if (tag instanceof zk2) {
                            tagOwner = (zk2) tag;
                        } else {
                            tagOwner = null;
                        }
                        if (tagOwner != null) {
                            owner = tagOwner;
                            break;
                        }
                        // iz3.d gives the parent. The walk stops when the parent is not a View,
                        // which leaves owner null for the Context search.
                        ViewParent parent = iz3.d(view);
                        if (parent instanceof View) {
                            view = (View) parent;
                            continue;
                        }
                        view = null;
                    }
                } else {
                    composer.a0(1208423708);
                }
                composer.q(false);
                if (owner == null) {
                    composer.a0(1208428160);
                    Context context = (Context) composer.j(pb.b);
                    // Unwrap the context until one acts as the owner.
                    while (true) {
                        // Only ContextWrapper instances are inspected: a wrapper that is a zk2
                        // becomes the owner, and other wrappers are unwrapped with getBaseContext.
                        // The first context that is not a ContextWrapper ends the search with
                        // null.
                        if (context instanceof ContextWrapper) {
                            if (!(context instanceof zk2)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                        } else {
                            context = null;
                        }
                        owner = (zk2) context;
                        break;
                    }
                } else {
                    composer.a0(1208423789);
                }
                composer.q(false);
            } else {
                composer.a0(535271790);
            }
            composer.q(false);
            // With no owner, xm4.q receives the message, and the method returns before any handler
            // is remembered or registered.
            if (owner == null) {
                xm4.q("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = composer.f(owner);
            Object dispatcherHolder = composer.M();
            oj5 empty = p60.a;
            // composer.M reads the next remembered slot, and p60.a marks that slot as empty. A new
            // mp is built and stored with k0 only on first use or when the owner changed. It holds
            // the gg2's navigation dispatcher and the zk2's b() result, either of which may be
            // null.
            if (ownerChanged || dispatcherHolder == empty) {
                gg2 navigationOwner = owner instanceof gg2 ? (gg2) owner : null;
                zk2 backPressedOwner = owner instanceof zk2 ? (zk2) owner : null;
                dispatcherHolder = new mp(navigationOwner != null ? navigationOwner.getNavigationEventDispatcher() : null,
                        backPressedOwner != null ? backPressedOwner.b() : noDispatcher);
                composer.k0(dispatcherHolder);
            }
            mp holder = (mp) dispatcherHolder;
            // composer.U is part of the handler's key, so the handler is rebuilt when this value
            // or the holder changes. Its c field is set to a new c before it is remembered.
            long keyHash = composer.U;
            boolean handlerChanged = composer.f(holder) | composer.e(keyHash);
            Object handlerValue = composer.M();
            if (handlerChanged || handlerValue == empty) {
                o50 newHandler = new o50(new np(keyHash, owner));
                handlerValue = newHandler;
                newHandler.c = new c((byte) 17);
                composer.k0(handlerValue);
            }
            o50 handler = (o50) handlerValue;
            composer.a0(-585307852);
            // (dirty & 0x70) == 32 means the onBack slot recorded a change. The pa effect linking
            // handler and onBack is therefore rebuilt for a new onBack or a new handler, then
            // given to l75.g.
            boolean onBackChanged = composer.h(handler) | (dirty & 0x70) == 32;
            Object onBackEffect = composer.M();
            if (onBackChanged || onBackEffect == empty) {
                onBackEffect = new pa(handler, onBack, (byte) 5);
                composer.k0(onBackEffect);
            }
            l75.g((r51) onBackEffect, composer);
            Boolean enabledKey = enabled;
            boolean handlerInstanceChanged = composer.h(handler);
            int enabledBits = dirty & 0xe;
            // Likewise, enabledBits == 4 means enabled recorded a change. dk1.d is keyed on the
            // Boolean enabled and the handler, and it receives the hu0 effect with the enabled
            // bits as flags.
            boolean enabledChanged = handlerInstanceChanged | enabledBits == 4;
            Object enabledEffect = composer.M();
            if (enabledChanged || enabledEffect == empty) {
                enabledEffect = new hu0(handler, enabled);
                composer.k0(enabledEffect);
            }
            dk1.d(enabledKey, handler, null, (t51) enabledEffect, composer, enabledBits);
            boolean registrationChanged = composer.h(holder) | composer.h(handler);
            Object registration = composer.M();
            if (registrationChanged || registration == empty) {
                registration = new j(holder, handler, (byte) 9);
                composer.k0(registration);
            }
            // l75.b is keyed on holder and handler, so a new dispatcher or a new handler runs the
            // j registration again with the new pair.
            l75.b(holder, handler, (t51) registration, composer);
            composer.q(false);
        } else {
            composer.U();
        }
        // The restart object receives enabled after defaulting, so a re-run uses true when the
        // caller omitted it and the body ran.
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new op(enabled, onBack, changed, defaults);
        }
    }

    /**
     * Draws content inside xu3.a with the shape, the a and b colours of colors, and an elevation
     * held in remembered state. Slots: modifier 0xe, shape 0x70, colors 0x380, elevation 0x1c00, a
     * null value at 0xe000, and content 0x30000.
     */
    public static final void drawSurface(ja2 modifier, rl3 shape, vx colors, wx elevation, h50 content, c71 composer, int changed, int defaults) {
        composer.c0(1359693790);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        rl3 shapeToUse;
        if ((changed & 0x30) == 0) {
            int shapeBits;
            // An omitted shape (defaults bit 2) is recorded as 16 without comparing. Its bits are
            // cleared with ~0x70 before the call because the default is produced afterwards.
            if ((defaults & 2) == 0) {
                shapeToUse = shape;
                if (composer.f(shape)) {
                    shapeBits = 32;
                } else {
                    shapeBits = 16;
                }
            } else {
                shapeToUse = shape;
                shapeBits = 16;
            }
            dirty |= shapeBits;
        } else {
            shapeToUse = shape;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(colors) ? 256 : 128;
        }
        wx elevationToUse;
        if ((changed & 0xc00) == 0) {
            int elevationBits;
            if ((defaults & 8) == 0) {
                elevationToUse = elevation;
                if (composer.f(elevation)) {
                    elevationBits = 2048;
                } else {
                    elevationBits = 1024;
                }
            } else {
                elevationToUse = elevation;
                elevationBits = 1024;
            }
            dirty |= elevationBits;
        } else {
            elevationToUse = elevation;
        }
        // Defaults bit 0x10 sets the whole 0x6000 pair; otherwise composer.f(null) chooses between
        // 16384 and 8192.
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.f(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the lower bit of each of the six slots, so the test fails only when
        // bit 0 is clear and every slot holds a value containing that bit, such as 2 or 6.
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.U();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                // Defaults are applied only on this path: shape becomes wl3.b(12, composer), and
                // elevation becomes a new wx whose first field, read below as defaultElevation, is
                // 0.0F.
                if ((defaults & 2) != 0) {
                    shapeToUse = wl3.b(12, composer);
                    dirty &= ~0x70;
                }
                if ((defaults & 8) != 0) {
                    elevationToUse = new wx(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 0.0F);
                    dirty &= ~0x1c00;
                }
            }
            composer.r();
            long containerColor = colors.a;
            long contentColor = colors.b;
            float defaultElevation = elevationToUse.a;
            composer.a0(-1763481333);
            composer.a0(167726411);
            // The elevation state is created with ws4.T from vn0(elevationToUse.a) only while its
            // slot is empty, and it is reused afterwards.
            Object elevationState = composer.M();
            if (elevationState == p60.a) {
                elevationState = ws4.T(new vn0(defaultElevation));
                composer.k0(elevationState);
            }
            qr3 animatedElevation = (qd2) elevationState;
            composer.q(false);
            composer.q(false);
            // The flags for xu3.a keep the modifier (0xe) and shape (0x70) bits, move the 0xe000
            // slot six bits up to 0x380000, and add 0xc00000. The trailing 16 is passed unchanged.
            xu3.a(modifier, shapeToUse, containerColor, contentColor, ((vn0) animatedElevation.getValue()).a,
                    x65.x(-97109725, new b9(content, (byte) 3), composer), composer,
                    dirty & 0xe | 0xc00000 | dirty & 0x70 | dirty << 6 & 0x380000, 16);
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new xx(modifier, shapeToUse, colors, elevationToUse, content, changed, defaults);
        }
    }

    /**
     * Lays out, inside one row aligned by bc1.l, an optional leading slot, a column of headline
     * and supporting content separated by a vn3.b spacer of 4.0F, and an optional trailing slot.
     * An omitted leading, trailing or leadingSpacing (defaults bits 8, 0x10 and 0x20) becomes
     * null, null and 16.0F.
     */
    public static final void drawLabeledColumn(ja2 modifier, h50 headline, h50 supporting, h50 leading, h50 trailing, float leadingSpacing, float innerSpacing, c71 composer, int changed, int defaults) {
        Integer scopeFlags = 54;
        composer.c0(1545887841);
        // modifier is always compared through composer.f, even when the caller set its bits.
        // 0x180000 is added below for the innerSpacing slot without comparing.
        int dirty = (composer.f(modifier) ? 4 : 2) | changed;
        int defaultLeading = defaults & 8;
        h50 leadingToUse;
        if (defaultLeading != 0) {
            dirty |= 0xc00;
            leadingToUse = leading;
        } else if ((changed & 0xc00) == 0) {
            leadingToUse = leading;
            dirty |= composer.h(leading) ? 2048 : 1024;
        } else {
            leadingToUse = leading;
        }
        int defaultTrailing = defaults & 0x10;
        h50 trailingToUse;
        if (defaultTrailing != 0) {
            dirty |= 0x6000;
            trailingToUse = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingToUse = trailing;
            dirty |= composer.h(trailing) ? 16384 : 8192;
        } else {
            trailingToUse = trailing;
        }
        int defaultSpacing = defaults & 0x20;
        if (defaultSpacing != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.c(leadingSpacing) ? 131072 : 65536;
        }
        int dirtyAll = dirty | 0x180000;
        // 599186 is 0x92492, the lower bit of each of the first seven slots.
        if (composer.R(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (defaultLeading != 0) {
                leadingToUse = null;
            }
            if (defaultTrailing != 0) {
                trailingToUse = null;
            }
            if (defaultSpacing != 0) {
                leadingSpacing = 16.0F;
            }
            xr verticalAlignment = bc1.l;
            r73 rowPolicy = q73.a(p05.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            os2 locals = composer.l();
            ja2 rowModifier = ob.O(composer, modifier);
            i60.np.getClass();
            // The row node follows a fixed sequence. e0 starts it; k(uu1.S) creates a node while
            // composer.T is true, and n0 takes the existing one otherwise. qp1.h then writes the
            // policy, locals and key hash, qp1.g runs, and the modifier is written last. The
            // matching composer.q(true) closes the node, so these calls must stay paired.
            composer.e0();
            boolean inserting = composer.T;
            h70 nodeFactory = uu1.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m50 setPolicy = e33.h;
            dramerex.qp1.h(setPolicy, composer, rowPolicy);
            m50 setLocals = e33.g;
            dramerex.qp1.h(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            m50 setKeyHash = e33.i;
            dramerex.qp1.h(setKeyHash, composer, keyHashValue);
            dramerex.qp1.g(composer);
            m50 setModifier = e33.f;
            dramerex.qp1.h(setModifier, composer, rowModifier);
            ga2 emptyModifier = ga2.a;
            t73 rowScope = t73.a;
            // Both branches open and close a group under different keys, so the null and non-null
            // cases occupy distinct groups.
            if (leadingToUse == null) {
                composer.a0(-776578277);
                composer.q(false);
            } else {
                composer.a0(-776578276);
                // dirtyAll >> 6 & 0x70 moves the leading slot (0x1c00) down to the callee's 0x70
                // slot. Example: 2048 >> 6 = 32, so the flags are 6 | 32 = 38.
                leadingToUse.invoke(rowScope, composer, Integer.valueOf(6 | dirtyAll >> 6 & 0x70));
                // The spacer after the leading content uses bh0.O with leadingSpacing as its third
                // float, and it exists only when leading is present.
                g75.d(composer, bh0.O(emptyModifier, 0.0F, 0.0F, leadingSpacing, 0.0F, 11));
                composer.q(false);
            }
            ja2 columnModifier = rowScope.a(emptyModifier);
            j30 columnPolicy = h30.a(p05.c, bc1.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.U);
            os2 columnLocals = composer.l();
            ja2 columnMaterialized = ob.O(composer, columnModifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            dramerex.qp1.h(setPolicy, composer, columnPolicy);
            dramerex.qp1.h(setLocals, composer, columnLocals);
            bu4.n(columnKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, columnMaterialized);
            k30 columnScope = k30.a;
            headline.invoke(columnScope, composer, scopeFlags);
            g75.d(composer, vn3.b(emptyModifier, 4.0F));
            supporting.invoke(columnScope, composer, scopeFlags);
            // This q(true) closes the column node; the one below closes the row, matching the two
            // e0 calls.
            composer.q(true);
            if (trailingToUse == null) {
                composer.a0(-776298719);
                composer.q(false);
            } else {
                composer.a0(-776298718);
                // dirtyAll >> 9 & 0x70 moves the trailing slot (0xe000) down the same way: 16384
                // >> 9 = 32.
                trailingToUse.invoke(rowScope, composer, Integer.valueOf(6 | dirtyAll >> 9 & 0x70));
                composer.q(false);
            }
            composer.q(true);
            innerSpacing = 4.0F;
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new LabeledColumnRestart(modifier, headline, supporting, leadingToUse, trailingToUse, leadingSpacing, innerSpacing, changed, defaults);
        }
    }

    /**
     * Draws through drawSurface, using the caller's colors only when bit 0 of changed is set and
     * composer.y() is false. Otherwise the colours come from the theme scheme, built once and
     * cached in scheme.a0, so later cards with the same scheme reuse them.
     */
    public static final void drawCard(ja2 modifier, rl3 shape, vx colors, wx elevation, h50 content, c71 composer, int changed) {
        composer.c0(-1464672362);
        // shape and elevation are always compared, and the colors slot is fixed at 0x80.
        int dirty = changed | (composer.f(shape) ? 32 : 16) | 0x80 | (composer.f(elevation) ? 2048 : 1024);
        vx colorsToUse;
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.W();
            int dirtyResolved;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.U();
                dirtyResolved = dirty & ~0x380;
                colorsToUse = colors;
            } else {
                z20 scheme = ((r72) composer.j(t72.a)).a;
                vx cachedColors = scheme.a0;
                colorsToUse = cachedColors == null
                        ? (scheme.a0 = new vx(a30.d(scheme, 39), a30.a(scheme, a30.d(scheme, 39)),
                        cl4.t(u20.b(0.38F, a30.d(scheme, 34)), a30.d(scheme, 34)),
                        u20.b(0.38F, a30.a(scheme, a30.d(scheme, 39))))) : cachedColors;
                dirtyResolved = dirty & ~0x380;
            }
            composer.r();
            // 0x6006 marks the modifier slot and the 0x6000 pair as supplied. The shape (0x70) and
            // elevation (0x1c00) results are kept, and 0x30000 marks content. Defaults 0 means
            // drawSurface applies none of its own defaults.
            drawSurface(modifier, shape, colorsToUse, elevation, content, composer, 0x6006 | dirtyResolved & 0x70 | dirtyResolved & 0x1c00 | 0x30000, 0);
        } else {
            composer.U();
            colorsToUse = colors;
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new yx(modifier, shape, colorsToUse, elevation, content, changed, (byte) 0);
        }
    }

    /**
     * Builds a row whose modifier is bh0.N applied to modifier with both paddings. first goes
     * inside a box whose modifier is bh0.O with horizontalPadding as its third float, and second
     * follows the box in the row.
     */
    public static final void drawTextPair(ja2 modifier, h50 first, h50 second, float horizontalPadding, float verticalPadding, c71 composer, int changed) {
        Integer scopeFlags = 54;
        composer.c0(1159764369);
        // Only modifier is compared. 0x6c00 presets the bits at 0xc00 and 0x6000, and the first
        // and second slots stay as the caller passed them.
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | 0x6c00;
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            ja2 padded = bh0.N(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            xr verticalAlignment = bc1.l;
            r73 rowPolicy = q73.a(p05.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            os2 locals = composer.l();
            ja2 rowMaterialized = ob.O(composer, padded);
            i60.np.getClass();
            composer.e0();
            boolean inserting = composer.T;
            h70 nodeFactory = uu1.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m50 setPolicy = e33.h;
            dramerex.qp1.h(setPolicy, composer, rowPolicy);
            m50 setLocals = e33.g;
            dramerex.qp1.h(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            m50 setKeyHash = e33.i;
            dramerex.qp1.h(setKeyHash, composer, keyHashValue);
            dramerex.qp1.g(composer);
            m50 setModifier = e33.f;
            dramerex.qp1.h(setModifier, composer, rowMaterialized);
            ja2 boxModifier = bh0.O(ga2.a, 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
            b82 boxPolicy = au.c(bc1.d, false);
            int boxKeyHash = Long.hashCode(composer.U);
            os2 boxLocals = composer.l();
            ja2 boxMaterialized = ob.O(composer, boxModifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            dramerex.qp1.h(setPolicy, composer, boxPolicy);
            dramerex.qp1.h(setLocals, composer, boxLocals);
            bu4.n(boxKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, boxMaterialized);
            // first runs with du.a as receiver inside the box. The box's q(true) must come before
            // second, which runs with the row receiver t73.a; the final q(true) closes the row.
            first.invoke(du.a, composer, scopeFlags);
            composer.a0(593364465);
            composer.q(false);
            composer.q(true);
            second.invoke(t73.a, composer, scopeFlags);
            composer.a0(1933407422);
            composer.q(false);
            composer.q(true);
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new TextPairRestart(modifier, first, second, horizontalPadding, verticalPadding, changed);
        }
    }

    /**
     * The row's modifier passes modifier through dk1.m with shape, x65.g with color and g75.h,
     * rt.k with the click handler, and bh0.J with the padding. Inside the row, the static
     * leadingContent and trailingContent are separated by a bh0.O spacer that takes spacing as its
     * first float.
     */
    public static final void drawIconLabel(ja2 modifier, r51 onClick, long color, l73 shape, to2 padding, float spacing, c71 composer, int changed) {
        Integer scopeFlags = 54;
        onClick.getClass();
        composer.c0(-1745283366);
        int dirty = changed | (composer.h(onClick) ? 32 : 16) | 0x2000 | (composer.f(shape) ? 131072 : 65536) | 0xd80000;
        to2 paddingToUse;
        if (composer.R(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.W();
            int dirtyResolved;
            // Unless bit 0 of changed is set and composer.y() is false, color, padding and spacing
            // are all replaced: color by the theme's a.a, padding by bh0.f(0.0F, 11) and spacing
            // by 4.0F. The restart object stores these replacements.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.U();
                dirtyResolved = dirty & ~0xe000;
                paddingToUse = padding;
            } else {
                color = ((r72) composer.j(t72.a)).a.a;
                dirtyResolved = dirty & ~0xe000;
                paddingToUse = bh0.f(0.0F, 11);
                spacing = 4.0F;
            }
            composer.r();
            ja2 background = x65.g(dk1.m(modifier, shape), color, g75.h);
            // The g5 wrapper around onClick is rebuilt only when the onClick slot recorded a
            // change (value 32) or the slot is empty.
            int onClickChanged = (dirtyResolved & 0x70) == 32 ? 1 : 0;
            Object clickHandler = composer.M();
            if (onClickChanged != 0 || clickHandler == p60.a) {
                clickHandler = new g5(onClick, (byte) 1);
                composer.k0(clickHandler);
            }
            ja2 rowModifier = bh0.J(rt.k(background, false, null, (r51) clickHandler, 15), paddingToUse);
            xr verticalAlignment = bc1.l;
            r73 rowPolicy = q73.a(p05.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            os2 locals = composer.l();
            ja2 rowMaterialized = ob.O(composer, rowModifier);
            i60.np.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(uu1.S);
            } else {
                composer.n0();
            }
            dramerex.qp1.h(e33.h, composer, rowPolicy);
            dramerex.qp1.h(e33.g, composer, locals);
            Integer keyHashValue = keyHash;
            dramerex.qp1.h(e33.i, composer, keyHashValue);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(e33.f, composer, rowMaterialized);
            h50 leading = AppUtils.leadingContent;
            t73 rowScope = t73.a;
            leading.invoke(rowScope, composer, scopeFlags);
            g75.d(composer, bh0.O(ga2.a, spacing, 0.0F, 0.0F, 0.0F, 14));
            trailingContent.invoke(rowScope, composer, scopeFlags);
            composer.q(true);
        } else {
            composer.U();
            paddingToUse = padding;
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new IconLabelRestart(modifier, onClick, color, shape, paddingToUse, spacing, changed);
        }
    }

    /**
     * The message quotes descriptor.b() and descriptor.c(), and the hint points to
     * allowStructuredMapKeys. Example: b() "Point" and c() printing "CLASS" give "Value of type
     * 'Point' can't be used in JSON as a key in the map. ... but its kind is 'CLASS'".
     */
    public static final lp1 createInvalidMapKeyException(vi3 descriptor) {
        String message = "Value of type '" + descriptor.b()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + descriptor.c() + "'";
        descriptor.b();
        return new lp1(message,
                "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * Builds a column with modifier l75.H(vn3.b, l75.z(composer)). It holds an optional header
     * from rm1.d and a divider from l85.a, then a drawLabeledColumn row plus a divider for each
     * menu item; clicking a row runs that item's callback.
     */
    public static final void drawMoreScreenMenu(boolean showHeader, boolean headerEnabled, r51 onUserGuide, r51 onFeedback, r51 onAbout, r51 onOtherApps, r51 onSettings, c71 composer, int changed) {
        onUserGuide.getClass();
        onFeedback.getClass();
        onAbout.getClass();
        onOtherApps.getClass();
        onSettings.getClass();
        composer.c0(63868778);
        // All seven parameters are compared, using bit pairs from 4/2 up to 1048576/524288. 599186
        // (0x92492) is the lower bit of each of these seven slots, so composer.R's second argument
        // is false only when every slot holds a value with its lower bit set and bit 0 is clear.
        int dirty = changed | (composer.g(showHeader) ? 4 : 2) | (composer.g(headerEnabled) ? 32 : 16) | (composer.h(onUserGuide) ? 256 : 128) | (composer.h(onFeedback) ? 2048 : 1024)
                | (composer.h(onAbout) ? 16384 : 8192) | (composer.h(onOtherApps) ? 131072 : 65536) | (composer.h(onSettings) ? 1048576 : 524288);
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object rememberedItems = composer.M();
            oj5 empty = p60.a;
            // The five items are created only while the slot is empty, in the order user guide,
            // feedback, about, other apps, settings. They go through ui4.r0, and that order is the
            // order in which the loop draws the rows.
            if (rememberedItems == empty) {
                MoreScreenItem userGuide = new MoreScreenItem(R.drawable.ic_user_guide, R.string.more_screen_user_guide,
                        R.string.more_screen_user_guide_details, onUserGuide);
                MoreScreenItem feedback = new MoreScreenItem(R.drawable.ic_feedback, R.string.bar_title_feedback, R.string.more_screen_feedback_details, onFeedback);
                MoreScreenItem about = new MoreScreenItem(R.drawable.ic_about, R.string.bar_title_about, R.string.more_screen_about_details, onAbout);
                MoreScreenItem otherApps = new MoreScreenItem(R.drawable.ic_red_soft, R.string.more_screen_other_apps,
                        R.string.more_screen_other_apps_details, onOtherApps);
                MoreScreenItem settings = new MoreScreenItem(R.drawable.ic_settings, R.string.bar_title_settings,
                        R.string.more_screen_settings_details, onSettings);
                rememberedItems = ui4.r0(new MoreScreenItem[]{userGuide, feedback, about, otherApps, settings});
                composer.k0(rememberedItems);
            }
            List list = (List) rememberedItems;
            Object rememberedKey = composer.M();
            // NativeLib.INSTANCE.getKey() is called once and its string remembered; it is used
            // only as the header's second argument.
            if (rememberedKey == empty) {
                rememberedKey = NativeLib.INSTANCE.getKey();
                composer.k0(rememberedKey);
            }
            String key = (String) rememberedKey;
            ja2 columnModifier = l75.H(vn3.b, l75.z(composer));
            j30 columnPolicy = h30.a(p05.c, bc1.n, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            os2 locals = composer.l();
            ja2 columnMaterialized = ob.O(composer, columnModifier);
            i60.np.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(uu1.S);
            } else {
                composer.n0();
            }
            dramerex.qp1.h(e33.h, composer, columnPolicy);
            dramerex.qp1.h(e33.g, composer, locals);
            Integer keyHashValue = keyHash;
            dramerex.qp1.h(e33.i, composer, keyHashValue);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(e33.f, composer, columnMaterialized);
            ga2 emptyModifier = ga2.a;
            if (showHeader) {
                composer.a0(-986846044);
                // dirty << 3 & 0x380 moves the headerEnabled slot (0x70) into the 0x380 slot of
                // rm1.d's flags. Example: 32 << 3 = 256.
                rm1.d(bh0.M(emptyModifier, 16.0F, 0.0F, 2), key, headerEnabled, true, composer, dirty << 3 & 0x380 | 0xc36, 0);
                composer.q(false);
            } else {
                composer.a0(-986642002);
                composer.q(false);
            }
            l85.a(bh0.M(emptyModifier, 16.0F, 0.0F, 2), 0.0F, u20.b(0.5F, ((r72) composer.j(t72.a)).a.B), composer, 6, 2);
            composer.a0(1492201370);
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ui4.F0();
                    throw null;
                }
                MoreScreenItem menuItem = (MoreScreenItem) element;
                wx0 fillWidth = vn3.a;
                // The MenuItemClick handler is rebuilt only when composer.f(menuItem) returns true
                // or the slot is empty.
                boolean itemChanged = composer.f(menuItem);
                Object onItemClick = composer.M();
                if (itemChanged || onItemClick == empty) {
                    onItemClick = new MenuItemClick(menuItem, (byte) 7);
                    composer.k0(onItemClick);
                }
                // Flags 28080 (0x6db0) preset the slots of headline, supporting, leading and
                // trailing, so drawLabeledColumn skips its composer.h checks for leading and
                // trailing. Defaults 96 contains 0x20, so 16.0F replaces the 0.0F passed for
                // leadingSpacing.
                drawLabeledColumn(bh0.L(rt.k(fillWidth, false, null, (r51) onItemClick, 15), 24.0F, 16.0F),
                        x65.x(-1130284847, new MoreRowItem(menuItem, (byte) 0), composer), x65.x(-1789350928, new MoreRowItem(menuItem, (byte) 1), composer),
                        x65.x(-1118401033, new IndexedComposable(menuItem, index, (byte) 1), composer), l85.b, 0.0F, 0.0F, composer, 28080, 96);
                l85.a(bh0.O(emptyModifier, 16.0F, 0.0F, 16.0F, 0.0F, 10), 0.0F, u20.b(0.5F, ((r72) composer.j(t72.a)).a.B), composer, 6, 2);
                index = nextIndex;
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new MoreScreenMenuRestart(showHeader, headerEnabled, onUserGuide, onFeedback, onAbout, onOtherApps, onSettings, changed);
        }
    }

    /**
     * Remembers an m effect built from the owner read from d32.a, p02.STARTED and block, and runs
     * it through l75.d keyed on that owner. The state given to m is always STARTED, and the
     * restart object also receives STARTED.
     */
    public static final void observeLifecycleState(p02 lifecycleState, h61 block, c71 composer, int changed) {
        block.getClass();
        composer.c0(-1955787665);
        int dirty = changed | 6 | (composer.f(block) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            x02 lifecycleOwner = (x02) composer.j(d32.a);
            // The effect is rebuilt when composer.h returns true for the owner or when the block
            // slot equals 32.
            boolean blockChanged = composer.h(lifecycleOwner) | ((dirty & 0x70) == 32);
            Object rememberedValue = composer.M();
            p02 startedState = p02.STARTED;
            if (blockChanged || rememberedValue == p60.a) {
                m effect = new m(lifecycleOwner, startedState, block, null, (byte) 6);
                composer.k0(effect);
                rememberedValue = effect;
            }
            l75.d((h61) rememberedValue, composer, lifecycleOwner);
            lifecycleState = startedState;
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new LifecycleRestart(lifecycleState, block, changed, (byte) 5);
        }
    }

    /**
     * Passes action to dk1.c for the o02.ON_RESUME event with null as the second argument. dirty
     * << 6 & 0x380 moves action's slot from 0xe to 0x380; for example, 4 << 6 = 256, so the flags
     * are 262.
     */
    public static final void onResumeEffect(r51 action, c71 composer, int changed) {
        action.getClass();
        composer.c0(-1899486336);
        int dirty = (composer.h(action) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            dk1.c(o02.ON_RESUME, null, action, composer, dirty << 6 & 0x380 | 6);
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new ResumeRestart(action, changed, (byte) 1);
        }
    }

    /**
     * Unless bit 0 of changed is set and composer.y() is false, the colour set comes from the
     * theme scheme, built once and cached in scheme.g0, and enabled is forced to true. The
     * caller's enabled and colors therefore apply only on the other path.
     */
    public static final void drawToggle(boolean checked, t51 onCheckedChange, ja2 modifier, boolean enabled, hv3 colors, c71 composer, int changed) {
        composer.c0(-263339167);
        // Only checked and onCheckedChange are compared; 0x196c00 presets the enabled and colors
        // slots and higher bits.
        int dirty = changed | (composer.g(checked) ? 4 : 2) | (composer.h(onCheckedChange) ? 32 : 16) | 0x196c00;
        hv3 colorsToUse;
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.W();
            int dirtyResolved;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.U();
                dirtyResolved = dirty & ~0x70000;
                colorsToUse = colors;
            } else {
                z20 scheme = ((r72) composer.j(t72.a)).a;
                colorsToUse = scheme.g0;
                long surface = scheme.p;
                if (colorsToUse == null) {
                    colorsToUse = new hv3(a30.d(scheme, 9), a30.d(scheme, 25), a30.d(scheme, 10), a30.d(scheme, 23), a30.d(scheme, 38), a30.d(scheme, 23),
                            a30.d(scheme, 38), cl4.t(u20.b(1.0F, a30.d(scheme, 34)), surface), cl4.t(u20.b(0.12F, a30.d(scheme, 17)), surface),
                            cl4.t(u20.b(0.38F, a30.d(scheme, 17)), surface), cl4.t(u20.b(0.38F, a30.d(scheme, 17)), surface),
                            cl4.t(u20.b(0.12F, a30.d(scheme, 38)), surface), cl4.t(u20.b(0.12F, a30.d(scheme, 17)), surface),
                            cl4.t(u20.b(0.38F, a30.d(scheme, 38)), surface));
                    scheme.g0 = colorsToUse;
                }
                dirtyResolved = dirty & ~0x70000;
                enabled = true;
            }
            composer.r();
            rl3 thumbShape = wl3.b(6, composer);
            rl3 trackShape = wl3.b(6, composer);
            // Each colour is chosen from four candidates by enabled and checked. Example: enabled
            // and unchecked gives thumb d, icon g, track e and border f; disabled and checked
            // gives h, j, i and border 0.
            long thumbColor = enabled ? checked ? colorsToUse.a : colorsToUse.d : checked ? colorsToUse.h : colorsToUse.k;
            long iconColor = enabled ? checked ? colorsToUse.c : colorsToUse.g : checked ? colorsToUse.j : colorsToUse.n;
            long trackColor = enabled ? checked ? colorsToUse.b : colorsToUse.e : checked ? colorsToUse.i : colorsToUse.l;
            long borderColor = 0L;
            if (enabled) {
                if (!checked) {
                    borderColor = colorsToUse.f;
                }
            } else if (!checked) {
                borderColor = colorsToUse.m;
            }
            // In the flags, 6 presets modifier, dirtyResolved & 0x70 keeps onCheckedChange, << 6 &
            // 0x380 moves checked from 0xe to the 0x380 slot drawSwitchContent uses for it, and
            // 0x6c00 presets enabled and the null slot. The second flags value, 48, presets
            // changed1's 0x30 slot.
            drawSwitchContent(modifier, onCheckedChange, checked, enabled, thumbShape, trackShape, thumbColor, iconColor, trackColor, borderColor, composer,
                    6 | dirtyResolved & 0x70 | dirtyResolved << 6 & 0x380 | 0x6c00, 48);
        } else {
            composer.U();
            colorsToUse = colors;
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new xc1(checked, onCheckedChange, modifier, enabled, colorsToUse, changed);
        }
    }

    /**
     * Emits a track box with a thumb box inside. The track chains the caller's modifier, a hy0.K
     * toggle modifier, vn3.l, a tn3 of 52.0F by 32.0F, a kt border of 2.0F with the border brush
     * over trackShape, and x65.g with trackColor. The thumb box is aligned by bc1.f and carries
     * p24 with the interaction source and checked, then thumbColor and thumbShape.
     */
    public static final void drawSwitchContent(ja2 modifier, t51 onCheckedChange, boolean checked, boolean enabled, rl3 thumbShape, rl3 trackShape,
            long thumbColor, long iconColor, long trackColor, long borderColor, c71 composer, int changed, int changed1) {
        composer.c0(366684679);
        int dirty;
        // The first ten parameters use changed's slots, from 0xe up to 0x30000000; borderColor and
        // a null value use changed1's slots at 0x6 and 0x30.
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int unchangedBits = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onCheckedChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(checked) ? 256 : 128;
        }
        int dirtyFull = (changed & 0xc00) == 0 ? dirty | (composer.g(enabled) ? 2048 : 1024) : dirty;
        if ((changed & 0x6000) == 0) {
            dirtyFull |= composer.h(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyFull |= composer.f(thumbShape) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyFull |= composer.f(trackShape) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyFull |= composer.e(thumbColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyFull |= composer.e(iconColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyFull |= composer.e(trackColor) ? 536870912 : 268435456;
        }
        int dirtyExtra;
        if ((changed1 & 6) == 0) {
            dirtyExtra = changed1 | (composer.e(borderColor) ? 4 : 2);
        } else {
            dirtyExtra = changed1;
        }
        int dirtyExtraFull = (changed1 & 0x30) == 0 ? dirtyExtra | (composer.f(null) ? 32 : unchangedBits) : dirtyExtra;
        // 306783378 is 0x12492492, the lower bit of all ten slots in changed, and 18 covers
        // changed1's two slots. The second argument is false only when both masked values match.
        if (composer.R(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirtyExtraFull & 0x13) != 18)) {
            composer.a0(1801881012);
            // The mc2 is created once while its slot is empty. The same object goes to hy0.K, p24
            // and ih1.a on every recomposition.
            Object rememberedSource = composer.M();
            if (rememberedSource == p60.a) {
                rememberedSource = new mc2();
                composer.k0(rememberedSource);
            }
            mc2 interactionSource = (mc2) rememberedSource;
            composer.q(false);
            ga2 emptyModifier = ga2.a;
            ja2 toggleModifier;
            // With a null onCheckedChange there is no hy0.K modifier, and ga2.a is chained in its
            // place.
            if (onCheckedChange != null) {
                ae1 toggleRole = tl1.a;
                toggleModifier = hy0.K(checked, interactionSource, enabled, new v63(2), onCheckedChange);
            } else {
                toggleModifier = emptyModifier;
            }
            ((u63) composer.j(h63.a)).getClass();
            ja2 combined = modifier.d(toggleModifier);
            yr thumbAlignment = bc1.f;
            ja2 sized = vn3.l(combined).d(new tn3(52.0F, 32.0F, 52.0F, 32.0F, false));
            xp3 borderBrush = new xp3(borderColor);
            ja2 trackModifier = x65.g(sized.d(new kt(2.0F, borderBrush, trackShape)), trackColor, trackShape).d(emptyModifier);
            b82 trackPolicy = au.c(bc1.b, false);
            int keyHash = Long.hashCode(composer.U);
            os2 locals = composer.l();
            ja2 trackMaterialized = ob.O(composer, trackModifier);
            i60.np.getClass();
            composer.e0();
            boolean inserting = composer.T;
            h70 nodeFactory = uu1.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m50 setPolicy = e33.h;
            dramerex.qp1.h(setPolicy, composer, trackPolicy);
            m50 setLocals = e33.g;
            dramerex.qp1.h(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            m50 setKeyHash = e33.i;
            dramerex.qp1.h(setKeyHash, composer, keyHashValue);
            dramerex.qp1.g(composer);
            m50 setModifier = e33.f;
            dramerex.qp1.h(setModifier, composer, trackMaterialized);
            ja2 thumbModifier = x65.g(ih1.a(new wt().d(new p24(interactionSource, checked, ly.N(1, composer))), interactionSource, h63.a(0L, null, 220)), thumbColor, thumbShape);
            b82 thumbPolicy = au.c(thumbAlignment, false);
            int thumbKeyHash = Long.hashCode(composer.U);
            os2 thumbLocals = composer.l();
            ja2 thumbMaterialized = ob.O(composer, thumbModifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            dramerex.qp1.h(setPolicy, composer, thumbPolicy);
            dramerex.qp1.h(setLocals, composer, thumbLocals);
            bu4.n(thumbKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, thumbMaterialized);
            composer.a0(317283439);
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.U();
        }
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new iv3(modifier, onCheckedChange, checked, enabled, thumbShape, trackShape, thumbColor, iconColor, trackColor, borderColor, changed, changed1);
        }
    }

    /**
     * Calls the handler with no earlier failure. If it throws, the resulting f40 goes to kp4.p
     * with context; on success nothing else happens.
     */
    public static final void callUndeliveredHandler(t51 handler, Object element, fb0 context) {
        f40 failure = invokeUndeliveredHandler(handler, element, null);
        if (failure != null) {
            kp4.p(context, failure);
        }
    }

    /**
     * Returns previous when the handler completes. On a throw, a non-null previous whose cause is
     * a different throwable is passed to p05.f with it and returned. Otherwise, including when
     * previous is null or its cause is this same throwable, a new f40 naming the element and
     * wrapping the throwable is returned.
     */
    public static final f40 invokeUndeliveredHandler(t51 handler, Object element, f40 previous) {
        try {
            handler.invoke(element);
            return previous;
        } catch (Throwable th) {
            if (previous != null && previous.getCause() != th) {
                p05.f(previous, th);
                return previous;
            }
            return new f40("Exception in undelivered element handler for " + element, th);
        }
    }

    /**
     * A null closeable is ignored and IOException from close() is swallowed; unchecked exceptions
     * from close() still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Values with bit 0 set sort first; equal-signed floats are then ordered by bit 1.
    public static final int compareFloatBits(long first, long second) {
        // When the isBitOneSet flags differ, the flagged value comes first regardless of the
        // floats.
        boolean firstFlag = isBitOneSet(first);
        if (firstFlag != isBitOneSet(second)) {
            return firstFlag ? -1 : 1;
        }
        // Math.signum returns NaN for a NaN difference, and the int cast turns NaN into 0.
        int signum = (int) Math.signum(getHighFloat(first) - getHighFloat(second));
        // If the smaller high float is not negative (this also holds when either is NaN) and the
        // isBitTwoSet flags differ, the flagged value comes first and overrides the float order.
        // Example: first 5.0 with mask 2 set, second 2.0 without it, equal mask-1 flags: the
        // result is -1 although 5.0 is larger.
        if (!(Math.min(getHighFloat(first), getHighFloat(second)) < 0.0f) && isBitTwoSet(first) != isBitTwoSet(second)) {
            return isBitTwoSet(first) ? -1 : 1;
        }
        return signum;
    }

    // Copies the low 32 bits of each of the ten words from other when mask is 1, without branching.
    public static void xorMaskCopy(long[] words, long[] other, int mask) {
        // -mask turns 1 into all ones and 0 into zero, so diffBits survives the AND only for mask
        // 1, and the XOR then yields other's low 32 bits. mask must be 0 or 1, and both arrays
        // need at least ten elements.
        int negatedMask = -mask;
        int i = 0;
        while (i < 10) {
            long currentWord = words[i];
            long diffBits = currentWord ^ other[i];
            // The int result is sign-extended into the long, so the upper 32 bits of each word are
            // replaced even when mask is 0. Example: mask 0 turns 0x1_00000005L into 5 and
            // 0x80000000L into 0xFFFFFFFF_80000000L.
            words[i] = ((int) currentWord) ^ (((int) diffBits) & negatedMask);
            i++;
        }
    }

    /**
     * Draws each child of holder.h in list order with the same canvas, brush, alpha, shadow,
     * decoration and style. canvas.g(0.0f, child.a.f) follows each draw, so every child is drawn
     * after the canvas.g calls for all earlier children.
     */
    public static final void drawChildren(wb2 holder, rx canvas, zu brush, float alpha, ol3 shadow, ey3 decoration, pp0 drawStyle) {
        ArrayList children = holder.h;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            xp2 child = (xp2) children.get(i);
            child.a.k(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.g(0.0f, child.a.f);
        }
    }

    /**
     * Returns i23.e when node.a.n is false, without looking up the coordinator. Otherwise it takes
     * the coordinator from sm1.P(node, 8): direct uses its z1(), and the other path passes the
     * coordinator and clipBounds to jj1.o(coordinator).N. Only that path reads clipBounds.
     */
    public static final i23 resolveHeightSpec(ia2 node, boolean direct, boolean clipBounds) {
        if (!node.a.n) {
            return i23.e;
        }
        if (direct) {
            return sm1.P(node, 8).z1();
        }
        ji2 coordinator = sm1.P(node, 8);
        return jj1.o(coordinator).N(coordinator, clipBounds);
    }

    /**
     * Keeps lastIndex without a lookup when key is null, items is empty, or key equals
     * items.b(lastIndex). Otherwise it searches with items.e and falls back to lastIndex when that
     * returns -1. Example: size 3 and lastIndex 5 force a lookup. Only the upper bound is checked
     * before items.b(lastIndex), so lastIndex must not be negative.
     */
    public static final int indexOfItem(nx1 items, Object key, int lastIndex) {
        if (key != null && items.a() != 0 && (lastIndex >= items.a() || !key.equals(items.b(lastIndex)))) {
            int found = items.e(key);
            return found != -1 ? found : lastIndex;
        }
        return lastIndex;
    }

    /**
     * Parts appear in a fixed order: the offset prefix (only for offset >= 0), message, path, hint
     * on its own line, then input. Example: offset 5, message "Expected quote", null path and
     * hint, and input "{a:1}" give "Unexpected JSON token at offset 5: Expected quote" followed by
     * a newline and "JSON input: {a:1}".
     */
    public static final String buildJsonErrorMessage(int offset, String message, String path, String hint, String input) {
        StringBuilder sb = new StringBuilder();
        if (offset >= 0) {
            sb.append("Unexpected JSON token at offset " + offset + ": ");
        }
        sb.append(message);
        if (path != null && !gt3.b0(path)) {
            sb.append(" at path: ");
            sb.append(path);
        }
        if (hint != null && !gt3.b0(hint)) {
            sb.append("\n".concat(hint));
        }
        if (input != null) {
            sb.append("\nJSON input: ");
            sb.append(input);
        }
        return sb.toString();
    }

    /**
     * Selects by ordinal, so the result depends on xn2's declaration order. It inverts
     * convertOutputPrefixType only if xn2 declares UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY and
     * WITH_ID_REQUIREMENT in that order. A null argument fails at ordinal(), and that exception is
     * rethrown unchanged.
     */
    public static l6 toOutputPrefixType(xn2 prefixType) {
        try {
            switch (prefixType.ordinal()) {
                case 0:
                    return l6.D;
                case 1:
                    return l6.E;
                case 2:
                    return l6.F;
                case 3:
                    return l6.G;
                case 4:
                    return l6.H;
                case 5:
                    return l6.I;
                default:
                    throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(prefixType)));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Likewise depends on ur1's declaration order: it inverts convertKeyMaterialType only if ur1
     * declares UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC and REMOTE in
     * that order. Null fails at ordinal().
     */
    public static a7 toKeyMaterialEnum(ur1 keyMaterialType) {
        try {
            switch (keyMaterialType.ordinal()) {
                case 0:
                    return a7.D;
                case 1:
                    return a7.E;
                case 2:
                    return a7.F;
                case 3:
                    return a7.G;
                case 4:
                    return a7.H;
                default:
                    throw new GeneralSecurityException("Unknown KeyMaterialType: ".concat(String.valueOf(keyMaterialType)));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Each defaults bit replaces one argument before flow.a is called: 1 uses mt0.a as context, 2
     * uses capacity -3, and 4 uses ev.SUSPEND. Example: defaults 6 keeps context but passes -3 and
     * SUSPEND.
     */
    public static j01 startChannel(t61 flow, sb1 context, int capacity, ev onBufferOverflow, int defaults) {
        return flow.a((defaults & 1) != 0 ? mt0.a : context, (defaults & 2) != 0 ? -3 : capacity, (defaults & 4) != 0 ? ev.SUSPEND : onBufferOverflow);
    }

    /**
     * Casts coordinates to i52 to reach its layout node and calls isNodeActive once. It then adds
     * m() of each child when the node is active and n() otherwise, keeping child order. The list
     * is pre-sized from the c field of the child list's b, and the casts to i52, xc2 and ud2 throw
     * ClassCastException for other types.
     */
    public static final ArrayList collectNodeTexts(lm1 coordinates) {
        coordinates.getClass();
        uu1 layoutNode = ((i52) coordinates).H0();
        boolean active = isNodeActive(layoutNode);
        Collection children = layoutNode.p();
        xc2 childList = (xc2) children;
        ArrayList arrayList = new ArrayList<>(((ud2) childList.b).c);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            uu1 child = (uu1) childList.get(i);
            arrayList.add(active ? child.m() : child.n());
        }
        return arrayList;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable is thrown
        // as it is. At call sites T is inferred as RuntimeException, so no throws clause is
        // needed. The method never returns normally; its return type only lets callers write throw
        // rethrowUnchecked(...) so Java treats that branch as ending.
        throw (T) thrown;
    }
}
