/*
 * Builds the Compose login screen and turns its taps and text edits into calls on LoginViewModel.
 * Navigation taps and login requests are emitted into viewModel.actions from coroutines, because
 * emit suspends. Each edit of the username or password field is pushed into viewModel.email or
 * viewModel.password through onNext. Tapping the submit button validates the form with
 * viewModel.screenErrors() and shows the result under the fields. The Login action is sent only
 * when that validation finds no errors.
 */
package com.garmevo.sw.ui.auth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.ContainerizedActivity
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.Spacers
import kotlinx.coroutines.launch

class LoginActivity : ContainerizedActivity() {

    val viewModel: LoginViewModel by viewModels()

    companion object: Log()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel // created with the activity, so the coordinator collects its actions before the first tap
        setContent {
            LoginView()
        }
    }

    @Composable
    private fun LoginView() {
        val coroutineScope = rememberCoroutineScope()
        // Held with remember, so the errors survive recomposition but not recreation of the
        // activity. Only the submit button writes this state, so edits to a field leave the old
        // message showing until the next submit.
        val errors = remember { mutableStateOf(listOf<LocalValidationUtil.Error>()) }
        // If both email errors are present, EmailRequired is shown in place of EmailLength. For
        // example, [EmailLength, PasswordRequired] gives emailError = EmailLength and
        // passwordError = PasswordRequired, and the password field works the same way.
        val emailError = errors.value.find { it == LocalValidationUtil.Error.EmailRequired }
                ?: errors.value.find { it == LocalValidationUtil.Error.EmailLength }
        val passwordError = errors.value.find { it == LocalValidationUtil.Error.PasswordRequired }
                ?: errors.value.find { it == LocalValidationUtil.Error.PasswordLength }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.surface),
            contentAlignment = Alignment.TopStart,
        ) {
            NavBars.BackButton(Modifier) {
                // The scope is tied to LoginView's place in the composition, so a pending emit is
                // cancelled if the view leaves it.
                coroutineScope.launch {
                    viewModel.actions.emit(LoginViewModel.Action.DidSelectBack)
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = Spacers.s24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header and the footer both emit DidSelectGoToSignUp, so the two entry points
                // behave the same.
                LoginSignupViews.HeaderView(AuthScreenType.Login) {
                    coroutineScope.launch {
                        viewModel.actions.emit(LoginViewModel.Action.DidSelectGoToSignUp)
                    }
                }
                Spacer(modifier = Modifier.height(Spacers.s24))
                LoginSignupViews.CommonTextFieldView(
                    fieldName = LocalContext.current.getString(R.string.username),
                    error = emailError,
                    stateChanged = {
                        viewModel.email.onNext(it)
                    }
                )
                Spacer(modifier = Modifier.height(Spacers.s16))
                LoginSignupViews.PasswordTextFieldView(
                    error = passwordError,
                    stateChanged = {
                        viewModel.password.onNext(it)
                    }
                )
                Spacer(modifier = Modifier.height(Spacers.s4))
                LoginSignupViews.ForgotPasswordView {
                    coroutineScope.launch {
                        viewModel.actions.emit(LoginViewModel.Action.DidSelectForgotPassword)
                    }
                }
                Spacer(modifier = Modifier.height(Spacers.s48))
                LoginSignupViews.CompleteFormButton(AuthScreenType.Login) {
                    // Validation runs at once on the tap, and its result is assigned before any
                    // emit so the messages appear even when nothing is sent. loginCredentials is
                    // read inside the launched coroutine, when that coroutine runs, not at the
                    // moment of the tap.
                    errors.value = viewModel.screenErrors()
                    if (errors.value.isEmpty()) {
                        coroutineScope.launch {
                            viewModel.actions.emit(LoginViewModel.Action.Login(viewModel.loginCredentials))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(Spacers.s16))
                LoginSignupViews.FooterView(AuthScreenType.Login) {
                    coroutineScope.launch {
                        viewModel.actions.emit(LoginViewModel.Action.DidSelectGoToSignUp)
                    }
                }
            }
        }
    }
}
