package com.sonyericsson.idd.probe.android.system;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class System {
    private System() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface DeviceInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string model = 1;</code>
         */
        boolean hasModel();
        /**
         * <code>optional string model = 1;</code>
         */
        String getModel();
        /**
         * <code>optional string model = 1;</code>
         */
        ByteString
                getModelBytes();

        /**
         * <code>optional string cdf = 2;</code>
         */
        boolean hasCdf();
        /**
         * <code>optional string cdf = 2;</code>
         */
        String getCdf();
        /**
         * <code>optional string cdf = 2;</code>
         */
        ByteString
                getCdfBytes();

        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        boolean hasEmmcCid();
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        String getEmmcCid();
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        ByteString
                getEmmcCidBytes();

        /**
         * <code>optional string ddr_info = 4;</code>
         */
        boolean hasDdrInfo();
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        String getDdrInfo();
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        ByteString
                getDdrInfoBytes();

        /**
         * <code>optional int64 factory_data_reset_timestamp = 5;</code>
         */
        boolean hasFactoryDataResetTimestamp();
        /**
         * <code>optional int64 factory_data_reset_timestamp = 5;</code>
         */
        long getFactoryDataResetTimestamp();
    }
    public static final class DeviceInfo extends
            GeneratedMessageLite<
                    DeviceInfo, DeviceInfo.Builder> implements
            DeviceInfoOrBuilder {
        private int bitField0_;
        private DeviceInfo() {
        }
        public static final int MODEL_FIELD_NUMBER = 1;
        private String model_ = "";
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public boolean hasModel() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public String getModel() {
            return model_;
        }
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public ByteString
                getModelBytes() {
            return ByteString.copyFromUtf8(model_);
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void setModel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            model_ = value;
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void clearModel() {
            bitField0_ = (bitField0_ & ~0x00000001);
            model_ = getDefaultInstance().getModel();
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void setModelBytes(
                ByteString value) {
            model_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int CDF_FIELD_NUMBER = 2;
        private String cdf_ = "";
        /**
         * <code>optional string cdf = 2;</code>
         */
        @Override
        public boolean hasCdf() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string cdf = 2;</code>
         */
        @Override
        public String getCdf() {
            return cdf_;
        }
        /**
         * <code>optional string cdf = 2;</code>
         */
        @Override
        public ByteString
                getCdfBytes() {
            return ByteString.copyFromUtf8(cdf_);
        }
        /**
         * <code>optional string cdf = 2;</code>
         */
        private void setCdf(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            cdf_ = value;
        }
        /**
         * <code>optional string cdf = 2;</code>
         */
        private void clearCdf() {
            bitField0_ = (bitField0_ & ~0x00000002);
            cdf_ = getDefaultInstance().getCdf();
        }
        /**
         * <code>optional string cdf = 2;</code>
         */
        private void setCdfBytes(
                ByteString value) {
            cdf_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int EMMC_CID_FIELD_NUMBER = 3;
        private String emmcCid_ = "";
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        @Override
        public boolean hasEmmcCid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        @Override
        public String getEmmcCid() {
            return emmcCid_;
        }
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        @Override
        public ByteString
                getEmmcCidBytes() {
            return ByteString.copyFromUtf8(emmcCid_);
        }
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        private void setEmmcCid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            emmcCid_ = value;
        }
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        private void clearEmmcCid() {
            bitField0_ = (bitField0_ & ~0x00000004);
            emmcCid_ = getDefaultInstance().getEmmcCid();
        }
        /**
         * <code>optional string emmc_cid = 3;</code>
         */
        private void setEmmcCidBytes(
                ByteString value) {
            emmcCid_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int DDR_INFO_FIELD_NUMBER = 4;
        private String ddrInfo_ = "";
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        @Override
        public boolean hasDdrInfo() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        @Override
        public String getDdrInfo() {
            return ddrInfo_;
        }
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        @Override
        public ByteString
                getDdrInfoBytes() {
            return ByteString.copyFromUtf8(ddrInfo_);
        }
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        private void setDdrInfo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            ddrInfo_ = value;
        }
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        private void clearDdrInfo() {
            bitField0_ = (bitField0_ & ~0x00000008);
            ddrInfo_ = getDefaultInstance().getDdrInfo();
        }
        /**
         * <code>optional string ddr_info = 4;</code>
         */
        private void setDdrInfoBytes(
                ByteString value) {
            ddrInfo_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int FACTORY_DATA_RESET_TIMESTAMP_FIELD_NUMBER = 5;
        private long factoryDataResetTimestamp_;
        /**
         * <code>optional int64 factory_data_reset_timestamp = 5;</code>
         */
        @Override
        public boolean hasFactoryDataResetTimestamp() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional int64 factory_data_reset_timestamp = 5;</code>
         */
        @Override
        public long getFactoryDataResetTimestamp() {
            return factoryDataResetTimestamp_;
        }
        /**
         * <code>optional int64 factory_data_reset_timestamp = 5;</code>
         */
        private void setFactoryDataResetTimestamp(long value) {
            bitField0_ |= 0x00000010;
            factoryDataResetTimestamp_ = value;
        }
        /**
         * <code>optional int64 factory_data_reset_timestamp = 5;</code>
         */
        private void clearFactoryDataResetTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000010);
            factoryDataResetTimestamp_ = 0L;
        }

        public static DeviceInfo parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceInfo parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceInfo parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DeviceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DeviceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                DeviceInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceInfo, Builder> implements
                DeviceInfoOrBuilder {
            // Construct using DeviceInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional string model = 1;</code>
             */
            @Override
            public boolean hasModel() {
                return instance.hasModel();
            }
            /**
             * <code>optional string model = 1;</code>
             */
            @Override
            public String getModel() {
                return instance.getModel();
            }
            /**
             * <code>optional string model = 1;</code>
             */
            @Override
            public ByteString
                    getModelBytes() {
                return instance.getModelBytes();
            }
            /**
             * <code>optional string model = 1;</code>
             */
            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
            /**
             * <code>optional string model = 1;</code>
             */
            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }
            /**
             * <code>optional string model = 1;</code>
             */
            public Builder setModelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }

            /**
             * <code>optional string cdf = 2;</code>
             */
            @Override
            public boolean hasCdf() {
                return instance.hasCdf();
            }
            /**
             * <code>optional string cdf = 2;</code>
             */
            @Override
            public String getCdf() {
                return instance.getCdf();
            }
            /**
             * <code>optional string cdf = 2;</code>
             */
            @Override
            public ByteString
                    getCdfBytes() {
                return instance.getCdfBytes();
            }
            /**
             * <code>optional string cdf = 2;</code>
             */
            public Builder setCdf(
                    String value) {
                copyOnWrite();
                instance.setCdf(value);
                return this;
            }
            /**
             * <code>optional string cdf = 2;</code>
             */
            public Builder clearCdf() {
                copyOnWrite();
                instance.clearCdf();
                return this;
            }
            /**
             * <code>optional string cdf = 2;</code>
             */
            public Builder setCdfBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCdfBytes(value);
                return this;
            }

            /**
             * <code>optional string emmc_cid = 3;</code>
             */
            @Override
            public boolean hasEmmcCid() {
                return instance.hasEmmcCid();
            }
            /**
             * <code>optional string emmc_cid = 3;</code>
             */
            @Override
            public String getEmmcCid() {
                return instance.getEmmcCid();
            }
            /**
             * <code>optional string emmc_cid = 3;</code>
             */
            @Override
            public ByteString
                    getEmmcCidBytes() {
                return instance.getEmmcCidBytes();
            }
            /**
             * <code>optional string emmc_cid = 3;</code>
             */
            public Builder setEmmcCid(
                    String value) {
                copyOnWrite();
                instance.setEmmcCid(value);
                return this;
            }
            /**
             * <code>optional string emmc_cid = 3;</code>
             */
            public Builder clearEmmcCid() {
                copyOnWrite();
                instance.clearEmmcCid();
                return this;
            }
            /**
             * <code>optional string emmc_cid = 3;</code>
             */
            public Builder setEmmcCidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEmmcCidBytes(value);
                return this;
            }

            /**
             * <code>optional string ddr_info = 4;</code>
             */
            @Override
            public boolean hasDdrInfo() {
                return instance.hasDdrInfo();
            }
            /**
             * <code>optional string ddr_info = 4;</code>
             */
            @Override
            public String getDdrInfo() {
                return instance.getDdrInfo();
            }
            /**
             * <code>optional string ddr_info = 4;</code>
             */
            @Override
            public ByteString
                    getDdrInfoBytes() {
                return instance.getDdrInfoBytes();
            }
            /**
             * <code>optional string ddr_info = 4;</code>
             */
            public Builder setDdrInfo(
                    String value) {
                copyOnWrite();
                instance.setDdrInfo(value);
                return this;
            }
            /**
             * <code>optional string ddr_info = 4;</code>
             */
            public Builder clearDdrInfo() {
                copyOnWrite();
                instance.clearDdrInfo();
                return this;
            }
            /**
             * <code>optional string ddr_info = 4;</code>
             */
            public Builder setDdrInfoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDdrInfoBytes(value);
                return this;
            }

            /**
             * <code>optional int64 factory_data_reset_timestamp = 5;</code>
             */
            @Override
            public boolean hasFactoryDataResetTimestamp() {
                return instance.hasFactoryDataResetTimestamp();
            }
            /**
             * <code>optional int64 factory_data_reset_timestamp = 5;</code>
             */
            @Override
            public long getFactoryDataResetTimestamp() {
                return instance.getFactoryDataResetTimestamp();
            }
            /**
             * <code>optional int64 factory_data_reset_timestamp = 5;</code>
             */
            public Builder setFactoryDataResetTimestamp(long value) {
                copyOnWrite();
                instance.setFactoryDataResetTimestamp(value);
                return this;
            }
            /**
             * <code>optional int64 factory_data_reset_timestamp = 5;</code>
             */
            public Builder clearFactoryDataResetTimestamp() {
                copyOnWrite();
                instance.clearFactoryDataResetTimestamp();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "model_",
                            "cdf_",
                            "emmcCid_",
                            "ddrInfo_",
                            "factoryDataResetTimestamp_",
                            };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000"
                                    +
                                    "\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008"
                                    +
                                    "\u0003\u0005\u1002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DeviceInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeviceInfo>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final DeviceInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new DeviceInfo();
            GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
        }

        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DeviceInfo> PARSER;

        public static Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConfigurationTimerStatsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 status_update_interval = 1;</code>
         */
        boolean hasStatusUpdateInterval();
        /**
         * <code>optional int32 status_update_interval = 1;</code>
         */
        int getStatusUpdateInterval();

        /**
         * <code>optional int32 report_interval = 2;</code>
         */
        boolean hasReportInterval();
        /**
         * <code>optional int32 report_interval = 2;</code>
         */
        int getReportInterval();
    }
    public static final class ConfigurationTimerStats extends
            GeneratedMessageLite<
                    ConfigurationTimerStats, ConfigurationTimerStats.Builder> implements
            ConfigurationTimerStatsOrBuilder {
        private int bitField0_;
        private ConfigurationTimerStats() {
        }
        public static final int STATUS_UPDATE_INTERVAL_FIELD_NUMBER = 1;
        private int statusUpdateInterval_;
        /**
         * <code>optional int32 status_update_interval = 1;</code>
         */
        @Override
        public boolean hasStatusUpdateInterval() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 status_update_interval = 1;</code>
         */
        @Override
        public int getStatusUpdateInterval() {
            return statusUpdateInterval_;
        }
        /**
         * <code>optional int32 status_update_interval = 1;</code>
         */
        private void setStatusUpdateInterval(int value) {
            bitField0_ |= 0x00000001;
            statusUpdateInterval_ = value;
        }
        /**
         * <code>optional int32 status_update_interval = 1;</code>
         */
        private void clearStatusUpdateInterval() {
            bitField0_ = (bitField0_ & ~0x00000001);
            statusUpdateInterval_ = 0;
        }

        public static final int REPORT_INTERVAL_FIELD_NUMBER = 2;
        private int reportInterval_;
        /**
         * <code>optional int32 report_interval = 2;</code>
         */
        @Override
        public boolean hasReportInterval() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int32 report_interval = 2;</code>
         */
        @Override
        public int getReportInterval() {
            return reportInterval_;
        }
        /**
         * <code>optional int32 report_interval = 2;</code>
         */
        private void setReportInterval(int value) {
            bitField0_ |= 0x00000002;
            reportInterval_ = value;
        }
        /**
         * <code>optional int32 report_interval = 2;</code>
         */
        private void clearReportInterval() {
            bitField0_ = (bitField0_ & ~0x00000002);
            reportInterval_ = 0;
        }

        public static ConfigurationTimerStats parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationTimerStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationTimerStats parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationTimerStats parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationTimerStats parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationTimerStats parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationTimerStats parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConfigurationTimerStats parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigurationTimerStats parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationTimerStats parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigurationTimerStats parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConfigurationTimerStats parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                ConfigurationTimerStats prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConfigurationTimerStats, Builder> implements
                ConfigurationTimerStatsOrBuilder {
            // Construct using ConfigurationTimerStats.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional int32 status_update_interval = 1;</code>
             */
            @Override
            public boolean hasStatusUpdateInterval() {
                return instance.hasStatusUpdateInterval();
            }
            /**
             * <code>optional int32 status_update_interval = 1;</code>
             */
            @Override
            public int getStatusUpdateInterval() {
                return instance.getStatusUpdateInterval();
            }
            /**
             * <code>optional int32 status_update_interval = 1;</code>
             */
            public Builder setStatusUpdateInterval(int value) {
                copyOnWrite();
                instance.setStatusUpdateInterval(value);
                return this;
            }
            /**
             * <code>optional int32 status_update_interval = 1;</code>
             */
            public Builder clearStatusUpdateInterval() {
                copyOnWrite();
                instance.clearStatusUpdateInterval();
                return this;
            }

            /**
             * <code>optional int32 report_interval = 2;</code>
             */
            @Override
            public boolean hasReportInterval() {
                return instance.hasReportInterval();
            }
            /**
             * <code>optional int32 report_interval = 2;</code>
             */
            @Override
            public int getReportInterval() {
                return instance.getReportInterval();
            }
            /**
             * <code>optional int32 report_interval = 2;</code>
             */
            public Builder setReportInterval(int value) {
                copyOnWrite();
                instance.setReportInterval(value);
                return this;
            }
            /**
             * <code>optional int32 report_interval = 2;</code>
             */
            public Builder clearReportInterval() {
                copyOnWrite();
                instance.clearReportInterval();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConfigurationTimerStats();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "statusUpdateInterval_",
                            "reportInterval_",
                            };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000"
                                    +
                                    "\u0001\u1004\u0000\u0002\u1004\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ConfigurationTimerStats> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigurationTimerStats.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConfigurationTimerStats>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final ConfigurationTimerStats DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new ConfigurationTimerStats();
            GeneratedMessageLite.registerDefaultInstance(ConfigurationTimerStats.class, DEFAULT_INSTANCE);
        }

        public static ConfigurationTimerStats getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ConfigurationTimerStats> PARSER;

        public static Parser<ConfigurationTimerStats> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface LibsysinfoFirmwareOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string name = 1;</code>
         */
        boolean hasName();
        /**
         * <code>optional string name = 1;</code>
         */
        String getName();
        /**
         * <code>optional string name = 1;</code>
         */
        ByteString
                getNameBytes();

        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        List<LibsysinfoFirmware.Capability>
                getCapabilityList();
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        LibsysinfoFirmware.Capability getCapability(int index);
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        int getCapabilityCount();
    }
    public static final class LibsysinfoFirmware extends
            GeneratedMessageLite<
                    LibsysinfoFirmware, LibsysinfoFirmware.Builder> implements
            LibsysinfoFirmwareOrBuilder {
        private int bitField0_;
        private LibsysinfoFirmware() {
        }
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_ = "";
        /**
         * <code>optional string name = 1;</code>
         */
        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string name = 1;</code>
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * <code>optional string name = 1;</code>
         */
        @Override
        public ByteString
                getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>optional string name = 1;</code>
         */
        private void setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        /**
         * <code>optional string name = 1;</code>
         */
        private void clearName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>optional string name = 1;</code>
         */
        private void setNameBytes(
                ByteString value) {
            name_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int CAPABILITY_FIELD_NUMBER = 2;
        private Internal.ProtobufList<
                LibsysinfoFirmware.Capability> capability_ = emptyProtobufList();
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        @Override
        public List<LibsysinfoFirmware.Capability> getCapabilityList() {
            return capability_;
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        public List<? extends
                LibsysinfoFirmware.CapabilityOrBuilder>
        getCapabilityOrBuilderList() {
            return capability_;
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        @Override
        public int getCapabilityCount() {
            return capability_.size();
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        @Override
        public LibsysinfoFirmware.Capability getCapability(int index) {
            return capability_.get(index);
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        public LibsysinfoFirmware.CapabilityOrBuilder getCapabilityOrBuilder(
                int index) {
            return capability_.get(index);
        }
        private void ensureCapabilityIsMutable() {
            Internal.ProtobufList<LibsysinfoFirmware.Capability> tmp = capability_;
            if (!tmp.isModifiable()) {
                capability_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        private void setCapability(
                int index, LibsysinfoFirmware.Capability value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCapabilityIsMutable();
            capability_.set(index, value);
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        @SuppressWarnings("unused")
        private void addCapability(LibsysinfoFirmware.Capability value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCapabilityIsMutable();
            capability_.add(value);
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        @SuppressWarnings("unused")
        private void addCapability(
                int index, LibsysinfoFirmware.Capability value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCapabilityIsMutable();
            capability_.add(index, value);
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        private void addAllCapability(
                Iterable<? extends LibsysinfoFirmware.Capability> values) {
            ensureCapabilityIsMutable();
            AbstractMessageLite.addAll(
                    values, capability_);
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        private void clearCapability() {
            capability_ = emptyProtobufList();
        }
        /**
         * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
         */
        private void removeCapability(int index) {
            ensureCapabilityIsMutable();
            capability_.remove(index);
        }

        public static LibsysinfoFirmware parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LibsysinfoFirmware parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LibsysinfoFirmware parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LibsysinfoFirmware parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LibsysinfoFirmware parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LibsysinfoFirmware parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LibsysinfoFirmware parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LibsysinfoFirmware parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LibsysinfoFirmware parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LibsysinfoFirmware parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LibsysinfoFirmware parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LibsysinfoFirmware parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                LibsysinfoFirmware prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LibsysinfoFirmware, Builder> implements
                LibsysinfoFirmwareOrBuilder {
            // Construct using LibsysinfoFirmware.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional string name = 1;</code>
             */
            @Override
            public boolean hasName() {
                return instance.hasName();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            @Override
            public ByteString
                    getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * <code>optional string name = 1;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            @Override
            public List<LibsysinfoFirmware.Capability> getCapabilityList() {
                return Collections.unmodifiableList(
                        instance.getCapabilityList());
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            @Override
            public int getCapabilityCount() {
                return instance.getCapabilityCount();
            }/**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            @Override
            public LibsysinfoFirmware.Capability getCapability(int index) {
                return instance.getCapability(index);
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder setCapability(
                    int index, LibsysinfoFirmware.Capability value) {
                copyOnWrite();
                instance.setCapability(index, value);
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder setCapability(
                    int index, LibsysinfoFirmware.Capability.Builder builderForValue) {
                copyOnWrite();
                instance.setCapability(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder addCapability(LibsysinfoFirmware.Capability value) {
                copyOnWrite();
                instance.addCapability(value);
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder addCapability(
                    int index, LibsysinfoFirmware.Capability value) {
                copyOnWrite();
                instance.addCapability(index, value);
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder addCapability(
                    LibsysinfoFirmware.Capability.Builder builderForValue) {
                copyOnWrite();
                instance.addCapability(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder addCapability(
                    int index, LibsysinfoFirmware.Capability.Builder builderForValue) {
                copyOnWrite();
                instance.addCapability(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder addAllCapability(
                    Iterable<? extends LibsysinfoFirmware.Capability> values) {
                copyOnWrite();
                instance.addAllCapability(values);
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder clearCapability() {
                copyOnWrite();
                instance.clearCapability();
                return this;
            }
            /**
             * <code>repeated LibsysinfoFirmware.Capability capability = 2;</code>
             */
            public Builder removeCapability(int index) {
                copyOnWrite();
                instance.removeCapability(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LibsysinfoFirmware();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "name_",
                            "capability_",
                            LibsysinfoFirmware.Capability.class,
                            };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000"
                                    +
                                    "\u0001\u1008\u0000\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<LibsysinfoFirmware> parser = PARSER;
                    if (parser == null) {
                        synchronized (LibsysinfoFirmware.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<LibsysinfoFirmware>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final LibsysinfoFirmware DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new LibsysinfoFirmware();
            GeneratedMessageLite.registerDefaultInstance(LibsysinfoFirmware.class, DEFAULT_INSTANCE);
        }

        public static LibsysinfoFirmware getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LibsysinfoFirmware> PARSER;

        public static Parser<LibsysinfoFirmware> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Capability extends
                GeneratedMessageLite<
                        Capability, Capability.Builder> implements
                CapabilityOrBuilder {
            private int bitField0_;
            private Capability() {
            }
            public static final int NAME_FIELD_NUMBER = 1;
            private String name_ = "";
            /**
             * <code>optional string name = 1;</code>
             */
            @Override
            public boolean hasName() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional string name = 1;</code>
             */
            @Override
            public String getName() {
                return name_;
            }
            /**
             * <code>optional string name = 1;</code>
             */
            @Override
            public ByteString
                    getNameBytes() {
                return ByteString.copyFromUtf8(name_);
            }
            /**
             * <code>optional string name = 1;</code>
             */
            private void setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                name_ = value;
            }
            /**
             * <code>optional string name = 1;</code>
             */
            private void clearName() {
                bitField0_ = (bitField0_ & ~0x00000001);
                name_ = getDefaultInstance().getName();
            }
            /**
             * <code>optional string name = 1;</code>
             */
            private void setNameBytes(
                    ByteString value) {
                name_ = value.toStringUtf8();
                bitField0_ |= 0x00000001;
            }

            public static final int VALUE_FIELD_NUMBER = 2;
            private String value_ = "";
            /**
             * <code>optional string value = 2;</code>
             */
            @Override
            public boolean hasValue() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string value = 2;</code>
             */
            @Override
            public String getValue() {
                return value_;
            }
            /**
             * <code>optional string value = 2;</code>
             */
            @Override
            public ByteString
                    getValueBytes() {
                return ByteString.copyFromUtf8(value_);
            }
            /**
             * <code>optional string value = 2;</code>
             */
            private void setValue(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                value_ = value;
            }
            /**
             * <code>optional string value = 2;</code>
             */
            private void clearValue() {
                bitField0_ = (bitField0_ & ~0x00000002);
                value_ = getDefaultInstance().getValue();
            }
            /**
             * <code>optional string value = 2;</code>
             */
            private void setValueBytes(
                    ByteString value) {
                value_ = value.toStringUtf8();
                bitField0_ |= 0x00000002;
            }

            public static Capability parseFrom(ByteBuffer data) throws
                    InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Capability parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Capability parseFrom(ByteString data) throws
                    InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Capability parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Capability parseFrom(byte[] data) throws
                    InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Capability parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Capability parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Capability parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Capability parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Capability parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Capability parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Capability parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return
                        DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(
                    Capability prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Capability, Builder> implements
                    CapabilityOrBuilder {
                // Construct using LibsysinfoFirmware.Capability.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * <code>optional string name = 1;</code>
                 */
                @Override
                public boolean hasName() {
                    return instance.hasName();
                }
                /**
                 * <code>optional string name = 1;</code>
                 */
                @Override
                public String getName() {
                    return instance.getName();
                }
                /**
                 * <code>optional string name = 1;</code>
                 */
                @Override
                public ByteString
                        getNameBytes() {
                    return instance.getNameBytes();
                }
                /**
                 * <code>optional string name = 1;</code>
                 */
                public Builder setName(
                        String value) {
                    copyOnWrite();
                    instance.setName(value);
                    return this;
                }
                /**
                 * <code>optional string name = 1;</code>
                 */
                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }
                /**
                 * <code>optional string name = 1;</code>
                 */
                public Builder setNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setNameBytes(value);
                    return this;
                }

                /**
                 * <code>optional string value = 2;</code>
                 */
                @Override
                public boolean hasValue() {
                    return instance.hasValue();
                }
                /**
                 * <code>optional string value = 2;</code>
                 */
                @Override
                public String getValue() {
                    return instance.getValue();
                }
                /**
                 * <code>optional string value = 2;</code>
                 */
                @Override
                public ByteString
                        getValueBytes() {
                    return instance.getValueBytes();
                }
                /**
                 * <code>optional string value = 2;</code>
                 */
                public Builder setValue(
                        String value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }
                /**
                 * <code>optional string value = 2;</code>
                 */
                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }
                /**
                 * <code>optional string value = 2;</code>
                 */
                public Builder setValueBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setValueBytes(value);
                    return this;
                }
            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Capability();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "bitField0_",
                                "name_",
                                "value_",
                                };
                        String info =
                                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000"
                                        +
                                        "\u0001\u1008\u0000\u0002\u1008\u0001";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<Capability> parser = PARSER;
                        if (parser == null) {
                            synchronized (Capability.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Capability>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return Byte.valueOf((byte) 1);
                    }
                }
                throw null;
            }


            private static final Capability DEFAULT_INSTANCE;
            static {
                // New instances are implicitly initialized to their default values, so we need to do nothing.
                DEFAULT_INSTANCE = new Capability();
                GeneratedMessageLite.registerDefaultInstance(Capability.class, DEFAULT_INSTANCE);
            }

            public static Capability getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Capability> PARSER;

            public static Parser<Capability> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        public interface CapabilityOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>optional string name = 1;</code>
             */
            boolean hasName();
            /**
             * <code>optional string name = 1;</code>
             */
            String getName();
            /**
             * <code>optional string name = 1;</code>
             */
            ByteString
                    getNameBytes();

            /**
             * <code>optional string value = 2;</code>
             */
            boolean hasValue();
            /**
             * <code>optional string value = 2;</code>
             */
            String getValue();
            /**
             * <code>optional string value = 2;</code>
             */
            ByteString
                    getValueBytes();
        }
    }

    public interface S1BootCrashOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string log = 1;</code>
         */
        boolean hasLog();
        /**
         * <code>optional string log = 1;</code>
         */
        String getLog();
        /**
         * <code>optional string log = 1;</code>
         */
        ByteString
                getLogBytes();

        /**
         * <code>optional bytes pmic_dump_1 = 2;</code>
         */
        boolean hasPmicDump1();
        /**
         * <code>optional bytes pmic_dump_1 = 2;</code>
         */
        ByteString getPmicDump1();
    }
    public static final class S1BootCrash extends
            GeneratedMessageLite<
                    S1BootCrash, S1BootCrash.Builder> implements
            S1BootCrashOrBuilder {
        private int bitField0_;
        private S1BootCrash() {
        }
        public static final int LOG_FIELD_NUMBER = 1;
        private String log_ = "";
        /**
         * <code>optional string log = 1;</code>
         */
        @Override
        public boolean hasLog() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string log = 1;</code>
         */
        @Override
        public String getLog() {
            return log_;
        }
        /**
         * <code>optional string log = 1;</code>
         */
        @Override
        public ByteString
                getLogBytes() {
            return ByteString.copyFromUtf8(log_);
        }
        /**
         * <code>optional string log = 1;</code>
         */
        private void setLog(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            log_ = value;
        }
        /**
         * <code>optional string log = 1;</code>
         */
        private void clearLog() {
            bitField0_ = (bitField0_ & ~0x00000001);
            log_ = getDefaultInstance().getLog();
        }
        /**
         * <code>optional string log = 1;</code>
         */
        private void setLogBytes(
                ByteString value) {
            log_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int PMIC_DUMP_1_FIELD_NUMBER = 2;
        private ByteString pmicDump1_ = ByteString.EMPTY;
        /**
         * <code>optional bytes pmic_dump_1 = 2;</code>
         */
        @Override
        public boolean hasPmicDump1() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional bytes pmic_dump_1 = 2;</code>
         */
        @Override
        public ByteString getPmicDump1() {
            return pmicDump1_;
        }
        /**
         * <code>optional bytes pmic_dump_1 = 2;</code>
         */
        private void setPmicDump1(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            pmicDump1_ = value;
        }
        /**
         * <code>optional bytes pmic_dump_1 = 2;</code>
         */
        private void clearPmicDump1() {
            bitField0_ = (bitField0_ & ~0x00000002);
            pmicDump1_ = getDefaultInstance().getPmicDump1();
        }

        public static S1BootCrash parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static S1BootCrash parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static S1BootCrash parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static S1BootCrash parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static S1BootCrash parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static S1BootCrash parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static S1BootCrash parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static S1BootCrash parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static S1BootCrash parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static S1BootCrash parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static S1BootCrash parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static S1BootCrash parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                S1BootCrash prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        S1BootCrash, Builder> implements
                S1BootCrashOrBuilder {
            // Construct using S1BootCrash.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional string log = 1;</code>
             */
            @Override
            public boolean hasLog() {
                return instance.hasLog();
            }
            /**
             * <code>optional string log = 1;</code>
             */
            @Override
            public String getLog() {
                return instance.getLog();
            }
            /**
             * <code>optional string log = 1;</code>
             */
            @Override
            public ByteString
                    getLogBytes() {
                return instance.getLogBytes();
            }
            /**
             * <code>optional string log = 1;</code>
             */
            public Builder setLog(
                    String value) {
                copyOnWrite();
                instance.setLog(value);
                return this;
            }
            /**
             * <code>optional string log = 1;</code>
             */
            public Builder clearLog() {
                copyOnWrite();
                instance.clearLog();
                return this;
            }
            /**
             * <code>optional string log = 1;</code>
             */
            public Builder setLogBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLogBytes(value);
                return this;
            }

            /**
             * <code>optional bytes pmic_dump_1 = 2;</code>
             */
            @Override
            public boolean hasPmicDump1() {
                return instance.hasPmicDump1();
            }
            /**
             * <code>optional bytes pmic_dump_1 = 2;</code>
             */
            @Override
            public ByteString getPmicDump1() {
                return instance.getPmicDump1();
            }
            /**
             * <code>optional bytes pmic_dump_1 = 2;</code>
             */
            public Builder setPmicDump1(ByteString value) {
                copyOnWrite();
                instance.setPmicDump1(value);
                return this;
            }
            /**
             * <code>optional bytes pmic_dump_1 = 2;</code>
             */
            public Builder clearPmicDump1() {
                copyOnWrite();
                instance.clearPmicDump1();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new S1BootCrash();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "log_",
                            "pmicDump1_",
                            };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000"
                                    +
                                    "\u0001\u1008\u0000\u0002\u100a\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<S1BootCrash> parser = PARSER;
                    if (parser == null) {
                        synchronized (S1BootCrash.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<S1BootCrash>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final S1BootCrash DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new S1BootCrash();
            GeneratedMessageLite.registerDefaultInstance(S1BootCrash.class, DEFAULT_INSTANCE);
        }

        public static S1BootCrash getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<S1BootCrash> PARSER;

        public static Parser<S1BootCrash> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface S1BootOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string log = 1;</code>
         */
        boolean hasLog();
        /**
         * <code>optional string log = 1;</code>
         */
        String getLog();
        /**
         * <code>optional string log = 1;</code>
         */
        ByteString
                getLogBytes();

        /**
         * <code>optional uint32 boot_counter = 2;</code>
         */
        boolean hasBootCounter();
        /**
         * <code>optional uint32 boot_counter = 2;</code>
         */
        int getBootCounter();
    }
    public static final class S1Boot extends
            GeneratedMessageLite<
                    S1Boot, S1Boot.Builder> implements
            S1BootOrBuilder {
        private int bitField0_;
        private S1Boot() {
        }
        public static final int LOG_FIELD_NUMBER = 1;
        private String log_ = "";
        /**
         * <code>optional string log = 1;</code>
         */
        @Override
        public boolean hasLog() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string log = 1;</code>
         */
        @Override
        public String getLog() {
            return log_;
        }
        /**
         * <code>optional string log = 1;</code>
         */
        @Override
        public ByteString
                getLogBytes() {
            return ByteString.copyFromUtf8(log_);
        }
        /**
         * <code>optional string log = 1;</code>
         */
        private void setLog(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            log_ = value;
        }
        /**
         * <code>optional string log = 1;</code>
         */
        private void clearLog() {
            bitField0_ = (bitField0_ & ~0x00000001);
            log_ = getDefaultInstance().getLog();
        }
        /**
         * <code>optional string log = 1;</code>
         */
        private void setLogBytes(
                ByteString value) {
            log_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int BOOT_COUNTER_FIELD_NUMBER = 2;
        private int bootCounter_;
        /**
         * <code>optional uint32 boot_counter = 2;</code>
         */
        @Override
        public boolean hasBootCounter() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional uint32 boot_counter = 2;</code>
         */
        @Override
        public int getBootCounter() {
            return bootCounter_;
        }
        /**
         * <code>optional uint32 boot_counter = 2;</code>
         */
        private void setBootCounter(int value) {
            bitField0_ |= 0x00000002;
            bootCounter_ = value;
        }
        /**
         * <code>optional uint32 boot_counter = 2;</code>
         */
        private void clearBootCounter() {
            bitField0_ = (bitField0_ & ~0x00000002);
            bootCounter_ = 0;
        }

        public static S1Boot parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static S1Boot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static S1Boot parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static S1Boot parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static S1Boot parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static S1Boot parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static S1Boot parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static S1Boot parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static S1Boot parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static S1Boot parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static S1Boot parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static S1Boot parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                S1Boot prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        S1Boot, Builder> implements
                S1BootOrBuilder {
            // Construct using S1Boot.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional string log = 1;</code>
             */
            @Override
            public boolean hasLog() {
                return instance.hasLog();
            }
            /**
             * <code>optional string log = 1;</code>
             */
            @Override
            public String getLog() {
                return instance.getLog();
            }
            /**
             * <code>optional string log = 1;</code>
             */
            @Override
            public ByteString
                    getLogBytes() {
                return instance.getLogBytes();
            }
            /**
             * <code>optional string log = 1;</code>
             */
            public Builder setLog(
                    String value) {
                copyOnWrite();
                instance.setLog(value);
                return this;
            }
            /**
             * <code>optional string log = 1;</code>
             */
            public Builder clearLog() {
                copyOnWrite();
                instance.clearLog();
                return this;
            }
            /**
             * <code>optional string log = 1;</code>
             */
            public Builder setLogBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLogBytes(value);
                return this;
            }

            /**
             * <code>optional uint32 boot_counter = 2;</code>
             */
            @Override
            public boolean hasBootCounter() {
                return instance.hasBootCounter();
            }
            /**
             * <code>optional uint32 boot_counter = 2;</code>
             */
            @Override
            public int getBootCounter() {
                return instance.getBootCounter();
            }
            /**
             * <code>optional uint32 boot_counter = 2;</code>
             */
            public Builder setBootCounter(int value) {
                copyOnWrite();
                instance.setBootCounter(value);
                return this;
            }
            /**
             * <code>optional uint32 boot_counter = 2;</code>
             */
            public Builder clearBootCounter() {
                copyOnWrite();
                instance.clearBootCounter();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new S1Boot();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "log_",
                            "bootCounter_",
                            };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000"
                                    +
                                    "\u0001\u1008\u0000\u0002\u100b\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<S1Boot> parser = PARSER;
                    if (parser == null) {
                        synchronized (S1Boot.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<S1Boot>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final S1Boot DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new S1Boot();
            GeneratedMessageLite.registerDefaultInstance(S1Boot.class, DEFAULT_INSTANCE);
        }

        public static S1Boot getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<S1Boot> PARSER;

        public static Parser<S1Boot> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PowerOnReasonOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        boolean hasBootCounter();
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        int getBootCounter();

        /**
         * <code>optional uint32 version = 2;</code>
         */
        boolean hasVersion();
        /**
         * <code>optional uint32 version = 2;</code>
         */
        int getVersion();

        /**
         * <code>optional uint32 pmic0_pbl_status = 3;</code>
         */
        boolean hasPmic0PblStatus();
        /**
         * <code>optional uint32 pmic0_pbl_status = 3;</code>
         */
        int getPmic0PblStatus();

        /**
         * <code>optional uint32 pmic1_pbl_status = 4;</code>
         */
        boolean hasPmic1PblStatus();
        /**
         * <code>optional uint32 pmic1_pbl_status = 4;</code>
         */
        int getPmic1PblStatus();

        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        List<Integer> getPmic0ReasonList();
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        int getPmic0ReasonCount();
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        int getPmic0Reason(int index);

        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        List<Integer> getPmic1ReasonList();
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        int getPmic1ReasonCount();
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        int getPmic1Reason(int index);

        /**
         * <code>optional string error = 7;</code>
         */
        boolean hasError();
        /**
         * <code>optional string error = 7;</code>
         */
        String getError();
        /**
         * <code>optional string error = 7;</code>
         */
        ByteString
                getErrorBytes();
    }
    public static final class PowerOnReason extends
            GeneratedMessageLite<
                    PowerOnReason, PowerOnReason.Builder> implements
            PowerOnReasonOrBuilder {
        private int bitField0_;
        private PowerOnReason() {
        }
        public static final int BOOT_COUNTER_FIELD_NUMBER = 1;
        private int bootCounter_;
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        @Override
        public boolean hasBootCounter() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        @Override
        public int getBootCounter() {
            return bootCounter_;
        }
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        private void setBootCounter(int value) {
            bitField0_ |= 0x00000001;
            bootCounter_ = value;
        }
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        private void clearBootCounter() {
            bitField0_ = (bitField0_ & ~0x00000001);
            bootCounter_ = 0;
        }

        public static final int VERSION_FIELD_NUMBER = 2;
        private int version_;
        /**
         * <code>optional uint32 version = 2;</code>
         */
        @Override
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional uint32 version = 2;</code>
         */
        @Override
        public int getVersion() {
            return version_;
        }
        /**
         * <code>optional uint32 version = 2;</code>
         */
        private void setVersion(int value) {
            bitField0_ |= 0x00000002;
            version_ = value;
        }
        /**
         * <code>optional uint32 version = 2;</code>
         */
        private void clearVersion() {
            bitField0_ = (bitField0_ & ~0x00000002);
            version_ = 0;
        }

        public static final int PMIC0_PBL_STATUS_FIELD_NUMBER = 3;
        private int pmic0PblStatus_;
        /**
         * <code>optional uint32 pmic0_pbl_status = 3;</code>
         */
        @Override
        public boolean hasPmic0PblStatus() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional uint32 pmic0_pbl_status = 3;</code>
         */
        @Override
        public int getPmic0PblStatus() {
            return pmic0PblStatus_;
        }
        /**
         * <code>optional uint32 pmic0_pbl_status = 3;</code>
         */
        private void setPmic0PblStatus(int value) {
            bitField0_ |= 0x00000004;
            pmic0PblStatus_ = value;
        }
        /**
         * <code>optional uint32 pmic0_pbl_status = 3;</code>
         */
        private void clearPmic0PblStatus() {
            bitField0_ = (bitField0_ & ~0x00000004);
            pmic0PblStatus_ = 0;
        }

        public static final int PMIC1_PBL_STATUS_FIELD_NUMBER = 4;
        private int pmic1PblStatus_;
        /**
         * <code>optional uint32 pmic1_pbl_status = 4;</code>
         */
        @Override
        public boolean hasPmic1PblStatus() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional uint32 pmic1_pbl_status = 4;</code>
         */
        @Override
        public int getPmic1PblStatus() {
            return pmic1PblStatus_;
        }
        /**
         * <code>optional uint32 pmic1_pbl_status = 4;</code>
         */
        private void setPmic1PblStatus(int value) {
            bitField0_ |= 0x00000008;
            pmic1PblStatus_ = value;
        }
        /**
         * <code>optional uint32 pmic1_pbl_status = 4;</code>
         */
        private void clearPmic1PblStatus() {
            bitField0_ = (bitField0_ & ~0x00000008);
            pmic1PblStatus_ = 0;
        }

        public static final int PMIC0_REASON_FIELD_NUMBER = 5;
        private Internal.IntList pmic0Reason_ = emptyIntList();
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        @Override
        public List<Integer>
                getPmic0ReasonList() {
            return pmic0Reason_;
        }
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        @Override
        public int getPmic0ReasonCount() {
            return pmic0Reason_.size();
        }
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        @Override
        public int getPmic0Reason(int index) {
            return pmic0Reason_.getInt(index);
        }
        private void ensurePmic0ReasonIsMutable() {
            Internal.IntList tmp = pmic0Reason_;
            if (!tmp.isModifiable()) {
                pmic0Reason_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        private void setPmic0Reason(
                int index, int value) {
            ensurePmic0ReasonIsMutable();
            pmic0Reason_.setInt(index, value);
        }
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        @SuppressWarnings("unused")
        private void addPmic0Reason(int value) {
            ensurePmic0ReasonIsMutable();
            pmic0Reason_.addInt(value);
        }
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        private void addAllPmic0Reason(
                Iterable<? extends Integer> values) {
            ensurePmic0ReasonIsMutable();
            AbstractMessageLite.addAll(
                    values, pmic0Reason_);
        }
        /**
         * <code>repeated uint32 pmic0_reason = 5;</code>
         */
        private void clearPmic0Reason() {
            pmic0Reason_ = emptyIntList();
        }

        public static final int PMIC1_REASON_FIELD_NUMBER = 6;
        private Internal.IntList pmic1Reason_ = emptyIntList();
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        @Override
        public List<Integer>
                getPmic1ReasonList() {
            return pmic1Reason_;
        }
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        @Override
        public int getPmic1ReasonCount() {
            return pmic1Reason_.size();
        }
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        @Override
        public int getPmic1Reason(int index) {
            return pmic1Reason_.getInt(index);
        }
        private void ensurePmic1ReasonIsMutable() {
            Internal.IntList tmp = pmic1Reason_;
            if (!tmp.isModifiable()) {
                pmic1Reason_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        private void setPmic1Reason(
                int index, int value) {
            ensurePmic1ReasonIsMutable();
            pmic1Reason_.setInt(index, value);
        }
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        @SuppressWarnings("unused")
        private void addPmic1Reason(int value) {
            ensurePmic1ReasonIsMutable();
            pmic1Reason_.addInt(value);
        }
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        private void addAllPmic1Reason(
                Iterable<? extends Integer> values) {
            ensurePmic1ReasonIsMutable();
            AbstractMessageLite.addAll(
                    values, pmic1Reason_);
        }
        /**
         * <code>repeated uint32 pmic1_reason = 6;</code>
         */
        private void clearPmic1Reason() {
            pmic1Reason_ = emptyIntList();
        }

        public static final int ERROR_FIELD_NUMBER = 7;
        private String error_ = "";
        /**
         * <code>optional string error = 7;</code>
         */
        @Override
        public boolean hasError() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional string error = 7;</code>
         */
        @Override
        public String getError() {
            return error_;
        }
        /**
         * <code>optional string error = 7;</code>
         */
        @Override
        public ByteString
                getErrorBytes() {
            return ByteString.copyFromUtf8(error_);
        }
        /**
         * <code>optional string error = 7;</code>
         */
        private void setError(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            error_ = value;
        }
        /**
         * <code>optional string error = 7;</code>
         */
        private void clearError() {
            bitField0_ = (bitField0_ & ~0x00000010);
            error_ = getDefaultInstance().getError();
        }
        /**
         * <code>optional string error = 7;</code>
         */
        private void setErrorBytes(
                ByteString value) {
            error_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static PowerOnReason parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PowerOnReason parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PowerOnReason parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PowerOnReason parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PowerOnReason parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PowerOnReason parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PowerOnReason parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PowerOnReason parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PowerOnReason parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PowerOnReason parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PowerOnReason parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PowerOnReason parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                PowerOnReason prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PowerOnReason, Builder> implements
                PowerOnReasonOrBuilder {
            // Construct using PowerOnReason.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            @Override
            public boolean hasBootCounter() {
                return instance.hasBootCounter();
            }
            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            @Override
            public int getBootCounter() {
                return instance.getBootCounter();
            }
            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            public Builder setBootCounter(int value) {
                copyOnWrite();
                instance.setBootCounter(value);
                return this;
            }
            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            public Builder clearBootCounter() {
                copyOnWrite();
                instance.clearBootCounter();
                return this;
            }

            /**
             * <code>optional uint32 version = 2;</code>
             */
            @Override
            public boolean hasVersion() {
                return instance.hasVersion();
            }
            /**
             * <code>optional uint32 version = 2;</code>
             */
            @Override
            public int getVersion() {
                return instance.getVersion();
            }
            /**
             * <code>optional uint32 version = 2;</code>
             */
            public Builder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <code>optional uint32 version = 2;</code>
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            /**
             * <code>optional uint32 pmic0_pbl_status = 3;</code>
             */
            @Override
            public boolean hasPmic0PblStatus() {
                return instance.hasPmic0PblStatus();
            }
            /**
             * <code>optional uint32 pmic0_pbl_status = 3;</code>
             */
            @Override
            public int getPmic0PblStatus() {
                return instance.getPmic0PblStatus();
            }
            /**
             * <code>optional uint32 pmic0_pbl_status = 3;</code>
             */
            public Builder setPmic0PblStatus(int value) {
                copyOnWrite();
                instance.setPmic0PblStatus(value);
                return this;
            }
            /**
             * <code>optional uint32 pmic0_pbl_status = 3;</code>
             */
            public Builder clearPmic0PblStatus() {
                copyOnWrite();
                instance.clearPmic0PblStatus();
                return this;
            }

            /**
             * <code>optional uint32 pmic1_pbl_status = 4;</code>
             */
            @Override
            public boolean hasPmic1PblStatus() {
                return instance.hasPmic1PblStatus();
            }
            /**
             * <code>optional uint32 pmic1_pbl_status = 4;</code>
             */
            @Override
            public int getPmic1PblStatus() {
                return instance.getPmic1PblStatus();
            }
            /**
             * <code>optional uint32 pmic1_pbl_status = 4;</code>
             */
            public Builder setPmic1PblStatus(int value) {
                copyOnWrite();
                instance.setPmic1PblStatus(value);
                return this;
            }
            /**
             * <code>optional uint32 pmic1_pbl_status = 4;</code>
             */
            public Builder clearPmic1PblStatus() {
                copyOnWrite();
                instance.clearPmic1PblStatus();
                return this;
            }

            /**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            @Override
            public List<Integer>
                    getPmic0ReasonList() {
                return Collections.unmodifiableList(
                        instance.getPmic0ReasonList());
            }
            /**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            @Override
            public int getPmic0ReasonCount() {
                return instance.getPmic0ReasonCount();
            }/**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            @Override
            public int getPmic0Reason(int index) {
                return instance.getPmic0Reason(index);
            }
            /**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            public Builder setPmic0Reason(
                    int index, int value) {
                copyOnWrite();
                instance.setPmic0Reason(index, value);
                return this;
            }
            /**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            public Builder addPmic0Reason(int value) {
                copyOnWrite();
                instance.addPmic0Reason(value);
                return this;
            }
            /**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            public Builder addAllPmic0Reason(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllPmic0Reason(values);
                return this;
            }
            /**
             * <code>repeated uint32 pmic0_reason = 5;</code>
             */
            public Builder clearPmic0Reason() {
                copyOnWrite();
                instance.clearPmic0Reason();
                return this;
            }

            /**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            @Override
            public List<Integer>
                    getPmic1ReasonList() {
                return Collections.unmodifiableList(
                        instance.getPmic1ReasonList());
            }
            /**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            @Override
            public int getPmic1ReasonCount() {
                return instance.getPmic1ReasonCount();
            }/**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            @Override
            public int getPmic1Reason(int index) {
                return instance.getPmic1Reason(index);
            }
            /**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            public Builder setPmic1Reason(
                    int index, int value) {
                copyOnWrite();
                instance.setPmic1Reason(index, value);
                return this;
            }
            /**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            public Builder addPmic1Reason(int value) {
                copyOnWrite();
                instance.addPmic1Reason(value);
                return this;
            }
            /**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            public Builder addAllPmic1Reason(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllPmic1Reason(values);
                return this;
            }
            /**
             * <code>repeated uint32 pmic1_reason = 6;</code>
             */
            public Builder clearPmic1Reason() {
                copyOnWrite();
                instance.clearPmic1Reason();
                return this;
            }

            /**
             * <code>optional string error = 7;</code>
             */
            @Override
            public boolean hasError() {
                return instance.hasError();
            }
            /**
             * <code>optional string error = 7;</code>
             */
            @Override
            public String getError() {
                return instance.getError();
            }
            /**
             * <code>optional string error = 7;</code>
             */
            @Override
            public ByteString
                    getErrorBytes() {
                return instance.getErrorBytes();
            }
            /**
             * <code>optional string error = 7;</code>
             */
            public Builder setError(
                    String value) {
                copyOnWrite();
                instance.setError(value);
                return this;
            }
            /**
             * <code>optional string error = 7;</code>
             */
            public Builder clearError() {
                copyOnWrite();
                instance.clearError();
                return this;
            }
            /**
             * <code>optional string error = 7;</code>
             */
            public Builder setErrorBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setErrorBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PowerOnReason();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "bootCounter_",
                            "version_",
                            "pmic0PblStatus_",
                            "pmic1PblStatus_",
                            "pmic0Reason_",
                            "pmic1Reason_",
                            "error_",
                            };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0002\u0000"
                                    +
                                    "\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u100b\u0002\u0004"
                                    +
                                    "\u100b\u0003\u0005\u001d\u0006\u001d\u0007\u1008\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PowerOnReason> parser = PARSER;
                    if (parser == null) {
                        synchronized (PowerOnReason.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PowerOnReason>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final PowerOnReason DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new PowerOnReason();
            GeneratedMessageLite.registerDefaultInstance(PowerOnReason.class, DEFAULT_INSTANCE);
        }

        public static PowerOnReason getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PowerOnReason> PARSER;

        public static Parser<PowerOnReason> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PowerOnReason2OrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        boolean hasBootCounter();
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        int getBootCounter();

        /**
         * <code>optional string pmic_register = 2;</code>
         */
        boolean hasPmicRegister();
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        String getPmicRegister();
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        ByteString
                getPmicRegisterBytes();

        /**
         * <code>optional uint32 vbat = 3;</code>
         */
        boolean hasVbat();
        /**
         * <code>optional uint32 vbat = 3;</code>
         */
        int getVbat();

        /**
         * <code>optional uint32 rtc_raw = 4;</code>
         */
        boolean hasRtcRaw();
        /**
         * <code>optional uint32 rtc_raw = 4;</code>
         */
        int getRtcRaw();

        /**
         * <code>optional uint32 qc_warmboot = 5;</code>
         */
        boolean hasQcWarmboot();
        /**
         * <code>optional uint32 qc_warmboot = 5;</code>
         */
        int getQcWarmboot();

        /**
         * <code>optional uint32 sony_warmboot = 6;</code>
         */
        boolean hasSonyWarmboot();
        /**
         * <code>optional uint32 sony_warmboot = 6;</code>
         */
        int getSonyWarmboot();

        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        boolean hasWarmbootReason();
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        String getWarmbootReason();
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        ByteString
                getWarmbootReasonBytes();

        /**
         * <code>optional uint32 startup = 8;</code>
         */
        boolean hasStartup();
        /**
         * <code>optional uint32 startup = 8;</code>
         */
        int getStartup();

        /**
         * <code>optional string startup_flags = 9;</code>
         */
        boolean hasStartupFlags();
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        String getStartupFlags();
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        ByteString
                getStartupFlagsBytes();

        /**
         * <code>optional string boot_mode = 10;</code>
         */
        boolean hasBootMode();
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        String getBootMode();
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        ByteString
                getBootModeBytes();
    }
    public static final class PowerOnReason2 extends
            GeneratedMessageLite<
                    PowerOnReason2, PowerOnReason2.Builder> implements
            PowerOnReason2OrBuilder {
        private int bitField0_;
        private PowerOnReason2() {
        }
        public static final int BOOT_COUNTER_FIELD_NUMBER = 1;
        private int bootCounter_;
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        @Override
        public boolean hasBootCounter() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        @Override
        public int getBootCounter() {
            return bootCounter_;
        }
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        private void setBootCounter(int value) {
            bitField0_ |= 0x00000001;
            bootCounter_ = value;
        }
        /**
         * <code>optional uint32 boot_counter = 1;</code>
         */
        private void clearBootCounter() {
            bitField0_ = (bitField0_ & ~0x00000001);
            bootCounter_ = 0;
        }

        public static final int PMIC_REGISTER_FIELD_NUMBER = 2;
        private String pmicRegister_ = "";
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        @Override
        public boolean hasPmicRegister() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        @Override
        public String getPmicRegister() {
            return pmicRegister_;
        }
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        @Override
        public ByteString
                getPmicRegisterBytes() {
            return ByteString.copyFromUtf8(pmicRegister_);
        }
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        private void setPmicRegister(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            pmicRegister_ = value;
        }
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        private void clearPmicRegister() {
            bitField0_ = (bitField0_ & ~0x00000002);
            pmicRegister_ = getDefaultInstance().getPmicRegister();
        }
        /**
         * <code>optional string pmic_register = 2;</code>
         */
        private void setPmicRegisterBytes(
                ByteString value) {
            pmicRegister_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int VBAT_FIELD_NUMBER = 3;
        private int vbat_;
        /**
         * <code>optional uint32 vbat = 3;</code>
         */
        @Override
        public boolean hasVbat() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional uint32 vbat = 3;</code>
         */
        @Override
        public int getVbat() {
            return vbat_;
        }
        /**
         * <code>optional uint32 vbat = 3;</code>
         */
        private void setVbat(int value) {
            bitField0_ |= 0x00000004;
            vbat_ = value;
        }
        /**
         * <code>optional uint32 vbat = 3;</code>
         */
        private void clearVbat() {
            bitField0_ = (bitField0_ & ~0x00000004);
            vbat_ = 0;
        }

        public static final int RTC_RAW_FIELD_NUMBER = 4;
        private int rtcRaw_;
        /**
         * <code>optional uint32 rtc_raw = 4;</code>
         */
        @Override
        public boolean hasRtcRaw() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional uint32 rtc_raw = 4;</code>
         */
        @Override
        public int getRtcRaw() {
            return rtcRaw_;
        }
        /**
         * <code>optional uint32 rtc_raw = 4;</code>
         */
        private void setRtcRaw(int value) {
            bitField0_ |= 0x00000008;
            rtcRaw_ = value;
        }
        /**
         * <code>optional uint32 rtc_raw = 4;</code>
         */
        private void clearRtcRaw() {
            bitField0_ = (bitField0_ & ~0x00000008);
            rtcRaw_ = 0;
        }

        public static final int QC_WARMBOOT_FIELD_NUMBER = 5;
        private int qcWarmboot_;
        /**
         * <code>optional uint32 qc_warmboot = 5;</code>
         */
        @Override
        public boolean hasQcWarmboot() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional uint32 qc_warmboot = 5;</code>
         */
        @Override
        public int getQcWarmboot() {
            return qcWarmboot_;
        }
        /**
         * <code>optional uint32 qc_warmboot = 5;</code>
         */
        private void setQcWarmboot(int value) {
            bitField0_ |= 0x00000010;
            qcWarmboot_ = value;
        }
        /**
         * <code>optional uint32 qc_warmboot = 5;</code>
         */
        private void clearQcWarmboot() {
            bitField0_ = (bitField0_ & ~0x00000010);
            qcWarmboot_ = 0;
        }

        public static final int SONY_WARMBOOT_FIELD_NUMBER = 6;
        private int sonyWarmboot_;
        /**
         * <code>optional uint32 sony_warmboot = 6;</code>
         */
        @Override
        public boolean hasSonyWarmboot() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional uint32 sony_warmboot = 6;</code>
         */
        @Override
        public int getSonyWarmboot() {
            return sonyWarmboot_;
        }
        /**
         * <code>optional uint32 sony_warmboot = 6;</code>
         */
        private void setSonyWarmboot(int value) {
            bitField0_ |= 0x00000020;
            sonyWarmboot_ = value;
        }
        /**
         * <code>optional uint32 sony_warmboot = 6;</code>
         */
        private void clearSonyWarmboot() {
            bitField0_ = (bitField0_ & ~0x00000020);
            sonyWarmboot_ = 0;
        }

        public static final int WARMBOOT_REASON_FIELD_NUMBER = 7;
        private String warmbootReason_ = "";
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        @Override
        public boolean hasWarmbootReason() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        @Override
        public String getWarmbootReason() {
            return warmbootReason_;
        }
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        @Override
        public ByteString
                getWarmbootReasonBytes() {
            return ByteString.copyFromUtf8(warmbootReason_);
        }
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        private void setWarmbootReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            warmbootReason_ = value;
        }
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        private void clearWarmbootReason() {
            bitField0_ = (bitField0_ & ~0x00000040);
            warmbootReason_ = getDefaultInstance().getWarmbootReason();
        }
        /**
         * <code>optional string warmboot_reason = 7;</code>
         */
        private void setWarmbootReasonBytes(
                ByteString value) {
            warmbootReason_ = value.toStringUtf8();
            bitField0_ |= 0x00000040;
        }

        public static final int STARTUP_FIELD_NUMBER = 8;
        private int startup_;
        /**
         * <code>optional uint32 startup = 8;</code>
         */
        @Override
        public boolean hasStartup() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional uint32 startup = 8;</code>
         */
        @Override
        public int getStartup() {
            return startup_;
        }
        /**
         * <code>optional uint32 startup = 8;</code>
         */
        private void setStartup(int value) {
            bitField0_ |= 0x00000080;
            startup_ = value;
        }
        /**
         * <code>optional uint32 startup = 8;</code>
         */
        private void clearStartup() {
            bitField0_ = (bitField0_ & ~0x00000080);
            startup_ = 0;
        }

        public static final int STARTUP_FLAGS_FIELD_NUMBER = 9;
        private String startupFlags_ = "";
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        @Override
        public boolean hasStartupFlags() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        @Override
        public String getStartupFlags() {
            return startupFlags_;
        }
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        @Override
        public ByteString
                getStartupFlagsBytes() {
            return ByteString.copyFromUtf8(startupFlags_);
        }
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        private void setStartupFlags(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            startupFlags_ = value;
        }
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        private void clearStartupFlags() {
            bitField0_ = (bitField0_ & ~0x00000100);
            startupFlags_ = getDefaultInstance().getStartupFlags();
        }
        /**
         * <code>optional string startup_flags = 9;</code>
         */
        private void setStartupFlagsBytes(
                ByteString value) {
            startupFlags_ = value.toStringUtf8();
            bitField0_ |= 0x00000100;
        }

        public static final int BOOT_MODE_FIELD_NUMBER = 10;
        private String bootMode_ = "";
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        @Override
        public boolean hasBootMode() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        @Override
        public String getBootMode() {
            return bootMode_;
        }
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        @Override
        public ByteString
                getBootModeBytes() {
            return ByteString.copyFromUtf8(bootMode_);
        }
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        private void setBootMode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            bootMode_ = value;
        }
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        private void clearBootMode() {
            bitField0_ = (bitField0_ & ~0x00000200);
            bootMode_ = getDefaultInstance().getBootMode();
        }
        /**
         * <code>optional string boot_mode = 10;</code>
         */
        private void setBootModeBytes(
                ByteString value) {
            bootMode_ = value.toStringUtf8();
            bitField0_ |= 0x00000200;
        }

        public static PowerOnReason2 parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PowerOnReason2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PowerOnReason2 parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PowerOnReason2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PowerOnReason2 parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PowerOnReason2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PowerOnReason2 parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PowerOnReason2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PowerOnReason2 parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PowerOnReason2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PowerOnReason2 parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PowerOnReason2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                PowerOnReason2 prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PowerOnReason2, Builder> implements
                PowerOnReason2OrBuilder {
            // Construct using PowerOnReason2.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            @Override
            public boolean hasBootCounter() {
                return instance.hasBootCounter();
            }
            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            @Override
            public int getBootCounter() {
                return instance.getBootCounter();
            }
            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            public Builder setBootCounter(int value) {
                copyOnWrite();
                instance.setBootCounter(value);
                return this;
            }
            /**
             * <code>optional uint32 boot_counter = 1;</code>
             */
            public Builder clearBootCounter() {
                copyOnWrite();
                instance.clearBootCounter();
                return this;
            }

            /**
             * <code>optional string pmic_register = 2;</code>
             */
            @Override
            public boolean hasPmicRegister() {
                return instance.hasPmicRegister();
            }
            /**
             * <code>optional string pmic_register = 2;</code>
             */
            @Override
            public String getPmicRegister() {
                return instance.getPmicRegister();
            }
            /**
             * <code>optional string pmic_register = 2;</code>
             */
            @Override
            public ByteString
                    getPmicRegisterBytes() {
                return instance.getPmicRegisterBytes();
            }
            /**
             * <code>optional string pmic_register = 2;</code>
             */
            public Builder setPmicRegister(
                    String value) {
                copyOnWrite();
                instance.setPmicRegister(value);
                return this;
            }
            /**
             * <code>optional string pmic_register = 2;</code>
             */
            public Builder clearPmicRegister() {
                copyOnWrite();
                instance.clearPmicRegister();
                return this;
            }
            /**
             * <code>optional string pmic_register = 2;</code>
             */
            public Builder setPmicRegisterBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPmicRegisterBytes(value);
                return this;
            }

            /**
             * <code>optional uint32 vbat = 3;</code>
             */
            @Override
            public boolean hasVbat() {
                return instance.hasVbat();
            }
            /**
             * <code>optional uint32 vbat = 3;</code>
             */
            @Override
            public int getVbat() {
                return instance.getVbat();
            }
            /**
             * <code>optional uint32 vbat = 3;</code>
             */
            public Builder setVbat(int value) {
                copyOnWrite();
                instance.setVbat(value);
                return this;
            }
            /**
             * <code>optional uint32 vbat = 3;</code>
             */
            public Builder clearVbat() {
                copyOnWrite();
                instance.clearVbat();
                return this;
            }

            /**
             * <code>optional uint32 rtc_raw = 4;</code>
             */
            @Override
            public boolean hasRtcRaw() {
                return instance.hasRtcRaw();
            }
            /**
             * <code>optional uint32 rtc_raw = 4;</code>
             */
            @Override
            public int getRtcRaw() {
                return instance.getRtcRaw();
            }
            /**
             * <code>optional uint32 rtc_raw = 4;</code>
             */
            public Builder setRtcRaw(int value) {
                copyOnWrite();
                instance.setRtcRaw(value);
                return this;
            }
            /**
             * <code>optional uint32 rtc_raw = 4;</code>
             */
            public Builder clearRtcRaw() {
                copyOnWrite();
                instance.clearRtcRaw();
                return this;
            }

            /**
             * <code>optional uint32 qc_warmboot = 5;</code>
             */
            @Override
            public boolean hasQcWarmboot() {
                return instance.hasQcWarmboot();
            }
            /**
             * <code>optional uint32 qc_warmboot = 5;</code>
             */
            @Override
            public int getQcWarmboot() {
                return instance.getQcWarmboot();
            }
            /**
             * <code>optional uint32 qc_warmboot = 5;</code>
             */
            public Builder setQcWarmboot(int value) {
                copyOnWrite();
                instance.setQcWarmboot(value);
                return this;
            }
            /**
             * <code>optional uint32 qc_warmboot = 5;</code>
             */
            public Builder clearQcWarmboot() {
                copyOnWrite();
                instance.clearQcWarmboot();
                return this;
            }

            /**
             * <code>optional uint32 sony_warmboot = 6;</code>
             */
            @Override
            public boolean hasSonyWarmboot() {
                return instance.hasSonyWarmboot();
            }
            /**
             * <code>optional uint32 sony_warmboot = 6;</code>
             */
            @Override
            public int getSonyWarmboot() {
                return instance.getSonyWarmboot();
            }
            /**
             * <code>optional uint32 sony_warmboot = 6;</code>
             */
            public Builder setSonyWarmboot(int value) {
                copyOnWrite();
                instance.setSonyWarmboot(value);
                return this;
            }
            /**
             * <code>optional uint32 sony_warmboot = 6;</code>
             */
            public Builder clearSonyWarmboot() {
                copyOnWrite();
                instance.clearSonyWarmboot();
                return this;
            }

            /**
             * <code>optional string warmboot_reason = 7;</code>
             */
            @Override
            public boolean hasWarmbootReason() {
                return instance.hasWarmbootReason();
            }
            /**
             * <code>optional string warmboot_reason = 7;</code>
             */
            @Override
            public String getWarmbootReason() {
                return instance.getWarmbootReason();
            }
            /**
             * <code>optional string warmboot_reason = 7;</code>
             */
            @Override
            public ByteString
                    getWarmbootReasonBytes() {
                return instance.getWarmbootReasonBytes();
            }
            /**
             * <code>optional string warmboot_reason = 7;</code>
             */
            public Builder setWarmbootReason(
                    String value) {
                copyOnWrite();
                instance.setWarmbootReason(value);
                return this;
            }
            /**
             * <code>optional string warmboot_reason = 7;</code>
             */
            public Builder clearWarmbootReason() {
                copyOnWrite();
                instance.clearWarmbootReason();
                return this;
            }
            /**
             * <code>optional string warmboot_reason = 7;</code>
             */
            public Builder setWarmbootReasonBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setWarmbootReasonBytes(value);
                return this;
            }

            /**
             * <code>optional uint32 startup = 8;</code>
             */
            @Override
            public boolean hasStartup() {
                return instance.hasStartup();
            }
            /**
             * <code>optional uint32 startup = 8;</code>
             */
            @Override
            public int getStartup() {
                return instance.getStartup();
            }
            /**
             * <code>optional uint32 startup = 8;</code>
             */
            public Builder setStartup(int value) {
                copyOnWrite();
                instance.setStartup(value);
                return this;
            }
            /**
             * <code>optional uint32 startup = 8;</code>
             */
            public Builder clearStartup() {
                copyOnWrite();
                instance.clearStartup();
                return this;
            }

            /**
             * <code>optional string startup_flags = 9;</code>
             */
            @Override
            public boolean hasStartupFlags() {
                return instance.hasStartupFlags();
            }
            /**
             * <code>optional string startup_flags = 9;</code>
             */
            @Override
            public String getStartupFlags() {
                return instance.getStartupFlags();
            }
            /**
             * <code>optional string startup_flags = 9;</code>
             */
            @Override
            public ByteString
                    getStartupFlagsBytes() {
                return instance.getStartupFlagsBytes();
            }
            /**
             * <code>optional string startup_flags = 9;</code>
             */
            public Builder setStartupFlags(
                    String value) {
                copyOnWrite();
                instance.setStartupFlags(value);
                return this;
            }
            /**
             * <code>optional string startup_flags = 9;</code>
             */
            public Builder clearStartupFlags() {
                copyOnWrite();
                instance.clearStartupFlags();
                return this;
            }
            /**
             * <code>optional string startup_flags = 9;</code>
             */
            public Builder setStartupFlagsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStartupFlagsBytes(value);
                return this;
            }

            /**
             * <code>optional string boot_mode = 10;</code>
             */
            @Override
            public boolean hasBootMode() {
                return instance.hasBootMode();
            }
            /**
             * <code>optional string boot_mode = 10;</code>
             */
            @Override
            public String getBootMode() {
                return instance.getBootMode();
            }
            /**
             * <code>optional string boot_mode = 10;</code>
             */
            @Override
            public ByteString
                    getBootModeBytes() {
                return instance.getBootModeBytes();
            }
            /**
             * <code>optional string boot_mode = 10;</code>
             */
            public Builder setBootMode(
                    String value) {
                copyOnWrite();
                instance.setBootMode(value);
                return this;
            }
            /**
             * <code>optional string boot_mode = 10;</code>
             */
            public Builder clearBootMode() {
                copyOnWrite();
                instance.clearBootMode();
                return this;
            }
            /**
             * <code>optional string boot_mode = 10;</code>
             */
            public Builder setBootModeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBootModeBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PowerOnReason2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "bootCounter_",
                            "pmicRegister_",
                            "vbat_",
                            "rtcRaw_",
                            "qcWarmboot_",
                            "sonyWarmboot_",
                            "warmbootReason_",
                            "startup_",
                            "startupFlags_",
                            "bootMode_",
                            };
                    String info =
                            "\u0001\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u100b"
                                    +
                                    "\u0000\u0002\u1008\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005"
                                    +
                                    "\u100b\u0004\u0006\u100b\u0005\u0007\u1008\u0006\b\u100b\u0007\t"
                                    +
                                    "\u1008\b\n\u1008\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PowerOnReason2> parser = PARSER;
                    if (parser == null) {
                        synchronized (PowerOnReason2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PowerOnReason2>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final PowerOnReason2 DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new PowerOnReason2();
            GeneratedMessageLite.registerDefaultInstance(PowerOnReason2.class, DEFAULT_INSTANCE);
        }

        public static PowerOnReason2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PowerOnReason2> PARSER;

        public static Parser<PowerOnReason2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TimerStatsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int64 elapsed_realtime = 1;</code>
         */
        boolean hasElapsedRealtime();
        /**
         * <code>optional int64 elapsed_realtime = 1;</code>
         */
        long getElapsedRealtime();

        /**
         * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
         */
        boolean hasElapsedRealtimeSinceFlash();
        /**
         * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
         */
        long getElapsedRealtimeSinceFlash();

        /**
         * <code>optional int64 uptime_since_boot = 3;</code>
         */
        boolean hasUptimeSinceBoot();
        /**
         * <code>optional int64 uptime_since_boot = 3;</code>
         */
        long getUptimeSinceBoot();

        /**
         * <code>optional int64 uptime_since_flash = 4;</code>
         */
        boolean hasUptimeSinceFlash();
        /**
         * <code>optional int64 uptime_since_flash = 4;</code>
         */
        long getUptimeSinceFlash();

        /**
         * <code>optional int64 screen_on_time_since_boot = 5;</code>
         */
        boolean hasScreenOnTimeSinceBoot();
        /**
         * <code>optional int64 screen_on_time_since_boot = 5;</code>
         */
        long getScreenOnTimeSinceBoot();

        /**
         * <code>optional int64 screen_on_time_since_flash = 6;</code>
         */
        boolean hasScreenOnTimeSinceFlash();
        /**
         * <code>optional int64 screen_on_time_since_flash = 6;</code>
         */
        long getScreenOnTimeSinceFlash();

        /**
         * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
         */
        boolean hasElapsedRealtimeSinceFactoryReset();
        /**
         * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
         */
        long getElapsedRealtimeSinceFactoryReset();
    }
    public static final class TimerStats extends
            GeneratedMessageLite<
                    TimerStats, TimerStats.Builder> implements
            TimerStatsOrBuilder {
        private int bitField0_;
        private TimerStats() {
        }
        public static final int ELAPSED_REALTIME_FIELD_NUMBER = 1;
        private long elapsedRealtime_;
        /**
         * <code>optional int64 elapsed_realtime = 1;</code>
         */
        @Override
        public boolean hasElapsedRealtime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int64 elapsed_realtime = 1;</code>
         */
        @Override
        public long getElapsedRealtime() {
            return elapsedRealtime_;
        }
        /**
         * <code>optional int64 elapsed_realtime = 1;</code>
         */
        private void setElapsedRealtime(long value) {
            bitField0_ |= 0x00000001;
            elapsedRealtime_ = value;
        }
        /**
         * <code>optional int64 elapsed_realtime = 1;</code>
         */
        private void clearElapsedRealtime() {
            bitField0_ = (bitField0_ & ~0x00000001);
            elapsedRealtime_ = 0L;
        }

        public static final int ELAPSED_REALTIME_SINCE_FLASH_FIELD_NUMBER = 2;
        private long elapsedRealtimeSinceFlash_;
        /**
         * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
         */
        @Override
        public boolean hasElapsedRealtimeSinceFlash() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
         */
        @Override
        public long getElapsedRealtimeSinceFlash() {
            return elapsedRealtimeSinceFlash_;
        }
        /**
         * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
         */
        private void setElapsedRealtimeSinceFlash(long value) {
            bitField0_ |= 0x00000002;
            elapsedRealtimeSinceFlash_ = value;
        }
        /**
         * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
         */
        private void clearElapsedRealtimeSinceFlash() {
            bitField0_ = (bitField0_ & ~0x00000002);
            elapsedRealtimeSinceFlash_ = 0L;
        }

        public static final int UPTIME_SINCE_BOOT_FIELD_NUMBER = 3;
        private long uptimeSinceBoot_;
        /**
         * <code>optional int64 uptime_since_boot = 3;</code>
         */
        @Override
        public boolean hasUptimeSinceBoot() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional int64 uptime_since_boot = 3;</code>
         */
        @Override
        public long getUptimeSinceBoot() {
            return uptimeSinceBoot_;
        }
        /**
         * <code>optional int64 uptime_since_boot = 3;</code>
         */
        private void setUptimeSinceBoot(long value) {
            bitField0_ |= 0x00000004;
            uptimeSinceBoot_ = value;
        }
        /**
         * <code>optional int64 uptime_since_boot = 3;</code>
         */
        private void clearUptimeSinceBoot() {
            bitField0_ = (bitField0_ & ~0x00000004);
            uptimeSinceBoot_ = 0L;
        }

        public static final int UPTIME_SINCE_FLASH_FIELD_NUMBER = 4;
        private long uptimeSinceFlash_;
        /**
         * <code>optional int64 uptime_since_flash = 4;</code>
         */
        @Override
        public boolean hasUptimeSinceFlash() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional int64 uptime_since_flash = 4;</code>
         */
        @Override
        public long getUptimeSinceFlash() {
            return uptimeSinceFlash_;
        }
        /**
         * <code>optional int64 uptime_since_flash = 4;</code>
         */
        private void setUptimeSinceFlash(long value) {
            bitField0_ |= 0x00000008;
            uptimeSinceFlash_ = value;
        }
        /**
         * <code>optional int64 uptime_since_flash = 4;</code>
         */
        private void clearUptimeSinceFlash() {
            bitField0_ = (bitField0_ & ~0x00000008);
            uptimeSinceFlash_ = 0L;
        }

        public static final int SCREEN_ON_TIME_SINCE_BOOT_FIELD_NUMBER = 5;
        private long screenOnTimeSinceBoot_;
        /**
         * <code>optional int64 screen_on_time_since_boot = 5;</code>
         */
        @Override
        public boolean hasScreenOnTimeSinceBoot() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional int64 screen_on_time_since_boot = 5;</code>
         */
        @Override
        public long getScreenOnTimeSinceBoot() {
            return screenOnTimeSinceBoot_;
        }
        /**
         * <code>optional int64 screen_on_time_since_boot = 5;</code>
         */
        private void setScreenOnTimeSinceBoot(long value) {
            bitField0_ |= 0x00000010;
            screenOnTimeSinceBoot_ = value;
        }
        /**
         * <code>optional int64 screen_on_time_since_boot = 5;</code>
         */
        private void clearScreenOnTimeSinceBoot() {
            bitField0_ = (bitField0_ & ~0x00000010);
            screenOnTimeSinceBoot_ = 0L;
        }

        public static final int SCREEN_ON_TIME_SINCE_FLASH_FIELD_NUMBER = 6;
        private long screenOnTimeSinceFlash_;
        /**
         * <code>optional int64 screen_on_time_since_flash = 6;</code>
         */
        @Override
        public boolean hasScreenOnTimeSinceFlash() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional int64 screen_on_time_since_flash = 6;</code>
         */
        @Override
        public long getScreenOnTimeSinceFlash() {
            return screenOnTimeSinceFlash_;
        }
        /**
         * <code>optional int64 screen_on_time_since_flash = 6;</code>
         */
        private void setScreenOnTimeSinceFlash(long value) {
            bitField0_ |= 0x00000020;
            screenOnTimeSinceFlash_ = value;
        }
        /**
         * <code>optional int64 screen_on_time_since_flash = 6;</code>
         */
        private void clearScreenOnTimeSinceFlash() {
            bitField0_ = (bitField0_ & ~0x00000020);
            screenOnTimeSinceFlash_ = 0L;
        }

        public static final int ELAPSED_REALTIME_SINCE_FACTORY_RESET_FIELD_NUMBER = 7;
        private long elapsedRealtimeSinceFactoryReset_;
        /**
         * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
         */
        @Override
        public boolean hasElapsedRealtimeSinceFactoryReset() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
         */
        @Override
        public long getElapsedRealtimeSinceFactoryReset() {
            return elapsedRealtimeSinceFactoryReset_;
        }
        /**
         * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
         */
        private void setElapsedRealtimeSinceFactoryReset(long value) {
            bitField0_ |= 0x00000040;
            elapsedRealtimeSinceFactoryReset_ = value;
        }
        /**
         * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
         */
        private void clearElapsedRealtimeSinceFactoryReset() {
            bitField0_ = (bitField0_ & ~0x00000040);
            elapsedRealtimeSinceFactoryReset_ = 0L;
        }

        public static TimerStats parseFrom(ByteBuffer data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TimerStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimerStats parseFrom(ByteString data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TimerStats parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimerStats parseFrom(byte[] data) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TimerStats parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimerStats parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TimerStats parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimerStats parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TimerStats parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimerStats parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TimerStats parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(
                TimerStats prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TimerStats, Builder> implements
                TimerStatsOrBuilder {
            // Construct using TimerStats.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional int64 elapsed_realtime = 1;</code>
             */
            @Override
            public boolean hasElapsedRealtime() {
                return instance.hasElapsedRealtime();
            }
            /**
             * <code>optional int64 elapsed_realtime = 1;</code>
             */
            @Override
            public long getElapsedRealtime() {
                return instance.getElapsedRealtime();
            }
            /**
             * <code>optional int64 elapsed_realtime = 1;</code>
             */
            public Builder setElapsedRealtime(long value) {
                copyOnWrite();
                instance.setElapsedRealtime(value);
                return this;
            }
            /**
             * <code>optional int64 elapsed_realtime = 1;</code>
             */
            public Builder clearElapsedRealtime() {
                copyOnWrite();
                instance.clearElapsedRealtime();
                return this;
            }

            /**
             * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
             */
            @Override
            public boolean hasElapsedRealtimeSinceFlash() {
                return instance.hasElapsedRealtimeSinceFlash();
            }
            /**
             * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
             */
            @Override
            public long getElapsedRealtimeSinceFlash() {
                return instance.getElapsedRealtimeSinceFlash();
            }
            /**
             * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
             */
            public Builder setElapsedRealtimeSinceFlash(long value) {
                copyOnWrite();
                instance.setElapsedRealtimeSinceFlash(value);
                return this;
            }
            /**
             * <code>optional int64 elapsed_realtime_since_flash = 2;</code>
             */
            public Builder clearElapsedRealtimeSinceFlash() {
                copyOnWrite();
                instance.clearElapsedRealtimeSinceFlash();
                return this;
            }

            /**
             * <code>optional int64 uptime_since_boot = 3;</code>
             */
            @Override
            public boolean hasUptimeSinceBoot() {
                return instance.hasUptimeSinceBoot();
            }
            /**
             * <code>optional int64 uptime_since_boot = 3;</code>
             */
            @Override
            public long getUptimeSinceBoot() {
                return instance.getUptimeSinceBoot();
            }
            /**
             * <code>optional int64 uptime_since_boot = 3;</code>
             */
            public Builder setUptimeSinceBoot(long value) {
                copyOnWrite();
                instance.setUptimeSinceBoot(value);
                return this;
            }
            /**
             * <code>optional int64 uptime_since_boot = 3;</code>
             */
            public Builder clearUptimeSinceBoot() {
                copyOnWrite();
                instance.clearUptimeSinceBoot();
                return this;
            }

            /**
             * <code>optional int64 uptime_since_flash = 4;</code>
             */
            @Override
            public boolean hasUptimeSinceFlash() {
                return instance.hasUptimeSinceFlash();
            }
            /**
             * <code>optional int64 uptime_since_flash = 4;</code>
             */
            @Override
            public long getUptimeSinceFlash() {
                return instance.getUptimeSinceFlash();
            }
            /**
             * <code>optional int64 uptime_since_flash = 4;</code>
             */
            public Builder setUptimeSinceFlash(long value) {
                copyOnWrite();
                instance.setUptimeSinceFlash(value);
                return this;
            }
            /**
             * <code>optional int64 uptime_since_flash = 4;</code>
             */
            public Builder clearUptimeSinceFlash() {
                copyOnWrite();
                instance.clearUptimeSinceFlash();
                return this;
            }

            /**
             * <code>optional int64 screen_on_time_since_boot = 5;</code>
             */
            @Override
            public boolean hasScreenOnTimeSinceBoot() {
                return instance.hasScreenOnTimeSinceBoot();
            }
            /**
             * <code>optional int64 screen_on_time_since_boot = 5;</code>
             */
            @Override
            public long getScreenOnTimeSinceBoot() {
                return instance.getScreenOnTimeSinceBoot();
            }
            /**
             * <code>optional int64 screen_on_time_since_boot = 5;</code>
             */
            public Builder setScreenOnTimeSinceBoot(long value) {
                copyOnWrite();
                instance.setScreenOnTimeSinceBoot(value);
                return this;
            }
            /**
             * <code>optional int64 screen_on_time_since_boot = 5;</code>
             */
            public Builder clearScreenOnTimeSinceBoot() {
                copyOnWrite();
                instance.clearScreenOnTimeSinceBoot();
                return this;
            }

            /**
             * <code>optional int64 screen_on_time_since_flash = 6;</code>
             */
            @Override
            public boolean hasScreenOnTimeSinceFlash() {
                return instance.hasScreenOnTimeSinceFlash();
            }
            /**
             * <code>optional int64 screen_on_time_since_flash = 6;</code>
             */
            @Override
            public long getScreenOnTimeSinceFlash() {
                return instance.getScreenOnTimeSinceFlash();
            }
            /**
             * <code>optional int64 screen_on_time_since_flash = 6;</code>
             */
            public Builder setScreenOnTimeSinceFlash(long value) {
                copyOnWrite();
                instance.setScreenOnTimeSinceFlash(value);
                return this;
            }
            /**
             * <code>optional int64 screen_on_time_since_flash = 6;</code>
             */
            public Builder clearScreenOnTimeSinceFlash() {
                copyOnWrite();
                instance.clearScreenOnTimeSinceFlash();
                return this;
            }

            /**
             * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
             */
            @Override
            public boolean hasElapsedRealtimeSinceFactoryReset() {
                return instance.hasElapsedRealtimeSinceFactoryReset();
            }
            /**
             * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
             */
            @Override
            public long getElapsedRealtimeSinceFactoryReset() {
                return instance.getElapsedRealtimeSinceFactoryReset();
            }
            /**
             * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
             */
            public Builder setElapsedRealtimeSinceFactoryReset(long value) {
                copyOnWrite();
                instance.setElapsedRealtimeSinceFactoryReset(value);
                return this;
            }
            /**
             * <code>optional int64 elapsed_realtime_since_factory_reset = 7;</code>
             */
            public Builder clearElapsedRealtimeSinceFactoryReset() {
                copyOnWrite();
                instance.clearElapsedRealtimeSinceFactoryReset();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TimerStats();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "elapsedRealtime_",
                            "elapsedRealtimeSinceFlash_",
                            "uptimeSinceBoot_",
                            "uptimeSinceFlash_",
                            "screenOnTimeSinceBoot_",
                            "screenOnTimeSinceFlash_",
                            "elapsedRealtimeSinceFactoryReset_",
                            };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000"
                                    +
                                    "\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1002\u0002\u0004"
                                    +
                                    "\u1002\u0003\u0005\u1002\u0004\u0006\u1002\u0005\u0007"
                                    +
                                    "\u1002\u0006";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<TimerStats> parser = PARSER;
                    if (parser == null) {
                        synchronized (TimerStats.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TimerStats>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
            }
            throw null;
        }


        private static final TimerStats DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values, so we need to do nothing.
            DEFAULT_INSTANCE = new TimerStats();
            GeneratedMessageLite.registerDefaultInstance(TimerStats.class, DEFAULT_INSTANCE);
        }

        public static TimerStats getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TimerStats> PARSER;

        public static Parser<TimerStats> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
