/*
 * Drives BleSelectorAdapter by hand, as a RecyclerView would, by creating and binding one holder
 * per position inside a bare FrameLayout. The tests check each item's view type, the texts a
 * header row and a device row show, the click callback, the hidden state of an idle device and the
 * exception for an item of an unknown kind.
 */
package com.garmevo.uicomponent.bleselector

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garmevo.uicomponent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The selector's list as the view model lays it out: section headers, then their devices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleSelectorAdapterTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    /**
     * JUnit makes a new instance for each test, so this list and the adapter start afresh every
     * time.
     */
    private val clicked = mutableListOf<BleDeviceItem>()
    private val connected = BleDeviceItem("Node 12", "AA:01", isBondedToUs = true, isConnected = true)
    private val connecting = BleDeviceItem("Hotspot", "AA:02", isConnecting = true)
    private val adapter = BleSelectorAdapter(
        listOf(HeaderItem("Saved Devices"), connected, HeaderItem("Other Devices"), connecting)
    ) { clicked += it }

    /**
     * Creates a fresh holder for the position's view type and binds it, so each call returns a new
     * view.
     */
    private fun rowAt(position: Int): View {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun headersAndDevicesBindTheirRows() {
        assertEquals(
            with(BleSelectorAdapter) { listOf(TYPE_HEADER, TYPE_DEVICE, TYPE_HEADER, TYPE_DEVICE) },
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        )
        assertEquals("Other Devices", rowAt(2).text(R.id.simpleHeaderTitle).text.toString())

        val connectedRow = rowAt(1)
        assertEquals("Node 12", connectedRow.text(R.id.deviceType).text.toString())
        assertEquals("Connected", connectedRow.text(R.id.connecting).text.toString())
        val connectingRow = rowAt(3)
        assertEquals("Connecting…", connectingRow.text(R.id.connecting).text.toString())

        // Clicking the row hands its item to the adapter's callback, which records it in clicked.
        connectingRow.performClick()
        assertEquals(listOf(connecting), clicked)
    }

    @Test
    fun idleDeviceHidesItsStateAndForeignItemsAreRejected() {
        // setItems replaces the list; the String is there only to reach the rejection checked
        // below.
        adapter.setItems(listOf(BleDeviceItem("Aldanex Device", "AA:03"), "not an item"))
        assertEquals(View.GONE, rowAt(0).text(R.id.connecting).visibility)
        // An item that is neither a header nor a device makes getItemViewType throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { adapter.getItemViewType(1) }
    }
}
