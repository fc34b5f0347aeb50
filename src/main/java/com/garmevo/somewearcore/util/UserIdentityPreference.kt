package com.garmevo.somewearcore.util

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserIdentityPreference<V>(name: String, mapper: PreferenceMapper<V>) :
    AppPreference<V>(name, mapper) {
    // Keys are scoped to the signed-in user's uid, or "default" when there is none.
    override val namePrefix: String
        get() {
            val uid = AuthUtil.instance.authState.value?.signedInUser()?.uid
            // A null or empty uid maps to the prefix "default.", so all signed-out states share
            // one key space. For example, uid "abc" gives the prefix "abc.".
            return "${if (uid.isNullOrEmpty()) "default" else uid}."
        }

    // Re-emits the stored value whenever the auth state changes, so subscribers see the new user's value.
    override fun toBehaviorSubject(value: V): PreparedSubject<V> = super.toBehaviorSubject(value).apply {
        // drop(1) skips the current auth state, which the initial value already reflects, so only
        // later user changes trigger a re-emit.
        AuthUtil.instance.authState
            .drop(1)
            .distinctUntilChanged()
            .onEach { (this@UserIdentityPreference.value ?: value)?.let { subject.onNext(it) } }
            .launchIn(scope)
    }

    companion object : Log()
}
