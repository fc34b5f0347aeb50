/*
 * Defines the client and server glue for the aldanex.api.v1.Device gRPC service, which has twelve
 * remote calls: one server-streaming call, GetDeviceEventStream, and eleven unary ones. Each call
 * has a MethodDescriptor that is built on first use and cached in a volatile static field, and
 * every other part of the class reads descriptors only through those getters. Clients call through
 * three stub styles (callback, blocking and ListenableFuture), and each stub method opens a fresh
 * call on its channel with the matching descriptor. On the server, bindService wraps an
 * AsyncService in MethodHandlers objects keyed by integer method ids, so an incoming call is
 * routed by its full method name to a handler whose switch casts the request and calls the
 * matching service method. All lazy setup locks on DeviceGrpc.class, and the service descriptor
 * lists the same twelve methods that bindService registers.
 */
package com.aldanex.api.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds the call descriptors, client stubs and server binding for the aldanex.api.v1.Device
 * service. The class is never instantiated.
 */
public final class DeviceGrpc {

  private DeviceGrpc() {}

  /**
   * Every full method name is built from this string plus a slash and the call name, for example
   * "aldanex.api.v1.Device/CheckDevice", and the service descriptor carries it too; gRPC routes
   * calls by that full name, so changing it changes the wire name that clients and servers must
   * agree on.
   */
  public static final String SERVICE_NAME = "aldanex.api.v1.Device";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.DeviceEventStreamRequest,
      com.aldanex.gen.DeviceProto.DeviceEventResponseList> getGetDeviceEventStreamMethod;

