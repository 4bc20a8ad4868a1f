package com.velnenor.diagnostics.tests

/**
 * Enum representing the type of file.
 */
enum class FileType {
    /**
     * Spectrogram file type.
     */
    SPECTROGRAM,

    /**
     * Touch Free Path file type.
     */
    TOUCH_FREE_PATH,

    /**
     * Touch Course Path file type.
     */
    TOUCH_COURSE_PATH
}
