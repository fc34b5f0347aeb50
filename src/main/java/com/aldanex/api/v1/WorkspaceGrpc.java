/*
 * Builds the client and server wiring for one gRPC service of sixteen unary RPCs: cached method
 * descriptors, three styles of client stub, a server interface with default replies, and the
 * dispatch that binds a server implementation to the descriptors. Each descriptor getter fills a
 * volatile field once, under the class-wide lock. Every stub call, default reply, bindService
 * entry and getServiceDescriptor entry reaches the wire only through those getters. On the server,
 * bindService pairs each descriptor with a MethodHandlers holding an integer id.
 * MethodHandlers.invoke switches on that id to call the matching AsyncService method, so ids,
 * getters and switch cases must stay aligned.
 */
package com.aldanex.api.v1;

/**
 * Holds only static members and nested types. Its mutable shared state is the sixteen descriptor
 * fields plus serviceDescriptor, all written under the WorkspaceGrpc.class monitor.
 */
public final class WorkspaceGrpc {

  /**
   * The private constructor stops anyone from creating an instance. All use goes through the
   * static getters, the stub factories and bindService.
   */
  private WorkspaceGrpc() {}

  /**
   * Prefix of every full method name and the name under which getServiceDescriptor registers the
   * methods. ServiceDescriptor rejects a method whose service part differs, so the two stay
   * consistent inside this class. A client and server must still agree on this exact string for
   * calls to route.
   */
  public static final java.lang.String SERVICE_NAME = "aldanex.api.v1.Workspace";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.InviteMembersRequest,
      com.aldanex.api.v1.InviteMembersResponse> getInviteMembersMethod;

