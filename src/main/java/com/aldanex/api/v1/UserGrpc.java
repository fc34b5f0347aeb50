/*
 * Defines the client and server bindings of a gRPC service with nineteen unary calls, all carried
 * as protobuf-lite messages. Each call has a lazily built, cached MethodDescriptor that sets its
 * full name, call type and marshallers. The three client stubs, the server defaults, bindService
 * and getServiceDescriptor all get descriptors only through those getters, so every path shares
 * one instance per call. On the server, bindService pairs each descriptor with a MethodHandlers
 * object holding an integer id, and its invoke switches on that id to reach the matching
 * AsyncService method. All lazy state is guarded by the lock on UserGrpc.class.
 */
package com.aldanex.api.v1;

import com.aldanex.gen.DeviceProto;
import com.aldanex.gen.StyleProto;
import com.aldanex.gen.UserProto;

/**
 * Only static members and nested types live here. Callers reach the service through newStub,
 * newBlockingStub, newFutureStub and bindService rather than through an instance of this class.
 */
public final class UserGrpc {

  /**
   * Private and empty so the holder can never be instantiated; all the state it owns is static.
   */
  private UserGrpc() {}

  /**
   * Serves both as the name of the service descriptor and as the part before the slash in every
   * full method name. Changing it moves the wire path of all nineteen calls at once, so clients
   * and servers must change together.
   */
  public static final String SERVICE_NAME = "aldanex.api.v1.User";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ExternalTokenRequest,
      ExternalTokenResponse> getCreateExternalTokenMethod;

