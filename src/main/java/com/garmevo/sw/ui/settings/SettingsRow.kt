/*
 * Draws the rows of the hardware settings list from a SettingsRowType value. SettingsRow resolves
 * the row's tap handler, title and caption, leading icons, info action and trailing control with a
 * when over the type. The caller's listener interfaces receive taps, switch changes and selector
 * choices. The row itself keeps one remembered flag, expanded: a tap on a selector row sets it,
 * and Selector's dismiss clears it. InfoTextRow is a separate number-entry row whose text lives in
 * a MutableState the caller owns.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.Views
import com.google.protobuf.Internal

/** A tap on a row. */
interface SettingsRowEventListener {
    fun onRowSelected()
}

/** The new state of a row's switch. */
interface SettingsRowSwitchEventListener {
    fun onSwitchChanged(state: Boolean)
}

/** The index of the option chosen in a row's selector. */
interface SettingsRowSelectorEventListener {
    fun onOptionSelected(index: Int)
}

/** The radio channel row's controls. */
interface RadioChannelRowEventListener {
    /**
     * Of these callbacks, SettingsRow calls only onJoinClicked, on a row tap; the others are for
     * callers to wire elsewhere.
     */
    fun onJoinClicked()
    fun onLeaveClicked()
    fun onQrCodeClicked()
    fun onRenameClicked()
}

/** The info tooltip of a row. */
interface InfoTooltipListener {
    /**
     * SettingsRow wires only onOpenTooltip, to the info icon. onClose and onLearnMore are not
     * called here.
     */
    fun onClose()
    fun onLearnMore()
    fun onOpenTooltip()
}

/** What a SettingsRow shows and whom it tells of taps. */
sealed class SettingsRowType

/**
 * The row kinds of the hardware settings list. Icons are drawable ids; NoIcon draws none.
 */
object SettingsRowTypes {
    /**
     * Icon ids are nullable. SettingsRow filters out nulls, so NoIcon simply leaves a slot empty.
     */
    val NoIcon: Int? = null
    val ExperimentalIcon: Int? = R.drawable.ic_experimental
    val BluetoothIcon: Int? = R.drawable.ic_bluetooth

    /**
     * SettingsRow gives this type no row tap handler, so only the switch responds. secondaryIcon
     * is drawn after the title, not before it.
     */
    class TitleWithSwitch(
        val iconId: Int? = NoIcon,
        val secondaryIcon: Int? = NoIcon,
        val title: String,
        val caption: String? = null,
        val state: Boolean,
        val sectionIcon: Int? = NoIcon,
        val switchListener: SettingsRowSwitchEventListener,
    ) : SettingsRowType()

    /**
     * optionSelected holds the chosen option: its index, or a protocol enum whose number is the
     * index.
     */
    class TitleWithSelector(
        val iconId: Int? = NoIcon,
        val title: String,
        val sectionIcon: Int? = NoIcon,
        val optionSelected: State<Any?>,
        val options: List<String>,
        val selectorEventListener: SettingsRowSelectorEventListener,
    ) : SettingsRowType()

    /** displayValue puts the value under the title instead of at the row's end. */
    class Title(
        val iconId: Int? = NoIcon,
        val title: String,
        val value: String,
        val displayValue: Boolean,
        val sectionIcon: Int? = NoIcon,
    ) : SettingsRowType()

    class TitleWithArrow(
        val iconId: Int? = NoIcon,
        val title: String,
        val titleColor: Color = Color.Unspecified,
        val sectionIcon: Int? = NoIcon,
        val arrowListener: SettingsRowEventListener,
    ) : SettingsRowType()
}

/**
 * The radio channel: a tap chooses the channel to join. isEnabled is false without a radio.
 */
class RadioChannelRow(
    val isEnabled: Boolean,
    val state: RadioChannel?,
    val isDisabled: Boolean,
    val clickListener: RadioChannelRowEventListener,
    val tooltip: InfoTooltipListener,
) : SettingsRowType()

/**
 * A row of the settings list. A disabled row is faded and ignores taps; tooltipInfoAction adds an
 * info icon after the title; developerMode marks the row as a developer setting.
 */
