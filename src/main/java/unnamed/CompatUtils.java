/*
 * Static helpers for unrelated jobs: picking a lowercased value from URL rules by regex include
 * and exclude lists, routing an attestation request found in a URL query, checking an
 * AssetFileDescriptor and reading it fully into a UTF-8 string, parsing serialized key parameters
 * through a registered parser, classifying code points, and small numeric checks.
 * readAssetAsString runs validateAssetDescriptor first and closes both descriptors itself. The
 * other methods share no state and can be called in any order.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.chromium.net.ApiVersion;

public abstract class CompatUtils {
    public static String findMatchingRule(dramerex.en urlRuleAdapter, String inputUrl, String id) {
        Map rules = urlRuleAdapter.y();
        String lowerCaseId = id.toLowerCase(Locale.ROOT);
        dramerex.zc ruleSet = (dramerex.zc) rules.get(lowerCaseId);
        if (ruleSet != null) {
            nextRule:
            for (dramerex.uc rule : (Iterable<dramerex.uc>) ruleSet.v$1()) {
                List includes = rule.x();
                if ((includes instanceof Collection) && includes.isEmpty()) {
                    continue;
                }
                for (String include : (List<String>) includes) {
                    Pattern includePattern = Pattern.compile(include);
                    String lowerCaseUrl = inputUrl.toLowerCase(Locale.ROOT);
                    if (includePattern.matcher(lowerCaseUrl).matches()) {
                        StringList excludes = rule.w();
                        if (!excludes.isEmpty()) {
                            for (String exclude : (Iterable<String>) excludes) {
                                Pattern excludePattern = Pattern.compile(exclude);
                                String lowerCaseExcluded = inputUrl.toLowerCase(Locale.ROOT);
                                // an excluded url skips this rule and tries the next one
                                if (excludePattern.matcher(lowerCaseExcluded).matches()) {
                                    continue nextRule;
                                }
                            }
                        }
                        // Reached only when no exclude matched; the first matching include ends
                        // the search, so later includes and rules are not tried.
                        return rule.v().toLowerCase(Locale.ROOT);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Acts only when the query parameter method equals "attest": each query name is copied into a
     * map with its first value, and the map's mechanism entry plus a wrapper of the whole map go
     * to AttestationHandler with the application context. Any other method value returns without
     * work. Exceptions are logged rather than propagated.
     */
    public static void handleOmidUrl(Uri uri) {
        try {
            String queryParameter = uri.getQueryParameter("method");
            if (!TextUtils.isEmpty(queryParameter)) {
                if (queryParameter.hashCode() == -1407254715 && queryParameter.equals("attest")) {
                    HashMap hashMap = new HashMap();
                    for (String name : uri.getQueryParameterNames()) {
                        hashMap.put(name, uri.getQueryParameter(name));
                    }
                    try {
                        String mechanism = (String) hashMap.get("mechanism");
                        AttestationHandler.handle(dramerex.pk1.b.a.getApplicationContext(), mechanism, new dramerex.wo(hashMap));
                        return;
                    } catch (Exception e) {
                        Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", e);
                        return;
                    }
                }
                return;
            }
            uri.toString();
        } catch (Exception failure) {
            Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]", failure);
        }
    }

    /**
     * Checks in order that the start offset is not negative, that length and declared length are
     * -1 (unknown) or not negative, that an unknown length has offset 0, and finally that the
     * length is known. Each branch returns right after its report, so one call raises at most one
     * message.
     */
    public static void validateAssetDescriptor(AssetFileDescriptor descriptor) {
        if (descriptor.getStartOffset() < 0L) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage("AssetFileDescriptor offset should be >= 0");
            return;
        }
        if (descriptor.getLength() != -1L && descriptor.getLength() < 0L) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage("AssetFileDescriptor should have valid length");
            return;
        }
        if (descriptor.getDeclaredLength() != -1L && descriptor.getDeclaredLength() < 0L) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage("AssetFileDescriptor should have valid declared length");
            return;
        }
        if (descriptor.getLength() == -1L && descriptor.getStartOffset() != 0L) {
            ErrorReporter.reportState("AssetFileDescriptor offset should be 0 for unknown length");
            return;
        }
        if (descriptor.getLength() != -1L) {
            return;
        }
        ErrorReporter.reportState("AssetFileDescriptor should have known length");
    }

    /**
     * True when the Character.getType category of the code point is one of the seven codes listed.
     */
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Needs a ParametersParser in the registry, else the unsupported case is reported and null
     * returned. The bytes parse as a ParametersProto, with IOException rethrown as
     * GeneralSecurityException, and its type URL, converted output prefix type and value are
     * wrapped for the parser.
     */
    public static KeyParameters parseParameters(byte[] serialized, ParserRegistry registry) throws GeneralSecurityException {
        ParametersParser parser = (ParametersParser) registry.get(ParametersParser.class);
        if (parser == null) {
            ErrorReporter.reportUnsupported("Provided configuration cannot be used to parse ProtoParametersFormat.");
            return null;
        }
        ParametersProto proto;
        try {
            proto = ParametersProto.parseFrom(serialized, ProtoExtensions.empty());
        } catch (IOException e) {
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
        return parser.parse(MultiRoleHolder.createFromString(proto.getTypeUrl(), AppUtils.toOutputPrefixType(proto.getOutputPrefixType()), proto.getValue()));
    }

    /**
     * Reads the whole descriptor into memory and decodes it as UTF-8, closing the
     * ParcelFileDescriptor and then the AssetFileDescriptor even on failure. Lengths over 20971520
     * bytes throw AssetSizeException unless isLenient, which reads only the first 20971520 bytes.
     */
    public static String readAssetAsString(AssetFileDescriptor assetFileDescriptor, boolean isLenient) throws IOException, AssetSizeException {
        int length;
        byte[] bytes;
        try {
            validateAssetDescriptor(assetFileDescriptor);
            length = (int) assetFileDescriptor.getLength();
            if (assetFileDescriptor.getLength() > 20971520L) {
                if (!isLenient) {
                    throw new AssetSizeException("AssetFileDescriptor.getLength() should be <= 20971520");
                }
                length = 20971520;
            }
            bytes = new byte[length];
            ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor();
            try {
                FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                int offset = 0;
                // read may return fewer bytes than asked, so loop until the buffer is full or the
                // stream ends; a short stream then fails with IOException below.
                while (offset < length) {
                    int read = fileInputStream.read(bytes, offset, length - offset);
                    if (read < 0) {
                        break;
                    } else {
                        offset = read + offset;
                    }
                }
                if (offset != length) {
                    throw new IOException("Couldn't read " + length + " bytes from the AssetFileDescriptor");
                }
            } catch (Throwable error) {
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            parcelFileDescriptor.close();
        } finally {
            assetFileDescriptor.close();
        }
        if (isLenient) {
            // cut back to the last UTF-8 lead byte when its sequence runs past the end, so no
            // partial sequence is decoded
            int i = length - 1;
            // Steps back over continuation bytes of the form 10xxxxxx. Example: length 5 ending E2
            // 82 stops i at 3, need is 3, and 5 - 3 = 2 < 3, so length becomes 3 and both bytes
            // are dropped.
            while (i >= 0 && (bytes[i] & ~0x3f) == -128) {
                i--;
            }
            // Expected sequence length from the lead byte: ASCII 1, 110xxxxx 2, 1110xxxx 3, else
            // 4. When i is -1 because every byte is a continuation, nothing is cut.
            int need = i < 0 || bytes[i] >= 0 ? 1 : (bytes[i] & 0xe0) == 0xc0 ? 2 : (bytes[i] & 0xf0) == 0xe0 ? 3 : 4;
            if (i >= 0 && length - i < need) {
                length = i;
            }
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }

    /**
     * Uses the major number before the first dot of the Cronet version: "58.0.1" gives 3 and
     * "59.0" gives 49. A non-numeric major part throws NumberFormatException.
     */
    public static int getCronetFeatureLevel() {
        return Integer.parseInt(ApiVersion.getCronetVersion().split("\\.")[0]) < 59 ? 3 : 49;
    }

    public static void checkNonNegative(long value, String message) {
        if (value < 0) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage(message);
        }
    }

    /**
     * Half-open test: i is included and i2 excluded, so (5.0, 0, 5) is false and (0.0, 0, 5) is
     * true.
     */
    public static boolean isInRange(double d, int i, int i2) {
        return d >= ((double) i) && d < ((double) i2);
    }
}