  /**
   * Unary descriptor for InviteMembers, built on first use and then cached. The full name is
   * "aldanex.api.v1.Workspace/InviteMembers", which is SERVICE_NAME, a slash and the method name.
   * The server routes on that exact string.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.InviteMembersRequest,
      com.aldanex.api.v1.InviteMembersResponse> getInviteMembersMethod() {
    // The volatile field is read once into this local. The fast path then costs one volatile read,
    // and the value that was null-checked is the same value that is returned.
    io.grpc.MethodDescriptor<com.aldanex.api.v1.InviteMembersRequest, com.aldanex.api.v1.InviteMembersResponse> getInviteMembersMethod;
    // A non-null value was published by an earlier writer and is fully built, so the lock is
    // skipped on every call after the first.
    if ((getInviteMembersMethod = WorkspaceGrpc.getInviteMembersMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same monitor, so at most one of
      // them builds at a time. getServiceDescriptor calls these getters while holding the lock,
      // and that re-entry works because Java monitors are reentrant.
      synchronized (WorkspaceGrpc.class) {
        // Second check inside the lock. Another thread may have built the descriptor while this
        // one waited. Without this check, two distinct descriptor objects for the same RPC could
        // be handed out.
        if ((getInviteMembersMethod = WorkspaceGrpc.getInviteMembersMethod) == null) {
          // The chained assignment writes the shared field and the local together, and only after
          // build() has finished. A thread on the fast path therefore never sees a half-built
          // descriptor. The builder marks the call as unary, opts it into local tracing samples,
          // and sets lite marshallers that use each message's default instance as the parsing
          // prototype.
          WorkspaceGrpc.getInviteMembersMethod = getInviteMembersMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.InviteMembersRequest, com.aldanex.api.v1.InviteMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InviteMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.InviteMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.InviteMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null here, because either the fast path found a value or the locked branch just stored
    // one.
    return getInviteMembersMethod;
  }

  /**
   * Cached ArchiveMembers descriptor. It stays null until getArchiveMembersMethod first runs, and
   * it is volatile so that the locked write is seen by unlocked readers.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.ArchiveMembersRequest,
      com.aldanex.api.v1.ArchiveMembersResponse> getArchiveMembersMethod;

  /**
   * Unary descriptor for ArchiveMembers with full name "aldanex.api.v1.Workspace/ArchiveMembers".
   * Its response type is also the response of LeaveWorkspace.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.ArchiveMembersRequest,
      com.aldanex.api.v1.ArchiveMembersResponse> getArchiveMembersMethod() {
    // Same double-checked pattern as the InviteMembers getter: one volatile read, then a locked
    // re-read before building.
    io.grpc.MethodDescriptor<com.aldanex.api.v1.ArchiveMembersRequest, com.aldanex.api.v1.ArchiveMembersResponse> getArchiveMembersMethod;
    if ((getArchiveMembersMethod = WorkspaceGrpc.getArchiveMembersMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getArchiveMembersMethod = WorkspaceGrpc.getArchiveMembersMethod) == null) {
          // The response marshaller built here parses ArchiveMembersResponse.
          // getLeaveWorkspaceMethod builds its own marshaller for that same message type.
          WorkspaceGrpc.getArchiveMembersMethod = getArchiveMembersMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.ArchiveMembersRequest, com.aldanex.api.v1.ArchiveMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ArchiveMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.ArchiveMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.ArchiveMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every later call returns this same instance, and bindService and getServiceDescriptor rely
    // on that.
    return getArchiveMembersMethod;
  }

  /**
   * Cached CreateWorkspaceKey descriptor, null until first use. Its type parameters use the
   * message classes with the "Api" infix, so stubs and handlers must use those classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.CreateWorkspaceKeyApiRequest,
      com.aldanex.api.v1.CreateWorkspaceKeyApiResponse> getCreateWorkspaceKeyMethod;

  /**
   * Unary descriptor for CreateWorkspaceKey with full name
   * "aldanex.api.v1.Workspace/CreateWorkspaceKey". The message classes carry an "Api" infix that
   * the method name lacks.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.CreateWorkspaceKeyApiRequest,
      com.aldanex.api.v1.CreateWorkspaceKeyApiResponse> getCreateWorkspaceKeyMethod() {
    // The local copy keeps the null check and the return on the same value even if another thread
    // writes the field in between.
    io.grpc.MethodDescriptor<com.aldanex.api.v1.CreateWorkspaceKeyApiRequest, com.aldanex.api.v1.CreateWorkspaceKeyApiResponse> getCreateWorkspaceKeyMethod;
    if ((getCreateWorkspaceKeyMethod = WorkspaceGrpc.getCreateWorkspaceKeyMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getCreateWorkspaceKeyMethod = WorkspaceGrpc.getCreateWorkspaceKeyMethod) == null) {
          // The method name passed to generateFullMethodName is the bare RPC name without the
          // "Api" infix. The server routes on that name, not on the Java class names.
          WorkspaceGrpc.getCreateWorkspaceKeyMethod = getCreateWorkspaceKeyMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.CreateWorkspaceKeyApiRequest, com.aldanex.api.v1.CreateWorkspaceKeyApiResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateWorkspaceKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.CreateWorkspaceKeyApiRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.CreateWorkspaceKeyApiResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or freshly built descriptor, never null.
    return getCreateWorkspaceKeyMethod;
  }

  /**
   * Cached CreateResourceAccount descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.CreateResourceAccountRequest,
      com.aldanex.api.v1.CreateResourceAccountResponse> getCreateResourceAccountMethod;

  /**
   * Unary descriptor for CreateResourceAccount with full name
   * "aldanex.api.v1.Workspace/CreateResourceAccount".
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.CreateResourceAccountRequest,
      com.aldanex.api.v1.CreateResourceAccountResponse> getCreateResourceAccountMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.CreateResourceAccountRequest, com.aldanex.api.v1.CreateResourceAccountResponse> getCreateResourceAccountMethod;
    // Unlocked fast path for calls after the first.
    if ((getCreateResourceAccountMethod = WorkspaceGrpc.getCreateResourceAccountMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getCreateResourceAccountMethod = WorkspaceGrpc.getCreateResourceAccountMethod) == null) {
          // Built and published in one chained assignment inside the lock.
          WorkspaceGrpc.getCreateResourceAccountMethod = getCreateResourceAccountMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.CreateResourceAccountRequest, com.aldanex.api.v1.CreateResourceAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateResourceAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.CreateResourceAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.CreateResourceAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateResourceAccountMethod;
  }

  /**
   * Cached UpdateWorkspaceRole descriptor, null until the first getter call.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.UpdateWorkspaceRoleRequest,
      com.aldanex.api.v1.UpdateWorkspaceRoleResponse> getUpdateWorkspaceRoleMethod;

  /**
   * Unary descriptor for UpdateWorkspaceRole with full name
   * "aldanex.api.v1.Workspace/UpdateWorkspaceRole".
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.UpdateWorkspaceRoleRequest,
      com.aldanex.api.v1.UpdateWorkspaceRoleResponse> getUpdateWorkspaceRoleMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.UpdateWorkspaceRoleRequest, com.aldanex.api.v1.UpdateWorkspaceRoleResponse> getUpdateWorkspaceRoleMethod;
    // Fast path. A non-null field means the descriptor is complete.
    if ((getUpdateWorkspaceRoleMethod = WorkspaceGrpc.getUpdateWorkspaceRoleMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getUpdateWorkspaceRoleMethod = WorkspaceGrpc.getUpdateWorkspaceRoleMethod) == null) {
          // Request and response marshallers are both built from this package's
          // UpdateWorkspaceRole message types.
          WorkspaceGrpc.getUpdateWorkspaceRoleMethod = getUpdateWorkspaceRoleMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.UpdateWorkspaceRoleRequest, com.aldanex.api.v1.UpdateWorkspaceRoleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateWorkspaceRole"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UpdateWorkspaceRoleRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UpdateWorkspaceRoleResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateWorkspaceRoleMethod;
  }

  /**
   * Cached ArchiveWorkspace descriptor. Its response type parameter is
   * UpdateWorkspaceAccessResponse, not a message named after ArchiveWorkspace.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.ArchiveWorkspaceRequest,
      com.aldanex.api.v1.UpdateWorkspaceAccessResponse> getArchiveWorkspaceMethod;

  /**
   * Unary descriptor for ArchiveWorkspace with full name
   * "aldanex.api.v1.Workspace/ArchiveWorkspace". It shares UpdateWorkspaceAccessResponse with
   * DeleteWorkspace, so changing that message affects both RPCs.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.ArchiveWorkspaceRequest,
      com.aldanex.api.v1.UpdateWorkspaceAccessResponse> getArchiveWorkspaceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.ArchiveWorkspaceRequest, com.aldanex.api.v1.UpdateWorkspaceAccessResponse> getArchiveWorkspaceMethod;
    // Same lock-free read as the other getters.
    if ((getArchiveWorkspaceMethod = WorkspaceGrpc.getArchiveWorkspaceMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getArchiveWorkspaceMethod = WorkspaceGrpc.getArchiveWorkspaceMethod) == null) {
          // The response marshaller parses UpdateWorkspaceAccessResponse. A change to that
          // message's fields shows up in both this RPC's replies and DeleteWorkspace's.
          WorkspaceGrpc.getArchiveWorkspaceMethod = getArchiveWorkspaceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.ArchiveWorkspaceRequest, com.aldanex.api.v1.UpdateWorkspaceAccessResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ArchiveWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.ArchiveWorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UpdateWorkspaceAccessResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getArchiveWorkspaceMethod;
  }

  /**
   * Cached DeleteWorkspace descriptor. It pairs DeleteWorkspaceRequest with the shared
   * UpdateWorkspaceAccessResponse.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.DeleteWorkspaceRequest,
      com.aldanex.api.v1.UpdateWorkspaceAccessResponse> getDeleteWorkspaceMethod;

  /**
   * Unary descriptor for DeleteWorkspace with full name
   * "aldanex.api.v1.Workspace/DeleteWorkspace". Its response type is the same one
   * ArchiveWorkspace returns.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.DeleteWorkspaceRequest,
      com.aldanex.api.v1.UpdateWorkspaceAccessResponse> getDeleteWorkspaceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.DeleteWorkspaceRequest, com.aldanex.api.v1.UpdateWorkspaceAccessResponse> getDeleteWorkspaceMethod;
    // Fast path without the lock.
    if ((getDeleteWorkspaceMethod = WorkspaceGrpc.getDeleteWorkspaceMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getDeleteWorkspaceMethod = WorkspaceGrpc.getDeleteWorkspaceMethod) == null) {
          // Builds a separate descriptor and separate marshallers even though the response type
          // matches ArchiveWorkspace. Only the full method name tells the two RPCs apart.
          WorkspaceGrpc.getDeleteWorkspaceMethod = getDeleteWorkspaceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.DeleteWorkspaceRequest, com.aldanex.api.v1.UpdateWorkspaceAccessResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeleteWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.DeleteWorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.UpdateWorkspaceAccessResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteWorkspaceMethod;
  }

  /**
   * Cached LeaveWorkspace descriptor, typed with ArchiveMembersResponse as its reply.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.LeaveWorkspaceRequest,
      com.aldanex.api.v1.ArchiveMembersResponse> getLeaveWorkspaceMethod;

  /**
   * Unary descriptor for LeaveWorkspace with full name "aldanex.api.v1.Workspace/LeaveWorkspace".
   * It answers with ArchiveMembersResponse, so that message serves two RPCs.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.LeaveWorkspaceRequest,
      com.aldanex.api.v1.ArchiveMembersResponse> getLeaveWorkspaceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.LeaveWorkspaceRequest, com.aldanex.api.v1.ArchiveMembersResponse> getLeaveWorkspaceMethod;
    // Lock-free read of the published descriptor.
    if ((getLeaveWorkspaceMethod = WorkspaceGrpc.getLeaveWorkspaceMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getLeaveWorkspaceMethod = WorkspaceGrpc.getLeaveWorkspaceMethod) == null) {
          // The full name here ends in LeaveWorkspace, so the server routes these calls to
          // leaveWorkspace even though the reply type matches archiveMembers.
          WorkspaceGrpc.getLeaveWorkspaceMethod = getLeaveWorkspaceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.LeaveWorkspaceRequest, com.aldanex.api.v1.ArchiveMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "LeaveWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.LeaveWorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.ArchiveMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLeaveWorkspaceMethod;
  }

  /**
   * Cached IssueWorkspaceInviteToken descriptor, null until the first getter call.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest,
      com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse> getIssueWorkspaceInviteTokenMethod;

  /**
   * Unary descriptor for IssueWorkspaceInviteToken with full name
   * "aldanex.api.v1.Workspace/IssueWorkspaceInviteToken".
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest,
      com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse> getIssueWorkspaceInviteTokenMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest, com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse> getIssueWorkspaceInviteTokenMethod;
    // Fast path. Once built, the descriptor is returned without locking.
    if ((getIssueWorkspaceInviteTokenMethod = WorkspaceGrpc.getIssueWorkspaceInviteTokenMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getIssueWorkspaceInviteTokenMethod = WorkspaceGrpc.getIssueWorkspaceInviteTokenMethod) == null) {
          // Request and response marshallers use the IssueWorkspaceInviteToken message types from
          // this package.
          WorkspaceGrpc.getIssueWorkspaceInviteTokenMethod = getIssueWorkspaceInviteTokenMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest, com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "IssueWorkspaceInviteToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getIssueWorkspaceInviteTokenMethod;
  }

  /**
   * Cached JoinWorkspaceByInvite descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.JoinWorkspaceByInviteRequest,
      com.aldanex.api.v1.JoinWorkspaceByInviteResponse> getJoinWorkspaceByInviteMethod;

  /**
   * Unary descriptor for JoinWorkspaceByInvite with full name
   * "aldanex.api.v1.Workspace/JoinWorkspaceByInvite".
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.JoinWorkspaceByInviteRequest,
      com.aldanex.api.v1.JoinWorkspaceByInviteResponse> getJoinWorkspaceByInviteMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.JoinWorkspaceByInviteRequest, com.aldanex.api.v1.JoinWorkspaceByInviteResponse> getJoinWorkspaceByInviteMethod;
    // Unlocked read, taken on every call after the first.
    if ((getJoinWorkspaceByInviteMethod = WorkspaceGrpc.getJoinWorkspaceByInviteMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getJoinWorkspaceByInviteMethod = WorkspaceGrpc.getJoinWorkspaceByInviteMethod) == null) {
          // Built with its own request and response marshallers and the JoinWorkspaceByInvite full
          // name.
          WorkspaceGrpc.getJoinWorkspaceByInviteMethod = getJoinWorkspaceByInviteMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.JoinWorkspaceByInviteRequest, com.aldanex.api.v1.JoinWorkspaceByInviteResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "JoinWorkspaceByInvite"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.JoinWorkspaceByInviteRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.JoinWorkspaceByInviteResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinWorkspaceByInviteMethod;
  }

  /**
   * Cached ToggleWorkspaceIntegration descriptor. Its response type parameter is
   * UserProto.UserResponse, an outer-class message rather than a top-level class of this package.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest,
      com.aldanex.gen.UserProto.UserResponse> getToggleWorkspaceIntegrationMethod;

  /**
   * Unary descriptor for ToggleWorkspaceIntegration with full name
   * "aldanex.api.v1.Workspace/ToggleWorkspaceIntegration". The response is UserProto.UserResponse
   * from com.aldanex.gen, not a message of this package.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest,
      com.aldanex.gen.UserProto.UserResponse> getToggleWorkspaceIntegrationMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest, com.aldanex.gen.UserProto.UserResponse> getToggleWorkspaceIntegrationMethod;
    // Same one-read fast path as the other descriptor getters.
    if ((getToggleWorkspaceIntegrationMethod = WorkspaceGrpc.getToggleWorkspaceIntegrationMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getToggleWorkspaceIntegrationMethod = WorkspaceGrpc.getToggleWorkspaceIntegrationMethod) == null) {
          // The response marshaller is built from UserProto.UserResponse's default instance.
          // Replies are therefore parsed as that message, whatever the RPC's name suggests.
          WorkspaceGrpc.getToggleWorkspaceIntegrationMethod = getToggleWorkspaceIntegrationMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest, com.aldanex.gen.UserProto.UserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ToggleWorkspaceIntegration"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.UserProto.UserResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getToggleWorkspaceIntegrationMethod;
  }

  /**
   * Cached GetWorkspaces descriptor, typed with UserProto.WorkspaceResponseList as the reply.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.GetWorkspacesRequest,
      com.aldanex.gen.UserProto.WorkspaceResponseList> getGetWorkspacesMethod;

  /**
   * Unary descriptor for GetWorkspaces with full name "aldanex.api.v1.Workspace/GetWorkspaces".
   * The response is UserProto.WorkspaceResponseList from com.aldanex.gen.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.GetWorkspacesRequest,
      com.aldanex.gen.UserProto.WorkspaceResponseList> getGetWorkspacesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.GetWorkspacesRequest, com.aldanex.gen.UserProto.WorkspaceResponseList> getGetWorkspacesMethod;
    // Fast path without the lock.
    if ((getGetWorkspacesMethod = WorkspaceGrpc.getGetWorkspacesMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getGetWorkspacesMethod = WorkspaceGrpc.getGetWorkspacesMethod) == null) {
          // Pairs this package's GetWorkspacesRequest with the UserProto list message in one
          // descriptor.
          WorkspaceGrpc.getGetWorkspacesMethod = getGetWorkspacesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.GetWorkspacesRequest, com.aldanex.gen.UserProto.WorkspaceResponseList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetWorkspaces"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.GetWorkspacesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.UserProto.WorkspaceResponseList.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWorkspacesMethod;
  }

  /**
   * Cached TransferDevices descriptor. The descriptor carries no deprecation flag; only the stub
   * and handler methods are annotated.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.TransferDevicesRequest,
      com.aldanex.api.v1.TransferDevicesResponse> getTransferDevicesMethod;

  /**
   * Unary descriptor for TransferDevices with full name
   * "aldanex.api.v1.Workspace/TransferDevices". The RPC is marked deprecated in the stubs but is
   * still registered and bound.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.TransferDevicesRequest,
      com.aldanex.api.v1.TransferDevicesResponse> getTransferDevicesMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.TransferDevicesRequest, com.aldanex.api.v1.TransferDevicesResponse> getTransferDevicesMethod;
    // Lock-free read, as in the other getters.
    if ((getTransferDevicesMethod = WorkspaceGrpc.getTransferDevicesMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getTransferDevicesMethod = WorkspaceGrpc.getTransferDevicesMethod) == null) {
          // Built exactly like the non-deprecated RPCs, so TransferDevices remains fully callable
          // and servable.
          WorkspaceGrpc.getTransferDevicesMethod = getTransferDevicesMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.TransferDevicesRequest, com.aldanex.api.v1.TransferDevicesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TransferDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.TransferDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.api.v1.TransferDevicesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getTransferDevicesMethod;
  }

  /**
   * Cached AssignDevice descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.AssignDeviceRequest,
      com.aldanex.api.v1.AssignDeviceResponse> getAssignDeviceMethod;

  /**
   * Unary descriptor for AssignDevice with full name "aldanex.api.v1.Workspace/AssignDevice". It
   * is deprecated but still part of the service descriptor.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.AssignDeviceRequest,
      com.aldanex.api.v1.AssignDeviceResponse> getAssignDeviceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.AssignDeviceRequest, com.aldanex.api.v1.AssignDeviceResponse> getAssignDeviceMethod;
    // Fast path for the published descriptor.
    if ((getAssignDeviceMethod = WorkspaceGrpc.getAssignDeviceMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getAssignDeviceMethod = WorkspaceGrpc.getAssignDeviceMethod) == null) {
          // Built under the lock with the AssignDevice full name and marshallers for its request
          // and response.
          WorkspaceGrpc.getAssignDeviceMethod = getAssignDeviceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.AssignDeviceRequest, com.aldanex.api.v1.AssignDeviceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AssignDevice"))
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
   * Cached UnassignDevice descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.api.v1.UnassignDeviceRequest,
      com.aldanex.api.v1.UnassignDeviceResponse> getUnassignDeviceMethod;

  /**
   * Unary descriptor for UnassignDevice with full name "aldanex.api.v1.Workspace/UnassignDevice".
   * It is deprecated but still part of the service descriptor.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.api.v1.UnassignDeviceRequest,
      com.aldanex.api.v1.UnassignDeviceResponse> getUnassignDeviceMethod() {
    io.grpc.MethodDescriptor<com.aldanex.api.v1.UnassignDeviceRequest, com.aldanex.api.v1.UnassignDeviceResponse> getUnassignDeviceMethod;
    // Unlocked read, taken once the field is set.
    if ((getUnassignDeviceMethod = WorkspaceGrpc.getUnassignDeviceMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getUnassignDeviceMethod = WorkspaceGrpc.getUnassignDeviceMethod) == null) {
          // Built and published in a single chained assignment inside the lock.
          WorkspaceGrpc.getUnassignDeviceMethod = getUnassignDeviceMethod =
              io.grpc.MethodDescriptor.<com.aldanex.api.v1.UnassignDeviceRequest, com.aldanex.api.v1.UnassignDeviceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UnassignDevice"))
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
   * Cached UpdateStyle descriptor. Its request type is StyleProto.UpdateStyleSettingsRequest, so
   * the request class name does not follow the RPC name.
   */
  private static volatile io.grpc.MethodDescriptor<com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest,
      com.aldanex.gen.UserProto.WorkspaceResponse> getUpdateStyleMethod;

