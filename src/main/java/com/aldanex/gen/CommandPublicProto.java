package com.aldanex.gen;

public final class CommandPublicProto {
    private CommandPublicProto() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    @SuppressWarnings("deprecation")
    public interface QualityCommandOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getLevel();
    }


    /**
     * Protobuf type {@code QualityCommand}
     */
    public static final class QualityCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    QualityCommand, QualityCommand.Builder> implements
            QualityCommandOrBuilder {
        private QualityCommand() {
        }

        public static final int LEVEL_FIELD_NUMBER = 1;
        private int level_;


        public int getLevel() {
            return level_;
        }


        private void setLevel(int value) {

            level_ = value;
        }


        private void clearLevel() {

            level_ = 0;
        }


        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.QualityCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.QualityCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "level_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.QualityCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.QualityCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.QualityCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.QualityCommand DEFAULT_INSTANCE;

        static {
            QualityCommand defaultInstance = new QualityCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    QualityCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.QualityCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QualityCommand> PARSER;

        public static com.google.protobuf.Parser<QualityCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code QualityCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.QualityCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.QualityCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.QualityCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getLevel() {
                return instance.getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                instance.setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                instance.clearLevel();
                return this;
            }
        }
    }

    public enum ActivityStatus
            implements com.google.protobuf.Internal.EnumLite {
        ActivityStatusNone(0),
        ActivityStatusSleeping(1),
        ActivityStatusSending(2),
        ActivityStatusListening(3),
        ActivityStatusReceiving(4),
        ActivityStatusOnline(5),
        UNRECOGNIZED(-1),
        ;

        public static final int ActivityStatusListening_VALUE = 3;
        public static final int ActivityStatusNone_VALUE = 0;
        public static final int ActivityStatusOnline_VALUE = 5;
        public static final int ActivityStatusReceiving_VALUE = 4;
        public static final int ActivityStatusSending_VALUE = 2;
        public static final int ActivityStatusSleeping_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActivityStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ActivityStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return ActivityStatusNone;
                case 1:
                    return ActivityStatusSleeping;
                case 2:
                    return ActivityStatusSending;
                case 3:
                    return ActivityStatusListening;
                case 4:
                    return ActivityStatusReceiving;
                case 5:
                    return ActivityStatusOnline;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ActivityStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ActivityStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ActivityStatus>() {
                    public ActivityStatus findValueByNumber(int number) {
                        return ActivityStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ActivityStatusVerifier.INSTANCE;
        }

        private static final class ActivityStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new ActivityStatusVerifier();

            ;

            public boolean isInRange(int number) {
                return ActivityStatus.forNumber(number) != null;
            }
        }

        private final int value;

        private ActivityStatus(int value) {
            this.value = value;
        }
    }

    @SuppressWarnings("deprecation")
    public interface BatteryCommandOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getPercentage();
    }


    /**
     * Protobuf type {@code BatteryCommand}
     */
    public static final class BatteryCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    BatteryCommand, BatteryCommand.Builder> implements
            BatteryCommandOrBuilder {
        private BatteryCommand() {
        }

        public static final int PERCENTAGE_FIELD_NUMBER = 1;
        private int percentage_;


        public int getPercentage() {
            return percentage_;
        }


        private void setPercentage(int value) {

            percentage_ = value;
        }


        private void clearPercentage() {

            percentage_ = 0;
        }


        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.BatteryCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.BatteryCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "percentage_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.BatteryCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.BatteryCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.BatteryCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.BatteryCommand DEFAULT_INSTANCE;

        static {
            BatteryCommand defaultInstance = new BatteryCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BatteryCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.BatteryCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BatteryCommand> PARSER;

        public static com.google.protobuf.Parser<BatteryCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code BatteryCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.BatteryCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.BatteryCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.BatteryCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getPercentage() {
                return instance.getPercentage();
            }

            public Builder setPercentage(int value) {
                copyOnWrite();
                instance.setPercentage(value);
                return this;
            }

            public Builder clearPercentage() {
                copyOnWrite();
                instance.clearPercentage();
                return this;
            }

            ;
        }

        ;
    }


    @SuppressWarnings("deprecation")
    public interface ActivityCommandOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {


        int getStatusValue();


        ActivityStatus getStatus();


        int getSecondsTillWake();
    }


    /**
     * Protobuf type {@code ActivityCommand}
     */
    public static final class ActivityCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    ActivityCommand, ActivityCommand.Builder> implements
            ActivityCommandOrBuilder {
        private ActivityCommand() {
        }

        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;


        public int getStatusValue() {
            return status_;
        }


        public com.aldanex.gen.CommandPublicProto.ActivityStatus getStatus() {
            com.aldanex.gen.CommandPublicProto.ActivityStatus result = com.aldanex.gen.CommandPublicProto.ActivityStatus.forNumber(status_);
            return result == null ? com.aldanex.gen.CommandPublicProto.ActivityStatus.UNRECOGNIZED : result;
        }


        private void setStatusValue(int value) {

            status_ = value;
        }


        private void setStatus(com.aldanex.gen.CommandPublicProto.ActivityStatus value) {
            status_ = value.getNumber();

        }


        private void clearStatus() {

            status_ = 0;
        }

        public static final int SECONDSTILLWAKE_FIELD_NUMBER = 2;
        private int secondsTillWake_;


        public int getSecondsTillWake() {
            return secondsTillWake_;
        }


        private void setSecondsTillWake(int value) {

            secondsTillWake_ = value;
        }


        private void clearSecondsTillWake() {

            secondsTillWake_ = 0;
        }


        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.ActivityCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.ActivityCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "status_",
                            "secondsTillWake_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.ActivityCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.ActivityCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.ActivityCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.ActivityCommand DEFAULT_INSTANCE;

        static {
            ActivityCommand defaultInstance = new ActivityCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ActivityCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.ActivityCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ActivityCommand> PARSER;

        public static com.google.protobuf.Parser<ActivityCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code ActivityCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.ActivityCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.ActivityCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.ActivityCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getStatusValue() {
                return instance.getStatusValue();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.ActivityStatus getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(com.aldanex.gen.CommandPublicProto.ActivityStatus value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }


            public int getSecondsTillWake() {
                return instance.getSecondsTillWake();
            }

            public Builder setSecondsTillWake(int value) {
                copyOnWrite();
                instance.setSecondsTillWake(value);
                return this;
            }

            public Builder clearSecondsTillWake() {
                copyOnWrite();
                instance.clearSecondsTillWake();
                return this;
            }

            ;
        }

        ;
    }


    @SuppressWarnings("deprecation")
    public interface InfoCommandOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {


        String getFirmwareVersion();


        com.google.protobuf.ByteString getFirmwareVersionBytes();


        String getImei();


        com.google.protobuf.ByteString getImeiBytes();


        boolean getTrackingOn();


        String getSerial();


        com.google.protobuf.ByteString getSerialBytes();


        int getBattery();


        int getHardwareFlavorValue();


        HardwareFlavor getHardwareFlavor();


        int getFirmwareFlavorValue();


        FirmwareFlavor getFirmwareFlavor();


        String getNetworkCoreVersion();


        com.google.protobuf.ByteString
        getNetworkCoreVersionBytes();


        boolean getHasLineInCapability();
    }


    /**
     * Protobuf type {@code InfoCommand}
     */
    public static final class InfoCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    InfoCommand, InfoCommand.Builder> implements
            InfoCommandOrBuilder {
        private InfoCommand() {
            firmwareVersion_ = "";
            imei_ = "";
            serial_ = "";
            networkCoreVersion_ = "";
        }

        public static final int FIRMWAREVERSION_FIELD_NUMBER = 1;
        private String firmwareVersion_;


        public String getFirmwareVersion() {
            return firmwareVersion_;
        }


        public com.google.protobuf.ByteString
        getFirmwareVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(firmwareVersion_);
        }


        private void setFirmwareVersion(
                String value) {
            value.getClass();

            firmwareVersion_ = value;
        }


        private void clearFirmwareVersion() {

            firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
        }


        private void setFirmwareVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            firmwareVersion_ = value.toStringUtf8();

        }

        public static final int IMEI_FIELD_NUMBER = 2;
        private String imei_;


        public String getImei() {
            return imei_;
        }


        public com.google.protobuf.ByteString
        getImeiBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(imei_);
        }


        private void setImei(
                String value) {
            value.getClass();

            imei_ = value;
        }


        private void clearImei() {

            imei_ = getDefaultInstance().getImei();
        }


        private void setImeiBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            imei_ = value.toStringUtf8();

        }

        public static final int TRACKINGON_FIELD_NUMBER = 3;
        private boolean trackingOn_;


        public boolean getTrackingOn() {
            return trackingOn_;
        }


        private void setTrackingOn(boolean value) {

            trackingOn_ = value;
        }


        private void clearTrackingOn() {

            trackingOn_ = false;
        }

        public static final int SERIAL_FIELD_NUMBER = 4;
        private String serial_;


        public String getSerial() {
            return serial_;
        }


        public com.google.protobuf.ByteString
        getSerialBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(serial_);
        }


        private void setSerial(
                String value) {
            value.getClass();

            serial_ = value;
        }


        private void clearSerial() {

            serial_ = getDefaultInstance().getSerial();
        }


        private void setSerialBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            serial_ = value.toStringUtf8();

        }

        public static final int BATTERY_FIELD_NUMBER = 5;
        private int battery_;


        public int getBattery() {
            return battery_;
        }


        private void setBattery(int value) {

            battery_ = value;
        }


        private void clearBattery() {

            battery_ = 0;
        }

        public static final int HARDWARE_FLAVOR_FIELD_NUMBER = 6;
        private int hardwareFlavor_;


        public int getHardwareFlavorValue() {
            return hardwareFlavor_;
        }


        public com.aldanex.gen.CommandPublicProto.HardwareFlavor getHardwareFlavor() {
            com.aldanex.gen.CommandPublicProto.HardwareFlavor result = com.aldanex.gen.CommandPublicProto.HardwareFlavor.forNumber(hardwareFlavor_);
            return result == null ? com.aldanex.gen.CommandPublicProto.HardwareFlavor.UNRECOGNIZED : result;
        }


        private void setHardwareFlavorValue(int value) {

            hardwareFlavor_ = value;
        }


        private void setHardwareFlavor(com.aldanex.gen.CommandPublicProto.HardwareFlavor value) {
            hardwareFlavor_ = value.getNumber();

        }


        private void clearHardwareFlavor() {

            hardwareFlavor_ = 0;
        }

        public static final int FIRMWARE_FLAVOR_FIELD_NUMBER = 7;
        private int firmwareFlavor_;


        public int getFirmwareFlavorValue() {
            return firmwareFlavor_;
        }


        public com.aldanex.gen.CommandPublicProto.FirmwareFlavor getFirmwareFlavor() {
            com.aldanex.gen.CommandPublicProto.FirmwareFlavor result = com.aldanex.gen.CommandPublicProto.FirmwareFlavor.forNumber(firmwareFlavor_);
            return result == null ? com.aldanex.gen.CommandPublicProto.FirmwareFlavor.UNRECOGNIZED : result;
        }


        private void setFirmwareFlavorValue(int value) {

            firmwareFlavor_ = value;
        }


        private void setFirmwareFlavor(com.aldanex.gen.CommandPublicProto.FirmwareFlavor value) {
            firmwareFlavor_ = value.getNumber();

        }


        private void clearFirmwareFlavor() {

            firmwareFlavor_ = 0;
        }

        public static final int NETWORK_CORE_VERSION_FIELD_NUMBER = 8;
        private String networkCoreVersion_;


        public String getNetworkCoreVersion() {
            return networkCoreVersion_;
        }


        public com.google.protobuf.ByteString
        getNetworkCoreVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(networkCoreVersion_);
        }


        private void setNetworkCoreVersion(
                String value) {
            value.getClass();

            networkCoreVersion_ = value;
        }


        private void clearNetworkCoreVersion() {

            networkCoreVersion_ = getDefaultInstance().getNetworkCoreVersion();
        }


        private void setNetworkCoreVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            networkCoreVersion_ = value.toStringUtf8();

        }

        public static final int HAS_LINE_IN_CAPABILITY_FIELD_NUMBER = 9;
        private boolean hasLineInCapability_;


        public boolean getHasLineInCapability() {
            return hasLineInCapability_;
        }


        private void setHasLineInCapability(boolean value) {

            hasLineInCapability_ = value;
        }


        private void clearHasLineInCapability() {

            hasLineInCapability_ = false;
        }


        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.InfoCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.InfoCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "firmwareVersion_",
                            "imei_",
                            "trackingOn_",
                            "serial_",
                            "battery_",
                            "hardwareFlavor_",
                            "firmwareFlavor_",
                            "networkCoreVersion_",
                            "hasLineInCapability_",
                    };
                    String info =
                            "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0208\u0005\u000b\u0006\f\u0007\f\b\u0208\t\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.InfoCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.InfoCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.InfoCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.InfoCommand DEFAULT_INSTANCE;

        static {
            InfoCommand defaultInstance = new InfoCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    InfoCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.InfoCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<InfoCommand> PARSER;

        public static com.google.protobuf.Parser<InfoCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code InfoCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.InfoCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.InfoCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.InfoCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public String getFirmwareVersion() {
                return instance.getFirmwareVersion();
            }


            public com.google.protobuf.ByteString
            getFirmwareVersionBytes() {
                return instance.getFirmwareVersionBytes();
            }


            public Builder setFirmwareVersion(
                    String value) {
                copyOnWrite();
                instance.setFirmwareVersion(value);
                return this;
            }


            public Builder clearFirmwareVersion() {
                copyOnWrite();
                instance.clearFirmwareVersion();
                return this;
            }


            public Builder setFirmwareVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFirmwareVersionBytes(value);
                return this;
            }


            public String getImei() {
                return instance.getImei();
            }


            public com.google.protobuf.ByteString
            getImeiBytes() {
                return instance.getImeiBytes();
            }


            public Builder setImei(
                    String value) {
                copyOnWrite();
                instance.setImei(value);
                return this;
            }


            public Builder clearImei() {
                copyOnWrite();
                instance.clearImei();
                return this;
            }


            public Builder setImeiBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setImeiBytes(value);
                return this;
            }


            public boolean getTrackingOn() {
                return instance.getTrackingOn();
            }

            public Builder setTrackingOn(boolean value) {
                copyOnWrite();
                instance.setTrackingOn(value);
                return this;
            }

            public Builder clearTrackingOn() {
                copyOnWrite();
                instance.clearTrackingOn();
                return this;
            }


            public String getSerial() {
                return instance.getSerial();
            }


            public com.google.protobuf.ByteString
            getSerialBytes() {
                return instance.getSerialBytes();
            }


            public Builder setSerial(
                    String value) {
                copyOnWrite();
                instance.setSerial(value);
                return this;
            }


            public Builder clearSerial() {
                copyOnWrite();
                instance.clearSerial();
                return this;
            }


            public Builder setSerialBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSerialBytes(value);
                return this;
            }


            public int getBattery() {
                return instance.getBattery();
            }

            public Builder setBattery(int value) {
                copyOnWrite();
                instance.setBattery(value);
                return this;
            }

            public Builder clearBattery() {
                copyOnWrite();
                instance.clearBattery();
                return this;
            }


            public int getHardwareFlavorValue() {
                return instance.getHardwareFlavorValue();
            }

            public Builder setHardwareFlavorValue(int value) {
                copyOnWrite();
                instance.setHardwareFlavorValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.HardwareFlavor getHardwareFlavor() {
                return instance.getHardwareFlavor();
            }

            public Builder setHardwareFlavor(com.aldanex.gen.CommandPublicProto.HardwareFlavor value) {
                copyOnWrite();
                instance.setHardwareFlavor(value);
                return this;
            }

            public Builder clearHardwareFlavor() {
                copyOnWrite();
                instance.clearHardwareFlavor();
                return this;
            }


            public int getFirmwareFlavorValue() {
                return instance.getFirmwareFlavorValue();
            }

            public Builder setFirmwareFlavorValue(int value) {
                copyOnWrite();
                instance.setFirmwareFlavorValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.FirmwareFlavor getFirmwareFlavor() {
                return instance.getFirmwareFlavor();
            }

            public Builder setFirmwareFlavor(com.aldanex.gen.CommandPublicProto.FirmwareFlavor value) {
                copyOnWrite();
                instance.setFirmwareFlavor(value);
                return this;
            }

            public Builder clearFirmwareFlavor() {
                copyOnWrite();
                instance.clearFirmwareFlavor();
                return this;
            }


            public String getNetworkCoreVersion() {
                return instance.getNetworkCoreVersion();
            }


            public com.google.protobuf.ByteString
            getNetworkCoreVersionBytes() {
                return instance.getNetworkCoreVersionBytes();
            }


            public Builder setNetworkCoreVersion(
                    String value) {
                copyOnWrite();
                instance.setNetworkCoreVersion(value);
                return this;
            }


            public Builder clearNetworkCoreVersion() {
                copyOnWrite();
                instance.clearNetworkCoreVersion();
                return this;
            }


            public Builder setNetworkCoreVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNetworkCoreVersionBytes(value);
                return this;
            }


            public boolean getHasLineInCapability() {
                return instance.getHasLineInCapability();
            }

            public Builder setHasLineInCapability(boolean value) {
                copyOnWrite();
                instance.setHasLineInCapability(value);
                return this;
            }

            public Builder clearHasLineInCapability() {
                copyOnWrite();
                instance.clearHasLineInCapability();
                return this;
            }

            ;
        }

        ;
    }


    @SuppressWarnings("deprecation")
    public interface LogCommandOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getLevelValue();

        LogCommandLevel getLevel();


        String getMessage();


        com.google.protobuf.ByteString
        getMessageBytes();
    }


    /**
     * Protobuf type {@code LogCommand}
     */
    public static final class LogCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    LogCommand, LogCommand.Builder> implements
            LogCommandOrBuilder {
        private LogCommand() {
            message_ = "";
        }

        public static final int LEVEL_FIELD_NUMBER = 1;
        private int level_;


        public int getLevelValue() {
            return level_;
        }


        public LogCommandLevel getLevel() {
            LogCommandLevel result = LogCommandLevel.forNumber(level_);
            return result == null ? LogCommandLevel.UNRECOGNIZED : result;
        }


        private void setLevelValue(int value) {

            level_ = value;
        }


        private void setLevel(LogCommandLevel value) {
            level_ = value.getNumber();

        }


        private void clearLevel() {

            level_ = 0;
        }

        public static final int MESSAGE_FIELD_NUMBER = 2;
        private String message_;


        public String getMessage() {
            return message_;
        }


        public com.google.protobuf.ByteString
        getMessageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(message_);
        }


        private void setMessage(
                String value) {
            value.getClass();

            message_ = value;
        }


        private void clearMessage() {

            message_ = getDefaultInstance().getMessage();
        }


        private void setMessageBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            message_ = value.toStringUtf8();

        }


        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.LogCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.LogCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "level_",
                            "message_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.LogCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.LogCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.LogCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.LogCommand DEFAULT_INSTANCE;

        static {
            LogCommand defaultInstance = new LogCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    LogCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.LogCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<LogCommand> PARSER;

        public static com.google.protobuf.Parser<LogCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code LogCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.LogCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.LogCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.LogCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getLevelValue() {
                return instance.getLevelValue();
            }

            public Builder setLevelValue(int value) {
                copyOnWrite();
                instance.setLevelValue(value);
                return this;
            }


            public LogCommandLevel getLevel() {
                return instance.getLevel();
            }

            public Builder setLevel(LogCommandLevel value) {
                copyOnWrite();
                instance.setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                instance.clearLevel();
                return this;
            }


            public String getMessage() {
                return instance.getMessage();
            }


            public com.google.protobuf.ByteString
            getMessageBytes() {
                return instance.getMessageBytes();
            }


            public Builder setMessage(
                    String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }


            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }


            public Builder setMessageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }

            ;
        }

        ;
    }


    @SuppressWarnings("deprecation")
    public interface MobileConnectionQualityCommandOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getConfidence();
    }


    /**
     * Protobuf type {@code MobileConnectionQualityCommand}
     */
    public static final class MobileConnectionQualityCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    MobileConnectionQualityCommand, MobileConnectionQualityCommand.Builder> implements
            MobileConnectionQualityCommandOrBuilder {
        private MobileConnectionQualityCommand() {
        }

        public static final int CONFIDENCE_FIELD_NUMBER = 1;
        private int confidence_;


        public int getConfidence() {
            return confidence_;
        }


        private void setConfidence(int value) {

            confidence_ = value;
        }


        private void clearConfidence() {

            confidence_ = 0;
        }


        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "confidence_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand DEFAULT_INSTANCE;

        static {
            MobileConnectionQualityCommand defaultInstance = new MobileConnectionQualityCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MobileConnectionQualityCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MobileConnectionQualityCommand> PARSER;

        public static com.google.protobuf.Parser<MobileConnectionQualityCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code MobileConnectionQualityCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.MobileConnectionQualityCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getConfidence() {
                return instance.getConfidence();
            }

            public Builder setConfidence(int value) {
                copyOnWrite();
                instance.setConfidence(value);
                return this;
            }

            public Builder clearConfidence() {
                copyOnWrite();
                instance.clearConfidence();
                return this;
            }

            ;
        }

        ;
    }


    /**
     * Protobuf type {@code Parcel}
     */
    public static final class Parcel extends
            com.google.protobuf.GeneratedMessageLite<
                    Parcel, Parcel.Builder> implements
            ParcelOrBuilder {
        private Parcel() {
        }

        private int bitField0_;
        public static final int PACKAGE_FIELD_NUMBER = 1;
        private PackageProto.Package package_;


        public boolean hasPackage() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }


        public PackageProto.Package getPackage() {
            return package_ == null ? PackageProto.Package.getDefaultInstance() : package_;
        }


        private void setPackage(PackageProto.Package value) {
            value.getClass();
            package_ = value;
            bitField0_ |= 0x00000001;
        }


        private void mergePackage(PackageProto.Package value) {
            value.getClass();
            if (package_ != null &&
                    package_ != PackageProto.Package.getDefaultInstance()) {
                package_ =
                        PackageProto.Package.newBuilder(package_).mergeFrom(value).buildPartial();
            } else {
                package_ = value;
            }
            bitField0_ |= 0x00000001;
        }


        private void clearPackage() {
            package_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int ID_FIELD_NUMBER = 2;
        private int id_;


        public int getId() {
            return id_;
        }


        private void setId(int value) {

            id_ = value;
        }


        private void clearId() {

            id_ = 0;
        }

        public static final int STATUS_FIELD_NUMBER = 3;
        private int status_;


        public int getStatusValue() {
            return status_;
        }


        public com.aldanex.gen.CommandPublicProto.ParcelStatus getStatus() {
            com.aldanex.gen.CommandPublicProto.ParcelStatus result = com.aldanex.gen.CommandPublicProto.ParcelStatus.forNumber(status_);
            return result == null ? com.aldanex.gen.CommandPublicProto.ParcelStatus.UNRECOGNIZED : result;
        }


        private void setStatusValue(int value) {

            status_ = value;
        }


        private void setStatus(com.aldanex.gen.CommandPublicProto.ParcelStatus value) {
            status_ = value.getNumber();

        }


        private void clearStatus() {

            status_ = 0;
        }

        public static final int TIMEOUT_FIELD_NUMBER = 4;
        private int timeout_;


        public int getTimeout() {
            return timeout_;
        }


        private void setTimeout(int value) {

            timeout_ = value;
        }


        private void clearTimeout() {

            timeout_ = 0;
        }

        public static final int COLLAPSE_KEY_FIELD_NUMBER = 5;
        private int collapseKey_;


        public int getCollapseKey() {
            return collapseKey_;
        }


        private void setCollapseKey(int value) {

            collapseKey_ = value;
        }


        private void clearCollapseKey() {

            collapseKey_ = 0;
        }

        public static final int PRIORITY_FIELD_NUMBER = 6;
        private int priority_;


        public int getPriority() {
            return priority_;
        }


        private void setPriority(int value) {

            priority_ = value;
        }


        private void clearPriority() {

            priority_ = 0;
        }

        public static final int SEND_QUALITY_FIELD_NUMBER = 7;
        private int sendQuality_;


        public int getSendQuality() {
            return sendQuality_;
        }


        private void setSendQuality(int value) {

            sendQuality_ = value;
        }


        private void clearSendQuality() {

            sendQuality_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 8;
        private int timestamp_;


        public int getTimestamp() {
            return timestamp_;
        }


        private void setTimestamp(int value) {

            timestamp_ = value;
        }


        private void clearTimestamp() {

            timestamp_ = 0;
        }

        public static final int RETRY_FIELD_NUMBER = 9;
        private int retry_;


        public int getRetryValue() {
            return retry_;
        }


        public com.aldanex.gen.CommandPublicProto.ParcelRetry getRetry() {
            com.aldanex.gen.CommandPublicProto.ParcelRetry result = com.aldanex.gen.CommandPublicProto.ParcelRetry.forNumber(retry_);
            return result == null ? com.aldanex.gen.CommandPublicProto.ParcelRetry.UNRECOGNIZED : result;
        }


        private void setRetryValue(int value) {

            retry_ = value;
        }


        private void setRetry(com.aldanex.gen.CommandPublicProto.ParcelRetry value) {
            retry_ = value.getNumber();

        }


        private void clearRetry() {

            retry_ = 0;
        }

        public static final int COMPOSITE_ID_FIELD_NUMBER = 10;
        private int compositeId_;


        public int getCompositeId() {
            return compositeId_;
        }


        private void setCompositeId(int value) {

            compositeId_ = value;
        }


        private void clearCompositeId() {

            compositeId_ = 0;
        }

        public static final int CHANNEL_FIELD_NUMBER = 11;
        private int channel_;


        public int getChannelValue() {
            return channel_;
        }


        public com.aldanex.gen.CommandPublicProto.ParcelChannel getChannel() {
            com.aldanex.gen.CommandPublicProto.ParcelChannel result = com.aldanex.gen.CommandPublicProto.ParcelChannel.forNumber(channel_);
            return result == null ? com.aldanex.gen.CommandPublicProto.ParcelChannel.UNRECOGNIZED : result;
        }


        private void setChannelValue(int value) {

            channel_ = value;
        }


        private void setChannel(com.aldanex.gen.CommandPublicProto.ParcelChannel value) {
            channel_ = value.getNumber();

        }


        private void clearChannel() {

            channel_ = 0;
        }

        public static final int TIMESTAMP_MILLIS_FIELD_NUMBER = 12;
        private int timestampMillis_;


        public int getTimestampMillis() {
            return timestampMillis_;
        }


        private void setTimestampMillis(int value) {

            timestampMillis_ = value;
        }


        private void clearTimestampMillis() {

            timestampMillis_ = 0;
        }

        public static final int ERROR_CODE_FIELD_NUMBER = 13;
        private int errorCode_;


        public int getErrorCodeValue() {
            return errorCode_;
        }


        public com.aldanex.gen.CommandPublicProto.ParcelErrorCode getErrorCode() {
            com.aldanex.gen.CommandPublicProto.ParcelErrorCode result = com.aldanex.gen.CommandPublicProto.ParcelErrorCode.forNumber(errorCode_);
            return result == null ? com.aldanex.gen.CommandPublicProto.ParcelErrorCode.UNRECOGNIZED : result;
        }


        private void setErrorCodeValue(int value) {

            errorCode_ = value;
        }


        private void setErrorCode(com.aldanex.gen.CommandPublicProto.ParcelErrorCode value) {
            errorCode_ = value.getNumber();

        }


        private void clearErrorCode() {

            errorCode_ = 0;
        }

        public static final int BACKHAUL_ID_FIELD_NUMBER = 14;
        private long backhaulId_;


        public long getBackhaulId() {
            return backhaulId_;
        }


        private void setBackhaulId(long value) {

            backhaulId_ = value;
        }


        private void clearBackhaulId() {

            backhaulId_ = 0L;
        }

        public static final int FLAGS_FIELD_NUMBER = 15;
        private int flags_;


        public int getFlags() {
            return flags_;
        }


        private void setFlags(int value) {

            flags_ = value;
        }


        private void clearFlags() {

            flags_ = 0;
        }

        public static final int REQUESTED_CHANNELS_FIELD_NUMBER = 16;
        private int requestedChannels_;


        public int getRequestedChannels() {
            return requestedChannels_;
        }


        private void setRequestedChannels(int value) {

            requestedChannels_ = value;
        }


        private void clearRequestedChannels() {

            requestedChannels_ = 0;
        }


        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.Parcel prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.Parcel();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "package_",
                            "id_",
                            "status_",
                            "timeout_",
                            "collapseKey_",
                            "priority_",
                            "sendQuality_",
                            "timestamp_",
                            "retry_",
                            "compositeId_",
                            "channel_",
                            "timestampMillis_",
                            "errorCode_",
                            "backhaulId_",
                            "flags_",
                            "requestedChannels_",
                    };
                    String info =
                            "\u0000\u0010\u0000\u0001\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u000b\u0003\f\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\f\n\u000b\u000b\f\f\u000b\r\f\u000e\u0003\u000f\u000b\u0010\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.Parcel> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.Parcel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.Parcel>(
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


        private static final com.aldanex.gen.CommandPublicProto.Parcel DEFAULT_INSTANCE;

        static {
            Parcel defaultInstance = new Parcel();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Parcel.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.Parcel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Parcel> PARSER;

        public static com.google.protobuf.Parser<Parcel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code Parcel}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.Parcel, Builder> implements
                com.aldanex.gen.CommandPublicProto.ParcelOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.Parcel.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasPackage() {
                return instance.hasPackage();
            }


            public PackageProto.Package getPackage() {
                return instance.getPackage();
            }


            public Builder setPackage(PackageProto.Package value) {
                copyOnWrite();
                instance.setPackage(value);
                return this;
            }


            public Builder setPackage(
                    PackageProto.Package.Builder builderForValue) {
                copyOnWrite();
                instance.setPackage(builderForValue.build());
                return this;
            }


            public Builder mergePackage(PackageProto.Package value) {
                copyOnWrite();
                instance.mergePackage(value);
                return this;
            }


            public Builder clearPackage() {
                copyOnWrite();
                instance.clearPackage();
                return this;
            }


            public int getId() {
                return instance.getId();
            }

            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }


            public int getStatusValue() {
                return instance.getStatusValue();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.ParcelStatus getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(com.aldanex.gen.CommandPublicProto.ParcelStatus value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }


            public int getTimeout() {
                return instance.getTimeout();
            }

            public Builder setTimeout(int value) {
                copyOnWrite();
                instance.setTimeout(value);
                return this;
            }

            public Builder clearTimeout() {
                copyOnWrite();
                instance.clearTimeout();
                return this;
            }


            public int getCollapseKey() {
                return instance.getCollapseKey();
            }

            public Builder setCollapseKey(int value) {
                copyOnWrite();
                instance.setCollapseKey(value);
                return this;
            }

            public Builder clearCollapseKey() {
                copyOnWrite();
                instance.clearCollapseKey();
                return this;
            }


            public int getPriority() {
                return instance.getPriority();
            }

            public Builder setPriority(int value) {
                copyOnWrite();
                instance.setPriority(value);
                return this;
            }

            public Builder clearPriority() {
                copyOnWrite();
                instance.clearPriority();
                return this;
            }


            public int getSendQuality() {
                return instance.getSendQuality();
            }

            public Builder setSendQuality(int value) {
                copyOnWrite();
                instance.setSendQuality(value);
                return this;
            }

            public Builder clearSendQuality() {
                copyOnWrite();
                instance.clearSendQuality();
                return this;
            }


            public int getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(int value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            public int getRetryValue() {
                return instance.getRetryValue();
            }

            public Builder setRetryValue(int value) {
                copyOnWrite();
                instance.setRetryValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.ParcelRetry getRetry() {
                return instance.getRetry();
            }

            public Builder setRetry(com.aldanex.gen.CommandPublicProto.ParcelRetry value) {
                copyOnWrite();
                instance.setRetry(value);
                return this;
            }

            public Builder clearRetry() {
                copyOnWrite();
                instance.clearRetry();
                return this;
            }


            public int getCompositeId() {
                return instance.getCompositeId();
            }

            public Builder setCompositeId(int value) {
                copyOnWrite();
                instance.setCompositeId(value);
                return this;
            }

            public Builder clearCompositeId() {
                copyOnWrite();
                instance.clearCompositeId();
                return this;
            }


            public int getChannelValue() {
                return instance.getChannelValue();
            }

            public Builder setChannelValue(int value) {
                copyOnWrite();
                instance.setChannelValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.ParcelChannel getChannel() {
                return instance.getChannel();
            }

            public Builder setChannel(com.aldanex.gen.CommandPublicProto.ParcelChannel value) {
                copyOnWrite();
                instance.setChannel(value);
                return this;
            }

            public Builder clearChannel() {
                copyOnWrite();
                instance.clearChannel();
                return this;
            }


            public int getTimestampMillis() {
                return instance.getTimestampMillis();
            }

            public Builder setTimestampMillis(int value) {
                copyOnWrite();
                instance.setTimestampMillis(value);
                return this;
            }

            public Builder clearTimestampMillis() {
                copyOnWrite();
                instance.clearTimestampMillis();
                return this;
            }


            public int getErrorCodeValue() {
                return instance.getErrorCodeValue();
            }

            public Builder setErrorCodeValue(int value) {
                copyOnWrite();
                instance.setErrorCodeValue(value);
                return this;
            }


            public com.aldanex.gen.CommandPublicProto.ParcelErrorCode getErrorCode() {
                return instance.getErrorCode();
            }

            public Builder setErrorCode(com.aldanex.gen.CommandPublicProto.ParcelErrorCode value) {
                copyOnWrite();
                instance.setErrorCode(value);
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                instance.clearErrorCode();
                return this;
            }


            public long getBackhaulId() {
                return instance.getBackhaulId();
            }

            public Builder setBackhaulId(long value) {
                copyOnWrite();
                instance.setBackhaulId(value);
                return this;
            }

            public Builder clearBackhaulId() {
                copyOnWrite();
                instance.clearBackhaulId();
                return this;
            }


            public int getFlags() {
                return instance.getFlags();
            }

            public Builder setFlags(int value) {
                copyOnWrite();
                instance.setFlags(value);
                return this;
            }

            public Builder clearFlags() {
                copyOnWrite();
                instance.clearFlags();
                return this;
            }


            public int getRequestedChannels() {
                return instance.getRequestedChannels();
            }

            public Builder setRequestedChannels(int value) {
                copyOnWrite();
                instance.setRequestedChannels(value);
                return this;
            }

            public Builder clearRequestedChannels() {
                copyOnWrite();
                instance.clearRequestedChannels();
                return this;
            }

            ;
        }

        ;
    }

    @SuppressWarnings("deprecation")
    public interface ParcelOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        boolean hasPackage();

        PackageProto.Package getPackage();


        int getId();


        int getStatusValue();


        ParcelStatus getStatus();


        int getTimeout();


        int getCollapseKey();


        int getPriority();


        int getSendQuality();


        int getTimestamp();


        int getRetryValue();


        ParcelRetry getRetry();


        int getCompositeId();


        int getChannelValue();


        ParcelChannel getChannel();


        int getTimestampMillis();


        int getErrorCodeValue();


        ParcelErrorCode getErrorCode();


        long getBackhaulId();


        int getFlags();


        int getRequestedChannels();
    }


    /**
     * Protobuf enum {@code LogCommandLevel}
     */
    public enum LogCommandLevel
            implements com.google.protobuf.Internal.EnumLite {

        LogCommandLevelTrace(0),

        LogCommandLevelDebug(1),

        LogCommandLevelInfo(2),

        LogCommandLevelWarn(3),

        LogCommandLevelError(4),
        UNRECOGNIZED(-1),
        ;


        public static final int LogCommandLevelDebug_VALUE = 1;

        public static final int LogCommandLevelError_VALUE = 4;

        public static final int LogCommandLevelInfo_VALUE = 2;

        public static final int LogCommandLevelTrace_VALUE = 0;

        public static final int LogCommandLevelWarn_VALUE = 3;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LogCommandLevel valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LogCommandLevel forNumber(int value) {
            switch (value) {
                case 0:
                    return LogCommandLevelTrace;
                case 1:
                    return LogCommandLevelDebug;
                case 2:
                    return LogCommandLevelInfo;
                case 3:
                    return LogCommandLevelWarn;
                case 4:
                    return LogCommandLevelError;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<LogCommandLevel>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                LogCommandLevel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<LogCommandLevel>() {
                    public LogCommandLevel findValueByNumber(int number) {
                        return LogCommandLevel.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return LogCommandLevelVerifier.INSTANCE;
        }

        private static final class LogCommandLevelVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new LogCommandLevelVerifier();

            ;

            public boolean isInRange(int number) {
                return LogCommandLevel.forNumber(number) != null;
            }
        }

        private final int value;

        private LogCommandLevel(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf enum {@code ParcelErrorCode}
     */
    public enum ParcelErrorCode
            implements com.google.protobuf.Internal.EnumLite {

        ParcelErrorCodeNone(0),

        ParcelErrorCodeBackhaulTimeout(1),

        ParcelErrorCodeTimeout(2),

        ParcelErrorCodeDisabled(3),

        ParcelErrorCodeNoMemory(4),
        UNRECOGNIZED(-1),
        ;


        public static final int ParcelErrorCodeBackhaulTimeout_VALUE = 1;

        public static final int ParcelErrorCodeDisabled_VALUE = 3;

        public static final int ParcelErrorCodeNoMemory_VALUE = 4;

        public static final int ParcelErrorCodeNone_VALUE = 0;

        public static final int ParcelErrorCodeTimeout_VALUE = 2;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ParcelErrorCode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ParcelErrorCode forNumber(int value) {
            switch (value) {
                case 0:
                    return ParcelErrorCodeNone;
                case 1:
                    return ParcelErrorCodeBackhaulTimeout;
                case 2:
                    return ParcelErrorCodeTimeout;
                case 3:
                    return ParcelErrorCodeDisabled;
                case 4:
                    return ParcelErrorCodeNoMemory;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ParcelErrorCode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ParcelErrorCode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ParcelErrorCode>() {
                    public ParcelErrorCode findValueByNumber(int number) {
                        return ParcelErrorCode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ParcelErrorCodeVerifier.INSTANCE;
        }

        private static final class ParcelErrorCodeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new ParcelErrorCodeVerifier();

            ;

            public boolean isInRange(int number) {
                return ParcelErrorCode.forNumber(number) != null;
            }
        }

        private final int value;

        private ParcelErrorCode(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf enum {@code ParcelRetry}
     */
    public enum ParcelRetry
            implements com.google.protobuf.Internal.EnumLite {

        ParcelRetryNever(0),

        ParcelRetryAfterTimeout(1),
        UNRECOGNIZED(-1),
        ;


        public static final int ParcelRetryAfterTimeout_VALUE = 1;

        public static final int ParcelRetryNever_VALUE = 0;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ParcelRetry valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ParcelRetry forNumber(int value) {
            switch (value) {
                case 0:
                    return ParcelRetryNever;
                case 1:
                    return ParcelRetryAfterTimeout;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ParcelRetry>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ParcelRetry> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ParcelRetry>() {
                    public ParcelRetry findValueByNumber(int number) {
                        return ParcelRetry.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ParcelRetryVerifier.INSTANCE;
        }

        private static final class ParcelRetryVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new ParcelRetryVerifier();

            ;

            public boolean isInRange(int number) {
                return ParcelRetry.forNumber(number) != null;
            }
        }

        private final int value;

        private ParcelRetry(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf enum {@code ParcelChannel}
     */
    public enum ParcelChannel
            implements com.google.protobuf.Internal.EnumLite {

        ParcelChannelNone(0),

        ParcelChannelSatellite(1),

        ParcelChannelRadio(2),

        @Deprecated
        ParcelChannelMesh(3),

        @Deprecated
        ParcelChannelAuto(4),

        @Deprecated
        ParcelChannelBroadcast(5),

        ParcelChannelCellular(6),

        @Deprecated
        ParcelChannelEndUserDevice(7),
        UNRECOGNIZED(-1),
        ;


        @Deprecated
        public static final int ParcelChannelAuto_VALUE = 4;

        @Deprecated
        public static final int ParcelChannelBroadcast_VALUE = 5;

        public static final int ParcelChannelCellular_VALUE = 6;

        @Deprecated
        public static final int ParcelChannelEndUserDevice_VALUE = 7;

        @Deprecated
        public static final int ParcelChannelMesh_VALUE = 3;

        public static final int ParcelChannelNone_VALUE = 0;

        public static final int ParcelChannelRadio_VALUE = 2;

        public static final int ParcelChannelSatellite_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ParcelChannel valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ParcelChannel forNumber(int value) {
            switch (value) {
                case 0:
                    return ParcelChannelNone;
                case 1:
                    return ParcelChannelSatellite;
                case 2:
                    return ParcelChannelRadio;
                case 3:
                    return ParcelChannelMesh;
                case 4:
                    return ParcelChannelAuto;
                case 5:
                    return ParcelChannelBroadcast;
                case 6:
                    return ParcelChannelCellular;
                case 7:
                    return ParcelChannelEndUserDevice;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ParcelChannel>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ParcelChannel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ParcelChannel>() {
                    public ParcelChannel findValueByNumber(int number) {
                        return ParcelChannel.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ParcelChannelVerifier.INSTANCE;
        }

        private static final class ParcelChannelVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new ParcelChannelVerifier();

            ;

            public boolean isInRange(int number) {
                return ParcelChannel.forNumber(number) != null;
            }
        }

        private final int value;

        private ParcelChannel(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf enum {@code HardwareFlavor}
     */
    public enum HardwareFlavor
            implements com.google.protobuf.Internal.EnumLite {

        HardwareFlavorBase(0),

        HardwareFlavorRadio(1),

        HardwareFlavorRC2(2),

        HardwareFlavorRC3(3),

        HardwareFlavorPC01(4),

        HardwareFlavorPC02(5),

        HardwareFlavorPC04(6),
        UNRECOGNIZED(-1),
        ;


        public static final int HardwareFlavorBase_VALUE = 0;

        public static final int HardwareFlavorPC01_VALUE = 4;

        public static final int HardwareFlavorPC02_VALUE = 5;

        public static final int HardwareFlavorPC04_VALUE = 6;

        public static final int HardwareFlavorRC2_VALUE = 2;

        public static final int HardwareFlavorRC3_VALUE = 3;

        public static final int HardwareFlavorRadio_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static HardwareFlavor valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static HardwareFlavor forNumber(int value) {
            switch (value) {
                case 0:
                    return HardwareFlavorBase;
                case 1:
                    return HardwareFlavorRadio;
                case 2:
                    return HardwareFlavorRC2;
                case 3:
                    return HardwareFlavorRC3;
                case 4:
                    return HardwareFlavorPC01;
                case 5:
                    return HardwareFlavorPC02;
                case 6:
                    return HardwareFlavorPC04;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<HardwareFlavor>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                HardwareFlavor> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<HardwareFlavor>() {
                    public HardwareFlavor findValueByNumber(int number) {
                        return HardwareFlavor.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return HardwareFlavorVerifier.INSTANCE;
        }

        private static final class HardwareFlavorVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new HardwareFlavorVerifier();

            ;

            public boolean isInRange(int number) {
                return HardwareFlavor.forNumber(number) != null;
            }
        }

        private final int value;

        private HardwareFlavor(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf enum {@code FirmwareFlavor}
     */
    public enum FirmwareFlavor
            implements com.google.protobuf.Internal.EnumLite {

        FirmwareFlavorBase(0),

        FirmwareFlavorCentral(1),

        FirmwareFlavorLineIn(2),
        UNRECOGNIZED(-1),
        ;


        public static final int FirmwareFlavorBase_VALUE = 0;

        public static final int FirmwareFlavorCentral_VALUE = 1;

        public static final int FirmwareFlavorLineIn_VALUE = 2;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FirmwareFlavor valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static FirmwareFlavor forNumber(int value) {
            switch (value) {
                case 0:
                    return FirmwareFlavorBase;
                case 1:
                    return FirmwareFlavorCentral;
                case 2:
                    return FirmwareFlavorLineIn;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<FirmwareFlavor>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                FirmwareFlavor> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<FirmwareFlavor>() {
                    public FirmwareFlavor findValueByNumber(int number) {
                        return FirmwareFlavor.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return FirmwareFlavorVerifier.INSTANCE;
        }

        private static final class FirmwareFlavorVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new FirmwareFlavorVerifier();

            ;

            public boolean isInRange(int number) {
                return FirmwareFlavor.forNumber(number) != null;
            }
        }

        private final int value;

        private FirmwareFlavor(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf type {@code HotspotDisconnectedCommand}
     */
    public static final class HotspotDisconnectedCommand extends
            com.google.protobuf.GeneratedMessageLite<
                    HotspotDisconnectedCommand, HotspotDisconnectedCommand.Builder> implements
            HotspotDisconnectedCommandOrBuilder {
        private HotspotDisconnectedCommand() {
        }


        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        ;


        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand>(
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


        private static final com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand DEFAULT_INSTANCE;

        static {
            HotspotDisconnectedCommand defaultInstance = new HotspotDisconnectedCommand();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HotspotDisconnectedCommand.class, defaultInstance);
        }

        public static com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HotspotDisconnectedCommand> PARSER;

        public static com.google.protobuf.Parser<HotspotDisconnectedCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Protobuf type {@code HotspotDisconnectedCommand}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand, Builder> implements
                com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommandOrBuilder {
            // Construct using com.aldanex.gen.CommandPublicProto.HotspotDisconnectedCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            ;
        }

        ;
    }


    /**
     * Protobuf enum {@code CommandType}
     */
    public enum CommandType
            implements com.google.protobuf.Internal.EnumLite {

        CommandTypeParcel(0),

        CommandTypeLog(2),

        CommandTypeQuality(3),

        CommandTypeBattery(5),

        CommandTypeInfo(6),

        CommandTypeSettings(8),

        CommandTypeActivity(9),

        CommandTypeQueueSyncComplete(10),

        CommandTypeTracking(11),

        CommandTypeGpsUpdate(12),

        CommandTypeFailure(13),

        CommandTypeRegistration(14),

        CommandTypeAltitudeRequest(15),

        CommandTypeAltitudeUpdate(16),

        CommandTypeSerialNumber(17),

        CommandTypeSerialNumberRequest(18),

        CommandTypeReset(19),

        CommandTypeStart(20),

        CommandTypeLowPowerMode(21),

        CommandTypeMailboxCheck(22),

        CommandTypePeripheral(23),

        CommandTypeFactoryReset(24),

        CommandTypeMeshNetworkUpdate(25),

        CommandTypeGpsRequest(26),

        CommandTypeRequestDisconnect(27),

        CommandTypeRegistrationUpdated(28),

        CommandTypeCellularStatus(29),

        CommandTypeDataChunk(30),

        CommandTypeGetRegistration(31),

        @Deprecated
        CommandTypeGpsHealth(32),

        CommandTypeMeshFileInitRequest(33),

        CommandTypeMeshFileInitResponse(34),

        CommandTypeMeshFileBlockPart(35),

        CommandTypeMeshFileBlockTxDone(36),

        CommandTypeMeshFileInitiated(37),

        CommandTypeMeshFileInitiatedAck(38),

        CommandTypeMobileConnectionQuality(39),

        CommandTypeVitalsCheckStart(40),

        CommandTypeVitalsCheckUpdate(41),

        CommandTypeConfirmDeviceForward(42),

        CommandTypeDeviceForward(43),

        CommandTypeVitalsCheckPeek(44),

        CommandTypeVitalsCheckStop(45),
        UNRECOGNIZED(-1),
        ;


        public static final int CommandTypeActivity_VALUE = 9;

        public static final int CommandTypeAltitudeRequest_VALUE = 15;

        public static final int CommandTypeAltitudeUpdate_VALUE = 16;

        public static final int CommandTypeBattery_VALUE = 5;

        public static final int CommandTypeCellularStatus_VALUE = 29;

        public static final int CommandTypeConfirmDeviceForward_VALUE = 42;

        public static final int CommandTypeDataChunk_VALUE = 30;

        public static final int CommandTypeDeviceForward_VALUE = 43;

        public static final int CommandTypeFactoryReset_VALUE = 24;

        public static final int CommandTypeFailure_VALUE = 13;

        public static final int CommandTypeGetRegistration_VALUE = 31;

        @Deprecated
        public static final int CommandTypeGpsHealth_VALUE = 32;

        public static final int CommandTypeGpsRequest_VALUE = 26;

        public static final int CommandTypeGpsUpdate_VALUE = 12;

        public static final int CommandTypeInfo_VALUE = 6;

        public static final int CommandTypeLog_VALUE = 2;

        public static final int CommandTypeLowPowerMode_VALUE = 21;

        public static final int CommandTypeMailboxCheck_VALUE = 22;

        public static final int CommandTypeMeshFileBlockPart_VALUE = 35;

        public static final int CommandTypeMeshFileBlockTxDone_VALUE = 36;

        public static final int CommandTypeMeshFileInitRequest_VALUE = 33;

        public static final int CommandTypeMeshFileInitResponse_VALUE = 34;

        public static final int CommandTypeMeshFileInitiatedAck_VALUE = 38;

        public static final int CommandTypeMeshFileInitiated_VALUE = 37;

        public static final int CommandTypeMeshNetworkUpdate_VALUE = 25;

        public static final int CommandTypeMobileConnectionQuality_VALUE = 39;

        public static final int CommandTypeParcel_VALUE = 0;

        public static final int CommandTypePeripheral_VALUE = 23;

        public static final int CommandTypeQuality_VALUE = 3;

        public static final int CommandTypeQueueSyncComplete_VALUE = 10;

        public static final int CommandTypeRegistrationUpdated_VALUE = 28;

        public static final int CommandTypeRegistration_VALUE = 14;

        public static final int CommandTypeRequestDisconnect_VALUE = 27;

        public static final int CommandTypeReset_VALUE = 19;

        public static final int CommandTypeSerialNumberRequest_VALUE = 18;

        public static final int CommandTypeSerialNumber_VALUE = 17;

        public static final int CommandTypeSettings_VALUE = 8;

        public static final int CommandTypeStart_VALUE = 20;

        public static final int CommandTypeTracking_VALUE = 11;

        public static final int CommandTypeVitalsCheckPeek_VALUE = 44;

        public static final int CommandTypeVitalsCheckStart_VALUE = 40;

        public static final int CommandTypeVitalsCheckStop_VALUE = 45;

        public static final int CommandTypeVitalsCheckUpdate_VALUE = 41;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CommandType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CommandType forNumber(int value) {
            switch (value) {
                case 0:
                    return CommandTypeParcel;
                case 2:
                    return CommandTypeLog;
                case 3:
                    return CommandTypeQuality;
                case 5:
                    return CommandTypeBattery;
                case 6:
                    return CommandTypeInfo;
                case 8:
                    return CommandTypeSettings;
                case 9:
                    return CommandTypeActivity;
                case 10:
                    return CommandTypeQueueSyncComplete;
                case 11:
                    return CommandTypeTracking;
                case 12:
                    return CommandTypeGpsUpdate;
                case 13:
                    return CommandTypeFailure;
                case 14:
                    return CommandTypeRegistration;
                case 15:
                    return CommandTypeAltitudeRequest;
                case 16:
                    return CommandTypeAltitudeUpdate;
                case 17:
                    return CommandTypeSerialNumber;
                case 18:
                    return CommandTypeSerialNumberRequest;
                case 19:
                    return CommandTypeReset;
                case 20:
                    return CommandTypeStart;
                case 21:
                    return CommandTypeLowPowerMode;
                case 22:
                    return CommandTypeMailboxCheck;
                case 23:
                    return CommandTypePeripheral;
                case 24:
                    return CommandTypeFactoryReset;
                case 25:
                    return CommandTypeMeshNetworkUpdate;
                case 26:
                    return CommandTypeGpsRequest;
                case 27:
                    return CommandTypeRequestDisconnect;
                case 28:
                    return CommandTypeRegistrationUpdated;
                case 29:
                    return CommandTypeCellularStatus;
                case 30:
                    return CommandTypeDataChunk;
                case 31:
                    return CommandTypeGetRegistration;
                case 32:
                    return CommandTypeGpsHealth;
                case 33:
                    return CommandTypeMeshFileInitRequest;
                case 34:
                    return CommandTypeMeshFileInitResponse;
                case 35:
                    return CommandTypeMeshFileBlockPart;
                case 36:
                    return CommandTypeMeshFileBlockTxDone;
                case 37:
                    return CommandTypeMeshFileInitiated;
                case 38:
                    return CommandTypeMeshFileInitiatedAck;
                case 39:
                    return CommandTypeMobileConnectionQuality;
                case 40:
                    return CommandTypeVitalsCheckStart;
                case 41:
                    return CommandTypeVitalsCheckUpdate;
                case 42:
                    return CommandTypeConfirmDeviceForward;
                case 43:
                    return CommandTypeDeviceForward;
                case 44:
                    return CommandTypeVitalsCheckPeek;
                case 45:
                    return CommandTypeVitalsCheckStop;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CommandType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                CommandType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CommandType>() {
                    public CommandType findValueByNumber(int number) {
                        return CommandType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return CommandTypeVerifier.INSTANCE;
        }

        private static final class CommandTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new CommandTypeVerifier();

            ;

            public boolean isInRange(int number) {
                return CommandType.forNumber(number) != null;
            }
        }

        private final int value;

        private CommandType(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf enum {@code ParcelStatus}
     */
    public enum ParcelStatus
            implements com.google.protobuf.Internal.EnumLite {

        ParcelStatusNone(0),

        ParcelStatusConnecting(1),

        ParcelStatusSending(2),

        ParcelStatusDelivered(3),

        ParcelStatusError(4),

        ParcelStatusQueued(5),

        ParcelStatusCanceled(6),

        ParcelStatusCollapsed(7),

        ParcelStatusPendingTransfer(8),

        ParcelStatusTransferring(9),
        UNRECOGNIZED(-1),
        ;


        public static final int ParcelStatusCanceled_VALUE = 6;

        public static final int ParcelStatusCollapsed_VALUE = 7;

        public static final int ParcelStatusConnecting_VALUE = 1;

        public static final int ParcelStatusDelivered_VALUE = 3;

        public static final int ParcelStatusError_VALUE = 4;

        public static final int ParcelStatusNone_VALUE = 0;

        public static final int ParcelStatusPendingTransfer_VALUE = 8;

        public static final int ParcelStatusQueued_VALUE = 5;

        public static final int ParcelStatusSending_VALUE = 2;

        public static final int ParcelStatusTransferring_VALUE = 9;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ParcelStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ParcelStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return ParcelStatusNone;
                case 1:
                    return ParcelStatusConnecting;
                case 2:
                    return ParcelStatusSending;
                case 3:
                    return ParcelStatusDelivered;
                case 4:
                    return ParcelStatusError;
                case 5:
                    return ParcelStatusQueued;
                case 6:
                    return ParcelStatusCanceled;
                case 7:
                    return ParcelStatusCollapsed;
                case 8:
                    return ParcelStatusPendingTransfer;
                case 9:
                    return ParcelStatusTransferring;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ParcelStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ParcelStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ParcelStatus>() {
                    public ParcelStatus findValueByNumber(int number) {
                        return ParcelStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ParcelStatusVerifier.INSTANCE;
        }

        private static final class ParcelStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new ParcelStatusVerifier();

            ;

            public boolean isInRange(int number) {
                return ParcelStatus.forNumber(number) != null;
            }
        }

        private final int value;

        private ParcelStatus(int value) {
            this.value = value;
        }
    }


    @SuppressWarnings("deprecation")
    public interface HotspotDisconnectedCommandOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }


}
