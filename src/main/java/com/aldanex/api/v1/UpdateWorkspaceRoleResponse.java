package com.aldanex.api.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.aldanex.gen.UserProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdateWorkspaceRoleResponse extends GeneratedMessageLite<UpdateWorkspaceRoleResponse, UpdateWorkspaceRoleResponse.Builder> implements UpdateWorkspaceRoleResponseOrBuilder {
    private static final UpdateWorkspaceRoleResponse DEFAULT_INSTANCE = new UpdateWorkspaceRoleResponse();
    private static volatile Parser<UpdateWorkspaceRoleResponse> PARSER = null;
    public static final int USER_FIELD_NUMBER = 1;
    private int bitField0_;
    private UserProto.UserResponse user_;

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateWorkspaceRoleResponse.class, DEFAULT_INSTANCE);
    }

    private UpdateWorkspaceRoleResponse() {
    }

    @Override
    public boolean hasUser() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public UserProto.UserResponse getUser() {
        UserProto.UserResponse userResponse = this.user_;
        return userResponse == null ? UserProto.UserResponse.getDefaultInstance() : userResponse;
    }

    private void setUser(UserProto.UserResponse value) {
        value.getClass();
        this.user_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeUser(UserProto.UserResponse value) {
        value.getClass();
        UserProto.UserResponse userResponse = this.user_;
        if (userResponse == null || userResponse == UserProto.UserResponse.getDefaultInstance()) {
            this.user_ = value;
        } else {
            this.user_ = UserProto.UserResponse.newBuilder(this.user_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearUser() {
        this.user_ = null;
        this.bitField0_ &= -2;
    }

    public static UpdateWorkspaceRoleResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateWorkspaceRoleResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateWorkspaceRoleResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateWorkspaceRoleResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateWorkspaceRoleResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateWorkspaceRoleResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "user_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateWorkspaceRoleResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateWorkspaceRoleResponse.class) {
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

    public static UpdateWorkspaceRoleResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateWorkspaceRoleResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateWorkspaceRoleResponse, Builder> implements UpdateWorkspaceRoleResponseOrBuilder {
        private Builder() {
            super(UpdateWorkspaceRoleResponse.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasUser() {
            return this.instance.hasUser();
        }

        @Override
        public UserProto.UserResponse getUser() {
            return this.instance.getUser();
        }

        public Builder setUser(UserProto.UserResponse value) {
            copyOnWrite();
            ((UpdateWorkspaceRoleResponse) this.instance).setUser(value);
            return this;
        }

        public Builder setUser(UserProto.UserResponse.Builder builderForValue) {
            copyOnWrite();
            ((UpdateWorkspaceRoleResponse) this.instance).setUser(builderForValue.build());
            return this;
        }

        public Builder mergeUser(UserProto.UserResponse value) {
            copyOnWrite();
            ((UpdateWorkspaceRoleResponse) this.instance).mergeUser(value);
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            ((UpdateWorkspaceRoleResponse) this.instance).clearUser();
            return this;
        }
    }
}
