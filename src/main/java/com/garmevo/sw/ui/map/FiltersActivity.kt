/*
 * Builds a Compose screen with a fixed-height top bar, a scrolling list of filter rows and a
 * bottom button area. The list draws whatever viewModel.items holds. Row taps, the remove icon and
 * both back paths do not change anything themselves: each emits a FiltersListAction into
 * viewModel.actions from a coroutine, because emit suspends. The reset and apply handlers get the
 * same coroutine scope and the activity. The file-level helpers take the activity as a parameter
 * so they can reach its internal viewModel.
 */
package com.garmevo.sw.ui.map

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.contact.ContactId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class FiltersActivity : BaseActivity() {

    /**
     * Lazy, so the provider is first queried when the UI touches the view model. ViewModelProvider
     * hands back the instance already stored for this activity if there is one, and runs the
     * factory only when there is none. It is internal so the file-level click helpers can use it.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { FiltersViewModel() }).get(FiltersViewModel::class.java)
    }

    companion object : Log()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The list gets weight(1f), so it takes the height left over after the 58dp bar and the
         * button area are measured. That keeps the button pinned to the bottom while the list
         * scrolls.
         */
        setContent {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(color = Colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                NavigationBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                )
                FiltersList(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(Dp.Zero)
                )
                ButtonLayout(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 28.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                )
            }
        }
    }

    @Composable
    private fun NavigationBar(modifier: Modifier) {
        // The scope comes from rememberCoroutineScope, so it is tied to this composable and is
        // cancelled when the bar leaves the composition.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        Column(modifier = modifier) {
            Row(
                modifier = Modifier.background(Colors.surface),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow sends the same DidSelectBack action as the system back in
                // onBackPressed, so both paths end in the same place.
                IconButton(onClick = {
                    scope.launch { viewModel.actions.emit(FiltersListAction.DidSelectBack) }
                },
                    modifier = Modifier
                        .width(40.dp)
                        .padding(start = 8.dp, end = 0.dp)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                }
                // Uppercasing with Locale.ROOT keeps the title independent of the device locale,
                // so Turkish rules, for example, do not change how the letter i is cased.
                Text(
                    context.getString(R.string.filters_title).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 8.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyles.appBarTextStyle
                )
                TextButton(onClick = ResetFiltersClickHandler(scope, this@FiltersActivity),
                    modifier = Modifier.padding(end = Spacers.s24)) {
                }
            }
        }
    }

    @Composable
    fun FiltersList(modifier: Modifier) {
        // collectAsState recomposes this list each time items emits a new value. The content
        // builder receives that snapshot and the activity.
        val itemList by viewModel.items.collectAsState()
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(Dp.Zero),
            content = FiltersListContent(itemList, this@FiltersActivity),
        )

    }

    /**
     * Drawn as a flat, full-width row: rectangle shape, no padding or elevation, and surface
     * colour. Tapping hands the scope, the activity and this item to RecencyFilterClickHandler.
     * The PreviewParameter annotation only supplies a value for tooling previews.
     */
    @Composable
    fun RecencyFilterRow(@PreviewParameter(RecencyFilterItemProvider::class) vm: RouteRecencyFilterItem) {
        vm.apply {
            val scope = rememberCoroutineScope()
            Button(onClick = RecencyFilterClickHandler(scope, this@FiltersActivity, vm),
                shape = RectangleShape,
                contentPadding = PaddingValues(Dp.Zero),
                colors = ButtonDefaults.buttonColors(backgroundColor = Colors.surface),
                elevation = ButtonDefaults.elevation(0.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight),
                content = recencyFilterContent(vm, this@FiltersActivity))

        }
    }

    @Composable
    internal fun UserFilterHeaderRow(item: UserFilterHeaderItem) {
        val scope = rememberCoroutineScope()
        // The tap emits DidSelectHeader carrying this item, through userFilterHeaderClick.
        Button(onClick = { userFilterHeaderClick(scope, this@FiltersActivity, item) },
            shape = RectangleShape,
            contentPadding = PaddingValues(Dp.Zero),
            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.surface),
            elevation = ButtonDefaults.elevation(0.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight),
            content = userFilterHeaderContent(item, this@FiltersActivity))
    }

    @Composable
    internal fun UserFilterRow(@PreviewParameter(UserFilterItemProvider::class) item: UserFilterItem) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // The whole row emits DidSelectContact with the item unchanged. The trailing close icon
        // has its own handler, which sends the item with isSelected forced to true.
        Button(
            onClick = {
                userFilterClick(scope, this@FiltersActivity, item)
            },
            shape = RectangleShape,
            contentPadding = PaddingValues(Dp.Zero),
            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.surface),
            elevation = ButtonDefaults.elevation(0.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = nestedListStartMargin),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The checkbox drawable follows only isSelected. The locked state affects the
                    // tint alone.
                    val res = if (item.isSelected) R.drawable.ic_checkbox_selected_tintable else R.drawable.ic_checkbox_unselected
                    // The own contact is shown as "me", with the full name when it is known
                    val titleText = if (item.id == ContactId.self) {
                        // When selfFullName is null the plain "me" string is shown. Otherwise the
                        // name is formatted into the me_with_name resource.
                        val fullName = viewModel.selfFullName
                        if(fullName == null) {
                            context.getString(R.string.me)
                        }  else context.getString(R.string.me_with_name, fullName)

                    } else item.title
                    // Locked takes precedence over selected, so a row that is both gets
                    // tertiaryOnSurface. A row that is neither gets Color.Unspecified, which makes
                    // Icon draw the drawable with no tint.
                    val tint =
                        if (item.isLocked) {
                            Colors.tertiaryOnSurface
                        } else if (item.isSelected) Colors.primaryAccent else Color.Unspecified
                    Icon(
                        painterResource(res),
                        contentDescription = "Select",
                        modifier = Modifier.size(checkboxSize),
                        tint = tint)

                    // weight(1f) gives the title the space between the checkbox and the close
                    // icon. One line with an ellipsis keeps a long name from pushing the icon out
                    // of the row.
                    Text(titleText, fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis, modifier = Modifier
                            .weight(1f)
                            .padding(start = checkboxEndMargin)
                            .fillMaxWidth())
                    IconButton(onClick = { userFilterRowDelete(scope, this@FiltersActivity, item) },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 8.dp, top = Dp.Zero, end = 24.dp, bottom = Dp.Zero),
                        content = {
                            Icon(Icons.Filled.Close, contentDescription = "Remove")
                        })
                }
            })

    }

    /**
     * textRes is a string resource id. SpaceBetween in the fixed 54dp column puts one separator at
     * the top, one at the bottom and the title between them. The lower separator is inset by
     * Spacers.s24, the same amount as the text.
     */
    @Composable
    internal fun Header(@PreviewParameter(HeaderPreviewProvider::class) textRes: Int) {
        val context = LocalContext.current
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(Colors.surface),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
            ) {

            Views.Separator()
        Text(context.getString(textRes), style = itemTitleStyle, modifier = Modifier.wrapContentSize().padding(start = Spacers.s24))
            Views.Separator(modifier = Modifier.padding(start = Spacers.s24))
        }
    }
    @Composable
    private fun ButtonLayout(modifier: Modifier) {
        Box(modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 28.dp)
            .wrapContentHeight()
            .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            val scope = rememberCoroutineScope()
            // The apply button is 40dp high, black, with 3dp rounded corners. Its click goes to
            // ApplyFiltersClickHandler with this composable's scope.
            Button(onClick = ApplyFiltersClickHandler(scope, this@FiltersActivity),
                shape = RoundedCornerShape(3.dp),
                contentPadding = PaddingValues(Dp.Zero),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                elevation = ButtonDefaults.elevation(0.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                content = {
                })
        }
    }




    /**
     * super is not called, so system back does not finish the activity here; it only emits
     * DidSelectBack. It launches in viewModelScope because there is no composition scope in this
     * callback.
     */
    override fun onBackPressed() {
        viewModel.viewModelScope.launch {
            viewModel.actions.emit(FiltersListAction.DidSelectBack)
        }
    }

    /**
     * Used for the Header titles.
     */
    private val itemTitleStyle = TextStyle(color = Colors.primaryOnSurface, fontSize = 15.sp, fontFamily = FontFamily.SansSerif, letterSpacing = 0.sp)
    private val itemSubtitleStyle =  TextStyle(color = Colors.secondaryOnSurface, fontSize = 13.sp, fontFamily = FontFamily.SansSerif, letterSpacing = 0.sp)
    /**
     * Shared by the recency, header and contact rows, so all of them are the same height.
     */
    private val rowHeight = Spacers.defaultRowHeight
    private val checkboxSize = 18.dp
    private val checkboxEndMargin = 24.dp
    /**
     * Start padding for contact rows. It is separate from the Spacers.s24 padding that header and
     * recency rows get through checkboxRowContent.
     */
    private val nestedListStartMargin = 40.dp

}

