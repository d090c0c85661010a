package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.WorkDatabase;

import com.nordator.appkiller.R;
import com.nordator.appkiller.services.AppAccessService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ProfileAccessHelpers {
    public static final int NO_FLAGS = 0;

    public static final MutabilityOption initialPlayerPos = new MutabilityOption((byte) 0);

    public static final MutabilityOption initialNode = new MutabilityOption((byte) 1);

    public static final Hasher HASHER_A = new Hasher(684279193, false, new HashSeedFactory((byte) 13));

    public static final Hasher HASHER_B = new Hasher(-526102528, false, new HashSeedFactory((byte) 14));

    public static final Hasher HASHER_C = new Hasher(-107778219, false, new HashSeedFactory((byte) 15));

    public static final Spec DEFAULT_SPEC_F = new Spec((byte) 13);

    public static final Type[] EMPTY_TYPES = new Type[0];

    public static final Spec DEFAULT_SPEC_H = new Spec((byte) 4);

    public static final byte[] profileMagicFirst = new byte[]{112, 114, 111, 0};

    public static final byte[] profileMagicSecond = new byte[]{112, 114, 109, 0};

    public static final ComponentFactory DEFAULT_POLICY_K = new ComponentFactory((byte) 2);

    public static final DefaultHolder DEFAULT_POLICY_L = new DefaultHolder((byte) 0);

    /**
     * Builds the key under which a dex file is stored in a profile; the separator depends on the version.
     */
    public static String formatProfileKey(byte[] version, String apkName, String dexName) {
        byte[] paddedVersion = ContinuationUtils.VERSION_PADDED;
        byte[] plainVersion = ContinuationUtils.VERSION_PLAIN;
        boolean isPlain = Arrays.equals(version, plainVersion);
        String bang = "!";
        String separator;
        // The plain and padded versions use ":" and every other version uses "!".
        if (!isPlain && !Arrays.equals(version, paddedVersion)) {
            separator = "!";
        } else {
            separator = ":";
        }
        // With no apk name, the dex name is returned with the other separator swapped for this
        // version's one.
        if (apkName.length() <= 0) {
            if ("!".equals(separator)) {
                return dexName.replace(":", "!");
            }
            if (":".equals(separator)) {
                return dexName.replace("!", ":");
            }
        } else {
            // The first dex maps to the bare apk name.
            if (dexName.equals("classes.dex")) {
                return apkName;
            }
            // A plain dex name gets the apk name prefixed. For example, "base.apk" with
            // "classes2.dex" in the plain version gives "base.apk:classes2.dex". A name ending in
            // ".apk" is returned unchanged.
            if (!dexName.contains("!") && !dexName.contains(":")) {
                if (!dexName.endsWith(".apk")) {
                    return StringBuilderUtils.appendAndBuild(new StringBuilder(apkName),
                            Arrays.equals(version, plainVersion) || Arrays.equals(version, paddedVersion) ? ":" : bang, dexName);
                }
            } else {
                // A dex name that already has a separator is normalised to this version's
                // separator.
                if ("!".equals(separator)) {
                    return dexName.replace(":", "!");
                }
                if (":".equals(separator)) {
                    return dexName.replace("!", ":");
                }
            }
        }
        return dexName;
    }

    /**
     * Return processes running under the same UID as our app, which will include us.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        boolean isActivityManager = systemService instanceof ActivityManager;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
        ActivityManager manager;
        if (isActivityManager) {
            manager = (ActivityManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            runningAppProcesses = manager.getRunningAppProcesses();
        }
        // A missing activity manager or a null process list gives an empty result.
        ArrayList allProcesses = IterableUtils.toArrayList(
                (Iterable) (runningAppProcesses == null ? EmptyListHolder.EMPTY : runningAppProcesses));
        ArrayList sameUidProcesses = new ArrayList<>();
        int size = allProcesses.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object process = allProcesses.get(position);
            position++;
            // Only processes sharing this app's uid are kept, including processes of other
            // packages that share the uid.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        int capacity = IterableSizes.sizeOrDefault(sameUidProcesses, 10);
        ArrayList snapshots = new ArrayList<>(capacity);
        int sameUidSize = sameUidProcesses.size();
        while (index < sameUidSize) {
            Object process = sameUidProcesses.get(index);
            index++;
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) process;
            String name = info.processName;
            name.getClass();
            int pid = info.pid;
            int importance = info.importance;
            // The current process is the one whose name equals the application's main process
            // name.
            boolean isCurrent = Checks.areEqual(info.processName, processName);
            snapshots.add(new ProcessSnapshot(pid, importance, name, isCurrent));
        }
        return snapshots;
    }

    /**
     * Returns the generic form of {@code supertype} as seen from {@code rawType}, or {@code supertype}
     * itself when it cannot be found in the hierarchy.
     */
    public static Type getGenericSupertype(Type context, Class rawType, Class supertype) {
        if (supertype == rawType) {
            return context;
        }
        // Interfaces are searched first, and only when the supertype is an interface. A match on a
        // super-interface recurses with that interface's generic form.
        if (supertype.isInterface()) {
            Class[] interfaces = rawType.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                Class candidate = interfaces[i];
                if (candidate == supertype) {
                    return rawType.getGenericInterfaces()[i];
                }
                if (supertype.isAssignableFrom(candidate)) {
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], supertype);
                }
            }
        }
        // The superclass chain is walked up to Object. If the supertype is not found, the raw
        // supertype itself is returned, so the caller gets no type arguments.
        if (!rawType.isInterface()) {
            Class superclass;
            for (; rawType != Object.class; rawType = superclass) {
                superclass = rawType.getSuperclass();
                if (superclass == supertype) {
                    return rawType.getGenericSuperclass();
                }
                if (supertype.isAssignableFrom(superclass)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), superclass, supertype);
                }
            }
        }
        return supertype;
    }

    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A generic array maps to the array class of its raw component, built from a
            // zero-length instance. For example, List<String>[] gives List[].class.
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        // Type variables erase to Object and wildcards to their first upper bound. Anything else,
        // including null, is rejected with a message naming its class.
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        ErrorHelper.throwIllegalArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                type == null ? "null" : type.getClass().getName());
        return null;
    }

    public static final FloatHolder extractSavedValue(StateHolder holder) {
        Object value = holder.getValue();
        if (value instanceof FloatHolder) {
            return (FloatHolder) value;
        }
        return null;
    }

    /**
     * Returns the generic form of `supertype`. For example, if this is `ArrayList<String>`, this
     * returns `Iterable<String>` given the input `Iterable.class`.
     *
     * @param supertype a superclass of, or interface implemented by, this.
     */
    public static Type resolveTypeArgument(Type type, Class subtype, Class supertype) {
        // A wildcard is replaced by its first upper bound before resolving. A fresh map is used
        // for each call, so results are not shared across calls.
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        if (!supertype.isAssignableFrom(subtype)) {
            throw new IllegalArgumentException(subtype + " is not the same as or a subtype of " + supertype);
        }
        return resolveTypeVariable(type, subtype, getGenericSupertype(type, subtype, supertype), new HashMap<>());
    }

    public static final float getFloatValueOrZero(FloatHolder holder) {
        if (holder != null) {
            return holder.value;
        }
        return 0.0F;
    }

    /**
     * Checks app op 10021 through reflection.
     */
    public static boolean isOverlayPermissionGrantedByAppOps(Context context) {
        try {
            Object systemService = context.getSystemService("appops");
            AppOpsManager manager;
            if (systemService instanceof AppOpsManager) {
                manager = (AppOpsManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                Class managerClass = manager.getClass();
                Class[] parameterTypes = new Class[3];
                parameterTypes[1] = parameterTypes[0] = int.class;
                parameterTypes[2] = String.class;
                // A result of 0 is AppOpsManager.MODE_ALLOWED. A missing method, an invocation
                // failure or any other mode returns false.
                return Checks.areEqual(managerClass.getMethod("checkOpNoThrow", parameterTypes)
                        .invoke(manager, 10021, android.os.Process.myUid(), context.getPackageName()), 0);
            }
        } catch (Exception e) {}
        return false;
    }

    public static MutableValueState wrapInState(Object value) {
        EqualityPolicies policy = EqualityPolicies.DEFAULT;
        return new MutableValueState(value, policy);
    }

    /**
     * Parses a decimal, rejecting overly long strings and extreme scales.
     */
    public static BigDecimal parseBigDecimal(String value) {
        // Length is checked before construction, so an oversized string is never parsed.
        checkNumberLength(value);
        BigDecimal decimal = new BigDecimal(value);
        // The cast to long happens before abs because Math.abs(Integer.MIN_VALUE) stays negative
        // in int. "1e-10000" has scale 10000 and is rejected, while "1e9999" has scale -9999 and
        // is accepted.
        if (Math.abs((long) decimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(value));
        }
        return decimal;
    }

    /**
     * Reads `dataSize` delta-encoded values from the stream and returns them as an int array.
     */
    public static int[] readDeltaIntArray(ByteArrayInputStream input, int dataSize) throws IOException {
        int[] values = new int[dataSize];
        int lastValue = 0;
        for (int i = 0; i < dataSize; i++) {
            // Each element is a 2-byte unsigned delta added to the previous value. Deltas 3, 2, 5
            // give 3, 5, 10. A dataSize of 0 gives an empty array.
            lastValue += (int) ResultUtils.readUnsigned(input, 2);
            values[i] = lastValue;
        }
        return values;
    }

    public static DexProfileEntry[] readProfileMetadata(FileInputStream input, byte[] profileMagic, byte[] expectedVersion,
            DexProfileEntry[] dexFiles) throws IOException {
        byte[] byteCountVersion = ContinuationUtils.METADATA_BYTE_COUNT;
        // Two metadata layouts exist: this one has a 1-byte dex count and the other a 2-byte
        // count. Both are followed by a 4-byte uncompressed size, a 4-byte compressed size and the
        // compressed block.
        if (Arrays.equals(profileMagic, byteCountVersion)) {
            // The byte-count layout is refused when the baseline expects the sections version.
            // That combination needs the newer metadata.
            if (!Arrays.equals(ContinuationUtils.VERSION_SECTIONS, expectedVersion)) {
                if (Arrays.equals(profileMagic, byteCountVersion)) {
                    int dexFileCount = (int) ResultUtils.readUnsigned(input, 1);
                    long uncompressedSize = ResultUtils.readUnsigned(input, 4);
                    byte[] contents = ResultUtils.readBlock(input, (int) ResultUtils.readUnsigned(input, 4), (int) uncompressedSize);
                    // After the compressed block, only end of stream (-1) or a zero byte is
                    // accepted. Any positive byte means trailing content, and the result is null.
                    if (input.read() <= 0) {
                        try (ByteArrayInputStream dataStream = new ByteArrayInputStream(contents)) {
                            return readDexFileMetadata(dataStream, dexFileCount, dexFiles);
                        }
                    }
                    ErrorLog.logError("Content found after the end of file");
                    return null;
                }
                ErrorLog.logError("Unsupported meta version");
                return null;
            }
            ErrorLog.logError("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
        if (Arrays.equals(profileMagic, ContinuationUtils.METADATA_SHORT_COUNT)) {
            int dexFileCount = (int) ResultUtils.readUnsigned(input, 2);
            long uncompressedSize = ResultUtils.readUnsigned(input, 4);
            byte[] contents = ResultUtils.readBlock(input, (int) ResultUtils.readUnsigned(input, 4), (int) uncompressedSize);
            if (input.read() <= 0) {
                try (ByteArrayInputStream dataStream = new ByteArrayInputStream(contents)) {
                    return readProfileLinesV2(dataStream, expectedVersion, dexFileCount, dexFiles);
                }
            }
            ErrorLog.logError("Content found after the end of file");
            return null;
        }
        ErrorLog.logError("Unsupported meta version");
        return null;
    }

    /**
     * Creates a CancellationException with the given message and cause.
     */
    public static final CancellationException cancellationWithCause(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }

    public static DexProfileEntry[] readDexFileMetadata(ByteArrayInputStream input, int dexFileCount, DexProfileEntry[] dexFiles)
            throws IOException {
        int available = input.available();
        int index = 0;
        if (available == 0) {
            return new DexProfileEntry[0];
        }
        // Names and class counts for all dex files come first; then class ids are read per dex.
        // Entries must appear in the same order as dexFiles, matched by name.
        if (dexFileCount == dexFiles.length) {
            String[] names = new String[dexFileCount];
            int[] classSetSizes = new int[dexFileCount];
            for (int i = 0; i < dexFileCount; i++) {
                int nameLength = (int) ResultUtils.readUnsigned(input, 2);
                classSetSizes[i] = (int) ResultUtils.readUnsigned(input, 2);
                names[i] = new String(ResultUtils.readByteArray(input, nameLength), StandardCharsets.UTF_8);
            }
            for (; index < dexFileCount; index++) {
                DexProfileEntry dexFile = dexFiles[index];
                if (!dexFile.dexName.equals(names[index])) {
                    ErrorLog.logError("Order of dexfiles in metadata did not match baseline");
                    return null;
                }
                // The entries passed in are updated in place, and the same array is returned.
                dexFile.classIds = readDeltaIntArray(input, dexFile.classSetSize = classSetSizes[index]);
            }
            return dexFiles;
        }
        ErrorLog.logError("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Packs a float into the high 32 bits and two flags into the low bits.
     */
    public static final long packFloatAndFlags(float value, boolean first, boolean second) {
        // The float's raw bits go in the high half, with the first flag in bit 0 and the second in
        // bit 1. For example, 1.0f with true and false gives 0x3F80000000000001.
        return (long) Float.floatToRawIntBits(value) << 32 | ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL;
    }

    public static DexProfileEntry[] readProfileLinesV2(ByteArrayInputStream input, byte[] expectedVersion, int dexFileCount,
            DexProfileEntry[] dexFiles) throws IOException {
        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }
        // Unlike readDexFileMetadata, entries here may come in any order, because each one is
        // matched by the name found in its key.
        if (dexFileCount == dexFiles.length) {
            for (int i = 0; i < dexFileCount; i++) {
                // A leading 2-byte field is read and discarded.
                ResultUtils.readUnsigned(input, 2);
                int keyLength = (int) ResultUtils.readUnsigned(input, 2);
                String profileKey = new String(ResultUtils.readByteArray(input, keyLength), StandardCharsets.UTF_8);
                long typeIdCount = ResultUtils.readUnsigned(input, 4);
                int classSetSize = (int) ResultUtils.readUnsigned(input, 2);
                DexProfileEntry dexFile;
                findDex: {
                    if (dexFiles.length > 0) {
                        // The dex name is the part after the first "!", or after ":" when there is
                        // no "!". For example, "base.apk!classes2.dex" gives "classes2.dex". A
                        // separator at index 0 leaves the whole key as the name.
                        int separatorIndex = profileKey.indexOf("!");
                        if (separatorIndex < 0) {
                            separatorIndex = profileKey.indexOf(":");
                        }
                        String dexName;
                        if (separatorIndex > 0) {
                            separatorIndex++;
                            dexName = profileKey.substring(separatorIndex);
                        } else {
                            dexName = profileKey;
                        }
                        for (int j = 0; j < dexFiles.length; j++) {
                            if (dexFiles[j].dexName.equals(dexName)) {
                                dexFile = dexFiles[j];
                                break findDex;
                            }
                        }
                    }
                    dexFile = null;
                }
                if (dexFile == null) {
                    ErrorLog.logError("Missing profile key: ".concat(profileKey));
                    return null;
                }
                dexFile.typeIdCount = typeIdCount;
                // Class ids are always read so that the stream stays aligned. They are stored only
                // when the baseline is the plain version, while typeIdCount is stored for every
                // version.
                int[] classIds = readDeltaIntArray(input, classSetSize);
                if (Arrays.equals(expectedVersion, ContinuationUtils.VERSION_PLAIN)) {
                    dexFile.classSetSize = classSetSize;
                    dexFile.classIds = classIds;
                }
            }
            return dexFiles;
        }
        ErrorLog.logError("Mismatched number of dex files found in metadata");
        return null;
    }

    public static final void StartupIntroScreen(int changed, UiComposer composer) {
        composer.startRestartGroup(1651326024);
        // This screen has no parameters, so it may skip only when changed is 0.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            UiModifier scrollModifier = LayoutWidgets.verticalScroll(
                    Paddings.padding(Sizes.FILL_MAX_SIZE, 32.0F, 88.0F, 32.0F, 16.0F), LayoutWidgets.rememberScrollState(composer));
            AxisAlignment horizontalAlignment = UiDefaults.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ContinuationUtils.CENTER_ARRANGEMENT, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Layouts.materialize(composer, scrollModifier);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            dramerex.qp1.h(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            dramerex.qp1.h(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(NodeSetters.SET_MODIFIER, composer, materialized);
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier iconModifier = Sizes.size(base, 100.0F);
            LayoutWidgets.image(Painters.painterResource(R.drawable.ic_app_icon, composer, 0), iconModifier, null, null, 0.0F, composer, 440);
            UiModifier titleModifier = Paddings.paddingWithDefaults(base, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            String title = StringResources.stringResource(R.string.app_name, composer);
            ThemeLocal themeLocal = ThemeLocals.LOCAL_THEME;
            Texts.text(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTheme) composer.consume(themeLocal)).typography.headline, composer, 48, 0, 131068);
            String description = StringResources.stringResource(R.string.startup_screen_description_1, composer);
            UiModifier descriptionModifier = Paddings.paddingWithDefaults(base, 0.0F, 32.0F, 0.0F, 0.0F, 13);
            TextStyling bodyStyle = ((AppTheme) composer.consume(themeLocal)).typography.body;
            long lineHeight = TextUnits.sp(24);
            Texts.text(description, descriptionModifier, 0L, 0L, null, 0L, new TextAlignment(3), lineHeight, 0, false, 0, 0, bodyStyle,
                    composer, 48, 48, 127996);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestarter(changed, (byte) 15);
        }
    }

    public static DexProfileEntry[] readProfileBody(FileInputStream input, byte[] version, String apkName) throws IOException {
        if (Arrays.equals(version, ContinuationUtils.VERSION_GROUPED)) {
            int dexFileCount = (int) ResultUtils.readUnsigned(input, 1);
            long uncompressedSize = ResultUtils.readUnsigned(input, 4);
            byte[] contents = ResultUtils.readBlock(input, (int) ResultUtils.readUnsigned(input, 4), (int) uncompressedSize);
            if (input.read() <= 0) {
                try (ByteArrayInputStream dataStream = new ByteArrayInputStream(contents)) {
                    return readProfileLines(dataStream, apkName, dexFileCount);
                }
            }
            ErrorLog.logError("Content found after the end of file");
            return null;
        }
        ErrorLog.logError("Unsupported version");
        return null;
    }

    /**
     * Progress row component - one dot per page and an indicator that follows the current page.
     */
    public static final void ProfileProgressRow(PageState pagerState, UiModifier modifier, float dotSize, float spacing,
            long activeColor, long inactiveColor, UiComposer composer, int changed) {
        composer.startRestartGroup(180028970);
        int dirty = changed | (composer.changed(pagerState) ? 4 : 2) | 0x125b0;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            UiModifier base = BaseModifier.INSTANCE;
            int defaultsDirty;
            // Defaults apply unless the caller sets bit 0 and the defaults are still valid. The
            // defaults are theme primary, that colour at 38% alpha, an 8 dp dot and 8 dp spacing.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x7fc00;
                resolvedModifier = modifier;
            } else {
                activeColor = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.primary;
                inactiveColor = ColorValues.withAlpha(0.38F, activeColor);
                dotSize = 8.0F;
                defaultsDirty = dirty & ~0x7fc00;
                spacing = 8.0F;
                resolvedModifier = base;
            }
            composer.endDefaults();
            DensityLocal densityLocal = CompositionLocals.LOCAL_DENSITY;
            int dotSizePx = ((DensityScope) composer.consume(densityLocal)).roundToPx(dotSize);
            int spacingPx = ((DensityScope) composer.consume(densityLocal)).roundToPx(spacing);
            BoxPolicy boxPolicy = Boxes.boxPolicy(UiDefaults.CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Layouts.materialize(composer, resolvedModifier);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            dramerex.qp1.h(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            dramerex.qp1.h(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            dramerex.qp1.h(setKeyHash, composer, keyHashValue);
            dramerex.qp1.g(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            dramerex.qp1.h(setModifier, composer, materialized);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(spacing, true, new ErrorHelper((byte) 5)),
                    UiDefaults.CENTER_VERTICALLY, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowModifier = Layouts.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, rowPolicy);
            dramerex.qp1.h(setLocalMap, composer, rowLocalMap);
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, rowModifier);
            composer.startReplaceGroup(673766279);
            int pageCount = pagerState.pageCount();
            for (int page = 0; page < pageCount; page++) {
                Boxes.box(UiExtras.background(Sizes.size(base, dotSize), inactiveColor, ShapeValues.RECTANGLE), composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The indicator offset is rebuilt when the pager state, spacing in pixels or dot size
            // in pixels changes, so a density change also refreshes it.
            boolean offsetInvalid = (defaultsDirty & 0xe) == 4 | composer.changedInt(spacingPx) | composer.changedInt(dotSizePx);
            Object offset = composer.rememberedValue();
            if (offsetInvalid || offset == Remembered.EMPTY) {
                offset = new IndicatorOffset(pagerState, spacingPx, dotSizePx, (byte) 1);
                composer.updateRememberedValue(offset);
            }
            UiModifier indicatorModifier = Sizes.size(Offsets.offset((UiFunction) offset), dotSize);
            // With zero pages the indicator box is still laid out, but without a background, so
            // nothing is drawn.
            if (pagerState.pageCount() > 0) {
                base = UiExtras.background(base, activeColor, ShapeValues.RECTANGLE);
            }
            Boxes.box(indicatorModifier.then(base), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter captures the resolved values, so a restart skips the defaults branch.
            scope.updateBlock = new ProgressRowRestarter(pagerState, resolvedModifier, dotSize, spacing, activeColor, inactiveColor, changed);
        }
    }

    public static DexProfileEntry[] readProfileLines(ByteArrayInputStream input, String apkName, int dexFileCount) throws IOException {
        // An empty body yields an empty array, not null. Callers cannot tell it apart from a
        // profile with zero dex files.
        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }
        DexProfileEntry[] dexFiles = new DexProfileEntry[dexFileCount];
        for (int i = 0; i < dexFileCount; i++) {
            // All dex headers come before any body: name length, class count, hot region size,
            // checksum, method count, then the name.
            int nameLength = (int) ResultUtils.readUnsigned(input, 2);
            int classSetSize = (int) ResultUtils.readUnsigned(input, 2);
            long hotMethodRegionSize = ResultUtils.readUnsigned(input, 4);
            long dexChecksum = ResultUtils.readUnsigned(input, 4);
            long numMethodIds = ResultUtils.readUnsigned(input, 4);
            dexFiles[i] = new DexProfileEntry(apkName, new String(ResultUtils.readByteArray(input, nameLength), StandardCharsets.UTF_8),
                    dexChecksum, classSetSize, (int) hotMethodRegionSize, (int) numMethodIds, new int[classSetSize], new TreeMap<>());
        }
        for (int i = 0; i < dexFileCount; i++) {
            DexProfileEntry dexFile = dexFiles[i];
            int available = input.available();
            int hotMethodRegionSize = dexFile.hotMethodRegionSize;
            int numMethodIds = dexFile.numMethodIds;
            TreeMap methods = dexFile.methods;
            int expectedRemaining = available - hotMethodRegionSize;
            int methodIndex = 0;
            // Hot method region: method deltas followed by inline caches, which are skipped.
            while (input.available() > expectedRemaining) {
                // Method ids are deltas added to a running total, and every id found here gets
                // flag 1. Later bitmap flags are ORed onto it.
                methodIndex += (int) ResultUtils.readUnsigned(input, 2);
                methods.put(methodIndex, 1);
                for (int inlineCacheCount = (int) ResultUtils.readUnsigned(input, 2); inlineCacheCount > 0; inlineCacheCount--) {
                    ResultUtils.readUnsigned(input, 2);
                    int dexPcMapSize = (int) ResultUtils.readUnsigned(input, 1);
                    // A map size of 6 or 7 carries no further bytes. Any other size is followed by
                    // that many entries, each a 1-byte value and a 1-byte count of 2-byte values,
                    // all of which are skipped.
                    if (dexPcMapSize != 6 && dexPcMapSize != 7) {
                        for (; dexPcMapSize > 0; dexPcMapSize--) {
                            ResultUtils.readUnsigned(input, 1);
                            for (int classCount = (int) ResultUtils.readUnsigned(input, 1); classCount > 0; classCount--) {
                                ResultUtils.readUnsigned(input, 2);
                            }
                        }
                    }
                }
            }
            // If an inline cache entry runs past the declared region size, the whole parse returns
            // null rather than reading the next field from a shifted position.
            if (input.available() != expectedRemaining) {
                ErrorLog.logError("Read too much data during profile line parse");
                return null;
            }
            dexFile.classIds = readDeltaIntArray(input, dexFile.classSetSize);
            // The bitmap is 2 bits per method id, rounded up to bytes. Bits below numMethodIds add
            // flag 2, and bits from numMethodIds upward add flag 4.
            BitSet bitmap = BitSet.valueOf(ResultUtils.readByteArray(input, ((numMethodIds << 1) + 7 & ~7) / 8));
            for (int method = 0; method < numMethodIds; method++) {
                int flags;
                if (bitmap.get(method)) {
                    flags = 2;
                } else {
                    flags = 0;
                }
                if (bitmap.get(method + numMethodIds)) {
                    flags |= 4;
                }
                if (flags != 0) {
                    // A method found only in the bitmap starts from 0. One already present from
                    // the hot region keeps its flag 1.
                    Integer existing = (Integer) methods.get(method);
                    if (existing == null) {
                        existing = 0;
                    }
                    methods.put(method, existing.intValue() | flags);
                }
            }
        }
        return dexFiles;
    }

    public static final void SettingsSection(int changed, int defaultMask, ScrollEffect scrollEffect, SpacingArrangement arrangement,
            AxisAlignment alignment, FlingSpec flingSpec, LayoutInfoProvider layoutInfoProvider, UiFunction content,
            UiComposer composer, ListState listState, UiModifier modifier, PaddingSpec contentPadding, boolean enabled) {
        composer.startRestartGroup(2015069739);
        int contentDirty = 4;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int stateDirty = dirty | 0x10;
        int paddingDefault = defaultMask & 4;
        PaddingSpec resolvedPadding;
        // Bit 4 of defaultMask means contentPadding was not supplied; it becomes all-zero padding
        // in the defaults branch.
        if (paddingDefault != 0) {
            stateDirty = dirty | 0x190;
            resolvedPadding = contentPadding;
        } else if ((changed & 0x180) == 0) {
            resolvedPadding = contentPadding;
            stateDirty |= composer.changed(contentPadding) ? 256 : 128;
        } else {
            resolvedPadding = contentPadding;
        }
        int fullDirty = stateDirty | 0x12cb2c00;
        if (!composer.changedInstance(content)) {
            contentDirty = 2;
        }
        ScrollEffect resolvedEffect;
        SpacingArrangement resolvedArrangement;
        AxisAlignment resolvedAlignment;
        FlingSpec resolvedFling;
        LayoutInfoProvider resolvedProvider;
        ListState resolvedState;
        if (composer.shouldExecute(fullDirty & 1, (0x12492493 & fullDirty) != 306783378 || (contentDirty & 3) != 2)) {
            composer.startDefaults();
            int passedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedArrangement = arrangement;
                resolvedAlignment = alignment;
                resolvedFling = flingSpec;
                resolvedProvider = layoutInfoProvider;
                resolvedState = listState;
                passedDirty = fullDirty & 0x81c71f8f;
                resolvedEffect = scrollEffect;
            } else {
                ListStateCompanion listStates = ListStates.DEFAULT;
                Object[] inputs = new Object[0];
                StateSaver saver = ListState.SAVER;
                boolean initInvalid = composer.changedInt(0) | composer.changedInt(0);
                Object init = composer.rememberedValue();
                EmptyMarker empty = Remembered.EMPTY;
                if (initInvalid || init == empty) {
                    init = new NodeConstructor((byte) 28);
                    composer.updateRememberedValue(init);
                }
                resolvedState = (ListState) StateSupport.rememberSaveable(inputs, saver, (UiCallback) init, composer, 0);
                if (paddingDefault != 0) {
                    resolvedPadding = new PaddingSpec(0.0F, 0.0F, 0.0F, 0.0F);
                }
                resolvedArrangement = ContinuationUtils.CENTER_ARRANGEMENT;
                resolvedAlignment = UiDefaults.DEFAULT_HORIZONTAL;
                DecaySpec decay = DecaySpecs.rememberDecay(composer);
                boolean decayChanged = composer.changed(decay);
                Object fling = composer.rememberedValue();
                if (decayChanged || fling == empty) {
                    fling = new FlingSpec(decay);
                    composer.updateRememberedValue(fling);
                }
                resolvedFling = (FlingSpec) fling;
                resolvedEffect = ScrollEffects.rememberEffect(composer);
                boolean stateChanged = composer.changed(resolvedState);
                Object provider = composer.rememberedValue();
                if (stateChanged || provider == empty) {
                    // The layout info provider is rebuilt only when the list state changes, and
                    // the fling spec only when the decay spec changes.
                    provider = new LayoutInfoProvider(new StateLambda(resolvedState, (byte) 7));
                    composer.updateRememberedValue(provider);
                }
                resolvedProvider = (LayoutInfoProvider) provider;
                passedDirty = fullDirty & 0x81c71f8f;
                // In the defaults branch, enabled is always true, whatever was passed.
                enabled = true;
            }
            composer.endDefaults();
            Layouts.lazyRow(passedDirty & 0xe | 0x6000 | passedDirty & 0x380 | 0x30180c00, contentDirty << 12 & 0xe000, resolvedEffect,
                    resolvedArrangement, resolvedAlignment, resolvedFling, resolvedProvider, content, composer, resolvedState, modifier,
                    resolvedPadding, enabled);
        } else {
            composer.skipToGroupEnd();
            resolvedEffect = scrollEffect;
            resolvedArrangement = arrangement;
            resolvedAlignment = alignment;
            resolvedFling = flingSpec;
            resolvedProvider = layoutInfoProvider;
            resolvedState = listState;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyRowRestarter(changed, defaultMask, resolvedEffect, resolvedArrangement, resolvedAlignment,
                    resolvedFling, resolvedProvider, content, resolvedState, modifier, resolvedPadding, enabled);
        }
    }

    public static final ScopeHolder rememberScope(UiComposer composer) {
        ScopeSource source = (ScopeSource) composer.consume(ScopeLocals.LOCAL_SOURCE);
        Object holder = composer.rememberedValue();
        // The holder is created once per call site; later changes to the local source are ignored.
        if (holder == Remembered.EMPTY) {
            holder = new ScopeHolder(source);
            composer.updateRememberedValue(holder);
        }
        return (ScopeHolder) holder;
    }

    public static final void StartupFinishScreen(int changed, UiComposer composer) {
        composer.startRestartGroup(615350376);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            UiModifier scrollModifier = LayoutWidgets.verticalScroll(
                    Paddings.padding(Sizes.FILL_MAX_SIZE, 32.0F, 88.0F, 32.0F, 16.0F), LayoutWidgets.rememberScrollState(composer));
            AxisAlignment horizontalAlignment = UiDefaults.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ContinuationUtils.CENTER_ARRANGEMENT, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Layouts.materialize(composer, scrollModifier);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            dramerex.qp1.h(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            dramerex.qp1.h(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(NodeSetters.SET_MODIFIER, composer, materialized);
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier sizedModifier = Sizes.size(base, 150.0F);
            ThemeLocal themeLocal = ThemeLocals.LOCAL_THEME;
            UiModifier iconModifier = Paddings.paddingAll(UiExtras.background(sizedModifier,
                    ColorSchemes.surfaceAtElevation(((AppTheme) composer.consume(themeLocal)).colors, 3.0F), ShapeValues.RECTANGLE), 24.0F);
            IconWidgets.icon(Painters.painterResource(R.drawable.ic_startup_notification, composer, 0), iconModifier,
                    ((AppTheme) composer.consume(themeLocal)).colors.primary, composer, 56, 0);
            UiModifier titleModifier = Paddings.paddingWithDefaults(base, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            String title = StringResources.stringResource(R.string.startup_screen_title_2, composer);
            TextStyling titleStyle = ((AppTheme) composer.consume(themeLocal)).typography.headline;
            Texts.text(title, titleModifier, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044);
            String description = StringResources.stringResource(R.string.startup_screen_description_2, composer);
            UiModifier descriptionModifier = Paddings.paddingWithDefaults(base, 0.0F, 32.0F, 0.0F, 0.0F, 13);
            TextStyling bodyStyle = ((AppTheme) composer.consume(themeLocal)).typography.body;
            long lineHeight = TextUnits.sp(24);
            Texts.text(description, descriptionModifier, 0L, 0L, null, 0L, new TextAlignment(3), lineHeight, 0, false, 0, 0, bodyStyle,
                    composer, 48, 48, 127996);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestarter(changed, (byte) 16);
        }
    }

    public static final MutableValue rememberStateOf(Object value, UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == Remembered.EMPTY) {
            state = wrapInState(value);
            composer.updateRememberedValue(state);
        }
        MutableValue mutable = (MutableValue) state;
        // The state is created once, but it is overwritten with the latest value on every
        // composition.
        mutable.setValue(value);
        return mutable;
    }

    public static final void MainContent(boolean enabled, UiCallback setInProgress, UiCallback onComplete, UiCallback onRestartApp,
            UiCallback onAppDone, UiComposer composer, int changed) {
        setInProgress.getClass();
        onComplete.getClass();
        onRestartApp.getClass();
        onAppDone.getClass();
        composer.startRestartGroup(-384034052);
        int dirty = changed | (composer.changedBoolean(enabled) ? 4 : 2) | (composer.changedInstance(setInProgress) ? 32 : 16)
                | (composer.changedInstance(onComplete) ? 256 : 128) | (composer.changedInstance(onRestartApp) ? 2048 : 1024)
                | (composer.changedInstance(onAppDone) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object scopeValue = composer.rememberedValue();
            EmptyMarker empty = Remembered.EMPTY;
            if (scopeValue == empty) {
                scopeValue = LayoutWidgets.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) scopeValue;
            Object pageCountValue = composer.rememberedValue();
            if (pageCountValue == empty) {
                pageCountValue = new PageCountLambda((byte) 22);
                composer.updateRememberedValue(pageCountValue);
            }
            UiCallback pageCount = (UiCallback) pageCountValue;
            PagerDefaultsValue pagerDefaults = PagerDefaults.DEFAULT;
            Object[] inputs = new Object[0];
            StateSaver saver = PageState.SAVER;
            boolean initInvalid = composer.changedInt(0) | composer.changedFloat(0.0F);
            Object init = composer.rememberedValue();
            if (initInvalid || init == empty) {
                init = new CallbackWrapper(pageCount, (byte) 10);
                composer.updateRememberedValue(init);
            }
            PageState pagerState = (PageState) StateSupport.rememberSaveable(inputs, saver, (UiCallback) init, composer, 0);
            // The page count lambda is remembered once, but it is pushed into the pager state on
            // every composition, including after state restoration.
            pagerState.pageCountProvider.setValue(pageCount);
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            AxisAlignment horizontalAlignment = UiDefaults.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ContinuationUtils.CENTER_ARRANGEMENT, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Layouts.materialize(composer, fillMaxSize);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            dramerex.qp1.h(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            dramerex.qp1.h(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(NodeSetters.SET_MODIFIER, composer, materialized);
            Checks.horizontalPager(pagerState, new WeightModifier(1.0F, true), null, null, null, null, false, null, null, null, null,
                    UiExtras.rememberLambda(1795519698, new PageContent(onComplete, (byte) 3), composer), composer, 0);
            // Passing changed 0 makes the progress row take its default colours and sizes; the
            // zero arguments are ignored.
            ProfileProgressRow(pagerState, null, 0.0F, 0.0F, 0L, 0L, composer, 0);
            UiModifier buttonModifier = Paddings.padding(BaseModifier.INSTANCE, 32.0F, 16.0F, 32.0F, 32.0F).then(Sizes.FILL_MAX_WIDTH);
            // Each parameter owns a 3-bit slot in dirty. 16384 in the 0xe000 slot means onAppDone
            // changed, and 32 in the 0x70 slot means setInProgress changed. Either one, or a new
            // pager state or scope, rebuilds the click action.
            boolean clickChanged = composer.changed(pagerState) | (0xe000 & dirty) == 16384 | (dirty & 0x70) == 32
                    | composer.changedInstance(coroutineScope);
            Object onClick = composer.rememberedValue();
            if (clickChanged || onClick == empty) {
                onClick = new NextPageAction(pagerState, onAppDone, setInProgress, coroutineScope, (byte) 7);
                composer.updateRememberedValue(onClick);
            }
            ResultUtils.button((UiCallback) onClick, buttonModifier, false, null, null, null, null, null,
                    UiExtras.rememberLambda(-1718325150, new ButtonLabel(pagerState, (byte) 12), composer), composer, 805306416, 508);
            composer.endGroup(true);
            // This launches a new scroll on every composition in which page 1 is current and
            // settled while enabled is true.
            if (enabled && pagerState.currentPage() == 1 && pagerState.isSettled()) {
                Coroutines.launch(coroutineScope, null, null, new ScrollTask(pagerState, null, (byte) 3), 3);
            }
            Boolean backEnabled = enabled;
            // 2048 in the 0x1c00 slot means onRestartApp changed, so the back action is rebuilt.
            int backChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object onBack = composer.rememberedValue();
            if (backChanged != 0 || onBack == empty) {
                onBack = new BackAction(onRestartApp, (byte) 3);
                composer.updateRememberedValue(onBack);
            }
            LayoutWidgets.backHandler(backEnabled, (UiFunction) onBack, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new MainContentRestarter(enabled, setInProgress, onComplete, onRestartApp, onAppDone, changed);
        }
    }

    /**
     * Resolves all type variables in {@code toResolve} against {@code context}.
     *
     * @param context the type enclosing any type variables in {@code toResolve}.
     * @param contextRawType the raw class of {@code context}.
     * @param toResolve the type to resolve.
     * @param visitedTypeVariables the type variables already pending for resolve up this stack.
     */
    public static Type resolveTypeVariable(Type context, Class contextRawType, Type toResolve, HashMap visitedTypeVariables) {
        TypeVariable resolving = null;
        TypeVariable typeVariable;
        resolve: do {
            boolean isTypeVariable = toResolve instanceof TypeVariable;
            int index = 0;
            if (!isTypeVariable) {
                if (toResolve instanceof Class) {
                    Class original = (Class) toResolve;
                    if (original.isArray()) {
                        Class componentType = original.getComponentType();
                        Type newComponentType = resolveTypeVariable(context, contextRawType, componentType, visitedTypeVariables);
                        // An array class keeps its Class form when the component resolves
                        // unchanged; otherwise it becomes a GenericArrayType.
                        if (Objects.equals(componentType, newComponentType)) {
                            toResolve = original;
                            break;
                        }
                        toResolve = new GenericArrayTypeImpl(newComponentType);
                        break;
                    }
                }
                if (toResolve instanceof GenericArrayType) {
                    GenericArrayType original = (GenericArrayType) toResolve;
                    toResolve = original;
                    Type componentType = original.getGenericComponentType();
                    Type newComponentType = resolveTypeVariable(context, contextRawType, componentType, visitedTypeVariables);
                    if (!Objects.equals(componentType, newComponentType)) {
                        toResolve = new GenericArrayTypeImpl(newComponentType);
                    }
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType original = (ParameterizedType) toResolve;
                    toResolve = original;
                    Type ownerType = original.getOwnerType();
                    Type newOwnerType = resolveTypeVariable(context, contextRawType, ownerType, visitedTypeVariables);
                    boolean ownerUnchanged = Objects.equals(newOwnerType, ownerType);
                    Type[] arguments = original.getActualTypeArguments();
                    int length = arguments.length;
                    int argumentsChanged = 0;
                    for (; index < length; index++) {
                        Type resolvedArgument = resolveTypeVariable(context, contextRawType, arguments[index], visitedTypeVariables);
                        if (!Objects.equals(resolvedArgument, arguments[index])) {
                            if (argumentsChanged == 0) {
                                // The argument array is cloned on the first change only, so the
                                // array returned by the original type is never written.
                                arguments = (Type[]) arguments.clone();
                                argumentsChanged = 1;
                            }
                            arguments[index] = resolvedArgument;
                        }
                    }
                    if (!ownerUnchanged || argumentsChanged != 0) {
                        Class rawType = (Class) original.getRawType();
                        toResolve = new ParameterizedTypeImpl(newOwnerType, rawType, arguments);
                    }
                } else if (toResolve instanceof WildcardType) {
                    WildcardType original = (WildcardType) toResolve;
                    toResolve = original;
                    Type[] lowerBounds = original.getLowerBounds();
                    Type[] upperBounds = original.getUpperBounds();
                    // A lower bound takes precedence, and the result gets Object as its upper
                    // bound. A resolved bound that is itself a wildcard is flattened into its own
                    // bounds.
                    if (lowerBounds.length == 1) {
                        Type lowerBound = resolveTypeVariable(context, contextRawType, lowerBounds[0], visitedTypeVariables);
                        // Bounds are compared by identity, so an equal but distinct resolved type
                        // still produces a new wildcard.
                        if (lowerBound != lowerBounds[0]) {
                            Type[] bounds = lowerBound instanceof WildcardType ? ((WildcardType) lowerBound).getLowerBounds()
                                    : new Type[]{lowerBound};
                            toResolve = new WildcardTypeImpl(new Type[]{Object.class}, bounds);
                        }
                    } else if (upperBounds.length == 1) {
                        Type upperBound = resolveTypeVariable(context, contextRawType, upperBounds[0], visitedTypeVariables);
                        if (upperBound != upperBounds[0]) {
                            Type[] bounds = upperBound instanceof WildcardType ? ((WildcardType) upperBound).getUpperBounds()
                                    : new Type[]{upperBound};
                            toResolve = new WildcardTypeImpl(bounds, EMPTY_TYPES);
                        }
                    }
                }
                break;
            }
            typeVariable = (TypeVariable) toResolve;
            Type previouslyResolved = (Type) visitedTypeVariables.get(typeVariable);
            // void.class marks a variable that is still being resolved further up the stack.
            Class<Void> pendingMarker = void.class;
            if (previouslyResolved != null) {
                if (previouslyResolved == pendingMarker) {
                    return toResolve;
                }
                return previouslyResolved;
            }
            // void.class marks this variable as in progress. A cycle such as T extends
            // Comparable<T> then returns the variable itself instead of recursing forever.
            visitedTypeVariables.put(typeVariable, pendingMarker);
            // Only the first variable of a chain is cached, and it receives the final result of
            // the whole chain.
            if (resolving == null) {
                resolving = typeVariable;
            }
            GenericDeclaration declaration = typeVariable.getGenericDeclaration();
            Class declaredByRaw;
            if (declaration instanceof Class) {
                declaredByRaw = (Class) declaration;
            } else {
                declaredByRaw = null;
            }
            // Variables declared by a method or constructor, or whose declaring class appears only
            // as a raw supertype, stay unresolved and end the loop.
            if (declaredByRaw != null) {
                Type declaredBy = getGenericSupertype(context, contextRawType, declaredByRaw);
                if (declaredBy instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaredByRaw.getTypeParameters();
                    int length = typeParameters.length;
                    for (; index < length; index++) {
                        if (typeVariable.equals(typeParameters[index])) {
                            toResolve = ((ParameterizedType) declaredBy).getActualTypeArguments()[index];
                            // The actual argument may itself be a type variable; continuing
                            // re-enters the loop and resolves it in turn.
                            continue resolve;
                        }
                    }
                    ErrorLog.fail();
                    return null;
                }
            }
            toResolve = typeVariable;
        } while (toResolve != typeVariable);
        if (resolving != null) {
            visitedTypeVariables.put(resolving, toResolve);
        }
        return toResolve;
    }

    public static final void StartupDoneScreen(UiCallback onPolicyClick, UiComposer composer, int changed) {
        onPolicyClick.getClass();
        composer.startRestartGroup(501642025);
        int dirty = changed | (composer.changedInstance(onPolicyClick) ? 4 : 2);
        // The body runs unless the callback is known unchanged or the composer allows skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier scrollModifier = LayoutWidgets.verticalScroll(
                    Paddings.padding(Sizes.FILL_MAX_SIZE, 32.0F, 88.0F, 32.0F, 16.0F), LayoutWidgets.rememberScrollState(composer));
            AxisAlignment horizontalAlignment = UiDefaults.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ContinuationUtils.CENTER_ARRANGEMENT, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Layouts.materialize(composer, scrollModifier);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            dramerex.qp1.h(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            dramerex.qp1.h(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            dramerex.qp1.h(setKeyHash, composer, keyHashValue);
            dramerex.qp1.g(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            dramerex.qp1.h(setModifier, composer, materialized);
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier iconModifier = Paddings.paddingAll(UiExtras.background(Sizes.size(base, 150.0F),
                    ColorSchemes.surfaceAtElevation(UiDefaults.colors(composer), 3.0F), ShapeValues.RECTANGLE), 24.0F);
            IconWidgets.icon(Painters.painterResource(R.drawable.ic_startup_done, composer, 0), iconModifier,
                    UiDefaults.colors(composer).primary, composer, 56, 0);
            UiModifier titleModifier = Paddings.paddingWithDefaults(base, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            Texts.text(StringResources.stringResource(R.string.startup_screen_title_3, composer), titleModifier, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, UiDefaults.typography(composer).headline, composer, 48, 0, 131068);
            String description = StringResources.stringResource(R.string.startup_screen_description_3, composer);
            UiModifier descriptionModifier = Paddings.paddingWithDefaults(base, 0.0F, 32.0F, 0.0F, 0.0F, 13)
                    .then(new WeightModifier(1.0F, true));
            TextStyling bodyStyle = UiDefaults.typography(composer).body;
            long lineHeight = TextUnits.sp(24);
            Texts.text(description, descriptionModifier, 0L, 0L, null, 0L, new TextAlignment(3), lineHeight, 0, false, 0, 0, bodyStyle,
                    composer, 0, 48, 127996);
            UiModifier policyModifier = Paddings.paddingWithDefaults(base, 0.0F, 32.0F, 0.0F, 0.0F, 13);
            String policyFirst = StringResources.stringResource(R.string.startup_screen_policy_text_1, composer);
            long policyColor = UiDefaults.colors(composer).secondaryText;
            TextStyling policyStyle = UiDefaults.typography(composer).label;
            Texts.text(policyFirst, policyModifier, policyColor, 0L, null, TextUnits.spFromDouble(0.4), null, 0L, 0, false, 0, 0,
                    policyStyle, composer, 100663344, 0, 130808);
            UiModifier rowModifier = Paddings.paddingWithDefaults(base, 0.0F, 2.0F, 0.0F, 0.0F, 13);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(ContinuationUtils.START_ARRANGEMENT, UiDefaults.TOP, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowMaterialized = Layouts.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, rowPolicy);
            dramerex.qp1.h(setLocalMap, composer, rowLocalMap);
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, rowMaterialized);
            String policySecond = StringResources.stringResource(R.string.startup_screen_policy_text_2, composer);
            TextStyling secondStyle = UiDefaults.typography(composer).label;
            long letterSpacing = TextUnits.spFromDouble(0.4);
            Texts.text(policySecond, null, UiDefaults.colors(composer).secondaryText, 0L, null, letterSpacing, null, 0L, 0, false, 0, 0,
                    secondStyle, composer, 100663296, 0, 130810);
            // 4 in the low slot means onPolicyClick changed, and the click wrapper is rebuilt.
            int callbackChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object onClick = composer.rememberedValue();
            if (callbackChanged != 0 || onClick == Remembered.EMPTY) {
                onClick = new CallbackWrapper(onPolicyClick, (byte) 17);
                composer.updateRememberedValue(onClick);
            }
            UiModifier linkModifier = Clickables.clickable(base, false, null, (UiCallback) onClick, 15);
            String policyLink = StringResources.stringResource(R.string.startup_screen_policy_text_3, composer);
            TextStyling linkStyle = UiDefaults.typography(composer).label;
            Texts.text(policyLink, linkModifier, UiDefaults.colors(composer).primary, 0L, null, TextUnits.spFromDouble(0.4), null, 0L, 0,
                    false, 0, 0, linkStyle, composer, 100663296, 0, 130808);
            // Two groups close here: the policy row first, then the column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestarter(onPolicyClick, changed, (byte) 4);
        }
    }

    /**
     * Writes the profile body for the given version; returns false for an unsupported version.
     */
    public static boolean writeProfileData(ByteArrayOutputStream stream, byte[] version, DexProfileEntry[] dexFiles) {
        try {
            byte[] plainVersion = ContinuationUtils.VERSION_PLAIN;
            byte[] paddedVersion = ContinuationUtils.VERSION_PADDED;
            byte[] sectionsVersion = ContinuationUtils.VERSION_SECTIONS;
            boolean usesSections = Arrays.equals(version, sectionsVersion);
            int classIndex = 0;
            if (usesSections) {
                ArrayList sections = new ArrayList<>(3);
                ArrayList sectionContents = new ArrayList<>(3);
                ProfileSection dexFilesSection;
                try (ByteArrayOutputStream sectionStream = new ByteArrayOutputStream()) {
                    ResultUtils.writeUnsignedVarint(sectionStream, dexFiles.length);
                    int expectedSize = 2;
                    for (int i = 0; i < dexFiles.length; i++) {
                        DexProfileEntry dexFile = dexFiles[i];
                        ResultUtils.writeFixed(sectionStream, dexFile.dexChecksum, 4);
                        ResultUtils.writeFixed(sectionStream, dexFile.typeIdCount, 4);
                        ResultUtils.writeFixed(sectionStream, dexFile.numMethodIds, 4);
                        String profileKey = formatProfileKey(sectionsVersion, dexFile.apkName, dexFile.dexName);
                        expectedSize += 14;
                        Charset charset = StandardCharsets.UTF_8;
                        int keyLength = profileKey.getBytes(charset).length;
                        ResultUtils.writeUnsignedVarint(sectionStream, keyLength);
                        expectedSize += keyLength;
                        sectionStream.write(profileKey.getBytes(charset));
                    }
                    byte[] contents = sectionStream.toByteArray();
                    // The expected size assumes writeUnsignedVarint emits exactly two bytes per
                    // value: 2 for the dex count, then 4 + 4 + 4 + 2 = 14 per dex plus the UTF-8
                    // key bytes. With two dex files whose keys are 8 and 21 bytes long, that is 2
                    // + 14 + 8 + 14 + 21 = 59. Adding a field here without updating this
                    // arithmetic throws IllegalStateException.
                    if (expectedSize != contents.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + contents.length;
                        throw new IllegalStateException(message);
                    }
                    dexFilesSection = new ProfileSection(1, contents, false);
                }
                sections.add(dexFilesSection);
                ByteArrayOutputStream classStream = new ByteArrayOutputStream();
                int dexIndex = 0;
                int classesSize = 0;
                ProfileSection classesSection;
                try {
                    while (dexIndex < dexFiles.length) {
                        DexProfileEntry dexFile = dexFiles[dexIndex];
                        ResultUtils.writeUnsignedVarint(classStream, dexIndex);
                        classesSize += 4;
                        ResultUtils.writeUnsignedVarint(classStream, dexFile.classSetSize);
                        classesSize += dexFile.classSetSize << 1;
                        int[] classIds = dexFile.classIds;
                        int length = classIds.length;
                        int previous = 0;
                        while (classIndex < length) {
                            int classId = classIds[classIndex];
                            // Class ids are written as differences from the previous id, starting
                            // from 0 for each dex. classIds must therefore be ascending, or a
                            // delta goes negative.
                            ResultUtils.writeUnsignedVarint(classStream, classId - previous);
                            classIndex++;
                            previous = classId;
                        }
                        dexIndex++;
                        // classIndex must be reset here because it is declared outside the per-dex
                        // loop. Without the reset, every dex after the first would write no class
                        // ids.
                        classIndex = 0;
                    }
                    byte[] contents = classStream.toByteArray();
                    // Each dex costs 4 bytes (index and class count at two bytes each) plus 2
                    // bytes per class id. The check fails if classSetSize differs from
                    // classIds.length.
                    if (classesSize != contents.length) {
                        String message = "Expected size " + classesSize + ", does not match actual size " + contents.length;
                        throw new IllegalStateException(message);
                    }
                    classesSection = new ProfileSection(3, contents, true);
                } catch (Throwable e) {
                    try {
                        classStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
                classStream.close();
                sections.add(classesSection);
                ProfileSection methodsSection;
                try (ByteArrayOutputStream methodStream = new ByteArrayOutputStream()) {
                    int methodsSize = 0;
                    for (int i = 0; i < dexFiles.length; i++) {
                        DexProfileEntry dexFile = dexFiles[i];
                        Iterator iterator = dexFile.methods.entrySet().iterator();
                        int flagUnion = 0;
                        while (iterator.hasNext()) {
                            // The union of all method flags decides which bitmap blocks
                            // writeClassBitmap emits. The reader needs the same union, which is
                            // why it is written before the bitmap.
                            flagUnion |= ((Integer) ((Map.Entry) iterator.next()).getValue()).intValue();
                        }
                        byte[] bitmap;
                        try (ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream()) {
                            writeClassBitmap(bitmapStream, flagUnion, dexFile);
                            bitmap = bitmapStream.toByteArray();
                        }
                        byte[] methodIds;
                        try (ByteArrayOutputStream idStream = new ByteArrayOutputStream()) {
                            writeClassIds(idStream, dexFile);
                            methodIds = idStream.toByteArray();
                        }
                        ResultUtils.writeUnsignedVarint(methodStream, i);
                        // Per dex, the section holds a 2-byte index and a 4-byte length, counted
                        // as the 6 added below. The length covers a 2-byte flag union, the bitmap
                        // and the hot method ids that follow it.
                        int followingSize = bitmap.length + 2 + methodIds.length;
                        methodsSize += 6;
                        ResultUtils.writeFixed(methodStream, followingSize, 4);
                        ResultUtils.writeUnsignedVarint(methodStream, flagUnion);
                        methodStream.write(bitmap);
                        methodStream.write(methodIds);
                        methodsSize += followingSize;
                    }
                    byte[] contents = methodStream.toByteArray();
                    if (methodsSize != contents.length) {
                        String message = "Expected size " + methodsSize + ", does not match actual size " + contents.length;
                        throw new IllegalStateException(message);
                    }
                    methodsSection = new ProfileSection(4, contents, true);
                }
                sections.add(methodsSection);
                // Table of contents: one entry per section, followed by the section contents.
                long offset = 12L + (sections.size() << 4);
                // Table of contents: a 4-byte section count, then four 4-byte fields per section
                // (type code, offset, stored size, uncompressed size). The first offset is 12
                // bytes plus 16 per entry, so three sections start at 12 + 48 = 60. Each later
                // offset advances by the stored length, which is the compressed length for
                // compressed sections.
                ResultUtils.writeFixed(stream, sections.size(), 4);
                for (int i = 0; i < sections.size(); i++) {
                    ProfileSection section = (ProfileSection) sections.get(i);
                    int type = section.type;
                    byte[] contents = section.contents;
                    int typeCode;
                    // Section types 1 to 5 map to codes 0 to 4, so the three sections written
                    // above get codes 0, 2 and 3. Any other type throws instead of writing an
                    // entry.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        throw null;
                                    }
                                    typeCode = 4;
                                } else {
                                    typeCode = 3;
                                }
                            } else {
                                typeCode = 2;
                            }
                        } else {
                            typeCode = 1;
                        }
                    } else {
                        typeCode = 0;
                    }
                    ResultUtils.writeFixed(stream, typeCode, 4);
                    ResultUtils.writeFixed(stream, offset, 4);
                    int length;
                    if (section.compressed) {
                        long uncompressedSize = contents.length;
                        byte[] compressed = ResultUtils.compress(contents);
                        sectionContents.add(compressed);
                        ResultUtils.writeFixed(stream, compressed.length, 4);
                        ResultUtils.writeFixed(stream, uncompressedSize, 4);
                        length = compressed.length;
                    } else {
                        sectionContents.add(contents);
                        ResultUtils.writeFixed(stream, contents.length, 4);
                        // An uncompressed section records 0 as its uncompressed size; only
                        // compressed sections carry a real value here.
                        ResultUtils.writeFixed(stream, 0L, 4);
                        length = contents.length;
                    }
                    offset += (long) length;
                }
                for (int i = 0; i < sectionContents.size(); i++) {
                    stream.write((byte[]) sectionContents.get(i));
                }
            } else {
                byte[] groupedVersion = ContinuationUtils.VERSION_GROUPED;
                if (Arrays.equals(version, groupedVersion)) {
                    // Framing for the grouped and interleaved versions: a 1-byte dex count, the
                    // 4-byte uncompressed size, the 4-byte compressed size, then the compressed
                    // body. readProfileBody expects the same layout.
                    byte[] body = buildProfileBytes(dexFiles, groupedVersion);
                    ResultUtils.writeFixed(stream, dexFiles.length, 1);
                    ResultUtils.writeFixed(stream, body.length, 4);
                    byte[] compressed = ResultUtils.compress(body);
                    ResultUtils.writeFixed(stream, compressed.length, 4);
                    stream.write(compressed);
                    return true;
                }
                if (Arrays.equals(version, paddedVersion)) {
                    ResultUtils.writeFixed(stream, dexFiles.length, 1);
                    for (DexProfileEntry dexFile : dexFiles) {
                        // Each hot method is written as two 2-byte values (the id, then 0), so the
                        // region size is 4 bytes per method. For example, 3 methods give 12.
                        int hotMethodRegionSize = dexFile.methods.size() << 2;
                        String profileKey = formatProfileKey(paddedVersion, dexFile.apkName, dexFile.dexName);
                        Charset charset = StandardCharsets.UTF_8;
                        ResultUtils.writeUnsignedVarint(stream, profileKey.getBytes(charset).length);
                        ResultUtils.writeUnsignedVarint(stream, dexFile.classIds.length);
                        ResultUtils.writeFixed(stream, hotMethodRegionSize, 4);
                        ResultUtils.writeFixed(stream, dexFile.dexChecksum, 4);
                        stream.write(profileKey.getBytes(charset));
                        // In this version, method ids and class ids are written as absolute
                        // values, not as deltas.
                        for (Integer method : (Set<Integer>) dexFile.methods.keySet()) {
                            ResultUtils.writeUnsignedVarint(stream, method);
                            ResultUtils.writeUnsignedVarint(stream, 0);
                        }
                        int[] classIds = dexFile.classIds;
                        for (int classId : classIds) {
                            ResultUtils.writeUnsignedVarint(stream, classId);
                        }
                    }
                } else {
                    byte[] interleavedVersion = ContinuationUtils.VERSION_INTERLEAVED;
                    if (Arrays.equals(version, interleavedVersion)) {
                        byte[] body = buildProfileBytes(dexFiles, interleavedVersion);
                        ResultUtils.writeFixed(stream, dexFiles.length, 1);
                        ResultUtils.writeFixed(stream, body.length, 4);
                        byte[] compressed = ResultUtils.compress(body);
                        ResultUtils.writeFixed(stream, compressed.length, 4);
                        stream.write(compressed);
                        return true;
                    }
                    // Only the sections, grouped, padded, interleaved and plain versions are
                    // written; any other version returns false and writes nothing.
                    if (!Arrays.equals(version, plainVersion)) {
                        return false;
                    }
                    ResultUtils.writeUnsignedVarint(stream, dexFiles.length);
                    for (DexProfileEntry dexFile : dexFiles) {
                        String apkName = dexFile.apkName;
                        TreeMap methods = dexFile.methods;
                        String profileKey = formatProfileKey(plainVersion, apkName, dexFile.dexName);
                        Charset charset = StandardCharsets.UTF_8;
                        ResultUtils.writeUnsignedVarint(stream, profileKey.getBytes(charset).length);
                        ResultUtils.writeUnsignedVarint(stream, methods.size());
                        ResultUtils.writeUnsignedVarint(stream, dexFile.classIds.length);
                        ResultUtils.writeFixed(stream, dexFile.dexChecksum, 4);
                        stream.write(profileKey.getBytes(charset));
                        for (Integer method : (Set<Integer>) methods.keySet()) {
                            ResultUtils.writeUnsignedVarint(stream, method);
                        }
                        int[] classIds = dexFile.classIds;
                        for (int classId : classIds) {
                            ResultUtils.writeUnsignedVarint(stream, classId);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            // IOException and the size-check exceptions leave here unchecked, even though the
            // method declares no throws clause. Callers cannot rely on a false return for write
            // failures.
            throw sneakyThrow(thrown);
        }
    }

    public static dramerex.md enumForValue(int value) throws Exception {
        dramerex.md result = (dramerex.md) dramerex.md.c.get(value);
        // An unknown value throws a checked Exception naming this class.
        if (result == null) {
            throw new Exception("Invalid for value enum " + ProfileAccessHelpers.class.getName() + ": " + value);
        }
        return result;
    }

    public static String getTypeName(Type type) {
        if (type instanceof Class) {
            return ((Class) type).getName();
        }
        return type.toString();
    }

    public static final AnchorPair createAnchorHandles(ActivityCallback layout, OffsetProvider offsetProvider) {
        Crossing crossStatus = layout.crossStatus();
        Input info = (Input) layout.info;
        boolean crossed;
        // A collapsed selection counts as not crossed.
        if (crossStatus == Crossing.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new AnchorPair(getHandleOffset(info, crossed, true, offsetProvider), getHandleOffset(info, crossed, false, offsetProvider), crossed);
    }

    public static final AnchorPosition resolveSelectionOffset(ActivityCallback layout, Input info, AnchorPosition previous) {
        int endOffset = info.endOffset;
        int startOffset = info.startOffset;
        boolean isStartHandle = layout.isStartHandle;
        int currentOffset;
        if (isStartHandle) {
            currentOffset = startOffset;
        } else {
            currentOffset = endOffset;
        }
        Layout textLayout = (Layout) info.layoutResult;
        int previousOffset = info.previousOffset;
        OffsetLambda lineLambda = new OffsetLambda(info, currentOffset, (byte) 2);
        Strategy mode = Strategy.NONE;
        // Both lazy values are computed only if a branch below reads them.
        LazyValue currentLine = ContinuationUtils.lazyOf(mode, lineLambda);
        int otherOffset = isStartHandle ? endOffset : startOffset;
        LazyValue snapped = ContinuationUtils.lazyOf(mode, new SnapOffsetLambda(info, currentOffset, otherOffset, layout, currentLine));
        previous.getClass();
        if (currentOffset == previousOffset) {
            return previous;
        }
        // Moving to another line always snaps.
        int previousLine = textLayout.paragraphs.lineOf(previousOffset);
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (AnchorPosition) snapped.getValue();
        }
        int previousAnchorOffset = previous.offset;
        long wordBoundary = textLayout.wordBoundary(previousAnchorOffset);
        // -1 means there is no previous offset. Otherwise, the raw offset is kept when the handle
        // moves in the shrinking direction for its side.
        if (previousOffset != -1) {
            if (currentOffset == previousOffset) {
                return info.anchorAt(currentOffset);
            }
            Crossing crossed = Crossing.CROSSED;
            if (isStartHandle ^ (startOffset < endOffset ? Crossing.NOT_CROSSED : startOffset > endOffset ? crossed : Crossing.COLLAPSED) == crossed
                    ? currentOffset >= previousOffset : currentOffset <= previousOffset) {
                return info.anchorAt(currentOffset);
            }
        }
        int zeroRange = TextRanges.ZERO;
        // The word boundary packs its start in the high 32 bits and its end in the low 32.
        // Snapping happens only when the previous anchor sits on one of them.
        if (previousAnchorOffset != (int) (wordBoundary >> 32) && previousAnchorOffset != (int) (wordBoundary & 0xffffffffL)) {
            return info.anchorAt(currentOffset);
        }
        return (AnchorPosition) snapped.getValue();
    }

    public static final AnchorPosition getHandleOffset(Input info, boolean crossed, boolean isStart, OffsetProvider offsetProvider) {
        long range = offsetProvider.getOffset(info, isStart ? info.startOffset : info.endOffset);
        int zeroRange = TextRanges.ZERO;
        // The range packs two offsets, one in the high 32 bits and one in the low 32. For example,
        // 0x0000000500000009 holds 5 and 9. The high half is taken when exactly one of isStart and
        // crossed is true.
        return info.anchorAt((int) (isStart ^ crossed ? range >> 32 : range & 0xffffffffL));
    }

    public static void writeFlagsAndMethods(ByteArrayOutputStream stream, DexProfileEntry dex) throws IOException {
        // Hot methods come first, then class id deltas, then the bitmap. readProfileLines consumes
        // them in this same order.
        writeClassIds(stream, dex);
        int numMethodIds = dex.numMethodIds;
        int[] classIds = dex.classIds;
        int previous = 0;
        for (int classId : classIds) {
            ResultUtils.writeUnsignedVarint(stream, classId - previous);
            previous = classId;
        }
        // Layout is 2 bits per method id: the flag 2 bits fill the first half and the flag 4 bits
        // the second half. For 5 methods, method 3 with flag 4 sets bit 8, which is byte 1, bit 0.
        byte[] bitmap = new byte[((numMethodIds << 1) + 7 & ~7) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) dex.methods.entrySet()) {
            int method = (Integer) entry.getKey();
            int flags = (Integer) entry.getValue();
            if ((flags & 2) != 0) {
                bitmap[method / 8] |= 1 << method % 8;
            }
            if ((flags & 4) != 0) {
                int bit = method + numMethodIds;
                bitmap[bit / 8] |= 1 << bit % 8;
            }
        }
        stream.write(bitmap);
    }

    public static final int binarySearchIndex(int key, SortedEntries data) {
        int high = data.size - 1;
        int low = 0;
        while (low < high) {
            // Returns the index of the key if present, otherwise the index of the nearest key
            // below it. For keys 10, 20, 30, key 25 gives 1 and key 35 gives 2.
            int mid = (high - low) / 2 + low;
            Object[] entries = data.entries;
            int midKey = ((SortedEntry) entries[mid]).key;
            if (midKey == key) {
                return mid;
            }
            if (midKey >= key) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            if (key < ((SortedEntry) entries[low]).key) {
                return mid;
            }
        }
        // A key below every entry, or empty data, also yields 0. Callers must check the key at the
        // returned index.
        return low;
    }

    public static void writeDexFileHeader(ByteArrayOutputStream stream, DexProfileEntry dex, String keyForFile) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        ResultUtils.writeUnsignedVarint(stream, keyForFile.getBytes(charset).length);
        ResultUtils.writeUnsignedVarint(stream, dex.classSetSize);
        // The header is 2 + 2 + 4 + 4 + 4 = 16 bytes before the key. This order must match what
        // readProfileLines reads back.
        ResultUtils.writeFixed(stream, dex.hotMethodRegionSize, 4);
        ResultUtils.writeFixed(stream, dex.dexChecksum, 4);
        ResultUtils.writeFixed(stream, dex.numMethodIds, 4);
        stream.write(keyForFile.getBytes(charset));
    }

    public static void writeClassBitmap(ByteArrayOutputStream stream, int flagUnion, DexProfileEntry dex) throws IOException {
        int numMethodIds = dex.numMethodIds;
        // The bitmap holds one block of numMethodIds bits for each flag in flagUnion other than 1.
        // For flagUnion 7 and 10 methods, that is 20 bits rounded up to 24, which is 3 bytes.
        byte[] bitmap = new byte[(Integer.bitCount(flagUnion & ~1) * numMethodIds + 7 & ~7) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) dex.methods.entrySet()) {
            int method = (Integer) entry.getKey();
            int methodFlags = (Integer) entry.getValue();
            int flagIndex = 0;
            // Only flags 2 and 4 are encoded; flag 1 and any bit above 4 get no block. Block order
            // follows the flag value.
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flagUnion) != 0) {
                    if ((flag & methodFlags) == flag) {
                        // For flagUnion 7 and 10 methods, method 4 with flag 4 lands in the second
                        // block at bit 10 + 4 = 14, which is byte 1, bit 6.
                        int bit = flagIndex * numMethodIds + method;
                        bitmap[bit / 8] |= 1 << bit % 8;
                    }
                    flagIndex++;
                }
            }
        }
        stream.write(bitmap);
    }

    /**
     * Cancels the work and its unfinished dependents, then stops it in the processor and the schedulers.
     */
    public static final void cancelWork(WorkContext workContext, String workSpecId) {
        WorkDatabase database = workContext.database;
        database.getClass();
        WorkSpecStore workSpecStore = database.w();
        DependencyStore dependencyStore = database.r();
        // The id itself plus its dependents are collected. A spec that cannot be found is treated
        // as finished and skipped.
        ArrayList ids = ResultUtils.mutableListOf(new String[]{workSpecId});
        ids.addAll((Collection) StateSupport.dependentIds(dependencyStore, workSpecId));
        ArrayList unfinished = new ArrayList<>();
        int size = ids.size();
        int i = 0;
        while (i < size) {
            Object id = ids.get(i);
            i++;
            WorkSpecRecord workSpec = workSpecStore.getWorkSpec((String) id);
            if (workSpec != null ? !workSpec.isFinished() : false) {
                unfinished.add(id);
            }
        }
        WorkSpecStore cancelStore = workContext.database.w();
        int unfinishedSize = unfinished.size();
        int j = 0;
        while (j < unfinishedSize) {
            Object id = unfinished.get(j);
            j++;
            String unfinishedId = (String) id;
            cancelStore.getClass();
            unfinishedId.getClass();
            ((Number) DatabaseRunner.runTransaction(cancelStore.database, false, true, new CancelStateLambda(unfinishedId, (byte) 13))).intValue();
        }
        WorkProcessor processor = workContext.processor;
        processor.getClass();
        WorkRunner runner;
        synchronized (processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling " + workSpecId);
            // The id is marked cancelled and its worker removed while holding the lock. The
            // interrupt happens outside the lock.
            processor.cancelledIds.add(workSpecId);
            runner = processor.removeWorker(workSpecId);
        }
        WorkProcessor.interrupt(workSpecId, runner, 1);
        // Schedulers are told to cancel only this id, not its dependents.
        for (WorkScheduler scheduler : (List<WorkScheduler>) workContext.schedulers) {
            scheduler.cancel(workSpecId);
        }
        workContext.configuration.getClass();
    }

    public static void writeClassIds(ByteArrayOutputStream stream, DexProfileEntry dex) throws IOException {
        int previous = 0;
        // Only methods with flag 1 are written, each as a delta from the previous hot method
        // followed by a 0. Ascending TreeMap order keeps every delta non-negative.
        for (Map.Entry entry : (Set<Map.Entry>) dex.methods.entrySet()) {
            int method = (Integer) entry.getKey();
            if ((((Integer) entry.getValue()).intValue() & 1) != 0) {
                ResultUtils.writeUnsignedVarint(stream, method - previous);
                ResultUtils.writeUnsignedVarint(stream, 0);
                previous = method;
            }
        }
    }

    public static Type canonicalizeType(Type type) {
        if (type instanceof Class) {
            Class rawType = (Class) type;
            if (rawType.isArray()) {
                // Array classes become GenericArrayType so that typesEqual, which compares Class
                // instances only by equals, treats them like generic arrays.
                return new GenericArrayTypeImpl(canonicalizeType(rawType.getComponentType()));
            }
            return rawType;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            return new ParameterizedTypeImpl(parameterized.getOwnerType(), (Class) parameterized.getRawType(),
                    parameterized.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            return new GenericArrayTypeImpl(arrayType.getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType wildcard = (WildcardType) type;
            return new WildcardTypeImpl(wildcard.getUpperBounds(), wildcard.getLowerBounds());
        }
        return type;
    }

    public static final AnchorPosition createOffsetPosition(AnchorPosition previous, Input info, int offset) {
        Anchor direction = ((Layout) info.layoutResult).directionAt(offset);
        previous.getClass();
        return new AnchorPosition(offset, direction);
    }

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage("Primitive type is not allowed");
        }
    }

    /**
     * Rejects number strings longer than 10000 characters.
     */
    public static void checkNumberLength(String value) {
        if (value.length() > 10000) {
            // The substring is always in range here, because the string is longer than 10000
            // characters.
            throw new NumberFormatException("Number string too large: " + value.substring(0, 30) + "...");
        }
    }

    public static int compareNullable(Comparable first, Comparable other) {
        // Null sorts before any value, and two nulls are equal.
        if (first == null) {
            if (other == null) {
                return 0;
            }
            return -1;
        }
        if (other == null) {
            return 1;
        }
        return first.compareTo(other);
    }

    public static byte[] buildProfileBytes(DexProfileEntry[] dexFiles, byte[] version) throws IOException {
        int index = 0;
        int expectedSize = 0;
        for (DexProfileEntry dex : dexFiles) {
            // Each dex header is 16 fixed bytes plus the key; the body is 2 bytes per class plus
            // hotMethodRegionSize. The bitmap adds 2 bits per method id, rounded up to whole
            // bytes. For example, 5 methods need 10 bits, (10 + 7) & ~7 = 16 bits, which is 2
            // bytes.
            int headerSize = formatProfileKey(version, dex.apkName, dex.dexName).getBytes(StandardCharsets.UTF_8).length + 16
                    + (dex.classSetSize << 1) + dex.hotMethodRegionSize;
            expectedSize += ((dex.numMethodIds << 1) + 7 & ~7) / 8 + headerSize;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(expectedSize);
        // The interleaved version writes each header directly before its body; every other version
        // writes all headers first and then all bodies.
        if (Arrays.equals(version, ContinuationUtils.VERSION_INTERLEAVED)) {
            int length = dexFiles.length;
            for (; index < length; index++) {
                DexProfileEntry dex = dexFiles[index];
                writeDexFileHeader(stream, dex, formatProfileKey(version, dex.apkName, dex.dexName));
                writeFlagsAndMethods(stream, dex);
            }
        } else {
            for (DexProfileEntry dex : dexFiles) {
                writeDexFileHeader(stream, dex, formatProfileKey(version, dex.apkName, dex.dexName));
            }
            int length = dexFiles.length;
            for (; index < length; index++) {
                writeFlagsAndMethods(stream, dexFiles[index]);
            }
        }
        // The output matches only if hotMethodRegionSize equals 4 times the number of methods
        // carrying flag 1, and classSetSize equals classIds.length. Otherwise this throws
        // IllegalStateException.
        if (stream.size() != expectedSize) {
            String message = "The bytes saved do not match expectation. actual=" + stream.size() + " expected=" + expectedSize;
            throw new IllegalStateException(message);
        }
        return stream.toByteArray();
    }

    public static final DisplayInfo createDisplayInfo(Context context) {
        DisplayBlock display = new DisplayBlock(context, (byte) 0);
        // Below API 31 the value is 0.
        int api31Value = Build.VERSION.SDK_INT >= 31 ? Api31Values.INSTANCE.valueFor(context) : 0;
        DisplayInfoBlock infoBlock = new DisplayInfoBlock(api31Value);
        return new DisplayInfo(display, infoBlock);
    }

    public static final AnchorPair updateSelection(AnchorPair handles, ActivityCallback layout) {
        Input info = (Input) layout.info;
        if (handles != null) {
            AnchorPosition start = handles.start;
            start.getClass();
            AnchorPosition end = handles.end;
            end.getClass();
            // A non-collapsed selection is returned as is.
            if (start.offset != end.offset) {
                return handles;
            }
        }
        AnchorPair previousSelection = (AnchorPair) layout.previousSelection;
        String text = ((Layout) info.layoutResult).input.text.value;
        if (previousSelection != null && text.length() != 0) {
            boolean isStartHandle = layout.isStartHandle;
            String layoutText = ((Layout) info.layoutResult).input.text.value;
            int startOffset = info.startOffset;
            int length = layoutText.length();
            boolean crossed = false;
            // At the start of the text the handle can only move forward, and at the end only
            // backward.
            if (startOffset == 0) {
                int following = TextBreaks.startOffset(0, layoutText);
                if (isStartHandle) {
                    return AnchorPair.copyWith(handles, createOffsetPosition(handles.start, info, following), null, true, 2);
                }
                return AnchorPair.copyWith(handles, null, createOffsetPosition(handles.end, info, following), false, 1);
            }
            if (startOffset == length) {
                int preceding = TextBreaks.endOffset(length, layoutText);
                if (isStartHandle) {
                    return AnchorPair.copyWith(handles, createOffsetPosition(handles.start, info, preceding), null, false, 2);
                }
                return AnchorPair.copyWith(handles, null, createOffsetPosition(handles.end, info, preceding), true, 1);
            }
            if (previousSelection.handlesCrossed) {
                crossed = true;
            }
            int offset;
            // Otherwise, the direction follows whether exactly one of being the start handle and a
            // crossed previous selection is true.
            if (isStartHandle ^ crossed) {
                offset = TextBreaks.endOffset(startOffset, layoutText);
            } else {
                offset = TextBreaks.startOffset(startOffset, layoutText);
            }
            if (isStartHandle) {
                return AnchorPair.copyWith(handles, createOffsetPosition(handles.start, info, offset), null, crossed, 2);
            }
            handles = AnchorPair.copyWith(handles, null, createOffsetPosition(handles.end, info, offset), crossed, 1);
        }
        return handles;
    }

    public static boolean typesEqual(Type first, Type second) {
        if (first == second) {
            return true;
        }
        // A Class never equals a GenericArrayType here, so both sides should be canonicalised
        // first.
        if (first instanceof Class) {
            return first.equals(second);
        }
        if (first instanceof ParameterizedType) {
            if (!(second instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType aParam = (ParameterizedType) first;
            ParameterizedType bParam = (ParameterizedType) second;
            return Objects.equals(aParam.getOwnerType(), bParam.getOwnerType())
                    && aParam.getRawType().equals(bParam.getRawType())
                    && Arrays.equals(aParam.getActualTypeArguments(), bParam.getActualTypeArguments());
        }
        if (first instanceof GenericArrayType) {
            if (!(second instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType aCT = (GenericArrayType) first;
            GenericArrayType bCT = (GenericArrayType) second;
            return typesEqual(aCT.getGenericComponentType(), bCT.getGenericComponentType());
        }
        if (first instanceof WildcardType) {
            if (!(second instanceof WildcardType)) {
                return false;
            }
            WildcardType aWT = (WildcardType) first;
            WildcardType bWT = (WildcardType) second;
            return Arrays.equals(aWT.getUpperBounds(), bWT.getUpperBounds())
                    && Arrays.equals(aWT.getLowerBounds(), bWT.getLowerBounds());
        }
        if (first instanceof TypeVariable) {
            if (!(second instanceof TypeVariable)) {
                return false;
            }
            TypeVariable aTV = (TypeVariable) first;
            TypeVariable bTV = (TypeVariable) second;
            // Type variables are equal when they share a declaration and a name.
            if (Objects.equals(aTV.getGenericDeclaration(), bTV.getGenericDeclaration())
                    && aTV.getName().equals(bTV.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a random long that is never -1 or 0.
     */
    public long nextRandomLong() {
        long nextLong = ThreadLocalRandom.current().nextLong(-9223372036854775807L, 9223372036854775805L);
        // The range is [-(2^63 - 1), 2^63 - 3). Values from -1 upward are shifted by 2, so -1
        // becomes 1 and 0 becomes 2. The result lies in [-(2^63 - 1), -2] or [1, 2^63 - 2], so
        // Long.MIN_VALUE is also never returned.
        return nextLong >= -1L ? nextLong + 2L : nextLong;
    }

    public void onChange(ChangeEvent event, long time, boolean first, boolean second) {}

    public void onAttach(AttachEvent event) {}

    public void onStart(StartedEvent event) {}

    public void onEvent(long time, EventKind kind, EventDetails details, ChangeEvent event) {}

    public void onFinish(FinishedEvent event) {}

    public void onTick(long time, TickEvent event) {}

    public abstract void applyMode(int value);

    public void putNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    public void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    public abstract void handleCode(int value);

    public boolean casListeners(FutureState future, ListenerNode expected, ListenerNode update) {
        synchronized (future) {
            // The expected value is compared by reference, under the future's own monitor.
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    public boolean casValue(FutureState future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    public boolean casWaiters(FutureState future, WaiterNode expected, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
