package com.aldanex.api.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.aldanex.gen.IridiumAccountProto;
import com.aldanex.gen.SubscriptionProto.SubscriptionRecord.Status;
import com.aldanex.gen.SubscriptionProto.SubscriptionRequest.Plan;
import com.aldanex.gen.TimestampProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DevicePlanResponse extends GeneratedMessageLite<DevicePlanResponse, DevicePlanResponse.Builder> implements DevicePlanResponseOrBuilder {
    public static final int ACTIVATION_STATE_FIELD_NUMBER = 8;
    public static final int BILLING_PERIOD_ENDING_FIELD_NUMBER = 9;
    private static final DevicePlanResponse DEFAULT_INSTANCE;
    public static final int IRIDIUM_ACCOUNT_CODE_FIELD_NUMBER = 6;
    public static final int IRIDIUM_STATUS_FIELD_NUMBER = 5;
    private static volatile Parser<DevicePlanResponse> PARSER = null;
    public static final int SBD_LAST_MODIFIED_FIELD_NUMBER = 10;
    public static final int SBD_PLAN_FIELD_NUMBER = 3;
    public static final int SERIAL_FIELD_NUMBER = 1;
    public static final int SUBSCRIPTION_CODE_FIELD_NUMBER = 7;
    public static final int SUBSCRIPTION_PLAN_FIELD_NUMBER = 2;
    public static final int SUBSCRIPTION_STATUS_FIELD_NUMBER = 4;
    private int activationState_;
    private TimestampProto.Timestamp billingPeriodEnding_;
    private int bitField0_;
    private int iridiumStatus_;
    private String iridiumAccountCode_ = "";
    private String sbdPlan_ = "";
    private TimestampProto.Timestamp sbdLastModified_;
    private String serial_ = "";
    private String subscriptionCode_ = "";
    private int subscriptionPlan_;
    private int subscriptionStatus_;

    private DevicePlanResponse() {
    }

    public String getSerial() {
        return this.serial_;
    }

    public ByteString getSerialBytes() {
        return ByteString.copyFromUtf8(this.serial_);
    }

    private void setSerial(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.serial_ = value;
    }

    private void clearSerial() {
        this.serial_ = getDefaultInstance().getSerial();
    }

    private void setSerialBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.serial_ = value.toStringUtf8();
    }

    public int getSubscriptionPlanValue() {
        return this.subscriptionPlan_;
    }

    public Plan getSubscriptionPlan() {
        Plan result = Plan.forNumber(this.subscriptionPlan_);
        return result == null ? Plan.UNRECOGNIZED : result;
    }

    private void setSubscriptionPlanValue(int value) {
        this.subscriptionPlan_ = value;
    }

    private void setSubscriptionPlan(Plan value) {
        this.subscriptionPlan_ = value.getNumber();
    }

    private void clearSubscriptionPlan() {
        this.subscriptionPlan_ = 0;
    }

    public String getSbdPlan() {
        return this.sbdPlan_;
    }

    public ByteString getSbdPlanBytes() {
        return ByteString.copyFromUtf8(this.sbdPlan_);
    }

    private void setSbdPlan(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sbdPlan_ = value;
    }

    private void clearSbdPlan() {
        this.sbdPlan_ = getDefaultInstance().getSbdPlan();
    }

    private void setSbdPlanBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sbdPlan_ = value.toStringUtf8();
    }

    public int getSubscriptionStatusValue() {
        return this.subscriptionStatus_;
    }

    public Status getSubscriptionStatus() {
        Status result = Status.forNumber(this.subscriptionStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setSubscriptionStatusValue(int value) {
        this.subscriptionStatus_ = value;
    }

    private void setSubscriptionStatus(Status value) {
        this.subscriptionStatus_ = value.getNumber();
    }

    private void clearSubscriptionStatus() {
        this.subscriptionStatus_ = 0;
    }

    public int getIridiumStatusValue() {
        return this.iridiumStatus_;
    }

    public IridiumAccountProto.IridiumAccount.Status getIridiumStatus() {
        IridiumAccountProto.IridiumAccount.Status result = IridiumAccountProto.IridiumAccount.Status.forNumber(this.iridiumStatus_);
        return result == null ? IridiumAccountProto.IridiumAccount.Status.UNRECOGNIZED : result;
    }

    private void setIridiumStatusValue(int value) {
        this.iridiumStatus_ = value;
    }

    private void setIridiumStatus(IridiumAccountProto.IridiumAccount.Status value) {
        this.iridiumStatus_ = value.getNumber();
    }

    private void clearIridiumStatus() {
        this.iridiumStatus_ = 0;
    }

    public String getIridiumAccountCode() {
        return this.iridiumAccountCode_;
    }

    public ByteString getIridiumAccountCodeBytes() {
        return ByteString.copyFromUtf8(this.iridiumAccountCode_);
    }

    private void setIridiumAccountCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iridiumAccountCode_ = value;
    }

    private void clearIridiumAccountCode() {
        this.iridiumAccountCode_ = getDefaultInstance().getIridiumAccountCode();
    }

    private void setIridiumAccountCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.iridiumAccountCode_ = value.toStringUtf8();
    }

    public String getSubscriptionCode() {
        return this.subscriptionCode_;
    }

    public ByteString getSubscriptionCodeBytes() {
        return ByteString.copyFromUtf8(this.subscriptionCode_);
    }

    private void setSubscriptionCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subscriptionCode_ = value;
    }

    private void clearSubscriptionCode() {
        this.subscriptionCode_ = getDefaultInstance().getSubscriptionCode();
    }

    private void setSubscriptionCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subscriptionCode_ = value.toStringUtf8();
    }

    public int getActivationStateValue() {
        return this.activationState_;
    }

    public DeviceActivationStateType getActivationState() {
        DeviceActivationStateType result = DeviceActivationStateType.forNumber(this.activationState_);
        return result == null ? DeviceActivationStateType.UNRECOGNIZED : result;
    }

    private void setActivationStateValue(int value) {
        this.activationState_ = value;
    }

    private void setActivationState(DeviceActivationStateType value) {
        this.activationState_ = value.getNumber();
    }

    private void clearActivationState() {
        this.activationState_ = 0;
    }

    public boolean hasBillingPeriodEnding() {
        return (this.bitField0_ & 1) != 0;
    }

    public TimestampProto.Timestamp getBillingPeriodEnding() {
        return this.billingPeriodEnding_ == null ? TimestampProto.Timestamp.getDefaultInstance() : this.billingPeriodEnding_;
    }

    private void setBillingPeriodEnding(TimestampProto.Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.billingPeriodEnding_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeBillingPeriodEnding(TimestampProto.Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        TimestampProto.Timestamp timestamp = this.billingPeriodEnding_;
        if (timestamp == null || timestamp == TimestampProto.Timestamp.getDefaultInstance()) {
            this.billingPeriodEnding_ = value;
        } else {
            this.billingPeriodEnding_ = TimestampProto.Timestamp.newBuilder(this.billingPeriodEnding_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearBillingPeriodEnding() {
        this.billingPeriodEnding_ = null;
        this.bitField0_ &= -2;
    }

    public boolean hasSbdLastModified() {
        return (this.bitField0_ & 2) != 0;
    }

    public TimestampProto.Timestamp getSbdLastModified() {
        return this.sbdLastModified_ == null ? TimestampProto.Timestamp.getDefaultInstance() : this.sbdLastModified_;
    }

    private void setSbdLastModified(TimestampProto.Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sbdLastModified_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeSbdLastModified(TimestampProto.Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        TimestampProto.Timestamp timestamp = this.sbdLastModified_;
        if (timestamp == null || timestamp == TimestampProto.Timestamp.getDefaultInstance()) {
            this.sbdLastModified_ = value;
        } else {
            this.sbdLastModified_ = TimestampProto.Timestamp.newBuilder(this.sbdLastModified_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearSbdLastModified() {
        this.sbdLastModified_ = null;
        this.bitField0_ &= -3;
    }

    public static DevicePlanResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DevicePlanResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DevicePlanResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DevicePlanResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DevicePlanResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DevicePlanResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DevicePlanResponse parseFrom(InputStream input) throws IOException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DevicePlanResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DevicePlanResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (DevicePlanResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DevicePlanResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DevicePlanResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DevicePlanResponse parseFrom(CodedInputStream input) throws IOException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DevicePlanResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DevicePlanResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DevicePlanResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DevicePlanResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208\u0004\f\u0005\f\u0006\u0208\u0007\u0208\b\f\t\u1009\u0000\n\u1009\u0001", new Object[]{"bitField0_", "serial_", "subscriptionPlan_", "sbdPlan_", "subscriptionStatus_", "iridiumStatus_", "iridiumAccountCode_", "subscriptionCode_", "activationState_", "billingPeriodEnding_", "sbdLastModified_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DevicePlanResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DevicePlanResponse.class) {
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
        DevicePlanResponse defaultInstance = new DevicePlanResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DevicePlanResponse.class, defaultInstance);
    }

    public static DevicePlanResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DevicePlanResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DevicePlanResponse, Builder> implements DevicePlanResponseOrBuilder {
        private Builder() {
            super(DevicePlanResponse.DEFAULT_INSTANCE);
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public String getSerial() {
            return ((DevicePlanResponse) this.instance).getSerial();
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public ByteString getSerialBytes() {
            return ((DevicePlanResponse) this.instance).getSerialBytes();
        }

        public Builder setSerial(String value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSerial(value);
            return this;
        }

        public Builder clearSerial() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearSerial();
            return this;
        }

        public Builder setSerialBytes(ByteString value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSerialBytes(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public int getSubscriptionPlanValue() {
            return ((DevicePlanResponse) this.instance).getSubscriptionPlanValue();
        }

        public Builder setSubscriptionPlanValue(int value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSubscriptionPlanValue(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public Plan getSubscriptionPlan() {
            return ((DevicePlanResponse) this.instance).getSubscriptionPlan();
        }

        public Builder setSubscriptionPlan(Plan value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSubscriptionPlan(value);
            return this;
        }

        public Builder clearSubscriptionPlan() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearSubscriptionPlan();
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public String getSbdPlan() {
            return ((DevicePlanResponse) this.instance).getSbdPlan();
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public ByteString getSbdPlanBytes() {
            return ((DevicePlanResponse) this.instance).getSbdPlanBytes();
        }

        public Builder setSbdPlan(String value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSbdPlan(value);
            return this;
        }

        public Builder clearSbdPlan() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearSbdPlan();
            return this;
        }

        public Builder setSbdPlanBytes(ByteString value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSbdPlanBytes(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public int getSubscriptionStatusValue() {
            return ((DevicePlanResponse) this.instance).getSubscriptionStatusValue();
        }

        public Builder setSubscriptionStatusValue(int value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSubscriptionStatusValue(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public Status getSubscriptionStatus() {
            return ((DevicePlanResponse) this.instance).getSubscriptionStatus();
        }

        public Builder setSubscriptionStatus(Status value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSubscriptionStatus(value);
            return this;
        }

        public Builder clearSubscriptionStatus() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearSubscriptionStatus();
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public int getIridiumStatusValue() {
            return ((DevicePlanResponse) this.instance).getIridiumStatusValue();
        }

        public Builder setIridiumStatusValue(int value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setIridiumStatusValue(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public IridiumAccountProto.IridiumAccount.Status getIridiumStatus() {
            return ((DevicePlanResponse) this.instance).getIridiumStatus();
        }

        public Builder setIridiumStatus(IridiumAccountProto.IridiumAccount.Status value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setIridiumStatus(value);
            return this;
        }

        public Builder clearIridiumStatus() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearIridiumStatus();
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public String getIridiumAccountCode() {
            return ((DevicePlanResponse) this.instance).getIridiumAccountCode();
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public ByteString getIridiumAccountCodeBytes() {
            return ((DevicePlanResponse) this.instance).getIridiumAccountCodeBytes();
        }

        public Builder setIridiumAccountCode(String value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setIridiumAccountCode(value);
            return this;
        }

        public Builder clearIridiumAccountCode() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearIridiumAccountCode();
            return this;
        }

        public Builder setIridiumAccountCodeBytes(ByteString value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setIridiumAccountCodeBytes(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public String getSubscriptionCode() {
            return ((DevicePlanResponse) this.instance).getSubscriptionCode();
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public ByteString getSubscriptionCodeBytes() {
            return ((DevicePlanResponse) this.instance).getSubscriptionCodeBytes();
        }

        public Builder setSubscriptionCode(String value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSubscriptionCode(value);
            return this;
        }

        public Builder clearSubscriptionCode() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearSubscriptionCode();
            return this;
        }

        public Builder setSubscriptionCodeBytes(ByteString value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSubscriptionCodeBytes(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public int getActivationStateValue() {
            return ((DevicePlanResponse) this.instance).getActivationStateValue();
        }

        public Builder setActivationStateValue(int value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setActivationStateValue(value);
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public DeviceActivationStateType getActivationState() {
            return ((DevicePlanResponse) this.instance).getActivationState();
        }

        public Builder setActivationState(DeviceActivationStateType value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setActivationState(value);
            return this;
        }

        public Builder clearActivationState() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearActivationState();
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public boolean hasBillingPeriodEnding() {
            return ((DevicePlanResponse) this.instance).hasBillingPeriodEnding();
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public TimestampProto.Timestamp getBillingPeriodEnding() {
            return ((DevicePlanResponse) this.instance).getBillingPeriodEnding();
        }

        public Builder setBillingPeriodEnding(TimestampProto.Timestamp value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setBillingPeriodEnding(value);
            return this;
        }

        public Builder setBillingPeriodEnding(TimestampProto.Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setBillingPeriodEnding(builderForValue.build());
            return this;
        }

        public Builder mergeBillingPeriodEnding(TimestampProto.Timestamp value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).mergeBillingPeriodEnding(value);
            return this;
        }

        public Builder clearBillingPeriodEnding() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearBillingPeriodEnding();
            return this;
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public boolean hasSbdLastModified() {
            return ((DevicePlanResponse) this.instance).hasSbdLastModified();
        }

        @Override // com.aldanex.api.v1.DevicePlanResponseOrBuilder
        public TimestampProto.Timestamp getSbdLastModified() {
            return ((DevicePlanResponse) this.instance).getSbdLastModified();
        }

        public Builder setSbdLastModified(TimestampProto.Timestamp value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSbdLastModified(value);
            return this;
        }

        public Builder setSbdLastModified(TimestampProto.Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).setSbdLastModified(builderForValue.build());
            return this;
        }

        public Builder mergeSbdLastModified(TimestampProto.Timestamp value) {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).mergeSbdLastModified(value);
            return this;
        }

        public Builder clearSbdLastModified() {
            copyOnWrite();
            ((DevicePlanResponse) this.instance).clearSbdLastModified();
            return this;
        }
    }
}
