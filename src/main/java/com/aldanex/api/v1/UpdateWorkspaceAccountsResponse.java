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

public final class UpdateWorkspaceAccountsResponse extends GeneratedMessageLite<UpdateWorkspaceAccountsResponse, UpdateWorkspaceAccountsResponse.Builder> implements UpdateWorkspaceAccountsResponseOrBuilder {
    public static final int UPDATED_USER_ACCOUNTS_FIELD_NUMBER = 1;
    private static final UpdateWorkspaceAccountsResponse DEFAULT_INSTANCE = new UpdateWorkspaceAccountsResponse();
    private static volatile Parser<UpdateWorkspaceAccountsResponse> PARSER;
    private int bitField0_;
    private UserProto.UserResponseList updatedUserAccounts_;

    private UpdateWorkspaceAccountsResponse() {
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UpdateWorkspaceAccountsResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpdateWorkspaceAccountsResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UpdateWorkspaceAccountsResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateWorkspaceAccountsResponse updateWorkspaceAccountsResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(updateWorkspaceAccountsResponse);
    }

    public static UpdateWorkspaceAccountsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateWorkspaceAccountsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public boolean hasUpdatedUserAccounts() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public UserProto.UserResponseList getUpdatedUserAccounts() {
        UserProto.UserResponseList userResponseList = this.updatedUserAccounts_;
        return userResponseList == null ? UserProto.UserResponseList.getDefaultInstance() : userResponseList;
    }

    private void setUpdatedUserAccounts(UserProto.UserResponseList userResponseList) {
        userResponseList.getClass();
        this.updatedUserAccounts_ = userResponseList;
        this.bitField0_ |= 1;
    }

    private void mergeUpdatedUserAccounts(UserProto.UserResponseList userResponseList) {
        userResponseList.getClass();
        UserProto.UserResponseList userResponseList2 = this.updatedUserAccounts_;
        if (userResponseList2 != null && userResponseList2 != UserProto.UserResponseList.getDefaultInstance()) {
            this.updatedUserAccounts_ = UserProto.UserResponseList.newBuilder(this.updatedUserAccounts_).mergeFrom(userResponseList).buildPartial();
        } else {
            this.updatedUserAccounts_ = userResponseList;
        }
        this.bitField0_ |= 1;
    }

    private void clearUpdatedUserAccounts() {
        this.updatedUserAccounts_ = null;
        this.bitField0_ &= -2;
    }

    @Override 
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateWorkspaceAccountsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "updatedUserAccounts_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateWorkspaceAccountsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateWorkspaceAccountsResponse.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateWorkspaceAccountsResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateWorkspaceAccountsResponse, Builder> implements UpdateWorkspaceAccountsResponseOrBuilder {
        private Builder() {
            super(UpdateWorkspaceAccountsResponse.DEFAULT_INSTANCE);
        }

        @Override // com.aldanex.api.v1.UpdateWorkspaceAccountsResponseOrBuilder
        public boolean hasUpdatedUserAccounts() {
            return this.instance.hasUpdatedUserAccounts();
        }

        @Override // com.aldanex.api.v1.UpdateWorkspaceAccountsResponseOrBuilder
        public UserProto.UserResponseList getUpdatedUserAccounts() {
            return this.instance.getUpdatedUserAccounts();
        }

        public Builder setUpdatedUserAccounts(UserProto.UserResponseList userResponseList) {
            copyOnWrite();
            this.instance.setUpdatedUserAccounts(userResponseList);
            return this;
        }

        public Builder setUpdatedUserAccounts(UserProto.UserResponseList.Builder builder) {
            copyOnWrite();
            this.instance.setUpdatedUserAccounts(builder.build());
            return this;
        }

        public Builder mergeUpdatedUserAccounts(UserProto.UserResponseList userResponseList) {
            copyOnWrite();
            this.instance.mergeUpdatedUserAccounts(userResponseList);
            return this;
        }

        public Builder clearUpdatedUserAccounts() {
            copyOnWrite();
            this.instance.clearUpdatedUserAccounts();
            return this;
        }
    }
}
