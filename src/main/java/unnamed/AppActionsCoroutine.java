/*
 * A coroutine body whose index picks one app action for the package in the shared AppDetailsState:
 * 0 gathers details, 1 opens its store page, 2 launches it, 3 opens its system settings, and any
 * other index shows an uninstall toast. create copies both fields, and invoke runs that copy at
 * once, always returning Unit. Case 0 queries the PackageManager afresh for each piece and
 * publishes one AppDetails through state.details. Actions 1 to 3 do nothing for an empty package
 * name and swallow any exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppActionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Fixed per instance and copied by create, so every run of a given instance takes the same
     * branch.
     */
    public final byte index;
    public final AppDetailsState state;

    public AppActionsCoroutine(AppDetailsState state,
        Continuation completion, byte index)
    {
        super(2, completion);

        this.index=index;
        this.state=state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppActionsCoroutine(state, completion, index);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        Unit unit = Unit.INSTANCE;

        ((AppActionsCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Unit unit = Unit.INSTANCE;

        switch (index)
        {
            case 0: {
                ResultKt.throwOnFailure(result);
                String pkg = state.packageName;
                PackageUtils packageUtils = PackageUtils.INSTANCE;

                Context context=state.context;
                Drawable packageIcon;

                {
                    PackageManager packageManager=context.getPackageManager();

                    String packageName = state.packageName;
                    // Each lookup below asks PackageManager again instead of sharing one
                    // PackageInfo, so they can differ if the package changes in between.
                    packageIcon = PackageUtils.getApplicationIcon(packageManager, packageName);
                }

                String appName;
                String versionLabel;

                {
                    PackageManager packageManager=context.getPackageManager();
                    String packageName = state.packageName;

                    appName=packageUtils.getAppLabel(packageManager,packageName);
                }

                long packageSize;

                {
                    String version;

                    {
                        PackageManager packageManager = state.context.getPackageManager();
                        String packageName = state.packageName;
                        version = PackageUtils.getVersionName(packageManager, packageName);
                    }
                    versionLabel="Version: ".concat(version);

                    {
                        PackageManager packageManager = state.context.getPackageManager();
                        String packageName = state.packageName;
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(packageManager, packageName, 0);
                        ApplicationInfo applicationInfo;

                        // A missing package, application info or source path all give a size of 0
                        // bytes.
                        if ((packageInfo != null) && (applicationInfo=packageInfo.applicationInfo) != null)
                        {
                            String publicSourceDir=applicationInfo.publicSourceDir;
                            if (publicSourceDir != null)
                            {
                                File sourceFile=new File(publicSourceDir);
                                // Measures only the base APK at publicSourceDir, so split APKs and
                                // data are not counted.
                                packageSize=sourceFile.length();
                            }
                            else
                                packageSize=0L;
                        }
                        else
                            packageSize=0L;
                    }
                }

                String sizeText;

                {
                    NumberFormat decimalFormat=new DecimalFormat("#0.00");

                    // Decimal units with no unit text appended: 2,500,000,000 gives "2.50",
                    // 1,500,000 gives "1.50", 512,000 gives "512.00" and 0 gives "0.00".
                    if (packageSize>=1000000000L)
                        sizeText=decimalFormat.format(packageSize/1E9);
                    else
                    {
                        double packageSizeDouble=packageSize;
                        if (packageSize>=1000000L)
                            sizeText=decimalFormat.format(packageSizeDouble/1E6);
                        else
                            sizeText=decimalFormat.format(packageSizeDouble/1000.0);
                    }
                }

                String initialInstallDate;

                {
                    PackageManager packageManager=context.getPackageManager();

                    String packageName=state.packageName;
                    PackageInfo packageInfo=PackageUtils.getPackageInfo(packageManager,packageName,0);
                    {

                        // A missing package gives time 0, which formatDate still turns into a date
                        // string.
                        long firstInstallTime=packageInfo != null ? packageInfo.firstInstallTime : 0L;

                        initialInstallDate=PackageFlags.formatDate(firstInstallTime);
                    }
                }

                String currentInstallDate;

                {
                    PackageManager packageManager=state.context.getPackageManager();
                    String packageName=state.packageName;

                    PackageInfo packageInfo=PackageUtils.getPackageInfo(packageManager, packageName,0);

                    {
                        long currentInstallTime=packageInfo != null ? packageInfo.lastUpdateTime : 0L;

                        currentInstallDate=PackageFlags.formatDate(currentInstallTime);
                    }
                }

                String permissionCount;

                {
                    PackageManager packageManager=state.context.getPackageManager();
                    String packageName=state.packageName;

                    PackageInfo packageInfo=PackageUtils.getPackageInfo(packageManager, packageName, PackageManager.GET_PERMISSIONS);
                    // Asked with GET_PERMISSIONS so requestedPermissions is filled; a package with
                    // none yields "0".
                    String[] requestedPermissions=packageInfo != null ? packageInfo.requestedPermissions : null;

                    if (requestedPermissions != null)
                        permissionCount=String.valueOf(requestedPermissions.length);
                    else
                        permissionCount="0";
                }

                // Built only after every lookup, so observers of details get one complete value.
                AppDetails appInfoData=new AppDetails(pkg, packageIcon, appName, versionLabel,
                        sizeText, initialInstallDate, currentInstallDate, permissionCount);
                state.details.setValue(appInfoData);
                return unit;
            }

            case 1:
                { // open in play store
                    ResultKt.throwOnFailure(result);

                    if (state.packageName.length()>0) {
                        Context context1=state.context;
                        String pkg2=state.packageName;

                        try {
                            // Targets the market scheme first; the web page below is the fallback.
                            Uri uri0=Uri.parse("market://details?id=".concat(pkg2));
                            Intent goToMarket=new Intent(Intent.ACTION_VIEW, uri0);

                                    PackageManager packageManager = context1.getPackageManager();

                            // Query failures are treated as an empty result.
                            Object queryResult;
                            try {
                                // API 33 and later use the ResolveInfoFlags overload; older
                                // versions take the int flags.
                                if (Build.VERSION.SDK_INT >= 33)
                                    queryResult = packageManager.queryIntentActivities(goToMarket,
                                            PackageManager.ResolveInfoFlags.of(0L));
                                else
                                    queryResult = packageManager.queryIntentActivities(goToMarket, 0);
                            }
                            catch (Throwable e) { queryResult = ResultKt.createFailure(e); }

                            ResolveInfo item = null;
                            String playStorePackage = "com.android.vending";
                            // A failed query is iterated as an empty list, so it falls through to
                            // the browser fallback.
                            for (Object next : (List) (queryResult instanceof Result.Failure ? Collections.emptyList() : queryResult)) {
                                ResolveInfo info = (ResolveInfo) next;
                                // Takes the first resolver from the Play Store package and skips
                                // other store apps.
                                if (info.activityInfo.applicationInfo.packageName.equals(playStorePackage)) {
                                    item = info;
                                    break;
                                }
                            }
                            if (item != null) {
                                ActivityInfo activityInfo = item.activityInfo;
                                String name = activityInfo.applicationInfo.packageName;
                                ComponentName componentName = new ComponentName(name, activityInfo.name);
                                // A fixed flag set, unlike the single flag used in the launch
                                // case.
                                goToMarket.addFlags(1411383296);
                                // Pins the intent to the store activity so no chooser or other
                                // store opens.
                                goToMarket.setComponent(componentName);
                                context1.startActivity(goToMarket);
                            } else {
                                Uri uri=Uri.parse("https://play.google.com/store/apps/details?id="+pkg2);
                                // Used when no Play Store activity handles the market URI; if
                                // nothing opens the web link either, the exception is swallowed
                                // below.
                                context1.startActivity(new Intent("android.intent.action.VIEW", uri));
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    return unit;
                }
            case 2:
                { // launch
                    ResultKt.throwOnFailure(result);
                    if ((state.packageName).length() > 0)
                    {
                        Context context1=state.context;
                        String pkg2=state.packageName;
                        try
                        {
                            // Any exception while getting, copying or starting the launch intent
                            // is ignored, so the action silently does nothing.
                            Intent launchIntent=context1.getPackageManager().getLaunchIntentForPackage(pkg2);
                            Intent launchNewIntent=new Intent(launchIntent);
                            // NEW_TASK is needed when starting an activity from a context that is
                            // not an Activity.
                            launchNewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context1.startActivity(launchNewIntent);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    return unit;
                }
            case 3:
                { // change settings
                    ResultKt.throwOnFailure(result);
                    if ((state.packageName).length() > 0)
                    {
                        Context context=state.context;
                        String pkg2=state.packageName;

                        try {
                            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The settings screen reads the target app from a package: URI.
                            Uri uri=Uri.parse("package:".concat(pkg2));
                            settingsIntent.setData(uri);
                            settingsIntent.setFlags(1417707520);
                            context.startActivity(settingsIntent);
                        } catch(Exception e)
                        {
                        }
                    }
                    return unit;
                }
            // Covers every index other than 0 to 3; it only shows a message and uninstalls
            // nothing.
            default:
                ResultKt.throwOnFailure(result);
                Context context=state.context;
                Toast.makeText(context,"This app can't be uninstalled" ,Toast.LENGTH_SHORT).show();
                return unit;
        }
    }
}
