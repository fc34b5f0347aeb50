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

public final class FeatureProto {
   private FeatureProto() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface OrganizationCapabilityOrBuilder extends MessageLiteOrBuilder {
      boolean hasCapability();

      FeatureProto.Capability getCapability();

      String getOrganizationId();

      ByteString getOrganizationIdBytes();
   }

   public static final class OrganizationCapability extends GeneratedMessageLite<FeatureProto.OrganizationCapability, FeatureProto.OrganizationCapability.Builder> implements FeatureProto.OrganizationCapabilityOrBuilder {
      public static final int CAPABILITY_FIELD_NUMBER = 1;
      private FeatureProto.Capability capability_;
      public static final int ORGANIZATION_ID_FIELD_NUMBER = 2;
      private String organizationId_ = "";
      private static final FeatureProto.OrganizationCapability DEFAULT_INSTANCE = new FeatureProto.OrganizationCapability();
      private static volatile Parser<FeatureProto.OrganizationCapability> PARSER;
      private int bitField0_;

      static {
         GeneratedMessageLite.registerDefaultInstance(FeatureProto.OrganizationCapability.class, DEFAULT_INSTANCE);
      }

      private OrganizationCapability() {
      }

      public boolean hasCapability() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public FeatureProto.Capability getCapability() {
         FeatureProto.Capability result;
         if (this.capability_ == null) {
            result = FeatureProto.Capability.getDefaultInstance();
         } else {
            result = this.capability_;
         }

         return result;
      }

      private void setCapability(FeatureProto.Capability value) {
         value.getClass();
         this.capability_ = value;
         this.bitField0_ |= 1;
      }

      private void mergeCapability(FeatureProto.Capability value) {
         value.getClass();
         if (this.capability_ != null && this.capability_ != FeatureProto.Capability.getDefaultInstance()) {
            this.capability_ = FeatureProto.Capability.newBuilder(this.capability_).mergeFrom(value).buildPartial();
         } else {
            this.capability_ = value;
         }

         this.bitField0_ |= 1;
      }

      private void clearCapability() {
         this.capability_ = null;
         this.bitField0_ &= -2;
      }

      public String getOrganizationId() {
         return this.organizationId_;
      }

      public ByteString getOrganizationIdBytes() {
         return ByteString.copyFromUtf8(this.organizationId_);
      }

      private void setOrganizationId(String value) {
         value.getClass();
         this.organizationId_ = value;
      }

      private void clearOrganizationId() {
         this.organizationId_ = getDefaultInstance().getOrganizationId();
      }

      private void setOrganizationIdBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.organizationId_ = value.toStringUtf8();
      }

