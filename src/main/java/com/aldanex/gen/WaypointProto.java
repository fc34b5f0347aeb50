package com.aldanex.gen;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class WaypointProto {
    private WaypointProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface CreateWaypointOrBuilder extends MessageLiteOrBuilder {
        StyleProto.StyleSettings.Affiliation getAffiliation();

        int getAffiliationValue();

        StyleProto.StyleSettings.Dimension getDimension();

        int getDimensionValue();

        int getLatitude();

        int getLongitude();

        String getName();

        ByteString getNameBytes();

        String getNotes();

        ByteString getNotesBytes();

        int getTimestamp();

        String getViewerEmails(int i);

        ByteString getViewerEmailsBytes(int i);

        int getViewerEmailsCount();

        List<String> getViewerEmailsList();

        long getViewerIds(int i);

        int getViewerIdsCount();

        List<Long> getViewerIdsList();

        String getViewerPhoneNumbers(int i);

        ByteString getViewerPhoneNumbersBytes(int i);

        int getViewerPhoneNumbersCount();

        List<String> getViewerPhoneNumbersList();

        long getWorkspaceIds(int i);

        int getWorkspaceIdsCount();

        List<Long> getWorkspaceIdsList();
    }

    public static final class CreateWaypoint extends GeneratedMessageLite<CreateWaypoint, CreateWaypoint.Builder> implements CreateWaypointOrBuilder {
        public static final int AFFILIATION_FIELD_NUMBER = 10;
        public static final int DIMENSION_FIELD_NUMBER = 11;
        private static final CreateWaypoint DEFAULT_INSTANCE = new CreateWaypoint();
        public static final int LATITUDE_FIELD_NUMBER = 2;
        public static final int LONGITUDE_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 4;
        public static final int NOTES_FIELD_NUMBER = 8;
        private static volatile Parser<CreateWaypoint> PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int VIEWER_EMAILS_FIELD_NUMBER = 6;
        public static final int VIEWER_IDS_FIELD_NUMBER = 5;
        public static final int VIEWER_PHONE_NUMBERS_FIELD_NUMBER = 7;
        public static final int WORKSPACE_IDS_FIELD_NUMBER = 9;
        private int affiliation_;
        private int dimension_;
        private int latitude_;
        private int longitude_;
        private String name_ = "";
        private String notes_ = "";
        private int timestamp_;
        private Internal.LongList viewerIds_ = emptyLongList();
        private Internal.ProtobufList<String> viewerEmails_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<String> viewerPhoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        private int viewerIdsMemoizedSerializedSize = -1;
        private Internal.LongList workspaceIds_ = emptyLongList();
        private int workspaceIdsMemoizedSerializedSize = -1;

        private CreateWaypoint() {
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getLongitude() {
            return this.longitude_;
        }

        private void setLongitude(int value) {
            this.longitude_ = value;
        }

        private void clearLongitude() {
            this.longitude_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getLatitude() {
            return this.latitude_;
        }

        private void setLatitude(int value) {
            this.latitude_ = value;
        }

        private void clearLatitude() {
            this.latitude_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(int value) {
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.timestamp_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public String getName() {
            return this.name_;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            if (value != null) {
                this.name_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public List<Long> getViewerIdsList() {
            return this.viewerIds_;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getViewerIdsCount() {
            return this.viewerIds_.size();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public long getViewerIds(int index) {
            return this.viewerIds_.getLong(index);
        }

        private void ensureViewerIdsIsMutable() {
            if (!this.viewerIds_.isModifiable()) {
                this.viewerIds_ = GeneratedMessageLite.mutableCopy(this.viewerIds_);
            }
        }

        private void setViewerIds(int index, long value) {
            ensureViewerIdsIsMutable();
            this.viewerIds_.setLong(index, value);
        }

        private void addViewerIds(long value) {
            ensureViewerIdsIsMutable();
            this.viewerIds_.addLong(value);
        }

        private void addAllViewerIds(Iterable<? extends Long> values) {
            ensureViewerIdsIsMutable();
            AbstractMessageLite.addAll(values, this.viewerIds_);
        }

        private void clearViewerIds() {
            this.viewerIds_ = emptyLongList();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public List<String> getViewerEmailsList() {
            return this.viewerEmails_;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getViewerEmailsCount() {
            return this.viewerEmails_.size();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public String getViewerEmails(int index) {
            return this.viewerEmails_.get(index);
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public ByteString getViewerEmailsBytes(int index) {
            return ByteString.copyFromUtf8(this.viewerEmails_.get(index));
        }

        private void ensureViewerEmailsIsMutable() {
            if (!this.viewerEmails_.isModifiable()) {
                this.viewerEmails_ = GeneratedMessageLite.mutableCopy(this.viewerEmails_);
            }
        }

        private void setViewerEmails(int index, String value) {
            if (value != null) {
                ensureViewerEmailsIsMutable();
                this.viewerEmails_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addViewerEmails(String value) {
            if (value != null) {
                ensureViewerEmailsIsMutable();
                this.viewerEmails_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addAllViewerEmails(Iterable<String> values) {
            ensureViewerEmailsIsMutable();
            AbstractMessageLite.addAll(values, this.viewerEmails_);
        }

        private void clearViewerEmails() {
            this.viewerEmails_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addViewerEmailsBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            ensureViewerEmailsIsMutable();
            this.viewerEmails_.add(value.toStringUtf8());
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public List<String> getViewerPhoneNumbersList() {
            return this.viewerPhoneNumbers_;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getViewerPhoneNumbersCount() {
            return this.viewerPhoneNumbers_.size();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public String getViewerPhoneNumbers(int index) {
            return this.viewerPhoneNumbers_.get(index);
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public ByteString getViewerPhoneNumbersBytes(int index) {
            return ByteString.copyFromUtf8(this.viewerPhoneNumbers_.get(index));
        }

        private void ensureViewerPhoneNumbersIsMutable() {
            if (!this.viewerPhoneNumbers_.isModifiable()) {
                this.viewerPhoneNumbers_ = GeneratedMessageLite.mutableCopy(this.viewerPhoneNumbers_);
            }
        }

        private void setViewerPhoneNumbers(int index, String value) {
            if (value != null) {
                ensureViewerPhoneNumbersIsMutable();
                this.viewerPhoneNumbers_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addViewerPhoneNumbers(String value) {
            if (value != null) {
                ensureViewerPhoneNumbersIsMutable();
                this.viewerPhoneNumbers_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addAllViewerPhoneNumbers(Iterable<String> values) {
            ensureViewerPhoneNumbersIsMutable();
            AbstractMessageLite.addAll(values, this.viewerPhoneNumbers_);
        }

        private void clearViewerPhoneNumbers() {
            this.viewerPhoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addViewerPhoneNumbersBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            ensureViewerPhoneNumbersIsMutable();
            this.viewerPhoneNumbers_.add(value.toStringUtf8());
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public String getNotes() {
            return this.notes_;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public ByteString getNotesBytes() {
            return ByteString.copyFromUtf8(this.notes_);
        }

        private void setNotes(String value) {
            if (value != null) {
                this.notes_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearNotes() {
            this.notes_ = getDefaultInstance().getNotes();
        }

        private void setNotesBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.notes_ = value.toStringUtf8();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public List<Long> getWorkspaceIdsList() {
            return this.workspaceIds_;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getWorkspaceIdsCount() {
            return this.workspaceIds_.size();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public long getWorkspaceIds(int index) {
            return this.workspaceIds_.getLong(index);
        }

        private void ensureWorkspaceIdsIsMutable() {
            if (!this.workspaceIds_.isModifiable()) {
                this.workspaceIds_ = GeneratedMessageLite.mutableCopy(this.workspaceIds_);
            }
        }

        private void setWorkspaceIds(int index, long value) {
            ensureWorkspaceIdsIsMutable();
            this.workspaceIds_.setLong(index, value);
        }

        private void addWorkspaceIds(long value) {
            ensureWorkspaceIdsIsMutable();
            this.workspaceIds_.addLong(value);
        }

        private void addAllWorkspaceIds(Iterable<? extends Long> values) {
            ensureWorkspaceIdsIsMutable();
            AbstractMessageLite.addAll(values, this.workspaceIds_);
        }

        private void clearWorkspaceIds() {
            this.workspaceIds_ = emptyLongList();
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getAffiliationValue() {
            return this.affiliation_;
        }

        private void setAffiliationValue(int value) {
            this.affiliation_ = value;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public StyleProto.StyleSettings.Affiliation getAffiliation() {
            StyleProto.StyleSettings.Affiliation result = StyleProto.StyleSettings.Affiliation.forNumber(this.affiliation_);
            return result == null ? StyleProto.StyleSettings.Affiliation.UNRECOGNIZED : result;
        }

        private void setAffiliation(StyleProto.StyleSettings.Affiliation value) {
            this.affiliation_ = value.getNumber();
        }

        private void clearAffiliation() {
            this.affiliation_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public int getDimensionValue() {
            return this.dimension_;
        }

        private void setDimensionValue(int value) {
            this.dimension_ = value;
        }

        @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
        public StyleProto.StyleSettings.Dimension getDimension() {
            StyleProto.StyleSettings.Dimension result = StyleProto.StyleSettings.Dimension.forNumber(this.dimension_);
            return result == null ? StyleProto.StyleSettings.Dimension.UNRECOGNIZED : result;
        }

        private void setDimension(StyleProto.StyleSettings.Dimension value) {
            this.dimension_ = value.getNumber();
        }

        private void clearDimension() {
            this.dimension_ = 0;
        }

        public static CreateWaypoint parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CreateWaypoint parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CreateWaypoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CreateWaypoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CreateWaypoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CreateWaypoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CreateWaypoint parseFrom(InputStream input) throws IOException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CreateWaypoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CreateWaypoint parseDelimitedFrom(InputStream input) throws IOException {
            return (CreateWaypoint) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CreateWaypoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CreateWaypoint) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CreateWaypoint parseFrom(CodedInputStream input) throws IOException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CreateWaypoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CreateWaypoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CreateWaypoint prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CreateWaypoint, Builder> implements CreateWaypointOrBuilder {
            private Builder() {
                super(CreateWaypoint.DEFAULT_INSTANCE);
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getLongitude() {
                return ((CreateWaypoint) this.instance).getLongitude();
            }

            public Builder setLongitude(int value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearLongitude();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getLatitude() {
                return ((CreateWaypoint) this.instance).getLatitude();
            }

            public Builder setLatitude(int value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearLatitude();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getTimestamp() {
                return ((CreateWaypoint) this.instance).getTimestamp();
            }

            public Builder setTimestamp(int value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearTimestamp();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public String getName() {
                return ((CreateWaypoint) this.instance).getName();
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public ByteString getNameBytes() {
                return ((CreateWaypoint) this.instance).getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setNameBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public List<Long> getViewerIdsList() {
                return Collections.unmodifiableList(((CreateWaypoint) this.instance).getViewerIdsList());
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getViewerIdsCount() {
                return ((CreateWaypoint) this.instance).getViewerIdsCount();
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public long getViewerIds(int index) {
                return ((CreateWaypoint) this.instance).getViewerIds(index);
            }

            public Builder setViewerIds(int index, long value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setViewerIds(index, value);
                return this;
            }

            public Builder addViewerIds(long value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addViewerIds(value);
                return this;
            }

            public Builder addAllViewerIds(Iterable<? extends Long> values) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addAllViewerIds(values);
                return this;
            }

            public Builder clearViewerIds() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearViewerIds();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public List<String> getViewerEmailsList() {
                return Collections.unmodifiableList(((CreateWaypoint) this.instance).getViewerEmailsList());
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getViewerEmailsCount() {
                return ((CreateWaypoint) this.instance).getViewerEmailsCount();
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public String getViewerEmails(int index) {
                return ((CreateWaypoint) this.instance).getViewerEmails(index);
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public ByteString getViewerEmailsBytes(int index) {
                return ((CreateWaypoint) this.instance).getViewerEmailsBytes(index);
            }

            public Builder setViewerEmails(int index, String value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setViewerEmails(index, value);
                return this;
            }

            public Builder addViewerEmails(String value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addViewerEmails(value);
                return this;
            }

            public Builder addAllViewerEmails(Iterable<String> values) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addAllViewerEmails(values);
                return this;
            }

            public Builder clearViewerEmails() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearViewerEmails();
                return this;
            }

            public Builder addViewerEmailsBytes(ByteString value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addViewerEmailsBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public List<String> getViewerPhoneNumbersList() {
                return Collections.unmodifiableList(((CreateWaypoint) this.instance).getViewerPhoneNumbersList());
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getViewerPhoneNumbersCount() {
                return ((CreateWaypoint) this.instance).getViewerPhoneNumbersCount();
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public String getViewerPhoneNumbers(int index) {
                return ((CreateWaypoint) this.instance).getViewerPhoneNumbers(index);
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public ByteString getViewerPhoneNumbersBytes(int index) {
                return ((CreateWaypoint) this.instance).getViewerPhoneNumbersBytes(index);
            }

            public Builder setViewerPhoneNumbers(int index, String value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setViewerPhoneNumbers(index, value);
                return this;
            }

            public Builder addViewerPhoneNumbers(String value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addViewerPhoneNumbers(value);
                return this;
            }

            public Builder addAllViewerPhoneNumbers(Iterable<String> values) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addAllViewerPhoneNumbers(values);
                return this;
            }

            public Builder clearViewerPhoneNumbers() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearViewerPhoneNumbers();
                return this;
            }

            public Builder addViewerPhoneNumbersBytes(ByteString value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addViewerPhoneNumbersBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public String getNotes() {
                return ((CreateWaypoint) this.instance).getNotes();
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public ByteString getNotesBytes() {
                return ((CreateWaypoint) this.instance).getNotesBytes();
            }

            public Builder setNotes(String value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setNotes(value);
                return this;
            }

            public Builder clearNotes() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearNotes();
                return this;
            }

            public Builder setNotesBytes(ByteString value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setNotesBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public List<Long> getWorkspaceIdsList() {
                return Collections.unmodifiableList(((CreateWaypoint) this.instance).getWorkspaceIdsList());
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getWorkspaceIdsCount() {
                return ((CreateWaypoint) this.instance).getWorkspaceIdsCount();
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public long getWorkspaceIds(int index) {
                return ((CreateWaypoint) this.instance).getWorkspaceIds(index);
            }

            public Builder setWorkspaceIds(int index, long value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setWorkspaceIds(index, value);
                return this;
            }

            public Builder addWorkspaceIds(long value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addWorkspaceIds(value);
                return this;
            }

            public Builder addAllWorkspaceIds(Iterable<? extends Long> values) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).addAllWorkspaceIds(values);
                return this;
            }

            public Builder clearWorkspaceIds() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearWorkspaceIds();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getAffiliationValue() {
                return ((CreateWaypoint) this.instance).getAffiliationValue();
            }

            public Builder setAffiliationValue(int value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setAffiliationValue(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public StyleProto.StyleSettings.Affiliation getAffiliation() {
                return ((CreateWaypoint) this.instance).getAffiliation();
            }

            public Builder setAffiliation(StyleProto.StyleSettings.Affiliation value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setAffiliation(value);
                return this;
            }

            public Builder clearAffiliation() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearAffiliation();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public int getDimensionValue() {
                return ((CreateWaypoint) this.instance).getDimensionValue();
            }

            public Builder setDimensionValue(int value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setDimensionValue(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.CreateWaypointOrBuilder
            public StyleProto.StyleSettings.Dimension getDimension() {
                return ((CreateWaypoint) this.instance).getDimension();
            }

            public Builder setDimension(StyleProto.StyleSettings.Dimension value) {
                copyOnWrite();
                ((CreateWaypoint) this.instance).setDimension(value);
                return this;
            }

            public Builder clearDimension() {
                copyOnWrite();
                ((CreateWaypoint) this.instance).clearDimension();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CreateWaypoint();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0004\u0000\u0001\u000f\u0002\u000f\u0003\u0006\u0004\u0208\u0005&\u0006\u021a\u0007\u021a\b\u0208\t&\n\f\u000b\f", new Object[]{"longitude_", "latitude_", "timestamp_", "name_", "viewerIds_", "viewerEmails_", "viewerPhoneNumbers_", "notes_", "workspaceIds_", "affiliation_", "dimension_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<CreateWaypoint> parser = PARSER;
                    if (parser == null) {
                        synchronized (CreateWaypoint.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(CreateWaypoint.class, DEFAULT_INSTANCE);
        }

        public static CreateWaypoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CreateWaypoint> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface WaypointDtoOrBuilder extends MessageLiteOrBuilder {
        int getLatitude();

        int getLongitude();

        String getName();

        ByteString getNameBytes();

        String getNotes();

        ByteString getNotesBytes();

        String getOwnerEmail();

        ByteString getOwnerEmailBytes();

        long getOwnerId();

        String getOwnerPhone();

        ByteString getOwnerPhoneBytes();

        int getTimestamp();

        long getWorkspaceIds(int i);

        int getWorkspaceIdsCount();

        List<Long> getWorkspaceIdsList();
    }

    public static final class WaypointDto extends GeneratedMessageLite<WaypointDto, WaypointDto.Builder> implements WaypointDtoOrBuilder {
        public static final int LATITUDE_FIELD_NUMBER = 2;
        public static final int LONGITUDE_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 4;
        public static final int NOTES_FIELD_NUMBER = 8;
        public static final int OWNER_EMAIL_FIELD_NUMBER = 6;
        public static final int OWNER_ID_FIELD_NUMBER = 5;
        public static final int OWNER_PHONE_FIELD_NUMBER = 7;
        private static final WaypointDto DEFAULT_INSTANCE = new WaypointDto();
        private static volatile Parser<WaypointDto> PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int WORKSPACE_IDS_FIELD_NUMBER = 9;
        private int latitude_;
        private int longitude_;
        private long ownerId_;
        private int timestamp_;
        private String name_ = "";
        private String ownerEmail_ = "";
        private String ownerPhone_ = "";
        private String notes_ = "";
        private Internal.LongList workspaceIds_ = emptyLongList();
        private int workspaceIdsMemoizedSerializedSize = -1;

        private WaypointDto() {
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public int getLongitude() {
            return this.longitude_;
        }

        private void setLongitude(int value) {
            this.longitude_ = value;
        }

        private void clearLongitude() {
            this.longitude_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public int getLatitude() {
            return this.latitude_;
        }

        private void setLatitude(int value) {
            this.latitude_ = value;
        }

        private void clearLatitude() {
            this.latitude_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public int getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(int value) {
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.timestamp_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public String getName() {
            return this.name_;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            if (value != null) {
                this.name_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public long getOwnerId() {
            return this.ownerId_;
        }

        private void setOwnerId(long value) {
            this.ownerId_ = value;
        }

        private void clearOwnerId() {
            this.ownerId_ = 0;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public String getOwnerEmail() {
            return this.ownerEmail_;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public ByteString getOwnerEmailBytes() {
            return ByteString.copyFromUtf8(this.ownerEmail_);
        }

        private void setOwnerEmail(String value) {
            if (value != null) {
                this.ownerEmail_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearOwnerEmail() {
            this.ownerEmail_ = getDefaultInstance().getOwnerEmail();
        }

        private void setOwnerEmailBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.ownerEmail_ = value.toStringUtf8();
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public String getOwnerPhone() {
            return this.ownerPhone_;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public ByteString getOwnerPhoneBytes() {
            return ByteString.copyFromUtf8(this.ownerPhone_);
        }

        private void setOwnerPhone(String value) {
            if (value != null) {
                this.ownerPhone_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearOwnerPhone() {
            this.ownerPhone_ = getDefaultInstance().getOwnerPhone();
        }

        private void setOwnerPhoneBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.ownerPhone_ = value.toStringUtf8();
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public String getNotes() {
            return this.notes_;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public ByteString getNotesBytes() {
            return ByteString.copyFromUtf8(this.notes_);
        }

        private void setNotes(String value) {
            if (value != null) {
                this.notes_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearNotes() {
            this.notes_ = getDefaultInstance().getNotes();
        }

        private void setNotesBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.notes_ = value.toStringUtf8();
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public List<Long> getWorkspaceIdsList() {
            return this.workspaceIds_;
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public int getWorkspaceIdsCount() {
            return this.workspaceIds_.size();
        }

        @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
        public long getWorkspaceIds(int index) {
            return this.workspaceIds_.getLong(index);
        }

        private void ensureWorkspaceIdsIsMutable() {
            if (!this.workspaceIds_.isModifiable()) {
                this.workspaceIds_ = GeneratedMessageLite.mutableCopy(this.workspaceIds_);
            }
        }

        private void setWorkspaceIds(int index, long value) {
            ensureWorkspaceIdsIsMutable();
            this.workspaceIds_.setLong(index, value);
        }

        private void addWorkspaceIds(long value) {
            ensureWorkspaceIdsIsMutable();
            this.workspaceIds_.addLong(value);
        }

        private void addAllWorkspaceIds(Iterable<? extends Long> values) {
            ensureWorkspaceIdsIsMutable();
            AbstractMessageLite.addAll(values, this.workspaceIds_);
        }

        private void clearWorkspaceIds() {
            this.workspaceIds_ = emptyLongList();
        }

        public static WaypointDto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WaypointDto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WaypointDto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WaypointDto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WaypointDto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WaypointDto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WaypointDto parseFrom(InputStream input) throws IOException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WaypointDto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WaypointDto parseDelimitedFrom(InputStream input) throws IOException {
            return (WaypointDto) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static WaypointDto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (WaypointDto) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WaypointDto parseFrom(CodedInputStream input) throws IOException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WaypointDto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (WaypointDto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WaypointDto prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<WaypointDto, Builder> implements WaypointDtoOrBuilder {
            private Builder() {
                super(WaypointDto.DEFAULT_INSTANCE);
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public int getLongitude() {
                return ((WaypointDto) this.instance).getLongitude();
            }

            public Builder setLongitude(int value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearLongitude();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public int getLatitude() {
                return ((WaypointDto) this.instance).getLatitude();
            }

            public Builder setLatitude(int value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearLatitude();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public int getTimestamp() {
                return ((WaypointDto) this.instance).getTimestamp();
            }

            public Builder setTimestamp(int value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearTimestamp();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public String getName() {
                return ((WaypointDto) this.instance).getName();
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public ByteString getNameBytes() {
                return ((WaypointDto) this.instance).getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setNameBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public long getOwnerId() {
                return ((WaypointDto) this.instance).getOwnerId();
            }

            public Builder setOwnerId(long value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setOwnerId(value);
                return this;
            }

            public Builder clearOwnerId() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearOwnerId();
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public String getOwnerEmail() {
                return ((WaypointDto) this.instance).getOwnerEmail();
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public ByteString getOwnerEmailBytes() {
                return ((WaypointDto) this.instance).getOwnerEmailBytes();
            }

            public Builder setOwnerEmail(String value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setOwnerEmail(value);
                return this;
            }

            public Builder clearOwnerEmail() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearOwnerEmail();
                return this;
            }

            public Builder setOwnerEmailBytes(ByteString value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setOwnerEmailBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public String getOwnerPhone() {
                return ((WaypointDto) this.instance).getOwnerPhone();
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public ByteString getOwnerPhoneBytes() {
                return ((WaypointDto) this.instance).getOwnerPhoneBytes();
            }

            public Builder setOwnerPhone(String value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setOwnerPhone(value);
                return this;
            }

            public Builder clearOwnerPhone() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearOwnerPhone();
                return this;
            }

            public Builder setOwnerPhoneBytes(ByteString value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setOwnerPhoneBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public String getNotes() {
                return ((WaypointDto) this.instance).getNotes();
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public ByteString getNotesBytes() {
                return ((WaypointDto) this.instance).getNotesBytes();
            }

            public Builder setNotes(String value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setNotes(value);
                return this;
            }

            public Builder clearNotes() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearNotes();
                return this;
            }

            public Builder setNotesBytes(ByteString value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setNotesBytes(value);
                return this;
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public List<Long> getWorkspaceIdsList() {
                return Collections.unmodifiableList(((WaypointDto) this.instance).getWorkspaceIdsList());
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public int getWorkspaceIdsCount() {
                return ((WaypointDto) this.instance).getWorkspaceIdsCount();
            }

            @Override // com.aldanex.gen.WaypointProto.WaypointDtoOrBuilder
            public long getWorkspaceIds(int index) {
                return ((WaypointDto) this.instance).getWorkspaceIds(index);
            }

            public Builder setWorkspaceIds(int index, long value) {
                copyOnWrite();
                ((WaypointDto) this.instance).setWorkspaceIds(index, value);
                return this;
            }

            public Builder addWorkspaceIds(long value) {
                copyOnWrite();
                ((WaypointDto) this.instance).addWorkspaceIds(value);
                return this;
            }

            public Builder addAllWorkspaceIds(Iterable<? extends Long> values) {
                copyOnWrite();
                ((WaypointDto) this.instance).addAllWorkspaceIds(values);
                return this;
            }

            public Builder clearWorkspaceIds() {
                copyOnWrite();
                ((WaypointDto) this.instance).clearWorkspaceIds();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new WaypointDto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u000f\u0002\u000f\u0003\u0006\u0004\u0208\u0005\u0003\u0006\u0208\u0007\u0208\b\u0208\t&", new Object[]{"longitude_", "latitude_", "timestamp_", "name_", "ownerId_", "ownerEmail_", "ownerPhone_", "notes_", "workspaceIds_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<WaypointDto> parser = PARSER;
                    if (parser == null) {
                        synchronized (WaypointDto.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(WaypointDto.class, DEFAULT_INSTANCE);
        }

        public static WaypointDto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<WaypointDto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
