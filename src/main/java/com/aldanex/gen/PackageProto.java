package com.aldanex.gen;

import com.google.protobuf.GeneratedMessageLite;

public final class PackageProto {
    private PackageProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class RawPackageList extends
            GeneratedMessageLite<
                    RawPackageList, RawPackageList.Builder> implements
            RawPackageListOrBuilder {
        private RawPackageList() {
            packages_ = emptyProtobufList();
        }

        public static final int PACKAGES_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Package> packages_;

        @Override
        public java.util.List<Package>
        getPackagesList() {
            return packages_;
        }

        public java.util.List<? extends PackageOrBuilder>
        getPackagesOrBuilderList() {
            return packages_;
        }

        @Override
        public int getPackagesCount() {
            return packages_.size();
        }

        @Override
        public Package getPackages(int index) {
            return packages_.get(index);
        }

        public PackageOrBuilder getPackagesOrBuilder(
                int index) {
            return packages_.get(index);
        }

        private void ensurePackagesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Package> tmp = packages_;
            if (!tmp.isModifiable()) {
                packages_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPackages(
                int index, Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            packages_.set(index, value);
        }

        private void addPackages(Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            packages_.add(value);
        }

        private void addPackages(
                int index, Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            packages_.add(index, value);
        }

        private void addAllPackages(
                Iterable<? extends Package> values) {
            ensurePackagesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, packages_);
        }

        private void clearPackages() {
            packages_ = emptyProtobufList();
        }

        private void removePackages(int index) {
            ensurePackagesIsMutable();
            packages_.remove(index);
        }

        public static RawPackageList parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static RawPackageList parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RawPackageList parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static RawPackageList parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RawPackageList parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static RawPackageList parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RawPackageList parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RawPackageList parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RawPackageList parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RawPackageList parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RawPackageList parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RawPackageList parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RawPackageList prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        RawPackageList, Builder> implements
                RawPackageListOrBuilder {
            // Construct using com.aldanex.gen.PackageProto.RawPackageList.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<Package> getPackagesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getPackagesList());
            }

            @Override
            public int getPackagesCount() {
                return instance.getPackagesCount();
            }

            @Override
            public Package getPackages(int index) {
                return instance.getPackages(index);
            }

            public Builder setPackages(
                    int index, Package value) {
                copyOnWrite();
                instance.setPackages(index, value);
                return this;
            }

            public Builder setPackages(
                    int index, Package.Builder builderForValue) {
                copyOnWrite();
                instance.setPackages(index, builderForValue.build());
                return this;
            }

            public Builder addPackages(Package value) {
                copyOnWrite();
                instance.addPackages(value);
                return this;
            }

            public Builder addPackages(
                    int index, Package value) {
                copyOnWrite();
                instance.addPackages(index, value);
                return this;
            }

            public Builder addPackages(
                    Package.Builder builderForValue) {
                copyOnWrite();
                instance.addPackages(builderForValue.build());
                return this;
            }

            public Builder addPackages(
                    int index, Package.Builder builderForValue) {
                copyOnWrite();
                instance.addPackages(index, builderForValue.build());
                return this;
            }

            public Builder addAllPackages(
                    Iterable<? extends Package> values) {
                copyOnWrite();
                instance.addAllPackages(values);
                return this;
            }

            public Builder clearPackages() {
                copyOnWrite();
                instance.clearPackages();
                return this;
            }

            public Builder removePackages(int index) {
                copyOnWrite();
                instance.removePackages(index);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RawPackageList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "packages_",
                            Package.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<RawPackageList> parser = PARSER;
                    if (parser == null) {
                        synchronized (RawPackageList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RawPackageList>(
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

        private static final RawPackageList DEFAULT_INSTANCE;
        static {
            RawPackageList defaultInstance = new RawPackageList();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    RawPackageList.class, defaultInstance);
        }

        public static RawPackageList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<RawPackageList> PARSER;

        public static com.google.protobuf.Parser<RawPackageList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RawPackageListOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated Package packages = 1;</code>
         */
        java.util.List<Package>
        getPackagesList();

        /**
         * <code>repeated Package packages = 1;</code>
         */
        Package getPackages(int index);

        /**
         * <code>repeated Package packages = 1;</code>
         */
        int getPackagesCount();
    }

    public static final class PackageList extends
            GeneratedMessageLite<
                    PackageList, PackageList.Builder> implements
            PackageListOrBuilder {
        private PackageList() {
            packages_ = emptyProtobufList();
        }

        public static final int PACKAGES_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Package> packages_;

        @Override
        public java.util.List<Package>
        getPackagesList() {
            return packages_;
        }

        public java.util.List<? extends PackageOrBuilder>
        getPackagesOrBuilderList() {
            return packages_;
        }

        @Override
        public int getPackagesCount() {
            return packages_.size();
        }

        @Override
        public Package getPackages(int index) {
            return packages_.get(index);
        }

        public PackageOrBuilder getPackagesOrBuilder(
                int index) {
            return packages_.get(index);
        }

        private void ensurePackagesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Package> tmp = packages_;
            if (!tmp.isModifiable()) {
                packages_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPackages(
                int index, Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            packages_.set(index, value);
        }

        private void addPackages(Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            packages_.add(value);
        }

        private void addPackages(
                int index, Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            packages_.add(index, value);
        }

        private void addAllPackages(
                Iterable<? extends Package> values) {
            ensurePackagesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, packages_);
        }

        private void clearPackages() {
            packages_ = emptyProtobufList();
        }

        private void removePackages(int index) {
            ensurePackagesIsMutable();
            packages_.remove(index);
        }

        public static PackageList parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PackageList parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PackageList parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PackageList parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PackageList parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PackageList parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PackageList parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PackageList parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PackageList parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PackageList parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PackageList parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PackageList parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PackageList prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PackageList, Builder> implements
                PackageListOrBuilder {
            // Construct using com.aldanex.gen.PackageProto.PackageList.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<Package> getPackagesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getPackagesList());
            }

            @Override
            public int getPackagesCount() {
                return instance.getPackagesCount();
            }

            @Override
            public Package getPackages(int index) {
                return instance.getPackages(index);
            }

            public Builder setPackages(
                    int index, Package value) {
                copyOnWrite();
                instance.setPackages(index, value);
                return this;
            }

            public Builder setPackages(
                    int index, Package.Builder builderForValue) {
                copyOnWrite();
                instance.setPackages(index, builderForValue.build());
                return this;
            }

            public Builder addPackages(Package value) {
                copyOnWrite();
                instance.addPackages(value);
                return this;
            }

            public Builder addPackages(
                    int index, Package value) {
                copyOnWrite();
                instance.addPackages(index, value);
                return this;
            }

            public Builder addPackages(
                    Package.Builder builderForValue) {
                copyOnWrite();
                instance.addPackages(builderForValue.build());
                return this;
            }

            public Builder addPackages(
                    int index, Package.Builder builderForValue) {
                copyOnWrite();
                instance.addPackages(index, builderForValue.build());
                return this;
            }

            public Builder addAllPackages(
                    Iterable<? extends Package> values) {
                copyOnWrite();
                instance.addAllPackages(values);
                return this;
            }

            public Builder clearPackages() {
                copyOnWrite();
                instance.clearPackages();
                return this;
            }

            public Builder removePackages(int index) {
                copyOnWrite();
                instance.removePackages(index);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PackageList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "packages_",
                            Package.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PackageList> parser = PARSER;
                    if (parser == null) {
                        synchronized (PackageList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PackageList>(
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

        private static final PackageList DEFAULT_INSTANCE;
        static {
            PackageList defaultInstance = new PackageList();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PackageList.class, defaultInstance);
        }

        public static PackageList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PackageList> PARSER;

        public static com.google.protobuf.Parser<PackageList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PackageListOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated Package packages = 1;</code>
         */
        java.util.List<Package>
        getPackagesList();

        /**
         * <code>repeated Package packages = 1;</code>
         */
        Package getPackages(int index);

        /**
         * <code>repeated Package packages = 1;</code>
         */
        int getPackagesCount();
    }

    public static final class Package extends
            GeneratedMessageLite<
                    Package, Package.Builder> implements
            PackageOrBuilder {
        private Package() {
            data_ = com.google.protobuf.ByteString.EMPTY;
        }

        public enum PackageType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>Message = 0;</code>
             */
            Message(0),
            /**
             * <code>Raw = 1;</code>
             */
            Raw(1),
            /**
             * <code>Part = 2;</code>
             */
            Part(2),
            /**
             * <code>Forecast = 3;</code>
             */
            Forecast(3),
            /**
             * <code>ForecastRequest = 4;</code>
             */
            ForecastRequest(4),
            /**
             * <code>SosMessage = 5;</code>
             */
            SosMessage(5),
            /**
             * <code>TrackingSession = 6;</code>
             */
            TrackingSession(6),
            /**
             * <code>TrackingLocation = 7;</code>
             */
            TrackingLocation(7),
            /**
             * <code>PackageList = 8;</code>
             */
            PackageList(8),
            /**
             * <code>TrackingDelta = 9;</code>
             */
            TrackingDelta(9),
            /**
             * <code>CreateWaypoint = 10;</code>
             */
            CreateWaypoint(10),
            /**
             * <code>Waypoint = 11;</code>
             */
            Waypoint(11),
            /**
             * <code>EncryptedPackage = 12;</code>
             */
            EncryptedPackage(12),
            /**
             * <code>EncryptionRequest = 13;</code>
             */
            EncryptionRequest(13),
            /**
             * <code>DeleteRoute = 14;</code>
             */
            DeleteRoute(14),
            /**
             * <code>Media = 15;</code>
             */
            Media(15),
            /**
             * <code>TakShape = 16;</code>
             */
            TakShape(16),
            /**
             * <code>TakMessage = 17;</code>
             */
            TakMessage(17),
            /**
             * <code>CreateExternalUser = 18;</code>
             */
            CreateExternalUser(18),
            /**
             * <code>RegistrationRequest = 19;</code>
             */
            RegistrationRequest(19),
            /**
             * <code>TrackingAltitudeDelta = 20;</code>
             */
            TrackingAltitudeDelta(20),
            /**
             * <code>CreateHealthActivity = 21;</code>
             */
            CreateHealthActivity(21),
            /**
             * <code>HealthActivity = 22;</code>
             */
            HealthActivity(22),
            /**
             * <code>DeviceStatus = 23;</code>
             */
            DeviceStatus(23),
            /**
             * <code>SettingsRequest = 24;</code>
             */
            SettingsRequest(24),
            /**
             * <code>MediaPart = 25;</code>
             */
            MediaPart(25),
            /**
             * <code>UpdateUserAccount = 26;</code>
             */
            UpdateUserAccount(26),
            /**
             * <code>UserAccount = 27;</code>
             */
            UserAccount(27),
            /**
             * <code>UserIdentity = 28;</code>
             */
            UserIdentity(28),
            /**
             * <code>SensorData = 29;</code>
             */
            SensorData(29),
            /**
             * <code>RoutedRawData = 30;</code>
             */
            RoutedRawData(30),
            /**
             * <code>TrackingAltitudeSpeedCourseDelta = 31;</code>
             */
            TrackingAltitudeSpeedCourseDelta(31),
            /**
             * <code>TrackingSpeedCourseDelta = 32;</code>
             */
            TrackingSpeedCourseDelta(32),
            /**
             * <code>MessageReaction = 33;</code>
             */
            MessageReaction(33),
            /**
             * <code>LogCommand = 34;</code>
             */
            LogCommand(34),
            /**
             * <code>TrackingLocationCollection = 35;</code>
             */
            TrackingLocationCollection(35),
            /**
             * <code>DeviceSettingsSync = 36;</code>
             */
            DeviceSettingsSync(36),
            /**
             * <code>CasevacPreview = 37;</code>
             */
            CasevacPreview(37),
            /**
             * <code>File = 38;</code>
             */
            File(38),
            /**
             * <code>Workspace = 39;</code>
             */
            Workspace(39),
            /**
             * <code>RequestLogUpload = 40;</code>
             */
            RequestLogUpload(40),
            /**
             * <code>Cot = 41;</code>
             */
            Cot(41),
            /**
             * <code>FileMetadata = 42;</code>
             */
            FileMetadata(42),
            /**
             * <code>BlockChunkData = 43;</code>
             */
            BlockChunkData(43),
            /**
             * <code>MeshPacket = 44;</code>
             */
            MeshPacket(44),
            /**
             * <code>Telemetry = 45;</code>
             */
            Telemetry(45),
            /**
             * <code>SensorStatus = 46;</code>
             */
            SensorStatus(46),
            /**
             * <code>DeviceForward = 47;</code>
             */
            DeviceForward(47),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>Message = 0;</code>
             */
            public static final int Message_VALUE = 0;
            /**
             * <code>Raw = 1;</code>
             */
            public static final int Raw_VALUE = 1;
            /**
             * <code>Part = 2;</code>
             */
            public static final int Part_VALUE = 2;
            /**
             * <code>Forecast = 3;</code>
             */
            public static final int Forecast_VALUE = 3;
            /**
             * <code>ForecastRequest = 4;</code>
             */
            public static final int ForecastRequest_VALUE = 4;
            /**
             * <code>SosMessage = 5;</code>
             */
            public static final int SosMessage_VALUE = 5;
            /**
             * <code>TrackingSession = 6;</code>
             */
            public static final int TrackingSession_VALUE = 6;
            /**
             * <code>TrackingLocation = 7;</code>
             */
            public static final int TrackingLocation_VALUE = 7;
            /**
             * <code>PackageList = 8;</code>
             */
            public static final int PackageList_VALUE = 8;
            /**
             * <code>TrackingDelta = 9;</code>
             */
            public static final int TrackingDelta_VALUE = 9;
            /**
             * <code>CreateWaypoint = 10;</code>
             */
            public static final int CreateWaypoint_VALUE = 10;
            /**
             * <code>Waypoint = 11;</code>
             */
            public static final int Waypoint_VALUE = 11;
            /**
             * <code>EncryptedPackage = 12;</code>
             */
            public static final int EncryptedPackage_VALUE = 12;
            /**
             * <code>EncryptionRequest = 13;</code>
             */
            public static final int EncryptionRequest_VALUE = 13;
            /**
             * <code>DeleteRoute = 14;</code>
             */
            public static final int DeleteRoute_VALUE = 14;
            /**
             * <code>Media = 15;</code>
             */
            public static final int Media_VALUE = 15;
            /**
             * <code>TakShape = 16;</code>
             */
            public static final int TakShape_VALUE = 16;
            /**
             * <code>TakMessage = 17;</code>
             */
            public static final int TakMessage_VALUE = 17;
            /**
             * <code>CreateExternalUser = 18;</code>
             */
            public static final int CreateExternalUser_VALUE = 18;
            /**
             * <code>RegistrationRequest = 19;</code>
             */
            public static final int RegistrationRequest_VALUE = 19;
            /**
             * <code>TrackingAltitudeDelta = 20;</code>
             */
            public static final int TrackingAltitudeDelta_VALUE = 20;
            /**
             * <code>CreateHealthActivity = 21;</code>
             */
            public static final int CreateHealthActivity_VALUE = 21;
            /**
             * <code>HealthActivity = 22;</code>
             */
            public static final int HealthActivity_VALUE = 22;
            /**
             * <code>DeviceStatus = 23;</code>
             */
            public static final int DeviceStatus_VALUE = 23;
            /**
             * <code>SettingsRequest = 24;</code>
             */
            public static final int SettingsRequest_VALUE = 24;
            /**
             * <code>MediaPart = 25;</code>
             */
            public static final int MediaPart_VALUE = 25;
            /**
             * <code>UpdateUserAccount = 26;</code>
             */
            public static final int UpdateUserAccount_VALUE = 26;
            /**
             * <code>UserAccount = 27;</code>
             */
            public static final int UserAccount_VALUE = 27;
            /**
             * <code>UserIdentity = 28;</code>
             */
            public static final int UserIdentity_VALUE = 28;
            /**
             * <code>SensorData = 29;</code>
             */
            public static final int SensorData_VALUE = 29;
            /**
             * <code>RoutedRawData = 30;</code>
             */
            public static final int RoutedRawData_VALUE = 30;
            /**
             * <code>TrackingAltitudeSpeedCourseDelta = 31;</code>
             */
            public static final int TrackingAltitudeSpeedCourseDelta_VALUE = 31;
            /**
             * <code>TrackingSpeedCourseDelta = 32;</code>
             */
            public static final int TrackingSpeedCourseDelta_VALUE = 32;
            /**
             * <code>MessageReaction = 33;</code>
             */
            public static final int MessageReaction_VALUE = 33;
            /**
             * <code>LogCommand = 34;</code>
             */
            public static final int LogCommand_VALUE = 34;
            /**
             * <code>TrackingLocationCollection = 35;</code>
             */
            public static final int TrackingLocationCollection_VALUE = 35;
            /**
             * <code>DeviceSettingsSync = 36;</code>
             */
            public static final int DeviceSettingsSync_VALUE = 36;
            /**
             * <code>CasevacPreview = 37;</code>
             */
            public static final int CasevacPreview_VALUE = 37;
            /**
             * <code>File = 38;</code>
             */
            public static final int File_VALUE = 38;
            /**
             * <code>Workspace = 39;</code>
             */
            public static final int Workspace_VALUE = 39;
            /**
             * <code>RequestLogUpload = 40;</code>
             */
            public static final int RequestLogUpload_VALUE = 40;
            /**
             * <code>Cot = 41;</code>
             */
            public static final int Cot_VALUE = 41;
            /**
             * <code>FileMetadata = 42;</code>
             */
            public static final int FileMetadata_VALUE = 42;
            /**
             * <code>BlockChunkData = 43;</code>
             */
            public static final int BlockChunkData_VALUE = 43;
            /**
             * <code>MeshPacket = 44;</code>
             */
            public static final int MeshPacket_VALUE = 44;
            /**
             * <code>Telemetry = 45;</code>
             */
            public static final int Telemetry_VALUE = 45;
            /**
             * <code>SensorStatus = 46;</code>
             */
            public static final int SensorStatus_VALUE = 46;
            /**
             * <code>DeviceForward = 47;</code>
             */
            public static final int DeviceForward_VALUE = 47;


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
            public static PackageType valueOf(int value) {
                return forNumber(value);
            }

            public static PackageType forNumber(int value) {
                switch (value) {
                    case 0: return Message;
                    case 1: return Raw;
                    case 2: return Part;
                    case 3: return Forecast;
                    case 4: return ForecastRequest;
                    case 5: return SosMessage;
                    case 6: return TrackingSession;
                    case 7: return TrackingLocation;
                    case 8: return PackageList;
                    case 9: return TrackingDelta;
                    case 10: return CreateWaypoint;
                    case 11: return Waypoint;
                    case 12: return EncryptedPackage;
                    case 13: return EncryptionRequest;
                    case 14: return DeleteRoute;
                    case 15: return Media;
                    case 16: return TakShape;
                    case 17: return TakMessage;
                    case 18: return CreateExternalUser;
                    case 19: return RegistrationRequest;
                    case 20: return TrackingAltitudeDelta;
                    case 21: return CreateHealthActivity;
                    case 22: return HealthActivity;
                    case 23: return DeviceStatus;
                    case 24: return SettingsRequest;
                    case 25: return MediaPart;
                    case 26: return UpdateUserAccount;
                    case 27: return UserAccount;
                    case 28: return UserIdentity;
                    case 29: return SensorData;
                    case 30: return RoutedRawData;
                    case 31: return TrackingAltitudeSpeedCourseDelta;
                    case 32: return TrackingSpeedCourseDelta;
                    case 33: return MessageReaction;
                    case 34: return LogCommand;
                    case 35: return TrackingLocationCollection;
                    case 36: return DeviceSettingsSync;
                    case 37: return CasevacPreview;
                    case 38: return File;
                    case 39: return Workspace;
                    case 40: return RequestLogUpload;
                    case 41: return Cot;
                    case 42: return FileMetadata;
                    case 43: return BlockChunkData;
                    case 44: return MeshPacket;
                    case 45: return Telemetry;
                    case 46: return SensorStatus;
                    case 47: return DeviceForward;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<PackageType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    PackageType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<PackageType>() {
                        @Override
                        public PackageType findValueByNumber(int number) {
                            return PackageType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return PackageTypeVerifier.INSTANCE;
            }

            private static final class PackageTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new PackageTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return PackageType.forNumber(number) != null;
                }
            };

            private final int value;

            PackageType(int value) {
                this.value = value;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public PackageType getType() {
            PackageType result = PackageType.forNumber(type_);
            return result == null ? PackageType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(PackageType value) {
            type_ = value.getNumber();
        }

        private void clearType() {

            type_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString data_;

        /**
         * <code>bytes data = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString getData() {
            return data_;
        }

        /**
         * <code>bytes data = 2;</code>
         */
        private void setData(com.google.protobuf.ByteString value) {
            value.getClass();

            data_ = value;
        }

        /**
         * <code>bytes data = 2;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static final int ENCRYPTED_FIELD_NUMBER = 3;
        private boolean encrypted_;

        /**
         * <code>bool encrypted = 3;</code>
         */
        @Override
        public boolean getEncrypted() {
            return encrypted_;
        }

        /**
         * <code>bool encrypted = 3;</code>
         */
        private void setEncrypted(boolean value) {

            encrypted_ = value;
        }

        /**
         * <code>bool encrypted = 3;</code>
         */
        private void clearEncrypted() {

            encrypted_ = false;
        }

        public static final int SOURCE_USER_ID_FIELD_NUMBER = 4;
        private long sourceUserId_;

        /**
         * <code>uint64 source_user_id = 4;</code>
         */
        @Override
        public long getSourceUserId() {
            return sourceUserId_;
        }

        /**
         * <code>uint64 source_user_id = 4;</code>
         */
        private void setSourceUserId(long value) {

            sourceUserId_ = value;
        }

        /**
         * <code>uint64 source_user_id = 4;</code>
         */
        private void clearSourceUserId() {

            sourceUserId_ = 0L;
        }

        public static final int TARGET_USER_ID_FIELD_NUMBER = 5;
        private long targetUserId_;

        /**
         * <code>uint64 target_user_id = 5;</code>
         */
        @Override
        public long getTargetUserId() {
            return targetUserId_;
        }

        /**
         * <code>uint64 target_user_id = 5;</code>
         */
        private void setTargetUserId(long value) {

            targetUserId_ = value;
        }

        /**
         * <code>uint64 target_user_id = 5;</code>
         */
        private void clearTargetUserId() {

            targetUserId_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 6;
        private long id_;

        /**
         * <code>uint64 id = 6;</code>
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <code>uint64 id = 6;</code>
         */
        private void setId(long value) {

            id_ = value;
        }

        /**
         * <code>uint64 id = 6;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int WORKSPACE_ID_FIELD_NUMBER = 7;
        private long workspaceId_;

        /**
         * <code>uint64 workspace_id = 7;</code>
         */
        @Override
        public long getWorkspaceId() {
            return workspaceId_;
        }

        /**
         * <code>uint64 workspace_id = 7;</code>
         */
        private void setWorkspaceId(long value) {

            workspaceId_ = value;
        }

        /**
         * <code>uint64 workspace_id = 7;</code>
         */
        private void clearWorkspaceId() {

            workspaceId_ = 0L;
        }

        public static final int TARGET_IDENTITY_ID_FIELD_NUMBER = 8;
        private long targetIdentityId_;

        /**
         * <code>uint64 target_identity_id = 8;</code>
         */
        @Override
        public long getTargetIdentityId() {
            return targetIdentityId_;
        }

        /**
         * <code>uint64 target_identity_id = 8;</code>
         */
        private void setTargetIdentityId(long value) {

            targetIdentityId_ = value;
        }

        /**
         * <code>uint64 target_identity_id = 8;</code>
         */
        private void clearTargetIdentityId() {

            targetIdentityId_ = 0L;
        }

        public static final int SENT_BY_BACKHAUL_FIELD_NUMBER = 9;
        private boolean sentByBackhaul_;

        /**
         * <code>bool sent_by_backhaul = 9;</code>
         */
        @Override
        public boolean getSentByBackhaul() {
            return sentByBackhaul_;
        }

        /**
         * <code>bool sent_by_backhaul = 9;</code>
         */
        private void setSentByBackhaul(boolean value) {

            sentByBackhaul_ = value;
        }

        /**
         * <code>bool sent_by_backhaul = 9;</code>
         */
        private void clearSentByBackhaul() {

            sentByBackhaul_ = false;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 10;
        private int timestamp_;

        /**
         * <code>fixed32 timestamp = 10;</code>
         */
        @Override
        public int getTimestamp() {
            return timestamp_;
        }

        /**
         * <code>fixed32 timestamp = 10;</code>
         */
        private void setTimestamp(int value) {

            timestamp_ = value;
        }

        /**
         * <code>fixed32 timestamp = 10;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0;
        }

        public static final int IMEI_FIELD_NUMBER = 11;
        private long imei_;

        /**
         * <code>uint64 imei = 11;</code>
         */
        @Override
        public long getImei() {
            return imei_;
        }

        /**
         * <code>uint64 imei = 11;</code>
         */
        private void setImei(long value) {

            imei_ = value;
        }

        /**
         * <code>uint64 imei = 11;</code>
         */
        private void clearImei() {

            imei_ = 0L;
        }

        public static Package parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Package parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Package parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Package parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Package parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Package parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Package parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Package parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Package parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Package parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Package parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Package parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Package prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Package, Builder> implements
                PackageOrBuilder {
            // Construct using com.aldanex.gen.PackageProto.Package.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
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
            public PackageType getType() {
                return instance.getType();
            }

            public Builder setType(PackageType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>bytes data = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString getData() {
                return instance.getData();
            }

            /**
             * <code>bytes data = 2;</code>
             */
            public Builder setData(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>bytes data = 2;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <code>bool encrypted = 3;</code>
             */
            @Override
            public boolean getEncrypted() {
                return instance.getEncrypted();
            }

            /**
             * <code>bool encrypted = 3;</code>
             */
            public Builder setEncrypted(boolean value) {
                copyOnWrite();
                instance.setEncrypted(value);
                return this;
            }

            /**
             * <code>bool encrypted = 3;</code>
             */
            public Builder clearEncrypted() {
                copyOnWrite();
                instance.clearEncrypted();
                return this;
            }

            /**
             * <code>uint64 source_user_id = 4;</code>
             */
            @Override
            public long getSourceUserId() {
                return instance.getSourceUserId();
            }

            /**
             * <code>uint64 source_user_id = 4;</code>
             */
            public Builder setSourceUserId(long value) {
                copyOnWrite();
                instance.setSourceUserId(value);
                return this;
            }

            /**
             * <code>uint64 source_user_id = 4;</code>
             */
            public Builder clearSourceUserId() {
                copyOnWrite();
                instance.clearSourceUserId();
                return this;
            }

            /**
             * <code>uint64 target_user_id = 5;</code>
             */
            @Override
            public long getTargetUserId() {
                return instance.getTargetUserId();
            }

            /**
             * <code>uint64 target_user_id = 5;</code>
             */
            public Builder setTargetUserId(long value) {
                copyOnWrite();
                instance.setTargetUserId(value);
                return this;
            }

            /**
             * <code>uint64 target_user_id = 5;</code>
             */
            public Builder clearTargetUserId() {
                copyOnWrite();
                instance.clearTargetUserId();
                return this;
            }

            /**
             * <code>uint64 id = 6;</code>
             */
            @Override
            public long getId() {
                return instance.getId();
            }

            /**
             * <code>uint64 id = 6;</code>
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            /**
             * <code>uint64 id = 6;</code>
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>uint64 workspace_id = 7;</code>
             */
            @Override
            public long getWorkspaceId() {
                return instance.getWorkspaceId();
            }

            /**
             * <code>uint64 workspace_id = 7;</code>
             */
            public Builder setWorkspaceId(long value) {
                copyOnWrite();
                instance.setWorkspaceId(value);
                return this;
            }

            /**
             * <code>uint64 workspace_id = 7;</code>
             */
            public Builder clearWorkspaceId() {
                copyOnWrite();
                instance.clearWorkspaceId();
                return this;
            }

            /**
             * <code>uint64 target_identity_id = 8;</code>
             */
            @Override
            public long getTargetIdentityId() {
                return instance.getTargetIdentityId();
            }

            /**
             * <code>uint64 target_identity_id = 8;</code>
             */
            public Builder setTargetIdentityId(long value) {
                copyOnWrite();
                instance.setTargetIdentityId(value);
                return this;
            }

            /**
             * <code>uint64 target_identity_id = 8;</code>
             */
            public Builder clearTargetIdentityId() {
                copyOnWrite();
                instance.clearTargetIdentityId();
                return this;
            }

            /**
             * <code>bool sent_by_backhaul = 9;</code>
             */
            @Override
            public boolean getSentByBackhaul() {
                return instance.getSentByBackhaul();
            }

            /**
             * <code>bool sent_by_backhaul = 9;</code>
             */
            public Builder setSentByBackhaul(boolean value) {
                copyOnWrite();
                instance.setSentByBackhaul(value);
                return this;
            }

            /**
             * <code>bool sent_by_backhaul = 9;</code>
             */
            public Builder clearSentByBackhaul() {
                copyOnWrite();
                instance.clearSentByBackhaul();
                return this;
            }

            /**
             * <code>fixed32 timestamp = 10;</code>
             */
            @Override
            public int getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * <code>fixed32 timestamp = 10;</code>
             */
            public Builder setTimestamp(int value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            /**
             * <code>fixed32 timestamp = 10;</code>
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>uint64 imei = 11;</code>
             */
            @Override
            public long getImei() {
                return instance.getImei();
            }

            /**
             * <code>uint64 imei = 11;</code>
             */
            public Builder setImei(long value) {
                copyOnWrite();
                instance.setImei(value);
                return this;
            }

            /**
             * <code>uint64 imei = 11;</code>
             */
            public Builder clearImei() {
                copyOnWrite();
                instance.clearImei();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Package();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "type_",
                            "data_",
                            "encrypted_",
                            "sourceUserId_",
                            "targetUserId_",
                            "id_",
                            "workspaceId_",
                            "targetIdentityId_",
                            "sentByBackhaul_",
                            "timestamp_",
                            "imei_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\f" +
                                    "\u0002\n\u0003\u0007\u0004\u0003\u0005\u0003\u0006\u0003\u0007\u0003" +
                                    "\b\u0003\t\u0007\n\u0006\u000b\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Package> parser = PARSER;
                    if (parser == null) {
                        synchronized (Package.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Package>(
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

        private static final Package DEFAULT_INSTANCE;
        static {
            Package defaultInstance = new Package();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Package.class, defaultInstance);
        }

        public static Package getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Package> PARSER;

        public static com.google.protobuf.Parser<Package> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PackageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getTypeValue();

        Package.PackageType getType();

        /**
         * <code>bytes data = 2;</code>
         */
        com.google.protobuf.ByteString getData();

        /**
         * <code>bool encrypted = 3;</code>
         */
        boolean getEncrypted();

        /**
         * <code>uint64 source_user_id = 4;</code>
         */
        long getSourceUserId();

        /**
         * <code>uint64 target_user_id = 5;</code>
         */
        long getTargetUserId();

        /**
         * <code>uint64 id = 6;</code>
         */
        long getId();

        /**
         * <code>uint64 workspace_id = 7;</code>
         */
        long getWorkspaceId();

        /**
         * <code>uint64 target_identity_id = 8;</code>
         */
        long getTargetIdentityId();

        /**
         * <code>bool sent_by_backhaul = 9;</code>
         */
        boolean getSentByBackhaul();

        /**
         * <code>fixed32 timestamp = 10;</code>
         */
        int getTimestamp();

        /**
         * <code>uint64 imei = 11;</code>
         */
        long getImei();
    }
}
