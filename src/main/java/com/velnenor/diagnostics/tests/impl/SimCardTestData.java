/*
 * Each entry bundles a slot index and the string resources for the progress, passed and
 * not-detected states. The defective, restricted, disabled and locked texts are the same for every
 * entry.
 */
package com.velnenor.diagnostics.tests.impl;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.velnenor.diagnostics.utilities.Constants;
import com.velnenor.support.R;

/**
 * The SIM slot a SIM card test checks, with the texts shown for it. DEFAULT reads the device's
 * default SIM state (no slot index), the other entries one slot. The "with name" texts take the
 * display name of the slot's active subscription.
 */
public enum SimCardTestData {
    /**
     * DEFAULT has neither a slot index nor with-name texts, so only its without-name progress and
     * passed texts exist.
     */
    DEFAULT(null, null, R.string.test_sim_card_progress, null, R.string.test_sim_card_passed,
            R.string.test_sim_card_not_detected),
    SLOT_1(Constants.SIM_CARD_SLOT_1, R.string.test_sim_card_progress_with_name, R.string.test_sim_card_progress,
            R.string.test_sim_card_passed_with_name, R.string.test_sim_card_passed, R.string.test_sim_card_not_detected),
    SLOT_2(Constants.SIM_CARD_SLOT_2, R.string.test_sim_card_progress_with_name, R.string.test_sim_card_progress,
            R.string.test_sim_card_passed_with_name, R.string.test_sim_card_passed, R.string.test_sim_card_not_detected),
    /**
     * The eSIM entry uses the same slot index as SLOT_2 but has its own progress and not-detected
     * texts.
     */
    SLOT_E_SIM(Constants.SIM_CARD_SLOT_2, R.string.test_sim_card_progress_with_name, R.string.test_esim_progress,
            R.string.test_sim_card_passed_with_name, R.string.test_sim_card_passed, R.string.test_esim_not_detected);

    /**
     * Null only for DEFAULT.
     */
    @Nullable
    private final Integer mSlotIndex;
    /**
     * Boxed Integer so that a missing text can be null instead of a resource id. Both with-name
     * fields are null only for DEFAULT.
     */
    @Nullable
    private final Integer mTestProgressWithName;
    private final int mTestProgressWithoutName;
    @Nullable
    private final Integer mTestPassedWithName;
    private final int mTestPassedWithoutName;
    private final int mNotDetected;

    /**
     * Stores the six arguments unchanged, in this order: slot, progress with name, progress
     * without name, passed with name, passed without name, and not detected.
     */
    SimCardTestData(@Nullable Integer slotIndex, @Nullable Integer testProgressWithName,
                    int testProgressWithoutName, @Nullable Integer testPassedWithName,
                    int testPassedWithoutName, int notDetected) {
        mSlotIndex = slotIndex;
        mTestProgressWithName = testProgressWithName;
        mTestProgressWithoutName = testProgressWithoutName;
        mTestPassedWithName = testPassedWithName;
        mTestPassedWithoutName = testPassedWithoutName;
        mNotDetected = notDetected;
    }

    @Nullable
    public Integer getSlotIndex() {
        return mSlotIndex;
    }

    @Nullable
    public Integer getTestProgressWithName() {
        return mTestProgressWithName;
    }

    @StringRes
    public int getTestProgressWithoutName() {
        return mTestProgressWithoutName;
    }

    @Nullable
    public Integer getTestPassedWithName() {
        return mTestPassedWithName;
    }

    @StringRes
    public int getTestPassedWithoutName() {
        return mTestPassedWithoutName;
    }

    @StringRes
    public int getNotDetected() {
        return mNotDetected;
    }

    /**
     * This getter and the three after it return one fixed text regardless of the entry.
     */
    @StringRes
    public int getDefective() {
        return R.string.test_sim_card_defective;
    }

    @StringRes
    public int getRestricted() {
        return R.string.test_sim_card_restricted;
    }

    @StringRes
    public int getDisabled() {
        return R.string.test_sim_card_disabled;
    }

    @StringRes
    public int getLocked() {
        return R.string.test_sim_card_locked;
    }
}
