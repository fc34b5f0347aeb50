package com.aldanex.api.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.aldanex.gen.WorkspaceRoleProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdateWorkspaceRoleRequest extends GeneratedMessageLite<UpdateWorkspaceRoleRequest, UpdateWorkspaceRoleRequest.Builder> implements UpdateWorkspaceRoleRequestOrBuilder {
    private static final UpdateWorkspaceRoleRequest DEFAULT_INSTANCE = new UpdateWorkspaceRoleRequest();
    public static final int ROLE_FIELD_NUMBER = 2;
    private static volatile Parser<UpdateWorkspaceRoleRequest> PARSER = null;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private int role_;
    private String userId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateWorkspaceRoleRequest.class, DEFAULT_INSTANCE);
    }

    private UpdateWorkspaceRoleRequest() {
    }

    @Override
    public String getUserId() {
        return this.userId_;
    }

    @Override
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    private void setUserIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    @Override
    public int getRoleValue() {
        return this.role_;
    }

    @Override
    public WorkspaceRoleProto.WorkspaceRole getRole() {
        WorkspaceRoleProto.WorkspaceRole result = WorkspaceRoleProto.WorkspaceRole.forNumber(this.role_);
        return result == null ? WorkspaceRoleProto.WorkspaceRole.UNRECOGNIZED : result;
    }

    private void setRoleValue(int value) {
        this.role_ = value;
    }

    private void setRole(WorkspaceRoleProto.WorkspaceRole value) {
        this.role_ = value.getNumber();
    }

    private void clearRole() {
        this.role_ = 0;
    }

    public static UpdateWorkspaceRoleRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateWorkspaceRoleRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateWorkspaceRoleRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateWorkspaceRoleRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateWorkspaceRoleRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateWorkspaceRoleRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[]{"userId_", "role_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateWorkspaceRoleRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateWorkspaceRoleRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static UpdateWorkspaceRoleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateWorkspaceRoleRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateWorkspaceRoleRequest, Builder> implements UpdateWorkspaceRoleRequestOrBuilder {
        private Builder() {
            super(UpdateWorkspaceRoleRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getUserId() {
            return this.instance.getUserId();
        }

        @Override
        public ByteString getUserIdBytes() {
            return this.instance.getUserIdBytes();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((UpdateWorkspaceRoleRequest) this.instance).setUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((UpdateWorkspaceRoleRequest) this.instance).clearUserId();
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            ((UpdateWorkspaceRoleRequest) this.instance).setUserIdBytes(value);
            return this;
        }

        @Override
        public int getRoleValue() {
            return this.instance.getRoleValue();
        }

        public Builder setRoleValue(int value) {
            copyOnWrite();
            ((UpdateWorkspaceRoleRequest) this.instance).setRoleValue(value);
            return this;
        }

        @Override
        public WorkspaceRoleProto.WorkspaceRole getRole() {
            return this.instance.getRole();
        }

        public Builder setRole(WorkspaceRoleProto.WorkspaceRole value) {
            copyOnWrite();
            ((UpdateWorkspaceRoleRequest) this.instance).setRole(value);
            return this;
        }

        public Builder clearRole() {
            copyOnWrite();
            ((UpdateWorkspaceRoleRequest) this.instance).clearRole();
            return this;
        }
    }
}
