/*
 * Builds the Jetpack Compose pieces of a settings screen: text styles, list rows, switch rows,
 * button rows, and a device header with tracking, satellite and battery readouts. Every public row
 * ends in LeftRightContentRow, which puts an optional icon and the left content at the start of a
 * full-width row and optional right content at the end. SettingsRow adds tap handling and picks
 * its layout from a CommonSettingsRowTypes value. SwitchRow does the same with a SwitchRowTypes
 * value. Icons come from SettingsIcons.IconForRow, and missing values show as disabledTextContent.
 */
package com.garmevo.sw.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmevo.sw.R
import com.garmevo.uicomponent.ui.device.SignalQuality
import kotlinx.coroutines.launch

object SettingsViews {

    /**
     * CommonSettingsRowTypes provides different configurations for settings rows
     */
    enum class CommonSettingsRowTypes {
        /**
         * Title alone on the left, with the arrow as the only right content.
         */
        Title,
        /**
         * Title on the left and the subtitle shown as a value on the right, with no arrow even
         * when showArrow is true.
         */
        TitleValue,
        /**
         * Subtitle line drawn above the title line on the left, with the arrow on the right.
         */
        SubtitleTitleStacked,
        /**
         * Title line drawn above the subtitle line on the left, with the arrow on the right.
         */
        TitleSubtitleStacked,
        /**
         * Title drawn in the smaller subtitle style, with nothing on the right, so no arrow and no
         * value.
         */
        SectionHeaderRow,
        /**
         * Title on the left, and on the right the subtitle as a value followed by the arrow after
         * an 8dp gap.
         */
        TitleWithValueTextAndArrow
    }

    /**
     * SwitchRowTypes provides different configurations for switch rows
     *
     * - TitleSwitch:               Row with a title on the left and a switch on the right.
     * - TitleValueSwitch:          Title with a value line below it on the left, and a switch on the right.
     */
    enum class SwitchRowTypes {
        TitleSwitch,
        TitleValueSwitch,
    }

    // ---TEXT CONSTANTS---

    const val disabledTextContent = "--"
    
