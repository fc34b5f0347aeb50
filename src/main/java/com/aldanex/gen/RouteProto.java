package com.aldanex.gen;

public final class RouteProto {
  private RouteProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface RouteResponseListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    java.util.List<RouteResponse> 
        getRoutesList();
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    RouteResponse getRoutes(int index);
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    int getRoutesCount();
  }
  /**
   * Protobuf type {@code RouteResponseList}
   */
  public  static final class RouteResponseList extends
      com.google.protobuf.GeneratedMessageLite<
          RouteResponseList, RouteResponseList.Builder> implements
      RouteResponseListOrBuilder {
    private RouteResponseList() {
      routes_ = emptyProtobufList();
    }
    public static final int ROUTES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<RouteResponse> routes_;
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    @java.lang.Override
    public java.util.List<RouteResponse> getRoutesList() {
      return routes_;
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    public java.util.List<? extends RouteResponseOrBuilder> 
        getRoutesOrBuilderList() {
      return routes_;
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    @java.lang.Override
    public int getRoutesCount() {
      return routes_.size();
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    @java.lang.Override
    public RouteResponse getRoutes(int index) {
      return routes_.get(index);
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    public RouteResponseOrBuilder getRoutesOrBuilder(
        int index) {
      return routes_.get(index);
    }
    private void ensureRoutesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RouteResponse> tmp = routes_;
      if (!tmp.isModifiable()) {
        routes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    private void setRoutes(
        int index, RouteResponse value) {
      value.getClass();
  ensureRoutesIsMutable();
      routes_.set(index, value);
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    private void addRoutes(RouteResponse value) {
      value.getClass();
  ensureRoutesIsMutable();
      routes_.add(value);
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    private void addRoutes(
        int index, RouteResponse value) {
      value.getClass();
  ensureRoutesIsMutable();
      routes_.add(index, value);
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    private void addAllRoutes(
        Iterable<? extends RouteResponse> values) {
      ensureRoutesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, routes_);
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    private void clearRoutes() {
      routes_ = emptyProtobufList();
    }
    /**
     * <code>repeated .RouteResponse routes = 1;</code>
     */
    private void removeRoutes(
        int index) {
      ensureRoutesIsMutable();
      routes_.remove(index);
    }

    public static RouteResponseList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RouteResponseList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteResponseList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RouteResponseList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteResponseList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RouteResponseList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteResponseList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RouteResponseList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RouteResponseList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RouteResponseList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RouteResponseList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RouteResponseList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RouteResponseList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RouteResponseList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RouteResponseList, Builder> implements
        RouteResponseListOrBuilder {
      // Construct using RouteProto.RouteResponseList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      @java.lang.Override
      public java.util.List<RouteResponse> getRoutesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRoutesList());
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      @java.lang.Override
      public int getRoutesCount() {
        return instance.getRoutesCount();
      }/**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      @java.lang.Override
      public RouteResponse getRoutes(int index) {
        return instance.getRoutes(index);
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder setRoutes(
          int index, RouteResponse value) {
        copyOnWrite();
        instance.setRoutes(index, value);
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder setRoutes(
          int index, RouteResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setRoutes(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder addRoutes(RouteResponse value) {
        copyOnWrite();
        instance.addRoutes(value);
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder addRoutes(
          int index, RouteResponse value) {
        copyOnWrite();
        instance.addRoutes(index, value);
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder addRoutes(
          RouteResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addRoutes(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder addRoutes(
          int index, RouteResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addRoutes(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder addAllRoutes(
          Iterable<? extends RouteResponse> values) {
        copyOnWrite();
        instance.addAllRoutes(values);
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder clearRoutes() {
        copyOnWrite();
        instance.clearRoutes();
        return this;
      }
      /**
       * <code>repeated .RouteResponse routes = 1;</code>
       */
      public Builder removeRoutes(int index) {
        copyOnWrite();
        instance.removeRoutes(index);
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
          return new RouteResponseList();
        }
        case NEW_BUILDER: {
          return new RouteResponseList.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "routes_",
              RouteResponse.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RouteResponseList> parser = PARSER;
          if (parser == null) {
            synchronized (RouteResponseList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RouteResponseList>(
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


    private static final RouteResponseList DEFAULT_INSTANCE;
    static {
      RouteResponseList defaultInstance = new RouteResponseList();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RouteResponseList.class, defaultInstance);
    }

    public static RouteResponseList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RouteResponseList> PARSER;

    public static com.google.protobuf.Parser<RouteResponseList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RouteResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    @java.lang.Deprecated String getOwnerId();
    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    @java.lang.Deprecated com.google.protobuf.ByteString
        getOwnerIdBytes();

    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    int getTypeValue();
    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    RouteResponse.Type getType();

    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    String getName();
    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    java.util.List<com.aldanex.gen.UserProto.UserResponse> 
        getViewersList();
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    com.aldanex.gen.UserProto.UserResponse getViewers(int index);
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    int getViewersCount();

    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    boolean hasLocation();
    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    LocationProto.LocationResponse getLocation();

    /**
     * <pre>
     * Flag if route is created by user
     * </pre>
     *
     * <code>bool isSelf = 7;</code>
     */
    boolean getIsSelf();

    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    boolean hasOwner();
    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    com.aldanex.gen.UserProto.UserResponse getOwner();

    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    String getNotes();
    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    com.google.protobuf.ByteString
        getNotesBytes();

    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    java.util.List<String>
        getWorkspaceIdsList();
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    int getWorkspaceIdsCount();
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    String getWorkspaceIds(int index);
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    com.google.protobuf.ByteString
        getWorkspaceIdsBytes(int index);

    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    boolean hasMetadata();
    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    StyleProto.StyleSettings getMetadata();
  }
  /**
   * Protobuf type {@code RouteResponse}
   */
  public  static final class RouteResponse extends
      com.google.protobuf.GeneratedMessageLite<
          RouteResponse, RouteResponse.Builder> implements
      RouteResponseOrBuilder {
    private RouteResponse() {
      id_ = "";
      ownerId_ = "";
      name_ = "";
      viewers_ = emptyProtobufList();
      notes_ = "";
      workspaceIds_ = emptyProtobufList();
    }
    /**
     * Protobuf enum {@code RouteResponse.Type}
     */
    public enum Type
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>Tracking = 0;</code>
       */
      Tracking(0),
      /**
       * <code>Waypoint = 1;</code>
       */
      Waypoint(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Tracking = 0;</code>
       */
      public static final int Tracking_VALUE = 0;
      /**
       * <code>Waypoint = 1;</code>
       */
      public static final int Waypoint_VALUE = 1;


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
      public static Type valueOf(int value) {
        return forNumber(value);
      }

      public static Type forNumber(int value) {
        switch (value) {
          case 0: return Tracking;
          case 1: return Waypoint;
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
              @java.lang.Override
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
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TypeVerifier();
             @java.lang.Override
             public boolean isInRange(int number) {
              return Type.forNumber(number) != null;
             }
           };

      private final int value;

      private Type(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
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
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int OWNER_ID_FIELD_NUMBER = 2;
    private String ownerId_;
    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public String getOwnerId() {
      return ownerId_;
    }
    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public com.google.protobuf.ByteString
        getOwnerIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ownerId_);
    }
    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    private void setOwnerId(
        String value) {
      value.getClass();
  
      ownerId_ = value;
    }
    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    private void clearOwnerId() {
      
      ownerId_ = getDefaultInstance().getOwnerId();
    }
    /**
     * <pre>
     * Id of user who created the route
     * </pre>
     *
     * <code>string ownerId = 2;</code>
     */
    private void setOwnerIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ownerId_ = value.toStringUtf8();
      
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    @java.lang.Override
    public Type getType() {
      Type result = Type.forNumber(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    private void setType(Type value) {
      type_ = value.getNumber();
      
    }
    /**
     * <pre>
     * Route Type
     * </pre>
     *
     * <code>.RouteResponse.Type type = 3;</code>
     */
    private void clearType() {
      
      type_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 4;
    private String name_;
    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    @java.lang.Override
    public String getName() {
      return name_;
    }
    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    private void setName(
        String value) {
      value.getClass();
  
      name_ = value;
    }
    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     * Name of Route
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int VIEWERS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.UserProto.UserResponse> viewers_;
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    @java.lang.Override
    public java.util.List<com.aldanex.gen.UserProto.UserResponse> getViewersList() {
      return viewers_;
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    public java.util.List<? extends com.aldanex.gen.UserProto.UserResponseOrBuilder> 
        getViewersOrBuilderList() {
      return viewers_;
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    @java.lang.Override
    public int getViewersCount() {
      return viewers_.size();
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.UserProto.UserResponse getViewers(int index) {
      return viewers_.get(index);
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    public com.aldanex.gen.UserProto.UserResponseOrBuilder getViewersOrBuilder(
        int index) {
      return viewers_.get(index);
    }
    private void ensureViewersIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.UserProto.UserResponse> tmp = viewers_;
      if (!tmp.isModifiable()) {
        viewers_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    private void setViewers(
        int index, com.aldanex.gen.UserProto.UserResponse value) {
      value.getClass();
  ensureViewersIsMutable();
      viewers_.set(index, value);
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    private void addViewers(com.aldanex.gen.UserProto.UserResponse value) {
      value.getClass();
  ensureViewersIsMutable();
      viewers_.add(value);
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    private void addViewers(
        int index, com.aldanex.gen.UserProto.UserResponse value) {
      value.getClass();
  ensureViewersIsMutable();
      viewers_.add(index, value);
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    private void addAllViewers(
        Iterable<? extends com.aldanex.gen.UserProto.UserResponse> values) {
      ensureViewersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, viewers_);
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    private void clearViewers() {
      viewers_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Array of Users who can view route
     * </pre>
     *
     * <code>repeated .UserResponse viewers = 5;</code>
     */
    private void removeViewers(
        int index) {
      ensureViewersIsMutable();
      viewers_.remove(index);
    }

    public static final int LOCATION_FIELD_NUMBER = 6;
    private LocationProto.LocationResponse location_;
    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    @java.lang.Override
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    @java.lang.Override
    public LocationProto.LocationResponse getLocation() {
      return location_ == null ? LocationProto.LocationResponse.getDefaultInstance() : location_;
    }
    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    private void setLocation(LocationProto.LocationResponse value) {
      value.getClass();
  location_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeLocation(LocationProto.LocationResponse value) {
      value.getClass();
  if (location_ != null &&
          location_ != LocationProto.LocationResponse.getDefaultInstance()) {
        location_ =
          LocationProto.LocationResponse.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * Route coordinates
     * </pre>
     *
     * <code>.LocationResponse location = 6;</code>
     */
    private void clearLocation() {  location_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int IS_SELF_FIELD_NUMBER = 7;
    private boolean isSelf_;
    /**
     * <pre>
     * Flag if route is created by user
     * </pre>
     *
     * <code>bool isSelf = 7;</code>
     */
    @java.lang.Override
    public boolean getIsSelf() {
      return isSelf_;
    }
    /**
     * <pre>
     * Flag if route is created by user
     * </pre>
     *
     * <code>bool isSelf = 7;</code>
     */
    private void setIsSelf(boolean value) {
      
      isSelf_ = value;
    }
    /**
     * <pre>
     * Flag if route is created by user
     * </pre>
     *
     * <code>bool isSelf = 7;</code>
     */
    private void clearIsSelf() {
      
      isSelf_ = false;
    }

    public static final int OWNER_FIELD_NUMBER = 8;
    private com.aldanex.gen.UserProto.UserResponse owner_;
    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    @java.lang.Override
    public boolean hasOwner() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.UserProto.UserResponse getOwner() {
      return owner_ == null ? com.aldanex.gen.UserProto.UserResponse.getDefaultInstance() : owner_;
    }
    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    private void setOwner(com.aldanex.gen.UserProto.UserResponse value) {
      value.getClass();
  owner_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeOwner(com.aldanex.gen.UserProto.UserResponse value) {
      value.getClass();
  if (owner_ != null &&
          owner_ != com.aldanex.gen.UserProto.UserResponse.getDefaultInstance()) {
        owner_ =
          com.aldanex.gen.UserProto.UserResponse.newBuilder(owner_).mergeFrom(value).buildPartial();
      } else {
        owner_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * User who created the route
     * </pre>
     *
     * <code>.UserResponse owner = 8;</code>
     */
    private void clearOwner() {  owner_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int NOTES_FIELD_NUMBER = 9;
    private String notes_;
    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    @java.lang.Override
    public String getNotes() {
      return notes_;
    }
    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNotesBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(notes_);
    }
    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    private void setNotes(
        String value) {
      value.getClass();
  
      notes_ = value;
    }
    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    private void clearNotes() {
      
      notes_ = getDefaultInstance().getNotes();
    }
    /**
     * <pre>
     * Route notes
     * </pre>
     *
     * <code>string notes = 9;</code>
     */
    private void setNotesBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      notes_ = value.toStringUtf8();
      
    }

    public static final int WORKSPACE_IDS_FIELD_NUMBER = 10;
    private com.google.protobuf.Internal.ProtobufList<String> workspaceIds_;
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    @java.lang.Override
    public java.util.List<String>
        getWorkspaceIdsList() {
      return workspaceIds_;
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    @java.lang.Override
    public int getWorkspaceIdsCount() {
      return workspaceIds_.size();
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    @java.lang.Override
    public String getWorkspaceIds(int index) {
      return workspaceIds_.get(index);
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWorkspaceIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          workspaceIds_.get(index));
    }
    private void ensureWorkspaceIdsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = workspaceIds_;
      if (!tmp.isModifiable()) {
        workspaceIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    private void setWorkspaceIds(
        int index, String value) {
      value.getClass();
  ensureWorkspaceIdsIsMutable();
      workspaceIds_.set(index, value);
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    private void addWorkspaceIds(
        String value) {
      value.getClass();
  ensureWorkspaceIdsIsMutable();
      workspaceIds_.add(value);
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    private void addAllWorkspaceIds(
        Iterable<String> values) {
      ensureWorkspaceIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, workspaceIds_);
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    private void clearWorkspaceIds() {
      workspaceIds_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Array of Workspace ids that
     * Route belongs to
     * </pre>
     *
     * <code>repeated string workspaceIds = 10;</code>
     */
    private void addWorkspaceIdsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureWorkspaceIdsIsMutable();
      workspaceIds_.add(value.toStringUtf8());
    }

    public static final int METADATA_FIELD_NUMBER = 11;
    private StyleProto.StyleSettings metadata_;
    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    @java.lang.Override
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    @java.lang.Override
    public StyleProto.StyleSettings getMetadata() {
      return metadata_ == null ? StyleProto.StyleSettings.getDefaultInstance() : metadata_;
    }
    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    private void setMetadata(StyleProto.StyleSettings value) {
      value.getClass();
  metadata_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeMetadata(StyleProto.StyleSettings value) {
      value.getClass();
  if (metadata_ != null &&
          metadata_ != StyleProto.StyleSettings.getDefaultInstance()) {
        metadata_ =
          StyleProto.StyleSettings.newBuilder(metadata_).mergeFrom(value).buildPartial();
      } else {
        metadata_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Route metadata
     * </pre>
     *
     * <code>.StyleSettings metadata = 11;</code>
     */
    private void clearMetadata() {  metadata_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static RouteResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RouteResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RouteResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RouteResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RouteResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RouteResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RouteResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RouteResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RouteResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RouteResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RouteResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RouteResponse, Builder> implements
        RouteResponseOrBuilder {
      // Construct using RouteProto.RouteResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * Id of user who created the route
       * </pre>
       *
       * <code>string ownerId = 2;</code>
       */
      @java.lang.Override
      @java.lang.Deprecated public String getOwnerId() {
        return instance.getOwnerId();
      }
      /**
       * <pre>
       * Id of user who created the route
       * </pre>
       *
       * <code>string ownerId = 2;</code>
       */
      @java.lang.Override
      @java.lang.Deprecated public com.google.protobuf.ByteString
          getOwnerIdBytes() {
        return instance.getOwnerIdBytes();
      }
      /**
       * <pre>
       * Id of user who created the route
       * </pre>
       *
       * <code>string ownerId = 2;</code>
       */
      @java.lang.Deprecated public Builder setOwnerId(
          String value) {
        copyOnWrite();
        instance.setOwnerId(value);
        return this;
      }
      /**
       * <pre>
       * Id of user who created the route
       * </pre>
       *
       * <code>string ownerId = 2;</code>
       */
      @java.lang.Deprecated public Builder clearOwnerId() {
        copyOnWrite();
        instance.clearOwnerId();
        return this;
      }
      /**
       * <pre>
       * Id of user who created the route
       * </pre>
       *
       * <code>string ownerId = 2;</code>
       */
      @java.lang.Deprecated public Builder setOwnerIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOwnerIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * Route Type
       * </pre>
       *
       * <code>.RouteResponse.Type type = 3;</code>
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <pre>
       * Route Type
       * </pre>
       *
       * <code>.RouteResponse.Type type = 3;</code>
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * Route Type
       * </pre>
       *
       * <code>.RouteResponse.Type type = 3;</code>
       */
      @java.lang.Override
      public Type getType() {
        return instance.getType();
      }
      /**
       * <pre>
       * Route Type
       * </pre>
       *
       * <code>.RouteResponse.Type type = 3;</code>
       */
      public Builder setType(Type value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * Route Type
       * </pre>
       *
       * <code>.RouteResponse.Type type = 3;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * Name of Route
       * </pre>
       *
       * <code>string name = 4;</code>
       */
      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <pre>
       * Name of Route
       * </pre>
       *
       * <code>string name = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       * Name of Route
       * </pre>
       *
       * <code>string name = 4;</code>
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       * Name of Route
       * </pre>
       *
       * <code>string name = 4;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       * Name of Route
       * </pre>
       *
       * <code>string name = 4;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      @java.lang.Override
      public java.util.List<com.aldanex.gen.UserProto.UserResponse> getViewersList() {
        return java.util.Collections.unmodifiableList(
            instance.getViewersList());
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      @java.lang.Override
      public int getViewersCount() {
        return instance.getViewersCount();
      }/**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.UserProto.UserResponse getViewers(int index) {
        return instance.getViewers(index);
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder setViewers(
          int index, com.aldanex.gen.UserProto.UserResponse value) {
        copyOnWrite();
        instance.setViewers(index, value);
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder setViewers(
          int index, com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setViewers(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder addViewers(com.aldanex.gen.UserProto.UserResponse value) {
        copyOnWrite();
        instance.addViewers(value);
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder addViewers(
          int index, com.aldanex.gen.UserProto.UserResponse value) {
        copyOnWrite();
        instance.addViewers(index, value);
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder addViewers(
          com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addViewers(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder addViewers(
          int index, com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addViewers(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder addAllViewers(
          Iterable<? extends com.aldanex.gen.UserProto.UserResponse> values) {
        copyOnWrite();
        instance.addAllViewers(values);
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder clearViewers() {
        copyOnWrite();
        instance.clearViewers();
        return this;
      }
      /**
       * <pre>
       * Array of Users who can view route
       * </pre>
       *
       * <code>repeated .UserResponse viewers = 5;</code>
       */
      public Builder removeViewers(int index) {
        copyOnWrite();
        instance.removeViewers(index);
        return this;
      }

      /**
       * <pre>
       * Route coordinates
       * </pre>
       *
       * <code>.LocationResponse location = 6;</code>
       */
      @java.lang.Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      /**
       * <pre>
       * Route coordinates
       * </pre>
       *
       * <code>.LocationResponse location = 6;</code>
       */
      @java.lang.Override
      public LocationProto.LocationResponse getLocation() {
        return instance.getLocation();
      }
      /**
       * <pre>
       * Route coordinates
       * </pre>
       *
       * <code>.LocationResponse location = 6;</code>
       */
      public Builder setLocation(LocationProto.LocationResponse value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }
      /**
       * <pre>
       * Route coordinates
       * </pre>
       *
       * <code>.LocationResponse location = 6;</code>
       */
      public Builder setLocation(
          LocationProto.LocationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Route coordinates
       * </pre>
       *
       * <code>.LocationResponse location = 6;</code>
       */
      public Builder mergeLocation(LocationProto.LocationResponse value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      /**
       * <pre>
       * Route coordinates
       * </pre>
       *
       * <code>.LocationResponse location = 6;</code>
       */
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      /**
       * <pre>
       * Flag if route is created by user
       * </pre>
       *
       * <code>bool isSelf = 7;</code>
       */
      @java.lang.Override
      public boolean getIsSelf() {
        return instance.getIsSelf();
      }
      /**
       * <pre>
       * Flag if route is created by user
       * </pre>
       *
       * <code>bool isSelf = 7;</code>
       */
      public Builder setIsSelf(boolean value) {
        copyOnWrite();
        instance.setIsSelf(value);
        return this;
      }
      /**
       * <pre>
       * Flag if route is created by user
       * </pre>
       *
       * <code>bool isSelf = 7;</code>
       */
      public Builder clearIsSelf() {
        copyOnWrite();
        instance.clearIsSelf();
        return this;
      }

      /**
       * <pre>
       * User who created the route
       * </pre>
       *
       * <code>.UserResponse owner = 8;</code>
       */
      @java.lang.Override
      public boolean hasOwner() {
        return instance.hasOwner();
      }
      /**
       * <pre>
       * User who created the route
       * </pre>
       *
       * <code>.UserResponse owner = 8;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.UserProto.UserResponse getOwner() {
        return instance.getOwner();
      }
      /**
       * <pre>
       * User who created the route
       * </pre>
       *
       * <code>.UserResponse owner = 8;</code>
       */
      public Builder setOwner(com.aldanex.gen.UserProto.UserResponse value) {
        copyOnWrite();
        instance.setOwner(value);
        return this;
        }
      /**
       * <pre>
       * User who created the route
       * </pre>
       *
       * <code>.UserResponse owner = 8;</code>
       */
      public Builder setOwner(
          com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setOwner(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * User who created the route
       * </pre>
       *
       * <code>.UserResponse owner = 8;</code>
       */
      public Builder mergeOwner(com.aldanex.gen.UserProto.UserResponse value) {
        copyOnWrite();
        instance.mergeOwner(value);
        return this;
      }
      /**
       * <pre>
       * User who created the route
       * </pre>
       *
       * <code>.UserResponse owner = 8;</code>
       */
      public Builder clearOwner() {  copyOnWrite();
        instance.clearOwner();
        return this;
      }

      /**
       * <pre>
       * Route notes
       * </pre>
       *
       * <code>string notes = 9;</code>
       */
      @java.lang.Override
      public String getNotes() {
        return instance.getNotes();
      }
      /**
       * <pre>
       * Route notes
       * </pre>
       *
       * <code>string notes = 9;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNotesBytes() {
        return instance.getNotesBytes();
      }
      /**
       * <pre>
       * Route notes
       * </pre>
       *
       * <code>string notes = 9;</code>
       */
      public Builder setNotes(
          String value) {
        copyOnWrite();
        instance.setNotes(value);
        return this;
      }
      /**
       * <pre>
       * Route notes
       * </pre>
       *
       * <code>string notes = 9;</code>
       */
      public Builder clearNotes() {
        copyOnWrite();
        instance.clearNotes();
        return this;
      }
      /**
       * <pre>
       * Route notes
       * </pre>
       *
       * <code>string notes = 9;</code>
       */
      public Builder setNotesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNotesBytes(value);
        return this;
      }

      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      @java.lang.Override
      public java.util.List<String>
          getWorkspaceIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getWorkspaceIdsList());
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      @java.lang.Override
      public int getWorkspaceIdsCount() {
        return instance.getWorkspaceIdsCount();
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      @java.lang.Override
      public String getWorkspaceIds(int index) {
        return instance.getWorkspaceIds(index);
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWorkspaceIdsBytes(int index) {
        return instance.getWorkspaceIdsBytes(index);
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      public Builder setWorkspaceIds(
          int index, String value) {
        copyOnWrite();
        instance.setWorkspaceIds(index, value);
        return this;
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      public Builder addWorkspaceIds(
          String value) {
        copyOnWrite();
        instance.addWorkspaceIds(value);
        return this;
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      public Builder addAllWorkspaceIds(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllWorkspaceIds(values);
        return this;
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      public Builder clearWorkspaceIds() {
        copyOnWrite();
        instance.clearWorkspaceIds();
        return this;
      }
      /**
       * <pre>
       * Array of Workspace ids that
       * Route belongs to
       * </pre>
       *
       * <code>repeated string workspaceIds = 10;</code>
       */
      public Builder addWorkspaceIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addWorkspaceIdsBytes(value);
        return this;
      }

      /**
       * <pre>
       * Route metadata
       * </pre>
       *
       * <code>.StyleSettings metadata = 11;</code>
       */
      @java.lang.Override
      public boolean hasMetadata() {
        return instance.hasMetadata();
      }
      /**
       * <pre>
       * Route metadata
       * </pre>
       *
       * <code>.StyleSettings metadata = 11;</code>
       */
      @java.lang.Override
      public StyleProto.StyleSettings getMetadata() {
        return instance.getMetadata();
      }
      /**
       * <pre>
       * Route metadata
       * </pre>
       *
       * <code>.StyleSettings metadata = 11;</code>
       */
      public Builder setMetadata(StyleProto.StyleSettings value) {
        copyOnWrite();
        instance.setMetadata(value);
        return this;
        }
      /**
       * <pre>
       * Route metadata
       * </pre>
       *
       * <code>.StyleSettings metadata = 11;</code>
       */
      public Builder setMetadata(
          StyleProto.StyleSettings.Builder builderForValue) {
        copyOnWrite();
        instance.setMetadata(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Route metadata
       * </pre>
       *
       * <code>.StyleSettings metadata = 11;</code>
       */
      public Builder mergeMetadata(StyleProto.StyleSettings value) {
        copyOnWrite();
        instance.mergeMetadata(value);
        return this;
      }
      /**
       * <pre>
       * Route metadata
       * </pre>
       *
       * <code>.StyleSettings metadata = 11;</code>
       */
      public Builder clearMetadata() {  copyOnWrite();
        instance.clearMetadata();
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
          return new RouteResponse();
        }
        case NEW_BUILDER: {
          return new RouteResponse.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "id_",
              "ownerId_",
              "type_",
              "name_",
              "viewers_",
              com.aldanex.gen.UserProto.UserResponse.class,
              "location_",
              "isSelf_",
              "owner_",
              "notes_",
              "workspaceIds_",
              "metadata_",
            };
            java.lang.String info =
                "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0002\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\f\u0004\u0208\u0005\u001b\u0006\u1009\u0000\u0007\u0007\b\u1009\u0001" +
                "\t\u0208\n\u021a\u000b\u1009\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RouteResponse> parser = PARSER;
          if (parser == null) {
            synchronized (RouteResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RouteResponse>(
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


    private static final RouteResponse DEFAULT_INSTANCE;
    static {
      RouteResponse defaultInstance = new RouteResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RouteResponse.class, defaultInstance);
    }

    public static RouteResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RouteResponse> PARSER;

    public static com.google.protobuf.Parser<RouteResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeleteRouteOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Id of route to delete
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    long getId();

    /**
     * <pre>
     * Timestamp of delete route
     * </pre>
     *
     * <code>fixed32 timestamp = 2;</code>
     */
    int getTimestamp();
  }
  /**
   * Protobuf type {@code DeleteRoute}
   */
  public  static final class DeleteRoute extends
      com.google.protobuf.GeneratedMessageLite<
          DeleteRoute, DeleteRoute.Builder> implements
      DeleteRouteOrBuilder {
    private DeleteRoute() {
    }
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <pre>
     * Id of route to delete
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    @java.lang.Override
    public long getId() {
      return id_;
    }
    /**
     * <pre>
     * Id of route to delete
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    private void setId(long value) {
      
      id_ = value;
    }
    /**
     * <pre>
     * Id of route to delete
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    private void clearId() {
      
      id_ = 0L;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timestamp_;
    /**
     * <pre>
     * Timestamp of delete route
     * </pre>
     *
     * <code>fixed32 timestamp = 2;</code>
     */
    @java.lang.Override
    public int getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     * Timestamp of delete route
     * </pre>
     *
     * <code>fixed32 timestamp = 2;</code>
     */
    private void setTimestamp(int value) {
      
      timestamp_ = value;
    }
    /**
     * <pre>
     * Timestamp of delete route
     * </pre>
     *
     * <code>fixed32 timestamp = 2;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0;
    }

    public static DeleteRoute parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeleteRoute parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeleteRoute parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeleteRoute parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeleteRoute parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeleteRoute parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeleteRoute parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeleteRoute parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeleteRoute parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeleteRoute parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeleteRoute parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeleteRoute parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeleteRoute prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DeleteRoute}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeleteRoute, Builder> implements
        DeleteRouteOrBuilder {
      // Construct using RouteProto.DeleteRoute.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Id of route to delete
       * </pre>
       *
       * <code>uint64 id = 1;</code>
       */
      @java.lang.Override
      public long getId() {
        return instance.getId();
      }
      /**
       * <pre>
       * Id of route to delete
       * </pre>
       *
       * <code>uint64 id = 1;</code>
       */
      public Builder setId(long value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <pre>
       * Id of route to delete
       * </pre>
       *
       * <code>uint64 id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <pre>
       * Timestamp of delete route
       * </pre>
       *
       * <code>fixed32 timestamp = 2;</code>
       */
      @java.lang.Override
      public int getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       * Timestamp of delete route
       * </pre>
       *
       * <code>fixed32 timestamp = 2;</code>
       */
      public Builder setTimestamp(int value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       * Timestamp of delete route
       * </pre>
       *
       * <code>fixed32 timestamp = 2;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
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
          return new DeleteRoute();
        }
        case NEW_BUILDER: {
          return new DeleteRoute.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "timestamp_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002" +
                "\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeleteRoute> parser = PARSER;
          if (parser == null) {
            synchronized (DeleteRoute.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeleteRoute>(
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


    private static final DeleteRoute DEFAULT_INSTANCE;
    static {
      DeleteRoute defaultInstance = new DeleteRoute();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeleteRoute.class, defaultInstance);
    }

    public static DeleteRoute getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeleteRoute> PARSER;

    public static com.google.protobuf.Parser<DeleteRoute> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
