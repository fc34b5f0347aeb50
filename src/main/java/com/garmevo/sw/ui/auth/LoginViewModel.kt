/*
 * Holds the login screen's state: email and password arrive as BehaviorSubjects, and each new
 * value is copied into loginCredentials, which screenErrors validates. actions is a shared flow
 * for screen events that another component is expected to collect. onCreate runs before the
 * subscriptions are made.
 */
package com.garmevo.sw.ui.auth

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.CompletingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableSharedFlow

class LoginViewModel : CompletingViewModel<Unit>() {
    sealed class Action {
        data class Login(val credentials: LoginCredentials) : Action()
        object DidSelectGoToSignUp : Action()
        object DidSelectForgotPassword : Action()
        object DidSelectBack : Action()
    }

    data class LoginCredentials(val email: String, val password: String) {
        companion object {
            fun empty(): LoginCredentials = LoginCredentials("", "")
        }

        /**
         * isNotBlank means input made only of spaces counts as missing.
         */
        fun valid(): Boolean = email.isNotBlank() && password.isNotBlank()
    }

    companion object : Log()

    /**
     * createDefault delivers "" to each new subscriber at once, so the init subscriptions write
     * empty strings into loginCredentials straight away.
     */
    val email = BehaviorSubject.createDefault("")
    val password = BehaviorSubject.createDefault("")
    var loginCredentials = LoginCredentials.empty()
    /**
     * With no replay or buffer, emit suspends until every current collector takes the action. If
     * nothing is collecting, the action is dropped.
     */
    val actions = MutableSharedFlow<Action>()

    private val disposable = CompositeDisposable()

    init {
        onCreate()

        email.subscribeBy(
            onNext = { loginCredentials = loginCredentials.copy(email = it) },
        ).addTo(disposable)

        password.subscribeBy(
            onNext = { loginCredentials = loginCredentials.copy(password = it) },
        ).addTo(disposable)
    }

    /**
     * Recomputed on each call from the current loginCredentials, so it reflects the latest subject
     * values.
     */
    fun screenErrors(): List<LocalValidationUtil.Error> = LocalValidationUtil.errorsForLoginScreen(
        loginCredentials,
    )
}