  /**
   * Returns the server-streaming descriptor for GetDeviceEventStream, which takes one
   * DeviceEventStreamRequest and answers with a stream of DeviceEventResponseList messages. It is
   * built once, on the first call from any thread, and the same instance is returned afterwards,
   * so identity comparisons between descriptors hold.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.DeviceEventStreamRequest,
      com.aldanex.gen.DeviceProto.DeviceEventResponseList> getGetDeviceEventStreamMethod() {
    // The volatile field is copied into this local so that the common path, where the descriptor
    // already exists, reads the field only once.
    io.grpc.MethodDescriptor<com.aldanex.api.v1.DeviceEventStreamRequest, com.aldanex.gen.DeviceProto.DeviceEventResponseList> getGetDeviceEventStreamMethod;
    // Fast path with no lock: once the field is set, callers never reach the synchronized block.
    if ((getGetDeviceEventStreamMethod = DeviceGrpc.getGetDeviceEventStreamMethod) == null) {
      // The lock is the class object, which every descriptor getter and getServiceDescriptor
      // share, so all lazy setup in this class is serialized; synchronized is reentrant, so a
      // getter called while getServiceDescriptor holds the lock does not deadlock.
      synchronized (DeviceGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor while this one was waiting; without this second check two different
        // descriptor instances could be handed out.
        if ((getGetDeviceEventStreamMethod = DeviceGrpc.getGetDeviceEventStreamMethod) == null) {
          // The chained assignment stores the finished descriptor in both the local and the
          // volatile field; the volatile write happens only after build() returns, so other
          // threads never see a half-built object. The marshallers take each message's default
          // instance as the prototype used to parse incoming bytes, and
          // setSampledToLocalTracing(true) marks the call for local tracing.
          DeviceGrpc.getGetDeviceEventStreamMethod = getGetDeviceEventStreamMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.DeviceEventStreamRequest, com.aldanex.gen.DeviceProto.DeviceEventResponseList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetDeviceEventStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.DeviceEventStreamRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.DeviceProto.DeviceEventResponseList.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, which avoids a second volatile read and
    // always yields the instance this thread saw or built.
    return getGetDeviceEventStreamMethod;
  }

  /**
   * Null until getGetActiveDeviceMethod first runs; volatile so the double-checked read below sees
   * a fully constructed descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.GetActiveDeviceRequest,
      com.aldanex.gen.DeviceProto.DeviceDto> getGetActiveDeviceMethod;

  /**
   * Unary GetActiveDevice descriptor, "aldanex.api.v1.Device/GetActiveDevice". Same lazy init as
   * getGetDeviceEventStreamMethod.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.GetActiveDeviceRequest,
      com.aldanex.gen.DeviceProto.DeviceDto> getGetActiveDeviceMethod() {
    // Same local-copy step as in the stream getter; the request is a GetActiveDeviceRequest and
    // the reply a single DeviceDto.
    io.grpc.MethodDescriptor<com.aldanex.api.v1.GetActiveDeviceRequest, com.aldanex.gen.DeviceProto.DeviceDto> getGetActiveDeviceMethod;
    // Fast path, taken on every call after the first.
    if ((getGetActiveDeviceMethod = DeviceGrpc.getGetActiveDeviceMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // The second check under the shared class lock keeps the descriptor a single instance even
        // when threads race on first use.
        if ((getGetActiveDeviceMethod = DeviceGrpc.getGetActiveDeviceMethod) == null) {
          // Built as UNARY, so exactly one request and one response message travel per call.
          DeviceGrpc.getGetActiveDeviceMethod = getGetActiveDeviceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.GetActiveDeviceRequest, com.aldanex.gen.DeviceProto.DeviceDto>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetActiveDevice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.GetActiveDeviceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.DeviceProto.DeviceDto.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetActiveDeviceMethod;
  }

  /**
   * Cached descriptor for UnregisterDevices, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.UnregisterDeviceRequest,
      com.aldanex.gen.DeviceProto.DeviceList> getUnregisterDevicesMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/UnregisterDevices", which sends an
   * UnregisterDeviceRequest and gets back a DeviceList, built lazily with the same double-checked
   * pattern as the other getters.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.UnregisterDeviceRequest,
      com.aldanex.gen.DeviceProto.DeviceList> getUnregisterDevicesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.UnregisterDeviceRequest, com.aldanex.gen.DeviceProto.DeviceList> getUnregisterDevicesMethod;
    if ((getUnregisterDevicesMethod = DeviceGrpc.getUnregisterDevicesMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock so that concurrent first calls publish one shared
        // instance.
        if ((getUnregisterDevicesMethod = DeviceGrpc.getUnregisterDevicesMethod) == null) {
          DeviceGrpc.getUnregisterDevicesMethod = getUnregisterDevicesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.UnregisterDeviceRequest, com.aldanex.gen.DeviceProto.DeviceList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UnregisterDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UnregisterDeviceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.DeviceProto.DeviceList.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnregisterDevicesMethod;
  }

  /**
   * Cached descriptor for GetDevices, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.GetIdentityDevicesRequest,
      com.aldanex.api.v1.GetDevicesResponse> getGetDevicesMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/GetDevices". Its request type is
   * GetIdentityDevicesRequest and its reply GetDevicesResponse, so the request class name does not
   * follow the call name; the stubs and handlers below all use these exact types.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.GetIdentityDevicesRequest,
      com.aldanex.api.v1.GetDevicesResponse> getGetDevicesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.GetIdentityDevicesRequest, com.aldanex.api.v1.GetDevicesResponse> getGetDevicesMethod;
    if ((getGetDevicesMethod = DeviceGrpc.getGetDevicesMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Second check under the shared lock, as in every getter here.
        if ((getGetDevicesMethod = DeviceGrpc.getGetDevicesMethod) == null) {
          DeviceGrpc.getGetDevicesMethod = getGetDevicesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.GetIdentityDevicesRequest, com.aldanex.api.v1.GetDevicesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.GetIdentityDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.GetDevicesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetDevicesMethod;
  }

  /**
   * Cached descriptor for GetDevicesSummary, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.GetDevicesSummaryRequest,
      com.aldanex.gen.DeviceProto.DeviceSummaryResponseList> getGetDevicesSummaryMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/GetDevicesSummary", which sends a
   * GetDevicesSummaryRequest and gets back a DeviceSummaryResponseList from DeviceProto.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.GetDevicesSummaryRequest,
      com.aldanex.gen.DeviceProto.DeviceSummaryResponseList> getGetDevicesSummaryMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.GetDevicesSummaryRequest, com.aldanex.gen.DeviceProto.DeviceSummaryResponseList> getGetDevicesSummaryMethod;
    if ((getGetDevicesSummaryMethod = DeviceGrpc.getGetDevicesSummaryMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getGetDevicesSummaryMethod = DeviceGrpc.getGetDevicesSummaryMethod) == null) {
          DeviceGrpc.getGetDevicesSummaryMethod = getGetDevicesSummaryMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.GetDevicesSummaryRequest, com.aldanex.gen.DeviceProto.DeviceSummaryResponseList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetDevicesSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.GetDevicesSummaryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.DeviceProto.DeviceSummaryResponseList.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetDevicesSummaryMethod;
  }

  /**
   * Cached descriptor for UpdateDevicesSettings, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.gen.DeviceProto.DeviceSettingsRequestList,
      com.aldanex.gen.DeviceProto.DeviceEventResponseList> getUpdateDevicesSettingsMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/UpdateDevicesSettings". Both message types
   * come from DeviceProto, and its reply type, DeviceEventResponseList, is the same one the event
   * stream sends, so one response marshaller type serves both calls.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.gen.DeviceProto.DeviceSettingsRequestList,
      com.aldanex.gen.DeviceProto.DeviceEventResponseList> getUpdateDevicesSettingsMethod() {
    io.grpc.MethodDescriptor<com.aldanex.gen.DeviceProto.DeviceSettingsRequestList, com.aldanex.gen.DeviceProto.DeviceEventResponseList> getUpdateDevicesSettingsMethod;
    if ((getUpdateDevicesSettingsMethod = DeviceGrpc.getUpdateDevicesSettingsMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getUpdateDevicesSettingsMethod = DeviceGrpc.getUpdateDevicesSettingsMethod) == null) {
          DeviceGrpc.getUpdateDevicesSettingsMethod = getUpdateDevicesSettingsMethod =
              io.grpc.MethodDescriptor.<com.aldanex.gen.DeviceProto.DeviceSettingsRequestList, com.aldanex.gen.DeviceProto.DeviceEventResponseList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateDevicesSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.DeviceProto.DeviceSettingsRequestList.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.DeviceProto.DeviceEventResponseList.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateDevicesSettingsMethod;
  }

  /**
   * Cached descriptor for AssignDevice, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.AssignDeviceRequest,
      com.aldanex.api.v1.AssignDeviceResponse> getAssignDeviceMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/AssignDevice", pairing AssignDeviceRequest
   * with AssignDeviceResponse.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.AssignDeviceRequest,
      com.aldanex.api.v1.AssignDeviceResponse> getAssignDeviceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.AssignDeviceRequest, com.aldanex.api.v1.AssignDeviceResponse> getAssignDeviceMethod;
    if ((getAssignDeviceMethod = DeviceGrpc.getAssignDeviceMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getAssignDeviceMethod = DeviceGrpc.getAssignDeviceMethod) == null) {
          DeviceGrpc.getAssignDeviceMethod = getAssignDeviceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.AssignDeviceRequest, com.aldanex.api.v1.AssignDeviceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AssignDevice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.AssignDeviceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.AssignDeviceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAssignDeviceMethod;
  }

  /**
   * Cached descriptor for UnassignDevice, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.UnassignDeviceRequest,
      com.aldanex.api.v1.UnassignDeviceResponse> getUnassignDeviceMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/UnassignDevice", pairing
   * UnassignDeviceRequest with UnassignDeviceResponse.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.UnassignDeviceRequest,
      com.aldanex.api.v1.UnassignDeviceResponse> getUnassignDeviceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.UnassignDeviceRequest, com.aldanex.api.v1.UnassignDeviceResponse> getUnassignDeviceMethod;
    if ((getUnassignDeviceMethod = DeviceGrpc.getUnassignDeviceMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getUnassignDeviceMethod = DeviceGrpc.getUnassignDeviceMethod) == null) {
          DeviceGrpc.getUnassignDeviceMethod = getUnassignDeviceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.UnassignDeviceRequest, com.aldanex.api.v1.UnassignDeviceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UnassignDevice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UnassignDeviceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UnassignDeviceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnassignDeviceMethod;
  }

  /**
   * Cached descriptor for BatchDisableDevices, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchDisableDevicesRequest,
      com.aldanex.api.v1.BatchActivationChangeResponse> getBatchDisableDevicesMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/BatchDisableDevices". Its reply,
   * BatchActivationChangeResponse, is shared with BatchSuspendDevices and BatchActivateDevices,
   * while each of the three has its own request type.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchDisableDevicesRequest,
      com.aldanex.api.v1.BatchActivationChangeResponse> getBatchDisableDevicesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchDisableDevicesRequest, com.aldanex.api.v1.BatchActivationChangeResponse> getBatchDisableDevicesMethod;
    if ((getBatchDisableDevicesMethod = DeviceGrpc.getBatchDisableDevicesMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getBatchDisableDevicesMethod = DeviceGrpc.getBatchDisableDevicesMethod) == null) {
          DeviceGrpc.getBatchDisableDevicesMethod = getBatchDisableDevicesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.BatchDisableDevicesRequest, com.aldanex.api.v1.BatchActivationChangeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BatchDisableDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.BatchDisableDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.BatchActivationChangeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getBatchDisableDevicesMethod;
  }

  /**
   * Cached descriptor for BatchSuspendDevices, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchSuspendDevicesRequest,
      com.aldanex.api.v1.BatchActivationChangeResponse> getBatchSuspendDevicesMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/BatchSuspendDevices", taking a
   * BatchSuspendDevicesRequest and answering with the shared BatchActivationChangeResponse.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchSuspendDevicesRequest,
      com.aldanex.api.v1.BatchActivationChangeResponse> getBatchSuspendDevicesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchSuspendDevicesRequest, com.aldanex.api.v1.BatchActivationChangeResponse> getBatchSuspendDevicesMethod;
    if ((getBatchSuspendDevicesMethod = DeviceGrpc.getBatchSuspendDevicesMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getBatchSuspendDevicesMethod = DeviceGrpc.getBatchSuspendDevicesMethod) == null) {
          DeviceGrpc.getBatchSuspendDevicesMethod = getBatchSuspendDevicesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.BatchSuspendDevicesRequest, com.aldanex.api.v1.BatchActivationChangeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BatchSuspendDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.BatchSuspendDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.BatchActivationChangeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getBatchSuspendDevicesMethod;
  }

  /**
   * Cached descriptor for BatchActivateDevices, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchActivateDevicesRequest,
      com.aldanex.api.v1.BatchActivationChangeResponse> getBatchActivateDevicesMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/BatchActivateDevices", taking a
   * BatchActivateDevicesRequest and answering with the shared BatchActivationChangeResponse.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchActivateDevicesRequest,
      com.aldanex.api.v1.BatchActivationChangeResponse> getBatchActivateDevicesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.BatchActivateDevicesRequest, com.aldanex.api.v1.BatchActivationChangeResponse> getBatchActivateDevicesMethod;
    if ((getBatchActivateDevicesMethod = DeviceGrpc.getBatchActivateDevicesMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getBatchActivateDevicesMethod = DeviceGrpc.getBatchActivateDevicesMethod) == null) {
          DeviceGrpc.getBatchActivateDevicesMethod = getBatchActivateDevicesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.BatchActivateDevicesRequest, com.aldanex.api.v1.BatchActivationChangeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BatchActivateDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.BatchActivateDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.BatchActivationChangeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getBatchActivateDevicesMethod;
  }

  /**
   * Cached descriptor for CheckDevice, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.CheckDeviceRequest,
      com.aldanex.api.v1.CheckDeviceResponse> getCheckDeviceMethod;

  /**
   * Returns the unary descriptor "aldanex.api.v1.Device/CheckDevice", pairing CheckDeviceRequest
   * with CheckDeviceResponse.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.CheckDeviceRequest,
      com.aldanex.api.v1.CheckDeviceResponse> getCheckDeviceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.CheckDeviceRequest, com.aldanex.api.v1.CheckDeviceResponse> getCheckDeviceMethod;
    if ((getCheckDeviceMethod = DeviceGrpc.getCheckDeviceMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // Rechecked under the class lock before building.
        if ((getCheckDeviceMethod = DeviceGrpc.getCheckDeviceMethod) == null) {
          DeviceGrpc.getCheckDeviceMethod = getCheckDeviceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.CheckDeviceRequest, com.aldanex.api.v1.CheckDeviceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckDevice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.CheckDeviceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.CheckDeviceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckDeviceMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DeviceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub needs a factory rather than a constructor reference because the stub
    // constructors are private; it calls the factory with the channel and default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<DeviceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceStub>() {
        @java.lang.Override
        public DeviceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Each factory call makes a new stub; stubs are not changed in place, so options are
          // applied by making copies.
          return new DeviceStub(channel, callOptions);
        }
      };
    // The returned stub starts with default CallOptions; withDeadline and similar methods then
    // return copies built through DeviceStub.build.
    return DeviceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DeviceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory arrangement as newStub, but producing the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<DeviceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceBlockingStub>() {
        @java.lang.Override
        public DeviceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceBlockingStub(channel, callOptions);
        }
      };
    // The blocking stub starts with default CallOptions, so calls have no deadline until one is
    // set on a copy.
    return DeviceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DeviceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory arrangement, producing the future stub.
    io.grpc.stub.AbstractStub.StubFactory<DeviceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceFutureStub>() {
        @java.lang.Override
        public DeviceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceFutureStub(channel, callOptions);
        }
      };
    // The future stub starts with default CallOptions like the other two.
    return DeviceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side handlers; each call answers UNIMPLEMENTED unless overridden.
   */
  public interface AsyncService {

