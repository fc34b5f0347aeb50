package com.aldanex.api.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class IssueWorkspaceInviteTokenRequest extends GeneratedMessageLite<IssueWorkspaceInviteTokenRequest, IssueWorkspaceInviteTokenRequest.Builder> implements IssueWorkspaceInviteTokenRequestOrBuilder {
  private IssueWorkspaceInviteTokenRequest() {
    workspaceId_ = "";
  }

  public static final int WORKSPACE_ID_FIELD_NUMBER = 1;
  private String workspaceId_;
  @Override
  public String getWorkspaceId() {
    return workspaceId_;
  }
  @Override
  public ByteString getWorkspaceIdBytes() {
    return ByteString.copyFromUtf8(workspaceId_);
  }

  private void setWorkspaceId(
      String value) {
    value.getClass();

    workspaceId_ = value;
  }
  private void clearWorkspaceId() {

    workspaceId_ = getDefaultInstance().getWorkspaceId();
  }
  private void setWorkspaceIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    workspaceId_ = value.toStringUtf8();

  }

  public static IssueWorkspaceInviteTokenRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IssueWorkspaceInviteTokenRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IssueWorkspaceInviteTokenRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IssueWorkspaceInviteTokenRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IssueWorkspaceInviteTokenRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IssueWorkspaceInviteTokenRequest, Builder> implements
      IssueWorkspaceInviteTokenRequestOrBuilder {
    // Construct using com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public String getWorkspaceId() {
      return instance.getWorkspaceId();
    }
    @Override
    public ByteString getWorkspaceIdBytes() {
      return instance.getWorkspaceIdBytes();
    }
    public Builder setWorkspaceId(
        String value) {
      copyOnWrite();
      instance.setWorkspaceId(value);
      return this;
    }
    public Builder clearWorkspaceId() {
      copyOnWrite();
      instance.clearWorkspaceId();
      return this;
    }
    public Builder setWorkspaceIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setWorkspaceIdBytes(value);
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
        return new IssueWorkspaceInviteTokenRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "workspaceId_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IssueWorkspaceInviteTokenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (IssueWorkspaceInviteTokenRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IssueWorkspaceInviteTokenRequest>(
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


  private static final IssueWorkspaceInviteTokenRequest DEFAULT_INSTANCE;
  static {
    IssueWorkspaceInviteTokenRequest defaultInstance = new IssueWorkspaceInviteTokenRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IssueWorkspaceInviteTokenRequest.class, defaultInstance);
  }

  public static IssueWorkspaceInviteTokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IssueWorkspaceInviteTokenRequest> PARSER;

  public static com.google.protobuf.Parser<IssueWorkspaceInviteTokenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
