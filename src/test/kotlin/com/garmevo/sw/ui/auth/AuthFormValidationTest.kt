/*
 * Pushes values into the sign-in and sign-up view models' email, password and name streams and
 * compares the ordered error list each one reports.
 */
package com.garmevo.sw.ui.auth

import android.app.Application
import com.garmevo.sw.ui.auth.LocalValidationUtil.Error
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in and sign-up forms' checks, run on what the screens' text fields push into their view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFormValidationTest {

    @Test
    fun signInReportsEachFieldUntilBothPass() {
        val viewModel = LoginViewModel()
        // Untouched fields give the required errors, email first and then password.
        assertEquals(listOf(Error.EmailRequired, Error.PasswordRequired), viewModel.screenErrors())

        viewModel.email.onNext("abc")
        viewModel.password.onNext("short")
        // Non-empty values that are too short replace each required error with a length error,
        // still in field order.
        assertEquals(listOf(Error.EmailLength, Error.PasswordLength), viewModel.screenErrors())

        viewModel.email.onNext("ann@example.com")
        viewModel.password.onNext("long enough")
        assertEquals(emptyList<Error>(), viewModel.screenErrors())
        // Once no error is left, the credentials are built from the latest values.
        assertEquals(LoginViewModel.LoginCredentials("ann@example.com", "long enough"), viewModel.loginCredentials)
    }

    @Test
    fun signUpAlsoRequiresBothNames() {
        val viewModel = SignUpViewModel()
        viewModel.email.onNext("ann@example.com")
        viewModel.password.onNext("long enough")
        // Email and password already pass, and a whitespace-only first name counts as missing, so
        // that is the only error.
        viewModel.firstName.onNext("  ")
        viewModel.lastName.onNext("Lee")
        assertEquals(listOf(Error.FirstNameRequired), viewModel.screenErrors())
    }
}
