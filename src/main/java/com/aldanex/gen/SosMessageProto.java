package com.aldanex.gen;

public final class SosMessageProto {
  private SosMessageProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code SosMessageDto}
   */
  public static final class SosMessageDto extends
      com.google.protobuf.GeneratedMessageLite<
          SosMessageDto, SosMessageDto.Builder> implements
      // @@protoc_insertion_point(message_implements:SosMessageDto)
      SosMessageDtoOrBuilder {
    private SosMessageDto() {
      gpsFix_ = "";
      gpsStatus_ = "";
    }
    /**
     * Protobuf enum {@code SosMessageDto.SosMessageType}
     */
    public enum SosMessageType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Alarm = 0;
       */
      Alarm(0),
      /**
       * Cancel = 1;
       */
      Cancel(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * Alarm = 0;
       */
      public static final int Alarm_VALUE = 0;
      /**
       * Cancel = 1;
       */
      public static final int Cancel_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static SosMessageType valueOf(int value) {
        return forNumber(value);
      }

      public static SosMessageType forNumber(int value) {
        switch (value) {
          case 0: return Alarm;
          case 1: return Cancel;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<SosMessageType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          SosMessageType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<SosMessageType>() {
              @java.lang.Override
              public SosMessageType findValueByNumber(int number) {
                return SosMessageType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return SosMessageTypeVerifier.INSTANCE;
      }

      private static final class SosMessageTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SosMessageTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return SosMessageType.forNumber(number) != null;
              }
            };

      private final int value;

      private SosMessageType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:SosMessageDto.SosMessageType)
    }


    public static final int LONGITUDE_FIELD_NUMBER = 1;
    private int longitude_;
    /**
     * <code>sint32 longitude = 1;</code>
     * @return The longitude.
     */
    @java.lang.Override
    public int getLongitude() {
      return longitude_;
    }
    /**
     * <code>sint32 longitude = 1;</code>
     * @param value The longitude to set.
     */
    private void setLongitude(
        int value) {
      
      longitude_ = value;
    }
    /**
     * <code>sint32 longitude = 1;</code>
     */
    private void clearLongitude() {
      
      longitude_ = 0;
    }

    public static final int LATITUDE_FIELD_NUMBER = 2;
    private int latitude_;
    /**
     * <code>sint32 latitude = 2;</code>
     * @return The latitude.
     */
    @java.lang.Override
    public int getLatitude() {
      return latitude_;
    }
    /**
     * <code>sint32 latitude = 2;</code>
     * @param value The latitude to set.
     */
    private void setLatitude(
        int value) {
      
      latitude_ = value;
    }
    /**
     * <code>sint32 latitude = 2;</code>
     */
    private void clearLatitude() {
      
      latitude_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timestamp_;
    /**
     * <code>fixed32 timestamp = 3;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public int getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>fixed32 timestamp = 3;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(
        int value) {
      
      timestamp_ = value;
    }
    /**
     * <code>fixed32 timestamp = 3;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;
    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     * @return The type.
     */
    @java.lang.Override
    public SosMessageType getType() {
      SosMessageType result = SosMessageType.forNumber(type_);
      return result == null ? SosMessageType.UNRECOGNIZED : result;
    }
    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
      type_ = value;
    }
    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     * @param value The type to set.
     */
    private void setType(SosMessageType value) {
      type_ = value.getNumber();
      
    }
    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     */
    private void clearType() {
      
      type_ = 0;
    }

    public static final int GPSFIX_FIELD_NUMBER = 5;
    private java.lang.String gpsFix_;
    /**
     * <code>string gpsFix = 5;</code>
     * @return The gpsFix.
     */
    @java.lang.Override
    public java.lang.String getGpsFix() {
      return gpsFix_;
    }
    /**
     * <code>string gpsFix = 5;</code>
     * @return The bytes for gpsFix.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGpsFixBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(gpsFix_);
    }
    /**
     * <code>string gpsFix = 5;</code>
     * @param value The gpsFix to set.
     */
    private void setGpsFix(
        java.lang.String value) {
      value.getClass();
  
      gpsFix_ = value;
    }
    /**
     * <code>string gpsFix = 5;</code>
     */
    private void clearGpsFix() {
      
      gpsFix_ = getDefaultInstance().getGpsFix();
    }
    /**
     * <code>string gpsFix = 5;</code>
     * @param value The bytes for gpsFix to set.
     */
    private void setGpsFixBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      gpsFix_ = value.toStringUtf8();
      
    }

    public static final int GPSSTATUS_FIELD_NUMBER = 6;
    private java.lang.String gpsStatus_;
    /**
     * <code>string gpsStatus = 6;</code>
     * @return The gpsStatus.
     */
    @java.lang.Override
    public java.lang.String getGpsStatus() {
      return gpsStatus_;
    }
    /**
     * <code>string gpsStatus = 6;</code>
     * @return The bytes for gpsStatus.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGpsStatusBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(gpsStatus_);
    }
    /**
     * <code>string gpsStatus = 6;</code>
     * @param value The gpsStatus to set.
     */
    private void setGpsStatus(
        java.lang.String value) {
      value.getClass();
  
      gpsStatus_ = value;
    }
    /**
     * <code>string gpsStatus = 6;</code>
     */
    private void clearGpsStatus() {
      
      gpsStatus_ = getDefaultInstance().getGpsStatus();
    }
    /**
     * <code>string gpsStatus = 6;</code>
     * @param value The bytes for gpsStatus to set.
     */
    private void setGpsStatusBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      gpsStatus_ = value.toStringUtf8();
      
    }

    public static final int BATTERY_FIELD_NUMBER = 7;
    private int battery_;
    /**
     * <code>uint32 battery = 7;</code>
     * @return The battery.
     */
    @java.lang.Override
    public int getBattery() {
      return battery_;
    }
    /**
     * <code>uint32 battery = 7;</code>
     * @param value The battery to set.
     */
    private void setBattery(int value) {
      
      battery_ = value;
    }
    /**
     * <code>uint32 battery = 7;</code>
     */
    private void clearBattery() {
      
      battery_ = 0;
    }

    public static final int SESSION_ID_FIELD_NUMBER = 8;
    private long sessionId_;
    /**
     * <code>uint64 sessionId = 8;</code>
     * @return The sessionId.
     */
    @java.lang.Override
    public long getSessionId() {
      return sessionId_;
    }
    /**
     * <code>uint64 sessionId = 8;</code>
     * @param value The sessionId to set.
     */
    private void setSessionId(long value) {
      
      sessionId_ = value;
    }
    /**
     * <code>uint64 sessionId = 8;</code>
     */
    private void clearSessionId() {
      
      sessionId_ = 0L;
    }

    public static final int INITIAL_TIME_FIELD_NUMBER = 9;
    private int initialTime_;
    /**
     * <code>uint32 initialTime = 9;</code>
     * @return The initialTime.
     */
    @java.lang.Override
    public int getInitialTime() {
      return initialTime_;
    }
    /**
     * <code>uint32 initialTime = 9;</code>
     * @param value The initialTime to set.
     */
    private void setInitialTime(int value) {
      
      initialTime_ = value;
    }
    /**
     * <code>uint32 initialTime = 9;</code>
     */
    private void clearInitialTime() {
      
      initialTime_ = 0;
    }

    public static final int SANDBOX_FIELD_NUMBER = 16;
    private boolean sandbox_;
    /**
     * <code>bool sandbox = 16;</code>
     * @return The sandbox.
     */
    @java.lang.Override
    public boolean getSandbox() {
      return sandbox_;
    }
    /**
     * <code>bool sandbox = 16;</code>
     * @param value The sandbox to set.
     */
    private void setSandbox(boolean value) {
      
      sandbox_ = value;
    }
    /**
     * <code>bool sandbox = 16;</code>
     */
    private void clearSandbox() {
      
      sandbox_ = false;
    }

    public static SosMessageDto parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SosMessageDto parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SosMessageDto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SosMessageDto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SosMessageDto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SosMessageDto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SosMessageDto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SosMessageDto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SosMessageDto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SosMessageDto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SosMessageDto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SosMessageDto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(final SosMessageDto prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SosMessageDto}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SosMessageDto, Builder> implements
        // @@protoc_insertion_point(builder_implements:SosMessageDto)
        SosMessageDtoOrBuilder {
      // Construct using com.aldanex.gen.SosMessageProto.SosMessageDto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>sint32 longitude = 1;</code>
       * @return The longitude.
       */
      @java.lang.Override
      public int getLongitude() {
        return instance.getLongitude();
      }
      /**
       * <code>sint32 longitude = 1;</code>
       * @param value The longitude to set.
       * @return This builder for chaining.
       */
      public Builder setLongitude(int value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }
      /**
       * <code>sint32 longitude = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude();
        return this;
      }

      /**
       * <code>sint32 latitude = 2;</code>
       * @return The latitude.
       */
      @java.lang.Override
      public int getLatitude() {
        return instance.getLatitude();
      }
      /**
       * <code>sint32 latitude = 2;</code>
       * @param value The latitude to set.
       * @return This builder for chaining.
       */
      public Builder setLatitude(int value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }
      /**
       * <code>sint32 latitude = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude();
        return this;
      }

      /**
       * <code>fixed32 timestamp = 3;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public int getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>fixed32 timestamp = 3;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(int value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>fixed32 timestamp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>.SosMessageDto.SosMessageType type = 4;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>.SosMessageDto.SosMessageType type = 4;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>.SosMessageDto.SosMessageType type = 4;</code>
       * @return The type.
       */
      @java.lang.Override
      public SosMessageType getType() {
        return instance.getType();
      }
      /**
       * <code>.SosMessageDto.SosMessageType type = 4;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(SosMessageType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>.SosMessageDto.SosMessageType type = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>string gpsFix = 5;</code>
       * @return The gpsFix.
       */
      @java.lang.Override
      public java.lang.String getGpsFix() {
        return instance.getGpsFix();
      }
      /**
       * <code>string gpsFix = 5;</code>
       * @return The bytes for gpsFix.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGpsFixBytes() {
        return instance.getGpsFixBytes();
      }
      /**
       * <code>string gpsFix = 5;</code>
       * @param value The gpsFix to set.
       * @return This builder for chaining.
       */
      public Builder setGpsFix(
          java.lang.String value) {
        copyOnWrite();
        instance.setGpsFix(value);
        return this;
      }
      /**
       * <code>string gpsFix = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearGpsFix() {
        copyOnWrite();
        instance.clearGpsFix();
        return this;
      }
      /**
       * <code>string gpsFix = 5;</code>
       * @param value The bytes for gpsFix to set.
       * @return This builder for chaining.
       */
      public Builder setGpsFixBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGpsFixBytes(value);
        return this;
      }

      /**
       * <code>string gpsStatus = 6;</code>
       * @return The gpsStatus.
       */
      @java.lang.Override
      public java.lang.String getGpsStatus() {
        return instance.getGpsStatus();
      }
      /**
       * <code>string gpsStatus = 6;</code>
       * @return The bytes for gpsStatus.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGpsStatusBytes() {
        return instance.getGpsStatusBytes();
      }
      /**
       * <code>string gpsStatus = 6;</code>
       * @param value The gpsStatus to set.
       * @return This builder for chaining.
       */
      public Builder setGpsStatus(
          java.lang.String value) {
        copyOnWrite();
        instance.setGpsStatus(value);
        return this;
      }
      /**
       * <code>string gpsStatus = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearGpsStatus() {
        copyOnWrite();
        instance.clearGpsStatus();
        return this;
      }
      /**
       * <code>string gpsStatus = 6;</code>
       * @param value The bytes for gpsStatus to set.
       * @return This builder for chaining.
       */
      public Builder setGpsStatusBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGpsStatusBytes(value);
        return this;
      }

      /**
       * <code>uint32 battery = 7;</code>
       * @return The battery.
       */
      @java.lang.Override
      public int getBattery() {
        return instance.getBattery();
      }
      /**
       * <code>uint32 battery = 7;</code>
       * @param value The battery to set.
       * @return This builder for chaining.
       */
      public Builder setBattery(int value) {
        copyOnWrite();
        instance.setBattery(value);
        return this;
      }
      /**
       * <code>uint32 battery = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearBattery() {
        copyOnWrite();
        instance.clearBattery();
        return this;
      }

      /**
       * <code>uint64 sessionId = 8;</code>
       * @return The sessionId.
       */
      @java.lang.Override
      public long getSessionId() {
        return instance.getSessionId();
      }
      /**
       * <code>uint64 sessionId = 8;</code>
       * @param value The sessionId to set.
       * @return This builder for chaining.
       */
      public Builder setSessionId(long value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }
      /**
       * <code>uint64 sessionId = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }

      /**
       * <code>uint32 initialTime = 9;</code>
       * @return The initialTime.
       */
      @java.lang.Override
      public int getInitialTime() {
        return instance.getInitialTime();
      }
      /**
       * <code>uint32 initialTime = 9;</code>
       * @param value The initialTime to set.
       * @return This builder for chaining.
       */
      public Builder setInitialTime(int value) {
        copyOnWrite();
        instance.setInitialTime(value);
        return this;
      }
      /**
       * <code>uint32 initialTime = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearInitialTime() {
        copyOnWrite();
        instance.clearInitialTime();
        return this;
      }

      /**
       * <code>bool sandbox = 16;</code>
       * @return The sandbox.
       */
      @java.lang.Override
      public boolean getSandbox() {
        return instance.getSandbox();
      }
      /**
       * <code>bool sandbox = 16;</code>
       * @param value The sandbox to set.
       * @return This builder for chaining.
       */
      public Builder setSandbox(boolean value) {
        copyOnWrite();
        instance.setSandbox(value);
        return this;
      }
      /**
       * <code>bool sandbox = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearSandbox() {
        copyOnWrite();
        instance.clearSandbox();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:SosMessageDto)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SosMessageDto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "longitude_",
              "latitude_",
              "timestamp_",
              "type_",
              "gpsFix_",
              "gpsStatus_",
              "battery_",
              "sessionId_",
              "initialTime_",
              "sandbox_",
            };
            java.lang.String info =
                "\u0000\n\u0000\u0000\u0001\u0010\n\u0000\u0000\u0000\u0001\u000f\u0002\u000f\u0003" +
                "\u0006\u0004\f\u0005\u0208\u0006\u0208\u0007\u000b\b\u0003\t\u000b\u0010\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SosMessageDto> parser = PARSER;
          if (parser == null) {
            synchronized (SosMessageDto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SosMessageDto>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:SosMessageDto)
    private static final SosMessageDto DEFAULT_INSTANCE;
    static {
      SosMessageDto defaultInstance = new SosMessageDto();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SosMessageDto.class, defaultInstance);
    }

    public static SosMessageDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SosMessageDto> PARSER;

    public static com.google.protobuf.Parser<SosMessageDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SosMessageDtoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SosMessageDto)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>sint32 longitude = 1;</code>
     * @return The longitude.
     */
    int getLongitude();

    /**
     * <code>sint32 latitude = 2;</code>
     * @return The latitude.
     */
    int getLatitude();

    /**
     * <code>fixed32 timestamp = 3;</code>
     * @return The timestamp.
     */
    int getTimestamp();

    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.SosMessageDto.SosMessageType type = 4;</code>
     * @return The type.
     */
    SosMessageDto.SosMessageType getType();

    /**
     * <code>string gpsFix = 5;</code>
     * @return The gpsFix.
     */
    java.lang.String getGpsFix();
    /**
     * <code>string gpsFix = 5;</code>
     * @return The bytes for gpsFix.
     */
    com.google.protobuf.ByteString
        getGpsFixBytes();

    /**
     * <code>string gpsStatus = 6;</code>
     * @return The gpsStatus.
     */
    java.lang.String getGpsStatus();
    /**
     * <code>string gpsStatus = 6;</code>
     * @return The bytes for gpsStatus.
     */
    com.google.protobuf.ByteString
        getGpsStatusBytes();

    /**
     * <code>uint32 battery = 7;</code>
     * @return The battery.
     */
    int getBattery();

    /**
     * <code>uint64 sessionId = 8;</code>
     * @return The sessionId.
     */
    long getSessionId();

    /**
     * <code>uint32 initialTime = 9;</code>
     * @return The initialTime.
     */
    int getInitialTime();

    /**
     * <code>bool sandbox = 16;</code>
     * @return The sandbox.
     */
    boolean getSandbox();
  }
  /**
   * Protobuf enum {@code SosEventType}
   */
  public enum SosEventType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * SosEventTypeNone = 0;
     */
    SosEventTypeNone(0),
    /**
     * SosEventTypeAlarm = 1;
     */
    SosEventTypeAlarm(1),
    /**
     * SosEventTypeCancel = 2;
     */
    SosEventTypeCancel(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * SosEventTypeNone = 0;
     */
    public static final int SosEventTypeNone_VALUE = 0;
    /**
     * SosEventTypeAlarm = 1;
     */
    public static final int SosEventTypeAlarm_VALUE = 1;
    /**
     * SosEventTypeCancel = 2;
     */
    public static final int SosEventTypeCancel_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SosEventType valueOf(int value) {
      return forNumber(value);
    }

    public static SosEventType forNumber(int value) {
      switch (value) {
        case 0: return SosEventTypeNone;
        case 1: return SosEventTypeAlarm;
        case 2: return SosEventTypeCancel;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SosEventType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SosEventType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SosEventType>() {
            @java.lang.Override
            public SosEventType findValueByNumber(int number) {
              return SosEventType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return SosEventTypeVerifier.INSTANCE;
    }

    private static final class SosEventTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SosEventTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return SosEventType.forNumber(number) != null;
            }
          };

    private final int value;

    private SosEventType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:SosEventType)
  }

  /**
   * Protobuf type {@code SosEventResponse}
   */
  public static final class SosEventResponse extends
      com.google.protobuf.GeneratedMessageLite<
          SosEventResponse, SosEventResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:SosEventResponse)
      SosEventResponseOrBuilder {
    private SosEventResponse() {
      sessionId_ = "";
      userId_ = "";
      workspaceId_ = "";
      id_ = "";
    }

    private int bitField0_;
    public static final int COORDINATE_FIELD_NUMBER = 1;
    private CoordinateProto.CoordinateDto coordinate_;
    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    @java.lang.Override
    public boolean hasCoordinate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    @java.lang.Override
    public CoordinateProto.CoordinateDto getCoordinate() {
      return coordinate_ == null ? CoordinateProto.CoordinateDto.getDefaultInstance() : coordinate_;
    }
    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    private void setCoordinate(CoordinateProto.CoordinateDto value) {
      value.getClass();
  coordinate_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeCoordinate(CoordinateProto.CoordinateDto value) {
      value.getClass();
  if (coordinate_ != null &&
          coordinate_ != CoordinateProto.CoordinateDto.getDefaultInstance()) {
        coordinate_ =
          CoordinateProto.CoordinateDto.newBuilder(coordinate_).mergeFrom(value).buildPartial();
      } else {
        coordinate_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    private void clearCoordinate() {  coordinate_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private TimestampProto.Timestamp timestamp_;
    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    @java.lang.Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    @java.lang.Override
    public TimestampProto.Timestamp getTimestamp() {
      return timestamp_ == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
    }
    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    private void setTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
  timestamp_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
  if (timestamp_ != null &&
          timestamp_ != TimestampProto.Timestamp.getDefaultInstance()) {
        timestamp_ =
          TimestampProto.Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
      } else {
        timestamp_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    private void clearTimestamp() {  timestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <code>.SosEventType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.SosEventType type = 3;</code>
     * @return The type.
     */
    @java.lang.Override
    public SosEventType getType() {
      SosEventType result = SosEventType.forNumber(type_);
      return result == null ? SosEventType.UNRECOGNIZED : result;
    }
    /**
     * <code>.SosEventType type = 3;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
      type_ = value;
    }
    /**
     * <code>.SosEventType type = 3;</code>
     * @param value The type to set.
     */
    private void setType(SosEventType value) {
      type_ = value.getNumber();
      
    }
    /**
     * <code>.SosEventType type = 3;</code>
     */
    private void clearType() {
      
      type_ = 0;
    }

    public static final int SESSION_ID_FIELD_NUMBER = 4;
    private java.lang.String sessionId_;
    /**
     * <code>string sessionId = 4;</code>
     * @return The sessionId.
     */
    @java.lang.Override
    public java.lang.String getSessionId() {
      return sessionId_;
    }
    /**
     * <code>string sessionId = 4;</code>
     * @return The bytes for sessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }
    /**
     * <code>string sessionId = 4;</code>
     * @param value The sessionId to set.
     */
    private void setSessionId(
        java.lang.String value) {
      value.getClass();
  
      sessionId_ = value;
    }
    /**
     * <code>string sessionId = 4;</code>
     */
    private void clearSessionId() {
      
      sessionId_ = getDefaultInstance().getSessionId();
    }
    /**
     * <code>string sessionId = 4;</code>
     * @param value The bytes for sessionId to set.
     */
    private void setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sessionId_ = value.toStringUtf8();
      
    }

    public static final int USER_ID_FIELD_NUMBER = 5;
    private java.lang.String userId_;
    /**
     * <code>string userId = 5;</code>
     * @return The userId.
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <code>string userId = 5;</code>
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>string userId = 5;</code>
     * @param value The userId to set.
     */
    private void setUserId(
        java.lang.String value) {
      value.getClass();
  
      userId_ = value;
    }
    /**
     * <code>string userId = 5;</code>
     */
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string userId = 5;</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
      
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 6;
    private java.lang.String workspaceId_;
    /**
     * <code>string workspaceId = 6;</code>
     * @return The workspaceId.
     */
    @java.lang.Override
    public java.lang.String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * <code>string workspaceId = 6;</code>
     * @return The bytes for workspaceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWorkspaceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * <code>string workspaceId = 6;</code>
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        java.lang.String value) {
      value.getClass();
  
      workspaceId_ = value;
    }
    /**
     * <code>string workspaceId = 6;</code>
     */
    private void clearWorkspaceId() {
      
      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * <code>string workspaceId = 6;</code>
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();
      
    }

    public static final int ID_FIELD_NUMBER = 7;
    private java.lang.String id_;
    /**
     * <code>string id = 7;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 7;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 7;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 7;</code>
     */
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 7;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static SosEventResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SosEventResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SosEventResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SosEventResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SosEventResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SosEventResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SosEventResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SosEventResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SosEventResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SosEventResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SosEventResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SosEventResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(final SosEventResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SosEventResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SosEventResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:SosEventResponse)
        SosEventResponseOrBuilder {
      // Construct using com.aldanex.gen.SosMessageProto.SosEventResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.CoordinateDto coordinate = 1;</code>
       */
      @java.lang.Override
      public boolean hasCoordinate() {
        return instance.hasCoordinate();
      }
      /**
       * <code>.CoordinateDto coordinate = 1;</code>
       */
      @java.lang.Override
      public CoordinateProto.CoordinateDto getCoordinate() {
        return instance.getCoordinate();
      }
      /**
       * <code>.CoordinateDto coordinate = 1;</code>
       */
      public Builder setCoordinate(CoordinateProto.CoordinateDto value) {
        copyOnWrite();
        instance.setCoordinate(value);
        return this;
        }
      /**
       * <code>.CoordinateDto coordinate = 1;</code>
       */
      public Builder setCoordinate(
          CoordinateProto.CoordinateDto.Builder builderForValue) {
        copyOnWrite();
        instance.setCoordinate(builderForValue.build());
        return this;
      }
      /**
       * <code>.CoordinateDto coordinate = 1;</code>
       */
      public Builder mergeCoordinate(CoordinateProto.CoordinateDto value) {
        copyOnWrite();
        instance.mergeCoordinate(value);
        return this;
      }
      /**
       * <code>.CoordinateDto coordinate = 1;</code>
       */
      public Builder clearCoordinate() {  copyOnWrite();
        instance.clearCoordinate();
        return this;
      }

      /**
       * <code>.Timestamp timestamp = 2;</code>
       */
      @java.lang.Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <code>.Timestamp timestamp = 2;</code>
       */
      @java.lang.Override
      public TimestampProto.Timestamp getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>.Timestamp timestamp = 2;</code>
       */
      public Builder setTimestamp(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
        }
      /**
       * <code>.Timestamp timestamp = 2;</code>
       */
      public Builder setTimestamp(
          TimestampProto.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue.build());
        return this;
      }
      /**
       * <code>.Timestamp timestamp = 2;</code>
       */
      public Builder mergeTimestamp(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      /**
       * <code>.Timestamp timestamp = 2;</code>
       */
      public Builder clearTimestamp() {  copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>.SosEventType type = 3;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>.SosEventType type = 3;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>.SosEventType type = 3;</code>
       * @return The type.
       */
      @java.lang.Override
      public SosEventType getType() {
        return instance.getType();
      }
      /**
       * <code>.SosEventType type = 3;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(SosEventType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>.SosEventType type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>string sessionId = 4;</code>
       * @return The sessionId.
       */
      @java.lang.Override
      public java.lang.String getSessionId() {
        return instance.getSessionId();
      }
      /**
       * <code>string sessionId = 4;</code>
       * @return The bytes for sessionId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }
      /**
       * <code>string sessionId = 4;</code>
       * @param value The sessionId to set.
       * @return This builder for chaining.
       */
      public Builder setSessionId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }
      /**
       * <code>string sessionId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }
      /**
       * <code>string sessionId = 4;</code>
       * @param value The bytes for sessionId to set.
       * @return This builder for chaining.
       */
      public Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }

      /**
       * <code>string userId = 5;</code>
       * @return The userId.
       */
      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>string userId = 5;</code>
       * @return The bytes for userId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string userId = 5;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>string userId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>string userId = 5;</code>
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <code>string workspaceId = 6;</code>
       * @return The workspaceId.
       */
      @java.lang.Override
      public java.lang.String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * <code>string workspaceId = 6;</code>
       * @return The bytes for workspaceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
       * <code>string workspaceId = 6;</code>
       * @param value The workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setWorkspaceId(value);
        return this;
      }
      /**
       * <code>string workspaceId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * <code>string workspaceId = 6;</code>
       * @param value The bytes for workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWorkspaceIdBytes(value);
        return this;
      }

      /**
       * <code>string id = 7;</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 7;</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 7;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 7;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:SosEventResponse)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SosEventResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "coordinate_",
              "timestamp_",
              "type_",
              "sessionId_",
              "userId_",
              "workspaceId_",
              "id_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000" +
                "\u0002\u1009\u0001\u0003\f\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SosEventResponse> parser = PARSER;
          if (parser == null) {
            synchronized (SosEventResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SosEventResponse>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:SosEventResponse)
    private static final SosEventResponse DEFAULT_INSTANCE;
    static {
      SosEventResponse defaultInstance = new SosEventResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SosEventResponse.class, defaultInstance);
    }

    public static SosEventResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SosEventResponse> PARSER;

    public static com.google.protobuf.Parser<SosEventResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SosEventResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SosEventResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    boolean hasCoordinate();
    /**
     * <code>.CoordinateDto coordinate = 1;</code>
     */
    CoordinateProto.CoordinateDto getCoordinate();

    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    boolean hasTimestamp();
    /**
     * <code>.Timestamp timestamp = 2;</code>
     */
    TimestampProto.Timestamp getTimestamp();

    /**
     * <code>.SosEventType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.SosEventType type = 3;</code>
     * @return The type.
     */
    SosEventType getType();

    /**
     * <code>string sessionId = 4;</code>
     * @return The sessionId.
     */
    java.lang.String getSessionId();
    /**
     * <code>string sessionId = 4;</code>
     * @return The bytes for sessionId.
     */
    com.google.protobuf.ByteString
        getSessionIdBytes();

    /**
     * <code>string userId = 5;</code>
     * @return The userId.
     */
    java.lang.String getUserId();
    /**
     * <code>string userId = 5;</code>
     * @return The bytes for userId.
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <code>string workspaceId = 6;</code>
     * @return The workspaceId.
     */
    java.lang.String getWorkspaceId();
    /**
     * <code>string workspaceId = 6;</code>
     * @return The bytes for workspaceId.
     */
    com.google.protobuf.ByteString
        getWorkspaceIdBytes();

    /**
     * <code>string id = 7;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 7;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();
  }


  // @@protoc_insertion_point(outer_class_scope)
}
