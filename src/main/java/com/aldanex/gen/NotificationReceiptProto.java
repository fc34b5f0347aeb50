package com.aldanex.gen;

public final class NotificationReceiptProto {
    private NotificationReceiptProto() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface NotificationReceiptOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        String getId();

        com.google.protobuf.ByteString getIdBytes();

        int getTypeValue();

        NotificationType getType();
    }

    public static final class NotificationReceipt extends com.google.protobuf.GeneratedMessageLite<NotificationReceipt, NotificationReceipt.Builder>
            implements NotificationReceiptOrBuilder {
        private NotificationReceipt() {
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public com.google.protobuf.ByteString getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.id_);
        }

        private void setId(
                String value) {
            // null check
            value.getClass();

            this.id_ = value;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();

        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public NotificationType getType() {
            NotificationType result = NotificationType.forNumber(this.type_);
            return result == null ? NotificationType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        private void setType(NotificationType value) {
            this.type_ = value.getNumber();

        }

        private void clearType() {

            this.type_ = 0;
        }

        public static NotificationReceipt parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (NotificationReceipt) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotificationReceipt parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (NotificationReceipt) com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotificationReceipt parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (NotificationReceipt) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotificationReceipt parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (NotificationReceipt) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotificationReceipt parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (NotificationReceipt) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotificationReceipt parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (NotificationReceipt) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotificationReceipt parseFrom(java.io.InputStream input) throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotificationReceipt parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotificationReceipt parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotificationReceipt parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotificationReceipt parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotificationReceipt parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NotificationReceipt prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NotificationReceipt();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "type_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NotificationReceipt> parser = PARSER;
                    if (parser == null) {
                        synchronized (NotificationReceipt.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<NotificationReceipt>(
                                                DEFAULT_INSTANCE);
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

        public static final int ID_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        private String id_ = "";
        private int type_;

        public static NotificationReceipt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NotificationReceipt> PARSER;

        public static com.google.protobuf.Parser<NotificationReceipt> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static final NotificationReceipt DEFAULT_INSTANCE = new NotificationReceipt();

        static {
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    NotificationReceipt.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NotificationReceipt, Builder> implements
                NotificationReceiptOrBuilder {
            // Construct using com.aldanex.gen.NotificationReceiptProto.NotificationReceipt.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getId() {
                return instance.getId();
            }

            @Override
            public com.google.protobuf.ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder setIdBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            @Override
            public NotificationType getType() {
                return instance.getType();
            }

            public Builder setType(NotificationType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }
        }

    }

    public enum NotificationType
            implements com.google.protobuf.Internal.EnumLite {
        NewMessageNotification(0),
        NewTrackingViewerNotification(1),
        NewWaypointNotification(2),
        NewHealthActivityNotification(3),
        NewSosSessionNotification(4),
        SosEventNotification(5),
        SosSessionResolvedNotification(6),
        UpdateUserAccountNotification(7),
        NewUserAccountNotification(8),
        @Deprecated
        UpdateUserIdentityNotification(9),
        UpdateDeviceNotification(10),
        NewDeviceSettingsEventNotification(11),
        @Deprecated
        UpdateUserLocationsNotification(12),
        NewTrackingLocationNotification(13),
        RouteDeletedNotification(14),
        WaypointUpdatedNotification(15),
        OrganizationMembershipChangeNotification(16),
        ArchiveWorkspaceNotification(17),
        UpdateWorkspaceNotification(18),
        LicenseUsageChangeNotification(19),
        GeofenceTraversalNotification(20),
        PingPongNotification(21),
        PackageNotification(22),
        NewFileUploadedNotification(23),
        UpdateIdentityNotification(24),
        UNRECOGNIZED(-1),
        ;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NotificationType valueOf(int value) {
            return forNumber(value);
        }

        public static NotificationType forNumber(int value) {
            switch (value) {
                case 0:
                    return NewMessageNotification;
                case 1:
                    return NewTrackingViewerNotification;
                case 2:
                    return NewWaypointNotification;
                case 3:
                    return NewHealthActivityNotification;
                case 4:
                    return NewSosSessionNotification;
                case 5:
                    return SosEventNotification;
                case 6:
                    return SosSessionResolvedNotification;
                case 7:
                    return UpdateUserAccountNotification;
                case 8:
                    return NewUserAccountNotification;
                case 9:
                    return UpdateUserIdentityNotification;
                case 10:
                    return UpdateDeviceNotification;
                case 11:
                    return NewDeviceSettingsEventNotification;
                case 12:
                    return UpdateUserLocationsNotification;
                case 13:
                    return NewTrackingLocationNotification;
                case 14:
                    return RouteDeletedNotification;
                case 15:
                    return WaypointUpdatedNotification;
                case 16:
                    return OrganizationMembershipChangeNotification;
                case 17:
                    return ArchiveWorkspaceNotification;
                case 18:
                    return UpdateWorkspaceNotification;
                case 19:
                    return LicenseUsageChangeNotification;
                case 20:
                    return GeofenceTraversalNotification;
                case 21:
                    return PingPongNotification;
                case 22:
                    return PackageNotification;
                case 23:
                    return NewFileUploadedNotification;
                case 24:
                    return UpdateIdentityNotification;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NotificationType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                NotificationType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NotificationType>() {
                    @Override
                    public NotificationType findValueByNumber(int number) {
                        return NotificationType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return NotificationTypeVerifier.INSTANCE;
        }

        private static final class NotificationTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new NotificationTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return NotificationType.forNumber(number) != null;
            }
        }

        private final int value;

        private NotificationType(int value) {
            this.value = value;
        }

        public final static int ArchiveWorkspaceNotification_VALUE = 17;
        public final static int GeofenceTraversalNotification_VALUE = 20;
        public final static int LicenseUsageChangeNotification_VALUE = 19;

        public final static int NewDeviceSettingsEventNotification_VALUE = 11;
        public final static int NewFileUploadedNotification_VALUE = 23;
        public final static int NewHealthActivityNotification_VALUE = 3;
        public final static int NewMessageNotification_VALUE = 0;
        public final static int NewSosSessionNotification_VALUE = 4;
        public final static int NewTrackingLocationNotification_VALUE = 13;
        public final static int NewTrackingViewerNotification_VALUE = 1;
        public final static int NewUserAccountNotification_VALUE = 8;
        public final static int NewWaypointNotification_VALUE = 2;
        public final static int OrganizationMembershipChangeNotification_VALUE = 16;
        public final static int PackageNotification_VALUE = 22;
        public final static int PingPongNotification_VALUE = 21;
        public final static int RouteDeletedNotification_VALUE = 14;
        public final static int SosEventNotification_VALUE = 5;
        public final static int SosSessionResolvedNotification_VALUE = 6;
        public final static int UpdateDeviceNotification_VALUE = 10;
        public final static int UpdateIdentityNotification_VALUE = 24;
        @Deprecated
        public final static int UpdateUserIdentityNotification_VALUE = 9;
        @Deprecated
        public final static int UpdateUserLocationsNotification_VALUE = 12;
        public final static int UpdateUserAccountNotification_VALUE = 7;
        public final static int UpdateWorkspaceNotification_VALUE = 18;
        public final static int WaypointUpdatedNotification_VALUE = 15;

    }
}
