package com.aldanex.gen;

public final class IdentityRecordProto {
    private IdentityRecordProto() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    public interface IdentityRecordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        java.lang.String getId();
        com.google.protobuf.ByteString getIdBytes();

        java.lang.String getEmail();
        com.google.protobuf.ByteString getEmailBytes();

        java.lang.String getPhoneNumber();
        com.google.protobuf.ByteString getPhoneNumberBytes();

        java.lang.String getFullName();
        com.google.protobuf.ByteString getFullNameBytes();

        java.lang.String getUsername();
        com.google.protobuf.ByteString getUsernameBytes();

        int getTypeValue();
        IdentityRecord.Type getType();

        java.lang.String getOrganizationId();
        com.google.protobuf.ByteString getOrganizationIdBytes();

        java.lang.String getFirebaseUid();
        com.google.protobuf.ByteString getFirebaseUidBytes();

        java.lang.String getExtras();
        com.google.protobuf.ByteString getExtrasBytes();

        boolean hasCreatedDate();
        TimestampProto.Timestamp getCreatedDate();

        java.lang.String getExternalId();
        com.google.protobuf.ByteString getExternalIdBytes();

        boolean hasStyleSettings();
        StyleProto.StyleSettings getStyleSettings();

        java.lang.String getDefaultWorkspaceId();
        com.google.protobuf.ByteString getDefaultWorkspaceIdBytes();
    }

    public static final class IdentityRecord extends
            com.google.protobuf.GeneratedMessageLite<IdentityRecord, IdentityRecord.Builder> implements
            IdentityRecordOrBuilder {
        private int bitField0_;

        private IdentityRecord() {
            id_ = "";
            email_ = "";
            phoneNumber_ = "";
            fullName_ = "";
            username_ = "";
            organizationId_ = "";
            firebaseUid_ = "";
            extras_ = "";
            externalId_ = "";
            defaultWorkspaceId_ = "";
        }

        public enum Type implements com.google.protobuf.Internal.EnumLite {
            None(0),
            User(1),
            Device(2),
            Integration(3),
            Resource(4),
            UNRECOGNIZED(-1),
            ;

            public static final int None_VALUE = 0;
            public static final int User_VALUE = 1;
            public static final int Device_VALUE = 2;
            public static final int Integration_VALUE = 3;
            public static final int Resource_VALUE = 4;


            @java.lang.Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0: return None;
                    case 1: return User;
                    case 2: return Device;
                    case 3: return Integration;
                    case 4: return Resource;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Type>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    Type> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                        @java.lang.Override
                        public Type findValueByNumber(int number) {
                            return Type.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return TypeVerifier.INSTANCE;
            }

            private static final class TypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new TypeVerifier();
                @java.lang.Override
                public boolean isInRange(int number) {
                    return Type.forNumber(number) != null;
                }
            };

            private final int value;

            private Type(int value) {
                this.value = value;
            }
        }

        public static final int ID_FIELD_NUMBER = 1;
        private java.lang.String id_;
        /**
         * @return The id.
         */
        @java.lang.Override
        public java.lang.String getId() {
            return id_;
        }
        /**
         * @return The bytes for id.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }
        /**
         * @param value The id to set.
         */
        private void setId(
                java.lang.String value) {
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
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int EMAIL_FIELD_NUMBER = 2;
        private java.lang.String email_;
        /**
         * @return The email.
         */
        @java.lang.Override
        public java.lang.String getEmail() {
            return email_;
        }
        /**
         * @return The bytes for email.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(email_);
        }
        /**
         * @param value The email to set.
         */
        private void setEmail(
                java.lang.String value) {
            value.getClass();

            email_ = value;
        }
        private void clearEmail() {

            email_ = getDefaultInstance().getEmail();
        }
        /**
         * @param value The bytes for email to set.
         */
        private void setEmailBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            email_ = value.toStringUtf8();

        }

        public static final int PHONE_NUMBER_FIELD_NUMBER = 3;
        private java.lang.String phoneNumber_;
        /**
         * @return The phoneNumber.
         */
        @java.lang.Override
        public java.lang.String getPhoneNumber() {
            return phoneNumber_;
        }
        /**
         * @return The bytes for phoneNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
        }
        /**
         * @param value The phoneNumber to set.
         */
        private void setPhoneNumber(
                java.lang.String value) {
            value.getClass();

            phoneNumber_ = value;
        }
        private void clearPhoneNumber() {

            phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }
        /**
         * @param value The bytes for phoneNumber to set.
         */
        private void setPhoneNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            phoneNumber_ = value.toStringUtf8();

        }

        public static final int FULL_NAME_FIELD_NUMBER = 4;
        private java.lang.String fullName_;
        /**
         * @return The fullName.
         */
        @java.lang.Override
        public java.lang.String getFullName() {
            return fullName_;
        }
        /**
         * @return The bytes for fullName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getFullNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(fullName_);
        }
        /**
         * @param value The fullName to set.
         */
        private void setFullName(
                java.lang.String value) {
            value.getClass();

            fullName_ = value;
        }
        private void clearFullName() {

            fullName_ = getDefaultInstance().getFullName();
        }
        /**
         * @param value The bytes for fullName to set.
         */
        private void setFullNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            fullName_ = value.toStringUtf8();

        }

        public static final int USERNAME_FIELD_NUMBER = 5;
        private java.lang.String username_;
        /**
         * @return The username.
         */
        @java.lang.Override
        public java.lang.String getUsername() {
            return username_;
        }
        /**
         * @return The bytes for username.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUsernameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(username_);
        }
        /**
         * @param value The username to set.
         */
        private void setUsername(
                java.lang.String value) {
            value.getClass();

            username_ = value;
        }
        private void clearUsername() {

            username_ = getDefaultInstance().getUsername();
        }
        /**
         * @param value The bytes for username to set.
         */
        private void setUsernameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();

        }

        public static final int TYPE_FIELD_NUMBER = 6;
        private int type_;
        /**
         * @return The enum numeric value on the wire for type.
         */
        @java.lang.Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * @return The type.
         */
        @java.lang.Override
        public IdentityRecord.Type getType() {
            IdentityRecord.Type result = IdentityRecord.Type.forNumber(type_);
            return result == null ? IdentityRecord.Type.UNRECOGNIZED : result;
        }
        /**
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * @param value The type to set.
         */
        private void setType(IdentityRecord.Type value) {
            type_ = value.getNumber();

        }
        private void clearType() {

            type_ = 0;
        }

        public static final int ORGANIZATION_ID_FIELD_NUMBER = 7;
        private java.lang.String organizationId_;
        /**
         * @return The organizationId.
         */
        @java.lang.Override
        public java.lang.String getOrganizationId() {
            return organizationId_;
        }
        /**
         * @return The bytes for organizationId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOrganizationIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(organizationId_);
        }
        /**
         * @param value The organizationId to set.
         */
        private void setOrganizationId(
                java.lang.String value) {
            value.getClass();

            organizationId_ = value;
        }
        private void clearOrganizationId() {

            organizationId_ = getDefaultInstance().getOrganizationId();
        }
        /**
         * @param value The bytes for organizationId to set.
         */
        private void setOrganizationIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            organizationId_ = value.toStringUtf8();

        }

        public static final int FIREBASE_UID_FIELD_NUMBER = 8;
        private java.lang.String firebaseUid_;
        /**
         * @return The firebaseUid.
         */
        @java.lang.Override
        public java.lang.String getFirebaseUid() {
            return firebaseUid_;
        }
        /**
         * @return The bytes for firebaseUid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getFirebaseUidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(firebaseUid_);
        }
        /**
         * @param value The firebaseUid to set.
         */
        private void setFirebaseUid(
                java.lang.String value) {
            value.getClass();

            firebaseUid_ = value;
        }
        private void clearFirebaseUid() {

            firebaseUid_ = getDefaultInstance().getFirebaseUid();
        }
        /**
         * @param value The bytes for firebaseUid to set.
         */
        private void setFirebaseUidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            firebaseUid_ = value.toStringUtf8();

        }

        public static final int EXTRAS_FIELD_NUMBER = 9;
        private java.lang.String extras_;
        /**
         * @return The extras.
         */
        @java.lang.Override
        public java.lang.String getExtras() {
            return extras_;
        }
        /**
         * @return The bytes for extras.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getExtrasBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(extras_);
        }
        /**
         * @param value The extras to set.
         */
        private void setExtras(
                java.lang.String value) {
            value.getClass();

            extras_ = value;
        }
        private void clearExtras() {

            extras_ = getDefaultInstance().getExtras();
        }
        /**
         * @param value The bytes for extras to set.
         */
        private void setExtrasBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            extras_ = value.toStringUtf8();

        }

        public static final int CREATED_DATE_FIELD_NUMBER = 10;
        private TimestampProto.Timestamp createdDate_;
        @java.lang.Override
        public boolean hasCreatedDate() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @java.lang.Override
        public TimestampProto.Timestamp getCreatedDate() {
            return createdDate_ == null ? TimestampProto.Timestamp.getDefaultInstance() : createdDate_;
        }
        private void setCreatedDate(TimestampProto.Timestamp value) {
            value.getClass();
            createdDate_ = value;
            bitField0_ |= 0x00000001;
        }
        private void mergeCreatedDate(TimestampProto.Timestamp value) {
            value.getClass();
            if (createdDate_ != null &&
                    createdDate_ != TimestampProto.Timestamp.getDefaultInstance()) {
                createdDate_ =
                        TimestampProto.Timestamp.newBuilder(createdDate_).mergeFrom(value).buildPartial();
            } else {
                createdDate_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearCreatedDate() {
            createdDate_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int EXTERNAL_ID_FIELD_NUMBER = 11;
        private java.lang.String externalId_;
        /**
         * @return The externalId.
         */
        @java.lang.Override
        public java.lang.String getExternalId() {
            return externalId_;
        }
        /**
         * @return The bytes for externalId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getExternalIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(externalId_);
        }
        /**
         * @param value The externalId to set.
         */
        private void setExternalId(
                java.lang.String value) {
            value.getClass();

            externalId_ = value;
        }
        private void clearExternalId() {

            externalId_ = getDefaultInstance().getExternalId();
        }
        /**
         * @param value The bytes for externalId to set.
         */
        private void setExternalIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            externalId_ = value.toStringUtf8();

        }

        public static final int STYLE_SETTINGS_FIELD_NUMBER = 12;
        private StyleProto.StyleSettings styleSettings_;
        @java.lang.Override
        public boolean hasStyleSettings() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @java.lang.Override
        public StyleProto.StyleSettings getStyleSettings() {
            return styleSettings_ == null ? StyleProto.StyleSettings.getDefaultInstance() : styleSettings_;
        }
        private void setStyleSettings(StyleProto.StyleSettings value) {
            value.getClass();
            styleSettings_ = value;
            bitField0_ |= 0x00000002;
        }
        private void mergeStyleSettings(StyleProto.StyleSettings value) {
            value.getClass();
            if (styleSettings_ != null &&
                    styleSettings_ != StyleProto.StyleSettings.getDefaultInstance()) {
                styleSettings_ =
                        StyleProto.StyleSettings.newBuilder(styleSettings_).mergeFrom(value).buildPartial();
            } else {
                styleSettings_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearStyleSettings() {
            styleSettings_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int DEFAULT_WORKSPACE_ID_FIELD_NUMBER = 13;
        private java.lang.String defaultWorkspaceId_;
        /**
         * @return The defaultWorkspaceId.
         */
        @java.lang.Override
        public java.lang.String getDefaultWorkspaceId() {
            return defaultWorkspaceId_;
        }
        /**
         * @return The bytes for defaultWorkspaceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDefaultWorkspaceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(defaultWorkspaceId_);
        }
        /**
         * @param value The defaultWorkspaceId to set.
         */
        private void setDefaultWorkspaceId(
                java.lang.String value) {
            value.getClass();

            defaultWorkspaceId_ = value;
        }
        private void clearDefaultWorkspaceId() {

            defaultWorkspaceId_ = getDefaultInstance().getDefaultWorkspaceId();
        }
        /**
         * @param value The bytes for defaultWorkspaceId to set.
         */
        private void setDefaultWorkspaceIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            defaultWorkspaceId_ = value.toStringUtf8();

        }

        public static IdentityRecord parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IdentityRecord parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IdentityRecord parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IdentityRecord parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IdentityRecord parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IdentityRecord parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IdentityRecord parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IdentityRecord parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IdentityRecord parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IdentityRecord parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IdentityRecord parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IdentityRecord parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(IdentityRecord prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code IdentityRecord}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        IdentityRecord, Builder> implements
                IdentityRecordOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The id.
             */
            @java.lang.Override
            public java.lang.String getId() {
                return instance.getId();
            }
            /**
             * @return The bytes for id.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(
                    java.lang.String value) {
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * @return The email.
             */
            @java.lang.Override
            public java.lang.String getEmail() {
                return instance.getEmail();
            }
            /**
             * @return The bytes for email.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }
            /**
             * @param value The email to set.
             * @return This builder for chaining.
             */
            public Builder setEmail(
                    java.lang.String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearEmail() {
                copyOnWrite();
                instance.clearEmail();
                return this;
            }
            /**
             * @param value The bytes for email to set.
             * @return This builder for chaining.
             */
            public Builder setEmailBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setEmailBytes(value);
                return this;
            }

            /**
             * @return The phoneNumber.
             */
            @java.lang.Override
            public java.lang.String getPhoneNumber() {
                return instance.getPhoneNumber();
            }
            /**
             * @return The bytes for phoneNumber.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getPhoneNumberBytes() {
                return instance.getPhoneNumberBytes();
            }
            /**
             * @param value The phoneNumber to set.
             * @return This builder for chaining.
             */
            public Builder setPhoneNumber(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPhoneNumber(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearPhoneNumber() {
                copyOnWrite();
                instance.clearPhoneNumber();
                return this;
            }
            /**
             * @param value The bytes for phoneNumber to set.
             * @return This builder for chaining.
             */
            public Builder setPhoneNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPhoneNumberBytes(value);
                return this;
            }

            /**
             * @return The fullName.
             */
            @java.lang.Override
            public java.lang.String getFullName() {
                return instance.getFullName();
            }
            /**
             * @return The bytes for fullName.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getFullNameBytes() {
                return instance.getFullNameBytes();
            }
            /**
             * @param value The fullName to set.
             * @return This builder for chaining.
             */
            public Builder setFullName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setFullName(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFullName() {
                copyOnWrite();
                instance.clearFullName();
                return this;
            }
            /**
             * @param value The bytes for fullName to set.
             * @return This builder for chaining.
             */
            public Builder setFullNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFullNameBytes(value);
                return this;
            }

            /**
             * @return The username.
             */
            @java.lang.Override
            public java.lang.String getUsername() {
                return instance.getUsername();
            }
            /**
             * @return The bytes for username.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getUsernameBytes() {
                return instance.getUsernameBytes();
            }
            /**
             * @param value The username to set.
             * @return This builder for chaining.
             */
            public Builder setUsername(
                    java.lang.String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }
            /**
             * @param value The bytes for username to set.
             * @return This builder for chaining.
             */
            public Builder setUsernameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            /**
             * @return The enum numeric value on the wire for type.
             */
            @java.lang.Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * @return The type.
             */
            @java.lang.Override
            public IdentityRecord.Type getType() {
                return instance.getType();
            }
            /**
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(IdentityRecord.Type value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * @return The organizationId.
             */
            @java.lang.Override
            public java.lang.String getOrganizationId() {
                return instance.getOrganizationId();
            }
            /**
             * @return The bytes for organizationId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getOrganizationIdBytes() {
                return instance.getOrganizationIdBytes();
            }
            /**
             * @param value The organizationId to set.
             * @return This builder for chaining.
             */
            public Builder setOrganizationId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setOrganizationId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearOrganizationId() {
                copyOnWrite();
                instance.clearOrganizationId();
                return this;
            }
            /**
             * @param value The bytes for organizationId to set.
             * @return This builder for chaining.
             */
            public Builder setOrganizationIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOrganizationIdBytes(value);
                return this;
            }

            /**
             * @return The firebaseUid.
             */
            @java.lang.Override
            public java.lang.String getFirebaseUid() {
                return instance.getFirebaseUid();
            }
            /**
             * @return The bytes for firebaseUid.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getFirebaseUidBytes() {
                return instance.getFirebaseUidBytes();
            }
            /**
             * @param value The firebaseUid to set.
             * @return This builder for chaining.
             */
            public Builder setFirebaseUid(
                    java.lang.String value) {
                copyOnWrite();
                instance.setFirebaseUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFirebaseUid() {
                copyOnWrite();
                instance.clearFirebaseUid();
                return this;
            }
            /**
             * @param value The bytes for firebaseUid to set.
             * @return This builder for chaining.
             */
            public Builder setFirebaseUidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFirebaseUidBytes(value);
                return this;
            }

            /**
             * @return The extras.
             */
            @java.lang.Override
            public java.lang.String getExtras() {
                return instance.getExtras();
            }
            /**
             * @return The bytes for extras.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getExtrasBytes() {
                return instance.getExtrasBytes();
            }
            /**
             * @param value The extras to set.
             * @return This builder for chaining.
             */
            public Builder setExtras(
                    java.lang.String value) {
                copyOnWrite();
                instance.setExtras(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearExtras() {
                copyOnWrite();
                instance.clearExtras();
                return this;
            }
            /**
             * @param value The bytes for extras to set.
             * @return This builder for chaining.
             */
            public Builder setExtrasBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setExtrasBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasCreatedDate() {
                return instance.hasCreatedDate();
            }
            @java.lang.Override
            public TimestampProto.Timestamp getCreatedDate() {
                return instance.getCreatedDate();
            }
            public Builder setCreatedDate(TimestampProto.Timestamp value) {
                copyOnWrite();
                instance.setCreatedDate(value);
                return this;
            }
            public Builder setCreatedDate(
                    TimestampProto.Timestamp.Builder builderForValue) {
                copyOnWrite();
                instance.setCreatedDate(builderForValue.build());
                return this;
            }
            public Builder mergeCreatedDate(TimestampProto.Timestamp value) {
                copyOnWrite();
                instance.mergeCreatedDate(value);
                return this;
            }
            public Builder clearCreatedDate() {  copyOnWrite();
                instance.clearCreatedDate();
                return this;
            }

            /**
             * @return The externalId.
             */
            @java.lang.Override
            public java.lang.String getExternalId() {
                return instance.getExternalId();
            }
            /**
             * @return The bytes for externalId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getExternalIdBytes() {
                return instance.getExternalIdBytes();
            }
            /**
             * @param value The externalId to set.
             * @return This builder for chaining.
             */
            public Builder setExternalId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setExternalId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearExternalId() {
                copyOnWrite();
                instance.clearExternalId();
                return this;
            }
            /**
             * @param value The bytes for externalId to set.
             * @return This builder for chaining.
             */
            public Builder setExternalIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setExternalIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasStyleSettings() {
                return instance.hasStyleSettings();
            }
            @java.lang.Override
            public StyleProto.StyleSettings getStyleSettings() {
                return instance.getStyleSettings();
            }
            public Builder setStyleSettings(StyleProto.StyleSettings value) {
                copyOnWrite();
                instance.setStyleSettings(value);
                return this;
            }
            public Builder setStyleSettings(
                    StyleProto.StyleSettings.Builder builderForValue) {
                copyOnWrite();
                instance.setStyleSettings(builderForValue.build());
                return this;
            }
            public Builder mergeStyleSettings(StyleProto.StyleSettings value) {
                copyOnWrite();
                instance.mergeStyleSettings(value);
                return this;
            }
            public Builder clearStyleSettings() {  copyOnWrite();
                instance.clearStyleSettings();
                return this;
            }

            /**
             * @return The defaultWorkspaceId.
             */
            @java.lang.Override
            public java.lang.String getDefaultWorkspaceId() {
                return instance.getDefaultWorkspaceId();
            }
            /**
             * @return The bytes for defaultWorkspaceId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDefaultWorkspaceIdBytes() {
                return instance.getDefaultWorkspaceIdBytes();
            }
            /**
             * @param value The defaultWorkspaceId to set.
             * @return This builder for chaining.
             */
            public Builder setDefaultWorkspaceId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setDefaultWorkspaceId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearDefaultWorkspaceId() {
                copyOnWrite();
                instance.clearDefaultWorkspaceId();
                return this;
            }
            /**
             * @param value The bytes for defaultWorkspaceId to set.
             * @return This builder for chaining.
             */
            public Builder setDefaultWorkspaceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDefaultWorkspaceIdBytes(value);
                return this;
            }
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IdentityRecord();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "bitField0_",
                            "id_",
                            "email_",
                            "phoneNumber_",
                            "fullName_",
                            "username_",
                            "type_",
                            "organizationId_",
                            "firebaseUid_",
                            "extras_",
                            "createdDate_",
                            "externalId_",
                            "styleSettings_",
                            "defaultWorkspaceId_",
                    };
                    java.lang.String info =
                            "\u0000\r\u0000\u0001\u0001\r\r\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                                    "\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u0208\t\u0208\n\u1009" +
                                    "\u0000\u000b\u0208\f\u1009\u0001\r\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<IdentityRecord> parser = PARSER;
                    if (parser == null) {
                        synchronized (IdentityRecord.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<IdentityRecord>(DEFAULT_INSTANCE);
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


        private static final IdentityRecord DEFAULT_INSTANCE;
        static {
            IdentityRecord defaultInstance = new IdentityRecord();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    IdentityRecord.class, defaultInstance);
        }

        public static IdentityRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<IdentityRecord> PARSER;

        public static com.google.protobuf.Parser<IdentityRecord> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
