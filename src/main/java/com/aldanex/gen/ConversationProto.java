package com.aldanex.gen;

public final class ConversationProto {
  private ConversationProto() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ConversationResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ConversationResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>Timestamp updated_date = 2;</code>
     * @return Whether the updatedDate field is set.
     */
    boolean hasUpdatedDate();
    /**
     * <code>Timestamp updated_date = 2;</code>
     * @return The updatedDate.
     */
    com.aldanex.gen.TimestampProto.Timestamp getUpdatedDate();

    /**
     * <code>string participant_id = 3;</code>
     * @return The participantId.
     */
    java.lang.String getParticipantId();
    /**
     * <code>string participant_id = 3;</code>
     * @return The bytes for participantId.
     */
    com.google.protobuf.ByteString
        getParticipantIdBytes();

    /**
     * <code>string participant_email = 4;</code>
     * @return The participantEmail.
     */
    java.lang.String getParticipantEmail();
    /**
     * <code>string participant_email = 4;</code>
     * @return The bytes for participantEmail.
     */
    com.google.protobuf.ByteString
        getParticipantEmailBytes();

    /**
     * <code>string participant_full_name = 5;</code>
     * @return The participantFullName.
     */
    java.lang.String getParticipantFullName();
    /**
     * <code>string participant_full_name = 5;</code>
     * @return The bytes for participantFullName.
     */
    com.google.protobuf.ByteString
        getParticipantFullNameBytes();

    /**
     * <code>string participant_phone = 6;</code>
     * @return The participantPhone.
     */
    java.lang.String getParticipantPhone();
    /**
     * <code>string participant_phone = 6;</code>
     * @return The bytes for participantPhone.
     */
    com.google.protobuf.ByteString
        getParticipantPhoneBytes();

    /**
     * <code>string workspace_id = 7;</code>
     * @return The workspaceId.
     */
    java.lang.String getWorkspaceId();
    /**
     * <code>string workspace_id = 7;</code>
     * @return The bytes for workspaceId.
     */
    com.google.protobuf.ByteString
        getWorkspaceIdBytes();

    /**
     * <code>string participant_identity_id = 8;</code>
     * @return The participantIdentityId.
     */
    java.lang.String getParticipantIdentityId();
    /**
     * <code>string participant_identity_id = 8;</code>
     * @return The bytes for participantIdentityId.
     */
    com.google.protobuf.ByteString
        getParticipantIdentityIdBytes();

