package com.aldanex.api.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BatchActivateDevicesRequest extends GeneratedMessageLite<BatchActivateDevicesRequest, BatchActivateDevicesRequest.Builder> implements BatchActivateDevicesRequestOrBuilder {
    private static final BatchActivateDevicesRequest DEFAULT_INSTANCE;
    private static volatile Parser<BatchActivateDevicesRequest> PARSER;
    public static final int REQUESTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ActivateDeviceRequest> requests_ = emptyProtobufList();

    private BatchActivateDevicesRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BatchActivateDevicesRequest, BatchActivateDevicesRequest.Builder> implements BatchActivateDevicesRequestOrBuilder {
        public Builder addAllRequests(Iterable<? extends ActivateDeviceRequest> values) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).addAllRequests(values);
            return this;
        }

        public Builder addRequests(ActivateDeviceRequest.Builder value) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).addRequests(value.build());
            return this;
        }

        public Builder addRequests(ActivateDeviceRequest value) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).addRequests(value);
            return this;
        }

        public Builder addRequests(int index, ActivateDeviceRequest.Builder value) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).addRequests(index, value.build());
            return this;
        }

        public Builder addRequests(int index, ActivateDeviceRequest value) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).addRequests(index, value);
            return this;
        }

        public Builder clearRequests() {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).clearRequests();
            return this;
        }

        @Override
        public ActivateDeviceRequest getRequests(int index) {
            return ((BatchActivateDevicesRequest) this.instance).getRequests(index);
        }

        @Override
        public int getRequestsCount() {
            return ((BatchActivateDevicesRequest) this.instance).getRequestsCount();
        }

        @Override
        public List<ActivateDeviceRequest> getRequestsList() {
            return Collections.unmodifiableList(((BatchActivateDevicesRequest) this.instance).getRequestsList());
        }

        public Builder removeRequests(int index) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).removeRequests(index);
            return this;
        }

        public Builder setRequests(int index, ActivateDeviceRequest.Builder value) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).setRequests(index, value.build());
            return this;
        }

        public Builder setRequests(int index, ActivateDeviceRequest value) {
            copyOnWrite();
            ((BatchActivateDevicesRequest) this.instance).setRequests(index, value);
            return this;
        }

        private Builder() {
            super(BatchActivateDevicesRequest.DEFAULT_INSTANCE);
        }
    }

    private void addAllRequests(Iterable<? extends ActivateDeviceRequest> values) {
        ensureRequestsIsMutable();
        AbstractMessageLite.addAll(values, this.requests_);
    }

    private void addRequests(ActivateDeviceRequest value) {
        value.getClass();
        ensureRequestsIsMutable();
        this.requests_.add(value);
    }

    private void addRequests(int index, ActivateDeviceRequest value) {
        value.getClass();
        ensureRequestsIsMutable();
        this.requests_.add(index, value);
    }

    private void clearRequests() {
        this.requests_ = emptyProtobufList();
    }

    public static BatchActivateDevicesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void removeRequests(int index) {
        ensureRequestsIsMutable();
        this.requests_.remove(index);
    }

    private void setRequests(int index, ActivateDeviceRequest value) {
        value.getClass();
        ensureRequestsIsMutable();
        this.requests_.set(index, value);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BatchActivateDevicesRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BatchActivateDevicesRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (BatchActivateDevicesRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchActivateDevicesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BatchActivateDevicesRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchActivateDevicesRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchActivateDevicesRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchActivateDevicesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchActivateDevicesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchActivateDevicesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchActivateDevicesRequest parseFrom(InputStream input) throws IOException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchActivateDevicesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchActivateDevicesRequest parseFrom(CodedInputStream input) throws IOException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchActivateDevicesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchActivateDevicesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BatchActivateDevicesRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<BatchActivateDevicesRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"requests_", ActivateDeviceRequest.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                break;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new BatchActivateDevicesRequest();
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
        // Lazily create the shared parser with double-checked locking
        Parser<BatchActivateDevicesRequest> parser = PARSER;
        if (parser == null) {
            synchronized (BatchActivateDevicesRequest.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    private void ensureRequestsIsMutable() {
        Internal.ProtobufList<ActivateDeviceRequest> tmp = this.requests_;
        if (!tmp.isModifiable()) {
            this.requests_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.aldanex.api.v1.BatchActivateDevicesRequestOrBuilder
    public ActivateDeviceRequest getRequests(int index) {
        return this.requests_.get(index);
    }

    @Override // com.aldanex.api.v1.BatchActivateDevicesRequestOrBuilder
    public int getRequestsCount() {
        return this.requests_.size();
    }

    @Override // com.aldanex.api.v1.BatchActivateDevicesRequestOrBuilder
    public List<ActivateDeviceRequest> getRequestsList() {
        return this.requests_;
    }

    public ActivateDeviceRequestOrBuilder getRequestsOrBuilder(int index) {
        return this.requests_.get(index);
    }

    public List<? extends ActivateDeviceRequestOrBuilder> getRequestsOrBuilderList() {
        return this.requests_;
    }

    static {
        BatchActivateDevicesRequest batchActivateDevicesRequest = new BatchActivateDevicesRequest();
        DEFAULT_INSTANCE = batchActivateDevicesRequest;
        GeneratedMessageLite.registerDefaultInstance(BatchActivateDevicesRequest.class, batchActivateDevicesRequest);
    }
}
