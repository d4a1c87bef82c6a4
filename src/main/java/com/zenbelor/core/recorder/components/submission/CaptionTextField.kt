/*
 * Shows an editable, multi-line caption box with an optional error line beneath it. The field
 * shows only the text from savedCaption, so each edit is cut to 100 characters and handed to
 * newCaption, and the caller must pass back updated state for the edit to appear. When
 * savedCaption carries an error message resource, the field switches to its error styling and a
 * formatted message appears under it, aligned to the end.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R
import com.zenbelor.core.recorder.InputFieldState

@Composable
fun CaptionTextField(savedCaption: InputFieldState?, newCaption: (String) -> Unit) {
    // The caption text style uses this font family, and the error line below builds the same font
    // again.
    val fontSource = FontFamily(Font(R.font.primary_font))
    val bodyTextStyle = TextStyle(
        color = colorResource(R.color.caption_text),
        fontSize = 16.sp,
        fontFamily = fontSource
    )

    // Stacks the field above the error text, so the error line sits directly under the box and
    // only takes space when shown.
    Column {

        // A null savedCaption shows an empty field with the placeholder, and its border is not in
        // the error state.
        OutlinedTextField(
            value = savedCaption?.text ?: "",
            // Captions are cut off at 100 characters
            onValueChange = { text: String -> newCaption.invoke(text.take(100)) },
            modifier = Modifier
                .height(150.dp)
                .padding(10.dp, 0.dp)
                .fillMaxWidth(),
            textStyle = bodyTextStyle,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(R.color.caption_accent),
                unfocusedBorderColor = colorResource(R.color.caption_border),
                disabledBorderColor = Color.Transparent,
                backgroundColor = colorResource(R.color.caption_background),
                cursorColor = colorResource(R.color.caption_accent),
            ),
            shape = RoundedCornerShape(15.dp),
            isError = savedCaption?.errorMessageRes != null,
            placeholder = { Text(stringResource(R.string.caption_placeholder)) },
            singleLine = false,
            maxLines = 12,
        )

        // Smart cast: inside this block savedCaption is non-null, so its fields are read without
        // safe calls.
        if (savedCaption?.errorMessageRes != null) {
            // Passes the current length and the limit as format arguments; for a 100-character
            // caption these are 100 and 100.
            val errorBodyText = stringResource(
                savedCaption.errorMessageRes,
                savedCaption.text.length,
                100
            )
            Text(
                text = errorBodyText,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(7.dp, 0.dp),
                fontFamily = FontFamily(Font(R.font.primary_font)),
            )
        }
    }

}
