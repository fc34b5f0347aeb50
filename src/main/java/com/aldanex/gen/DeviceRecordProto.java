package com.aldanex.gen;

public final class DeviceRecordProto {
  private DeviceRecordProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface DeviceRecordOrBuilder extends
      // @@protoc_insertion_point(interface_extends:DeviceRecord)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     * @return The imei.
     */
    String getImei();
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     * @return The bytes for imei.
     */
    com.google.protobuf.ByteString
        getImeiBytes();

    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     * @return The serial.
     */
    String getSerial();
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     * @return The bytes for serial.
     */
    com.google.protobuf.ByteString
        getSerialBytes();

    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     * @return The enum numeric value on the wire for gateway.
     */
    int getGatewayValue();
    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     * @return The gateway.
     */
    DeviceRecord.Gateway getGateway();

    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     * @return The workspaceId.
     */
    String getWorkspaceId();
    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     * @return The bytes for workspaceId.
     */
    com.google.protobuf.ByteString
        getWorkspaceIdBytes();

    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     * @return The userAccountId.
     */
    String getUserAccountId();
    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     * @return The bytes for userAccountId.
     */
    com.google.protobuf.ByteString
        getUserAccountIdBytes();

    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     * @return The iridiumAccountId.
     */
    String getIridiumAccountId();
    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     * @return The bytes for iridiumAccountId.
     */
    com.google.protobuf.ByteString
        getIridiumAccountIdBytes();

    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     * @return The organizationId.
     */
    String getOrganizationId();
    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     * @return The bytes for organizationId.
     */
    com.google.protobuf.ByteString
        getOrganizationIdBytes();

    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     * @return The enum numeric value on the wire for model.
     */
    int getModelValue();
    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     * @return The model.
     */
    DeviceRecord.Model getModel();

    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     * @return The enum numeric value on the wire for satelliteRoutingStrategy.
     */
    int getSatelliteRoutingStrategyValue();
    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     * @return The satelliteRoutingStrategy.
     */
    SatelliteRoutingStrategyProto.SatelliteRoutingStrategy getSatelliteRoutingStrategy();