  /**
   * Returns the one descriptor for CreateExternalToken, building it on first use with
   * double-checked locking; the other eighteen getters repeat this exact shape. The volatile field
   * starts null, is written once under the class lock and is only read after that. Keeping one
   * instance matters because the server definition built in bindService requires each bound
   * descriptor to be the very object held by the service descriptor.
   */
  public static io.grpc.MethodDescriptor<ExternalTokenRequest,
      ExternalTokenResponse> getCreateExternalTokenMethod() {
    // Reads the volatile field into a local once. After initialisation the common path then costs
    // a single volatile read, and the return below uses the same value that was checked.
    io.grpc.MethodDescriptor<ExternalTokenRequest, ExternalTokenResponse> getCreateExternalTokenMethod;
    // Unlocked first check: once the descriptor exists, callers never touch the lock.
    if ((getCreateExternalTokenMethod = UserGrpc.getCreateExternalTokenMethod) == null) {
      // Locks the class object, the same monitor used by every other descriptor getter here and by
      // getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call these
      // getters while it already holds the lock.
      synchronized (UserGrpc.class) {
        // Second check inside the lock. Another thread may have built the descriptor between the
        // first check and taking the lock, and skipping this check would replace that descriptor
        // with a second instance.
        if ((getCreateExternalTokenMethod = UserGrpc.getCreateExternalTokenMethod) == null) {
          // Builds the descriptor fully before the volatile write publishes it, so any thread that
          // sees a non-null field also sees every setting. UNARY means one request and one
          // response, and setSampledToLocalTracing opts the call into local trace sampling. The
          // protobuf-lite marshallers use each type's default instance to parse incoming bytes.
          // The full name is SERVICE_NAME, a slash, then CreateExternalToken.
          UserGrpc.getCreateExternalTokenMethod = getCreateExternalTokenMethod =
              io.grpc.MethodDescriptor.<ExternalTokenRequest, ExternalTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateExternalToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ExternalTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ExternalTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, which avoids a second volatile read.
    return getCreateExternalTokenMethod;
  }

  /**
   * Null until getCreateWorkspaceMethod first runs, then unchanged. Its reply type
   * UserProto.WorkspaceResponse is shared with JoinWorkspace, but the two descriptors stay
   * separate because their full names differ.
   */
  private static volatile io.grpc.MethodDescriptor<CreateWorkspaceRequest,
      UserProto.WorkspaceResponse> getCreateWorkspaceMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/CreateWorkspace".
   */
  public static io.grpc.MethodDescriptor<CreateWorkspaceRequest,
      UserProto.WorkspaceResponse> getCreateWorkspaceMethod() {
    io.grpc.MethodDescriptor<CreateWorkspaceRequest, UserProto.WorkspaceResponse> getCreateWorkspaceMethod;
    if ((getCreateWorkspaceMethod = UserGrpc.getCreateWorkspaceMethod) == null) {
      synchronized (UserGrpc.class) {
        // As in the first getter, this recheck under the lock stops a racing thread from
        // publishing a second CreateWorkspace descriptor, which bindService would then fail to
        // match against the service descriptor.
        if ((getCreateWorkspaceMethod = UserGrpc.getCreateWorkspaceMethod) == null) {
          UserGrpc.getCreateWorkspaceMethod = getCreateWorkspaceMethod =
              io.grpc.MethodDescriptor.<CreateWorkspaceRequest, UserProto.WorkspaceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateWorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.WorkspaceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateWorkspaceMethod;
  }

  /**
   * Holds the GetWorkspaces descriptor once it is built. The stubs, the server default and the
   * binding code reach it only through the getter below, never by reading this field directly.
   */
  private static volatile io.grpc.MethodDescriptor<GetWorkspacesRequest,
      GetWorkspacesResponse> getGetWorkspacesMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/GetWorkspaces".
   */
  public static io.grpc.MethodDescriptor<GetWorkspacesRequest,
      GetWorkspacesResponse> getGetWorkspacesMethod() {
    io.grpc.MethodDescriptor<GetWorkspacesRequest, GetWorkspacesResponse> getGetWorkspacesMethod;
    if ((getGetWorkspacesMethod = UserGrpc.getGetWorkspacesMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetWorkspacesMethod = UserGrpc.getGetWorkspacesMethod) == null) {
          UserGrpc.getGetWorkspacesMethod = getGetWorkspacesMethod =
              io.grpc.MethodDescriptor.<GetWorkspacesRequest, GetWorkspacesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetWorkspaces"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetWorkspacesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetWorkspacesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWorkspacesMethod;
  }

  /**
   * Cached descriptor for GetWorkspaceAccounts. Its reply is the UserProto.UserResponseList
   * message rather than a type from this package, while its request type is resolved from this
   * package.
   */
  private static volatile io.grpc.MethodDescriptor<GetWorkspaceAccountsRequest,
      UserProto.UserResponseList> getGetWorkspaceAccountsMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/GetWorkspaceAccounts".
   */
  public static io.grpc.MethodDescriptor<GetWorkspaceAccountsRequest,
      UserProto.UserResponseList> getGetWorkspaceAccountsMethod() {
    io.grpc.MethodDescriptor<GetWorkspaceAccountsRequest, UserProto.UserResponseList> getGetWorkspaceAccountsMethod;
    if ((getGetWorkspaceAccountsMethod = UserGrpc.getGetWorkspaceAccountsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetWorkspaceAccountsMethod = UserGrpc.getGetWorkspaceAccountsMethod) == null) {
          // Once this assignment has run, later calls take the unlocked path and never build
          // again. The descriptor's settings therefore cannot change for the life of the loaded
          // class.
          UserGrpc.getGetWorkspaceAccountsMethod = getGetWorkspaceAccountsMethod =
              io.grpc.MethodDescriptor.<GetWorkspaceAccountsRequest, UserProto.UserResponseList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetWorkspaceAccounts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetWorkspaceAccountsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.UserResponseList.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWorkspaceAccountsMethod;
  }

  /**
   * Stays null until getGetWorkspaceDevicesMethod or getServiceDescriptor first asks for it.
   * getServiceDescriptor builds all nineteen descriptors in one pass, so binding the server fills
   * every field like this one.
   */
  private static volatile io.grpc.MethodDescriptor<GetWorkspaceDevicesRequest,
      DeviceProto.DeviceList> getGetWorkspaceDevicesMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/GetWorkspaceDevices". The reply type comes from DeviceProto, not
   * UserProto.
   */
  public static io.grpc.MethodDescriptor<GetWorkspaceDevicesRequest,
      DeviceProto.DeviceList> getGetWorkspaceDevicesMethod() {
    io.grpc.MethodDescriptor<GetWorkspaceDevicesRequest, DeviceProto.DeviceList> getGetWorkspaceDevicesMethod;
    if ((getGetWorkspaceDevicesMethod = UserGrpc.getGetWorkspaceDevicesMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetWorkspaceDevicesMethod = UserGrpc.getGetWorkspaceDevicesMethod) == null) {
          // After this write the instance stays published; nothing in this class ever resets the
          // field to null.
          UserGrpc.getGetWorkspaceDevicesMethod = getGetWorkspaceDevicesMethod =
              io.grpc.MethodDescriptor.<GetWorkspaceDevicesRequest, DeviceProto.DeviceList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetWorkspaceDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetWorkspaceDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeviceProto.DeviceList.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWorkspaceDevicesMethod;
  }

  /**
   * Shares the WorkspaceResponse reply type with CreateWorkspace, so a server can build both
   * replies with the same code. Clients and the server still tell the two calls apart only by the
   * full name given below.
   */
  private static volatile io.grpc.MethodDescriptor<JoinWorkspaceRequest,
      UserProto.WorkspaceResponse> getJoinWorkspaceMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/JoinWorkspace".
   */
  public static io.grpc.MethodDescriptor<JoinWorkspaceRequest,
      UserProto.WorkspaceResponse> getJoinWorkspaceMethod() {
    io.grpc.MethodDescriptor<JoinWorkspaceRequest, UserProto.WorkspaceResponse> getJoinWorkspaceMethod;
    if ((getJoinWorkspaceMethod = UserGrpc.getJoinWorkspaceMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getJoinWorkspaceMethod = UserGrpc.getJoinWorkspaceMethod) == null) {
          UserGrpc.getJoinWorkspaceMethod = getJoinWorkspaceMethod =
              io.grpc.MethodDescriptor.<JoinWorkspaceRequest, UserProto.WorkspaceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "JoinWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  JoinWorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.WorkspaceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinWorkspaceMethod;
  }

  /**
   * Request and reply both come from UserProto, unlike most calls here, whose request types are
   * resolved from this package.
   */
  private static volatile io.grpc.MethodDescriptor<UserProto.SignInRequest,
      UserProto.SignInResponse> getSignInMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/SignIn".
   */
  public static io.grpc.MethodDescriptor<UserProto.SignInRequest,
      UserProto.SignInResponse> getSignInMethod() {
    io.grpc.MethodDescriptor<UserProto.SignInRequest, UserProto.SignInResponse> getSignInMethod;
    if ((getSignInMethod = UserGrpc.getSignInMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getSignInMethod = UserGrpc.getSignInMethod) == null) {
          // The request marshaller takes UserProto.SignInRequest's default instance as its parser
          // source. It can parse only that message type, so both peers must agree on its
          // definition.
          UserGrpc.getSignInMethod = getSignInMethod =
              io.grpc.MethodDescriptor.<UserProto.SignInRequest, UserProto.SignInResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SignIn"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.SignInRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.SignInResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSignInMethod;
  }

  /**
   * Cached descriptor for SignUp. Changing its reply type would also mean changing signUp in
   * AsyncService, in all three stubs, in the MethodHandlers type arguments in bindService and in
   * the cast in invoke, because each of them names UserProto.SignInResponse.
   */
  private static volatile io.grpc.MethodDescriptor<UserProto.SignUpRequest,
      UserProto.SignInResponse> getSignUpMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/SignUp". It replies with the same SignInResponse type as SignIn and
   * RefreshAccessToken.
   */
  public static io.grpc.MethodDescriptor<UserProto.SignUpRequest,
      UserProto.SignInResponse> getSignUpMethod() {
    io.grpc.MethodDescriptor<UserProto.SignUpRequest, UserProto.SignInResponse> getSignUpMethod;
    if ((getSignUpMethod = UserGrpc.getSignUpMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getSignUpMethod = UserGrpc.getSignUpMethod) == null) {
          UserGrpc.getSignUpMethod = getSignUpMethod =
              io.grpc.MethodDescriptor.<UserProto.SignUpRequest, UserProto.SignInResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SignUp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.SignUpRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.SignInResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSignUpMethod;
  }

  /**
   * Like every descriptor here, the builder never sets the idempotent flag for UpdateUserPassword,
   * so the descriptor keeps the library default of false.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateUserPasswordRequest,
      UpdateUserPasswordResponse> getUpdateUserPasswordMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/UpdateUserPassword".
   */
  public static io.grpc.MethodDescriptor<UpdateUserPasswordRequest,
      UpdateUserPasswordResponse> getUpdateUserPasswordMethod() {
    io.grpc.MethodDescriptor<UpdateUserPasswordRequest, UpdateUserPasswordResponse> getUpdateUserPasswordMethod;
    if ((getUpdateUserPasswordMethod = UserGrpc.getUpdateUserPasswordMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getUpdateUserPasswordMethod = UserGrpc.getUpdateUserPasswordMethod) == null) {
          UserGrpc.getUpdateUserPasswordMethod = getUpdateUserPasswordMethod =
              io.grpc.MethodDescriptor.<UpdateUserPasswordRequest, UpdateUserPasswordResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateUserPassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateUserPasswordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateUserPasswordResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateUserPasswordMethod;
  }

  /**
   * Cached descriptor for RefreshAccessToken. Its request type is resolved from this package,
   * while its reply is UserProto.SignInResponse, so a client can handle a refresh reply with the
   * same code as a sign-in reply.
   */
  private static volatile io.grpc.MethodDescriptor<RefreshAccessTokenRequest,
      UserProto.SignInResponse> getRefreshAccessTokenMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/RefreshAccessToken".
   */
  public static io.grpc.MethodDescriptor<RefreshAccessTokenRequest,
      UserProto.SignInResponse> getRefreshAccessTokenMethod() {
    io.grpc.MethodDescriptor<RefreshAccessTokenRequest, UserProto.SignInResponse> getRefreshAccessTokenMethod;
    if ((getRefreshAccessTokenMethod = UserGrpc.getRefreshAccessTokenMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getRefreshAccessTokenMethod = UserGrpc.getRefreshAccessTokenMethod) == null) {
          UserGrpc.getRefreshAccessTokenMethod = getRefreshAccessTokenMethod =
              io.grpc.MethodDescriptor.<RefreshAccessTokenRequest, UserProto.SignInResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RefreshAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RefreshAccessTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.SignInResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRefreshAccessTokenMethod;
  }

  /**
   * Cached descriptor for SignOut. Both type parameters are SignOutRequest, so the reply is parsed
   * as the same message type as the request, and a server implementation must answer with a
   * SignOutRequest message.
   */
  private static volatile io.grpc.MethodDescriptor<SignOutRequest,
      SignOutRequest> getSignOutMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/SignOut".
   */
  public static io.grpc.MethodDescriptor<SignOutRequest,
      SignOutRequest> getSignOutMethod() {
    io.grpc.MethodDescriptor<SignOutRequest, SignOutRequest> getSignOutMethod;
    if ((getSignOutMethod = UserGrpc.getSignOutMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getSignOutMethod = UserGrpc.getSignOutMethod) == null) {
          UserGrpc.getSignOutMethod = getSignOutMethod =
              io.grpc.MethodDescriptor.<SignOutRequest, SignOutRequest>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SignOut"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SignOutRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SignOutRequest.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSignOutMethod;
  }

  /**
   * The request type is UpdateWorkspaceAccountList while the call is named
   * UpdateWorkspaceAccounts. Only the string passed to generateFullMethodName sets the wire path;
   * the message type names do not.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateWorkspaceAccountList,
      UpdateWorkspaceAccountsResponse> getUpdateWorkspaceAccountsMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/UpdateWorkspaceAccounts".
   */
  public static io.grpc.MethodDescriptor<UpdateWorkspaceAccountList,
      UpdateWorkspaceAccountsResponse> getUpdateWorkspaceAccountsMethod() {
    io.grpc.MethodDescriptor<UpdateWorkspaceAccountList, UpdateWorkspaceAccountsResponse> getUpdateWorkspaceAccountsMethod;
    if ((getUpdateWorkspaceAccountsMethod = UserGrpc.getUpdateWorkspaceAccountsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getUpdateWorkspaceAccountsMethod = UserGrpc.getUpdateWorkspaceAccountsMethod) == null) {
          UserGrpc.getUpdateWorkspaceAccountsMethod = getUpdateWorkspaceAccountsMethod =
              io.grpc.MethodDescriptor.<UpdateWorkspaceAccountList, UpdateWorkspaceAccountsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateWorkspaceAccounts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateWorkspaceAccountList.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateWorkspaceAccountsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateWorkspaceAccountsMethod;
  }

  /**
   * Cached descriptor for GetOrganizations, with request and reply types both resolved from this
   * package.
   */
  private static volatile io.grpc.MethodDescriptor<GetOrganizationsRequest,
      GetOrganizationsResponse> getGetOrganizationsMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/GetOrganizations".
   */
  public static io.grpc.MethodDescriptor<GetOrganizationsRequest,
      GetOrganizationsResponse> getGetOrganizationsMethod() {
    io.grpc.MethodDescriptor<GetOrganizationsRequest, GetOrganizationsResponse> getGetOrganizationsMethod;
    if ((getGetOrganizationsMethod = UserGrpc.getGetOrganizationsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetOrganizationsMethod = UserGrpc.getGetOrganizationsMethod) == null) {
          // bindService wraps this descriptor with ServerCalls.asyncUnaryCall, which suits only
          // the UNARY type declared here. Changing the type would also require a different wrapper
          // there and a case in the streaming invoke.
          UserGrpc.getGetOrganizationsMethod = getGetOrganizationsMethod =
              io.grpc.MethodDescriptor.<GetOrganizationsRequest, GetOrganizationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOrganizations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOrganizationsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOrganizationsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrganizationsMethod;
  }

  /**
   * Cached descriptor for GetAssets. GetWorkspaceAssets reuses its request and reply types, so any
   * edit to GetAssetsRequest or GetAssetsResponse affects both calls.
   */
  private static volatile io.grpc.MethodDescriptor<GetAssetsRequest,
      GetAssetsResponse> getGetAssetsMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/GetAssets".
   */
  public static io.grpc.MethodDescriptor<GetAssetsRequest,
      GetAssetsResponse> getGetAssetsMethod() {
    io.grpc.MethodDescriptor<GetAssetsRequest, GetAssetsResponse> getGetAssetsMethod;
    if ((getGetAssetsMethod = UserGrpc.getGetAssetsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetAssetsMethod = UserGrpc.getGetAssetsMethod) == null) {
          UserGrpc.getGetAssetsMethod = getGetAssetsMethod =
              io.grpc.MethodDescriptor.<GetAssetsRequest, GetAssetsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAssets"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAssetsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAssetsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAssetsMethod;
  }

  /**
   * ServiceDescriptor rejects two methods with the same full name. Copying the GetAssets builder
   * here without changing the name string would therefore fail as soon as getServiceDescriptor
   * builds.
   */
  private static volatile io.grpc.MethodDescriptor<GetAssetsRequest,
      GetAssetsResponse> getGetWorkspaceAssetsMethod;

  /**
   * This has the same request and response types as GetAssets but its own cached field and the
   * name "aldanex.api.v1.User/GetWorkspaceAssets". Only the name sends a call to one method or
   * the other, so the two name strings must stay distinct.
   */
  public static io.grpc.MethodDescriptor<GetAssetsRequest,
      GetAssetsResponse> getGetWorkspaceAssetsMethod() {
    io.grpc.MethodDescriptor<GetAssetsRequest, GetAssetsResponse> getGetWorkspaceAssetsMethod;
    if ((getGetWorkspaceAssetsMethod = UserGrpc.getGetWorkspaceAssetsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetWorkspaceAssetsMethod = UserGrpc.getGetWorkspaceAssetsMethod) == null) {
          UserGrpc.getGetWorkspaceAssetsMethod = getGetWorkspaceAssetsMethod =
              io.grpc.MethodDescriptor.<GetAssetsRequest, GetAssetsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetWorkspaceAssets"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAssetsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAssetsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWorkspaceAssetsMethod;
  }

  /**
   * Cached descriptor for GetSelfAccounts. Its reply type is resolved from this package, unlike
   * GetWorkspaceAccounts, which replies with UserProto.UserResponseList.
   */
  private static volatile io.grpc.MethodDescriptor<GetSelfAccountsRequest,
      GetSelfAccountsResponse> getGetSelfAccountsMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/GetSelfAccounts".
   */
  public static io.grpc.MethodDescriptor<GetSelfAccountsRequest,
      GetSelfAccountsResponse> getGetSelfAccountsMethod() {
    io.grpc.MethodDescriptor<GetSelfAccountsRequest, GetSelfAccountsResponse> getGetSelfAccountsMethod;
    if ((getGetSelfAccountsMethod = UserGrpc.getGetSelfAccountsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getGetSelfAccountsMethod = UserGrpc.getGetSelfAccountsMethod) == null) {
          UserGrpc.getGetSelfAccountsMethod = getGetSelfAccountsMethod =
              io.grpc.MethodDescriptor.<GetSelfAccountsRequest, GetSelfAccountsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetSelfAccounts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetSelfAccountsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetSelfAccountsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSelfAccountsMethod;
  }

  /**
   * Cached descriptor for AcceptTerms. Once built, it is shared by the three stubs, the default
   * server method, bindService and getServiceDescriptor.
   */
  private static volatile io.grpc.MethodDescriptor<AcceptTermsRequest,
      AcceptTermsResponse> getAcceptTermsMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/AcceptTerms".
   */
  public static io.grpc.MethodDescriptor<AcceptTermsRequest,
      AcceptTermsResponse> getAcceptTermsMethod() {
    io.grpc.MethodDescriptor<AcceptTermsRequest, AcceptTermsResponse> getAcceptTermsMethod;
    if ((getAcceptTermsMethod = UserGrpc.getAcceptTermsMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getAcceptTermsMethod = UserGrpc.getAcceptTermsMethod) == null) {
          UserGrpc.getAcceptTermsMethod = getAcceptTermsMethod =
              io.grpc.MethodDescriptor.<AcceptTermsRequest, AcceptTermsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AcceptTerms"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AcceptTermsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AcceptTermsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAcceptTermsMethod;
  }

  /**
   * The field is typed with StyleProto.UpdateStyleSettingsRequest while the call is named
   * UpdateStyle. The StyleProto, UserProto and DeviceProto imports at the top resolve these
   * message types that come from other classes.
   */
  private static volatile io.grpc.MethodDescriptor<StyleProto.UpdateStyleSettingsRequest,
      UserProto.UserIdentityResponse> getUpdateStyleMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/UpdateStyle". The request type comes from StyleProto and the reply from
   * UserProto.
   */
  public static io.grpc.MethodDescriptor<StyleProto.UpdateStyleSettingsRequest,
      UserProto.UserIdentityResponse> getUpdateStyleMethod() {
    io.grpc.MethodDescriptor<StyleProto.UpdateStyleSettingsRequest, UserProto.UserIdentityResponse> getUpdateStyleMethod;
    if ((getUpdateStyleMethod = UserGrpc.getUpdateStyleMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getUpdateStyleMethod = UserGrpc.getUpdateStyleMethod) == null) {
          UserGrpc.getUpdateStyleMethod = getUpdateStyleMethod =
              io.grpc.MethodDescriptor.<StyleProto.UpdateStyleSettingsRequest, UserProto.UserIdentityResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateStyle"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  StyleProto.UpdateStyleSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserProto.UserIdentityResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateStyleMethod;
  }

  /**
   * Cached descriptor for RenameAsset, typed with RenameAssetRequest on both sides. A successful
   * reply therefore comes back as a RenameAssetRequest message, and both marshallers parse the
   * same type.
   */
  private static volatile io.grpc.MethodDescriptor<RenameAssetRequest,
      RenameAssetRequest> getRenameAssetMethod;

  /**
   * Built and cached like getCreateExternalTokenMethod, with full name
   * "aldanex.api.v1.User/RenameAsset".
   */
  public static io.grpc.MethodDescriptor<RenameAssetRequest,
      RenameAssetRequest> getRenameAssetMethod() {
    io.grpc.MethodDescriptor<RenameAssetRequest, RenameAssetRequest> getRenameAssetMethod;
    if ((getRenameAssetMethod = UserGrpc.getRenameAssetMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getRenameAssetMethod = UserGrpc.getRenameAssetMethod) == null) {
          UserGrpc.getRenameAssetMethod = getRenameAssetMethod =
              io.grpc.MethodDescriptor.<RenameAssetRequest, RenameAssetRequest>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RenameAsset"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RenameAssetRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RenameAssetRequest.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRenameAssetMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library create UserStub instances through the private
    // constructor, which nothing outside this class can reach.
    io.grpc.stub.AbstractStub.StubFactory<UserStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserStub>() {
        @java.lang.Override
        public UserStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub calls the factory with the given channel and default CallOptions. The
    // channel is shared rather than owned, so shutting it down stays the caller's job.
    return UserStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UserBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing a UserBlockingStub, whose calls hold the calling
    // thread until a reply or failure arrives.
    io.grpc.stub.AbstractStub.StubFactory<UserBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserBlockingStub>() {
        @java.lang.Override
        public UserBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserBlockingStub(channel, callOptions);
        }
      };
    return UserBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same pattern again for UserFutureStub, whose calls return at once with a ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<UserFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserFutureStub>() {
        @java.lang.Override
        public UserFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserFutureStub(channel, callOptions);
        }
      };
    return UserFutureStub.newStub(factory, channel);
  }

  // Server-side handlers; each method replies UNIMPLEMENTED unless overridden.
  public interface AsyncService {

    /**
     * Unless an implementation overrides it, this closes the call with an UNIMPLEMENTED status
     * naming the method; the request is ignored and no reply message is sent. An override must
     * finish the call through responseObserver, normally with onNext once and then onCompleted, or
     * with onError.
     */
    default void createExternalToken(ExternalTokenRequest request,
        io.grpc.stub.StreamObserver<ExternalTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateExternalTokenMethod(), responseObserver);
    }

    /**
     * Fetching the descriptor through its getter, instead of reading the field, lets the default
     * work even when nothing else has built the descriptor yet.
     */
    default void createWorkspace(CreateWorkspaceRequest request,
        io.grpc.stub.StreamObserver<UserProto.WorkspaceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateWorkspaceMethod(), responseObserver);
    }

    default void getWorkspaces(GetWorkspacesRequest request,
        io.grpc.stub.StreamObserver<GetWorkspacesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWorkspacesMethod(), responseObserver);
    }

    /**
     * The reply observer takes UserProto.UserResponseList, matching the GetWorkspaceAccounts
     * descriptor; an override that replied with another type would not compile.
     */
    default void getWorkspaceAccounts(GetWorkspaceAccountsRequest request,
        io.grpc.stub.StreamObserver<UserProto.UserResponseList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWorkspaceAccountsMethod(), responseObserver);
    }

    default void getWorkspaceDevices(GetWorkspaceDevicesRequest request,
        io.grpc.stub.StreamObserver<DeviceProto.DeviceList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWorkspaceDevicesMethod(), responseObserver);
    }

    default void joinWorkspace(JoinWorkspaceRequest request,
        io.grpc.stub.StreamObserver<UserProto.WorkspaceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinWorkspaceMethod(), responseObserver);
    }

    /**
     * A server that overrides only some methods still answers the rest, such as this one, with
     * UNIMPLEMENTED, so a client sees a status error instead of waiting for a reply that never
     * comes.
     */
    default void signIn(UserProto.SignInRequest request,
        io.grpc.stub.StreamObserver<UserProto.SignInResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignInMethod(), responseObserver);
    }

    default void signUp(UserProto.SignUpRequest request,
        io.grpc.stub.StreamObserver<UserProto.SignInResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignUpMethod(), responseObserver);
    }

    /**
     * An override receives the already parsed UpdateUserPasswordRequest and owns the reply; if it
     * neither completes nor fails the observer, the client's call stays open.
     */
    default void updateUserPassword(UpdateUserPasswordRequest request,
        io.grpc.stub.StreamObserver<UpdateUserPasswordResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateUserPasswordMethod(), responseObserver);
    }

    default void refreshAccessToken(RefreshAccessTokenRequest request,
        io.grpc.stub.StreamObserver<UserProto.SignInResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshAccessTokenMethod(), responseObserver);
    }

    /**
     * The observer is typed with SignOutRequest, matching the descriptor, so an override must send
     * a SignOutRequest as its reply.
     */
    default void signOut(SignOutRequest request,
        io.grpc.stub.StreamObserver<SignOutRequest> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignOutMethod(), responseObserver);
    }

    default void updateWorkspaceAccounts(UpdateWorkspaceAccountList request,
        io.grpc.stub.StreamObserver<UpdateWorkspaceAccountsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateWorkspaceAccountsMethod(), responseObserver);
    }

    default void getOrganizations(GetOrganizationsRequest request,
        io.grpc.stub.StreamObserver<GetOrganizationsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrganizationsMethod(), responseObserver);
    }

    default void getAssets(GetAssetsRequest request,
        io.grpc.stub.StreamObserver<GetAssetsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAssetsMethod(), responseObserver);
    }

    /**
     * Shares parameter types with getAssets but is dispatched separately: in MethodHandlers, id 14
     * reaches this method and id 13 reaches getAssets.
     */
    default void getWorkspaceAssets(GetAssetsRequest request,
        io.grpc.stub.StreamObserver<GetAssetsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWorkspaceAssetsMethod(), responseObserver);
    }

    default void getSelfAccounts(GetSelfAccountsRequest request,
        io.grpc.stub.StreamObserver<GetSelfAccountsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSelfAccountsMethod(), responseObserver);
    }

    default void acceptTerms(AcceptTermsRequest request,
        io.grpc.stub.StreamObserver<AcceptTermsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAcceptTermsMethod(), responseObserver);
    }

    /**
     * The request parameter is typed from StyleProto, while the reply observer takes
     * UserProto.UserIdentityResponse, as the UpdateStyle descriptor demands.
     */
    default void updateStyle(StyleProto.UpdateStyleSettingsRequest request,
        io.grpc.stub.StreamObserver<UserProto.UserIdentityResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateStyleMethod(), responseObserver);
    }

    /**
     * As with signOut, the reply observer is typed with the request type, here RenameAssetRequest.
     */
    default void renameAsset(RenameAssetRequest request,
        io.grpc.stub.StreamObserver<RenameAssetRequest> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRenameAssetMethod(), responseObserver);
    }
  }

  /**
   * Builds the server definition from an AsyncService. Each of the nineteen calls is added with
   * its cached descriptor and a MethodHandlers object carrying that call's METHODID value, wrapped
   * by ServerCalls.asyncUnaryCall. The result is what a server registers so that incoming calls
   * are routed by full name.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Starting from getServiceDescriptor builds every descriptor first. build then checks that
    // each descriptor in the service descriptor has exactly one bound method and that the bound
    // descriptor is the same instance. Adding a call therefore means adding it here, in
    // getServiceDescriptor, in the METHODID list and in invoke together. For example, SignIn is
    // bound with METHODID_SIGN_IN, which is 6, and invoke sends id 6 to signIn.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getCreateExternalTokenMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ExternalTokenRequest,
              ExternalTokenResponse>(
                service, METHODID_CREATE_EXTERNAL_TOKEN)))
        .addMethod(
          getCreateWorkspaceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CreateWorkspaceRequest,
              UserProto.WorkspaceResponse>(
                service, METHODID_CREATE_WORKSPACE)))
        .addMethod(
          getGetWorkspacesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetWorkspacesRequest,
              GetWorkspacesResponse>(
                service, METHODID_GET_WORKSPACES)))
        .addMethod(
          getGetWorkspaceAccountsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetWorkspaceAccountsRequest,
              UserProto.UserResponseList>(
                service, METHODID_GET_WORKSPACE_ACCOUNTS)))
        .addMethod(
          getGetWorkspaceDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetWorkspaceDevicesRequest,
              DeviceProto.DeviceList>(
                service, METHODID_GET_WORKSPACE_DEVICES)))
        .addMethod(
          getJoinWorkspaceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              JoinWorkspaceRequest,
              UserProto.WorkspaceResponse>(
                service, METHODID_JOIN_WORKSPACE)))
        .addMethod(
          getSignInMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              UserProto.SignInRequest,
              UserProto.SignInResponse>(
                service, METHODID_SIGN_IN)))
        .addMethod(
          getSignUpMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              UserProto.SignUpRequest,
              UserProto.SignInResponse>(
                service, METHODID_SIGN_UP)))
        .addMethod(
          getUpdateUserPasswordMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              UpdateUserPasswordRequest,
              UpdateUserPasswordResponse>(
                service, METHODID_UPDATE_USER_PASSWORD)))
        .addMethod(
          getRefreshAccessTokenMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              RefreshAccessTokenRequest,
              UserProto.SignInResponse>(
                service, METHODID_REFRESH_ACCESS_TOKEN)))
        .addMethod(
          getSignOutMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              SignOutRequest,
              SignOutRequest>(
                service, METHODID_SIGN_OUT)))
        .addMethod(
          getUpdateWorkspaceAccountsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              UpdateWorkspaceAccountList,
              UpdateWorkspaceAccountsResponse>(
                service, METHODID_UPDATE_WORKSPACE_ACCOUNTS)))
        .addMethod(
          getGetOrganizationsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetOrganizationsRequest,
              GetOrganizationsResponse>(
                service, METHODID_GET_ORGANIZATIONS)))
        .addMethod(
          getGetAssetsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetAssetsRequest,
              GetAssetsResponse>(
                service, METHODID_GET_ASSETS)))
        .addMethod(
          getGetWorkspaceAssetsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetAssetsRequest,
              GetAssetsResponse>(
                service, METHODID_GET_WORKSPACE_ASSETS)))
        .addMethod(
          getGetSelfAccountsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetSelfAccountsRequest,
              GetSelfAccountsResponse>(
                service, METHODID_GET_SELF_ACCOUNTS)))
        .addMethod(
          getAcceptTermsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              AcceptTermsRequest,
              AcceptTermsResponse>(
                service, METHODID_ACCEPT_TERMS)))
        .addMethod(
          getUpdateStyleMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              StyleProto.UpdateStyleSettingsRequest,
              UserProto.UserIdentityResponse>(
                service, METHODID_UPDATE_STYLE)))
        .addMethod(
          getRenameAssetMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              RenameAssetRequest,
              RenameAssetRequest>(
                service, METHODID_RENAME_ASSET)))
        .build();
  }

  /**
   * Extending this abstract class gives a server implementation both the AsyncService defaults and
   * BindableService, so the subclass can be handed straight to a server builder. Any method it
   * does not override replies UNIMPLEMENTED.
   */
  public static abstract class UserImplBase implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so a subclass cannot change the binding; it always delegates to the static
     * bindService with this object as the implementation.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return UserGrpc.bindService(this);
    }
  }

  /**
   * Asynchronous client. Each method starts the call and returns at once, and the reply arrives
   * later on the given StreamObserver, either as onNext followed by onCompleted or as onError.
   */
  public static final class UserStub extends io.grpc.stub.AbstractAsyncStub<UserStub> {
    /**
     * Private, so instances come only from newStub or from build when the library derives a stub
     * with new options.
     */
    private UserStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the library's with-methods, such as withDeadline, to make a copy that carries new
     * CallOptions on the same channel; the original stub is left unchanged.
     */
    @java.lang.Override
    protected UserStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserStub(channel, callOptions);
    }

    /**
     * Creates a ClientCall for the CreateExternalToken descriptor with this stub's options, then
     * asyncUnaryCall sends the one request and half-closes. Nothing blocks, and errors, including
     * the server's UNIMPLEMENTED default, reach responseObserver.onError.
     */
    public void createExternalToken(ExternalTokenRequest request,
        io.grpc.stub.StreamObserver<ExternalTokenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateExternalTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void createWorkspace(CreateWorkspaceRequest request,
        io.grpc.stub.StreamObserver<UserProto.WorkspaceResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateWorkspaceMethod(), getCallOptions()), request, responseObserver);
    }

