/*
 * Realm-persisted workspace record whose flags are derived from its ids. Style settings come from
 * a color code, and the display name falls back to a localized personal name when empty. apply
 * merges fields from another instance, and isIdentityEqual matches on either id.
 */
package com.garmevo.sw.model.entities

import android.content.Context
import com.aldanex.gen.StyleProto
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.StyleSettingsUtil
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Workspace : RealmObject() {

    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var workspaceId: String = ""
    var userAccountId: String = ""
    var localId: String? = null
    var userAccountName: String = ""
    var identityId: String = ""
    var name: String = ""
    var standardColorCode: Int = 0
    var meshKey: ByteArray? = null
    var isMemberOf: Boolean = true

    val isEmpty: Boolean
        get() = workspaceId.isEmpty() && userAccountId.isEmpty()

    /**
     * An empty workspaceId marks the workspace as personal, even when userAccountId is set.
     */
    val isPersonal: Boolean
        get() = workspaceId.isEmpty()

    val styleSettings: StyleProto.StyleSettings
        get() = StyleSettingsUtil.styleSettings(standardColorCode)

    fun displayName(context: Context): String =
        workspaceDisplayName(context, name)

    /**
     * Copies fields from other but leaves id, localId and standardColorCode unchanged.
     */
    fun apply(other: Workspace) {
        this.workspaceId = other.workspaceId
        this.userAccountId = other.userAccountId
        this.userAccountName = other.userAccountName.trim()
        this.identityId = other.identityId
        // A null or zero-length incoming meshKey keeps the stored key.
        if (other.meshKey != null && other.meshKey!!.isNotEmpty()) {
            this.meshKey = other.meshKey
        }
        // An empty incoming name keeps the current name.
        if (other.name.isNotEmpty()) {
            this.name = other.name
        }
        this.isMemberOf = other.isMemberOf
    }

    fun isIdentityEqual(other: Workspace): Boolean {
        // Two workspaces with empty workspaceId compare equal here even when their ids differ.
        return id == other.id || workspaceId == other.workspaceId
    }

    companion object {
        fun personalWorkspaceName(context: Context): String {
            return context.getString(R.string.workspace_personal_name)
        }

        fun workspaceDisplayName(context: Context, name: String?): String {
            return if (name != null && name.isNotEmpty()) name else personalWorkspaceName(context)
        }
    }
}
