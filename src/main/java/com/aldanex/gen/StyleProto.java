package com.aldanex.gen;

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
import java.util.Objects;

public final class StyleProto {
    private StyleProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class UpdateStyleSettingsRequest extends GeneratedMessageLite<UpdateStyleSettingsRequest, UpdateStyleSettingsRequest.Builder> implements UpdateStyleSettingsRequestOrBuilder {
        public static final int ENTITY_ID_FIELD_NUMBER = 1;
        public static final int STYLE_SETTINGS_FIELD_NUMBER = 2;
        private static final UpdateStyleSettingsRequest DEFAULT_INSTANCE = new UpdateStyleSettingsRequest();
        private static volatile Parser<UpdateStyleSettingsRequest> PARSER;
        private int bitField0_;
        private String entityId_ = "";
        private StyleSettings styleSettings_;

        private UpdateStyleSettingsRequest() {
        }

        private void setEntityId(String value) {
            Objects.requireNonNull(value);
            this.entityId_ = value;
        }

        private void clearEntityId() {
            this.entityId_ = getDefaultInstance().getEntityId();
        }

        private void setEntityIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.entityId_ = value.toStringUtf8();
        }

        private void setStyleSettings(StyleSettings value) {
            Objects.requireNonNull(value);
            this.styleSettings_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeStyleSettings(StyleSettings value) {
            Objects.requireNonNull(value);
            StyleSettings styleSettings = this.styleSettings_;
            if (styleSettings == null || styleSettings == StyleSettings.getDefaultInstance()) {
                this.styleSettings_ = value;
            } else {
                this.styleSettings_ = StyleSettings.newBuilder(this.styleSettings_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearStyleSettings() {
            this.styleSettings_ = null;
            this.bitField0_ &= -2;
        }

        public static UpdateStyleSettingsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdateStyleSettingsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdateStyleSettingsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdateStyleSettingsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdateStyleSettingsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdateStyleSettingsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdateStyleSettingsRequest parseFrom(InputStream input) throws IOException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdateStyleSettingsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdateStyleSettingsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (UpdateStyleSettingsRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdateStyleSettingsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UpdateStyleSettingsRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdateStyleSettingsRequest parseFrom(CodedInputStream input) throws IOException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdateStyleSettingsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UpdateStyleSettingsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UpdateStyleSettingsRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000", new Object[]{"bitField0_", "entityId_", "styleSettings_"});
                case NEW_MUTABLE_INSTANCE:
                    return new UpdateStyleSettingsRequest();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<UpdateStyleSettingsRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdateStyleSettingsRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UpdateStyleSettingsRequest.class, DEFAULT_INSTANCE);
        }

        public static UpdateStyleSettingsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UpdateStyleSettingsRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
        public String getEntityId() {
            return this.entityId_;
        }

        @Override // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
        public ByteString getEntityIdBytes() {
            return ByteString.copyFromUtf8(this.entityId_);
        }

        @Override // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
        public boolean hasStyleSettings() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
        public StyleSettings getStyleSettings() {
            StyleSettings styleSettings = this.styleSettings_;
            return styleSettings == null ? StyleSettings.getDefaultInstance() : styleSettings;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UpdateStyleSettingsRequest, Builder> implements UpdateStyleSettingsRequestOrBuilder {
            private Builder() {
                super(UpdateStyleSettingsRequest.DEFAULT_INSTANCE);
            }

            @Override
            // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
            public String getEntityId() {
                return ((UpdateStyleSettingsRequest) this.instance).getEntityId();
            }

            @Override
            // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
            public ByteString getEntityIdBytes() {
                return ((UpdateStyleSettingsRequest) this.instance).getEntityIdBytes();
            }

            public Builder setEntityId(String value) {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).setEntityId(value);
                return this;
            }

            public Builder clearEntityId() {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).clearEntityId();
                return this;
            }

            public Builder setEntityIdBytes(ByteString value) {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).setEntityIdBytes(value);
                return this;
            }

            @Override
            // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
            public boolean hasStyleSettings() {
                return ((UpdateStyleSettingsRequest) this.instance).hasStyleSettings();
            }

            @Override
            // com.aldanex.gen.StyleProto.UpdateStyleSettingsRequestOrBuilder
            public StyleSettings getStyleSettings() {
                return ((UpdateStyleSettingsRequest) this.instance).getStyleSettings();
            }

            public Builder setStyleSettings(StyleSettings value) {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).setStyleSettings(value);
                return this;
            }

            public Builder setStyleSettings(StyleSettings.Builder builderForValue) {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).setStyleSettings((StyleSettings) builderForValue.build());
                return this;
            }

