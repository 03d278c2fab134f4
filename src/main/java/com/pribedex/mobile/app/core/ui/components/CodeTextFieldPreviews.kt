/*
 * Stacks three CodeTextField samples in a Column on a Surface for the IDE preview, each padded
 * 16dp below.
 */
package com.pribedex.mobile.app.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun codeTextFieldPreview(
) {
    Surface {
        Column {
            // The value "fill" matches length 4, and false is passed positionally as the fourth
            // argument, which the other calls leave at its default.
            CodeTextField(value = "fill", length = 4, modifier = Modifier.padding(bottom = 16.dp), false, onValueChange = {})
            CodeTextField(value = "", length = 4, modifier = Modifier.padding(bottom = 16.dp), onValueChange = {})
            // Three characters against a length of 5 leave the value shorter than the field.
            CodeTextField(value = "1PS", length = 5, modifier = Modifier.padding(bottom = 16.dp), onValueChange = {})
        }
    }
}
