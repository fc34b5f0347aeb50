/*
 * Shows mesh network node updates in a RecyclerView built in code rather than from a layout.
 * onCreate subscribes to the view model's nodeList on the main thread, and each emission replaces
 * the adapter's data with one headed section. The subscription is held in disposable and cleared
 * in onDestroy.
 */
package com.garmevo.sw.ui.radio

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.ui.component.BaseSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Lists the mesh network updates that MeshDebuggerCoordinator puts in the view model's node list,
 * under the list's column header.
 */
class MeshDebuggerActivity : BaseActivity() {

    /**
     * Holds the nodeList subscription so that onDestroy can end it.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = ViewModelProvider(this, ViewModelFactory { MeshDebuggerViewModel() })[MeshDebuggerViewModel::class.java]
        val adapter = MeshDebuggerListAdapter()
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })

        // The adapter draws a `true` entry as the section header.
        viewModel.nodeList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { nodes ->
                adapter.sections = listOf(BaseSection(true, null, nodes))
                // The whole list is redrawn for every emission, not only the changed nodes.
                adapter.notifyDataSetChanged()
            }
            .addTo(disposable)
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy stops nodeList emissions from reaching the adapter once
        // the activity is being torn down.
        disposable.clear()
        super.onDestroy()
    }
}
