/*
 * Holds the facts gathered for one installed package.
 */
package com.velnenor.diagnostics.installedappsinfo

data class InstalledAppFact(val name: String,
                            val localized: String,
                            val firstInstall: Long,
                            val lastModification: Long,
                            val version: String?,
                            val system: Boolean,
                            val installationSourcePackageName: String?,
                            val installationSourceLocalizedName: String?) {

    /**
     * Returns a copy with surrounding whitespace removed from every string field; null fields stay
     * null, and the times and system flag are unchanged.
     */
    fun copyTrimmed() = copy(
        name = name.trim(),
        localized = localized.trim(),
        version = version?.trim(),
        installationSourcePackageName = installationSourcePackageName?.trim(),
        installationSourceLocalizedName = installationSourceLocalizedName?.trim()
    )
}
