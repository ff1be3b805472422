/*
 * Shows a confirmation prompt for deleting an account: a card with a red title bar, two warning
 * messages, and two tappable text lines that call onConfirm or onDismiss. DeleteConfirmDialog
 * decides whether anything is shown and places DeleteConfirmCardUI inside a Compose Dialog. The
 * card only lays out the content and forwards taps to the callbacks. The caller owns the show
 * flag, and nothing in this code ever sets it to false. So the dialog stays on screen until the
 * caller's callbacks hide it. The preview draws the dialog with empty callbacks.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldevik.harvestmarket.R

@Composable
fun DeleteConfirmDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // This is remembered outside the if block, so the same instance is kept whether or not the
    // dialog is showing. Both clickable texts share it. Because they pass indication = null, no
    // ripple is drawn for either.
    val interactionSource = remember { MutableInteractionSource() }

    // When show is false, nothing is emitted at all. Neither callback changes show here, so
    // closing the dialog depends entirely on what the caller does in onDismiss or onConfirm.
    if (show) {
        // A back press calls onDismiss, but taps outside the card do nothing. The only ways out
        // are the back key and the two text actions.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            // The onDismiss passed here is the same one used for back presses. Back and the "keep
            // account" text therefore behave identically.
            DeleteConfirmCardUI(
                interactionSource = interactionSource,
                onDismiss = onDismiss,
                onConfirm = onConfirm
            )
        }
    }
}

@Composable
fun DeleteConfirmCardUI(
    interactionSource: MutableInteractionSource,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The corner radius reuses the icon_padding dimension. The Card clips its content to this
    // shape, so the red header's top corners follow the card's rounding.
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(dimensionResource(id = R.dimen.icon_padding))
    val cardElevation = dimensionResource(id = R.dimen.elevation)
    val cardBackgroundColor = colorResource(id = R.color.white)


    // The height follows the content, while the width fills whatever width the Dialog window gives
    // the card.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = shape,
        backgroundColor = cardBackgroundColor,
        elevation = cardElevation
    ) {
        // Zero padding lets the red header reach the card's edges with no white border around it.
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.zero_dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
//            Top bar with red background
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.red_more_delete), shape = RectangleShape)
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.dialog_vertical_margin)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 0.15 + 0.7 + 0.15 add up to 1. So each icon takes 15% of the row's
                // width inside its padding, and the title takes 70%.
                Image(
                    painter = painterResource(id = R.drawable.icon_delete_account_alert),
                    contentDescription = "Warning",
                    modifier = Modifier.weight(0.15f)
                )

                // The dimension's dp number is reused as sp. For example, a 20dp text_heading
                // becomes 20.sp, which still scales with the user's font-size setting.
                Text(
                    text = stringResource(id = R.string.are_you_sure),
                    modifier = Modifier.weight(0.7f),
                    color = colorResource(id = R.color.white),
                    fontSize = dimensionResource(id = R.dimen.text_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )

                // This mirrors the left icon, so the title stays centred between two equal slots.
                Image(
                    painter = painterResource(id = R.drawable.icon_delete_account_alert),
                    contentDescription = "Warning",
                    modifier = Modifier.weight(0.15f)
                )
            }
//      Main dialog content
            Column(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.activity_horizontal_margin)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
//            Warning Text
                Text(
                    text = stringResource(id = R.string.delete_account_message_one),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_button_height)),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(R.string.delete_account_message_two),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.small_button_height)),
                    color = colorResource(R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )

                // The padding comes before clickable, so only the text's own area responds to
                // taps, not the top gap above it. A tap calls onConfirm directly, with no second
                // check.
                Text(
                    text = stringResource(R.string.yes_proceed),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.button_height))
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onConfirm),
                    color = colorResource(R.color.red_more_delete),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )

                // Here too only the text area is clickable, not its top or bottom padding. No
                // fontFamily is set, so this line uses the default font rather than the medium
                // face used by the other texts.
                Text(
                    text = stringResource(R.string.no_keep_account),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.button_height), bottom = dimensionResource(id = R.dimen.activity_vertical_margin))
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss),
                    color = colorResource(R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center
                )

            }
        }
    }
}

/**
 * The preview passes show = true, because otherwise nothing would render. Its empty callbacks mean
 * taps in the preview have no effect.
 */
@Preview
@Composable
fun DeleteAccountConfirmationDialogPreview() {
    DeleteConfirmDialog(
        show = true,
        onDismiss = {},
        onConfirm = {}
    )
}
