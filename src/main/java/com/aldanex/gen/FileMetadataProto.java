package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.aldanex.gen.TimestampProto.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FileMetadataProto {
  private FileMetadataProto() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
  }

  public interface FileMetadataOrBuilder extends
      MessageLiteOrBuilder {
    /**
     * @return The id.
     */
    String getId();

    /**
     * @return The bytes for id.
     */
    ByteString getIdBytes();

    /**
     * @return The name.
     */
    String getName();

    /**
     * @return The bytes for name.
     */
    ByteString getNameBytes();

    /**
     * @return The mimeType.
     */
    String getMimeType();

    /**
     * @return The bytes for mimeType.
     */
    ByteString getMimeTypeBytes();

    /**
     * @return Whether the createdTimestamp field is set.
     */
    boolean hasCreatedTimestamp();
    /**
     * @return The createdTimestamp.
     */
    Timestamp getCreatedTimestamp();

    /**
     * @return Whether the uploadedTimestamp field is set.
     */
    boolean hasUploadedTimestamp();
    /**
     * @return The uploadedTimestamp.
     */
    Timestamp getUploadedTimestamp();

    /**
     * @return The workspaceId.
     */
    String getWorkspaceId();

    /**
     * @return The bytes for workspaceId.
     */
    ByteString getWorkspaceIdBytes();

    /**
     * @return The userId.
     */
    String getUserId();

    /**
     * @return The bytes for userId.
     */
    ByteString getUserIdBytes();

    /**
     * @return The fileSize.
     */
    long getFileSize();
  }

  public interface FileMetadataDtoOrBuilder extends
      MessageLiteOrBuilder {
    /**
     * @return The id.
     */
    String getId();

    /**
     * @return The bytes for id.
     */
    ByteString getIdBytes();

    /**
     * @return The name.
     */
    String getName();

    /**
     * @return The bytes for name.
     */
    ByteString getNameBytes();

    /**
     * @return The mimeType.
     */
    String getMimeType();

    /**
     * @return The bytes for mimeType.
     */
    ByteString getMimeTypeBytes();

    /**
     * @return The createdTimestamp.
     */
    int getCreatedTimestamp();

    /**
     * @return The uploadedTimestamp.
     */
    int getUploadedTimestamp();

    /**
     * @return The workspaceId.
     */
    String getWorkspaceId();

    /**
     * @return The bytes for workspaceId.
     */
    ByteString getWorkspaceIdBytes();

    /**
     * @return The userId.
     */
    String getUserId();

    /**
     * @return The bytes for userId.
     */
    ByteString getUserIdBytes();

    /**
     * @return The fileSize.
     */
    long getFileSize();
  }

  public static final class FileMetadataDto extends
      GeneratedMessageLite<
          FileMetadataDto, FileMetadataDto.Builder> implements
      FileMetadataDtoOrBuilder {
    private FileMetadataDto() {
      id_ = "";
      name_ = "";
      mimeType_ = "";
      workspaceId_ = "";
      userId_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * @return The id.
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    /**
     * @param value The id to set.
     */
    private void setId(
        String value) {
      value.getClass();
  id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    /**
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * @return The name.
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
  name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int MIME_TYPE_FIELD_NUMBER = 3;
    private String mimeType_;
    /**
     * @return The mimeType.
     */
    @Override
    public String getMimeType() {
      return mimeType_;
    }
    /**
     * @return The bytes for mimeType.
     */
    @Override
    public ByteString
        getMimeTypeBytes() {
      return ByteString.copyFromUtf8(mimeType_);
    }
    /**
     * @param value The mimeType to set.
     */
    private void setMimeType(
        String value) {
      value.getClass();
  mimeType_ = value;
    }
    private void clearMimeType() {

      mimeType_ = getDefaultInstance().getMimeType();
    }
    /**
     * @param value The bytes for mimeType to set.
     */
    private void setMimeTypeBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      mimeType_ = value.toStringUtf8();

    }

    public static final int CREATED_TIMESTAMP_FIELD_NUMBER = 4;
    private int createdTimestamp_;
    /**
     * @return The createdTimestamp.
     */
    @Override
    public int getCreatedTimestamp() {
      return createdTimestamp_;
    }
    /**
     * @param value The createdTimestamp to set.
     */
    private void setCreatedTimestamp(int value) {
      
      createdTimestamp_ = value;
    }
    private void clearCreatedTimestamp() {

      createdTimestamp_ = 0;
    }

    public static final int UPLOADED_TIMESTAMP_FIELD_NUMBER = 5;
    private int uploadedTimestamp_;
    /**
     * @return The uploadedTimestamp.
     */
    @Override
    public int getUploadedTimestamp() {
      return uploadedTimestamp_;
    }
    /**
     * @param value The uploadedTimestamp to set.
     */
    private void setUploadedTimestamp(int value) {
      
      uploadedTimestamp_ = value;
    }
    private void clearUploadedTimestamp() {

      uploadedTimestamp_ = 0;
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 6;
    private String workspaceId_;
    /**
     * @return The workspaceId.
     */
    @Override
    public String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * @return The bytes for workspaceId.
     */
    @Override
    public ByteString
        getWorkspaceIdBytes() {
      return ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        String value) {
      value.getClass();
  workspaceId_ = value;
    }
    private void clearWorkspaceId() {

      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();

    }

    public static final int USER_ID_FIELD_NUMBER = 7;
    private String userId_;
    /**
     * @return The userId.
     */
    @Override
    public String getUserId() {
      return userId_;
    }
    /**
     * @return The bytes for userId.
     */
    @Override
    public ByteString
        getUserIdBytes() {
      return ByteString.copyFromUtf8(userId_);
    }
    /**
     * @param value The userId to set.
     */
    private void setUserId(
        String value) {
      value.getClass();
  userId_ = value;
    }
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();

    }

    public static final int FILE_SIZE_FIELD_NUMBER = 8;
    private long fileSize_;
    /**
     * @return The fileSize.
     */
    @Override
    public long getFileSize() {
      return fileSize_;
    }
    /**
     * @param value The fileSize to set.
     */
    private void setFileSize(long value) {
      
      fileSize_ = value;
    }
    private void clearFileSize() {

      fileSize_ = 0L;
    }

    public static FileMetadataDto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FileMetadataDto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMetadataDto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FileMetadataDto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMetadataDto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FileMetadataDto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMetadataDto parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMetadataDto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileMetadataDto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMetadataDto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileMetadataDto parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMetadataDto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FileMetadataDto prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FileMetadataDto, Builder> implements
        FileMetadataDtoOrBuilder {
      // Construct using com.aldanex.gen.FileMetadataProto.FileMetadataDto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The id.
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * @return The bytes for id.
       */
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * @return The name.
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * @return The bytes for name.
       */
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * @return The mimeType.
       */
      @Override
      public String getMimeType() {
        return instance.getMimeType();
      }
      /**
       * @return The bytes for mimeType.
       */
      @Override
      public ByteString
          getMimeTypeBytes() {
        return instance.getMimeTypeBytes();
      }
      /**
       * @param value The mimeType to set.
       * @return This builder for chaining.
       */
      public Builder setMimeType(
          String value) {
        copyOnWrite();
        instance.setMimeType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMimeType() {
        copyOnWrite();
        instance.clearMimeType();
        return this;
      }
      /**
       * @param value The bytes for mimeType to set.
       * @return This builder for chaining.
       */
      public Builder setMimeTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMimeTypeBytes(value);
        return this;
      }

      /**
       * @return The createdTimestamp.
       */
      @Override
      public int getCreatedTimestamp() {
        return instance.getCreatedTimestamp();
      }
      /**
       * @param value The createdTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setCreatedTimestamp(int value) {
        copyOnWrite();
        instance.setCreatedTimestamp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCreatedTimestamp() {
        copyOnWrite();
        instance.clearCreatedTimestamp();
        return this;
      }

      /**
       * @return The uploadedTimestamp.
       */
      @Override
      public int getUploadedTimestamp() {
        return instance.getUploadedTimestamp();
      }
      /**
       * @param value The uploadedTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setUploadedTimestamp(int value) {
        copyOnWrite();
        instance.setUploadedTimestamp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUploadedTimestamp() {
        copyOnWrite();
        instance.clearUploadedTimestamp();
        return this;
      }

      /**
       * @return The workspaceId.
       */
      @Override
      public String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * @return The bytes for workspaceId.
       */
      @Override
      public ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * @param value The bytes for workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setWorkspaceIdBytes(value);
        return this;
      }

      /**
       * @return The userId.
       */
      @Override
      public String getUserId() {
        return instance.getUserId();
      }
      /**
       * @return The bytes for userId.
       */
      @Override
      public ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(
          String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * @return The fileSize.
       */
      @Override
      public long getFileSize() {
        return instance.getFileSize();
      }
      /**
       * @param value The fileSize to set.
       * @return This builder for chaining.
       */
      public Builder setFileSize(long value) {
        copyOnWrite();
        instance.setFileSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFileSize() {
        copyOnWrite();
        instance.clearFileSize();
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
        return new FileMetadataDto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "id_",
              "name_",
              "mimeType_",
              "createdTimestamp_",
              "uploadedTimestamp_",
              "workspaceId_",
              "userId_",
              "fileSize_",
          };
          String info =
              "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0006\u0005\u0006\u0006\u0208" +
              "\u0007\u0208\b\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FileMetadataDto> parser = PARSER;
        if (parser == null) {
          synchronized (FileMetadataDto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FileMetadataDto>(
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


    private static final FileMetadataDto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FileMetadataDto();
      GeneratedMessageLite.registerDefaultInstance(
        FileMetadataDto.class, DEFAULT_INSTANCE);
    }

    public static FileMetadataDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FileMetadataDto> PARSER;

    public static Parser<FileMetadataDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class FileMetadata extends
      GeneratedMessageLite<
          FileMetadata, FileMetadata.Builder> implements
      FileMetadataOrBuilder {
    private FileMetadata() {
      id_ = "";
      name_ = "";
      mimeType_ = "";
      workspaceId_ = "";
      userId_ = "";
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * @return The id.
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    /**
     * @param value The id to set.
     */
    private void setId(
        String value) {
      value.getClass();
  id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    /**
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * @return The name.
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
  name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int MIME_TYPE_FIELD_NUMBER = 3;
    private String mimeType_;
    /**
     * @return The mimeType.
     */
    @Override
    public String getMimeType() {
      return mimeType_;
    }
    /**
     * @return The bytes for mimeType.
     */
    @Override
    public ByteString
        getMimeTypeBytes() {
      return ByteString.copyFromUtf8(mimeType_);
    }
    /**
     * @param value The mimeType to set.
     */
    private void setMimeType(
        String value) {
      value.getClass();
  mimeType_ = value;
    }
    private void clearMimeType() {

      mimeType_ = getDefaultInstance().getMimeType();
    }
    /**
     * @param value The bytes for mimeType to set.
     */
    private void setMimeTypeBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      mimeType_ = value.toStringUtf8();

    }

    public static final int CREATED_TIMESTAMP_FIELD_NUMBER = 4;
    private Timestamp createdTimestamp_;
    /**
     * @return Whether the createdTimestamp field is set.
     */
    @Override
    public boolean hasCreatedTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The createdTimestamp.
     */
    @Override
    public Timestamp getCreatedTimestamp() {
      return createdTimestamp_ == null ? Timestamp.getDefaultInstance() : createdTimestamp_;
    }
    private void setCreatedTimestamp(Timestamp value) {
      value.getClass();
  createdTimestamp_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeCreatedTimestamp(Timestamp value) {
      value.getClass();
  if (createdTimestamp_ != null &&
          createdTimestamp_ != Timestamp.getDefaultInstance()) {
        createdTimestamp_ =
          Timestamp.newBuilder(createdTimestamp_).mergeFrom(value).buildPartial();
      } else {
        createdTimestamp_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearCreatedTimestamp() {  createdTimestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int UPLOADED_TIMESTAMP_FIELD_NUMBER = 5;
    private Timestamp uploadedTimestamp_;
    /**
     * @return Whether the uploadedTimestamp field is set.
     */
    @Override
    public boolean hasUploadedTimestamp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The uploadedTimestamp.
     */
    @Override
    public Timestamp getUploadedTimestamp() {
      return uploadedTimestamp_ == null ? Timestamp.getDefaultInstance() : uploadedTimestamp_;
    }
    private void setUploadedTimestamp(Timestamp value) {
      value.getClass();
  uploadedTimestamp_ = value;
      bitField0_ |= 0x00000002;
    }
    private void mergeUploadedTimestamp(Timestamp value) {
      value.getClass();
  if (uploadedTimestamp_ != null &&
          uploadedTimestamp_ != Timestamp.getDefaultInstance()) {
        uploadedTimestamp_ =
          Timestamp.newBuilder(uploadedTimestamp_).mergeFrom(value).buildPartial();
      } else {
        uploadedTimestamp_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearUploadedTimestamp() {  uploadedTimestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 6;
    private String workspaceId_;
    /**
     * @return The workspaceId.
     */
    @Override
    public String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * @return The bytes for workspaceId.
     */
    @Override
    public ByteString
        getWorkspaceIdBytes() {
      return ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        String value) {
      value.getClass();
  workspaceId_ = value;
    }
    private void clearWorkspaceId() {

      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();

    }

    public static final int USER_ID_FIELD_NUMBER = 7;
    private String userId_;
    /**
     * @return The userId.
     */
    @Override
    public String getUserId() {
      return userId_;
    }
    /**
     * @return The bytes for userId.
     */
    @Override
    public ByteString
        getUserIdBytes() {
      return ByteString.copyFromUtf8(userId_);
    }
    /**
     * @param value The userId to set.
     */
    private void setUserId(
        String value) {
      value.getClass();
  userId_ = value;
    }
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();

    }

    public static final int FILE_SIZE_FIELD_NUMBER = 8;
    private long fileSize_;
    /**
     * @return The fileSize.
     */
    @Override
    public long getFileSize() {
      return fileSize_;
    }
    /**
     * @param value The fileSize to set.
     */
    private void setFileSize(long value) {
      
      fileSize_ = value;
    }
    private void clearFileSize() {

      fileSize_ = 0L;
    }

    public static FileMetadata parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FileMetadata parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMetadata parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FileMetadata parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMetadata parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FileMetadata parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileMetadata parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMetadata parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileMetadata parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMetadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileMetadata parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FileMetadata parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FileMetadata prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FileMetadata, Builder> implements
        FileMetadataOrBuilder {
      // Construct using com.aldanex.gen.FileMetadataProto.FileMetadata.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The id.
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * @return The bytes for id.
       */
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * @return The name.
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * @return The bytes for name.
       */
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * @return The mimeType.
       */
      @Override
      public String getMimeType() {
        return instance.getMimeType();
      }
      /**
       * @return The bytes for mimeType.
       */
      @Override
      public ByteString
          getMimeTypeBytes() {
        return instance.getMimeTypeBytes();
      }
      /**
       * @param value The mimeType to set.
       * @return This builder for chaining.
       */
      public Builder setMimeType(
          String value) {
        copyOnWrite();
        instance.setMimeType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMimeType() {
        copyOnWrite();
        instance.clearMimeType();
        return this;
      }
      /**
       * @param value The bytes for mimeType to set.
       * @return This builder for chaining.
       */
      public Builder setMimeTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMimeTypeBytes(value);
        return this;
      }

      /**
       * @return Whether the createdTimestamp field is set.
       */
      @Override
      public boolean hasCreatedTimestamp() {
        return instance.hasCreatedTimestamp();
      }
      /**
       * @return The createdTimestamp.
       */
      @Override
      public Timestamp getCreatedTimestamp() {
        return instance.getCreatedTimestamp();
      }
      public Builder setCreatedTimestamp(Timestamp value) {
        copyOnWrite();
        instance.setCreatedTimestamp(value);
        return this;
        }
      public Builder setCreatedTimestamp(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setCreatedTimestamp(builderForValue.build());
        return this;
      }
      public Builder mergeCreatedTimestamp(Timestamp value) {
        copyOnWrite();
        instance.mergeCreatedTimestamp(value);
        return this;
      }
      public Builder clearCreatedTimestamp() {  copyOnWrite();
        instance.clearCreatedTimestamp();
        return this;
      }

      /**
       * @return Whether the uploadedTimestamp field is set.
       */
      @Override
      public boolean hasUploadedTimestamp() {
        return instance.hasUploadedTimestamp();
      }
      /**
       * @return The uploadedTimestamp.
       */
      @Override
      public Timestamp getUploadedTimestamp() {
        return instance.getUploadedTimestamp();
      }
      public Builder setUploadedTimestamp(Timestamp value) {
        copyOnWrite();
        instance.setUploadedTimestamp(value);
        return this;
        }
      public Builder setUploadedTimestamp(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setUploadedTimestamp(builderForValue.build());
        return this;
      }
      public Builder mergeUploadedTimestamp(Timestamp value) {
        copyOnWrite();
        instance.mergeUploadedTimestamp(value);
        return this;
      }
      public Builder clearUploadedTimestamp() {  copyOnWrite();
        instance.clearUploadedTimestamp();
        return this;
      }

      /**
       * @return The workspaceId.
       */
      @Override
      public String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * @return The bytes for workspaceId.
       */
      @Override
      public ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * @param value The bytes for workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setWorkspaceIdBytes(value);
        return this;
      }

      /**
       * @return The userId.
       */
      @Override
      public String getUserId() {
        return instance.getUserId();
      }
      /**
       * @return The bytes for userId.
       */
      @Override
      public ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(
          String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * @return The fileSize.
       */
      @Override
      public long getFileSize() {
        return instance.getFileSize();
      }
      /**
       * @param value The fileSize to set.
       * @return This builder for chaining.
       */
      public Builder setFileSize(long value) {
        copyOnWrite();
        instance.setFileSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFileSize() {
        copyOnWrite();
        instance.clearFileSize();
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
        return new FileMetadata();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "name_",
              "mimeType_",
              "createdTimestamp_",
              "uploadedTimestamp_",
              "workspaceId_",
              "userId_",
              "fileSize_",
          };
          String info =
              "\0\b\0\u0001\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1009\0\u0005\u1009" +
              "\u0001\u0006\u0208\u0007\u0208\b\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FileMetadata> parser = PARSER;
        if (parser == null) {
          synchronized (FileMetadata.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FileMetadata>(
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


    private static final FileMetadata DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FileMetadata();
      GeneratedMessageLite.registerDefaultInstance(
        FileMetadata.class, DEFAULT_INSTANCE);
    }

    public static FileMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FileMetadata> PARSER;

    public static Parser<FileMetadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