    /**
     * Main row text at 16sp in the primary on-surface color; SettingsRowContent and TitleSwitchRow
     * swap it for disabledTitleTextStyle when the row is disabled.
     */
    private val titleTextStyle = TextStyle(
        color = Colors.primaryOnSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )
    /**
     * Smaller 13sp secondary-colored style, used for subtitles, section headers, the serial number
     * and, in TitleValueSwitchRow, the title line.
     */
    private val subtitleTextStyle = TextStyle(
        color = Colors.secondaryOnSurface,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Same size and weight as titleTextStyle, so a disabled row keeps its layout and only its
     * color fades.
     */
    internal val disabledTitleTextStyle = TextStyle(
        color = Colors.secondaryOnSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Accent-colored default text for ButtonRow, used when no modifiedTitleTextStyle is passed.
     */
    private val rightButtonTextStyle = TextStyle(
        color = Colors.primaryAccent,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp
    )

    /**
     * Leaves the color unspecified, so the color argument passed to Text next to this style
     * decides it, as IconTitleRightTextRow does with rightTextColor.
     */
    internal val rightTextStyle = TextStyle(
        color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )

    /**
     * Style for value text on the right of TitleValue and TitleWithValueTextAndArrow rows.
     */
    private val valueTextStyle = TextStyle(
        color = Colors.settingsValueTextColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )

    /**
     * Tint used by rows that take no tint argument, such as IconTitleRightTextRow and
     * TitleSubtitleStackedSwitchRow.
     */
    private val defaultIconTint = Colors.rowLeftIconTint

    // returns the text style
    fun getTitleTextStyle() =  titleTextStyle
    /**
     * Getters hand the private styles to callers outside the object without letting them be
     * reassigned.
     */
    fun getSubtitleTextStyle(): TextStyle = subtitleTextStyle
    fun getRightButtonTextStyle(): TextStyle = rightButtonTextStyle
    fun getValueTextStyle(): TextStyle = valueTextStyle
    // returns the default icon tint
    fun getDefaultIconTint(): Color = defaultIconTint

    // ---COMPONENTS---

    // Groups the rows left-aligned horizontally with their content
    @Composable
    private fun IconContentRow(icon: @Composable (() -> Unit)? = null, content: @Composable () -> Unit) {
        // Fills the parent's height, so the icon and the content center vertically within the
        // row's full height.
        Row(
            modifier = Modifier
                .padding(0.dp)
                .wrapContentWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp gap is added only with an icon, so rows without one start their content
            // flush at the padding.
            icon?.let { icon ->
                icon()
                Spacer(modifier = Modifier.width(16.dp))
            }
            content()
        }
    }

    /**
     * Title on the left and caller-colored text on the right, always with the default icon tint
     * and never an arrow or tap handling.
     */
    @Composable
    fun IconTitleRightTextRow(modifier: Modifier = Modifier, icon: SettingsIcons.Icon, title: String, rightText: String, rightTextColor: Color) {
        LeftRightContentRow(
            modifier = modifier.fillMaxHeight(),
            icon = icon,
            iconTint = defaultIconTint,
            leftContent = {
                Text(text = title, style = titleTextStyle)
            },
            rightContent = {
                Text(text = rightText, style = rightTextStyle, color = rightTextColor)
            }
        )
    }

    /**
     * Shared layout used by every row in this object, so changing its padding, spacing or
     * alignment changes all of them at once.
     */
    @Composable
    private fun LeftRightContentRow(
        modifier: Modifier = Modifier,
        icon: SettingsIcons.Icon? = null,
        iconTint: Color,
        leftContent: @Composable (() -> Unit)?,
        rightContent: @Composable (() -> Unit)?) {

        // Wraps the icon enum into a composable lambda, or null when no icon is given, so
        // IconContentRow can skip both the icon and its spacer.
        val iconView: @Composable (() -> Unit)? = icon?.let { i -> {
            SettingsIcons.IconForRow(
                row = i,
                tintColor = iconTint
            )
        } }

        // SpaceBetween pushes the left column to the start and the right column to the end,
        // whatever width each one has.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Spacers.allRowPaddingValues),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 12dp end padding keeps left text from touching the right content when the two
            // get close.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(end = 12.dp)
            ) {
                // A null leftContent still draws the icon, so an icon-only row is possible.
                IconContentRow(iconView) { leftContent?.invoke() }
            }
            // With no right content no right column is added, so nothing takes space at the end of
            // the row.
            rightContent?.let {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                ) {
                    rightContent()
                }
            }
        }
    }

    // ---ROWS---

    // The default style for a row within the settings list
    // provide "disabled" when the row cannot be tapped and should show fully faded
    // the row is only tappable when it is not disabled and an onClick is provided
    //
    // The first parameter is the row type that determines the layout based on the content passed in
    //
    @Composable
    fun SettingsRow(
        type: CommonSettingsRowTypes,
        icon: SettingsIcons.Icon? = null,
        iconTint: Color = Color.Unspecified,
        title: String,
        modifiedTitleTextStyle: TextStyle? = null,
        subtitle: String? = null,
        showArrow: Boolean = true,
        disabled: Boolean = false,
        onClick: (suspend () -> Unit)? = null
    ) {
        // The scope is remembered with this composable, so a suspend onClick started here is tied
        // to the row's place in the composition.
        val scope = rememberCoroutineScope()

        Buttons.FlatButton(
            onClick = {
                if (disabled) return@FlatButton
                onClick?.let {
                    // Launches the suspend handler without waiting for it, so the click returns at
                    // once and a second tap can start a second launch while the first still runs.
                    scope.launch {
                        onClick()
                    }
                }
            },
            modifier = Modifier
                .height(IntrinsicSize.Min),
            enabled = !disabled && onClick != null,
            shape = RoundedCornerShape(0.dp),
            content = {
                SettingsRowContent(
                    type, icon, iconTint, title, modifiedTitleTextStyle, subtitle, showArrow, disabled
                )
            },
        )
    }

    // Lays the row out by its type: the subtitle is a second line for the stacked types and the
    // value on the right for the value types; the arrow shows unless the type or showArrow drops it.
    @Composable
    private fun SettingsRowContent(
        type: CommonSettingsRowTypes,
        icon: SettingsIcons.Icon?,
        iconTint: Color,
        title: String,
        modifiedTitleTextStyle: TextStyle?,
        subtitle: String?,
        showArrow: Boolean,
        disabled: Boolean,
    ) {
        // A passed-in style wins over the disabled style, so a row can be disabled and still use
        // the caller's styling.
        val titleStyle = modifiedTitleTextStyle ?: if (disabled) disabledTitleTextStyle else titleTextStyle
        val titleText = @Composable { Text(text = title, style = titleStyle) }
        // A null subtitle shows as disabledTextContent, so stacked and value rows never drop their
        // second line.
        val subtitleText = @Composable { Text(text = subtitle ?: disabledTextContent, style = subtitleTextStyle) }
        // Built once here and reused by the arrow-only types and by TitleWithValueTextAndArrow, so
        // showArrow = false removes the arrow in both cases.
        val arrow: @Composable (() -> Unit)? = if (showArrow) { { Views.Arrow(disabled = disabled) } } else null

        // Title, TitleValue and TitleWithValueTextAndArrow all use the single title line on the
        // left; only the stacked types and the section header change it.
        val leftContent: @Composable () -> Unit = when (type) {
            CommonSettingsRowTypes.SubtitleTitleStacked -> { { Column { subtitleText(); titleText() } } }
            CommonSettingsRowTypes.TitleSubtitleStacked -> { { Column { titleText(); subtitleText() } } }
            CommonSettingsRowTypes.SectionHeaderRow -> { { Text(text = title, style = subtitleTextStyle) } }
            else -> titleText
        }
        // Title and both stacked types land in the else branch and get the arrow alone; TitleValue
        // never shows the arrow.
        val rightContent: @Composable (() -> Unit)? = when (type) {
            CommonSettingsRowTypes.SectionHeaderRow -> null
            CommonSettingsRowTypes.TitleValue -> { { Text(text = subtitle ?: disabledTextContent, style = valueTextStyle) } }
            CommonSettingsRowTypes.TitleWithValueTextAndArrow -> { {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = subtitle ?: disabledTextContent, style = valueTextStyle)
                    // The 8dp spacer is added only when the arrow exists, so with showArrow =
                    // false the value sits at the row's end with no trailing gap.
                    arrow?.let { Spacer(modifier = Modifier.width(8.dp)); it() }
                }
            } }
            else -> arrow
        }
        LeftRightContentRow(icon = icon, iconTint = iconTint, leftContent = leftContent, rightContent = rightContent)
    }

    // ---SWITCHES---

    @Composable
    internal fun Switch(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // The call passes modifier and colors, so it resolves to the material Switch and not to
        // this two-argument wrapper.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.width(Spacers.s48),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Colors.onPrimary,
                checkedTrackColor = Colors.tertiaryAccent,
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = Colors.onPrimary,
                uncheckedTrackColor = Colors.tertiaryOnSurface,
                uncheckedTrackAlpha = 1f
            )
        )
    }


    /**
     * SwitchRow is a versatile row composable for displaying a switch setting.
     * It adapts its layout and content based on the provided `SwitchRowTypes` enum.
     *
     * - TitleSwitch:
     *       A row displaying an icon (optional), a title, and a switch button.
     *
     * - TitleValueSwitch:
     *      A row showing an icon (optional), a stacked layout of title and value, and a switch button.
     *
     * @param type The type of row layout to use. Must be one of `SwitchRowTypes.TitleSwitch`,
     *             `SwitchRowTypes.TitleValueSwitch`.
     * @param icon The icon to display on the left, if applicable. Nullable.
     * @param iconTint The tint color for the icon. Default is `Colors.tertiaryOnSurface`.
     * @param title The main title text of the row.
     * @param subtitle The value text. Only used for `SwitchRowTypes.TitleValueSwitch`.
     *                 Nullable.
     * @param checked Whether the switch is turned on or off. 
     * @param disabled Whether the row should appear disabled (`true`) or enabled (`false`).
     *                Disabled rows use faded text and show no switch.
     * @param onCheckedChange Required. Lambda to handle toggling of the switch.
     *
     * @see SwitchRowTypes For available layout options.
     */
    @Composable
    fun SwitchRow(
        type: SwitchRowTypes,
        icon: SettingsIcons.Icon? = null,
        iconTint: Color = Colors.tertiaryOnSurface,
        title: String,
        checked: Boolean,
        subtitle: String? = null,
        disabled: Boolean = false,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // The switch is built once and handed to either helper, which may leave it out when the
        // row is disabled.
        val switch = @Composable { Switch(checked, onCheckedChange) }

        when (type) {
            SwitchRowTypes.TitleSwitch -> TitleSwitchRow(disabled, icon, iconTint, switch, title)
            SwitchRowTypes.TitleValueSwitch -> TitleValueSwitchRow(disabled, subtitle, icon, iconTint, switch, title)
        }
    }

    // ---SWITCH ROW HELPERS---
    @Composable
    private fun TitleSwitchRow(
        disabled: Boolean,
        icon: SettingsIcons.Icon?,
        iconTint: Color,
        content: @Composable () -> Unit,
        title: String
    ) {
        // This local name hides the object's titleTextStyle within this function.
        val titleTextStyle = if (disabled) disabledTitleTextStyle else titleTextStyle

        // Fixed to tightRowHeight, unlike TitleValueSwitchRow, whose height follows its two text
        // lines.
        LeftRightContentRow(
            modifier = Modifier.height(height = Spacers.tightRowHeight),
            icon = icon,
            iconTint = iconTint,
            leftContent = { Text(text = title, style = titleTextStyle) },
            rightContent = if (!disabled) content else null
        )
    }

    @Composable
    private fun TitleValueSwitchRow(
        disabled: Boolean,
        valueText: String?,
        icon: SettingsIcons.Icon?,
        iconTint: Color,
        content: @Composable () -> Unit,
        title: String
    ) {
        // The roles are swapped here: the title is drawn small in the subtitle style and the value
        // is drawn in the larger title style.
        val titleTextStyle = subtitleTextStyle
        // Qualified with SettingsViews because the local titleTextStyle above hides the object's
        // property of the same name.
        val valueTextStyle = if (disabled) subtitleTextStyle else SettingsViews.titleTextStyle

        // A null, blank or disabled value all become disabledTextContent; for example, a value of
        // "  " shows "--" even when the row is enabled.
        val valueText = if (valueText != null && valueText.isNotBlank() && !disabled) valueText else disabledTextContent

        LeftRightContentRow(
            icon = icon,
            iconTint = iconTint,
            leftContent = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = title, style = titleTextStyle)
                    Text(text = valueText, style = valueTextStyle)
                }
            },
            rightContent = if (!disabled) content else null
        )
    }

    // Row with a title stacked above an annotated subtitle, and a switch on the right
    @Composable
    fun TitleSubtitleStackedSwitchRow(
        icon: SettingsIcons.Icon,
        title: String,
        subtitle: AnnotatedString,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // Has no disabled state and no fixed height, so the switch is always shown and always
        // reacts to taps.
        LeftRightContentRow(
            icon = icon,
            iconTint = defaultIconTint,
            leftContent = {
                Column {
                    Text(text = title, style = titleTextStyle)
                    // Takes an AnnotatedString, so the caller can style parts of the subtitle,
                    // while the base style stays the subtitle style.
                    Text(text = subtitle, style = subtitleTextStyle)
                }
            },
            rightContent = {
                Switch(checked, onCheckedChange)
            }
        )
    }

    // ---BUTTONS---

    /**
     * TextRow displays static text with a large title and small subtitle
     */
    @Composable
    fun TextRow(
        @StringRes titleRes: Int,
        subtitle: String,
        titleTextStyle: TextStyle = SettingsViews.titleTextStyle,
        subtitleTextStyle: TextStyle = SettingsViews.subtitleTextStyle,
        modifier: Modifier = Modifier
            .height(Spacers.tightRowHeight)
            .padding(Spacers.rowPaddingValues)
        ) {
        // The title and subtitle are centered vertically inside whatever height the modifier
        // gives; passing a custom modifier replaces both the default height and the default
        // padding.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            // Reads the string through the context once per composition, so it does not follow
            // resource changes the way stringResource would.
            Text(text = LocalContext.current.getString(titleRes), style = titleTextStyle)
            Text(text = subtitle, style = subtitleTextStyle)
        }
    }

    /**
     * Basic button row with either a CTA or Cancel style
     */
    @Composable
    fun ButtonRow(@StringRes titleRes: Int, isCTA: Boolean = true, borderless: Boolean = false, modifiedTitleTextStyle: TextStyle? = null, onClick: suspend () -> Unit) {
        // The outer row gives the button its padding and the tightRowHeight it sits in, and the
        // button fills the width inside that padding.
        Row (
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxSize()
                .height(Spacers.tightRowHeight)
                .padding(Spacers.rowPaddingValues)
        ) {
            // onClick goes straight to FlatButton, unlike SettingsRow, which starts its handler in
            // its own coroutine scope.
            Buttons.FlatButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                border = if (borderless) { null } else { BorderStroke(width = 1.dp, color = if (isCTA) Colors.surface else Colors.primaryOnSurface) },
                backgroundColor = if (isCTA) Colors.primaryOnSurface else Colors.surface
            ) {
                // The override replaces the whole default style, so it must set its own color,
                // size and weight.
                val currentText = if (modifiedTitleTextStyle != null) {
                    modifiedTitleTextStyle
                } else {
                    rightButtonTextStyle
                }
                Text(
                    text = stringResource(id = titleRes),
                    style = currentText
                )
            }
        }
    }

    /**
     * Basic row for headers in a settings list
     */
    @Composable
    fun SectionHeaderRow(@StringRes titleRes: Int) = TitleRow(LocalContext.current.getString(titleRes))

    // Header with the device image, serial number, tracking state, satellite signal and battery level
    @Composable
    fun DeviceSettingsHeader(
        isSatelliteDisabled : Boolean,
        signalQuality: Int,
        batteryLevel: Int,
        isTrackingOn: Boolean,
        serialNumber: String,
        modifier: Modifier = Modifier,
        isNode: Boolean,
        isHardwareSettings: Boolean,
        onTooltipClick: (() -> Unit)? = null
    ) {
        // Lays out, top to bottom: an optional cog, the device image, the serial number, and then
        // a row of three readouts.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The cog shows only outside hardware settings and is aligned to the start, apart from
            // the centered column.
            if (!isHardwareSettings) {
                Image(
                    modifier = Modifier
                        .padding(start = 18.dp, top = 14.dp)
                        .size(18.dp)
                        .align(Alignment.Start),
                    painter = painterResource(id = R.drawable.ic_settings_cog),
                    contentDescription = "settings cog"
                )
            }

            // A node gets its own picture; any other device gets the other image.
            val deviceImage = if (isNode) R.drawable.swui_ic_node else R.drawable.swui_v_one

            // Height is capped at 80dp with a square ratio; a node is first limited to 65% of the
            // width, so its image can end up narrower than 80dp on a small screen.
            Image(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .then(
                        if (isNode) {
                            Modifier.fillMaxWidth(0.65f)
                        } else {
                            Modifier
                        }
                    )
                    .heightIn(max = 80.dp)
                    .aspectRatio(1f),
                painter = painterResource(id = deviceImage),
                contentDescription = "device image",
                contentScale = ContentScale.Fit
            )

            val context = LocalContext.current

            // Formats the serial into the swui_serial string and centers it under the image.
            Text(
                modifier = Modifier.padding(top = Spacers.s16),
                text = context.getString(R.string.swui_serial, serialNumber),
                style = subtitleTextStyle.copy(
                    textAlign = TextAlign.Center
                )
            )

            // SpaceEvenly spreads the three readouts with equal gaps, and top alignment keeps
            // their labels level when their state lines differ in height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                DeviceSettingElement(
                    title = R.string.swui_tracking,
                    state = context.getString(
                        if (isTrackingOn) {
                            R.string.settings_hotspot_tracking_on
                        } else {
                            R.string.settings_hotspot_tracking_off
                        }
                    ),
                    stateColor = if (isTrackingOn) {
                        Colors.settingsActiveText
                    } else {
                        Colors.settingsDisabledText
                    }
                )

                // Turns the raw signal number into a quality level and an icon, and the disabled
                // flag overrides the number.
                val (quality, drawable) = getSignalNameAndDrawableFrom(
                    value = signalQuality,
                    isSatelliteDisabled = isSatelliteDisabled
                )

                // The tooltip icon shows only when a handler exists and the satellite is on, so it
                // never points to a tap that does nothing.
                val trailingIcon = if (onTooltipClick != null && !isSatelliteDisabled) R.drawable.ic_info_tooltip else null

                // The click handler is also dropped while the satellite is disabled, so the
                // element matches the missing tooltip icon.
                DeviceSettingElement(
                    title = R.string.satellite_signal,
                    state = quality.displayName,
                    stateColor = if (isSatelliteDisabled) {
                        Colors.settingsDisabledText
                    } else {
                        Colors.settingsActiveText
                    },
                    leftDrawable = drawable,
                    rightIcon = trailingIcon,
                    onClick = if (isSatelliteDisabled) null else onTooltipClick
                )

                // A negative level means unknown and shows disabledTextContent; 0 and above are
                // formatted into the battery string.
                val batteryText = if (batteryLevel >= 0) {
                    context.getString(R.string.swui_battery_level, batteryLevel)
                } else {
                    disabledTextContent
                }

                DeviceSettingElement(
                    title = R.string.hotspot_battery_title,
                    state = batteryText,
                    stateColor = if (batteryLevel > 20) {
                        Colors.settingsActiveText
                    } else {
                        Colors.lowBatteryColor
                    }
                )
            }
        }
    }

    /**
     * Shows a small label above a colored state line, which can have an optional left icon tinted
     * to the same color and an optional right icon drawn over the text's end.
     */
    @Composable
    fun DeviceSettingElement(
        modifier: Modifier = Modifier,
        @StringRes title: Int,
        state: String? = null,
        stateColor: Color = Colors.settingsActiveText,
        @DrawableRes leftDrawable: Int? = null,
        @DrawableRes rightIcon: Int? = null,
        onClick: (() -> Unit)? = null
    ) {
        // The clickable modifier is added even when onClick is null; in that case the safe call
        // does nothing.
        Column(
            modifier = modifier.clickable {
                onClick?.invoke()
            },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = stringResource(id = title),
                style = TextStyle(
                    color = Colors.deviceSettingHeaderLabelColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400)
                )
            )

            // The left icon and the text box sit in a row aligned to the top.
            Row(
                Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if(leftDrawable != null) {
                    // The tint uses stateColor, so the satellite icon takes on the same active or
                    // disabled color as its text.
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = leftDrawable),
                        contentDescription = "device image",
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(stateColor)
                    )
                }

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = when {
                            // With both icons the text reserves 20dp at its end, where the 14dp
                            // right icon is drawn over the box at its bottom end.
                            leftDrawable != null && rightIcon != null -> {
                                Modifier.padding(start = 2.dp, end = 20.dp)
                            }
                            // With only the left icon, the 2dp start padding is the gap between
                            // the icon and the text.
                            leftDrawable != null -> {
                                Modifier.padding(start = 2.dp)
                            }
                            else -> {
                                Modifier
                            }
                        },
                        text = state ?: disabledTextContent,
                        style = TextStyle(
                            color = stateColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(500)
                        )
                    )

                    if (rightIcon != null) {
                        // Aligned to the box's bottom end, so it sits in the text's end padding,
                        // with 2dp of padding lifting it from the bottom edge.
                        Image(
                            modifier = Modifier
                                .size(14.dp)
                                .padding(bottom = 2.dp)
                                .align(Alignment.BottomEnd),
                            painter = painterResource(id = rightIcon),
                            contentDescription = "tooltip icon",
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }

        }
    }

    /**
     * Returns the quality level together with a drawable; the drawable depends only on the
     * disabled flag and not on the signal number.
     */
    private fun getSignalNameAndDrawableFrom(
        value: Int,
        isSatelliteDisabled: Boolean
    ): Pair<SignalQuality, Int> {
        // The branches are checked in order: 4 or more is Strong, 2 or 3 is Medium, and 1, 0 or
        // any negative value is Weak; the disabled flag wins before any number is looked at.
        val signalQuality = when {
            isSatelliteDisabled -> SignalQuality.Disabled
            value >= 4 -> SignalQuality.Strong
            value >= 2 -> SignalQuality.Medium
            else -> SignalQuality.Weak
        }

        // Enabled satellites use the same icon whatever the quality; only the text changes between
        // Strong, Medium and Weak.
        val drawable = if (isSatelliteDisabled) {
            R.drawable.swui_ic_satellite_off
        } else {
            R.drawable.swui_ic_satellite
        }

        return Pair(signalQuality, drawable)
    }

    @Composable
    @PreviewLightDark
    private fun DeviceHeaderPreview() {
        // Passes satellite disabled with signal 4, so the satellite readout shows Disabled and not
        // Strong, and battery 20, which shows in the low-battery color.
        DeviceSettingsHeader(
            isSatelliteDisabled = true,
            signalQuality = 4,
            batteryLevel = 20,
            isTrackingOn = true,
            serialNumber = "123456789",
            modifier = Modifier.fillMaxSize(),
            isNode = false,
            isHardwareSettings = false
        )
    }



    @Preview
    @Composable
    private fun DeviceSettingElementPReview() {
        // Shows the case with both drawables, where the text's 20dp end padding makes room for the
        // tooltip icon.
        DeviceSettingElement(
            title = R.string.satellite_signal,
            state = "Strong",
            stateColor = Colors.settingsActiveText,
            leftDrawable = R.drawable.swui_ic_satellite_off,
            rightIcon = R.drawable.ic_info_tooltip,
            onClick = {

            }
        )
    }

    /**
     * Maps icon enum values to drawables, descriptions and sizes, for use by LeftRightContentRow.
     */
    object SettingsIcons {
        /**
         * Each value must have an entry in both mappings in IconForRow: the first has no else
         * branch, so it fails to compile until a new value is added to it.
         */
        enum class Icon {
            Account,
            Workspace,
            Hotspot,
            AppFeatureSettings,
            TeamManagement,
            Support,
            About,
            Temperature,
            Coordinate,
            Altitude,
            SpeedCourse,
            Members,
            InviteMember,
            CellChannel,
            SatelliteChannel,
            RadioChannel,
            MeshChannel,
            Backhaul,
            DataMode,
            Sensors,
            RadioStrength
        }

        @Composable
        fun IconForRow(row: Icon, tintColor: Color) {
            // The first thirteen entries use fixed English descriptions; the last eight read their
            // descriptions from string resources through context().
            val (icon, contentDescription) = when (row) {
                Icon.Account -> R.drawable.ic_account_settings_icon to "Account Settings"
                Icon.Workspace -> R.drawable.ic_workspace_settings_icon to "Workspace Settings"
                Icon.Hotspot -> R.drawable.ic_hotspot_settings_icon to "Hotspot Settings"
                Icon.AppFeatureSettings -> R.drawable.ic_gear to "App & Feature Settings"
                Icon.TeamManagement -> R.drawable.ic_device_management to "Team Settings"
                Icon.Support -> R.drawable.ic_support_settings_icon to "Support Settings"
                Icon.About -> R.drawable.ic_about_settings_icon to "About Settings"
                Icon.Temperature -> R.drawable.ic_thermostat_icon to "Temperature Settings"
                Icon.Coordinate -> R.drawable.ic_coordinates_icon to "Coordinate Settings"
                Icon.Altitude -> R.drawable.ic_altitude_icon to "Altitude Settings"
                Icon.SpeedCourse -> R.drawable.ic_speed_course_icon to "Speed & Course Settings"
                Icon.Members -> R.drawable.ic_workspace_members_icon to "Members Settings"
                Icon.InviteMember -> R.drawable.ic_workspace_invite_icon to "Invite Member Settings"
                Icon.Backhaul -> R.drawable.swui_backhaul_outline to context().getString(R.string.swui_backhaul_setting)
                Icon.CellChannel -> R.drawable.swui_cell_tower to context().getString(R.string.swui_accessibility_settings_channel_cell)
                Icon.RadioChannel -> R.drawable.ic_radio_channel to context().getString(R.string.radio_channel)
                Icon.RadioStrength -> R.drawable.ic_radio_strength_transmission to context().getString(R.string.swui_settings_radio_power_mode)
                Icon.MeshChannel -> R.drawable.swui_mesh to context().getString(R.string.swui_accessibility_settings_channel_mesh)
                Icon.SatelliteChannel -> R.drawable.swui_sat_sky to context().getString(R.string.swui_accessibility_settings_channel_satellite)
                Icon.DataMode -> R.drawable.swui_ic_data to context().getString(R.string.swui_settings_data_mode)
                Icon.Sensors -> R.drawable.swui_ic_sensors to context().getString(R.string.settings_sensors)
            }

            // The eight entries with resource descriptions use settingsIconSize, and every other
            // icon falls back to 22dp.
            val modifier = when (row) {
                Icon.Backhaul -> Modifier.size(Spacers.settingsIconSize)
                Icon.CellChannel -> Modifier.size(Spacers.settingsIconSize)
                Icon.RadioChannel -> Modifier.size(Spacers.settingsIconSize)
                Icon.RadioStrength -> Modifier.size(Spacers.settingsIconSize)
                Icon.SatelliteChannel -> Modifier.size(Spacers.settingsIconSize)
                Icon.MeshChannel -> Modifier.size(Spacers.settingsIconSize)
                Icon.DataMode -> Modifier.size(Spacers.settingsIconSize)
                Icon.Sensors -> Modifier.size(Spacers.settingsIconSize)
                else -> Modifier.size(22.dp)
            }
            
            // Fully qualified because the nested enum named Icon hides the material Icon
            // composable inside this object.
            androidx.compose.material.Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = tintColor
            )
        }
    }
}