    /**
     * <code>string identity_id = 11;</code>
     * @return The identityId.
     */
    String getIdentityId();
    /**
     * <code>string identity_id = 11;</code>
     * @return The bytes for identityId.
     */
    com.google.protobuf.ByteString
        getIdentityIdBytes();
  }
  /**
   * Protobuf type {@code DeviceRecord}
   */
  public  static final class DeviceRecord extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceRecord, DeviceRecord.Builder> implements
      // @@protoc_insertion_point(message_implements:DeviceRecord)
      DeviceRecordOrBuilder {
    private DeviceRecord() {
      id_ = "";
      imei_ = "";
      serial_ = "";
      workspaceId_ = "";
      userAccountId_ = "";
      iridiumAccountId_ = "";
      organizationId_ = "";
      identityId_ = "";
    }
    /**
     * Protobuf enum {@code DeviceRecord.Gateway}
     */
    public enum Gateway
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>None = 0;</code>
       */
      None(0),
      /**
       * <code>Commercial = 1;</code>
       */
      Commercial(1),
      /**
       * <code>EMSS = 2;</code>
       */
      EMSS(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>None = 0;</code>
       */
      public static final int None_VALUE = 0;
      /**
       * <code>Commercial = 1;</code>
       */
      public static final int Commercial_VALUE = 1;
      /**
       * <code>EMSS = 2;</code>
       */
      public static final int EMSS_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Gateway valueOf(int value) {
        return forNumber(value);
      }

      public static Gateway forNumber(int value) {
        switch (value) {
          case 0: return None;
          case 1: return Commercial;
          case 2: return EMSS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Gateway>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Gateway> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gateway>() {
              @Override
              public Gateway findValueByNumber(int number) {
                return Gateway.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return GatewayVerifier.INSTANCE;
      }

      private static final class GatewayVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GatewayVerifier();
              @Override
              public boolean isInRange(int number) {
                return Gateway.forNumber(number) != null;
              }
            };

      private final int value;

      private Gateway(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:DeviceRecord.Gateway)
    }

    /**
     * Protobuf enum {@code DeviceRecord.Model}
     */
    public enum Model
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>ModelNone = 0;</code>
       */
      ModelNone(0),
      /**
       * <code>SWL1 = 1;</code>
       */
      SWL1(1),
      /**
       * <code>ShoutNano = 2;</code>
       */
      ShoutNano(2),
      /**
       * <code>Node = 3;</code>
       */
      Node(3),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>ModelNone = 0;</code>
       */
      public static final int ModelNone_VALUE = 0;
      /**
       * <code>SWL1 = 1;</code>
       */
      public static final int SWL1_VALUE = 1;
      /**
       * <code>ShoutNano = 2;</code>
       */
      public static final int ShoutNano_VALUE = 2;
      /**
       * <code>Node = 3;</code>
       */
      public static final int Node_VALUE = 3;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Model valueOf(int value) {
        return forNumber(value);
      }

      public static Model forNumber(int value) {
        switch (value) {
          case 0: return ModelNone;
          case 1: return SWL1;
          case 2: return ShoutNano;
          case 3: return Node;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Model>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Model> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Model>() {
              @Override
              public Model findValueByNumber(int number) {
                return Model.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ModelVerifier.INSTANCE;
      }

      private static final class ModelVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ModelVerifier();
              @Override
              public boolean isInRange(int number) {
                return Model.forNumber(number) != null;
              }
            };

      private final int value;

      private Model(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:DeviceRecord.Model)
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        String value) {
      value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int IMEI_FIELD_NUMBER = 2;
    private String imei_;
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     * @return The imei.
     */
    @Override
    public String getImei() {
      return imei_;
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     * @return The bytes for imei.
     */
    @Override
    public com.google.protobuf.ByteString
        getImeiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imei_);
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     * @param value The imei to set.
     */
    private void setImei(
        String value) {
      value.getClass();
  
      imei_ = value;
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     */
    private void clearImei() {
      
      imei_ = getDefaultInstance().getImei();
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string imei = 2;</code>
     * @param value The bytes for imei to set.
     */
    private void setImeiBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      imei_ = value.toStringUtf8();
      
    }

    public static final int SERIAL_FIELD_NUMBER = 3;
    private String serial_;
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     * @return The serial.
     */
    @Override
    public String getSerial() {
      return serial_;
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     * @return The bytes for serial.
     */
    @Override
    public com.google.protobuf.ByteString
        getSerialBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(serial_);
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     * @param value The serial to set.
     */
    private void setSerial(
        String value) {
      value.getClass();
  
      serial_ = value;
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     */
    private void clearSerial() {
      
      serial_ = getDefaultInstance().getSerial();
    }
    /**
     * <pre>
     * unique device identifier
     * </pre>
     *
     * <code>string serial = 3;</code>
     * @param value The bytes for serial to set.
     */
    private void setSerialBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      serial_ = value.toStringUtf8();
      
    }

    public static final int GATEWAY_FIELD_NUMBER = 4;
    private int gateway_;
    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     * @return The enum numeric value on the wire for gateway.
     */
    @Override
    public int getGatewayValue() {
      return gateway_;
    }
    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     * @return The gateway.
     */
    @Override
    public Gateway getGateway() {
      Gateway result = Gateway.forNumber(gateway_);
      return result == null ? Gateway.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     * @param value The enum numeric value on the wire for gateway to set.
     */
    private void setGatewayValue(int value) {
      gateway_ = value;
    }
    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     * @param value The gateway to set.
     */
    private void setGateway(Gateway value) {
      gateway_ = value.getNumber();
      
    }
    /**
     * <pre>
     * device gateway
     * </pre>
     *
     * <code>.DeviceRecord.Gateway gateway = 4;</code>
     */
    private void clearGateway() {
      
      gateway_ = 0;
    }

    public static final int WORKSPACE_ID_FIELD_NUMBER = 5;
    private String workspaceId_;
    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     * @return The workspaceId.
     */
    @Override
    public String getWorkspaceId() {
      return workspaceId_;
    }
    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     * @return The bytes for workspaceId.
     */
    @Override
    public com.google.protobuf.ByteString
        getWorkspaceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(workspaceId_);
    }
    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     * @param value The workspaceId to set.
     */
    private void setWorkspaceId(
        String value) {
      value.getClass();
  
      workspaceId_ = value;
    }
    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     */
    private void clearWorkspaceId() {
      
      workspaceId_ = getDefaultInstance().getWorkspaceId();
    }
    /**
     * <pre>
     * workspace association
     * </pre>
     *
     * <code>string workspace_id = 5;</code>
     * @param value The bytes for workspaceId to set.
     */
    private void setWorkspaceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      workspaceId_ = value.toStringUtf8();
      
    }

    public static final int USER_ACCOUNT_ID_FIELD_NUMBER = 6;
    private String userAccountId_;
    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     * @return The userAccountId.
     */
    @Override
    public String getUserAccountId() {
      return userAccountId_;
    }
    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     * @return The bytes for userAccountId.
     */
    @Override
    public com.google.protobuf.ByteString
        getUserAccountIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userAccountId_);
    }
    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     * @param value The userAccountId to set.
     */
    private void setUserAccountId(
        String value) {
      value.getClass();
  
      userAccountId_ = value;
    }
    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     */
    private void clearUserAccountId() {
      
      userAccountId_ = getDefaultInstance().getUserAccountId();
    }
    /**
     * <pre>
     * user account device is assigned to
     * </pre>
     *
     * <code>string user_account_id = 6;</code>
     * @param value The bytes for userAccountId to set.
     */
    private void setUserAccountIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userAccountId_ = value.toStringUtf8();
      
    }

    public static final int IRIDIUM_ACCOUNT_ID_FIELD_NUMBER = 7;
    private String iridiumAccountId_;
    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     * @return The iridiumAccountId.
     */
    @Override
    public String getIridiumAccountId() {
      return iridiumAccountId_;
    }
    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     * @return The bytes for iridiumAccountId.
     */
    @Override
    public com.google.protobuf.ByteString
        getIridiumAccountIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(iridiumAccountId_);
    }
    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     * @param value The iridiumAccountId to set.
     */
    private void setIridiumAccountId(
        String value) {
      value.getClass();
  
      iridiumAccountId_ = value;
    }
    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     */
    private void clearIridiumAccountId() {
      
      iridiumAccountId_ = getDefaultInstance().getIridiumAccountId();
    }
    /**
     * <pre>
     * iridium account associated with the device
     * </pre>
     *
     * <code>string iridium_account_id = 7;</code>
     * @param value The bytes for iridiumAccountId to set.
     */
    private void setIridiumAccountIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      iridiumAccountId_ = value.toStringUtf8();
      
    }

    public static final int ORGANIZATION_ID_FIELD_NUMBER = 8;
    private String organizationId_;
    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     * @return The organizationId.
     */
    @Override
    public String getOrganizationId() {
      return organizationId_;
    }
    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     * @return The bytes for organizationId.
     */
    @Override
    public com.google.protobuf.ByteString
        getOrganizationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(organizationId_);
    }
    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     * @param value The organizationId to set.
     */
    private void setOrganizationId(
        String value) {
      value.getClass();
  
      organizationId_ = value;
    }
    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     */
    private void clearOrganizationId() {
      
      organizationId_ = getDefaultInstance().getOrganizationId();
    }
    /**
     * <pre>
     * organization associated with the device
     * </pre>
     *
     * <code>string organization_id = 8;</code>
     * @param value The bytes for organizationId to set.
     */
    private void setOrganizationIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      organizationId_ = value.toStringUtf8();
      
    }

    public static final int MODEL_FIELD_NUMBER = 9;
    private int model_;
    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     * @return The enum numeric value on the wire for model.
     */
    @Override
    public int getModelValue() {
      return model_;
    }
    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     * @return The model.
     */
    @Override
    public Model getModel() {
      Model result = Model.forNumber(model_);
      return result == null ? Model.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     * @param value The enum numeric value on the wire for model to set.
     */
    private void setModelValue(int value) {
      model_ = value;
    }
    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     * @param value The model to set.
     */
    private void setModel(Model value) {
      model_ = value.getNumber();
      
    }
    /**
     * <pre>
     * hardware model of device, ie: "SWL1", "Node"
     * </pre>
     *
     * <code>.DeviceRecord.Model model = 9;</code>
     */
    private void clearModel() {
      
      model_ = 0;
    }

    public static final int SATELLITE_ROUTING_STRATEGY_FIELD_NUMBER = 10;
    private int satelliteRoutingStrategy_;
    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     * @return The enum numeric value on the wire for satelliteRoutingStrategy.
     */
    @Override
    public int getSatelliteRoutingStrategyValue() {
      return satelliteRoutingStrategy_;
    }
    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     * @return The satelliteRoutingStrategy.
     */
    @Override
    public SatelliteRoutingStrategyProto.SatelliteRoutingStrategy getSatelliteRoutingStrategy() {
      SatelliteRoutingStrategyProto.SatelliteRoutingStrategy result = SatelliteRoutingStrategyProto.SatelliteRoutingStrategy.forNumber(satelliteRoutingStrategy_);
      return result == null ? SatelliteRoutingStrategyProto.SatelliteRoutingStrategy.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     * @param value The enum numeric value on the wire for satelliteRoutingStrategy to set.
     */
    private void setSatelliteRoutingStrategyValue(int value) {
      satelliteRoutingStrategy_ = value;
    }
    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     * @param value The satelliteRoutingStrategy to set.
     */
    private void setSatelliteRoutingStrategy(SatelliteRoutingStrategyProto.SatelliteRoutingStrategy value) {
      satelliteRoutingStrategy_ = value.getNumber();
      
    }
    /**
     * <pre>
     * satellite routing strategy
     * </pre>
     *
     * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
     */
    private void clearSatelliteRoutingStrategy() {
      
      satelliteRoutingStrategy_ = 0;
    }

    public static final int IDENTITY_ID_FIELD_NUMBER = 11;
    private String identityId_;
    /**
     * <code>string identity_id = 11;</code>
     * @return The identityId.
     */
    @Override
    public String getIdentityId() {
      return identityId_;
    }
    /**
     * <code>string identity_id = 11;</code>
     * @return The bytes for identityId.
     */
    @Override
    public com.google.protobuf.ByteString
        getIdentityIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(identityId_);
    }
    /**
     * <code>string identity_id = 11;</code>
     * @param value The identityId to set.
     */
    private void setIdentityId(
        String value) {
      value.getClass();
  
      identityId_ = value;
    }
    /**
     * <code>string identity_id = 11;</code>
     */
    private void clearIdentityId() {
      
      identityId_ = getDefaultInstance().getIdentityId();
    }
    /**
     * <code>string identity_id = 11;</code>
     * @param value The bytes for identityId to set.
     */
    private void setIdentityIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      identityId_ = value.toStringUtf8();
      
    }

    public static DeviceRecord parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceRecord parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceRecord parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceRecord parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceRecord parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceRecord parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceRecord parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceRecord parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceRecord parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceRecord parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceRecord parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DeviceRecord}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceRecord, Builder> implements
        // @@protoc_insertion_point(builder_implements:DeviceRecord)
        DeviceRecordOrBuilder {
      // Construct using DeviceRecordProto.DeviceRecord.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string imei = 2;</code>
       * @return The imei.
       */
      @Override
      public String getImei() {
        return instance.getImei();
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string imei = 2;</code>
       * @return The bytes for imei.
       */
      @Override
      public com.google.protobuf.ByteString
          getImeiBytes() {
        return instance.getImeiBytes();
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string imei = 2;</code>
       * @param value The imei to set.
       * @return This builder for chaining.
       */
      public Builder setImei(
          String value) {
        copyOnWrite();
        instance.setImei(value);
        return this;
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string imei = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearImei() {
        copyOnWrite();
        instance.clearImei();
        return this;
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string imei = 2;</code>
       * @param value The bytes for imei to set.
       * @return This builder for chaining.
       */
      public Builder setImeiBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImeiBytes(value);
        return this;
      }

      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string serial = 3;</code>
       * @return The serial.
       */
      @Override
      public String getSerial() {
        return instance.getSerial();
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string serial = 3;</code>
       * @return The bytes for serial.
       */
      @Override
      public com.google.protobuf.ByteString
          getSerialBytes() {
        return instance.getSerialBytes();
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string serial = 3;</code>
       * @param value The serial to set.
       * @return This builder for chaining.
       */
      public Builder setSerial(
          String value) {
        copyOnWrite();
        instance.setSerial(value);
        return this;
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string serial = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSerial() {
        copyOnWrite();
        instance.clearSerial();
        return this;
      }
      /**
       * <pre>
       * unique device identifier
       * </pre>
       *
       * <code>string serial = 3;</code>
       * @param value The bytes for serial to set.
       * @return This builder for chaining.
       */
      public Builder setSerialBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSerialBytes(value);
        return this;
      }

      /**
       * <pre>
       * device gateway
       * </pre>
       *
       * <code>.DeviceRecord.Gateway gateway = 4;</code>
       * @return The enum numeric value on the wire for gateway.
       */
      @Override
      public int getGatewayValue() {
        return instance.getGatewayValue();
      }
      /**
       * <pre>
       * device gateway
       * </pre>
       *
       * <code>.DeviceRecord.Gateway gateway = 4;</code>
       * @param value The enum numeric value on the wire for gateway to set.
       * @return This builder for chaining.
       */
      public Builder setGatewayValue(int value) {
        copyOnWrite();
        instance.setGatewayValue(value);
        return this;
      }
      /**
       * <pre>
       * device gateway
       * </pre>
       *
       * <code>.DeviceRecord.Gateway gateway = 4;</code>
       * @return The gateway.
       */
      @Override
      public Gateway getGateway() {
        return instance.getGateway();
      }
      /**
       * <pre>
       * device gateway
       * </pre>
       *
       * <code>.DeviceRecord.Gateway gateway = 4;</code>
       * @param value The gateway to set.
       * @return This builder for chaining.
       */
      public Builder setGateway(Gateway value) {
        copyOnWrite();
        instance.setGateway(value);
        return this;
      }
      /**
       * <pre>
       * device gateway
       * </pre>
       *
       * <code>.DeviceRecord.Gateway gateway = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearGateway() {
        copyOnWrite();
        instance.clearGateway();
        return this;
      }

      /**
       * <pre>
       * workspace association
       * </pre>
       *
       * <code>string workspace_id = 5;</code>
       * @return The workspaceId.
       */
      @Override
      public String getWorkspaceId() {
        return instance.getWorkspaceId();
      }
      /**
       * <pre>
       * workspace association
       * </pre>
       *
       * <code>string workspace_id = 5;</code>
       * @return The bytes for workspaceId.
       */
      @Override
      public com.google.protobuf.ByteString
          getWorkspaceIdBytes() {
        return instance.getWorkspaceIdBytes();
      }
      /**
       * <pre>
       * workspace association
       * </pre>
       *
       * <code>string workspace_id = 5;</code>
       * @param value The workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceId(
          String value) {
        copyOnWrite();
        instance.setWorkspaceId(value);
        return this;
      }
      /**
       * <pre>
       * workspace association
       * </pre>
       *
       * <code>string workspace_id = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorkspaceId() {
        copyOnWrite();
        instance.clearWorkspaceId();
        return this;
      }
      /**
       * <pre>
       * workspace association
       * </pre>
       *
       * <code>string workspace_id = 5;</code>
       * @param value The bytes for workspaceId to set.
       * @return This builder for chaining.
       */
      public Builder setWorkspaceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWorkspaceIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * user account device is assigned to
       * </pre>
       *
       * <code>string user_account_id = 6;</code>
       * @return The userAccountId.
       */
      @Override
      public String getUserAccountId() {
        return instance.getUserAccountId();
      }
      /**
       * <pre>
       * user account device is assigned to
       * </pre>
       *
       * <code>string user_account_id = 6;</code>
       * @return The bytes for userAccountId.
       */
      @Override
      public com.google.protobuf.ByteString
          getUserAccountIdBytes() {
        return instance.getUserAccountIdBytes();
      }
      /**
       * <pre>
       * user account device is assigned to
       * </pre>
       *
       * <code>string user_account_id = 6;</code>
       * @param value The userAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setUserAccountId(
          String value) {
        copyOnWrite();
        instance.setUserAccountId(value);
        return this;
      }
      /**
       * <pre>
       * user account device is assigned to
       * </pre>
       *
       * <code>string user_account_id = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserAccountId() {
        copyOnWrite();
        instance.clearUserAccountId();
        return this;
      }
      /**
       * <pre>
       * user account device is assigned to
       * </pre>
       *
       * <code>string user_account_id = 6;</code>
       * @param value The bytes for userAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setUserAccountIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserAccountIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * iridium account associated with the device
       * </pre>
       *
       * <code>string iridium_account_id = 7;</code>
       * @return The iridiumAccountId.
       */
      @Override
      public String getIridiumAccountId() {
        return instance.getIridiumAccountId();
      }
      /**
       * <pre>
       * iridium account associated with the device
       * </pre>
       *
       * <code>string iridium_account_id = 7;</code>
       * @return The bytes for iridiumAccountId.
       */
      @Override
      public com.google.protobuf.ByteString
          getIridiumAccountIdBytes() {
        return instance.getIridiumAccountIdBytes();
      }
      /**
       * <pre>
       * iridium account associated with the device
       * </pre>
       *
       * <code>string iridium_account_id = 7;</code>
       * @param value The iridiumAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setIridiumAccountId(
          String value) {
        copyOnWrite();
        instance.setIridiumAccountId(value);
        return this;
      }
      /**
       * <pre>
       * iridium account associated with the device
       * </pre>
       *
       * <code>string iridium_account_id = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearIridiumAccountId() {
        copyOnWrite();
        instance.clearIridiumAccountId();
        return this;
      }
      /**
       * <pre>
       * iridium account associated with the device
       * </pre>
       *
       * <code>string iridium_account_id = 7;</code>
       * @param value The bytes for iridiumAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setIridiumAccountIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIridiumAccountIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * organization associated with the device
       * </pre>
       *
       * <code>string organization_id = 8;</code>
       * @return The organizationId.
       */
      @Override
      public String getOrganizationId() {
        return instance.getOrganizationId();
      }
      /**
       * <pre>
       * organization associated with the device
       * </pre>
       *
       * <code>string organization_id = 8;</code>
       * @return The bytes for organizationId.
       */
      @Override
      public com.google.protobuf.ByteString
          getOrganizationIdBytes() {
        return instance.getOrganizationIdBytes();
      }
      /**
       * <pre>
       * organization associated with the device
       * </pre>
       *
       * <code>string organization_id = 8;</code>
       * @param value The organizationId to set.
       * @return This builder for chaining.
       */
      public Builder setOrganizationId(
          String value) {
        copyOnWrite();
        instance.setOrganizationId(value);
        return this;
      }
      /**
       * <pre>
       * organization associated with the device
       * </pre>
       *
       * <code>string organization_id = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrganizationId() {
        copyOnWrite();
        instance.clearOrganizationId();
        return this;
      }
      /**
       * <pre>
       * organization associated with the device
       * </pre>
       *
       * <code>string organization_id = 8;</code>
       * @param value The bytes for organizationId to set.
       * @return This builder for chaining.
       */
      public Builder setOrganizationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrganizationIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * hardware model of device, ie: "SWL1", "Node"
       * </pre>
       *
       * <code>.DeviceRecord.Model model = 9;</code>
       * @return The enum numeric value on the wire for model.
       */
      @Override
      public int getModelValue() {
        return instance.getModelValue();
      }
      /**
       * <pre>
       * hardware model of device, ie: "SWL1", "Node"
       * </pre>
       *
       * <code>.DeviceRecord.Model model = 9;</code>
       * @param value The enum numeric value on the wire for model to set.
       * @return This builder for chaining.
       */
      public Builder setModelValue(int value) {
        copyOnWrite();
        instance.setModelValue(value);
        return this;
      }
      /**
       * <pre>
       * hardware model of device, ie: "SWL1", "Node"
       * </pre>
       *
       * <code>.DeviceRecord.Model model = 9;</code>
       * @return The model.
       */
      @Override
      public Model getModel() {
        return instance.getModel();
      }
      /**
       * <pre>
       * hardware model of device, ie: "SWL1", "Node"
       * </pre>
       *
       * <code>.DeviceRecord.Model model = 9;</code>
       * @param value The model to set.
       * @return This builder for chaining.
       */
      public Builder setModel(Model value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
      /**
       * <pre>
       * hardware model of device, ie: "SWL1", "Node"
       * </pre>
       *
       * <code>.DeviceRecord.Model model = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearModel() {
        copyOnWrite();
        instance.clearModel();
        return this;
      }

      /**
       * <pre>
       * satellite routing strategy
       * </pre>
       *
       * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
       * @return The enum numeric value on the wire for satelliteRoutingStrategy.
       */
      @Override
      public int getSatelliteRoutingStrategyValue() {
        return instance.getSatelliteRoutingStrategyValue();
      }
      /**
       * <pre>
       * satellite routing strategy
       * </pre>
       *
       * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
       * @param value The enum numeric value on the wire for satelliteRoutingStrategy to set.
       * @return This builder for chaining.
       */
      public Builder setSatelliteRoutingStrategyValue(int value) {
        copyOnWrite();
        instance.setSatelliteRoutingStrategyValue(value);
        return this;
      }
      /**
       * <pre>
       * satellite routing strategy
       * </pre>
       *
       * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
       * @return The satelliteRoutingStrategy.
       */
      @Override
      public SatelliteRoutingStrategyProto.SatelliteRoutingStrategy getSatelliteRoutingStrategy() {
        return instance.getSatelliteRoutingStrategy();
      }
      /**
       * <pre>
       * satellite routing strategy
       * </pre>
       *
       * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
       * @param value The satelliteRoutingStrategy to set.
       * @return This builder for chaining.
       */
      public Builder setSatelliteRoutingStrategy(SatelliteRoutingStrategyProto.SatelliteRoutingStrategy value) {
        copyOnWrite();
        instance.setSatelliteRoutingStrategy(value);
        return this;
      }
      /**
       * <pre>
       * satellite routing strategy
       * </pre>
       *
       * <code>.SatelliteRoutingStrategy satellite_routing_strategy = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearSatelliteRoutingStrategy() {
        copyOnWrite();
        instance.clearSatelliteRoutingStrategy();
        return this;
      }

      /**
       * <code>string identity_id = 11;</code>
       * @return The identityId.
       */
      @Override
      public String getIdentityId() {
        return instance.getIdentityId();
      }
      /**
       * <code>string identity_id = 11;</code>
       * @return The bytes for identityId.
       */
      @Override
      public com.google.protobuf.ByteString
          getIdentityIdBytes() {
        return instance.getIdentityIdBytes();
      }
      /**
       * <code>string identity_id = 11;</code>
       * @param value The identityId to set.
       * @return This builder for chaining.
       */
      public Builder setIdentityId(
          String value) {
        copyOnWrite();
        instance.setIdentityId(value);
        return this;
      }
      /**
       * <code>string identity_id = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearIdentityId() {
        copyOnWrite();
        instance.clearIdentityId();
        return this;
      }
      /**
       * <code>string identity_id = 11;</code>
       * @param value The bytes for identityId to set.
       * @return This builder for chaining.
       */
      public Builder setIdentityIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdentityIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:DeviceRecord)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceRecord();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
              "imei_",
              "serial_",
              "gateway_",
              "workspaceId_",
              "userAccountId_",
              "iridiumAccountId_",
              "organizationId_",
              "model_",
              "satelliteRoutingStrategy_",
              "identityId_",
            };
            String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\f\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\f\n\f\u000b\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeviceRecord> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceRecord.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceRecord>(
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


    // @@protoc_insertion_point(class_scope:DeviceRecord)
    private static final DeviceRecord DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new DeviceRecord();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          DeviceRecord.class, DEFAULT_INSTANCE);
    }

    public static DeviceRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceRecord> PARSER;

    public static com.google.protobuf.Parser<DeviceRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
