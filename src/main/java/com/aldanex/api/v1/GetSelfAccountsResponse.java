package com.aldanex.api.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class GetSelfAccountsResponse
    extends
      GeneratedMessageLite<
          GetSelfAccountsResponse, GetSelfAccountsResponse.Builder>
    implements
      GetSelfAccountsResponseOrBuilder {
  private GetSelfAccountsResponse() {
    accounts_ = emptyProtobufList();
    users_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int IDENTITY_FIELD_NUMBER = 1;
  private com.aldanex.gen.IdentityRecordProto.IdentityRecord identity_;
  @Override
  public boolean hasIdentity() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public com.aldanex.gen.IdentityRecordProto.IdentityRecord getIdentity() {
    return identity_ == null ? com.aldanex.gen.IdentityRecordProto.IdentityRecord.getDefaultInstance() : identity_;
  }
  private void setIdentity(com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
    value.getClass();
  identity_ = value;
    bitField0_ |= 0x00000001;
    }
  private void mergeIdentity(com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
    value.getClass();
  if (identity_ != null &&
        identity_ != com.aldanex.gen.IdentityRecordProto.IdentityRecord.getDefaultInstance()) {
      identity_ =
        com.aldanex.gen.IdentityRecordProto.IdentityRecord.newBuilder(identity_).mergeFrom(value).buildPartial();
    } else {
      identity_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearIdentity() {  identity_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int ACCOUNTS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<com.aldanex.gen.AccountRecordProto.AccountRecord> accounts_;
  @Override
  public java.util.List<com.aldanex.gen.AccountRecordProto.AccountRecord> getAccountsList() {
    return accounts_;
  }
  public java.util.List<? extends com.aldanex.gen.AccountRecordProto.AccountRecordOrBuilder> 
      getAccountsOrBuilderList() {
    return accounts_;
  }
  @Override
  public int getAccountsCount() {
    return accounts_.size();
  }
  @Override
  public com.aldanex.gen.AccountRecordProto.AccountRecord getAccounts(int index) {
    return accounts_.get(index);
  }
  public com.aldanex.gen.AccountRecordProto.AccountRecordOrBuilder getAccountsOrBuilder(
      int index) {
    return accounts_.get(index);
  }
  private void ensureAccountsIsMutable() {
    Internal.ProtobufList<com.aldanex.gen.AccountRecordProto.AccountRecord> tmp = accounts_;
    if (!tmp.isModifiable()) {
      accounts_ =
          GeneratedMessageLite.mutableCopy(tmp);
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
      Iterable<? extends com.aldanex.gen.AccountRecordProto.AccountRecord> values) {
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
  private Internal.ProtobufList<com.aldanex.gen.UserProto.UserResponse> users_;
  @java.lang.Deprecated @Override
  public java.util.List<com.aldanex.gen.UserProto.UserResponse> getUsersList() {
    return users_;
  }
  @java.lang.Deprecated 
  public java.util.List<? extends com.aldanex.gen.UserProto.UserResponseOrBuilder> 
      getUsersOrBuilderList() {
    return users_;
  }
  @java.lang.Deprecated @Override
  public int getUsersCount() {
    return users_.size();
  }
  @java.lang.Deprecated @Override
  public com.aldanex.gen.UserProto.UserResponse getUsers(int index) {
    return users_.get(index);
  }
  @java.lang.Deprecated 
  public com.aldanex.gen.UserProto.UserResponseOrBuilder getUsersOrBuilder(
      int index) {
    return users_.get(index);
  }
  private void ensureUsersIsMutable() {
    Internal.ProtobufList<com.aldanex.gen.UserProto.UserResponse> tmp = users_;
    if (!tmp.isModifiable()) {
      users_ =
          GeneratedMessageLite.mutableCopy(tmp);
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
      Iterable<? extends com.aldanex.gen.UserProto.UserResponse> values) {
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

  public static GetSelfAccountsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetSelfAccountsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetSelfAccountsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetSelfAccountsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetSelfAccountsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetSelfAccountsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetSelfAccountsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetSelfAccountsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetSelfAccountsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetSelfAccountsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetSelfAccountsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetSelfAccountsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.aldanex.api.v1.GetSelfAccountsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetSelfAccountsResponse, Builder>
      implements
      GetSelfAccountsResponseOrBuilder {
    // Construct using com.aldanex.api.v1.GetSelfAccountsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasIdentity() {
      return instance.hasIdentity();
    }
    @Override
    public com.aldanex.gen.IdentityRecordProto.IdentityRecord getIdentity() {
      return instance.getIdentity();
    }
    public Builder setIdentity(com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
      copyOnWrite();
      instance.setIdentity(value);
      return this;
    }
    public Builder setIdentity(
        com.aldanex.gen.IdentityRecordProto.IdentityRecord.Builder builderForValue) {
      copyOnWrite();
      instance.setIdentity(builderForValue.build());
      return this;
    }
    public Builder mergeIdentity(com.aldanex.gen.IdentityRecordProto.IdentityRecord value) {
      copyOnWrite();
      instance.mergeIdentity(value);
      return this;
    }
    public Builder clearIdentity() {      copyOnWrite();
      instance.clearIdentity();
      return this;
    }

    @Override
    public java.util.List<com.aldanex.gen.AccountRecordProto.AccountRecord> getAccountsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAccountsList());
    }
    @Override
    public int getAccountsCount() {
      return instance.getAccountsCount();
    }
    @Override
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
      instance.setAccounts(index, builderForValue.build());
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
      instance.addAccounts(index, builderForValue.build());
      return this;
    }
    public Builder addAllAccounts(
        Iterable<? extends com.aldanex.gen.AccountRecordProto.AccountRecord> values) {
      copyOnWrite();
      instance.addAllAccounts(values);
      return this;
    }
    public Builder clearAccounts() {      copyOnWrite();
      instance.clearAccounts();
      return this;
    }
    public Builder removeAccounts(int index) {
      copyOnWrite();
      instance.removeAccounts(index);
      return this;
    }

    @java.lang.Deprecated @Override
    public java.util.List<com.aldanex.gen.UserProto.UserResponse> getUsersList() {
      return java.util.Collections.unmodifiableList(
          instance.getUsersList());
    }
    @java.lang.Deprecated @Override
    public int getUsersCount() {
      return instance.getUsersCount();
    }
    @java.lang.Deprecated @Override
    public com.aldanex.gen.UserProto.UserResponse getUsers(int index) {
      return instance.getUsers(index);
    }
    @java.lang.Deprecated 
    public Builder setUsers(
        int index, com.aldanex.gen.UserProto.UserResponse value) {
      copyOnWrite();
      instance.setUsers(index, value);
      return this;
    }
    @java.lang.Deprecated 
    public Builder setUsers(
        int index, com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setUsers(index, builderForValue.build());
      return this;
    }
    @java.lang.Deprecated 
    public Builder addUsers(com.aldanex.gen.UserProto.UserResponse value) {
      copyOnWrite();
      instance.addUsers(value);
      return this;
    }
    @java.lang.Deprecated 
    public Builder addUsers(
        int index, com.aldanex.gen.UserProto.UserResponse value) {
      copyOnWrite();
      instance.addUsers(index, value);
      return this;
    }
    @java.lang.Deprecated 
    public Builder addUsers(
        com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addUsers(builderForValue.build());
      return this;
    }
    @java.lang.Deprecated 
    public Builder addUsers(
        int index, com.aldanex.gen.UserProto.UserResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addUsers(index, builderForValue.build());
      return this;
    }
    @java.lang.Deprecated 
    public Builder addAllUsers(
        Iterable<? extends com.aldanex.gen.UserProto.UserResponse> values) {
      copyOnWrite();
      instance.addAllUsers(values);
      return this;
    }
    @java.lang.Deprecated 
    public Builder clearUsers() {      copyOnWrite();
      instance.clearUsers();
      return this;
    }
    @java.lang.Deprecated 
    public Builder removeUsers(int index) {
      copyOnWrite();
      instance.removeUsers(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.aldanex.api.v1.GetSelfAccountsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and repeated element types, in the order the schema string refers to them
          Object[] objects = new Object[] {
            "bitField0_",
            "identity_",
            "accounts_",
            com.aldanex.gen.AccountRecordProto.AccountRecord.class,
            "users_",
            com.aldanex.gen.UserProto.UserResponse.class,
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u1009\u0000\u0002" +
              "\u001b\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.aldanex.api.v1.GetSelfAccountsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.aldanex.api.v1.GetSelfAccountsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.aldanex.api.v1.GetSelfAccountsResponse>(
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


  private static final com.aldanex.api.v1.GetSelfAccountsResponse DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new GetSelfAccountsResponse();
    GeneratedMessageLite.registerDefaultInstance(
      GetSelfAccountsResponse.class, DEFAULT_INSTANCE);
  }

  public static com.aldanex.api.v1.GetSelfAccountsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetSelfAccountsResponse> PARSER;

  public static com.google.protobuf.Parser<GetSelfAccountsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
