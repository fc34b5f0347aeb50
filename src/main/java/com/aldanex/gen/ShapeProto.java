package com.aldanex.gen;

public final class ShapeProto {
  private ShapeProto() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  public interface ShapeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     * @return Whether the circle field is set.
     */
    boolean hasCircle();
    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     * @return The circle.
     */
    ShapeProto.Shape.Circle getCircle();

    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     * @return Whether the polygon field is set.
     */
    boolean hasPolygon();
    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     * @return The polygon.
     */
    ShapeProto.Shape.Polygon getPolygon();

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>string notes = 3;</code>
     * @return The notes.
     */
    String getNotes();
    /**
     * <code>string notes = 3;</code>
     * @return The bytes for notes.
     */
    com.google.protobuf.ByteString
        getNotesBytes();

    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     * @return Whether the geofence field is set.
     */
    boolean hasGeofence();
    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     * @return The geofence.
     */
    Geofence getGeofence();

    /**
     * <code>string workspace_id = 5;</code>
     * @return The workspaceId.
     */
    String getWorkspaceId();
    /**
     * <code>string workspace_id = 5;</code>
     * @return The bytes for workspaceId.
     */
    com.google.protobuf.ByteString
        getWorkspaceIdBytes();

    ShapeProto.Shape.ShapeCase getShapeCase();
  }
  /**
   * Protobuf type {@code com.aldanex.gen.Shape}
   */
  public  static final class Shape extends
      com.google.protobuf.GeneratedMessageLite<
          Shape, Shape.Builder> implements
      ShapeOrBuilder {
    private Shape() {
      id_ = "";
      name_ = "";
      notes_ = "";
      workspaceId_ = "";
    }
    public interface CircleOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       * @return Whether the center field is set.
       */
      boolean hasCenter();
      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       * @return The center.
       */
      CoordinateProto.CoordinateDto getCenter();

      /**
       * <code>int32 radius = 2;</code>
       * @return The radius.
       */
      int getRadius();
    }
    /**
     * Protobuf type {@code com.aldanex.gen.Shape.Circle}
     */
    public static final class Circle extends
        com.google.protobuf.GeneratedMessageLite<
            Circle, Circle.Builder> implements
        CircleOrBuilder {
      private Circle() {
      }
      private int bitField0_;
      public static final int CENTER_FIELD_NUMBER = 1;
      private CoordinateProto.CoordinateDto center_;
      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       * @return Whether the center field is set.
       */
      @Override
      public boolean hasCenter() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       * @return The center.
       */
      @Override
      public CoordinateProto.CoordinateDto getCenter() {
        return center_ == null ? CoordinateProto.CoordinateDto.getDefaultInstance() : center_;
      }
      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       */
      private void setCenter(CoordinateProto.CoordinateDto value) {
        value.getClass();
  center_ = value;
        bitField0_ |= 0x00000001;
        }
      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeCenter(CoordinateProto.CoordinateDto value) {
        value.getClass();
  if (center_ != null &&
            center_ != CoordinateProto.CoordinateDto.getDefaultInstance()) {
          center_ =
            CoordinateProto.CoordinateDto.newBuilder(center_).mergeFrom(value).buildPartial();
        } else {
          center_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
       */
      private void clearCenter() {  center_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static final int RADIUS_FIELD_NUMBER = 2;
      private int radius_;
      /**
       * <code>int32 radius = 2;</code>
       * @return The radius.
       */
      @Override
      public int getRadius() {
        return radius_;
      }
      /**
       * <code>int32 radius = 2;</code>
       * @param value The radius to set.
       */
      private void setRadius(int value) {

        radius_ = value;
      }
      /**
       * <code>int32 radius = 2;</code>
       */
      private void clearRadius() {

        radius_ = 0;
      }

      public static ShapeProto.Shape.Circle parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ShapeProto.Shape.Circle parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ShapeProto.Shape.Circle parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ShapeProto.Shape.Circle parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ShapeProto.Shape.Circle parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ShapeProto.Shape.Circle parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(ShapeProto.Shape.Circle prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.aldanex.gen.Shape.Circle}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ShapeProto.Shape.Circle, Builder> implements
          ShapeProto.Shape.CircleOrBuilder {
        // Construct using com.aldanex.gen.ShapeProto.Shape.Circle.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
         * @return Whether the center field is set.
         */
        @Override
        public boolean hasCenter() {
          return instance.hasCenter();
        }
        /**
         * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
         * @return The center.
         */
        @Override
        public CoordinateProto.CoordinateDto getCenter() {
          return instance.getCenter();
        }
        /**
         * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
         */
        public Builder setCenter(CoordinateProto.CoordinateDto value) {
          copyOnWrite();
          instance.setCenter(value);
          return this;
          }
        /**
         * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
         */
        public Builder setCenter(
            CoordinateProto.CoordinateDto.Builder builderForValue) {
          copyOnWrite();
          instance.setCenter(builderForValue.build());
          return this;
        }
        /**
         * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
         */
        public Builder mergeCenter(CoordinateProto.CoordinateDto value) {
          copyOnWrite();
          instance.mergeCenter(value);
          return this;
        }
        /**
         * <code>.com.aldanex.gen.CoordinateDto center = 1;</code>
         */
        public Builder clearCenter() {  copyOnWrite();
          instance.clearCenter();
          return this;
        }

        /**
         * <code>int32 radius = 2;</code>
         * @return The radius.
         */
        @Override
        public int getRadius() {
          return instance.getRadius();
        }
        /**
         * <code>int32 radius = 2;</code>
         * @param value The radius to set.
         * @return This builder for chaining.
         */
        public Builder setRadius(int value) {
          copyOnWrite();
          instance.setRadius(value);
          return this;
        }
        /**
         * <code>int32 radius = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearRadius() {
          copyOnWrite();
          instance.clearRadius();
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
            return new ShapeProto.Shape.Circle();
          }
          case NEW_BUILDER: {
            return new ShapeProto.Shape.Circle.Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
            "bitField0_",
            "center_",
            "radius_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
              "\u0002\u0004";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ShapeProto.Shape.Circle> parser = PARSER;
            if (parser == null) {
              synchronized (ShapeProto.Shape.Circle.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ShapeProto.Shape.Circle>(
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


      private static final ShapeProto.Shape.Circle DEFAULT_INSTANCE;
      static {
        ShapeProto.Shape.Circle defaultInstance = new ShapeProto.Shape.Circle();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ShapeProto.Shape.Circle.class, defaultInstance);
      }

      public static ShapeProto.Shape.Circle getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ShapeProto.Shape.Circle> PARSER;

      public static com.google.protobuf.Parser<ShapeProto.Shape.Circle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface PolygonOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      java.util.List<CoordinateProto.CoordinateDto> 
          getPerimeterList();
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      CoordinateProto.CoordinateDto getPerimeter(int index);
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      int getPerimeterCount();

      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       * @return The enum numeric value on the wire for type.
       */
      int getTypeValue();
      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       * @return The type.
       */
      Polygon.Type getType();
    }
    /**
     * Protobuf type {@code com.aldanex.gen.Shape.Polygon}
     */
    public static final class Polygon extends
        com.google.protobuf.GeneratedMessageLite<
            Polygon, Polygon.Builder> implements
        PolygonOrBuilder {
      private Polygon() {
        perimeter_ = emptyProtobufList();
      }
      /**
       * Protobuf enum {@code com.aldanex.gen.Shape.Polygon.Type}
       */
      public enum Type
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>Unknown = 0;</code>
         */
        Unknown(0),
        /**
         * <code>Rectangle = 1;</code>
         */
        Rectangle(1),
        /**
         * <code>Freeform = 2;</code>
         */
        Freeform(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Unknown = 0;</code>
         */
        public static final int Unknown_VALUE = 0;
        /**
         * <code>Rectangle = 1;</code>
         */
        public static final int Rectangle_VALUE = 1;
        /**
         * <code>Freeform = 2;</code>
         */
        public static final int Freeform_VALUE = 2;


        @Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
          return forNumber(value);
        }

        public static Type forNumber(int value) {
          switch (value) {
            case 0: return Unknown;
            case 1: return Rectangle;
            case 2: return Freeform;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Type>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Type> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                @Override
                public Type findValueByNumber(int number) {
                  return Type.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier 
            internalGetVerifier() {
          return TypeVerifier.INSTANCE;
        }

        private static final class TypeVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier 
                    INSTANCE = new TypeVerifier();
                @Override
                public boolean isInRange(int number) {
                  return Type.forNumber(number) != null;
                }
              };

        private final int value;

        private Type(int value) {
          this.value = value;
        }

      }

      public static final int PERIMETER_FIELD_NUMBER = 1;
      private com.google.protobuf.Internal.ProtobufList<CoordinateProto.CoordinateDto> perimeter_;
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      @Override
      public java.util.List<CoordinateProto.CoordinateDto> getPerimeterList() {
        return perimeter_;
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      public java.util.List<? extends CoordinateProto.CoordinateDtoOrBuilder> 
          getPerimeterOrBuilderList() {
        return perimeter_;
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      @Override
      public int getPerimeterCount() {
        return perimeter_.size();
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      @Override
      public CoordinateProto.CoordinateDto getPerimeter(int index) {
        return perimeter_.get(index);
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      public CoordinateProto.CoordinateDtoOrBuilder getPerimeterOrBuilder(
          int index) {
        return perimeter_.get(index);
      }
      private void ensurePerimeterIsMutable() {
        com.google.protobuf.Internal.ProtobufList<CoordinateProto.CoordinateDto> tmp = perimeter_;
        if (!tmp.isModifiable()) {
          perimeter_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      private void setPerimeter(
          int index, CoordinateProto.CoordinateDto value) {
        value.getClass();
  ensurePerimeterIsMutable();
        perimeter_.set(index, value);
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      private void addPerimeter(CoordinateProto.CoordinateDto value) {
        value.getClass();
  ensurePerimeterIsMutable();
        perimeter_.add(value);
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      private void addPerimeter(
          int index, CoordinateProto.CoordinateDto value) {
        value.getClass();
  ensurePerimeterIsMutable();
        perimeter_.add(index, value);
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      private void addAllPerimeter(
          Iterable<? extends CoordinateProto.CoordinateDto> values) {
        ensurePerimeterIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, perimeter_);
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      private void clearPerimeter() {
        perimeter_ = emptyProtobufList();
      }
      /**
       * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
       */
      private void removePerimeter(int index) {
        ensurePerimeterIsMutable();
        perimeter_.remove(index);
      }

      public static final int TYPE_FIELD_NUMBER = 2;
      private int type_;
      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       * @return The enum numeric value on the wire for type.
       */
      @Override
      public int getTypeValue() {
        return type_;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       * @return The type.
       */
      @Override
      public Polygon.Type getType() {
        Polygon.Type result = Polygon.Type.forNumber(type_);
        return result == null ? Polygon.Type.UNRECOGNIZED : result;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       * @param value The enum numeric value on the wire for type to set.
       */
      private void setTypeValue(int value) {
          type_ = value;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       * @param value The type to set.
       */
      private void setType(Polygon.Type value) {
        type_ = value.getNumber();

      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
       */
      private void clearType() {

        type_ = 0;
      }

      public static ShapeProto.Shape.Polygon parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ShapeProto.Shape.Polygon parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ShapeProto.Shape.Polygon parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ShapeProto.Shape.Polygon parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ShapeProto.Shape.Polygon parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ShapeProto.Shape.Polygon parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(ShapeProto.Shape.Polygon prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.aldanex.gen.Shape.Polygon}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ShapeProto.Shape.Polygon, Builder> implements
          ShapeProto.Shape.PolygonOrBuilder {
        // Construct using com.aldanex.gen.ShapeProto.Shape.Polygon.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        @Override
        public java.util.List<CoordinateProto.CoordinateDto> getPerimeterList() {
          return java.util.Collections.unmodifiableList(
              instance.getPerimeterList());
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        @Override
        public int getPerimeterCount() {
          return instance.getPerimeterCount();
        }/**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        @Override
        public CoordinateProto.CoordinateDto getPerimeter(int index) {
          return instance.getPerimeter(index);
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder setPerimeter(
            int index, CoordinateProto.CoordinateDto value) {
          copyOnWrite();
          instance.setPerimeter(index, value);
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder setPerimeter(
            int index, CoordinateProto.CoordinateDto.Builder builderForValue) {
          copyOnWrite();
          instance.setPerimeter(index, builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder addPerimeter(CoordinateProto.CoordinateDto value) {
          copyOnWrite();
          instance.addPerimeter(value);
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder addPerimeter(
            int index, CoordinateProto.CoordinateDto value) {
          copyOnWrite();
          instance.addPerimeter(index, value);
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder addPerimeter(
            CoordinateProto.CoordinateDto.Builder builderForValue) {
          copyOnWrite();
          instance.addPerimeter(builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder addPerimeter(
            int index, CoordinateProto.CoordinateDto.Builder builderForValue) {
          copyOnWrite();
          instance.addPerimeter(index, builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder addAllPerimeter(
            Iterable<? extends CoordinateProto.CoordinateDto> values) {
          copyOnWrite();
          instance.addAllPerimeter(values);
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder clearPerimeter() {
          copyOnWrite();
          instance.clearPerimeter();
          return this;
        }
        /**
         * <code>repeated .com.aldanex.gen.CoordinateDto perimeter = 1;</code>
         */
        public Builder removePerimeter(int index) {
          copyOnWrite();
          instance.removePerimeter(index);
          return this;
        }

        /**
         * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
          return instance.getTypeValue();
        }
        /**
         * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
          copyOnWrite();
          instance.setTypeValue(value);
          return this;
        }
        /**
         * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
         * @return The type.
         */
        @Override
        public Polygon.Type getType() {
          return instance.getType();
        }
        /**
         * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Polygon.Type value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        /**
         * <code>.com.aldanex.gen.Shape.Polygon.Type type = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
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
            return new ShapeProto.Shape.Polygon();
          }
          case NEW_BUILDER: {
            return new ShapeProto.Shape.Polygon.Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
            "perimeter_",
            CoordinateProto.CoordinateDto.class,
            "type_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002" +
              "\f";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ShapeProto.Shape.Polygon> parser = PARSER;
            if (parser == null) {
              synchronized (ShapeProto.Shape.Polygon.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ShapeProto.Shape.Polygon>(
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


      private static final ShapeProto.Shape.Polygon DEFAULT_INSTANCE;
      static {
        ShapeProto.Shape.Polygon defaultInstance = new ShapeProto.Shape.Polygon();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ShapeProto.Shape.Polygon.class, defaultInstance);
      }

      public static ShapeProto.Shape.Polygon getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ShapeProto.Shape.Polygon> PARSER;

      public static com.google.protobuf.Parser<ShapeProto.Shape.Polygon> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    private int bitField0_;
    public static final int CIRCLE_FIELD_NUMBER = 6;
    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     * @return Whether the circle field is set.
     */
    @Override
    public boolean hasCircle() {
      return shapeCase_ == 6;
    }
    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     * @return The circle.
     */
    @Override
    public ShapeProto.Shape.Circle getCircle() {
      if (shapeCase_ == 6) {
         return (ShapeProto.Shape.Circle) shape_;
      }
      return ShapeProto.Shape.Circle.getDefaultInstance();
    }
    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     */
    private void setCircle(ShapeProto.Shape.Circle value) {
      value.getClass();
    shape_ = value;
      shapeCase_ = 6;
    }
    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCircle(ShapeProto.Shape.Circle value) {
      value.getClass();
    if (shapeCase_ == 6 &&
          shape_ != ShapeProto.Shape.Circle.getDefaultInstance()) {
        shape_ = ShapeProto.Shape.Circle.newBuilder((ShapeProto.Shape.Circle) shape_)
            .mergeFrom(value).buildPartial();
      } else {
        shape_ = value;
      }
      shapeCase_ = 6;
    }
    /**
     * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
     */
    private void clearCircle() {
      if (shapeCase_ == 6) {
        shapeCase_ = 0;
        shape_ = null;
      }
    }

    public static final int POLYGON_FIELD_NUMBER = 7;
    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     * @return Whether the polygon field is set.
     */
    @Override
    public boolean hasPolygon() {
      return shapeCase_ == 7;
    }
    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     * @return The polygon.
     */
    @Override
    public ShapeProto.Shape.Polygon getPolygon() {
      if (shapeCase_ == 7) {
         return (ShapeProto.Shape.Polygon) shape_;
      }
      return ShapeProto.Shape.Polygon.getDefaultInstance();
    }
    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     */
    private void setPolygon(ShapeProto.Shape.Polygon value) {
      value.getClass();
    shape_ = value;
      shapeCase_ = 7;
    }
    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePolygon(ShapeProto.Shape.Polygon value) {
      value.getClass();
    if (shapeCase_ == 7 &&
          shape_ != ShapeProto.Shape.Polygon.getDefaultInstance()) {
        shape_ = ShapeProto.Shape.Polygon.newBuilder((ShapeProto.Shape.Polygon) shape_)
            .mergeFrom(value).buildPartial();
      } else {
        shape_ = value;
      }
      shapeCase_ = 7;
    }
    /**
     * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
     */
    private void clearPolygon() {
      if (shapeCase_ == 7) {
        shapeCase_ = 0;
        shape_ = null;
      }
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        String value) {
      value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
  
      name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int NOTES_FIELD_NUMBER = 3;
    private String notes_;
    /**
     * <code>string notes = 3;</code>
     * @return The notes.
     */
    @Override
    public String getNotes() {
      return notes_;
    }
    /**
     * <code>string notes = 3;</code>
     * @return The bytes for notes.
     */
    @Override
    public com.google.protobuf.ByteString
        getNotesBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(notes_);
    }
    /**
     * <code>string notes = 3;</code>
     * @param value The notes to set.
     */
    private void setNotes(
        String value) {
      value.getClass();
  
      notes_ = value;
    }
    /**
     * <code>string notes = 3;</code>
     */
    private void clearNotes() {
      
      notes_ = getDefaultInstance().getNotes();
    }
    /**
     * <code>string notes = 3;</code>
     * @param value The bytes for notes to set.
     */
    private void setNotesBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      notes_ = value.toStringUtf8();
      
    }

    public static final int GEOFENCE_FIELD_NUMBER = 4;
    private Geofence geofence_;
    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     * @return Whether the geofence field is set.
     */
    @Override
    public boolean hasGeofence() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     * @return The geofence.
     */
    @Override
    public Geofence getGeofence() {
      return geofence_ == null ? Geofence.getDefaultInstance() : geofence_;
    }
    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     */
    private void setGeofence(Geofence value) {
      value.getClass();
  geofence_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeGeofence(Geofence value) {
      value.getClass();
  if (geofence_ != null &&
          geofence_ != Geofence.getDefaultInstance()) {
        geofence_ =
          Geofence.newBuilder(geofence_).mergeFrom(value).buildPartial();
      } else {
        geofence_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
     */
    private void clearGeofence() {  geofence_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 5;
    private String workspaceId_;
    /**
     * <code>string workspace_id = 5;</code>
     * @return The workspaceId.
     */
    @Override
    public String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * <code>string workspace_id = 5;</code>
     * @return The bytes for workspaceId.
     */
    @Override
    public com.google.protobuf.ByteString
        getWorkspaceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * <code>string workspace_id = 5;</code>
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        String value) {
      value.getClass();
  
      workspaceId_ = value;
    }
    /**
     * <code>string workspace_id = 5;</code>
     */
    private void clearWorkspaceId() {
      
      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * <code>string workspace_id = 5;</code>
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();
      
    }

    private int shapeCase_ = 0;
    private Object shape_;
    public enum ShapeCase {
      CIRCLE(6),
      POLYGON(7),
      SHAPE_NOT_SET(0);
      private final int value;
      private ShapeCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ShapeCase valueOf(int value) {
        return forNumber(value);
      }

      public static ShapeCase forNumber(int value) {
        switch (value) {
          case 6: return CIRCLE;
          case 7: return POLYGON;
          case 0: return SHAPE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    @Override
    public ShapeCase
    getShapeCase() {
      return ShapeCase.forNumber(
          shapeCase_);
    }

    private void clearShape() {
      shapeCase_ = 0;
      shape_ = null;
    }

    public static ShapeProto.Shape parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShapeProto.Shape parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShapeProto.Shape parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShapeProto.Shape parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShapeProto.Shape parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShapeProto.Shape parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShapeProto.Shape parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ShapeProto.Shape parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShapeProto.Shape parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ShapeProto.Shape parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShapeProto.Shape parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ShapeProto.Shape parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ShapeProto.Shape prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.aldanex.gen.Shape}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ShapeProto.Shape, Builder> implements
        ShapeProto.ShapeOrBuilder {
      // Construct using com.aldanex.gen.ShapeProto.Shape.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public ShapeCase
      getShapeCase() {
        return instance.getShapeCase();
      }

      public Builder clearShape() {
        copyOnWrite();
        instance.clearShape();
        return this;
      }


      /**
       * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
       * @return Whether the circle field is set.
       */
      @Override
      public boolean hasCircle() {
        return instance.hasCircle();
      }
      /**
       * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
       * @return The circle.
       */
      @Override
      public ShapeProto.Shape.Circle getCircle() {
        return instance.getCircle();
      }
      /**
       * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
       */
      public Builder setCircle(ShapeProto.Shape.Circle value) {
        copyOnWrite();
        instance.setCircle(value);
        return this;
        }
      /**
       * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
       */
      public Builder setCircle(
          ShapeProto.Shape.Circle.Builder builderForValue) {
        copyOnWrite();
        instance.setCircle(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
       */
      public Builder mergeCircle(ShapeProto.Shape.Circle value) {
        copyOnWrite();
        instance.mergeCircle(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Circle Circle = 6;</code>
       */
      public Builder clearCircle() {  copyOnWrite();
        instance.clearCircle();
        return this;
      }

      /**
       * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
       * @return Whether the polygon field is set.
       */
      @Override
      public boolean hasPolygon() {
        return instance.hasPolygon();
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
       * @return The polygon.
       */
      @Override
      public ShapeProto.Shape.Polygon getPolygon() {
        return instance.getPolygon();
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
       */
      public Builder setPolygon(ShapeProto.Shape.Polygon value) {
        copyOnWrite();
        instance.setPolygon(value);
        return this;
        }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
       */
      public Builder setPolygon(
          ShapeProto.Shape.Polygon.Builder builderForValue) {
        copyOnWrite();
        instance.setPolygon(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
       */
      public Builder mergePolygon(ShapeProto.Shape.Polygon value) {
        copyOnWrite();
        instance.mergePolygon(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Shape.Polygon Polygon = 7;</code>
       */
      public Builder clearPolygon() {  copyOnWrite();
        instance.clearPolygon();
        return this;
      }

      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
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
       * <code>string name = 2;</code>
       * @return The name.
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 2;</code>
       * @return The bytes for name.
       */
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string notes = 3;</code>
       * @return The notes.
       */
      @Override
      public String getNotes() {
        return instance.getNotes();
      }
      /**
       * <code>string notes = 3;</code>
       * @return The bytes for notes.
       */
      @Override
      public com.google.protobuf.ByteString
          getNotesBytes() {
        return instance.getNotesBytes();
      }
      /**
       * <code>string notes = 3;</code>
       * @param value The notes to set.
       * @return This builder for chaining.
       */
      public Builder setNotes(
          String value) {
        copyOnWrite();
        instance.setNotes(value);
        return this;
      }
      /**
       * <code>string notes = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearNotes() {
        copyOnWrite();
        instance.clearNotes();
        return this;
      }
      /**
       * <code>string notes = 3;</code>
       * @param value The bytes for notes to set.
       * @return This builder for chaining.
       */
      public Builder setNotesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNotesBytes(value);
        return this;
      }

      /**
       * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
       * @return Whether the geofence field is set.
       */
      @Override
      public boolean hasGeofence() {
        return instance.hasGeofence();
      }
      /**
       * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
       * @return The geofence.
       */
      @Override
      public Geofence getGeofence() {
        return instance.getGeofence();
      }
      /**
       * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
       */
      public Builder setGeofence(Geofence value) {
        copyOnWrite();
        instance.setGeofence(value);
        return this;
        }
      /**
       * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
       */
      public Builder setGeofence(
          Geofence.Builder builderForValue) {
        copyOnWrite();
        instance.setGeofence(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
       */
      public Builder mergeGeofence(Geofence value) {
        copyOnWrite();
        instance.mergeGeofence(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Geofence geofence = 4;</code>
       */
      public Builder clearGeofence() {  copyOnWrite();
        instance.clearGeofence();
        return this;
      }

      /**
       * <code>string workspace_id = 5;</code>
       * @return The workspaceId.
       */
      @Override
      public String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * <code>string workspace_id = 5;</code>
       * @return The bytes for workspaceId.
       */
      @Override
      public com.google.protobuf.ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
       * <code>string workspace_id = 5;</code>
       * @param value The workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceId(
          String value) {
        copyOnWrite();
        instance.setWorkspaceId(value);
        return this;
      }
      /**
       * <code>string workspace_id = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * <code>string workspace_id = 5;</code>
       * @param value The bytes for workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWorkspaceIdBytes(value);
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
          return new ShapeProto.Shape();
        }
        case NEW_BUILDER: {
          return new ShapeProto.Shape.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
          "shape_",
          "shapeCase_",
          "bitField0_",
          "id_",
          "name_",
          "notes_",
          "geofence_",
          "workspaceId_",
          ShapeProto.Shape.Circle.class,
          ShapeProto.Shape.Polygon.class,
        };
        String info =
            "\u0000\u0007\u0001\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
            "\u0003\u0208\u0004\u1009\u0000\u0005\u0208\u0006<\u0000\u0007<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ShapeProto.Shape> parser = PARSER;
          if (parser == null) {
            synchronized (ShapeProto.Shape.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ShapeProto.Shape>(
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


    private static final ShapeProto.Shape DEFAULT_INSTANCE;
    static {
      ShapeProto.Shape defaultInstance = new ShapeProto.Shape();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ShapeProto.Shape.class, defaultInstance);
    }

    public static ShapeProto.Shape getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ShapeProto.Shape> PARSER;

    public static com.google.protobuf.Parser<ShapeProto.Shape> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GeofenceOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     * @return The enum numeric value on the wire for notificationTarget.
     */
    int getNotificationTargetValue();
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     * @return The notificationTarget.
     */
    Geofence.NotificationTarget getNotificationTarget();

    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     * @return The enum numeric value on the wire for notificationStrategy.
     */
    int getNotificationStrategyValue();
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     * @return The notificationStrategy.
     */
    Geofence.NotificationStrategy getNotificationStrategy();

    /**
     * <code>bool enabled = 3;</code>
     * @return The enabled.
     */
    boolean getEnabled();
  }
  /**
   * Protobuf type {@code com.aldanex.gen.Geofence}
   */
  public  static final class Geofence extends
      com.google.protobuf.GeneratedMessageLite<
          Geofence, Geofence.Builder> implements
      GeofenceOrBuilder {
    private Geofence() {
    }
    /**
     * Protobuf enum {@code com.aldanex.gen.Geofence.NotificationTarget}
     */
    public enum NotificationTarget
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>Unknown = 0;</code>
       */
      Unknown(0),
      /**
       * <code>WorkspaceAdmin = 1;</code>
       */
      WorkspaceAdmin(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Unknown = 0;</code>
       */
      public static final int Unknown_VALUE = 0;
      /**
       * <code>WorkspaceAdmin = 1;</code>
       */
      public static final int WorkspaceAdmin_VALUE = 1;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static NotificationTarget valueOf(int value) {
        return forNumber(value);
      }

      public static NotificationTarget forNumber(int value) {
        switch (value) {
          case 0: return Unknown;
          case 1: return WorkspaceAdmin;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<NotificationTarget>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          NotificationTarget> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<NotificationTarget>() {
              @Override
              public NotificationTarget findValueByNumber(int number) {
                return NotificationTarget.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return NotificationTargetVerifier.INSTANCE;
      }

      private static final class NotificationTargetVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new NotificationTargetVerifier();
              @Override
              public boolean isInRange(int number) {
                return NotificationTarget.forNumber(number) != null;
              }
            };

      private final int value;

      private NotificationTarget(int value) {
        this.value = value;
      }

    }

    /**
     * Protobuf enum {@code com.aldanex.gen.Geofence.NotificationStrategy}
     */
    public enum NotificationStrategy
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>None = 0;</code>
       */
      None(0),
      /**
       * <code>Entrance = 1;</code>
       */
      Entrance(1),
      /**
       * <code>Exit = 2;</code>
       */
      Exit(2),
      /**
       * <code>EntranceAndExit = 3;</code>
       */
      EntranceAndExit(3),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>None = 0;</code>
       */
      public static final int None_VALUE = 0;
      /**
       * <code>Entrance = 1;</code>
       */
      public static final int Entrance_VALUE = 1;
      /**
       * <code>Exit = 2;</code>
       */
      public static final int Exit_VALUE = 2;
      /**
       * <code>EntranceAndExit = 3;</code>
       */
      public static final int EntranceAndExit_VALUE = 3;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static NotificationStrategy valueOf(int value) {
        return forNumber(value);
      }

      public static NotificationStrategy forNumber(int value) {
        switch (value) {
          case 0: return None;
          case 1: return Entrance;
          case 2: return Exit;
          case 3: return EntranceAndExit;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<NotificationStrategy>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          NotificationStrategy> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<NotificationStrategy>() {
              @Override
              public NotificationStrategy findValueByNumber(int number) {
                return NotificationStrategy.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return NotificationStrategyVerifier.INSTANCE;
      }

      private static final class NotificationStrategyVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new NotificationStrategyVerifier();
              @Override
              public boolean isInRange(int number) {
                return NotificationStrategy.forNumber(number) != null;
              }
            };

      private final int value;

      private NotificationStrategy(int value) {
        this.value = value;
      }

    }

    public static final int NOTIFICATION_TARGET_FIELD_NUMBER = 1;
    private int notificationTarget_;
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     * @return The enum numeric value on the wire for notificationTarget.
     */
    @Override
    public int getNotificationTargetValue() {
      return notificationTarget_;
    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     * @return The notificationTarget.
     */
    @Override
    public NotificationTarget getNotificationTarget() {
      NotificationTarget result = NotificationTarget.forNumber(notificationTarget_);
      return result == null ? NotificationTarget.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     * @param value The enum numeric value on the wire for notificationTarget to set.
     */
    private void setNotificationTargetValue(int value) {
        notificationTarget_ = value;
    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     * @param value The notificationTarget to set.
     */
    private void setNotificationTarget(NotificationTarget value) {
      notificationTarget_ = value.getNumber();

    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
     */
    private void clearNotificationTarget() {

      notificationTarget_ = 0;
    }

    public static final int NOTIFICATION_STRATEGY_FIELD_NUMBER = 2;
    private int notificationStrategy_;
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     * @return The enum numeric value on the wire for notificationStrategy.
     */
    @Override
    public int getNotificationStrategyValue() {
      return notificationStrategy_;
    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     * @return The notificationStrategy.
     */
    @Override
    public NotificationStrategy getNotificationStrategy() {
      NotificationStrategy result = NotificationStrategy.forNumber(notificationStrategy_);
      return result == null ? NotificationStrategy.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     * @param value The enum numeric value on the wire for notificationStrategy to set.
     */
    private void setNotificationStrategyValue(int value) {
        notificationStrategy_ = value;
    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     * @param value The notificationStrategy to set.
     */
    private void setNotificationStrategy(NotificationStrategy value) {
      notificationStrategy_ = value.getNumber();

    }
    /**
     * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
     */
    private void clearNotificationStrategy() {

      notificationStrategy_ = 0;
    }

    public static final int ENABLED_FIELD_NUMBER = 3;
    private boolean enabled_;
    /**
     * <code>bool enabled = 3;</code>
     * @return The enabled.
     */
    @Override
    public boolean getEnabled() {
      return enabled_;
    }
    /**
     * <code>bool enabled = 3;</code>
     * @param value The enabled to set.
     */
    private void setEnabled(boolean value) {

      enabled_ = value;
    }
    /**
     * <code>bool enabled = 3;</code>
     */
    private void clearEnabled() {

      enabled_ = false;
    }

    public static Geofence parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Geofence parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Geofence parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Geofence parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Geofence parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Geofence parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Geofence parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Geofence parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Geofence parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Geofence parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Geofence parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Geofence parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Geofence prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.aldanex.gen.Geofence}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Geofence, Builder> implements
        GeofenceOrBuilder {
      // Construct using com.aldanex.gen.ShapeProto.Geofence.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
       * @return The enum numeric value on the wire for notificationTarget.
       */
      @Override
      public int getNotificationTargetValue() {
        return instance.getNotificationTargetValue();
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
       * @param value The enum numeric value on the wire for notificationTarget to set.
       * @return This builder for chaining.
       */
      public Builder setNotificationTargetValue(int value) {
        copyOnWrite();
        instance.setNotificationTargetValue(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
       * @return The notificationTarget.
       */
      @Override
      public NotificationTarget getNotificationTarget() {
        return instance.getNotificationTarget();
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
       * @param value The notificationTarget to set.
       * @return This builder for chaining.
       */
      public Builder setNotificationTarget(NotificationTarget value) {
        copyOnWrite();
        instance.setNotificationTarget(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationTarget notification_target = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNotificationTarget() {
        copyOnWrite();
        instance.clearNotificationTarget();
        return this;
      }

      /**
       * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
       * @return The enum numeric value on the wire for notificationStrategy.
       */
      @Override
      public int getNotificationStrategyValue() {
        return instance.getNotificationStrategyValue();
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
       * @param value The enum numeric value on the wire for notificationStrategy to set.
       * @return This builder for chaining.
       */
      public Builder setNotificationStrategyValue(int value) {
        copyOnWrite();
        instance.setNotificationStrategyValue(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
       * @return The notificationStrategy.
       */
      @Override
      public NotificationStrategy getNotificationStrategy() {
        return instance.getNotificationStrategy();
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
       * @param value The notificationStrategy to set.
       * @return This builder for chaining.
       */
      public Builder setNotificationStrategy(NotificationStrategy value) {
        copyOnWrite();
        instance.setNotificationStrategy(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.Geofence.NotificationStrategy notification_strategy = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearNotificationStrategy() {
        copyOnWrite();
        instance.clearNotificationStrategy();
        return this;
      }

      /**
       * <code>bool enabled = 3;</code>
       * @return The enabled.
       */
      @Override
      public boolean getEnabled() {
        return instance.getEnabled();
      }
      /**
       * <code>bool enabled = 3;</code>
       * @param value The enabled to set.
       * @return This builder for chaining.
       */
      public Builder setEnabled(boolean value) {
        copyOnWrite();
        instance.setEnabled(value);
        return this;
      }
      /**
       * <code>bool enabled = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnabled() {
        copyOnWrite();
        instance.clearEnabled();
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
          return new Geofence();
        }
        case NEW_BUILDER: {
          return new Geofence.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
          "notificationTarget_",
          "notificationStrategy_",
          "enabled_",
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f\u0003" +
            "\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Geofence> parser = PARSER;
          if (parser == null) {
            synchronized (Geofence.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Geofence>(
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


    private static final Geofence DEFAULT_INSTANCE;
    static {
      Geofence defaultInstance = new Geofence();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Geofence.class, defaultInstance);
    }

    public static Geofence getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Geofence> PARSER;

    public static com.google.protobuf.Parser<Geofence> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GeofenceTraversalOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string shape_id = 1;</code>
     * @return The shapeId.
     */
    String getShapeId();
    /**
     * <code>string shape_id = 1;</code>
     * @return The bytes for shapeId.
     */
    com.google.protobuf.ByteString
        getShapeIdBytes();

    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     * @return Whether the traversalLocation field is set.
     */
    boolean hasTraversalLocation();
    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     * @return The traversalLocation.
     */
    LocationProto.LocationResponse getTraversalLocation();

    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     * @return The enum numeric value on the wire for direction.
     */
    int getDirectionValue();
    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     * @return The direction.
     */
    GeofenceTraversal.Direction getDirection();
  }
  /**
   * Protobuf type {@code com.aldanex.gen.GeofenceTraversal}
   */
  public  static final class GeofenceTraversal extends
      com.google.protobuf.GeneratedMessageLite<
          GeofenceTraversal, GeofenceTraversal.Builder> implements
      GeofenceTraversalOrBuilder {
    private GeofenceTraversal() {
      shapeId_ = "";
    }
    /**
     * Protobuf enum {@code com.aldanex.gen.GeofenceTraversal.Direction}
     */
    public enum Direction
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>Unknown = 0;</code>
       */
      Unknown(0),
      /**
       * <code>Entering = 1;</code>
       */
      Entering(1),
      /**
       * <code>Exiting = 2;</code>
       */
      Exiting(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Unknown = 0;</code>
       */
      public static final int Unknown_VALUE = 0;
      /**
       * <code>Entering = 1;</code>
       */
      public static final int Entering_VALUE = 1;
      /**
       * <code>Exiting = 2;</code>
       */
      public static final int Exiting_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Direction valueOf(int value) {
        return forNumber(value);
      }

      public static Direction forNumber(int value) {
        switch (value) {
          case 0: return Unknown;
          case 1: return Entering;
          case 2: return Exiting;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Direction>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Direction> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Direction>() {
              @Override
              public Direction findValueByNumber(int number) {
                return Direction.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return DirectionVerifier.INSTANCE;
      }

      private static final class DirectionVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new DirectionVerifier();
              @Override
              public boolean isInRange(int number) {
                return Direction.forNumber(number) != null;
              }
            };

      private final int value;

      private Direction(int value) {
        this.value = value;
      }

    }

    private int bitField0_;
    public static final int SHAPE_ID_FIELD_NUMBER = 1;
    private String shapeId_;
    /**
     * <code>string shape_id = 1;</code>
     * @return The shapeId.
     */
    @Override
    public String getShapeId() {
      return shapeId_;
    }
    /**
     * <code>string shape_id = 1;</code>
     * @return The bytes for shapeId.
     */
    @Override
    public com.google.protobuf.ByteString
        getShapeIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(shapeId_);
    }
    /**
     * <code>string shape_id = 1;</code>
     * @param value The shapeId to set.
     */
    private void setShapeId(
        String value) {
      value.getClass();
  
      shapeId_ = value;
    }
    /**
     * <code>string shape_id = 1;</code>
     */
    private void clearShapeId() {
      
      shapeId_ = getDefaultInstance().getShapeId();
    }
    /**
     * <code>string shape_id = 1;</code>
     * @param value The bytes for shapeId to set.
     */
    private void setShapeIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      shapeId_ = value.toStringUtf8();
      
    }

    public static final int TRAVERSAL_LOCATION_FIELD_NUMBER = 2;
    private LocationProto.LocationResponse traversalLocation_;
    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     * @return Whether the traversalLocation field is set.
     */
    @Override
    public boolean hasTraversalLocation() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     * @return The traversalLocation.
     */
    @Override
    public LocationProto.LocationResponse getTraversalLocation() {
      return traversalLocation_ == null ? LocationProto.LocationResponse.getDefaultInstance() : traversalLocation_;
    }
    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     */
    private void setTraversalLocation(LocationProto.LocationResponse value) {
      value.getClass();
  traversalLocation_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeTraversalLocation(LocationProto.LocationResponse value) {
      value.getClass();
  if (traversalLocation_ != null &&
          traversalLocation_ != LocationProto.LocationResponse.getDefaultInstance()) {
        traversalLocation_ =
          LocationProto.LocationResponse.newBuilder(traversalLocation_).mergeFrom(value).buildPartial();
      } else {
        traversalLocation_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.LocationResponse traversal_location = 2;</code>
     */
    private void clearTraversalLocation() {  traversalLocation_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int DIRECTION_FIELD_NUMBER = 3;
    private int direction_;
    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     * @return The enum numeric value on the wire for direction.
     */
    @Override
    public int getDirectionValue() {
      return direction_;
    }
    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     * @return The direction.
     */
    @Override
    public Direction getDirection() {
      Direction result = Direction.forNumber(direction_);
      return result == null ? Direction.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     * @param value The enum numeric value on the wire for direction to set.
     */
    private void setDirectionValue(int value) {
        direction_ = value;
    }
    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     * @param value The direction to set.
     */
    private void setDirection(Direction value) {
      direction_ = value.getNumber();

    }
    /**
     * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
     */
    private void clearDirection() {

      direction_ = 0;
    }

    public static GeofenceTraversal parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeofenceTraversal parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeofenceTraversal parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeofenceTraversal parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeofenceTraversal parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeofenceTraversal parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeofenceTraversal parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeofenceTraversal parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeofenceTraversal parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GeofenceTraversal parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeofenceTraversal parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeofenceTraversal parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeofenceTraversal prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.aldanex.gen.GeofenceTraversal}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            GeofenceTraversal, Builder> implements
        GeofenceTraversalOrBuilder {
      // Construct using com.aldanex.gen.ShapeProto.GeofenceTraversal.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string shape_id = 1;</code>
       * @return The shapeId.
       */
      @Override
      public String getShapeId() {
        return instance.getShapeId();
      }
      /**
       * <code>string shape_id = 1;</code>
       * @return The bytes for shapeId.
       */
      @Override
      public com.google.protobuf.ByteString
          getShapeIdBytes() {
        return instance.getShapeIdBytes();
      }
      /**
       * <code>string shape_id = 1;</code>
       * @param value The shapeId to set.
       * @return This builder for chaining.
       */
      public Builder setShapeId(
          String value) {
        copyOnWrite();
        instance.setShapeId(value);
        return this;
      }
      /**
       * <code>string shape_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearShapeId() {
        copyOnWrite();
        instance.clearShapeId();
        return this;
      }
      /**
       * <code>string shape_id = 1;</code>
       * @param value The bytes for shapeId to set.
       * @return This builder for chaining.
       */
      public Builder setShapeIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setShapeIdBytes(value);
        return this;
      }

      /**
       * <code>.LocationResponse traversal_location = 2;</code>
       * @return Whether the traversalLocation field is set.
       */
      @Override
      public boolean hasTraversalLocation() {
        return instance.hasTraversalLocation();
      }
      /**
       * <code>.LocationResponse traversal_location = 2;</code>
       * @return The traversalLocation.
       */
      @Override
      public LocationProto.LocationResponse getTraversalLocation() {
        return instance.getTraversalLocation();
      }
      /**
       * <code>.LocationResponse traversal_location = 2;</code>
       */
      public Builder setTraversalLocation(LocationProto.LocationResponse value) {
        copyOnWrite();
        instance.setTraversalLocation(value);
        return this;
        }
      /**
       * <code>.LocationResponse traversal_location = 2;</code>
       */
      public Builder setTraversalLocation(
          LocationProto.LocationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setTraversalLocation(builderForValue.build());
        return this;
      }
      /**
       * <code>.LocationResponse traversal_location = 2;</code>
       */
      public Builder mergeTraversalLocation(LocationProto.LocationResponse value) {
        copyOnWrite();
        instance.mergeTraversalLocation(value);
        return this;
      }
      /**
       * <code>.LocationResponse traversal_location = 2;</code>
       */
      public Builder clearTraversalLocation() {  copyOnWrite();
        instance.clearTraversalLocation();
        return this;
      }

      /**
       * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
       * @return The enum numeric value on the wire for direction.
       */
      @Override
      public int getDirectionValue() {
        return instance.getDirectionValue();
      }
      /**
       * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
       * @param value The enum numeric value on the wire for direction to set.
       * @return This builder for chaining.
       */
      public Builder setDirectionValue(int value) {
        copyOnWrite();
        instance.setDirectionValue(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
       * @return The direction.
       */
      @Override
      public Direction getDirection() {
        return instance.getDirection();
      }
      /**
       * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
       * @param value The direction to set.
       * @return This builder for chaining.
       */
      public Builder setDirection(Direction value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
      }
      /**
       * <code>.com.aldanex.gen.GeofenceTraversal.Direction direction = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDirection() {
        copyOnWrite();
        instance.clearDirection();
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
          return new GeofenceTraversal();
        }
        case NEW_BUILDER: {
          return new GeofenceTraversal.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
          "bitField0_",
          "shapeId_",
          "traversalLocation_",
          "direction_",
        };
        String info =
            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u1009" +
            "\u0000\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GeofenceTraversal> parser = PARSER;
          if (parser == null) {
            synchronized (GeofenceTraversal.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GeofenceTraversal>(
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


    private static final GeofenceTraversal DEFAULT_INSTANCE;
    static {
      GeofenceTraversal defaultInstance = new GeofenceTraversal();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GeofenceTraversal.class, defaultInstance);
    }

    public static GeofenceTraversal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GeofenceTraversal> PARSER;

    public static com.google.protobuf.Parser<GeofenceTraversal> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
