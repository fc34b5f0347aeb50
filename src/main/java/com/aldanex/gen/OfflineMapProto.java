package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class OfflineMapProto {
  private OfflineMapProto() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface OfflineMapMetadataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getId();

    ByteString
        getIdBytes();

    boolean hasTimestamp();

    TimestampProto.Timestamp getTimestamp();

    String getCountry();

    ByteString
        getCountryBytes();

    String getRegion();

    ByteString
        getRegionBytes();

    String getPlace();

    ByteString
        getPlaceBytes();

    String getTag();

    ByteString
        getTagBytes();

    int getSizeBytes();

    double getLatitudeNorth();

    double getLatitudeSouth();

    double getLongitudeEast();

    double getLongitudeWest();

    String getMapStyle();

    ByteString
        getMapStyleBytes();

    boolean getIsBaseMap();

    int getUniquenessIndex();
  }

  public static final class OfflineMapMetadata extends
      GeneratedMessageLite<OfflineMapMetadata, OfflineMapMetadata.Builder> implements
      OfflineMapMetadataOrBuilder {
    private OfflineMapMetadata() {
      id_ = "";
      country_ = "";
      region_ = "";
      place_ = "";
      tag_ = "";
      mapStyle_ = "";
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    public String getId() {
      return id_;
    }
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      value.getClass();
      id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private TimestampProto.Timestamp timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public TimestampProto.Timestamp getTimestamp() {
      return timestamp_ == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
    }
    private void setTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
      timestamp_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeTimestamp(TimestampProto.Timestamp value) {
      value.getClass();
      if (timestamp_ != null && timestamp_ != TimestampProto.Timestamp.getDefaultInstance()) {
        timestamp_ = TimestampProto.Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
      } else {
        timestamp_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearTimestamp() {  timestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int COUNTRY_FIELD_NUMBER = 3;
    private String country_;
    public String getCountry() {
      return country_;
    }
    public ByteString
        getCountryBytes() {
      return ByteString.copyFromUtf8(country_);
    }
    private void setCountry(
        String value) {
      value.getClass();
      country_ = value;
    }
    private void clearCountry() {

      country_ = getDefaultInstance().getCountry();
    }
    private void setCountryBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      country_ = value.toStringUtf8();
    }

    public static final int REGION_FIELD_NUMBER = 4;
    private String region_;
    public String getRegion() {
      return region_;
    }
    public ByteString
        getRegionBytes() {
      return ByteString.copyFromUtf8(region_);
    }
    private void setRegion(
        String value) {
      value.getClass();
      region_ = value;
    }
    private void clearRegion() {

      region_ = getDefaultInstance().getRegion();
    }
    private void setRegionBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      region_ = value.toStringUtf8();
    }

    public static final int PLACE_FIELD_NUMBER = 5;
    private String place_;
    public String getPlace() {
      return place_;
    }
    public ByteString
        getPlaceBytes() {
      return ByteString.copyFromUtf8(place_);
    }
    private void setPlace(
        String value) {
      value.getClass();
      place_ = value;
    }
    private void clearPlace() {

      place_ = getDefaultInstance().getPlace();
    }
    private void setPlaceBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      place_ = value.toStringUtf8();
    }

    public static final int TAG_FIELD_NUMBER = 6;
    private String tag_;
    public String getTag() {
      return tag_;
    }
    public ByteString
        getTagBytes() {
      return ByteString.copyFromUtf8(tag_);
    }
    private void setTag(
        String value) {
      value.getClass();
      tag_ = value;
    }
    private void clearTag() {

      tag_ = getDefaultInstance().getTag();
    }
    private void setTagBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      tag_ = value.toStringUtf8();
    }

    public static final int SIZEBYTES_FIELD_NUMBER = 7;
    private int sizeBytes_;
    public int getSizeBytes() {
      return sizeBytes_;
    }
    private void setSizeBytes(int value) {

      sizeBytes_ = value;
    }
    private void clearSizeBytes() {

      sizeBytes_ = 0;
    }

    public static final int LATITUDENORTH_FIELD_NUMBER = 8;
    private double latitudeNorth_;
    public double getLatitudeNorth() {
      return latitudeNorth_;
    }
    private void setLatitudeNorth(double value) {

      latitudeNorth_ = value;
    }
    private void clearLatitudeNorth() {

      latitudeNorth_ = 0.0D;
    }

    public static final int LATITUDESOUTH_FIELD_NUMBER = 9;
    private double latitudeSouth_;
    public double getLatitudeSouth() {
      return latitudeSouth_;
    }
    private void setLatitudeSouth(double value) {

      latitudeSouth_ = value;
    }
    private void clearLatitudeSouth() {

      latitudeSouth_ = 0.0D;
    }

    public static final int LONGITUDEEAST_FIELD_NUMBER = 10;
    private double longitudeEast_;
    public double getLongitudeEast() {
      return longitudeEast_;
    }
    private void setLongitudeEast(double value) {

      longitudeEast_ = value;
    }
    private void clearLongitudeEast() {

      longitudeEast_ = 0.0D;
    }

    public static final int LONGITUDEWEST_FIELD_NUMBER = 11;
    private double longitudeWest_;
    public double getLongitudeWest() {
      return longitudeWest_;
    }
    private void setLongitudeWest(double value) {

      longitudeWest_ = value;
    }
    private void clearLongitudeWest() {

      longitudeWest_ = 0.0D;
    }

    public static final int MAPSTYLE_FIELD_NUMBER = 12;
    private String mapStyle_;
    public String getMapStyle() {
      return mapStyle_;
    }
    public ByteString
        getMapStyleBytes() {
      return ByteString.copyFromUtf8(mapStyle_);
    }
    private void setMapStyle(
        String value) {
      value.getClass();
      mapStyle_ = value;
    }
    private void clearMapStyle() {

      mapStyle_ = getDefaultInstance().getMapStyle();
    }
    private void setMapStyleBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      mapStyle_ = value.toStringUtf8();
    }

    public static final int ISBASEMAP_FIELD_NUMBER = 13;
    private boolean isBaseMap_;
    public boolean getIsBaseMap() {
      return isBaseMap_;
    }
    private void setIsBaseMap(boolean value) {

      isBaseMap_ = value;
    }
    private void clearIsBaseMap() {

      isBaseMap_ = false;
    }

    public static final int UNIQUENESSINDEX_FIELD_NUMBER = 14;
    private int uniquenessIndex_;
    public int getUniquenessIndex() {
      return uniquenessIndex_;
    }
    private void setUniquenessIndex(int value) {

      uniquenessIndex_ = value;
    }
    private void clearUniquenessIndex() {

      uniquenessIndex_ = 0;
    }

    public static OfflineMapMetadata parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineMapMetadata parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineMapMetadata parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OfflineMapMetadata parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineMapMetadata parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OfflineMapMetadata parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineMapMetadata parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OfflineMapMetadata parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflineMapMetadata parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineMapMetadata parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflineMapMetadata parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OfflineMapMetadata parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OfflineMapMetadata prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          OfflineMapMetadata, Builder> implements
        OfflineMapMetadataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getId() {
        return instance.getId();
      }
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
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
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      public TimestampProto.Timestamp getTimestamp() {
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
      public Builder clearTimestamp() {  copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      public String getCountry() {
        return instance.getCountry();
      }
      public ByteString
          getCountryBytes() {
        return instance.getCountryBytes();
      }
      public Builder setCountry(
          String value) {
        copyOnWrite();
        instance.setCountry(value);
        return this;
      }
      public Builder clearCountry() {
        copyOnWrite();
        instance.clearCountry();
        return this;
      }
      public Builder setCountryBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCountryBytes(value);
        return this;
      }

      public String getRegion() {
        return instance.getRegion();
      }
      public ByteString
          getRegionBytes() {
        return instance.getRegionBytes();
      }
      public Builder setRegion(
          String value) {
        copyOnWrite();
        instance.setRegion(value);
        return this;
      }
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion();
        return this;
      }
      public Builder setRegionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRegionBytes(value);
        return this;
      }

      public String getPlace() {
        return instance.getPlace();
      }
      public ByteString
          getPlaceBytes() {
        return instance.getPlaceBytes();
      }
      public Builder setPlace(
          String value) {
        copyOnWrite();
        instance.setPlace(value);
        return this;
      }
      public Builder clearPlace() {
        copyOnWrite();
        instance.clearPlace();
        return this;
      }
      public Builder setPlaceBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPlaceBytes(value);
        return this;
      }

      public String getTag() {
        return instance.getTag();
      }
      public ByteString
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
          ByteString value) {
        copyOnWrite();
        instance.setTagBytes(value);
        return this;
      }

      public int getSizeBytes() {
        return instance.getSizeBytes();
      }
      public Builder setSizeBytes(int value) {
        copyOnWrite();
        instance.setSizeBytes(value);
        return this;
      }
      public Builder clearSizeBytes() {
        copyOnWrite();
        instance.clearSizeBytes();
        return this;
      }

      public double getLatitudeNorth() {
        return instance.getLatitudeNorth();
      }
      public Builder setLatitudeNorth(double value) {
        copyOnWrite();
        instance.setLatitudeNorth(value);
        return this;
      }
      public Builder clearLatitudeNorth() {
        copyOnWrite();
        instance.clearLatitudeNorth();
        return this;
      }

      public double getLatitudeSouth() {
        return instance.getLatitudeSouth();
      }
      public Builder setLatitudeSouth(double value) {
        copyOnWrite();
        instance.setLatitudeSouth(value);
        return this;
      }
      public Builder clearLatitudeSouth() {
        copyOnWrite();
        instance.clearLatitudeSouth();
        return this;
      }

      public double getLongitudeEast() {
        return instance.getLongitudeEast();
      }
      public Builder setLongitudeEast(double value) {
        copyOnWrite();
        instance.setLongitudeEast(value);
        return this;
      }
      public Builder clearLongitudeEast() {
        copyOnWrite();
        instance.clearLongitudeEast();
        return this;
      }

      public double getLongitudeWest() {
        return instance.getLongitudeWest();
      }
      public Builder setLongitudeWest(double value) {
        copyOnWrite();
        instance.setLongitudeWest(value);
        return this;
      }
      public Builder clearLongitudeWest() {
        copyOnWrite();
        instance.clearLongitudeWest();
        return this;
      }

      public String getMapStyle() {
        return instance.getMapStyle();
      }
      public ByteString
          getMapStyleBytes() {
        return instance.getMapStyleBytes();
      }
      public Builder setMapStyle(
          String value) {
        copyOnWrite();
        instance.setMapStyle(value);
        return this;
      }
      public Builder clearMapStyle() {
        copyOnWrite();
        instance.clearMapStyle();
        return this;
      }
      public Builder setMapStyleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMapStyleBytes(value);
        return this;
      }

      public boolean getIsBaseMap() {
        return instance.getIsBaseMap();
      }
      public Builder setIsBaseMap(boolean value) {
        copyOnWrite();
        instance.setIsBaseMap(value);
        return this;
      }
      public Builder clearIsBaseMap() {
        copyOnWrite();
        instance.clearIsBaseMap();
        return this;
      }

      public int getUniquenessIndex() {
        return instance.getUniquenessIndex();
      }
      public Builder setUniquenessIndex(int value) {
        copyOnWrite();
        instance.setUniquenessIndex(value);
        return this;
      }
      public Builder clearUniquenessIndex() {
        copyOnWrite();
        instance.clearUniquenessIndex();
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
          return new OfflineMapMetadata();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "timestamp_",
              "country_",
              "region_",
              "place_",
              "tag_",
              "sizeBytes_",
              "latitudeNorth_",
              "latitudeSouth_",
              "longitudeEast_",
              "longitudeWest_",
              "mapStyle_",
              "isBaseMap_",
              "uniquenessIndex_",
            };
            // Encoded field layout read by the lite runtime, in the order of the objects above
            String info =
                "\u0000\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u1009\u0000\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u000b\b\u0000" +
                "\t\u0000\n\u0000\u000b\u0000\f\u0208\r\u0007\u000e\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OfflineMapMetadata> parser = PARSER;
          if (parser == null) {
            synchronized (OfflineMapMetadata.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OfflineMapMetadata>(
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


    private static final OfflineMapMetadata DEFAULT_INSTANCE;
    static {
      OfflineMapMetadata defaultInstance = new OfflineMapMetadata();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        OfflineMapMetadata.class, defaultInstance);
    }

    public static OfflineMapMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OfflineMapMetadata> PARSER;

    public static com.google.protobuf.Parser<OfflineMapMetadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
