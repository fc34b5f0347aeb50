/*
 * Describes the gRPC contract for a service named "aldanex.api.v1.FileService" with four unary
 * RPCs, and gives clients and servers what they need to use it. Each RPC's MethodDescriptor is
 * built lazily on first use and cached in a volatile static field. The async, blocking and future
 * client stubs use those descriptors to start calls on a Channel, and bindService pairs each
 * descriptor with a MethodHandlers instance that dispatches by an integer id to an AsyncService
 * implementation. getServiceDescriptor gathers the same four descriptors under SERVICE_NAME, so
 * the descriptor getters, the METHODID constants and the switch in MethodHandlers must change
 * together when an RPC is added or renamed.
 */
package com.aldanex.api.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

public final class FileServiceGrpc {

  /**
   * Every member is static, and the private constructor keeps the class from being instantiated.
   */
  private FileServiceGrpc() {}

  /**
   * Prefix of every full method name, for example "aldanex.api.v1.FileService/GetFiles", and also
   * the name given to the ServiceDescriptor; peers must use the same string or calls are rejected.
   */
  public static final java.lang.String SERVICE_NAME = "aldanex.api.v1.FileService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest,
      com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getGetUploadUrlMethod;

  /**
   * Returns the cached descriptor, building it on first call with double-checked locking so every
   * caller sees one shared instance.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest,
      com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getGetUploadUrlMethod() {
    // Local copy so the fast path reads the volatile field only once.
    io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest, com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getGetUploadUrlMethod;
    // Unsynchronized first check; once the field is set, later calls return without taking the
    // lock.
    if ((getGetUploadUrlMethod = FileServiceGrpc.getGetUploadUrlMethod) == null) {
      synchronized (FileServiceGrpc.class) {
        // Second check under the class lock, so two threads that both saw null publish only one
        // descriptor; the loser reuses the winner's instance.
        if ((getGetUploadUrlMethod = FileServiceGrpc.getGetUploadUrlMethod) == null) {
          // The full method name is "aldanex.api.v1.FileService/GetUploadUrl". Client and server
          // must agree on it exactly or the call fails as unimplemented.
          FileServiceGrpc.getGetUploadUrlMethod = getGetUploadUrlMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest, com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUploadUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy, which is either the published field value or the instance just
    // built.
    return getGetUploadUrlMethod;
  }

  /**
   * Cache for the RPC whose wire name is "GetFiles"; its request and response types are
   * GetFileMetadataRequest and GetFileMetadataResponse.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest,
      com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse> getGetFilesMethod;

  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest,
      com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse> getGetFilesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest, com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse> getGetFilesMethod;
    if ((getGetFilesMethod = FileServiceGrpc.getGetFilesMethod) == null) {
      synchronized (FileServiceGrpc.class) {
        if ((getGetFilesMethod = FileServiceGrpc.getGetFilesMethod) == null) {
          // The full name is "aldanex.api.v1.FileService/GetFiles", while the marshallers parse
          // bytes into GetFileMetadataRequest and GetFileMetadataResponse, using their default
          // instances as the template for parsing.
          FileServiceGrpc.getGetFilesMethod = getGetFilesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest, com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetFiles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFilesMethod;
  }

  /**
   * Cache for the "GetSingleFileUrl" descriptor, filled by the getter below using the same locking
   * pattern.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest,
      com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse> getGetSingleFileUrlMethod;

  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest,
      com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse> getGetSingleFileUrlMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest, com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse> getGetSingleFileUrlMethod;
    if ((getGetSingleFileUrlMethod = FileServiceGrpc.getGetSingleFileUrlMethod) == null) {
      synchronized (FileServiceGrpc.class) {
        if ((getGetSingleFileUrlMethod = FileServiceGrpc.getGetSingleFileUrlMethod) == null) {
          // Wire name "aldanex.api.v1.FileService/GetSingleFileUrl"; marshallers are keyed to the
          // GetSingleFileUrl request and response default instances.
          FileServiceGrpc.getGetSingleFileUrlMethod = getGetSingleFileUrlMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest, com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSingleFileUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSingleFileUrlMethod;
  }

  /**
   * Separate cache from the GetUploadUrl field even though the message types match, because each
   * RPC needs its own descriptor and full name.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest,
      com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getGetUploadUrlForApiClientMethod;

  /**
   * Uses the same message types as GetUploadUrl but is a distinct RPC with its own full name
   * "aldanex.api.v1.FileService/GetUploadUrlForApiClient".
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest,
      com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getGetUploadUrlForApiClientMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest, com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getGetUploadUrlForApiClientMethod;
    if ((getGetUploadUrlForApiClientMethod = FileServiceGrpc.getGetUploadUrlForApiClientMethod) == null) {
      synchronized (FileServiceGrpc.class) {
        if ((getGetUploadUrlForApiClientMethod = FileServiceGrpc.getGetUploadUrlForApiClientMethod) == null) {
          // Only the method name differs from GetUploadUrl; a server must register both names for
          // clients of either one to get a response.
          FileServiceGrpc.getGetUploadUrlForApiClientMethod = getGetUploadUrlForApiClientMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest, com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUploadUrlForApiClient"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUploadUrlForApiClientMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FileServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub create this concrete stub type; the stub starts with
    // default CallOptions on the given channel.
    io.grpc.stub.AbstractStub.StubFactory<FileServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceStub>() {
        @java.lang.Override
        public FileServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new FileServiceStub(channel, options);
        }
      };
    // Hands the factory and channel to the library, which calls the factory's newStub to produce
    // the stub.
    return FileServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FileServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, but producing a blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<FileServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceBlockingStub>() {
        @java.lang.Override
        public FileServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new FileServiceBlockingStub(channel, options);
        }
      };
    return FileServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FileServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a future stub whose calls return ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<FileServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceFutureStub>() {
        @java.lang.Override
        public FileServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new FileServiceFutureStub(channel, options);
        }
      };
    return FileServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract: each RPC has a default body that answers UNIMPLEMENTED, so an
   * implementation overrides only the RPCs it serves.
   */
  public interface AsyncService {

