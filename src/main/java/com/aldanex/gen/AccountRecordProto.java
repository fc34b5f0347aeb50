package com.aldanex.gen;

public final class AccountRecordProto {
  private AccountRecordProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface AccountRecordOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string identity_id = 2;</code>
     */
    java.lang.String getIdentityId();
    /**
     * <code>string identity_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getIdentityIdBytes();

    /**
     * <code>string workspace_id = 3;</code>
     */
    java.lang.String getWorkspaceId();
    /**
     * <code>string workspace_id = 3;</code>
     */
    com.google.protobuf.ByteString
        getWorkspaceIdBytes();

    /**
     * <code>string full_name = 4;</code>
     */
    java.lang.String getFullName();
    /**
     * <code>string full_name = 4;</code>
     */
    com.google.protobuf.ByteString
        getFullNameBytes();

    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     * @return The enum numeric value on the wire for workspaceRole.
     */
    int getWorkspaceRoleValue();
    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     * @return The workspaceRole.
     */
    com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole getWorkspaceRole();

    /**
     * <code>string archived_identity_id = 6;</code>
     */
    java.lang.String getArchivedIdentityId();
    /**
     * <code>string archived_identity_id = 6;</code>
     */
    com.google.protobuf.ByteString
        getArchivedIdentityIdBytes();

