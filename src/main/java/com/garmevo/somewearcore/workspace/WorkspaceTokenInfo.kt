/*
 * Pairs a percent-encoded invite link with the workspace's unencoded name.
 */
package com.garmevo.somewearcore.workspace

data class WorkspaceTokenInfo(val tokenUri: String, val workspaceName: String)
