/*
 * One walk through sign-up, sign-out and sign-in on the government cloud login, checking the
 * form's errors at each step. It also checks that the closed sign-up screen's view model has no
 * collectors left.
 */
package com.garmevo.sw

import com.garmevo.sw.ui.auth.GetStartedActivity
import com.garmevo.sw.ui.auth.LoginActivity
import com.garmevo.sw.ui.auth.SignUpActivity
import com.garmevo.sw.ui.device.DeviceRegistrationActivity
import com.garmevo.sw.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class SignInTest {
    @Test
    fun aNewUserSignsUpSignsOutAndSignsInAgainThroughTheGovCloud() {
        val start = AppStart().start().tap("Government cloud login")
        // The government cloud choice leads to the same login screen.
        assertEquals(LoginActivity::class.java.name, start.screen().first())

        // Only a five-character password is filled in, so the form shows both the required-field
        // error and the eight-character minimum.
        start.tap("Sign up").type("Password", "short").tap("Sign up")
        assertShows(start, "This field is required.", "Password must be at least 8 characters.")

        start.type("First name", "Ada").type("Last name", "Park").type("Email", "ada@example.com")
            .type("Password", "password1").tap("Sign up")
        // A successful sign-up goes to device registration, and Skip leads on to Home.
        assertEquals(DeviceRegistrationActivity::class.java.name, start.screen().first())
        assertShows(start, "Connect hotspot", "Turn your hotspot on and keep it near this phone, then tap Connect hotspot.", "Skip")

        start.tap("Skip")
        assertEquals(HomeActivity::class.java.name, start.screen().first())
        // The second "Sign out" confirms the dialog the first opens.
        start.tap("Settings").tap("Account and security").tap("Sign out").tap("Sign out")
        assertEquals(GetStartedActivity::class.java.name, start.screen().first())

        // Signing up again with the same email must be refused.
        start.signUp("Ada", "Park", "ada@example.com", "password1")
        assertShows(start, "An account with this email already exists.")
        // The view model is kept so its collectors can be counted after the screen closes.
        val signUp = (start.topActivity as SignUpActivity).viewModel

        // The wrong password is refused first; then only the password field is retyped before
        // signing in again.
        start.tap("Sign in").type("Email", "ada@example.com").type("Password", "password2").tap("Sign in")
        assertShows(start, "Incorrect email or password.")
        start.type("Password", "password1").tap("Sign in")
        assertEquals(HomeActivity::class.java.name, start.screen().first())
        // The closed sign-up screen's actions are no longer collected.
        assertEquals(0, signUp.actions.subscriptionCount.value)
    }

    private fun assertShows(start: AppStart, vararg texts: String) {
        val screen = start.screen()
        texts.forEach { assertTrue("$it not on $screen", it in screen) }
    }
}
