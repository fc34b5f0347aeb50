package com.aldanex.gen;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class MessageProto {
    private MessageProto() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class MessageResponseList extends com.google.protobuf.GeneratedMessageLite<MessageResponseList, MessageResponseList.Builder> implements MessageResponseListOrBuilder {
        private static final MessageResponseList DEFAULT_INSTANCE;
        public static final int MESSAGES_FIELD_NUMBER = 1;
        private static volatile Parser<MessageResponseList> PARSER;
        private com.google.protobuf.Internal.ProtobufList<MessageResponse> messages_;

        private MessageResponseList() {
            this.messages_ = emptyProtobufList();
        }

        static {
            MessageResponseList defaultInstance = new MessageResponseList();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageResponseList.class, defaultInstance);
        }

        public List<MessageResponse> getMessagesList() {
            return this.messages_;
        }

        public List<? extends MessageResponseOrBuilder> getMessagesOrBuilderList() {
            return this.messages_;
        }

        public int getMessagesCount() {
            return this.messages_.size();
        }

        public MessageResponse getMessages(int index) {
            return this.messages_.get(index);
        }

        public MessageResponseOrBuilder getMessagesOrBuilder(int index) {
            return this.messages_.get(index);
        }

        private void ensureMessagesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<MessageResponse> tmp = this.messages_;
            if (!tmp.isModifiable()) {
                this.messages_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMessages(int index, MessageResponse value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.set(index, value);
        }

        private void addMessages(MessageResponse value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.add(value);
        }

        private void addMessages(int index, MessageResponse value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.add(index, value);
        }

        private void addAllMessages(Iterable<? extends MessageResponse> values) {
            ensureMessagesIsMutable();
            AbstractMessageLite.addAll(values, this.messages_);
        }

        private void clearMessages() {
            this.messages_ = emptyProtobufList();
        }

        private void removeMessages(int index) {
            ensureMessagesIsMutable();
            this.messages_.remove(index);
        }

        public static MessageResponseList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageResponseList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageResponseList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageResponseList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageResponseList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageResponseList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageResponseList parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageResponseList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageResponseList parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageResponseList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageResponseList parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageResponseList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageResponseList.Builder newBuilder() {
            return (MessageResponseList.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static MessageResponseList.Builder newBuilder(MessageResponseList prototype) {
            return (MessageResponseList.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            MethodToInvoke methodToInvoke = method;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new MessageResponseList();
                case NEW_BUILDER:
                    return new MessageResponseList.Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"messages_", MessageResponse.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (MessageResponseList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public static MessageResponseList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageResponseList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageResponseList, Builder> implements MessageResponseListOrBuilder {
            private Builder() {
                super(MessageResponseList.DEFAULT_INSTANCE);
            }

            public List<MessageResponse> getMessagesList() {
                return Collections.unmodifiableList(((MessageResponseList) this.instance).getMessagesList());
            }

            public int getMessagesCount() {
                return this.instance.getMessagesCount();
            }

            public MessageResponse getMessages(int index) {
                return this.instance.getMessages(index);
            }

            public Builder setMessages(int index, MessageResponse value) {
                copyOnWrite();
                ((MessageResponseList) this.instance).setMessages(index, value);
                return this;
            }

            public Builder setMessages(int index, MessageResponse.Builder builderForValue) {
                copyOnWrite();
                ((MessageResponseList) this.instance).setMessages(index, builderForValue.build());
                return this;
            }

            public Builder addMessages(MessageResponse value) {
                copyOnWrite();
                ((MessageResponseList) this.instance).addMessages(value);
                return this;
            }

            public Builder addMessages(int index, MessageResponse value) {
                copyOnWrite();
                ((MessageResponseList) this.instance).addMessages(index, value);
                return this;
            }

            public Builder addMessages(MessageResponse.Builder builderForValue) {
                copyOnWrite();
                ((MessageResponseList) this.instance).addMessages(builderForValue.build());
                return this;
            }

            public Builder addMessages(int index, MessageResponse.Builder builderForValue) {
                copyOnWrite();
                ((MessageResponseList) this.instance).addMessages(index, builderForValue.build());
                return this;
            }

            public Builder addAllMessages(Iterable<? extends MessageResponse> values) {
                copyOnWrite();
                ((MessageResponseList) this.instance).addAllMessages(values);
                return this;
            }

            public Builder clearMessages() {
                copyOnWrite();
                ((MessageResponseList) this.instance).clearMessages();
                return this;
            }

            public Builder removeMessages(int index) {
                copyOnWrite();
                ((MessageResponseList) this.instance).removeMessages(index);
                return this;
            }
        }
    }

    public interface MessageResponseListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        List<MessageResponse> getMessagesList();

        MessageResponse getMessages(int i);

        int getMessagesCount();
    }

    public static final class MessageResponse extends com.google.protobuf.GeneratedMessageLite<MessageResponse, MessageResponse.Builder> implements MessageResponseOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 6;
        public static final int CONVERSATION_ID_FIELD_NUMBER = 3;
        public static final int COORDINATE_FIELD_NUMBER = 7;
        public static final int GEOFENCE_TRAVERSAL_DIRECTION_FIELD_NUMBER = 13;
        public static final int HAS_MEDIA_FIELD_NUMBER = 8;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int OUTGOING_FIELD_NUMBER = 4;
        private static final MessageResponse DEFAULT_INSTANCE;
        public static final int SENDER_ID_FIELD_NUMBER = 10;
        public static final int SHAPE_ID_FIELD_NUMBER = 14;
        public static final int SOS_EVENT_TYPE_FIELD_NUMBER = 12;
        public static final int SOS_SESSION_ID_FIELD_NUMBER = 11;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        public static final int UPDATED_DATE_FIELD_NUMBER = 2;
        public static final int WORKSPACE_ID_FIELD_NUMBER = 9;
        private static volatile Parser<MessageResponse> PARSER;
        private int bitField0_;
        private CoordinateProto.CoordinateDto coordinate_;
        private int geofenceTraversalDirection_;
        private boolean hasMedia_;
        private String id_ = "";
        private boolean outgoing_;
        private String conversationId_ = "";
        private String content_ = "";
        private TimestampProto.Timestamp timestamp_;
        private TimestampProto.Timestamp updatedDate_;
        private String senderId_ = "";
        private String sosSessionId_ = "";
        private int sosEventType_;
        private String shapeId_ = "";
        private String workspaceId_ = "";

        private MessageResponse() {
        }

        static {
            MessageResponse defaultInstance = new MessageResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageResponse.class, defaultInstance);
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        public boolean hasUpdatedDate() {
            return (this.bitField0_ & 1) != 0;
        }

        public TimestampProto.Timestamp getUpdatedDate() {
            TimestampProto.Timestamp timestamp = this.updatedDate_;
            return timestamp == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp;
        }

        private void setUpdatedDate(TimestampProto.Timestamp value) {
            value.getClass();
            this.updatedDate_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeUpdatedDate(TimestampProto.Timestamp value) {
            value.getClass();
            TimestampProto.Timestamp timestamp = this.updatedDate_;
            if (timestamp == null || timestamp == TimestampProto.Timestamp.getDefaultInstance()) {
                this.updatedDate_ = value;
            } else {
                this.updatedDate_ = TimestampProto.Timestamp.newBuilder(this.updatedDate_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearUpdatedDate() {
            this.updatedDate_ = null;
            this.bitField0_ &= -2;
        }

        public String getConversationId() {
            return this.conversationId_;
        }

        public ByteString getConversationIdBytes() {
            return ByteString.copyFromUtf8(this.conversationId_);
        }

        private void setConversationId(String value) {
            value.getClass();
            this.conversationId_ = value;
        }

        private void clearConversationId() {
            this.conversationId_ = getDefaultInstance().getConversationId();
        }

        private void setConversationIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.conversationId_ = value.toStringUtf8();
        }

        public boolean getOutgoing() {
            return this.outgoing_;
        }

        private void setOutgoing(boolean value) {
            this.outgoing_ = value;
        }

        private void clearOutgoing() {
            this.outgoing_ = false;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 2) != 0;
        }

        public TimestampProto.Timestamp getTimestamp() {
            TimestampProto.Timestamp timestamp = this.timestamp_;
            return timestamp == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp;
        }

        private void setTimestamp(TimestampProto.Timestamp value) {
            value.getClass();
            this.timestamp_ = value;
            this.bitField0_ |= 2;
        }

        private void mergeTimestamp(TimestampProto.Timestamp value) {
            value.getClass();
            TimestampProto.Timestamp timestamp = this.timestamp_;
            if (timestamp == null || timestamp == TimestampProto.Timestamp.getDefaultInstance()) {
                this.timestamp_ = value;
            } else {
                this.timestamp_ = TimestampProto.Timestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void clearTimestamp() {
            this.timestamp_ = null;
            this.bitField0_ &= -3;
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        private void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void setContentBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.content_ = value.toStringUtf8();
        }

        public boolean hasCoordinate() {
            return (this.bitField0_ & 4) != 0;
        }

        public CoordinateProto.CoordinateDto getCoordinate() {
            CoordinateProto.CoordinateDto coordinateDto = this.coordinate_;
            return coordinateDto == null ? CoordinateProto.CoordinateDto.getDefaultInstance() : coordinateDto;
        }

        private void setCoordinate(CoordinateProto.CoordinateDto value) {
            value.getClass();
            this.coordinate_ = value;
            this.bitField0_ |= 4;
        }

        private void mergeCoordinate(CoordinateProto.CoordinateDto value) {
            value.getClass();
            CoordinateProto.CoordinateDto coordinateDto = this.coordinate_;
            if (coordinateDto == null || coordinateDto == CoordinateProto.CoordinateDto.getDefaultInstance()) {
                this.coordinate_ = value;
            } else {
                this.coordinate_ = CoordinateProto.CoordinateDto.newBuilder(this.coordinate_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        private void clearCoordinate() {
            this.coordinate_ = null;
            this.bitField0_ &= -5;
        }

        public boolean getHasMedia() {
            return this.hasMedia_;
        }

        private void setHasMedia(boolean value) {
            this.hasMedia_ = value;
        }

        private void clearHasMedia() {
            this.hasMedia_ = false;
        }

        public String getWorkspaceId() {
            return this.workspaceId_;
        }

        public ByteString getWorkspaceIdBytes() {
            return ByteString.copyFromUtf8(this.workspaceId_);
        }

        private void setWorkspaceId(String value) {
            value.getClass();
            this.workspaceId_ = value;
        }

        private void clearWorkspaceId() {
            this.workspaceId_ = getDefaultInstance().getWorkspaceId();
        }

        private void setWorkspaceIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.workspaceId_ = value.toStringUtf8();
        }

        public String getSenderId() {
            return this.senderId_;
        }

        public ByteString getSenderIdBytes() {
            return ByteString.copyFromUtf8(this.senderId_);
        }

        private void setSenderId(String value) {
            value.getClass();
            this.senderId_ = value;
        }

        private void clearSenderId() {
            this.senderId_ = getDefaultInstance().getSenderId();
        }

        private void setSenderIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.senderId_ = value.toStringUtf8();
        }

        public String getSosSessionId() {
            return this.sosSessionId_;
        }

        public ByteString getSosSessionIdBytes() {
            return ByteString.copyFromUtf8(this.sosSessionId_);
        }

        private void setSosSessionId(String value) {
            value.getClass();
            this.sosSessionId_ = value;
        }

        private void clearSosSessionId() {
            this.sosSessionId_ = getDefaultInstance().getSosSessionId();
        }

        private void setSosSessionIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.sosSessionId_ = value.toStringUtf8();
        }

        public int getSosEventTypeValue() {
            return this.sosEventType_;
        }

        public SosMessageProto.SosEventType getSosEventType() {
            SosMessageProto.SosEventType result = SosMessageProto.SosEventType.forNumber(this.sosEventType_);
            return result == null ? SosMessageProto.SosEventType.UNRECOGNIZED : result;
        }

        private void setSosEventTypeValue(int value) {
            this.sosEventType_ = value;
        }

        private void setSosEventType(SosMessageProto.SosEventType value) {
            this.sosEventType_ = value.getNumber();
        }

        private void clearSosEventType() {
            this.sosEventType_ = 0;
        }

        public int getGeofenceTraversalDirectionValue() {
            return this.geofenceTraversalDirection_;
        }

        public ShapeProto.GeofenceTraversal.Direction getGeofenceTraversalDirection() {
            ShapeProto.GeofenceTraversal.Direction result = ShapeProto.GeofenceTraversal.Direction.forNumber(this.geofenceTraversalDirection_);
            return result == null ? ShapeProto.GeofenceTraversal.Direction.UNRECOGNIZED : result;
        }

        private void setGeofenceTraversalDirectionValue(int value) {
            this.geofenceTraversalDirection_ = value;
        }

        private void setGeofenceTraversalDirection(ShapeProto.GeofenceTraversal.Direction value) {
            this.geofenceTraversalDirection_ = value.getNumber();
        }

        private void clearGeofenceTraversalDirection() {
            this.geofenceTraversalDirection_ = 0;
        }

        public String getShapeId() {
            return this.shapeId_;
        }

        public ByteString getShapeIdBytes() {
            return ByteString.copyFromUtf8(this.shapeId_);
        }

        private void setShapeId(String value) {
            value.getClass();
            this.shapeId_ = value;
        }

        private void clearShapeId() {
            this.shapeId_ = getDefaultInstance().getShapeId();
        }

        private void setShapeIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.shapeId_ = value.toStringUtf8();
        }

        public static MessageResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MessageResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            MethodToInvoke methodToInvoke = method;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new MessageResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u000e\0\u0001\u0001\u000e\u000e\0\0\0\u0001\u0208\u0002\u1009\0\u0003\u0208\u0004\u0007\u0005\u1009\u0001\u0006\u0208\u0007\u1009\u0002\b\u0007\t\u0208\n\u0208\u000b\u0208\f\f\r\f\u000e\u0208", new Object[]{"bitField0_", "id_", "updatedDate_", "conversationId_", "outgoing_", "timestamp_", "content_", "coordinate_", "hasMedia_", "workspaceId_", "senderId_", "sosSessionId_", "sosEventType_", "geofenceTraversalDirection_", "shapeId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (MessageResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public static MessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageResponse, Builder> implements MessageResponseOrBuilder {
            private Builder() {
                super(MessageResponse.DEFAULT_INSTANCE);
            }

            public String getId() {
                return this.instance.getId();
            }

            public ByteString getIdBytes() {
                return this.instance.getIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearId();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setIdBytes(value);
                return this;
            }

            public boolean hasUpdatedDate() {
                return this.instance.hasUpdatedDate();
            }

            public TimestampProto.Timestamp getUpdatedDate() {
                return this.instance.getUpdatedDate();
            }

            public Builder setUpdatedDate(TimestampProto.Timestamp value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setUpdatedDate(value);
                return this;
            }

            public Builder setUpdatedDate(TimestampProto.Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((MessageResponse) this.instance).setUpdatedDate(builderForValue.build());
                return this;
            }

            public Builder mergeUpdatedDate(TimestampProto.Timestamp value) {
                copyOnWrite();
                ((MessageResponse) this.instance).mergeUpdatedDate(value);
                return this;
            }

            public Builder clearUpdatedDate() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearUpdatedDate();
                return this;
            }

            public String getConversationId() {
                return this.instance.getConversationId();
            }

            public ByteString getConversationIdBytes() {
                return this.instance.getConversationIdBytes();
            }

            public Builder setConversationId(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setConversationId(value);
                return this;
            }

            public Builder clearConversationId() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearConversationId();
                return this;
            }

            public Builder setConversationIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setConversationIdBytes(value);
                return this;
            }

            public boolean getOutgoing() {
                return this.instance.getOutgoing();
            }

            public Builder setOutgoing(boolean value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setOutgoing(value);
                return this;
            }

            public Builder clearOutgoing() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearOutgoing();
                return this;
            }

            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            public TimestampProto.Timestamp getTimestamp() {
                return this.instance.getTimestamp();
            }

            public Builder setTimestamp(TimestampProto.Timestamp value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setTimestamp(value);
                return this;
            }

            public Builder setTimestamp(TimestampProto.Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((MessageResponse) this.instance).setTimestamp(builderForValue.build());
                return this;
            }

            public Builder mergeTimestamp(TimestampProto.Timestamp value) {
                copyOnWrite();
                ((MessageResponse) this.instance).mergeTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearTimestamp();
                return this;
            }

            public String getContent() {
                return this.instance.getContent();
            }

            public ByteString getContentBytes() {
                return this.instance.getContentBytes();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearContent();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setContentBytes(value);
                return this;
            }

            public boolean hasCoordinate() {
                return this.instance.hasCoordinate();
            }

            public CoordinateProto.CoordinateDto getCoordinate() {
                return this.instance.getCoordinate();
            }

            public Builder setCoordinate(CoordinateProto.CoordinateDto value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setCoordinate(value);
                return this;
            }

            public Builder setCoordinate(CoordinateProto.CoordinateDto.Builder builderForValue) {
                copyOnWrite();
                ((MessageResponse) this.instance).setCoordinate(builderForValue.build());
                return this;
            }

            public Builder mergeCoordinate(CoordinateProto.CoordinateDto value) {
                copyOnWrite();
                ((MessageResponse) this.instance).mergeCoordinate(value);
                return this;
            }

            public Builder clearCoordinate() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearCoordinate();
                return this;
            }

            public boolean getHasMedia() {
                return this.instance.getHasMedia();
            }

            public Builder setHasMedia(boolean value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setHasMedia(value);
                return this;
            }

            public Builder clearHasMedia() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearHasMedia();
                return this;
            }

            public String getWorkspaceId() {
                return this.instance.getWorkspaceId();
            }

            public ByteString getWorkspaceIdBytes() {
                return this.instance.getWorkspaceIdBytes();
            }

            public Builder setWorkspaceId(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setWorkspaceId(value);
                return this;
            }

            public Builder clearWorkspaceId() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearWorkspaceId();
                return this;
            }

            public Builder setWorkspaceIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setWorkspaceIdBytes(value);
                return this;
            }

            public String getSenderId() {
                return this.instance.getSenderId();
            }

            public ByteString getSenderIdBytes() {
                return this.instance.getSenderIdBytes();
            }

            public Builder setSenderId(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setSenderId(value);
                return this;
            }

            public Builder clearSenderId() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearSenderId();
                return this;
            }

            public Builder setSenderIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setSenderIdBytes(value);
                return this;
            }

            public String getSosSessionId() {
                return this.instance.getSosSessionId();
            }

            public ByteString getSosSessionIdBytes() {
                return this.instance.getSosSessionIdBytes();
            }

            public Builder setSosSessionId(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setSosSessionId(value);
                return this;
            }

            public Builder clearSosSessionId() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearSosSessionId();
                return this;
            }

            public Builder setSosSessionIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setSosSessionIdBytes(value);
                return this;
            }

            public int getSosEventTypeValue() {
                return this.instance.getSosEventTypeValue();
            }

            public Builder setSosEventTypeValue(int value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setSosEventTypeValue(value);
                return this;
            }

            public SosMessageProto.SosEventType getSosEventType() {
                return this.instance.getSosEventType();
            }

            public Builder setSosEventType(SosMessageProto.SosEventType value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setSosEventType(value);
                return this;
            }

            public Builder clearSosEventType() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearSosEventType();
                return this;
            }

            public int getGeofenceTraversalDirectionValue() {
                return this.instance.getGeofenceTraversalDirectionValue();
            }

            public Builder setGeofenceTraversalDirectionValue(int value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setGeofenceTraversalDirectionValue(value);
                return this;
            }

            public ShapeProto.GeofenceTraversal.Direction getGeofenceTraversalDirection() {
                return this.instance.getGeofenceTraversalDirection();
            }

            public Builder setGeofenceTraversalDirection(ShapeProto.GeofenceTraversal.Direction value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setGeofenceTraversalDirection(value);
                return this;
            }

            public Builder clearGeofenceTraversalDirection() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearGeofenceTraversalDirection();
                return this;
            }

            public String getShapeId() {
                return this.instance.getShapeId();
            }

            public ByteString getShapeIdBytes() {
                return this.instance.getShapeIdBytes();
            }

            public Builder setShapeId(String value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setShapeId(value);
                return this;
            }

            public Builder clearShapeId() {
                copyOnWrite();
                ((MessageResponse) this.instance).clearShapeId();
                return this;
            }

            public Builder setShapeIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageResponse) this.instance).setShapeIdBytes(value);
                return this;
            }
        }
    }

    public interface MessageResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        String getConversationId();

        ByteString getConversationIdBytes();

        CoordinateProto.CoordinateDto getCoordinate();

        ShapeProto.GeofenceTraversal.Direction getGeofenceTraversalDirection();

        int getGeofenceTraversalDirectionValue();

        boolean getHasMedia();

        String getId();

        ByteString getIdBytes();

        boolean getOutgoing();

        String getSenderId();

        ByteString getSenderIdBytes();

        String getShapeId();

        ByteString getShapeIdBytes();

        SosMessageProto.SosEventType getSosEventType();

        int getSosEventTypeValue();

        String getSosSessionId();

        ByteString getSosSessionIdBytes();

        TimestampProto.Timestamp getTimestamp();

        TimestampProto.Timestamp getUpdatedDate();

        String getWorkspaceId();

        ByteString getWorkspaceIdBytes();

        boolean hasCoordinate();

        boolean hasTimestamp();

        boolean hasUpdatedDate();
    }

    public static final class MessageRequest extends com.google.protobuf.GeneratedMessageLite<MessageRequest, MessageRequest.Builder> implements MessageRequestOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 4;
        public static final int CONVERSATION_ID_FIELD_NUMBER = 1;
        public static final int COORDINATE_FIELD_NUMBER = 5;
        private static final MessageRequest DEFAULT_INSTANCE;
        public static final int OUTGOING_FIELD_NUMBER = 2;
        private static volatile Parser<MessageRequest> PARSER;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int WORKSPACE_ID_FIELD_NUMBER = 6;
        private int bitField0_;
        private CoordinateProto.CoordinateDto coordinate_;
        private String conversationId_ = "";
        private String content_ = "";
        private boolean outgoing_;
        private TimestampProto.Timestamp timestamp_;
        private String workspaceId_ = "";

        private MessageRequest() {
        }

        static {
            MessageRequest defaultInstance = new MessageRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageRequest.class, defaultInstance);
        }

        public String getConversationId() {
            return this.conversationId_;
        }

        public ByteString getConversationIdBytes() {
            return ByteString.copyFromUtf8(this.conversationId_);
        }

        private void setConversationId(String value) {
            value.getClass();
            this.conversationId_ = value;
        }

        private void clearConversationId() {
            this.conversationId_ = getDefaultInstance().getConversationId();
        }

        private void setConversationIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.conversationId_ = value.toStringUtf8();
        }

        public boolean getOutgoing() {
            return this.outgoing_;
        }

        private void setOutgoing(boolean value) {
            this.outgoing_ = value;
        }

        private void clearOutgoing() {
            this.outgoing_ = false;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) != 0;
        }

        public TimestampProto.Timestamp getTimestamp() {
            TimestampProto.Timestamp timestamp = this.timestamp_;
            return timestamp == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp;
        }

        private void setTimestamp(TimestampProto.Timestamp value) {
            value.getClass();
            this.timestamp_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeTimestamp(TimestampProto.Timestamp value) {
            value.getClass();
            TimestampProto.Timestamp timestamp = this.timestamp_;
            if (timestamp == null || timestamp == TimestampProto.Timestamp.getDefaultInstance()) {
                this.timestamp_ = value;
            } else {
                this.timestamp_ = TimestampProto.Timestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearTimestamp() {
            this.timestamp_ = null;
            this.bitField0_ &= -2;
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        private void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void setContentBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.content_ = value.toStringUtf8();
        }

        public boolean hasCoordinate() {
            return (this.bitField0_ & 2) != 0;
        }

        public CoordinateProto.CoordinateDto getCoordinate() {
            CoordinateProto.CoordinateDto coordinateDto = this.coordinate_;
            return coordinateDto == null ? CoordinateProto.CoordinateDto.getDefaultInstance() : coordinateDto;
        }

        private void setCoordinate(CoordinateProto.CoordinateDto value) {
            value.getClass();
            this.coordinate_ = value;
            this.bitField0_ |= 2;
        }

        private void mergeCoordinate(CoordinateProto.CoordinateDto value) {
            value.getClass();
            CoordinateProto.CoordinateDto coordinateDto = this.coordinate_;
            if (coordinateDto == null || coordinateDto == CoordinateProto.CoordinateDto.getDefaultInstance()) {
                this.coordinate_ = value;
            } else {
                this.coordinate_ = CoordinateProto.CoordinateDto.newBuilder(this.coordinate_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void clearCoordinate() {
            this.coordinate_ = null;
            this.bitField0_ &= -3;
        }

        public String getWorkspaceId() {
            return this.workspaceId_;
        }

        public ByteString getWorkspaceIdBytes() {
            return ByteString.copyFromUtf8(this.workspaceId_);
        }

        private void setWorkspaceId(String value) {
            value.getClass();
            this.workspaceId_ = value;
        }

        private void clearWorkspaceId() {
            this.workspaceId_ = getDefaultInstance().getWorkspaceId();
        }

        private void setWorkspaceIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.workspaceId_ = value.toStringUtf8();
        }

        public static MessageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MessageRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            MethodToInvoke methodToInvoke = method;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new MessageRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0007\u0003\u1009\0\u0004\u0208\u0005\u1009\u0001\u0006\u0208", new Object[]{"bitField0_", "conversationId_", "outgoing_", "timestamp_", "content_", "coordinate_", "workspaceId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (MessageRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public static MessageRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageRequest, Builder> implements MessageRequestOrBuilder {
            private Builder() {
                super(MessageRequest.DEFAULT_INSTANCE);
            }

            public String getConversationId() {
                return this.instance.getConversationId();
            }

            public ByteString getConversationIdBytes() {
                return this.instance.getConversationIdBytes();
            }

            public Builder setConversationId(String value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setConversationId(value);
                return this;
            }

            public Builder clearConversationId() {
                copyOnWrite();
                ((MessageRequest) this.instance).clearConversationId();
                return this;
            }

            public Builder setConversationIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setConversationIdBytes(value);
                return this;
            }

            public boolean getOutgoing() {
                return this.instance.getOutgoing();
            }

            public Builder setOutgoing(boolean value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setOutgoing(value);
                return this;
            }

            public Builder clearOutgoing() {
                copyOnWrite();
                ((MessageRequest) this.instance).clearOutgoing();
                return this;
            }

            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            public TimestampProto.Timestamp getTimestamp() {
                return this.instance.getTimestamp();
            }

            public Builder setTimestamp(TimestampProto.Timestamp value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setTimestamp(value);
                return this;
            }

            public Builder setTimestamp(TimestampProto.Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((MessageRequest) this.instance).setTimestamp(builderForValue.build());
                return this;
            }

            public Builder mergeTimestamp(TimestampProto.Timestamp value) {
                copyOnWrite();
                ((MessageRequest) this.instance).mergeTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((MessageRequest) this.instance).clearTimestamp();
                return this;
            }

            public String getContent() {
                return this.instance.getContent();
            }

            public ByteString getContentBytes() {
                return this.instance.getContentBytes();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((MessageRequest) this.instance).clearContent();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setContentBytes(value);
                return this;
            }

            public boolean hasCoordinate() {
                return this.instance.hasCoordinate();
            }

            public CoordinateProto.CoordinateDto getCoordinate() {
                return this.instance.getCoordinate();
            }

            public Builder setCoordinate(CoordinateProto.CoordinateDto value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setCoordinate(value);
                return this;
            }

            public Builder setCoordinate(CoordinateProto.CoordinateDto.Builder builderForValue) {
                copyOnWrite();
                ((MessageRequest) this.instance).setCoordinate(builderForValue.build());
                return this;
            }

            public Builder mergeCoordinate(CoordinateProto.CoordinateDto value) {
                copyOnWrite();
                ((MessageRequest) this.instance).mergeCoordinate(value);
                return this;
            }

            public Builder clearCoordinate() {
                copyOnWrite();
                ((MessageRequest) this.instance).clearCoordinate();
                return this;
            }

            public String getWorkspaceId() {
                return this.instance.getWorkspaceId();
            }

            public ByteString getWorkspaceIdBytes() {
                return this.instance.getWorkspaceIdBytes();
            }

            public Builder setWorkspaceId(String value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setWorkspaceId(value);
                return this;
            }

            public Builder clearWorkspaceId() {
                copyOnWrite();
                ((MessageRequest) this.instance).clearWorkspaceId();
                return this;
            }

            public Builder setWorkspaceIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageRequest) this.instance).setWorkspaceIdBytes(value);
                return this;
            }
        }
    }

    public interface MessageRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        String getConversationId();

        ByteString getConversationIdBytes();

        CoordinateProto.CoordinateDto getCoordinate();

        boolean getOutgoing();

        TimestampProto.Timestamp getTimestamp();

        String getWorkspaceId();

        ByteString getWorkspaceIdBytes();

        boolean hasCoordinate();

        boolean hasTimestamp();
    }

    public static final class MessageDto extends com.google.protobuf.GeneratedMessageLite<MessageDto, MessageDto.Builder> implements MessageDtoOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 6;
        public static final int EMAIL_FIELD_NUMBER = 1;
        public static final int INTEGRATIONTYPE_FIELD_NUMBER = 7;
        public static final int LATITUDE_FIELD_NUMBER = 5;
        public static final int LONGITUDE_FIELD_NUMBER = 4;
        private static final MessageDto DEFAULT_INSTANCE;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
        private static volatile Parser<MessageDto> PARSER;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int USER_ID_FIELD_NUMBER = 9;
        public static final int WEBHOOK_ID_FIELD_NUMBER = 8;
        public static final int WORKSPACE_ID_FIELD_NUMBER = 10;
        private String content_ = "";
        private String email_ = "";
        private int integrationType_;
        private float latitude_;
        private float longitude_;
        private String phoneNumber_ = "";
        private long timestamp_;
        private long userId_;
        private String webhookId_ = "";
        private long workspaceId_;

        private MessageDto() {
        }

        static {
            MessageDto defaultInstance = new MessageDto();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageDto.class, defaultInstance);
        }

        public String getEmail() {
            return this.email_;
        }

        public ByteString getEmailBytes() {
            return ByteString.copyFromUtf8(this.email_);
        }

        private void setEmail(String value) {
            value.getClass();
            this.email_ = value;
        }

        private void clearEmail() {
            this.email_ = getDefaultInstance().getEmail();
        }

        private void setEmailBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.email_ = value.toStringUtf8();
        }

        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(this.phoneNumber_);
        }

        private void setPhoneNumber(String value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        private void setPhoneNumberBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.phoneNumber_ = value.toStringUtf8();
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.timestamp_ = 0;
        }

        public float getLongitude() {
            return this.longitude_;
        }

        private void setLongitude(float value) {
            this.longitude_ = value;
        }

        private void clearLongitude() {
            this.longitude_ = 0.0f;
        }

        public float getLatitude() {
            return this.latitude_;
        }

        private void setLatitude(float value) {
            this.latitude_ = value;
        }

        private void clearLatitude() {
            this.latitude_ = 0.0f;
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        private void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void setContentBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.content_ = value.toStringUtf8();
        }

        public int getIntegrationTypeValue() {
            return this.integrationType_;
        }

        public IntegrationType getIntegrationType() {
            IntegrationType result = IntegrationType.forNumber(this.integrationType_);
            return result == null ? IntegrationType.UNRECOGNIZED : result;
        }

        private void setIntegrationTypeValue(int value) {
            this.integrationType_ = value;
        }

        private void setIntegrationType(IntegrationType value) {
            this.integrationType_ = value.getNumber();
        }

        private void clearIntegrationType() {
            this.integrationType_ = 0;
        }

        public String getWebhookId() {
            return this.webhookId_;
        }

        public ByteString getWebhookIdBytes() {
            return ByteString.copyFromUtf8(this.webhookId_);
        }

        private void setWebhookId(String value) {
            value.getClass();
            this.webhookId_ = value;
        }

        private void clearWebhookId() {
            this.webhookId_ = getDefaultInstance().getWebhookId();
        }

        private void setWebhookIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.webhookId_ = value.toStringUtf8();
        }

        public long getUserId() {
            return this.userId_;
        }

        private void setUserId(long value) {
            this.userId_ = value;
        }

        private void clearUserId() {
            this.userId_ = 0;
        }

        public long getWorkspaceId() {
            return this.workspaceId_;
        }

        private void setWorkspaceId(long value) {
            this.workspaceId_ = value;
        }

        private void clearWorkspaceId() {
            this.workspaceId_ = 0;
        }

        public static MessageDto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageDto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageDto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageDto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageDto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageDto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageDto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageDto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageDto parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageDto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageDto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageDto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MessageDto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            MethodToInvoke methodToInvoke = method;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new MessageDto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0208\u0002\u0208\u0003\u0003\u0004\u0001\u0005\u0001\u0006\u0208\u0007\f\b\u0208\t\u0003\n\u0003", new Object[]{"email_", "phoneNumber_", "timestamp_", "longitude_", "latitude_", "content_", "integrationType_", "webhookId_", "userId_", "workspaceId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (MessageDto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public static MessageDto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageDto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageDto, Builder> implements MessageDtoOrBuilder {
            private Builder() {
                super(MessageDto.DEFAULT_INSTANCE);
            }

            public String getEmail() {
                return this.instance.getEmail();
            }

            public ByteString getEmailBytes() {
                return this.instance.getEmailBytes();
            }

            public Builder setEmail(String value) {
                copyOnWrite();
                ((MessageDto) this.instance).setEmail(value);
                return this;
            }

            public Builder clearEmail() {
                copyOnWrite();
                ((MessageDto) this.instance).clearEmail();
                return this;
            }

            public Builder setEmailBytes(ByteString value) {
                copyOnWrite();
                ((MessageDto) this.instance).setEmailBytes(value);
                return this;
            }

            public String getPhoneNumber() {
                return this.instance.getPhoneNumber();
            }

            public ByteString getPhoneNumberBytes() {
                return this.instance.getPhoneNumberBytes();
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                ((MessageDto) this.instance).setPhoneNumber(value);
                return this;
            }

            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((MessageDto) this.instance).clearPhoneNumber();
                return this;
            }

            public Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                ((MessageDto) this.instance).setPhoneNumberBytes(value);
                return this;
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((MessageDto) this.instance).setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((MessageDto) this.instance).clearTimestamp();
                return this;
            }

            public float getLongitude() {
                return this.instance.getLongitude();
            }

            public Builder setLongitude(float value) {
                copyOnWrite();
                ((MessageDto) this.instance).setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((MessageDto) this.instance).clearLongitude();
                return this;
            }

            public float getLatitude() {
                return this.instance.getLatitude();
            }

            public Builder setLatitude(float value) {
                copyOnWrite();
                ((MessageDto) this.instance).setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((MessageDto) this.instance).clearLatitude();
                return this;
            }

            public String getContent() {
                return this.instance.getContent();
            }

            public ByteString getContentBytes() {
                return this.instance.getContentBytes();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((MessageDto) this.instance).setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((MessageDto) this.instance).clearContent();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((MessageDto) this.instance).setContentBytes(value);
                return this;
            }

            public int getIntegrationTypeValue() {
                return this.instance.getIntegrationTypeValue();
            }

            public Builder setIntegrationTypeValue(int value) {
                copyOnWrite();
                ((MessageDto) this.instance).setIntegrationTypeValue(value);
                return this;
            }

            public IntegrationType getIntegrationType() {
                return this.instance.getIntegrationType();
            }

            public Builder setIntegrationType(IntegrationType value) {
                copyOnWrite();
                ((MessageDto) this.instance).setIntegrationType(value);
                return this;
            }

            public Builder clearIntegrationType() {
                copyOnWrite();
                ((MessageDto) this.instance).clearIntegrationType();
                return this;
            }

            public String getWebhookId() {
                return this.instance.getWebhookId();
            }

            public ByteString getWebhookIdBytes() {
                return this.instance.getWebhookIdBytes();
            }

            public Builder setWebhookId(String value) {
                copyOnWrite();
                ((MessageDto) this.instance).setWebhookId(value);
                return this;
            }

            public Builder clearWebhookId() {
                copyOnWrite();
                ((MessageDto) this.instance).clearWebhookId();
                return this;
            }

            public Builder setWebhookIdBytes(ByteString value) {
                copyOnWrite();
                ((MessageDto) this.instance).setWebhookIdBytes(value);
                return this;
            }

            public long getUserId() {
                return this.instance.getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                ((MessageDto) this.instance).setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                ((MessageDto) this.instance).clearUserId();
                return this;
            }

            public long getWorkspaceId() {
                return this.instance.getWorkspaceId();
            }

            public Builder setWorkspaceId(long value) {
                copyOnWrite();
                ((MessageDto) this.instance).setWorkspaceId(value);
                return this;
            }

            public Builder clearWorkspaceId() {
                copyOnWrite();
                ((MessageDto) this.instance).clearWorkspaceId();
                return this;
            }
        }
    }

    public interface MessageDtoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        String getEmail();

        ByteString getEmailBytes();

        IntegrationType getIntegrationType();

        int getIntegrationTypeValue();

        float getLatitude();

        float getLongitude();

        String getPhoneNumber();

        ByteString getPhoneNumberBytes();

        long getTimestamp();

        long getUserId();

        String getWebhookId();

        ByteString getWebhookIdBytes();

        long getWorkspaceId();
    }

    public enum IntegrationType implements Internal.EnumLite {
        IntegrationTypeNone(0),
        IntegrationTypeGeos(1),
        UNRECOGNIZED(-1);

        public static final int IntegrationTypeGeos_VALUE = 1;
        public static final int IntegrationTypeNone_VALUE = 0;
        private static final Internal.EnumLiteMap<IntegrationType> internalValueMap = new Internal.EnumLiteMap<IntegrationType>() {
            public IntegrationType findValueByNumber(int number) {
                return IntegrationType.forNumber(number);
            }
        };
        private final int value;

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static IntegrationType valueOf(int value) {
            return forNumber(value);
        }

        public static IntegrationType forNumber(int value) {
            IntegrationType integrationType;
            if (value == 0) {
                integrationType = IntegrationTypeNone;
            } else if (value != 1) {
                integrationType = null;
            } else {
                integrationType = IntegrationTypeGeos;
            }
            return integrationType;
        }

        public static Internal.EnumLiteMap<IntegrationType> internalGetValueMap() {
            return internalValueMap;
        }

        private static final class IntegrationTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new IntegrationTypeVerifier();

            private IntegrationTypeVerifier() {
            }

            public boolean isInRange(int number) {
                return IntegrationType.forNumber(number) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return IntegrationTypeVerifier.INSTANCE;
        }

        private IntegrationType(int value) {
            this.value = value;
        }
    }
}