    public void getWorkspaces(GetWorkspacesRequest request,
        io.grpc.stub.StreamObserver<GetWorkspacesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWorkspacesMethod(), getCallOptions()), request, responseObserver);
    }

    public void getWorkspaceAccounts(GetWorkspaceAccountsRequest request,
        io.grpc.stub.StreamObserver<UserProto.UserResponseList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWorkspaceAccountsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getWorkspaceDevices(GetWorkspaceDevicesRequest request,
        io.grpc.stub.StreamObserver<DeviceProto.DeviceList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWorkspaceDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    public void joinWorkspace(JoinWorkspaceRequest request,
        io.grpc.stub.StreamObserver<UserProto.WorkspaceResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinWorkspaceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Each call gets a fresh ClientCall from the channel, so one stub can run many calls at once.
     * The observer's callbacks may run on a library executor thread rather than on the caller's
     * thread.
     */
    public void signIn(UserProto.SignInRequest request,
        io.grpc.stub.StreamObserver<UserProto.SignInResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignInMethod(), getCallOptions()), request, responseObserver);
    }

    public void signUp(UserProto.SignUpRequest request,
        io.grpc.stub.StreamObserver<UserProto.SignInResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignUpMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateUserPassword(UpdateUserPasswordRequest request,
        io.grpc.stub.StreamObserver<UpdateUserPasswordResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateUserPasswordMethod(), getCallOptions()), request, responseObserver);
    }

    public void refreshAccessToken(RefreshAccessTokenRequest request,
        io.grpc.stub.StreamObserver<UserProto.SignInResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The observer is typed with SignOutRequest because the descriptor declares that as the reply
     * type.
     */
    public void signOut(SignOutRequest request,
        io.grpc.stub.StreamObserver<SignOutRequest> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignOutMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateWorkspaceAccounts(UpdateWorkspaceAccountList request,
        io.grpc.stub.StreamObserver<UpdateWorkspaceAccountsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateWorkspaceAccountsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getOrganizations(GetOrganizationsRequest request,
        io.grpc.stub.StreamObserver<GetOrganizationsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrganizationsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAssets(GetAssetsRequest request,
        io.grpc.stub.StreamObserver<GetAssetsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAssetsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses getGetWorkspaceAssetsMethod, not getGetAssetsMethod. The compiler cannot catch a swap
     * here because both descriptors have the same types, so the getter chosen is the only thing
     * that selects the remote call.
     */
    public void getWorkspaceAssets(GetAssetsRequest request,
        io.grpc.stub.StreamObserver<GetAssetsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWorkspaceAssetsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSelfAccounts(GetSelfAccountsRequest request,
        io.grpc.stub.StreamObserver<GetSelfAccountsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSelfAccountsMethod(), getCallOptions()), request, responseObserver);
    }

    public void acceptTerms(AcceptTermsRequest request,
        io.grpc.stub.StreamObserver<AcceptTermsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAcceptTermsMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateStyle(StyleProto.UpdateStyleSettingsRequest request,
        io.grpc.stub.StreamObserver<UserProto.UserIdentityResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateStyleMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The reply delivered to the observer is a RenameAssetRequest, mirroring the request type.
     */
    public void renameAsset(RenameAssetRequest request,
        io.grpc.stub.StreamObserver<RenameAssetRequest> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRenameAssetMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method waits on the calling thread for the single reply and returns it,
   * or throws the call's failure as a StatusRuntimeException.
   */
  public static final class UserBlockingStub extends io.grpc.stub.AbstractBlockingStub<UserBlockingStub> {
    private UserBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Plays the same copy role as UserStub.build, for blocking stubs derived with new options such
     * as a deadline.
     */
    @java.lang.Override
    protected UserBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall takes the channel and descriptor separately and starts the call itself.
     * Without a deadline in the call options, it can wait as long as the server takes to answer.
     */
    public ExternalTokenResponse createExternalToken(ExternalTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateExternalTokenMethod(), getCallOptions(), request);
    }

    public UserProto.WorkspaceResponse createWorkspace(CreateWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateWorkspaceMethod(), getCallOptions(), request);
    }

    public GetWorkspacesResponse getWorkspaces(GetWorkspacesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWorkspacesMethod(), getCallOptions(), request);
    }

    public UserProto.UserResponseList getWorkspaceAccounts(GetWorkspaceAccountsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWorkspaceAccountsMethod(), getCallOptions(), request);
    }

    public DeviceProto.DeviceList getWorkspaceDevices(GetWorkspaceDevicesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWorkspaceDevicesMethod(), getCallOptions(), request);
    }

    public UserProto.WorkspaceResponse joinWorkspace(JoinWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getJoinWorkspaceMethod(), getCallOptions(), request);
    }

    /**
     * Returns UserProto.SignInResponse directly. A failure the server reports as a status arrives
     * as an exception, never as a return value.
     */
    public UserProto.SignInResponse signIn(UserProto.SignInRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSignInMethod(), getCallOptions(), request);
    }

    public UserProto.SignInResponse signUp(UserProto.SignUpRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSignUpMethod(), getCallOptions(), request);
    }

    public UpdateUserPasswordResponse updateUserPassword(UpdateUserPasswordRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateUserPasswordMethod(), getCallOptions(), request);
    }

    public UserProto.SignInResponse refreshAccessToken(RefreshAccessTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshAccessTokenMethod(), getCallOptions(), request);
    }

    /**
     * Returns the reply typed as SignOutRequest, as the descriptor declares.
     */
    public SignOutRequest signOut(SignOutRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSignOutMethod(), getCallOptions(), request);
    }

    public UpdateWorkspaceAccountsResponse updateWorkspaceAccounts(UpdateWorkspaceAccountList request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateWorkspaceAccountsMethod(), getCallOptions(), request);
    }

    public GetOrganizationsResponse getOrganizations(GetOrganizationsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrganizationsMethod(), getCallOptions(), request);
    }

    public GetAssetsResponse getAssets(GetAssetsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAssetsMethod(), getCallOptions(), request);
    }

    /**
     * As in the async stub, only the choice of getGetWorkspaceAssetsMethod separates this call
     * from getAssets, since the two signatures take and return the same types.
     */
    public GetAssetsResponse getWorkspaceAssets(GetAssetsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWorkspaceAssetsMethod(), getCallOptions(), request);
    }

    public GetSelfAccountsResponse getSelfAccounts(GetSelfAccountsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSelfAccountsMethod(), getCallOptions(), request);
    }

    public AcceptTermsResponse acceptTerms(AcceptTermsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAcceptTermsMethod(), getCallOptions(), request);
    }

    public UserProto.UserIdentityResponse updateStyle(StyleProto.UpdateStyleSettingsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateStyleMethod(), getCallOptions(), request);
    }

    /**
     * Returns the RenameAssetRequest reply; like every blocking call here, it throws rather than
     * returning null on failure.
     */
    public RenameAssetRequest renameAsset(RenameAssetRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRenameAssetMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client. Each method starts the call and returns a ListenableFuture that completes with
   * the reply or fails with the call's status; cancelling the future cancels the call.
   */
  public static final class UserFutureStub extends io.grpc.stub.AbstractFutureStub<UserFutureStub> {
    private UserFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy role as the other stubs' build methods, keeping futures from derived stubs on the
     * same channel.
     */
    @java.lang.Override
    protected UserFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall sends the request and half-closes before returning. Callers see the outcome
     * only by attaching a listener to the future or calling get.
     */
    public com.google.common.util.concurrent.ListenableFuture<ExternalTokenResponse> createExternalToken(
        ExternalTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateExternalTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProto.WorkspaceResponse> createWorkspace(
        CreateWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateWorkspaceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetWorkspacesResponse> getWorkspaces(
        GetWorkspacesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWorkspacesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProto.UserResponseList> getWorkspaceAccounts(
        GetWorkspaceAccountsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWorkspaceAccountsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<DeviceProto.DeviceList> getWorkspaceDevices(
        GetWorkspaceDevicesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWorkspaceDevicesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProto.WorkspaceResponse> joinWorkspace(
        JoinWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinWorkspaceMethod(), getCallOptions()), request);
    }

    /**
     * The future's value type is UserProto.SignInResponse, so listeners for sign-in, sign-up and
     * refresh replies can share handling code.
     */
    public com.google.common.util.concurrent.ListenableFuture<UserProto.SignInResponse> signIn(
        UserProto.SignInRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignInMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProto.SignInResponse> signUp(
        UserProto.SignUpRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignUpMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UpdateUserPasswordResponse> updateUserPassword(
        UpdateUserPasswordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateUserPasswordMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProto.SignInResponse> refreshAccessToken(
        RefreshAccessTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshAccessTokenMethod(), getCallOptions()), request);
    }

    /**
     * The future completes with a SignOutRequest message, matching the descriptor's reply type.
     */
    public com.google.common.util.concurrent.ListenableFuture<SignOutRequest> signOut(
        SignOutRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignOutMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UpdateWorkspaceAccountsResponse> updateWorkspaceAccounts(
        UpdateWorkspaceAccountList request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateWorkspaceAccountsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetOrganizationsResponse> getOrganizations(
        GetOrganizationsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrganizationsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetAssetsResponse> getAssets(
        GetAssetsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAssetsMethod(), getCallOptions()), request);
    }

    /**
     * Shares its future type with getAssets; the descriptor passed to newCall alone decides which
     * server method runs.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetAssetsResponse> getWorkspaceAssets(
        GetAssetsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWorkspaceAssetsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetSelfAccountsResponse> getSelfAccounts(
        GetSelfAccountsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSelfAccountsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<AcceptTermsResponse> acceptTerms(
        AcceptTermsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAcceptTermsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserProto.UserIdentityResponse> updateStyle(
        StyleProto.UpdateStyleSettingsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateStyleMethod(), getCallOptions()), request);
    }

    /**
     * The future completes with a RenameAssetRequest message, matching the descriptor.
     */
    public com.google.common.util.concurrent.ListenableFuture<RenameAssetRequest> renameAsset(
        RenameAssetRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRenameAssetMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dense ids from 0 to 18, one per call, in the same order bindService and getServiceDescriptor
   * list them. They matter only inside this class: bindService hands each id to a MethodHandlers
   * object, and the switch in invoke turns it back into a method call, so every id must be unique
   * and must have a case.
   */
  private static final int METHODID_CREATE_EXTERNAL_TOKEN = 0;
  private static final int METHODID_CREATE_WORKSPACE = 1;
  private static final int METHODID_GET_WORKSPACES = 2;
  private static final int METHODID_GET_WORKSPACE_ACCOUNTS = 3;
  private static final int METHODID_GET_WORKSPACE_DEVICES = 4;
  private static final int METHODID_JOIN_WORKSPACE = 5;
  /**
   * SignIn is 6, SignUp 7 and RefreshAccessToken 9. Their three cases cast to different request
   * types but to the same reply observer type.
   */
  private static final int METHODID_SIGN_IN = 6;
  private static final int METHODID_SIGN_UP = 7;
  private static final int METHODID_UPDATE_USER_PASSWORD = 8;
  private static final int METHODID_REFRESH_ACCESS_TOKEN = 9;
  private static final int METHODID_SIGN_OUT = 10;
  private static final int METHODID_UPDATE_WORKSPACE_ACCOUNTS = 11;
  private static final int METHODID_GET_ORGANIZATIONS = 12;
  private static final int METHODID_GET_ASSETS = 13;
  /**
   * GetAssets is 13 and GetWorkspaceAssets is 14, and their cases cast to identical types.
   * Swapping the two values would therefore compile and send each call to the other's
   * implementation.
   */
  private static final int METHODID_GET_WORKSPACE_ASSETS = 14;
  private static final int METHODID_GET_SELF_ACCOUNTS = 15;
  private static final int METHODID_ACCEPT_TERMS = 16;
  private static final int METHODID_UPDATE_STYLE = 17;
  /**
   * Highest id, 18; a new call would take 19 and need its own case in invoke.
   */
  private static final int METHODID_RENAME_ASSET = 18;

  /**
   * Adapts one AsyncService method to the library's handler interfaces. It implements all four
   * interfaces, but bindService wraps every instance with asyncUnaryCall, so only the unary invoke
   * is reached through that path.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation passed to bindService; bindService creates one MethodHandlers per call,
     * and all of them share this object.
     */
    private final AsyncService serviceImpl;
    /**
     * Which of the nineteen calls this handler serves, set once at construction from the METHODID
     * constants.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. It casts the request and observer to the concrete types for methodId and
     * calls the matching AsyncService method. The unchecked casts hold because bindService pairs
     * each id with the descriptor whose marshallers produce exactly those types. For example, a
     * SignOut call arrives with id 10, so the request is cast to SignOutRequest and passed to
     * serviceImpl.signOut.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CREATE_EXTERNAL_TOKEN:
          // Id 0, CreateExternalToken. Every case ends in break, so exactly one service method
          // runs per call.
          serviceImpl.createExternalToken((ExternalTokenRequest) request,
              (io.grpc.stub.StreamObserver<ExternalTokenResponse>) responseObserver);
          break;
        case METHODID_CREATE_WORKSPACE:
          serviceImpl.createWorkspace((CreateWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.WorkspaceResponse>) responseObserver);
          break;
        case METHODID_GET_WORKSPACES:
          serviceImpl.getWorkspaces((GetWorkspacesRequest) request,
              (io.grpc.stub.StreamObserver<GetWorkspacesResponse>) responseObserver);
          break;
        case METHODID_GET_WORKSPACE_ACCOUNTS:
          serviceImpl.getWorkspaceAccounts((GetWorkspaceAccountsRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.UserResponseList>) responseObserver);
          break;
        case METHODID_GET_WORKSPACE_DEVICES:
          serviceImpl.getWorkspaceDevices((GetWorkspaceDevicesRequest) request,
              (io.grpc.stub.StreamObserver<DeviceProto.DeviceList>) responseObserver);
          break;
        case METHODID_JOIN_WORKSPACE:
          serviceImpl.joinWorkspace((JoinWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.WorkspaceResponse>) responseObserver);
          break;
        case METHODID_SIGN_IN:
          serviceImpl.signIn((UserProto.SignInRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.SignInResponse>) responseObserver);
          break;
        case METHODID_SIGN_UP:
          serviceImpl.signUp((UserProto.SignUpRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.SignInResponse>) responseObserver);
          break;
        case METHODID_UPDATE_USER_PASSWORD:
          serviceImpl.updateUserPassword((UpdateUserPasswordRequest) request,
              (io.grpc.stub.StreamObserver<UpdateUserPasswordResponse>) responseObserver);
          break;
        case METHODID_REFRESH_ACCESS_TOKEN:
          serviceImpl.refreshAccessToken((RefreshAccessTokenRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.SignInResponse>) responseObserver);
          break;
        case METHODID_SIGN_OUT:
          serviceImpl.signOut((SignOutRequest) request,
              (io.grpc.stub.StreamObserver<SignOutRequest>) responseObserver);
          break;
        case METHODID_UPDATE_WORKSPACE_ACCOUNTS:
          serviceImpl.updateWorkspaceAccounts((UpdateWorkspaceAccountList) request,
              (io.grpc.stub.StreamObserver<UpdateWorkspaceAccountsResponse>) responseObserver);
          break;
        case METHODID_GET_ORGANIZATIONS:
          serviceImpl.getOrganizations((GetOrganizationsRequest) request,
              (io.grpc.stub.StreamObserver<GetOrganizationsResponse>) responseObserver);
          break;
        case METHODID_GET_ASSETS:
          serviceImpl.getAssets((GetAssetsRequest) request,
              (io.grpc.stub.StreamObserver<GetAssetsResponse>) responseObserver);
          break;
        case METHODID_GET_WORKSPACE_ASSETS:
          // Same casts as the case above; only the id picks getWorkspaceAssets over getAssets.
          serviceImpl.getWorkspaceAssets((GetAssetsRequest) request,
              (io.grpc.stub.StreamObserver<GetAssetsResponse>) responseObserver);
          break;
        case METHODID_GET_SELF_ACCOUNTS:
          serviceImpl.getSelfAccounts((GetSelfAccountsRequest) request,
              (io.grpc.stub.StreamObserver<GetSelfAccountsResponse>) responseObserver);
          break;
        case METHODID_ACCEPT_TERMS:
          serviceImpl.acceptTerms((AcceptTermsRequest) request,
              (io.grpc.stub.StreamObserver<AcceptTermsResponse>) responseObserver);
          break;
        case METHODID_UPDATE_STYLE:
          serviceImpl.updateStyle((StyleProto.UpdateStyleSettingsRequest) request,
              (io.grpc.stub.StreamObserver<UserProto.UserIdentityResponse>) responseObserver);
          break;
        case METHODID_RENAME_ASSET:
          serviceImpl.renameAsset((RenameAssetRequest) request,
              (io.grpc.stub.StreamObserver<RenameAssetRequest>) responseObserver);
          break;
        // Reached only for an id without a case, which bindService never passes. The
        // AssertionError turns such a mismatch into an immediate failure of the call.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-streaming and bidi-streaming interfaces. No
     * call here is streaming, so the switch has no cases and any id throws AssertionError.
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
   * Null until getServiceDescriptor first runs; it then holds the one ServiceDescriptor listing
   * all nineteen calls.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the shared ServiceDescriptor, building it once under the class lock with the same
   * double-checked pattern as the method getters. Building it calls all nineteen getters, so once
   * this returns every descriptor field is filled.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into result; the fast path returns that value without locking.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // While this lock is held, no other thread can be building a method descriptor, so the
      // instances collected here are the ones those getters will return from then on.
      synchronized (UserGrpc.class) {
        // Reread under the lock: a thread that lost the race sees the finished descriptor and
        // skips building.
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks that every method's full name starts with SERVICE_NAME and
          // that no name repeats, so a new call with a copied name string fails here. The order of
          // the addMethod calls has no effect on routing, which goes by full name.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateExternalTokenMethod())
              .addMethod(getCreateWorkspaceMethod())
              .addMethod(getGetWorkspacesMethod())
              .addMethod(getGetWorkspaceAccountsMethod())
              .addMethod(getGetWorkspaceDevicesMethod())
              .addMethod(getJoinWorkspaceMethod())
              .addMethod(getSignInMethod())
              .addMethod(getSignUpMethod())
              .addMethod(getUpdateUserPasswordMethod())
              .addMethod(getRefreshAccessTokenMethod())
              .addMethod(getSignOutMethod())
              .addMethod(getUpdateWorkspaceAccountsMethod())
              .addMethod(getGetOrganizationsMethod())
              .addMethod(getGetAssetsMethod())
              .addMethod(getGetWorkspaceAssetsMethod())
              .addMethod(getGetSelfAccountsMethod())
              .addMethod(getAcceptTermsMethod())
              .addMethod(getUpdateStyleMethod())
              .addMethod(getRenameAssetMethod())
              .build();
        }
      }
    }
    // Returns the value read or built above, the same instance on every call after the first.
    return result;
  }
}