/**
 * Private to this file. It lets padding and size calls write Dp.Zero; the value is 0.dp.
 */
private val Dp.Companion.Zero get() = 0.dp

/**
 * The emit runs in the caller's scope, so it is dropped if that scope is cancelled before it runs.
 */
private fun userFilterHeaderClick(scope: CoroutineScope, activity: FiltersActivity, item: UserFilterHeaderItem) {
    scope.launch { activity.viewModel.actions.emit(FiltersListAction.DidSelectHeader(item)) }
}

private fun userFilterClick(scope: CoroutineScope, activity: FiltersActivity, item: UserFilterItem) {
    scope.launch { activity.viewModel.actions.emit(FiltersListAction.DidSelectContact(item)) }
}

// Removing deselects the contact: the view model flips the selection that the action carries.
private fun userFilterRowDelete(scope: CoroutineScope, activity: FiltersActivity, item: UserFilterItem) =
    userFilterClick(scope, activity, item.copy(isSelected = true))

/**
 * Recency rows are titled with item.type.name as it stands. The activity argument is not used.
 */
private fun recencyFilterContent(item: RouteRecencyFilterItem, activity: FiltersActivity) =
    checkboxRowContent(item.isSelected, item.type.name)

/**
 * The header row always reads "All". Its checkbox follows the header item's isSelected.
 */
private fun userFilterHeaderContent(item: UserFilterHeaderItem, activity: FiltersActivity) =
    checkboxRowContent(item.isSelected, "All")

/** A row's checkbox, tinted while selected, and its title. */
private fun checkboxRowContent(isSelected: Boolean, title: String): @Composable RowScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxSize().padding(start = Spacers.s24), verticalAlignment = Alignment.CenterVertically) {
        // The same drawable and accent-tint rule as contact rows, but with no locked case. The
        // 18dp size equals checkboxSize.
        Icon(
            painterResource(if (isSelected) R.drawable.ic_checkbox_selected_tintable else R.drawable.ic_checkbox_unselected),
            contentDescription = "Select",
            modifier = Modifier.size(18.dp),
            tint = if (isSelected) Colors.primaryAccent else Color.Unspecified)
        Text(title, fontSize = 15.sp, modifier = Modifier.padding(start = 24.dp))
    }
}

