package com.aldanex.api.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.aldanex.gen.DeviceRecordProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AssignDeviceResponse extends GeneratedMessageLite<AssignDeviceResponse, AssignDeviceResponse.Builder> implements AssignDeviceResponseOrBuilder {
    private static final AssignDeviceResponse DEFAULT_INSTANCE;
    public static final int DEVICE_FIELD_NUMBER = 1;
    private static volatile Parser<AssignDeviceResponse> PARSER;
    private int bitField0_;
    private DeviceRecordProto.DeviceRecord device_;

    private AssignDeviceResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AssignDeviceResponse, AssignDeviceResponse.Builder> implements AssignDeviceResponseOrBuilder {
        public Builder clearDevice() {
            copyOnWrite();
            ((AssignDeviceResponse) this.instance).clearDevice();
            return this;
        }

        @Override
        public DeviceRecordProto.DeviceRecord getDevice() {
            return ((AssignDeviceResponse) this.instance).getDevice();
        }

        @Override
        public boolean hasDevice() {
            return ((AssignDeviceResponse) this.instance).hasDevice();
        }

        public Builder mergeDevice(DeviceRecordProto.DeviceRecord value) {
            copyOnWrite();
            ((AssignDeviceResponse) this.instance).mergeDevice(value);
            return this;
        }

        public Builder setDevice(DeviceRecordProto.DeviceRecord.Builder value) {
            copyOnWrite();
            ((AssignDeviceResponse) this.instance).setDevice(value.build());
            return this;
        }

        public Builder setDevice(DeviceRecordProto.DeviceRecord value) {
            copyOnWrite();
            ((AssignDeviceResponse) this.instance).setDevice(value);
            return this;
        }

        private Builder() {
            super(AssignDeviceResponse.DEFAULT_INSTANCE);
        }
    }

    private void clearDevice() {
        this.device_ = null;
        this.bitField0_ &= -2;
    }

    public static AssignDeviceResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeDevice(DeviceRecordProto.DeviceRecord value) {
        value.getClass();
        DeviceRecordProto.DeviceRecord deviceRecord = this.device_;
        if (deviceRecord == null || deviceRecord == DeviceRecordProto.DeviceRecord.getDefaultInstance()) {
            this.device_ = value;
        } else {
            this.device_ = DeviceRecordProto.DeviceRecord.newBuilder(this.device_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void setDevice(DeviceRecordProto.DeviceRecord value) {
        value.getClass();
        this.device_ = value;
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AssignDeviceResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AssignDeviceResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (AssignDeviceResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AssignDeviceResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AssignDeviceResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AssignDeviceResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AssignDeviceResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AssignDeviceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AssignDeviceResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AssignDeviceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AssignDeviceResponse parseFrom(InputStream input) throws IOException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AssignDeviceResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AssignDeviceResponse parseFrom(CodedInputStream input) throws IOException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AssignDeviceResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AssignDeviceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AssignDeviceResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AssignDeviceResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "device_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                break;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new AssignDeviceResponse();
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
        // Lazily create the shared parser with double-checked locking
        Parser<AssignDeviceResponse> parser = PARSER;
        if (parser == null) {
            synchronized (AssignDeviceResponse.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    @Override // com.aldanex.api.v1.AssignDeviceResponseOrBuilder
    public DeviceRecordProto.DeviceRecord getDevice() {
        DeviceRecordProto.DeviceRecord deviceRecord = this.device_;
        return deviceRecord == null ? DeviceRecordProto.DeviceRecord.getDefaultInstance() : deviceRecord;
    }

    @Override // com.aldanex.api.v1.AssignDeviceResponseOrBuilder
    public boolean hasDevice() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        AssignDeviceResponse assignDeviceResponse = new AssignDeviceResponse();
        DEFAULT_INSTANCE = assignDeviceResponse;
        GeneratedMessageLite.registerDefaultInstance(AssignDeviceResponse.class, assignDeviceResponse);
    }
}
