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
import com.aldanex.gen.TimestampProto.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SubscriptionProto {
  private SubscriptionProto() {
  }

  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  public interface SubscriptionRequestOrBuilder extends
          MessageLiteOrBuilder {

    /**
     * <code>string subscriptionCode = 1;</code>
     * @return The subscriptionCode.
     */
    String getSubscriptionCode();
    /**
     * <code>string subscriptionCode = 1;</code>
     * @return The bytes for subscriptionCode.
     */
    ByteString
    getSubscriptionCodeBytes();

    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     * @return The enum numeric value on the wire for plan.
     */
    int getPlanValue();
    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     * @return The plan.
     */
    SubscriptionRequest.Plan getPlan();

    /**
     * <code>Timestamp startDate = 3;</code>
     * @return Whether the startDate field is set.
     */
    boolean hasStartDate();
    /**
     * <code>Timestamp startDate = 3;</code>
     * @return The startDate.
     */
    Timestamp getStartDate();

    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     * @return The status.
     */
    SubscriptionRequest.Status getStatus();

    /**
     * <code>Timestamp endDate = 5;</code>
     * @return Whether the endDate field is set.
     */
    boolean hasEndDate();
    /**
     * <code>Timestamp endDate = 5;</code>
     * @return The endDate.
     */
    Timestamp getEndDate();

    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     * @return Whether the currentPeriodStartDate field is set.
     */
    boolean hasCurrentPeriodStartDate();
    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     * @return The currentPeriodStartDate.
     */
    Timestamp getCurrentPeriodStartDate();

    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     * @return Whether the currentPeriodEndDate field is set.
     */
    boolean hasCurrentPeriodEndDate();
    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     * @return The currentPeriodEndDate.
     */
    Timestamp getCurrentPeriodEndDate();

    /**
     * <code>string deviceSerial = 8;</code>
     * @return The deviceSerial.
     */
    String getDeviceSerial();
    /**
     * <code>string deviceSerial = 8;</code>
     * @return The bytes for deviceSerial.
     */
    ByteString
    getDeviceSerialBytes();

    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     * @return Whether the pendingSubscription field is set.
     */
    boolean hasPendingSubscription();
    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     * @return The pendingSubscription.
     */
    SubscriptionRequest getPendingSubscription();
  }
  /**
   * Protobuf type {@code SubscriptionRequest}
   */
  public static final class SubscriptionRequest extends
          GeneratedMessageLite<
                  SubscriptionRequest, SubscriptionRequest.Builder> implements
          SubscriptionRequestOrBuilder {
    private SubscriptionRequest() {
      subscriptionCode_ = "";
      deviceSerial_ = "";
    }
    private int bitField0_;
    /**
     * Protobuf enum {@code SubscriptionRequest.Plan}
     */
    public enum Plan
            implements Internal.EnumLite {
      /**
       * <code>None = 0;</code>
       */
      None(0),
      /**
       * <code>Plan1M = 1;</code>
       */
      Plan1M(1),
      /**
       * <code>Plan1Y = 2;</code>
       */
      Plan1Y(2),
      /**
       * <code>Plan2M = 3;</code>
       */
      Plan2M(3),
      /**
       * <code>Plan2Y = 4;</code>
       */
      Plan2Y(4),
      /**
       * <code>Plan3M = 5;</code>
       */
      Plan3M(5),
      /**
       * <code>Plan3Y = 6;</code>
       */
      Plan3Y(6),
      /**
       * <code>Plan4Y = 7;</code>
       */
      Plan4Y(7),
      /**
       * <code>Plan5M = 9;</code>
       */
      Plan5M(9),
      /**
       * <code>Plan5Y = 10;</code>
       */
      Plan5Y(10),
      /**
       * <code>Plan6Y = 11;</code>
       */
      Plan6Y(11),
      /**
       * <code>Plan6M = 12;</code>
       */
      Plan6M(12),
      /**
       * <code>Demo = 13;</code>
       */
      Demo(13),
      /**
       * <code>Plan7M = 14;</code>
       */
      Plan7M(14),
      /**
       * <code>Plan7Y = 15;</code>
       */
      Plan7Y(15),
      /**
       * <code>Plan6MP = 16;</code>
       */
      Plan6MP(16),
      /**
       * <code>Plan6YP = 17;</code>
       */
      Plan6YP(17),
      /**
       * <code>Plan7MP = 18;</code>
       */
      Plan7MP(18),
      /**
       * <code>Plan7YP = 19;</code>
       */
      Plan7YP(19),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>None = 0;</code>
       */
      public static final int None_VALUE = 0;
      /**
       * <code>Plan1M = 1;</code>
       */
      public static final int Plan1M_VALUE = 1;
      /**
       * <code>Plan1Y = 2;</code>
       */
      public static final int Plan1Y_VALUE = 2;
      /**
       * <code>Plan2M = 3;</code>
       */
      public static final int Plan2M_VALUE = 3;
      /**
       * <code>Plan2Y = 4;</code>
       */
      public static final int Plan2Y_VALUE = 4;
      /**
       * <code>Plan3M = 5;</code>
       */
      public static final int Plan3M_VALUE = 5;
      /**
       * <code>Plan3Y = 6;</code>
       */
      public static final int Plan3Y_VALUE = 6;
      /**
       * <code>Plan4Y = 7;</code>
       */
      public static final int Plan4Y_VALUE = 7;
      /**
       * <code>Plan5M = 9;</code>
       */
      public static final int Plan5M_VALUE = 9;
      /**
       * <code>Plan5Y = 10;</code>
       */
      public static final int Plan5Y_VALUE = 10;
      /**
       * <code>Plan6Y = 11;</code>
       */
      public static final int Plan6Y_VALUE = 11;
      /**
       * <code>Plan6M = 12;</code>
       */
      public static final int Plan6M_VALUE = 12;
      /**
       * <code>Demo = 13;</code>
       */
      public static final int Demo_VALUE = 13;
      /**
       * <code>Plan7M = 14;</code>
       */
      public static final int Plan7M_VALUE = 14;
      /**
       * <code>Plan7Y = 15;</code>
       */
      public static final int Plan7Y_VALUE = 15;
      /**
       * <code>Plan6MP = 16;</code>
       */
      public static final int Plan6MP_VALUE = 16;
      /**
       * <code>Plan6YP = 17;</code>
       */
      public static final int Plan6YP_VALUE = 17;
      /**
       * <code>Plan7MP = 18;</code>
       */
      public static final int Plan7MP_VALUE = 18;
      /**
       * <code>Plan7YP = 19;</code>
       */
      public static final int Plan7YP_VALUE = 19;


      @Override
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
      public static Plan valueOf(int value) {
        return forNumber(value);
      }

      public static Plan forNumber(int value) {
        switch (value) {
          case 0: return None;
          case 1: return Plan1M;
          case 2: return Plan1Y;
          case 3: return Plan2M;
          case 4: return Plan2Y;
          case 5: return Plan3M;
          case 6: return Plan3Y;
          case 7: return Plan4Y;
          case 9: return Plan5M;
          case 10: return Plan5Y;
          case 11: return Plan6Y;
          case 12: return Plan6M;
          case 13: return Demo;
          case 14: return Plan7M;
          case 15: return Plan7Y;
          case 16: return Plan6MP;
          case 17: return Plan6YP;
          case 18: return Plan7MP;
          case 19: return Plan7YP;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Plan>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
              Plan> internalValueMap =
              new Internal.EnumLiteMap<Plan>() {
                public Plan findValueByNumber(int number) {
                  return Plan.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
      internalGetVerifier() {
        return PlanVerifier.INSTANCE;
      }

      private static final class PlanVerifier implements
              Internal.EnumVerifier{
        static final Internal.EnumVerifier
                INSTANCE = new PlanVerifier();
        @Override
        public boolean isInRange(int number) {
          return Plan.forNumber(number) != null;
        }
      };

      private final int value;

      private Plan(int value) {
        this.value = value;
      }
    }

    /**
     * Protobuf enum {@code SubscriptionRequest.Status}
     */
    public enum Status
            implements Internal.EnumLite {
      /**
       * <code>Canceled = 0;</code>
       */
      Canceled(0),
      /**
       * <code>Expired = 1;</code>
       */
      Expired(1),
      /**
       * <code>Active = 2;</code>
       */
      Active(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Canceled = 0;</code>
       */
      public static final int Canceled_VALUE = 0;
      /**
       * <code>Expired = 1;</code>
       */
      public static final int Expired_VALUE = 1;
      /**
       * <code>Active = 2;</code>
       */
      public static final int Active_VALUE = 2;


      @Override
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
      public static Status valueOf(int value) {
        return forNumber(value);
      }

      public static Status forNumber(int value) {
        switch (value) {
          case 0: return Canceled;
          case 1: return Expired;
          case 2: return Active;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Status>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
              Status> internalValueMap =
              new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                  return Status.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
      internalGetVerifier() {
        return StatusVerifier.INSTANCE;
      }

      private static final class StatusVerifier implements
              Internal.EnumVerifier{
        static final Internal.EnumVerifier
                INSTANCE = new StatusVerifier();
        @Override
        public boolean isInRange(int number) {
          return Status.forNumber(number) != null;
        }
      };

      private final int value;

      private Status(int value) {
        this.value = value;
      }
    }

    public static final int SUBSCRIPTION_CODE_FIELD_NUMBER = 1;
    private String subscriptionCode_;
    /**
     * <code>string subscriptionCode = 1;</code>
     * @return The subscriptionCode.
     */
    @Override
    public String getSubscriptionCode() {
      return subscriptionCode_;
    }
    /**
     * <code>string subscriptionCode = 1;</code>
     * @return The bytes for subscriptionCode.
     */
    @Override
    public ByteString
    getSubscriptionCodeBytes() {
      return ByteString.copyFromUtf8(subscriptionCode_);
    }
    /**
     * <code>string subscriptionCode = 1;</code>
     * @param value The subscriptionCode to set.
     */
    private void setSubscriptionCode(
            String value) {
      value.getClass();

      subscriptionCode_ = value;
    }
    /**
     * <code>string subscriptionCode = 1;</code>
     */
    private void clearSubscriptionCode() {

      subscriptionCode_ = getDefaultInstance().getSubscriptionCode();
    }
    /**
     * <code>string subscriptionCode = 1;</code>
     * @param value The bytes for subscriptionCode to set.
     */
    private void setSubscriptionCodeBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      subscriptionCode_ = value.toStringUtf8();
    }

    public static final int PLAN_FIELD_NUMBER = 2;
    private int plan_;
    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     * @return The enum numeric value on the wire for plan.
     */
    @Override
    public int getPlanValue() {
      return plan_;
    }
    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     * @return The plan.
     */
    @Override
    public Plan getPlan() {
      Plan result = Plan.forNumber(plan_);
      return result == null ? Plan.UNRECOGNIZED : result;
    }
    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     * @param value The enum numeric value on the wire for plan to set.
     */
    private void setPlanValue(int value) {
      plan_ = value;
    }
    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     * @param value The plan to set.
     */
    private void setPlan(Plan value) {
      plan_ = value.getNumber();

    }
    /**
     * <code>SubscriptionRequest.Plan plan = 2;</code>
     */
    private void clearPlan() {

      plan_ = 0;
    }

    public static final int START_DATE_FIELD_NUMBER = 3;
    private Timestamp startDate_;
    /**
     * <code>Timestamp startDate = 3;</code>
     * @return Whether the startDate field is set.
     */
    @Override
    public boolean hasStartDate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>Timestamp startDate = 3;</code>
     * @return The startDate.
     */
    @Override
    public Timestamp getStartDate() {
      return startDate_ == null ? Timestamp.getDefaultInstance() : startDate_;
    }
    /**
     * <code>Timestamp startDate = 3;</code>
     * @param value The startDate to set.
     */
    private void setStartDate(Timestamp value) {
      value.getClass();
      startDate_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>Timestamp startDate = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeStartDate(Timestamp value) {
      value.getClass();
      if (startDate_ != null &&
              startDate_ != Timestamp.getDefaultInstance()) {
        startDate_ =
                Timestamp.newBuilder(startDate_).mergeFrom(value).buildPartial();
      } else {
        startDate_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>Timestamp startDate = 3;</code>
     */
    private void clearStartDate() {  startDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private int status_;
    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
      return status_;
    }
    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     * @return The status.
     */
    @Override
    public Status getStatus() {
      Status result = Status.forNumber(status_);
      return result == null ? Status.UNRECOGNIZED : result;
    }
    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
      status_ = value;
    }
    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     * @param value The status to set.
     */
    private void setStatus(Status value) {
      status_ = value.getNumber();

    }
    /**
     * <code>SubscriptionRequest.Status status = 4;</code>
     */
    private void clearStatus() {

      status_ = 0;
    }

    public static final int END_DATE_FIELD_NUMBER = 5;
    private Timestamp endDate_;
    /**
     * <code>Timestamp endDate = 5;</code>
     * @return Whether the endDate field is set.
     */
    @Override
    public boolean hasEndDate() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>Timestamp endDate = 5;</code>
     * @return The endDate.
     */
    @Override
    public Timestamp getEndDate() {
      return endDate_ == null ? Timestamp.getDefaultInstance() : endDate_;
    }
    /**
     * <code>Timestamp endDate = 5;</code>
     * @param value The endDate to set.
     */
    private void setEndDate(Timestamp value) {
      value.getClass();
      endDate_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>Timestamp endDate = 5;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeEndDate(Timestamp value) {
      value.getClass();
      if (endDate_ != null &&
              endDate_ != Timestamp.getDefaultInstance()) {
        endDate_ =
                Timestamp.newBuilder(endDate_).mergeFrom(value).buildPartial();
      } else {
        endDate_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>Timestamp endDate = 5;</code>
     */
    private void clearEndDate() {  endDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int CURRENT_PERIOD_START_DATE_FIELD_NUMBER = 6;
    private Timestamp currentPeriodStartDate_;
    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     * @return Whether the currentPeriodStartDate field is set.
     */
    @Override
    public boolean hasCurrentPeriodStartDate() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     * @return The currentPeriodStartDate.
     */
    @Override
    public Timestamp getCurrentPeriodStartDate() {
      return currentPeriodStartDate_ == null ? Timestamp.getDefaultInstance() : currentPeriodStartDate_;
    }
    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     * @param value The currentPeriodStartDate to set.
     */
    private void setCurrentPeriodStartDate(Timestamp value) {
      value.getClass();
      currentPeriodStartDate_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCurrentPeriodStartDate(Timestamp value) {
      value.getClass();
      if (currentPeriodStartDate_ != null &&
              currentPeriodStartDate_ != Timestamp.getDefaultInstance()) {
        currentPeriodStartDate_ =
                Timestamp.newBuilder(currentPeriodStartDate_).mergeFrom(value).buildPartial();
      } else {
        currentPeriodStartDate_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>Timestamp currentPeriodStartDate = 6;</code>
     */
    private void clearCurrentPeriodStartDate() {  currentPeriodStartDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int CURRENT_PERIOD_END_DATE_FIELD_NUMBER = 7;
    private Timestamp currentPeriodEndDate_;
    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     * @return Whether the currentPeriodEndDate field is set.
     */
    @Override
    public boolean hasCurrentPeriodEndDate() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     * @return The currentPeriodEndDate.
     */
    @Override
    public Timestamp getCurrentPeriodEndDate() {
      return currentPeriodEndDate_ == null ? Timestamp.getDefaultInstance() : currentPeriodEndDate_;
    }
    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     * @param value The currentPeriodEndDate to set.
     */
    private void setCurrentPeriodEndDate(Timestamp value) {
      value.getClass();
      currentPeriodEndDate_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCurrentPeriodEndDate(Timestamp value) {
      value.getClass();
      if (currentPeriodEndDate_ != null &&
              currentPeriodEndDate_ != Timestamp.getDefaultInstance()) {
        currentPeriodEndDate_ =
                Timestamp.newBuilder(currentPeriodEndDate_).mergeFrom(value).buildPartial();
      } else {
        currentPeriodEndDate_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>Timestamp currentPeriodEndDate = 7;</code>
     */
    private void clearCurrentPeriodEndDate() {  currentPeriodEndDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int DEVICE_SERIAL_FIELD_NUMBER = 8;
    private String deviceSerial_;
    /**
     * <code>string deviceSerial = 8;</code>
     * @return The deviceSerial.
     */
    @Override
    public String getDeviceSerial() {
      return deviceSerial_;
    }
    /**
     * <code>string deviceSerial = 8;</code>
     * @return The bytes for deviceSerial.
     */
    @Override
    public ByteString
    getDeviceSerialBytes() {
      return ByteString.copyFromUtf8(deviceSerial_);
    }
    /**
     * <code>string deviceSerial = 8;</code>
     * @param value The deviceSerial to set.
     */
    private void setDeviceSerial(
            String value) {
      value.getClass();

      deviceSerial_ = value;
    }
    /**
     * <code>string deviceSerial = 8;</code>
     */
    private void clearDeviceSerial() {

      deviceSerial_ = getDefaultInstance().getDeviceSerial();
    }
    /**
     * <code>string deviceSerial = 8;</code>
     * @param value The bytes for deviceSerial to set.
     */
    private void setDeviceSerialBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      deviceSerial_ = value.toStringUtf8();
    }

    public static final int PENDING_SUBSCRIPTION_FIELD_NUMBER = 9;
    private SubscriptionRequest pendingSubscription_;
    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     * @return Whether the pendingSubscription field is set.
     */
    @Override
    public boolean hasPendingSubscription() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     * @return The pendingSubscription.
     */
    @Override
    public SubscriptionRequest getPendingSubscription() {
      return pendingSubscription_ == null ? getDefaultInstance() : pendingSubscription_;
    }
    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     * @param value The pendingSubscription to set.
     */
    private void setPendingSubscription(SubscriptionRequest value) {
      value.getClass();
      pendingSubscription_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePendingSubscription(SubscriptionRequest value) {
      value.getClass();
      if (pendingSubscription_ != null &&
              pendingSubscription_ != getDefaultInstance()) {
        pendingSubscription_ =
                newBuilder(pendingSubscription_).mergeFrom(value).buildPartial();
      } else {
        pendingSubscription_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     *Next subscription
     * </pre>
     *
     * <code>SubscriptionRequest pendingSubscription = 9;</code>
     */
    private void clearPendingSubscription() {  pendingSubscription_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static SubscriptionRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionRequest parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionRequest parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionRequest parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SubscriptionRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SubscriptionRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SubscriptionRequest, Builder> implements
            SubscriptionRequestOrBuilder {
      // Construct using SubscriptionProto.SubscriptionRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string subscriptionCode = 1;</code>
       * @return The subscriptionCode.
       */
      @Override
      public String getSubscriptionCode() {
        return instance.getSubscriptionCode();
      }
      /**
       * <code>string subscriptionCode = 1;</code>
       * @return The bytes for subscriptionCode.
       */
      @Override
      public ByteString
      getSubscriptionCodeBytes() {
        return instance.getSubscriptionCodeBytes();
      }
      /**
       * <code>string subscriptionCode = 1;</code>
       * @param value The subscriptionCode to set.
       * @return This builder for chaining.
       */
      public Builder setSubscriptionCode(
              String value) {
        copyOnWrite();
        instance.setSubscriptionCode(value);
        return this;
      }
      /**
       * <code>string subscriptionCode = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSubscriptionCode() {
        copyOnWrite();
        instance.clearSubscriptionCode();
        return this;
      }
      /**
       * <code>string subscriptionCode = 1;</code>
       * @param value The bytes for subscriptionCode to set.
       * @return This builder for chaining.
       */
      public Builder setSubscriptionCodeBytes(
              ByteString value) {
        copyOnWrite();
        instance.setSubscriptionCodeBytes(value);
        return this;
      }

      /**
       * <code>SubscriptionRequest.Plan plan = 2;</code>
       * @return The enum numeric value on the wire for plan.
       */
      @Override
      public int getPlanValue() {
        return instance.getPlanValue();
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 2;</code>
       * @param value The enum numeric value on the wire for plan to set.
       * @return This builder for chaining.
       */
      public Builder setPlanValue(int value) {
        copyOnWrite();
        instance.setPlanValue(value);
        return this;
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 2;</code>
       * @return The plan.
       */
      @Override
      public Plan getPlan() {
        return instance.getPlan();
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 2;</code>
       * @param value The plan to set.
       * @return This builder for chaining.
       */
      public Builder setPlan(Plan value) {
        copyOnWrite();
        instance.setPlan(value);
        return this;
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlan() {
        copyOnWrite();
        instance.clearPlan();
        return this;
      }

      /**
       * <code>Timestamp startDate = 3;</code>
       * @return Whether the startDate field is set.
       */
      @Override
      public boolean hasStartDate() {
        return instance.hasStartDate();
      }
      /**
       * <code>Timestamp startDate = 3;</code>
       * @return The startDate.
       */
      @Override
      public Timestamp getStartDate() {
        return instance.getStartDate();
      }
      /**
       * <code>Timestamp startDate = 3;</code>
       */
      public Builder setStartDate(Timestamp value) {
        copyOnWrite();
        instance.setStartDate(value);
        return this;
      }
      /**
       * <code>Timestamp startDate = 3;</code>
       */
      public Builder setStartDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setStartDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp startDate = 3;</code>
       */
      public Builder mergeStartDate(Timestamp value) {
        copyOnWrite();
        instance.mergeStartDate(value);
        return this;
      }
      /**
       * <code>Timestamp startDate = 3;</code>
       */
      public Builder clearStartDate() {  copyOnWrite();
        instance.clearStartDate();
        return this;
      }

      /**
       * <code>SubscriptionRequest.Status status = 4;</code>
       * @return The enum numeric value on the wire for status.
       */
      @Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }
      /**
       * <code>SubscriptionRequest.Status status = 4;</code>
       * @param value The enum numeric value on the wire for status to set.
       * @return This builder for chaining.
       */
      public Builder setStatusValue(int value) {
        copyOnWrite();
        instance.setStatusValue(value);
        return this;
      }
      /**
       * <code>SubscriptionRequest.Status status = 4;</code>
       * @return The status.
       */
      @Override
      public Status getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>SubscriptionRequest.Status status = 4;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(Status value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>SubscriptionRequest.Status status = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>Timestamp endDate = 5;</code>
       * @return Whether the endDate field is set.
       */
      @Override
      public boolean hasEndDate() {
        return instance.hasEndDate();
      }
      /**
       * <code>Timestamp endDate = 5;</code>
       * @return The endDate.
       */
      @Override
      public Timestamp getEndDate() {
        return instance.getEndDate();
      }
      /**
       * <code>Timestamp endDate = 5;</code>
       */
      public Builder setEndDate(Timestamp value) {
        copyOnWrite();
        instance.setEndDate(value);
        return this;
      }
      /**
       * <code>Timestamp endDate = 5;</code>
       */
      public Builder setEndDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setEndDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp endDate = 5;</code>
       */
      public Builder mergeEndDate(Timestamp value) {
        copyOnWrite();
        instance.mergeEndDate(value);
        return this;
      }
      /**
       * <code>Timestamp endDate = 5;</code>
       */
      public Builder clearEndDate() {  copyOnWrite();
        instance.clearEndDate();
        return this;
      }

      /**
       * <code>Timestamp currentPeriodStartDate = 6;</code>
       * @return Whether the currentPeriodStartDate field is set.
       */
      @Override
      public boolean hasCurrentPeriodStartDate() {
        return instance.hasCurrentPeriodStartDate();
      }
      /**
       * <code>Timestamp currentPeriodStartDate = 6;</code>
       * @return The currentPeriodStartDate.
       */
      @Override
      public Timestamp getCurrentPeriodStartDate() {
        return instance.getCurrentPeriodStartDate();
      }
      /**
       * <code>Timestamp currentPeriodStartDate = 6;</code>
       */
      public Builder setCurrentPeriodStartDate(Timestamp value) {
        copyOnWrite();
        instance.setCurrentPeriodStartDate(value);
        return this;
      }
      /**
       * <code>Timestamp currentPeriodStartDate = 6;</code>
       */
      public Builder setCurrentPeriodStartDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setCurrentPeriodStartDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp currentPeriodStartDate = 6;</code>
       */
      public Builder mergeCurrentPeriodStartDate(Timestamp value) {
        copyOnWrite();
        instance.mergeCurrentPeriodStartDate(value);
        return this;
      }
      /**
       * <code>Timestamp currentPeriodStartDate = 6;</code>
       */
      public Builder clearCurrentPeriodStartDate() {  copyOnWrite();
        instance.clearCurrentPeriodStartDate();
        return this;
      }

      /**
       * <code>Timestamp currentPeriodEndDate = 7;</code>
       * @return Whether the currentPeriodEndDate field is set.
       */
      @Override
      public boolean hasCurrentPeriodEndDate() {
        return instance.hasCurrentPeriodEndDate();
      }
      /**
       * <code>Timestamp currentPeriodEndDate = 7;</code>
       * @return The currentPeriodEndDate.
       */
      @Override
      public Timestamp getCurrentPeriodEndDate() {
        return instance.getCurrentPeriodEndDate();
      }
      /**
       * <code>Timestamp currentPeriodEndDate = 7;</code>
       */
      public Builder setCurrentPeriodEndDate(Timestamp value) {
        copyOnWrite();
        instance.setCurrentPeriodEndDate(value);
        return this;
      }
      /**
       * <code>Timestamp currentPeriodEndDate = 7;</code>
       */
      public Builder setCurrentPeriodEndDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setCurrentPeriodEndDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp currentPeriodEndDate = 7;</code>
       */
      public Builder mergeCurrentPeriodEndDate(Timestamp value) {
        copyOnWrite();
        instance.mergeCurrentPeriodEndDate(value);
        return this;
      }
      /**
       * <code>Timestamp currentPeriodEndDate = 7;</code>
       */
      public Builder clearCurrentPeriodEndDate() {  copyOnWrite();
        instance.clearCurrentPeriodEndDate();
        return this;
      }

      /**
       * <code>string deviceSerial = 8;</code>
       * @return The deviceSerial.
       */
      @Override
      public String getDeviceSerial() {
        return instance.getDeviceSerial();
      }
      /**
       * <code>string deviceSerial = 8;</code>
       * @return The bytes for deviceSerial.
       */
      @Override
      public ByteString
      getDeviceSerialBytes() {
        return instance.getDeviceSerialBytes();
      }
      /**
       * <code>string deviceSerial = 8;</code>
       * @param value The deviceSerial to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceSerial(
              String value) {
        copyOnWrite();
        instance.setDeviceSerial(value);
        return this;
      }
      /**
       * <code>string deviceSerial = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceSerial() {
        copyOnWrite();
        instance.clearDeviceSerial();
        return this;
      }
      /**
       * <code>string deviceSerial = 8;</code>
       * @param value The bytes for deviceSerial to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceSerialBytes(
              ByteString value) {
        copyOnWrite();
        instance.setDeviceSerialBytes(value);
        return this;
      }

      /**
       * <pre>
       *Next subscription
       * </pre>
       *
       * <code>SubscriptionRequest pendingSubscription = 9;</code>
       * @return Whether the pendingSubscription field is set.
       */
      @Override
      public boolean hasPendingSubscription() {
        return instance.hasPendingSubscription();
      }
      /**
       * <pre>
       *Next subscription
       * </pre>
       *
       * <code>SubscriptionRequest pendingSubscription = 9;</code>
       * @return The pendingSubscription.
       */
      @Override
      public SubscriptionRequest getPendingSubscription() {
        return instance.getPendingSubscription();
      }
      /**
       * <pre>
       *Next subscription
       * </pre>
       *
       * <code>SubscriptionRequest pendingSubscription = 9;</code>
       */
      public Builder setPendingSubscription(SubscriptionRequest value) {
        copyOnWrite();
        instance.setPendingSubscription(value);
        return this;
      }
      /**
       * <pre>
       *Next subscription
       * </pre>
       *
       * <code>SubscriptionRequest pendingSubscription = 9;</code>
       */
      public Builder setPendingSubscription(
              SubscriptionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setPendingSubscription(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *Next subscription
       * </pre>
       *
       * <code>SubscriptionRequest pendingSubscription = 9;</code>
       */
      public Builder mergePendingSubscription(SubscriptionRequest value) {
        copyOnWrite();
        instance.mergePendingSubscription(value);
        return this;
      }
      /**
       * <pre>
       *Next subscription
       * </pre>
       *
       * <code>SubscriptionRequest pendingSubscription = 9;</code>
       */
      public Builder clearPendingSubscription() {  copyOnWrite();
        instance.clearPendingSubscription();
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
          return new SubscriptionRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "bitField0_",
                  "subscriptionCode_",
                  "plan_",
                  "startDate_",
                  "status_",
                  "endDate_",
                  "currentPeriodStartDate_",
                  "currentPeriodEndDate_",
                  "deviceSerial_",
                  "pendingSubscription_",
          };
          String info =
                  "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003"+
                          "\u1009\u0000\u0004\f\u0005\u1009\u0001\u0006\u1009\u0002\u0007\u1009\u0003"+
                          "\b\u0208\t\u1009\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SubscriptionRequest> parser = PARSER;
          if (parser == null) {
            synchronized (SubscriptionRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<SubscriptionRequest>(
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


    private static final SubscriptionRequest DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new SubscriptionRequest();
      GeneratedMessageLite.registerDefaultInstance(
              SubscriptionRequest.class, DEFAULT_INSTANCE);
    }

    public static SubscriptionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SubscriptionRequest> PARSER;

    public static Parser<SubscriptionRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SubscriptionResponseOrBuilder extends
          MessageLiteOrBuilder {

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    List<SubscriptionRequest>
    getSubscriptionsList();
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    SubscriptionRequest getSubscriptions(int index);
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    int getSubscriptionsCount();
  }
  /**
   * Protobuf type {@code SubscriptionResponse}
   */
  public static final class SubscriptionResponse extends
          GeneratedMessageLite<
                  SubscriptionResponse, SubscriptionResponse.Builder> implements
          SubscriptionResponseOrBuilder {
    private SubscriptionResponse() {
      subscriptions_ = emptyProtobufList();
    }
    public static final int SUBSCRIPTIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SubscriptionRequest> subscriptions_;
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    @Override
    public List<SubscriptionRequest> getSubscriptionsList() {
      return subscriptions_;
    }
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    public List<? extends SubscriptionRequestOrBuilder>
    getSubscriptionsOrBuilderList() {
      return subscriptions_;
    }
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    @Override
    public int getSubscriptionsCount() {
      return subscriptions_.size();
    }
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    @Override
    public SubscriptionRequest getSubscriptions(int index) {
      return subscriptions_.get(index);
    }
    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    public SubscriptionRequestOrBuilder getSubscriptionsOrBuilder(
            int index) {
      return subscriptions_.get(index);
    }
    private void ensureSubscriptionsIsMutable() {
      Internal.ProtobufList<SubscriptionRequest> tmp = subscriptions_;
      if (!tmp.isModifiable()) {
        subscriptions_ =
                GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    private void setSubscriptions(
            int index, SubscriptionRequest value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.set(index, value);
    }

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    private void addSubscriptions(SubscriptionRequest value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.add(value);
    }

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    private void addSubscriptions(
            int index, SubscriptionRequest value) {
      value.getClass();
      ensureSubscriptionsIsMutable();
      subscriptions_.add(index, value);
    }

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    private void addAllSubscriptions(
            Iterable<? extends SubscriptionRequest> values) {
      ensureSubscriptionsIsMutable();
      AbstractMessageLite.addAll(
              values, subscriptions_);
    }

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    private void clearSubscriptions() {
      subscriptions_ = emptyProtobufList();
    }

    /**
     * <code>repeated SubscriptionRequest subscriptions = 1;</code>
     */
    private void removeSubscriptions(int index) {
      ensureSubscriptionsIsMutable();
      subscriptions_.remove(index);
    }

    public static SubscriptionResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionResponse parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionResponse parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionResponse parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SubscriptionResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SubscriptionResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SubscriptionResponse, Builder> implements
            SubscriptionResponseOrBuilder {
      // Construct using SubscriptionProto.SubscriptionResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      @Override
      public List<SubscriptionRequest> getSubscriptionsList() {
        return Collections.unmodifiableList(
                instance.getSubscriptionsList());
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      @Override
      public int getSubscriptionsCount() {
        return instance.getSubscriptionsCount();
      }/**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      @Override
      public SubscriptionRequest getSubscriptions(int index) {
        return instance.getSubscriptions(index);
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder setSubscriptions(
              int index, SubscriptionRequest value) {
        copyOnWrite();
        instance.setSubscriptions(index, value);
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder setSubscriptions(
              int index, SubscriptionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setSubscriptions(index,
                builderForValue.build());
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder addSubscriptions(SubscriptionRequest value) {
        copyOnWrite();
        instance.addSubscriptions(value);
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder addSubscriptions(
              int index, SubscriptionRequest value) {
        copyOnWrite();
        instance.addSubscriptions(index, value);
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder addSubscriptions(
              SubscriptionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addSubscriptions(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder addSubscriptions(
              int index, SubscriptionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addSubscriptions(index,
                builderForValue.build());
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder addAllSubscriptions(
              Iterable<? extends SubscriptionRequest> values) {
        copyOnWrite();
        instance.addAllSubscriptions(values);
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder clearSubscriptions() {
        copyOnWrite();
        instance.clearSubscriptions();
        return this;
      }
      /**
       * <code>repeated SubscriptionRequest subscriptions = 1;</code>
       */
      public Builder removeSubscriptions(int index) {
        copyOnWrite();
        instance.removeSubscriptions(index);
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
          return new SubscriptionResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "subscriptions_",
                  SubscriptionRequest.class,
          };
          String info =
                  "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SubscriptionResponse> parser = PARSER;
          if (parser == null) {
            synchronized (SubscriptionResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<SubscriptionResponse>(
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


    private static final SubscriptionResponse DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new SubscriptionResponse();
      GeneratedMessageLite.registerDefaultInstance(
              SubscriptionResponse.class, DEFAULT_INSTANCE);
    }

    public static SubscriptionResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SubscriptionResponse> PARSER;

    public static Parser<SubscriptionResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SubscriptionRecordOrBuilder extends
          MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * <code>string userId = 2;</code>
     * @return The userId.
     */
    String getUserId();
    /**
     * <code>string userId = 2;</code>
     * @return The bytes for userId.
     */
    ByteString
    getUserIdBytes();

    /**
     * <code>string subscriptionCode = 3;</code>
     * @return The subscriptionCode.
     */
    String getSubscriptionCode();
    /**
     * <code>string subscriptionCode = 3;</code>
     * @return The bytes for subscriptionCode.
     */
    ByteString
    getSubscriptionCodeBytes();

    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     * @return The enum numeric value on the wire for plan.
     */
    int getPlanValue();
    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     * @return The plan.
     */
    SubscriptionRequest.Plan getPlan();

    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     * @return The status.
     */
    SubscriptionRecord.Status getStatus();

    /**
     * <code>string organizationId = 6;</code>
     * @return The organizationId.
     */
    String getOrganizationId();
    /**
     * <code>string organizationId = 6;</code>
     * @return The bytes for organizationId.
     */
    ByteString
    getOrganizationIdBytes();

    /**
     * <code>Timestamp startDate = 7;</code>
     * @return Whether the startDate field is set.
     */
    boolean hasStartDate();
    /**
     * <code>Timestamp startDate = 7;</code>
     * @return The startDate.
     */
    Timestamp getStartDate();

    /**
     * <code>Timestamp endDate = 8;</code>
     * @return Whether the endDate field is set.
     */
    boolean hasEndDate();
    /**
     * <code>Timestamp endDate = 8;</code>
     * @return The endDate.
     */
    Timestamp getEndDate();

    /**
     * <code>Timestamp billDate = 9;</code>
     * @return Whether the billDate field is set.
     */
    boolean hasBillDate();
    /**
     * <code>Timestamp billDate = 9;</code>
     * @return The billDate.
     */
    Timestamp getBillDate();

    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     * @return Whether the monthlyBillDate field is set.
     */
    boolean hasMonthlyBillDate();
    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     * @return The monthlyBillDate.
     */
    Timestamp getMonthlyBillDate();

    /**
     * <code>Timestamp reportDate = 11;</code>
     * @return Whether the reportDate field is set.
     */
    boolean hasReportDate();
    /**
     * <code>Timestamp reportDate = 11;</code>
     * @return The reportDate.
     */
    Timestamp getReportDate();
  }
  /**
   * Protobuf type {@code SubscriptionRecord}
   */
  public static final class SubscriptionRecord extends
          GeneratedMessageLite<
                  SubscriptionRecord, SubscriptionRecord.Builder> implements
          SubscriptionRecordOrBuilder {
    private SubscriptionRecord() {
      id_ = "";
      userId_ = "";
      subscriptionCode_ = "";
      organizationId_ = "";
    }
    private int bitField0_;
    /**
     * Protobuf enum {@code SubscriptionRecord.Status}
     */
    public enum Status
            implements Internal.EnumLite {
      /**
       * <code>None = 0;</code>
       */
      None(0),
      /**
       * <code>Canceled = 1;</code>
       */
      Canceled(1),
      /**
       * <code>Expired = 2;</code>
       */
      Expired(2),
      /**
       * <code>Active = 3;</code>
       */
      Active(3),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>None = 0;</code>
       */
      public static final int None_VALUE = 0;
      /**
       * <code>Canceled = 1;</code>
       */
      public static final int Canceled_VALUE = 1;
      /**
       * <code>Expired = 2;</code>
       */
      public static final int Expired_VALUE = 2;
      /**
       * <code>Active = 3;</code>
       */
      public static final int Active_VALUE = 3;


      @Override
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
      public static Status valueOf(int value) {
        return forNumber(value);
      }

      public static Status forNumber(int value) {
        switch (value) {
          case 0: return None;
          case 1: return Canceled;
          case 2: return Expired;
          case 3: return Active;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Status>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
              Status> internalValueMap =
              new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                  return Status.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
      internalGetVerifier() {
        return StatusVerifier.INSTANCE;
      }

      private static final class StatusVerifier implements
              Internal.EnumVerifier{
        static final Internal.EnumVerifier
                INSTANCE = new StatusVerifier();
        @Override
        public boolean isInRange(int number) {
          return Status.forNumber(number) != null;
        }
      };

      private final int value;

      private Status(int value) {
        this.value = value;
      }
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
    public ByteString
    getIdBytes() {
      return ByteString.copyFromUtf8(id_);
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
            ByteString value) {
      checkByteStringIsUtf8(value);

      id_ = value.toStringUtf8();
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    private String userId_;
    /**
     * <code>string userId = 2;</code>
     * @return The userId.
     */
    @Override
    public String getUserId() {
      return userId_;
    }
    /**
     * <code>string userId = 2;</code>
     * @return The bytes for userId.
     */
    @Override
    public ByteString
    getUserIdBytes() {
      return ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>string userId = 2;</code>
     * @param value The userId to set.
     */
    private void setUserId(
            String value) {
      value.getClass();

      userId_ = value;
    }
    /**
     * <code>string userId = 2;</code>
     */
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string userId = 2;</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      userId_ = value.toStringUtf8();
    }

    public static final int SUBSCRIPTION_CODE_FIELD_NUMBER = 3;
    private String subscriptionCode_;
    /**
     * <code>string subscriptionCode = 3;</code>
     * @return The subscriptionCode.
     */
    @Override
    public String getSubscriptionCode() {
      return subscriptionCode_;
    }
    /**
     * <code>string subscriptionCode = 3;</code>
     * @return The bytes for subscriptionCode.
     */
    @Override
    public ByteString
    getSubscriptionCodeBytes() {
      return ByteString.copyFromUtf8(subscriptionCode_);
    }
    /**
     * <code>string subscriptionCode = 3;</code>
     * @param value The subscriptionCode to set.
     */
    private void setSubscriptionCode(
            String value) {
      value.getClass();

      subscriptionCode_ = value;
    }
    /**
     * <code>string subscriptionCode = 3;</code>
     */
    private void clearSubscriptionCode() {

      subscriptionCode_ = getDefaultInstance().getSubscriptionCode();
    }
    /**
     * <code>string subscriptionCode = 3;</code>
     * @param value The bytes for subscriptionCode to set.
     */
    private void setSubscriptionCodeBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      subscriptionCode_ = value.toStringUtf8();
    }

    public static final int PLAN_FIELD_NUMBER = 4;
    private int plan_;
    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     * @return The enum numeric value on the wire for plan.
     */
    @Override
    public int getPlanValue() {
      return plan_;
    }
    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     * @return The plan.
     */
    @Override
    public SubscriptionRequest.Plan getPlan() {
      SubscriptionRequest.Plan result = SubscriptionRequest.Plan.forNumber(plan_);
      return result == null ? SubscriptionRequest.Plan.UNRECOGNIZED : result;
    }
    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     * @param value The enum numeric value on the wire for plan to set.
     */
    private void setPlanValue(int value) {
      plan_ = value;
    }
    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     * @param value The plan to set.
     */
    private void setPlan(SubscriptionRequest.Plan value) {
      plan_ = value.getNumber();

    }
    /**
     * <code>SubscriptionRequest.Plan plan = 4;</code>
     */
    private void clearPlan() {

      plan_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private int status_;
    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
      return status_;
    }
    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     * @return The status.
     */
    @Override
    public Status getStatus() {
      Status result = Status.forNumber(status_);
      return result == null ? Status.UNRECOGNIZED : result;
    }
    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
      status_ = value;
    }
    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     * @param value The status to set.
     */
    private void setStatus(Status value) {
      status_ = value.getNumber();

    }
    /**
     * <code>SubscriptionRecord.Status status = 5;</code>
     */
    private void clearStatus() {

      status_ = 0;
    }

    public static final int ORGANIZATION_ID_FIELD_NUMBER = 6;
    private String organizationId_;
    /**
     * <code>string organizationId = 6;</code>
     * @return The organizationId.
     */
    @Override
    public String getOrganizationId() {
      return organizationId_;
    }
    /**
     * <code>string organizationId = 6;</code>
     * @return The bytes for organizationId.
     */
    @Override
    public ByteString
    getOrganizationIdBytes() {
      return ByteString.copyFromUtf8(organizationId_);
    }
    /**
     * <code>string organizationId = 6;</code>
     * @param value The organizationId to set.
     */
    private void setOrganizationId(
            String value) {
      value.getClass();

      organizationId_ = value;
    }
    /**
     * <code>string organizationId = 6;</code>
     */
    private void clearOrganizationId() {

      organizationId_ = getDefaultInstance().getOrganizationId();
    }
    /**
     * <code>string organizationId = 6;</code>
     * @param value The bytes for organizationId to set.
     */
    private void setOrganizationIdBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      organizationId_ = value.toStringUtf8();
    }

    public static final int START_DATE_FIELD_NUMBER = 7;
    private Timestamp startDate_;
    /**
     * <code>Timestamp startDate = 7;</code>
     * @return Whether the startDate field is set.
     */
    @Override
    public boolean hasStartDate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>Timestamp startDate = 7;</code>
     * @return The startDate.
     */
    @Override
    public Timestamp getStartDate() {
      return startDate_ == null ? Timestamp.getDefaultInstance() : startDate_;
    }
    /**
     * <code>Timestamp startDate = 7;</code>
     * @param value The startDate to set.
     */
    private void setStartDate(Timestamp value) {
      value.getClass();
      startDate_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>Timestamp startDate = 7;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeStartDate(Timestamp value) {
      value.getClass();
      if (startDate_ != null &&
              startDate_ != Timestamp.getDefaultInstance()) {
        startDate_ =
                Timestamp.newBuilder(startDate_).mergeFrom(value).buildPartial();
      } else {
        startDate_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>Timestamp startDate = 7;</code>
     */
    private void clearStartDate() {  startDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int END_DATE_FIELD_NUMBER = 8;
    private Timestamp endDate_;
    /**
     * <code>Timestamp endDate = 8;</code>
     * @return Whether the endDate field is set.
     */
    @Override
    public boolean hasEndDate() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>Timestamp endDate = 8;</code>
     * @return The endDate.
     */
    @Override
    public Timestamp getEndDate() {
      return endDate_ == null ? Timestamp.getDefaultInstance() : endDate_;
    }
    /**
     * <code>Timestamp endDate = 8;</code>
     * @param value The endDate to set.
     */
    private void setEndDate(Timestamp value) {
      value.getClass();
      endDate_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>Timestamp endDate = 8;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeEndDate(Timestamp value) {
      value.getClass();
      if (endDate_ != null &&
              endDate_ != Timestamp.getDefaultInstance()) {
        endDate_ =
                Timestamp.newBuilder(endDate_).mergeFrom(value).buildPartial();
      } else {
        endDate_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>Timestamp endDate = 8;</code>
     */
    private void clearEndDate() {  endDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int BILL_DATE_FIELD_NUMBER = 9;
    private Timestamp billDate_;
    /**
     * <code>Timestamp billDate = 9;</code>
     * @return Whether the billDate field is set.
     */
    @Override
    public boolean hasBillDate() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>Timestamp billDate = 9;</code>
     * @return The billDate.
     */
    @Override
    public Timestamp getBillDate() {
      return billDate_ == null ? Timestamp.getDefaultInstance() : billDate_;
    }
    /**
     * <code>Timestamp billDate = 9;</code>
     * @param value The billDate to set.
     */
    private void setBillDate(Timestamp value) {
      value.getClass();
      billDate_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>Timestamp billDate = 9;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeBillDate(Timestamp value) {
      value.getClass();
      if (billDate_ != null &&
              billDate_ != Timestamp.getDefaultInstance()) {
        billDate_ =
                Timestamp.newBuilder(billDate_).mergeFrom(value).buildPartial();
      } else {
        billDate_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>Timestamp billDate = 9;</code>
     */
    private void clearBillDate() {  billDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int MONTHLY_BILL_DATE_FIELD_NUMBER = 10;
    private Timestamp monthlyBillDate_;
    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     * @return Whether the monthlyBillDate field is set.
     */
    @Override
    public boolean hasMonthlyBillDate() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     * @return The monthlyBillDate.
     */
    @Override
    public Timestamp getMonthlyBillDate() {
      return monthlyBillDate_ == null ? Timestamp.getDefaultInstance() : monthlyBillDate_;
    }
    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     * @param value The monthlyBillDate to set.
     */
    private void setMonthlyBillDate(Timestamp value) {
      value.getClass();
      monthlyBillDate_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeMonthlyBillDate(Timestamp value) {
      value.getClass();
      if (monthlyBillDate_ != null &&
              monthlyBillDate_ != Timestamp.getDefaultInstance()) {
        monthlyBillDate_ =
                Timestamp.newBuilder(monthlyBillDate_).mergeFrom(value).buildPartial();
      } else {
        monthlyBillDate_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>Timestamp monthlyBillDate = 10;</code>
     */
    private void clearMonthlyBillDate() {  monthlyBillDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int REPORT_DATE_FIELD_NUMBER = 11;
    private Timestamp reportDate_;
    /**
     * <code>Timestamp reportDate = 11;</code>
     * @return Whether the reportDate field is set.
     */
    @Override
    public boolean hasReportDate() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>Timestamp reportDate = 11;</code>
     * @return The reportDate.
     */
    @Override
    public Timestamp getReportDate() {
      return reportDate_ == null ? Timestamp.getDefaultInstance() : reportDate_;
    }
    /**
     * <code>Timestamp reportDate = 11;</code>
     * @param value The reportDate to set.
     */
    private void setReportDate(Timestamp value) {
      value.getClass();
      reportDate_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>Timestamp reportDate = 11;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeReportDate(Timestamp value) {
      value.getClass();
      if (reportDate_ != null &&
              reportDate_ != Timestamp.getDefaultInstance()) {
        reportDate_ =
                Timestamp.newBuilder(reportDate_).mergeFrom(value).buildPartial();
      } else {
        reportDate_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>Timestamp reportDate = 11;</code>
     */
    private void clearReportDate() {  reportDate_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static SubscriptionRecord parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionRecord parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionRecord parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionRecord parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionRecord parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionRecord parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionRecord parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionRecord parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionRecord parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionRecord parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionRecord parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SubscriptionRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SubscriptionRecord}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SubscriptionRecord, Builder> implements
            SubscriptionRecordOrBuilder {
      // Construct using SubscriptionProto.SubscriptionRecord.newBuilder()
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
      public ByteString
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
              ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string userId = 2;</code>
       * @return The userId.
       */
      @Override
      public String getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>string userId = 2;</code>
       * @return The bytes for userId.
       */
      @Override
      public ByteString
      getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string userId = 2;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(
              String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>string userId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>string userId = 2;</code>
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
              ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <code>string subscriptionCode = 3;</code>
       * @return The subscriptionCode.
       */
      @Override
      public String getSubscriptionCode() {
        return instance.getSubscriptionCode();
      }
      /**
       * <code>string subscriptionCode = 3;</code>
       * @return The bytes for subscriptionCode.
       */
      @Override
      public ByteString
      getSubscriptionCodeBytes() {
        return instance.getSubscriptionCodeBytes();
      }
      /**
       * <code>string subscriptionCode = 3;</code>
       * @param value The subscriptionCode to set.
       * @return This builder for chaining.
       */
      public Builder setSubscriptionCode(
              String value) {
        copyOnWrite();
        instance.setSubscriptionCode(value);
        return this;
      }
      /**
       * <code>string subscriptionCode = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSubscriptionCode() {
        copyOnWrite();
        instance.clearSubscriptionCode();
        return this;
      }
      /**
       * <code>string subscriptionCode = 3;</code>
       * @param value The bytes for subscriptionCode to set.
       * @return This builder for chaining.
       */
      public Builder setSubscriptionCodeBytes(
              ByteString value) {
        copyOnWrite();
        instance.setSubscriptionCodeBytes(value);
        return this;
      }

      /**
       * <code>SubscriptionRequest.Plan plan = 4;</code>
       * @return The enum numeric value on the wire for plan.
       */
      @Override
      public int getPlanValue() {
        return instance.getPlanValue();
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 4;</code>
       * @param value The enum numeric value on the wire for plan to set.
       * @return This builder for chaining.
       */
      public Builder setPlanValue(int value) {
        copyOnWrite();
        instance.setPlanValue(value);
        return this;
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 4;</code>
       * @return The plan.
       */
      @Override
      public SubscriptionRequest.Plan getPlan() {
        return instance.getPlan();
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 4;</code>
       * @param value The plan to set.
       * @return This builder for chaining.
       */
      public Builder setPlan(SubscriptionRequest.Plan value) {
        copyOnWrite();
        instance.setPlan(value);
        return this;
      }
      /**
       * <code>SubscriptionRequest.Plan plan = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlan() {
        copyOnWrite();
        instance.clearPlan();
        return this;
      }

      /**
       * <code>SubscriptionRecord.Status status = 5;</code>
       * @return The enum numeric value on the wire for status.
       */
      @Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }
      /**
       * <code>SubscriptionRecord.Status status = 5;</code>
       * @param value The enum numeric value on the wire for status to set.
       * @return This builder for chaining.
       */
      public Builder setStatusValue(int value) {
        copyOnWrite();
        instance.setStatusValue(value);
        return this;
      }
      /**
       * <code>SubscriptionRecord.Status status = 5;</code>
       * @return The status.
       */
      @Override
      public Status getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>SubscriptionRecord.Status status = 5;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(Status value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>SubscriptionRecord.Status status = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>string organizationId = 6;</code>
       * @return The organizationId.
       */
      @Override
      public String getOrganizationId() {
        return instance.getOrganizationId();
      }
      /**
       * <code>string organizationId = 6;</code>
       * @return The bytes for organizationId.
       */
      @Override
      public ByteString
      getOrganizationIdBytes() {
        return instance.getOrganizationIdBytes();
      }
      /**
       * <code>string organizationId = 6;</code>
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
       * <code>string organizationId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrganizationId() {
        copyOnWrite();
        instance.clearOrganizationId();
        return this;
      }
      /**
       * <code>string organizationId = 6;</code>
       * @param value The bytes for organizationId to set.
       * @return This builder for chaining.
       */
      public Builder setOrganizationIdBytes(
              ByteString value) {
        copyOnWrite();
        instance.setOrganizationIdBytes(value);
        return this;
      }

      /**
       * <code>Timestamp startDate = 7;</code>
       * @return Whether the startDate field is set.
       */
      @Override
      public boolean hasStartDate() {
        return instance.hasStartDate();
      }
      /**
       * <code>Timestamp startDate = 7;</code>
       * @return The startDate.
       */
      @Override
      public Timestamp getStartDate() {
        return instance.getStartDate();
      }
      /**
       * <code>Timestamp startDate = 7;</code>
       */
      public Builder setStartDate(Timestamp value) {
        copyOnWrite();
        instance.setStartDate(value);
        return this;
      }
      /**
       * <code>Timestamp startDate = 7;</code>
       */
      public Builder setStartDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setStartDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp startDate = 7;</code>
       */
      public Builder mergeStartDate(Timestamp value) {
        copyOnWrite();
        instance.mergeStartDate(value);
        return this;
      }
      /**
       * <code>Timestamp startDate = 7;</code>
       */
      public Builder clearStartDate() {  copyOnWrite();
        instance.clearStartDate();
        return this;
      }

      /**
       * <code>Timestamp endDate = 8;</code>
       * @return Whether the endDate field is set.
       */
      @Override
      public boolean hasEndDate() {
        return instance.hasEndDate();
      }
      /**
       * <code>Timestamp endDate = 8;</code>
       * @return The endDate.
       */
      @Override
      public Timestamp getEndDate() {
        return instance.getEndDate();
      }
      /**
       * <code>Timestamp endDate = 8;</code>
       */
      public Builder setEndDate(Timestamp value) {
        copyOnWrite();
        instance.setEndDate(value);
        return this;
      }
      /**
       * <code>Timestamp endDate = 8;</code>
       */
      public Builder setEndDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setEndDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp endDate = 8;</code>
       */
      public Builder mergeEndDate(Timestamp value) {
        copyOnWrite();
        instance.mergeEndDate(value);
        return this;
      }
      /**
       * <code>Timestamp endDate = 8;</code>
       */
      public Builder clearEndDate() {  copyOnWrite();
        instance.clearEndDate();
        return this;
      }

      /**
       * <code>Timestamp billDate = 9;</code>
       * @return Whether the billDate field is set.
       */
      @Override
      public boolean hasBillDate() {
        return instance.hasBillDate();
      }
      /**
       * <code>Timestamp billDate = 9;</code>
       * @return The billDate.
       */
      @Override
      public Timestamp getBillDate() {
        return instance.getBillDate();
      }
      /**
       * <code>Timestamp billDate = 9;</code>
       */
      public Builder setBillDate(Timestamp value) {
        copyOnWrite();
        instance.setBillDate(value);
        return this;
      }
      /**
       * <code>Timestamp billDate = 9;</code>
       */
      public Builder setBillDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setBillDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp billDate = 9;</code>
       */
      public Builder mergeBillDate(Timestamp value) {
        copyOnWrite();
        instance.mergeBillDate(value);
        return this;
      }
      /**
       * <code>Timestamp billDate = 9;</code>
       */
      public Builder clearBillDate() {  copyOnWrite();
        instance.clearBillDate();
        return this;
      }

      /**
       * <code>Timestamp monthlyBillDate = 10;</code>
       * @return Whether the monthlyBillDate field is set.
       */
      @Override
      public boolean hasMonthlyBillDate() {
        return instance.hasMonthlyBillDate();
      }
      /**
       * <code>Timestamp monthlyBillDate = 10;</code>
       * @return The monthlyBillDate.
       */
      @Override
      public Timestamp getMonthlyBillDate() {
        return instance.getMonthlyBillDate();
      }
      /**
       * <code>Timestamp monthlyBillDate = 10;</code>
       */
      public Builder setMonthlyBillDate(Timestamp value) {
        copyOnWrite();
        instance.setMonthlyBillDate(value);
        return this;
      }
      /**
       * <code>Timestamp monthlyBillDate = 10;</code>
       */
      public Builder setMonthlyBillDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setMonthlyBillDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp monthlyBillDate = 10;</code>
       */
      public Builder mergeMonthlyBillDate(Timestamp value) {
        copyOnWrite();
        instance.mergeMonthlyBillDate(value);
        return this;
      }
      /**
       * <code>Timestamp monthlyBillDate = 10;</code>
       */
      public Builder clearMonthlyBillDate() {  copyOnWrite();
        instance.clearMonthlyBillDate();
        return this;
      }

      /**
       * <code>Timestamp reportDate = 11;</code>
       * @return Whether the reportDate field is set.
       */
      @Override
      public boolean hasReportDate() {
        return instance.hasReportDate();
      }
      /**
       * <code>Timestamp reportDate = 11;</code>
       * @return The reportDate.
       */
      @Override
      public Timestamp getReportDate() {
        return instance.getReportDate();
      }
      /**
       * <code>Timestamp reportDate = 11;</code>
       */
      public Builder setReportDate(Timestamp value) {
        copyOnWrite();
        instance.setReportDate(value);
        return this;
      }
      /**
       * <code>Timestamp reportDate = 11;</code>
       */
      public Builder setReportDate(
              Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setReportDate(builderForValue.build());
        return this;
      }
      /**
       * <code>Timestamp reportDate = 11;</code>
       */
      public Builder mergeReportDate(Timestamp value) {
        copyOnWrite();
        instance.mergeReportDate(value);
        return this;
      }
      /**
       * <code>Timestamp reportDate = 11;</code>
       */
      public Builder clearReportDate() {  copyOnWrite();
        instance.clearReportDate();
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
          return new SubscriptionRecord();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "bitField0_",
                  "id_",
                  "userId_",
                  "subscriptionCode_",
                  "plan_",
                  "status_",
                  "organizationId_",
                  "startDate_",
                  "endDate_",
                  "billDate_",
                  "monthlyBillDate_",
                  "reportDate_",
          };
          String info =
                  "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002"+
                          "\u0208\u0003\u0208\u0004\f\u0005\f\u0006\u0208\u0007\u1009\u0000\b\u1009\u0001"+
                          "\t\u1009\u0002\n\u1009\u0003\u000b\u1009\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SubscriptionRecord> parser = PARSER;
          if (parser == null) {
            synchronized (SubscriptionRecord.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<SubscriptionRecord>(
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


    private static final SubscriptionRecord DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new SubscriptionRecord();
      GeneratedMessageLite.registerDefaultInstance(
              SubscriptionRecord.class, DEFAULT_INSTANCE);
    }

    public static SubscriptionRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SubscriptionRecord> PARSER;

    public static Parser<SubscriptionRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DataUsageRecordOrBuilder extends
          MessageLiteOrBuilder {

    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     * @deprecated subscription is deprecated.
     * @return Whether the subscription field is set.
     */
    @Deprecated boolean hasSubscription();
    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     * @deprecated subscription is deprecated.
     * @return The subscription.
     */
    @Deprecated SubscriptionRecord getSubscription();

    /**
     * <code>DataUsage dataUsage = 2;</code>
     * @return Whether the dataUsage field is set.
     */
    boolean hasDataUsage();
    /**
     * <code>DataUsage dataUsage = 2;</code>
     * @return The dataUsage.
     */
    DataUsage getDataUsage();

    /**
     * <code>string serial = 3;</code>
     * @return The serial.
     */
    String getSerial();
    /**
     * <code>string serial = 3;</code>
     * @return The bytes for serial.
     */
    ByteString
    getSerialBytes();
  }
  /**
   * Protobuf type {@code DataUsageRecord}
   */
  public static final class DataUsageRecord extends
          GeneratedMessageLite<
                  DataUsageRecord, DataUsageRecord.Builder> implements
          DataUsageRecordOrBuilder {
    private DataUsageRecord() {
      serial_ = "";
    }
    private int bitField0_;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 1;
    private SubscriptionRecord subscription_;
    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     * @deprecated subscription is deprecated.
     * @return Whether the subscription field is set.
     */
    @Override
    @Deprecated public boolean hasSubscription() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     * @deprecated subscription is deprecated.
     * @return The subscription.
     */
    @Override
    @Deprecated public SubscriptionRecord getSubscription() {
      return subscription_ == null ? SubscriptionRecord.getDefaultInstance() : subscription_;
    }
    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     */
    private void setSubscription(SubscriptionRecord value) {
      value.getClass();
      subscription_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeSubscription(SubscriptionRecord value) {
      value.getClass();
      if (subscription_ != null &&
              subscription_ != SubscriptionRecord.getDefaultInstance()) {
        subscription_ =
                SubscriptionRecord.newBuilder(subscription_).mergeFrom(value).buildPartial();
      } else {
        subscription_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
     */
    private void clearSubscription() {  subscription_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int DATA_USAGE_FIELD_NUMBER = 2;
    private DataUsage dataUsage_;
    /**
     * <code>DataUsage dataUsage = 2;</code>
     * @return Whether the dataUsage field is set.
     */
    @Override
    public boolean hasDataUsage() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>DataUsage dataUsage = 2;</code>
     * @return The dataUsage.
     */
    @Override
    public DataUsage getDataUsage() {
      return dataUsage_ == null ? DataUsage.getDefaultInstance() : dataUsage_;
    }
    /**
     * <code>DataUsage dataUsage = 2;</code>
     * @param value The dataUsage to set.
     */
    private void setDataUsage(DataUsage value) {
      value.getClass();
      dataUsage_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>DataUsage dataUsage = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeDataUsage(DataUsage value) {
      value.getClass();
      if (dataUsage_ != null &&
              dataUsage_ != DataUsage.getDefaultInstance()) {
        dataUsage_ =
                DataUsage.newBuilder(dataUsage_).mergeFrom(value).buildPartial();
      } else {
        dataUsage_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>DataUsage dataUsage = 2;</code>
     */
    private void clearDataUsage() {  dataUsage_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int SERIAL_FIELD_NUMBER = 3;
    private String serial_;
    /**
     * <code>string serial = 3;</code>
     * @return The serial.
     */
    @Override
    public String getSerial() {
      return serial_;
    }
    /**
     * <code>string serial = 3;</code>
     * @return The bytes for serial.
     */
    @Override
    public ByteString
    getSerialBytes() {
      return ByteString.copyFromUtf8(serial_);
    }
    /**
     * <code>string serial = 3;</code>
     * @param value The serial to set.
     */
    private void setSerial(
            String value) {
      value.getClass();

      serial_ = value;
    }
    /**
     * <code>string serial = 3;</code>
     */
    private void clearSerial() {

      serial_ = getDefaultInstance().getSerial();
    }
    /**
     * <code>string serial = 3;</code>
     * @param value The bytes for serial to set.
     */
    private void setSerialBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      serial_ = value.toStringUtf8();
    }

    public static DataUsageRecord parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DataUsageRecord parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DataUsageRecord parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DataUsageRecord parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DataUsageRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DataUsageRecord parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DataUsageRecord parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DataUsageRecord parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DataUsageRecord parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DataUsageRecord parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DataUsageRecord parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DataUsageRecord parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DataUsageRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DataUsageRecord}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DataUsageRecord, Builder> implements
            DataUsageRecordOrBuilder {
      // Construct using SubscriptionProto.DataUsageRecord.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
       * @deprecated subscription is deprecated.
       * @return Whether the subscription field is set.
       */
      @Override
      @Deprecated public boolean hasSubscription() {
        return instance.hasSubscription();
      }
      /**
       * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
       * @deprecated subscription is deprecated.
       * @return The subscription.
       */
      @Override
      @Deprecated public SubscriptionRecord getSubscription() {
        return instance.getSubscription();
      }
      /**
       * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
       */
      @Deprecated public Builder setSubscription(SubscriptionRecord value) {
        copyOnWrite();
        instance.setSubscription(value);
        return this;
      }
      /**
       * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
       */
      @Deprecated public Builder setSubscription(
              SubscriptionRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setSubscription(builderForValue.build());
        return this;
      }
      /**
       * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
       */
      @Deprecated public Builder mergeSubscription(SubscriptionRecord value) {
        copyOnWrite();
        instance.mergeSubscription(value);
        return this;
      }
      /**
       * <code>SubscriptionRecord subscription = 1 [deprecated = true];</code>
       */
      @Deprecated public Builder clearSubscription() {  copyOnWrite();
        instance.clearSubscription();
        return this;
      }

      /**
       * <code>DataUsage dataUsage = 2;</code>
       * @return Whether the dataUsage field is set.
       */
      @Override
      public boolean hasDataUsage() {
        return instance.hasDataUsage();
      }
      /**
       * <code>DataUsage dataUsage = 2;</code>
       * @return The dataUsage.
       */
      @Override
      public DataUsage getDataUsage() {
        return instance.getDataUsage();
      }
      /**
       * <code>DataUsage dataUsage = 2;</code>
       */
      public Builder setDataUsage(DataUsage value) {
        copyOnWrite();
        instance.setDataUsage(value);
        return this;
      }
      /**
       * <code>DataUsage dataUsage = 2;</code>
       */
      public Builder setDataUsage(
              DataUsage.Builder builderForValue) {
        copyOnWrite();
        instance.setDataUsage(builderForValue.build());
        return this;
      }
      /**
       * <code>DataUsage dataUsage = 2;</code>
       */
      public Builder mergeDataUsage(DataUsage value) {
        copyOnWrite();
        instance.mergeDataUsage(value);
        return this;
      }
      /**
       * <code>DataUsage dataUsage = 2;</code>
       */
      public Builder clearDataUsage() {  copyOnWrite();
        instance.clearDataUsage();
        return this;
      }

      /**
       * <code>string serial = 3;</code>
       * @return The serial.
       */
      @Override
      public String getSerial() {
        return instance.getSerial();
      }
      /**
       * <code>string serial = 3;</code>
       * @return The bytes for serial.
       */
      @Override
      public ByteString
      getSerialBytes() {
        return instance.getSerialBytes();
      }
      /**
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
       * <code>string serial = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSerial() {
        copyOnWrite();
        instance.clearSerial();
        return this;
      }
      /**
       * <code>string serial = 3;</code>
       * @param value The bytes for serial to set.
       * @return This builder for chaining.
       */
      public Builder setSerialBytes(
              ByteString value) {
        copyOnWrite();
        instance.setSerialBytes(value);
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
          return new DataUsageRecord();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "bitField0_",
                  "subscription_",
                  "dataUsage_",
                  "serial_",
          };
          String info =
                  "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000"+
                          "\u0002\u1009\u0001\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DataUsageRecord> parser = PARSER;
          if (parser == null) {
            synchronized (DataUsageRecord.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<DataUsageRecord>(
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


    private static final DataUsageRecord DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new DataUsageRecord();
      GeneratedMessageLite.registerDefaultInstance(
              DataUsageRecord.class, DEFAULT_INSTANCE);
    }

    public static DataUsageRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DataUsageRecord> PARSER;

    public static Parser<DataUsageRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DataUsageOrBuilder extends
          MessageLiteOrBuilder {

    /**
     * <code>uint32 bytes = 1;</code>
     * @return The bytes.
     */
    int getBytes();

    /**
     * <code>uint32 limit = 2;</code>
     * @return The limit.
     */
    int getLimit();
  }
  /**
   * Protobuf type {@code DataUsage}
   */
  public static final class DataUsage extends
          GeneratedMessageLite<
                  DataUsage, DataUsage.Builder> implements
          DataUsageOrBuilder {
    private DataUsage() {
    }
    public static final int BYTES_FIELD_NUMBER = 1;
    private int bytes_;
    /**
     * <code>uint32 bytes = 1;</code>
     * @return The bytes.
     */
    @Override
    public int getBytes() {
      return bytes_;
    }
    /**
     * <code>uint32 bytes = 1;</code>
     * @param value The bytes to set.
     */
    private void setBytes(int value) {

      bytes_ = value;
    }
    /**
     * <code>uint32 bytes = 1;</code>
     */
    private void clearBytes() {

      bytes_ = 0;
    }

    public static final int LIMIT_FIELD_NUMBER = 2;
    private int limit_;
    /**
     * <code>uint32 limit = 2;</code>
     * @return The limit.
     */
    @Override
    public int getLimit() {
      return limit_;
    }
    /**
     * <code>uint32 limit = 2;</code>
     * @param value The limit to set.
     */
    private void setLimit(int value) {

      limit_ = value;
    }
    /**
     * <code>uint32 limit = 2;</code>
     */
    private void clearLimit() {

      limit_ = 0;
    }

    public static DataUsage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DataUsage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DataUsage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DataUsage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DataUsage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DataUsage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DataUsage parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DataUsage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DataUsage parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DataUsage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DataUsage parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DataUsage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DataUsage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DataUsage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DataUsage, Builder> implements
            DataUsageOrBuilder {
      // Construct using SubscriptionProto.DataUsage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 bytes = 1;</code>
       * @return The bytes.
       */
      @Override
      public int getBytes() {
        return instance.getBytes();
      }
      /**
       * <code>uint32 bytes = 1;</code>
       * @param value The bytes to set.
       * @return This builder for chaining.
       */
      public Builder setBytes(int value) {
        copyOnWrite();
        instance.setBytes(value);
        return this;
      }
      /**
       * <code>uint32 bytes = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBytes() {
        copyOnWrite();
        instance.clearBytes();
        return this;
      }

      /**
       * <code>uint32 limit = 2;</code>
       * @return The limit.
       */
      @Override
      public int getLimit() {
        return instance.getLimit();
      }
      /**
       * <code>uint32 limit = 2;</code>
       * @param value The limit to set.
       * @return This builder for chaining.
       */
      public Builder setLimit(int value) {
        copyOnWrite();
        instance.setLimit(value);
        return this;
      }
      /**
       * <code>uint32 limit = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLimit() {
        copyOnWrite();
        instance.clearLimit();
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
          return new DataUsage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "bytes_",
                  "limit_",
          };
          String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002"+
                          "\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DataUsage> parser = PARSER;
          if (parser == null) {
            synchronized (DataUsage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<DataUsage>(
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


    private static final DataUsage DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new DataUsage();
      GeneratedMessageLite.registerDefaultInstance(
              DataUsage.class, DEFAULT_INSTANCE);
    }

    public static DataUsage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DataUsage> PARSER;

    public static Parser<DataUsage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
