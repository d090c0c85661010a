/*
 * Computes the running JVM's major version once, from the java.version system property, and uses 6
 * when nothing can be parsed.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int MAJOR_VERSION;

    static {
        String property = System.getProperty("java.version");
        int i = 6;
        int i2 = -1;
        try {
            // Legacy strings such as 1.8.0_292 start with 1, so the second part is used and gives
            // 8. A string such as 17.0.2 gives 17 directly.
            String[] split = property.split("\\.", 3);
            i2 = Integer.parseInt(split[0]);
            if (i2 == 1) {
                if (split.length > 1) {
                    i2 = Integer.parseInt(split[1]);
                }
            }
        } catch (NumberFormatException unused) {
            i2 = -1;
        }

        // Fall back to the leading digits of the property.
        if (i2 == -1) {
            // Handles strings such as 21-ea, whose first part is not a plain number: the leading
            // digits 21 are used. If there are no leading digits, parsing fails and the value
            // stays -1.
            try {
                StringBuilder sb = new StringBuilder();
                for (int i3 = 0; i3 < property.length(); i3++) {
                    char charAt = property.charAt(i3);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    } else {
                        break;
                    }
                }
                i2 = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }

        if (i2 != -1) {
            i = i2;
        }

        MAJOR_VERSION = i;
    }
}
