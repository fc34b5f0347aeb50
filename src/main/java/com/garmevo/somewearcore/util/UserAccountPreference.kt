/*
 * Namespaces preference keys per signed-in user. When signed out, or when the resulting key is
 * empty, the prefix is "default.".
 */
package com.garmevo.somewearcore.util

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.auth.UserContextUtil

class UserAccountPreference<V>(
    name: String,
    mapper: PreferenceMapper<V>
): AppPreference<V>(name, mapper)
{
    override val namePrefix: String
        get() {

            val userContext = UserContextUtil.instance.getUserContextIfSignedIn() ?: return "default."

            val uid = userContext.uid
            val useUserAccountId = userContext.workspaceId != null
            val userAccountId = if (useUserAccountId) userContext.userAccountId else null
            // The account ID is appended only when workspaceId is set. For example, uid "u1" with
            // account "a9" gives "u1.a9.", and without a workspace it gives "u1.".
            val suffix = if (userAccountId == null || uid.isNullOrEmpty()) "" else ".$userAccountId"
            val key = "$uid$suffix"

            return "${key.ifEmpty { "default" }}."
        }

    companion object: Log()
}