            public Builder mergeStyleSettings(StyleSettings value) {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).mergeStyleSettings(value);
                return this;
            }

            public Builder clearStyleSettings() {
                copyOnWrite();
                ((UpdateStyleSettingsRequest) this.instance).clearStyleSettings();
                return this;
            }
        }
    }

    public interface UpdateStyleSettingsRequestOrBuilder extends MessageLiteOrBuilder {
        String getEntityId();

        ByteString getEntityIdBytes();

        StyleSettings getStyleSettings();

        boolean hasStyleSettings();
    }

    public static final class StyleSettings extends GeneratedMessageLite<StyleSettings, StyleSettings.Builder> implements StyleSettingsOrBuilder {
        public static final int AFFILIATION_FIELD_NUMBER = 1;
        public static final int CUSTOM_COLOR_FIELD_NUMBER = 5;
        public static final int DIMENSION_FIELD_NUMBER = 2;
        public static final int STANDARD_COLOR_FIELD_NUMBER = 4;
        public static final int STANDARD_ICON_FIELD_NUMBER = 3;
        private static final StyleSettings DEFAULT_INSTANCE = new StyleSettings();
        private static volatile Parser<StyleSettings> PARSER;
        private int affiliation_;
        private Object color_;
        private int colorCase_ = 0;
        private int dimension_;
        private int standardIcon_;

        private StyleSettings() {
        }

        public enum ColorCase {
            STANDARD_COLOR(4),
            CUSTOM_COLOR(5),
            COLOR_NOT_SET(0);
            
            private final int value;

            private ColorCase(int value2) {
                this.value = value2;
            }

            @Deprecated
            public static ColorCase valueOf(int value2) {
                return forNumber(value2);
            }

            public static ColorCase forNumber(int value2) {
                if (value2 == 0) {
                    return COLOR_NOT_SET;
                }
                if (value2 == 4) {
                    return STANDARD_COLOR;
                }
                if (value2 != 5) {
                    return null;
                }
                return CUSTOM_COLOR;
            }

            public int getNumber() {
                return this.value;
            }
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public ColorCase getColorCase() {
            return ColorCase.forNumber(this.colorCase_);
        }

        private void clearColor() {
            this.colorCase_ = 0;
            this.color_ = null;
        }

        public enum Affiliation implements Internal.EnumLite {
            AffiliationNone(0),
            AffiliationUnknown(1),
            AffiliationFriend(2),
            AffiliationHostile(3),
            AffiliationNeutral(4),
            UNRECOGNIZED(-1);
            
            public static final int AffiliationFriend_VALUE = 2;
            public static final int AffiliationHostile_VALUE = 3;
            public static final int AffiliationNeutral_VALUE = 4;
            public static final int AffiliationNone_VALUE = 0;
            public static final int AffiliationUnknown_VALUE = 1;
            private static final Internal.EnumLiteMap<Affiliation> internalValueMap = new Internal.EnumLiteMap<Affiliation>() {
                @Override // com.google.protobuf.Internal.EnumLiteMap
                public Affiliation findValueByNumber(int number) {
                    return Affiliation.forNumber(number);
                }
            };
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Affiliation valueOf(int value2) {
                return forNumber(value2);
            }

            public static Affiliation forNumber(int value2) {
                if (value2 == 0) {
                    return AffiliationNone;
                }
                if (value2 == 1) {
                    return AffiliationUnknown;
                }
                if (value2 == 2) {
                    return AffiliationFriend;
                }
                if (value2 == 3) {
                    return AffiliationHostile;
                }
                if (value2 != 4) {
                    return null;
                }
                return AffiliationNeutral;
            }

            public static Internal.EnumLiteMap<Affiliation> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return AffiliationVerifier.INSTANCE;
            }

            private Affiliation(int value2) {
                this.value = value2;
            }

            private static final class AffiliationVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new AffiliationVerifier();

                private AffiliationVerifier() {
                }

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int number) {
                    return Affiliation.forNumber(number) != null;
                }
            }
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public int getAffiliationValue() {
            return this.affiliation_;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public Affiliation getAffiliation() {
            Affiliation result = Affiliation.forNumber(this.affiliation_);
            return result == null ? Affiliation.UNRECOGNIZED : result;
        }

        private void setAffiliationValue(int value) {
            this.affiliation_ = value;
        }

        private void setAffiliation(Affiliation value) {
            this.affiliation_ = value.getNumber();
        }

        private void clearAffiliation() {
            this.affiliation_ = 0;
        }

        public enum Dimension implements Internal.EnumLite {
            DimensionNone(0),
            DimensionSeaSubsurface(2),
            DimensionGround(3),
            DimensionAir(4),
            DimensionSpace(5),
            UNRECOGNIZED(-1);
            
            public static final int DimensionAir_VALUE = 4;
            public static final int DimensionGround_VALUE = 3;
            public static final int DimensionNone_VALUE = 0;
            public static final int DimensionSeaSubsurface_VALUE = 2;
            public static final int DimensionSpace_VALUE = 5;
            private static final Internal.EnumLiteMap<Dimension> internalValueMap = new Internal.EnumLiteMap<Dimension>() {
                @Override // com.google.protobuf.Internal.EnumLiteMap
                public Dimension findValueByNumber(int number) {
                    return Dimension.forNumber(number);
                }
            };
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Dimension valueOf(int value2) {
                return forNumber(value2);
            }

            public static Dimension forNumber(int value2) {
                if (value2 == 0) {
                    return DimensionNone;
                }
                if (value2 == 2) {
                    return DimensionSeaSubsurface;
                }
                if (value2 == 3) {
                    return DimensionGround;
                }
                if (value2 == 4) {
                    return DimensionAir;
                }
                if (value2 != 5) {
                    return null;
                }
                return DimensionSpace;
            }

            public static Internal.EnumLiteMap<Dimension> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return DimensionVerifier.INSTANCE;
            }

            private Dimension(int value2) {
                this.value = value2;
            }

            private static final class DimensionVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DimensionVerifier();

                private DimensionVerifier() {
                }

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int number) {
                    return Dimension.forNumber(number) != null;
                }
            }
        }

        public enum Icon implements Internal.EnumLite {
            IconNone(0),
            IconGroundPerson(1),
            IconGroundAutomobile(2),
            IconAirFixedWing(3),
            IconAirRotaryWing(4),
            IconSeaVessel(5),
            UNRECOGNIZED(-1);
            
            public static final int IconAirFixedWing_VALUE = 3;
            public static final int IconAirRotaryWing_VALUE = 4;
            public static final int IconGroundAutomobile_VALUE = 2;
            public static final int IconGroundPerson_VALUE = 1;
            public static final int IconNone_VALUE = 0;
            public static final int IconSeaVessel_VALUE = 5;
            private static final Internal.EnumLiteMap<Icon> internalValueMap = new Internal.EnumLiteMap<Icon>() {
                @Override // com.google.protobuf.Internal.EnumLiteMap
                public Icon findValueByNumber(int number) {
                    return Icon.forNumber(number);
                }
            };
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Icon valueOf(int value2) {
                return forNumber(value2);
            }

            public static Icon forNumber(int value2) {
                if (value2 == 0) {
                    return IconNone;
                }
                if (value2 == 1) {
                    return IconGroundPerson;
                }
                if (value2 == 2) {
                    return IconGroundAutomobile;
                }
                if (value2 == 3) {
                    return IconAirFixedWing;
                }
                if (value2 == 4) {
                    return IconAirRotaryWing;
                }
                if (value2 != 5) {
                    return null;
                }
                return IconSeaVessel;
            }

            public static Internal.EnumLiteMap<Icon> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return IconVerifier.INSTANCE;
            }

            private Icon(int value2) {
                this.value = value2;
            }

            private static final class IconVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new IconVerifier();

                private IconVerifier() {
                }

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int number) {
                    return Icon.forNumber(number) != null;
                }
            }
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public int getDimensionValue() {
            return this.dimension_;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public Dimension getDimension() {
            Dimension result = Dimension.forNumber(this.dimension_);
            return result == null ? Dimension.UNRECOGNIZED : result;
        }

        private void setDimensionValue(int value) {
            this.dimension_ = value;
        }

        private void setDimension(Dimension value) {
            this.dimension_ = value.getNumber();
        }

        private void clearDimension() {
            this.dimension_ = 0;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public int getStandardIconValue() {
            return this.standardIcon_;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public Icon getStandardIcon() {
            Icon result = Icon.forNumber(this.standardIcon_);
            return result == null ? Icon.UNRECOGNIZED : result;
        }

        private void setStandardIconValue(int value) {
            this.standardIcon_ = value;
        }

        private void setStandardIcon(Icon value) {
            this.standardIcon_ = value.getNumber();
        }

        private void clearStandardIcon() {
            this.standardIcon_ = 0;
        }

        public enum Color implements Internal.EnumLite {
            ColorNone(0),
            ColorRed(1),
            ColorRedOrange(2),
            ColorOrange(3),
            ColorYellowOrange(4),
            ColorYellow(5),
            ColorYellowGreen(6),
            ColorGreen(7),
            ColorGreenBlue(8),
            ColorBlue(9),
            ColorBlueViolet(10),
            ColorViolet(11),
            ColorRedViolet(12),
            UNRECOGNIZED(-1);
            
            public static final int ColorBlueViolet_VALUE = 10;
            public static final int ColorBlue_VALUE = 9;
            public static final int ColorGreenBlue_VALUE = 8;
            public static final int ColorGreen_VALUE = 7;
            public static final int ColorNone_VALUE = 0;
            public static final int ColorOrange_VALUE = 3;
            public static final int ColorRedOrange_VALUE = 2;
            public static final int ColorRedViolet_VALUE = 12;
            public static final int ColorRed_VALUE = 1;
            public static final int ColorViolet_VALUE = 11;
            public static final int ColorYellowGreen_VALUE = 6;
            public static final int ColorYellowOrange_VALUE = 4;
            public static final int ColorYellow_VALUE = 5;
            private static final Internal.EnumLiteMap<Color> internalValueMap = new Internal.EnumLiteMap<Color>() {
                @Override // com.google.protobuf.Internal.EnumLiteMap
                public Color findValueByNumber(int number) {
                    return Color.forNumber(number);
                }
            };
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Color valueOf(int value2) {
                return forNumber(value2);
            }

            public static Color forNumber(int value2) {
                switch (value2) {
                    case 0:
                        return ColorNone;
                    case 1:
                        return ColorRed;
                    case 2:
                        return ColorRedOrange;
                    case 3:
                        return ColorOrange;
                    case 4:
                        return ColorYellowOrange;
                    case 5:
                        return ColorYellow;
                    case 6:
                        return ColorYellowGreen;
                    case 7:
                        return ColorGreen;
                    case 8:
                        return ColorGreenBlue;
                    case 9:
                        return ColorBlue;
                    case 10:
                        return ColorBlueViolet;
                    case 11:
                        return ColorViolet;
                    case 12:
                        return ColorRedViolet;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Color> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ColorVerifier.INSTANCE;
            }

            private Color(int value2) {
                this.value = value2;
            }

            private static final class ColorVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ColorVerifier();

                private ColorVerifier() {
                }

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int number) {
                    return Color.forNumber(number) != null;
                }
            }
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public boolean hasStandardColor() {
            return this.colorCase_ == 4;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public int getStandardColorValue() {
            if (this.colorCase_ == 4) {
                return ((Integer) this.color_).intValue();
            }
            return 0;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public Color getStandardColor() {
            if (this.colorCase_ == 4) {
                Color result = Color.forNumber(((Integer) this.color_).intValue());
                return result == null ? Color.UNRECOGNIZED : result;
            }
            return Color.ColorNone;
        }

        private void setStandardColorValue(int value) {
            this.colorCase_ = 4;
            this.color_ = Integer.valueOf(value);
        }

        private void setStandardColor(Color value) {
            this.color_ = Integer.valueOf(value.getNumber());
            this.colorCase_ = 4;
        }

        private void clearStandardColor() {
            if (this.colorCase_ == 4) {
                this.colorCase_ = 0;
                this.color_ = null;
            }
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public boolean hasCustomColor() {
            return this.colorCase_ == 5;
        }

        @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
        public int getCustomColor() {
            if (this.colorCase_ == 5) {
                return ((Integer) this.color_).intValue();
            }
            return 0;
        }

        private void setCustomColor(int value) {
            this.colorCase_ = 5;
            this.color_ = Integer.valueOf(value);
        }

        private void clearCustomColor() {
            if (this.colorCase_ == 5) {
                this.colorCase_ = 0;
                this.color_ = null;
            }
        }

        public static StyleSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StyleSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StyleSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StyleSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StyleSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StyleSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StyleSettings parseFrom(InputStream input) throws IOException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StyleSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StyleSettings parseDelimitedFrom(InputStream input) throws IOException {
            return (StyleSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StyleSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StyleSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StyleSettings parseFrom(CodedInputStream input) throws IOException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StyleSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StyleSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StyleSettings prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f\u0004?\u0000\u00059\u0000", new Object[]{"color_", "colorCase_", "affiliation_", "dimension_", "standardIcon_"});
                case NEW_MUTABLE_INSTANCE:
                    return new StyleSettings();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<StyleSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (StyleSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StyleSettings.class, DEFAULT_INSTANCE);
        }

        public static StyleSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StyleSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StyleSettings, Builder> implements StyleSettingsOrBuilder {
            private Builder() {
                super(StyleSettings.DEFAULT_INSTANCE);
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public ColorCase getColorCase() {
                return ((StyleSettings) this.instance).getColorCase();
            }

            public Builder clearColor() {
                copyOnWrite();
                ((StyleSettings) this.instance).clearColor();
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public int getAffiliationValue() {
                return ((StyleSettings) this.instance).getAffiliationValue();
            }

            public Builder setAffiliationValue(int value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setAffiliationValue(value);
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public Affiliation getAffiliation() {
                return ((StyleSettings) this.instance).getAffiliation();
            }

            public Builder setAffiliation(Affiliation value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setAffiliation(value);
                return this;
            }

            public Builder clearAffiliation() {
                copyOnWrite();
                ((StyleSettings) this.instance).clearAffiliation();
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public int getDimensionValue() {
                return ((StyleSettings) this.instance).getDimensionValue();
            }

            public Builder setDimensionValue(int value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setDimensionValue(value);
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public Dimension getDimension() {
                return ((StyleSettings) this.instance).getDimension();
            }

            public Builder setDimension(Dimension value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setDimension(value);
                return this;
            }

            public Builder clearDimension() {
                copyOnWrite();
                ((StyleSettings) this.instance).clearDimension();
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public int getStandardIconValue() {
                return ((StyleSettings) this.instance).getStandardIconValue();
            }

            public Builder setStandardIconValue(int value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setStandardIconValue(value);
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public Icon getStandardIcon() {
                return ((StyleSettings) this.instance).getStandardIcon();
            }

            public Builder setStandardIcon(Icon value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setStandardIcon(value);
                return this;
            }

            public Builder clearStandardIcon() {
                copyOnWrite();
                ((StyleSettings) this.instance).clearStandardIcon();
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public boolean hasStandardColor() {
                return ((StyleSettings) this.instance).hasStandardColor();
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public int getStandardColorValue() {
                return ((StyleSettings) this.instance).getStandardColorValue();
            }

            public Builder setStandardColorValue(int value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setStandardColorValue(value);
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public Color getStandardColor() {
                return ((StyleSettings) this.instance).getStandardColor();
            }

            public Builder setStandardColor(Color value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setStandardColor(value);
                return this;
            }

            public Builder clearStandardColor() {
                copyOnWrite();
                ((StyleSettings) this.instance).clearStandardColor();
                return this;
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public boolean hasCustomColor() {
                return ((StyleSettings) this.instance).hasCustomColor();
            }

            @Override // com.aldanex.gen.StyleProto.StyleSettingsOrBuilder
            public int getCustomColor() {
                return ((StyleSettings) this.instance).getCustomColor();
            }

            public Builder setCustomColor(int value) {
                copyOnWrite();
                ((StyleSettings) this.instance).setCustomColor(value);
                return this;
            }

            public Builder clearCustomColor() {
                copyOnWrite();
                ((StyleSettings) this.instance).clearCustomColor();
                return this;
            }
        }
    }

    public interface StyleSettingsOrBuilder extends MessageLiteOrBuilder {
        StyleSettings.Affiliation getAffiliation();

        int getAffiliationValue();

        StyleSettings.ColorCase getColorCase();

        int getCustomColor();

        StyleSettings.Dimension getDimension();

        int getDimensionValue();

        StyleSettings.Color getStandardColor();

        int getStandardColorValue();

        StyleSettings.Icon getStandardIcon();

        int getStandardIconValue();

        boolean hasCustomColor();

        boolean hasStandardColor();
    }
}
