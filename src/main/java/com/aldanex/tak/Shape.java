package com.aldanex.tak;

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

public final class Shape {
    private Shape() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface TakShapeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @return A list containing the latitudes.
         */
        List<Integer> getLatitudesList();

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @return The count of latitudes.
         */
        int getLatitudesCount();

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @param index The index of the element to return.
         * @return The latitudes at the given index.
         */
        int getLatitudes(int index);

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @return A list containing the longitudes.
         */
        List<Integer> getLongitudesList();

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @return The count of longitudes.
         */
        int getLongitudesCount();

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @param index The index of the element to return.
         * @return The longitudes at the given index.
         */
        int getLongitudes(int index);

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         * @return The name.
         */
        String getName();

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        /**
         * <pre>
         * UUID的MSB (高位64位)
         * </pre>
         * <p>
         * uint64 uid_msb = 4;
         * @return The uidMsb.
         */
        long getUidMsb();

        /**
         * <pre>
         * UUID的LSB (低位64位)
         * </pre>
         * <p>
         * uint64 uid_lsb = 5;
         * @return The uidLsb.
         */
        long getUidLsb();

        /**
         * <pre>
         * 颜色
         * </pre>
         * <p>
         * fixed32 color = 6;
         * @return The color.
         */
        int getColor();

        /**
         * .TakShape.Type type = 7;
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();

        /**
         * .TakShape.Type type = 7;
         * @return The type.
         */
        Shape.TakShape.Type getType();

        /**
         * <pre>
         * 工作空或旅行ID
         * </pre>
         * <p>
         * uint64 workspace_id = 8;
         * @return The workspaceId.
         */
        long getWorkspaceId();

        /**
         * <pre>
         * 时间戳
         * </pre>
         * <p>
         * uint64 timestamp = 9;
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         * @return The icon.
         */
        String getIcon();

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         * @return The bytes for icon.
         */
        ByteString
        getIconBytes();