  /**
   * Unary descriptor for UpdateStyle with full name "aldanex.api.v1.Workspace/UpdateStyle". Both
   * message types come from com.aldanex.gen: the request from StyleProto and the response from
   * UserProto.
   */
  public static io.grpc.MethodDescriptor<com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest,
      com.aldanex.gen.UserProto.WorkspaceResponse> getUpdateStyleMethod() {
    io.grpc.MethodDescriptor<com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest, com.aldanex.gen.UserProto.WorkspaceResponse> getUpdateStyleMethod;
    // Same double-checked pattern: read once, then re-read under the lock.
    if ((getUpdateStyleMethod = WorkspaceGrpc.getUpdateStyleMethod) == null) {
      synchronized (WorkspaceGrpc.class) {
        if ((getUpdateStyleMethod = WorkspaceGrpc.getUpdateStyleMethod) == null) {
          // The full method name is UpdateStyle, while the request marshaller parses
          // UpdateStyleSettingsRequest and the response marshaller parses
          // UserProto.WorkspaceResponse.
          WorkspaceGrpc.getUpdateStyleMethod = getUpdateStyleMethod =
              io.grpc.MethodDescriptor.<com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest, com.aldanex.gen.UserProto.WorkspaceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateStyle"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.aldanex.gen.UserProto.WorkspaceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Last of the sixteen descriptor getters. bindService and getServiceDescriptor add them all in
    // this declaration order.
    return getUpdateStyleMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static WorkspaceStub newStub(io.grpc.Channel channel) {
    // An anonymous factory that wraps the private constructor. AbstractStub.newStub calls it with
    // the given channel and default call options.
    io.grpc.stub.AbstractStub.StubFactory<WorkspaceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkspaceStub>() {
        @java.lang.Override
        public WorkspaceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkspaceStub(channel, callOptions);
        }
      };
    // Returns a stub that has no deadline or other options set yet. Callers derive configured
    // copies through the stub's with methods, which go through build.
    return WorkspaceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static WorkspaceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory shape as newStub, but it constructs the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<WorkspaceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkspaceBlockingStub>() {
        @java.lang.Override
        public WorkspaceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkspaceBlockingStub(channel, callOptions);
        }
      };
    // Each call here creates a new stub object. Stubs are cheap wrappers around the shared
    // channel.
    return WorkspaceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static WorkspaceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, wrapping its private constructor.
    io.grpc.stub.AbstractStub.StubFactory<WorkspaceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkspaceFutureStub>() {
        @java.lang.Override
        public WorkspaceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkspaceFutureStub(channel, callOptions);
        }
      };
    // Returns a stub whose calls hand back ListenableFuture results.
    return WorkspaceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. Every method has a default body that replies UNIMPLEMENTED, so an
   * implementation compiles and serves while overriding only the RPCs it supports. The request
   * argument is ignored by all the defaults.
   */
  public interface AsyncService {

    default void inviteMembers(com.aldanex.api.v1.InviteMembersRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.InviteMembersResponse> responseObserver) {
      // Finishes the call with an UNIMPLEMENTED status that names this descriptor's full method
      // name. The observer gets an error and no value.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInviteMembersMethod(), responseObserver);
    }

    default void archiveMembers(com.aldanex.api.v1.ArchiveMembersRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.ArchiveMembersResponse> responseObserver) {
      // Default ArchiveMembers reply: the UNIMPLEMENTED status, built from the cached descriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getArchiveMembersMethod(), responseObserver);
    }

    default void createWorkspaceKey(com.aldanex.api.v1.CreateWorkspaceKeyApiRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.CreateWorkspaceKeyApiResponse> responseObserver) {
      // Default CreateWorkspaceKey reply. Overriding it must keep the Api-infixed message types in
      // the signature.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateWorkspaceKeyMethod(), responseObserver);
    }

    default void createResourceAccount(com.aldanex.api.v1.CreateResourceAccountRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.CreateResourceAccountResponse> responseObserver) {
      // Default CreateResourceAccount reply: UNIMPLEMENTED with no response value.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateResourceAccountMethod(), responseObserver);
    }

    default void updateWorkspaceRole(com.aldanex.api.v1.UpdateWorkspaceRoleRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceRoleResponse> responseObserver) {
      // Default UpdateWorkspaceRole reply: UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateWorkspaceRoleMethod(), responseObserver);
    }

    default void archiveWorkspace(com.aldanex.api.v1.ArchiveWorkspaceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceAccessResponse> responseObserver) {
      // Default ArchiveWorkspace reply. Overrides must emit UpdateWorkspaceAccessResponse, the
      // same type deleteWorkspace emits.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getArchiveWorkspaceMethod(), responseObserver);
    }

    default void deleteWorkspace(com.aldanex.api.v1.DeleteWorkspaceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceAccessResponse> responseObserver) {
      // Default DeleteWorkspace reply: UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteWorkspaceMethod(), responseObserver);
    }

    default void leaveWorkspace(com.aldanex.api.v1.LeaveWorkspaceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.ArchiveMembersResponse> responseObserver) {
      // Default LeaveWorkspace reply. An override sends ArchiveMembersResponse values through this
      // observer.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLeaveWorkspaceMethod(), responseObserver);
    }

    default void issueWorkspaceInviteToken(com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse> responseObserver) {
      // Default IssueWorkspaceInviteToken reply: UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIssueWorkspaceInviteTokenMethod(), responseObserver);
    }

    default void joinWorkspaceByInvite(com.aldanex.api.v1.JoinWorkspaceByInviteRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.JoinWorkspaceByInviteResponse> responseObserver) {
      // Default JoinWorkspaceByInvite reply: UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinWorkspaceByInviteMethod(), responseObserver);
    }

    default void toggleWorkspaceIntegration(com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.UserResponse> responseObserver) {
      // Default ToggleWorkspaceIntegration reply. An override answers with UserProto.UserResponse.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getToggleWorkspaceIntegrationMethod(), responseObserver);
    }

    default void getWorkspaces(com.aldanex.api.v1.GetWorkspacesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.WorkspaceResponseList> responseObserver) {
      // Default GetWorkspaces reply. An override answers with one UserProto.WorkspaceResponseList
      // per call.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWorkspacesMethod(), responseObserver);
    }

    /**
     * The annotation only makes overriding or calling this method raise a deprecation warning.
     * bindService still registers the RPC, and clients can still reach it.
     */
    @java.lang.Deprecated
    default void transferDevices(com.aldanex.api.v1.TransferDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.TransferDevicesResponse> responseObserver) {
      // Without an override, TransferDevices calls end with UNIMPLEMENTED like any other RPC.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTransferDevicesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Deprecated
     * </pre>
     */
    @java.lang.Deprecated
    default void assignDevice(com.aldanex.api.v1.AssignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.AssignDeviceResponse> responseObserver) {
      // Default AssignDevice reply: UNIMPLEMENTED, still routed because the method stays bound.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAssignDeviceMethod(), responseObserver);
    }

    /**
     * Deprecated like transferDevices. It is still dispatched by MethodHandlers under its own id.
     */
    @java.lang.Deprecated
    default void unassignDevice(com.aldanex.api.v1.UnassignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UnassignDeviceResponse> responseObserver) {
      // Default UnassignDevice reply: UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnassignDeviceMethod(), responseObserver);
    }

    default void updateStyle(com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.WorkspaceResponse> responseObserver) {
      // Default UpdateStyle reply. An override receives the StyleProto request and answers with
      // UserProto.WorkspaceResponse.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateStyleMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Workspace.
   */
  public static abstract class WorkspaceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Declared final, so a subclass cannot change how it is bound. It hands itself to the static
     * bindService as the AsyncService that every handler calls.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each call builds a new ServerServiceDefinition, and the sixteen handlers in it all share
      // this instance.
      return WorkspaceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Workspace.
   */
  public static final class WorkspaceStub
      extends io.grpc.stub.AbstractAsyncStub<WorkspaceStub> {
    /**
     * Private, so instances come only from newStub's factory or from build.
     */
    private WorkspaceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options. Every RPC method below reads them back through getChannel
      // and getCallOptions.
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when a with method changes deadlines, executors or other options.
     * It returns a new stub on the same channel, and the original stub is left untouched.
     */
    @java.lang.Override
    protected WorkspaceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkspaceStub(channel, callOptions);
    }

    /**
     * Starts the call and returns without waiting. The response, or a failure status, arrives
     * later on the observer.
     */
    public void inviteMembers(com.aldanex.api.v1.InviteMembersRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.InviteMembersResponse> responseObserver) {
      // A new ClientCall is created per invocation with this stub's current options. Reusing a
      // stub for many calls is therefore fine, and each call carries the options in effect when it
      // was made.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInviteMembersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous ArchiveMembers call. The observer receives ArchiveMembersResponse.
     */
    public void archiveMembers(com.aldanex.api.v1.ArchiveMembersRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.ArchiveMembersResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getArchiveMembersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous CreateWorkspaceKey call, using the Api-infixed request and response types.
     */
    public void createWorkspaceKey(com.aldanex.api.v1.CreateWorkspaceKeyApiRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.CreateWorkspaceKeyApiResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateWorkspaceKeyMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous CreateResourceAccount call.
     */
    public void createResourceAccount(com.aldanex.api.v1.CreateResourceAccountRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.CreateResourceAccountResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateResourceAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous UpdateWorkspaceRole call.
     */
    public void updateWorkspaceRole(com.aldanex.api.v1.UpdateWorkspaceRoleRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceRoleResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateWorkspaceRoleMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous ArchiveWorkspace call. The observer receives UpdateWorkspaceAccessResponse.
     */
    public void archiveWorkspace(com.aldanex.api.v1.ArchiveWorkspaceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceAccessResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getArchiveWorkspaceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous DeleteWorkspace call. The observer receives the same response type as
     * archiveWorkspace.
     */
    public void deleteWorkspace(com.aldanex.api.v1.DeleteWorkspaceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceAccessResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteWorkspaceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous LeaveWorkspace call. The observer receives ArchiveMembersResponse.
     */
    public void leaveWorkspace(com.aldanex.api.v1.LeaveWorkspaceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.ArchiveMembersResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLeaveWorkspaceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous IssueWorkspaceInviteToken call.
     */
    public void issueWorkspaceInviteToken(com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIssueWorkspaceInviteTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous JoinWorkspaceByInvite call.
     */
    public void joinWorkspaceByInvite(com.aldanex.api.v1.JoinWorkspaceByInviteRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.JoinWorkspaceByInviteResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinWorkspaceByInviteMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous ToggleWorkspaceIntegration call. The observer receives UserProto.UserResponse.
     */
    public void toggleWorkspaceIntegration(com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.UserResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getToggleWorkspaceIntegrationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous GetWorkspaces call. The observer gets a single WorkspaceResponseList, not a
     * stream of items.
     */
    public void getWorkspaces(com.aldanex.api.v1.GetWorkspacesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.WorkspaceResponseList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWorkspacesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Deprecated on the client side only. The call still goes out under the TransferDevices full
     * method name.
     */
    @java.lang.Deprecated
    public void transferDevices(com.aldanex.api.v1.TransferDevicesRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.TransferDevicesResponse> responseObserver) {
      // Uses the same unary call path as the non-deprecated methods.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTransferDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Deprecated
     * </pre>
     */
    @java.lang.Deprecated
    public void assignDevice(com.aldanex.api.v1.AssignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.AssignDeviceResponse> responseObserver) {
      // Asynchronous AssignDevice call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAssignDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Deprecated asynchronous UnassignDevice call. It is still sent to the server.
     */
    @java.lang.Deprecated
    public void unassignDevice(com.aldanex.api.v1.UnassignDeviceRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.api.v1.UnassignDeviceResponse> responseObserver) {
      // Uses the same call path as the other asynchronous methods.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnassignDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateStyle(com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest request,
        io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.WorkspaceResponse> responseObserver) {
      // Asynchronous UpdateStyle call, sending StyleProto.UpdateStyleSettingsRequest.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateStyleMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Workspace.
   */
  public static final class WorkspaceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<WorkspaceBlockingStub> {
    /**
     * Private, so the blocking stub is created only by newBlockingStub's factory or by build.
     */
    private WorkspaceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with the new options. AbstractStub uses it for every with method.
     */
    @java.lang.Override
    protected WorkspaceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkspaceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the server answers.
     */
    public com.aldanex.api.v1.InviteMembersResponse inviteMembers(com.aldanex.api.v1.InviteMembersRequest request) {
      // Returns the response on OK. Any other status is thrown as StatusRuntimeException, so a
      // caller must catch that instead of checking a result for null.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInviteMembersMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ArchiveMembers call. It throws on a non-OK status.
     */
    public com.aldanex.api.v1.ArchiveMembersResponse archiveMembers(com.aldanex.api.v1.ArchiveMembersRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getArchiveMembersMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CreateWorkspaceKey call.
     */
    public com.aldanex.api.v1.CreateWorkspaceKeyApiResponse createWorkspaceKey(com.aldanex.api.v1.CreateWorkspaceKeyApiRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateWorkspaceKeyMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CreateResourceAccount call.
     */
    public com.aldanex.api.v1.CreateResourceAccountResponse createResourceAccount(com.aldanex.api.v1.CreateResourceAccountRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateResourceAccountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdateWorkspaceRole call.
     */
    public com.aldanex.api.v1.UpdateWorkspaceRoleResponse updateWorkspaceRole(com.aldanex.api.v1.UpdateWorkspaceRoleRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateWorkspaceRoleMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ArchiveWorkspace call returning UpdateWorkspaceAccessResponse.
     */
    public com.aldanex.api.v1.UpdateWorkspaceAccessResponse archiveWorkspace(com.aldanex.api.v1.ArchiveWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getArchiveWorkspaceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking DeleteWorkspace call with the same return type as archiveWorkspace.
     */
    public com.aldanex.api.v1.UpdateWorkspaceAccessResponse deleteWorkspace(com.aldanex.api.v1.DeleteWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteWorkspaceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking LeaveWorkspace call returning ArchiveMembersResponse.
     */
    public com.aldanex.api.v1.ArchiveMembersResponse leaveWorkspace(com.aldanex.api.v1.LeaveWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLeaveWorkspaceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking IssueWorkspaceInviteToken call.
     */
    public com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse issueWorkspaceInviteToken(com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getIssueWorkspaceInviteTokenMethod(), getCallOptions(), request);
    }

    /**
     * Blocking JoinWorkspaceByInvite call.
     */
    public com.aldanex.api.v1.JoinWorkspaceByInviteResponse joinWorkspaceByInvite(com.aldanex.api.v1.JoinWorkspaceByInviteRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getJoinWorkspaceByInviteMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ToggleWorkspaceIntegration call returning UserProto.UserResponse.
     */
    public com.aldanex.gen.UserProto.UserResponse toggleWorkspaceIntegration(com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getToggleWorkspaceIntegrationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetWorkspaces call. The whole list comes back in one message.
     */
    public com.aldanex.gen.UserProto.WorkspaceResponseList getWorkspaces(com.aldanex.api.v1.GetWorkspacesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWorkspacesMethod(), getCallOptions(), request);
    }

    /**
     * Deprecated blocking call. It still performs a full round trip.
     */
    @java.lang.Deprecated
    public com.aldanex.api.v1.TransferDevicesResponse transferDevices(com.aldanex.api.v1.TransferDevicesRequest request) {
      // Same blocking path as the other methods: it waits for the reply and throws on a failure
      // status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTransferDevicesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Deprecated
     * </pre>
     */
    @java.lang.Deprecated
    public com.aldanex.api.v1.AssignDeviceResponse assignDevice(com.aldanex.api.v1.AssignDeviceRequest request) {
      // Blocking AssignDevice call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAssignDeviceMethod(), getCallOptions(), request);
    }

    /**
     * Deprecated blocking UnassignDevice call.
     */
    @java.lang.Deprecated
    public com.aldanex.api.v1.UnassignDeviceResponse unassignDevice(com.aldanex.api.v1.UnassignDeviceRequest request) {
      // Waits for the UnassignDevice reply, throwing StatusRuntimeException on a non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnassignDeviceMethod(), getCallOptions(), request);
    }

    public com.aldanex.gen.UserProto.WorkspaceResponse updateStyle(com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest request) {
      // Blocking UpdateStyle call returning UserProto.WorkspaceResponse.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateStyleMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Workspace.
   */
  public static final class WorkspaceFutureStub
      extends io.grpc.stub.AbstractFutureStub<WorkspaceFutureStub> {
    /**
     * Private, so the future stub comes only from newFutureStub's factory or from build.
     */
    private WorkspaceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copies the stub with new options on the same channel.
     */
    @java.lang.Override
    protected WorkspaceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkspaceFutureStub(channel, callOptions);
    }

    /**
     * Returns at once with a ListenableFuture. A non-OK status fails the future with a
     * StatusRuntimeException.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.InviteMembersResponse> inviteMembers(
        com.aldanex.api.v1.InviteMembersRequest request) {
      // Cancelling the returned future cancels the underlying call. Each invocation gets its own
      // ClientCall.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInviteMembersMethod(), getCallOptions()), request);
    }

    /**
     * Future-style ArchiveMembers call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.ArchiveMembersResponse> archiveMembers(
        com.aldanex.api.v1.ArchiveMembersRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getArchiveMembersMethod(), getCallOptions()), request);
    }

    /**
     * Future-style CreateWorkspaceKey call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.CreateWorkspaceKeyApiResponse> createWorkspaceKey(
        com.aldanex.api.v1.CreateWorkspaceKeyApiRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateWorkspaceKeyMethod(), getCallOptions()), request);
    }

    /**
     * Future-style CreateResourceAccount call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.CreateResourceAccountResponse> createResourceAccount(
        com.aldanex.api.v1.CreateResourceAccountRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateResourceAccountMethod(), getCallOptions()), request);
    }

    /**
     * Future-style UpdateWorkspaceRole call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.UpdateWorkspaceRoleResponse> updateWorkspaceRole(
        com.aldanex.api.v1.UpdateWorkspaceRoleRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateWorkspaceRoleMethod(), getCallOptions()), request);
    }

    /**
     * Future-style ArchiveWorkspace call resolving to UpdateWorkspaceAccessResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.UpdateWorkspaceAccessResponse> archiveWorkspace(
        com.aldanex.api.v1.ArchiveWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getArchiveWorkspaceMethod(), getCallOptions()), request);
    }

    /**
     * Future-style DeleteWorkspace call resolving to the same response type as archiveWorkspace.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.UpdateWorkspaceAccessResponse> deleteWorkspace(
        com.aldanex.api.v1.DeleteWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteWorkspaceMethod(), getCallOptions()), request);
    }

    /**
     * Future-style LeaveWorkspace call resolving to ArchiveMembersResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.ArchiveMembersResponse> leaveWorkspace(
        com.aldanex.api.v1.LeaveWorkspaceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLeaveWorkspaceMethod(), getCallOptions()), request);
    }

    /**
     * Future-style IssueWorkspaceInviteToken call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse> issueWorkspaceInviteToken(
        com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getIssueWorkspaceInviteTokenMethod(), getCallOptions()), request);
    }

    /**
     * Future-style JoinWorkspaceByInvite call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.JoinWorkspaceByInviteResponse> joinWorkspaceByInvite(
        com.aldanex.api.v1.JoinWorkspaceByInviteRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinWorkspaceByInviteMethod(), getCallOptions()), request);
    }

    /**
     * Future-style ToggleWorkspaceIntegration call resolving to UserProto.UserResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.UserProto.UserResponse> toggleWorkspaceIntegration(
        com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getToggleWorkspaceIntegrationMethod(), getCallOptions()), request);
    }

    /**
     * Future-style GetWorkspaces call resolving to one WorkspaceResponseList.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.UserProto.WorkspaceResponseList> getWorkspaces(
        com.aldanex.api.v1.GetWorkspacesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWorkspacesMethod(), getCallOptions()), request);
    }

    /**
     * Deprecated future-style call. It is still sent and still resolves normally.
     */
    @java.lang.Deprecated
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.TransferDevicesResponse> transferDevices(
        com.aldanex.api.v1.TransferDevicesRequest request) {
      // Same future path as the other methods.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTransferDevicesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Deprecated
     * </pre>
     */
    @java.lang.Deprecated
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.AssignDeviceResponse> assignDevice(
        com.aldanex.api.v1.AssignDeviceRequest request) {
      // Future-style AssignDevice call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAssignDeviceMethod(), getCallOptions()), request);
    }

    /**
     * Deprecated future-style UnassignDevice call.
     */
    @java.lang.Deprecated
    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.api.v1.UnassignDeviceResponse> unassignDevice(
        com.aldanex.api.v1.UnassignDeviceRequest request) {
      // Resolves with UnassignDeviceResponse, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnassignDeviceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.aldanex.gen.UserProto.WorkspaceResponse> updateStyle(
        com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest request) {
      // Future-style UpdateStyle call resolving to UserProto.WorkspaceResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateStyleMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 15 follow the order in which the descriptor getters are declared. bindService passes
   * each id to MethodHandlers, and invoke matches it in its switch. Because they are compile-time
   * constants, giving two of them the same value would make the switch fail to compile with a
   * duplicate case label.
   */
  private static final int METHODID_INVITE_MEMBERS = 0;
  private static final int METHODID_ARCHIVE_MEMBERS = 1;
  private static final int METHODID_CREATE_WORKSPACE_KEY = 2;
  private static final int METHODID_CREATE_RESOURCE_ACCOUNT = 3;
  private static final int METHODID_UPDATE_WORKSPACE_ROLE = 4;
  private static final int METHODID_ARCHIVE_WORKSPACE = 5;
  private static final int METHODID_DELETE_WORKSPACE = 6;
  /**
   * LeaveWorkspace's id. bindService pairs it with the LeaveWorkspace descriptor, so the handler
   * casts its observer to ArchiveMembersResponse.
   */
  private static final int METHODID_LEAVE_WORKSPACE = 7;
  private static final int METHODID_ISSUE_WORKSPACE_INVITE_TOKEN = 8;
  private static final int METHODID_JOIN_WORKSPACE_BY_INVITE = 9;
  private static final int METHODID_TOGGLE_WORKSPACE_INTEGRATION = 10;
  private static final int METHODID_GET_WORKSPACES = 11;
  /**
   * The deprecated device RPCs keep their own ids 12 to 14 and are dispatched like any other
   * method.
   */
  private static final int METHODID_TRANSFER_DEVICES = 12;
  private static final int METHODID_ASSIGN_DEVICE = 13;
  private static final int METHODID_UNASSIGN_DEVICE = 14;
  /**
   * Highest id. A new RPC needs the next unused value here, a matching case in invoke, and a
   * matching addMethod in bindService.
   */
  private static final int METHODID_UPDATE_STYLE = 15;

  /**
   * One adapter class serves every method. It implements all four call-shape interfaces, and only
   * the unary invoke has cases. Each instance is fixed to one method by its id.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation every handler calls into. bindService passes the same object to all
     * sixteen handlers.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects the switch branch in invoke. It is set once in the constructor and never changes.
     */
    private final int methodId;

    /**
     * Package-private constructor, called only from bindService with one of the METHODID
     * constants.
     */
    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point that the server calls for each incoming request on this handler's method.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts below are unchecked. They hold only because bindService pairs each id with the
      // descriptor whose marshallers produce exactly these request and response types. A
      // mismatched pair would surface as a ClassCastException at call time.
      switch (methodId) {
        // Id 0 dispatches to inviteMembers with the request and observer cast to InviteMembers
        // types.
        case METHODID_INVITE_MEMBERS:
          serviceImpl.inviteMembers((com.aldanex.api.v1.InviteMembersRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.InviteMembersResponse>) responseObserver);
          // Each branch breaks right after the call. The service method owns the observer from
          // then on, and invoke returns without touching it.
          break;
        case METHODID_ARCHIVE_MEMBERS:
          serviceImpl.archiveMembers((com.aldanex.api.v1.ArchiveMembersRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.ArchiveMembersResponse>) responseObserver);
          break;
        case METHODID_CREATE_WORKSPACE_KEY:
          serviceImpl.createWorkspaceKey((com.aldanex.api.v1.CreateWorkspaceKeyApiRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.CreateWorkspaceKeyApiResponse>) responseObserver);
          break;
        case METHODID_CREATE_RESOURCE_ACCOUNT:
          serviceImpl.createResourceAccount((com.aldanex.api.v1.CreateResourceAccountRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.CreateResourceAccountResponse>) responseObserver);
          break;
        case METHODID_UPDATE_WORKSPACE_ROLE:
          serviceImpl.updateWorkspaceRole((com.aldanex.api.v1.UpdateWorkspaceRoleRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceRoleResponse>) responseObserver);
          break;
        case METHODID_ARCHIVE_WORKSPACE:
          // ArchiveWorkspace and DeleteWorkspace share an observer type but still call different
          // service methods, because their ids differ.
          serviceImpl.archiveWorkspace((com.aldanex.api.v1.ArchiveWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceAccessResponse>) responseObserver);
          break;
        case METHODID_DELETE_WORKSPACE:
          serviceImpl.deleteWorkspace((com.aldanex.api.v1.DeleteWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.UpdateWorkspaceAccessResponse>) responseObserver);
          break;
        case METHODID_LEAVE_WORKSPACE:
          // LeaveWorkspace reuses the ArchiveMembersResponse observer type but dispatches to
          // leaveWorkspace, not archiveMembers.
          serviceImpl.leaveWorkspace((com.aldanex.api.v1.LeaveWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.ArchiveMembersResponse>) responseObserver);
          break;
        case METHODID_ISSUE_WORKSPACE_INVITE_TOKEN:
          serviceImpl.issueWorkspaceInviteToken((com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse>) responseObserver);
          break;
        case METHODID_JOIN_WORKSPACE_BY_INVITE:
          serviceImpl.joinWorkspaceByInvite((com.aldanex.api.v1.JoinWorkspaceByInviteRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.JoinWorkspaceByInviteResponse>) responseObserver);
          break;
        case METHODID_TOGGLE_WORKSPACE_INTEGRATION:
          // The observer is cast to the UserProto.UserResponse type, which is what
          // toggleWorkspaceIntegration expects.
          serviceImpl.toggleWorkspaceIntegration((com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.UserResponse>) responseObserver);
          break;
        case METHODID_GET_WORKSPACES:
          serviceImpl.getWorkspaces((com.aldanex.api.v1.GetWorkspacesRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.WorkspaceResponseList>) responseObserver);
          break;
        case METHODID_TRANSFER_DEVICES:
          // The deprecated RPCs dispatch here like any other, so a server can still answer them by
          // overriding the AsyncService method.
          serviceImpl.transferDevices((com.aldanex.api.v1.TransferDevicesRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.TransferDevicesResponse>) responseObserver);
          break;
        case METHODID_ASSIGN_DEVICE:
          serviceImpl.assignDevice((com.aldanex.api.v1.AssignDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.AssignDeviceResponse>) responseObserver);
          break;
        case METHODID_UNASSIGN_DEVICE:
          serviceImpl.unassignDevice((com.aldanex.api.v1.UnassignDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.api.v1.UnassignDeviceResponse>) responseObserver);
          break;
        case METHODID_UPDATE_STYLE:
          // UpdateStyle passes the StyleProto request straight through to updateStyle.
          serviceImpl.updateStyle((com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest) request,
              (io.grpc.stub.StreamObserver<com.aldanex.gen.UserProto.WorkspaceResponse>) responseObserver);
          break;
        // Reached only by an id with no case. With ids coming from bindService this cannot happen,
        // so AssertionError marks a broken id table.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point, present only because the class implements the streaming interfaces.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No method of this service streams, so the switch has only a default branch. Any call here
      // throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition. Each addMethod pairs a cached descriptor with a unary handler
   * that wraps a MethodHandlers for the matching id. Starting from getServiceDescriptor lets build
   * check that the bound methods and the descriptor's methods agree.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // asyncUnaryCall adapts each MethodHandlers to a ServerCallHandler that reads one request and
    // passes it to the unary invoke. Adding a descriptor without a handler, or the reverse, makes
    // build fail.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getInviteMembersMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.InviteMembersRequest,
              com.aldanex.api.v1.InviteMembersResponse>(
                service, METHODID_INVITE_MEMBERS)))
        .addMethod(
          getArchiveMembersMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.ArchiveMembersRequest,
              com.aldanex.api.v1.ArchiveMembersResponse>(
                service, METHODID_ARCHIVE_MEMBERS)))
        .addMethod(
          getCreateWorkspaceKeyMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.CreateWorkspaceKeyApiRequest,
              com.aldanex.api.v1.CreateWorkspaceKeyApiResponse>(
                service, METHODID_CREATE_WORKSPACE_KEY)))
        .addMethod(
          getCreateResourceAccountMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.CreateResourceAccountRequest,
              com.aldanex.api.v1.CreateResourceAccountResponse>(
                service, METHODID_CREATE_RESOURCE_ACCOUNT)))
        .addMethod(
          getUpdateWorkspaceRoleMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.UpdateWorkspaceRoleRequest,
              com.aldanex.api.v1.UpdateWorkspaceRoleResponse>(
                service, METHODID_UPDATE_WORKSPACE_ROLE)))
        .addMethod(
          getArchiveWorkspaceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.ArchiveWorkspaceRequest,
              com.aldanex.api.v1.UpdateWorkspaceAccessResponse>(
                service, METHODID_ARCHIVE_WORKSPACE)))
        .addMethod(
          getDeleteWorkspaceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.DeleteWorkspaceRequest,
              com.aldanex.api.v1.UpdateWorkspaceAccessResponse>(
                service, METHODID_DELETE_WORKSPACE)))
        .addMethod(
          getLeaveWorkspaceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.LeaveWorkspaceRequest,
              com.aldanex.api.v1.ArchiveMembersResponse>(
                service, METHODID_LEAVE_WORKSPACE)))
        .addMethod(
          getIssueWorkspaceInviteTokenMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest,
              com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse>(
                service, METHODID_ISSUE_WORKSPACE_INVITE_TOKEN)))
        .addMethod(
          getJoinWorkspaceByInviteMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.JoinWorkspaceByInviteRequest,
              com.aldanex.api.v1.JoinWorkspaceByInviteResponse>(
                service, METHODID_JOIN_WORKSPACE_BY_INVITE)))
        .addMethod(
          getToggleWorkspaceIntegrationMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.ToggleWorkspaceIntegrationRequest,
              com.aldanex.gen.UserProto.UserResponse>(
                service, METHODID_TOGGLE_WORKSPACE_INTEGRATION)))
        .addMethod(
          getGetWorkspacesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.GetWorkspacesRequest,
              com.aldanex.gen.UserProto.WorkspaceResponseList>(
                service, METHODID_GET_WORKSPACES)))
        .addMethod(
          getTransferDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.api.v1.TransferDevicesRequest,
              com.aldanex.api.v1.TransferDevicesResponse>(
                service, METHODID_TRANSFER_DEVICES)))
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
          getUpdateStyleMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.aldanex.gen.StyleProto.UpdateStyleSettingsRequest,
              com.aldanex.gen.UserProto.WorkspaceResponse>(
                service, METHODID_UPDATE_STYLE)))
        .build();
  }

  /**
   * Cached service descriptor. It stays null until getServiceDescriptor first runs and is volatile
   * so that unlocked readers see it complete.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Lazily builds the descriptor listing all sixteen methods under SERVICE_NAME. bindService uses
   * it, and reflection-style tooling can read it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once, so the null check and the return use the same value.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Fast path. A published descriptor is returned without taking the lock.
    if (result == null) {
      // Same monitor as the method getters, which are called again inside this block. Monitor
      // re-entry lets them run without deadlock.
      synchronized (WorkspaceGrpc.class) {
        // Re-read under the lock in case another thread built the descriptor while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // The builder validates that every added method's service part equals SERVICE_NAME and
          // that no name repeats. Only after build succeeds is the result stored in the shared
          // field.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getInviteMembersMethod())
              .addMethod(getArchiveMembersMethod())
              .addMethod(getCreateWorkspaceKeyMethod())
              .addMethod(getCreateResourceAccountMethod())
              .addMethod(getUpdateWorkspaceRoleMethod())
              .addMethod(getArchiveWorkspaceMethod())
              .addMethod(getDeleteWorkspaceMethod())
              .addMethod(getLeaveWorkspaceMethod())
              .addMethod(getIssueWorkspaceInviteTokenMethod())
              .addMethod(getJoinWorkspaceByInviteMethod())
              .addMethod(getToggleWorkspaceIntegrationMethod())
              .addMethod(getGetWorkspacesMethod())
              .addMethod(getTransferDevicesMethod())
              .addMethod(getAssignDeviceMethod())
              .addMethod(getUnassignDeviceMethod())
              .addMethod(getUpdateStyleMethod())
              .build();
        }
      }
    }
    // Always the single shared instance once built, so repeated bindService calls describe the
    // service identically.
    return result;
  }
}
