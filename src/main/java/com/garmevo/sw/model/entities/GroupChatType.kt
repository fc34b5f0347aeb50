/*
 * Kinds of group chat; Workspace is the only value.
 */
package com.garmevo.sw.model.entities

enum class GroupChatType {
    Workspace
}
