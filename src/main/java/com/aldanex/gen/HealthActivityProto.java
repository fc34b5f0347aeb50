package com.aldanex.gen;

public  final class HealthActivityProto {
  private HealthActivityProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface CreateHealthActivityOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getHeartRate();

    int getTimestamp();

    int getCoreTemperature();

    int getBreathingRate();

    int getHeartRateConfidence();

    int getBreathingRateConfidence();

    int getPosture();

    boolean getPostureValid();
  }
  public static final class CreateHealthActivity extends
      com.google.protobuf.GeneratedMessageLite<
          CreateHealthActivity, CreateHealthActivity.Builder> implements
      CreateHealthActivityOrBuilder {
    private CreateHealthActivity() {
    }
    public static final int HEART_RATE_FIELD_NUMBER = 1;
    private int heartRate_;
    public  int getHeartRate() {
      return heartRate_;
    }
    private void setHeartRate(int value) {
      
      heartRate_ = value;
    }
    private void clearHeartRate() {
      
      heartRate_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timestamp_;
    public  int getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(int value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0;
    }

    public static final int CORE_TEMPERATURE_FIELD_NUMBER = 3;
    private int coreTemperature_;
    public  int getCoreTemperature() {
      return coreTemperature_;
    }
    private void setCoreTemperature(int value) {
      
      coreTemperature_ = value;
    }
    private void clearCoreTemperature() {
      
      coreTemperature_ = 0;
    }

    public static final int BREATHING_RATE_FIELD_NUMBER = 4;
    private int breathingRate_;
    public  int getBreathingRate() {
      return breathingRate_;
    }
    private void setBreathingRate(int value) {
      
      breathingRate_ = value;
    }
    private void clearBreathingRate() {
      
      breathingRate_ = 0;
    }

    public static final int HEART_RATE_CONFIDENCE_FIELD_NUMBER = 5;
    private int heartRateConfidence_;
    public  int getHeartRateConfidence() {
      return heartRateConfidence_;
    }
    private void setHeartRateConfidence(int value) {
      
      heartRateConfidence_ = value;
    }
    private void clearHeartRateConfidence() {
      
      heartRateConfidence_ = 0;
    }

    public static final int BREATHING_RATE_CONFIDENCE_FIELD_NUMBER = 6;
    private int breathingRateConfidence_;
    public  int getBreathingRateConfidence() {
      return breathingRateConfidence_;
    }
    private void setBreathingRateConfidence(int value) {
      
      breathingRateConfidence_ = value;
    }
    private void clearBreathingRateConfidence() {
      
      breathingRateConfidence_ = 0;
    }

    public static final int POSTURE_FIELD_NUMBER = 7;
    private int posture_;
    public  int getPosture() {
      return posture_;
    }
    private void setPosture(int value) {
      
      posture_ = value;
    }
    private void clearPosture() {
      
      posture_ = 0;
    }

    public static final int POSTURE_VALID_FIELD_NUMBER = 8;
    private boolean postureValid_;
    public  boolean getPostureValid() {
      return postureValid_;
    }
    private void setPostureValid(boolean value) {
      
      postureValid_ = value;
    }
    private void clearPostureValid() {
      
      postureValid_ = false;
    }


    public static CreateHealthActivity parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CreateHealthActivity parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateHealthActivity parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CreateHealthActivity parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateHealthActivity parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CreateHealthActivity parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateHealthActivity parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CreateHealthActivity parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateHealthActivity parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateHealthActivity parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateHealthActivity parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CreateHealthActivity parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreateHealthActivity prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CreateHealthActivity, Builder> implements
        CreateHealthActivityOrBuilder {
      // Construct using HealthActivityProto.CreateHealthActivity.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public  int getHeartRate() {
        return instance.getHeartRate();
      }
      public Builder setHeartRate(int value) {
        copyOnWrite();
        instance.setHeartRate(value);
        return this;
      }
      public Builder clearHeartRate() {
        copyOnWrite();
        instance.clearHeartRate();
        return this;
      }

      public  int getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(int value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      public  int getCoreTemperature() {
        return instance.getCoreTemperature();
      }
      public Builder setCoreTemperature(int value) {
        copyOnWrite();
        instance.setCoreTemperature(value);
        return this;
      }
      public Builder clearCoreTemperature() {
        copyOnWrite();
        instance.clearCoreTemperature();
        return this;
      }

      public  int getBreathingRate() {
        return instance.getBreathingRate();
      }
      public Builder setBreathingRate(int value) {
        copyOnWrite();
        instance.setBreathingRate(value);
        return this;
      }
      public Builder clearBreathingRate() {
        copyOnWrite();
        instance.clearBreathingRate();
        return this;
      }

      public  int getHeartRateConfidence() {
        return instance.getHeartRateConfidence();
      }
      public Builder setHeartRateConfidence(int value) {
        copyOnWrite();
        instance.setHeartRateConfidence(value);
        return this;
      }
      public Builder clearHeartRateConfidence() {
        copyOnWrite();
        instance.clearHeartRateConfidence();
        return this;
      }

      public  int getBreathingRateConfidence() {
        return instance.getBreathingRateConfidence();
      }
      public Builder setBreathingRateConfidence(int value) {
        copyOnWrite();
        instance.setBreathingRateConfidence(value);
        return this;
      }
      public Builder clearBreathingRateConfidence() {
        copyOnWrite();
        instance.clearBreathingRateConfidence();
        return this;
      }

      public  int getPosture() {
        return instance.getPosture();
      }
      public Builder setPosture(int value) {
        copyOnWrite();
        instance.setPosture(value);
        return this;
      }
      public Builder clearPosture() {
        copyOnWrite();
        instance.clearPosture();
        return this;
      }

      public  boolean getPostureValid() {
        return instance.getPostureValid();
      }
      public Builder setPostureValid(boolean value) {
        copyOnWrite();
        instance.setPostureValid(value);
        return this;
      }
      public Builder clearPostureValid() {
        copyOnWrite();
        instance.clearPostureValid();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CreateHealthActivity();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "heartRate_",
              "timestamp_",
              "coreTemperature_",
              "breathingRate_",
              "heartRateConfidence_",
              "breathingRateConfidence_",
              "posture_",
              "postureValid_",
            };
            String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u000b\u0002\u0006\u0003\u000b\u0004" +
                "\u000b\u0005\u000b\u0006\u000b\u0007\u000f\b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CreateHealthActivity> parser = PARSER;
          if (parser == null) {
            synchronized (CreateHealthActivity.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CreateHealthActivity>(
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


    private static final CreateHealthActivity DEFAULT_INSTANCE;
    static {
      CreateHealthActivity defaultInstance = new CreateHealthActivity();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CreateHealthActivity.class, defaultInstance);
    }

    public static CreateHealthActivity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreateHealthActivity> PARSER;

    public static com.google.protobuf.Parser<CreateHealthActivity> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HealthActivityOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getHeartRate();

    int getTimestamp();

    int getCoreTemperature();

    int getBreathingRate();

    int getHeartRateConfidence();

    int getBreathingRateConfidence();

    int getPosture();

    boolean getPostureValid();
  }
  public static final class HealthActivity extends
      com.google.protobuf.GeneratedMessageLite<
          HealthActivity, HealthActivity.Builder> implements
      HealthActivityOrBuilder {
    private HealthActivity() {
    }
    public static final int HEART_RATE_FIELD_NUMBER = 1;
    private int heartRate_;
    public  int getHeartRate() {
      return heartRate_;
    }
    private void setHeartRate(int value) {
      
      heartRate_ = value;
    }
    private void clearHeartRate() {
      
      heartRate_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timestamp_;
    public  int getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(int value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0;
    }

    public static final int CORE_TEMPERATURE_FIELD_NUMBER = 3;
    private int coreTemperature_;
    public  int getCoreTemperature() {
      return coreTemperature_;
    }
    private void setCoreTemperature(int value) {
      
      coreTemperature_ = value;
    }
    private void clearCoreTemperature() {
      
      coreTemperature_ = 0;
    }

    public static final int BREATHING_RATE_FIELD_NUMBER = 4;
    private int breathingRate_;
    public  int getBreathingRate() {
      return breathingRate_;
    }
    private void setBreathingRate(int value) {
      
      breathingRate_ = value;
    }
    private void clearBreathingRate() {
      
      breathingRate_ = 0;
    }

    public static final int HEART_RATE_CONFIDENCE_FIELD_NUMBER = 5;
    private int heartRateConfidence_;
    public  int getHeartRateConfidence() {
      return heartRateConfidence_;
    }
    private void setHeartRateConfidence(int value) {
      
      heartRateConfidence_ = value;
    }
    private void clearHeartRateConfidence() {
      
      heartRateConfidence_ = 0;
    }

    public static final int BREATHING_RATE_CONFIDENCE_FIELD_NUMBER = 6;
    private int breathingRateConfidence_;
    public  int getBreathingRateConfidence() {
      return breathingRateConfidence_;
    }
    private void setBreathingRateConfidence(int value) {
      
      breathingRateConfidence_ = value;
    }
    private void clearBreathingRateConfidence() {
      
      breathingRateConfidence_ = 0;
    }

    public static final int POSTURE_FIELD_NUMBER = 7;
    private int posture_;
    public  int getPosture() {
      return posture_;
    }
    private void setPosture(int value) {
      
      posture_ = value;
    }
    private void clearPosture() {
      
      posture_ = 0;
    }

    public static final int POSTURE_VALID_FIELD_NUMBER = 8;
    private boolean postureValid_;
    public  boolean getPostureValid() {
      return postureValid_;
    }
    private void setPostureValid(boolean value) {
      
      postureValid_ = value;
    }
    private void clearPostureValid() {
      
      postureValid_ = false;
    }


    public static HealthActivity parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivity parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivity parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivity parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivity parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivity parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivity parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HealthActivity parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HealthActivity parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HealthActivity parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HealthActivity parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HealthActivity parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HealthActivity prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HealthActivity, Builder> implements
        HealthActivityOrBuilder {
      // Construct using HealthActivityProto.HealthActivity.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public  int getHeartRate() {
        return instance.getHeartRate();
      }
      public Builder setHeartRate(int value) {
        copyOnWrite();
        instance.setHeartRate(value);
        return this;
      }
      public Builder clearHeartRate() {
        copyOnWrite();
        instance.clearHeartRate();
        return this;
      }

      public  int getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(int value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      public  int getCoreTemperature() {
        return instance.getCoreTemperature();
      }
      public Builder setCoreTemperature(int value) {
        copyOnWrite();
        instance.setCoreTemperature(value);
        return this;
      }
      public Builder clearCoreTemperature() {
        copyOnWrite();
        instance.clearCoreTemperature();
        return this;
      }

      public  int getBreathingRate() {
        return instance.getBreathingRate();
      }
      public Builder setBreathingRate(int value) {
        copyOnWrite();
        instance.setBreathingRate(value);
        return this;
      }
      public Builder clearBreathingRate() {
        copyOnWrite();
        instance.clearBreathingRate();
        return this;
      }

      public  int getHeartRateConfidence() {
        return instance.getHeartRateConfidence();
      }
      public Builder setHeartRateConfidence(int value) {
        copyOnWrite();
        instance.setHeartRateConfidence(value);
        return this;
      }
      public Builder clearHeartRateConfidence() {
        copyOnWrite();
        instance.clearHeartRateConfidence();
        return this;
      }

      public  int getBreathingRateConfidence() {
        return instance.getBreathingRateConfidence();
      }
      public Builder setBreathingRateConfidence(int value) {
        copyOnWrite();
        instance.setBreathingRateConfidence(value);
        return this;
      }
      public Builder clearBreathingRateConfidence() {
        copyOnWrite();
        instance.clearBreathingRateConfidence();
        return this;
      }

      public  int getPosture() {
        return instance.getPosture();
      }
      public Builder setPosture(int value) {
        copyOnWrite();
        instance.setPosture(value);
        return this;
      }
      public Builder clearPosture() {
        copyOnWrite();
        instance.clearPosture();
        return this;
      }

      public  boolean getPostureValid() {
        return instance.getPostureValid();
      }
      public Builder setPostureValid(boolean value) {
        copyOnWrite();
        instance.setPostureValid(value);
        return this;
      }
      public Builder clearPostureValid() {
        copyOnWrite();
        instance.clearPostureValid();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HealthActivity();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "heartRate_",
              "timestamp_",
              "coreTemperature_",
              "breathingRate_",
              "heartRateConfidence_",
              "breathingRateConfidence_",
              "posture_",
              "postureValid_",
            };
            String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u000b\u0002\u0006\u0003\u000b\u0004" +
                "\u000b\u0005\u000b\u0006\u000b\u0007\u000f\b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HealthActivity> parser = PARSER;
          if (parser == null) {
            synchronized (HealthActivity.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HealthActivity>(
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


    private static final HealthActivity DEFAULT_INSTANCE;
    static {
      HealthActivity defaultInstance = new HealthActivity();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HealthActivity.class, defaultInstance);
    }

    public static HealthActivity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HealthActivity> PARSER;

    public static com.google.protobuf.Parser<HealthActivity> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HealthActivityResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    int getHeartRate();

    boolean hasTimestamp();
    TimestampProto.Timestamp getTimestamp();

    boolean getIsSelf();

    boolean hasOwner();
    UserProto.UserResponse getOwner();

    float getCoreTemperature();

    float getBreathingRate();

    int getHeartRateConfidence();

    int getBreathingRateConfidence();

    int getPosture();

    boolean getPostureValid();
  }
  public static final class HealthActivityResponse extends
      com.google.protobuf.GeneratedMessageLite<
          HealthActivityResponse, HealthActivityResponse.Builder> implements
      HealthActivityResponseOrBuilder {
    private HealthActivityResponse() {
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_ = "";
    @Override
    public  java.lang.String getId() {
      return id_;
    }
    @Override
    public  com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int HEART_RATE_FIELD_NUMBER = 2;
    private int heartRate_;
    @Override
    public  int getHeartRate() {
      return heartRate_;
    }
    private void setHeartRate(int value) {
      
      heartRate_ = value;
    }
    private void clearHeartRate() {
      
      heartRate_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private TimestampProto.Timestamp timestamp_;
    @Override
    public  boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public  TimestampProto.Timestamp getTimestamp() {
      return timestamp_ == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
    }
    private void setTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
    timestamp_ = value;
      bitField0_ |= 0x00000001;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
    if (timestamp_ != null &&
        timestamp_ != TimestampProto.Timestamp.getDefaultInstance()) {
      timestamp_ =
        TimestampProto.Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
    } else {
      timestamp_ = value;
    }
      bitField0_ |= 0x00000001;
    }
    private void clearTimestamp() {  timestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int IS_SELF_FIELD_NUMBER = 4;
    private boolean isSelf_;
    @Override
    public  boolean getIsSelf() {
      return isSelf_;
    }
    private void setIsSelf(boolean value) {
      
      isSelf_ = value;
    }
    private void clearIsSelf() {
      
      isSelf_ = false;
    }

    public static final int OWNER_FIELD_NUMBER = 5;
    private UserProto.UserResponse owner_;
    @Override
    public  boolean hasOwner() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public  UserProto.UserResponse getOwner() {
      return owner_ == null ? UserProto.UserResponse.getDefaultInstance() : owner_;
    }
    private void setOwner(UserProto.UserResponse value) {
      value.getClass();
    owner_ = value;
      bitField0_ |= 0x00000002;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeOwner(UserProto.UserResponse value) {
      value.getClass();
    if (owner_ != null &&
        owner_ != UserProto.UserResponse.getDefaultInstance()) {
      owner_ =
        UserProto.UserResponse.newBuilder(owner_).mergeFrom(value).buildPartial();
    } else {
      owner_ = value;
    }
      bitField0_ |= 0x00000002;
    }
    private void clearOwner() {  owner_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int CORE_TEMPERATURE_FIELD_NUMBER = 6;
    private float coreTemperature_;
    @Override
    public  float getCoreTemperature() {
      return coreTemperature_;
    }
    private void setCoreTemperature(float value) {
      
      coreTemperature_ = value;
    }
    private void clearCoreTemperature() {
      
      coreTemperature_ = 0F;
    }

    public static final int BREATHING_RATE_FIELD_NUMBER = 7;
    private float breathingRate_;
    @Override
    public  float getBreathingRate() {
      return breathingRate_;
    }
    private void setBreathingRate(float value) {
      
      breathingRate_ = value;
    }
    private void clearBreathingRate() {
      
      breathingRate_ = 0F;
    }

    public static final int HEART_RATE_CONFIDENCE_FIELD_NUMBER = 8;
    private int heartRateConfidence_;
    @Override
    public  int getHeartRateConfidence() {
      return heartRateConfidence_;
    }
    private void setHeartRateConfidence(int value) {
      
      heartRateConfidence_ = value;
    }
    private void clearHeartRateConfidence() {
      
      heartRateConfidence_ = 0;
    }

    public static final int BREATHING_RATE_CONFIDENCE_FIELD_NUMBER = 9;
    private int breathingRateConfidence_;
    @Override
    public  int getBreathingRateConfidence() {
      return breathingRateConfidence_;
    }
    private void setBreathingRateConfidence(int value) {
      
      breathingRateConfidence_ = value;
    }
    private void clearBreathingRateConfidence() {
      
      breathingRateConfidence_ = 0;
    }

    public static final int POSTURE_FIELD_NUMBER = 10;
    private int posture_;
    @Override
    public  int getPosture() {
      return posture_;
    }
    private void setPosture(int value) {
      
      posture_ = value;
    }
    private void clearPosture() {
      
      posture_ = 0;
    }

    public static final int POSTURE_VALID_FIELD_NUMBER = 11;
    private boolean postureValid_;
    @Override
    public  boolean getPostureValid() {
      return postureValid_;
    }
    private void setPostureValid(boolean value) {
      
      postureValid_ = value;
    }
    private void clearPostureValid() {
      
      postureValid_ = false;
    }


    public static HealthActivityResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivityResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivityResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivityResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivityResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivityResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivityResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HealthActivityResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HealthActivityResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HealthActivityResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HealthActivityResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HealthActivityResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HealthActivityResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HealthActivityResponse, Builder> implements
        HealthActivityResponseOrBuilder {
      // Construct using HealthActivityProto.HealthActivityResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public  java.lang.String getId() {
        return instance.getId();
      }
      @Override
      public  com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      @Override
      public  int getHeartRate() {
        return instance.getHeartRate();
      }
      public Builder setHeartRate(int value) {
        copyOnWrite();
        instance.setHeartRate(value);
        return this;
      }
      public Builder clearHeartRate() {
        copyOnWrite();
        instance.clearHeartRate();
        return this;
      }

      @Override
      public  boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      @Override
      public  TimestampProto.Timestamp getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
        }
      public Builder setTimestamp(
          TimestampProto.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue.build());
        return this;
      }
      public Builder mergeTimestamp(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() { copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public  boolean getIsSelf() {
        return instance.getIsSelf();
      }
      public Builder setIsSelf(boolean value) {
        copyOnWrite();
        instance.setIsSelf(value);
        return this;
      }
      public Builder clearIsSelf() {
        copyOnWrite();
        instance.clearIsSelf();
        return this;
      }

      @Override
      public  boolean hasOwner() {
        return instance.hasOwner();
      }
      @Override
      public  UserProto.UserResponse getOwner() {
        return instance.getOwner();
      }
      public Builder setOwner(UserProto.UserResponse value) {
        copyOnWrite();
        instance.setOwner(value);
        return this;
        }
      public Builder setOwner(
          UserProto.UserResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setOwner(builderForValue.build());
        return this;
      }
      public Builder mergeOwner(UserProto.UserResponse value) {
        copyOnWrite();
        instance.mergeOwner(value);
        return this;
      }
      public Builder clearOwner() { copyOnWrite();
        instance.clearOwner();
        return this;
      }

      @Override
      public  float getCoreTemperature() {
        return instance.getCoreTemperature();
      }
      public Builder setCoreTemperature(float value) {
        copyOnWrite();
        instance.setCoreTemperature(value);
        return this;
      }
      public Builder clearCoreTemperature() {
        copyOnWrite();
        instance.clearCoreTemperature();
        return this;
      }

      @Override
      public  float getBreathingRate() {
        return instance.getBreathingRate();
      }
      public Builder setBreathingRate(float value) {
        copyOnWrite();
        instance.setBreathingRate(value);
        return this;
      }
      public Builder clearBreathingRate() {
        copyOnWrite();
        instance.clearBreathingRate();
        return this;
      }

      @Override
      public  int getHeartRateConfidence() {
        return instance.getHeartRateConfidence();
      }
      public Builder setHeartRateConfidence(int value) {
        copyOnWrite();
        instance.setHeartRateConfidence(value);
        return this;
      }
      public Builder clearHeartRateConfidence() {
        copyOnWrite();
        instance.clearHeartRateConfidence();
        return this;
      }

      @Override
      public  int getBreathingRateConfidence() {
        return instance.getBreathingRateConfidence();
      }
      public Builder setBreathingRateConfidence(int value) {
        copyOnWrite();
        instance.setBreathingRateConfidence(value);
        return this;
      }
      public Builder clearBreathingRateConfidence() {
        copyOnWrite();
        instance.clearBreathingRateConfidence();
        return this;
      }

      @Override
      public  int getPosture() {
        return instance.getPosture();
      }
      public Builder setPosture(int value) {
        copyOnWrite();
        instance.setPosture(value);
        return this;
      }
      public Builder clearPosture() {
        copyOnWrite();
        instance.clearPosture();
        return this;
      }

      @Override
      public  boolean getPostureValid() {
        return instance.getPostureValid();
      }
      public Builder setPostureValid(boolean value) {
        copyOnWrite();
        instance.setPostureValid(value);
        return this;
      }
      public Builder clearPostureValid() {
        copyOnWrite();
        instance.clearPostureValid();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HealthActivityResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "heartRate_",
              "timestamp_",
              "isSelf_",
              "owner_",
              "coreTemperature_",
              "breathingRate_",
              "heartRateConfidence_",
              "breathingRateConfidence_",
              "posture_",
              "postureValid_",
            };
            String info =
                "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003\u1009" +
                "\u0000\u0004\u0007\u0005\u1009\u0001\u0006\u0001\u0007\u0001\b\u000b\t\u000b\n\u000f" +
                "\u000b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HealthActivityResponse> parser = PARSER;
          if (parser == null) {
            synchronized (HealthActivityResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HealthActivityResponse>(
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


    private static final HealthActivityResponse DEFAULT_INSTANCE;
    static {
      HealthActivityResponse defaultInstance = new HealthActivityResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HealthActivityResponse.class, defaultInstance);
    }

    public static HealthActivityResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HealthActivityResponse> PARSER;

    public static com.google.protobuf.Parser<HealthActivityResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HealthActivityResponseListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<HealthActivityResponse> 
        getHealthActivityResponseList();
     HealthActivityResponse getHealthActivityResponse(int index);
     int getHealthActivityResponseCount();
  }
  public static final class HealthActivityResponseList extends
      com.google.protobuf.GeneratedMessageLite<
          HealthActivityResponseList, HealthActivityResponseList.Builder> implements
      HealthActivityResponseListOrBuilder {
    private HealthActivityResponseList() {
      healthActivityResponse_ = emptyProtobufList();
    }
    public static final int HEALTHACTIVITYRESPONSE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<HealthActivityResponse> healthActivityResponse_;
    @Override
    public  java.util.List<HealthActivityResponse> getHealthActivityResponseList() {
      return healthActivityResponse_;
    }
    public  java.util.List<? extends HealthActivityResponseOrBuilder>
          getHealthActivityResponseOrBuilderList() {
      return healthActivityResponse_;
    }
    @Override
    public  int getHealthActivityResponseCount() {
      return healthActivityResponse_.size();
    }
    @Override
    public  HealthActivityResponse getHealthActivityResponse(int index) {
      return healthActivityResponse_.get(index);
    }
    public  HealthActivityResponseOrBuilder getHealthActivityResponseOrBuilder(
        int index) {
      return healthActivityResponse_.get(index);
    }
    private void ensureHealthActivityResponseIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HealthActivityResponse> tmp = healthActivityResponse_;
      if (!tmp.isModifiable()) {
        healthActivityResponse_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setHealthActivityResponse(
        int index, HealthActivityResponse value) {
      value.getClass();
  ensureHealthActivityResponseIsMutable();
      healthActivityResponse_.set(index, value);
    }
    private void addHealthActivityResponse(HealthActivityResponse value) {
      value.getClass();
  ensureHealthActivityResponseIsMutable();
      healthActivityResponse_.add(value);
    }
    private void addHealthActivityResponse(
        int index, HealthActivityResponse value) {
      value.getClass();
  ensureHealthActivityResponseIsMutable();
      healthActivityResponse_.add(index, value);
    }
    private void addAllHealthActivityResponse(
        Iterable<? extends HealthActivityResponse> values) {
      ensureHealthActivityResponseIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, healthActivityResponse_);
    }
    private void clearHealthActivityResponse() {
      healthActivityResponse_ = emptyProtobufList();
    }
    private void removeHealthActivityResponse(int index) {
      ensureHealthActivityResponseIsMutable();
      healthActivityResponse_.remove(index);
    }

    public static HealthActivityResponseList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivityResponseList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivityResponseList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivityResponseList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivityResponseList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HealthActivityResponseList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HealthActivityResponseList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HealthActivityResponseList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HealthActivityResponseList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HealthActivityResponseList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HealthActivityResponseList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HealthActivityResponseList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HealthActivityResponseList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HealthActivityResponseList, Builder> implements
        HealthActivityResponseListOrBuilder {
      // Construct using HealthActivityProto.HealthActivityResponseList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public  java.util.List<HealthActivityResponse> getHealthActivityResponseList() {
        return java.util.Collections.unmodifiableList(
            instance.getHealthActivityResponseList());
      }
      @Override
      public  int getHealthActivityResponseCount() {
        return instance.getHealthActivityResponseCount();
      }
      @Override
      public  HealthActivityResponse getHealthActivityResponse(int index) {
        return instance.getHealthActivityResponse(index);
      }
      public Builder setHealthActivityResponse(
          int index, HealthActivityResponse value) {
        copyOnWrite();
        instance.setHealthActivityResponse(index, value);
        return this;
      }
      public Builder setHealthActivityResponse(
          int index, HealthActivityResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setHealthActivityResponse(index,
            builderForValue.build());
        return this;
      }
      public Builder addHealthActivityResponse(HealthActivityResponse value) {
        copyOnWrite();
        instance.addHealthActivityResponse(value);
        return this;
      }
      public Builder addHealthActivityResponse(
          int index, HealthActivityResponse value) {
        copyOnWrite();
        instance.addHealthActivityResponse(index, value);
        return this;
      }
      public Builder addHealthActivityResponse(
          HealthActivityResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addHealthActivityResponse(builderForValue.build());
        return this;
      }
      public Builder addHealthActivityResponse(
          int index, HealthActivityResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addHealthActivityResponse(index, builderForValue.build());
        return this;
      }
      public Builder addAllHealthActivityResponse(
          Iterable<? extends HealthActivityResponse> values) {
        copyOnWrite();
        instance.addAllHealthActivityResponse(values);
        return this;
      }
      public Builder clearHealthActivityResponse() {
        copyOnWrite();
        instance.clearHealthActivityResponse();
        return this;
      }
      public Builder removeHealthActivityResponse(int index) {
        copyOnWrite();
        instance.removeHealthActivityResponse(index);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HealthActivityResponseList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "healthActivityResponse_",
              HealthActivityResponse.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HealthActivityResponseList> parser = PARSER;
          if (parser == null) {
            synchronized (HealthActivityResponseList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HealthActivityResponseList>(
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


    private static final HealthActivityResponseList DEFAULT_INSTANCE;
    static {
      HealthActivityResponseList defaultInstance = new HealthActivityResponseList();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HealthActivityResponseList.class, defaultInstance);
    }

    public static HealthActivityResponseList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HealthActivityResponseList> PARSER;

    public static com.google.protobuf.Parser<HealthActivityResponseList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