    /**
     * bindService registers this as a server-streaming handler, so an override may call
     * responseObserver.onNext any number of times and must end with onCompleted or onError.
     */
    default void getDeviceEventStream(com.aldanex.api.v1.DeviceEventStreamRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceEventResponseList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDeviceEventStreamMethod(), responseObserver);
    }

    /**
     * Registered as unary: an override should send one DeviceDto with onNext and then call
     * onCompleted, or end the call with onError.
     */
    default void getActiveDevice(com.aldanex.api.v1.GetActiveDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceDto> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetActiveDeviceMethod(), responseObserver);
    }

    /**
     * Unary; an override answers with one DeviceList and then onCompleted, or with onError.
     */
    default void unregisterDevices(com.aldanex.api.v1.UnregisterDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnregisterDevicesMethod(), responseObserver);
    }

    /**
     * Unary; the request type is GetIdentityDevicesRequest and one GetDevicesResponse is expected
     * back.
     */
    default void getDevices(com.aldanex.api.v1.GetIdentityDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.GetDevicesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDevicesMethod(), responseObserver);
    }

    /**
     * Unary; answers with one DeviceSummaryResponseList.
     */
    default void getDevicesSummary(com.aldanex.api.v1.GetDevicesSummaryRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceSummaryResponseList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDevicesSummaryMethod(), responseObserver);
    }

    /**
     * Unary; answers with one DeviceEventResponseList, the same message type the event stream
     * sends.
     */
    default void updateDevicesSettings(com.aldanex.gen.DeviceProto.DeviceSettingsRequestList request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceEventResponseList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateDevicesSettingsMethod(), responseObserver);
    }

    /**
     * Unary; answers with one AssignDeviceResponse.
     */
    default void assignDevice(com.aldanex.api.v1.AssignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.AssignDeviceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAssignDeviceMethod(), responseObserver);
    }

    /**
     * Unary; answers with one UnassignDeviceResponse.
     */
    default void unassignDevice(com.aldanex.api.v1.UnassignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UnassignDeviceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnassignDeviceMethod(), responseObserver);
    }

    /**
     * Unary; answers with one BatchActivationChangeResponse, the reply type shared by the three
     * batch calls.
     */
    default void batchDisableDevices(com.aldanex.api.v1.BatchDisableDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchDisableDevicesMethod(), responseObserver);
    }

    /**
     * Unary; answers with one BatchActivationChangeResponse.
     */
    default void batchSuspendDevices(com.aldanex.api.v1.BatchSuspendDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchSuspendDevicesMethod(), responseObserver);
    }

    /**
     * Unary; answers with one BatchActivationChangeResponse.
     */
    default void batchActivateDevices(com.aldanex.api.v1.BatchActivateDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchActivateDevicesMethod(), responseObserver);
    }

    /**
     * Unary; answers with one CheckDeviceResponse.
     */
    default void checkDevice(com.aldanex.api.v1.CheckDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.CheckDeviceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckDeviceMethod(), responseObserver);
    }
  }

  /**
   * Base class for server implementations: a subclass overrides the AsyncService methods it
   * supports and is passed to a server as a BindableService.
   */
  public static abstract class DeviceImplBase implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass binds through DeviceGrpc.bindService and always registers all
     * twelve methods, whether overridden or not.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return DeviceGrpc.bindService(this);
    }
  }

  /**
   * Callback-style client stub: each method starts the call and returns at once, and results
   * arrive on the given StreamObserver, often on a transport thread.
   */
  public static final class DeviceStub
      extends io.grpc.stub.AbstractAsyncStub<DeviceStub> {
    /**
     * Private so instances are made only through DeviceGrpc.newStub or through build.
     */
    private DeviceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with* method needs a copy carrying the same channel and new
     * CallOptions.
     */
    @java.lang.Override
    protected DeviceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceStub(channel, callOptions);
    }

    /**
     * Starts the server-streaming call; the observer gets one onNext per DeviceEventResponseList
     * the server sends, then onCompleted or onError.
     */
    public void getDeviceEventStream(com.aldanex.api.v1.DeviceEventStreamRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceEventResponseList> responseObserver) {
      // A new ClientCall is made per invocation with the stub's current options, so a deadline set
      // on this stub applies to this call only from the moment it starts.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetDeviceEventStreamMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts a unary call; the observer gets one DeviceDto followed by onCompleted, or only
     * onError.
     */
    public void getActiveDevice(com.aldanex.api.v1.GetActiveDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceDto> responseObserver) {
      // asyncUnaryCall sends the single request, half-closes and waits for the reply without
      // blocking the caller.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetActiveDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one DeviceList or an error.
     */
    public void unregisterDevices(com.aldanex.api.v1.UnregisterDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnregisterDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one GetDevicesResponse or an error.
     */
    public void getDevices(com.aldanex.api.v1.GetIdentityDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.GetDevicesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one DeviceSummaryResponseList or an error.
     */
    public void getDevicesSummary(com.aldanex.api.v1.GetDevicesSummaryRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceSummaryResponseList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDevicesSummaryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one DeviceEventResponseList or an error.
     */
    public void updateDevicesSettings(com.aldanex.gen.DeviceProto.DeviceSettingsRequestList request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceEventResponseList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateDevicesSettingsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one AssignDeviceResponse or an error.
     */
    public void assignDevice(com.aldanex.api.v1.AssignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.AssignDeviceResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAssignDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one UnassignDeviceResponse or an error.
     */
    public void unassignDevice(com.aldanex.api.v1.UnassignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UnassignDeviceResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnassignDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one BatchActivationChangeResponse or an error.
     */
    public void batchDisableDevices(com.aldanex.api.v1.BatchDisableDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchDisableDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one BatchActivationChangeResponse or an error.
     */
    public void batchSuspendDevices(com.aldanex.api.v1.BatchSuspendDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchSuspendDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one BatchActivationChangeResponse or an error.
     */
    public void batchActivateDevices(com.aldanex.api.v1.BatchActivateDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchActivateDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Unary; the observer gets one CheckDeviceResponse or an error.
     */
    public void checkDevice(com.aldanex.api.v1.CheckDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.CheckDeviceResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckDeviceMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method holds the calling thread until the reply arrives, and a
   * non-OK status surfaces as a StatusRuntimeException.
   */
  public static final class DeviceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<DeviceBlockingStub> {
    private DeviceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with* methods to copy this stub with new CallOptions.
     */
    @java.lang.Override
    protected DeviceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceBlockingStub(channel, callOptions);
    }

    /**
     * Returns an Iterator over the streamed messages: hasNext and next block until the next
     * message or the end of the stream, and a failure status is thrown from the iterator instead
     * of from this method; reading the iterator to its end lets the call finish.
     */
    public java.util.Iterator<com.aldanex.gen.DeviceProto.DeviceEventResponseList> getDeviceEventStream(
        com.aldanex.api.v1.DeviceEventStreamRequest request) {
      // Unlike the async stub, this passes the channel itself, and ClientCalls opens the call
      // internally.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetDeviceEventStreamMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until the single DeviceDto arrives; a deadline set on the stub bounds the wait.
     */
    public com.aldanex.gen.DeviceProto.DeviceDto getActiveDevice(com.aldanex.api.v1.GetActiveDeviceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetActiveDeviceMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one DeviceList; errors are thrown as StatusRuntimeException.
     */
    public com.aldanex.gen.DeviceProto.DeviceList unregisterDevices(com.aldanex.api.v1.UnregisterDeviceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnregisterDevicesMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one GetDevicesResponse.
     */
    public com.aldanex.api.v1.GetDevicesResponse getDevices(com.aldanex.api.v1.GetIdentityDevicesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDevicesMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one DeviceSummaryResponseList.
     */
    public com.aldanex.gen.DeviceProto.DeviceSummaryResponseList getDevicesSummary(com.aldanex.api.v1.GetDevicesSummaryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDevicesSummaryMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one DeviceEventResponseList.
     */
    public com.aldanex.gen.DeviceProto.DeviceEventResponseList updateDevicesSettings(com.aldanex.gen.DeviceProto.DeviceSettingsRequestList request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateDevicesSettingsMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one AssignDeviceResponse.
     */
    public com.aldanex.api.v1.AssignDeviceResponse assignDevice(com.aldanex.api.v1.AssignDeviceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAssignDeviceMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one UnassignDeviceResponse.
     */
    public com.aldanex.api.v1.UnassignDeviceResponse unassignDevice(com.aldanex.api.v1.UnassignDeviceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnassignDeviceMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one BatchActivationChangeResponse.
     */
    public com.aldanex.api.v1.BatchActivationChangeResponse batchDisableDevices(com.aldanex.api.v1.BatchDisableDevicesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchDisableDevicesMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one BatchActivationChangeResponse.
     */
    public com.aldanex.api.v1.BatchActivationChangeResponse batchSuspendDevices(com.aldanex.api.v1.BatchSuspendDevicesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchSuspendDevicesMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one BatchActivationChangeResponse.
     */
    public com.aldanex.api.v1.BatchActivationChangeResponse batchActivateDevices(com.aldanex.api.v1.BatchActivateDevicesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchActivateDevicesMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for one CheckDeviceResponse.
     */
    public com.aldanex.api.v1.CheckDeviceResponse checkDevice(com.aldanex.api.v1.CheckDeviceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckDeviceMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub covering only the eleven unary calls; a ListenableFuture holds a
   * single value, so GetDeviceEventStream has no method here.
   */
  public static final class DeviceFutureStub
      extends io.grpc.stub.AbstractFutureStub<DeviceFutureStub> {
    private DeviceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with* methods to copy this stub with new CallOptions.
     */
    @java.lang.Override
    protected DeviceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the DeviceDto, or fails with the call's status as a
     * StatusRuntimeException; cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.DeviceProto.DeviceDto> getActiveDevice(
        com.aldanex.api.v1.GetActiveDeviceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetActiveDeviceMethod(), getCallOptions()), request);
    }

    /**
     * Future for one DeviceList.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.DeviceProto.DeviceList> unregisterDevices(
        com.aldanex.api.v1.UnregisterDeviceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnregisterDevicesMethod(), getCallOptions()), request);
    }

    /**
     * Future for one GetDevicesResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.GetDevicesResponse> getDevices(
        com.aldanex.api.v1.GetIdentityDevicesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDevicesMethod(), getCallOptions()), request);
    }

    /**
     * Future for one DeviceSummaryResponseList.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.DeviceProto.DeviceSummaryResponseList> getDevicesSummary(
        com.aldanex.api.v1.GetDevicesSummaryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDevicesSummaryMethod(), getCallOptions()), request);
    }

    /**
     * Future for one DeviceEventResponseList.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.DeviceProto.DeviceEventResponseList> updateDevicesSettings(
        com.aldanex.gen.DeviceProto.DeviceSettingsRequestList request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateDevicesSettingsMethod(), getCallOptions()), request);
    }

    /**
     * Future for one AssignDeviceResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.AssignDeviceResponse> assignDevice(
        com.aldanex.api.v1.AssignDeviceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAssignDeviceMethod(), getCallOptions()), request);
    }

    /**
     * Future for one UnassignDeviceResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.UnassignDeviceResponse> unassignDevice(
        com.aldanex.api.v1.UnassignDeviceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnassignDeviceMethod(), getCallOptions()), request);
    }

    /**
     * Future for one BatchActivationChangeResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.BatchActivationChangeResponse> batchDisableDevices(
        com.aldanex.api.v1.BatchDisableDevicesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchDisableDevicesMethod(), getCallOptions()), request);
    }

    /**
     * Future for one BatchActivationChangeResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.BatchActivationChangeResponse> batchSuspendDevices(
        com.aldanex.api.v1.BatchSuspendDevicesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchSuspendDevicesMethod(), getCallOptions()), request);
    }

    /**
     * Future for one BatchActivationChangeResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.BatchActivationChangeResponse> batchActivateDevices(
        com.aldanex.api.v1.BatchActivateDevicesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchActivateDevicesMethod(), getCallOptions()), request);
    }

    /**
     * Future for one CheckDeviceResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.CheckDeviceResponse> checkDevice(
        com.aldanex.api.v1.CheckDeviceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckDeviceMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids run from 0 to 11; each must be unique, and the same constant must be used in
   * bindService and in the matching case in MethodHandlers.invoke, otherwise a request is cast to
   * the wrong message type and fails with a ClassCastException.
   */
  private static final int METHODID_GET_DEVICE_EVENT_STREAM = 0;
  private static final int METHODID_GET_ACTIVE_DEVICE = 1;
  private static final int METHODID_UNREGISTER_DEVICES = 2;
  private static final int METHODID_GET_DEVICES = 3;
  private static final int METHODID_GET_DEVICES_SUMMARY = 4;
  private static final int METHODID_UPDATE_DEVICES_SETTINGS = 5;
  private static final int METHODID_ASSIGN_DEVICE = 6;
  private static final int METHODID_UNASSIGN_DEVICE = 7;
  private static final int METHODID_BATCH_DISABLE_DEVICES = 8;
  private static final int METHODID_BATCH_SUSPEND_DEVICES = 9;
  private static final int METHODID_BATCH_ACTIVATE_DEVICES = 10;
  private static final int METHODID_CHECK_DEVICE = 11;

  /**
   * One instance is made per registered method; it implements all four ServerCalls handler
   * interfaces so a single class can be passed to any call-type adapter, and methodId selects
   * which service method it forwards to.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The same service object is shared by all twelve handlers made in one bindService call, so it
     * must cope with concurrent calls from different methods.
     */
    private final AsyncService serviceImpl;
    /**
     * Fixed at construction; picks the case in the invoke switch.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls, reached with one already-parsed request.
     * The unchecked casts hold because bindService pairs each id with the descriptor whose
     * marshaller produced that request type; for example, a call to
     * "aldanex.api.v1.Device/CheckDevice" arrives here with methodId 11 and a CheckDeviceRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // The server-streaming call goes through this single-request form too, because its client
        // sends exactly one request message.
        case METHODID_GET_DEVICE_EVENT_STREAM:
          serviceImpl.getDeviceEventStream((com.aldanex.api.v1.DeviceEventStreamRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceEventResponseList>) responseObserver);
          break;
        case METHODID_GET_ACTIVE_DEVICE:
          serviceImpl.getActiveDevice((com.aldanex.api.v1.GetActiveDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceDto>) responseObserver);
          break;
        case METHODID_UNREGISTER_DEVICES:
          serviceImpl.unregisterDevices((com.aldanex.api.v1.UnregisterDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceList>) responseObserver);
          break;
        case METHODID_GET_DEVICES:
          serviceImpl.getDevices((com.aldanex.api.v1.GetIdentityDevicesRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.GetDevicesResponse>) responseObserver);
          break;
        case METHODID_GET_DEVICES_SUMMARY:
          serviceImpl.getDevicesSummary((com.aldanex.api.v1.GetDevicesSummaryRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceSummaryResponseList>) responseObserver);
          break;
        case METHODID_UPDATE_DEVICES_SETTINGS:
          serviceImpl.updateDevicesSettings((com.aldanex.gen.DeviceProto.DeviceSettingsRequestList) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.DeviceProto.DeviceEventResponseList>) responseObserver);
          break;
        case METHODID_ASSIGN_DEVICE:
          serviceImpl.assignDevice((com.aldanex.api.v1.AssignDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.AssignDeviceResponse>) responseObserver);
          break;
        case METHODID_UNASSIGN_DEVICE:
          serviceImpl.unassignDevice((com.aldanex.api.v1.UnassignDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.UnassignDeviceResponse>) responseObserver);
          break;
        case METHODID_BATCH_DISABLE_DEVICES:
          serviceImpl.batchDisableDevices((com.aldanex.api.v1.BatchDisableDevicesRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse>) responseObserver);
          break;
        case METHODID_BATCH_SUSPEND_DEVICES:
          serviceImpl.batchSuspendDevices((com.aldanex.api.v1.BatchSuspendDevicesRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse>) responseObserver);
          break;
        case METHODID_BATCH_ACTIVATE_DEVICES:
          serviceImpl.batchActivateDevices((com.aldanex.api.v1.BatchActivateDevicesRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.BatchActivationChangeResponse>) responseObserver);
          break;
        case METHODID_CHECK_DEVICE:
          serviceImpl.checkDevice((com.aldanex.api.v1.CheckDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.CheckDeviceResponse>) responseObserver);
          break;
        // Only reached if a handler was built with an id outside 0 to 11, which bindService never
        // does.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls, which take a response observer and
     * return a request observer; this service defines neither kind.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No ids are listed, so any id lands in the default branch.
      switch (methodId) {
        default:
          // bindService only wraps handlers with the unary and server-streaming adapters, so this
          // method is never called through it.
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration: each descriptor is paired with a MethodHandlers carrying its
   * id, wrapped by the adapter for its call type, asyncServerStreamingCall for the event stream
   * and asyncUnaryCall for the other eleven. Adding a call means a new descriptor getter, a new
   * id, a new case in invoke, a new addMethod here and a new entry in getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // The builder starts from the service descriptor, and gRPC checks at build time that the
    // registered methods and the descriptor's methods match, so one left out of either list fails
    // here.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetDeviceEventStreamMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.aldanex.api.v1.DeviceEventStreamRequest,
              com.aldanex.gen.DeviceProto.DeviceEventResponseList>(
                service, METHODID_GET_DEVICE_EVENT_STREAM)))
        .addMethod(
          getGetActiveDeviceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.GetActiveDeviceRequest,
              com.aldanex.gen.DeviceProto.DeviceDto>(
                service, METHODID_GET_ACTIVE_DEVICE)))
        .addMethod(
          getUnregisterDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.UnregisterDeviceRequest,
              com.aldanex.gen.DeviceProto.DeviceList>(
                service, METHODID_UNREGISTER_DEVICES)))
        .addMethod(
          getGetDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.GetIdentityDevicesRequest,
              com.aldanex.api.v1.GetDevicesResponse>(
                service, METHODID_GET_DEVICES)))
        .addMethod(
          getGetDevicesSummaryMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.GetDevicesSummaryRequest,
              com.aldanex.gen.DeviceProto.DeviceSummaryResponseList>(
                service, METHODID_GET_DEVICES_SUMMARY)))
        .addMethod(
          getUpdateDevicesSettingsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.gen.DeviceProto.DeviceSettingsRequestList,
              com.aldanex.gen.DeviceProto.DeviceEventResponseList>(
                service, METHODID_UPDATE_DEVICES_SETTINGS)))
        .addMethod(
          getAssignDeviceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.AssignDeviceRequest,
              com.aldanex.api.v1.AssignDeviceResponse>(
                service, METHODID_ASSIGN_DEVICE)))
        .addMethod(
          getUnassignDeviceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.UnassignDeviceRequest,
              com.aldanex.api.v1.UnassignDeviceResponse>(
                service, METHODID_UNASSIGN_DEVICE)))
        .addMethod(
          getBatchDisableDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.BatchDisableDevicesRequest,
              com.aldanex.api.v1.BatchActivationChangeResponse>(
                service, METHODID_BATCH_DISABLE_DEVICES)))
        .addMethod(
          getBatchSuspendDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.BatchSuspendDevicesRequest,
              com.aldanex.api.v1.BatchActivationChangeResponse>(
                service, METHODID_BATCH_SUSPEND_DEVICES)))
        .addMethod(
          getBatchActivateDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.BatchActivateDevicesRequest,
              com.aldanex.api.v1.BatchActivationChangeResponse>(
                service, METHODID_BATCH_ACTIVATE_DEVICES)))
        .addMethod(
          getCheckDeviceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.CheckDeviceRequest,
              com.aldanex.api.v1.CheckDeviceResponse>(
                service, METHODID_CHECK_DEVICE)))
        .build();
  }

  /**
   * Null until getServiceDescriptor first runs; volatile for the same double-checked publication
   * as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor of the whole service, built once from the twelve method descriptors and
   * reused; bindService and any code that lists the service's methods read it through here.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Local copy so the common path reads the volatile field once.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class lock as the method getters; the getters called inside re-enter it without
      // blocking because synchronized is reentrant.
      synchronized (DeviceGrpc.class) {
        // Read again under the lock in case another thread finished building while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // Adds the method descriptors in id order; each getter builds its own descriptor here if
          // it has not been built yet.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetDeviceEventStreamMethod())
              .addMethod(getGetActiveDeviceMethod())
              .addMethod(getUnregisterDevicesMethod())
              .addMethod(getGetDevicesMethod())
              .addMethod(getGetDevicesSummaryMethod())
              .addMethod(getUpdateDevicesSettingsMethod())
              .addMethod(getAssignDeviceMethod())
              .addMethod(getUnassignDeviceMethod())
              .addMethod(getBatchDisableDevicesMethod())
              .addMethod(getBatchSuspendDevicesMethod())
              .addMethod(getBatchActivateDevicesMethod())
              .addMethod(getCheckDeviceMethod())
              .build();
        }
      }
    }
    // Returns the local, the same instance on every later call.
    return result;
  }
}
