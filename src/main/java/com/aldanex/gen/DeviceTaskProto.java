package com.aldanex.gen;

public final class DeviceTaskProto {
  private DeviceTaskProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code DeviceTaskSource}
   */
  public enum DeviceTaskSource
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DeviceTaskSourceApp = 0;</code>
     */
    DeviceTaskSourceApp(0),
    /**
     * <code>DeviceTaskSourceFirmware = 1;</code>
     */
    DeviceTaskSourceFirmware(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DeviceTaskSourceApp = 0;</code>
     */
    public static final int DeviceTaskSourceApp_VALUE = 0;
    /**
     * <code>DeviceTaskSourceFirmware = 1;</code>
     */
    public static final int DeviceTaskSourceFirmware_VALUE = 1;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DeviceTaskSource valueOf(int value) {
      return forNumber(value);
    }

    public static DeviceTaskSource forNumber(int value) {
      switch (value) {
        case 0: return DeviceTaskSourceApp;
        case 1: return DeviceTaskSourceFirmware;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DeviceTaskSource>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DeviceTaskSource> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DeviceTaskSource>() {
            public DeviceTaskSource findValueByNumber(int number) {
              return DeviceTaskSource.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DeviceTaskSourceVerifier.INSTANCE;
    }

    private static final class DeviceTaskSourceVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DeviceTaskSourceVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return DeviceTaskSource.forNumber(number) != null;
            }
          };

    private final int value;

    private DeviceTaskSource(int value) {
      this.value = value;
    }
  }

  public interface DeviceTaskListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    java.util.List<com.aldanex.gen.DeviceTaskProto.DeviceTask> 
        getTasksList();
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    com.aldanex.gen.DeviceTaskProto.DeviceTask getTasks(int index);
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    int getTasksCount();
  }
  /**
   * <pre>
   * MARK: - Device Task List
   * </pre>
   *
   * Protobuf type {@code DeviceTaskList}
   */
  public  static final class DeviceTaskList extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceTaskList, DeviceTaskList.Builder> implements
      DeviceTaskListOrBuilder {
    private DeviceTaskList() {
      tasks_ = emptyProtobufList();
    }
    public static final int TASKS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.DeviceTaskProto.DeviceTask> tasks_;
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.aldanex.gen.DeviceTaskProto.DeviceTask> getTasksList() {
      return tasks_;
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    public java.util.List<? extends com.aldanex.gen.DeviceTaskProto.DeviceTaskOrBuilder> 
        getTasksOrBuilderList() {
      return tasks_;
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    @java.lang.Override
    public int getTasksCount() {
      return tasks_.size();
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    @java.lang.Override
    public com.aldanex.gen.DeviceTaskProto.DeviceTask getTasks(int index) {
      return tasks_.get(index);
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    public com.aldanex.gen.DeviceTaskProto.DeviceTaskOrBuilder getTasksOrBuilder(
        int index) {
      return tasks_.get(index);
    }
    private void ensureTasksIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.aldanex.gen.DeviceTaskProto.DeviceTask> tmp = tasks_;
      if (!tmp.isModifiable()) {
        tasks_ = 
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    private void setTasks(
        int index, com.aldanex.gen.DeviceTaskProto.DeviceTask value) {
      value.getClass();
  ensureTasksIsMutable();
      tasks_.set(index, value);
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    private void addTasks(com.aldanex.gen.DeviceTaskProto.DeviceTask value) {
      value.getClass();
  ensureTasksIsMutable();
      tasks_.add(value);
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    private void addTasks(
        int index, com.aldanex.gen.DeviceTaskProto.DeviceTask value) {
      value.getClass();
  ensureTasksIsMutable();
      tasks_.add(index, value);
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    private void addAllTasks(
        java.lang.Iterable<? extends com.aldanex.gen.DeviceTaskProto.DeviceTask> values) {
      ensureTasksIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, tasks_);
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    private void clearTasks() {
      tasks_ = emptyProtobufList();
    }
    /**
     * <code>repeated .DeviceTask tasks = 1;</code>
     */
    private void removeTasks(int index) {
      ensureTasksIsMutable();
      tasks_.remove(index);
    }

    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.DeviceTaskProto.DeviceTaskList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * MARK: - Device Task List
     * </pre>
     *
     * Protobuf type {@code DeviceTaskList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.DeviceTaskProto.DeviceTaskList, Builder> implements
        com.aldanex.gen.DeviceTaskProto.DeviceTaskListOrBuilder {
      // Construct using com.aldanex.gen.DeviceTaskProto.DeviceTaskList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      @java.lang.Override
      public java.util.List<com.aldanex.gen.DeviceTaskProto.DeviceTask> getTasksList() {
        return java.util.Collections.unmodifiableList(
            instance.getTasksList());
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      @java.lang.Override
      public int getTasksCount() {
        return instance.getTasksCount();
      }/**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      @java.lang.Override
      public com.aldanex.gen.DeviceTaskProto.DeviceTask getTasks(int index) {
        return instance.getTasks(index);
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder setTasks(
          int index, com.aldanex.gen.DeviceTaskProto.DeviceTask value) {
        copyOnWrite();
        instance.setTasks(index, value);
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder setTasks(
          int index, com.aldanex.gen.DeviceTaskProto.DeviceTask.Builder builderForValue) {
        copyOnWrite();
        instance.setTasks(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder addTasks(com.aldanex.gen.DeviceTaskProto.DeviceTask value) {
        copyOnWrite();
        instance.addTasks(value);
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder addTasks(
          int index, com.aldanex.gen.DeviceTaskProto.DeviceTask value) {
        copyOnWrite();
        instance.addTasks(index, value);
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder addTasks(
          com.aldanex.gen.DeviceTaskProto.DeviceTask.Builder builderForValue) {
        copyOnWrite();
        instance.addTasks(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder addTasks(
          int index, com.aldanex.gen.DeviceTaskProto.DeviceTask.Builder builderForValue) {
        copyOnWrite();
        instance.addTasks(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder addAllTasks(
          java.lang.Iterable<? extends com.aldanex.gen.DeviceTaskProto.DeviceTask> values) {
        copyOnWrite();
        instance.addAllTasks(values);
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder clearTasks() {
        copyOnWrite();
        instance.clearTasks();
        return this;
      }
      /**
       * <code>repeated .DeviceTask tasks = 1;</code>
       */
      public Builder removeTasks(int index) {
        copyOnWrite();
        instance.removeTasks(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.aldanex.gen.DeviceTaskProto.DeviceTaskList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "tasks_",
              com.aldanex.gen.DeviceTaskProto.DeviceTask.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.DeviceTaskProto.DeviceTaskList> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.DeviceTaskProto.DeviceTaskList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.aldanex.gen.DeviceTaskProto.DeviceTaskList>(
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


    private static final com.aldanex.gen.DeviceTaskProto.DeviceTaskList DEFAULT_INSTANCE;
    static {
      DeviceTaskList defaultInstance = new DeviceTaskList();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceTaskList.class, defaultInstance);
    }

    public static com.aldanex.gen.DeviceTaskProto.DeviceTaskList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceTaskList> PARSER;

    public static com.google.protobuf.Parser<DeviceTaskList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceTaskOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 parcel_id = 1;</code>
     * @return The parcelId.
     */
    int getParcelId();

    /**
     * <code>int64 created_date = 2;</code>
     * @return The createdDate.
     */
    long getCreatedDate();

    /**
     * <code>uint32 timeout = 3;</code>
     * @return The timeout.
     */
    int getTimeout();

    /**
     * <code>uint32 collapse_key = 4;</code>
     * @return The collapseKey.
     */
    int getCollapseKey();

    /**
     * <code>uint32 priority = 5;</code>
     * @return The priority.
     */
    int getPriority();

    /**
     * <code>.DeviceTaskSource source = 6;</code>
     * @return The enum numeric value on the wire for source.
     */
    int getSourceValue();
    /**
     * <code>.DeviceTaskSource source = 6;</code>
     * @return The source.
     */
    com.aldanex.gen.DeviceTaskProto.DeviceTaskSource getSource();

    /**
     * <code>bool did_transfer = 7;</code>
     * @return The didTransfer.
     */
    boolean getDidTransfer();

    /**
     * <code>uint64 transfer_complete_date = 8;</code>
     * @return The transferCompleteDate.
     */
    long getTransferCompleteDate();

    /**
     * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
     * @deprecated DeviceTask.registered_user_id is deprecated.
     * @return The registeredUserId.
     */
    @java.lang.Deprecated
    long getRegisteredUserId();

    /**
     * <code>int32 package_type = 10;</code>
     * @return The packageType.
     */
    int getPackageType();
  }
  /**
   * Protobuf type {@code DeviceTask}
   */
  public  static final class DeviceTask extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceTask, DeviceTask.Builder> implements
      DeviceTaskOrBuilder {
    private DeviceTask() {
    }
    public static final int PARCEL_ID_FIELD_NUMBER = 1;
    private int parcelId_;
    /**
     * <code>uint32 parcel_id = 1;</code>
     * @return The parcelId.
     */
    @java.lang.Override
    public int getParcelId() {
      return parcelId_;
    }
    /**
     * <code>uint32 parcel_id = 1;</code>
     * @param value The parcelId to set.
     */
    private void setParcelId(int value) {
      
      parcelId_ = value;
    }
    /**
     * <code>uint32 parcel_id = 1;</code>
     */
    private void clearParcelId() {
      
      parcelId_ = 0;
    }

    public static final int CREATED_DATE_FIELD_NUMBER = 2;
    private long createdDate_;
    /**
     * <code>int64 created_date = 2;</code>
     * @return The createdDate.
     */
    @java.lang.Override
    public long getCreatedDate() {
      return createdDate_;
    }
    /**
     * <code>int64 created_date = 2;</code>
     * @param value The createdDate to set.
     */
    private void setCreatedDate(long value) {
      
      createdDate_ = value;
    }
    /**
     * <code>int64 created_date = 2;</code>
     */
    private void clearCreatedDate() {
      
      createdDate_ = 0L;
    }

    public static final int TIMEOUT_FIELD_NUMBER = 3;
    private int timeout_;
    /**
     * <code>uint32 timeout = 3;</code>
     * @return The timeout.
     */
    @java.lang.Override
    public int getTimeout() {
      return timeout_;
    }
    /**
     * <code>uint32 timeout = 3;</code>
     * @param value The timeout to set.
     */
    private void setTimeout(int value) {
      
      timeout_ = value;
    }
    /**
     * <code>uint32 timeout = 3;</code>
     */
    private void clearTimeout() {
      
      timeout_ = 0;
    }

    public static final int COLLAPSE_KEY_FIELD_NUMBER = 4;
    private int collapseKey_;
    /**
     * <code>uint32 collapse_key = 4;</code>
     * @return The collapseKey.
     */
    @java.lang.Override
    public int getCollapseKey() {
      return collapseKey_;
    }
    /**
     * <code>uint32 collapse_key = 4;</code>
     * @param value The collapseKey to set.
     */
    private void setCollapseKey(int value) {
      
      collapseKey_ = value;
    }
    /**
     * <code>uint32 collapse_key = 4;</code>
     */
    private void clearCollapseKey() {
      
      collapseKey_ = 0;
    }

    public static final int PRIORITY_FIELD_NUMBER = 5;
    private int priority_;
    /**
     * <code>uint32 priority = 5;</code>
     * @return The priority.
     */
    @java.lang.Override
    public int getPriority() {
      return priority_;
    }
    /**
     * <code>uint32 priority = 5;</code>
     * @param value The priority to set.
     */
    private void setPriority(int value) {
      
      priority_ = value;
    }
    /**
     * <code>uint32 priority = 5;</code>
     */
    private void clearPriority() {
      
      priority_ = 0;
    }

    public static final int SOURCE_FIELD_NUMBER = 6;
    private int source_;
    /**
     * <code>.DeviceTaskSource source = 6;</code>
     * @return The enum numeric value on the wire for source.
     */
    @java.lang.Override
    public int getSourceValue() {
      return source_;
    }
    /**
     * <code>.DeviceTaskSource source = 6;</code>
     * @return The source.
     */
    @java.lang.Override
    public com.aldanex.gen.DeviceTaskProto.DeviceTaskSource getSource() {
      com.aldanex.gen.DeviceTaskProto.DeviceTaskSource result = com.aldanex.gen.DeviceTaskProto.DeviceTaskSource.forNumber(source_);
      return result == null ? com.aldanex.gen.DeviceTaskProto.DeviceTaskSource.UNRECOGNIZED : result;
    }
    /**
     * <code>.DeviceTaskSource source = 6;</code>
     * @param value The enum numeric value on the wire for source to set.
     */
    private void setSourceValue(int value) {
        source_ = value;
    }
    /**
     * <code>.DeviceTaskSource source = 6;</code>
     * @param value The source to set.
     */
    private void setSource(com.aldanex.gen.DeviceTaskProto.DeviceTaskSource value) {
      source_ = value.getNumber();
      
    }
    /**
     * <code>.DeviceTaskSource source = 6;</code>
     */
    private void clearSource() {
      
      source_ = 0;
    }

    public static final int DID_TRANSFER_FIELD_NUMBER = 7;
    private boolean didTransfer_;
    /**
     * <code>bool did_transfer = 7;</code>
     * @return The didTransfer.
     */
    @java.lang.Override
    public boolean getDidTransfer() {
      return didTransfer_;
    }
    /**
     * <code>bool did_transfer = 7;</code>
     * @param value The didTransfer to set.
     */
    private void setDidTransfer(boolean value) {
      
      didTransfer_ = value;
    }
    /**
     * <code>bool did_transfer = 7;</code>
     */
    private void clearDidTransfer() {
      
      didTransfer_ = false;
    }

    public static final int TRANSFER_COMPLETE_DATE_FIELD_NUMBER = 8;
    private long transferCompleteDate_;
    /**
     * <code>uint64 transfer_complete_date = 8;</code>
     * @return The transferCompleteDate.
     */
    @java.lang.Override
    public long getTransferCompleteDate() {
      return transferCompleteDate_;
    }
    /**
     * <code>uint64 transfer_complete_date = 8;</code>
     * @param value The transferCompleteDate to set.
     */
    private void setTransferCompleteDate(long value) {
      
      transferCompleteDate_ = value;
    }
    /**
     * <code>uint64 transfer_complete_date = 8;</code>
     */
    private void clearTransferCompleteDate() {
      
      transferCompleteDate_ = 0L;
    }

    public static final int REGISTERED_USER_ID_FIELD_NUMBER = 9;
    private long registeredUserId_;
    /**
     * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
     * @deprecated DeviceTask.registered_user_id is deprecated.
     * @return The registeredUserId.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public long getRegisteredUserId() {
      return registeredUserId_;
    }
    /**
     * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
     * @deprecated DeviceTask.registered_user_id is deprecated.
     * @param value The registeredUserId to set.
     */
    @java.lang.Deprecated
    private void setRegisteredUserId(long value) {
      
      registeredUserId_ = value;
    }
    /**
     * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
     */
    @java.lang.Deprecated
    private void clearRegisteredUserId() {
      
      registeredUserId_ = 0L;
    }

    public static final int PACKAGE_TYPE_FIELD_NUMBER = 10;
    private int packageType_;
    /**
     * <code>int32 package_type = 10;</code>
     * @return The packageType.
     */
    @java.lang.Override
    public int getPackageType() {
      return packageType_;
    }
    /**
     * <code>int32 package_type = 10;</code>
     * @param value The packageType to set.
     */
    private void setPackageType(int value) {
      
      packageType_ = value;
    }
    /**
     * <code>int32 package_type = 10;</code>
     */
    private void clearPackageType() {
      
      packageType_ = 0;
    }

    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.aldanex.gen.DeviceTaskProto.DeviceTask parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.aldanex.gen.DeviceTaskProto.DeviceTask prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DeviceTask}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.aldanex.gen.DeviceTaskProto.DeviceTask, Builder> implements
        com.aldanex.gen.DeviceTaskProto.DeviceTaskOrBuilder {
      // Construct using com.aldanex.gen.DeviceTaskProto.DeviceTask.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 parcel_id = 1;</code>
       * @return The parcelId.
       */
      @java.lang.Override
      public int getParcelId() {
        return instance.getParcelId();
      }
      /**
       * <code>uint32 parcel_id = 1;</code>
       * @param value The parcelId to set.
       */
      public Builder setParcelId(int value) {
        copyOnWrite();
        instance.setParcelId(value);
        return this;
      }
      /**
       * <code>uint32 parcel_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearParcelId() {
        copyOnWrite();
        instance.clearParcelId();
        return this;
      }

      /**
       * <code>int64 created_date = 2;</code>
       * @return The createdDate.
       */
      @java.lang.Override
      public long getCreatedDate() {
        return instance.getCreatedDate();
      }
      /**
       * <code>int64 created_date = 2;</code>
       * @param value The createdDate to set.
       */
      public Builder setCreatedDate(long value) {
        copyOnWrite();
        instance.setCreatedDate(value);
        return this;
      }
      /**
       * <code>int64 created_date = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCreatedDate() {
        copyOnWrite();
        instance.clearCreatedDate();
        return this;
      }

      /**
       * <code>uint32 timeout = 3;</code>
       * @return The timeout.
       */
      @java.lang.Override
      public int getTimeout() {
        return instance.getTimeout();
      }
      /**
       * <code>uint32 timeout = 3;</code>
       * @param value The timeout to set.
       */
      public Builder setTimeout(int value) {
        copyOnWrite();
        instance.setTimeout(value);
        return this;
      }
      /**
       * <code>uint32 timeout = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimeout() {
        copyOnWrite();
        instance.clearTimeout();
        return this;
      }

      /**
       * <code>uint32 collapse_key = 4;</code>
       * @return The collapseKey.
       */
      @java.lang.Override
      public int getCollapseKey() {
        return instance.getCollapseKey();
      }
      /**
       * <code>uint32 collapse_key = 4;</code>
       * @param value The collapseKey to set.
       */
      public Builder setCollapseKey(int value) {
        copyOnWrite();
        instance.setCollapseKey(value);
        return this;
      }
      /**
       * <code>uint32 collapse_key = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCollapseKey() {
        copyOnWrite();
        instance.clearCollapseKey();
        return this;
      }

      /**
       * <code>uint32 priority = 5;</code>
       * @return The priority.
       */
      @java.lang.Override
      public int getPriority() {
        return instance.getPriority();
      }
      /**
       * <code>uint32 priority = 5;</code>
       * @param value The priority to set.
       */
      public Builder setPriority(int value) {
        copyOnWrite();
        instance.setPriority(value);
        return this;
      }
      /**
       * <code>uint32 priority = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearPriority() {
        copyOnWrite();
        instance.clearPriority();
        return this;
      }

      /**
       * <code>.DeviceTaskSource source = 6;</code>
       * @return The enum numeric value on the wire for source.
       */
      @java.lang.Override
      public int getSourceValue() {
        return instance.getSourceValue();
      }
      /**
       * <code>.DeviceTaskSource source = 6;</code>
       * @param value The enum numeric value on the wire for source to set.
       */
      public Builder setSourceValue(int value) {
        copyOnWrite();
        instance.setSourceValue(value);
        return this;
      }
      /**
       * <code>.DeviceTaskSource source = 6;</code>
       * @return The source.
       */
      @java.lang.Override
      public com.aldanex.gen.DeviceTaskProto.DeviceTaskSource getSource() {
        return instance.getSource();
      }
      /**
       * <code>.DeviceTaskSource source = 6;</code>
       * @param value The source to set.
       * @return This builder for chaining.
       */
      public Builder setSource(com.aldanex.gen.DeviceTaskProto.DeviceTaskSource value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
      }
      /**
       * <code>.DeviceTaskSource source = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSource() {
        copyOnWrite();
        instance.clearSource();
        return this;
      }

      /**
       * <code>bool did_transfer = 7;</code>
       * @return The didTransfer.
       */
      @java.lang.Override
      public boolean getDidTransfer() {
        return instance.getDidTransfer();
      }
      /**
       * <code>bool did_transfer = 7;</code>
       * @param value The didTransfer to set.
       */
      public Builder setDidTransfer(boolean value) {
        copyOnWrite();
        instance.setDidTransfer(value);
        return this;
      }
      /**
       * <code>bool did_transfer = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearDidTransfer() {
        copyOnWrite();
        instance.clearDidTransfer();
        return this;
      }

      /**
       * <code>uint64 transfer_complete_date = 8;</code>
       * @return The transferCompleteDate.
       */
      @java.lang.Override
      public long getTransferCompleteDate() {
        return instance.getTransferCompleteDate();
      }
      /**
       * <code>uint64 transfer_complete_date = 8;</code>
       * @param value The transferCompleteDate to set.
       */
      public Builder setTransferCompleteDate(long value) {
        copyOnWrite();
        instance.setTransferCompleteDate(value);
        return this;
      }
      /**
       * <code>uint64 transfer_complete_date = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearTransferCompleteDate() {
        copyOnWrite();
        instance.clearTransferCompleteDate();
        return this;
      }

      /**
       * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
       * @deprecated DeviceTask.registered_user_id is deprecated.
       * @return The registeredUserId.
       */
      @java.lang.Override
      @java.lang.Deprecated
      public long getRegisteredUserId() {
        return instance.getRegisteredUserId();
      }
      /**
       * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
       * @deprecated DeviceTask.registered_user_id is deprecated.
       * @param value The registeredUserId to set.
       */
      @java.lang.Deprecated
      public Builder setRegisteredUserId(long value) {
        copyOnWrite();
        instance.setRegisteredUserId(value);
        return this;
      }
      /**
       * <code>uint64 registered_user_id = 9 [deprecated = true];</code>
       * @deprecated DeviceTask.registered_user_id is deprecated.
       * @return This builder for chaining.
       */
      @java.lang.Deprecated
      public Builder clearRegisteredUserId() {
        copyOnWrite();
        instance.clearRegisteredUserId();
        return this;
      }

      /**
       * <code>int32 package_type = 10;</code>
       * @return The packageType.
       */
      @java.lang.Override
      public int getPackageType() {
        return instance.getPackageType();
      }
      /**
       * <code>int32 package_type = 10;</code>
       * @param value The packageType to set.
       */
      public Builder setPackageType(int value) {
        copyOnWrite();
        instance.setPackageType(value);
        return this;
      }
      /**
       * <code>int32 package_type = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearPackageType() {
        copyOnWrite();
        instance.clearPackageType();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.aldanex.gen.DeviceTaskProto.DeviceTask();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "parcelId_",
              "createdDate_",
              "timeout_",
              "collapseKey_",
              "priority_",
              "source_",
              "didTransfer_",
              "transferCompleteDate_",
              "registeredUserId_",
              "packageType_",
            };
            java.lang.String info =
                "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u000b\u0002\u0002\u0003\u000b" +
                "\u0004\u000b\u0005\u000b\u0006\f\u0007\u0007\b\u0003\t\u0003\n\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.aldanex.gen.DeviceTaskProto.DeviceTask> parser = PARSER;
          if (parser == null) {
            synchronized (com.aldanex.gen.DeviceTaskProto.DeviceTask.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.aldanex.gen.DeviceTaskProto.DeviceTask>(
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


    private static final com.aldanex.gen.DeviceTaskProto.DeviceTask DEFAULT_INSTANCE;
    static {
      DeviceTask defaultInstance = new DeviceTask();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceTask.class, defaultInstance);
    }

    public static com.aldanex.gen.DeviceTaskProto.DeviceTask getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceTask> PARSER;

    public static com.google.protobuf.Parser<DeviceTask> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
