package com.velnenor.support.fragment.optimization

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.HiddenApiException
import com.velnenor.support.util.HiddenApis
import com.velnenor.support.util.appconfig.AppConfigRepository
import com.velnenor.support.util.shell.runShellCommand
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Repository class that gets information regarding the device such as, cached data of the
 * applications, current progress of optimization, background running applications, and whether
 * roaming is on or not and provides necessary information for view models. Unless otherwise stated
 * all APIs deal with non-system packages only.
 *
 * @param context Context of the application.
 * @param appConfigRepository App configuration repository to read optimization behavior.
 */
class OptimizationRepository @Inject constructor(
    private val context: Context,
    private val appConfigRepository: AppConfigRepository
) {
    private val packageManager = context.packageManager

    /**
     * Checks whether roaming settings is on or not.
     *
     * @return true if roaming setting is on otherwise false.
     */
    private fun isRoamingOn(): Boolean = Settings.Global.getInt(
        context.contentResolver,
        Settings.Global.DATA_ROAMING, ROAMING_OFF
    ) == 1

    /**
     * Deletes the cache of all applications available on the device.
     *
     * @return amount of cache memory clear up.
     */
    suspend fun deleteCacheFiles(): Long {
        // Packages that report no cache are skipped without a delete call, so the total counts
        // only bytes freed from packages that had cache.
        return getAllNonSystemApps().fold(0L) { result, packageName ->
            getCacheDataSize(packageName).takeIf { it > 0 }?.let { cacheDataBeforeClearing ->
                if (deleteApplicationCache(packageName)) {
                    // Cache can grow again between the two measurements, so the difference is
                    // clamped at zero. For example, 500 bytes before and 120 after adds 380 to the
                    // total, and 500 before and 600 after adds nothing.
                    result + maxOf(cacheDataBeforeClearing - getCacheDataSize(packageName), 0L)
                } else {
                    result
                }
            } ?: result
        }
    }

    /**
     * Disables roaming if currently roaming is on.
     *
     * @return true when roaming is successfully disabled otherwise false.
     */
    fun disableDataRoaming() = try {
        // When roaming is already off, nothing is written and the result is true. Otherwise the
        // result is whatever putInt reports.
        if (isRoamingOn()) Settings.Global.putInt(
            context.contentResolver,
            Settings.Global.DATA_ROAMING,
            ROAMING_OFF,
        ) else true
    } catch (e: SecurityException) {
        // Writing a global setting needs WRITE_SECURE_SETTINGS. Without it the failure is logged
        // and reported as false instead of being thrown.
        ExceptionLogger.logException(Exception("Failed to grant WRITE_SECURE_SETTINGS permission", e))
        false
    }

    /**
     * Cleans up cached content of the given package name
     *
     * @param packageName name of the package to clear cache.
     */
    private suspend fun deleteApplicationCache(packageName: String): Boolean = suspendCoroutine { result ->
        try {
            HiddenApis.PackageManagerProxy.deleteApplicationCacheFiles(
                context,
                packageName,
                object : HiddenApis.PackageManagerProxy.OnRemoveCompletedListener {
                    // The coroutine stays suspended until this listener reports, so the after-size
                    // is read only once the removal has finished.
                    override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
                        result.resume(succeeded)
                    }
                })
        } catch (e: HiddenApiException) {
            // If the hidden call cannot be made, the package counts as not cleared, so nothing is
            // added to the total.
            result.resume(false)
        }
    }

    /**
     * Obtains list of all non system application packages installed on the device using
     * PackageManager query. Currently APPLICATION FLAG SYSTEM is used to determine if a package is
     * a system package or not, it is supposed to work for the pre-installed applications available
     * on the device when it is first time turned on. But after software update of some of the
     * pre-installed applications, they are may be considered as non system package if
     * APPLICATION_FLAG_UPDATED_SYSTEM_APP is set. For now, only APPLICATION FLAG SYSTEM is used.
     *
     * @return List of package name of all the non system applications on the device.
     */
    private fun getAllNonSystemApps() = packageManager.getInstalledApplications(0).filter {
        // The app's own package is left out, so it never clears or counts its own cache.
        it.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM &&
            context.packageName != it.packageName
    }.map { it.packageName }

    /**
     * Gets the cache data size of given packageName using the storage stats of the package.
     *
     * @param packageName name of the package.
     * @return amount of the cache occupied by the given package.
     */
    private suspend fun getCacheDataSize(packageName: String): Long {
        return getCacheDataSizeFromStorageManager(packageName)
    }

    /**
     * Obtains cache data occupied by the given package name. It makes use of Storage Manager API
     * available since Android O.
     *
     * @param packageName name of the package.
     * @return amount of the cache occupied by the given package name.
     */
    private fun getCacheDataSizeFromStorageManager(packageName: String): Long {
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as
            StorageStatsManager
        val uuid = StorageManager.UUID_DEFAULT
        return try {
            storageStatsManager.queryStatsForPackage(uuid, packageName, Process.myUserHandle())
                .cacheBytes
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown or removed package counts as having no cache.
            0L
        } catch (e: SecurityException) {
            // Without access to storage stats, every package reads as zero and is skipped.
            0L
        }
    }

    /**
     * Gets overall progress of the optimization enabled on the device including roaming, junk
     * files, and background running applications.
     *
     * @return progress of the optimization on the device in a range between 0f(Not optimized) to
     * 1f(Fully optimized)
     */
    suspend fun getOptimizationProgress(): Float {
        val optimizationConfig = appConfigRepository.getAppConfig().optimizationConfig
        val weightedProgress = getRoamingProgress() * optimizationConfig.roamingWeight +
            getBackgroundAppsProgress() * optimizationConfig.backgroundAppsWeight +
            getJunkFilesProgress() * optimizationConfig.junkFilesWeight

        // A score at or above roundedFullProgress snaps to exactly 1. Anything lower never drops
        // below minProgress.
        return if (weightedProgress >= optimizationConfig.roundedFullProgress) FULL_PROGRESS else {
            maxOf(optimizationConfig.minProgress, weightedProgress)
        }
    }

    /**
     * Gets progress related to junk files.
     *
     * @return progress of the junk file optimization in a range between 0f(Not optimized) to
     * 1f(Fully optimized)
     */
    private suspend fun getJunkFilesProgress(): Float {
        // Half of Long.MAX_VALUE so that doubling it below cannot overflow
        var minCacheSize = Long.MAX_VALUE / 2
        val cachedDataSizeList = getAllNonSystemApps().map {
            getCacheDataSize(it).apply {
                // Zero sizes are ignored, so this tracks the smallest non-zero cache. If no app
                // has cache, the start value stays and the threshold admits nothing.
                if (this in 1 until minCacheSize) minCacheSize = this
            }
        }

        // Only caches larger than twice the smallest non-zero cache count as junk. For example, if
        // the smallest is 10 MB, only apps above 20 MB count.
        val threshold = minCacheSize + minCacheSize
        val cacheOptimizationRequired = cachedDataSizeList.filter { it > threshold }
        val storageInfo = Environment.getDataDirectory()
        // Junk is measured against usable space on the data partition. For example, 200 MB of junk
        // with 4000 MB usable gives 0.95.
        val junkFilesProgress = 1f - (cacheOptimizationRequired.sum().toFloat() /
            storageInfo.usableSpace)

        return minOf(junkFilesProgress, 1f)
    }

    /**
     * Returns background running apps progress by taking the cached background packages from the
     * activity dump and the ones present in the list of packages fetched using PackageManger
     * Query.
     *
     * @return progress of background running apps in a range between 0f(Not optimized) to
     * 1f(Fully optimized)
     */
    private fun getBackgroundAppsProgress(): Float {
        val runningAppsPackageList = getBackgroundApps()
        // With no cached processes found, the result is full progress, which also avoids dividing
        // by zero below.
        if (runningAppsPackageList.isEmpty()) return FULL_PROGRESS

        val allNonSystemPackageList = getAllNonSystemApps()
        // Only running packages that are installed non-system apps lower the score. For example, 4
        // cached processes of which 1 is non-system gives 0.75.
        val filteredBackgroundAppsList = runningAppsPackageList.mapNotNull {
            when {
                allNonSystemPackageList.isEmpty() -> null
                else -> allNonSystemPackageList.find { singlePackage -> it == singlePackage }
            }
        }
        return 1f - filteredBackgroundAppsList.size.toFloat() / runningAppsPackageList.size
    }

    /**
     * Retrieves a list of background applications running in the system.
     * It parses the output of the "dumpsys activity" command and keeps the packages of the
     * cached processes.
     *
     * The process involves the following steps:
     * 1. Execute the "dumpsys activity" command and get the output lines.
     * 2. Find the index of the line containing "Process LRU list".
     * 3. Find the empty line following the "Process LRU list" line.
     * 4. Extract the process information lines between the "Process LRU list" line and the empty line.
     * 5. Extract the package name from each process information line.
     *
     * Note: The function assumes the standard format of the "dumpsys activity" command output.
     * If the format changes in future versions, this function may not work as expected.
     *
     * @return List<String> A list of strings, where each string represents the package name of a background application.
     * If no background applications are found or the "Process LRU list" line or empty line is not found, returns an empty list.
     */
    private fun getBackgroundApps(): List<String> {
        val activityLines = runShellCommand(DUMP_ACTIVITY_COMMAND).lines()
        val processLRUListIndex =
            activityLines.indexOfLast { line -> line.contains(PROCESS_LIST) }
        val processLRUListEndIndex = if (processLRUListIndex == -1) {
            -1
        } else {
            val blankLineOffset = activityLines.subList(
                processLRUListIndex + 1,
                activityLines.size
            ).indexOfFirst { line -> line.isBlank() }
            if (blankLineOffset == -1) -1 else processLRUListIndex + 1 + blankLineOffset
        }
        // A missing header or a missing closing blank line yields an empty list, which counts as
        // full progress.
        return if (processLRUListIndex == -1 || processLRUListEndIndex == -1) {
            listOf()
        } else {
            activityLines.subList(processLRUListIndex + 1, processLRUListEndIndex)
                .mapNotNull { extractPackage(it) }
        }
    }

    /**
     * Extracts the package name from the provided activity line.
     *
     * @param line The line from the "dumpsys activity" output.
     * @return The package name if it can be extracted, otherwise null.
     */
    private fun extractPackage(line: String): String? =
        if (!line.contains(BACKGROUND_PROCESS_LRU)) {
            // Only cached-process lines, those containing ": cch", are kept.
            null
        } else {
            val params = line.split(INDEX_DELIMITER)
            // The fourth colon-separated field is cut at the first slash. For example,
            // "a:b:c:com.example/x" gives "com.example". Lines with fewer fields yield null.
            if (params.size <= PACKAGE_NAME_INDEX) null else params[PACKAGE_NAME_INDEX].substringBefore(
                PACKAGE_NAME_END_CHAR
            )
        }

    /**
     * Returns roaming progress in the range of 0f(Not optimized) to 1f(Fully optimized).
     *
     * @see isRoamingOn
     */
    private fun getRoamingProgress(): Float = if (isRoamingOn()) EMPTY_PROGRESS else FULL_PROGRESS

    companion object {
        private const val FULL_PROGRESS = 1f
        private const val EMPTY_PROGRESS = 0f
        private const val ROAMING_OFF = 0
        private const val PROCESS_LIST = "Process LRU list"
        private const val PACKAGE_NAME_END_CHAR = "/"
        private const val PACKAGE_NAME_INDEX = 3
        private const val INDEX_DELIMITER = ":"
        private const val BACKGROUND_PROCESS_LRU = ": cch"
        private const val DUMP_ACTIVITY_COMMAND = "dumpsys activity"
    }
}
