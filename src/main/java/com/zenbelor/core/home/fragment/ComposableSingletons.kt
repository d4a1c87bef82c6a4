/*
 * Keeps the onboarding button's composable content in a singleton value. The lambda is created
 * once and the same instance is handed to every caller rather than being rebuilt.
 */
package com.zenbelor.core.home.fragment

import a1.s_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.zenbelor.core.AppFonts
import com.zenbelor.core.StringResources

internal object ComposableSingletons {
    internal object OnBoardingScreenKt {
        // content of the onboarding screen's button
        val buttonLambda: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(StringResources.onboardingButtonText),
                Modifier.align(Alignment.i()),
                Color.i(),
                s_2.f(16),
                fontFamily = FontFamily(
                    Font(
                        AppFonts.buttonFont
                    )
                )
            )
        }
    }
}
