/*
 * Turns one battery-statistics snapshot plus a set of precomputed energy and capacity values into
 * an ordered list of named DeviceFacts, all within the constructor. Eight facts shared by every
 * case are added first. The runtime type of the statistics object then picks one of five branches,
 * each adding its own facts and assigning the eleven final array fields, which are stored on the
 * instance rather than put in the list. A null or unrecognised statistics object takes the last
 * branch, which builds a one-element capacity array from the cumulative battery level.
 */
package com.velnenor.diagnostics.report.model;

import com.velnenor.support.util.miscta.BatteryStatistics;
import com.velnenor.support.util.miscta.BatteryStatistics0;
import com.velnenor.support.util.miscta.BatteryStatistics2;
import com.velnenor.support.util.miscta.BatteryStatistics3;
import com.velnenor.support.util.miscta.BatteryStatistics4;
import com.velnenor.support.util.miscta.Charger;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the values of a {@link BatteryStatistics} into a {@link List} of {@link DeviceFact}.
 */
public class BatteryFacts {

    /**
     * Filled only by the constructor, in add order: the eight shared facts first, then those of
     * the chosen branch. The final modifier fixes the list object, not its contents.
     */
    private final List<DeviceFact> list = new ArrayList<>();

    /**
     * Assigned in every branch; in the fallback branch it holds a single element,
     * cumulativeBatteryLevel / 1000.
     */
    private final int[] fccMah;

    /**
     * Set only from BatteryStatistics3 and BatteryStatistics4; null in the other three branches.
     */
    private final Charger[] chargers;
    /**
     * Set only from BatteryStatistics2; null elsewhere.
     */
    private final int[] chargeCnt;
    /**
     * Set from BatteryStatistics2, 3 and 4; null for BatteryStatistics0 and the fallback.
     */
    private final int[] fccMahRaw;

    /**
     * Two-dimensional table set only from BatteryStatistics3 and BatteryStatistics4; null
     * otherwise.
     */
    private final long[][] ctChargeTable;

    /**
     * Null for BatteryStatistics0 and the fallback branch; set from types 2, 3 and 4.
     */
    private final long[] firstSohTime;

    /**
     * Both start-time arrays are set from types 2, 3 and 4 and are null otherwise.
     */
    private final long[] sc1FirstStartTime;
    private final long[] sc3FirstStartTime;

    /**
     * This field and volTotalTime come only from BatteryStatistics2, while vtCetTable comes only
     * from types 3 and 4.
     */
    private final long[] tempTotalTime;
    private final long[] volTotalTime;
    private final long[][] vtCetTable;

