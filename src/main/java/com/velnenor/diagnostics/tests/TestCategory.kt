package com.velnenor.diagnostics.tests

import androidx.annotation.StringRes
import com.velnenor.support.R

/**
 * Test categories with a resource id for the title.
 *
 * @property titleResId the header title
 */
enum class TestCategory(@StringRes val titleResId: Int) : TestListItem {
    /**
     * Entries are TestListItems, so headers share the test list; RUN_ALL here is distinct from the
     * RunAllTests object.
     */
    RUN_ALL(R.string.test_list_category_run_all),
    CAMERA(R.string.test_list_category_camera),
    DISPLAY(R.string.test_list_category_display),
    SOUND(R.string.test_list_category_sound_and_vibration),
    CONNECTION(R.string.test_list_category_connection),
    POWER(R.string.test_list_category_power),
    SENSORS(R.string.test_list_category_sensors)
}
