package com.sonyericsson.idd.probe.android.crashmonitor;

public final class Crash {
  private Crash() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code CrashSource}
   */
  public enum CrashSource
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SYSTEM_RESTART = 1;</code>
     */
    SYSTEM_RESTART(1),
    /**
     * <code>SUBSYSTEM = 2;</code>
     */
    SUBSYSTEM(2),
    /**
     * <code>NATIVE_APP = 3;</code>
     */
    NATIVE_APP(3),
    /**
     * <pre>
     * Sys app (Java)
     * </pre>
     *
     * <code>JAVA_SYSTEM_APP = 4;</code>
     */
    JAVA_SYSTEM_APP(4),
    /**
     * <pre>
     * Data app (Java)
     * </pre>
     *
     * <code>JAVA_DATA_APP = 5;</code>
     */
    JAVA_DATA_APP(5),
    /**
     * <code>JAVA_ANR = 6;</code>
     */
    JAVA_ANR(6),
    /**
     * <code>OTHER = 255;</code>
     */
    OTHER(255),
    ;

    /**
     * <code>SYSTEM_RESTART = 1;</code>
     */
    public static final int SYSTEM_RESTART_VALUE = 1;
    /**
     * <code>SUBSYSTEM = 2;</code>
     */
    public static final int SUBSYSTEM_VALUE = 2;
    /**
     * <code>NATIVE_APP = 3;</code>
     */
    public static final int NATIVE_APP_VALUE = 3;
    /**
     * <pre>
     * Sys app (Java)
     * </pre>
     *
     * <code>JAVA_SYSTEM_APP = 4;</code>
     */
    public static final int JAVA_SYSTEM_APP_VALUE = 4;
    /**
     * <pre>
     * Data app (Java)
     * </pre>
     *
     * <code>JAVA_DATA_APP = 5;</code>
     */
    public static final int JAVA_DATA_APP_VALUE = 5;
    /**
     * <code>JAVA_ANR = 6;</code>
     */
    public static final int JAVA_ANR_VALUE = 6;
    /**
     * <code>OTHER = 255;</code>
     */
    public static final int OTHER_VALUE = 255;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CrashSource valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CrashSource forNumber(int value) {
      switch (value) {
        case 1: return SYSTEM_RESTART;
        case 2: return SUBSYSTEM;
        case 3: return NATIVE_APP;
        case 4: return JAVA_SYSTEM_APP;
        case 5: return JAVA_DATA_APP;
        case 6: return JAVA_ANR;
        case 255: return OTHER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CrashSource>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CrashSource> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CrashSource>() {
            public CrashSource findValueByNumber(int number) {
              return CrashSource.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return CrashSourceVerifier.INSTANCE;
    }

    private static final class CrashSourceVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CrashSourceVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return CrashSource.forNumber(number) != null;
            }
          };

    private final int value;

    private CrashSource(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:CrashSource)
  }

  public interface CrashInfoCompactOrBuilder extends
      // @@protoc_insertion_point(interface_extends:CrashInfoCompact)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required .CrashSource source = 1;</code>
     * @return Whether the source field is set.
     */
    boolean hasSource();
    /**
     * <code>required .CrashSource source = 1;</code>
     * @return The source.
     */
    CrashSource getSource();

    /**
     * <code>optional uint64 timestamp = 2;</code>
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();
    /**
     * <code>optional uint64 timestamp = 2;</code>
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * <code>optional string process_name = 3;</code>
     * @return Whether the processName field is set.
     */
    boolean hasProcessName();
    /**
     * <code>optional string process_name = 3;</code>
     * @return The processName.
     */
    String getProcessName();
    /**
     * <code>optional string process_name = 3;</code>
     * @return The bytes for processName.
     */
    com.google.protobuf.ByteString
        getProcessNameBytes();
  }
  /**
   * Protobuf type {@code CrashInfoCompact}
   */
  public  static final class CrashInfoCompact extends
      com.google.protobuf.GeneratedMessageLite<
          CrashInfoCompact, CrashInfoCompact.Builder> implements
      // @@protoc_insertion_point(message_implements:CrashInfoCompact)
      CrashInfoCompactOrBuilder {
    private CrashInfoCompact() {
      processName_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private int source_ = 1;
    /**
     * <code>required .CrashSource source = 1;</code>
     * @return Whether the source field is set.
     */
    @java.lang.Override
    public boolean hasSource() {
      return ((bitField0_ & 1) != 0);
    }
    /**
     * <code>required .CrashSource source = 1;</code>
     * @return The source.
     */
    @java.lang.Override
    public CrashSource getSource() {
      CrashSource result = CrashSource.forNumber(source_);
      return result == null ? CrashSource.SYSTEM_RESTART : result;
    }
    /**
     * <code>required .CrashSource source = 1;</code>
     * @param value The source to set.
     */
    private void setSource(CrashSource value) {
      source_ = value.getNumber();
      bitField0_ |= 1;
    }
    /**
     * <code>required .CrashSource source = 1;</code>
     */
    private void clearSource() {
      bitField0_ = (bitField0_ & ~1);
      source_ = 1;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * <code>optional uint64 timestamp = 2;</code>
     * @return Whether the timestamp field is set.
     */
    @java.lang.Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 2) != 0);
    }
    /**
     * <code>optional uint64 timestamp = 2;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>optional uint64 timestamp = 2;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      bitField0_ |= 2;
      timestamp_ = value;
    }
    /**
     * <code>optional uint64 timestamp = 2;</code>
     */
    private void clearTimestamp() {
      bitField0_ = (bitField0_ & ~2);
      timestamp_ = 0L;
    }

    public static final int PROCESS_NAME_FIELD_NUMBER = 3;
    private String processName_;
    /**
     * <code>optional string process_name = 3;</code>
     * @return Whether the processName field is set.
     */
    @java.lang.Override
    public boolean hasProcessName() {
      return ((bitField0_ & 4) != 0);
    }
    /**
     * <code>optional string process_name = 3;</code>
     * @return The processName.
     */
    @java.lang.Override
    public String getProcessName() {
      return processName_;
    }
    /**
     * <code>optional string process_name = 3;</code>
     * @return The bytes for processName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProcessNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(processName_);
    }
    /**
     * <code>optional string process_name = 3;</code>
     * @param value The processName to set.
     */
    private void setProcessName(
        String value) {
      value.getClass();
      bitField0_ |= 4;
      processName_ = value;
    }
    /**
     * <code>optional string process_name = 3;</code>
     */
    private void clearProcessName() {
      bitField0_ = (bitField0_ & ~4);
      processName_ = getDefaultInstance().getProcessName();
    }
    /**
     * <code>optional string process_name = 3;</code>
     * @param value The bytes for processName to set.
     */
    private void setProcessNameBytes(
        com.google.protobuf.ByteString value) {
      processName_ = value.toStringUtf8();
      bitField0_ |= 4;
    }

    public static CrashInfoCompact parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CrashInfoCompact parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CrashInfoCompact parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CrashInfoCompact parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CrashInfoCompact parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CrashInfoCompact parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CrashInfoCompact parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CrashInfoCompact parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CrashInfoCompact parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CrashInfoCompact parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CrashInfoCompact parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CrashInfoCompact parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CrashInfoCompact prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CrashInfoCompact}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CrashInfoCompact, Builder> implements
        // @@protoc_insertion_point(builder_implements:CrashInfoCompact)
        CrashInfoCompactOrBuilder {
      // Construct using Crash.CrashInfoCompact.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required .CrashSource source = 1;</code>
       * @return Whether the source field is set.
       */
      @java.lang.Override
      public boolean hasSource() {
        return instance.hasSource();
      }
      /**
       * <code>required .CrashSource source = 1;</code>
       * @return The source.
       */
      @java.lang.Override
      public CrashSource getSource() {
        return instance.getSource();
      }
      /**
       * <code>required .CrashSource source = 1;</code>
       * @param value The source to set.
       * @return This builder for chaining.
       */
      public Builder setSource(CrashSource value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
      }
      /**
       * <code>required .CrashSource source = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSource() {
        copyOnWrite();
        instance.clearSource();
        return this;
      }

      /**
       * <code>optional uint64 timestamp = 2;</code>
       * @return Whether the timestamp field is set.
       */
      @java.lang.Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <code>optional uint64 timestamp = 2;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>optional uint64 timestamp = 2;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>optional uint64 timestamp = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>optional string process_name = 3;</code>
       * @return Whether the processName field is set.
       */
      @java.lang.Override
      public boolean hasProcessName() {
        return instance.hasProcessName();
      }
      /**
       * <code>optional string process_name = 3;</code>
       * @return The processName.
       */
      @java.lang.Override
      public String getProcessName() {
        return instance.getProcessName();
      }
      /**
       * <code>optional string process_name = 3;</code>
       * @return The bytes for processName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProcessNameBytes() {
        return instance.getProcessNameBytes();
      }
      /**
       * <code>optional string process_name = 3;</code>
       * @param value The processName to set.
       * @return This builder for chaining.
       */
      public Builder setProcessName(
          String value) {
        copyOnWrite();
        instance.setProcessName(value);
        return this;
      }
      /**
       * <code>optional string process_name = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearProcessName() {
        copyOnWrite();
        instance.clearProcessName();
        return this;
      }
      /**
       * <code>optional string process_name = 3;</code>
       * @param value The bytes for processName to set.
       * @return This builder for chaining.
       */
      public Builder setProcessNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProcessNameBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CrashInfoCompact)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CrashInfoCompact();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "source_",
              CrashSource.internalGetVerifier(),
              "timestamp_",
              "processName_",
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u1d0c\u0000" +
                "\u0002\u1003\u0001\u0003\u1008\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CrashInfoCompact> parser = PARSER;
          if (parser == null) {
            synchronized (CrashInfoCompact.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CrashInfoCompact>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw null;
    }


    // @@protoc_insertion_point(class_scope:CrashInfoCompact)
    private static final CrashInfoCompact DEFAULT_INSTANCE;
    static {
      CrashInfoCompact defaultInstance = new CrashInfoCompact();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CrashInfoCompact.class, defaultInstance);
    }

    public static CrashInfoCompact getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CrashInfoCompact> PARSER;

    public static com.google.protobuf.Parser<CrashInfoCompact> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
