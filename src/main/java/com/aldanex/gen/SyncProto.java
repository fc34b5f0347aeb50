package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class SyncProto {
    private SyncProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface TrackingSyncRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<TrackingSessionProto.TrackingViewerDto> 
                getUnidentifiedViewersList();
        TrackingSessionProto.TrackingViewerDto getUnidentifiedViewers(int index);
        int getUnidentifiedViewersCount();
    }
    public static final class TrackingSyncRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    TrackingSyncRequest, TrackingSyncRequest.Builder> implements
            TrackingSyncRequestOrBuilder {
        private TrackingSyncRequest() {
            unidentifiedViewers_ = emptyProtobufList();
        }
        public static final int UNIDENTIFIEDVIEWERS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<TrackingSessionProto.TrackingViewerDto> unidentifiedViewers_;
        @java.lang.Override
        public java.util.List<TrackingSessionProto.TrackingViewerDto> getUnidentifiedViewersList() {
            return unidentifiedViewers_;
        }
        public java.util.List<? extends TrackingSessionProto.TrackingViewerDtoOrBuilder>
                getUnidentifiedViewersOrBuilderList() {
            return unidentifiedViewers_;
        }
        @java.lang.Override
        public int getUnidentifiedViewersCount() {
            return unidentifiedViewers_.size();
        }
        @java.lang.Override
        public TrackingSessionProto.TrackingViewerDto getUnidentifiedViewers(int index) {
            return unidentifiedViewers_.get(index);
        }
        public TrackingSessionProto.TrackingViewerDtoOrBuilder getUnidentifiedViewersOrBuilder(int index) {
            return unidentifiedViewers_.get(index);
        }
        private void ensureUnidentifiedViewersIsMutable() {
            com.google.protobuf.Internal.ProtobufList<TrackingSessionProto.TrackingViewerDto> tmp = unidentifiedViewers_;
            if (!tmp.isModifiable()) {
                unidentifiedViewers_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }

        }

        private void setUnidentifiedViewers(
                int index, TrackingSessionProto.TrackingViewerDto value) {
            value.getClass();
            ensureUnidentifiedViewersIsMutable();
            unidentifiedViewers_.set(index, value);
        }
        private void addUnidentifiedViewers(TrackingSessionProto.TrackingViewerDto value) {
            value.getClass();
            ensureUnidentifiedViewersIsMutable();
            unidentifiedViewers_.add(value);
        }
        private void addUnidentifiedViewers(
                int index, TrackingSessionProto.TrackingViewerDto value) {
            value.getClass();
            ensureUnidentifiedViewersIsMutable();
            unidentifiedViewers_.add(index, value);
        }
        private void addAllUnidentifiedViewers(
                Iterable<? extends TrackingSessionProto.TrackingViewerDto> values) {
            ensureUnidentifiedViewersIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, unidentifiedViewers_);
        }
        private void clearUnidentifiedViewers() {
            unidentifiedViewers_ = emptyProtobufList();
        }
        private void removeUnidentifiedViewers(int index) {
            ensureUnidentifiedViewersIsMutable();
            unidentifiedViewers_.remove(index);
        }

        public static TrackingSyncRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSyncRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSyncRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSyncRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSyncRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackingSyncRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackingSyncRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingSyncRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingSyncRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackingSyncRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrackingSyncRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackingSyncRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrackingSyncRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TrackingSyncRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "unidentifiedViewers_",
                        TrackingSessionProto.TrackingViewerDto.class,
                    };
                    String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                        "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TrackingSyncRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingSyncRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<TrackingSyncRequest>(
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
        private static final TrackingSyncRequest DEFAULT_INSTANCE;
        static {
            TrackingSyncRequest defaultInstance = new TrackingSyncRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                TrackingSyncRequest.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<TrackingSyncRequest> PARSER;

        public static TrackingSyncRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TrackingSyncRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<
                TrackingSyncRequest, Builder> implements
                TrackingSyncRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @java.lang.Override
            public java.util.List<TrackingSessionProto.TrackingViewerDto> getUnidentifiedViewersList() {
                return java.util.Collections.unmodifiableList(
                        instance.getUnidentifiedViewersList());
            }
            @java.lang.Override
            public int getUnidentifiedViewersCount() {
                return instance.getUnidentifiedViewersCount();
            }
            @java.lang.Override
            public TrackingSessionProto.TrackingViewerDto getUnidentifiedViewers(int index) {
                return instance.getUnidentifiedViewers(index);
            }
            public Builder setUnidentifiedViewers(
                    int index, TrackingSessionProto.TrackingViewerDto value) {
                copyOnWrite();
                instance.setUnidentifiedViewers(index, value);
                return this;
            }
            public Builder setUnidentifiedViewers(
                    int index, TrackingSessionProto.TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.setUnidentifiedViewers(index,
                    builderForValue.build());
                return this;
            }
            public Builder addUnidentifiedViewers(TrackingSessionProto.TrackingViewerDto value) {
                copyOnWrite();
                instance.addUnidentifiedViewers(value);
                return this;
            }
            public Builder addUnidentifiedViewers(
                    int index, TrackingSessionProto.TrackingViewerDto value) {
                copyOnWrite();
                instance.addUnidentifiedViewers(index, value);
                return this;
            }
            public Builder addUnidentifiedViewers(
                    TrackingSessionProto.TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addUnidentifiedViewers(builderForValue.build());
                return this;
            }
            public Builder addUnidentifiedViewers(
                    int index, TrackingSessionProto.TrackingViewerDto.Builder builderForValue) {
                copyOnWrite();
                instance.addUnidentifiedViewers(index, builderForValue.build());
                return this;
            }
            public Builder addAllUnidentifiedViewers(
                    Iterable<? extends TrackingSessionProto.TrackingViewerDto> values) {
                copyOnWrite();
                instance.addAllUnidentifiedViewers(values);
                return this;
            }
            public Builder clearUnidentifiedViewers() {
                copyOnWrite();
                instance.clearUnidentifiedViewers();
                return this;
            }
            public Builder removeUnidentifiedViewers(int index) {
                copyOnWrite();
                instance.removeUnidentifiedViewers(index);
                return this;
            }
        }
    }
    public interface ConversationSyncResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<UserProto.UserResponse> 
                getContactsList();
        UserProto.UserResponse getContacts(int index);
        int getContactsCount();
        java.util.List<ConversationProto.ConversationResponse> 
                getConversationsList();
        ConversationProto.ConversationResponse getConversations(int index);
        int getConversationsCount();
        java.util.List<MessageProto.MessageResponse> 
                getMessagesList();
        MessageProto.MessageResponse getMessages(int index);
        int getMessagesCount();
        String getNextCursor();
        ByteString getNextCursorBytes();
        boolean getHasMore();
    }
    public static final class ConversationSyncResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    ConversationSyncResponse, ConversationSyncResponse.Builder> implements
            ConversationSyncResponseOrBuilder {
        private ConversationSyncResponse() {
            contacts_ = emptyProtobufList();
            conversations_ = emptyProtobufList();
            messages_ = emptyProtobufList();
            nextCursor_ = "";
        }
        public static final int CONTACTS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<UserProto.UserResponse> contacts_;
        @java.lang.Override
        public java.util.List<UserProto.UserResponse> getContactsList() {
            return contacts_;
        }
        public java.util.List<? extends UserProto.UserResponseOrBuilder>
                getContactsOrBuilderList() {
            return contacts_;
        }
        @java.lang.Override
        public int getContactsCount() {
            return contacts_.size();
        }
        @java.lang.Override
        public UserProto.UserResponse getContacts(int index) {
            return contacts_.get(index);
        }
        public UserProto.UserResponseOrBuilder getContactsOrBuilder(int index) {
            return contacts_.get(index);
        }
        private void ensureContactsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<UserProto.UserResponse> tmp = contacts_;
            if (!tmp.isModifiable()) {
                contacts_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }

        }

        private void setContacts(
                int index, UserProto.UserResponse value) {
            value.getClass();
            ensureContactsIsMutable();
            contacts_.set(index, value);
        }
        private void addContacts(UserProto.UserResponse value) {
            value.getClass();
            ensureContactsIsMutable();
            contacts_.add(value);
        }
        private void addContacts(
                int index, UserProto.UserResponse value) {
            value.getClass();
            ensureContactsIsMutable();
            contacts_.add(index, value);
        }
        private void addAllContacts(
                Iterable<? extends UserProto.UserResponse> values) {
            ensureContactsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, contacts_);
        }
        private void clearContacts() {
            contacts_ = emptyProtobufList();
        }
        private void removeContacts(int index) {
            ensureContactsIsMutable();
            contacts_.remove(index);
        }

        public static final int CONVERSATIONS_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.ProtobufList<ConversationProto.ConversationResponse> conversations_;
        @java.lang.Override
        public java.util.List<ConversationProto.ConversationResponse> getConversationsList() {
            return conversations_;
        }
        public java.util.List<? extends ConversationProto.ConversationResponseOrBuilder>
                getConversationsOrBuilderList() {
            return conversations_;
        }
        @java.lang.Override
        public int getConversationsCount() {
            return conversations_.size();
        }
        @java.lang.Override
        public ConversationProto.ConversationResponse getConversations(int index) {
            return conversations_.get(index);
        }
        public ConversationProto.ConversationResponseOrBuilder getConversationsOrBuilder(int index) {
            return conversations_.get(index);
        }
        private void ensureConversationsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<ConversationProto.ConversationResponse> tmp = conversations_;
            if (!tmp.isModifiable()) {
                conversations_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }

        }

        private void setConversations(
                int index, ConversationProto.ConversationResponse value) {
            value.getClass();
            ensureConversationsIsMutable();
            conversations_.set(index, value);
        }
        private void addConversations(ConversationProto.ConversationResponse value) {
            value.getClass();
            ensureConversationsIsMutable();
            conversations_.add(value);
        }
        private void addConversations(
                int index, ConversationProto.ConversationResponse value) {
            value.getClass();
            ensureConversationsIsMutable();
            conversations_.add(index, value);
        }
        private void addAllConversations(
                Iterable<? extends ConversationProto.ConversationResponse> values) {
            ensureConversationsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, conversations_);
        }
        private void clearConversations() {
            conversations_ = emptyProtobufList();
        }
        private void removeConversations(int index) {
            ensureConversationsIsMutable();
            conversations_.remove(index);
        }

        public static final int MESSAGES_FIELD_NUMBER = 3;
        private com.google.protobuf.Internal.ProtobufList<MessageProto.MessageResponse> messages_;
        @java.lang.Override
        public java.util.List<MessageProto.MessageResponse> getMessagesList() {
            return messages_;
        }
        public java.util.List<? extends MessageProto.MessageResponseOrBuilder>
                getMessagesOrBuilderList() {
            return messages_;
        }
        @java.lang.Override
        public int getMessagesCount() {
            return messages_.size();
        }
        @java.lang.Override
        public MessageProto.MessageResponse getMessages(int index) {
            return messages_.get(index);
        }
        public MessageProto.MessageResponseOrBuilder getMessagesOrBuilder(int index) {
            return messages_.get(index);
        }
        private void ensureMessagesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<MessageProto.MessageResponse> tmp = messages_;
            if (!tmp.isModifiable()) {
                messages_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }

        }

        private void setMessages(
                int index, MessageProto.MessageResponse value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.set(index, value);
        }
        private void addMessages(MessageProto.MessageResponse value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.add(value);
        }
        private void addMessages(
                int index, MessageProto.MessageResponse value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.add(index, value);
        }
        private void addAllMessages(
                Iterable<? extends MessageProto.MessageResponse> values) {
            ensureMessagesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, messages_);
        }
        private void clearMessages() {
            messages_ = emptyProtobufList();
        }
        private void removeMessages(int index) {
            ensureMessagesIsMutable();
            messages_.remove(index);
        }

        public static final int NEXTCURSOR_FIELD_NUMBER = 4;
        private String nextCursor_;
        @java.lang.Override
        public String getNextCursor() {
            return nextCursor_;
        }
        @java.lang.Override
        public ByteString
                getNextCursorBytes() {
            return ByteString.copyFromUtf8(nextCursor_);
        }
        private void setNextCursor(
                String value) {
            value.getClass();
            nextCursor_ = value;
        }
        private void clearNextCursor() {
            
            nextCursor_ = getDefaultInstance().getNextCursor();
        }
        private void setNextCursorBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            nextCursor_ = value.toStringUtf8();
        }

        public static final int HASMORE_FIELD_NUMBER = 5;
        private boolean hasMore_;
        @java.lang.Override
        public boolean getHasMore() {
            return hasMore_;
        }
        private void setHasMore(boolean value) {
            
            hasMore_ = value;
        }
        private void clearHasMore() {
            
            hasMore_ = false;
        }

        public static ConversationSyncResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConversationSyncResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConversationSyncResponse parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConversationSyncResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConversationSyncResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConversationSyncResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConversationSyncResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConversationSyncResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConversationSyncResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConversationSyncResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConversationSyncResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConversationSyncResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConversationSyncResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConversationSyncResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "contacts_",
                        UserProto.UserResponse.class,
                        "conversations_",
                        ConversationProto.ConversationResponse.class,
                        "messages_",
                        MessageProto.MessageResponse.class,
                        "nextCursor_",
                        "hasMore_",
                    };
                    String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0003\u0000" +
                        "\u0001\u001b\u0002\u001b\u0003\u001b\u0004\u0208\u0005\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConversationSyncResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConversationSyncResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<ConversationSyncResponse>(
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
        private static final ConversationSyncResponse DEFAULT_INSTANCE;
        static {
            ConversationSyncResponse defaultInstance = new ConversationSyncResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                ConversationSyncResponse.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<ConversationSyncResponse> PARSER;

        public static ConversationSyncResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ConversationSyncResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<
                ConversationSyncResponse, Builder> implements
                ConversationSyncResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @java.lang.Override
            public java.util.List<UserProto.UserResponse> getContactsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getContactsList());
            }
            @java.lang.Override
            public int getContactsCount() {
                return instance.getContactsCount();
            }
            @java.lang.Override
            public UserProto.UserResponse getContacts(int index) {
                return instance.getContacts(index);
            }
            public Builder setContacts(
                    int index, UserProto.UserResponse value) {
                copyOnWrite();
                instance.setContacts(index, value);
                return this;
            }
            public Builder setContacts(
                    int index, UserProto.UserResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setContacts(index,
                    builderForValue.build());
                return this;
            }
            public Builder addContacts(UserProto.UserResponse value) {
                copyOnWrite();
                instance.addContacts(value);
                return this;
            }
            public Builder addContacts(
                    int index, UserProto.UserResponse value) {
                copyOnWrite();
                instance.addContacts(index, value);
                return this;
            }
            public Builder addContacts(
                    UserProto.UserResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addContacts(builderForValue.build());
                return this;
            }
            public Builder addContacts(
                    int index, UserProto.UserResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addContacts(index, builderForValue.build());
                return this;
            }
            public Builder addAllContacts(
                    Iterable<? extends UserProto.UserResponse> values) {
                copyOnWrite();
                instance.addAllContacts(values);
                return this;
            }
            public Builder clearContacts() {
                copyOnWrite();
                instance.clearContacts();
                return this;
            }
            public Builder removeContacts(int index) {
                copyOnWrite();
                instance.removeContacts(index);
                return this;
            }
            @java.lang.Override
            public java.util.List<ConversationProto.ConversationResponse> getConversationsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getConversationsList());
            }
            @java.lang.Override
            public int getConversationsCount() {
                return instance.getConversationsCount();
            }
            @java.lang.Override
            public ConversationProto.ConversationResponse getConversations(int index) {
                return instance.getConversations(index);
            }
            public Builder setConversations(
                    int index, ConversationProto.ConversationResponse value) {
                copyOnWrite();
                instance.setConversations(index, value);
                return this;
            }
            public Builder setConversations(
                    int index, ConversationProto.ConversationResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setConversations(index,
                    builderForValue.build());
                return this;
            }
            public Builder addConversations(ConversationProto.ConversationResponse value) {
                copyOnWrite();
                instance.addConversations(value);
                return this;
            }
            public Builder addConversations(
                    int index, ConversationProto.ConversationResponse value) {
                copyOnWrite();
                instance.addConversations(index, value);
                return this;
            }
            public Builder addConversations(
                    ConversationProto.ConversationResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addConversations(builderForValue.build());
                return this;
            }
            public Builder addConversations(
                    int index, ConversationProto.ConversationResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addConversations(index, builderForValue.build());
                return this;
            }
            public Builder addAllConversations(
                    Iterable<? extends ConversationProto.ConversationResponse> values) {
                copyOnWrite();
                instance.addAllConversations(values);
                return this;
            }
            public Builder clearConversations() {
                copyOnWrite();
                instance.clearConversations();
                return this;
            }
            public Builder removeConversations(int index) {
                copyOnWrite();
                instance.removeConversations(index);
                return this;
            }
            @java.lang.Override
            public java.util.List<MessageProto.MessageResponse> getMessagesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getMessagesList());
            }
            @java.lang.Override
            public int getMessagesCount() {
                return instance.getMessagesCount();
            }
            @java.lang.Override
            public MessageProto.MessageResponse getMessages(int index) {
                return instance.getMessages(index);
            }
            public Builder setMessages(
                    int index, MessageProto.MessageResponse value) {
                copyOnWrite();
                instance.setMessages(index, value);
                return this;
            }
            public Builder setMessages(
                    int index, MessageProto.MessageResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setMessages(index,
                    builderForValue.build());
                return this;
            }
            public Builder addMessages(MessageProto.MessageResponse value) {
                copyOnWrite();
                instance.addMessages(value);
                return this;
            }
            public Builder addMessages(
                    int index, MessageProto.MessageResponse value) {
                copyOnWrite();
                instance.addMessages(index, value);
                return this;
            }
            public Builder addMessages(
                    MessageProto.MessageResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addMessages(builderForValue.build());
                return this;
            }
            public Builder addMessages(
                    int index, MessageProto.MessageResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addMessages(index, builderForValue.build());
                return this;
            }
            public Builder addAllMessages(
                    Iterable<? extends MessageProto.MessageResponse> values) {
                copyOnWrite();
                instance.addAllMessages(values);
                return this;
            }
            public Builder clearMessages() {
                copyOnWrite();
                instance.clearMessages();
                return this;
            }
            public Builder removeMessages(int index) {
                copyOnWrite();
                instance.removeMessages(index);
                return this;
            }
            @java.lang.Override
            public String getNextCursor() {
                return instance.getNextCursor();
            }
            @java.lang.Override
            public ByteString
                    getNextCursorBytes() {
                return instance.getNextCursorBytes();
            }
            public Builder setNextCursor(
                    String value) {
                copyOnWrite();
                instance.setNextCursor(value);
                return this;
            }
            public Builder clearNextCursor() {
                copyOnWrite();
                instance.clearNextCursor();
                return this;
            }
            public Builder setNextCursorBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNextCursorBytes(value);
                return this;
            }
            @java.lang.Override
            public boolean getHasMore() {
                return instance.getHasMore();
            }
            public Builder setHasMore(boolean value) {
                copyOnWrite();
                instance.setHasMore(value);
                return this;
            }
            public Builder clearHasMore() {
                copyOnWrite();
                instance.clearHasMore();
                return this;
            }
        }
    }

    public interface ConversationSyncRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<UserProto.UserResponse> 
                getUnidentifiedContactsList();
        UserProto.UserResponse getUnidentifiedContacts(int index);
        int getUnidentifiedContactsCount();
    }
    public static final class ConversationSyncRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    ConversationSyncRequest, ConversationSyncRequest.Builder> implements
            ConversationSyncRequestOrBuilder {
        private ConversationSyncRequest() {
            unidentifiedContacts_ = emptyProtobufList();
        }
        public static final int UNIDENTIFIEDCONTACTS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<UserProto.UserResponse> unidentifiedContacts_;
        @java.lang.Override
        public java.util.List<UserProto.UserResponse> getUnidentifiedContactsList() {
            return unidentifiedContacts_;
        }
        public java.util.List<? extends UserProto.UserResponseOrBuilder>
                getUnidentifiedContactsOrBuilderList() {
            return unidentifiedContacts_;
        }
        @java.lang.Override
        public int getUnidentifiedContactsCount() {
            return unidentifiedContacts_.size();
        }
        @java.lang.Override
        public UserProto.UserResponse getUnidentifiedContacts(int index) {
            return unidentifiedContacts_.get(index);
        }
        public UserProto.UserResponseOrBuilder getUnidentifiedContactsOrBuilder(int index) {
            return unidentifiedContacts_.get(index);
        }
        private void ensureUnidentifiedContactsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<UserProto.UserResponse> tmp = unidentifiedContacts_;
            if (!tmp.isModifiable()) {
                unidentifiedContacts_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }

        }

        private void setUnidentifiedContacts(
                int index, UserProto.UserResponse value) {
            value.getClass();
            ensureUnidentifiedContactsIsMutable();
            unidentifiedContacts_.set(index, value);
        }
        private void addUnidentifiedContacts(UserProto.UserResponse value) {
            value.getClass();
            ensureUnidentifiedContactsIsMutable();
            unidentifiedContacts_.add(value);
        }
        private void addUnidentifiedContacts(
                int index, UserProto.UserResponse value) {
            value.getClass();
            ensureUnidentifiedContactsIsMutable();
            unidentifiedContacts_.add(index, value);
        }
        private void addAllUnidentifiedContacts(
                Iterable<? extends UserProto.UserResponse> values) {
            ensureUnidentifiedContactsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, unidentifiedContacts_);
        }
        private void clearUnidentifiedContacts() {
            unidentifiedContacts_ = emptyProtobufList();
        }
        private void removeUnidentifiedContacts(int index) {
            ensureUnidentifiedContactsIsMutable();
            unidentifiedContacts_.remove(index);
        }

        public static ConversationSyncRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConversationSyncRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConversationSyncRequest parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConversationSyncRequest parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConversationSyncRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConversationSyncRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConversationSyncRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConversationSyncRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConversationSyncRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConversationSyncRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConversationSyncRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConversationSyncRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConversationSyncRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConversationSyncRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "unidentifiedContacts_",
                        UserProto.UserResponse.class,
                    };
                    String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                        "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConversationSyncRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConversationSyncRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<ConversationSyncRequest>(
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
        private static final ConversationSyncRequest DEFAULT_INSTANCE;
        static {
            ConversationSyncRequest defaultInstance = new ConversationSyncRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                ConversationSyncRequest.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<ConversationSyncRequest> PARSER;

        public static ConversationSyncRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ConversationSyncRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<
                ConversationSyncRequest, Builder> implements
                ConversationSyncRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @java.lang.Override
            public java.util.List<UserProto.UserResponse> getUnidentifiedContactsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getUnidentifiedContactsList());
            }
            @java.lang.Override
            public int getUnidentifiedContactsCount() {
                return instance.getUnidentifiedContactsCount();
            }
            @java.lang.Override
            public UserProto.UserResponse getUnidentifiedContacts(int index) {
                return instance.getUnidentifiedContacts(index);
            }
            public Builder setUnidentifiedContacts(
                    int index, UserProto.UserResponse value) {
                copyOnWrite();
                instance.setUnidentifiedContacts(index, value);
                return this;
            }
            public Builder setUnidentifiedContacts(
                    int index, UserProto.UserResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setUnidentifiedContacts(index,
                    builderForValue.build());
                return this;
            }
            public Builder addUnidentifiedContacts(UserProto.UserResponse value) {
                copyOnWrite();
                instance.addUnidentifiedContacts(value);
                return this;
            }
            public Builder addUnidentifiedContacts(
                    int index, UserProto.UserResponse value) {
                copyOnWrite();
                instance.addUnidentifiedContacts(index, value);
                return this;
            }
            public Builder addUnidentifiedContacts(
                    UserProto.UserResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addUnidentifiedContacts(builderForValue.build());
                return this;
            }
            public Builder addUnidentifiedContacts(
                    int index, UserProto.UserResponse.Builder builderForValue) {
                copyOnWrite();
                instance.addUnidentifiedContacts(index, builderForValue.build());
                return this;
            }
            public Builder addAllUnidentifiedContacts(
                    Iterable<? extends UserProto.UserResponse> values) {
                copyOnWrite();
                instance.addAllUnidentifiedContacts(values);
                return this;
            }
            public Builder clearUnidentifiedContacts() {
                copyOnWrite();
                instance.clearUnidentifiedContacts();
                return this;
            }
            public Builder removeUnidentifiedContacts(int index) {
                copyOnWrite();
                instance.removeUnidentifiedContacts(index);
                return this;
            }
        }
    }
}
