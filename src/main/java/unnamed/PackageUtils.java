/*
 * Android package helpers built on PackageManager, Settings.Secure and InputMethodManager lookups.
 * Each lookup catches any Throwable, records it as a kotlin Result failure and maps that failure
 * to a fallback: null, "Unknown", "0.0", "" or a default package name. On API 33 and above the
 * flag-object overloads of PackageManager are used, and the int-flag overloads below that. Two
 * static caches keep state for the life of the process: the resolved settings package and the
 * launchability of each package asked about.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PackageUtils {
    /**
     * Null until the first getSettingsPackage call. After that call it holds the name that every
     * later call returns.
     */
    public static String cachedSettingsPackage;
    /**
     * A fixed set of package names, built once in array order. Null entries are skipped, and a
     * name that appears more than once is stored once.
     */
    public static final LinkedHashSet<String> systemPackages;
    public static final PackageUtils INSTANCE = new PackageUtils();
    /**
     * Maps a package name to whether it had a launch intent when it was first asked about. Nothing
     * in this class removes entries.
     */
    public static final LinkedHashMap launchableCache = new LinkedHashMap();

    static {
        // Chrome is listed only on API 30 and below. On later versions its slot is null, and the
        // loop below drops it.
        String[] elements = {Build.VERSION.SDK_INT <= 30 ? "com.android.chrome" : null, "com.nordator.appkiller", "com.nordator.zerocleaner", "com.samsung.android.app.reminder", "com.samsung.android.samsungpass", "com.samsung.android.lool", "com.samsung.knox.securefolder", "com.samsung.android.settingsreceiver", "com.samsung.android.forest", "com.samsung.android.bixby.agent", "com.samsung.android.app.aodservice", "com.samsung.android.app.cocktailbarservice", "com.sec.android.app.clockpackage", "com.android.settings", "com.android.systemui", "com.android.contacts", "com.android.mms", "com.google.android.googlequicksearchbox", "com.google.android.apps.wellbeing", "com.google.android.apps.messaging", "com.google.android.healthconnect.controller", "com.google.android.documentsui", "com.google.android.angle", "com.miui.securitycenter", "com.mi.android.globalminusscreen", "com.heytap.usercenter", "com.coloros.settings", "com.oppo.gestureservice", "com.oppo.oppopowermonitor", "com.oppo.resmonitor", "com.coloros.oppoguardelf", "com.coloros.athena", "com.coloros.securitypermission", "com.coloros.exserviceui", "com.coloros.weather.service", "com.coloros.notificationmanager", "com.coloros.deepthinker", "", "", "com.huawei.android.totemweather", "com.google.android.gms", "com.android.inputmethod", "com.android.vending", "", "com.android.cellbroadcastreceiver", "com.android.defcontainer", "com.sec.android.inputmethod", "com.android.camera", "", "com.android.phone", "android.process.media", "com.android.externalstorage", "com.android.providers.contacts", "android.process.acore", "", "", "", "", "", "", "", "", "", "", "com.huawei.hiassistantoversea"};
        LinkedHashSet set = new LinkedHashSet();
        for (int i = 0; i < elements.length; i++) {
            String s = elements[i];
            if (s != null) {
                set.add(s);
            }
        }
        systemPackages = set;
    }

    public final String getAppLabel(PackageManager manager, String packageName) {
        ApplicationInfo applicationInfo = getApplicationInfo(this, manager, packageName);
        // Returns "Unknown" when the package is not found or the lookup throws.
        return applicationInfo != null ? manager.getApplicationLabel(applicationInfo).toString() : "Unknown";
    }

    public static ApplicationInfo getApplicationInfo(PackageUtils utils, PackageManager manager, String packageName) {
        // A null name throws here, outside the try, instead of yielding null.
        packageName.getClass();
        Object result;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                result = manager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0L));
            } else {
                result = manager.getApplicationInfo(packageName, 0);
            }
        } catch (Throwable th) {
            // NameNotFoundException and any other Throwable become a failure, which the return
            // line maps to null.
            result = ResultKt.createFailure(th);
        }
        return (ApplicationInfo) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Returns null instead of throwing when the icon cannot be loaded.
     */
    public static Drawable getApplicationIcon(PackageManager manager, String packageName) {
        packageName.getClass();
        Object result;
        try {
            result = manager.getApplicationIcon(packageName);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (Drawable) (result instanceof Result.Failure ? null : result);
    }

    public static String getDefaultInputMethodPackage(Context context) {
        Object result;
        context.getClass();
        try {
            // The secure setting holds the id of the current input method. That id is matched
            // against the ids of the enabled input methods to find the method's package.
            String string = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            InputMethodInfo inputMethodInfo = null;
            if (inputMethodManager != null) {
                List<InputMethodInfo> enabledInputMethodList = inputMethodManager.getEnabledInputMethodList();
                if (enabledInputMethodList != null) {
                    Iterator<InputMethodInfo> it = enabledInputMethodList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        InputMethodInfo next = it.next();
                        if (Intrinsics.areEqual(next.getId(), string)) {
                            inputMethodInfo = next;
                            break;
                        }
                    }
                    // No matching method, a null setting or a null package name all give the empty
                    // string.
                    result = inputMethodInfo != null ? inputMethodInfo.getPackageName() : null;
                    if (result == null) {
                        result = "";
                    }
                } else {
                    result = "";
                }
            } else {
                result = "";
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }

        // A thrown exception also gives the empty string, so this method never returns null.
        return (String) (!(result instanceof Result.Failure) ? result : "");
    }

    public static String getHomePackage(PackageManager manager) {
        Object result;
        String packageName;
        manager.getClass();
        // Matches the home intent with MATCH_DEFAULT_ONLY, so only activities that accept the
        // default category are considered.
        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                result = manager.resolveActivity(addCategory, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
            } else {
                result = manager.resolveActivity(addCategory, PackageManager.MATCH_DEFAULT_ONLY);
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResolveInfo resolveInfo = (ResolveInfo) (result instanceof Result.Failure ? null : result);
        // A missing ResolveInfo, activityInfo or package name, or a thrown exception, gives the
        // empty string.
        return (resolveInfo == null || resolveInfo.activityInfo == null || (packageName = resolveInfo.activityInfo.packageName) == null) ? "" : packageName;
    }

    /**
     * flags pass straight through to PackageManager. Returns null when the package is not
     * installed or the call throws for any reason.
     */
    public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags) {
        Object result;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                result = manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
            } else {
                result = manager.getPackageInfo(packageName, flags);
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (PackageInfo) (result instanceof Result.Failure ? null : result);
    }

    public static String getSettingsPackage(Context context) {
        Object result;
        // Once a value is cached it is returned at once, and the intent query is not repeated.
        String packageName = cachedSettingsPackage;
        if (packageName != null) {
            return packageName;
        }
        try {
            // Takes the first activity that answers the settings intent. MATCH_ALL also includes
            // activities that are not default handlers.
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.settings.SETTINGS"), PackageManager.MATCH_ALL);
            ResolveInfo resolveInfo = (ResolveInfo) CollectionsKt.firstOrNull(queryIntentActivities);
            ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
            result = activityInfo != null ? activityInfo.packageName : null;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            packageName = (String) result;
        }
        // An empty result list, a missing activity or a thrown exception falls back to
        // com.android.settings. That fallback is cached too, so later calls do not query again.
        if (packageName == null) {
            packageName = "com.android.settings";
        }
        cachedSettingsPackage = packageName;
        return packageName;
    }

    public static String getVersionName(PackageManager manager, String packageName) {
        packageName.getClass();
        PackageInfo packageInfo = getPackageInfo(manager, packageName, 0);
        // "0.0" covers a missing package, a failed lookup and a null versionName alike.
        return (packageInfo != null && packageInfo.versionName != null) ? packageInfo.versionName : "0.0";
    }

    public static boolean hasLaunchIntent(PackageManager manager, String packageName) {
        manager.getClass();
        // A null name returns false without touching the cache.
        if (packageName != null) {
            if (launchableCache.containsKey(packageName)) {
                // A cached answer is returned without asking PackageManager again.
                return (Boolean) launchableCache.get(packageName);
            }
            // Both true and false are cached, so a package that gains a launcher activity later
            // still reads false here.
            boolean launchable = manager.getLaunchIntentForPackage(packageName) != null;
            launchableCache.put(packageName, launchable);
            return launchable;
        }
        return false;
    }

    /** This app's own package. */
    public static String ownPackage(Context context) {
        return context.getPackageName();
    }

    public static boolean isInstalled(PackageManager manager, String packageName) {
        packageName.getClass();
        // GET_META_DATA is requested, but only the success of the lookup matters. Any failure
        // counts as not installed.
        return getPackageInfo(manager, packageName, PackageManager.GET_META_DATA) != null;
    }

}
