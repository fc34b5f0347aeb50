package com.aldanex.gen;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TrackingSessionProto {
    private TrackingSessionProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface TrackingViewerResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string id = 1;</code>
         */
        String getId();
        /**
         * <code>string id = 1;</code>
         */
        ByteString
        getIdBytes();

        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        boolean hasUpdatedDate();
        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        TimestampProto.Timestamp getUpdatedDate();

        /**
         * <code>string email = 3;</code>
         */
        String getEmail();
        /**
         * <code>string email = 3;</code>
         */
        ByteString
        getEmailBytes();

        /**
         * <code>string phoneNumber = 4;</code>
         */
        String getPhoneNumber();
        /**
         * <code>string phoneNumber = 4;</code>
         */
        ByteString
        getPhoneNumberBytes();
    }
    /**
     * Protobuf type {@code TrackingViewerResponse}
     */
    public  static final class TrackingViewerResponse extends
            GeneratedMessageLite<
                    TrackingViewerResponse, TrackingViewerResponse.Builder> implements
            TrackingViewerResponseOrBuilder {
        private TrackingViewerResponse() {
            id_ = "";
            email_ = "";
            phoneNumber_ = "";
        }
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private String id_;
        /**
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            return id_;
        }
        /**
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString
        getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }
        /**
         * <code>string id = 1;</code>
         */
        private void setId(
                String value) {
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
         */
        private void setIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int UPDATEDDATE_FIELD_NUMBER = 2;
        private TimestampProto.Timestamp updatedDate_;
        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        @Override
        public boolean hasUpdatedDate() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        @Override
        public TimestampProto.Timestamp getUpdatedDate() {
            return updatedDate_ == null ? TimestampProto.Timestamp.getDefaultInstance() : updatedDate_;
        }
        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        private void setUpdatedDate(TimestampProto.Timestamp value) {
            value.getClass();
            updatedDate_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        private void mergeUpdatedDate(TimestampProto.Timestamp value) {
            value.getClass();
            if (updatedDate_ != null &&
                    updatedDate_ != TimestampProto.Timestamp.getDefaultInstance()) {
                updatedDate_ =
                        TimestampProto.Timestamp.newBuilder(updatedDate_).mergeFrom(value).buildPartial();
            } else {
                updatedDate_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.Timestamp updatedDate = 2;</code>
         */
        private void clearUpdatedDate() {  updatedDate_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int EMAIL_FIELD_NUMBER = 3;
        private String email_;
        /**
         * <code>string email = 3;</code>
         */
        @Override
        public String getEmail() {
            return email_;
        }
        /**
         * <code>string email = 3;</code>
         */
        @Override
        public ByteString
        getEmailBytes() {
            return ByteString.copyFromUtf8(email_);
        }
        /**
         * <code>string email = 3;</code>
         */
        private void setEmail(
                String value) {
            value.getClass();

            email_ = value;
        }
        /**
         * <code>string email = 3;</code>
         */
        private void clearEmail() {

            email_ = getDefaultInstance().getEmail();
        }
        /**
         * <code>string email = 3;</code>
         */
        private void setEmailBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            email_ = value.toStringUtf8();

        }

        public static final int PHONENUMBER_FIELD_NUMBER = 4;
        private String phoneNumber_;
        /**
         * <code>string phoneNumber = 4;</code>
         */
        @Override
        public String getPhoneNumber() {
            return phoneNumber_;
        }
        /**
         * <code>string phoneNumber = 4;</code>
         */
        @Override
        public ByteString
        getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(phoneNumber_);
        }
        /**
         * <code>string phoneNumber = 4;</code>
         */
        private void setPhoneNumber(
                String value) {
            value.getClass();

            phoneNumber_ = value;
        }
        /**
         * <code>string phoneNumber = 4;</code>
         */
        private void clearPhoneNumber() {

            phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }
        /**
         * <code>string phoneNumber = 4;</code>
         */
        private void setPhoneNumberBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            phoneNumber_ = value.toStringUtf8();

        }

        public static TrackingViewerResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingViewerResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingViewerResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingViewerResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingViewerResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingViewerResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingViewerResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingViewerResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingViewerResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingViewerResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingViewerResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingViewerResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingViewerResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingViewerResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingViewerResponse, Builder> implements
                TrackingViewerResponseOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingViewerResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string id = 1;</code>
             */
            @Override
            public String getId() {
                return instance.getId();
            }
            /**
             * <code>string id = 1;</code>
             */
            @Override
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * <code>.Timestamp updatedDate = 2;</code>
             */
            @Override
            public boolean hasUpdatedDate() {
                return instance.hasUpdatedDate();
            }
            /**
             * <code>.Timestamp updatedDate = 2;</code>
             */
            @Override
            public TimestampProto.Timestamp getUpdatedDate() {
                return instance.getUpdatedDate();
            }
            /**
             * <code>.Timestamp updatedDate = 2;</code>
             */
            public Builder setUpdatedDate(TimestampProto.Timestamp value) {
                copyOnWrite();
                instance.setUpdatedDate(value);
                return this;
            }
            /**
             * <code>.Timestamp updatedDate = 2;</code>
             */
            public Builder setUpdatedDate(
                    TimestampProto.Timestamp.Builder builderForValue) {
                copyOnWrite();
                instance.setUpdatedDate(builderForValue.build());
                return this;
            }
            /**
             * <code>.Timestamp updatedDate = 2;</code>
             */
            public Builder mergeUpdatedDate(TimestampProto.Timestamp value) {
                copyOnWrite();
                instance.mergeUpdatedDate(value);
                return this;
            }
            /**
             * <code>.Timestamp updatedDate = 2;</code>
             */
            public Builder clearUpdatedDate() {
                copyOnWrite();
                instance.clearUpdatedDate();
                return this;
            }

            /**
             * <code>string email = 3;</code>
             */
            @Override
            public String getEmail() {
                return instance.getEmail();
            }
            /**
             * <code>string email = 3;</code>
             */
            @Override
            public ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }
            /**
             * <code>string email = 3;</code>
             */
            public Builder setEmail(
                    String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }
            /**
             * <code>string email = 3;</code>
             */
            public Builder clearEmail() {
                copyOnWrite();
                instance.clearEmail();
                return this;
            }
            /**
             * <code>string email = 3;</code>
             */
            public Builder setEmailBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEmailBytes(value);
                return this;
            }

            /**
             * <code>string phoneNumber = 4;</code>
             */
            @Override
            public String getPhoneNumber() {
                return instance.getPhoneNumber();
            }
            /**
             * <code>string phoneNumber = 4;</code>
             */
            @Override
            public ByteString
            getPhoneNumberBytes() {
                return instance.getPhoneNumberBytes();
            }
            /**
             * <code>string phoneNumber = 4;</code>
             */
            public Builder setPhoneNumber(
                    String value) {
                copyOnWrite();
                instance.setPhoneNumber(value);
                return this;
            }
            /**
             * <code>string phoneNumber = 4;</code>
             */
            public Builder clearPhoneNumber() {
                copyOnWrite();
                instance.clearPhoneNumber();
                return this;
            }
            /**
             * <code>string phoneNumber = 4;</code>
             */
            public Builder setPhoneNumberBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPhoneNumberBytes(value);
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
                    return new TrackingViewerResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "id_",
                            "updatedDate_",
                            "email_",
                            "phoneNumber_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208"
                                    + "\u0002\u1009\u0000\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingViewerResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingViewerResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingViewerResponse>(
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


        private static final TrackingViewerResponse DEFAULT_INSTANCE;
        static {
            TrackingViewerResponse defaultInstance = new TrackingViewerResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingViewerResponse.class, defaultInstance);
        }

        public static TrackingViewerResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingViewerResponse> PARSER;

        public static com.google.protobuf.Parser<TrackingViewerResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TrackingViewerDtoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>uint64 id = 1;</code>
         * @return The id.
         */
        long getId();

        /**
         * <code>string email = 2;</code>
         * @return The email.
         */
        String getEmail();
        /**
         * <code>string email = 2;</code>
         * @return The bytes for email.
         */
        ByteString
        getEmailBytes();

        /**
         * <code>string phoneNumber = 3;</code>
         * @return The phoneNumber.
         */
        String getPhoneNumber();
        /**
         * <code>string phoneNumber = 3;</code>
         * @return The bytes for phoneNumber.
         */
        ByteString
        getPhoneNumberBytes();
    }
    /**
     * Protobuf type {@code TrackingViewerDto}
     */
    public  static final class TrackingViewerDto extends
            GeneratedMessageLite<
                    TrackingViewerDto, TrackingViewerDto.Builder> implements
            TrackingViewerDtoOrBuilder {
        private TrackingViewerDto() {
            email_ = "";
            phoneNumber_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * <code>uint64 id = 1;</code>
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * <code>uint64 id = 1;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>uint64 id = 1;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int EMAIL_FIELD_NUMBER = 2;
        private String email_;
        /**
         * <code>string email = 2;</code>
         * @return The email.
         */
        @Override
        public String getEmail() {
            return email_;
        }
        /**
         * <code>string email = 2;</code>
         * @return The bytes for email.
         */
        @Override
        public ByteString
        getEmailBytes() {
            return ByteString.copyFromUtf8(email_);
        }
        /**
         * <code>string email = 2;</code>
         * @param value The email to set.
         */
        private void setEmail(
                String value) {
            value.getClass();

            email_ = value;
        }
        /**
         * <code>string email = 2;</code>
         */
        private void clearEmail() {

            email_ = getDefaultInstance().getEmail();
        }
        /**
         * <code>string email = 2;</code>
         * @param value The bytes for email to set.
         */
        private void setEmailBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            email_ = value.toStringUtf8();

        }

        public static final int PHONENUMBER_FIELD_NUMBER = 3;
        private String phoneNumber_;
        /**
         * <code>string phoneNumber = 3;</code>
         * @return The phoneNumber.
         */
        @Override
        public String getPhoneNumber() {
            return phoneNumber_;
        }
        /**
         * <code>string phoneNumber = 3;</code>
         * @return The bytes for phoneNumber.
         */
        @Override
        public ByteString
        getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(phoneNumber_);
        }
        /**
         * <code>string phoneNumber = 3;</code>
         * @param value The phoneNumber to set.
         */
        private void setPhoneNumber(
                String value) {
            value.getClass();

            phoneNumber_ = value;
        }
        /**
         * <code>string phoneNumber = 3;</code>
         */
        private void clearPhoneNumber() {

            phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }
        /**
         * <code>string phoneNumber = 3;</code>
         * @param value The bytes for phoneNumber to set.
         */
        private void setPhoneNumberBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            phoneNumber_ = value.toStringUtf8();

        }

        public static TrackingViewerDto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingViewerDto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingViewerDto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingViewerDto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingViewerDto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingViewerDto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingViewerDto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingViewerDto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingViewerDto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingViewerDto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingViewerDto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingViewerDto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingViewerDto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingViewerDto}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingViewerDto, Builder> implements
                TrackingViewerDtoOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingViewerDto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint64 id = 1;</code>
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>uint64 id = 1;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>uint64 id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>string email = 2;</code>
             * @return The email.
             */
            @Override
            public String getEmail() {
                return instance.getEmail();
            }
            /**
             * <code>string email = 2;</code>
             * @return The bytes for email.
             */
            @Override
            public ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }
            /**
             * <code>string email = 2;</code>
             * @param value The email to set.
             * @return This builder for chaining.
             */
            public Builder setEmail(
                    String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }
            /**
             * <code>string email = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearEmail() {
                copyOnWrite();
                instance.clearEmail();
                return this;
            }
            /**
             * <code>string email = 2;</code>
             * @param value The bytes for email to set.
             * @return This builder for chaining.
             */
            public Builder setEmailBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEmailBytes(value);
                return this;
            }

            /**
             * <code>string phoneNumber = 3;</code>
             * @return The phoneNumber.
             */
            @Override
            public String getPhoneNumber() {
                return instance.getPhoneNumber();
            }
            /**
             * <code>string phoneNumber = 3;</code>
             * @return The bytes for phoneNumber.
             */
            @Override
            public ByteString
            getPhoneNumberBytes() {
                return instance.getPhoneNumberBytes();
            }
            /**
             * <code>string phoneNumber = 3;</code>
             * @param value The phoneNumber to set.
             * @return This builder for chaining.
             */
            public Builder setPhoneNumber(
                    String value) {
                copyOnWrite();
                instance.setPhoneNumber(value);
                return this;
            }
            /**
             * <code>string phoneNumber = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearPhoneNumber() {
                copyOnWrite();
                instance.clearPhoneNumber();
                return this;
            }
            /**
             * <code>string phoneNumber = 3;</code>
             * @param value The bytes for phoneNumber to set.
             * @return This builder for chaining.
             */
            public Builder setPhoneNumberBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPhoneNumberBytes(value);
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
                    return new TrackingViewerDto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "email_",
                            "phoneNumber_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003"
                                    + "\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingViewerDto> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingViewerDto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingViewerDto>(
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


        private static final TrackingViewerDto DEFAULT_INSTANCE;
        static {
            TrackingViewerDto defaultInstance = new TrackingViewerDto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingViewerDto.class, defaultInstance);
        }

        public static TrackingViewerDto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingViewerDto> PARSER;

        public static com.google.protobuf.Parser<TrackingViewerDto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TrackingSyncResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        java.util.List<TrackingViewerResponse>
        getViewersList();
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        TrackingViewerResponse getViewers(int index);
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        int getViewersCount();

        /**
         * <code>string nextCursor = 2;</code>
         */
        String getNextCursor();
        /**
         * <code>string nextCursor = 2;</code>
         */
        ByteString
        getNextCursorBytes();

        /**
         * <code>bool hasMore = 3;</code>
         * @return The hasMore.
         */
        boolean getHasMore();
    }
    /**
     * Protobuf type {@code TrackingSyncResponse}
     */
    public  static final class TrackingSyncResponse extends
            GeneratedMessageLite<
                    TrackingSyncResponse, TrackingSyncResponse.Builder> implements
            TrackingSyncResponseOrBuilder {
        private TrackingSyncResponse() {
            viewers_ = emptyProtobufList();
            nextCursor_ = "";
        }
        public static final int VIEWERS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<TrackingViewerResponse> viewers_;
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        @Override
        public java.util.List<TrackingViewerResponse> getViewersList() {
            return viewers_;
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        public java.util.List<? extends TrackingViewerResponseOrBuilder>
        getViewersOrBuilderList() {
            return viewers_;
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        @Override
        public int getViewersCount() {
            return viewers_.size();
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        @Override
        public TrackingViewerResponse getViewers(int index) {
            return viewers_.get(index);
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        public TrackingViewerResponseOrBuilder getViewersOrBuilder(
                int index) {
            return viewers_.get(index);
        }
        private void ensureViewersIsMutable() {
            Internal.ProtobufList<TrackingViewerResponse> tmp = viewers_;
            if (!tmp.isModifiable()) {
                viewers_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        private void setViewers(
                int index, TrackingViewerResponse value) {
            value.getClass();
            ensureViewersIsMutable();
            viewers_.set(index, value);
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        private void addViewers(TrackingViewerResponse value) {
            value.getClass();
            ensureViewersIsMutable();
            viewers_.add(value);
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        private void addViewers(
                int index, TrackingViewerResponse value) {
            value.getClass();
            ensureViewersIsMutable();
            viewers_.add(index, value);
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        private void addAllViewers(
                Iterable<? extends TrackingViewerResponse> values) {
            ensureViewersIsMutable();
            AbstractMessageLite.addAll(
                    values, viewers_);
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        private void clearViewers() {
            viewers_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TrackingViewerResponse viewers = 1;</code>
         */
        private void removeViewers(int index) {
            ensureViewersIsMutable();
            viewers_.remove(index);
        }

        public static final int NEXTCURSOR_FIELD_NUMBER = 2;
        private String nextCursor_;
        /**
         * <code>string nextCursor = 2;</code>
         */
        @Override
        public String getNextCursor() {
            return nextCursor_;
        }
        /**
         * <code>string nextCursor = 2;</code>
         */
        @Override
        public ByteString
        getNextCursorBytes() {
            return ByteString.copyFromUtf8(nextCursor_);
        }
        /**
         * <code>string nextCursor = 2;</code>
         */
        private void setNextCursor(
                String value) {
            value.getClass();

            nextCursor_ = value;
        }
        /**
         * <code>string nextCursor = 2;</code>
         */
        private void clearNextCursor() {

            nextCursor_ = getDefaultInstance().getNextCursor();
        }
        /**
         * <code>string nextCursor = 2;</code>
         */
        private void setNextCursorBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            nextCursor_ = value.toStringUtf8();

        }

        public static final int HASMORE_FIELD_NUMBER = 3;
        private boolean hasMore_;
        /**
         * <code>bool hasMore = 3;</code>
         * @return The hasMore.
         */
        @Override
        public boolean getHasMore() {
            return hasMore_;
        }
        /**
         * <code>bool hasMore = 3;</code>
         * @param value The hasMore to set.
         */
        private void setHasMore(boolean value) {

            hasMore_ = value;
        }
        /**
         * <code>bool hasMore = 3;</code>
         *
         */
        private void clearHasMore() {

            hasMore_ = false;
        }

        public static TrackingSyncResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSyncResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSyncResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSyncResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSyncResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSyncResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSyncResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingSyncResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingSyncResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingSyncResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingSyncResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingSyncResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingSyncResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingSyncResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingSyncResponse, Builder> implements
                TrackingSyncResponseOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingSyncResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            @Override
            public java.util.List<TrackingViewerResponse> getViewersList() {
                return java.util.Collections.unmodifiableList(
                        instance.getViewersList());
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            @Override
            public int getViewersCount() {
                return instance.getViewersCount();
            }/**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            @Override
            public TrackingViewerResponse getViewers(int index) {
                return instance.getViewers(index);
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder setViewers(
                    int index, TrackingViewerResponse value) {
                copyOnWrite();
                instance.setViewers(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder setViewers(
                    int index, TrackingViewerResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setViewers(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder addViewers(TrackingViewerResponse value) {
                copyOnWrite();
                instance.addViewers(value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder addViewers(
                    int index, TrackingViewerResponse value) {
                copyOnWrite();
                instance.addViewers(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder addViewers(
                    TrackingViewerResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addViewers(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder addViewers(
                    int index, TrackingViewerResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addViewers(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder addAllViewers(
                    Iterable<? extends TrackingViewerResponse> values) {
                copyOnWrite();
                instance.addAllViewers(values);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder clearViewers() {
                copyOnWrite();
                instance.clearViewers();
                return this;
            }
            /**
             * <code>repeated .TrackingViewerResponse viewers = 1;</code>
             */
            public Builder removeViewers(int index) {
                copyOnWrite();
                instance.removeViewers(index);
                return this;
            }

            /**
             * <code>string nextCursor = 2;</code>
             */
            @Override
            public String getNextCursor() {
                return instance.getNextCursor();
            }
            /**
             * <code>string nextCursor = 2;</code>
             */
            @Override
            public ByteString
            getNextCursorBytes() {
                return instance.getNextCursorBytes();
            }
            /**
             * <code>string nextCursor = 2;</code>
             */
            public Builder setNextCursor(
                    String value) {
                copyOnWrite();
                instance.setNextCursor(value);
                return this;
            }
            /**
             * <code>string nextCursor = 2;</code>
             */
            public Builder clearNextCursor() {
                copyOnWrite();
                instance.clearNextCursor();
                return this;
            }
            /**
             * <code>string nextCursor = 2;</code>
             */
            public Builder setNextCursorBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNextCursorBytes(value);
                return this;
            }

            /**
             * <code>bool hasMore = 3;</code>
             * @return The hasMore.
             */
            @Override
            public boolean getHasMore() {
                return instance.getHasMore();
            }
            /**
             * <code>bool hasMore = 3;</code>
             * @param value The hasMore to set.
             * @return This builder for chaining.
             */
            public Builder setHasMore(boolean value) {
                copyOnWrite();
                instance.setHasMore(value);
                return this;
            }
            /**
             * <code>bool hasMore = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearHasMore() {
                copyOnWrite();
                instance.clearHasMore();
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
                    return new TrackingSyncResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "viewers_",
                            TrackingViewerResponse.class,
                            "nextCursor_",
                            "hasMore_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b"
                                    + "\u0002\u0208\u0003\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingSyncResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingSyncResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingSyncResponse>(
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


        private static final TrackingSyncResponse DEFAULT_INSTANCE;
        static {
            TrackingSyncResponse defaultInstance = new TrackingSyncResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingSyncResponse.class, defaultInstance);
        }

        public static TrackingSyncResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingSyncResponse> PARSER;

        public static com.google.protobuf.Parser<TrackingSyncResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf enum {@code TrackingSessionEvent}
     */
    public enum TrackingSessionEvent
            implements Internal.EnumLite {
        /**
         * <code>TrackingSessionEventNone = 0;</code>
         */
        TrackingSessionEventNone(0),
        /**
         * <code>TrackingSessionEventEnable = 1;</code>
         */
        TrackingSessionEventEnable(1),
        /**
         * <code>TrackingSessionEventDisable = 2;</code>
         */
        TrackingSessionEventDisable(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TrackingSessionEventNone = 0;</code>
         */
        public static final int TrackingSessionEventNone_VALUE = 0;
        /**
         * <code>TrackingSessionEventEnable = 1;</code>
         */
        public static final int TrackingSessionEventEnable_VALUE = 1;
        /**
         * <code>TrackingSessionEventDisable = 2;</code>
         */
        public static final int TrackingSessionEventDisable_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TrackingSessionEvent valueOf(int value) {
            return forNumber(value);
        }

        public static TrackingSessionEvent forNumber(int value) {
            switch (value) {
                case 0: return TrackingSessionEventNone;
                case 1: return TrackingSessionEventEnable;
                case 2: return TrackingSessionEventDisable;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<TrackingSessionEvent>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                TrackingSessionEvent> internalValueMap =
                new Internal.EnumLiteMap<TrackingSessionEvent>() {
                    @Override
                    public TrackingSessionEvent findValueByNumber(int number) {
                        return TrackingSessionEvent.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return TrackingSessionEventVerifier.INSTANCE;
        }

        private static final class TrackingSessionEventVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TrackingSessionEventVerifier();
            @Override
            public boolean isInRange(int number) {
                return TrackingSessionEvent.forNumber(number) != null;
            }
        };

        private final int value;

        TrackingSessionEvent(int value) {
            this.value = value;
        }
    }

    public interface TrackingSessionDtoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        java.util.List<TrackingViewerDto>
        getViewersToAddList();
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        TrackingViewerDto getViewersToAdd(int index);
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        int getViewersToAddCount();

        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        java.util.List<TrackingViewerDto>
        getViewersToRemoveList();
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        TrackingViewerDto getViewersToRemove(int index);
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        int getViewersToRemoveCount();

        /**
         * <code>sint32 longitude = 3;</code>
         * @return The longitude.
         */
        int getLongitude();

        /**
         * <code>sint32 latitude = 4;</code>
         * @return The latitude.
         */
        int getLatitude();

        /**
         * <code>fixed32 timestamp = 5;</code>
         * @return The timestamp.
         */
        int getTimestamp();

        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         * @return The enum numeric value on the wire for event.
         */
        int getEventValue();
        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         * @return The event.
         */
        TrackingSessionEvent getEvent();

        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        java.util.List<TrackingViewerDto>
        getViewersList();
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        TrackingViewerDto getViewers(int index);
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        int getViewersCount();

        /**
         * <code>sint32 altitude = 8;</code>
         * @return The altitude.
         */
        int getAltitude();
    }
    /**
     * Protobuf type {@code TrackingSessionDto}
     */
    public  static final class TrackingSessionDto extends
            GeneratedMessageLite<
                    TrackingSessionDto, TrackingSessionDto.Builder> implements
            TrackingSessionDtoOrBuilder {
        private TrackingSessionDto() {
            viewersToAdd_ = emptyProtobufList();
            viewersToRemove_ = emptyProtobufList();
            viewers_ = emptyProtobufList();
        }
        public static final int VIEWERSTOADD_FIELD_NUMBER = 1;
        private Internal.ProtobufList<TrackingViewerDto> viewersToAdd_;
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        @Override
        public java.util.List<TrackingViewerDto> getViewersToAddList() {
            return viewersToAdd_;
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        public java.util.List<? extends TrackingViewerDtoOrBuilder>
        getViewersToAddOrBuilderList() {
            return viewersToAdd_;
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        @Override
        public int getViewersToAddCount() {
            return viewersToAdd_.size();
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        @Override
        public TrackingViewerDto getViewersToAdd(int index) {
            return viewersToAdd_.get(index);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        public TrackingViewerDtoOrBuilder getViewersToAddOrBuilder(
                int index) {
            return viewersToAdd_.get(index);
        }
        private void ensureViewersToAddIsMutable() {
            Internal.ProtobufList<TrackingViewerDto> tmp = viewersToAdd_;
            if (!tmp.isModifiable()) {
                viewersToAdd_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        private void setViewersToAdd(
                int index, TrackingViewerDto value) {
            value.getClass();
            ensureViewersToAddIsMutable();
            viewersToAdd_.set(index, value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        private void addViewersToAdd(TrackingViewerDto value) {
            value.getClass();
            ensureViewersToAddIsMutable();
            viewersToAdd_.add(value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        private void addViewersToAdd(
                int index, TrackingViewerDto value) {
            value.getClass();
            ensureViewersToAddIsMutable();
            viewersToAdd_.add(index, value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        private void addAllViewersToAdd(
                Iterable<? extends TrackingViewerDto> values) {
            ensureViewersToAddIsMutable();
            AbstractMessageLite.addAll(
                    values, viewersToAdd_);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        private void clearViewersToAdd() {
            viewersToAdd_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
         */
        private void removeViewersToAdd(int index) {
            ensureViewersToAddIsMutable();
            viewersToAdd_.remove(index);
        }

        public static final int VIEWERSTOREMOVE_FIELD_NUMBER = 2;
        private Internal.ProtobufList<TrackingViewerDto> viewersToRemove_;
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        @Override
        public java.util.List<TrackingViewerDto> getViewersToRemoveList() {
            return viewersToRemove_;
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        public java.util.List<? extends TrackingViewerDtoOrBuilder>
        getViewersToRemoveOrBuilderList() {
            return viewersToRemove_;
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        @Override
        public int getViewersToRemoveCount() {
            return viewersToRemove_.size();
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        @Override
        public TrackingViewerDto getViewersToRemove(int index) {
            return viewersToRemove_.get(index);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        public TrackingViewerDtoOrBuilder getViewersToRemoveOrBuilder(
                int index) {
            return viewersToRemove_.get(index);
        }
        private void ensureViewersToRemoveIsMutable() {
            Internal.ProtobufList<TrackingViewerDto> tmp = viewersToRemove_;
            if (!tmp.isModifiable()) {
                viewersToRemove_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        private void setViewersToRemove(
                int index, TrackingViewerDto value) {
            value.getClass();
            ensureViewersToRemoveIsMutable();
            viewersToRemove_.set(index, value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        private void addViewersToRemove(TrackingViewerDto value) {
            value.getClass();
            ensureViewersToRemoveIsMutable();
            viewersToRemove_.add(value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        private void addViewersToRemove(
                int index, TrackingViewerDto value) {
            value.getClass();
            ensureViewersToRemoveIsMutable();
            viewersToRemove_.add(index, value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        private void addAllViewersToRemove(
                Iterable<? extends TrackingViewerDto> values) {
            ensureViewersToRemoveIsMutable();
            AbstractMessageLite.addAll(
                    values, viewersToRemove_);
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        private void clearViewersToRemove() {
            viewersToRemove_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
         */
        private void removeViewersToRemove(int index) {
            ensureViewersToRemoveIsMutable();
            viewersToRemove_.remove(index);
        }

        public static final int LONGITUDE_FIELD_NUMBER = 3;
        private int longitude_;
        /**
         * <code>sint32 longitude = 3;</code>
         * @return The longitude.
         */
        @Override
        public int getLongitude() {
            return longitude_;
        }
        /**
         * <code>sint32 longitude = 3;</code>
         * @param value The longitude to set.
         */
        private void setLongitude(int value) {

            longitude_ = value;
        }
        /**
         * <code>sint32 longitude = 3;</code>
         *
         */
        private void clearLongitude() {

            longitude_ = 0;
        }

        public static final int LATITUDE_FIELD_NUMBER = 4;
        private int latitude_;
        /**
         * <code>sint32 latitude = 4;</code>
         * @return The latitude.
         */
        @Override
        public int getLatitude() {
            return latitude_;
        }
        /**
         * <code>sint32 latitude = 4;</code>
         * @param value The latitude to set.
         */
        private void setLatitude(int value) {

            latitude_ = value;
        }
        /**
         * <code>sint32 latitude = 4;</code>
         *
         */
        private void clearLatitude() {

            latitude_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private int timestamp_;
        /**
         * <code>fixed32 timestamp = 5;</code>
         * @return The timestamp.
         */
        @Override
        public int getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>fixed32 timestamp = 5;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(int value) {

            timestamp_ = value;
        }
        /**
         * <code>fixed32 timestamp = 5;</code>
         *
         */
        private void clearTimestamp() {

            timestamp_ = 0;
        }

        public static final int EVENT_FIELD_NUMBER = 6;
        private int event_;
        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         * @return The enum numeric value on the wire for event.
         */
        @Override
        public int getEventValue() {
            return event_;
        }
        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         * @return The event.
         */
        @Override
        public TrackingSessionEvent getEvent() {
            TrackingSessionEvent result = TrackingSessionEvent.forNumber(event_);
            return result == null ? TrackingSessionEvent.UNRECOGNIZED : result;
        }
        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         * @param value The enum numeric value on the wire for event to set.
         */
        private void setEventValue(int value) {
            event_ = value;
        }
        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         * @param value The event to set.
         */
        private void setEvent(TrackingSessionEvent value) {
            event_ = value.getNumber();

        }
        /**
         * <code>.TrackingSessionEvent event = 6;</code>
         *
         */
        private void clearEvent() {

            event_ = 0;
        }

        public static final int VIEWERS_FIELD_NUMBER = 7;
        private Internal.ProtobufList<TrackingViewerDto> viewers_;
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        @Override
        public java.util.List<TrackingViewerDto> getViewersList() {
            return viewers_;
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        public java.util.List<? extends TrackingViewerDtoOrBuilder>
        getViewersOrBuilderList() {
            return viewers_;
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        @Override
        public int getViewersCount() {
            return viewers_.size();
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        @Override
        public TrackingViewerDto getViewers(int index) {
            return viewers_.get(index);
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        public TrackingViewerDtoOrBuilder getViewersOrBuilder(
                int index) {
            return viewers_.get(index);
        }
        private void ensureViewersIsMutable() {
            Internal.ProtobufList<TrackingViewerDto> tmp = viewers_;
            if (!tmp.isModifiable()) {
                viewers_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        private void setViewers(
                int index, TrackingViewerDto value) {
            value.getClass();
            ensureViewersIsMutable();
            viewers_.set(index, value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        private void addViewers(TrackingViewerDto value) {
            value.getClass();
            ensureViewersIsMutable();
            viewers_.add(value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        private void addViewers(
                int index, TrackingViewerDto value) {
            value.getClass();
            ensureViewersIsMutable();
            viewers_.add(index, value);
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        private void addAllViewers(
                Iterable<? extends TrackingViewerDto> values) {
            ensureViewersIsMutable();
            AbstractMessageLite.addAll(
                    values, viewers_);
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        private void clearViewers() {
            viewers_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TrackingViewerDto viewers = 7;</code>
         */
        private void removeViewers(int index) {
            ensureViewersIsMutable();
            viewers_.remove(index);
        }

        public static final int ALTITUDE_FIELD_NUMBER = 8;
        private int altitude_;
        /**
         * <code>sint32 altitude = 8;</code>
         * @return The altitude.
         */
        @Override
        public int getAltitude() {
            return altitude_;
        }
        /**
         * <code>sint32 altitude = 8;</code>
         * @param value The altitude to set.
         */
        private void setAltitude(int value) {

            altitude_ = value;
        }
        /**
         * <code>sint32 altitude = 8;</code>
         */
        private void clearAltitude() {

            altitude_ = 0;
        }

        public static TrackingSessionDto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSessionDto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSessionDto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSessionDto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSessionDto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSessionDto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSessionDto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingSessionDto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingSessionDto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingSessionDto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingSessionDto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingSessionDto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingSessionDto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingSessionDto}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingSessionDto, Builder> implements
                TrackingSessionDtoOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingSessionDto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            @Override
            public java.util.List<TrackingViewerDto> getViewersToAddList() {
                return java.util.Collections.unmodifiableList(
                        instance.getViewersToAddList());
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            @Override
            public int getViewersToAddCount() {
                return instance.getViewersToAddCount();
            }/**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            @Override
            public TrackingViewerDto getViewersToAdd(int index) {
                return instance.getViewersToAdd(index);
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder setViewersToAdd(
                    int index, TrackingViewerDto value) {
                copyOnWrite();
                instance.setViewersToAdd(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder setViewersToAdd(
                    int index, TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.setViewersToAdd(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder addViewersToAdd(TrackingViewerDto value) {
                copyOnWrite();
                instance.addViewersToAdd(value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder addViewersToAdd(
                    int index, TrackingViewerDto value) {
                copyOnWrite();
                instance.addViewersToAdd(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder addViewersToAdd(
                    TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addViewersToAdd(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder addViewersToAdd(
                    int index, TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addViewersToAdd(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder addAllViewersToAdd(
                    Iterable<? extends TrackingViewerDto> values) {
                copyOnWrite();
                instance.addAllViewersToAdd(values);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder clearViewersToAdd() {
                copyOnWrite();
                instance.clearViewersToAdd();
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToAdd = 1;</code>
             */
            public Builder removeViewersToAdd(int index) {
                copyOnWrite();
                instance.removeViewersToAdd(index);
                return this;
            }

            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            @Override
            public java.util.List<TrackingViewerDto> getViewersToRemoveList() {
                return java.util.Collections.unmodifiableList(
                        instance.getViewersToRemoveList());
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            @Override
            public int getViewersToRemoveCount() {
                return instance.getViewersToRemoveCount();
            }/**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            @Override
            public TrackingViewerDto getViewersToRemove(int index) {
                return instance.getViewersToRemove(index);
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder setViewersToRemove(
                    int index, TrackingViewerDto value) {
                copyOnWrite();
                instance.setViewersToRemove(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder setViewersToRemove(
                    int index, TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.setViewersToRemove(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder addViewersToRemove(TrackingViewerDto value) {
                copyOnWrite();
                instance.addViewersToRemove(value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder addViewersToRemove(
                    int index, TrackingViewerDto value) {
                copyOnWrite();
                instance.addViewersToRemove(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder addViewersToRemove(
                    TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addViewersToRemove(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder addViewersToRemove(
                    int index, TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addViewersToRemove(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder addAllViewersToRemove(
                    Iterable<? extends TrackingViewerDto> values) {
                copyOnWrite();
                instance.addAllViewersToRemove(values);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder clearViewersToRemove() {
                copyOnWrite();
                instance.clearViewersToRemove();
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewersToRemove = 2;</code>
             */
            public Builder removeViewersToRemove(int index) {
                copyOnWrite();
                instance.removeViewersToRemove(index);
                return this;
            }

            /**
             * <code>sint32 longitude = 3;</code>
             * @return The longitude.
             */
            @Override
            public int getLongitude() {
                return instance.getLongitude();
            }
            /**
             * <code>sint32 longitude = 3;</code>
             * @param value The longitude to set.
             * @return This builder for chaining.
             */
            public Builder setLongitude(int value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            /**
             * <code>sint32 longitude = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            /**
             * <code>sint32 latitude = 4;</code>
             * @return The latitude.
             */
            @Override
            public int getLatitude() {
                return instance.getLatitude();
            }
            /**
             * <code>sint32 latitude = 4;</code>
             * @param value The latitude to set.
             * @return This builder for chaining.
             */
            public Builder setLatitude(int value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            /**
             * <code>sint32 latitude = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            /**
             * <code>fixed32 timestamp = 5;</code>
             * @return The timestamp.
             */
            @Override
            public int getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>fixed32 timestamp = 5;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(int value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>fixed32 timestamp = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>.TrackingSessionEvent event = 6;</code>
             * @return The enum numeric value on the wire for event.
             */
            @Override
            public int getEventValue() {
                return instance.getEventValue();
            }
            /**
             * <code>.TrackingSessionEvent event = 6;</code>
             * @param value The enum numeric value on the wire for event to set.
             * @return This builder for chaining.
             */
            public Builder setEventValue(int value) {
                copyOnWrite();
                instance.setEventValue(value);
                return this;
            }
            /**
             * <code>.TrackingSessionEvent event = 6;</code>
             * @return The event.
             */
            @Override
            public TrackingSessionEvent getEvent() {
                return instance.getEvent();
            }
            /**
             * <code>.TrackingSessionEvent event = 6;</code>
             * @param value The event to set.
             * @return This builder for chaining.
             */
            public Builder setEvent(TrackingSessionEvent value) {
                copyOnWrite();
                instance.setEvent(value);
                return this;
            }
            /**
             * <code>.TrackingSessionEvent event = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearEvent() {
                copyOnWrite();
                instance.clearEvent();
                return this;
            }

            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            @Override
            public java.util.List<TrackingViewerDto> getViewersList() {
                return java.util.Collections.unmodifiableList(
                        instance.getViewersList());
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            @Override
            public int getViewersCount() {
                return instance.getViewersCount();
            }/**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            @Override
            public TrackingViewerDto getViewers(int index) {
                return instance.getViewers(index);
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder setViewers(
                    int index, TrackingViewerDto value) {
                copyOnWrite();
                instance.setViewers(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder setViewers(
                    int index, TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.setViewers(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder addViewers(TrackingViewerDto value) {
                copyOnWrite();
                instance.addViewers(value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder addViewers(
                    int index, TrackingViewerDto value) {
                copyOnWrite();
                instance.addViewers(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder addViewers(
                    TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addViewers(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder addViewers(
                    int index, TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addViewers(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder addAllViewers(
                    Iterable<? extends TrackingViewerDto> values) {
                copyOnWrite();
                instance.addAllViewers(values);
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder clearViewers() {
                copyOnWrite();
                instance.clearViewers();
                return this;
            }
            /**
             * <code>repeated .TrackingViewerDto viewers = 7;</code>
             */
            public Builder removeViewers(int index) {
                copyOnWrite();
                instance.removeViewers(index);
                return this;
            }

            /**
             * <code>sint32 altitude = 8;</code>
             * @return The altitude.
             */
            @Override
            public int getAltitude() {
                return instance.getAltitude();
            }
            /**
             * <code>sint32 altitude = 8;</code>
             * @param value The altitude to set.
             * @return This builder for chaining.
             */
            public Builder setAltitude(int value) {
                copyOnWrite();
                instance.setAltitude(value);
                return this;
            }
            /**
             * <code>sint32 altitude = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearAltitude() {
                copyOnWrite();
                instance.clearAltitude();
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
                    return new TrackingSessionDto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "viewersToAdd_",
                            TrackingViewerDto.class,
                            "viewersToRemove_",
                            TrackingViewerDto.class,
                            "longitude_",
                            "latitude_",
                            "timestamp_",
                            "event_",
                            "viewers_",
                            TrackingViewerDto.class,
                            "altitude_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0003\u0000\u0001\u001b\u0002\u001b"
                                    + "\u0003\u000f\u0004\u000f\u0005\u0006\u0006\f\u0007\u001b\u0008\u000f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingSessionDto> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingSessionDto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingSessionDto>(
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


        private static final TrackingSessionDto DEFAULT_INSTANCE;
        static {
            TrackingSessionDto defaultInstance = new TrackingSessionDto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingSessionDto.class, defaultInstance);
        }

        public static TrackingSessionDto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingSessionDto> PARSER;

        public static com.google.protobuf.Parser<TrackingSessionDto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TrackingLocationDtoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>sint32 longitude = 1;</code>
         * @return The longitude.
         */
        int getLongitude();

        /**
         * <code>sint32 latitude = 2;</code>
         * @return The latitude.
         */
        int getLatitude();

        /**
         * <code>fixed32 timestamp = 3;</code>
         * @return The timestamp.
         */
        int getTimestamp();

        /**
         * <code>sint32 altitude = 4;</code>
         * @return The altitude.
         */
        int getAltitude();

        /**
         * <code>uint32 speedOverGround = 5;</code>
         * @return The speedOverGround.
         */
        int getSpeedOverGround();

        /**
         * <code>uint32 courseOverGround = 6;</code>
         * @return The courseOverGround.
         */
        int getCourseOverGround();
    }
    /**
     * Protobuf type {@code TrackingLocationDto}
     */
    public  static final class TrackingLocationDto extends
            GeneratedMessageLite<
                    TrackingLocationDto, TrackingLocationDto.Builder> implements
            TrackingLocationDtoOrBuilder {
        private TrackingLocationDto() {
        }
        public static final int LONGITUDE_FIELD_NUMBER = 1;
        private int longitude_;
        /**
         * <code>sint32 longitude = 1;</code>
         * @return The longitude.
         */
        @Override
        public int getLongitude() {
            return longitude_;
        }
        /**
         * <code>sint32 longitude = 1;</code>
         * @param value The longitude to set.
         */
        private void setLongitude(int value) {

            longitude_ = value;
        }
        /**
         * <code>sint32 longitude = 1;</code>
         */
        private void clearLongitude() {

            longitude_ = 0;
        }

        public static final int LATITUDE_FIELD_NUMBER = 2;
        private int latitude_;
        /**
         * <code>sint32 latitude = 2;</code>
         * @return The latitude.
         */
        @Override
        public int getLatitude() {
            return latitude_;
        }
        /**
         * <code>sint32 latitude = 2;</code>
         * @param value The latitude to set.
         */
        private void setLatitude(int value) {

            latitude_ = value;
        }
        /**
         * <code>sint32 latitude = 2;</code>
         */
        private void clearLatitude() {

            latitude_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        private int timestamp_;
        /**
         * <code>fixed32 timestamp = 3;</code>
         * @return The timestamp.
         */
        @Override
        public int getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>fixed32 timestamp = 3;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(int value) {

            timestamp_ = value;
        }
        /**
         * <code>fixed32 timestamp = 3;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0;
        }

        public static final int ALTITUDE_FIELD_NUMBER = 4;
        private int altitude_;
        /**
         * <code>sint32 altitude = 4;</code>
         * @return The altitude.
         */
        @Override
        public int getAltitude() {
            return altitude_;
        }
        /**
         * <code>sint32 altitude = 4;</code>
         * @param value The altitude to set.
         */
        private void setAltitude(int value) {

            altitude_ = value;
        }
        /**
         * <code>sint32 altitude = 4;</code>
         */
        private void clearAltitude() {

            altitude_ = 0;
        }

        public static final int SPEEDOVERGROUND_FIELD_NUMBER = 5;
        private int speedOverGround_;
        /**
         * <code>uint32 speedOverGround = 5;</code>
         * @return The speedOverGround.
         */
        @Override
        public int getSpeedOverGround() {
            return speedOverGround_;
        }
        /**
         * <code>uint32 speedOverGround = 5;</code>
         * @param value The speedOverGround to set.
         */
        private void setSpeedOverGround(int value) {

            speedOverGround_ = value;
        }
        /**
         * <code>uint32 speedOverGround = 5;</code>
         */
        private void clearSpeedOverGround() {

            speedOverGround_ = 0;
        }

        public static final int COURSEOVERGROUND_FIELD_NUMBER = 6;
        private int courseOverGround_;
        /**
         * <code>uint32 courseOverGround = 6;</code>
         * @return The courseOverGround.
         */
        @Override
        public int getCourseOverGround() {
            return courseOverGround_;
        }
        /**
         * <code>uint32 courseOverGround = 6;</code>
         * @param value The courseOverGround to set.
         */
        private void setCourseOverGround(int value) {

            courseOverGround_ = value;
        }
        /**
         * <code>uint32 courseOverGround = 6;</code>
         */
        private void clearCourseOverGround() {

            courseOverGround_ = 0;
        }

        public static TrackingLocationDto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingLocationDto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingLocationDto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingLocationDto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingLocationDto}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingLocationDto, Builder> implements
                TrackingLocationDtoOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingLocationDto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>sint32 longitude = 1;</code>
             * @return The longitude.
             */
            @Override
            public int getLongitude() {
                return instance.getLongitude();
            }
            /**
             * <code>sint32 longitude = 1;</code>
             * @param value The longitude to set.
             * @return This builder for chaining.
             */
            public Builder setLongitude(int value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            /**
             * <code>sint32 longitude = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            /**
             * <code>sint32 latitude = 2;</code>
             * @return The latitude.
             */
            @Override
            public int getLatitude() {
                return instance.getLatitude();
            }
            /**
             * <code>sint32 latitude = 2;</code>
             * @param value The latitude to set.
             * @return This builder for chaining.
             */
            public Builder setLatitude(int value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            /**
             * <code>sint32 latitude = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            /**
             * <code>fixed32 timestamp = 3;</code>
             * @return The timestamp.
             */
            @Override
            public int getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>fixed32 timestamp = 3;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(int value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>fixed32 timestamp = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>sint32 altitude = 4;</code>
             * @return The altitude.
             */
            @Override
            public int getAltitude() {
                return instance.getAltitude();
            }
            /**
             * <code>sint32 altitude = 4;</code>
             * @param value The altitude to set.
             * @return This builder for chaining.
             */
            public Builder setAltitude(int value) {
                copyOnWrite();
                instance.setAltitude(value);
                return this;
            }
            /**
             * <code>sint32 altitude = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAltitude() {
                copyOnWrite();
                instance.clearAltitude();
                return this;
            }

            /**
             * <code>uint32 speedOverGround = 5;</code>
             * @return The speedOverGround.
             */
            @Override
            public int getSpeedOverGround() {
                return instance.getSpeedOverGround();
            }
            /**
             * <code>uint32 speedOverGround = 5;</code>
             * @param value The speedOverGround to set.
             * @return This builder for chaining.
             */
            public Builder setSpeedOverGround(int value) {
                copyOnWrite();
                instance.setSpeedOverGround(value);
                return this;
            }
            /**
             * <code>uint32 speedOverGround = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearSpeedOverGround() {
                copyOnWrite();
                instance.clearSpeedOverGround();
                return this;
            }

            /**
             * <code>uint32 courseOverGround = 6;</code>
             * @return The courseOverGround.
             */
            @Override
            public int getCourseOverGround() {
                return instance.getCourseOverGround();
            }
            /**
             * <code>uint32 courseOverGround = 6;</code>
             * @param value The courseOverGround to set.
             * @return This builder for chaining.
             */
            public Builder setCourseOverGround(int value) {
                copyOnWrite();
                instance.setCourseOverGround(value);
                return this;
            }
            /**
             * <code>uint32 courseOverGround = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearCourseOverGround() {
                copyOnWrite();
                instance.clearCourseOverGround();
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
                    return new TrackingLocationDto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "longitude_",
                            "latitude_",
                            "timestamp_",
                            "altitude_",
                            "speedOverGround_",
                            "courseOverGround_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000f"
                                    + "\u0002\u000f\u0003\u0006\u0004\u000f\u0005\u000b\u0006\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingLocationDto> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingLocationDto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingLocationDto>(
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


        private static final TrackingLocationDto DEFAULT_INSTANCE;
        static {
            TrackingLocationDto defaultInstance = new TrackingLocationDto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingLocationDto.class, defaultInstance);
        }

        public static TrackingLocationDto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingLocationDto> PARSER;

        public static com.google.protobuf.Parser<TrackingLocationDto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TrackingLocationDeltaOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>sint32 longitudeDelta = 1;</code>
         * @return The longitudeDelta.
         */
        int getLongitudeDelta();

        /**
         * <code>sint32 latitudeDelta = 2;</code>
         * @return The latitudeDelta.
         */
        int getLatitudeDelta();

        /**
         * <code>sint32 timestampDelta = 3;</code>
         * @return The timestampDelta.
         */
        int getTimestampDelta();

        /**
         * <code>sint32 altitudeDelta = 4;</code>
         * @return The altitudeDelta.
         */
        int getAltitudeDelta();

        /**
         * <code>sint32 speedOverGroundDelta = 5;</code>
         * @return The speedOverGroundDelta.
         */
        int getSpeedOverGroundDelta();

        /**
         * <code>sint32 courseOverGroundDelta = 6;</code>
         * @return The courseOverGroundDelta.
         */
        int getCourseOverGroundDelta();
    }
    /**
     * Protobuf type {@code TrackingLocationDelta}
     */
    public  static final class TrackingLocationDelta extends
            GeneratedMessageLite<
                    TrackingLocationDelta, TrackingLocationDelta.Builder> implements
            TrackingLocationDeltaOrBuilder {
        private TrackingLocationDelta() {
        }
        public static final int LONGITUDEDELTA_FIELD_NUMBER = 1;
        private int longitudeDelta_;
        /**
         * <code>sint32 longitudeDelta = 1;</code>
         * @return The longitudeDelta.
         */
        @Override
        public int getLongitudeDelta() {
            return longitudeDelta_;
        }
        /**
         * <code>sint32 longitudeDelta = 1;</code>
         * @param value The longitudeDelta to set.
         */
        private void setLongitudeDelta(int value) {

            longitudeDelta_ = value;
        }
        /**
         * <code>sint32 longitudeDelta = 1;</code>
         */
        private void clearLongitudeDelta() {

            longitudeDelta_ = 0;
        }

        public static final int LATITUDEDELTA_FIELD_NUMBER = 2;
        private int latitudeDelta_;
        /**
         * <code>sint32 latitudeDelta = 2;</code>
         * @return The latitudeDelta.
         */
        @Override
        public int getLatitudeDelta() {
            return latitudeDelta_;
        }
        /**
         * <code>sint32 latitudeDelta = 2;</code>
         * @param value The latitudeDelta to set.
         */
        private void setLatitudeDelta(int value) {

            latitudeDelta_ = value;
        }
        /**
         * <code>sint32 latitudeDelta = 2;</code>
         */
        private void clearLatitudeDelta() {

            latitudeDelta_ = 0;
        }

        public static final int TIMESTAMPDELTA_FIELD_NUMBER = 3;
        private int timestampDelta_;
        /**
         * <code>sint32 timestampDelta = 3;</code>
         * @return The timestampDelta.
         */
        @Override
        public int getTimestampDelta() {
            return timestampDelta_;
        }
        /**
         * <code>sint32 timestampDelta = 3;</code>
         * @param value The timestampDelta to set.
         */
        private void setTimestampDelta(int value) {

            timestampDelta_ = value;
        }
        /**
         * <code>sint32 timestampDelta = 3;</code>
         */
        private void clearTimestampDelta() {

            timestampDelta_ = 0;
        }

        public static final int ALTITUDEDELTA_FIELD_NUMBER = 4;
        private int altitudeDelta_;
        /**
         * <code>sint32 altitudeDelta = 4;</code>
         * @return The altitudeDelta.
         */
        @Override
        public int getAltitudeDelta() {
            return altitudeDelta_;
        }
        /**
         * <code>sint32 altitudeDelta = 4;</code>
         * @param value The altitudeDelta to set.
         */
        private void setAltitudeDelta(int value) {

            altitudeDelta_ = value;
        }
        /**
         * <code>sint32 altitudeDelta = 4;</code>
         */
        private void clearAltitudeDelta() {

            altitudeDelta_ = 0;
        }

        public static final int SPEEDOVERGROUNDDELTA_FIELD_NUMBER = 5;
        private int speedOverGroundDelta_;
        /**
         * <code>sint32 speedOverGroundDelta = 5;</code>
         * @return The speedOverGroundDelta.
         */
        @Override
        public int getSpeedOverGroundDelta() {
            return speedOverGroundDelta_;
        }
        /**
         * <code>sint32 speedOverGroundDelta = 5;</code>
         * @param value The speedOverGroundDelta to set.
         */
        private void setSpeedOverGroundDelta(int value) {

            speedOverGroundDelta_ = value;
        }
        /**
         * <code>sint32 speedOverGroundDelta = 5;</code>
         */
        private void clearSpeedOverGroundDelta() {

            speedOverGroundDelta_ = 0;
        }

        public static final int COURSEOVERGROUNDDELTA_FIELD_NUMBER = 6;
        private int courseOverGroundDelta_;
        /**
         * <code>sint32 courseOverGroundDelta = 6;</code>
         * @return The courseOverGroundDelta.
         */
        @Override
        public int getCourseOverGroundDelta() {
            return courseOverGroundDelta_;
        }
        /**
         * <code>sint32 courseOverGroundDelta = 6;</code>
         * @param value The courseOverGroundDelta to set.
         */
        private void setCourseOverGroundDelta(int value) {

            courseOverGroundDelta_ = value;
        }
        /**
         * <code>sint32 courseOverGroundDelta = 6;</code>
         */
        private void clearCourseOverGroundDelta() {

            courseOverGroundDelta_ = 0;
        }

        public static TrackingLocationDelta parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDelta parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDelta parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDelta parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDelta parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDelta parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDelta parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDelta parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingLocationDelta parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDelta parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingLocationDelta parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDelta parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingLocationDelta prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingLocationDelta}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingLocationDelta, Builder> implements
                TrackingLocationDeltaOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingLocationDelta.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>sint32 longitudeDelta = 1;</code>
             * @return The longitudeDelta.
             */
            @Override
            public int getLongitudeDelta() {
                return instance.getLongitudeDelta();
            }
            /**
             * <code>sint32 longitudeDelta = 1;</code>
             * @param value The longitudeDelta to set.
             * @return This builder for chaining.
             */
            public Builder setLongitudeDelta(int value) {
                copyOnWrite();
                instance.setLongitudeDelta(value);
                return this;
            }
            /**
             * <code>sint32 longitudeDelta = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearLongitudeDelta() {
                copyOnWrite();
                instance.clearLongitudeDelta();
                return this;
            }

            /**
             * <code>sint32 latitudeDelta = 2;</code>
             * @return The latitudeDelta.
             */
            @Override
            public int getLatitudeDelta() {
                return instance.getLatitudeDelta();
            }
            /**
             * <code>sint32 latitudeDelta = 2;</code>
             * @param value The latitudeDelta to set.
             * @return This builder for chaining.
             */
            public Builder setLatitudeDelta(int value) {
                copyOnWrite();
                instance.setLatitudeDelta(value);
                return this;
            }
            /**
             * <code>sint32 latitudeDelta = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearLatitudeDelta() {
                copyOnWrite();
                instance.clearLatitudeDelta();
                return this;
            }

            /**
             * <code>sint32 timestampDelta = 3;</code>
             * @return The timestampDelta.
             */
            @Override
            public int getTimestampDelta() {
                return instance.getTimestampDelta();
            }
            /**
             * <code>sint32 timestampDelta = 3;</code>
             * @param value The timestampDelta to set.
             * @return This builder for chaining.
             */
            public Builder setTimestampDelta(int value) {
                copyOnWrite();
                instance.setTimestampDelta(value);
                return this;
            }
            /**
             * <code>sint32 timestampDelta = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestampDelta() {
                copyOnWrite();
                instance.clearTimestampDelta();
                return this;
            }

            /**
             * <code>sint32 altitudeDelta = 4;</code>
             * @return The altitudeDelta.
             */
            @Override
            public int getAltitudeDelta() {
                return instance.getAltitudeDelta();
            }
            /**
             * <code>sint32 altitudeDelta = 4;</code>
             * @param value The altitudeDelta to set.
             * @return This builder for chaining.
             */
            public Builder setAltitudeDelta(int value) {
                copyOnWrite();
                instance.setAltitudeDelta(value);
                return this;
            }
            /**
             * <code>sint32 altitudeDelta = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAltitudeDelta() {
                copyOnWrite();
                instance.clearAltitudeDelta();
                return this;
            }

            /**
             * <code>sint32 speedOverGroundDelta = 5;</code>
             * @return The speedOverGroundDelta.
             */
            @Override
            public int getSpeedOverGroundDelta() {
                return instance.getSpeedOverGroundDelta();
            }
            /**
             * <code>sint32 speedOverGroundDelta = 5;</code>
             * @param value The speedOverGroundDelta to set.
             * @return This builder for chaining.
             */
            public Builder setSpeedOverGroundDelta(int value) {
                copyOnWrite();
                instance.setSpeedOverGroundDelta(value);
                return this;
            }
            /**
             * <code>sint32 speedOverGroundDelta = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearSpeedOverGroundDelta() {
                copyOnWrite();
                instance.clearSpeedOverGroundDelta();
                return this;
            }

            /**
             * <code>sint32 courseOverGroundDelta = 6;</code>
             * @return The courseOverGroundDelta.
             */
            @Override
            public int getCourseOverGroundDelta() {
                return instance.getCourseOverGroundDelta();
            }
            /**
             * <code>sint32 courseOverGroundDelta = 6;</code>
             * @param value The courseOverGroundDelta to set.
             * @return This builder for chaining.
             */
            public Builder setCourseOverGroundDelta(int value) {
                copyOnWrite();
                instance.setCourseOverGroundDelta(value);
                return this;
            }
            /**
             * <code>sint32 courseOverGroundDelta = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearCourseOverGroundDelta() {
                copyOnWrite();
                instance.clearCourseOverGroundDelta();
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
                    return new TrackingLocationDelta();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "longitudeDelta_",
                            "latitudeDelta_",
                            "timestampDelta_",
                            "altitudeDelta_",
                            "speedOverGroundDelta_",
                            "courseOverGroundDelta_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000f"
                                    + "\u0002\u000f\u0003\u000f\u0004\u000f\u0005\u000f\u0006\u000f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingLocationDelta> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingLocationDelta.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingLocationDelta>(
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


        private static final TrackingLocationDelta DEFAULT_INSTANCE;
        static {
            TrackingLocationDelta defaultInstance = new TrackingLocationDelta();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingLocationDelta.class, defaultInstance);
        }

        public static TrackingLocationDelta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingLocationDelta> PARSER;

        public static com.google.protobuf.Parser<TrackingLocationDelta> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TrackingLocationDeltaListOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        boolean hasBaseLocation();
        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        TrackingLocationDto getBaseLocation();

        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        java.util.List<TrackingLocationDelta>
        getDeltasList();
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        TrackingLocationDelta getDeltas(int index);
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        int getDeltasCount();
    }
    /**
     * Protobuf type {@code TrackingLocationDeltaList}
     */
    public  static final class TrackingLocationDeltaList extends
            GeneratedMessageLite<
                    TrackingLocationDeltaList, TrackingLocationDeltaList.Builder> implements
            TrackingLocationDeltaListOrBuilder {
        private TrackingLocationDeltaList() {
            deltas_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int BASELOCATION_FIELD_NUMBER = 1;
        private TrackingLocationDto baseLocation_;
        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        @Override
        public boolean hasBaseLocation() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        @Override
        public TrackingLocationDto getBaseLocation() {
            return baseLocation_ == null ? TrackingLocationDto.getDefaultInstance() : baseLocation_;
        }
        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        private void setBaseLocation(TrackingLocationDto value) {
            value.getClass();
            baseLocation_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        private void mergeBaseLocation(TrackingLocationDto value) {
            value.getClass();
            if (baseLocation_ != null &&
                    baseLocation_ != TrackingLocationDto.getDefaultInstance()) {
                baseLocation_ =
                        TrackingLocationDto.newBuilder(baseLocation_).mergeFrom(value).buildPartial();
            } else {
                baseLocation_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.TrackingLocationDto baseLocation = 1;</code>
         */
        private void clearBaseLocation() {  baseLocation_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int DELTAS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<TrackingLocationDelta> deltas_;
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        @Override
        public java.util.List<TrackingLocationDelta> getDeltasList() {
            return deltas_;
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        public java.util.List<? extends TrackingLocationDeltaOrBuilder>
        getDeltasOrBuilderList() {
            return deltas_;
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        @Override
        public int getDeltasCount() {
            return deltas_.size();
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        @Override
        public TrackingLocationDelta getDeltas(int index) {
            return deltas_.get(index);
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        public TrackingLocationDeltaOrBuilder getDeltasOrBuilder(
                int index) {
            return deltas_.get(index);
        }
        private void ensureDeltasIsMutable() {
            Internal.ProtobufList<TrackingLocationDelta> tmp = deltas_;
            if (!tmp.isModifiable()) {
                deltas_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        private void setDeltas(
                int index, TrackingLocationDelta value) {
            value.getClass();
            ensureDeltasIsMutable();
            deltas_.set(index, value);
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        private void addDeltas(TrackingLocationDelta value) {
            value.getClass();
            ensureDeltasIsMutable();
            deltas_.add(value);
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        private void addDeltas(
                int index, TrackingLocationDelta value) {
            value.getClass();
            ensureDeltasIsMutable();
            deltas_.add(index, value);
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        private void addAllDeltas(
                Iterable<? extends TrackingLocationDelta> values) {
            ensureDeltasIsMutable();
            AbstractMessageLite.addAll(
                    values, deltas_);
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        private void clearDeltas() {
            deltas_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TrackingLocationDelta deltas = 2;</code>
         */
        private void removeDeltas(int index) {
            ensureDeltasIsMutable();
            deltas_.remove(index);
        }

        public static TrackingLocationDeltaList parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDeltaList parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDeltaList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDeltaList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDeltaList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingLocationDeltaList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingLocationDeltaList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDeltaList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingLocationDeltaList parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDeltaList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingLocationDeltaList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingLocationDeltaList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingLocationDeltaList prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TrackingLocationDeltaList}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TrackingLocationDeltaList, Builder> implements
                TrackingLocationDeltaListOrBuilder {
            // Construct using com.aldanex.gen.TrackingSessionProto.TrackingLocationDeltaList.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.TrackingLocationDto baseLocation = 1;</code>
             */
            @Override
            public boolean hasBaseLocation() {
                return instance.hasBaseLocation();
            }
            /**
             * <code>.TrackingLocationDto baseLocation = 1;</code>
             */
            @Override
            public TrackingLocationDto getBaseLocation() {
                return instance.getBaseLocation();
            }
            /**
             * <code>.TrackingLocationDto baseLocation = 1;</code>
             */
            public Builder setBaseLocation(TrackingLocationDto value) {
                copyOnWrite();
                instance.setBaseLocation(value);
                return this;
            }
            /**
             * <code>.TrackingLocationDto baseLocation = 1;</code>
             */
            public Builder setBaseLocation(
                    TrackingLocationDto.Builder builderForValue) {
                copyOnWrite();
                instance.setBaseLocation(builderForValue.build());
                return this;
            }
            /**
             * <code>.TrackingLocationDto baseLocation = 1;</code>
             */
            public Builder mergeBaseLocation(TrackingLocationDto value) {
                copyOnWrite();
                instance.mergeBaseLocation(value);
                return this;
            }
            /**
             * <code>.TrackingLocationDto baseLocation = 1;</code>
             */
            public Builder clearBaseLocation() {
                copyOnWrite();
                instance.clearBaseLocation();
                return this;
            }

            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            @Override
            public java.util.List<TrackingLocationDelta> getDeltasList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDeltasList());
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            @Override
            public int getDeltasCount() {
                return instance.getDeltasCount();
            }/**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            @Override
            public TrackingLocationDelta getDeltas(int index) {
                return instance.getDeltas(index);
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder setDeltas(
                    int index, TrackingLocationDelta value) {
                copyOnWrite();
                instance.setDeltas(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder setDeltas(
                    int index, TrackingLocationDelta.Builder builderForValue) {
                copyOnWrite();
                instance.setDeltas(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder addDeltas(TrackingLocationDelta value) {
                copyOnWrite();
                instance.addDeltas(value);
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder addDeltas(
                    int index, TrackingLocationDelta value) {
                copyOnWrite();
                instance.addDeltas(index, value);
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder addDeltas(
                    TrackingLocationDelta.Builder builderForValue) {
                copyOnWrite();
                instance.addDeltas(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder addDeltas(
                    int index, TrackingLocationDelta.Builder builderForValue) {
                copyOnWrite();
                instance.addDeltas(index, builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder addAllDeltas(
                    Iterable<? extends TrackingLocationDelta> values) {
                copyOnWrite();
                instance.addAllDeltas(values);
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder clearDeltas() {
                copyOnWrite();
                instance.clearDeltas();
                return this;
            }
            /**
             * <code>repeated .TrackingLocationDelta deltas = 2;</code>
             */
            public Builder removeDeltas(int index) {
                copyOnWrite();
                instance.removeDeltas(index);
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
                    return new TrackingLocationDeltaList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "baseLocation_",
                            "deltas_",
                            TrackingLocationDelta.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009"
                                    + "\u0000\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingLocationDeltaList> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingLocationDeltaList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackingLocationDeltaList>(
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


        private static final TrackingLocationDeltaList DEFAULT_INSTANCE;
        static {
            TrackingLocationDeltaList defaultInstance = new TrackingLocationDeltaList();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TrackingLocationDeltaList.class, defaultInstance);
        }

        public static TrackingLocationDeltaList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TrackingLocationDeltaList> PARSER;

        public static com.google.protobuf.Parser<TrackingLocationDeltaList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