@Composable
fun SettingsRow(
    settingTypeData: SettingsRowType,
    tooltipInfoAction: (() -> Unit)? = null,
    developerMode: Boolean = false,
    disabled: Boolean = false,
) {
    /**
     * The row is disabled by the caller's flag or by a radio row that is disabled or not enabled.
     * For example, RadioChannelRow(isEnabled = false, isDisabled = false) with disabled = false
     * still fades and ignores taps.
     */
    val rowDisabled = disabled || (settingTypeData is RadioChannelRow && (settingTypeData.isDisabled || !settingTypeData.isEnabled))
    /**
     * Survives recomposition, so an open selector menu stays open. Only TitleWithSelector rows
     * read it.
     */
    var expanded by remember { mutableStateOf(false) }
    /**
     * A tap on an arrow row calls onRowSelected, a tap on a radio row calls onJoinClicked, and a
     * tap on a selector row opens its menu. Switch and Title rows get null, so the row is not
     * clickable.
     */
    val onRowClick: (() -> Unit)? = when (settingTypeData) {
        is SettingsRowTypes.TitleWithArrow -> settingTypeData.arrowListener::onRowSelected
        is RadioChannelRow -> settingTypeData.clickListener::onJoinClicked
        is SettingsRowTypes.TitleWithSelector -> { { expanded = true } }
        else -> null
    }
    /**
     * The caption is the switch caption, or a Title row's value when displayValue is true. A radio
     * row takes its title from a string resource and has no caption.
     */
    val (title, caption) = when (settingTypeData) {
        is SettingsRowTypes.TitleWithSwitch -> settingTypeData.title to settingTypeData.caption
        is SettingsRowTypes.TitleWithSelector -> settingTypeData.title to null
        is SettingsRowTypes.Title -> settingTypeData.title to settingTypeData.value.takeIf { settingTypeData.displayValue }
        is SettingsRowTypes.TitleWithArrow -> settingTypeData.title to null
        is RadioChannelRow -> stringResource(R.string.radio_channel) to null
    }
    /**
     * The section icon comes before the item icon, and null entries are dropped. A row with only
     * iconId set therefore shows one icon, and a radio row shows none.
     */
    val leadingIcons = when (settingTypeData) {
        is SettingsRowTypes.TitleWithSwitch -> listOf(settingTypeData.sectionIcon, settingTypeData.iconId)
        is SettingsRowTypes.TitleWithSelector -> listOf(settingTypeData.sectionIcon, settingTypeData.iconId)
        is SettingsRowTypes.Title -> listOf(settingTypeData.sectionIcon, settingTypeData.iconId)
        is SettingsRowTypes.TitleWithArrow -> listOf(settingTypeData.sectionIcon, settingTypeData.iconId)
        is RadioChannelRow -> emptyList()
    }.filterNotNull()
    /**
     * A caller-supplied tooltipInfoAction takes priority over a radio row's tooltip listener. A
     * null result means no info icon is drawn.
     */
    val infoAction = tooltipInfoAction ?: (settingTypeData as? RadioChannelRow)?.tooltip?.let { it::onOpenTooltip }
    /**
     * Only arrow rows carry a title color. Unspecified leaves the title style's own color.
     */
    val titleColor = (settingTypeData as? SettingsRowTypes.TitleWithArrow)?.titleColor ?: Color.Unspecified

    /**
     * The developer tint is applied before alpha, so a disabled developer row fades its content
     * but not its tint. The clickable sits outside the padding, so the whole padded area takes
     * taps.
     */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (developerMode) Colors.secondaryAccent.copy(alpha = 0.2f) else Color.Transparent)
            .clickable(enabled = !rowDisabled && onRowClick != null) { onRowClick?.invoke() }
            .padding(Spacers.allRowPaddingValues)
            .alpha(if (rowDisabled) 0.5f else 1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading icons have 16dp end padding, which separates them from the title.
        leadingIcons.forEach { RowIcon(it) }
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, style = SettingsViews.getTitleTextStyle(), color = titleColor)
                (settingTypeData as? SettingsRowTypes.TitleWithSwitch)?.secondaryIcon?.let { RowIcon(it, start = true) }
                infoAction?.let {
                    // The info icon has its own clickable, so it works even on a row that has no
                    // tap handler. Its content description formats the row title into a string
                    // resource.
                    Icon(
                        painter = painterResource(R.drawable.ic_info_tooltip),
                        contentDescription = stringResource(R.string.settings_row_info, title),
                        tint = Color.Unspecified,
                        modifier = Modifier.padding(start = 8.dp).size(16.dp).clickable(onClick = it),
                    )
                }
            }
            // Shown only when the resolved caption is non-null.
            caption?.let { Text(text = it, style = SettingsViews.getSubtitleTextStyle()) }
        }
        // The trailing control depends on the type. A Title row with displayValue true shows
        // nothing here, because its value already appears as the caption.
        when (settingTypeData) {
            is SettingsRowTypes.TitleWithSwitch -> Switch(
                checked = settingTypeData.state,
                onCheckedChange = settingTypeData.switchListener::onSwitchChanged,
                enabled = !rowDisabled,
            )
            is SettingsRowTypes.TitleWithSelector -> Selector(settingTypeData, expanded) { expanded = false }
            is SettingsRowTypes.Title ->
                if (!settingTypeData.displayValue) Text(text = settingTypeData.value, style = SettingsViews.getValueTextStyle())
            is SettingsRowTypes.TitleWithArrow -> Views.Arrow(disabled = rowDisabled)
            is RadioChannelRow -> {
                // A radio row with no channel state shows the shared disabled placeholder text
                // instead of a name.
                Text(text = settingTypeData.state?.channelName() ?: SettingsViews.disabledTextContent, style = SettingsViews.getValueTextStyle())
                Spacer(modifier = Modifier.width(8.dp))
                Views.Arrow(disabled = rowDisabled)
            }
        }
    }
}

