package com.sonyericsson.idd.probe.android.idd.system_logging;

public final class IddSystemLogging {
  private IddSystemLogging() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .Field fields = 1;</code>
     */
    java.util.List<Field> 
        getFieldsList();
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    Field getFields(int index);
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    int getFieldsCount();
  }
  /**
   * Protobuf type {@code List}
   */
  public  static final class List extends
      com.google.protobuf.GeneratedMessageLite<
          List, List.Builder> implements
      ListOrBuilder {
    private List() {
      fields_ = emptyProtobufList();
    }
    public static final int FIELDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Field> fields_;
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    public java.util.List<Field> getFieldsList() {
      return fields_;
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    public java.util.List<? extends FieldOrBuilder>
        getFieldsOrBuilderList() {
      return fields_;
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    public int getFieldsCount() {
      return fields_.size();
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    public Field getFields(int index) {
      return fields_.get(index);
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    public FieldOrBuilder getFieldsOrBuilder(
        int index) {
      return fields_.get(index);
    }
    private void ensureFieldsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Field> tmp = fields_;
      if (!tmp.isModifiable()) {
        fields_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    private void setFields(
        int index, Field value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFieldsIsMutable();
      fields_.set(index, value);
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    private void addFields(Field value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFieldsIsMutable();
      fields_.add(value);
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    private void addFields(
        int index, Field value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFieldsIsMutable();
      fields_.add(index, value);
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    private void addAllFields(
        Iterable<? extends Field> values) {
      ensureFieldsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, fields_);
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    private void clearFields() {
      fields_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Field fields = 1;</code>
     */
    private void removeFields(int index) {
      ensureFieldsIsMutable();
      fields_.remove(index);
    }

    public static List parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static List parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static List parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static List parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static List parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static List parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static List parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static List parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static List parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static List parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static List parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static List parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(List prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code List}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          List, Builder> implements
        ListOrBuilder {
      // Construct using IddSystemLogging.List.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public java.util.List<Field> getFieldsList() {
        return java.util.Collections.unmodifiableList(
            instance.getFieldsList());
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public int getFieldsCount() {
        return instance.getFieldsCount();
      }/**
       * <code>repeated .Field fields = 1;</code>
       */
      public Field getFields(int index) {
        return instance.getFields(index);
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder setFields(
          int index, Field value) {
        copyOnWrite();
        instance.setFields(index, value);
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder setFields(
          int index, Field.Builder builderForValue) {
        copyOnWrite();
        instance.setFields(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder addFields(Field value) {
        copyOnWrite();
        instance.addFields(value);
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder addFields(
          int index, Field value) {
        copyOnWrite();
        instance.addFields(index, value);
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder addFields(
          Field.Builder builderForValue) {
        copyOnWrite();
        instance.addFields(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder addFields(
          int index, Field.Builder builderForValue) {
        copyOnWrite();
        instance.addFields(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder addAllFields(
          Iterable<? extends Field> values) {
        copyOnWrite();
        instance.addAllFields(values);
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder clearFields() {
        copyOnWrite();
        instance.clearFields();
        return this;
      }
      /**
       * <code>repeated .Field fields = 1;</code>
       */
      public Builder removeFields(int index) {
        copyOnWrite();
        instance.removeFields(index);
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
          return new List();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "fields_",
              Field.class,
            };
            String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<List> parser = PARSER;
          if (parser == null) {
            synchronized (List.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<List>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw new NullPointerException();
    }


    private static final List DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new List();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          List.class, DEFAULT_INSTANCE);
    }

    public static List getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<List> PARSER;

    public static com.google.protobuf.Parser<List> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FieldOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasName();
    String getName();
    com.google.protobuf.ByteString
        getNameBytes();

    boolean hasIntValue();
    long getIntValue();

    /**
     * <code>optional string string_value = 3;</code>
     */
    boolean hasStringValue();
    /**
     * <code>optional string string_value = 3;</code>
     */
    String getStringValue();
    /**
     * <code>optional string string_value = 3;</code>
     */
    com.google.protobuf.ByteString
        getStringValueBytes();

    /**
     * <code>optional .List list = 4;</code>
     */
    boolean hasList();
    /**
     * <code>optional .List list = 4;</code>
     */
    List getList();

    /**
     * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
     */
    boolean hasUnit();
    /**
     * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
     */
    Field.DataUnit getUnit();

    /**
     * <code>optional float float_value = 6;</code>
     */
    boolean hasFloatValue();
    /**
     * <code>optional float float_value = 6;</code>
     */
    float getFloatValue();
  }
  /**
   * Protobuf type {@code Field}
   */
  public  static final class Field extends
      com.google.protobuf.GeneratedMessageLite<
          Field, Field.Builder> implements
      FieldOrBuilder {
    private Field() {
      name_ = "";
      stringValue_ = "";
      unit_ = 1;
    }
    /**
     * Protobuf enum {@code Field.DataUnit}
     */
    public enum DataUnit
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>NUMBER_OF_OBJECTS = 1;</code>
       */
      NUMBER_OF_OBJECTS(1),
      /**
       * <code>NUMBER_OF_BYTES = 2;</code>
       */
      NUMBER_OF_BYTES(2),
      /**
       * <code>NUMBER_OF_MILLISECONDS = 3;</code>
       */
      NUMBER_OF_MILLISECONDS(3),
      /**
       * <code>NUMBER_OF_ALLOCATIONS = 4;</code>
       */
      NUMBER_OF_ALLOCATIONS(4),
      /**
       * <code>ID = 5;</code>
       */
      ID(5),
      /**
       * <code>PERCENT = 6;</code>
       */
      PERCENT(6),
      ;

      /**
       * <code>NUMBER_OF_OBJECTS = 1;</code>
       */
      public static final int NUMBER_OF_OBJECTS_VALUE = 1;
      /**
       * <code>NUMBER_OF_BYTES = 2;</code>
       */
      public static final int NUMBER_OF_BYTES_VALUE = 2;
      /**
       * <code>NUMBER_OF_MILLISECONDS = 3;</code>
       */
      public static final int NUMBER_OF_MILLISECONDS_VALUE = 3;
      /**
       * <code>NUMBER_OF_ALLOCATIONS = 4;</code>
       */
      public static final int NUMBER_OF_ALLOCATIONS_VALUE = 4;
      /**
       * <code>ID = 5;</code>
       */
      public static final int ID_VALUE = 5;
      /**
       * <code>PERCENT = 6;</code>
       */
      public static final int PERCENT_VALUE = 6;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DataUnit valueOf(int value) {
        return forNumber(value);
      }

      public static DataUnit forNumber(int value) {
        switch (value) {
          case 1: return NUMBER_OF_OBJECTS;
          case 2: return NUMBER_OF_BYTES;
          case 3: return NUMBER_OF_MILLISECONDS;
          case 4: return NUMBER_OF_ALLOCATIONS;
          case 5: return ID;
          case 6: return PERCENT;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DataUnit>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          DataUnit> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DataUnit>() {
              public DataUnit findValueByNumber(int number) {
                return DataUnit.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return DataUnitVerifier.INSTANCE;
      }

      private static final class DataUnitVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DataUnitVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return DataUnit.forNumber(number) != null;
                  }
                };

      private final int value;

      private DataUnit(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getName() {
      return name_;
    }
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      name_ = value;
    }
    private void clearName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      name_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int INT_VALUE_FIELD_NUMBER = 2;
    private long intValue_;
    public boolean hasIntValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getIntValue() {
      return intValue_;
    }
    private void setIntValue(long value) {
      bitField0_ |= 0x00000002;
      intValue_ = value;
    }
    private void clearIntValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      intValue_ = 0L;
    }

    public static final int STRING_VALUE_FIELD_NUMBER = 3;
    private java.lang.String stringValue_;
    /**
     * <code>optional string string_value = 3;</code>
     */
    public boolean hasStringValue() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string string_value = 3;</code>
     */
    public String getStringValue() {
      return stringValue_;
    }
    /**
     * <code>optional string string_value = 3;</code>
     */
    public com.google.protobuf.ByteString
        getStringValueBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(stringValue_);
    }
    /**
     * <code>optional string string_value = 3;</code>
     */
    private void setStringValue(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      stringValue_ = value;
    }
    /**
     * <code>optional string string_value = 3;</code>
     */
    private void clearStringValue() {
      bitField0_ = (bitField0_ & ~0x00000004);
      stringValue_ = getDefaultInstance().getStringValue();
    }
    /**
     * <code>optional string string_value = 3;</code>
     */
    private void setStringValueBytes(
        com.google.protobuf.ByteString value) {
      stringValue_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int LIST_FIELD_NUMBER = 4;
    private List list_;
    /**
     * <code>optional .List list = 4;</code>
     */
    public boolean hasList() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .List list = 4;</code>
     */
    public List getList() {
      return list_ == null ? List.getDefaultInstance() : list_;
    }
    /**
     * <code>optional .List list = 4;</code>
     */
    private void setList(List value) {
      if (value == null) {
        throw new NullPointerException();
      }
      list_ = value;
      bitField0_ |= 0x00000008;
      }
    /**
     * <code>optional .List list = 4;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeList(List value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (list_ != null &&
          list_ != List.getDefaultInstance()) {
        list_ =
          List.newBuilder(list_).mergeFrom(value).buildPartial();
      } else {
        list_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .List list = 4;</code>
     */
    private void clearList() {  list_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int UNIT_FIELD_NUMBER = 5;
    private int unit_;
    /**
     * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
     */
    public boolean hasUnit() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
     */
    public Field.DataUnit getUnit() {
      Field.DataUnit result = Field.DataUnit.forNumber(unit_);
      return result == null ? Field.DataUnit.NUMBER_OF_OBJECTS : result;
    }
    /**
     * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
     */
    private void setUnit(Field.DataUnit value) {
      unit_ = value.getNumber();
      bitField0_ |= 0x00000010;
      }
    /**
     * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
     */
    private void clearUnit() {
      bitField0_ = (bitField0_ & ~0x00000010);
      unit_ = 1;
    }

    public static final int FLOAT_VALUE_FIELD_NUMBER = 6;
    private float floatValue_;
    /**
     * <code>optional float float_value = 6;</code>
     */
    public boolean hasFloatValue() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional float float_value = 6;</code>
     */
    public float getFloatValue() {
      return floatValue_;
    }
    /**
     * <code>optional float float_value = 6;</code>
     */
    private void setFloatValue(float value) {
      bitField0_ |= 0x00000020;
      floatValue_ = value;
    }
    /**
     * <code>optional float float_value = 6;</code>
     */
    private void clearFloatValue() {
      bitField0_ = (bitField0_ & ~0x00000020);
      floatValue_ = 0F;
    }

    public static Field parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Field parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Field parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Field parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Field parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Field parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Field parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Field parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Field parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Field parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Field parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Field parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Field prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Field}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Field, Builder> implements
        FieldOrBuilder {
      // Construct using IddSystemLogging.Field.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasName() {
        return instance.hasName();
      }
      public String getName() {
        return instance.getName();
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      public boolean hasIntValue() {
        return instance.hasIntValue();
      }
      public long getIntValue() {
        return instance.getIntValue();
      }
      public Builder setIntValue(long value) {
        copyOnWrite();
        instance.setIntValue(value);
        return this;
      }
      public Builder clearIntValue() {
        copyOnWrite();
        instance.clearIntValue();
        return this;
      }

      /**
       * <code>optional string string_value = 3;</code>
       */
      public boolean hasStringValue() {
        return instance.hasStringValue();
      }
      /**
       * <code>optional string string_value = 3;</code>
       */
      public String getStringValue() {
        return instance.getStringValue();
      }
      /**
       * <code>optional string string_value = 3;</code>
       */
      public com.google.protobuf.ByteString
          getStringValueBytes() {
        return instance.getStringValueBytes();
      }
      /**
       * <code>optional string string_value = 3;</code>
       */
      public Builder setStringValue(
          String value) {
        copyOnWrite();
        instance.setStringValue(value);
        return this;
      }
      /**
       * <code>optional string string_value = 3;</code>
       */
      public Builder clearStringValue() {
        copyOnWrite();
        instance.clearStringValue();
        return this;
      }
      /**
       * <code>optional string string_value = 3;</code>
       */
      public Builder setStringValueBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStringValueBytes(value);
        return this;
      }

      /**
       * <code>optional .List list = 4;</code>
       */
      public boolean hasList() {
        return instance.hasList();
      }
      /**
       * <code>optional .List list = 4;</code>
       */
      public List getList() {
        return instance.getList();
      }
      /**
       * <code>optional .List list = 4;</code>
       */
      public Builder setList(List value) {
        copyOnWrite();
        instance.setList(value);
        return this;
        }
      /**
       * <code>optional .List list = 4;</code>
       */
      public Builder setList(
          List.Builder builderForValue) {
        copyOnWrite();
        instance.setList(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .List list = 4;</code>
       */
      public Builder mergeList(List value) {
        copyOnWrite();
        instance.mergeList(value);
        return this;
      }
      /**
       * <code>optional .List list = 4;</code>
       */
      public Builder clearList() {  copyOnWrite();
        instance.clearList();
        return this;
      }

      /**
       * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
       */
      public boolean hasUnit() {
        return instance.hasUnit();
      }
      /**
       * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
       */
      public Field.DataUnit getUnit() {
        return instance.getUnit();
      }
      /**
       * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
       */
      public Builder setUnit(Field.DataUnit value) {
        copyOnWrite();
        instance.setUnit(value);
        return this;
      }
      /**
       * <code>optional .Field.DataUnit unit = 5 [default = NUMBER_OF_OBJECTS];</code>
       */
      public Builder clearUnit() {
        copyOnWrite();
        instance.clearUnit();
        return this;
      }

      /**
       * <code>optional float float_value = 6;</code>
       */
      public boolean hasFloatValue() {
        return instance.hasFloatValue();
      }
      /**
       * <code>optional float float_value = 6;</code>
       */
      public float getFloatValue() {
        return instance.getFloatValue();
      }
      /**
       * <code>optional float float_value = 6;</code>
       */
      public Builder setFloatValue(float value) {
        copyOnWrite();
        instance.setFloatValue(value);
        return this;
      }
      /**
       * <code>optional float float_value = 6;</code>
       */
      public Builder clearFloatValue() {
        copyOnWrite();
        instance.clearFloatValue();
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
          return new Field();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "name_",
              "intValue_",
              "stringValue_",
              "list_",
              "unit_",
              Field.DataUnit.internalGetVerifier(),
              "floatValue_",
            };
            String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1008\u0000" +
                "\u0002\u1002\u0001\u0003\u1008\u0002\u0004\u1009\u0003\u0005\u180c\u0004\u0006" +
                "\u1001\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Field> parser = PARSER;
          if (parser == null) {
            synchronized (Field.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Field>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw new NullPointerException();
    }


    private static final Field DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Field();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Field.class, DEFAULT_INSTANCE);
    }

    public static Field getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Field> PARSER;

    public static com.google.protobuf.Parser<Field> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LogMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required .Log log = 1;</code>
     */
    boolean hasLog();
    /**
     * <code>required .Log log = 1;</code>
     */
    Log getLog();

    boolean hasTvSec();
    int getTvSec();

    boolean hasTvNsec();
    long getTvNsec();

    boolean hasPriority();
    LogMessage.LogPriority getPriority();

    boolean hasPid();
    int getPid();

    boolean hasTid();
    int getTid();

    boolean hasTag();
    String getTag();
    com.google.protobuf.ByteString
        getTagBytes();

    boolean hasMsg();
    String getMsg();
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <code>optional .List list = 9;</code>
     */
    boolean hasList();
    /**
     * <code>optional .List list = 9;</code>
     */
    List getList();
  }
  /**
   * Protobuf type {@code LogMessage}
   */
  public  static final class LogMessage extends
      com.google.protobuf.GeneratedMessageLite<
          LogMessage, LogMessage.Builder> implements
      LogMessageOrBuilder {
    private LogMessage() {
      log_ = 1;
      tag_ = "";
      msg_ = "";
    }
    /**
     * Protobuf enum {@code LogMessage.LogPriority}
     */
    public enum LogPriority
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>DEFAULT = 1;</code>
       */
      DEFAULT(1),
      /**
       * <code>VERBOSE = 2;</code>
       */
      VERBOSE(2),
      /**
       * <code>DEBUG = 3;</code>
       */
      DEBUG(3),
      /**
       * <code>INFO = 4;</code>
       */
      INFO(4),
      /**
       * <code>WARN = 5;</code>
       */
      WARN(5),
      /**
       * <code>ERROR = 6;</code>
       */
      ERROR(6),
      /**
       * <code>FATAL = 7;</code>
       */
      FATAL(7),
      /**
       * <code>SILENT = 8;</code>
       */
      SILENT(8),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>DEFAULT = 1;</code>
       */
      public static final int DEFAULT_VALUE = 1;
      /**
       * <code>VERBOSE = 2;</code>
       */
      public static final int VERBOSE_VALUE = 2;
      /**
       * <code>DEBUG = 3;</code>
       */
      public static final int DEBUG_VALUE = 3;
      /**
       * <code>INFO = 4;</code>
       */
      public static final int INFO_VALUE = 4;
      /**
       * <code>WARN = 5;</code>
       */
      public static final int WARN_VALUE = 5;
      /**
       * <code>ERROR = 6;</code>
       */
      public static final int ERROR_VALUE = 6;
      /**
       * <code>FATAL = 7;</code>
       */
      public static final int FATAL_VALUE = 7;
      /**
       * <code>SILENT = 8;</code>
       */
      public static final int SILENT_VALUE = 8;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static LogPriority valueOf(int value) {
        return forNumber(value);
      }

      public static LogPriority forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return DEFAULT;
          case 2: return VERBOSE;
          case 3: return DEBUG;
          case 4: return INFO;
          case 5: return WARN;
          case 6: return ERROR;
          case 7: return FATAL;
          case 8: return SILENT;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<LogPriority>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          LogPriority> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<LogPriority>() {
              public LogPriority findValueByNumber(int number) {
                return LogPriority.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return LogPriorityVerifier.INSTANCE;
      }

      private static final class LogPriorityVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LogPriorityVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return LogPriority.forNumber(number) != null;
                  }
                };

      private final int value;

      private LogPriority(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    // Cached result of the required-field check; 2 means not yet computed.
    private byte memoizedIsInitialized = 2;
    public static final int LOG_FIELD_NUMBER = 1;
    private int log_;
    /**
     * <code>required .Log log = 1;</code>
     */
    public boolean hasLog() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .Log log = 1;</code>
     */
    public Log getLog() {
      Log result = Log.forNumber(log_);
      return result == null ? Log.RADIO : result;
    }
    /**
     * <code>required .Log log = 1;</code>
     */
    private void setLog(Log value) {
      log_ = value.getNumber();
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>required .Log log = 1;</code>
     */
    private void clearLog() {
      bitField0_ = (bitField0_ & ~0x00000001);
      log_ = 1;
    }

    public static final int TV_SEC_FIELD_NUMBER = 2;
    private int tvSec_;
    public boolean hasTvSec() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTvSec() {
      return tvSec_;
    }
    private void setTvSec(int value) {
      bitField0_ |= 0x00000002;
      tvSec_ = value;
    }
    private void clearTvSec() {
      bitField0_ = (bitField0_ & ~0x00000002);
      tvSec_ = 0;
    }

    public static final int TV_NSEC_FIELD_NUMBER = 3;
    private long tvNsec_;
    public boolean hasTvNsec() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getTvNsec() {
      return tvNsec_;
    }
    private void setTvNsec(long value) {
      bitField0_ |= 0x00000004;
      tvNsec_ = value;
    }
    private void clearTvNsec() {
      bitField0_ = (bitField0_ & ~0x00000004);
      tvNsec_ = 0L;
    }

    public static final int PRIORITY_FIELD_NUMBER = 4;
    private int priority_;
    public boolean hasPriority() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public LogMessage.LogPriority getPriority() {
      LogMessage.LogPriority result = LogMessage.LogPriority.forNumber(priority_);
      return result == null ? LogMessage.LogPriority.UNKNOWN : result;
    }
    private void setPriority(LogMessage.LogPriority value) {
      priority_ = value.getNumber();
      bitField0_ |= 0x00000008;
      }
    private void clearPriority() {
      bitField0_ = (bitField0_ & ~0x00000008);
      priority_ = 0;
    }

    public static final int PID_FIELD_NUMBER = 5;
    private int pid_;
    public boolean hasPid() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPid() {
      return pid_;
    }
    private void setPid(int value) {
      bitField0_ |= 0x00000010;
      pid_ = value;
    }
    private void clearPid() {
      bitField0_ = (bitField0_ & ~0x00000010);
      pid_ = 0;
    }

    public static final int TID_FIELD_NUMBER = 6;
    private int tid_;
    public boolean hasTid() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getTid() {
      return tid_;
    }
    private void setTid(int value) {
      bitField0_ |= 0x00000020;
      tid_ = value;
    }
    private void clearTid() {
      bitField0_ = (bitField0_ & ~0x00000020);
      tid_ = 0;
    }

    public static final int TAG_FIELD_NUMBER = 7;
    private java.lang.String tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getTag() {
      return tag_;
    }
    public com.google.protobuf.ByteString
        getTagBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }
    private void setTag(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      tag_ = value;
    }
    private void clearTag() {
      bitField0_ = (bitField0_ & ~0x00000040);
      tag_ = getDefaultInstance().getTag();
    }
    private void setTagBytes(
        com.google.protobuf.ByteString value) {
      tag_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int MSG_FIELD_NUMBER = 8;
    private java.lang.String msg_;
    public boolean hasMsg() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getMsg() {
      return msg_;
    }
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      msg_ = value;
    }
    private void clearMsg() {
      bitField0_ = (bitField0_ & ~0x00000080);
      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      msg_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int LIST_FIELD_NUMBER = 9;
    private List list_;
    /**
     * <code>optional .List list = 9;</code>
     */
    public boolean hasList() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional .List list = 9;</code>
     */
    public List getList() {
      return list_ == null ? List.getDefaultInstance() : list_;
    }
    /**
     * <code>optional .List list = 9;</code>
     */
    private void setList(List value) {
      if (value == null) {
        throw new NullPointerException();
      }
      list_ = value;
      bitField0_ |= 0x00000100;
      }
    /**
     * <code>optional .List list = 9;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeList(List value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (list_ != null &&
          list_ != List.getDefaultInstance()) {
        list_ =
          List.newBuilder(list_).mergeFrom(value).buildPartial();
      } else {
        list_ = value;
      }
      bitField0_ |= 0x00000100;
    }
    /**
     * <code>optional .List list = 9;</code>
     */
    private void clearList() {  list_ = null;
      bitField0_ = (bitField0_ & ~0x00000100);
    }

    public static LogMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LogMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LogMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code LogMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LogMessage, Builder> implements
        LogMessageOrBuilder {
      // Construct using IddSystemLogging.LogMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required .Log log = 1;</code>
       */
      public boolean hasLog() {
        return instance.hasLog();
      }
      /**
       * <code>required .Log log = 1;</code>
       */
      public Log getLog() {
        return instance.getLog();
      }
      /**
       * <code>required .Log log = 1;</code>
       */
      public Builder setLog(Log value) {
        copyOnWrite();
        instance.setLog(value);
        return this;
      }
      /**
       * <code>required .Log log = 1;</code>
       */
      public Builder clearLog() {
        copyOnWrite();
        instance.clearLog();
        return this;
      }

      public boolean hasTvSec() {
        return instance.hasTvSec();
      }
      public int getTvSec() {
        return instance.getTvSec();
      }
      public Builder setTvSec(int value) {
        copyOnWrite();
        instance.setTvSec(value);
        return this;
      }
      public Builder clearTvSec() {
        copyOnWrite();
        instance.clearTvSec();
        return this;
      }

      public boolean hasTvNsec() {
        return instance.hasTvNsec();
      }
      public long getTvNsec() {
        return instance.getTvNsec();
      }
      public Builder setTvNsec(long value) {
        copyOnWrite();
        instance.setTvNsec(value);
        return this;
      }
      public Builder clearTvNsec() {
        copyOnWrite();
        instance.clearTvNsec();
        return this;
      }

      public boolean hasPriority() {
        return instance.hasPriority();
      }
      public LogMessage.LogPriority getPriority() {
        return instance.getPriority();
      }
      public Builder setPriority(LogMessage.LogPriority value) {
        copyOnWrite();
        instance.setPriority(value);
        return this;
      }
      public Builder clearPriority() {
        copyOnWrite();
        instance.clearPriority();
        return this;
      }

      public boolean hasPid() {
        return instance.hasPid();
      }
      public int getPid() {
        return instance.getPid();
      }
      public Builder setPid(int value) {
        copyOnWrite();
        instance.setPid(value);
        return this;
      }
      public Builder clearPid() {
        copyOnWrite();
        instance.clearPid();
        return this;
      }

      public boolean hasTid() {
        return instance.hasTid();
      }
      public int getTid() {
        return instance.getTid();
      }
      public Builder setTid(int value) {
        copyOnWrite();
        instance.setTid(value);
        return this;
      }
      public Builder clearTid() {
        copyOnWrite();
        instance.clearTid();
        return this;
      }

      public boolean hasTag() {
        return instance.hasTag();
      }
      public String getTag() {
        return instance.getTag();
      }
      public com.google.protobuf.ByteString
          getTagBytes() {
        return instance.getTagBytes();
      }
      public Builder setTag(
          String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }
      public Builder clearTag() {
        copyOnWrite();
        instance.clearTag();
        return this;
      }
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagBytes(value);
        return this;
      }

      public boolean hasMsg() {
        return instance.hasMsg();
      }
      public String getMsg() {
        return instance.getMsg();
      }
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      public Builder setMsg(
          String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      /**
       * <code>optional .List list = 9;</code>
       */
      public boolean hasList() {
        return instance.hasList();
      }
      /**
       * <code>optional .List list = 9;</code>
       */
      public List getList() {
        return instance.getList();
      }
      /**
       * <code>optional .List list = 9;</code>
       */
      public Builder setList(List value) {
        copyOnWrite();
        instance.setList(value);
        return this;
        }
      /**
       * <code>optional .List list = 9;</code>
       */
      public Builder setList(
          List.Builder builderForValue) {
        copyOnWrite();
        instance.setList(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .List list = 9;</code>
       */
      public Builder mergeList(List value) {
        copyOnWrite();
        instance.mergeList(value);
        return this;
      }
      /**
       * <code>optional .List list = 9;</code>
       */
      public Builder clearList() {  copyOnWrite();
        instance.clearList();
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
          return new LogMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "log_",
              Log.internalGetVerifier(),
              "tvSec_",
              "tvNsec_",
              "priority_",
              LogMessage.LogPriority.internalGetVerifier(),
              "pid_",
              "tid_",
              "tag_",
              "msg_",
              "list_",
            };
            String info =
                "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0001\u0001\u1d0c\u0000\u0002\u100b" +
                "\u0001\u0003\u1002\u0002\u0004\u180c\u0003\u0005\u100b\u0004\u0006\u100b\u0005" +
                "\u0007\u1008\u0006\b\u1008\u0007\t\u1009\b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<LogMessage> parser = PARSER;
          if (parser == null) {
            synchronized (LogMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LogMessage>(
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
      throw new NullPointerException();
    }


    private static final LogMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LogMessage();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          LogMessage.class, DEFAULT_INSTANCE);
    }

    public static LogMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LogMessage> PARSER;

    public static com.google.protobuf.Parser<LogMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf enum {@code Log}
   */
  public enum Log
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>RADIO = 1;</code>
     */
    RADIO(1),
    /**
     * <code>MAIN = 2;</code>
     */
    MAIN(2),
    /**
     * <code>EVENTS = 3;</code>
     */
    EVENTS(3),
    /**
     * <code>SYSTEM = 4;</code>
     */
    SYSTEM(4),
    /**
     * <code>KERNEL = 5;</code>
     */
    KERNEL(5),
    ;

    /**
     * <code>RADIO = 1;</code>
     */
    public static final int RADIO_VALUE = 1;
    /**
     * <code>MAIN = 2;</code>
     */
    public static final int MAIN_VALUE = 2;
    /**
     * <code>EVENTS = 3;</code>
     */
    public static final int EVENTS_VALUE = 3;
    /**
     * <code>SYSTEM = 4;</code>
     */
    public static final int SYSTEM_VALUE = 4;
    /**
     * <code>KERNEL = 5;</code>
     */
    public static final int KERNEL_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Log valueOf(int value) {
      return forNumber(value);
    }

    public static Log forNumber(int value) {
      switch (value) {
        case 1: return RADIO;
        case 2: return MAIN;
        case 3: return EVENTS;
        case 4: return SYSTEM;
        case 5: return KERNEL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Log>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Log> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Log>() {
            public Log findValueByNumber(int number) {
              return Log.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return LogVerifier.INSTANCE;
    }

    private static final class LogVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LogVerifier();
                @Override
                public boolean isInRange(int number) {
                  return Log.forNumber(number) != null;
                }
              };

    private final int value;

    private Log(int value) {
      this.value = value;
    }
  }

  public interface FileMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string tag = 1;</code>
     */
    boolean hasTag();
    /**
     * <code>optional string tag = 1;</code>
     */
    String getTag();
    /**
     * <code>optional string tag = 1;</code>
     */
    com.google.protobuf.ByteString
        getTagBytes();

    /**
     * <code>optional string msg = 2;</code>
     */
    boolean hasMsg();
    /**
     * <code>optional string msg = 2;</code>
     */
    String getMsg();
    /**
     * <code>optional string msg = 2;</code>
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <code>optional bool parse_error = 3;</code>
     */
    boolean hasParseError();
    /**
     * <code>optional bool parse_error = 3;</code>
     */
    boolean getParseError();

    java.util.List<FileMessage.FileField> 
        getFieldList();
    FileMessage.FileField getField(int index);
    int getFieldCount();
  }
  /**
   * Protobuf type {@code FileMessage}
   */
  public  static final class FileMessage extends
      com.google.protobuf.GeneratedMessageLite<
          FileMessage, FileMessage.Builder> implements
      FileMessageOrBuilder {
    private FileMessage() {
      tag_ = "";
      msg_ = "";
      field_ = emptyProtobufList();
    }

    public interface FileFieldOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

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
      com.google.protobuf.ByteString
          getNameBytes();

      /**
       * <code>optional string string_value = 2;</code>
       */
      boolean hasStringValue();
      /**
       * <code>optional string string_value = 2;</code>
       */
      String getStringValue();
      /**
       * <code>optional string string_value = 2;</code>
       */
      com.google.protobuf.ByteString
          getStringValueBytes();

      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      boolean hasInt64Value();
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      long getInt64Value();

      /**
       * <code>optional uint64 uint64_value = 4;</code>
       */
      boolean hasUint64Value();
      /**
       * <code>optional uint64 uint64_value = 4;</code>
       */
      long getUint64Value();
    }
    /**
     * Protobuf type {@code FileMessage.FileField}
     */
    public  static final class FileField extends
        com.google.protobuf.GeneratedMessageLite<
            FileField, FileField.Builder> implements
        FileFieldOrBuilder {
      private FileField() {
        name_ = "";
        stringValue_ = "";
      }
      private int bitField0_;
      public static final int NAME_FIELD_NUMBER = 1;
      private java.lang.String name_;
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getName() {
        return name_;
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
      }
      private void setName(
          String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        name_ = value;
      }
      private void clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = getDefaultInstance().getName();
      }
      private void setNameBytes(
          com.google.protobuf.ByteString value) {
        name_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
      }

      public static final int STRING_VALUE_FIELD_NUMBER = 2;
      private java.lang.String stringValue_;
      public boolean hasStringValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getStringValue() {
        return stringValue_;
      }
      public com.google.protobuf.ByteString
          getStringValueBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(stringValue_);
      }
      private void setStringValue(
          String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        stringValue_ = value;
      }
      private void clearStringValue() {
        bitField0_ = (bitField0_ & ~0x00000002);
        stringValue_ = getDefaultInstance().getStringValue();
      }
      private void setStringValueBytes(
          com.google.protobuf.ByteString value) {
        stringValue_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
      }

      public static final int INT64_VALUE_FIELD_NUMBER = 3;
      private long int64Value_;
      public boolean hasInt64Value() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getInt64Value() {
        return int64Value_;
      }
      private void setInt64Value(long value) {
        bitField0_ |= 0x00000004;
        int64Value_ = value;
      }
      private void clearInt64Value() {
        bitField0_ = (bitField0_ & ~0x00000004);
        int64Value_ = 0L;
      }

      public static final int UINT64_VALUE_FIELD_NUMBER = 4;
      private long uint64Value_;
      public boolean hasUint64Value() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getUint64Value() {
        return uint64Value_;
      }
      private void setUint64Value(long value) {
        bitField0_ |= 0x00000008;
        uint64Value_ = value;
      }
      private void clearUint64Value() {
        bitField0_ = (bitField0_ & ~0x00000008);
        uint64Value_ = 0L;
      }

      public static FileField parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static FileField parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FileField parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static FileField parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FileField parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static FileField parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FileField parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static FileField parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static FileField parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static FileField parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static FileField parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static FileField parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(FileField prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code FileMessage.FileField}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            FileField, Builder> implements
          FileFieldOrBuilder {
        // Construct using IddSystemLogging.FileMessage.FileField.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasName() {
          return instance.hasName();
        }
        public String getName() {
          return instance.getName();
        }
        public com.google.protobuf.ByteString
            getNameBytes() {
          return instance.getNameBytes();
        }
        public Builder setName(
            String value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }
        public Builder clearName() {
          copyOnWrite();
          instance.clearName();
          return this;
        }
        public Builder setNameBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setNameBytes(value);
          return this;
        }

        public boolean hasStringValue() {
          return instance.hasStringValue();
        }
        public String getStringValue() {
          return instance.getStringValue();
        }
        public com.google.protobuf.ByteString
            getStringValueBytes() {
          return instance.getStringValueBytes();
        }
        public Builder setStringValue(
            String value) {
          copyOnWrite();
          instance.setStringValue(value);
          return this;
        }
        public Builder clearStringValue() {
          copyOnWrite();
          instance.clearStringValue();
          return this;
        }
        public Builder setStringValueBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setStringValueBytes(value);
          return this;
        }

        public boolean hasInt64Value() {
          return instance.hasInt64Value();
        }
        public long getInt64Value() {
          return instance.getInt64Value();
        }
        public Builder setInt64Value(long value) {
          copyOnWrite();
          instance.setInt64Value(value);
          return this;
        }
        public Builder clearInt64Value() {
          copyOnWrite();
          instance.clearInt64Value();
          return this;
        }

        public boolean hasUint64Value() {
          return instance.hasUint64Value();
        }
        public long getUint64Value() {
          return instance.getUint64Value();
        }
        public Builder setUint64Value(long value) {
          copyOnWrite();
          instance.setUint64Value(value);
          return this;
        }
        public Builder clearUint64Value() {
          copyOnWrite();
          instance.clearUint64Value();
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
            return new FileField();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "name_",
                "stringValue_",
                "int64Value_",
                "uint64Value_",
              };
              String info =
                  "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000" +
                  "\u0002\u1008\u0001\u0003\u1002\u0002\u0004\u1003\u0003";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<FileField> parser = PARSER;
            if (parser == null) {
              synchronized (FileField.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<FileField>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        }
        throw new NullPointerException();
      }


      private static final FileField DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new FileField();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            FileField.class, DEFAULT_INSTANCE);
      }

      public static FileField getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<FileField> PARSER;

      public static com.google.protobuf.Parser<FileField> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    private int bitField0_;
    public static final int TAG_FIELD_NUMBER = 1;
    private java.lang.String tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getTag() {
      return tag_;
    }
    public com.google.protobuf.ByteString
        getTagBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }
    private void setTag(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      tag_ = value;
    }
    private void clearTag() {
      bitField0_ = (bitField0_ & ~0x00000001);
      tag_ = getDefaultInstance().getTag();
    }
    private void setTagBytes(
        com.google.protobuf.ByteString value) {
      tag_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MSG_FIELD_NUMBER = 2;
    private java.lang.String msg_;
    public boolean hasMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMsg() {
      return msg_;
    }
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      msg_ = value;
    }
    private void clearMsg() {
      bitField0_ = (bitField0_ & ~0x00000002);
      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      msg_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int PARSE_ERROR_FIELD_NUMBER = 3;
    private boolean parseError_;
    public boolean hasParseError() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getParseError() {
      return parseError_;
    }
    private void setParseError(boolean value) {
      bitField0_ |= 0x00000004;
      parseError_ = value;
    }
    private void clearParseError() {
      bitField0_ = (bitField0_ & ~0x00000004);
      parseError_ = false;
    }

    public static final int FIELD_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<FileField> field_;
    public java.util.List<FileField> getFieldList() {
      return field_;
    }
    public java.util.List<? extends FileFieldOrBuilder>
        getFieldOrBuilderList() {
      return field_;
    }
    public int getFieldCount() {
      return field_.size();
    }
    public FileField getField(int index) {
      return field_.get(index);
    }
    public FileFieldOrBuilder getFieldOrBuilder(
        int index) {
      return field_.get(index);
    }
    private void ensureFieldIsMutable() {
      com.google.protobuf.Internal.ProtobufList<FileField> tmp = field_;
      if (!tmp.isModifiable()) {
        field_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setField(
        int index, FileField value) {
      value.getClass();
      ensureFieldIsMutable();
      field_.set(index, value);
    }
    private void addField(FileField value) {
      value.getClass();
      ensureFieldIsMutable();
      field_.add(value);
    }
    private void addField(
        int index, FileField value) {
      value.getClass();
      ensureFieldIsMutable();
      field_.add(index, value);
    }
    private void addAllField(
        Iterable<? extends FileField> values) {
      ensureFieldIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, field_);
    }
    private void clearField() {
      field_ = emptyProtobufList();
    }
    private void removeField(int index) {
      ensureFieldIsMutable();
      field_.remove(index);
    }

    public static FileMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FileMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FileMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FileMessage, Builder> implements
        FileMessageOrBuilder {
      // Construct using IddSystemLogging.FileMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasTag() {
        return instance.hasTag();
      }
      public String getTag() {
        return instance.getTag();
      }
      public com.google.protobuf.ByteString
          getTagBytes() {
        return instance.getTagBytes();
      }
      public Builder setTag(
          String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }
      public Builder clearTag() {
        copyOnWrite();
        instance.clearTag();
        return this;
      }
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagBytes(value);
        return this;
      }

      public boolean hasMsg() {
        return instance.hasMsg();
      }
      public String getMsg() {
        return instance.getMsg();
      }
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      public Builder setMsg(
          String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      public boolean hasParseError() {
        return instance.hasParseError();
      }
      public boolean getParseError() {
        return instance.getParseError();
      }
      public Builder setParseError(boolean value) {
        copyOnWrite();
        instance.setParseError(value);
        return this;
      }
      public Builder clearParseError() {
        copyOnWrite();
        instance.clearParseError();
        return this;
      }

      public java.util.List<FileField> getFieldList() {
        return java.util.Collections.unmodifiableList(
            instance.getFieldList());
      }
      public int getFieldCount() {
        return instance.getFieldCount();
      }
      public FileField getField(int index) {
        return instance.getField(index);
      }
      public Builder setField(
          int index, FileField value) {
        copyOnWrite();
        instance.setField(index, value);
        return this;
      }
      public Builder setField(
          int index, FileField.Builder builderForValue) {
        copyOnWrite();
        instance.setField(index, builderForValue.build());
        return this;
      }
      public Builder addField(FileField value) {
        copyOnWrite();
        instance.addField(value);
        return this;
      }
      public Builder addField(
          int index, FileField value) {
        copyOnWrite();
        instance.addField(index, value);
        return this;
      }
      public Builder addField(
          FileField.Builder builderForValue) {
        copyOnWrite();
        instance.addField(builderForValue.build());
        return this;
      }
      public Builder addField(
          int index, FileField.Builder builderForValue) {
        copyOnWrite();
        instance.addField(index, builderForValue.build());
        return this;
      }
      public Builder addAllField(
          Iterable<? extends FileField> values) {
        copyOnWrite();
        instance.addAllField(values);
        return this;
      }
      public Builder clearField() {
        copyOnWrite();
        instance.clearField();
        return this;
      }
      public Builder removeField(int index) {
        copyOnWrite();
        instance.removeField(index);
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
          return new FileMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "tag_",
              "msg_",
              "parseError_",
              "field_",
              FileField.class,
            };
            String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1008\u0000" +
                "\u0002\u1008\u0001\u0003\u1007\u0002\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FileMessage> parser = PARSER;
          if (parser == null) {
            synchronized (FileMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FileMessage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw new NullPointerException();
    }


    private static final FileMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FileMessage();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          FileMessage.class, DEFAULT_INSTANCE);
    }

    public static FileMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FileMessage> PARSER;

    public static com.google.protobuf.Parser<FileMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
