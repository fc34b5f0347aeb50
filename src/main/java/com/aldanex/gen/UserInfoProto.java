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
import java.util.Objects;

public final class UserInfoProto {
  private UserInfoProto() {
  }

  public static void registerAllExtensions(final ExtensionRegistryLite registry) {
  }

  public interface UserInfoDtoOrBuilder extends MessageLiteOrBuilder {
    String getFirstName();

    ByteString getFirstNameBytes();

    String getLastName();

    ByteString getLastNameBytes();

    boolean hasAddress();

    UserInfoProto.AddressDto getAddress();

    String getCitizenship();

    ByteString getCitizenshipBytes();

    String getPhone();

    ByteString getPhoneBytes();

    String getEmail();

    ByteString getEmailBytes();

    List<UserInfoProto.EmergencyContactDto> getEmergencyContactsList();

    UserInfoProto.EmergencyContactDto getEmergencyContacts(int i);

    int getEmergencyContactsCount();

    String getUsername();

    ByteString getUsernameBytes();
  }

  public static final class UserInfoDto extends GeneratedMessageLite<UserInfoDto, UserInfoDto.Builder>
      implements UserInfoDtoOrBuilder {
    public static final int FIRST_NAME_FIELD_NUMBER = 1;
    public static final int LAST_NAME_FIELD_NUMBER = 2;
    public static final int ADDRESS_FIELD_NUMBER = 3;
    public static final int CITIZENSHIP_FIELD_NUMBER = 4;
    public static final int PHONE_FIELD_NUMBER = 5;
    public static final int EMAIL_FIELD_NUMBER = 6;
    public static final int EMERGENCY_CONTACTS_FIELD_NUMBER = 7;
    public static final int USERNAME_FIELD_NUMBER = 8;
    private static final UserInfoDto DEFAULT_INSTANCE;
    private static volatile Parser<UserInfoDto> PARSER;
    private int bitField0_;
    private String firstName_ = "";
    private String lastName_ = "";
    private UserInfoProto.AddressDto address_;
    private String citizenship_ = "";
    private String phone_ = "";
    private String email_ = "";
    private Internal.ProtobufList<UserInfoProto.EmergencyContactDto> emergencyContacts_ = GeneratedMessageLite.emptyProtobufList();
    private String username_ = "";

    private UserInfoDto() {
    }

    @Override
    public String getFirstName() {
      return this.firstName_;
    }

    @Override
    public ByteString getFirstNameBytes() {
      return ByteString.copyFromUtf8(this.firstName_);
    }

    private void setFirstName(String value) {
      Objects.requireNonNull(value);
      this.firstName_ = value;
    }

    private void clearFirstName() {
      this.firstName_ = getDefaultInstance().getFirstName();
    }

    private void setFirstNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.firstName_ = value.toStringUtf8();
    }

    @Override
    public String getLastName() {
      return this.lastName_;
    }

    @Override
    public ByteString getLastNameBytes() {
      return ByteString.copyFromUtf8(this.lastName_);
    }

    private void setLastName(String value) {
      Objects.requireNonNull(value);
      this.lastName_ = value;
    }

    private void clearLastName() {
      this.lastName_ = getDefaultInstance().getLastName();
    }

