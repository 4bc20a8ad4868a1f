package com.velnenor.diagnostics.installedappsinfo

private const val FILE_DESCRIPTOR_ITERATION_LIMIT = 128
