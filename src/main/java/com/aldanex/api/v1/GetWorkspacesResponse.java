package com.aldanex.api.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.aldanex.gen.UserProto;

/**
 * Protobuf type {@code GetWorkspacesResponse}
 */
public final class GetWorkspacesResponse extends
    GeneratedMessageLite<GetWorkspacesResponse, GetWorkspacesResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:GetWorkspacesResponse)
    GetWorkspacesResponseOrBuilder {
  private GetWorkspacesResponse() {
    workspaces_ = emptyProtobufList();
    deletedWorkspaceIds_ = emptyProtobufList();
  }

  public static final int WORKSPACES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<UserProto.WorkspaceResponse> workspaces_;
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  @java.lang.Override
  public java.util.List<UserProto.WorkspaceResponse> getWorkspacesList() {
    return workspaces_;
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  public java.util.List<? extends UserProto.WorkspaceResponseOrBuilder>
      getWorkspacesOrBuilderList() {
    return workspaces_;
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  @java.lang.Override
  public int getWorkspacesCount() {
    return workspaces_.size();
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  @java.lang.Override
  public UserProto.WorkspaceResponse getWorkspaces(int index) {
    return workspaces_.get(index);
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  public UserProto.WorkspaceResponseOrBuilder getWorkspacesOrBuilder(
      int index) {
    return workspaces_.get(index);
  }
  private void ensureWorkspacesIsMutable() {
    Internal.ProtobufList<UserProto.WorkspaceResponse> tmp = workspaces_;
    if (!tmp.isModifiable()) {
      workspaces_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  private void setWorkspaces(
      int index, UserProto.WorkspaceResponse value) {
    value.getClass();
    ensureWorkspacesIsMutable();
    workspaces_.set(index, value);
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  private void addWorkspaces(UserProto.WorkspaceResponse value) {
    value.getClass();
    ensureWorkspacesIsMutable();
    workspaces_.add(value);
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  private void addWorkspaces(
      int index, UserProto.WorkspaceResponse value) {
    value.getClass();
    ensureWorkspacesIsMutable();
    workspaces_.add(index, value);
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  private void addAllWorkspaces(
      Iterable<? extends UserProto.WorkspaceResponse> values) {
    ensureWorkspacesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, workspaces_);
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  private void clearWorkspaces() {
    workspaces_ = emptyProtobufList();
  }
  /**
   * <code>repeated .WorkspaceResponse workspaces = 1;</code>
   */
  private void removeWorkspaces(int index) {
    ensureWorkspacesIsMutable();
    workspaces_.remove(index);
  }

  public static final int DELETED_WORKSPACE_IDS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> deletedWorkspaceIds_;
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @return A list containing the deletedWorkspaceIds.
   */
  @java.lang.Override
  public java.util.List<String>
      getDeletedWorkspaceIdsList() {
    return deletedWorkspaceIds_;
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @return The count of deletedWorkspaceIds.
   */
  @java.lang.Override
  public int getDeletedWorkspaceIdsCount() {
    return deletedWorkspaceIds_.size();
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @param index The index of the element to return.
   * @return The deletedWorkspaceIds at the given index.
   */
  @java.lang.Override
  public String getDeletedWorkspaceIds(int index) {
    return deletedWorkspaceIds_.get(index);
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the deletedWorkspaceIds at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeletedWorkspaceIdsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        deletedWorkspaceIds_.get(index));
  }
  private void ensureDeletedWorkspaceIdsIsMutable() {
    Internal.ProtobufList<String> tmp = deletedWorkspaceIds_;
    if (!tmp.isModifiable()) {
      deletedWorkspaceIds_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @param index The index to set the value at.
   * @param value The deletedWorkspaceIds to set.
   */
  private void setDeletedWorkspaceIds(
      int index, String value) {
    value.getClass();
    ensureDeletedWorkspaceIdsIsMutable();
    deletedWorkspaceIds_.set(index, value);
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @param value The deletedWorkspaceIds to add.
   */
  private void addDeletedWorkspaceIds(
      String value) {
    value.getClass();
    ensureDeletedWorkspaceIdsIsMutable();
    deletedWorkspaceIds_.add(value);
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @param values The deletedWorkspaceIds to add.
   */
  private void addAllDeletedWorkspaceIds(
      Iterable<String> values) {
    ensureDeletedWorkspaceIdsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, deletedWorkspaceIds_);
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   */
  private void clearDeletedWorkspaceIds() {
    deletedWorkspaceIds_ = emptyProtobufList();
  }
  /**
   * <code>repeated string deleted_workspace_ids = 2;</code>
   * @param value The bytes of the deletedWorkspaceIds to add.
   */
  private void addDeletedWorkspaceIdsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureDeletedWorkspaceIdsIsMutable();
    deletedWorkspaceIds_.add(value.toStringUtf8());
  }

  public static GetWorkspacesResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetWorkspacesResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetWorkspacesResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetWorkspacesResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetWorkspacesResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetWorkspacesResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetWorkspacesResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetWorkspacesResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetWorkspacesResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetWorkspacesResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetWorkspacesResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetWorkspacesResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetWorkspacesResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GetWorkspacesResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetWorkspacesResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:GetWorkspacesResponse)
      GetWorkspacesResponseOrBuilder {
    // Construct using com.aldanex.api.v1.GetWorkspacesResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    @java.lang.Override
    public java.util.List<UserProto.WorkspaceResponse> getWorkspacesList() {
      return java.util.Collections.unmodifiableList(
          instance.getWorkspacesList());
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    @java.lang.Override
    public int getWorkspacesCount() {
      return instance.getWorkspacesCount();
    }/**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    @java.lang.Override
    public UserProto.WorkspaceResponse getWorkspaces(int index) {
      return instance.getWorkspaces(index);
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder setWorkspaces(
        int index, UserProto.WorkspaceResponse value) {
      copyOnWrite();
      instance.setWorkspaces(index, value);
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder setWorkspaces(
        int index, UserProto.WorkspaceResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setWorkspaces(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder addWorkspaces(UserProto.WorkspaceResponse value) {
      copyOnWrite();
      instance.addWorkspaces(value);
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder addWorkspaces(
        int index, UserProto.WorkspaceResponse value) {
      copyOnWrite();
      instance.addWorkspaces(index, value);
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder addWorkspaces(
        UserProto.WorkspaceResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addWorkspaces(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder addWorkspaces(
        int index, UserProto.WorkspaceResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addWorkspaces(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder addAllWorkspaces(
        Iterable<? extends UserProto.WorkspaceResponse> values) {
      copyOnWrite();
      instance.addAllWorkspaces(values);
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder clearWorkspaces() {
      copyOnWrite();
      instance.clearWorkspaces();
      return this;
    }
    /**
     * <code>repeated .WorkspaceResponse workspaces = 1;</code>
     */
    public Builder removeWorkspaces(int index) {
      copyOnWrite();
      instance.removeWorkspaces(index);
      return this;
    }

    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @return A list containing the deletedWorkspaceIds.
     */
    @java.lang.Override
    public java.util.List<String>
        getDeletedWorkspaceIdsList() {
      return java.util.Collections.unmodifiableList(
          instance.getDeletedWorkspaceIdsList());
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @return The count of deletedWorkspaceIds.
     */
    @java.lang.Override
    public int getDeletedWorkspaceIdsCount() {
      return instance.getDeletedWorkspaceIdsCount();
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @param index The index of the element to return.
     * @return The deletedWorkspaceIds at the given index.
     */
    @java.lang.Override
    public String getDeletedWorkspaceIds(int index) {
      return instance.getDeletedWorkspaceIds(index);
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the deletedWorkspaceIds at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeletedWorkspaceIdsBytes(int index) {
      return instance.getDeletedWorkspaceIdsBytes(index);
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @param index The index to set the value at.
     * @param value The deletedWorkspaceIds to set.
     */
    public Builder setDeletedWorkspaceIds(
        int index, String value) {
      copyOnWrite();
      instance.setDeletedWorkspaceIds(index, value);
      return this;
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @param value The deletedWorkspaceIds to add.
     */
    public Builder addDeletedWorkspaceIds(
        String value) {
      copyOnWrite();
      instance.addDeletedWorkspaceIds(value);
      return this;
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @param values The deletedWorkspaceIds to add.
     */
    public Builder addAllDeletedWorkspaceIds(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllDeletedWorkspaceIds(values);
      return this;
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     */
    public Builder clearDeletedWorkspaceIds() {
      copyOnWrite();
      instance.clearDeletedWorkspaceIds();
      return this;
    }
    /**
     * <code>repeated string deleted_workspace_ids = 2;</code>
     * @param value The bytes of the deletedWorkspaceIds to add.
     */
    public Builder addDeletedWorkspaceIdsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addDeletedWorkspaceIdsBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:GetWorkspacesResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetWorkspacesResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "workspaces_",
            UserProto.WorkspaceResponse.class,
            "deletedWorkspaceIds_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetWorkspacesResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetWorkspacesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetWorkspacesResponse>(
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


  // @@protoc_insertion_point(class_scope:GetWorkspacesResponse)
  private static final GetWorkspacesResponse DEFAULT_INSTANCE;
  static {
    GetWorkspacesResponse defaultInstance = new GetWorkspacesResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetWorkspacesResponse.class, defaultInstance);
  }

  public static GetWorkspacesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetWorkspacesResponse> PARSER;

  public static com.google.protobuf.Parser<GetWorkspacesResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