    private void setLastNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.lastName_ = value.toStringUtf8();
    }

    @Override
    public boolean hasAddress() {
      return (this.bitField0_ & 1) != 0;
    }

    @Override
    public UserInfoProto.AddressDto getAddress() {
      return this.address_ == null ? UserInfoProto.AddressDto.getDefaultInstance() : this.address_;
    }

    private void setAddress(UserInfoProto.AddressDto value) {
      Objects.requireNonNull(value);
      this.address_ = value;
      this.bitField0_ |= 1;
    }

    private void mergeAddress(UserInfoProto.AddressDto value) {
      Objects.requireNonNull(value);
      if (this.address_ != null && this.address_ != UserInfoProto.AddressDto.getDefaultInstance()) {
        this.address_ = UserInfoProto.AddressDto.newBuilder(this.address_).mergeFrom(value).buildPartial();
      } else {
        this.address_ = value;
      }

      this.bitField0_ |= 1;
    }

    private void clearAddress() {
      this.address_ = null;
      this.bitField0_ &= -2;
    }

    @Override
    public String getCitizenship() {
      return this.citizenship_;
    }

    @Override
    public ByteString getCitizenshipBytes() {
      return ByteString.copyFromUtf8(this.citizenship_);
    }

    private void setCitizenship(String value) {
      Objects.requireNonNull(value);
      this.citizenship_ = value;
    }

    private void clearCitizenship() {
      this.citizenship_ = getDefaultInstance().getCitizenship();
    }

    private void setCitizenshipBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.citizenship_ = value.toStringUtf8();
    }

    @Override
    public String getPhone() {
      return this.phone_;
    }

    @Override
    public ByteString getPhoneBytes() {
      return ByteString.copyFromUtf8(this.phone_);
    }

    private void setPhone(String value) {
      Objects.requireNonNull(value);
      this.phone_ = value;
    }

    private void clearPhone() {
      this.phone_ = getDefaultInstance().getPhone();
    }

    private void setPhoneBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.phone_ = value.toStringUtf8();
    }

    @Override
    public String getEmail() {
      return this.email_;
    }

    @Override
    public ByteString getEmailBytes() {
      return ByteString.copyFromUtf8(this.email_);
    }

    private void setEmail(String value) {
      Objects.requireNonNull(value);
      this.email_ = value;
    }

    private void clearEmail() {
      this.email_ = getDefaultInstance().getEmail();
    }

    private void setEmailBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.email_ = value.toStringUtf8();
    }

    @Override
    public List<UserInfoProto.EmergencyContactDto> getEmergencyContactsList() {
      return this.emergencyContacts_;
    }

    public List<? extends UserInfoProto.EmergencyContactDtoOrBuilder> getEmergencyContactsOrBuilderList() {
      return this.emergencyContacts_;
    }

    @Override
    public int getEmergencyContactsCount() {
      return this.emergencyContacts_.size();
    }

    @Override
    public UserInfoProto.EmergencyContactDto getEmergencyContacts(int index) {
      return this.emergencyContacts_.get(index);
    }

    public UserInfoProto.EmergencyContactDtoOrBuilder getEmergencyContactsOrBuilder(int index) {
      return this.emergencyContacts_.get(index);
    }

    private void ensureEmergencyContactsIsMutable() {
      Internal.ProtobufList<UserInfoProto.EmergencyContactDto> tmp = this.emergencyContacts_;
      if (!tmp.isModifiable()) {
        this.emergencyContacts_ = GeneratedMessageLite.mutableCopy(tmp);
      }

    }

    private void setEmergencyContacts(int index, UserInfoProto.EmergencyContactDto value) {
      Objects.requireNonNull(value);
      this.ensureEmergencyContactsIsMutable();
      this.emergencyContacts_.set(index, value);
    }

    private void addEmergencyContacts(UserInfoProto.EmergencyContactDto value) {
      Objects.requireNonNull(value);
      this.ensureEmergencyContactsIsMutable();
      this.emergencyContacts_.add(value);
    }

    private void addEmergencyContacts(int index, UserInfoProto.EmergencyContactDto value) {
      Objects.requireNonNull(value);
      this.ensureEmergencyContactsIsMutable();
      this.emergencyContacts_.add(index, value);
    }

    private void addAllEmergencyContacts(Iterable<? extends UserInfoProto.EmergencyContactDto> values) {
      this.ensureEmergencyContactsIsMutable();
      AbstractMessageLite.addAll(values, this.emergencyContacts_);
    }

    private void clearEmergencyContacts() {
      this.emergencyContacts_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEmergencyContacts(int index) {
      this.ensureEmergencyContactsIsMutable();
      this.emergencyContacts_.remove(index);
    }

    @Override
    public String getUsername() {
      return this.username_;
    }

    @Override
    public ByteString getUsernameBytes() {
      return ByteString.copyFromUtf8(this.username_);
    }

    private void setUsername(String value) {
      Objects.requireNonNull(value);
      this.username_ = value;
    }

    private void clearUsername() {
      this.username_ = getDefaultInstance().getUsername();
    }

    private void setUsernameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.username_ = value.toStringUtf8();
    }

    public static UserInfoProto.UserInfoDto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.UserInfoDto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.UserInfoDto parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.UserInfoDto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.UserInfoDto parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.UserInfoDto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.UserInfoDto parseFrom(InputStream input) throws IOException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.UserInfoDto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.UserInfoDto parseDelimitedFrom(InputStream input) throws IOException {
      return (UserInfoProto.UserInfoDto)parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.UserInfoDto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.UserInfoDto)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.UserInfoDto parseFrom(CodedInputStream input) throws IOException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.UserInfoDto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.UserInfoDto)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.UserInfoDto.Builder newBuilder() {
      return (UserInfoProto.UserInfoDto.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static UserInfoProto.UserInfoDto.Builder newBuilder(UserInfoProto.UserInfoDto prototype) {
      return (UserInfoProto.UserInfoDto.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
        case NEW_MUTABLE_INSTANCE:
          return new UserInfoProto.UserInfoDto();
        case NEW_BUILDER:
          return new UserInfoProto.UserInfoDto.Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[]{"bitField0_", "firstName_", "lastName_", "address_", "citizenship_", "phone_", "email_", "emergencyContacts_", UserInfoProto.EmergencyContactDto.class, "username_"};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\u0001\u0001\b\b\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u1009\0\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b\b\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<UserInfoProto.UserInfoDto> tmp = PARSER;
          if (tmp == null) {
            synchronized(UserInfoProto.UserInfoDto.class) {
              tmp = PARSER;
              if (tmp == null) {
                tmp = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = tmp;
              }
            }
          }

          return tmp;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }

      throw new UnsupportedOperationException();
    }

    public static UserInfoProto.UserInfoDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<UserInfoProto.UserInfoDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      DEFAULT_INSTANCE = new UserInfoProto.UserInfoDto();
      GeneratedMessageLite.registerDefaultInstance(UserInfoProto.UserInfoDto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserInfoProto.UserInfoDto, UserInfoProto.UserInfoDto.Builder> implements UserInfoProto.UserInfoDtoOrBuilder {
      private Builder() {
        super(UserInfoProto.UserInfoDto.DEFAULT_INSTANCE);
      }

      @Override
      public String getFirstName() {
        return ((UserInfoProto.UserInfoDto)this.instance).getFirstName();
      }

      @Override
      public ByteString getFirstNameBytes() {
        return ((UserInfoProto.UserInfoDto)this.instance).getFirstNameBytes();
      }

      public UserInfoProto.UserInfoDto.Builder setFirstName(String value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setFirstName(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearFirstName() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearFirstName();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setFirstNameBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setFirstNameBytes(value);
        return this;
      }

      @Override
      public String getLastName() {
        return ((UserInfoProto.UserInfoDto)this.instance).getLastName();
      }

      @Override
      public ByteString getLastNameBytes() {
        return ((UserInfoProto.UserInfoDto)this.instance).getLastNameBytes();
      }

      public UserInfoProto.UserInfoDto.Builder setLastName(String value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setLastName(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearLastName() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearLastName();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setLastNameBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setLastNameBytes(value);
        return this;
      }

      @Override
      public boolean hasAddress() {
        return ((UserInfoProto.UserInfoDto)this.instance).hasAddress();
      }

      @Override
      public UserInfoProto.AddressDto getAddress() {
        return ((UserInfoProto.UserInfoDto)this.instance).getAddress();
      }

      public UserInfoProto.UserInfoDto.Builder setAddress(UserInfoProto.AddressDto value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setAddress(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setAddress(UserInfoProto.AddressDto.Builder builderForValue) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setAddress((UserInfoProto.AddressDto)builderForValue.build());
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder mergeAddress(UserInfoProto.AddressDto value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).mergeAddress(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearAddress() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearAddress();
        return this;
      }

      @Override
      public String getCitizenship() {
        return ((UserInfoProto.UserInfoDto)this.instance).getCitizenship();
      }

      @Override
      public ByteString getCitizenshipBytes() {
        return ((UserInfoProto.UserInfoDto)this.instance).getCitizenshipBytes();
      }

      public UserInfoProto.UserInfoDto.Builder setCitizenship(String value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setCitizenship(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearCitizenship() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearCitizenship();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setCitizenshipBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setCitizenshipBytes(value);
        return this;
      }

      @Override
      public String getPhone() {
        return ((UserInfoProto.UserInfoDto)this.instance).getPhone();
      }

      @Override
      public ByteString getPhoneBytes() {
        return ((UserInfoProto.UserInfoDto)this.instance).getPhoneBytes();
      }

      public UserInfoProto.UserInfoDto.Builder setPhone(String value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setPhone(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearPhone() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearPhone();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setPhoneBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setPhoneBytes(value);
        return this;
      }

      @Override
      public String getEmail() {
        return ((UserInfoProto.UserInfoDto)this.instance).getEmail();
      }

      @Override
      public ByteString getEmailBytes() {
        return ((UserInfoProto.UserInfoDto)this.instance).getEmailBytes();
      }

      public UserInfoProto.UserInfoDto.Builder setEmail(String value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setEmail(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearEmail() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearEmail();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setEmailBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setEmailBytes(value);
        return this;
      }

      @Override
      public List<UserInfoProto.EmergencyContactDto> getEmergencyContactsList() {
        return Collections.unmodifiableList(((UserInfoProto.UserInfoDto)this.instance).getEmergencyContactsList());
      }

      @Override
      public int getEmergencyContactsCount() {
        return ((UserInfoProto.UserInfoDto)this.instance).getEmergencyContactsCount();
      }

      @Override
      public UserInfoProto.EmergencyContactDto getEmergencyContacts(int index) {
        return ((UserInfoProto.UserInfoDto)this.instance).getEmergencyContacts(index);
      }

      public UserInfoProto.UserInfoDto.Builder setEmergencyContacts(int index, UserInfoProto.EmergencyContactDto value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setEmergencyContacts(index, value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setEmergencyContacts(int index, UserInfoProto.EmergencyContactDto.Builder builderForValue) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setEmergencyContacts(index, (UserInfoProto.EmergencyContactDto)builderForValue.build());
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder addEmergencyContacts(UserInfoProto.EmergencyContactDto value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).addEmergencyContacts(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder addEmergencyContacts(int index, UserInfoProto.EmergencyContactDto value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).addEmergencyContacts(index, value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder addEmergencyContacts(UserInfoProto.EmergencyContactDto.Builder builderForValue) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).addEmergencyContacts((UserInfoProto.EmergencyContactDto)builderForValue.build());
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder addEmergencyContacts(int index, UserInfoProto.EmergencyContactDto.Builder builderForValue) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).addEmergencyContacts(index, (UserInfoProto.EmergencyContactDto)builderForValue.build());
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder addAllEmergencyContacts(Iterable<? extends UserInfoProto.EmergencyContactDto> values) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).addAllEmergencyContacts(values);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearEmergencyContacts() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearEmergencyContacts();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder removeEmergencyContacts(int index) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).removeEmergencyContacts(index);
        return this;
      }

      @Override
      public String getUsername() {
        return ((UserInfoProto.UserInfoDto)this.instance).getUsername();
      }

      @Override
      public ByteString getUsernameBytes() {
        return ((UserInfoProto.UserInfoDto)this.instance).getUsernameBytes();
      }

      public UserInfoProto.UserInfoDto.Builder setUsername(String value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setUsername(value);
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder clearUsername() {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).clearUsername();
        return this;
      }

      public UserInfoProto.UserInfoDto.Builder setUsernameBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.UserInfoDto)this.instance).setUsernameBytes(value);
        return this;
      }
    }
  }

  public interface EmergencyContactDtoOrBuilder extends MessageLiteOrBuilder {
    String getFullName();

    ByteString getFullNameBytes();

    String getPhone();

    ByteString getPhoneBytes();

    String getEmail();

    ByteString getEmailBytes();
  }

  public static final class EmergencyContactDto extends GeneratedMessageLite<EmergencyContactDto, EmergencyContactDto.Builder>
      implements EmergencyContactDtoOrBuilder {
    public static final int FULL_NAME_FIELD_NUMBER = 1;
    public static final int PHONE_FIELD_NUMBER = 2;
    public static final int EMAIL_FIELD_NUMBER = 3;
    private static final EmergencyContactDto DEFAULT_INSTANCE;
    private static volatile Parser<EmergencyContactDto> PARSER;
    private String fullName_ = "";
    private String phone_ = "";
    private String email_ = "";

    private EmergencyContactDto() {
    }

    @Override
    public String getFullName() {
      return this.fullName_;
    }

    @Override
    public ByteString getFullNameBytes() {
      return ByteString.copyFromUtf8(this.fullName_);
    }

    private void setFullName(String value) {
      Objects.requireNonNull(value);
      this.fullName_ = value;
    }

    private void clearFullName() {
      this.fullName_ = getDefaultInstance().getFullName();
    }

    private void setFullNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.fullName_ = value.toStringUtf8();
    }

    @Override
    public String getPhone() {
      return this.phone_;
    }

    @Override
    public ByteString getPhoneBytes() {
      return ByteString.copyFromUtf8(this.phone_);
    }

    private void setPhone(String value) {
      Objects.requireNonNull(value);
      this.phone_ = value;
    }

    private void clearPhone() {
      this.phone_ = getDefaultInstance().getPhone();
    }

    private void setPhoneBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.phone_ = value.toStringUtf8();
    }

    @Override
    public String getEmail() {
      return this.email_;
    }

    @Override
    public ByteString getEmailBytes() {
      return ByteString.copyFromUtf8(this.email_);
    }

    private void setEmail(String value) {
      Objects.requireNonNull(value);
      this.email_ = value;
    }

    private void clearEmail() {
      this.email_ = getDefaultInstance().getEmail();
    }

    private void setEmailBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.email_ = value.toStringUtf8();
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(InputStream input) throws IOException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.EmergencyContactDto parseDelimitedFrom(InputStream input) throws IOException {
      return (UserInfoProto.EmergencyContactDto)parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.EmergencyContactDto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.EmergencyContactDto)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(CodedInputStream input) throws IOException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.EmergencyContactDto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.EmergencyContactDto)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.EmergencyContactDto.Builder newBuilder() {
      return (UserInfoProto.EmergencyContactDto.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static UserInfoProto.EmergencyContactDto.Builder newBuilder(UserInfoProto.EmergencyContactDto prototype) {
      return (UserInfoProto.EmergencyContactDto.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
        case NEW_MUTABLE_INSTANCE:
          return new UserInfoProto.EmergencyContactDto();
        case NEW_BUILDER:
          return new UserInfoProto.EmergencyContactDto.Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[]{"fullName_", "phone_", "email_"};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<UserInfoProto.EmergencyContactDto> tmp = PARSER;
          if (tmp == null) {
            synchronized(UserInfoProto.EmergencyContactDto.class) {
              tmp = PARSER;
              if (tmp == null) {
                tmp = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = tmp;
              }
            }
          }

          return tmp;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }

      throw new UnsupportedOperationException();
    }

    public static UserInfoProto.EmergencyContactDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<UserInfoProto.EmergencyContactDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      DEFAULT_INSTANCE = new UserInfoProto.EmergencyContactDto();
      GeneratedMessageLite.registerDefaultInstance(UserInfoProto.EmergencyContactDto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserInfoProto.EmergencyContactDto, UserInfoProto.EmergencyContactDto.Builder> implements UserInfoProto.EmergencyContactDtoOrBuilder {
      private Builder() {
        super(UserInfoProto.EmergencyContactDto.DEFAULT_INSTANCE);
      }

      @Override
      public String getFullName() {
        return ((UserInfoProto.EmergencyContactDto)this.instance).getFullName();
      }

      @Override
      public ByteString getFullNameBytes() {
        return ((UserInfoProto.EmergencyContactDto)this.instance).getFullNameBytes();
      }

      public UserInfoProto.EmergencyContactDto.Builder setFullName(String value) {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).setFullName(value);
        return this;
      }

      public UserInfoProto.EmergencyContactDto.Builder clearFullName() {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).clearFullName();
        return this;
      }

      public UserInfoProto.EmergencyContactDto.Builder setFullNameBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).setFullNameBytes(value);
        return this;
      }

      @Override
      public String getPhone() {
        return ((UserInfoProto.EmergencyContactDto)this.instance).getPhone();
      }

      @Override
      public ByteString getPhoneBytes() {
        return ((UserInfoProto.EmergencyContactDto)this.instance).getPhoneBytes();
      }

      public UserInfoProto.EmergencyContactDto.Builder setPhone(String value) {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).setPhone(value);
        return this;
      }

      public UserInfoProto.EmergencyContactDto.Builder clearPhone() {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).clearPhone();
        return this;
      }

      public UserInfoProto.EmergencyContactDto.Builder setPhoneBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).setPhoneBytes(value);
        return this;
      }

      @Override
      public String getEmail() {
        return ((UserInfoProto.EmergencyContactDto)this.instance).getEmail();
      }

      @Override
      public ByteString getEmailBytes() {
        return ((UserInfoProto.EmergencyContactDto)this.instance).getEmailBytes();
      }

      public UserInfoProto.EmergencyContactDto.Builder setEmail(String value) {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).setEmail(value);
        return this;
      }

      public UserInfoProto.EmergencyContactDto.Builder clearEmail() {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).clearEmail();
        return this;
      }

      public UserInfoProto.EmergencyContactDto.Builder setEmailBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.EmergencyContactDto)this.instance).setEmailBytes(value);
        return this;
      }
    }
  }

  public interface AddressDtoOrBuilder extends MessageLiteOrBuilder {
    String getAddressLine();

    ByteString getAddressLineBytes();

    String getCity();

    ByteString getCityBytes();

    String getState();

    ByteString getStateBytes();

    String getPostalCode();

    ByteString getPostalCodeBytes();

    String getCountry();

    ByteString getCountryBytes();
  }

  public static final class AddressDto extends GeneratedMessageLite<AddressDto, AddressDto.Builder>
      implements AddressDtoOrBuilder {
    public static final int ADDRESS_LINE_FIELD_NUMBER = 1;
    public static final int CITY_FIELD_NUMBER = 2;
    public static final int STATE_FIELD_NUMBER = 3;
    public static final int POSTAL_CODE_FIELD_NUMBER = 4;
    public static final int COUNTRY_FIELD_NUMBER = 5;
    private static final AddressDto DEFAULT_INSTANCE;
    private static volatile Parser<AddressDto> PARSER;
    private String addressLine_ = "";
    private String city_ = "";
    private String state_ = "";
    private String postalCode_ = "";
    private String country_ = "";

    private AddressDto() {
    }

    @Override
    public String getAddressLine() {
      return this.addressLine_;
    }

    @Override
    public ByteString getAddressLineBytes() {
      return ByteString.copyFromUtf8(this.addressLine_);
    }

    private void setAddressLine(String value) {
      Objects.requireNonNull(value);
      this.addressLine_ = value;
    }

    private void clearAddressLine() {
      this.addressLine_ = getDefaultInstance().getAddressLine();
    }

    private void setAddressLineBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.addressLine_ = value.toStringUtf8();
    }

    @Override
    public String getCity() {
      return this.city_;
    }

    @Override
    public ByteString getCityBytes() {
      return ByteString.copyFromUtf8(this.city_);
    }

    private void setCity(String value) {
      Objects.requireNonNull(value);
      this.city_ = value;
    }

    private void clearCity() {
      this.city_ = getDefaultInstance().getCity();
    }

    private void setCityBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.city_ = value.toStringUtf8();
    }

    @Override
    public String getState() {
      return this.state_;
    }

    @Override
    public ByteString getStateBytes() {
      return ByteString.copyFromUtf8(this.state_);
    }

    private void setState(String value) {
      Objects.requireNonNull(value);
      this.state_ = value;
    }

    private void clearState() {
      this.state_ = getDefaultInstance().getState();
    }

    private void setStateBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.state_ = value.toStringUtf8();
    }

    @Override
    public String getPostalCode() {
      return this.postalCode_;
    }

    @Override
    public ByteString getPostalCodeBytes() {
      return ByteString.copyFromUtf8(this.postalCode_);
    }

    private void setPostalCode(String value) {
      Objects.requireNonNull(value);
      this.postalCode_ = value;
    }

    private void clearPostalCode() {
      this.postalCode_ = getDefaultInstance().getPostalCode();
    }

    private void setPostalCodeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.postalCode_ = value.toStringUtf8();
    }

    @Override
    public String getCountry() {
      return this.country_;
    }

    @Override
    public ByteString getCountryBytes() {
      return ByteString.copyFromUtf8(this.country_);
    }

    private void setCountry(String value) {
      Objects.requireNonNull(value);
      this.country_ = value;
    }

    private void clearCountry() {
      this.country_ = getDefaultInstance().getCountry();
    }

    private void setCountryBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.country_ = value.toStringUtf8();
    }

    public static UserInfoProto.AddressDto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.AddressDto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.AddressDto parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.AddressDto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.AddressDto parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoProto.AddressDto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoProto.AddressDto parseFrom(InputStream input) throws IOException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.AddressDto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.AddressDto parseDelimitedFrom(InputStream input) throws IOException {
      return (UserInfoProto.AddressDto)parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.AddressDto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.AddressDto)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.AddressDto parseFrom(CodedInputStream input) throws IOException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoProto.AddressDto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserInfoProto.AddressDto)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoProto.AddressDto.Builder newBuilder() {
      return (UserInfoProto.AddressDto.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static UserInfoProto.AddressDto.Builder newBuilder(UserInfoProto.AddressDto prototype) {
      return (UserInfoProto.AddressDto.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
        case NEW_MUTABLE_INSTANCE:
          return new UserInfoProto.AddressDto();
        case NEW_BUILDER:
          return new UserInfoProto.AddressDto.Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[]{"addressLine_", "city_", "state_", "postalCode_", "country_"};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<UserInfoProto.AddressDto> tmp = PARSER;
          if (tmp == null) {
            synchronized(UserInfoProto.AddressDto.class) {
              tmp = PARSER;
              if (tmp == null) {
                tmp = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = tmp;
              }
            }
          }

          return tmp;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }

      throw new UnsupportedOperationException();
    }

    public static UserInfoProto.AddressDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<UserInfoProto.AddressDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      DEFAULT_INSTANCE = new UserInfoProto.AddressDto();
      GeneratedMessageLite.registerDefaultInstance(UserInfoProto.AddressDto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserInfoProto.AddressDto, UserInfoProto.AddressDto.Builder> implements UserInfoProto.AddressDtoOrBuilder {
      private Builder() {
        super(UserInfoProto.AddressDto.DEFAULT_INSTANCE);
      }

      @Override
      public String getAddressLine() {
        return ((UserInfoProto.AddressDto)this.instance).getAddressLine();
      }

      @Override
      public ByteString getAddressLineBytes() {
        return ((UserInfoProto.AddressDto)this.instance).getAddressLineBytes();
      }

      public UserInfoProto.AddressDto.Builder setAddressLine(String value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setAddressLine(value);
        return this;
      }

      public UserInfoProto.AddressDto.Builder clearAddressLine() {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).clearAddressLine();
        return this;
      }

      public UserInfoProto.AddressDto.Builder setAddressLineBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setAddressLineBytes(value);
        return this;
      }

      @Override
      public String getCity() {
        return ((UserInfoProto.AddressDto)this.instance).getCity();
      }

      @Override
      public ByteString getCityBytes() {
        return ((UserInfoProto.AddressDto)this.instance).getCityBytes();
      }

      public UserInfoProto.AddressDto.Builder setCity(String value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setCity(value);
        return this;
      }

      public UserInfoProto.AddressDto.Builder clearCity() {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).clearCity();
        return this;
      }

      public UserInfoProto.AddressDto.Builder setCityBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setCityBytes(value);
        return this;
      }

      @Override
      public String getState() {
        return ((UserInfoProto.AddressDto)this.instance).getState();
      }

      @Override
      public ByteString getStateBytes() {
        return ((UserInfoProto.AddressDto)this.instance).getStateBytes();
      }

      public UserInfoProto.AddressDto.Builder setState(String value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setState(value);
        return this;
      }

      public UserInfoProto.AddressDto.Builder clearState() {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).clearState();
        return this;
      }

      public UserInfoProto.AddressDto.Builder setStateBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setStateBytes(value);
        return this;
      }

      @Override
      public String getPostalCode() {
        return ((UserInfoProto.AddressDto)this.instance).getPostalCode();
      }

      @Override
      public ByteString getPostalCodeBytes() {
        return ((UserInfoProto.AddressDto)this.instance).getPostalCodeBytes();
      }

      public UserInfoProto.AddressDto.Builder setPostalCode(String value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setPostalCode(value);
        return this;
      }

      public UserInfoProto.AddressDto.Builder clearPostalCode() {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).clearPostalCode();
        return this;
      }

      public UserInfoProto.AddressDto.Builder setPostalCodeBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setPostalCodeBytes(value);
        return this;
      }

      @Override
      public String getCountry() {
        return ((UserInfoProto.AddressDto)this.instance).getCountry();
      }

      @Override
      public ByteString getCountryBytes() {
        return ((UserInfoProto.AddressDto)this.instance).getCountryBytes();
      }

      public UserInfoProto.AddressDto.Builder setCountry(String value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setCountry(value);
        return this;
      }

      public UserInfoProto.AddressDto.Builder clearCountry() {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).clearCountry();
        return this;
      }

      public UserInfoProto.AddressDto.Builder setCountryBytes(ByteString value) {
        this.copyOnWrite();
        ((UserInfoProto.AddressDto)this.instance).setCountryBytes(value);
        return this;
      }
    }
  }
}
