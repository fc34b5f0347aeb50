package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FileProto {
  private FileProto() {}
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }
  public interface FileOrBuilder extends
          // @@protoc_insertion_point(interface_extends:File)
          MessageLiteOrBuilder {

    /**
     * <code>.File.FileType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.File.FileType type = 1;</code>
     * @return The type.
     */
    File.FileType getType();

    /**
     * <code>bytes compressed_file = 2;</code>
     * @return The compressedFile.
     */
    ByteString getCompressedFile();

    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     * @return The enum numeric value on the wire for compressionType.
     */
    int getCompressionTypeValue();
    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     * @return The compressionType.
     */
    File.CompressionType getCompressionType();
  }
  /**
   * Protobuf type {@code File}
   */
  public  static final class File extends
          GeneratedMessageLite<
                  File, File.Builder> implements
          // @@protoc_insertion_point(message_implements:File)
          FileOrBuilder {
    private File() {
      type_ = 0;
      compressedFile_ = ByteString.EMPTY;
      compressionType_ = 0;
    }
    /**
     * Protobuf enum {@code File.CompressionType}
     */
    public enum CompressionType
            implements Internal.EnumLite {
      /**
       * <code>None = 0;</code>
       */
      None(0),
      /**
       * <code>Gzip = 1;</code>
       */
      Gzip(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>None = 0;</code>
       */
      public static final int None_VALUE = 0;
      /**
       * <code>Gzip = 1;</code>
       */
      public static final int Gzip_VALUE = 1;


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
      public static CompressionType valueOf(int value) {
        return forNumber(value);
      }

      public static CompressionType forNumber(int value) {
        switch (value) {
          case 0: return None;
          case 1: return Gzip;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<CompressionType>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
              CompressionType> internalValueMap =
              new Internal.EnumLiteMap<CompressionType>() {
                public CompressionType findValueByNumber(int number) {
                  return CompressionType.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
      internalGetVerifier() {
        return CompressionTypeVerifier.INSTANCE;
      }

      private static final class CompressionTypeVerifier implements
              Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new CompressionTypeVerifier();
        public boolean isInRange(int number) {
          return CompressionType.forNumber(number) != null;
        }
      };

      private final int value;

      private CompressionType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:File.CompressionType)
    }

    /**
     * Protobuf enum {@code File.FileType}
     */
    public enum FileType
            implements Internal.EnumLite {
      /**
       * <code>Raw = 0;</code>
       */
      Raw(0),
      /**
       * <code>CasevacReport = 1;</code>
       */
      CasevacReport(1),
      /**
       * <code>CotXml = 2;</code>
       */
      CotXml(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Raw = 0;</code>
       */
      public static final int Raw_VALUE = 0;
      /**
       * <code>CasevacReport = 1;</code>
       */
      public static final int CasevacReport_VALUE = 1;
      /**
       * <code>CotXml = 2;</code>
       */
      public static final int CotXml_VALUE = 2;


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
      public static FileType valueOf(int value) {
        return forNumber(value);
      }

      public static FileType forNumber(int value) {
        switch (value) {
          case 0: return Raw;
          case 1: return CasevacReport;
          case 2: return CotXml;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<FileType>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
              FileType> internalValueMap =
              new Internal.EnumLiteMap<FileType>() {
                public FileType findValueByNumber(int number) {
                  return FileType.forNumber(number);
                }
              };

      public static Internal.EnumVerifier
      internalGetVerifier() {
        return FileTypeVerifier.INSTANCE;
      }

      private static final class FileTypeVerifier implements
              Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new FileTypeVerifier();
        public boolean isInRange(int number) {
          return FileType.forNumber(number) != null;
        }
      };

      private final int value;

      private FileType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:File.FileType)
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>.File.FileType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.File.FileType type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public FileType getType() {
      FileType result = FileType.forNumber(type_);
      return result == null ? FileType.UNRECOGNIZED : result;
    }
    /**
     * <code>.File.FileType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
      type_ = value;
    }
    /**
     * <code>.File.FileType type = 1;</code>
     * @param value The type to set.
     */
    private void setType(FileType value) {
      type_ = value.getNumber();

    }
    /**
     * <code>.File.FileType type = 1;</code>
     */
    private void clearType() {

      type_ = 0;
    }

    public static final int COMPRESSED_FILE_FIELD_NUMBER = 2;
    private ByteString compressedFile_;
    /**
     * <code>bytes compressed_file = 2;</code>
     * @return The compressedFile.
     */
    @java.lang.Override
    public ByteString getCompressedFile() {
      return compressedFile_;
    }
    /**
     * <code>bytes compressed_file = 2;</code>
     * @param value The compressedFile to set.
     */
    private void setCompressedFile(ByteString value) {
      // Throws NullPointerException if value is null.
      java.lang.Class<?> valueClass = value.getClass();
      compressedFile_ = value;
    }
    /**
     * <code>bytes compressed_file = 2;</code>
     */
    private void clearCompressedFile() {

      compressedFile_ = getDefaultInstance().getCompressedFile();
    }

    public static final int COMPRESSION_TYPE_FIELD_NUMBER = 3;
    private int compressionType_;
    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     * @return The enum numeric value on the wire for compressionType.
     */
    @java.lang.Override
    public int getCompressionTypeValue() {
      return compressionType_;
    }
    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     * @return The compressionType.
     */
    @java.lang.Override
    public CompressionType getCompressionType() {
      CompressionType result = CompressionType.forNumber(compressionType_);
      return result == null ? CompressionType.UNRECOGNIZED : result;
    }
    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     * @param value The enum numeric value on the wire for compressionType to set.
     */
    private void setCompressionTypeValue(int value) {
      compressionType_ = value;
    }
    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     * @param value The compressionType to set.
     */
    private void setCompressionType(CompressionType value) {
      compressionType_ = value.getNumber();

    }
    /**
     * <code>.File.CompressionType compression_type = 3;</code>
     */
    private void clearCompressionType() {

      compressionType_ = 0;
    }

    public static File parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static File parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static File parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static File parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static File parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static File parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static File parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static File parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static File parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static File parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static File parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static File parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(File prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code File}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    File, Builder> implements
            // @@protoc_insertion_point(builder_implements:File)
            FileOrBuilder {
      // Construct using File.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.File.FileType type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>.File.FileType type = 1;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value)
        ;
        return this;
      }
      /**
       * <code>.File.FileType type = 1;</code>
       * @return The type.
       */
      @java.lang.Override
      public FileType getType() {
        return instance.getType();
      }
      /**
       * <code>.File.FileType type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(FileType value) {
        copyOnWrite();
        instance.setType(value)
        ;
        return this;

      }
      /**
       * <code>.File.FileType type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType()
        ;
        return this;
      }

      /**
       * <code>bytes compressed_file = 2;</code>
       * @return The compressedFile.
       */
      @java.lang.Override
      public ByteString getCompressedFile() {
        return instance.getCompressedFile();
      }
      /**
       * <code>bytes compressed_file = 2;</code>
       * @param value The compressedFile to set.
       * @return This builder for chaining.
       */
      public Builder setCompressedFile(ByteString value) {
        copyOnWrite();
        instance.setCompressedFile(value)
        ;
        return this;
      }
      /**
       * <code>bytes compressed_file = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCompressedFile() {
        copyOnWrite();
        instance.clearCompressedFile()
        ;
        return this;
      }

      /**
       * <code>.File.CompressionType compression_type = 3;</code>
       * @return The enum numeric value on the wire for compressionType.
       */
      @java.lang.Override
      public int getCompressionTypeValue() {
        return instance.getCompressionTypeValue();
      }
      /**
       * <code>.File.CompressionType compression_type = 3;</code>
       * @param value The enum numeric value on the wire for compressionType to set.
       * @return This builder for chaining.
       */
      public Builder setCompressionTypeValue(int value) {
        copyOnWrite();
        instance.setCompressionTypeValue(value)
        ;
        return this;
      }
      /**
       * <code>.File.CompressionType compression_type = 3;</code>
       * @return The compressionType.
       */
      @java.lang.Override
      public CompressionType getCompressionType() {
        return instance.getCompressionType();
      }
      /**
       * <code>.File.CompressionType compression_type = 3;</code>
       * @param value The compressionType to set.
       * @return This builder for chaining.
       */
      public Builder setCompressionType(CompressionType value) {
        copyOnWrite();
        instance.setCompressionType(value)
        ;
        return this;

      }
      /**
       * <code>.File.CompressionType compression_type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCompressionType() {
        copyOnWrite();
        instance.clearCompressionType()
        ;
        return this;
      }
      // @@protoc_insertion_point(builder_scope:File)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new File();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "type_",
                  "compressedFile_",
                  "compressionType_",
          };
          String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n" +
                          "\u0003\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<File> parser = PARSER;
          if (parser == null) {
            synchronized (File.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<File>(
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


    // @@protoc_insertion_point(class_scope:File)
    private static final File DEFAULT_INSTANCE;
    static {
      File defaultInstance = new File();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              File.class, defaultInstance);
    }

    public static File getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<File> PARSER;

    public static com.google.protobuf.Parser<File> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
