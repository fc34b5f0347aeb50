/*
 * Checks login and sign-up credentials locally and returns a list of errors, which is empty when
 * every field passes. Email and password each give at most one error, and the blank check wins
 * over the length check. Sign-up also requires a first name and a last name.
 */
package com.garmevo.sw.ui.auth

@Suppress("MoveVariableDeclarationIntoWhen")
object LocalValidationUtil {
    fun errorsForLoginScreen(credentials: LoginViewModel.LoginCredentials): List<Error> {
        val errors = mutableListOf<Error>()
        when {
            credentials.email.isBlank() -> errors.add(Error.EmailRequired)
            // Example: "a@b" is not blank but has length 3, so EmailLength is added.
            credentials.email.length < 4 -> errors.add(Error.EmailLength)
            else -> {}
        }
        when {
            credentials.password.isBlank() -> errors.add(Error.PasswordRequired)
            // A password of eight spaces is blank, so it adds PasswordRequired, not a length
            // error.
            credentials.password.length < 8 -> errors.add(Error.PasswordLength)
            else -> {}
        }
        return errors
    }

    fun errorsForSignUpScreen(credentials: SignUpViewModel.SignUpCredentials): List<Error> {
        val errors = mutableListOf<Error>()
        when {
            credentials.email.isBlank() -> errors.add(Error.EmailRequired)
            credentials.email.length < 4 -> errors.add(Error.EmailLength)
            else -> {}
        }
        when {
            credentials.password.isBlank() -> errors.add(Error.PasswordRequired)
            credentials.password.length < 8 -> errors.add(Error.PasswordLength)
            else -> {}
        }
        when {
            credentials.firstName.isBlank() -> errors.add(Error.FirstNameRequired)
            else -> {}
        }
        when {
            credentials.lastName.isBlank() -> errors.add(Error.LastNameRequired)
            else -> {}
        }
        // Errors come out in check order: email, password, first name, last name.
        return errors
    }

    enum class Error {
        EmailRequired,
        PasswordRequired,
        FirstNameRequired,
        LastNameRequired,
        EmailLength,
        PasswordLength
    }
}
