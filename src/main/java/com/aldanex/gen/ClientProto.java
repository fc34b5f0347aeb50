package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientProto {
    private ClientProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface ClientOrBuilder extends MessageLiteOrBuilder {
        String getAppVersion();

        ByteString getAppVersionBytes();

        String getApplicationClientId();

        ByteString getApplicationClientIdBytes();

        String getManufacturer();

        ByteString getManufacturerBytes();

        String getModel();

        ByteString getModelBytes();

        String getOsVersion();

        ByteString getOsVersionBytes();

        int getPackageApiVersion();

        String getToken();

        ByteString getTokenBytes();

        Client.ClientType getType();

        int getTypeValue();
    }

    public static final class Client extends GeneratedMessageLite<Client, Client.Builder> implements ClientOrBuilder {
        public static final int APPLICATION_CLIENT_ID_FIELD_NUMBER = 3;
        public static final int APP_VERSION_FIELD_NUMBER = 5;
        private static final Client DEFAULT_INSTANCE = new Client();
        public static final int MANUFACTURER_FIELD_NUMBER = 7;
        public static final int MODEL_FIELD_NUMBER = 8;
        public static final int OS_VERSION_FIELD_NUMBER = 6;
        public static final int PACKAGE_API_VERSION_FIELD_NUMBER = 4;
        private static volatile Parser<Client> PARSER = null;
        public static final int TOKEN_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        private String applicationClientId_ = "";
        private String appVersion_ = "";
        private String manufacturer_ = "";
        private String model_ = "";
        private int packageApiVersion_;
        private String osVersion_ = "";
        private String token_ = "";
        private int type_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Client.class, DEFAULT_INSTANCE);
        }

        public enum ClientType implements Internal.EnumLite {
            Web(0),
            iOS(1),
            Android(2),
            ATAK(3),
            UNRECOGNIZED(-1);
            
            public static final int ATAK_VALUE = 3;
            public static final int Android_VALUE = 2;
            public static final int Web_VALUE = 0;
            public static final int iOS_VALUE = 1;
            private static final Internal.EnumLiteMap<ClientType> internalValueMap = new Internal.EnumLiteMap<ClientType>() {
                @Override
                public ClientType findValueByNumber(int number) {
                    return ClientType.forNumber(number);
                }
            };
            private final int value;

            private static final class ClientTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ClientTypeVerifier();

                private ClientTypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return ClientType.forNumber(number) != null;
                }
            }

            @Deprecated
            public static ClientType valueOf(int value2) {
                return forNumber(value2);
            }

            public static ClientType forNumber(int value2) {
                if (value2 == 0) {
                    return Web;
                }
                if (value2 == 1) {
                    return iOS;
                }
                if (value2 == 2) {
                    return Android;
                }
                if (value2 != 3) {
                    return null;
                }
                return ATAK;
            }

            public static Internal.EnumLiteMap<ClientType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ClientTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            private ClientType(int value2) {
                this.value = value2;
            }
        }

        private Client() {
        }

        public String getToken() {
            return this.token_;
        }

        public ByteString getTokenBytes() {
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String value) {
            value.getClass();
            this.token_ = value;
        }

        private void clearToken() {
            this.token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
        }

        public int getTypeValue() {
            return this.type_;
        }

        public ClientType getType() {
            ClientType result = ClientType.forNumber(this.type_);
            return result == null ? ClientType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        private void setType(ClientType value) {
            this.type_ = value.getNumber();
        }

        private void clearType() {
            this.type_ = 0;
        }

        public String getApplicationClientId() {
            return this.applicationClientId_;
        }

        public ByteString getApplicationClientIdBytes() {
            return ByteString.copyFromUtf8(this.applicationClientId_);
        }

        private void setApplicationClientId(String value) {
            value.getClass();
            this.applicationClientId_ = value;
        }

        private void clearApplicationClientId() {
            this.applicationClientId_ = getDefaultInstance().getApplicationClientId();
        }

        private void setApplicationClientIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.applicationClientId_ = value.toStringUtf8();
        }

        public int getPackageApiVersion() {
            return this.packageApiVersion_;
        }

        private void setPackageApiVersion(int value) {
            this.packageApiVersion_ = value;
        }

        private void clearPackageApiVersion() {
            this.packageApiVersion_ = 0;
        }

        public String getAppVersion() {
            return this.appVersion_;
        }

        public ByteString getAppVersionBytes() {
            return ByteString.copyFromUtf8(this.appVersion_);
        }

        private void setAppVersion(String value) {
            value.getClass();
            this.appVersion_ = value;
        }

        private void clearAppVersion() {
            this.appVersion_ = getDefaultInstance().getAppVersion();
        }

        private void setAppVersionBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.appVersion_ = value.toStringUtf8();
        }

        public String getOsVersion() {
            return this.osVersion_;
        }

        public ByteString getOsVersionBytes() {
            return ByteString.copyFromUtf8(this.osVersion_);
        }

        private void setOsVersion(String value) {
            value.getClass();
            this.osVersion_ = value;
        }

        private void clearOsVersion() {
            this.osVersion_ = getDefaultInstance().getOsVersion();
        }

        private void setOsVersionBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.osVersion_ = value.toStringUtf8();
        }

        public String getManufacturer() {
            return this.manufacturer_;
        }

        public ByteString getManufacturerBytes() {
            return ByteString.copyFromUtf8(this.manufacturer_);
        }

        private void setManufacturer(String value) {
            value.getClass();
            this.manufacturer_ = value;
        }

        private void clearManufacturer() {
            this.manufacturer_ = getDefaultInstance().getManufacturer();
        }

        private void setManufacturerBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.manufacturer_ = value.toStringUtf8();
        }

        public String getModel() {
            return this.model_;
        }

        public ByteString getModelBytes() {
            return ByteString.copyFromUtf8(this.model_);
        }

        private void setModel(String value) {
            value.getClass();
            this.model_ = value;
        }

        private void clearModel() {
            this.model_ = getDefaultInstance().getModel();
        }

        private void setModelBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.model_ = value.toStringUtf8();
        }

        public static Client parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Client parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Client parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Client parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Client parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Client parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Client parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Client parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Client parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Client parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Client parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Client parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Client prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Client();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"token_", "type_", "applicationClientId_", "packageApiVersion_", "appVersion_", "osVersion_", "manufacturer_", "model_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003Ȉ\u0004\u000b\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Client> parser = PARSER;
                    if (parser == null) {
                        synchronized (Client.class) {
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

        public static Client getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Client> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Client, Builder> implements ClientOrBuilder {
            private Builder() {
                super(Client.DEFAULT_INSTANCE);
            }

            @Override
            public String getToken() {
                return this.instance.getToken();
            }

            @Override
            public ByteString getTokenBytes() {
                return this.instance.getTokenBytes();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                ((Client) this.instance).setToken(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                ((Client) this.instance).clearToken();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                ((Client) this.instance).setTokenBytes(value);
                return this;
            }

            @Override
            public int getTypeValue() {
                return this.instance.getTypeValue();
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                ((Client) this.instance).setTypeValue(value);
                return this;
            }

            @Override
            public ClientType getType() {
                return this.instance.getType();
            }

            public Builder setType(ClientType value) {
                copyOnWrite();
                ((Client) this.instance).setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((Client) this.instance).clearType();
                return this;
            }

            @Override
            public String getApplicationClientId() {
                return this.instance.getApplicationClientId();
            }

            @Override
            public ByteString getApplicationClientIdBytes() {
                return this.instance.getApplicationClientIdBytes();
            }

            public Builder setApplicationClientId(String value) {
                copyOnWrite();
                ((Client) this.instance).setApplicationClientId(value);
                return this;
            }

            public Builder clearApplicationClientId() {
                copyOnWrite();
                ((Client) this.instance).clearApplicationClientId();
                return this;
            }

            public Builder setApplicationClientIdBytes(ByteString value) {
                copyOnWrite();
                ((Client) this.instance).setApplicationClientIdBytes(value);
                return this;
            }

            @Override
            public int getPackageApiVersion() {
                return this.instance.getPackageApiVersion();
            }

            public Builder setPackageApiVersion(int value) {
                copyOnWrite();
                ((Client) this.instance).setPackageApiVersion(value);
                return this;
            }

            public Builder clearPackageApiVersion() {
                copyOnWrite();
                ((Client) this.instance).clearPackageApiVersion();
                return this;
            }

            @Override
            public String getAppVersion() {
                return this.instance.getAppVersion();
            }

            @Override
            public ByteString getAppVersionBytes() {
                return this.instance.getAppVersionBytes();
            }

            public Builder setAppVersion(String value) {
                copyOnWrite();
                ((Client) this.instance).setAppVersion(value);
                return this;
            }

            public Builder clearAppVersion() {
                copyOnWrite();
                ((Client) this.instance).clearAppVersion();
                return this;
            }

            public Builder setAppVersionBytes(ByteString value) {
                copyOnWrite();
                ((Client) this.instance).setAppVersionBytes(value);
                return this;
            }

            @Override
            public String getOsVersion() {
                return this.instance.getOsVersion();
            }

            @Override
            public ByteString getOsVersionBytes() {
                return this.instance.getOsVersionBytes();
            }

            public Builder setOsVersion(String value) {
                copyOnWrite();
                ((Client) this.instance).setOsVersion(value);
                return this;
            }

            public Builder clearOsVersion() {
                copyOnWrite();
                ((Client) this.instance).clearOsVersion();
                return this;
            }

            public Builder setOsVersionBytes(ByteString value) {
                copyOnWrite();
                ((Client) this.instance).setOsVersionBytes(value);
                return this;
            }

            @Override
            public String getManufacturer() {
                return this.instance.getManufacturer();
            }

            @Override
            public ByteString getManufacturerBytes() {
                return this.instance.getManufacturerBytes();
            }

            public Builder setManufacturer(String value) {
                copyOnWrite();
                ((Client) this.instance).setManufacturer(value);
                return this;
            }

            public Builder clearManufacturer() {
                copyOnWrite();
                ((Client) this.instance).clearManufacturer();
                return this;
            }

            public Builder setManufacturerBytes(ByteString value) {
                copyOnWrite();
                ((Client) this.instance).setManufacturerBytes(value);
                return this;
            }

            @Override
            public String getModel() {
                return this.instance.getModel();
            }

            @Override
            public ByteString getModelBytes() {
                return this.instance.getModelBytes();
            }

            public Builder setModel(String value) {
                copyOnWrite();
                ((Client) this.instance).setModel(value);
                return this;
            }

            public Builder clearModel() {
                copyOnWrite();
                ((Client) this.instance).clearModel();
                return this;
            }

            public Builder setModelBytes(ByteString value) {
                copyOnWrite();
                ((Client) this.instance).setModelBytes(value);
                return this;
            }
        }
    }
}
