/*
 * Converts between seven steps, 0 to 6, and timeout values that grow with the step. The mapping
 * lives in one static map shared by all callers. It finds the highest remaining step and can prune
 * steps above a limit, and that pruning lasts for every later call.
 */
package com.velnenor.support.fragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScreenOffHelper {
    private static Map<Integer, Integer> sMapping = new HashMap<>();

    static {
        sMapping.put(0, 15000);
        sMapping.put(1, 30000);
        sMapping.put(2, 60000);
        sMapping.put(3, 120000);
        sMapping.put(4, 300000);
        sMapping.put(5, 600000);
        sMapping.put(6, 1800000);
    }

    /**
     * Returns 0 for a step not in the map, such as 7 or a step already pruned.
     */
    public static int getScreenOffTime(int step) {
        Integer timeout = sMapping.get(step);
        if (timeout != null) {
            return sMapping.get(step);
        } else {
            return 0;
        }
    }

    /**
     * Linear search by value. It returns 0 both for 15000 and for any time with no match, so the
     * two cases look alike.
     */
    public static int getStepFromScreenOffTime(int time) {
        for (Integer step : sMapping.keySet()) {
            if (sMapping.get(step).equals(time)) {
                return step;
            }
        }
        return 0;
    }

    /**
     * Largest remaining key, or 0 if the map is empty. For example, after pruning with 60000,
     * steps 0 to 2 remain and this returns 2.
     */
    public static int getLastStep() {
        int last = 0;
        for (Integer step : sMapping.keySet()) {
            if (step > last) {
                last = step;
            }
        }
        return last;
    }

    /**
     * Removes every step whose timeout is above maximumTime. Because timeouts grow with the step,
     * the remaining steps stay contiguous from 0.
     */
    public static void removeUnusableSteps(long maximumTime) {
        Iterator<Integer> iterator = sMapping.values().iterator();
        while (iterator.hasNext()) {
            int i = iterator.next();
            if (i > maximumTime) {
                iterator.remove();
            }
        }
    }
}
