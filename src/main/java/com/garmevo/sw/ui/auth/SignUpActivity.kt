/*
 * Shows a sign-up form built with Compose and hands every user action to SignUpViewModel. Each
 * text field pushes every edit into a view model stream with onNext, so the view model holds the
 * current input rather than this activity. Pressing the complete button asks the view model for
 * validation errors and stores them in remembered state that drives each field's error display.
 * Only when that list is empty does it emit a SignUp action with the view model's credentials,
 * while the back button, header and footer all emit DidSelectGoToLogin.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

class SignUpActivity : ContainerizedActivity() {
    companion object : Log()

    /**
     * Created lazily by viewModels() on first access and kept in the activity's view model store
     * across configuration changes.
     */
    val viewModel: SignUpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel // created with the activity, so the coordinator collects its actions before the first tap
        setContent {
            SignUpView()
        }
    }

    @Composable
    private fun SignUpView() {
        // Click handlers call emit only inside launch on this scope, so each emit runs as a
        // coroutine that is cancelled when SignUpView leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Holds the last result of screenErrors and starts empty, so no field shows an error
        // before the first press. It is only replaced on a press, so editing a field does not
        // clear its error.
        val errors = remember { mutableStateOf(listOf<LocalValidationUtil.Error>()) }

        // Each field matches only its own error kinds, and an error kind matched nowhere here is
        // never shown.
        val firstNameError = errors.value.firstOrNull { it == LocalValidationUtil.Error.FirstNameRequired }
        val lastNameError = errors.value.firstOrNull { it == LocalValidationUtil.Error.LastNameRequired }
        // Required wins over length: with both EmailRequired and EmailLength in the list, the
        // field shows EmailRequired, and EmailLength appears only when EmailRequired is absent.
        val usernameError = errors.value.firstOrNull { it == LocalValidationUtil.Error.EmailRequired }
            ?: errors.value.firstOrNull { it == LocalValidationUtil.Error.EmailLength }
        val passwordError = errors.value.firstOrNull { it == LocalValidationUtil.Error.PasswordRequired }
            ?: errors.value.firstOrNull { it == LocalValidationUtil.Error.PasswordLength }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.Surface),
            contentAlignment = Alignment.TopStart
        ) {
            NavBars.BackButton(Modifier) {
                coroutineScope.launch { viewModel.actions.emit(SignUpViewModel.Action.DidSelectGoToLogin) }
            }

            Column(modifier = Modifier.padding(horizontal = Spacers.S24), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                LoginSignupViews.HeaderView(AuthScreenType.SignUp) { coroutineScope.launch { viewModel.actions.emit(SignUpViewModel.Action.DidSelectGoToLogin) } }

                Spacer(Modifier.height(Spacers.S24))

                LoginSignupViews.CommonTextFieldView(LocalContext.current.getString(R.string.first_name), firstNameError) { text ->
                    viewModel.firstName.onNext(text)
                }

                Spacer(Modifier.height(Spacers.S16))

                LoginSignupViews.CommonTextFieldView(LocalContext.current.getString(R.string.last_name), lastNameError) { text ->
                    viewModel.lastName.onNext(text)
                }

                Spacer(Modifier.height(Spacers.S16))

                LoginSignupViews.CommonTextFieldView(LocalContext.current.getString(R.string.username), usernameError) { text ->
                    viewModel.email.onNext(text)
                }

                Spacer(Modifier.height(Spacers.S16))

                LoginSignupViews.PasswordTextFieldView(passwordError) { text ->
                    viewModel.password.onNext(text)
                }

                Spacer(Modifier.height(Spacers.S48))

                LoginSignupViews.CompleteFormButton(AuthScreenType.SignUp) {
                    // Errors are assigned before the check, so the fields re-render with the new
                    // list even when it blocks sign-up.
                    errors.value = viewModel.screenErrors()
                    if (errors.value.isEmpty()) {
                        // signUpCredentials is read inside the launched coroutine, after the check
                        // has passed.
                        coroutineScope.launch { viewModel.actions.emit(SignUpViewModel.Action.SignUp(viewModel.signUpCredentials)) }
                    }
                }

                Spacer(Modifier.height(Spacers.S16))

                LoginSignupViews.FooterView(AuthScreenType.SignUp) { coroutineScope.launch { viewModel.actions.emit(SignUpViewModel.Action.DidSelectGoToLogin) } }
           }
        }
    }
}
