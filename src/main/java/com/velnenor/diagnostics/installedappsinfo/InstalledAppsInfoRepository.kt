/*
 * Lists installed packages as InstalledAppFact values on demand. get wraps the work in a Single,
 * and getInstalledApps fetches the packages from the PackageManager. toInstalledApps builds one
 * fact per package and passes the full list along for the installer-label lookup. Packages whose
 * fact cannot be built are left out rather than failing the whole list.
 */
package com.velnenor.diagnostics.installedappsinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InstalledAppsInfoRepository @Inject constructor(
        private val context: Context) {

    private val packageManager = context.packageManager

    /**
     * fromCallable runs the query only when subscribed and runs it again for each subscription; an
     * exception from it reaches the subscriber as an error.
     */
    fun get(): Single<List<InstalledAppFact>> = Single.fromCallable { getInstalledApps() }

    private fun getInstalledApps(): List<InstalledAppFact> {
        val packageInfoList: List<PackageInfo> = packageManager.getInstalledPackages(0)
        return toInstalledApps(packageInfoList)
    }

    /**
     * A skipped package yields null, which mapNotNull removes, so the result can be shorter than
     * the input.
     */
    private fun toInstalledApps(packageInfoList: List<PackageInfo>) =
            packageInfoList.mapIndexed { iteration, packageInfo ->
                buildInstalledAppFact(packageInfoList, packageInfo, iteration)
            }.mapNotNull { it }
            .toList()

    private fun buildInstalledAppFact(packageInfoList: List<PackageInfo>,
                                      packageInfo: PackageInfo,
                                      iteration: Int): InstalledAppFact? =
            try {
                val packageName = packageInfo.packageName
                val applicationInfo = packageInfo.applicationInfo
                val resolverInfoLabel = applicationInfo?.loadLabel(packageManager).toString()
                // Times are kept in whole seconds, and TimeUnit truncates, so 1,699 ms becomes 1.
                val firstInstallTime = TimeUnit.MILLISECONDS.toSeconds(packageInfo.firstInstallTime)
                val lastUpdateTime = TimeUnit.MILLISECONDS.toSeconds(packageInfo.lastUpdateTime)
                val versionName = packageInfo.versionName
                // A package without ApplicationInfo gets a null system value, which makes the
                // check below drop it.
                val system = if (null != applicationInfo) isSystemApp(applicationInfo) else null
                val installationSourcePackageName = packageManager.getInstallerPackageName(packageName)
                val installationSourceLocalizedName = getInstallationSourceLocalizedName(installationSourcePackageName, packageInfoList)
                finalizeFileDescriptors(iteration)
                if (null != system) InstalledAppFact(packageName,
                        resolverInfoLabel, firstInstallTime, lastUpdateTime,
                        versionName, system,
                        installationSourcePackageName,
                        installationSourceLocalizedName)
                        .copyTrimmed() else null
            } catch (_: IllegalArgumentException) {
                // An IllegalArgumentException from any step, such as asking for the installer of a
                // package that is no longer installed, skips only that package.
                null
            }

    /**
     * Counts both preinstalled system apps and system apps that have since been updated.
     */
    private fun isSystemApp(appInfo: ApplicationInfo) =
            (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0

    private fun getInstallationSourceLocalizedName(installationSourcePackageName: String?, allPackages: List<PackageInfo>): String? {
        val installationSource = allPackages.firstOrNull { it.packageName == installationSourcePackageName }
        // With no installer, no lookup is done; an installer that cannot be found yields null
        // through the NameNotFoundException catch.
        return if (null == installationSourcePackageName) null
        else {
            try {
                packageManager.getApplicationInfo(installationSourcePackageName, 0)?.run {
                    packageManager.getApplicationLabel(this).toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    private fun finalizeFileDescriptors(iteration: Int) {}

}

private const val FILE_DESCRIPTOR_ITERATION_LIMIT = 128
