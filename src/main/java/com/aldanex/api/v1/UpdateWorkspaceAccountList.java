package com.aldanex.api.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class UpdateWorkspaceAccountList extends
        GeneratedMessageLite<
                UpdateWorkspaceAccountList, UpdateWorkspaceAccountList.Builder> implements
        // @@protoc_insertion_point(message_implements:UpdateWorkspaceAccountList)
        UpdateWorkspaceAccountListOrBuilder {
    private UpdateWorkspaceAccountList() {
        updates_ = emptyProtobufList();
    }
    public static final int UPDATES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<UpdateWorkspaceAccount> updates_;
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    @java.lang.Override
    public List<UpdateWorkspaceAccount> getUpdatesList() {
        return updates_;
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    public List<? extends UpdateWorkspaceAccountOrBuilder>
    getUpdatesOrBuilderList() {
        return updates_;
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    @java.lang.Override
    public int getUpdatesCount() {
        return updates_.size();
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    @java.lang.Override
    public UpdateWorkspaceAccount getUpdates(int index) {
        return updates_.get(index);
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    public UpdateWorkspaceAccountOrBuilder getUpdatesOrBuilder(
            int index) {
        return updates_.get(index);
    }
    private void ensureUpdatesIsMutable() {
        Internal.ProtobufList<UpdateWorkspaceAccount> tmp = updates_;
        if (!tmp.isModifiable()) {
            updates_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    private void setUpdates(
            int index, UpdateWorkspaceAccount value) {
        value.getClass();
        ensureUpdatesIsMutable();
        updates_.set(index, value);
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    private void addUpdates(UpdateWorkspaceAccount value) {
        value.getClass();
        ensureUpdatesIsMutable();
        updates_.add(value);
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    private void addUpdates(
            int index, UpdateWorkspaceAccount value) {
        value.getClass();
        ensureUpdatesIsMutable();
        updates_.add(index, value);
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    private void addAllUpdates(
            Iterable<? extends UpdateWorkspaceAccount> values) {
        ensureUpdatesIsMutable();
        AbstractMessageLite.addAll(
                values, updates_);
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    private void clearUpdates() {
        updates_ = emptyProtobufList();
    }
    /**
     * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
     */
    private void removeUpdates(int index) {
        ensureUpdatesIsMutable();
        updates_.remove(index);
    }

    public static UpdateWorkspaceAccountList parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdateWorkspaceAccountList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdateWorkspaceAccountList parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdateWorkspaceAccountList parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UpdateWorkspaceAccountList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UpdateWorkspaceAccountList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UpdateWorkspaceAccountList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UpdateWorkspaceAccountList}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateWorkspaceAccountList, Builder> implements
            // @@protoc_insertion_point(builder_implements:UpdateWorkspaceAccountList)
            UpdateWorkspaceAccountListOrBuilder {
        // Construct using UpdateWorkspaceAccountList.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        @java.lang.Override
        public java.util.List<UpdateWorkspaceAccount> getUpdatesList() {
            return java.util.Collections.unmodifiableList(
                    instance.getUpdatesList());
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        @java.lang.Override
        public int getUpdatesCount() {
            return instance.getUpdatesCount();
        }/**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        @java.lang.Override
        public UpdateWorkspaceAccount getUpdates(int index) {
            return instance.getUpdates(index);
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder setUpdates(
                int index, UpdateWorkspaceAccount value) {
            copyOnWrite();
            instance.setUpdates(index, value);
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder setUpdates(
                int index, UpdateWorkspaceAccount.Builder builderForValue) {
            copyOnWrite();
            instance.setUpdates(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder addUpdates(UpdateWorkspaceAccount value) {
            copyOnWrite();
            instance.addUpdates(value);
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder addUpdates(
                int index, UpdateWorkspaceAccount value) {
            copyOnWrite();
            instance.addUpdates(index, value);
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder addUpdates(
                UpdateWorkspaceAccount.Builder builderForValue) {
            copyOnWrite();
            instance.addUpdates(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder addUpdates(
                int index, UpdateWorkspaceAccount.Builder builderForValue) {
            copyOnWrite();
            instance.addUpdates(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder addAllUpdates(
                Iterable<? extends UpdateWorkspaceAccount> values) {
            copyOnWrite();
            instance.addAllUpdates(values);
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder clearUpdates() {
            copyOnWrite();
            instance.clearUpdates();
            return this;
        }
        /**
         * <code>repeated .UpdateWorkspaceAccount updates = 1;</code>
         */
        public Builder removeUpdates(int index) {
            copyOnWrite();
            instance.removeUpdates(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UpdateWorkspaceAccountList)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateWorkspaceAccountList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "updates_",
                        UpdateWorkspaceAccount.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UpdateWorkspaceAccountList> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateWorkspaceAccountList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:UpdateWorkspaceAccountList)
    private static final UpdateWorkspaceAccountList DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new UpdateWorkspaceAccountList();
        GeneratedMessageLite.registerDefaultInstance(
                UpdateWorkspaceAccountList.class, DEFAULT_INSTANCE);
    }

    public static UpdateWorkspaceAccountList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateWorkspaceAccountList> PARSER;

    public static com.google.protobuf.Parser<UpdateWorkspaceAccountList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
