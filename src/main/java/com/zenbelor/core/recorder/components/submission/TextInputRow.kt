/*
 * Compose building blocks for a submission form: an outlined text field driven by an
 * InputFieldState, and a labelled attachment icon button. TextInputRow keeps no text state of its
 * own. It reads the value, placeholder id and error id from the state passed in and reports each
 * edit through linkInput. The caller must recompose it with an updated state for typed characters
 * to appear. Pressing the keyboard's Done action hides the keyboard through the optional
 * controller.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R
import com.zenbelor.core.recorder.InputFieldState

/**
 * A null text state behaves like an empty field: the value falls back to an empty string, and no
 * placeholder or error is shown.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextInputRow(
    keyboardController: SoftwareKeyboardController?,
    text: InputFieldState?,
    linkInput: (String) -> Unit
) {
    Column {
        // The displayed value always comes from text.value, so an edit forwarded to linkInput only
        // shows once the caller supplies a new state holding it.
        OutlinedTextField(
            value = text?.value ?: "",
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.text_input_font))
            ),
            placeholder = if (text?.placeholderResId != null) {
                {
                    // This lambda is only built when placeholderResId is non-null, which lets the
                    // smart cast read text and its id without null checks inside it.
                    Text(
                        text = stringResource(text.placeholderResId),
                        fontFamily = FontFamily(Font(R.font.text_input_font)),
                        color = Color.DarkGray
                    )
                }
            } else {
                // Passing null rather than an empty lambda leaves the field with no placeholder
                // slot at all.
                null
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(R.color.text_field_accent),
                unfocusedBorderColor = colorResource(R.color.text_field_border),
                disabledBorderColor = Color.LightGray,
                backgroundColor = colorResource(R.color.text_field_background),
                cursorColor = colorResource(R.color.text_field_accent),
                textColor = colorResource(R.color.text_field_text)
            ),
            shape = RoundedCornerShape(15.dp),
            isError = text?.errorResId != null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            modifier = Modifier
                .height(68.dp)
                .fillMaxWidth()
                .fillMaxWidth(),
            onValueChange = { linkInput(it) },
            singleLine = true,
            maxLines = 12
        )
        // Error message shown below the field
        if (text?.errorResId != null) {
            // The same errorResId that turns on isError for the border drives this message, so the
            // error border and its text always appear together. The message is aligned to the
            // column's end edge.
            Text(
                text = stringResource(text.errorResId),
                fontFamily = FontFamily(Font(R.font.text_input_font)),
                color = Color.Green,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 7.dp, vertical = 0.dp)
            )
        }
    }
}

/**
 * A fixed-height row holding a rounded, tinted icon button and its label, both centered vertically
 * within the 60dp height.
 */
@Composable
fun AttachmentButton() {
    Row(modifier = Modifier.height(60.dp)) {
        IconButton(
            onClick = {},
            modifier = Modifier
                .background(colorResource(R.color.attachment_button_background), RoundedCornerShape(15.dp))
                .align(Alignment.CenterVertically)
        ) {
            Image(
                painter = painterResource(R.drawable.attachment_20),
                contentDescription = null
            )
        }
        // The horizontal padding keeps the label apart from the icon button on its left.
        Text(
            text = stringResource(R.string.attachment_button_label),
            fontFamily = FontFamily(Font(R.font.attachment_label_font)),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * With no keyboard controller, the safe call in onDone makes the Done action do nothing in this
 * preview.
 */
@Preview
@Composable
fun TextInputRowPreview() {
    TextInputRow(
        keyboardController = null,
        text = InputFieldState("hello world"),
        linkInput = {}
    )
}