      public static FeatureProto.OrganizationCapability parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.OrganizationCapability parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.OrganizationCapability parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.OrganizationCapability parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.OrganizationCapability parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.OrganizationCapability parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.OrganizationCapability parseFrom(InputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.OrganizationCapability parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.OrganizationCapability parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.OrganizationCapability parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.OrganizationCapability parseFrom(CodedInputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.OrganizationCapability parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.OrganizationCapability.Builder newBuilder() {
         return (FeatureProto.OrganizationCapability.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static FeatureProto.OrganizationCapability.Builder newBuilder(FeatureProto.OrganizationCapability prototype) {
         return (FeatureProto.OrganizationCapability.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         FeatureProto.OrganizationCapability message;
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            message = new FeatureProto.OrganizationCapability();
            return message;
         case NEW_BUILDER:
            return new FeatureProto.OrganizationCapability.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "capability_", "organizationId_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208", objects);
         case GET_DEFAULT_INSTANCE:
            message = DEFAULT_INSTANCE;
            return message;
         case GET_PARSER:
            Parser<FeatureProto.OrganizationCapability> parser = PARSER;
            if (parser == null) {
               synchronized(FeatureProto.OrganizationCapability.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static FeatureProto.OrganizationCapability getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<FeatureProto.OrganizationCapability> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<FeatureProto.OrganizationCapability, FeatureProto.OrganizationCapability.Builder> implements FeatureProto.OrganizationCapabilityOrBuilder {
         private Builder() {
            super(FeatureProto.OrganizationCapability.DEFAULT_INSTANCE);
         }

         public boolean hasCapability() {
            return this.instance.hasCapability();
         }

         public FeatureProto.Capability getCapability() {
            return this.instance.getCapability();
         }

         public FeatureProto.OrganizationCapability.Builder setCapability(FeatureProto.Capability value) {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).setCapability(value);
            return this;
         }

         public FeatureProto.OrganizationCapability.Builder setCapability(FeatureProto.Capability.Builder builderForValue) {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).setCapability(builderForValue.build());
            return this;
         }

         public FeatureProto.OrganizationCapability.Builder mergeCapability(FeatureProto.Capability value) {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).mergeCapability(value);
            return this;
         }

         public FeatureProto.OrganizationCapability.Builder clearCapability() {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).clearCapability();
            return this;
         }

         public String getOrganizationId() {
            return this.instance.getOrganizationId();
         }

         public ByteString getOrganizationIdBytes() {
            return this.instance.getOrganizationIdBytes();
         }

         public FeatureProto.OrganizationCapability.Builder setOrganizationId(String value) {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).setOrganizationId(value);
            return this;
         }

         public FeatureProto.OrganizationCapability.Builder clearOrganizationId() {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).clearOrganizationId();
            return this;
         }

         public FeatureProto.OrganizationCapability.Builder setOrganizationIdBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.OrganizationCapability)this.instance).setOrganizationIdBytes(value);
            return this;
         }
      }
   }

   public interface IdentityCapabilityOrBuilder extends MessageLiteOrBuilder {
      boolean hasCapability();

      FeatureProto.Capability getCapability();

      String getIdentityId();

      ByteString getIdentityIdBytes();
   }

   public static final class IdentityCapability extends GeneratedMessageLite<FeatureProto.IdentityCapability, FeatureProto.IdentityCapability.Builder> implements FeatureProto.IdentityCapabilityOrBuilder {
      public static final int CAPABILITY_FIELD_NUMBER = 1;
      private FeatureProto.Capability capability_;
      public static final int IDENTITY_ID_FIELD_NUMBER = 3;
      private String identityId_ = "";
      private static final FeatureProto.IdentityCapability DEFAULT_INSTANCE = new FeatureProto.IdentityCapability();
      private static volatile Parser<FeatureProto.IdentityCapability> PARSER;
      private int bitField0_;

      static {
         GeneratedMessageLite.registerDefaultInstance(FeatureProto.IdentityCapability.class, DEFAULT_INSTANCE);
      }

      private IdentityCapability() {
      }

      public boolean hasCapability() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public FeatureProto.Capability getCapability() {
         FeatureProto.Capability result;
         if (this.capability_ == null) {
            result = FeatureProto.Capability.getDefaultInstance();
         } else {
            result = this.capability_;
         }

         return result;
      }

      private void setCapability(FeatureProto.Capability value) {
         value.getClass();
         this.capability_ = value;
         this.bitField0_ |= 1;
      }

      private void mergeCapability(FeatureProto.Capability value) {
         value.getClass();
         if (this.capability_ != null && this.capability_ != FeatureProto.Capability.getDefaultInstance()) {
            this.capability_ = FeatureProto.Capability.newBuilder(this.capability_).mergeFrom(value).buildPartial();
         } else {
            this.capability_ = value;
         }

         this.bitField0_ |= 1;
      }

      private void clearCapability() {
         this.capability_ = null;
         this.bitField0_ &= -2;
      }

      public String getIdentityId() {
         return this.identityId_;
      }

      public ByteString getIdentityIdBytes() {
         return ByteString.copyFromUtf8(this.identityId_);
      }

      private void setIdentityId(String value) {
         value.getClass();
         this.identityId_ = value;
      }

      private void clearIdentityId() {
         this.identityId_ = getDefaultInstance().getIdentityId();
      }

      private void setIdentityIdBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.identityId_ = value.toStringUtf8();
      }

      public static FeatureProto.IdentityCapability parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.IdentityCapability parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.IdentityCapability parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.IdentityCapability parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.IdentityCapability parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.IdentityCapability parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.IdentityCapability parseFrom(InputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.IdentityCapability parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.IdentityCapability parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.IdentityCapability parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.IdentityCapability parseFrom(CodedInputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.IdentityCapability parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.IdentityCapability.Builder newBuilder() {
         return (FeatureProto.IdentityCapability.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static FeatureProto.IdentityCapability.Builder newBuilder(FeatureProto.IdentityCapability prototype) {
         return (FeatureProto.IdentityCapability.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         FeatureProto.IdentityCapability message;
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            message = new FeatureProto.IdentityCapability();
            return message;
         case NEW_BUILDER:
            return new FeatureProto.IdentityCapability.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "capability_", "identityId_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0003\u0208", objects);
         case GET_DEFAULT_INSTANCE:
            message = DEFAULT_INSTANCE;
            return message;
         case GET_PARSER:
            Parser<FeatureProto.IdentityCapability> parser = PARSER;
            if (parser == null) {
               synchronized(FeatureProto.IdentityCapability.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static FeatureProto.IdentityCapability getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<FeatureProto.IdentityCapability> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<FeatureProto.IdentityCapability, FeatureProto.IdentityCapability.Builder> implements FeatureProto.IdentityCapabilityOrBuilder {
         private Builder() {
            super(FeatureProto.IdentityCapability.DEFAULT_INSTANCE);
         }

         public boolean hasCapability() {
            return this.instance.hasCapability();
         }

         public FeatureProto.Capability getCapability() {
            return this.instance.getCapability();
         }

         public FeatureProto.IdentityCapability.Builder setCapability(FeatureProto.Capability value) {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).setCapability(value);
            return this;
         }

         public FeatureProto.IdentityCapability.Builder setCapability(FeatureProto.Capability.Builder builderForValue) {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).setCapability(builderForValue.build());
            return this;
         }

         public FeatureProto.IdentityCapability.Builder mergeCapability(FeatureProto.Capability value) {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).mergeCapability(value);
            return this;
         }

         public FeatureProto.IdentityCapability.Builder clearCapability() {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).clearCapability();
            return this;
         }

         public String getIdentityId() {
            return this.instance.getIdentityId();
         }

         public ByteString getIdentityIdBytes() {
            return this.instance.getIdentityIdBytes();
         }

         public FeatureProto.IdentityCapability.Builder setIdentityId(String value) {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).setIdentityId(value);
            return this;
         }

         public FeatureProto.IdentityCapability.Builder clearIdentityId() {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).clearIdentityId();
            return this;
         }

         public FeatureProto.IdentityCapability.Builder setIdentityIdBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.IdentityCapability)this.instance).setIdentityIdBytes(value);
            return this;
         }
      }
   }

   public interface FeatureInfoOrBuilder extends MessageLiteOrBuilder {
      boolean hasName();

      int getNameValue();

      FeatureProto.FeatureInfo.FeatureName getName();

      boolean hasTreatmentBoolean();

      boolean getTreatmentBoolean();

      String getNameText();

      ByteString getNameTextBytes();

      String getDisplayName();

      ByteString getDisplayNameBytes();

      FeatureProto.FeatureInfo.FeatureNameCase getFeatureNameCase();

      FeatureProto.FeatureInfo.TreatmentCase getTreatmentCase();
   }

   public static final class FeatureInfo extends GeneratedMessageLite<FeatureProto.FeatureInfo, FeatureProto.FeatureInfo.Builder> implements FeatureProto.FeatureInfoOrBuilder {
      private int featureNameCase_ = 0;
      private Object featureName_;
      public static final int NAME_FIELD_NUMBER = 1;
      private int treatmentCase_ = 0;
      private Object treatment_;
      public static final int TREATMENTBOOLEAN_FIELD_NUMBER = 2;
      public static final int NAME_TEXT_FIELD_NUMBER = 3;
      private String nameText_ = "";
      public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
      private String displayName_ = "";
      private static final FeatureProto.FeatureInfo DEFAULT_INSTANCE = new FeatureProto.FeatureInfo();
      private static volatile Parser<FeatureProto.FeatureInfo> PARSER;

      static {
         GeneratedMessageLite.registerDefaultInstance(FeatureProto.FeatureInfo.class, DEFAULT_INSTANCE);
      }

      private FeatureInfo() {
      }

      public FeatureProto.FeatureInfo.FeatureNameCase getFeatureNameCase() {
         return FeatureProto.FeatureInfo.FeatureNameCase.forNumber(this.featureNameCase_);
      }

      private void clearFeatureName() {
         this.featureNameCase_ = 0;
         this.featureName_ = null;
      }

      public FeatureProto.FeatureInfo.TreatmentCase getTreatmentCase() {
         return FeatureProto.FeatureInfo.TreatmentCase.forNumber(this.treatmentCase_);
      }

      private void clearTreatment() {
         this.treatmentCase_ = 0;
         this.treatment_ = null;
      }

      public boolean hasName() {
         boolean result;
         if (this.featureNameCase_ == 1) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public int getNameValue() {
         int result;
         if (this.featureNameCase_ == 1) {
            result = (Integer)this.featureName_;
         } else {
            result = 0;
         }

         return result;
      }

      public FeatureProto.FeatureInfo.FeatureName getName() {
         FeatureProto.FeatureInfo.FeatureName name;
         if (this.featureNameCase_ == 1) {
            FeatureProto.FeatureInfo.FeatureName result = FeatureProto.FeatureInfo.FeatureName.forNumber((Integer)this.featureName_);
            name = result == null ? FeatureProto.FeatureInfo.FeatureName.UNRECOGNIZED : result;
         } else {
            name = FeatureProto.FeatureInfo.FeatureName.None;
         }

         return name;
      }

      private void setNameValue(int value) {
         this.featureNameCase_ = 1;
         this.featureName_ = value;
      }

      private void setName(FeatureProto.FeatureInfo.FeatureName value) {
         this.featureName_ = value.getNumber();
         this.featureNameCase_ = 1;
      }

      private void clearName() {
         if (this.featureNameCase_ == 1) {
            this.featureNameCase_ = 0;
            this.featureName_ = null;
         }

      }

      public boolean hasTreatmentBoolean() {
         boolean result;
         if (this.treatmentCase_ == 2) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean getTreatmentBoolean() {
         boolean result;
         if (this.treatmentCase_ == 2) {
            result = (Boolean)this.treatment_;
         } else {
            result = false;
         }

         return result;
      }

      private void setTreatmentBoolean(boolean value) {
         this.treatmentCase_ = 2;
         this.treatment_ = value;
      }

      private void clearTreatmentBoolean() {
         if (this.treatmentCase_ == 2) {
            this.treatmentCase_ = 0;
            this.treatment_ = null;
         }

      }

      public String getNameText() {
         return this.nameText_;
      }

      public ByteString getNameTextBytes() {
         return ByteString.copyFromUtf8(this.nameText_);
      }

      private void setNameText(String value) {
         value.getClass();
         this.nameText_ = value;
      }

      private void clearNameText() {
         this.nameText_ = getDefaultInstance().getNameText();
      }

      private void setNameTextBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.nameText_ = value.toStringUtf8();
      }

      public String getDisplayName() {
         return this.displayName_;
      }

      public ByteString getDisplayNameBytes() {
         return ByteString.copyFromUtf8(this.displayName_);
      }

      private void setDisplayName(String value) {
         value.getClass();
         this.displayName_ = value;
      }

      private void clearDisplayName() {
         this.displayName_ = getDefaultInstance().getDisplayName();
      }

      private void setDisplayNameBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.displayName_ = value.toStringUtf8();
      }

      public static FeatureProto.FeatureInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.FeatureInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.FeatureInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.FeatureInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.FeatureInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.FeatureInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.FeatureInfo parseFrom(InputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.FeatureInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.FeatureInfo parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.FeatureInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.FeatureInfo parseFrom(CodedInputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.FeatureInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.FeatureInfo.Builder newBuilder() {
         return (FeatureProto.FeatureInfo.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static FeatureProto.FeatureInfo.Builder newBuilder(FeatureProto.FeatureInfo prototype) {
         return (FeatureProto.FeatureInfo.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         FeatureProto.FeatureInfo message;
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            message = new FeatureProto.FeatureInfo();
            return message;
         case NEW_BUILDER:
            return new FeatureProto.FeatureInfo.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"featureName_", "featureNameCase_", "treatment_", "treatmentCase_", "nameText_", "displayName_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0002\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001?\u0000\u0002:\u0001\u0003\u0208\u0004\u0208", objects);
         case GET_DEFAULT_INSTANCE:
            message = DEFAULT_INSTANCE;
            return message;
         case GET_PARSER:
            Parser<FeatureProto.FeatureInfo> parser = PARSER;
            if (parser == null) {
               synchronized(FeatureProto.FeatureInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static FeatureProto.FeatureInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<FeatureProto.FeatureInfo> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<FeatureProto.FeatureInfo, FeatureProto.FeatureInfo.Builder> implements FeatureProto.FeatureInfoOrBuilder {
         private Builder() {
            super(FeatureProto.FeatureInfo.DEFAULT_INSTANCE);
         }

         public FeatureProto.FeatureInfo.FeatureNameCase getFeatureNameCase() {
            return this.instance.getFeatureNameCase();
         }

         public FeatureProto.FeatureInfo.Builder clearFeatureName() {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).clearFeatureName();
            return this;
         }

         public FeatureProto.FeatureInfo.TreatmentCase getTreatmentCase() {
            return this.instance.getTreatmentCase();
         }

         public FeatureProto.FeatureInfo.Builder clearTreatment() {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).clearTreatment();
            return this;
         }

         public boolean hasName() {
            return this.instance.hasName();
         }

         public int getNameValue() {
            return this.instance.getNameValue();
         }

         public FeatureProto.FeatureInfo.Builder setNameValue(int value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setNameValue(value);
            return this;
         }

         public FeatureProto.FeatureInfo.FeatureName getName() {
            return this.instance.getName();
         }

         public FeatureProto.FeatureInfo.Builder setName(FeatureProto.FeatureInfo.FeatureName value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setName(value);
            return this;
         }

         public FeatureProto.FeatureInfo.Builder clearName() {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).clearName();
            return this;
         }

         public boolean hasTreatmentBoolean() {
            return this.instance.hasTreatmentBoolean();
         }

         public boolean getTreatmentBoolean() {
            return this.instance.getTreatmentBoolean();
         }

         public FeatureProto.FeatureInfo.Builder setTreatmentBoolean(boolean value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setTreatmentBoolean(value);
            return this;
         }

         public FeatureProto.FeatureInfo.Builder clearTreatmentBoolean() {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).clearTreatmentBoolean();
            return this;
         }

         public String getNameText() {
            return this.instance.getNameText();
         }

         public ByteString getNameTextBytes() {
            return this.instance.getNameTextBytes();
         }

         public FeatureProto.FeatureInfo.Builder setNameText(String value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setNameText(value);
            return this;
         }

         public FeatureProto.FeatureInfo.Builder clearNameText() {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).clearNameText();
            return this;
         }

         public FeatureProto.FeatureInfo.Builder setNameTextBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setNameTextBytes(value);
            return this;
         }

         public String getDisplayName() {
            return this.instance.getDisplayName();
         }

         public ByteString getDisplayNameBytes() {
            return this.instance.getDisplayNameBytes();
         }

         public FeatureProto.FeatureInfo.Builder setDisplayName(String value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setDisplayName(value);
            return this;
         }

         public FeatureProto.FeatureInfo.Builder clearDisplayName() {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).clearDisplayName();
            return this;
         }

         public FeatureProto.FeatureInfo.Builder setDisplayNameBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.FeatureInfo)this.instance).setDisplayNameBytes(value);
            return this;
         }
      }

      public static enum FeatureName implements Internal.EnumLite {
         None(0),
         MediaOverSat(1),
         SosSandbox(2),
         AutoDeviceIdentity(3),
         Internal(4),
         Radio(5),
         @Deprecated
         MobileUsb(6),
         @Deprecated
         FilterTrackingHistory(7),
         MobileCellTracking(8),
         OrganizationInternalSos(9),
         MobileUsbProd(10),
         web_diyOrganization(11),
         web_organizationRemoveMember(12),
         web_organizationRemoveWorkspace(13),
         web_takServer(14),
         web_waypointSymbols(15),
         web_workspaceRemoveMember(16),
         StealthProfile(17),
         web_createShape(18),
         web_mapToolbar(19),
         web_mapWorkspaceMessages(20),
         Nfc(21),
         MobileFirmwareDebugging(22),
         OrgPasswordReset(23),
         AllowAndroidProxy(24),
         web_enableBackhaulOtaSetting(25),
         web_enableSelfServeApiKeys(26),
         DatadogAllowed(27),
         UNRECOGNIZED(-1);

         public static final int None_VALUE = 0;
         public static final int MediaOverSat_VALUE = 1;
         public static final int SosSandbox_VALUE = 2;
         public static final int AutoDeviceIdentity_VALUE = 3;
         public static final int Internal_VALUE = 4;
         public static final int Radio_VALUE = 5;
         @Deprecated
         public static final int MobileUsb_VALUE = 6;
         @Deprecated
         public static final int FilterTrackingHistory_VALUE = 7;
         public static final int MobileCellTracking_VALUE = 8;
         public static final int OrganizationInternalSos_VALUE = 9;
         public static final int MobileUsbProd_VALUE = 10;
         public static final int web_diyOrganization_VALUE = 11;
         public static final int web_organizationRemoveMember_VALUE = 12;
         public static final int web_organizationRemoveWorkspace_VALUE = 13;
         public static final int web_takServer_VALUE = 14;
         public static final int web_waypointSymbols_VALUE = 15;
         public static final int web_workspaceRemoveMember_VALUE = 16;
         public static final int StealthProfile_VALUE = 17;
         public static final int web_createShape_VALUE = 18;
         public static final int web_mapToolbar_VALUE = 19;
         public static final int web_mapWorkspaceMessages_VALUE = 20;
         public static final int Nfc_VALUE = 21;
         public static final int MobileFirmwareDebugging_VALUE = 22;
         public static final int OrgPasswordReset_VALUE = 23;
         public static final int AllowAndroidProxy_VALUE = 24;
         public static final int web_enableBackhaulOtaSetting_VALUE = 25;
         public static final int web_enableSelfServeApiKeys_VALUE = 26;
         public static final int DatadogAllowed_VALUE = 27;
         private static final Internal.EnumLiteMap<FeatureProto.FeatureInfo.FeatureName> internalValueMap = new Internal.EnumLiteMap<FeatureProto.FeatureInfo.FeatureName>() {
            public FeatureProto.FeatureInfo.FeatureName findValueByNumber(int number) {
               return FeatureProto.FeatureInfo.FeatureName.forNumber(number);
            }
         };
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static FeatureProto.FeatureInfo.FeatureName valueOf(int value) {
            return forNumber(value);
         }

         public static FeatureProto.FeatureInfo.FeatureName forNumber(int value) {
            switch(value) {
            case 0:
               return None;
            case 1:
               return MediaOverSat;
            case 2:
               return SosSandbox;
            case 3:
               return AutoDeviceIdentity;
            case 4:
               return Internal;
            case 5:
               return Radio;
            case 6:
               return MobileUsb;
            case 7:
               return FilterTrackingHistory;
            case 8:
               return MobileCellTracking;
            case 9:
               return OrganizationInternalSos;
            case 10:
               return MobileUsbProd;
            case 11:
               return web_diyOrganization;
            case 12:
               return web_organizationRemoveMember;
            case 13:
               return web_organizationRemoveWorkspace;
            case 14:
               return web_takServer;
            case 15:
               return web_waypointSymbols;
            case 16:
               return web_workspaceRemoveMember;
            case 17:
               return StealthProfile;
            case 18:
               return web_createShape;
            case 19:
               return web_mapToolbar;
            case 20:
               return web_mapWorkspaceMessages;
            case 21:
               return Nfc;
            case 22:
               return MobileFirmwareDebugging;
            case 23:
               return OrgPasswordReset;
            case 24:
               return AllowAndroidProxy;
            case 25:
               return web_enableBackhaulOtaSetting;
            case 26:
               return web_enableSelfServeApiKeys;
            case 27:
               return DatadogAllowed;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<FeatureProto.FeatureInfo.FeatureName> internalGetValueMap() {
            return internalValueMap;
         }

         public static Internal.EnumVerifier internalGetVerifier() {
            return FeatureProto.FeatureInfo.FeatureName.FeatureNameVerifier.INSTANCE;
         }

         private FeatureName(int value) {
            this.value = value;
         }

         private static final class FeatureNameVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new FeatureProto.FeatureInfo.FeatureName.FeatureNameVerifier();

            private FeatureNameVerifier() {
            }

            public boolean isInRange(int number) {
               return FeatureProto.FeatureInfo.FeatureName.forNumber(number) != null;
            }
         }
      }

      public static enum TreatmentCase {
         TREATMENTBOOLEAN(2),
         TREATMENT_NOT_SET(0);

         private final int value;

         private TreatmentCase(int value) {
            this.value = value;
         }

         @Deprecated
         public static FeatureProto.FeatureInfo.TreatmentCase valueOf(int value) {
            return forNumber(value);
         }

         public static FeatureProto.FeatureInfo.TreatmentCase forNumber(int value) {
            FeatureProto.FeatureInfo.TreatmentCase result;
            switch(value) {
            case 0:
               result = TREATMENT_NOT_SET;
               break;
            case 1:
            default:
               result = null;
               break;
            case 2:
               result = TREATMENTBOOLEAN;
            }

            return result;
         }

         public int getNumber() {
            return this.value;
         }
      }

      public static enum FeatureNameCase {
         NAME(1),
         FEATURENAME_NOT_SET(0);

         private final int value;

         private FeatureNameCase(int value) {
            this.value = value;
         }

         @Deprecated
         public static FeatureProto.FeatureInfo.FeatureNameCase valueOf(int value) {
            return forNumber(value);
         }

         public static FeatureProto.FeatureInfo.FeatureNameCase forNumber(int value) {
            FeatureProto.FeatureInfo.FeatureNameCase result;
            switch(value) {
            case 0:
               result = FEATURENAME_NOT_SET;
               break;
            case 1:
               result = NAME;
               break;
            default:
               result = null;
            }

            return result;
         }

         public int getNumber() {
            return this.value;
         }
      }
   }

   public interface CapabilityOrBuilder extends MessageLiteOrBuilder {
      String getName();

      ByteString getNameBytes();

      String getDescription();

      ByteString getDescriptionBytes();

      String getDisplayName();

      ByteString getDisplayNameBytes();

      String getPath();

      ByteString getPathBytes();

      int getVisibilityValue();

      FeatureProto.Capability.Visibility getVisibility();

      int getStatusValue();

      FeatureProto.Capability.Status getStatus();

      List<String> getTagsList();

      int getTagsCount();

      String getTags(int index);

      ByteString getTagsBytes(int index);

      boolean hasLastUpdated();

      TimestampProto.Timestamp getLastUpdated();

      String getOwner();

      ByteString getOwnerBytes();
   }

   public static final class Capability extends GeneratedMessageLite<FeatureProto.Capability, FeatureProto.Capability.Builder> implements FeatureProto.CapabilityOrBuilder {
      public static final int NAME_FIELD_NUMBER = 1;
      private String name_ = "";
      public static final int DESCRIPTION_FIELD_NUMBER = 2;
      private String description_ = "";
      public static final int DISPLAY_NAME_FIELD_NUMBER = 3;
      private String displayName_ = "";
      public static final int PATH_FIELD_NUMBER = 4;
      private String path_ = "";
      public static final int VISIBILITY_FIELD_NUMBER = 5;
      private int visibility_;
      public static final int STATUS_FIELD_NUMBER = 6;
      private int status_;
      public static final int TAGS_FIELD_NUMBER = 7;
      private Internal.ProtobufList<String> tags_;
      public static final int LAST_UPDATED_FIELD_NUMBER = 8;
      private TimestampProto.Timestamp lastUpdated_;
      public static final int OWNER_FIELD_NUMBER = 9;
      private String owner_;
      private static final FeatureProto.Capability DEFAULT_INSTANCE = new FeatureProto.Capability();
      private static volatile Parser<FeatureProto.Capability> PARSER;
      private int bitField0_;

      static {
         GeneratedMessageLite.registerDefaultInstance(FeatureProto.Capability.class, DEFAULT_INSTANCE);
      }

      private Capability() {
         this.tags_ = GeneratedMessageLite.emptyProtobufList();
         this.owner_ = "";
      }

      public String getName() {
         return this.name_;
      }

      public ByteString getNameBytes() {
         return ByteString.copyFromUtf8(this.name_);
      }

      private void setName(String value) {
         value.getClass();
         this.name_ = value;
      }

      private void clearName() {
         this.name_ = getDefaultInstance().getName();
      }

      private void setNameBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.name_ = value.toStringUtf8();
      }

      public String getDescription() {
         return this.description_;
      }

      public ByteString getDescriptionBytes() {
         return ByteString.copyFromUtf8(this.description_);
      }

      private void setDescription(String value) {
         value.getClass();
         this.description_ = value;
      }

      private void clearDescription() {
         this.description_ = getDefaultInstance().getDescription();
      }

      private void setDescriptionBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.description_ = value.toStringUtf8();
      }

      public String getDisplayName() {
         return this.displayName_;
      }

      public ByteString getDisplayNameBytes() {
         return ByteString.copyFromUtf8(this.displayName_);
      }

      private void setDisplayName(String value) {
         value.getClass();
         this.displayName_ = value;
      }

      private void clearDisplayName() {
         this.displayName_ = getDefaultInstance().getDisplayName();
      }

      private void setDisplayNameBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.displayName_ = value.toStringUtf8();
      }

      public String getPath() {
         return this.path_;
      }

      public ByteString getPathBytes() {
         return ByteString.copyFromUtf8(this.path_);
      }

      private void setPath(String value) {
         value.getClass();
         this.path_ = value;
      }

      private void clearPath() {
         this.path_ = getDefaultInstance().getPath();
      }

      private void setPathBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.path_ = value.toStringUtf8();
      }

      public int getVisibilityValue() {
         return this.visibility_;
      }

      public FeatureProto.Capability.Visibility getVisibility() {
         FeatureProto.Capability.Visibility result = FeatureProto.Capability.Visibility.forNumber(this.visibility_);
         return result == null ? FeatureProto.Capability.Visibility.UNRECOGNIZED : result;
      }

      private void setVisibilityValue(int value) {
         this.visibility_ = value;
      }

      private void setVisibility(FeatureProto.Capability.Visibility value) {
         this.visibility_ = value.getNumber();
      }

      private void clearVisibility() {
         this.visibility_ = 0;
      }

      public int getStatusValue() {
         return this.status_;
      }

      public FeatureProto.Capability.Status getStatus() {
         FeatureProto.Capability.Status result = FeatureProto.Capability.Status.forNumber(this.status_);
         return result == null ? FeatureProto.Capability.Status.UNRECOGNIZED : result;
      }

      private void setStatusValue(int value) {
         this.status_ = value;
      }

      private void setStatus(FeatureProto.Capability.Status value) {
         this.status_ = value.getNumber();
      }

      private void clearStatus() {
         this.status_ = 0;
      }

      public List<String> getTagsList() {
         return this.tags_;
      }

      public int getTagsCount() {
         return this.tags_.size();
      }

      public String getTags(int index) {
         return this.tags_.get(index);
      }

      public ByteString getTagsBytes(int index) {
         return ByteString.copyFromUtf8(this.tags_.get(index));
      }

      private void ensureTagsIsMutable() {
         Internal.ProtobufList<String> tmp = this.tags_;
         if (!tmp.isModifiable()) {
            this.tags_ = GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      private void setTags(int index, String value) {
         value.getClass();
         this.ensureTagsIsMutable();
         this.tags_.set(index, value);
      }

      private void addTags(String value) {
         value.getClass();
         this.ensureTagsIsMutable();
         this.tags_.add(value);
      }

      private void addAllTags(Iterable<String> values) {
         this.ensureTagsIsMutable();
         AbstractMessageLite.addAll(values, this.tags_);
      }

      private void clearTags() {
         this.tags_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void addTagsBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.ensureTagsIsMutable();
         this.tags_.add(value.toStringUtf8());
      }

      public boolean hasLastUpdated() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public TimestampProto.Timestamp getLastUpdated() {
         TimestampProto.Timestamp result;
         if (this.lastUpdated_ == null) {
            result = TimestampProto.Timestamp.getDefaultInstance();
         } else {
            result = this.lastUpdated_;
         }

         return result;
      }

      private void setLastUpdated(TimestampProto.Timestamp value) {
         value.getClass();
         this.lastUpdated_ = value;
         this.bitField0_ |= 1;
      }

      private void mergeLastUpdated(TimestampProto.Timestamp value) {
         value.getClass();
         if (this.lastUpdated_ != null && this.lastUpdated_ != TimestampProto.Timestamp.getDefaultInstance()) {
            this.lastUpdated_ = TimestampProto.Timestamp.newBuilder(this.lastUpdated_).mergeFrom(value).buildPartial();
         } else {
            this.lastUpdated_ = value;
         }

         this.bitField0_ |= 1;
      }

      private void clearLastUpdated() {
         this.lastUpdated_ = null;
         this.bitField0_ &= -2;
      }

      public String getOwner() {
         return this.owner_;
      }

      public ByteString getOwnerBytes() {
         return ByteString.copyFromUtf8(this.owner_);
      }

      private void setOwner(String value) {
         value.getClass();
         this.owner_ = value;
      }

      private void clearOwner() {
         this.owner_ = getDefaultInstance().getOwner();
      }

      private void setOwnerBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.owner_ = value.toStringUtf8();
      }

      public static FeatureProto.Capability parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.Capability parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.Capability parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.Capability parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.Capability parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static FeatureProto.Capability parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static FeatureProto.Capability parseFrom(InputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.Capability parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.Capability parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.Capability parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.Capability parseFrom(CodedInputStream input) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static FeatureProto.Capability parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static FeatureProto.Capability.Builder newBuilder() {
         return (FeatureProto.Capability.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static FeatureProto.Capability.Builder newBuilder(FeatureProto.Capability prototype) {
         return (FeatureProto.Capability.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         FeatureProto.Capability message;
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            message = new FeatureProto.Capability();
            return message;
         case NEW_BUILDER:
            return new FeatureProto.Capability.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "name_", "description_", "displayName_", "path_", "visibility_", "status_", "tags_", "lastUpdated_", "owner_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\f\u0006\f\u0007\u021a\b\u1009\u0000\t\u0208", objects);
         case GET_DEFAULT_INSTANCE:
            message = DEFAULT_INSTANCE;
            return message;
         case GET_PARSER:
            Parser<FeatureProto.Capability> parser = PARSER;
            if (parser == null) {
               synchronized(FeatureProto.Capability.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static FeatureProto.Capability getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<FeatureProto.Capability> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<FeatureProto.Capability, FeatureProto.Capability.Builder> implements FeatureProto.CapabilityOrBuilder {
         private Builder() {
            super(FeatureProto.Capability.DEFAULT_INSTANCE);
         }

         public String getName() {
            return this.instance.getName();
         }

         public ByteString getNameBytes() {
            return this.instance.getNameBytes();
         }

         public FeatureProto.Capability.Builder setName(String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setName(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearName() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearName();
            return this;
         }

         public FeatureProto.Capability.Builder setNameBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setNameBytes(value);
            return this;
         }

         public String getDescription() {
            return this.instance.getDescription();
         }

         public ByteString getDescriptionBytes() {
            return this.instance.getDescriptionBytes();
         }

         public FeatureProto.Capability.Builder setDescription(String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setDescription(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearDescription() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearDescription();
            return this;
         }

         public FeatureProto.Capability.Builder setDescriptionBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setDescriptionBytes(value);
            return this;
         }

         public String getDisplayName() {
            return this.instance.getDisplayName();
         }

         public ByteString getDisplayNameBytes() {
            return this.instance.getDisplayNameBytes();
         }

         public FeatureProto.Capability.Builder setDisplayName(String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setDisplayName(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearDisplayName() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearDisplayName();
            return this;
         }

         public FeatureProto.Capability.Builder setDisplayNameBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setDisplayNameBytes(value);
            return this;
         }

         public String getPath() {
            return this.instance.getPath();
         }

         public ByteString getPathBytes() {
            return this.instance.getPathBytes();
         }

         public FeatureProto.Capability.Builder setPath(String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setPath(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearPath() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearPath();
            return this;
         }

         public FeatureProto.Capability.Builder setPathBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setPathBytes(value);
            return this;
         }

         public int getVisibilityValue() {
            return this.instance.getVisibilityValue();
         }

         public FeatureProto.Capability.Builder setVisibilityValue(int value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setVisibilityValue(value);
            return this;
         }

         public FeatureProto.Capability.Visibility getVisibility() {
            return this.instance.getVisibility();
         }

         public FeatureProto.Capability.Builder setVisibility(FeatureProto.Capability.Visibility value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setVisibility(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearVisibility() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearVisibility();
            return this;
         }

         public int getStatusValue() {
            return this.instance.getStatusValue();
         }

         public FeatureProto.Capability.Builder setStatusValue(int value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setStatusValue(value);
            return this;
         }

         public FeatureProto.Capability.Status getStatus() {
            return this.instance.getStatus();
         }

         public FeatureProto.Capability.Builder setStatus(FeatureProto.Capability.Status value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setStatus(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearStatus() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearStatus();
            return this;
         }

         public List<String> getTagsList() {
            return Collections.unmodifiableList(((FeatureProto.Capability)this.instance).getTagsList());
         }

         public int getTagsCount() {
            return this.instance.getTagsCount();
         }

         public String getTags(int index) {
            return this.instance.getTags(index);
         }

         public ByteString getTagsBytes(int index) {
            return this.instance.getTagsBytes(index);
         }

         public FeatureProto.Capability.Builder setTags(int index, String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setTags(index, value);
            return this;
         }

         public FeatureProto.Capability.Builder addTags(String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).addTags(value);
            return this;
         }

         public FeatureProto.Capability.Builder addAllTags(Iterable<String> values) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).addAllTags(values);
            return this;
         }

         public FeatureProto.Capability.Builder clearTags() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearTags();
            return this;
         }

         public FeatureProto.Capability.Builder addTagsBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).addTagsBytes(value);
            return this;
         }

         public boolean hasLastUpdated() {
            return this.instance.hasLastUpdated();
         }

         public TimestampProto.Timestamp getLastUpdated() {
            return this.instance.getLastUpdated();
         }

         public FeatureProto.Capability.Builder setLastUpdated(TimestampProto.Timestamp value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setLastUpdated(value);
            return this;
         }

         public FeatureProto.Capability.Builder setLastUpdated(TimestampProto.Timestamp.Builder builderForValue) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setLastUpdated(builderForValue.build());
            return this;
         }

         public FeatureProto.Capability.Builder mergeLastUpdated(TimestampProto.Timestamp value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).mergeLastUpdated(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearLastUpdated() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearLastUpdated();
            return this;
         }

         public String getOwner() {
            return this.instance.getOwner();
         }

         public ByteString getOwnerBytes() {
            return this.instance.getOwnerBytes();
         }

         public FeatureProto.Capability.Builder setOwner(String value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setOwner(value);
            return this;
         }

         public FeatureProto.Capability.Builder clearOwner() {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).clearOwner();
            return this;
         }

         public FeatureProto.Capability.Builder setOwnerBytes(ByteString value) {
            this.copyOnWrite();
            ((FeatureProto.Capability)this.instance).setOwnerBytes(value);
            return this;
         }
      }

      public static enum Status implements Internal.EnumLite {
         StatusNone(0),
         StatusDevelopment(1),
         StatusInternal(2),
         StatusBeta(3),
         StatusRamping(4),
         StatusReleased(5),
         StatusRemoved(6),
         UNRECOGNIZED(-1);

         public static final int StatusNone_VALUE = 0;
         public static final int StatusDevelopment_VALUE = 1;
         public static final int StatusInternal_VALUE = 2;
         public static final int StatusBeta_VALUE = 3;
         public static final int StatusRamping_VALUE = 4;
         public static final int StatusReleased_VALUE = 5;
         public static final int StatusRemoved_VALUE = 6;
         private static final Internal.EnumLiteMap<FeatureProto.Capability.Status> internalValueMap = new Internal.EnumLiteMap<FeatureProto.Capability.Status>() {
            public FeatureProto.Capability.Status findValueByNumber(int number) {
               return FeatureProto.Capability.Status.forNumber(number);
            }
         };
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static FeatureProto.Capability.Status valueOf(int value) {
            return forNumber(value);
         }

         public static FeatureProto.Capability.Status forNumber(int value) {
            switch(value) {
            case 0:
               return StatusNone;
            case 1:
               return StatusDevelopment;
            case 2:
               return StatusInternal;
            case 3:
               return StatusBeta;
            case 4:
               return StatusRamping;
            case 5:
               return StatusReleased;
            case 6:
               return StatusRemoved;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<FeatureProto.Capability.Status> internalGetValueMap() {
            return internalValueMap;
         }

         public static Internal.EnumVerifier internalGetVerifier() {
            return FeatureProto.Capability.Status.StatusVerifier.INSTANCE;
         }

         private Status(int value) {
            this.value = value;
         }

         private static final class StatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new FeatureProto.Capability.Status.StatusVerifier();

            private StatusVerifier() {
            }

            public boolean isInRange(int number) {
               return FeatureProto.Capability.Status.forNumber(number) != null;
            }
         }
      }

      public static enum Visibility implements Internal.EnumLite {
         VisibilityNone(0),
         VisibilityHidden(1),
         VisibilityInternal(2),
         VisibilityPrivate(3),
         VisibilityPublic(4),
         UNRECOGNIZED(-1);

         public static final int VisibilityNone_VALUE = 0;
         public static final int VisibilityHidden_VALUE = 1;
         public static final int VisibilityInternal_VALUE = 2;
         public static final int VisibilityPrivate_VALUE = 3;
         public static final int VisibilityPublic_VALUE = 4;
         private static final Internal.EnumLiteMap<FeatureProto.Capability.Visibility> internalValueMap = new Internal.EnumLiteMap<FeatureProto.Capability.Visibility>() {
            public FeatureProto.Capability.Visibility findValueByNumber(int number) {
               return FeatureProto.Capability.Visibility.forNumber(number);
            }
         };
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static FeatureProto.Capability.Visibility valueOf(int value) {
            return forNumber(value);
         }

         public static FeatureProto.Capability.Visibility forNumber(int value) {
            switch(value) {
            case 0:
               return VisibilityNone;
            case 1:
               return VisibilityHidden;
            case 2:
               return VisibilityInternal;
            case 3:
               return VisibilityPrivate;
            case 4:
               return VisibilityPublic;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<FeatureProto.Capability.Visibility> internalGetValueMap() {
            return internalValueMap;
         }

         public static Internal.EnumVerifier internalGetVerifier() {
            return FeatureProto.Capability.Visibility.VisibilityVerifier.INSTANCE;
         }

         private Visibility(int value) {
            this.value = value;
         }

         private static final class VisibilityVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new FeatureProto.Capability.Visibility.VisibilityVerifier();

            private VisibilityVerifier() {
            }

            public boolean isInRange(int number) {
               return FeatureProto.Capability.Visibility.forNumber(number) != null;
            }
         }
      }
   }
}
