/*
 * Builds ConversationListAdapter directly, with two callbacks that record the items they receive,
 * then creates and binds rows by hand to inspect their views. Setting sections flattens them into
 * adapter.items. A section's footer goes after its items. The positions passed to rowAt index into
 * that flat list. The second test puts the adapter into selection mode through selectedItemIds.
 */
package com.garmevo.sw.ui.conversation

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.MessageType
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Messages tab's list as ConversationCoordinator hands it over: the group section, then the direct ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationListAdapterTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    /**
     * Filled by the adapter's first callback, which a row's click fires.
     */
    private val opened = mutableListOf<ConversationItemViewModel>()
    /**
     * Filled by the second callback, which a row's long click fires.
     */
    private val pressed = mutableListOf<ConversationItemViewModel>()
    private val adapter = ConversationListAdapter({ opened += it }, { pressed += it })

    /**
     * Every field except id, name, type and unread is fixed, and the preview text is built from
     * the name so the row checks can read it back.
     */
    private fun item(id: String, name: String, type: ConversationType, unread: Boolean) = ConversationItemViewModel(
        id = id, displayName = name, workspaceName = null, previewText = "From $name", availableUser = null,
        timestamp = Date(), messageType = MessageType.Text, showUnreadBadge = unread,
        isDirectConversation = true, type = type,
    )

    private val team = item("g1", "Team", ConversationType.Group, unread = true)
    private val alice = item("c1", "Alice", ConversationType.Direct, unread = false)
    private val bob = item("c2", "Bob", ConversationType.Direct, unread = true)

    /**
     * Does what a RecyclerView would: inflates a holder for the view type the adapter reports at
     * that position, then binds it to that position.
     */
    private fun rowAt(position: Int): View {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.visibilityOf(id: Int) = findViewById<View>(id).visibility

    @Test
    fun groupConversationLeadsWithAFooterBeforeTheDirectOnes() {
        // The group section gets a footer because direct conversations follow it
        adapter.sections = listOf(
            BaseSection(null, SimpleSectionFooterItem(), listOf(team)),
            BaseSection(null, null, listOf(alice, bob)),
        )
        // The footer sits between the group item and the direct items, so the two direct rows are
        // at positions 2 and 3.
        assertEquals(listOf(team, SimpleSectionFooterItem(), alice, bob), adapter.items)

        val teamRow = rowAt(0)
        assertEquals("Team", teamRow.findViewById<TextView>(R.id.pointInfoTitle).text.toString())
        assertEquals("From Team", teamRow.findViewById<TextView>(R.id.detailTextView).text.toString())
        // The group row shows its title icon and, because it is unread, the unread dot.
        assertEquals(View.VISIBLE, teamRow.visibilityOf(R.id.titleIcon))
        assertEquals(View.VISIBLE, teamRow.visibilityOf(R.id.unreadCircle))

        val aliceRow = rowAt(2)
        // The read direct row hides both the title icon and the unread dot.
        assertEquals(View.GONE, aliceRow.visibilityOf(R.id.titleIcon))
        assertEquals(View.GONE, aliceRow.visibilityOf(R.id.unreadCircle))
        aliceRow.performClick()
        rowAt(3).performLongClick()
        // Each callback received only the item of its own gesture: the click went to one list and
        // the long click to the other.
        assertEquals(listOf(alice), opened)
        assertEquals(listOf(bob), pressed)
    }

    @Test
    fun selectionShowsCheckBoxesInsteadOfArrows() {
        adapter.sections = listOf(BaseSection(null, null, listOf(alice, bob)))
        // With a selection set, rows show check boxes in place of arrows, and a box is checked
        // only when its id is in the set.
        adapter.selectedItemIds = setOf(bob.id)

        val bobRow = rowAt(1)
        assertTrue(bobRow.findViewById<CheckBox>(R.id.checkBox).isChecked)
        assertEquals(View.GONE, bobRow.visibilityOf(R.id.arrow))
        val aliceRow = rowAt(0)
        assertEquals(View.VISIBLE, aliceRow.visibilityOf(R.id.checkBox))
        assertFalse(aliceRow.findViewById<CheckBox>(R.id.checkBox).isChecked)
    }
}
