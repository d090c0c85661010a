package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Each kind selects a different mapping in valueForNumber; apply and createDefault ignore kind.
 */
public final class EnumValueProvider implements NumberedEnumMap, ValueMapper, DefaultFactory {
    public final byte kind;

    public EnumValueProvider(byte b) {
        this.kind = b;
    }

    /**
     * Returns an attestation object only for the exact name "FireTVFOSDAT" with a non-null
     * context. Any other name, or an exception while constructing, gives null; exceptions are
     * logged under "OMIDLIB" and not rethrown.
     */
    public static dramerex.eu0 createAttestation(Context context, String s) {
        try {
            if (s != null && context != null && "FireTVFOSDAT".equals(s)) {
                return new dramerex.eu0(context);
            }
            return null;
        } catch (Exception e) {
            Log.e("OMIDLIB", "Error creating attestation mechanism: ".concat(s), e);
            return null;
        }
    }

    // Merges the second value into the first, or into a copy of the first when d() is false.
    public static dramerex.vx1 merge(Object o, Object o1) {
        dramerex.vx1 target = (dramerex.vx1) o;
        dramerex.vx1 other = (dramerex.vx1) o1;
        // An empty other value returns the first value itself, with no copy made even when d() is
        // false.
        if (!other.isEmpty()) {
            if (!target.d()) {
                target = target.f();
            }
            target.a(other);
        }
        return target;
    }

    @Override
    public final Object valueForNumber(int i) {
        // Every kind except 2 maps to aa0. Both 0 and any number outside 1..5 give UNSPECIFIED, so
        // no number yields null.
        switch (this.kind) {
            default:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i != 5) {
                                        return dramerex.aa0.UNSPECIFIED;
                                    }
                                    return dramerex.aa0.TAILORED_WARNING_SUSPICIOUS;
                                }
                                return dramerex.aa0.TAILORED_WARNING_SUSPICIOUS_BASE;
                            }
                            return dramerex.aa0.TAILORED_WARNING_CT_ACCOUNT_INFO;
                        }
                        return dramerex.aa0.TAILORED_WARNING_CT;
                    }
                    return dramerex.aa0.TAILORED_WARNING_CT_BASE;
                }
                return dramerex.aa0.UNSPECIFIED;
            // Kind 2 recognises only 1; every other number, negatives included, gives UNKNOWN.
            case 2:
                if (i == 0) {
                    return dramerex.ru.UNKNOWN;
                }
                if (i != 1) {
                    return dramerex.ru.UNKNOWN;
                }
                return dramerex.ru.COLLECTED_BIDDING_SIGNAL;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return ((ValueSource) obj).getValue();
    }

    @Override
    public final Object createDefault() {
        // checkNotNull guards against an unset shared default. Each call returns a new wrapper
        // around the same shared value.
        SharedValue value = SharedValues.defaultValue;
        Checks.checkNotNull(value);
        return new SharedValueWrapper(value);
    }
}