    /**
     * Each final field must be definitely assigned on every path, so each of the five branches
     * assigns all eleven arrays, using null where the type lacks one. Adding a field therefore
     * needs an assignment in every branch, or the class will not compile.
     */
    public BatteryFacts(BatteryStatistics batteryStatistics,
            int totalCapacity, int cumulativeBatteryLevel,
            String batteryModelName, long batteryRawRemainingEnergy,
            double estimatedStoredEnergyConsumed, double presumedEnergyConsumedIdling,
            double estimatedEnergyConsumedUsage, long totalEnergyAssuming25C,
            double estimatedEnergyConsumedAmbient) {
        // Fact keys do not follow the parameter names: originalCapacity carries totalCapacity,
        // totalCapacity carries batteryRawRemainingEnergy, and lastChargeTimestamp carries
        // totalEnergyAssuming25C.
        list.add(new DeviceFact("originalCapacity", totalCapacity));
        // A null batteryStatistics gives version "0.0.0" here. Because instanceof is false for
        // null, it also takes the fallback branch below.
        list.add(new DeviceFact("version", batteryStatistics != null
                ? batteryStatistics.getVersion() : "0.0.0"));
        list.add(new DeviceFact("totalCapacity", batteryRawRemainingEnergy));
        list.add(new DeviceFact("totalDischarge", estimatedStoredEnergyConsumed));
        list.add(new DeviceFact("idleDischarge", presumedEnergyConsumedIdling));
        list.add(new DeviceFact("screenDischarge", estimatedEnergyConsumedUsage));
        list.add(new DeviceFact("lastChargeTimestamp", totalEnergyAssuming25C));
        list.add(new DeviceFact("ambientDisplayDischarge", estimatedEnergyConsumedAmbient));

        // The checks run in this order and the first match wins, so if one statistics type extends
        // another, the earlier check claims it.
        if (batteryStatistics instanceof BatteryStatistics0) {
            BatteryStatistics0 batteryStats0 = (BatteryStatistics0) batteryStatistics;
            chargers = null;
            chargeCnt = null;
            fccMah = batteryStats0.getFccMah();
            fccMahRaw = null;
            ctChargeTable = null;
            firstSohTime = null;
            sc1FirstStartTime = null;
            sc3FirstStartTime = null;
            tempTotalTime = null;
            volTotalTime = null;
            vtCetTable = null;
            // batteryModelName comes from the parameter for BatteryStatistics0, BatteryStatistics2
            // and the fallback, but from the statistics object for types 3 and 4, where the
            // parameter is ignored.
            list.add(new DeviceFact("batteryModelName", batteryModelName));
        } else if (batteryStatistics instanceof BatteryStatistics2) {
            BatteryStatistics2 batteryStats2 = (BatteryStatistics2) batteryStatistics;
            chargers = null;
            chargeCnt = batteryStats2.getChargeCnt();
            fccMah = batteryStats2.getFccMah();
            fccMahRaw = batteryStats2.getFccMahRaw();
            // Scalar values become facts while array values go to fields. Keys repeat across
            // branches, such as learningTotalCnt for types 2, 3 and 4, so the same key appears
            // whatever the type.
            list.add(new DeviceFact("learningTotalCnt", batteryStats2.getLearningTotalCnt()));
            list.add(new DeviceFact("lowerBattTemp", batteryStats2.getLowerBattTemp()));
            list.add(new DeviceFact("upperBattTemp", batteryStats2.getUpperBattTemp()));
            ctChargeTable = null;
            list.add(new DeviceFact("firstLearningTime", batteryStats2.getFirstLearningTime()));
            firstSohTime = batteryStats2.getFirstSohTime();
            list.add(new DeviceFact("fullCnt", batteryStats2.getFullCnt()));
            list.add(new DeviceFact("initializedTime", batteryStats2.getInitializedTime()));
            list.add(new DeviceFact("lastLearningTime", batteryStats2.getLastLearningTime()));
            list.add(new DeviceFact("maxBattVol", batteryStats2.getMaxBattVol()));
            list.add(new DeviceFact("rechargeCnt", batteryStats2.getRechargeCnt()));
            sc1FirstStartTime = batteryStats2.getSc1FirstStartTime();
            sc3FirstStartTime = batteryStats2.getSc3FirstStartTime();
            list.add(new DeviceFact("smartChargeModeTime", batteryStats2.getSmartChargeModeTime()));
            list.add(new DeviceFact("socFullTime", batteryStats2.getSocFullTime()));
            list.add(new DeviceFact("softChargeMode", batteryStats2.getSoftChargeMode()));
            tempTotalTime = batteryStats2.getTempTotalTime();
            list.add(new DeviceFact("totalFccMah", batteryStats2.getTotalFccMah()));
            volTotalTime = batteryStats2.getVolTotalTime();
            vtCetTable = null;
            list.add(new DeviceFact("batteryModelName", batteryModelName));
        } else if (batteryStatistics instanceof BatteryStatistics3) {
            BatteryStatistics3 batteryStats3 = (BatteryStatistics3) batteryStatistics;
            chargers = batteryStats3.getChargers();
            chargeCnt = null;
            fccMah = batteryStats3.getFccMah();
            fccMahRaw = batteryStats3.getFccMahRaw();
            list.add(new DeviceFact("learningTotalCnt", batteryStats3.getLearningTotalCnt()));
            ctChargeTable = batteryStats3.getCtChargeTable();
            list.add(new DeviceFact("firstLearningTime", batteryStats3.getFirstLearningTime()));
            firstSohTime = batteryStats3.getFirstSohTime();
            list.add(new DeviceFact("fullCnt", batteryStats3.getFullCnt()));
            list.add(new DeviceFact("initializedTime", batteryStats3.getInitializedTime()));
            list.add(new DeviceFact("jeitaAuxWarmTime", batteryStats3.getJeitaAuxWarmTime()));
            list.add(new DeviceFact("jeitaBattWarmTime", batteryStats3.getJeitaBattWarmTime()));
            list.add(new DeviceFact("jeitaWarmTime", batteryStats3.getJeitaWarmTime()));
            list.add(new DeviceFact("jeitaWlcWarmTime", batteryStats3.getJeitaWlcWarmTime()));
            list.add(new DeviceFact("lastLearningTime", batteryStats3.getLastLearningTime()));
            list.add(new DeviceFact("offChargeTotalTime", batteryStats3.getOffChargeTotalTime()));
            list.add(new DeviceFact("onChargeTotalTime", batteryStats3.getOnChargeTotalTime()));
            list.add(new DeviceFact("rechargeCnt", batteryStats3.getRechargeCnt()));
            sc1FirstStartTime = batteryStats3.getSc1FirstStartTime();
            sc3FirstStartTime = batteryStats3.getSc3FirstStartTime();
            list.add(new DeviceFact("smartChargeModeTime", batteryStats3.getSmartChargeModeTime()));
            list.add(new DeviceFact("socFullTime", batteryStats3.getSocFullTime()));
            list.add(new DeviceFact("softChargeMode", batteryStats3.getSoftChargeMode()));
            tempTotalTime = null;
            list.add(new DeviceFact("totalCycleCount", batteryStats3.getTotalCycleCount()));
            volTotalTime = null;
            vtCetTable = batteryStats3.getVtCetTable();
            list.add(new DeviceFact("batteryModelName", batteryStats3.getBatteryModelName()));
        } else if (batteryStatistics instanceof BatteryStatistics4) {
            // BatteryStatistics4 is read through public fields rather than getters. Its facts come
            // in a different order, with batteryModelName second rather than last.
            BatteryStatistics4 batteryStats4 = (BatteryStatistics4) batteryStatistics;
            fccMah = batteryStats4.fccMah;
            list.add(new DeviceFact("learningTotalCnt", batteryStats4.learningTotalCnt));
            list.add(new DeviceFact("batteryModelName", batteryStats4.batteryModelName));
            list.add(new DeviceFact("initializedTime", batteryStats4.initializedTime));
            list.add(new DeviceFact("lastLearningBootTime", batteryStats4.lastLearningBootTime));
            list.add(new DeviceFact("lastLearningTime", batteryStats4.lastLearningTime));
            list.add(new DeviceFact("firstLearningTime", batteryStats4.firstLearningTime));
            firstSohTime = batteryStats4.firstSohTime;
            list.add(new DeviceFact("softChargeMode", batteryStats4.softChargeMode));
            list.add(new DeviceFact("totalCycleCount", batteryStats4.totalCycleCount));
            sc1FirstStartTime = batteryStats4.sc1FirstStartTime;
            sc3FirstStartTime = batteryStats4.sc3FirstStartTime;
            // Unlike sc1 and sc3, which are stored in fields, sc4FirstStartTime becomes a fact.
            list.add(new DeviceFact("sc4FirstStartTime", batteryStats4.sc4FirstStartTime));
            vtCetTable = batteryStats4.vtCetTable;
            ctChargeTable = batteryStats4.ctChargeTable;
            list.add(new DeviceFact("fullCnt", batteryStats4.fullCnt));
            list.add(new DeviceFact("rechargeCnt", batteryStats4.rechargeCnt));
            list.add(new DeviceFact("learningTryCnt", batteryStats4.learningTryCnt));
            list.add(new DeviceFact("soc0ShutdownCnt", batteryStats4.soc0ShutdownCnt));
            list.add(new DeviceFact("jeitaWarmTime", batteryStats4.jeitaWarmTime));
            list.add(new DeviceFact("safetyTimerCnt", batteryStats4.safetyTimerCnt));
            list.add(new DeviceFact("offChargeTotalTime", batteryStats4.offChargeTotalTime));
            list.add(new DeviceFact("onChargeTotalTime", batteryStats4.onChargeTotalTime));
            list.add(new DeviceFact("socFullTime", batteryStats4.socFullTime));
            list.add(new DeviceFact("smartChargeModeTime", batteryStats4.smartChargeModeTime));
            list.add(new DeviceFact("over08cTotalTime", batteryStats4.over08cTotalTime));
            list.add(new DeviceFact("over08cChargeCount", batteryStats4.over08cChargeCount));
            list.add(new DeviceFact("over06cTotalTime", batteryStats4.over06cTotalTime));
            list.add(new DeviceFact("over06cChargeCount", batteryStats4.over06cChargeCount));
            list.add(new DeviceFact("maxDischargeCurrent", batteryStats4.maxDischargeCurrent));
            list.add(new DeviceFact("debugAgingMode", batteryStats4.debugAgingMode));
            chargers = batteryStats4.chargers;
            list.add(new DeviceFact("onlineTime", batteryStats4.onlineTime));
            list.add(new DeviceFact("totalArrhenius", batteryStats4.totalArrhenius));
            list.add(new DeviceFact("heavyDamage30days120hDetected",
                batteryStats4.heavyDamage30days120hDetected));
            // The arrays BatteryStatistics4 does not supply are set to null after its facts, which
            // completes the assignment of all eleven fields on this path.
            tempTotalTime = null;
            chargeCnt = null;
            fccMahRaw = batteryStats4.fccMahRaw;
            volTotalTime = null;
        } else {
            chargers = null;
            chargeCnt = null;
            // Integer division truncates: a cumulativeBatteryLevel of 4567890 gives {4567}, and
            // any value from 0 to 999 gives {0}.
            fccMah = new int[]{ cumulativeBatteryLevel / 1000 };
            fccMahRaw = null;
            ctChargeTable = null;
            firstSohTime = null;
            sc1FirstStartTime = null;
            sc3FirstStartTime = null;
            tempTotalTime = null;
            volTotalTime = null;
            vtCetTable = null;
            // The fallback still records the model name parameter, so every branch adds exactly
            // one batteryModelName fact.
            list.add(new DeviceFact("batteryModelName", batteryModelName));
        }
    }
}
