/*
 * Compose building blocks for the login and sign-up screens: a header and a footer that each carry
 * a tappable link to the other screen, a plain text field, a password field with a Show/Hide
 * toggle, a forgot-password link and a submit button. Each view that takes an AuthScreenType gets
 * its strings through the extension functions at the end of the file, which map Login to sign-in
 * resources and any other type to sign-up ones. Text fields keep their own TextFieldValue and pass
 * only the plain text up through stateChanged. Validation errors come down from the caller and are
 * shown as a message under the field.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.somewearshared.auth.AuthProvider

object LoginSignupViews {
    
    /**
     * Has no container of its own, so the spacer, title and link are laid out by whatever layout
     * the caller puts it in.
     */
    @Composable
    fun HeaderView(
        screenType: AuthScreenType,
        onSwitchScreenTapped: () -> Unit,
    ) {
        val context = LocalContext.current
        Spacer(modifier = Modifier.height(60.dp))
        
        Text(
            text = context.getString(screenType.screenTitle()),
            style = TextStyles.bodyTextStyle16.copy(fontWeight = FontWeight.Bold)
        )
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // Only the opposite-screen title sits inside the "switchScreen" annotation. If the header
        // text is 20 characters, offsets 0–20 hold that text and the space, and the link starts at
        // offset 21.
        val annotatedString = buildAnnotatedString {
            append(context.getString(screenType.headerText()))
            append(" ")
            pushStringAnnotation(tag = "switchScreen", annotation = "")
            withStyle(style = SpanStyle(color = Colors.primaryAccent)) {
                append(context.getString(screenType.oppositeScreenTitle()))
            }
            pop()
        }
        
        // onClick gets the character offset that was tapped. Only an offset inside the annotated
        // span returns an annotation, so taps on the header text do nothing.
        ClickableText(
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "switchScreen", start = offset, end = offset)
                    .firstOrNull()?.let {
                        onSwitchScreenTapped()
                    }
            },
            style = TextStyles.bodyTextStyle16
        )

    }
    
    /**
     * The offset is ignored, so a tap anywhere on the text runs onClick. The column fills the
     * width and aligns to End, which puts the link at the right edge.
     */
    @Composable
    fun ForgotPasswordView(
        onClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Spacer(Modifier.height(Spacers.s4))

            val context = LocalContext.current
            val forgotPassText = context.getString(R.string.forgot_password)

            ClickableText(
                text = AnnotatedString(forgotPassText),
                modifier = Modifier.align(Alignment.End),
                onClick = { onClick() },
                style = TextStyles.BodyTextStyle14(Colors.secondaryGray)
            )
        }
    }
    
    /**
     * The text lives in remembered local state that starts empty. The caller cannot prefill or
     * clear it and only ever receives the text string, not the selection.
     */
    @Composable
    fun CommonTextFieldView(
        fieldName: String,
        error: LocalValidationUtil.Error? = null,
        stateChanged: (String) -> Unit,
    ) {
        val state = remember { mutableStateOf(TextFieldValue("")) }
        
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = fieldName,
                style = TextStyles.BodyTextStyle13()
            )
            
            Spacer(modifier = Modifier.height(4.dp))
            
            BasicTextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                    stateChanged(it.text)
                },
                textStyle = TextStyles.bodyTextStyle16
            )
            
            Views.SeparatorLine()
            
            TextFieldErrorView(error = error)
        }
    }
    
    /**
     * Works like CommonTextFieldView but with a fixed resource label and a masked field. The
     * visibility flag is remembered alongside the text.
     */
    @Composable
    fun PasswordTextFieldView(
        error: LocalValidationUtil.Error? = null,
        stateChanged: (String) -> Unit,
    ) {
        val passwordValue = remember { mutableStateOf(TextFieldValue("")) }
        val passwordVisible = remember { mutableStateOf(false) }
        
        // Toggles whether the entered password is shown in plain text
        val showPasswordButton = @Composable {
            // The toggle exists only while there is text. passwordVisible keeps its value when the
            // field is cleared, so retyped text shows in plain form if it was last set to Show.
            if (passwordValue.value.text.isNotEmpty()) {
                ClickableText(
                    text = AnnotatedString(if (passwordVisible.value) "Hide" else "Show"),
                    onClick = { passwordVisible.value = !passwordVisible.value },
                    style = TextStyles.BodyTextStyle14(Colors.primaryAccent)
                )
            }
        }
        
        val passwordField = @Composable {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = passwordValue.value,
                    onValueChange = {
                        passwordValue.value = it
                        stateChanged(it.text)
                    },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyles.bodyTextStyle16,
                    visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
                )
                showPasswordButton()
            }
            Views.SeparatorLine()
        }
        
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = LocalContext.current
            val passwordText = context.getString(R.string.password)
            
            Text(
                text = passwordText,
                style = TextStyles.BodyTextStyle13()
            )
            
            Spacer(modifier = Modifier.height(4.dp))
            
            passwordField()
            
            TextFieldErrorView(error = error)
        }
    }
    
    @Composable
    private fun TextFieldErrorView(error: LocalValidationUtil.Error?) {
        // The full-width column with End alignment keeps the message at the right edge under the
        // field. The content lambda is rebuilt from the current error on each recomposition.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The row animates in and out instead of jumping.
            AnimatedVisibility(visible = error != null, content = textFieldErrorViewContent(error))
        }
    }
    
    /**
     * The label uses the same resource as the header title, so the button reads the same as the
     * screen's title.
     */
    @Composable
    fun CompleteFormButton(
        screenType: AuthScreenType,
        onClick: () -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Colors.primaryAccent,
            ),
            content = {
                Text(text = LocalContext.current.getString(screenType.screenTitle()))
            }
        )
    }
    
    @Composable
    fun FooterView(
        screenType: AuthScreenType,
        onSwitchScreenTapped: () -> Unit,
    ) {
        val context = LocalContext.current
        // fillMaxSize takes all the space the parent offers. The link's align(BottomCenter)
        // overrides the box's TopStart, so it sits at the bottom centre, 24dp in from the edges.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Built like the header link: only the opposite-screen title carries the
            // "switchScreen" tag, and only taps inside it call onSwitchScreenTapped.
            val annotatedString = buildAnnotatedString {
                append(context.getString(screenType.footerText()))
                append(" ")
                pushStringAnnotation(tag = "switchScreen", annotation = "")
                withStyle(style = SpanStyle(color = Colors.primaryAccent)) {
                    append(context.getString(screenType.oppositeScreenTitle()))
                }
                pop()
            }
            
            ClickableText(
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.getStringAnnotations(tag = "switchScreen", start = offset, end = offset)
                        .firstOrNull()?.let {
                            onSwitchScreenTapped()
                        }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(24.dp),
                style = TextStyles.bodyTextStyle16
            )
        }
    }
}

/**
 * These four mappings compare only against Login, so every other AuthScreenType value gets the
 * sign-up resource.
 */
fun AuthScreenType.screenTitle(): Int {
    return if (this == AuthScreenType.Login) R.string.sign_in_title else R.string.sign_up_title
}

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
 * The when is an exhaustive expression, so adding an Error case fails to compile until it is
 * mapped here. All four required-field cases share one message.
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

/**
 * Returns a string resource id for each provider error, for the caller to resolve with getString.
 */
fun AuthProvider.Error.description(): Int {
    return when (this) {
        AuthProvider.Error.Unknown -> R.string.auth_error_unknown
        AuthProvider.Error.AccountExists -> R.string.auth_error_account_exists
        AuthProvider.Error.InvalidCredentials -> R.string.auth_error_invalid_credentials
    }
}
