/*
 * Reaches platform methods that the public SDK does not expose, by looking them up through
 * reflection on system services, the PackageManager and the ImsManager class. Each proxy class
 * groups the calls for one service. Any Exception, from a missing method to one thrown inside the
 * invoked method, is caught and rethrown as HiddenApiException, so callers handle one checked
 * type. Results are unboxed straight from Method.invoke, and no Method is cached, so every call
 * repeats its lookup.
 */
package com.velnenor.support.util;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.ConnectivityManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.Objects;

public class HiddenApis {

    public static class TelephonyManagerProxy {
        /**
         * Looks up getSimState(int) declared on the runtime TelephonyManager class and calls it
         * for the given slot; returns 0 without reflection when no TelephonyManager is available.
         */
        public static int getSimState(Context context, int slotIndex) throws HiddenApiException {
            try {
                Object[] args = { slotIndex };
                Class<?>[] paramTypes = { int.class, };
                TelephonyManager tm = context.getSystemService(TelephonyManager.class);
                if (tm == null) return 0;
                Method sim =
                        tm.getClass().getDeclaredMethod("getSimState", paramTypes);
                sim.setAccessible(true);
                return (int) sim.invoke(tm, args);
            } catch (Exception e) {
                throw new HiddenApiException("Unable to invoke getSimState " + e.getMessage());
            }
        }

        /**
         * Both checks go through the shared booleanFromMethod, so each method must take no
         * arguments and be declared on the service's own runtime class.
         */
        public static boolean isWifiCallingAvailable(Context context) throws HiddenApiException {
            TelephonyManager tm = context.getSystemService(TelephonyManager.class);
            return booleanFromMethod(tm, "isWifiCallingAvailable");
        }

        public static boolean isVolteAvailable(Context context) throws HiddenApiException {
            TelephonyManager tm = context.getSystemService(TelephonyManager.class);
            return booleanFromMethod(tm, "isVolteAvailable");
        }
    }

    public static class SubscriptionManagerProxy {
        /**
         * null is passed as the parameter-type list for this no-argument method; the id it returns
         * is what ImsManagerProxy uses to get its instance.
         */
        public static int getDefaultVoicePhoneId(Context context) throws HiddenApiException {
            try {
                SubscriptionManager tm = context.getSystemService(SubscriptionManager.class);
                Method method =
                        ReflectionHelper.getDeclaredMethod(tm.getClass(), "getDefaultVoicePhoneId",
                                null);
                return (int) method.invoke(tm);
            } catch (Exception e) {
                throw new HiddenApiException(
                        "Unable to invoke getDefaultVoicePhoneId " + e.getMessage());
            }
        }
    }

    public static class ImsManagerProxy {
        private static final String IMS_MANAGER_PATH = "com.android.ims.ImsManager";

        /**
         * Calls ImsManager.getInstance(Context, int) for the default voice phone, passing the
         * Class object as receiver. A failure in getDefaultVoicePhoneId is wrapped again, giving a
         * message such as "Unable to invoke getInstance Unable to invoke getDefaultVoicePhoneId
         * …".
         */
        private static Object getInstance(final Context context) throws HiddenApiException {
            try {
                Object[] args = { context, SubscriptionManagerProxy.getDefaultVoicePhoneId(context) };
                Class<?> imsManager = Class.forName(IMS_MANAGER_PATH);
                Method method = ReflectionHelper.getDeclaredMethod(imsManager,
                        "getInstance",
                        new String[] {Context.class.getName(), "int"});
                return method.invoke(imsManager, args);
            } catch (Exception e) {
                throw new HiddenApiException(
                        "Unable to invoke getInstance " + e.getMessage());
            }
        }

        /**
         * Unlike the outer booleanFromMethod, this takes a Context and resolves ImsManager itself:
         * it finds the named no-argument method and invokes it on a fresh getInstance result, so
         * every query repeats both lookups.
         */
        private static boolean booleanFromMethod(final Context context, String methodName)
                throws HiddenApiException {
            try {
                Class<?> imsManager = Class.forName(IMS_MANAGER_PATH);
                Method method = ReflectionHelper.getDeclaredMethod(imsManager, methodName, null);
                return (boolean) method.invoke(getInstance(context));
            } catch (Exception e) {
                throw new HiddenApiException(
                        "Unable to invoke " + methodName + " " + e.getMessage());
            }
        }

        public static boolean isVolteProvisionedOnDevice(Context context)
                throws HiddenApiException {
            return booleanFromMethod(context, "isVolteProvisionedOnDevice");
        }

        public static boolean isEnhanced4gLteModeSettingEnabledByUser(Context context)
                throws HiddenApiException {
            return booleanFromMethod(context, "isEnhanced4gLteModeSettingEnabledByUser");
        }

