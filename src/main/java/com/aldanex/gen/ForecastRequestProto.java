package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ForecastRequestProto {
  private ForecastRequestProto() {}
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }
  public interface ForecastRequestOrBuilder extends
          // @@protoc_insertion_point(interface_extends:ForecastRequest)
          MessageLiteOrBuilder {

    /**
     * <code>float longitude = 1;</code>
     * @return The longitude.
     */
    float getLongitude();

    /**
     * <code>float latitude = 2;</code>
     * @return The latitude.
     */
    float getLatitude();
  }
  /**
   * Protobuf type {@code ForecastRequest}
   */
  public static final class ForecastRequest extends
          GeneratedMessageLite<
                  ForecastRequest, ForecastRequest.Builder> implements
          // @@protoc_insertion_point(message_implements:ForecastRequest)
          ForecastRequestOrBuilder {
    private ForecastRequest() {
    }
    public static final int LONGITUDE_FIELD_NUMBER = 1;
    private float longitude_;
    /**
     * <code>float longitude = 1;</code>
     * @return The longitude.
     */
    @java.lang.Override
    public float getLongitude() {
      return longitude_;
    }
    /**
     * <code>float longitude = 1;</code>
     * @param value The longitude to set.
     */
    private void setLongitude(float value) {

      longitude_ = value;
    }
    /**
     * <code>float longitude = 1;</code>
     */
    private void clearLongitude() {

      longitude_ = 0F;
    }

    public static final int LATITUDE_FIELD_NUMBER = 2;
    private float latitude_;
    /**
     * <code>float latitude = 2;</code>
     * @return The latitude.
     */
    @java.lang.Override
    public float getLatitude() {
      return latitude_;
    }
    /**
     * <code>float latitude = 2;</code>
     * @param value The latitude to set.
     */
    private void setLatitude(float value) {

      latitude_ = value;
    }
    /**
     * <code>float latitude = 2;</code>
     */
    private void clearLatitude() {

      latitude_ = 0F;
    }

    public static ForecastRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static ForecastRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForecastRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static ForecastRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForecastRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static ForecastRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForecastRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static ForecastRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ForecastRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ForecastRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ForecastRequest parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static ForecastRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ForecastRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ForecastRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ForecastRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:ForecastRequest)
            ForecastRequestOrBuilder {
      // Construct using ForecastRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>float longitude = 1;</code>
       * @return The longitude.
       */
      @java.lang.Override
      public float getLongitude() {
        return instance.getLongitude();
      }
      /**
       * <code>float longitude = 1;</code>
       * @param value The longitude to set.
       * @return This builder for chaining.
       */
      public Builder setLongitude(float value) {
        copyOnWrite();
        instance.setLongitude(value)
        ;
        return this;
      }
      /**
       * <code>float longitude = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude()
        ;
        return this;
      }

      /**
       * <code>float latitude = 2;</code>
       * @return The latitude.
       */
      @java.lang.Override
      public float getLatitude() {
        return instance.getLatitude();
      }
      /**
       * <code>float latitude = 2;</code>
       * @param value The latitude to set.
       * @return This builder for chaining.
       */
      public Builder setLatitude(float value) {
        copyOnWrite();
        instance.setLatitude(value)
        ;
        return this;
      }
      /**
       * <code>float latitude = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude()
        ;
        return this;
      }
      // @@protoc_insertion_point(builder_scope:ForecastRequest)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ForecastRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "longitude_",
                  "latitude_",
          };
          String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002" +
                          "\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ForecastRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ForecastRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<ForecastRequest>(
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


    // @@protoc_insertion_point(class_scope:ForecastRequest)
    private static final ForecastRequest DEFAULT_INSTANCE;
    static {
      ForecastRequest defaultInstance = new ForecastRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              ForecastRequest.class, defaultInstance);
    }

    public static ForecastRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ForecastRequest> PARSER;

    public static com.google.protobuf.Parser<ForecastRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
