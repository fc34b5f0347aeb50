package com.aldanex.api.v1;

public final class GetAssetsResponse extends
    com.google.protobuf.GeneratedMessageLite<
        GetAssetsResponse, GetAssetsResponse.Builder> implements
    GetAssetsResponseOrBuilder {
  private GetAssetsResponse() {
    identities_ = emptyProtobufList();
    accounts_ = emptyProtobufList();
    users_ = emptyProtobufList();
  }
  public static final int IDENTITIES_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.IdentityRecordProto.IdentityRecord> identities_;
  @java.lang.Override
  public java.util.List<com.aldanex.gen.IdentityRecordProto.IdentityRecord> getIdentitiesList() {
    return identities_;
  }
  public java.util.List<? extends com.aldanex.gen.IdentityRecordProto.IdentityRecordOrBuilder> 
      getIdentitiesOrBuilderList() {
    return identities_;
  }
  @java.lang.Override
  public int getIdentitiesCount() {
    return identities_.size();
  }
  @java.lang.Override
  public com.aldanex.gen.IdentityRecordProto.IdentityRecord getIdentities(int index) {
    return identities_.get(index);
  }
  public com.aldanex.gen.IdentityRecordProto.IdentityRecordOrBuilder getIdentitiesOrBuilder(
      int index) {
    return identities_.get(index);
  }
  private void ensureIdentitiesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.IdentityRecordProto.IdentityRecord> tmp = identities_;
    if (!tmp.isModifiable()) {
      identities_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setIdentities(
      int index, com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
    value.getClass();
  ensureIdentitiesIsMutable();
    identities_.set(index, value);
  }
  private void addIdentities(com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
    value.getClass();
  ensureIdentitiesIsMutable();
    identities_.add(value);
  }
  private void addIdentities(
      int index, com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
    value.getClass();
  ensureIdentitiesIsMutable();
    identities_.add(index, value);
  }
  private void addAllIdentities(
      java.lang.Iterable<? extends com.aldanex.gen.IdentityRecordProto.IdentityRecord> values) {
    ensureIdentitiesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, identities_);
  }
  private void clearIdentities() {
    identities_ = emptyProtobufList();
  }
  private void removeIdentities(int index) {
    ensureIdentitiesIsMutable();
    identities_.remove(index);
  }

  public static final int ACCOUNTS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.AccountRecordProto.AccountRecord> accounts_;
  @java.lang.Override
  public java.util.List<com.aldanex.gen.AccountRecordProto.AccountRecord> getAccountsList() {
    return accounts_;
  }
  public java.util.List<? extends com.aldanex.gen.AccountRecordProto.AccountRecordOrBuilder> 
      getAccountsOrBuilderList() {
    return accounts_;
  }
  @java.lang.Override
  public int getAccountsCount() {
    return accounts_.size();
  }
  @java.lang.Override
  public com.aldanex.gen.AccountRecordProto.AccountRecord getAccounts(int index) {
    return accounts_.get(index);
  }
  public com.aldanex.gen.AccountRecordProto.AccountRecordOrBuilder getAccountsOrBuilder(
      int index) {
    return accounts_.get(index);
  }
  private void ensureAccountsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.AccountRecordProto.AccountRecord> tmp = accounts_;
    if (!tmp.isModifiable()) {
      accounts_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setAccounts(
      int index, com.aldanex.gen.AccountRecordProto.AccountRecord value) {
    value.getClass();
  ensureAccountsIsMutable();
    accounts_.set(index, value);
  }
  private void addAccounts(com.aldanex.gen.AccountRecordProto.AccountRecord value) {
    value.getClass();
  ensureAccountsIsMutable();
    accounts_.add(value);
  }
  private void addAccounts(
      int index, com.aldanex.gen.AccountRecordProto.AccountRecord value) {
    value.getClass();
  ensureAccountsIsMutable();
    accounts_.add(index, value);
  }
  private void addAllAccounts(
      java.lang.Iterable<? extends com.aldanex.gen.AccountRecordProto.AccountRecord> values) {
    ensureAccountsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, accounts_);
  }
  private void clearAccounts() {
    accounts_ = emptyProtobufList();
  }
  private void removeAccounts(int index) {
    ensureAccountsIsMutable();
    accounts_.remove(index);
  }

  public static final int USERS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.UserProto.UserResponse> users_;
  @java.lang.Override
  @java.lang.Deprecated public java.util.List<com.aldanex.gen.UserProto.UserResponse> getUsersList() {
    return users_;
  }
  @java.lang.Deprecated public java.util.List<? extends com.aldanex.gen.UserProto.UserResponseOrBuilder> 
      getUsersOrBuilderList() {
    return users_;
  }
  @java.lang.Override
  @java.lang.Deprecated public int getUsersCount() {
    return users_.size();
  }
  @java.lang.Override
  @java.lang.Deprecated public com.aldanex.gen.UserProto.UserResponse getUsers(int index) {
    return users_.get(index);
  }
  @java.lang.Deprecated public com.aldanex.gen.UserProto.UserResponseOrBuilder getUsersOrBuilder(
      int index) {
    return users_.get(index);
  }
  private void ensureUsersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.UserProto.UserResponse> tmp = users_;
    if (!tmp.isModifiable()) {
      users_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setUsers(
      int index, com.aldanex.gen.UserProto.UserResponse value) {
    value.getClass();
  ensureUsersIsMutable();
    users_.set(index, value);
  }
  private void addUsers(com.aldanex.gen.UserProto.UserResponse value) {
    value.getClass();
  ensureUsersIsMutable();
    users_.add(value);
  }
  private void addUsers(
      int index, com.aldanex.gen.UserProto.UserResponse value) {
    value.getClass();
  ensureUsersIsMutable();
    users_.add(index, value);
  }
  private void addAllUsers(
      java.lang.Iterable<? extends com.aldanex.gen.UserProto.UserResponse> values) {
    ensureUsersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, users_);
  }
  private void clearUsers() {
    users_ = emptyProtobufList();
  }
  private void removeUsers(int index) {
    ensureUsersIsMutable();
    users_.remove(index);
  }


  public static GetAssetsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetAssetsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAssetsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetAssetsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAssetsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetAssetsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAssetsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetAssetsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAssetsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetAssetsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAssetsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetAssetsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetAssetsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetAssetsResponse, Builder> implements
      GetAssetsResponseOrBuilder {
    // Construct using com.aldanex.api.v1.GetAssetsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.util.List<com.aldanex.gen.IdentityRecordProto.IdentityRecord> getIdentitiesList() {
      return java.util.Collections.unmodifiableList(
          instance.getIdentitiesList());
    }
    @java.lang.Override
    public int getIdentitiesCount() {
      return instance.getIdentitiesCount();
    }
    @java.lang.Override
    public com.aldanex.gen.IdentityRecordProto.IdentityRecord getIdentities(int index) {
      return instance.getIdentities(index);
    }
    public Builder setIdentities(
        int index, com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
      copyOnWrite();
      instance.setIdentities(index, value);
      return this;
    }
    public Builder setIdentities(
        int index, com.aldanex.gen.IdentityRecordProto.IdentityRecord.Builder builderForValue) {
      copyOnWrite();
      instance.setIdentities(index,
          builderForValue.build());
      return this;
    }
    public Builder addIdentities(com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
      copyOnWrite();
      instance.addIdentities(value);
      return this;
    }
    public Builder addIdentities(
        int index, com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
      copyOnWrite();
      instance.addIdentities(index, value);
      return this;
    }
    public Builder addIdentities(
        com.aldanex.gen.IdentityRecordProto.IdentityRecord.Builder builderForValue) {
      copyOnWrite();
      instance.addIdentities(builderForValue.build());
      return this;
    }
    public Builder addIdentities(
        int index, com.aldanex.gen.IdentityRecordProto.IdentityRecord.Builder builderForValue) {
      copyOnWrite();
      instance.addIdentities(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllIdentities(
        java.lang.Iterable<? extends com.aldanex.gen.IdentityRecordProto.IdentityRecord> values) {
      copyOnWrite();
      instance.addAllIdentities(values);
      return this;
    }
    public Builder clearIdentities() {
      copyOnWrite();
      instance.clearIdentities();
      return this;
    }
    public Builder removeIdentities(int index) {
      copyOnWrite();
      instance.removeIdentities(index);
      return this;
    }

    @java.lang.Override
    public java.util.List<com.aldanex.gen.AccountRecordProto.AccountRecord> getAccountsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAccountsList());
    }
    @java.lang.Override
    public int getAccountsCount() {
      return instance.getAccountsCount();
    }
    @java.lang.Override
    public com.aldanex.gen.AccountRecordProto.AccountRecord getAccounts(int index) {
      return instance.getAccounts(index);
    }
    public Builder setAccounts(
        int index, com.aldanex.gen.AccountRecordProto.AccountRecord value) {
      copyOnWrite();
      instance.setAccounts(index, value);
      return this;
    }
    public Builder setAccounts(
        int index, com.aldanex.gen.AccountRecordProto.AccountRecord.Builder builderForValue) {
      copyOnWrite();
      instance.setAccounts(index,
          builderForValue.build());
      return this;
    }
    public Builder addAccounts(com.aldanex.gen.AccountRecordProto.AccountRecord value) {
      copyOnWrite();
      instance.addAccounts(value);
      return this;
    }
    public Builder addAccounts(
        int index, com.aldanex.gen.AccountRecordProto.AccountRecord value) {
      copyOnWrite();
      instance.addAccounts(index, value);
      return this;
    }
    public Builder addAccounts(
        com.aldanex.gen.AccountRecordProto.AccountRecord.Builder builderForValue) {
      copyOnWrite();
      instance.addAccounts(builderForValue.build());
      return this;
    }
    public Builder addAccounts(
        int index, com.aldanex.gen.AccountRecordProto.AccountRecord.Builder builderForValue) {
      copyOnWrite();
      instance.addAccounts(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllAccounts(
        java.lang.Iterable<? extends com.aldanex.gen.AccountRecordProto.AccountRecord> values) {
      copyOnWrite();
      instance.addAllAccounts(values);
      return this;
    }
    public Builder clearAccounts() {
      copyOnWrite();
      instance.clearAccounts();
      return this;
    }
    public Builder removeAccounts(int index) {
      copyOnWrite();
      instance.removeAccounts(index);
      return this;
    }

    @java.lang.Override
    @java.lang.Deprecated public java.util.List<com.aldanex.gen.UserProto.UserResponse> getUsersList() {
      return java.util.Collections.unmodifiableList(
          instance.getUsersList());
    }
    @java.lang.Override
    @java.lang.Deprecated public int getUsersCount() {
      return instance.getUsersCount();
    }
    @java.lang.Override
    @java.lang.Deprecated public com.aldanex.gen.UserProto.UserResponse getUsers(int index) {
      return instance.getUsers(index);
    }
    @java.lang.Deprecated public Builder setUsers(
        int index, com.aldanex.gen.UserProto.UserResponse value) {
      copyOnWrite();
      instance.setUsers(index, value);
      return this;
    }
    @java.lang.Deprecated public Builder setUsers(
        int index, com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setUsers(index,
          builderForValue.build());
      return this;
    }
    @java.lang.Deprecated public Builder addUsers(com.aldanex.gen.UserProto.UserResponse value) {
      copyOnWrite();
      instance.addUsers(value);
      return this;
    }
    @java.lang.Deprecated public Builder addUsers(
        int index, com.aldanex.gen.UserProto.UserResponse value) {
      copyOnWrite();
      instance.addUsers(index, value);
      return this;
    }
    @java.lang.Deprecated public Builder addUsers(
        com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addUsers(builderForValue.build());
      return this;
    }
    @java.lang.Deprecated public Builder addUsers(
        int index, com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addUsers(index,
          builderForValue.build());
      return this;
    }
    @java.lang.Deprecated public Builder addAllUsers(
        java.lang.Iterable<? extends com.aldanex.gen.UserProto.UserResponse> values) {
      copyOnWrite();
      instance.addAllUsers(values);
      return this;
    }
    @java.lang.Deprecated public Builder clearUsers() {
      copyOnWrite();
      instance.clearUsers();
      return this;
    }
    @java.lang.Deprecated public Builder removeUsers(int index) {
      copyOnWrite();
      instance.removeUsers(index);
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
        return new GetAssetsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "identities_",
            com.aldanex.gen.IdentityRecordProto.IdentityRecord.class,
            "accounts_",
            com.aldanex.gen.AccountRecordProto.AccountRecord.class,
            "users_",
            com.aldanex.gen.UserProto.UserResponse.class,
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\u001b\u0002" +
              "\u001b\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetAssetsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetAssetsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetAssetsResponse>(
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


  private static final GetAssetsResponse DEFAULT_INSTANCE;
  static {
    GetAssetsResponse defaultInstance = new GetAssetsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAssetsResponse.class, defaultInstance);
  }

  public static GetAssetsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAssetsResponse> PARSER;

  public static com.google.protobuf.Parser<GetAssetsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
