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
import java.util.Collections;

public final class ForecastProto {
  private ForecastProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ForecastDtoOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<DailyPointDto> 
        getDailyList();
    DailyPointDto getDaily(int index);
    int getDailyCount();

    java.util.List<HourlyPointDto> 
        getHourlyList();
    HourlyPointDto getHourly(int index);
    int getHourlyCount();

    int getTimestamp();

    @Deprecated int getSunriseMinutes();

    @Deprecated int getSunsetMinutes();

    int getReferenceTemp();
  }
  public  static final class ForecastDto extends
      GeneratedMessageLite<
          ForecastDto, ForecastDto.Builder> implements
      ForecastDtoOrBuilder {
    private ForecastDto() {
      daily_ = emptyProtobufList();
      hourly_ = emptyProtobufList();
    }
    public static final int DAILY_FIELD_NUMBER = 1;
    private Internal.ProtobufList<DailyPointDto> daily_;
    @Override
    public java.util.List<DailyPointDto> getDailyList() {
      return daily_;
    }
    public java.util.List<? extends DailyPointDtoOrBuilder> 
        getDailyOrBuilderList() {
      return daily_;
    }
    @Override
    public int getDailyCount() {
      return daily_.size();
    }
    @Override
    public DailyPointDto getDaily(int index) {
      return daily_.get(index);
    }
    public DailyPointDtoOrBuilder getDailyOrBuilder(
        int index) {
      return daily_.get(index);
    }
    private void ensureDailyIsMutable() {
      Internal.ProtobufList<DailyPointDto> tmp = daily_;
      if (!tmp.isModifiable()) {
        daily_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setDaily(
        int index, DailyPointDto value) {
      value.getClass();
  ensureDailyIsMutable();
      daily_.set(index, value);
    }
    private void addDaily(DailyPointDto value) {
      value.getClass();
  ensureDailyIsMutable();
      daily_.add(value);
    }
    private void addDaily(
        int index, DailyPointDto value) {
      value.getClass();
  ensureDailyIsMutable();
      daily_.add(index, value);
    }
    private void addAllDaily(
        Iterable<? extends DailyPointDto> values) {
      ensureDailyIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, daily_);
    }
    private void clearDaily() {
      daily_ = emptyProtobufList();
    }
    private void removeDaily(int index) {
      ensureDailyIsMutable();
      daily_.remove(index);
    }

    public static final int HOURLY_FIELD_NUMBER = 2;
    private Internal.ProtobufList<HourlyPointDto> hourly_;
    @Override
    public java.util.List<HourlyPointDto> getHourlyList() {
      return hourly_;
    }
    public java.util.List<? extends HourlyPointDtoOrBuilder> 
        getHourlyOrBuilderList() {
      return hourly_;
    }
    @Override
    public int getHourlyCount() {
      return hourly_.size();
    }
    @Override
    public HourlyPointDto getHourly(int index) {
      return hourly_.get(index);
    }
    public HourlyPointDtoOrBuilder getHourlyOrBuilder(
        int index) {
      return hourly_.get(index);
    }
    private void ensureHourlyIsMutable() {
      Internal.ProtobufList<HourlyPointDto> tmp = hourly_;
      if (!tmp.isModifiable()) {
        hourly_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setHourly(
        int index, HourlyPointDto value) {
      value.getClass();
  ensureHourlyIsMutable();
      hourly_.set(index, value);
    }
    private void addHourly(HourlyPointDto value) {
      value.getClass();
  ensureHourlyIsMutable();
      hourly_.add(value);
    }
    private void addHourly(
        int index, HourlyPointDto value) {
      value.getClass();
  ensureHourlyIsMutable();
      hourly_.add(index, value);
    }
    private void addAllHourly(
        Iterable<? extends HourlyPointDto> values) {
      ensureHourlyIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, hourly_);
    }
    private void clearHourly() {
      hourly_ = emptyProtobufList();
    }
    private void removeHourly(int index) {
      ensureHourlyIsMutable();
      hourly_.remove(index);
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timestamp_;
    @Override
    public int getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(int value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0;
    }

    public static final int SUNRISEMINUTES_FIELD_NUMBER = 4;
    private int sunriseMinutes_;
    @Override
    @Deprecated public int getSunriseMinutes() {
      return sunriseMinutes_;
    }
    private void setSunriseMinutes(int value) {
      
      sunriseMinutes_ = value;
    }
    private void clearSunriseMinutes() {
      
      sunriseMinutes_ = 0;
    }

    public static final int SUNSETMINUTES_FIELD_NUMBER = 5;
    private int sunsetMinutes_;
    @Override
    @Deprecated public int getSunsetMinutes() {
      return sunsetMinutes_;
    }
    private void setSunsetMinutes(int value) {
      
      sunsetMinutes_ = value;
    }
    private void clearSunsetMinutes() {
      
      sunsetMinutes_ = 0;
    }

    public static final int REFERENCETEMP_FIELD_NUMBER = 6;
    private int referenceTemp_;
    @Override
    public int getReferenceTemp() {
      return referenceTemp_;
    }
    private void setReferenceTemp(int value) {
      
      referenceTemp_ = value;
    }
    private void clearReferenceTemp() {
      
      referenceTemp_ = 0;
    }

    public static ForecastDto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ForecastDto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForecastDto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ForecastDto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForecastDto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ForecastDto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForecastDto parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ForecastDto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ForecastDto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ForecastDto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ForecastDto parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ForecastDto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ForecastDto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ForecastDto, Builder> implements
        ForecastDtoOrBuilder {
      // Construct using com.aldanex.gen.ForecastProto.ForecastDto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<DailyPointDto> getDailyList() {
        return Collections.unmodifiableList(
            instance.getDailyList());
      }
      @Override
      public int getDailyCount() {
        return instance.getDailyCount();
      }
      @Override
      public DailyPointDto getDaily(int index) {
        return instance.getDaily(index);
      }
      public Builder setDaily(
          int index, DailyPointDto value) {
        copyOnWrite();
        instance.setDaily(index, value);
        return this;
      }
      public Builder setDaily(
          int index, DailyPointDto.Builder builderForValue) {
        copyOnWrite();
        instance.setDaily(index, builderForValue.build());
        return this;
      }
      public Builder addDaily(DailyPointDto value) {
        copyOnWrite();
        instance.addDaily(value);
        return this;
      }
      public Builder addDaily(
          int index, DailyPointDto value) {
        copyOnWrite();
        instance.addDaily(index, value);
        return this;
      }
      public Builder addDaily(
          DailyPointDto.Builder builderForValue) {
        copyOnWrite();
        instance.addDaily(builderForValue.build());
        return this;
      }
      public Builder addDaily(
          int index, DailyPointDto.Builder builderForValue) {
        copyOnWrite();
        instance.addDaily(index, builderForValue.build());
        return this;
      }
      public Builder addAllDaily(
          Iterable<? extends DailyPointDto> values) {
        copyOnWrite();
        instance.addAllDaily(values);
        return this;
      }
      public Builder clearDaily() {
        copyOnWrite();
        instance.clearDaily();
        return this;
      }
      public Builder removeDaily(int index) {
        copyOnWrite();
        instance.removeDaily(index);
        return this;
      }

      @Override
      public java.util.List<HourlyPointDto> getHourlyList() {
        return Collections.unmodifiableList(
            instance.getHourlyList());
      }
      @Override
      public int getHourlyCount() {
        return instance.getHourlyCount();
      }
      @Override
      public HourlyPointDto getHourly(int index) {
        return instance.getHourly(index);
      }
      public Builder setHourly(
          int index, HourlyPointDto value) {
        copyOnWrite();
        instance.setHourly(index, value);
        return this;
      }
      public Builder setHourly(
          int index, HourlyPointDto.Builder builderForValue) {
        copyOnWrite();
        instance.setHourly(index, builderForValue.build());
        return this;
      }
      public Builder addHourly(HourlyPointDto value) {
        copyOnWrite();
        instance.addHourly(value);
        return this;
      }
      public Builder addHourly(
          int index, HourlyPointDto value) {
        copyOnWrite();
        instance.addHourly(index, value);
        return this;
      }
      public Builder addHourly(
          HourlyPointDto.Builder builderForValue) {
        copyOnWrite();
        instance.addHourly(builderForValue.build());
        return this;
      }
      public Builder addHourly(
          int index, HourlyPointDto.Builder builderForValue) {
        copyOnWrite();
        instance.addHourly(index, builderForValue.build());
        return this;
      }
      public Builder addAllHourly(
          Iterable<? extends HourlyPointDto> values) {
        copyOnWrite();
        instance.addAllHourly(values);
        return this;
      }
      public Builder clearHourly() {
        copyOnWrite();
        instance.clearHourly();
        return this;
      }
      public Builder removeHourly(int index) {
        copyOnWrite();
        instance.removeHourly(index);
        return this;
      }

      @Override
      public int getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(int value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      @Deprecated public int getSunriseMinutes() {
        return instance.getSunriseMinutes();
      }
      @Deprecated public Builder setSunriseMinutes(int value) {
        copyOnWrite();
        instance.setSunriseMinutes(value);
        return this;
      }
      @Deprecated public Builder clearSunriseMinutes() {
        copyOnWrite();
        instance.clearSunriseMinutes();
        return this;
      }

      @Override
      @Deprecated public int getSunsetMinutes() {
        return instance.getSunsetMinutes();
      }
      @Deprecated public Builder setSunsetMinutes(int value) {
        copyOnWrite();
        instance.setSunsetMinutes(value);
        return this;
      }
      @Deprecated public Builder clearSunsetMinutes() {
        copyOnWrite();
        instance.clearSunsetMinutes();
        return this;
      }

      @Override
      public int getReferenceTemp() {
        return instance.getReferenceTemp();
      }
      public Builder setReferenceTemp(int value) {
        copyOnWrite();
        instance.setReferenceTemp(value);
        return this;
      }
      public Builder clearReferenceTemp() {
        copyOnWrite();
        instance.clearReferenceTemp();
        return this;
      }

    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ForecastDto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "daily_",
            DailyPointDto.class,
            "hourly_",
            HourlyPointDto.class,
            "timestamp_",
            "sunriseMinutes_",
            "sunsetMinutes_",
            "referenceTemp_",
          };
          // Encoded field layout (numbers and wire types) for the lite runtime's schema.
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u001b\u0002\u001b" +
              "\u0003\u0006\u0004\u000b\u0005\u000b\u0006\u000f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ForecastDto> parser = PARSER;
          if (parser == null) {
            synchronized (ForecastDto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ForecastDto>(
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


    private static final ForecastDto DEFAULT_INSTANCE;
    static {
      ForecastDto defaultInstance = new ForecastDto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ForecastDto.class, defaultInstance);
    }

    public static ForecastDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ForecastDto> PARSER;

    public static Parser<ForecastDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DailyPointDtoOrBuilder extends
      MessageLiteOrBuilder {

    @Deprecated int getDayOfWeekValue();
    @Deprecated DayOfWeekDto getDayOfWeek();

    int getTemperatureLow();

    int getTemperatureHigh();

    int getPrecipProbability();

    int getIconValue();
    ForecastIconDto getIcon();

    int getDayOffset();
  }
  public  static final class DailyPointDto extends
      GeneratedMessageLite<
          DailyPointDto, DailyPointDto.Builder> implements
      DailyPointDtoOrBuilder {
    private DailyPointDto() {
    }
    public static final int DAYOFWEEK_FIELD_NUMBER = 1;
    private int dayOfWeek_;
    @Override
    @Deprecated public int getDayOfWeekValue() {
      return dayOfWeek_;
    }
    @Override
    @Deprecated public DayOfWeekDto getDayOfWeek() {
      DayOfWeekDto result = DayOfWeekDto.forNumber(dayOfWeek_);
      return result == null ? DayOfWeekDto.UNRECOGNIZED : result;
    }
    private void setDayOfWeekValue(int value) {
        dayOfWeek_ = value;
    }
    private void setDayOfWeek(DayOfWeekDto value) {
      dayOfWeek_ = value.getNumber();
    }
    private void clearDayOfWeek() {
      
      dayOfWeek_ = 0;
    }

    public static final int TEMPERATURELOW_FIELD_NUMBER = 2;
    private int temperatureLow_;
    @Override
    public int getTemperatureLow() {
      return temperatureLow_;
    }
    private void setTemperatureLow(int value) {
      
      temperatureLow_ = value;
    }
    private void clearTemperatureLow() {
      
      temperatureLow_ = 0;
    }

    public static final int TEMPERATUREHIGH_FIELD_NUMBER = 3;
    private int temperatureHigh_;
    @Override
    public int getTemperatureHigh() {
      return temperatureHigh_;
    }
    private void setTemperatureHigh(int value) {
      
      temperatureHigh_ = value;
    }
    private void clearTemperatureHigh() {
      
      temperatureHigh_ = 0;
    }

    public static final int PRECIPPROBABILITY_FIELD_NUMBER = 4;
    private int precipProbability_;
    @Override
    public int getPrecipProbability() {
      return precipProbability_;
    }
    private void setPrecipProbability(int value) {
      
      precipProbability_ = value;
    }
    private void clearPrecipProbability() {
      
      precipProbability_ = 0;
    }

    public static final int ICON_FIELD_NUMBER = 5;
    private int icon_;
    @Override
    public int getIconValue() {
      return icon_;
    }
    @Override
    public ForecastIconDto getIcon() {
      ForecastIconDto result = ForecastIconDto.forNumber(icon_);
      return result == null ? ForecastIconDto.UNRECOGNIZED : result;
    }
    private void setIconValue(int value) {
        icon_ = value;
    }
    private void setIcon(ForecastIconDto value) {
      icon_ = value.getNumber();
    }
    private void clearIcon() {
      
      icon_ = 0;
    }

    public static final int DAYOFFSET_FIELD_NUMBER = 6;
    private int dayOffset_;
    @Override
    public int getDayOffset() {
      return dayOffset_;
    }
    private void setDayOffset(int value) {
      
      dayOffset_ = value;
    }
    private void clearDayOffset() {
      
      dayOffset_ = 0;
    }

    public static DailyPointDto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DailyPointDto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DailyPointDto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DailyPointDto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DailyPointDto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DailyPointDto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DailyPointDto parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DailyPointDto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DailyPointDto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DailyPointDto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DailyPointDto parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DailyPointDto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DailyPointDto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DailyPointDto, Builder> implements
        DailyPointDtoOrBuilder {
      // Construct using com.aldanex.gen.ForecastProto.DailyPointDto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      @Deprecated public int getDayOfWeekValue() {
        return instance.getDayOfWeekValue();
      }
      @Deprecated public Builder setDayOfWeekValue(int value) {
        copyOnWrite();
        instance.setDayOfWeekValue(value);
        return this;
      }
      @Override
      @Deprecated public DayOfWeekDto getDayOfWeek() {
        return instance.getDayOfWeek();
      }
      @Deprecated public Builder setDayOfWeek(DayOfWeekDto value) {
        copyOnWrite();
        instance.setDayOfWeek(value);
        return this;
      }
      @Deprecated public Builder clearDayOfWeek() {
        copyOnWrite();
        instance.clearDayOfWeek();
        return this;
      }

      @Override
      public int getTemperatureLow() {
        return instance.getTemperatureLow();
      }
      public Builder setTemperatureLow(int value) {
        copyOnWrite();
        instance.setTemperatureLow(value);
        return this;
      }
      public Builder clearTemperatureLow() {
        copyOnWrite();
        instance.clearTemperatureLow();
        return this;
      }

      @Override
      public int getTemperatureHigh() {
        return instance.getTemperatureHigh();
      }
      public Builder setTemperatureHigh(int value) {
        copyOnWrite();
        instance.setTemperatureHigh(value);
        return this;
      }
      public Builder clearTemperatureHigh() {
        copyOnWrite();
        instance.clearTemperatureHigh();
        return this;
      }

      @Override
      public int getPrecipProbability() {
        return instance.getPrecipProbability();
      }
      public Builder setPrecipProbability(int value) {
        copyOnWrite();
        instance.setPrecipProbability(value);
        return this;
      }
      public Builder clearPrecipProbability() {
        copyOnWrite();
        instance.clearPrecipProbability();
        return this;
      }

      @Override
      public int getIconValue() {
        return instance.getIconValue();
      }
      public Builder setIconValue(int value) {
        copyOnWrite();
        instance.setIconValue(value);
        return this;
      }
      @Override
      public ForecastIconDto getIcon() {
        return instance.getIcon();
      }
      public Builder setIcon(ForecastIconDto value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }

      @Override
      public int getDayOffset() {
        return instance.getDayOffset();
      }
      public Builder setDayOffset(int value) {
        copyOnWrite();
        instance.setDayOffset(value);
        return this;
      }
      public Builder clearDayOffset() {
        copyOnWrite();
        instance.clearDayOffset();
        return this;
      }

    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DailyPointDto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "dayOfWeek_",
            "temperatureLow_",
            "temperatureHigh_",
            "precipProbability_",
            "icon_",
            "dayOffset_",
          };
          // Encoded field layout (numbers and wire types) for the lite runtime's schema.
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u000b" +
              "\u0003\u000b\u0004\u000b\u0005\f\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DailyPointDto> parser = PARSER;
          if (parser == null) {
            synchronized (DailyPointDto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DailyPointDto>(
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


    private static final DailyPointDto DEFAULT_INSTANCE;
    static {
      DailyPointDto defaultInstance = new DailyPointDto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        DailyPointDto.class, defaultInstance);
    }

    public static DailyPointDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DailyPointDto> PARSER;

    public static Parser<DailyPointDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HourlyPointDtoOrBuilder extends
      MessageLiteOrBuilder {

    @Deprecated int getHourOfDay();

    int getTemperature();

    int getPrecipProbability();

    int getIconValue();
    ForecastIconDto getIcon();

    int getHourOffset();
  }
  public  static final class HourlyPointDto extends
      GeneratedMessageLite<
          HourlyPointDto, HourlyPointDto.Builder> implements
      HourlyPointDtoOrBuilder {
    private HourlyPointDto() {
    }
    public static final int HOUROFDAY_FIELD_NUMBER = 1;
    private int hourOfDay_;
    @Override
    @Deprecated public int getHourOfDay() {
      return hourOfDay_;
    }
    private void setHourOfDay(int value) {
      
      hourOfDay_ = value;
    }
    private void clearHourOfDay() {
      
      hourOfDay_ = 0;
    }

    public static final int TEMPERATURE_FIELD_NUMBER = 2;
    private int temperature_;
    @Override
    public int getTemperature() {
      return temperature_;
    }
    private void setTemperature(int value) {
      
      temperature_ = value;
    }
    private void clearTemperature() {
      
      temperature_ = 0;
    }

    public static final int PRECIPPROBABILITY_FIELD_NUMBER = 3;
    private int precipProbability_;
    @Override
    public int getPrecipProbability() {
      return precipProbability_;
    }
    private void setPrecipProbability(int value) {
      
      precipProbability_ = value;
    }
    private void clearPrecipProbability() {
      
      precipProbability_ = 0;
    }

    public static final int ICON_FIELD_NUMBER = 4;
    private int icon_;
    @Override
    public int getIconValue() {
      return icon_;
    }
    @Override
    public ForecastIconDto getIcon() {
      ForecastIconDto result = ForecastIconDto.forNumber(icon_);
      return result == null ? ForecastIconDto.UNRECOGNIZED : result;
    }
    private void setIconValue(int value) {
        icon_ = value;
    }
    private void setIcon(ForecastIconDto value) {
      icon_ = value.getNumber();
    }
    private void clearIcon() {
      
      icon_ = 0;
    }

    public static final int HOUROFFSET_FIELD_NUMBER = 5;
    private int hourOffset_;
    @Override
    public int getHourOffset() {
      return hourOffset_;
    }
    private void setHourOffset(int value) {
      
      hourOffset_ = value;
    }
    private void clearHourOffset() {
      
      hourOffset_ = 0;
    }

    public static HourlyPointDto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HourlyPointDto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HourlyPointDto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HourlyPointDto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HourlyPointDto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HourlyPointDto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HourlyPointDto parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HourlyPointDto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HourlyPointDto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HourlyPointDto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HourlyPointDto parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HourlyPointDto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HourlyPointDto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          HourlyPointDto, Builder> implements
        HourlyPointDtoOrBuilder {
      // Construct using com.aldanex.gen.ForecastProto.HourlyPointDto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      @Deprecated public int getHourOfDay() {
        return instance.getHourOfDay();
      }
      @Deprecated public Builder setHourOfDay(int value) {
        copyOnWrite();
        instance.setHourOfDay(value);
        return this;
      }
      @Deprecated public Builder clearHourOfDay() {
        copyOnWrite();
        instance.clearHourOfDay();
        return this;
      }

      @Override
      public int getTemperature() {
        return instance.getTemperature();
      }
      public Builder setTemperature(int value) {
        copyOnWrite();
        instance.setTemperature(value);
        return this;
      }
      public Builder clearTemperature() {
        copyOnWrite();
        instance.clearTemperature();
        return this;
      }

      @Override
      public int getPrecipProbability() {
        return instance.getPrecipProbability();
      }
      public Builder setPrecipProbability(int value) {
        copyOnWrite();
        instance.setPrecipProbability(value);
        return this;
      }
      public Builder clearPrecipProbability() {
        copyOnWrite();
        instance.clearPrecipProbability();
        return this;
      }

      @Override
      public int getIconValue() {
        return instance.getIconValue();
      }
      public Builder setIconValue(int value) {
        copyOnWrite();
        instance.setIconValue(value);
        return this;
      }
      @Override
      public ForecastIconDto getIcon() {
        return instance.getIcon();
      }
      public Builder setIcon(ForecastIconDto value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }

      @Override
      public int getHourOffset() {
        return instance.getHourOffset();
      }
      public Builder setHourOffset(int value) {
        copyOnWrite();
        instance.setHourOffset(value);
        return this;
      }
      public Builder clearHourOffset() {
        copyOnWrite();
        instance.clearHourOffset();
        return this;
      }

    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HourlyPointDto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "hourOfDay_",
            "temperature_",
            "precipProbability_",
            "icon_",
            "hourOffset_",
          };
          // Encoded field layout (numbers and wire types) for the lite runtime's schema.
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b" +
              "\u0002\u000b\u0003\u000b\u0004\f\u0005\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<HourlyPointDto> parser = PARSER;
          if (parser == null) {
            synchronized (HourlyPointDto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HourlyPointDto>(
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


    private static final HourlyPointDto DEFAULT_INSTANCE;
    static {
      HourlyPointDto defaultInstance = new HourlyPointDto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        HourlyPointDto.class, defaultInstance);
    }

    public static HourlyPointDto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HourlyPointDto> PARSER;

    public static Parser<HourlyPointDto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public enum ForecastIconDto
      implements Internal.EnumLite {
    /**
     * <code>Repeat = 0;</code>
     */
    Repeat(0),
    /**
     * <code>ClearDay = 1;</code>
     */
    ClearDay(1),
    /**
     * <code>ClearNight = 2;</code>
     */
    ClearNight(2),
    /**
     * <code>Rain = 3;</code>
     */
    Rain(3),
    /**
     * <code>Snow = 4;</code>
     */
    Snow(4),
    /**
     * <code>Sleet = 5;</code>
     */
    Sleet(5),
    /**
     * <code>Wind = 6;</code>
     */
    Wind(6),
    /**
     * <code>Fog = 7;</code>
     */
    Fog(7),
    /**
     * <code>Cloudy = 8;</code>
     */
    Cloudy(8),
    /**
     * <code>PartlyCloudyDay = 9;</code>
     */
    PartlyCloudyDay(9),
    /**
     * <code>PartlyCloudyNight = 10;</code>
     */
    PartlyCloudyNight(10),
    /**
     * <code>Unknown = 127;</code>
     */
    Unknown(127),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Repeat = 0;</code>
     */
    public static final int Repeat_VALUE = 0;
    /**
     * <code>ClearDay = 1;</code>
     */
    public static final int ClearDay_VALUE = 1;
    /**
     * <code>ClearNight = 2;</code>
     */
    public static final int ClearNight_VALUE = 2;
    /**
     * <code>Rain = 3;</code>
     */
    public static final int Rain_VALUE = 3;
    /**
     * <code>Snow = 4;</code>
     */
    public static final int Snow_VALUE = 4;
    /**
     * <code>Sleet = 5;</code>
     */
    public static final int Sleet_VALUE = 5;
    /**
     * <code>Wind = 6;</code>
     */
    public static final int Wind_VALUE = 6;
    /**
     * <code>Fog = 7;</code>
     */
    public static final int Fog_VALUE = 7;
    /**
     * <code>Cloudy = 8;</code>
     */
    public static final int Cloudy_VALUE = 8;
    /**
     * <code>PartlyCloudyDay = 9;</code>
     */
    public static final int PartlyCloudyDay_VALUE = 9;
    /**
     * <code>PartlyCloudyNight = 10;</code>
     */
    public static final int PartlyCloudyNight_VALUE = 10;
    /**
     * <code>Unknown = 127;</code>
     */
    public static final int Unknown_VALUE = 127;


    @Override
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
    @Deprecated
    public static ForecastIconDto valueOf(int value) {
      return forNumber(value);
    }

    public static ForecastIconDto forNumber(int value) {
      switch (value) {
        case 0: return Repeat;
        case 1: return ClearDay;
        case 2: return ClearNight;
        case 3: return Rain;
        case 4: return Snow;
        case 5: return Sleet;
        case 6: return Wind;
        case 7: return Fog;
        case 8: return Cloudy;
        case 9: return PartlyCloudyDay;
        case 10: return PartlyCloudyNight;
        case 127: return Unknown;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ForecastIconDto>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ForecastIconDto> internalValueMap =
          new Internal.EnumLiteMap<ForecastIconDto>() {
            @Override
            public ForecastIconDto findValueByNumber(int number) {
              return ForecastIconDto.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return ForecastIconDtoVerifier.INSTANCE;
    }

    private static final class ForecastIconDtoVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new ForecastIconDtoVerifier();
            @Override
            public boolean isInRange(int number) {
              return ForecastIconDto.forNumber(number) != null;
            }
          };

    private final int value;

    private ForecastIconDto(int value) {
      this.value = value;
    }

  }

  public enum DayOfWeekDto
      implements Internal.EnumLite {
    /**
     * <code>None = 0;</code>
     */
    None(0),
    /**
     * <code>Monday = 1;</code>
     */
    Monday(1),
    /**
     * <code>Tuesday = 2;</code>
     */
    Tuesday(2),
    /**
     * <code>Wednesday = 3;</code>
     */
    Wednesday(3),
    /**
     * <code>Thursday = 4;</code>
     */
    Thursday(4),
    /**
     * <code>Friday = 5;</code>
     */
    Friday(5),
    /**
     * <code>Saturday = 6;</code>
     */
    Saturday(6),
    /**
     * <code>Sunday = 7;</code>
     */
    Sunday(7),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>None = 0;</code>
     */
    public static final int None_VALUE = 0;
    /**
     * <code>Monday = 1;</code>
     */
    public static final int Monday_VALUE = 1;
    /**
     * <code>Tuesday = 2;</code>
     */
    public static final int Tuesday_VALUE = 2;
    /**
     * <code>Wednesday = 3;</code>
     */
    public static final int Wednesday_VALUE = 3;
    /**
     * <code>Thursday = 4;</code>
     */
    public static final int Thursday_VALUE = 4;
    /**
     * <code>Friday = 5;</code>
     */
    public static final int Friday_VALUE = 5;
    /**
     * <code>Saturday = 6;</code>
     */
    public static final int Saturday_VALUE = 6;
    /**
     * <code>Sunday = 7;</code>
     */
    public static final int Sunday_VALUE = 7;


    @Override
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
    @Deprecated
    public static DayOfWeekDto valueOf(int value) {
      return forNumber(value);
    }

    public static DayOfWeekDto forNumber(int value) {
      switch (value) {
        case 0: return None;
        case 1: return Monday;
        case 2: return Tuesday;
        case 3: return Wednesday;
        case 4: return Thursday;
        case 5: return Friday;
        case 6: return Saturday;
        case 7: return Sunday;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DayOfWeekDto>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DayOfWeekDto> internalValueMap =
          new Internal.EnumLiteMap<DayOfWeekDto>() {
            @Override
            public DayOfWeekDto findValueByNumber(int number) {
              return DayOfWeekDto.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return DayOfWeekDtoVerifier.INSTANCE;
    }

    private static final class DayOfWeekDtoVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new DayOfWeekDtoVerifier();
            @Override
            public boolean isInRange(int number) {
              return DayOfWeekDto.forNumber(number) != null;
            }
          };

    private final int value;

    private DayOfWeekDto(int value) {
      this.value = value;
    }

  }

}