    default void getUploadUrl(com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> responseObserver) {
      // Completes the call with an UNIMPLEMENTED status naming this method, without reading the
      // request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUploadUrlMethod(), responseObserver);
    }

    default void getFiles(com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFilesMethod(), responseObserver);
    }

    default void getSingleFileUrl(com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSingleFileUrlMethod(), responseObserver);
    }

    default void getUploadUrlForApiClient(com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUploadUrlForApiClientMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service FileService.
   */
  public static abstract class FileServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so subclasses cannot change how they are bound; it passes this instance as the
     * AsyncService to the static bindService.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return FileServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service FileService.
   */
  public static final class FileServiceStub
      extends io.grpc.stub.AbstractAsyncStub<FileServiceStub> {
    private FileServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with... option method derives a new stub; it keeps the channel
     * and applies the new CallOptions.
     */
    @java.lang.Override
    protected FileServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceStub(channel, callOptions);
    }

    public void getUploadUrl(com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> responseObserver) {
      // Starts the call and returns at once; the response or the failure status is delivered later
      // to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUploadUrlMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFiles(com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse> responseObserver) {
      // Same asynchronous pattern, using the GetFiles descriptor and GetFileMetadata message
      // types.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFilesMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSingleFileUrl(com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSingleFileUrlMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUploadUrlForApiClient(com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> responseObserver) {
      // Uses the GetUploadUrlForApiClient descriptor, so the server routes it separately from
      // getUploadUrl despite identical messages.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUploadUrlForApiClientMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service FileService.
   */
  public static final class FileServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<FileServiceBlockingStub> {
    private FileServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FileServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the server replies; a non-OK status surfaces as a
     * StatusRuntimeException instead of a return value.
     */
    public com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse getUploadUrl(com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUploadUrlMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call for GetFiles; the caller's thread waits for the GetFileMetadataResponse.
     */
    public com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse getFiles(com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFilesMethod(), getCallOptions(), request);
    }

    public com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse getSingleFileUrl(com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSingleFileUrlMethod(), getCallOptions(), request);
    }

    public com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse getUploadUrlForApiClient(com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUploadUrlForApiClientMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service FileService.
   */
  public static final class FileServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<FileServiceFutureStub> {
    private FileServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FileServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceFutureStub(channel, callOptions);
    }

    /**
     * Returns right away with a future that completes with the response or fails with the call's
     * status.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getUploadUrl(
        com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUploadUrlMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse> getFiles(
        com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFilesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse> getSingleFileUrl(
        com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSingleFileUrlMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse> getUploadUrlForApiClient(
        com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUploadUrlForApiClientMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids used only inside this class to select the branch in MethodHandlers.invoke; each must be
   * distinct and match a case, or the handler throws AssertionError.
   */
  private static final int METHODID_GET_UPLOAD_URL = 0;
  private static final int METHODID_GET_FILES = 1;
  private static final int METHODID_GET_SINGLE_FILE_URL = 2;
  private static final int METHODID_GET_UPLOAD_URL_FOR_API_CLIENT = 3;

  /**
   * A single handler type that implements all four call shapes so it can be passed to any
   * ServerCalls adapter; bindService wraps it only with asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives every dispatched call; it is set once in the constructor.
     */
    private final AsyncService serviceImpl;
    /**
     * Chooses which AsyncService method invoke calls; it is fixed for the life of the handler.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point; the unchecked casts hold only because bindService pairs each id with the
     * descriptor whose marshallers yield these exact types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a handler built with METHODID_GET_FILES (1) casts to the GetFileMetadata
      // types and calls getFiles.
      switch (methodId) {
        case METHODID_GET_UPLOAD_URL:
          serviceImpl.getUploadUrl((com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse>) responseObserver);
          break;
        case METHODID_GET_FILES:
          serviceImpl.getFiles((com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse>) responseObserver);
          break;
        case METHODID_GET_SINGLE_FILE_URL:
          serviceImpl.getSingleFileUrl((com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse>) responseObserver);
          break;
        // Id 3 reaches getUploadUrlForApiClient with the same message types as id 0, which keeps
        // the two RPCs separate on the server side.
        case METHODID_GET_UPLOAD_URL_FOR_API_CLIENT:
          serviceImpl.getUploadUrlForApiClient((com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse>) responseObserver);
          break;
        // Reached only for an id with no case, which bindService never creates.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the streaming interfaces; no RPC here is streaming, so
     * every id falls to default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition by pairing each cached descriptor with a unary adapter around a
   * MethodHandlers carrying its id; any AsyncService, including FileServiceImplBase subclasses,
   * can be bound this way.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // The builder's build checks each added method against the service descriptor by instance, so
    // the getters must return the same cached objects that getServiceDescriptor holds.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetUploadUrlMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest,
              com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse>(
                service, METHODID_GET_UPLOAD_URL)))
        .addMethod(
          getGetFilesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.FileServiceProto.GetFileMetadataRequest,
              com.aldanex.api.v1.FileServiceProto.GetFileMetadataResponse>(
                service, METHODID_GET_FILES)))
        .addMethod(
          getGetSingleFileUrlMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest,
              com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse>(
                service, METHODID_GET_SINGLE_FILE_URL)))
        .addMethod(
          getGetUploadUrlForApiClientMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest,
              com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse>(
                service, METHODID_GET_UPLOAD_URL_FOR_API_CLIENT)))
        .build();
  }

  /**
   * Lazily built descriptor for the whole service, shared by bindService and any caller that
   * inspects the service.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy initialization, the same as the method descriptor getters; the first call
   * also forces all four method descriptors to be built.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FileServiceGrpc.class) {
        // Rereads under the lock so a descriptor published by another thread in the meantime is
        // reused, not replaced.
        result = serviceDescriptor;
        if (result == null) {
          // Lists the four RPCs in a fixed order; an RPC missing here but added in bindService, or
          // the reverse, makes the server definition fail to build.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetUploadUrlMethod())
              .addMethod(getGetFilesMethod())
              .addMethod(getGetSingleFileUrlMethod())
              .addMethod(getGetUploadUrlForApiClientMethod())
              .build();
        }
      }
    }
    // Returns the local reference, so the volatile field is read at most twice per call.
    return result;
  }
}
