/*
 * Shows one line of announcement text in white bold type, vertically centred in a full-width row
 * of fixed height.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.zenbelor.core.R

@Composable
fun NewAnnouncement() {
    // Height is set before padding, so the row is 80dp tall and the text gets the inner 50dp after
    // 15dp top and bottom. There is no horizontal padding.
    Row(
        modifier = Modifier.height(80.dp).padding(0.dp, 15.dp).fillMaxWidth()
    ) {
        Text(
            buildAnnotatedString {
                // The span style applies only to the appended string. Its colour is a fixed white
                // rather than a colour resource.
                withStyle(style = SpanStyle(color = Color.White, fontFamily = FontFamily(
                    androidx.compose.ui.text.font.Font(
                        R.font.family_bold
                    )
                ))){
                    // The text is a string resource resolved during composition, so it follows the
                    // device's locale.
                    append(stringResource(id = R.string.announcement))
                }
            },
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