/**
 * With start = true the icon has 8dp padding before it, for use after the title. Otherwise it has
 * 16dp after it, as a leading icon.
 */
@Composable
private fun RowIcon(iconId: Int, start: Boolean = false) {
    Icon(
        painter = painterResource(iconId),
        contentDescription = null,
        tint = Color.Unspecified,
        modifier = Modifier.padding(start = if (start) 8.dp else 0.dp, end = if (start) 0.dp else 16.dp).size(Spacers.settingsIconSize),
    )
}

/** The chosen option's text; a tap on its row lists the options ([expanded]) until one is chosen or [onDismiss]. */
@Composable
private fun Selector(row: SettingsRowTypes.TitleWithSelector, expanded: Boolean, onDismiss: () -> Unit) {
    // An Int is used as the index directly, and a protobuf enum uses its number. Any other value,
    // including null, becomes -1. For example, an enum whose number is 2 selects options[2].
    val selectedIndex = when (val selected = row.optionSelected.value) {
        is Int -> selected
        is Internal.EnumLite -> selected.number
        else -> -1
    }
    Box {
        // getOrNull turns an index out of range into the placeholder text. With three options,
        // both -1 and 5 show SettingsViews.disabledTextContent.
        Text(
            text = row.options.getOrNull(selectedIndex) ?: SettingsViews.disabledTextContent,
            style = SettingsViews.getValueTextStyle(),
        )
        // Placing the menu in the Box anchors it to the value text, and it opens while expanded is
        // true.
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            row.options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    onDismiss()
                    row.selectorEventListener.onOptionSelected(index)
                }) { Text(text = option) }
            }
        }
    }
}

/**
 * A titled number field; the return key hands the typed text on through returnKeyAction.
 * amberBackground marks a debug setting. isVisible is kept as the caller gives it: the row always
 * shows.
 */
class InfoTextRow(
    val amberBackground: Boolean,
    val title: AnnotatedString,
    val isVisible: Boolean,
    val returnKeyAction: () -> Unit,
    val textFieldState: MutableState<TextFieldValue>,
)

/**
 * Reads and writes the caller's textFieldState and never reads isVisible. amberBackground gives
 * the same tint that developer rows use.
 */
@Composable
fun InfoTextRow(
    settingTypeData: InfoTextRow,
    messageTextStyle: TextStyle,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (settingTypeData.amberBackground) Colors.secondaryAccent.copy(alpha = 0.2f) else Color.Transparent)
            .padding(Spacers.allRowPaddingValues),
    ) {
        Text(text = settingTypeData.title, style = messageTextStyle)
        // Each keystroke is written back into textFieldState, so the caller reads the text from
        // there when Done calls returnKeyAction. The Number keyboard type is only a keyboard hint,
        // and nothing here filters what is typed.
        TextField(
            value = settingTypeData.textFieldState.value,
            onValueChange = { settingTypeData.textFieldState.value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { settingTypeData.returnKeyAction() }),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
