/*
 * Shows the entry screen of the sign-in flow: a logo, a wordmark, a "Get Started" button and an
 * underlined cloud-login link pinned to the bottom. Neither tap navigates here; each one launches
 * a coroutine that emits an Action into the view model's actions flow, and whatever collects that
 * flow decides what happens next. The activity owns the view model, and both composables read it
 * directly.
 */
package com.garmevo.sw.ui.auth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.ContainerizedActivity
import com.garmevo.sw.ui.component.Spacers
import kotlinx.coroutines.launch

class GetStartedActivity : ContainerizedActivity() {

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this activity, so it survives configuration changes such as rotation.
     */
    val viewModel: GetStartedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel // created with the activity, so the coordinator collects its actions before the first tap
        setContent {
            getStartedView()
        }
    }

    @Composable
    fun getStartedView() {
        // emit is a suspending call, so it cannot run directly inside a click lambda. This scope
        // is tied to the composition, and it cancels a pending emit once the view leaves the
        // screen.
        val coroutineScope = rememberCoroutineScope()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // The fixed spacers set where things sit vertically: 160dp above the logo and 124dp
            // above the button.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(160.dp))

                Image(
                    painter = painterResource(id = R.drawable.swui_ic_logo_blue),
                    contentDescription = "logo",
                    modifier = Modifier
                        .height(70.dp)
                        .width(60.dp)
                )

                Spacer(modifier = Modifier.height(Spacers.s32))

                Image(
                    painter = painterResource(id = R.drawable.ic_aldanex_logo_large),
                    contentDescription = "logoText",
                    modifier = Modifier
                        .height(24.dp)
                        .width(180.dp)
                )

                Spacer(modifier = Modifier.height(124.dp))
                // The button only reports the choice to the view model. Repeated taps launch one
                // coroutine each, so each tap emits its own DidSelectGetStarted.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            viewModel.actions.emit(GetStartedViewModel.Action.DidSelectGetStarted)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacers.s72)
                        .height(50.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Colors.primaryAccent),
                ) {
                    Text("Get Started")

                }

                // This is called inside the Column, after the button, so its fillMaxSize Box takes
                // the space left below the button. Its BottomCenter alignment then places the link
                // at the bottom of the screen.
                goGovCloudView()
            }

        }
    }

    @Composable
    private fun goGovCloudView() {

        // This composable has its own call site, so it remembers its own scope with the same
        // lifetime rules as the one in getStartedView.
        val coroutineScope = rememberCoroutineScope()
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The label is read from resources through the current Context, so it follows the
            // active locale and configuration.
            val text = LocalContext.current.getString(R.string.gov_cloud_login)
            // onClick receives the tapped character offset, and the handler ignores it. A tap
            // anywhere on the text therefore emits DidSelectGovCloudLogin.
            ClickableText(
                text = AnnotatedString(text),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(24.dp),
                style = TextStyle(
                    color = Colors.primaryOnSurface,
                    fontSize = 13.sp,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = 0.sp,
                    textDecoration = TextDecoration.Underline
                ),
                onClick = {
                    coroutineScope.launch {
                        viewModel.actions.emit(GetStartedViewModel.Action.DidSelectGovCloudLogin)
                    }
                }
            )
        }
    }
}