    /**
     * <code>string participant_username = 9;</code>
     * @return The participantUsername.
     */
    java.lang.String getParticipantUsername();
    /**
     * <code>string participant_username = 9;</code>
     * @return The bytes for participantUsername.
     */
    com.google.protobuf.ByteString
        getParticipantUsernameBytes();
  }
  /**
   * Protobuf type {@code ConversationResponse}
   */
  public  static final class ConversationResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ConversationResponse, ConversationResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:ConversationResponse)
      ConversationResponseOrBuilder {
    private ConversationResponse() {
      id_ = "";
      participantId_ = "";
      participantEmail_ = "";
      participantFullName_ = "";
      participantPhone_ = "";
      workspaceId_ = "";
      participantIdentityId_ = "";
      participantUsername_ = "";
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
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

    public static final int UPDATED_DATE_FIELD_NUMBER = 2;
    private com.aldanex.gen.TimestampProto.Timestamp updatedDate_;
    /**
     * <code>Timestamp updated_date = 2;</code>
     */
    @java.lang.Override
    public boolean hasUpdatedDate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>Timestamp updated_date = 2;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.TimestampProto.Timestamp getUpdatedDate() {
      return updatedDate_ == null ? com.aldanex.gen.TimestampProto.Timestamp.getDefaultInstance() : updatedDate_;
    }
    /**
     * <code>Timestamp updated_date = 2;</code>
     */
    private void setUpdatedDate(com.aldanex.gen.TimestampProto.Timestamp value) {
      value.getClass();
  updatedDate_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>Timestamp updated_date = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeUpdatedDate(com.aldanex.gen.TimestampProto.Timestamp value) {
      value.getClass();
  if (updatedDate_ != null &&
          updatedDate_ != com.aldanex.gen.TimestampProto.Timestamp.getDefaultInstance()) {
        updatedDate_ =
          com.aldanex.gen.TimestampProto.Timestamp.newBuilder(updatedDate_).mergeFrom(value).buildPartial();
      } else {
        updatedDate_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>Timestamp updated_date = 2;</code>
     */
    private void clearUpdatedDate() {  updatedDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int PARTICIPANT_ID_FIELD_NUMBER = 3;
    private java.lang.String participantId_;
    /**
     * <code>string participant_id = 3;</code>
     * @return The participantId.
     */
    @java.lang.Override
    public java.lang.String getParticipantId() {
      return participantId_;
    }
    /**
     * <code>string participant_id = 3;</code>
     * @return The bytes for participantId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getParticipantIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(participantId_);
    }
    /**
     * <code>string participant_id = 3;</code>
     * @param value The participantId to set.
     */
    private void setParticipantId(
        java.lang.String value) {
      value.getClass();
  
      participantId_ = value;
    }
    /**
     * <code>string participant_id = 3;</code>
     */
    private void clearParticipantId() {
      
      participantId_ = getDefaultInstance().getParticipantId();
    }
    /**
     * <code>string participant_id = 3;</code>
     * @param value The bytes for participantId to set.
     */
    private void setParticipantIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      participantId_ = value.toStringUtf8();
      
    }

    public static final int PARTICIPANT_EMAIL_FIELD_NUMBER = 4;
    private java.lang.String participantEmail_;
    /**
     * <code>string participant_email = 4;</code>
     * @return The participantEmail.
     */
    @java.lang.Override
    public java.lang.String getParticipantEmail() {
      return participantEmail_;
    }
    /**
     * <code>string participant_email = 4;</code>
     * @return The bytes for participantEmail.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getParticipantEmailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(participantEmail_);
    }
    /**
     * <code>string participant_email = 4;</code>
     * @param value The participantEmail to set.
     */
    private void setParticipantEmail(
        java.lang.String value) {
      value.getClass();
  
      participantEmail_ = value;
    }
    /**
     * <code>string participant_email = 4;</code>
     */
    private void clearParticipantEmail() {
      
      participantEmail_ = getDefaultInstance().getParticipantEmail();
    }
    /**
     * <code>string participant_email = 4;</code>
     * @param value The bytes for participantEmail to set.
     */
    private void setParticipantEmailBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      participantEmail_ = value.toStringUtf8();
      
    }

    public static final int PARTICIPANT_FULL_NAME_FIELD_NUMBER = 5;
    private java.lang.String participantFullName_;
    /**
     * <code>string participant_full_name = 5;</code>
     * @return The participantFullName.
     */
    @java.lang.Override
    public java.lang.String getParticipantFullName() {
      return participantFullName_;
    }
    /**
     * <code>string participant_full_name = 5;</code>
     * @return The bytes for participantFullName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getParticipantFullNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(participantFullName_);
    }
    /**
     * <code>string participant_full_name = 5;</code>
     * @param value The participantFullName to set.
     */
    private void setParticipantFullName(
        java.lang.String value) {
      value.getClass();
  
      participantFullName_ = value;
    }
    /**
     * <code>string participant_full_name = 5;</code>
     */
    private void clearParticipantFullName() {
      
      participantFullName_ = getDefaultInstance().getParticipantFullName();
    }
    /**
     * <code>string participant_full_name = 5;</code>
     * @param value The bytes for participantFullName to set.
     */
    private void setParticipantFullNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      participantFullName_ = value.toStringUtf8();
      
    }

    public static final int PARTICIPANT_PHONE_FIELD_NUMBER = 6;
    private java.lang.String participantPhone_;
    /**
     * <code>string participant_phone = 6;</code>
     * @return The participantPhone.
     */
    @java.lang.Override
    public java.lang.String getParticipantPhone() {
      return participantPhone_;
    }
    /**
     * <code>string participant_phone = 6;</code>
     * @return The bytes for participantPhone.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getParticipantPhoneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(participantPhone_);
    }
    /**
     * <code>string participant_phone = 6;</code>
     * @param value The participantPhone to set.
     */
    private void setParticipantPhone(
        java.lang.String value) {
      value.getClass();
  
      participantPhone_ = value;
    }
    /**
     * <code>string participant_phone = 6;</code>
     */
    private void clearParticipantPhone() {
      
      participantPhone_ = getDefaultInstance().getParticipantPhone();
    }
    /**
     * <code>string participant_phone = 6;</code>
     * @param value The bytes for participantPhone to set.
     */
    private void setParticipantPhoneBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      participantPhone_ = value.toStringUtf8();
      
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 7;
    private java.lang.String workspaceId_;
    /**
     * <code>string workspace_id = 7;</code>
     * @return The workspaceId.
     */
    @java.lang.Override
    public java.lang.String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * <code>string workspace_id = 7;</code>
     * @return The bytes for workspaceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWorkspaceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * <code>string workspace_id = 7;</code>
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        java.lang.String value) {
      value.getClass();
  
      workspaceId_ = value;
    }
    /**
     * <code>string workspace_id = 7;</code>
     */
    private void clearWorkspaceId() {
      
      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * <code>string workspace_id = 7;</code>
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();
      
    }

    public static final int PARTICIPANT_IDENTITY_ID_FIELD_NUMBER = 8;
    private java.lang.String participantIdentityId_;
    /**
     * <code>string participant_identity_id = 8;</code>
     * @return The participantIdentityId.
     */
    @java.lang.Override
    public java.lang.String getParticipantIdentityId() {
      return participantIdentityId_;
    }
    /**
     * <code>string participant_identity_id = 8;</code>
     * @return The bytes for participantIdentityId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getParticipantIdentityIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(participantIdentityId_);
    }
    /**
     * <code>string participant_identity_id = 8;</code>
     * @param value The participantIdentityId to set.
     */
    private void setParticipantIdentityId(
        java.lang.String value) {
      value.getClass();
  
      participantIdentityId_ = value;
    }
    /**
     * <code>string participant_identity_id = 8;</code>
     */
    private void clearParticipantIdentityId() {
      
      participantIdentityId_ = getDefaultInstance().getParticipantIdentityId();
    }
    /**
     * <code>string participant_identity_id = 8;</code>
     * @param value The bytes for participantIdentityId to set.
     */
    private void setParticipantIdentityIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      participantIdentityId_ = value.toStringUtf8();
      
    }

    public static final int PARTICIPANT_USERNAME_FIELD_NUMBER = 9;
    private java.lang.String participantUsername_;
    /**
     * <code>string participant_username = 9;</code>
     * @return The participantUsername.
     */
    @java.lang.Override
    public java.lang.String getParticipantUsername() {
      return participantUsername_;
    }
    /**
     * <code>string participant_username = 9;</code>
     * @return The bytes for participantUsername.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getParticipantUsernameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(participantUsername_);
    }
    /**
     * <code>string participant_username = 9;</code>
     * @param value The participantUsername to set.
     */
    private void setParticipantUsername(
        java.lang.String value) {
      value.getClass();
  
      participantUsername_ = value;
    }
    /**
     * <code>string participant_username = 9;</code>
     */
    private void clearParticipantUsername() {
      
      participantUsername_ = getDefaultInstance().getParticipantUsername();
    }
    /**
     * <code>string participant_username = 9;</code>
     * @param value The bytes for participantUsername to set.
     */
    private void setParticipantUsernameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      participantUsername_ = value.toStringUtf8();
      
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.ConversationProto.ConversationResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ConversationResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.ConversationProto.ConversationResponse, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:ConversationResponse)
        com.aldanex.gen.ConversationProto.ConversationResponseOrBuilder {
      // Construct using com.aldanex.gen.ConversationProto.ConversationResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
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
       * <code>Timestamp updated_date = 2;</code>
       */
      @java.lang.Override
      public boolean hasUpdatedDate() {
        return instance.hasUpdatedDate();
      }
      /**
       * <code>Timestamp updated_date = 2;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.TimestampProto.Timestamp getUpdatedDate() {
        return instance.getUpdatedDate();
      }
      /**
       * <code>Timestamp updated_date = 2;</code>
       */
      public Builder setUpdatedDate(com.aldanex.gen.TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.setUpdatedDate(value);
        return this;
        }
      /**
       * <code>Timestamp updated_date = 2;</code>
       */
      public Builder setUpdatedDate(
          com.aldanex.gen.TimestampProto.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setUpdatedDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp updated_date = 2;</code>
       */
      public Builder mergeUpdatedDate(com.aldanex.gen.TimestampProto.Timestamp value) {
        copyOnWrite();
        instance.mergeUpdatedDate(value);
        return this;
      }
      /**
       * <code>Timestamp updated_date = 2;</code>
       */
      public Builder clearUpdatedDate() {  copyOnWrite();
        instance.clearUpdatedDate();
        return this;
      }

      /**
       * <code>string participant_id = 3;</code>
       * @return The participantId.
       */
      @java.lang.Override
      public java.lang.String getParticipantId() {
        return instance.getParticipantId();
      }
      /**
       * <code>string participant_id = 3;</code>
       * @return The bytes for participantId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getParticipantIdBytes() {
        return instance.getParticipantIdBytes();
      }
      /**
       * <code>string participant_id = 3;</code>
       * @param value The participantId to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantId(
          java.lang.String value) {
        copyOnWrite();
        instance.setParticipantId(value);
        return this;
      }
      /**
       * <code>string participant_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticipantId() {
        copyOnWrite();
        instance.clearParticipantId();
        return this;
      }
      /**
       * <code>string participant_id = 3;</code>
       * @param value The bytes for participantId to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setParticipantIdBytes(value);
        return this;
      }

      /**
       * <code>string participant_email = 4;</code>
       * @return The participantEmail.
       */
      @java.lang.Override
      public java.lang.String getParticipantEmail() {
        return instance.getParticipantEmail();
      }
      /**
       * <code>string participant_email = 4;</code>
       * @return The bytes for participantEmail.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getParticipantEmailBytes() {
        return instance.getParticipantEmailBytes();
      }
      /**
       * <code>string participant_email = 4;</code>
       * @param value The participantEmail to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantEmail(
          java.lang.String value) {
        copyOnWrite();
        instance.setParticipantEmail(value);
        return this;
      }
      /**
       * <code>string participant_email = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticipantEmail() {
        copyOnWrite();
        instance.clearParticipantEmail();
        return this;
      }
      /**
       * <code>string participant_email = 4;</code>
       * @param value The bytes for participantEmail to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantEmailBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setParticipantEmailBytes(value);
        return this;
      }

      /**
       * <code>string participant_full_name = 5;</code>
       * @return The participantFullName.
       */
      @java.lang.Override
      public java.lang.String getParticipantFullName() {
        return instance.getParticipantFullName();
      }
      /**
       * <code>string participant_full_name = 5;</code>
       * @return The bytes for participantFullName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getParticipantFullNameBytes() {
        return instance.getParticipantFullNameBytes();
      }
      /**
       * <code>string participant_full_name = 5;</code>
       * @param value The participantFullName to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantFullName(
          java.lang.String value) {
        copyOnWrite();
        instance.setParticipantFullName(value);
        return this;
      }
      /**
       * <code>string participant_full_name = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticipantFullName() {
        copyOnWrite();
        instance.clearParticipantFullName();
        return this;
      }
      /**
       * <code>string participant_full_name = 5;</code>
       * @param value The bytes for participantFullName to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantFullNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setParticipantFullNameBytes(value);
        return this;
      }

      /**
       * <code>string participant_phone = 6;</code>
       * @return The participantPhone.
       */
      @java.lang.Override
      public java.lang.String getParticipantPhone() {
        return instance.getParticipantPhone();
      }
      /**
       * <code>string participant_phone = 6;</code>
       * @return The bytes for participantPhone.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getParticipantPhoneBytes() {
        return instance.getParticipantPhoneBytes();
      }
      /**
       * <code>string participant_phone = 6;</code>
       * @param value The participantPhone to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantPhone(
          java.lang.String value) {
        copyOnWrite();
        instance.setParticipantPhone(value);
        return this;
      }
      /**
       * <code>string participant_phone = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticipantPhone() {
        copyOnWrite();
        instance.clearParticipantPhone();
        return this;
      }
      /**
       * <code>string participant_phone = 6;</code>
       * @param value The bytes for participantPhone to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantPhoneBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setParticipantPhoneBytes(value);
        return this;
      }

      /**
       * <code>string workspace_id = 7;</code>
       * @return The workspaceId.
       */
      @java.lang.Override
      public java.lang.String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * <code>string workspace_id = 7;</code>
       * @return The bytes for workspaceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
       * <code>string workspace_id = 7;</code>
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
       * <code>string workspace_id = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * <code>string workspace_id = 7;</code>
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
       * <code>string participant_identity_id = 8;</code>
       * @return The participantIdentityId.
       */
      @java.lang.Override
      public java.lang.String getParticipantIdentityId() {
        return instance.getParticipantIdentityId();
      }
      /**
       * <code>string participant_identity_id = 8;</code>
       * @return The bytes for participantIdentityId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getParticipantIdentityIdBytes() {
        return instance.getParticipantIdentityIdBytes();
      }
      /**
       * <code>string participant_identity_id = 8;</code>
       * @param value The participantIdentityId to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantIdentityId(
          java.lang.String value) {
        copyOnWrite();
        instance.setParticipantIdentityId(value);
        return this;
      }
      /**
       * <code>string participant_identity_id = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticipantIdentityId() {
        copyOnWrite();
        instance.clearParticipantIdentityId();
        return this;
      }
      /**
       * <code>string participant_identity_id = 8;</code>
       * @param value The bytes for participantIdentityId to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantIdentityIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setParticipantIdentityIdBytes(value);
        return this;
      }

      /**
       * <code>string participant_username = 9;</code>
       * @return The participantUsername.
       */
      @java.lang.Override
      public java.lang.String getParticipantUsername() {
        return instance.getParticipantUsername();
      }
      /**
       * <code>string participant_username = 9;</code>
       * @return The bytes for participantUsername.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getParticipantUsernameBytes() {
        return instance.getParticipantUsernameBytes();
      }
      /**
       * <code>string participant_username = 9;</code>
       * @param value The participantUsername to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantUsername(
          java.lang.String value) {
        copyOnWrite();
        instance.setParticipantUsername(value);
        return this;
      }
      /**
       * <code>string participant_username = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticipantUsername() {
        copyOnWrite();
        instance.clearParticipantUsername();
        return this;
      }
      /**
       * <code>string participant_username = 9;</code>
       * @param value The bytes for participantUsername to set.
       * @return This builder for chaining.
       */
      public Builder setParticipantUsernameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setParticipantUsernameBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ConversationResponse)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.aldanex.gen.ConversationProto.ConversationResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "id_",
              "updatedDate_",
              "participantId_",
              "participantEmail_",
              "participantFullName_",
              "participantPhone_",
              "workspaceId_",
              "participantIdentityId_",
              "participantUsername_",
            };
            java.lang.String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000" +
                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.ConversationProto.ConversationResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.ConversationProto.ConversationResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser = 
                    new DefaultInstanceBasedParser<com.aldanex.gen.ConversationProto.ConversationResponse>(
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


    // @@protoc_insertion_point(class_scope:ConversationResponse)
    private static final com.aldanex.gen.ConversationProto.ConversationResponse DEFAULT_INSTANCE;
    static {
      ConversationResponse defaultInstance = new ConversationResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConversationResponse.class, defaultInstance);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConversationResponse> PARSER;

    public static com.google.protobuf.Parser<ConversationResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConversationResponseListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ConversationResponseList)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    java.util.List<com.aldanex.gen.ConversationProto.ConversationResponse> 
        getConversationsList();
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    com.aldanex.gen.ConversationProto.ConversationResponse getConversations(int index);
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    int getConversationsCount();
  }
  /**
   * Protobuf type {@code ConversationResponseList}
   */
  public  static final class ConversationResponseList extends
      com.google.protobuf.GeneratedMessageLite<
          ConversationResponseList, ConversationResponseList.Builder> implements
      // @@protoc_insertion_point(message_implements:ConversationResponseList)
      ConversationResponseListOrBuilder {
    private ConversationResponseList() {
      conversations_ = emptyProtobufList();
    }
    public static final int CONVERSATIONS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<ConversationResponse> conversations_;
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    @java.lang.Override
    public java.util.List<ConversationResponse> getConversationsList() {
      return conversations_;
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    public java.util.List<? extends com.aldanex.gen.ConversationProto.ConversationResponseOrBuilder> 
        getConversationsOrBuilderList() {
      return conversations_;
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    @java.lang.Override
    public int getConversationsCount() {
      return conversations_.size();
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.ConversationProto.ConversationResponse getConversations(int index) {
      return conversations_.get(index);
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    public com.aldanex.gen.ConversationProto.ConversationResponseOrBuilder getConversationsOrBuilder(
        int index) {
      return conversations_.get(index);
    }
    private void ensureConversationsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ConversationResponse> tmp = conversations_;
      if (!tmp.isModifiable()) {
        conversations_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    private void setConversations(
        int index, com.aldanex.gen.ConversationProto.ConversationResponse value) {
      value.getClass();
    ensureConversationsIsMutable();
      conversations_.set(index, value);
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    private void addConversations(com.aldanex.gen.ConversationProto.ConversationResponse value) {
      value.getClass();
    ensureConversationsIsMutable();
      conversations_.add(value);
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    private void addConversations(
        int index, com.aldanex.gen.ConversationProto.ConversationResponse value) {
      value.getClass();
    ensureConversationsIsMutable();
      conversations_.add(index, value);
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    private void addAllConversations(
        java.lang.Iterable<? extends ConversationResponse> values) {
      ensureConversationsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, conversations_);
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    private void clearConversations() {
      conversations_ = emptyProtobufList();
    }
    /**
     * <code>repeated .ConversationResponse conversations = 1;</code>
     */
    private void removeConversations(int index) {
      ensureConversationsIsMutable();
      conversations_.remove(index);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.ConversationProto.ConversationResponseList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ConversationResponseList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.ConversationProto.ConversationResponseList, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:ConversationResponseList)
        com.aldanex.gen.ConversationProto.ConversationResponseListOrBuilder {
      // Construct using com.aldanex.gen.ConversationProto.ConversationResponseList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      @java.lang.Override
      public java.util.List<ConversationResponse> getConversationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getConversationsList());
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      @java.lang.Override
      public int getConversationsCount() {
        return instance.getConversationsCount();
      }/**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.ConversationProto.ConversationResponse getConversations(int index) {
        return instance.getConversations(index);
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder setConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponse value) {
        copyOnWrite();
        instance.setConversations(index, value);
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder setConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setConversations(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder addConversations(com.aldanex.gen.ConversationProto.ConversationResponse value) {
        copyOnWrite();
        instance.addConversations(value);
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder addConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponse value) {
        copyOnWrite();
        instance.addConversations(index, value);
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder addConversations(
          com.aldanex.gen.ConversationProto.ConversationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addConversations(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder addConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addConversations(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder addAllConversations(
          java.lang.Iterable<? extends ConversationResponse> values) {
        copyOnWrite();
        instance.addAllConversations(values);
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder clearConversations() {
        copyOnWrite();
        instance.clearConversations();
        return this;
      }
      /**
       * <code>repeated .ConversationResponse conversations = 1;</code>
       */
      public Builder removeConversations(int index) {
        copyOnWrite();
        instance.removeConversations(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ConversationResponseList)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.aldanex.gen.ConversationProto.ConversationResponseList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "conversations_",
              ConversationResponse.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.ConversationProto.ConversationResponseList> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.ConversationProto.ConversationResponseList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = 
                    new DefaultInstanceBasedParser<com.aldanex.gen.ConversationProto.ConversationResponseList>(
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


    // @@protoc_insertion_point(class_scope:ConversationResponseList)
    private static final com.aldanex.gen.ConversationProto.ConversationResponseList DEFAULT_INSTANCE;
    static {
      ConversationResponseList defaultInstance = new ConversationResponseList();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConversationResponseList.class, defaultInstance);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponseList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConversationResponseList> PARSER;

    public static com.google.protobuf.Parser<ConversationResponseList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConversationResponseWithMessageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ConversationResponseWithMessage)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.ConversationResponse conversation = 1;</code>
     * @return Whether the conversation field is set.
     */
    boolean hasConversation();
    /**
     * <code>.ConversationResponse conversation = 1;</code>
     * @return The conversation.
     */
    com.aldanex.gen.ConversationProto.ConversationResponse getConversation();

    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     * @return Whether the mostRecentMessage field is set.
     */
    boolean hasMostRecentMessage();
    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     * @return The mostRecentMessage.
     */
    com.aldanex.gen.MessageProto.MessageResponse getMostRecentMessage();
  }
  /**
   * Protobuf type {@code ConversationResponseWithMessage}
   */
  public  static final class ConversationResponseWithMessage extends
      com.google.protobuf.GeneratedMessageLite<
          ConversationResponseWithMessage, ConversationResponseWithMessage.Builder> implements
      // @@protoc_insertion_point(message_implements:ConversationResponseWithMessage)
      ConversationResponseWithMessageOrBuilder {
    private ConversationResponseWithMessage() {
    }
    private int bitField0_;
    public static final int CONVERSATION_FIELD_NUMBER = 1;
    private com.aldanex.gen.ConversationProto.ConversationResponse conversation_;
    /**
     * <code>.ConversationResponse conversation = 1;</code>
     */
    @java.lang.Override
    public boolean hasConversation() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.ConversationResponse conversation = 1;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.ConversationProto.ConversationResponse getConversation() {
      return conversation_ == null ? com.aldanex.gen.ConversationProto.ConversationResponse.getDefaultInstance() : conversation_;
    }
    /**
     * <code>.ConversationResponse conversation = 1;</code>
     */
    private void setConversation(com.aldanex.gen.ConversationProto.ConversationResponse value) {
      value.getClass();
  conversation_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.ConversationResponse conversation = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeConversation(com.aldanex.gen.ConversationProto.ConversationResponse value) {
      value.getClass();
  if (conversation_ != null &&
          conversation_ != com.aldanex.gen.ConversationProto.ConversationResponse.getDefaultInstance()) {
        conversation_ =
          com.aldanex.gen.ConversationProto.ConversationResponse.newBuilder(conversation_).mergeFrom(value).buildPartial();
      } else {
        conversation_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.ConversationResponse conversation = 1;</code>
     */
    private void clearConversation() {  conversation_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int MOST_RECENT_MESSAGE_FIELD_NUMBER = 2;
    private com.aldanex.gen.MessageProto.MessageResponse mostRecentMessage_;
    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     */
    @java.lang.Override
    public boolean hasMostRecentMessage() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.MessageProto.MessageResponse getMostRecentMessage() {
      return mostRecentMessage_ == null ? com.aldanex.gen.MessageProto.MessageResponse.getDefaultInstance() : mostRecentMessage_;
    }
    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     */
    private void setMostRecentMessage(com.aldanex.gen.MessageProto.MessageResponse value) {
      value.getClass();
  mostRecentMessage_ = value;
      bitField0_ |= 0x00000002;
      }
    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeMostRecentMessage(com.aldanex.gen.MessageProto.MessageResponse value) {
      value.getClass();
  if (mostRecentMessage_ != null &&
          mostRecentMessage_ != com.aldanex.gen.MessageProto.MessageResponse.getDefaultInstance()) {
        mostRecentMessage_ =
          com.aldanex.gen.MessageProto.MessageResponse.newBuilder(mostRecentMessage_).mergeFrom(value).buildPartial();
      } else {
        mostRecentMessage_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>.MessageResponse most_recent_message = 2;</code>
     */
    private void clearMostRecentMessage() {  mostRecentMessage_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.ConversationProto.ConversationResponseWithMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ConversationResponseWithMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.ConversationProto.ConversationResponseWithMessage, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:ConversationResponseWithMessage)
        com.aldanex.gen.ConversationProto.ConversationResponseWithMessageOrBuilder {
      // Construct using com.aldanex.gen.ConversationProto.ConversationResponseWithMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.ConversationResponse conversation = 1;</code>
       */
      @java.lang.Override
      public boolean hasConversation() {
        return instance.hasConversation();
      }
      /**
       * <code>.ConversationResponse conversation = 1;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.ConversationProto.ConversationResponse getConversation() {
        return instance.getConversation();
      }
      /**
       * <code>.ConversationResponse conversation = 1;</code>
       */
      public Builder setConversation(com.aldanex.gen.ConversationProto.ConversationResponse value) {
        copyOnWrite();
        instance.setConversation(value);
        return this;
        }
      /**
       * <code>.ConversationResponse conversation = 1;</code>
       */
      public Builder setConversation(
          com.aldanex.gen.ConversationProto.ConversationResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setConversation(builderForValue.build());
        return this;
      }
      /**
       * <code>.ConversationResponse conversation = 1;</code>
       */
      public Builder mergeConversation(com.aldanex.gen.ConversationProto.ConversationResponse value) {
        copyOnWrite();
        instance.mergeConversation(value);
        return this;
      }
      /**
       * <code>.ConversationResponse conversation = 1;</code>
       */
      public Builder clearConversation() {  copyOnWrite();
        instance.clearConversation();
        return this;
      }

      /**
       * <code>.MessageResponse most_recent_message = 2;</code>
       */
      @java.lang.Override
      public boolean hasMostRecentMessage() {
        return instance.hasMostRecentMessage();
      }
      /**
       * <code>.MessageResponse most_recent_message = 2;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.MessageProto.MessageResponse getMostRecentMessage() {
        return instance.getMostRecentMessage();
      }
      /**
       * <code>.MessageResponse most_recent_message = 2;</code>
       */
      public Builder setMostRecentMessage(com.aldanex.gen.MessageProto.MessageResponse value) {
        copyOnWrite();
        instance.setMostRecentMessage(value);
        return this;
        }
      /**
       * <code>.MessageResponse most_recent_message = 2;</code>
       */
      public Builder setMostRecentMessage(
          com.aldanex.gen.MessageProto.MessageResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setMostRecentMessage(builderForValue.build());
        return this;
      }
      /**
       * <code>.MessageResponse most_recent_message = 2;</code>
       */
      public Builder mergeMostRecentMessage(com.aldanex.gen.MessageProto.MessageResponse value) {
        copyOnWrite();
        instance.mergeMostRecentMessage(value);
        return this;
      }
      /**
       * <code>.MessageResponse most_recent_message = 2;</code>
       */
      public Builder clearMostRecentMessage() {  copyOnWrite();
        instance.clearMostRecentMessage();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ConversationResponseWithMessage)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.aldanex.gen.ConversationProto.ConversationResponseWithMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "conversation_",
              "mostRecentMessage_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
                "\u0002\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.ConversationProto.ConversationResponseWithMessage> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.ConversationProto.ConversationResponseWithMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = 
                    new DefaultInstanceBasedParser<com.aldanex.gen.ConversationProto.ConversationResponseWithMessage>(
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


    // @@protoc_insertion_point(class_scope:ConversationResponseWithMessage)
    private static final com.aldanex.gen.ConversationProto.ConversationResponseWithMessage DEFAULT_INSTANCE;
    static {
      ConversationResponseWithMessage defaultInstance = new ConversationResponseWithMessage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConversationResponseWithMessage.class, defaultInstance);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConversationResponseWithMessage> PARSER;

    public static com.google.protobuf.Parser<ConversationResponseWithMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConversationResponseWithMessageListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ConversationResponseWithMessageList)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    java.util.List<com.aldanex.gen.ConversationProto.ConversationResponseWithMessage> 
        getConversationsList();
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    com.aldanex.gen.ConversationProto.ConversationResponseWithMessage getConversations(int index);
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    int getConversationsCount();
  }
  /**
   * Protobuf type {@code ConversationResponseWithMessageList}
   */
  public  static final class ConversationResponseWithMessageList extends
      com.google.protobuf.GeneratedMessageLite<
          ConversationResponseWithMessageList, ConversationResponseWithMessageList.Builder> implements
      // @@protoc_insertion_point(message_implements:ConversationResponseWithMessageList)
      ConversationResponseWithMessageListOrBuilder {
    private ConversationResponseWithMessageList() {
      conversations_ = emptyProtobufList();
    }
    public static final int CONVERSATIONS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<ConversationResponseWithMessage> conversations_;
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    @java.lang.Override
    public java.util.List<ConversationResponseWithMessage> getConversationsList() {
      return conversations_;
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    public java.util.List<? extends com.aldanex.gen.ConversationProto.ConversationResponseWithMessageOrBuilder> 
        getConversationsOrBuilderList() {
      return conversations_;
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    @java.lang.Override
    public int getConversationsCount() {
      return conversations_.size();
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.ConversationProto.ConversationResponseWithMessage getConversations(int index) {
      return conversations_.get(index);
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    public com.aldanex.gen.ConversationProto.ConversationResponseWithMessageOrBuilder getConversationsOrBuilder(
        int index) {
      return conversations_.get(index);
    }
    private void ensureConversationsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ConversationResponseWithMessage> tmp = conversations_;
      if (!tmp.isModifiable()) {
        conversations_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    private void setConversations(
        int index, com.aldanex.gen.ConversationProto.ConversationResponseWithMessage value) {
      value.getClass();
    ensureConversationsIsMutable();
      conversations_.set(index, value);
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    private void addConversations(com.aldanex.gen.ConversationProto.ConversationResponseWithMessage value) {
      value.getClass();
    ensureConversationsIsMutable();
      conversations_.add(value);
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    private void addConversations(
        int index, com.aldanex.gen.ConversationProto.ConversationResponseWithMessage value) {
      value.getClass();
    ensureConversationsIsMutable();
      conversations_.add(index, value);
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    private void addAllConversations(
        java.lang.Iterable<? extends ConversationResponseWithMessage> values) {
      ensureConversationsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, conversations_);
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    private void clearConversations() {
      conversations_ = emptyProtobufList();
    }
    /**
     * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
     */
    private void removeConversations(int index) {
      ensureConversationsIsMutable();
      conversations_.remove(index);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ConversationResponseWithMessageList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:ConversationResponseWithMessageList)
        com.aldanex.gen.ConversationProto.ConversationResponseWithMessageListOrBuilder {
      // Construct using com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      @java.lang.Override
      public java.util.List<ConversationResponseWithMessage> getConversationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getConversationsList());
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      @java.lang.Override
      public int getConversationsCount() {
        return instance.getConversationsCount();
      }/**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.ConversationProto.ConversationResponseWithMessage getConversations(int index) {
        return instance.getConversations(index);
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder setConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponseWithMessage value) {
        copyOnWrite();
        instance.setConversations(index, value);
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder setConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponseWithMessage.Builder builderForValue) {
        copyOnWrite();
        instance.setConversations(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder addConversations(com.aldanex.gen.ConversationProto.ConversationResponseWithMessage value) {
        copyOnWrite();
        instance.addConversations(value);
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder addConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponseWithMessage value) {
        copyOnWrite();
        instance.addConversations(index, value);
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder addConversations(
          com.aldanex.gen.ConversationProto.ConversationResponseWithMessage.Builder builderForValue) {
        copyOnWrite();
        instance.addConversations(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder addConversations(
          int index, com.aldanex.gen.ConversationProto.ConversationResponseWithMessage.Builder builderForValue) {
        copyOnWrite();
        instance.addConversations(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder addAllConversations(
          java.lang.Iterable<? extends ConversationResponseWithMessage> values) {
        copyOnWrite();
        instance.addAllConversations(values);
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder clearConversations() {
        copyOnWrite();
        instance.clearConversations();
        return this;
      }
      /**
       * <code>repeated .ConversationResponseWithMessage conversations = 1;</code>
       */
      public Builder removeConversations(int index) {
        copyOnWrite();
        instance.removeConversations(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ConversationResponseWithMessageList)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "conversations_",
              ConversationResponseWithMessage.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = 
                    new DefaultInstanceBasedParser<com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList>(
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


    // @@protoc_insertion_point(class_scope:ConversationResponseWithMessageList)
    private static final com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList DEFAULT_INSTANCE;
    static {
      ConversationResponseWithMessageList defaultInstance = new ConversationResponseWithMessageList();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConversationResponseWithMessageList.class, defaultInstance);
    }

    public static com.aldanex.gen.ConversationProto.ConversationResponseWithMessageList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConversationResponseWithMessageList> PARSER;

    public static com.google.protobuf.Parser<ConversationResponseWithMessageList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
