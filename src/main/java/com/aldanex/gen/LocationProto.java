package com.aldanex.gen;

import com.google.protobuf.GeneratedMessageLite;

public final class LocationProto {
  private LocationProto() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface LocationResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1 [json_name = "id"];</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 1 [json_name = "id"];</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     * @return Whether the updatedDate field is set.
     */
    boolean hasUpdatedDate();
    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     * @return The updatedDate.
     */
    TimestampProto.Timestamp getUpdatedDate();

    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     * @return Whether the coordinate field is set.
     */
    boolean hasCoordinate();
    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     * @return The coordinate.
     */
    CoordinateProto.CoordinateDto getCoordinate();

    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();
    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     * @return The timestamp.
     */
    TimestampProto.Timestamp getTimestamp();

    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     * @return The userId.
     */
    java.lang.String getUserId();
    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     * @return The bytes for userId.
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <code>float altitude = 6 [json_name = "altitude"];</code>
     * @return The altitude.
     */
    float getAltitude();

    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     * @return The routeId.
     */
    java.lang.String getRouteId();
    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     * @return The bytes for routeId.
     */
    com.google.protobuf.ByteString
        getRouteIdBytes();

    /**
     * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
     * @return The speedOverGround.
     */
    float getSpeedOverGround();

    /**
     * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
     * @return The courseOverGround.
     */
    float getCourseOverGround();

    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     * @return The deviceId.
     */
    java.lang.String getDeviceId();
    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     * @return The bytes for deviceId.
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();
  }
  /**
   * Protobuf type {@code location.LocationResponse}
   */
  public static final class LocationResponse extends
      com.google.protobuf.GeneratedMessageLite<
          LocationResponse, LocationResponse.Builder> implements
      LocationResponseOrBuilder {
    private LocationResponse() {
      id_ = "";
      userId_ = "";
      routeId_ = "";
      deviceId_ = "";
    }
    // Presence bits: 1 = updatedDate, 2 = coordinate, 4 = timestamp
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1 [json_name = "id"];</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1 [json_name = "id"];</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1 [json_name = "id"];</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 1 [json_name = "id"];</code>
     */
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1 [json_name = "id"];</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int UPDATED_DATE_FIELD_NUMBER = 2;
    private TimestampProto.Timestamp updatedDate_;
    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     */
    @java.lang.Override
    public boolean hasUpdatedDate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     */
    @java.lang.Override
    public TimestampProto.Timestamp getUpdatedDate() {
      return updatedDate_ == null ? TimestampProto.Timestamp.getDefaultInstance() : updatedDate_;
    }
    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     */
    private void setUpdatedDate(TimestampProto.Timestamp value) {
      value.getClass();
  updatedDate_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeUpdatedDate(TimestampProto.Timestamp value) {
      value.getClass();
  if (updatedDate_ != null &&
          updatedDate_ != TimestampProto.Timestamp.getDefaultInstance()) {
        updatedDate_ =
          TimestampProto.Timestamp.newBuilder(updatedDate_).mergeFrom(value).buildPartial();
      } else {
        updatedDate_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
     */
    private void clearUpdatedDate() {  updatedDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int COORDINATE_FIELD_NUMBER = 3;
    private CoordinateProto.CoordinateDto coordinate_;
    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     */
    @java.lang.Override
    public boolean hasCoordinate() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     */
    @java.lang.Override
    public CoordinateProto.CoordinateDto getCoordinate() {
      return coordinate_ == null ? CoordinateProto.CoordinateDto.getDefaultInstance() : coordinate_;
    }
    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     */
    private void setCoordinate(CoordinateProto.CoordinateDto value) {
      value.getClass();
  coordinate_ = value;
      bitField0_ |= 0x00000002;
      }
    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeCoordinate(CoordinateProto.CoordinateDto value) {
      value.getClass();
  if (coordinate_ != null &&
          coordinate_ != CoordinateProto.CoordinateDto.getDefaultInstance()) {
        coordinate_ =
          CoordinateProto.CoordinateDto.newBuilder(coordinate_).mergeFrom(value).buildPartial();
      } else {
        coordinate_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
     */
    private void clearCoordinate() {  coordinate_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private TimestampProto.Timestamp timestamp_;
    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     */
    @java.lang.Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     */
    @java.lang.Override
    public TimestampProto.Timestamp getTimestamp() {
      return timestamp_ == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
    }
    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     */
    private void setTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
  timestamp_ = value;
      bitField0_ |= 0x00000004;
      }
    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
  if (timestamp_ != null &&
          timestamp_ != TimestampProto.Timestamp.getDefaultInstance()) {
        timestamp_ =
          TimestampProto.Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
      } else {
        timestamp_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
     */
    private void clearTimestamp() {  timestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int USER_ID_FIELD_NUMBER = 5;
    private java.lang.String userId_;
    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     * @return The userId.
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     * @param value The userId to set.
     */
    private void setUserId(
        java.lang.String value) {
      value.getClass();
  
      userId_ = value;
    }
    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     */
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string userId = 5 [json_name = "userId"];</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();

    }

    public static final int ALTITUDE_FIELD_NUMBER = 6;
    private float altitude_;
    /**
     * <code>float altitude = 6 [json_name = "altitude"];</code>
     * @return The altitude.
     */
    @java.lang.Override
    public float getAltitude() {
      return altitude_;
    }
    /**
     * <code>float altitude = 6 [json_name = "altitude"];</code>
     * @param value The altitude to set.
     */
    private void setAltitude(float value) {
      
      altitude_ = value;
    }
    /**
     * <code>float altitude = 6 [json_name = "altitude"];</code>
     */
    private void clearAltitude() {

      altitude_ = 0F;
    }

    public static final int ROUTE_ID_FIELD_NUMBER = 7;
    private java.lang.String routeId_;
    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     * @return The routeId.
     */
    @java.lang.Override
    public java.lang.String getRouteId() {
      return routeId_;
    }
    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     * @return The bytes for routeId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRouteIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(routeId_);
    }
    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     * @param value The routeId to set.
     */
    private void setRouteId(
        java.lang.String value) {
      value.getClass();
  
      routeId_ = value;
    }
    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     */
    private void clearRouteId() {

      routeId_ = getDefaultInstance().getRouteId();
    }
    /**
     * <code>string routeId = 7 [json_name = "routeId"];</code>
     * @param value The bytes for routeId to set.
     */
    private void setRouteIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      routeId_ = value.toStringUtf8();

    }

    public static final int SPEED_OVER_GROUND_FIELD_NUMBER = 8;
    private float speedOverGround_;
    /**
     * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
     * @return The speedOverGround.
     */
    @java.lang.Override
    public float getSpeedOverGround() {
      return speedOverGround_;
    }
    /**
     * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
     * @param value The speedOverGround to set.
     */
    private void setSpeedOverGround(float value) {
      
      speedOverGround_ = value;
    }
    /**
     * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
     */
    private void clearSpeedOverGround() {

      speedOverGround_ = 0F;
    }

    public static final int COURSE_OVER_GROUND_FIELD_NUMBER = 9;
    private float courseOverGround_;
    /**
     * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
     * @return The courseOverGround.
     */
    @java.lang.Override
    public float getCourseOverGround() {
      return courseOverGround_;
    }
    /**
     * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
     * @param value The courseOverGround to set.
     */
    private void setCourseOverGround(float value) {
      
      courseOverGround_ = value;
    }
    /**
     * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
     */
    private void clearCourseOverGround() {

      courseOverGround_ = 0F;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 10;
    private java.lang.String deviceId_;
    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     * @param value The deviceId to set.
     */
    private void setDeviceId(
        java.lang.String value) {
      value.getClass();
  
      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 10 [json_name = "deviceId"];</code>
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

    }

    public static LocationResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LocationResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LocationResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LocationResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LocationResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LocationResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LocationResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LocationResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code location.LocationResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LocationResponse, Builder> implements
        LocationResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1 [json_name = "id"];</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1 [json_name = "id"];</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1 [json_name = "id"];</code>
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
       * <code>string id = 1 [json_name = "id"];</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1 [json_name = "id"];</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
       */
      @java.lang.Override
      public boolean hasUpdatedDate() {
        return instance.hasUpdatedDate();
      }
      /**
       * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
       */
      @java.lang.Override
      public TimestampProto.Timestamp getUpdatedDate() {
        return instance.getUpdatedDate();
      }
      /**
       * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
       */
      public Builder setUpdatedDate(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.setUpdatedDate(value);
        return this;
        }
      /**
       * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
       */
      public Builder setUpdatedDate(
          TimestampProto.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setUpdatedDate(builderForValue.build());
        return this;
      }
      /**
       * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
       */
      public Builder mergeUpdatedDate(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.mergeUpdatedDate(value);
        return this;
      }
      /**
       * <code>.type.Timestamp updatedDate = 2 [json_name = "updatedDate"];</code>
       */
      public Builder clearUpdatedDate() {  copyOnWrite();
        instance.clearUpdatedDate();
        return this;
      }

      /**
       * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
       */
      @java.lang.Override
      public boolean hasCoordinate() {
        return instance.hasCoordinate();
      }
      /**
       * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
       */
      @java.lang.Override
      public CoordinateProto.CoordinateDto getCoordinate() {
        return instance.getCoordinate();
      }
      /**
       * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
       */
      public Builder setCoordinate(CoordinateProto.CoordinateDto value) {
        copyOnWrite();
        instance.setCoordinate(value);
        return this;
        }
      /**
       * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
       */
      public Builder setCoordinate(
          CoordinateProto.CoordinateDto.Builder builderForValue) {
        copyOnWrite();
        instance.setCoordinate(builderForValue.build());
        return this;
      }
      /**
       * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
       */
      public Builder mergeCoordinate(CoordinateProto.CoordinateDto value) {
        copyOnWrite();
        instance.mergeCoordinate(value);
        return this;
      }
      /**
       * <code>.type.CoordinateDTO coordinate = 3 [json_name = "coordinate"];</code>
       */
      public Builder clearCoordinate() {  copyOnWrite();
        instance.clearCoordinate();
        return this;
      }

      /**
       * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
       */
      @java.lang.Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
       */
      @java.lang.Override
      public TimestampProto.Timestamp getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
       */
      public Builder setTimestamp(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
        }
      /**
       * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
       */
      public Builder setTimestamp(
          TimestampProto.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue.build());
        return this;
      }
      /**
       * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
       */
      public Builder mergeTimestamp(TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      /**
       * <code>.type.Timestamp timestamp = 4 [json_name = "timestamp"];</code>
       */
      public Builder clearTimestamp() {  copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>string userId = 5 [json_name = "userId"];</code>
       * @return The userId.
       */
      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>string userId = 5 [json_name = "userId"];</code>
       * @return The bytes for userId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string userId = 5 [json_name = "userId"];</code>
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
       * <code>string userId = 5 [json_name = "userId"];</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>string userId = 5 [json_name = "userId"];</code>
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
       * <code>float altitude = 6 [json_name = "altitude"];</code>
       * @return The altitude.
       */
      @java.lang.Override
      public float getAltitude() {
        return instance.getAltitude();
      }
      /**
       * <code>float altitude = 6 [json_name = "altitude"];</code>
       * @param value The altitude to set.
       * @return This builder for chaining.
       */
      public Builder setAltitude(float value) {
        copyOnWrite();
        instance.setAltitude(value);
        return this;
      }
      /**
       * <code>float altitude = 6 [json_name = "altitude"];</code>
       * @return This builder for chaining.
       */
      public Builder clearAltitude() {
        copyOnWrite();
        instance.clearAltitude();
        return this;
      }

      /**
       * <code>string routeId = 7 [json_name = "routeId"];</code>
       * @return The routeId.
       */
      @java.lang.Override
      public java.lang.String getRouteId() {
        return instance.getRouteId();
      }
      /**
       * <code>string routeId = 7 [json_name = "routeId"];</code>
       * @return The bytes for routeId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRouteIdBytes() {
        return instance.getRouteIdBytes();
      }
      /**
       * <code>string routeId = 7 [json_name = "routeId"];</code>
       * @param value The routeId to set.
       * @return This builder for chaining.
       */
      public Builder setRouteId(
          java.lang.String value) {
        copyOnWrite();
        instance.setRouteId(value);
        return this;
      }
      /**
       * <code>string routeId = 7 [json_name = "routeId"];</code>
       * @return This builder for chaining.
       */
      public Builder clearRouteId() {
        copyOnWrite();
        instance.clearRouteId();
        return this;
      }
      /**
       * <code>string routeId = 7 [json_name = "routeId"];</code>
       * @param value The bytes for routeId to set.
       * @return This builder for chaining.
       */
      public Builder setRouteIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRouteIdBytes(value);
        return this;
      }

      /**
       * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
       * @return The speedOverGround.
       */
      @java.lang.Override
      public float getSpeedOverGround() {
        return instance.getSpeedOverGround();
      }
      /**
       * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
       * @param value The speedOverGround to set.
       * @return This builder for chaining.
       */
      public Builder setSpeedOverGround(float value) {
        copyOnWrite();
        instance.setSpeedOverGround(value);
        return this;
      }
      /**
       * <code>float speedOverGround = 8 [json_name = "speedOverGround"];</code>
       * @return This builder for chaining.
       */
      public Builder clearSpeedOverGround() {
        copyOnWrite();
        instance.clearSpeedOverGround();
        return this;
      }

      /**
       * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
       * @return The courseOverGround.
       */
      @java.lang.Override
      public float getCourseOverGround() {
        return instance.getCourseOverGround();
      }
      /**
       * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
       * @param value The courseOverGround to set.
       * @return This builder for chaining.
       */
      public Builder setCourseOverGround(float value) {
        copyOnWrite();
        instance.setCourseOverGround(value);
        return this;
      }
      /**
       * <code>float courseOverGround = 9 [json_name = "courseOverGround"];</code>
       * @return This builder for chaining.
       */
      public Builder clearCourseOverGround() {
        copyOnWrite();
        instance.clearCourseOverGround();
        return this;
      }

      /**
       * <code>string deviceId = 10 [json_name = "deviceId"];</code>
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 10 [json_name = "deviceId"];</code>
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 10 [json_name = "deviceId"];</code>
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 10 [json_name = "deviceId"];</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 10 [json_name = "deviceId"];</code>
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LocationResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "id_",
              "updatedDate_",
              "coordinate_",
              "timestamp_",
              "userId_",
              "altitude_",
              "routeId_",
              "speedOverGround_",
              "courseOverGround_",
              "deviceId_",
            };
            java.lang.String info =
                "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003" +
                "\u1009\u0001\u0004\u1009\u0002\u0005\u0208\u0006\u0001\u0007\u0208\u0008\u0001\t" +
                "\u0001\n\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<LocationResponse> parser = PARSER;
          if (parser == null) {
            synchronized (LocationResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LocationResponse>(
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


    private static final LocationResponse DEFAULT_INSTANCE;
    static {
      LocationResponse defaultInstance = new LocationResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        LocationResponse.class, defaultInstance);
    }

    public static LocationResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LocationResponse> PARSER;

    public static com.google.protobuf.Parser<LocationResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LocationResponseListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    java.util.List<LocationResponse> 
        getLocationsList();
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    LocationResponse getLocations(int index);
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    int getLocationsCount();
  }
  /**
   * Protobuf type {@code location.LocationResponseList}
   */
  public static final class LocationResponseList extends
      com.google.protobuf.GeneratedMessageLite<
          LocationResponseList, LocationResponseList.Builder> implements
      LocationResponseListOrBuilder {
    private LocationResponseList() {
      locations_ = emptyProtobufList();
    }
    public static final int LOCATIONS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<LocationResponse> locations_;
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    @java.lang.Override
    public java.util.List<LocationResponse> getLocationsList() {
      return locations_;
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    public java.util.List<? extends LocationResponseOrBuilder>
        getLocationsOrBuilderList() {
      return locations_;
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    @java.lang.Override
    public int getLocationsCount() {
      return locations_.size();
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    @java.lang.Override
    public LocationResponse getLocations(int index) {
      return locations_.get(index);
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    public LocationResponseOrBuilder getLocationsOrBuilder(
        int index) {
      return locations_.get(index);
    }
    private void ensureLocationsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<LocationResponse> tmp = locations_;
      if (!tmp.isModifiable()) {
        locations_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    private void setLocations(
        int index, LocationResponse value) {
      value.getClass();
  ensureLocationsIsMutable();
      locations_.set(index, value);
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    private void addLocations(LocationResponse value) {
      value.getClass();
  ensureLocationsIsMutable();
      locations_.add(value);
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    private void addLocations(
        int index, LocationResponse value) {
      value.getClass();
  ensureLocationsIsMutable();
      locations_.add(index, value);
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    private void addAllLocations(
        java.lang.Iterable<? extends LocationResponse> values) {
      ensureLocationsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, locations_);
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    private void clearLocations() {
      locations_ = emptyProtobufList();
    }
    /**
     * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
     */
    private void removeLocations(int index) {
      ensureLocationsIsMutable();
      locations_.remove(index);
    }

    public static LocationResponseList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LocationResponseList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponseList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LocationResponseList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponseList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LocationResponseList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponseList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LocationResponseList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationResponseList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LocationResponseList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationResponseList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LocationResponseList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LocationResponseList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code location.LocationResponseList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LocationResponseList, Builder> implements
        LocationResponseListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      @java.lang.Override
      public java.util.List<LocationResponse> getLocationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getLocationsList());
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      @java.lang.Override
      public int getLocationsCount() {
        return instance.getLocationsCount();
      }/**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      @java.lang.Override
      public LocationResponse getLocations(int index) {
        return instance.getLocations(index);
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder setLocations(
          int index, LocationResponse value) {
        copyOnWrite();
        instance.setLocations(index, value);
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder setLocations(
          int index, LocationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setLocations(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder addLocations(LocationResponse value) {
        copyOnWrite();
        instance.addLocations(value);
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder addLocations(
          int index, LocationResponse value) {
        copyOnWrite();
        instance.addLocations(index, value);
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder addLocations(
          LocationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addLocations(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder addLocations(
          int index, LocationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addLocations(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder addAllLocations(
          java.lang.Iterable<? extends LocationResponse> values) {
        copyOnWrite();
        instance.addAllLocations(values);
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder clearLocations() {
        copyOnWrite();
        instance.clearLocations();
        return this;
      }
      /**
       * <code>repeated .location.LocationResponse locations = 1 [json_name = "locations"];</code>
       */
      public Builder removeLocations(int index) {
        copyOnWrite();
        instance.removeLocations(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LocationResponseList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "locations_",
              LocationResponse.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<LocationResponseList> parser = PARSER;
          if (parser == null) {
            synchronized (LocationResponseList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LocationResponseList>(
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


    private static final LocationResponseList DEFAULT_INSTANCE;
    static {
      LocationResponseList defaultInstance = new LocationResponseList();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        LocationResponseList.class, defaultInstance);
    }

    public static LocationResponseList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LocationResponseList> PARSER;

    public static com.google.protobuf.Parser<LocationResponseList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
