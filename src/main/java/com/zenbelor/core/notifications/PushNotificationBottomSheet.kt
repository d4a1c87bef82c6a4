/*
 * Renders the push-notification permission prompt as one horizontally centred column: a bell
 * illustration, a title, a subtitle, an accept button and a dismiss text button. The composable
 * holds no state and only reports taps through its two callbacks, so the caller decides what
 * accepting or postponing does and when the prompt goes away. A preview entry point renders it
 * with no-op callbacks.
 */
package com.zenbelor.core.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.AppColors
import com.zenbelor.core.AppDrawables
import com.zenbelor.core.AppFonts
import com.zenbelor.core.AppStrings

import theme.ZenbelorTypography

/**
 * Strings, colours, the drawable and the font all come from app resource tables, so text follows
 * the device locale and resource overrides.
 */
@Composable
fun PushNotificationDialogComposable(
    modifier: Modifier = Modifier,
    onMaybeLaterClicked: () -> Unit,
    onClickAccept: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacers set the vertical rhythm: 46dp above the image, then 16, 8, 24 and 12dp
        // between items, and 32dp below the last button.
        Spacer(Modifier.height(46.dp))
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it; FillBounds stretches the drawable to exactly 68 by 68dp without
        // keeping its aspect ratio.
        Image(
            painter = painterResource(id = AppDrawables.notification_bell_illustration),
            contentDescription = null,
            modifier = modifier
                .width(68.dp)
                .height(68.dp),
            contentScale = ContentScale.FillBounds
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(id = AppStrings.push_permission_message_title_part_a),
            style = ZenbelorTypography.mediumTextTitle,
            color = colorResource(id = AppColors.push_permission_text_color)
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(id = AppStrings.push_permission_message_subtitle),
            style = ZenbelorTypography.mediumTextSubTitle,
            color = colorResource(id = AppColors.push_permission_text_color)
        )
        Spacer(Modifier.height(24.dp))

        // Setting elevation to null removes the button shadow, and a tap is forwarded to
        // onClickAccept.
        Button(
            modifier = modifier.height(44.dp),
            onClick = { onClickAccept() },
            elevation = null,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = AppColors.push_permission_bg_color),
                contentColor = colorResource(id = AppColors.push_permission_button1_text_color),
                disabledBackgroundColor = colorResource(id = AppColors.button_disabled_bg_color)
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
        ) {
            // Button content is laid out in a row scope, which is why align takes a vertical
            // alignment here; the explicit white colour takes precedence over the contentColor
            // given in buttonColors.
            Text(
                modifier = modifier.align(Alignment.CenterVertically),
                text = stringResource(id = AppStrings.push_permission_message_button_positive),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(
                        resId = AppFonts.noto_sans_bold
                    )
                )
            )
        }
        Spacer(Modifier.height(12.dp))
        // The negative choice is a text button with no filled background, and a tap is forwarded
        // to onMaybeLaterClicked.
        TextButton(onClick = { onMaybeLaterClicked() }) {
            Text(
                text = stringResource(id = AppStrings.push_permission_message_button_negative),
                color = Color.White
            )
        }
        Spacer(Modifier.height(32.dp))
    }
}

@Preview
@Composable
fun EmptyStateViewPreview() {
    // The trailing lambda binds to the last parameter, onClickAccept, while the named argument
    // fills onMaybeLaterClicked; both callbacks do nothing.
    PushNotificationDialogComposable(onMaybeLaterClicked = {}) {}
}
