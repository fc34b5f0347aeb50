/*
 * Shows the mesh group's members in a Compose LazyColumn, split into an in-range section and an
 * out-of-range section, with a radio channel row at the top. Every piece of state comes from
 * MeshGroupListViewModel flows, which are collected with lifecycle awareness, so the list
 * recomposes when those flows change. User input goes back to the view model: header taps launch
 * toggleSection, and a tap on the out-of-range title launches onOutOfRangeInfoClicked. The channel
 * row emits into the view model's actions. The viewModel must be assigned before setContent runs,
 * because every composable reads it.
 */
package com.garmevo.sw.ui.radio

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.model.sources.MeshDistance
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.ContainerizedActivity
import com.garmevo.sw.ui.component.Pages
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.utils.DateFormatter
import kotlinx.coroutines.launch

class MeshGroupListActivity : ContainerizedActivity(), HasFeatureFlags {

    enum class Section {
        InRange,
        OutOfRange
    }

    /**
     * This is assigned in onCreate before setContent. Any composable that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MeshGroupListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the existing instance for this activity across configuration
        // changes, so the factory lambda runs only when no instance exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { MeshGroupListViewModel() }).get(MeshGroupListViewModel::class.java)

        setContent {
            Pages.BasicNavBarPage(
                title = context().getString(R.string.mesh_group_range_title),
                onBackClick = MeshGroupListFinishAction(this),
            ) {
                MeshGroupListView()
            }
        }
    }

    @Composable
    fun MeshGroupListView() {
        val membersList by viewModel.membersList.collectAsStateWithLifecycle()
        // In-range members are sorted ascending by numNodesAway, so node counts 3, 1, 2 show as 1,
        // 2, 3. sortedBy is stable, so ties keep their incoming order. Out-of-range members are
        // not sorted.
        val inRangeList = membersList.filter { it.inRange }.sortedBy { it.numNodesAway }
        val outOfRangeList = membersList.filter { !it.inRange }
        // The total covers both sections and is the denominator in each header. With 5 members and
        // 3 in range, the headers read "3 / 5" and "2 / 5".
        val memberCount = membersList.size

        val showInRange by viewModel.showInRangeList.collectAsStateWithLifecycle()
        val showOutsideRange by viewModel.showOutsideRangeList.collectAsStateWithLifecycle()

        // This is kept as a State and read through .value inside the item, so a null value renders
        // nothing while the item slot still exists.
        val radioChannelRowState = viewModel.radioChannelRowState.collectAsStateWithLifecycle()

        val coroutineScope = rememberCoroutineScope()

        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(Colors.surface)) {
            item {
                radioChannelRowState.value?.let { rowState ->
                    SettingsViews.SettingsRow(
                        type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                        icon = SettingsViews.SettingsIcons.Icon.RadioChannel,
                        title = context().getString(R.string.swui_settings_radio_channel),
                        subtitle = rowState.channelName(),
                        onClick = { selectRadioChannel() },
                    )
                }
            }

            item { Views.SeparatorLine() }

            item {
                // The header is emitted whatever the expand state is, so a collapsed section can
                // still be reopened.
                MeshGroupListSectionHeader(inRangeList.size, memberCount, Section.InRange)
            }

            // A collapsed section emits no rows at all. An expanded but empty section shows a
            // placeholder instead of leaving a blank area.
            if (showInRange) {
                if(inRangeList.isEmpty()) {
                    item {
                        NoMeshMembersSectionView(Section.InRange)
                    }
                } else {
                    itemsIndexed(inRangeList) { index, user ->
                        MeshGroupListItem(user)
                        // The last index is size - 1. With three members, separators follow
                        // indices 0 and 1 only.
                        if (index != inRangeList.size - 1) {
                            // Separator only between items
                            Views.SeparatorLine()
                        }
                    }
                }
            }

            item {
                MeshGroupListSectionHeader(outOfRangeList.size, memberCount, Section.OutOfRange)
            }

            // Uses the same collapse, placeholder and list logic as the in-range section, driven
            // by its own flag.
            if (showOutsideRange) {
                if(outOfRangeList.isEmpty()) {
                    item {
                        NoMeshMembersSectionView(Section.OutOfRange)
                    }
                } else {
                    itemsIndexed(outOfRangeList) { index, user ->
                        MeshGroupListItem(user)
                        if (index != outOfRangeList.size - 1) {
                            // Separator only between items
                            Views.SeparatorLine()
                        }
                    }
                }
            }

        }
    }

    @Composable
    fun NoMeshMembersSectionView(section: Section) {
        // Both `when` blocks are expressions over the enum, so adding a Section value will not
        // compile until each block gets a branch.
        val titleRes = when (section) {
            Section.InRange -> R.string.mesh_group_no_members_in_range_title
            Section.OutOfRange -> R.string.mesh_group_no_members_outside_range_title
        }
        val messageRes = when (section) {
            Section.InRange -> R.string.mesh_group_no_members_in_range_message
            Section.OutOfRange -> R.string.mesh_group_no_members_outside_range_message
        }
        // The padding comes before the background in the modifier chain, so the surface color is
        // drawn only inside the padded area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Spacers.s32)
                .background(Colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = context().getString(titleRes),
                style = TextStyles.bodyTextStyle16.copy(color = Colors.secondaryOnSurface),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(Spacers.s12))
            Text(
                text = context().getString(messageRes),
                style = TextStyles.BodyTextStyle14(Colors.secondaryOnSurface),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun MeshGroupListSectionHeader(userCount: Int, totalUserCount: Int, section: Section) {
        // Coroutines launched from this scope are cancelled when the header leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()
        val titleRes = when(section) {
            Section.InRange -> R.string.mesh_group_in_range_title
            Section.OutOfRange -> R.string.mesh_group_out_of_range_title
        }
        // Each header collects only its own section's flag, and that flag chooses the chevron
        // below.
        val state = when(section) {
            Section.InRange -> viewModel.showInRangeList.collectAsStateWithLifecycle()
            Section.OutOfRange -> viewModel.showOutsideRangeList.collectAsStateWithLifecycle()
        }.value
        // An expanded section (true) shows the down chevron, and a collapsed one shows the up
        // chevron.
        val iconRes = if (state) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
        // Only the out-of-range title has its own clickable. Because the inner clickable handles a
        // tap on that text, the tap goes to onOutOfRangeInfoClicked instead of toggling the row.
        val sectionTitleRow: @Composable () -> Unit = when (section) {
            Section.InRange -> (@Composable {
                Text(
                    text = context().getString(titleRes),
                    style = TextStyles.bodyTextStyle16
                )
            })
            Section.OutOfRange -> (@Composable {
                Text(
                    text = context().getString(titleRes),
                    style = TextStyles.bodyTextStyle16,
                    modifier = Modifier.clickable {
                        coroutineScope.launch { viewModel.onOutOfRangeInfoClicked() }
                    }
                )
            })
        }
        // A tap anywhere else in the row launches toggleSection for this section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Spacers.allRowPaddingValues)
                .clickable {
                    // Expands or collapses this section
                    coroutineScope.launch { viewModel.toggleSection(section) }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.Start
            ) {
                sectionTitleRow()
            }
            Column(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The members counted in this section are shown over the total across both
                    // sections.
                    Text(
                        text = "$userCount / $totalUserCount",
                        style = SettingsViews.getSubtitleTextStyle(),
                    )
                    Spacer(Modifier.width(Spacers.s24))
                    // Color.Unspecified applies no tint, so the drawable keeps its own colors.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "Expand Section",
                        tint = Color.Unspecified,
                    )
                }
            }
        }
        // The separator sits outside the Row, so it spans the full width beneath the padded
        // header.
        Views.SeparatorLine()
    }

    @Composable
    fun MeshGroupListItem(meshMember: MeshNetworkMember) {
        // The RSSI is first bucketed into a MeshDistance, and toColor then picks the icon tint.
        val meshColor = MeshDistance.calculateFrom(meshMember.signalRssi).toColor()
        val showDebugValues by viewModel.showMeshDebugValues.collectAsStateWithLifecycle()
        // featureFlags comes from the HasFeatureFlags interface this activity implements.
        val isInternalUser by featureFlags.isInternalUser.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier.padding(Spacers.allRowPaddingValues),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.swui_mesh),
                    contentDescription = "Mesh Range Icon",
                    tint = meshColor
                )
                Spacer(Modifier.width(Spacers.s16))
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = meshMember.name,
                        style = TextStyles.bodyTextStyle16
                    )
                    // The last-updated time is formatted at medium length with
                    // hasWorkspacePermission set to false, then placed into the
                    // mesh_group_user_out_of_range string for every member.
                    Text(
                        text =
                        context().getString(
                            R.string.mesh_group_user_out_of_range,
                            DateFormatter.formatDateTimeMedium(
                                context = context(), date = meshMember.lastUpdatedTime, hasWorkspacePermission = false
                            )
                        ),
                        style = TextStyles.appBarSubtitleTextStyle
                    )
                    // The RSSI and hop-count line appears only when the user is internal and debug
                    // values are enabled. Either flag alone is not enough.
                    if (isInternalUser && showDebugValues) {
                        Text(
                            text = "RSSI: ${meshMember.signalRssi} | Nodes away: ${meshMember.numNodesAway}",
                            style = TextStyles.appBarSubtitleTextStyle
                        )
                    }
                }
            }
        }
        // Each member item draws its own separator after its Column, in addition to any separator
        // that MeshGroupListView adds between items.
        Views.SeparatorLine()
    }

    /** The radio channel row: the coordinator offers the channel picker. */
    suspend fun selectRadioChannel() = viewModel.actions.emit(MeshGroupListViewModel.Action.DidSelectRadioChannel)

    companion object : Log()
}

/**
 * Maps each distance bucket to a theme color for the member icon. The `when` is exhaustive over
 * MeshDistance, so a new bucket will not compile until it gets a color here.
 */
fun MeshDistance.toColor(): Color {
    return when (this) {
        MeshDistance.Close -> Colors.tertiaryAccent
        MeshDistance.SomewhatClose -> Colors.secondaryAccent
        MeshDistance.Far -> Colors.error
        MeshDistance.OutOfNetwork -> Colors.secondaryOnSurface
    }
}