    /**
     * <code>bool is_hidden = 7;</code>
     */
    boolean getIsHidden();
  }
  public static final class AccountRecord extends
      com.google.protobuf.GeneratedMessageLite<
          AccountRecord, AccountRecord.Builder> implements
      AccountRecordOrBuilder {
    private AccountRecord() {
      id_ = "";
      identityId_ = "";
      workspaceId_ = "";
      fullName_ = "";
      archivedIdentityId_ = "";
      localId_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getId() {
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
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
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

    public static final int IDENTITY_ID_FIELD_NUMBER = 2;
    private java.lang.String identityId_;
    /**
     * <code>string identity_id = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getIdentityId() {
      return identityId_;
    }
    /**
     * <code>string identity_id = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdentityIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(identityId_);
    }
    /**
     * <code>string identity_id = 2;</code>
     * @param value The identityId to set.
     */
    private void setIdentityId(
        java.lang.String value) {
      value.getClass();
  
      identityId_ = value;
    }
    /**
     * <code>string identity_id = 2;</code>
     */
    private void clearIdentityId() {
  
      identityId_ = getDefaultInstance().getIdentityId();
    }
    /**
     * <code>string identity_id = 2;</code>
     * @param value The bytes for identityId to set.
     */
    private void setIdentityIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      identityId_ = value.toStringUtf8();
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 3;
    private java.lang.String workspaceId_;
    /**
     * <code>string workspace_id = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * <code>string workspace_id = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWorkspaceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * <code>string workspace_id = 3;</code>
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        java.lang.String value) {
      value.getClass();
  
      workspaceId_ = value;
    }
    /**
     * <code>string workspace_id = 3;</code>
     */
    private void clearWorkspaceId() {
  
      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * <code>string workspace_id = 3;</code>
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();
    }

    public static final int FULL_NAME_FIELD_NUMBER = 4;
    private java.lang.String fullName_;
    /**
     * <code>string full_name = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getFullName() {
      return fullName_;
    }
    /**
     * <code>string full_name = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFullNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fullName_);
    }
    /**
     * <code>string full_name = 4;</code>
     * @param value The fullName to set.
     */
    private void setFullName(
        java.lang.String value) {
      value.getClass();
  
      fullName_ = value;
    }
    /**
     * <code>string full_name = 4;</code>
     */
    private void clearFullName() {
  
      fullName_ = getDefaultInstance().getFullName();
    }
    /**
     * <code>string full_name = 4;</code>
     * @param value The bytes for fullName to set.
     */
    private void setFullNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fullName_ = value.toStringUtf8();
    }

    public static final int WORKSPACE_ROLE_FIELD_NUMBER = 5;
    private int workspaceRole_;
    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     * @return The enum numeric value on the wire for workspaceRole.
     */
    @java.lang.Override
    public int getWorkspaceRoleValue() {
      return workspaceRole_;
    }
    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     * @return The workspaceRole.
     */
    @java.lang.Override
    public com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole getWorkspaceRole() {
      com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole result = com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole.forNumber(workspaceRole_);
      return result == null ? com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole.UNRECOGNIZED : result;
    }
    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     * @param value The enum numeric value on the wire for workspaceRole to set.
     */
    private void setWorkspaceRoleValue(int value) {
        workspaceRole_ = value;
    }
    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     * @param value The workspaceRole to set.
     */
    private void setWorkspaceRole(com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole value) {
      workspaceRole_ = value.getNumber();
    }
    /**
     * <code>WorkspaceRole workspace_role = 5;</code>
     */
    private void clearWorkspaceRole() {
      workspaceRole_ = 0;
    }

    public static final int ARCHIVED_IDENTITY_ID_FIELD_NUMBER = 6;
    private java.lang.String archivedIdentityId_;
    /**
     * <code>string archived_identity_id = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getArchivedIdentityId() {
      return archivedIdentityId_;
    }
    /**
     * <code>string archived_identity_id = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArchivedIdentityIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(archivedIdentityId_);
    }
    /**
     * <code>string archived_identity_id = 6;</code>
     * @param value The archivedIdentityId to set.
     */
    private void setArchivedIdentityId(
        java.lang.String value) {
      value.getClass();
  
      archivedIdentityId_ = value;
    }
    /**
     * <code>string archived_identity_id = 6;</code>
     */
    private void clearArchivedIdentityId() {
  
      archivedIdentityId_ = getDefaultInstance().getArchivedIdentityId();
    }
    /**
     * <code>string archived_identity_id = 6;</code>
     * @param value The bytes for archivedIdentityId to set.
     */
    private void setArchivedIdentityIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      archivedIdentityId_ = value.toStringUtf8();
    }

    public static final int IS_HIDDEN_FIELD_NUMBER = 7;
    private boolean isHidden_;
    /**
     * <code>bool is_hidden = 7;</code>
     */
    @java.lang.Override
    public boolean getIsHidden() {
      return isHidden_;
    }
    /**
     * <code>bool is_hidden = 7;</code>
     * @param value The isHidden to set.
     */
    private void setIsHidden(boolean value) {
      
      isHidden_ = value;
    }
    /**
     * <code>bool is_hidden = 7;</code>
     */
    private void clearIsHidden() {
      
      isHidden_ = false;
    }

    public static final int LOCAL_ID_FIELD_NUMBER = 8;
    private java.lang.String localId_;
    /**
     * <code>string local_id = 8;</code>
     */
    public java.lang.String getLocalId() {
      return localId_;
    }

    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.AccountRecordProto.AccountRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.AccountRecordProto.AccountRecord, Builder> implements
        com.aldanex.gen.AccountRecordProto.AccountRecordOrBuilder {
      // Construct using com.aldanex.gen.AccountRecordProto.AccountRecord.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getId() {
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
       * <code>string identity_id = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getIdentityId() {
        return instance.getIdentityId();
      }
      /**
       * <code>string identity_id = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdentityIdBytes() {
        return instance.getIdentityIdBytes();
      }
      /**
       * <code>string identity_id = 2;</code>
       * @param value The identityId to set.
       * @return This builder for chaining.
       */
      public Builder setIdentityId(
          java.lang.String value) {
        copyOnWrite();
        instance.setIdentityId(value);
        return this;
      }
      /**
       * <code>string identity_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIdentityId() {
        copyOnWrite();
        instance.clearIdentityId();
        return this;
      }
      /**
       * <code>string identity_id = 2;</code>
       * @param value The bytes for identityId to set.
       * @return This builder for chaining.
       */
      public Builder setIdentityIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdentityIdBytes(value);
        return this;
      }

      /**
       * <code>string workspace_id = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * <code>string workspace_id = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
       * <code>string workspace_id = 3;</code>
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
       * <code>string workspace_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * <code>string workspace_id = 3;</code>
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
       * <code>string full_name = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getFullName() {
        return instance.getFullName();
      }
      /**
       * <code>string full_name = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFullNameBytes() {
        return instance.getFullNameBytes();
      }
      /**
       * <code>string full_name = 4;</code>
       * @param value The fullName to set.
       * @return This builder for chaining.
       */
      public Builder setFullName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFullName(value);
        return this;
      }
      /**
       * <code>string full_name = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFullName() {
        copyOnWrite();
        instance.clearFullName();
        return this;
      }
      /**
       * <code>string full_name = 4;</code>
       * @param value The bytes for fullName to set.
       * @return This builder for chaining.
       */
      public Builder setFullNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFullNameBytes(value);
        return this;
      }

      /**
       * <code>WorkspaceRole workspace_role = 5;</code>
       * @return The enum numeric value on the wire for workspaceRole.
       */
      @java.lang.Override
      public int getWorkspaceRoleValue() {
        return instance.getWorkspaceRoleValue();
      }
      /**
       * <code>WorkspaceRole workspace_role = 5;</code>
       * @param value The enum numeric value on the wire for workspaceRole to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceRoleValue(int value) {
        copyOnWrite();
        instance.setWorkspaceRoleValue(value);
        return this;
      }
      /**
       * <code>WorkspaceRole workspace_role = 5;</code>
       * @return The workspaceRole.
       */
      @java.lang.Override
      public com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole getWorkspaceRole() {
        return instance.getWorkspaceRole();
      }
      /**
       * <code>WorkspaceRole workspace_role = 5;</code>
       * @param value The workspaceRole to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceRole(com.aldanex.gen.WorkspaceRoleProto.WorkspaceRole value) {
        copyOnWrite();
        instance.setWorkspaceRole(value);
        return this;
      }
      /**
       * <code>WorkspaceRole workspace_role = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceRole() {
        copyOnWrite();
        instance.clearWorkspaceRole();
        return this;
      }

      /**
       * <code>string archived_identity_id = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getArchivedIdentityId() {
        return instance.getArchivedIdentityId();
      }
      /**
       * <code>string archived_identity_id = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getArchivedIdentityIdBytes() {
        return instance.getArchivedIdentityIdBytes();
      }
      /**
       * <code>string archived_identity_id = 6;</code>
       * @param value The archivedIdentityId to set.
       * @return This builder for chaining.
       */
      public Builder setArchivedIdentityId(
          java.lang.String value) {
        copyOnWrite();
        instance.setArchivedIdentityId(value);
        return this;
      }
      /**
       * <code>string archived_identity_id = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearArchivedIdentityId() {
        copyOnWrite();
        instance.clearArchivedIdentityId();
        return this;
      }
      /**
       * <code>string archived_identity_id = 6;</code>
       * @param value The bytes for archivedIdentityId to set.
       * @return This builder for chaining.
       */
      public Builder setArchivedIdentityIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setArchivedIdentityIdBytes(value);
        return this;
      }

      /**
       * <code>bool is_hidden = 7;</code>
       */
      @java.lang.Override
      public boolean getIsHidden() {
        return instance.getIsHidden();
      }
      /**
       * <code>bool is_hidden = 7;</code>
       * @param value The isHidden to set.
       * @return This builder for chaining.
       */
      public Builder setIsHidden(boolean value) {
        copyOnWrite();
        instance.setIsHidden(value);
        return this;
      }
      /**
       * <code>bool is_hidden = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsHidden() {
        copyOnWrite();
        instance.clearIsHidden();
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
          return new com.aldanex.gen.AccountRecordProto.AccountRecord();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "identityId_",
              "workspaceId_",
              "fullName_",
              "workspaceRole_",
              "archivedIdentityId_",
              "isHidden_",
              "localId_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u0208\u0005\f\u0006\u0208\u0007\u0007\b\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.AccountRecordProto.AccountRecord> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.AccountRecordProto.AccountRecord.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.aldanex.gen.AccountRecordProto.AccountRecord>(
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


    private static final com.aldanex.gen.AccountRecordProto.AccountRecord DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AccountRecord();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AccountRecord.class, DEFAULT_INSTANCE);
    }
    public static com.aldanex.gen.AccountRecordProto.AccountRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AccountRecord> PARSER;

    public static com.google.protobuf.Parser<AccountRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
