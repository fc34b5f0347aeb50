package com.aldanex.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class MediaProto {
	
	private MediaProto() {
  	}
	
	public interface MediaDtoOrBuilder
		extends com.google.protobuf.MessageLiteOrBuilder {
	
		ByteString getContent();
		
		int getTypeValue();
		
		MediaType getType();
		
		long getTimestamp();
		
		long getUserId();
		
		int getAudioCodecValue();
	
		  AudioCodec getAudioCodec();
	}
	
	public static final class MediaDto extends
		GeneratedMessageLite<MediaDto, MediaDto.Builder>
		implements MediaDtoOrBuilder {
	
		private MediaDto() {
	      content_ = ByteString.EMPTY;
	    }
	
		public static final int CONTENT_FIELD_NUMBER = 1;
	
		private ByteString content_;
	
		@Override
		public ByteString getContent() {
			return content_;
		}

		private void setContent(
	      ByteString value) {
	    	java.lang.Class<?> valueClass = value.getClass();
	      	this.content_ = value;
	    }
	    private void clearContent() {
	      content_ = getDefaultInstance().getContent();
	    }
		
	    public static final int TYPE_FIELD_NUMBER = 2;

	    private int type_;

	    @Override
	    public int getTypeValue() {
	      return type_;
	    }

	    @Override
	    public MediaType getType() {
	      MediaType result = MediaType.forNumber(type_);
	      return result == null ? MediaType.UNRECOGNIZED : result;
	    }

	    private void setTypeValue(int value) {
	        type_ = value;
	      }

	      private void setType(MediaType value) {
	        type_ = value.getNumber();
	      }

	      private void clearType() {
	        
	        type_ = 0;
	      }


	    public static final int TIMESTAMP_FIELD_NUMBER = 3;

	    private long timestamp_;

	    @Override
	    public long getTimestamp() {
	      return timestamp_;
	    }

	    private void setTimestamp(long value) {
	      
	      timestamp_ = value;
	    }

	    private void clearTimestamp() {
	            
	      timestamp_ = 0L;
	    }

	    

	    public static final int USER_ID_FIELD_NUMBER = 4;

	    private long userId_;

	    @Override
	    public long getUserId() {
	      return userId_;
	    }

	    private void setUserId(long value) {
	      
	      userId_ = value;
	    }

	    private void clearUserId() {
	            
	      userId_ = 0L;
	    }

	    

	    public static final int AUDIO_CODEC_FIELD_NUMBER = 5;

	    private int audioCodec_;

	    @Override
	    public int getAudioCodecValue() {
	      return audioCodec_;
	    }

	    @Override
	    public AudioCodec getAudioCodec() {
	      AudioCodec result = AudioCodec.forNumber(audioCodec_);
	      return result == null ? AudioCodec.UNRECOGNIZED : result;
	    }

	    private void setAudioCodecValue(int value) {
	        audioCodec_ = value;
	      }

	      private void setAudioCodec(AudioCodec value) {
	        audioCodec_ = value.getNumber();
	      }

	      private void clearAudioCodec() {
	        
	        audioCodec_ = 0;
	      }

	    

	    public static MediaDto parseFrom(
	        ByteBuffer data)
	        throws InvalidProtocolBufferException {
	    	  return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	    }

	    public static MediaProto.MediaDto parseFrom(
	        ByteBuffer data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	    	 return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	    }
	    
	    public static MediaProto.MediaDto parseFrom(
	            com.google.protobuf.ByteString data)
	            throws com.google.protobuf.InvalidProtocolBufferException {
	    	  return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	    }

	    public static MediaProto.MediaDto parseFrom(
	        com.google.protobuf.ByteString data,
	        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	        throws com.google.protobuf.InvalidProtocolBufferException {
	    	 return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	    }
	    
	    public static MediaProto.MediaDto parseFrom(byte[] data)
	        throws com.google.protobuf.InvalidProtocolBufferException {
	    	 return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	    }

	    public static MediaProto.MediaDto parseFrom(
	        byte[] data,
	        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	        throws com.google.protobuf.InvalidProtocolBufferException {
	    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	    }
	    
	    public static MediaProto.MediaDto parseFrom(java.io.InputStream input)
	        throws java.io.IOException {
	    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	    }

	    public static MediaProto.MediaDto parseFrom(
	        java.io.InputStream input,
	        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	    }
	    public static MediaProto.MediaDto parseDelimitedFrom(java.io.InputStream input)
	        throws java.io.IOException {
	    	return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	    }

	    public static MediaProto.MediaDto parseDelimitedFrom(
	        java.io.InputStream input,
	        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	    	return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	    }
	    
	    public static MediaProto.MediaDto parseFrom(
	            com.google.protobuf.CodedInputStream input)
	            throws java.io.IOException {
	        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	    }

	    public static MediaProto.MediaDto parseFrom(
	        com.google.protobuf.CodedInputStream input,
	        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	    }
	    
	    public static MediaProto.MediaDto.Builder newBuilder() {
	        return (MediaProto.MediaDto.Builder) DEFAULT_INSTANCE.createBuilder();
	    }
	    
	    public static MediaProto.MediaDto.Builder newBuilder(MediaProto.MediaDto prototype) {
	        return (MediaProto.MediaDto.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	    }
	    
	    public static final class Builder extends
		        com.google.protobuf.GeneratedMessageLite.Builder<
		          MediaProto.MediaDto, MediaProto.MediaDto.Builder>
		        implements
		        MediaDtoOrBuilder {
		      // Construct using MediaDto.newBuilder()
		      private Builder() {
		        super(DEFAULT_INSTANCE);
		      }


		      @Override
		      public ByteString getContent() {
		        return instance.getContent();
		      }

		      public MediaProto.MediaDto.Builder setContent(ByteString value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setContent(value);
		        return this;
		      }

		      public MediaProto.MediaDto.Builder clearContent() {
		        copyOnWrite();
		        
		        ((MediaDto) instance).clearContent();
		        return this;
		      }

		      @Override
		      public int getTypeValue() {
		        return instance.getTypeValue();
		      }

		      public MediaProto.MediaDto.Builder setTypeValue(int value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setTypeValue(value);
		        return this;
		      }

		      @Override
		      public MediaType getType() {
		        return instance.getType();
		      }

		      public MediaProto.MediaDto.Builder setType(MediaType value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setType(value);
		        return this;
		      }

		      public MediaProto.MediaDto.Builder clearType() {
		        
		        copyOnWrite();
		        
		        
		        ((MediaDto) instance).clearType();
		        return this;
		      }

		      @Override
		      public long getTimestamp() {
		        return instance.getTimestamp();
		      }

		      public MediaProto.MediaDto.Builder setTimestamp(long value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setTimestamp(value);
		        return this;
		      }

		      public MediaProto.MediaDto.Builder clearTimestamp() {
		        
		        copyOnWrite();
		        
		        
		        ((MediaDto) instance).clearTimestamp();
		        return this;
		      }

		      @Override
		      public long getUserId() {
		        return instance.getUserId();
		      }

		      public MediaProto.MediaDto.Builder setUserId(long value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setUserId(value);
		        return this;
		      }

		      public MediaProto.MediaDto.Builder clearUserId() {
		        
		        copyOnWrite();
		        
		        
		        ((MediaDto) instance).clearUserId();
		        return this;
		      }

		      @Override
		      public int getAudioCodecValue() {
		        return instance.getAudioCodecValue();
		      }

		      public MediaProto.MediaDto.Builder setAudioCodecValue(int value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setAudioCodecValue(value);
		        return this;
		      }

		      @Override
		      public AudioCodec getAudioCodec() {
		        return instance.getAudioCodec();
		      }

		      public MediaProto.MediaDto.Builder setAudioCodec(AudioCodec value) {
		        copyOnWrite();
		        
		        ((MediaDto) instance).setAudioCodec(value);
		        return this;
		      }

		      public MediaProto.MediaDto.Builder clearAudioCodec() {
		        
		        copyOnWrite();
		        
		        
		        ((MediaDto) instance).clearAudioCodec();
		        return this;
		      }

		    }
		    @Override
		    @SuppressWarnings({"unchecked", "fallthrough"})
		    protected final Object dynamicMethod(
		        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
		        Object arg0, Object arg1) {
		      switch (method) {
		        case NEW_MUTABLE_INSTANCE: {
		          return new MediaProto.MediaDto();
		        }
		        case NEW_BUILDER: {
		          return new Builder();
		        }
		        case BUILD_MESSAGE_INFO: {
		            Object[] objects = new Object[] {
		              "content_",
		              "type_",
		              "timestamp_",
		              "userId_",
		              "audioCodec_",
		            };
		            String info =
		                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000"
		                + "\u0001\n\u0002\f\u0003\u0003\u0004\u0003\u0005\f";
		            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
		        }
		        case GET_DEFAULT_INSTANCE: {
		          return DEFAULT_INSTANCE;
		        }
		        case GET_PARSER: {
		          com.google.protobuf.Parser<MediaProto.MediaDto> parser = PARSER;
		          if (parser == null) {
		            synchronized (MediaDto.class) {
		              parser = PARSER;
		              if (parser == null) {
		                parser =
		                    new DefaultInstanceBasedParser<MediaProto.MediaDto>(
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
		
	    private static final MediaProto.MediaDto DEFAULT_INSTANCE;
	    static {
	      // New instances are implicitly initialized to their default values,
	      // so we don't need to do anything.
	    	MediaDto defaultInstance = new MediaDto();
	      // The LITE implementation doesn't need to construct a Builder
	      DEFAULT_INSTANCE = defaultInstance;
	      GeneratedMessageLite.registerDefaultInstance(
	        MediaDto.class, defaultInstance);
	    }

	    public static MediaProto.MediaDto getDefaultInstance() {
	      return DEFAULT_INSTANCE;
	    }

	    private static volatile com.google.protobuf.Parser<MediaDto> PARSER;

	    public static com.google.protobuf.Parser<MediaDto> parser() {
	      return DEFAULT_INSTANCE.getParserForType();
	    }
		
	}
	public enum MediaType implements Internal.EnumLite {
	
		MediaTypeAudio(0),
		MediaTypePhoto(1),
		UNRECOGNIZED(-1);
		
		public static final int MediaTypeAudio_VALUE = 0;
		  public static final int MediaTypePhoto_VALUE = 1;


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
		  public static MediaType valueOf(int value) {
		    return forNumber(value);
		  }

		  /**
		   * @param value The numeric wire value of the corresponding enum entry.
		   * @return The enum associated with the given numeric wire value.
		   */
		  public static MediaType forNumber(int value) {
		    switch (value) {
		      case 0: return MediaTypeAudio;
		      case 1: return MediaTypePhoto;
		      default: return null;
		    }
		  }

		  public static Internal.EnumLiteMap<MediaType>
		      internalGetValueMap() {
		    return internalValueMap;
		  }
		  private static final Internal.EnumLiteMap<
		      MediaType> internalValueMap =
		        new Internal.EnumLiteMap<MediaType>() {
		          @Override
		          public MediaType findValueByNumber(int number) {
		            return MediaType.forNumber(number);
		          }
		        };

		  public static Internal.EnumVerifier 
		      internalGetVerifier() {
		    return MediaTypeVerifier.INSTANCE;
		  }

		  private static final class MediaTypeVerifier implements 
		       Internal.EnumVerifier { 
		          static final Internal.EnumVerifier           INSTANCE = new MediaTypeVerifier();
		          @Override
		          public boolean isInRange(int number) {
		            return MediaType.forNumber(number) != null;
		          }
		        };

		  private final int value;

		  private MediaType(int value) {
		    this.value = value;
		  }
		}
	
		public enum AudioCodec implements Internal.EnumLite {
			AudioCodecNone(0),
			AudioCodecTwo700C(1),
			AudioCodecTwo1300(2),
			AudioCodecTwo2400(3),
			AudioCodecTwo3200(4),
			AudioCodecOpus(5),
			AudioCodecOpusCustom(6),
			UNRECOGNIZED(-1),
			;
			
			public static final int AudioCodecNone_VALUE = 0;
			  public static final int AudioCodecTwo700C_VALUE = 1;
			  public static final int AudioCodecTwo1300_VALUE = 2;
			  public static final int AudioCodecTwo2400_VALUE = 3;
			  public static final int AudioCodecTwo3200_VALUE = 4;
			  public static final int AudioCodecOpus_VALUE = 5;
			  public static final int AudioCodecOpusCustom_VALUE = 6;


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
			  public static AudioCodec valueOf(int value) {
			    return forNumber(value);
			  }

			  /**
			   * @param value The numeric wire value of the corresponding enum entry.
			   * @return The enum associated with the given numeric wire value.
			   */
			  public static AudioCodec forNumber(int value) {
			    switch (value) {
			      case 0: return AudioCodecNone;
			      case 1: return AudioCodecTwo700C;
			      case 2: return AudioCodecTwo1300;
			      case 3: return AudioCodecTwo2400;
			      case 4: return AudioCodecTwo3200;
			      case 5: return AudioCodecOpus;
			      case 6: return AudioCodecOpusCustom;
			      default: return null;
			    }
			  }

			  public static Internal.EnumLiteMap<AudioCodec>
			      internalGetValueMap() {
			    return internalValueMap;
			  }
			  private static final Internal.EnumLiteMap<
			      AudioCodec> internalValueMap =
			        new Internal.EnumLiteMap<AudioCodec>() {
			          @Override
			          public AudioCodec findValueByNumber(int number) {
			            return AudioCodec.forNumber(number);
			          }
			        };

			  public static Internal.EnumVerifier 
			      internalGetVerifier() {
			    return AudioCodecVerifier.INSTANCE;
			  }

			  private static final class AudioCodecVerifier implements 
			       Internal.EnumVerifier { 
			          static final Internal.EnumVerifier           INSTANCE = new AudioCodecVerifier();
			          @Override
			          public boolean isInRange(int number) {
			            return AudioCodec.forNumber(number) != null;
			          }
			        };

			  private final int value;

			  private AudioCodec(int value) {
			    this.value = value;
			  }
			}
		
	public static void registerAllExtensions(
	      com.google.protobuf.ExtensionRegistryLite registry) {
	  }
	
	public interface MediaPartDtoOrBuilder
			extends com.google.protobuf.MessageLiteOrBuilder {
		
			ByteString getContent();

	  	int getAudioCodecValue();
		
		AudioCodec getAudioCodec();
		
		int getIndex();
		
		boolean getIsLast();
		
	}
	
	 public static final class MediaPartDto extends
	 		GeneratedMessageLite<MediaPartDto, MediaPartDto.Builder>
			implements MediaPartDtoOrBuilder {
		
		 private MediaPartDto() {
		      content_ = ByteString.EMPTY;
		    }
		
		  public static final int CONTENT_FIELD_NUMBER = 1;
			
			private ByteString content_;
		
			@Override
			public ByteString getContent() {
				return content_;
			}

			private void setContent(
		      ByteString value) {
		    	java.lang.Class<?> valueClass = value.getClass();
		      	this.content_ = value;
		    }
			
		    private void clearContent() {
		      content_ = getDefaultInstance().getContent();
		    }
			
		    public static final int AUDIO_CODEC_FIELD_NUMBER = 3;

		    private int audioCodec_;

		    @Override
		    public int getAudioCodecValue() {
		      return audioCodec_;
		    }

		    @Override
		    public AudioCodec getAudioCodec() {
		      AudioCodec result = AudioCodec.forNumber(audioCodec_);
		      return result == null ? AudioCodec.UNRECOGNIZED : result;
		    }

		    private void setAudioCodecValue(int value) {
		        audioCodec_ = value;
		      }

		      private void setAudioCodec(AudioCodec value) {
		        audioCodec_ = value.getNumber();
		      }

		      private void clearAudioCodec() {
		        
		        audioCodec_ = 0;
		      }
		    
		    public static final int INDEX_FIELD_NUMBER = 4;

		    private int index_;

		    @Override
		    public int getIndex() {
		      return index_;
		    }

		    private void setIndex(int value) {
		      
		      index_ = value;
		    }

		    private void clearIndex() {
		            
		      index_ = 0;
		    }

		    
		    public static final int ISLAST_FIELD_NUMBER = 5;

		    private boolean isLast_;

		    @Override
		    public boolean getIsLast() {
		      return isLast_;
		    }

		    private void setIsLast(boolean value) {
		      
		      isLast_ = value;
		    }

		    private void clearIsLast() {
		            
		      isLast_ = false;
		    }

		    
		
		     public static MediaPartDto parseFrom(
			        ByteBuffer data)
			        throws InvalidProtocolBufferException {
			    	  return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			    }

			    public static MediaProto.MediaPartDto parseFrom(
			        ByteBuffer data,
			        ExtensionRegistryLite extensionRegistry)
			        throws InvalidProtocolBufferException {
			    	 return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			    }
			    
			    public static MediaProto.MediaPartDto parseFrom(
			            com.google.protobuf.ByteString data)
			            throws com.google.protobuf.InvalidProtocolBufferException {
			    	  return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			    }

			    public static MediaProto.MediaPartDto parseFrom(
			        com.google.protobuf.ByteString data,
			        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			        throws com.google.protobuf.InvalidProtocolBufferException {
			    	 return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			    }
			    
			    public static MediaProto.MediaPartDto parseFrom(byte[] data)
			        throws com.google.protobuf.InvalidProtocolBufferException {
			    	 return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			    }

			    public static MediaProto.MediaPartDto parseFrom(
			        byte[] data,
			        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			        throws com.google.protobuf.InvalidProtocolBufferException {
			    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			    }
			    
			    public static MediaProto.MediaPartDto parseFrom(java.io.InputStream input)
			        throws java.io.IOException {
			    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			    }

			    public static MediaProto.MediaPartDto parseFrom(
			        java.io.InputStream input,
			        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			        throws java.io.IOException {
			    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			    }
			    public static MediaProto.MediaPartDto parseDelimitedFrom(java.io.InputStream input)
			        throws java.io.IOException {
			    	return parseDelimitedFrom(DEFAULT_INSTANCE, input);
			    }

			    public static MediaProto.MediaPartDto parseDelimitedFrom(
			        java.io.InputStream input,
			        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			        throws java.io.IOException {
			    	return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			    }
			    
			    public static MediaProto.MediaPartDto parseFrom(
			            com.google.protobuf.CodedInputStream input)
			            throws java.io.IOException {
			        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			    }

			    public static MediaProto.MediaPartDto parseFrom(
			        com.google.protobuf.CodedInputStream input,
			        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			        throws java.io.IOException {
			    	return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			    }
			    
			    public static MediaProto.MediaPartDto.Builder newBuilder() {
			        return (MediaProto.MediaPartDto.Builder) DEFAULT_INSTANCE.createBuilder();
			    }
			    
			    public static MediaProto.MediaPartDto.Builder newBuilder(MediaProto.MediaPartDto prototype) {
			        return (MediaProto.MediaPartDto.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
			    }
			    
			    public static final class Builder extends
				        com.google.protobuf.GeneratedMessageLite.Builder<
				          MediaProto.MediaPartDto, MediaProto.MediaPartDto.Builder>
				        implements
				       MediaPartDtoOrBuilder {
				      // Construct using MediaPartDto.newBuilder()
				      private Builder() {
				        super(DEFAULT_INSTANCE);
				      }


				      @Override
				      public ByteString getContent() {
				        return instance.getContent();
				      }

				      public MediaProto.MediaPartDto.Builder setContent(ByteString value) {
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).setContent(value);
				        return this;
				      }

				      public MediaProto.MediaPartDto.Builder clearContent() {
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).clearContent();
				        return this;
				      }

				      @Override
				      public int getAudioCodecValue() {
				        return instance.getAudioCodecValue();
				      }

				      public MediaProto.MediaPartDto.Builder setAudioCodecValue(int value) {
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).setAudioCodecValue(value);
				        return this;
				      }

				      @Override
				      public AudioCodec getAudioCodec() {
				        return instance.getAudioCodec();
				      }

				      public MediaProto.MediaPartDto.Builder setAudioCodec(AudioCodec value) {
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).setAudioCodec(value);
				        return this;
				      }

				      public MediaProto.MediaPartDto.Builder clearAudioCodec() {
				        
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).clearAudioCodec();
				        return this;
				      }
				      
				      @Override
				      public int getIndex() {
				        return instance.getIndex();
				      }

				      public MediaProto.MediaPartDto.Builder setIndex(int value) {
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).setIndex(value);
				        return this;
				      }

				      public MediaProto.MediaPartDto.Builder clearIndex() {
				        
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).clearIndex();
				        return this;
				      }

				      @Override
				      public boolean getIsLast() {
				        return instance.getIsLast();
				      }

				      public MediaProto.MediaPartDto.Builder setIsLast(boolean value) {
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).setIsLast(value);
				        return this;
				      }

				      public MediaProto.MediaPartDto.Builder clearIsLast() {
				        
				        copyOnWrite();
				        
				        ((MediaPartDto) instance).clearIsLast();
				        return this;
				      }

				     
				    }
			    @Override
			    @SuppressWarnings({"unchecked", "fallthrough"})
			    protected final Object dynamicMethod(
			        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
			        Object arg0, Object arg1) {
			      switch (method) {
			        case NEW_MUTABLE_INSTANCE: {
			          return new MediaProto.MediaPartDto();
			        }
			        case NEW_BUILDER: {
			          return new Builder();
			        }
			        case BUILD_MESSAGE_INFO: {
			            Object[] objects = new Object[] {
			              "content_",
			              "audioCodec_",
			              "index_",
			              "isLast_",
			            };
			            String info =
			                "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000"
			                + "\u0001\n\u0003\f\u0004\u000b\u0005\u0007";
			            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			        }
			        case GET_DEFAULT_INSTANCE: {
			          return DEFAULT_INSTANCE;
			        }
			        case GET_PARSER: {
			          com.google.protobuf.Parser<MediaProto.MediaPartDto> parser = PARSER;
			          if (parser == null) {
			            synchronized (MediaPartDto.class) {
			              parser = PARSER;
			              if (parser == null) {
			                parser =
			                    new DefaultInstanceBasedParser<MediaProto.MediaPartDto>(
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
			
		    private static final MediaProto.MediaPartDto DEFAULT_INSTANCE;
		    static {
		      // New instances are implicitly initialized to their default values,
		      // so we don't need to do anything.
		    	MediaPartDto defaultInstance = new MediaPartDto();
		      // The LITE implementation doesn't need to construct a Builder
		      DEFAULT_INSTANCE = defaultInstance;
		      GeneratedMessageLite.registerDefaultInstance(
		        MediaPartDto.class, defaultInstance);
		    }
		
		    public static MediaProto.MediaPartDto getDefaultInstance() {
		      return DEFAULT_INSTANCE;
		    }
		
		    private static volatile com.google.protobuf.Parser<MediaPartDto> PARSER;
		
		    public static com.google.protobuf.Parser<MediaPartDto> parser() {
		      return DEFAULT_INSTANCE.getParserForType();
		    }
			
	}
	
	
}
