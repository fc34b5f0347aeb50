package com.aldanex.api.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.aldanex.gen.FeatureProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GetIdentityCapabilitiesResponse extends
    GeneratedMessageLite<
        GetIdentityCapabilitiesResponse, GetIdentityCapabilitiesResponse.Builder> implements
    GetIdentityCapabilitiesResponseOrBuilder {

  private GetIdentityCapabilitiesResponse() {
    capabilities_ = emptyProtobufList();
  }

  public static final int CAPABILITIES_FIELD_NUMBER = 1;

  private Internal.ProtobufList<FeatureProto.IdentityCapability> capabilities_;

  @Override
  public List<FeatureProto.IdentityCapability> getCapabilitiesList() {
    return capabilities_;
  }

  public List<? extends FeatureProto.IdentityCapabilityOrBuilder>
      getCapabilitiesOrBuilderList() {
    return capabilities_;
  }

  @Override
  public int getCapabilitiesCount() {
    return capabilities_.size();
  }

  @Override
  public FeatureProto.IdentityCapability getCapabilities(int index) {
    return capabilities_.get(index);
  }

  public FeatureProto.IdentityCapabilityOrBuilder getCapabilitiesOrBuilder(
      int index) {
    return capabilities_.get(index);
  }

  private void ensureCapabilitiesIsMutable() {
    Internal.ProtobufList<FeatureProto.IdentityCapability> tmp = capabilities_;
    if (!tmp.isModifiable()) {
      capabilities_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setCapabilities(
      int index, FeatureProto.IdentityCapability value) {
    value.getClass();
  ensureCapabilitiesIsMutable();
    capabilities_.set(index, value);
  }

  private void addCapabilities(FeatureProto.IdentityCapability value) {
    value.getClass();
  ensureCapabilitiesIsMutable();
    capabilities_.add(value);
  }

  private void addCapabilities(
      int index, FeatureProto.IdentityCapability value) {
    value.getClass();
  ensureCapabilitiesIsMutable();
    capabilities_.add(index, value);
  }

  private void addAllCapabilities(
      Iterable<? extends FeatureProto.IdentityCapability> values) {
    ensureCapabilitiesIsMutable();
    AbstractMessageLite.addAll(
        values, capabilities_);
  }

  private void clearCapabilities() {
    capabilities_ = emptyProtobufList();
  }

  private void removeCapabilities(int index) {
    ensureCapabilitiesIsMutable();
    capabilities_.remove(index);
  }

  public static GetIdentityCapabilitiesResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetIdentityCapabilitiesResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetIdentityCapabilitiesResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetIdentityCapabilitiesResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetIdentityCapabilitiesResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetIdentityCapabilitiesResponse, Builder>
      implements
      GetIdentityCapabilitiesResponseOrBuilder {
    // Construct using com.aldanex.api.v1.GetIdentityCapabilitiesResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public List<FeatureProto.IdentityCapability> getCapabilitiesList() {
      return Collections.unmodifiableList(
          instance.getCapabilitiesList());
    }
    @Override
    public int getCapabilitiesCount() {
      return instance.getCapabilitiesCount();
    }
    @Override
    public FeatureProto.IdentityCapability getCapabilities(int index) {
      return instance.getCapabilities(index);
    }
    public Builder setCapabilities(
        int index, FeatureProto.IdentityCapability value) {
      copyOnWrite();
      instance.setCapabilities(index, value);
      return this;
    }
    public Builder setCapabilities(
        int index, FeatureProto.IdentityCapability.Builder builderForValue) {
      copyOnWrite();
      instance.setCapabilities(index,
          builderForValue.build());
      return this;
    }
    public Builder addCapabilities(FeatureProto.IdentityCapability value) {
      copyOnWrite();
      instance.addCapabilities(value);
      return this;
    }
    public Builder addCapabilities(
        int index, FeatureProto.IdentityCapability value) {
      copyOnWrite();
      instance.addCapabilities(index, value);
      return this;
    }
    public Builder addCapabilities(
        FeatureProto.IdentityCapability.Builder builderForValue) {
      copyOnWrite();
      instance.addCapabilities(builderForValue.build());
      return this;
    }
    public Builder addCapabilities(
        int index, FeatureProto.IdentityCapability.Builder builderForValue) {
      copyOnWrite();
      instance.addCapabilities(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllCapabilities(
        Iterable<? extends FeatureProto.IdentityCapability> values) {
      copyOnWrite();
      instance.addAllCapabilities(values);
      return this;
    }
    public Builder clearCapabilities() {
      copyOnWrite();
      instance.clearCapabilities();
      return this;
    }
    public Builder removeCapabilities(int index) {
      copyOnWrite();
      instance.removeCapabilities(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetIdentityCapabilitiesResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "capabilities_",
            FeatureProto.IdentityCapability.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetIdentityCapabilitiesResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetIdentityCapabilitiesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetIdentityCapabilitiesResponse>(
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


  private static final GetIdentityCapabilitiesResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetIdentityCapabilitiesResponse();
    GeneratedMessageLite.registerDefaultInstance(
      GetIdentityCapabilitiesResponse.class, DEFAULT_INSTANCE);
  }

  public static GetIdentityCapabilitiesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetIdentityCapabilitiesResponse> PARSER;

  public static com.google.protobuf.Parser<GetIdentityCapabilitiesResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
