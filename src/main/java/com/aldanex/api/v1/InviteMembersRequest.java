package com.aldanex.api.v1;

public final class InviteMembersRequest extends
    com.google.protobuf.GeneratedMessageLite<
        InviteMembersRequest, InviteMembersRequest.Builder> implements
    InviteMembersRequestOrBuilder {
  private InviteMembersRequest() {
    emails_ = emptyProtobufList();
    identityIds_ = emptyProtobufList();
    usernames_ = emptyProtobufList();
  }
  public static final int EMAILS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> emails_;
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getEmailsList() {
    return emails_;
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public int getEmailsCount() {
    return emails_.size();
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public java.lang.String getEmails(int index) {
    return emails_.get(index);
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEmailsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        emails_.get(index));
  }
  private void ensureEmailsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = emails_;
    if (!tmp.isModifiable()) {
      emails_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   *
   * @param index The index to set the value at.
   * @param value The emails to set.
   */
  private void setEmails(
      int index, java.lang.String value) {
    value.getClass();
  ensureEmailsIsMutable();
    emails_.set(index, value);
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   *
   * @param value The emails to add.
   */
  private void addEmails(
      java.lang.String value) {
    value.getClass();
  ensureEmailsIsMutable();
    emails_.add(value);
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   *
   * @param values The emails to add.
   */
  private void addAllEmails(
      java.lang.Iterable<java.lang.String> values) {
    ensureEmailsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, emails_);
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   */
  private void clearEmails() {
    emails_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Email addresses of the users to invite.
   * </pre>
   *
   * @param value The bytes of the emails to add.
   */
  private void addEmailsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
  ensureEmailsIsMutable();
    emails_.add(value.toStringUtf8());
  }

  public static final int INVITE_TO_ORGANIZATION_FIELD_NUMBER = 2;
  private boolean inviteToOrganization_;
  /**
   * <pre>
   * Whether to invite to the organization.
   * </pre>
   */
  @java.lang.Override
  public boolean getInviteToOrganization() {
    return inviteToOrganization_;
  }
  /**
   * <pre>
   * Whether to invite to the organization.
   * </pre>
   *
   * @param value The inviteToOrganization to set.
   */
  private void setInviteToOrganization(boolean value) {
    
    inviteToOrganization_ = value;
  }
  /**
   * <pre>
   * Whether to invite to the organization.
   * </pre>
   */
  private void clearInviteToOrganization() {
    
    inviteToOrganization_ = false;
  }

  public static final int IDENTITY_IDS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> identityIds_;
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getIdentityIdsList() {
    return identityIds_;
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public int getIdentityIdsCount() {
    return identityIds_.size();
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public java.lang.String getIdentityIds(int index) {
    return identityIds_.get(index);
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getIdentityIdsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        identityIds_.get(index));
  }
  private void ensureIdentityIdsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = identityIds_;
    if (!tmp.isModifiable()) {
      identityIds_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   *
   * @param index The index to set the value at.
   * @param value The identityIds to set.
   */
  private void setIdentityIds(
      int index, java.lang.String value) {
    value.getClass();
  ensureIdentityIdsIsMutable();
    identityIds_.set(index, value);
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   *
   * @param value The identityIds to add.
   */
  private void addIdentityIds(
      java.lang.String value) {
    value.getClass();
  ensureIdentityIdsIsMutable();
    identityIds_.add(value);
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   *
   * @param values The identityIds to add.
   */
  private void addAllIdentityIds(
      java.lang.Iterable<java.lang.String> values) {
    ensureIdentityIdsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, identityIds_);
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   */
  private void clearIdentityIds() {
    identityIds_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Identity IDs of the users to invite.
   * </pre>
   *
   * @param value The bytes of the identityIds to add.
   */
  private void addIdentityIdsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
  ensureIdentityIdsIsMutable();
    identityIds_.add(value.toStringUtf8());
  }

  public static final int USERNAMES_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> usernames_;
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getUsernamesList() {
    return usernames_;
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public int getUsernamesCount() {
    return usernames_.size();
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public java.lang.String getUsernames(int index) {
    return usernames_.get(index);
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUsernamesBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        usernames_.get(index));
  }
  private void ensureUsernamesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = usernames_;
    if (!tmp.isModifiable()) {
      usernames_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   *
   * @param index The index to set the value at.
   * @param value The usernames to set.
   */
  private void setUsernames(
      int index, java.lang.String value) {
    value.getClass();
  ensureUsernamesIsMutable();
    usernames_.set(index, value);
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   *
   * @param value The usernames to add.
   */
  private void addUsernames(
      java.lang.String value) {
    value.getClass();
  ensureUsernamesIsMutable();
    usernames_.add(value);
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   *
   * @param values The usernames to add.
   */
  private void addAllUsernames(
      java.lang.Iterable<java.lang.String> values) {
    ensureUsernamesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, usernames_);
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   */
  private void clearUsernames() {
    usernames_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Usernames of the users to invite.
   * </pre>
   *
   * @param value The bytes of the usernames to add.
   */
  private void addUsernamesBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
  ensureUsernamesIsMutable();
    usernames_.add(value.toStringUtf8());
  }

  public static InviteMembersRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static InviteMembersRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InviteMembersRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static InviteMembersRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InviteMembersRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static InviteMembersRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InviteMembersRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static InviteMembersRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InviteMembersRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static InviteMembersRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InviteMembersRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static InviteMembersRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(InviteMembersRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@code InviteMembersRequest}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        InviteMembersRequest, Builder> implements
      InviteMembersRequestOrBuilder {
    // Construct using com.aldanex.api.v1.InviteMembersRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getEmailsList() {
      return java.util.Collections.unmodifiableList(
          instance.getEmailsList());
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public int getEmailsCount() {
      return instance.getEmailsCount();
    }/**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getEmails(int index) {
      return instance.getEmails(index);
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEmailsBytes(int index) {
      return instance.getEmailsBytes(index);
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The emails to set.
     * @return This builder for chaining.
     */
    public Builder setEmails(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setEmails(index, value);
      return this;
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     *
     * @param value The emails to add.
     * @return This builder for chaining.
     */
    public Builder addEmails(
        java.lang.String value) {
      copyOnWrite();
      instance.addEmails(value);
      return this;
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     *
     * @param values The emails to add.
     * @return This builder for chaining.
     */
    public Builder addAllEmails(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllEmails(values);
      return this;
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearEmails() {
      copyOnWrite();
      instance.clearEmails();
      return this;
    }
    /**
     * <pre>
     * Email addresses of the users to invite.
     * </pre>
     *
     * @param value The bytes of the emails to add.
     * @return This builder for chaining.
     */
    public Builder addEmailsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addEmailsBytes(value);
      return this;
    }

    /**
     * <pre>
     * Whether to invite to the organization.
     * </pre>
     *
     * @return The inviteToOrganization.
     */
    @java.lang.Override
    public boolean getInviteToOrganization() {
      return instance.getInviteToOrganization();
    }
    /**
     * <pre>
     * Whether to invite to the organization.
     * </pre>
     *
     * @param value The inviteToOrganization to set.
     * @return This builder for chaining.
     */
    public Builder setInviteToOrganization(boolean value) {
      copyOnWrite();
      instance.setInviteToOrganization(value);
      return this;
    }
    /**
     * <pre>
     * Whether to invite to the organization.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearInviteToOrganization() {
      copyOnWrite();
      instance.clearInviteToOrganization();
      return this;
    }

    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getIdentityIdsList() {
      return java.util.Collections.unmodifiableList(
          instance.getIdentityIdsList());
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public int getIdentityIdsCount() {
      return instance.getIdentityIdsCount();
    }/**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getIdentityIds(int index) {
      return instance.getIdentityIds(index);
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdentityIdsBytes(int index) {
      return instance.getIdentityIdsBytes(index);
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The identityIds to set.
     * @return This builder for chaining.
     */
    public Builder setIdentityIds(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setIdentityIds(index, value);
      return this;
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     *
     * @param value The identityIds to add.
     * @return This builder for chaining.
     */
    public Builder addIdentityIds(
        java.lang.String value) {
      copyOnWrite();
      instance.addIdentityIds(value);
      return this;
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     *
     * @param values The identityIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllIdentityIds(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllIdentityIds(values);
      return this;
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearIdentityIds() {
      copyOnWrite();
      instance.clearIdentityIds();
      return this;
    }
    /**
     * <pre>
     * Identity IDs of the users to invite.
     * </pre>
     *
     * @param value The bytes of the identityIds to add.
     * @return This builder for chaining.
     */
    public Builder addIdentityIdsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addIdentityIdsBytes(value);
      return this;
    }

    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getUsernamesList() {
      return java.util.Collections.unmodifiableList(
          instance.getUsernamesList());
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public int getUsernamesCount() {
      return instance.getUsernamesCount();
    }/**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getUsernames(int index) {
      return instance.getUsernames(index);
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsernamesBytes(int index) {
      return instance.getUsernamesBytes(index);
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The usernames to set.
     * @return This builder for chaining.
     */
    public Builder setUsernames(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setUsernames(index, value);
      return this;
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     *
     * @param value The usernames to add.
     * @return This builder for chaining.
     */
    public Builder addUsernames(
        java.lang.String value) {
      copyOnWrite();
      instance.addUsernames(value);
      return this;
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     *
     * @param values The usernames to add.
     * @return This builder for chaining.
     */
    public Builder addAllUsernames(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllUsernames(values);
      return this;
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearUsernames() {
      copyOnWrite();
      instance.clearUsernames();
      return this;
    }
    /**
     * <pre>
     * Usernames of the users to invite.
     * </pre>
     *
     * @param value The bytes of the usernames to add.
     * @return This builder for chaining.
     */
    public Builder addUsernamesBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addUsernamesBytes(value);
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
        return new InviteMembersRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "emails_",
            "inviteToOrganization_",
            "identityIds_",
            "usernames_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0003\u0000\u0001\u021a\u0002\u0007" +
              "\u0003\u021a\u0004\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<InviteMembersRequest> parser = PARSER;
        if (parser == null) {
          synchronized (InviteMembersRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<InviteMembersRequest>(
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


  private static final InviteMembersRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new InviteMembersRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      InviteMembersRequest.class, DEFAULT_INSTANCE);
  }

  public static InviteMembersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<InviteMembersRequest> PARSER;

  public static com.google.protobuf.Parser<InviteMembersRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