        /**
         * <pre>
         *半径
         * </pre>
         * <p>
         * uint32 radius = 11;
         * @return The radius.
         */
        int getRadius();

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         * @return The remarks.
         */
        String getRemarks();

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         * @return The bytes for remarks.
         */
        ByteString
        getRemarksBytes();

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @return A list containing the targetUserIds.
         */
        List<Long> getTargetUserIdsList();

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @return The count of targetUserIds.
         */
        int getTargetUserIdsCount();

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @param index The index of the element to return.
         * @return The targetUserIds at the given index.
         */
        long getTargetUserIds(int index);

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         * @return The subType.
         */
        String getSubType();

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         * @return The bytes for subType.
         */
        ByteString
        getSubTypeBytes();

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         * @return The uidText.
         */
        String getUidText();

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         * @return The bytes for uidText.
         */
        ByteString
        getUidTextBytes();
    }

    /**
     * <pre>
     * 格式
     * </pre>
     * <p>
     * Protobuf type {@code TakShape}
     */
    public static final class TakShape extends
            GeneratedMessageLite<
                    TakShape, TakShape.Builder> implements
            // @@protoc_insertion_point(message_implements:TakShape)
            TakShapeOrBuilder {
        public static final int COLOR_FIELD_NUMBER = 6;
        public static final int ICON_FIELD_NUMBER = 10;
        public static final int LATITUDES_FIELD_NUMBER = 1;
        public static final int LONGITUDES_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int RADIUS_FIELD_NUMBER = 11;
        public static final int REMARKS_FIELD_NUMBER = 12;
        public static final int SUB_TYPE_FIELD_NUMBER = 14;
        public static final int TARGET_USER_IDS_FIELD_NUMBER = 13;
        public static final int TIMESTAMP_FIELD_NUMBER = 9;
        public static final int TYPE_FIELD_NUMBER = 7;
        public static final int UID_LSB_FIELD_NUMBER = 5;
        public static final int UID_MSB_FIELD_NUMBER = 4;
        public static final int UID_TEXT_FIELD_NUMBER = 15;
        public static final int WORKSPACE_ID_FIELD_NUMBER = 8;

        private static final TakShape DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Shape.TakShape();
            GeneratedMessageLite.registerDefaultInstance(
                    Shape.TakShape.class, DEFAULT_INSTANCE);
        }

        private int latitudesMemoizedSerializedSize = -1;
        private int longitudesMemoizedSerializedSize = -1;
        private int type_;
        private long workspaceId_;
        private long timestamp_;
        private int radius_;
        private long uidMsb_;
        private long uidLsb_;
        private int color_;
        private Internal.IntList latitudes_ = emptyIntList();
        private Internal.IntList longitudes_ = emptyIntList();
        private String name_ = "";
        private String icon_ = "";
        private String remarks_ = "";
        private Internal.LongList targetUserIds_ = emptyLongList();
        private String subType_ = "";
        private String uidText_ = "";
        private int targetUserIdsMemoizedSerializedSize = -1;

        private TakShape() {
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @return A list containing the latitudes.
         */
        @Override
        public List<Integer> getLatitudesList() {
            return latitudes_;
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @return The count of latitudes.
         */
        @Override
        public int getLatitudesCount() {
            return latitudes_.size();
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @param index The index of the element to return.
         * @return The latitudes at the given index.
         */
        @Override
        public int getLatitudes(int index) {
            return latitudes_.getInt(index);
        }

        private void ensureLatitudesIsMutable() {
            Internal.IntList tmp = latitudes_;
            if (!tmp.isModifiable()) {
                latitudes_ =
                        GeneratedMessageLite.mutableCopy(tmp);

            }
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @param index The index to set the value at.
         * @param value The latitudes to set.
         */
        private void setLatitudes(
                int index, int value) {
            ensureLatitudesIsMutable();
            latitudes_.setInt(index, value);
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @param value The latitudes to add.
         */
        private void addLatitudes(int value) {
            ensureLatitudesIsMutable();
            latitudes_.addInt(value);
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         * @param values The latitudes to add.
         */
        private void addAllLatitudes(
                Iterable<? extends Integer> values) {
            ensureLatitudesIsMutable();
            AbstractMessageLite.addAll(
                    values, latitudes_);
        }

        /**
         * <pre>
         * 纬度数组
         * </pre>
         * <p>
         * repeated sint32 latitudes = 1;
         */
        private void clearLatitudes() {
            latitudes_ = emptyIntList();
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @return A list containing the longitudes.
         */
        @Override
        public List<Integer> getLongitudesList() {
            return longitudes_;
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @return The count of longitudes.
         */
        @Override
        public int getLongitudesCount() {
            return longitudes_.size();
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @param index The index of the element to return.
         * @return The longitudes at the given index.
         */
        @Override
        public int getLongitudes(int index) {
            return longitudes_.getInt(index);
        }

        private void ensureLongitudesIsMutable() {
            Internal.IntList tmp = longitudes_;
            if (!tmp.isModifiable()) {
                longitudes_ =
                        GeneratedMessageLite.mutableCopy(tmp);

            }
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @param index The index to set the value at.
         * @param value The longitudes to set.
         */
        private void setLongitudes(
                int index, int value) {
            ensureLongitudesIsMutable();
            longitudes_.setInt(index, value);
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @param value The longitudes to add.
         */
        private void addLongitudes(int value) {
            ensureLongitudesIsMutable();
            longitudes_.addInt(value);
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         * @param values The longitudes to add.
         */
        private void addAllLongitudes(
                Iterable<? extends Integer> values) {
            ensureLongitudesIsMutable();
            AbstractMessageLite.addAll(
                    values, longitudes_);
        }

        /**
         * <pre>
         * 经度数组
         * </pre>
         * <p>
         * repeated sint32 longitudes = 2;
         */
        private void clearLongitudes() {
            longitudes_ = emptyIntList();
        }

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();
            name_ = value;
        }

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        /**
         * <pre>
         *名称
         * </pre>
         * <p>
         * string name = 3;
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * UUID的MSB (高位64位)
         * </pre>
         * <p>
         * uint64 uid_msb = 4;
         * @return The uidMsb.
         */
        @Override
        public long getUidMsb() {
            return uidMsb_;
        }

        /**
         * <pre>
         * UUID的MSB (高位64位)
         * </pre>
         * <p>
         * uint64 uid_msb = 4;
         * @param value The uidMsb to set.
         */
        private void setUidMsb(long value) {

            uidMsb_ = value;
        }

        /**
         * <pre>
         * UUID的MSB (高位64位)
         * </pre>
         * <p>
         * uint64 uid_msb = 4;
         */
        private void clearUidMsb() {

            uidMsb_ = 0L;
        }

        /**
         * <pre>
         * UUID的LSB (低位64位)
         * </pre>
         * <p>
         * uint64 uid_lsb = 5;
         * @return The uidLsb.
         */
        @Override
        public long getUidLsb() {
            return uidLsb_;
        }

        /**
         * <pre>
         * UUID的LSB (低位64位)
         * </pre>
         * <p>
         * uint64 uid_lsb = 5;
         * @param value The uidLsb to set.
         */
        private void setUidLsb(long value) {

            uidLsb_ = value;
        }

        /**
         * <pre>
         * UUID的LSB (低位64位)
         * </pre>
         * <p>
         * uint64 uid_lsb = 5;
         */
        private void clearUidLsb() {

            uidLsb_ = 0L;
        }

        /**
         * <pre>
         * 颜色
         * </pre>
         * <p>
         * fixed32 color = 6;
         * @return The color.
         */
        @Override
        public int getColor() {
            return color_;
        }

        /**
         * <pre>
         * 颜色
         * </pre>
         * <p>
         * fixed32 color = 6;
         * @param value The color to set.
         */
        private void setColor(int value) {

            color_ = value;
        }

        /**
         * <pre>
         * 颜色
         * </pre>
         * <p>
         * fixed32 color = 6;
         */
        private void clearColor() {

            color_ = 0;
        }

        /**
         * .TakShape.Type type = 7;
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * .TakShape.Type type = 7;
         * @return The type.
         */
        @Override
        public Shape.TakShape.Type getType() {
            Shape.TakShape.Type result = Shape.TakShape.Type.forNumber(type_);
            return result == null ? Shape.TakShape.Type.UNRECOGNIZED : result;
        }

        /**
         * .TakShape.Type type = 7;
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }

        /**
         * .TakShape.Type type = 7;
         * @param value The type to set.
         */
        private void setType(Shape.TakShape.Type value) {
            type_ = value.getNumber();

        }

        /**
         * .TakShape.Type type = 7;
         */
        private void clearType() {

            type_ = 0;
        }

        /**
         * <pre>
         * 工作空或旅行ID
         * </pre>
         * <p>
         * uint64 workspace_id = 8;
         * @return The workspaceId.
         */
        @Override
        public long getWorkspaceId() {
            return workspaceId_;
        }

        /**
         * <pre>
         * 工作空或旅行ID
         * </pre>
         * <p>
         * uint64 workspace_id = 8;
         * @param value The workspaceId to set.
         */
        private void setWorkspaceId(long value) {

            workspaceId_ = value;
        }

        /**
         * <pre>
         * 工作空或旅行ID
         * </pre>
         * <p>
         * uint64 workspace_id = 8;
         */
        private void clearWorkspaceId() {

            workspaceId_ = 0L;
        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         * <p>
         * uint64 timestamp = 9;
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         * <p>
         * uint64 timestamp = 9;
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         * <p>
         * uint64 timestamp = 9;
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         * @return The icon.
         */
        @Override
        public String getIcon() {
            return icon_;
        }

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         * @return The bytes for icon.
         */
        @Override
        public ByteString
        getIconBytes() {
            return ByteString.copyFromUtf8(icon_);
        }

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         * @param value The icon to set.
         */
        private void setIcon(
                String value) {
            value.getClass();
            icon_ = value;
        }

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         */
        private void clearIcon() {

            icon_ = getDefaultInstance().getIcon();
        }

        /**
         * <pre>
         * 图标
         * </pre>
         * <p>
         * string icon = 10;
         * @param value The bytes for icon to set.
         */
        private void setIconBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            icon_ = value.toStringUtf8();
        }

        /**
         * <pre>
         *半径
         * </pre>
         * <p>
         * uint32 radius = 11;
         * @return The radius.
         */
        @Override
        public int getRadius() {
            return radius_;
        }

        /**
         * <pre>
         *半径
         * </pre>
         * <p>
         * uint32 radius = 11;
         * @param value The radius to set.
         */
        private void setRadius(int value) {

            radius_ = value;
        }

        /**
         * <pre>
         *半径
         * </pre>
         * <p>
         * uint32 radius = 11;
         */
        private void clearRadius() {

            radius_ = 0;
        }

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         * @return The remarks.
         */
        @Override
        public String getRemarks() {
            return remarks_;
        }

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         * @return The bytes for remarks.
         */
        @Override
        public ByteString
        getRemarksBytes() {
            return ByteString.copyFromUtf8(remarks_);
        }

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         * @param value The remarks to set.
         */
        private void setRemarks(
                String value) {
            value.getClass();
            remarks_ = value;
        }

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         */
        private void clearRemarks() {

            remarks_ = getDefaultInstance().getRemarks();
        }

        /**
         * <pre>
         *描述
         * </pre>
         * <p>
         * string remarks = 12;
         * @param value The bytes for remarks to set.
         */
        private void setRemarksBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            remarks_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @return A list containing the targetUserIds.
         */
        @Override
        public List<Long>
        getTargetUserIdsList() {
            return targetUserIds_;
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @return The count of targetUserIds.
         */
        @Override
        public int getTargetUserIdsCount() {
            return targetUserIds_.size();
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @param index The index of the element to return.
         * @return The targetUserIds at the given index.
         */
        @Override
        public long getTargetUserIds(int index) {
            return targetUserIds_.getLong(index);
        }

        private void ensureTargetUserIdsIsMutable() {
            Internal.LongList tmp = targetUserIds_;
            if (!tmp.isModifiable()) {
                targetUserIds_ =
                        GeneratedMessageLite.mutableCopy(tmp);

            }
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @param index The index to set the value at.
         * @param value The targetUserIds to set.
         */
        private void setTargetUserIds(
                int index, long value) {
            ensureTargetUserIdsIsMutable();
            targetUserIds_.setLong(index, value);
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @param value The targetUserIds to add.
         */
        private void addTargetUserIds(long value) {
            ensureTargetUserIdsIsMutable();
            targetUserIds_.addLong(value);
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         * @param values The targetUserIds to add.
         */
        private void addAllTargetUserIds(
                Iterable<? extends Long> values) {
            ensureTargetUserIdsIsMutable();
            AbstractMessageLite.addAll(
                    values, targetUserIds_);
        }

        /**
         * <pre>
         * 仅仅对目标用户可见
         * </pre>
         * <p>
         * repeated uint64 target_user_ids = 13;
         */
        private void clearTargetUserIds() {
            targetUserIds_ = emptyLongList();
        }

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         * @return The subType.
         */
        @Override
        public String getSubType() {
            return subType_;
        }

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         * @return The bytes for subType.
         */
        @Override
        public ByteString
        getSubTypeBytes() {
            return ByteString.copyFromUtf8(subType_);
        }

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         * @param value The subType to set.
         */
        private void setSubType(
                String value) {
            value.getClass();
            subType_ = value;
        }

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         */
        private void clearSubType() {

            subType_ = getDefaultInstance().getSubType();
        }

        /**
         * <pre>
         * 子类型标识
         * </pre>
         * <p>
         * string sub_type = 14;
         * @param value The bytes for subType to set.
         */
        private void setSubTypeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            subType_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         * @return The uidText.
         */
        @Override
        public String getUidText() {
            return uidText_;
        }

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         * @return The bytes for uidText.
         */
        @Override
        public ByteString
        getUidTextBytes() {
            return ByteString.copyFromUtf8(uidText_);
        }

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         * @param value The uidText to set.
         */
        private void setUidText(
                String value) {
            value.getClass();
            uidText_ = value;
        }

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         */
        private void clearUidText() {

            uidText_ = getDefaultInstance().getUidText();
        }

        /**
         * <pre>
         * uid, 字符串格式
         * </pre>
         * <p>
         * string uid_text = 15;
         * @param value The bytes for uidText to set.
         */
        private void setUidTextBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            uidText_ = value.toStringUtf8();
        }

        public static Shape.TakShape parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Shape.TakShape parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Shape.TakShape parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Shape.TakShape parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Shape.TakShape parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Shape.TakShape parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Shape.TakShape parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Shape.TakShape parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Shape.TakShape parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Shape.TakShape parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Shape.TakShape parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Shape.TakShape parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Shape.TakShape.Builder newBuilder() {
            return (Shape.TakShape.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Shape.TakShape.Builder newBuilder(Shape.TakShape prototype) {
            return (Shape.TakShape.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Shape.TakShape();
                }
                case NEW_BUILDER: {
                    return new Shape.TakShape.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "latitudes_",
                            "longitudes_",
                            "name_",
                            "uidMsb_",
                            "uidLsb_",
                            "color_",
                            "type_",
                            "workspaceId_",
                            "timestamp_",
                            "icon_",
                            "radius_",
                            "remarks_",
                            "targetUserIds_",
                            "subType_",
                            "uidText_",
                    };
                    String info =
                            "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0003\u0000" +
                                    "\u0001/\u0002/\u0003\u0208\u0004\u0003\u0005\u0003\u0006\u0006" +
                                    "\u0007\f\b\u0003\t\u0003\n\u0208\u000b\u000b\f\u0208\r&\u000e" +
                                    "\u0208\u000f\u0208";
                    return newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Shape.TakShape> parser = PARSER;
                    if (parser == null) {
                        synchronized (Shape.TakShape.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<Shape.TakShape>(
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

        /**
         * Protobuf enum {@code TakShape.Type}
         */
        public enum Type
                implements Internal.EnumLite {
            /**
             * <pre>
             * Polyline
             * </pre>
             * <p>
             * Polyline = 0;
             */
            Polyline(0),
            /**
             * <pre>
             * Rectangle
             * </pre>
             * <p>
             * Rectangle = 1;
             */
            Rectangle(1),
            /**
             * <pre>
             * Circle
             * </pre>
             * <p>
             * Circle = 2;
             */
            Circle(2),
            /**
             * <pre>
             *Marker
             * </pre>
             * <p>
             * Marker = 3;
             */
            Marker(3),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * Polyline
             * </pre>
             * <p>
             * Polyline = 0;
             */
            public static final int Polyline_VALUE = 0;
            /**
             * <pre>
             * Rectangle
             * </pre>
             * <p>
             * Rectangle = 1;
             */
            public static final int Rectangle_VALUE = 1;
            /**
             * <pre>
             * Circle
             * </pre>
             * <p>
             * Circle = 2;
             */
            public static final int Circle_VALUE = 2;
            /**
             * <pre>
             *Marker
             * </pre>
             * <p>
             * Marker = 3;
             */
            public static final int Marker_VALUE = 3;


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
            public static Shape.TakShape.Type valueOf(int value) {
                return forNumber(value);
            }

            public static Shape.TakShape.Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return Polyline;
                    case 1:
                        return Rectangle;
                    case 2:
                        return Circle;
                    case 3:
                        return Marker;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Shape.TakShape.Type> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    Shape.TakShape.Type> internalValueMap =
                    new Internal.EnumLiteMap<Shape.TakShape.Type>() {
                        public Shape.TakShape.Type findValueByNumber(int number) {
                            return Shape.TakShape.Type.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return Shape.TakShape.Type.TypeVerifier.INSTANCE;
            }

            private static final class TypeVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier
                        INSTANCE = new Shape.TakShape.Type.TypeVerifier();

                public boolean isInRange(int number) {
                    return Shape.TakShape.Type.forNumber(number) != null;
                }
            }

            private final int value;

            private Type(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:TakShape.Type)
        }

        /**
         * <pre>
         * 格式
         * </pre>
         * <p>
         * Protobuf type {@code TakShape}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Shape.TakShape, Shape.TakShape.Builder> implements
                // @@protoc_insertion_point(builder_implements:TakShape)
                Shape.TakShapeOrBuilder {
            // Construct using Shape.TakShape.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @return A list containing the latitudes.
             */
            @Override
            public List<Integer> getLatitudesList() {
                return Collections.unmodifiableList(
                        instance.getLatitudesList());
            }

            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @return The count of latitudes.
             */
            @Override
            public int getLatitudesCount() {
                return instance.getLatitudesCount();
            }

            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @param index The index of the element to return.
             * @return The latitudes at the given index.
             */
            @Override
            public int getLatitudes(int index) {
                return instance.getLatitudes(index);
            }

            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @param index The index to set the value at.
             * @param value The latitudes to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setLatitudes(
                    int index, int value) {
                copyOnWrite();
                instance.setLatitudes(index, value);
                return this;
            }

            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @param value The latitudes to add.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder addLatitudes(int value) {
                copyOnWrite();
                instance.addLatitudes(value);
                return this;
            }

            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @param values The latitudes to add.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder addAllLatitudes(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllLatitudes(values);
                return this;
            }

            /**
             * <pre>
             * 纬度数组
             * </pre>
             * <p>
             * repeated sint32 latitudes = 1;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearLatitudes() {
                copyOnWrite();
                instance.clearLatitudes();
                return this;
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @return A list containing the longitudes.
             */
            @Override
            public List<Integer> getLongitudesList() {
                return Collections.unmodifiableList(
                        instance.getLongitudesList());
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @return The count of longitudes.
             */
            @Override
            public int getLongitudesCount() {
                return instance.getLongitudesCount();
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @param index The index of the element to return.
             * @return The longitudes at the given index.
             */
            @Override
            public int getLongitudes(int index) {
                return instance.getLongitudes(index);
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @param index The index to set the value at.
             * @param value The longitudes to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setLongitudes(
                    int index, int value) {
                copyOnWrite();
                instance.setLongitudes(index, value);
                return this;
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @param value The longitudes to add.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder addLongitudes(int value) {
                copyOnWrite();
                instance.addLongitudes(value);
                return this;
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @param values The longitudes to add.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder addAllLongitudes(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllLongitudes(values);
                return this;
            }

            /**
             * <pre>
             * 经度数组
             * </pre>
             * <p>
             * repeated sint32 longitudes = 2;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearLongitudes() {
                copyOnWrite();
                instance.clearLongitudes();
                return this;
            }

            /**
             * <pre>
             *名称
             * </pre>
             * <p>
             * string name = 3;
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }

            /**
             * <pre>
             *名称
             * </pre>
             * <p>
             * string name = 3;
             * @return The bytes for name.
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            /**
             * <pre>
             *名称
             * </pre>
             * <p>
             * string name = 3;
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            /**
             * <pre>
             *名称
             * </pre>
             * <p>
             * string name = 3;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            /**
             * <pre>
             *名称
             * </pre>
             * <p>
             * string name = 3;
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <pre>
             * UUID的MSB (高位64位)
             * </pre>
             * <p>
             * uint64 uid_msb = 4;
             * @return The uidMsb.
             */
            @Override
            public long getUidMsb() {
                return instance.getUidMsb();
            }

            /**
             * <pre>
             * UUID的MSB (高位64位)
             * </pre>
             * <p>
             * uint64 uid_msb = 4;
             * @param value The uidMsb to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setUidMsb(long value) {
                copyOnWrite();
                instance.setUidMsb(value);
                return this;
            }

            /**
             * <pre>
             * UUID的MSB (高位64位)
             * </pre>
             * <p>
             * uint64 uid_msb = 4;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearUidMsb() {
                copyOnWrite();
                instance.clearUidMsb();
                return this;
            }

            /**
             * <pre>
             * UUID的LSB (低位64位)
             * </pre>
             * <p>
             * uint64 uid_lsb = 5;
             * @return The uidLsb.
             */
            @Override
            public long getUidLsb() {
                return instance.getUidLsb();
            }

            /**
             * <pre>
             * UUID的LSB (低位64位)
             * </pre>
             * <p>
             * uint64 uid_lsb = 5;
             * @param value The uidLsb to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setUidLsb(long value) {
                copyOnWrite();
                instance.setUidLsb(value);
                return this;
            }

            /**
             * <pre>
             * UUID的LSB (低位64位)
             * </pre>
             * <p>
             * uint64 uid_lsb = 5;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearUidLsb() {
                copyOnWrite();
                instance.clearUidLsb();
                return this;
            }

            /**
             * <pre>
             * 颜色
             * </pre>
             * <p>
             * fixed32 color = 6;
             * @return The color.
             */
            @Override
            public int getColor() {
                return instance.getColor();
            }

            /**
             * <pre>
             * 颜色
             * </pre>
             * <p>
             * fixed32 color = 6;
             * @param value The color to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setColor(int value) {
                copyOnWrite();
                instance.setColor(value);
                return this;
            }

            /**
             * <pre>
             * 颜色
             * </pre>
             * <p>
             * fixed32 color = 6;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearColor() {
                copyOnWrite();
                instance.clearColor();
                return this;
            }

            /**
             * .TakShape.Type type = 7;
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            /**
             * .TakShape.Type type = 7;
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            /**
             * .TakShape.Type type = 7;
             * @return The type.
             */
            @Override
            public Shape.TakShape.Type getType() {
                return instance.getType();
            }

            /**
             * .TakShape.Type type = 7;
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setType(Shape.TakShape.Type value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * .TakShape.Type type = 7;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <pre>
             * 工作空或旅行ID
             * </pre>
             * <p>
             * uint64 workspace_id = 8;
             * @return The workspaceId.
             */
            @Override
            public long getWorkspaceId() {
                return instance.getWorkspaceId();
            }

            /**
             * <pre>
             * 工作空或旅行ID
             * </pre>
             * <p>
             * uint64 workspace_id = 8;
             * @param value The workspaceId to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setWorkspaceId(long value) {
                copyOnWrite();
                instance.setWorkspaceId(value);
                return this;
            }

            /**
             * <pre>
             * 工作空或旅行ID
             * </pre>
             * <p>
             * uint64 workspace_id = 8;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearWorkspaceId() {
                copyOnWrite();
                instance.clearWorkspaceId();
                return this;
            }

            /**
             * <pre>
             * 时间戳
             * </pre>
             * <p>
             * uint64 timestamp = 9;
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * <pre>
             * 时间戳
             * </pre>
             * <p>
             * uint64 timestamp = 9;
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            /**
             * <pre>
             * 时间戳
             * </pre>
             * <p>
             * uint64 timestamp = 9;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <pre>
             * 图标
             * </pre>
             * <p>
             * string icon = 10;
             * @return The icon.
             */
            @Override
            public String getIcon() {
                return instance.getIcon();
            }

            /**
             * <pre>
             * 图标
             * </pre>
             * <p>
             * string icon = 10;
             * @return The bytes for icon.
             */
            @Override
            public ByteString
            getIconBytes() {
                return instance.getIconBytes();
            }

            /**
             * <pre>
             * 图标
             * </pre>
             * <p>
             * string icon = 10;
             * @param value The icon to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setIcon(
                    String value) {
                copyOnWrite();
                instance.setIcon(value);
                return this;
            }

            /**
             * <pre>
             * 图标
             * </pre>
             * <p>
             * string icon = 10;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearIcon() {
                copyOnWrite();
                instance.clearIcon();
                return this;
            }

            /**
             * <pre>
             * 图标
             * </pre>
             * <p>
             * string icon = 10;
             * @param value The bytes for icon to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setIconBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconBytes(value);
                return this;
            }

            /**
             * <pre>
             *半径
             * </pre>
             * <p>
             * uint32 radius = 11;
             * @return The radius.
             */
            @Override
            public int getRadius() {
                return instance.getRadius();
            }

            /**
             * <pre>
             *半径
             * </pre>
             * <p>
             * uint32 radius = 11;
             * @param value The radius to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setRadius(int value) {
                copyOnWrite();
                instance.setRadius(value);
                return this;
            }

            /**
             * <pre>
             *半径
             * </pre>
             * <p>
             * uint32 radius = 11;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearRadius() {
                copyOnWrite();
                instance.clearRadius();
                return this;
            }

            /**
             * <pre>
             *描述
             * </pre>
             * <p>
             * string remarks = 12;
             * @return The remarks.
             */
            @Override
            public String getRemarks() {
                return instance.getRemarks();
            }

            /**
             * <pre>
             *描述
             * </pre>
             * <p>
             * string remarks = 12;
             * @return The bytes for remarks.
             */
            @Override
            public ByteString
            getRemarksBytes() {
                return instance.getRemarksBytes();
            }

            /**
             * <pre>
             *描述
             * </pre>
             * <p>
             * string remarks = 12;
             * @param value The remarks to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setRemarks(
                    String value) {
                copyOnWrite();
                instance.setRemarks(value);
                return this;
            }

            /**
             * <pre>
             *描述
             * </pre>
             * <p>
             * string remarks = 12;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearRemarks() {
                copyOnWrite();
                instance.clearRemarks();
                return this;
            }

            /**
             * <pre>
             *描述
             * </pre>
             * <p>
             * string remarks = 12;
             * @param value The bytes for remarks to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setRemarksBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRemarksBytes(value);
                return this;
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @return A list containing the targetUserIds.
             */
            @Override
            public List<Long>
            getTargetUserIdsList() {
                return Collections.unmodifiableList(
                        instance.getTargetUserIdsList());
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @return The count of targetUserIds.
             */
            @Override
            public int getTargetUserIdsCount() {
                return instance.getTargetUserIdsCount();
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @param index The index of the element to return.
             * @return The targetUserIds at the given index.
             */
            @Override
            public long getTargetUserIds(int index) {
                return instance.getTargetUserIds(index);
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @param index The index to set the value at.
             * @param value The targetUserIds to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setTargetUserIds(
                    int index, long value) {
                copyOnWrite();
                instance.setTargetUserIds(index, value);
                return this;
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @param value The targetUserIds to add.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder addTargetUserIds(long value) {
                copyOnWrite();
                instance.addTargetUserIds(value);
                return this;
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @param values The targetUserIds to add.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder addAllTargetUserIds(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllTargetUserIds(values);
                return this;
            }

            /**
             * <pre>
             * 仅仅对目标用户可见
             * </pre>
             * <p>
             * repeated uint64 target_user_ids = 13;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearTargetUserIds() {
                copyOnWrite();
                instance.clearTargetUserIds();
                return this;
            }

            /**
             * <pre>
             * 子类型标识
             * </pre>
             * <p>
             * string sub_type = 14;
             * @return The subType.
             */
            @Override
            public String getSubType() {
                return instance.getSubType();
            }

            /**
             * <pre>
             * 子类型标识
             * </pre>
             * <p>
             * string sub_type = 14;
             * @return The bytes for subType.
             */
            @Override
            public ByteString
            getSubTypeBytes() {
                return instance.getSubTypeBytes();
            }

            /**
             * <pre>
             * 子类型标识
             * </pre>
             * <p>
             * string sub_type = 14;
             * @param value The subType to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setSubType(
                    String value) {
                copyOnWrite();
                instance.setSubType(value);
                return this;
            }

            /**
             * <pre>
             * 子类型标识
             * </pre>
             * <p>
             * string sub_type = 14;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearSubType() {
                copyOnWrite();
                instance.clearSubType();
                return this;
            }

            /**
             * <pre>
             * 子类型标识
             * </pre>
             * <p>
             * string sub_type = 14;
             * @param value The bytes for subType to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setSubTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSubTypeBytes(value);
                return this;
            }

            /**
             * <pre>
             * uid, 字符串格式
             * </pre>
             * <p>
             * string uid_text = 15;
             * @return The uidText.
             */
            @Override
            public String getUidText() {
                return instance.getUidText();
            }

            /**
             * <pre>
             * uid, 字符串格式
             * </pre>
             * <p>
             * string uid_text = 15;
             * @return The bytes for uidText.
             */
            @Override
            public ByteString
            getUidTextBytes() {
                return instance.getUidTextBytes();
            }

            /**
             * <pre>
             * uid, 字符串格式
             * </pre>
             * <p>
             * string uid_text = 15;
             * @param value The uidText to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setUidText(
                    String value) {
                copyOnWrite();
                instance.setUidText(value);
                return this;
            }

            /**
             * <pre>
             * uid, 字符串格式
             * </pre>
             * <p>
             * string uid_text = 15;
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder clearUidText() {
                copyOnWrite();
                instance.clearUidText();
                return this;
            }

            /**
             * <pre>
             * uid, 字符串格式
             * </pre>
             * <p>
             * string uid_text = 15;
             * @param value The bytes for uidText to set.
             * @return This builder for chaining.
             */
            public Shape.TakShape.Builder setUidTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUidTextBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TakShape)
        }

        private static volatile Parser<Shape.TakShape> PARSER;

        public static Shape.TakShape getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Shape.TakShape> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