        public static boolean isVolteEnabledByPlatform(Context context)
                throws HiddenApiException {
            return booleanFromMethod(context, "isVolteEnabledByPlatform");
        }

        public static boolean isWfcEnabledByUser(Context context) throws HiddenApiException {
            return booleanFromMethod(context, "isWfcEnabledByUser");
        }

        public static boolean isWfcEnabledByPlatform(Context context) throws HiddenApiException {
            return booleanFromMethod(context, "isWfcEnabledByPlatform");
        }
    }

    public static class PackageManagerProxy {
        /**
         * Calls grantRuntimePermission(String, String, UserHandle) for the current process's user;
         * on failure the original exception is kept as the cause.
         */
        public static void grantPermissionForPackage(
                final Context context,
                final String targetPackage,
                final String permission) throws HiddenApiException {
            try {
                PackageManager pm = context.getPackageManager();
                String[] paramTypes = new String[] {"java.lang.String", "java.lang.String", "android.os.UserHandle"};
                Method method =
                        ReflectionHelper.getDeclaredMethod(pm.getClass(), "grantRuntimePermission", paramTypes);
                method.setAccessible(true);
                method.invoke(pm, targetPackage, permission, android.os.Process.myUserHandle());
            } catch (Exception exc) {
                throw new HiddenApiException("Unable to invoke grantRuntimePermission", exc);
            }
        }

        /**
         * Unlike the other lookups this uses getMethod, which also finds public methods inherited
         * from superclasses. The result is not returned: the observer stub forwards the stats and
         * success flag to the listener when the platform reports them.
         */
        public static void getPackageSizeInfo(final Context context,
                                              final String packageName,
                                              final OnGetStatsCompletedListener packageInfoListener)
                throws HiddenApiException {
            try {
                PackageManager pm = context.getPackageManager();
                Method method = pm.getClass()
                        .getMethod("getPackageSizeInfo",  String.class, IPackageStatsObserver.class);
                Objects.requireNonNull(method).setAccessible(true);
                method.invoke(pm, packageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(final PackageStats pStats, final boolean succeeded) {
                    packageInfoListener.onGetStatsCompleted(pStats, succeeded);
                }});
            } catch (Exception e) {
                throw new HiddenApiException("Unable to invoke getPackageSizeInfo", e);
            }
        }

        /**
         * The IPackageDataObserver stub forwards the package name and success flag reported by the
         * platform to the listener.
         */
        public static void deleteApplicationCacheFiles(final Context context,
                                                       final String packageName,
                                                       final OnRemoveCompletedListener listener)
                throws HiddenApiException {
            try {

                PackageManager pm = context.getPackageManager();
                String[] paramTypes = new String[] {
                        "java.lang.String",
                        "android.content.pm.IPackageDataObserver"};
                Method method = ReflectionHelper.getDeclaredMethod(pm.getClass(),
                        "deleteApplicationCacheFiles", paramTypes);
                Objects.requireNonNull(method).setAccessible(true);
                method.invoke(pm, packageName, new IPackageDataObserver.Stub() {
                    @Override public void onRemoveCompleted(final String packageName, final boolean succeeded) {
                        listener.onRemoveCompleted(packageName, succeeded);
                    }});
            } catch (Exception e) {
                throw new HiddenApiException("Unable to invoke deleteApplicationCacheFiles", e);
            }
        }

        /**
         * Receives what the platform's package observers report for the two PackageManager calls
         * above.
         */
        public interface OnGetStatsCompletedListener {
            void onGetStatsCompleted(PackageStats pStats, boolean succeeded);
        }

        public interface OnRemoveCompletedListener {
            void onRemoveCompleted(String packageName, boolean succeeded);
        }
    }

    public static class ConnectivityManagerProxy {
        public static boolean isMobileDataEnabled(Context context) throws HiddenApiException {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            // Reads getMobileDataEnabled from ConnectivityManager through the shared reflective
            // helper.
            return booleanFromMethod(cm, "getMobileDataEnabled");
        }
    }

    /**
     * getDeclaredMethod searches only the object's exact runtime class, so a method declared on a
     * superclass causes NoSuchMethodException, reported as HiddenApiException. A null object ends
     * the same way, since its NullPointerException is caught too.
     */
    private static boolean booleanFromMethod(Object object, String methodName) throws HiddenApiException {
        try {
            Method method = object.getClass().getDeclaredMethod(methodName);
            method.setAccessible(true);
            return (boolean) method.invoke(object);
        } catch (Exception e) {
            throw new HiddenApiException("Unable to invoke " + methodName + " " + e.getMessage());
        }
    }
}
