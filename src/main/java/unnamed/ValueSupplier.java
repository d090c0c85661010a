/*
 * No-argument Action whose result is picked by the byte tag given at construction. Tags 0, 1 and 4
 * throw IllegalStateException saying a required local value is missing. Tags 2, 14, 16 and 19
 * return null, 5 returns false, and 7 to 9 return Unit. Some tags return shared defaults, and the
 * rest build a fresh object on every call, such as a theme, codec, map, set, path-measure wrapper
 * or serial descriptor.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Bundle;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class ValueSupplier implements Action {
    public final byte type;

    public ValueSupplier(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Each tag has one fixed outcome; any tag not listed, including 29 and up or a negative
        // byte, falls to the default descriptor.
        switch (this.type) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 2:
            case 14:
            case 16:
            case 19:
                return null;
            case 3: {
                LocalEntry entry = LocalHolder.local;
                return FallbackValues.EMPTY;
            }
            case 4:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 5:
                return false;
            case 6: {
                // Builds a new palette from the fixed arguments listed and wraps it with new shape
                // and typography objects, so every call makes a new theme.
                ColorPalette palette = ColorPalettes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535);
                ThemeShapes shapes = new ThemeShapes();
                ThemeTypography typography = new ThemeTypography();
                ThemeDefaults defaults = ThemeDefaults.INSTANCE;
                return new ThemeValues(palette, shapes, typography);
            }
            case 7:
            case 8:
            case 9:
                return unit;
            case 10:
                return InitialValues.DEFAULT;
            case 11:
                return new LazyAnnotatedDescriptor("androidx.savedstate.serialization.serializers.NullValue", NullValueObject.INSTANCE, new Annotation[0]);
            case 12:
                return new EmptyState();
            case 13:
                return new PathMeasureWrapper(new PathMeasure());
            case 15: {
                MetricSet metrics = MetricDefs.current;
                return MetricValues.DEFAULT;
            }
            case 17:
                return AppUtils.defaultProvider;
            case 18:
                // Each call gets its own new LinkedHashMap, so entries keep insertion order.
                return new EntryMap(new LinkedHashMap());
            case 20: {
                // Codec bound to the Bundle class reference and the shared BundleCodec.
                ClassRef bundleType = ClassRefs.of(Bundle.class);
                return new ClassCodec(bundleType, BundleCodec.INSTANCE);
            }
            case 21:
                return new WrappedCodec(BundleCodec.INSTANCE);
            case 22:
                return new HashSet();
            case 23:
                // Tags 23 to 28 and the default each build a new descriptor pairing a screen's
                // serial name with its singleton and an empty annotation array.
                return new LazyAnnotatedDescriptor("com.nordator.appkiller.ui.navigation.Screen.About", AboutScreen.INSTANCE, new Annotation[0]);
            case 24:
                return new LazyAnnotatedDescriptor("com.nordator.appkiller.ui.navigation.Screen.AddToWhitelist", AddToWhitelistScreen.INSTANCE, new Annotation[0]);
            case 25:
                return new WrappedCodec(EntryCodec.INSTANCE);
            case 26:
                return new LazyAnnotatedDescriptor("com.nordator.appkiller.ui.navigation.Screen.AppManager", AppManagerScreen.INSTANCE, new Annotation[0]);
            case 27:
                return new LazyAnnotatedDescriptor("com.nordator.appkiller.ui.navigation.Screen.Contributions", ContributionsScreen.INSTANCE, new Annotation[0]);
            case 28:
                return new LazyAnnotatedDescriptor("com.nordator.appkiller.ui.navigation.Screen.ExternalAction", ExternalActionScreen.INSTANCE, new Annotation[0]);
            default:
                return new LazyAnnotatedDescriptor("com.nordator.appkiller.ui.navigation.Screen.Feedback", FeedbackScreen.INSTANCE, new Annotation[0]);
        }
    }
}
