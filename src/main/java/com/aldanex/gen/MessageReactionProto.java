package com.aldanex.gen;

public final class MessageReactionProto {
    private MessageReactionProto() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface MessageReactionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getTimestamp();

        int getMessageTimestamp();

        long getMessageUserId();
    }

    public static final class MessageReaction extends com.google.protobuf.GeneratedMessageLite<MessageReaction, MessageReaction.Builder>
            implements MessageReactionOrBuilder {
        private MessageReaction() {
        }

        @Override
        public int getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(int value) {
            this.timestamp_ = value;
        }


        private void clearTimestamp() {
            this.timestamp_ = 0;
        }

        @Override
        public int getMessageTimestamp() {
            return this.messageTimestamp_;
        }

        private void setMessageTimestamp(int value) {
            this.messageTimestamp_ = value;
        }


        private void clearMessageTimestamp() {
            this.messageTimestamp_ = 0;
        }

        @Override
        public long getMessageUserId() {
            return this.messageUserId_;
        }

        private void setMessageUserId(long value) {
            this.messageUserId_ = value;
        }


        private void clearMessageUserId() {
            this.messageUserId_ = 0;
        }

        public static MessageReaction parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (MessageReaction) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageReaction parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (MessageReaction) com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageReaction parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (MessageReaction) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageReaction parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (MessageReaction) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageReaction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (MessageReaction) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageReaction parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (MessageReaction) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageReaction parseFrom(java.io.InputStream input) throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageReaction parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageReaction parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageReaction parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageReaction parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageReaction parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MessageReaction prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MessageReaction();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "timestamp_",
                            "messageTimestamp_",
                            "messageUserId_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0006\u0002\u0006\u0003\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MessageReaction> parser = PARSER;
                    if (parser == null) {
                        synchronized (MessageReaction.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<MessageReaction>(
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

        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        public static final int MESSAGE_TIMESTAMP_FIELD_NUMBER = 2;
        public static final int MESSAGE_USER_ID_FIELD_NUMBER = 3;
        private int timestamp_;
        private int messageTimestamp_;
        private long messageUserId_;

        public static MessageReaction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MessageReaction> PARSER;

        public static com.google.protobuf.Parser<MessageReaction> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static final MessageReaction DEFAULT_INSTANCE = new MessageReaction();

        static {
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MessageReaction.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MessageReaction, Builder> implements
                MessageReactionOrBuilder {
            // Construct using com.aldanex.gen.MessageReactionProto.MessageReaction.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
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

            @Override
            public int getMessageTimestamp() {
                return instance.getMessageTimestamp();
            }

            public Builder setMessageTimestamp(int value) {
                copyOnWrite();
                instance.setMessageTimestamp(value);
                return this;
            }

            public Builder clearMessageTimestamp() {
                copyOnWrite();
                instance.clearMessageTimestamp();
                return this;
            }

            @Override
            public long getMessageUserId() {
                return instance.getMessageUserId();
            }

            public Builder setMessageUserId(long value) {
                copyOnWrite();
                instance.setMessageUserId(value);
                return this;
            }

            public Builder clearMessageUserId() {
                copyOnWrite();
                instance.clearMessageUserId();
                return this;
            }
        }

    }
}
