/*
 * Holds one immutable set of battery readings and a type string, filled through the chained
 * Builder and copied in one step by build(); any value never set stays 0 or null.
 */
package com.velnenor.diagnostics.tests.impl;

public class MiscDataHolder {
    public final float level;
    public final int voltage;
    public final long current;
    public final float temperature;
    public final String type;

    private MiscDataHolder(Builder builder) {
        level = builder.level;
        voltage = builder.voltage;
        current = builder.current;
        temperature = builder.temperature;
        type = builder.type;
    }

    /**
     * Each add method stores one value and returns the same builder for chaining; each build()
     * call yields a separate holder.
     */
    public static class Builder {
        /* Battery Data */
        private float level;
        private int voltage;
        private long current;
        private float temperature;
        private String type;

        public Builder addBatteryCurrent(long current) {
            this.current = current;
            return this;
        }

        public Builder addBatteryLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder addBatteryTemperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder addBatteryVoltage(int voltage) {
            this.voltage = voltage;
            return this;
        }

        public Builder addType(String type) {
            this.type = type;
            return this;
        }

        public MiscDataHolder build() {
            return new MiscDataHolder(this);
        }
    }
}
