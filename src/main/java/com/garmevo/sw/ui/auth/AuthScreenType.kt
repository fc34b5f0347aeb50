/*
 * Names the two authentication screens: login and sign-up.
 */
package com.garmevo.sw.ui.auth

enum class AuthScreenType {
    Login,
    SignUp
}
