package com.garmevo.sw.ui.auth

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.sw.R

/**
 * Any screen type other than Login falls through to the sign-up strings.
 */
fun AuthScreenType.screenTitle(): Int {
    return if (this == AuthScreenType.Login) R.string.sign_in_title else R.string.sign_up_title
}

/**
 * The inverse of screenTitle: Login gets the sign-up title.
 */
fun AuthScreenType.oppositeScreenTitle(): Int {
    return if (this == AuthScreenType.Login) R.string.sign_up_title else R.string.sign_in_title
}

fun AuthScreenType.headerText(): Int {
    return if (this == AuthScreenType.Login) R.string.sign_in_header else R.string.sign_up_header
}

fun AuthScreenType.footerText(): Int {
    return if (this == AuthScreenType.Login) R.string.sign_in_footer else R.string.sign_up_footer
}

/**
 * The four required-field errors share one message. This `when` has no else branch, so a new Error
 * case will not compile until it is mapped here.
 */
fun LocalValidationUtil.Error.description(): Int {
    return when (this) {
        LocalValidationUtil.Error.EmailRequired, LocalValidationUtil.Error.PasswordRequired,
        LocalValidationUtil.Error.FirstNameRequired, LocalValidationUtil.Error.LastNameRequired,
        -> R.string.auth_validation_field_required
        LocalValidationUtil.Error.EmailLength -> R.string.auth_validation_email_length
        LocalValidationUtil.Error.PasswordLength -> R.string.auth_validation_password_length
    }
}

fun AuthProvider.Error.description(): Int {
    return when (this) {
        AuthProvider.Error.Unknown -> R.string.auth_error_unknown
        AuthProvider.Error.AccountExists -> R.string.auth_error_account_exists
        AuthProvider.Error.InvalidCredentials -> R.string.auth_error_invalid_credentials
    }
}
