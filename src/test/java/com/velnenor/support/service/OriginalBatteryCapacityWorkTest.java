/*
 * Checks that the original battery capacity work asks the server for the device model's original
 * capacity. When the server knows the model, the work stores that capacity and the current
 * capacity estimated from the charge counter and level. The work is activated and run once for
 * each model, and each run makes one request to the server.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;

import com.velnenor.support.util.InDeviceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class OriginalBatteryCapacityWorkTest extends BackgroundJobs {

    @Test
    public void originalCapacityIsStoredAndTheCurrentOneEstimated() throws Exception {
        BatteryManager battery = context().getSystemService(BatteryManager.class);
        // 3762 mAh left at 95%: about 3960 mAh when full.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_762_000);
        // Both properties are set before either run, so the current capacity is estimated from the
        // same readings each time.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 95);

        // A model the server has no capacity for: nothing is stored.
        ShadowBuild.setModel("VN-300");
        OriginalBatteryCapacityWork.Companion.activateOrginalBatteryCapacityWork(context());
        runWork(OriginalBatteryCapacityWork.class);
        // The work runs asynchronously, so the test waits for the request. The stored capacity
        // still reads 0 at this point, and the second run below waits for that to change.
        waitFor(() -> server.hits("/originalCapacity") == 1);

        ShadowBuild.setModel("VN-100");
        OriginalBatteryCapacityWork.Companion.activateOrginalBatteryCapacityWork(context());
        runWork(OriginalBatteryCapacityWork.class);
        waitFor(() -> InDeviceUtils.getOriginalDeviceCapacity(context()) != 0);
        // 4500 is the value the server returns for this model.
        assertEquals(4500, InDeviceUtils.getOriginalDeviceCapacity(context()));
        assertEquals(4000, InDeviceUtils.getCurrentBatteryCapacity(context()));
        // Each activation made exactly one request.
        assertEquals(2, server.hits("/originalCapacity"));
    }
}
