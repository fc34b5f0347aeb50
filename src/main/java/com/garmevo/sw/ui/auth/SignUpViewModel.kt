/*
 * Keeps the sign-up form's four text fields as BehaviorSubjects seeded with empty strings, and
 * mirrors every emission into the single signUpCredentials value by copying it with that one field
 * replaced. screenErrors validates whatever the subjects last emitted, so it only reflects input
 * after the fields have pushed their values. actions is a shared flow that can carry either a
 * request to go to login or a sign-up request with the credentials.
 */
package com.garmevo.sw.ui.auth

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.CompletingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableSharedFlow

class SignUpViewModel: CompletingViewModel<Unit>() {
    companion object: Log()

    fun screenErrors(): List<LocalValidationUtil.Error> {
        return LocalValidationUtil.errorsForSignUpScreen(signUpCredentials)
    }

    sealed class Action {
        object DidSelectGoToLogin: Action()
        data class SignUp(val credentials: SignUpCredentials): Action()
    }
    data class SignUpCredentials(
        val email: String,
        val password: String,
        val firstName: String,
        val lastName: String,
    ) {
        companion object {
            /**
             * All four fields blank, matching the subjects' empty defaults, so the first emissions
             * leave the value unchanged.
             */
            fun empty(): SignUpCredentials = SignUpCredentials("", "", "", "")
        }
    }

    val email = BehaviorSubject.createDefault("")
    val password = BehaviorSubject.createDefault("")
    val firstName = BehaviorSubject.createDefault("")
    val lastName = BehaviorSubject.createDefault("")

    /**
     * Written only by the subscriptions below; each write replaces the whole data class, so a
     * field is never half-updated.
     */
    var signUpCredentials = SignUpCredentials.empty()
    private val disposable = CompositeDisposable()

    val actions = MutableSharedFlow<Action>()

    init {
        onCreate()
        // A BehaviorSubject replays its current value on subscribe, so each of these runs at once
        // with an empty string before any user input.
        email.subscribeBy(onNext = {
            signUpCredentials = signUpCredentials.copy(email = it)
        }).addTo(disposable)
        password.subscribeBy(onNext = {
            signUpCredentials = signUpCredentials.copy(password = it)
        }).addTo(disposable)
        firstName.subscribeBy(onNext = {
            signUpCredentials = signUpCredentials.copy(firstName = it)
        }).addTo(disposable)
        lastName.subscribeBy(onNext = {
            signUpCredentials = signUpCredentials.copy(lastName = it)
        }).addTo(disposable)
    }
}
