/*
 * Displays group conversation members in a RecyclerView and turns back navigation into events
 * rather than closing itself. The list content comes from the view model's items stream, which is
 * observed on the main thread and copied into the adapter. Toolbar and system back presses both
 * emit DidSelectBack on the public actions subject, so the subscriber decides when the screen
 * closes. The subscriptions made in onCreate live in one CompositeDisposable that onDestroy
 * clears.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityGroupMembersBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class GroupMembersActivity :
    BindingActivity<ActivityGroupMembersBinding>() {

    companion object : Log()

    enum class Action {
        DidSelectBack
    }

    /**
     * Lazy, so the lookup waits until the activity is attached; the provider keeps one instance
     * across configuration changes and calls the factory only when none exists yet.
     */
    private val viewModel: GroupMembersViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = ViewModelFactory { GroupMembersViewModel() }
        )[GroupMembersViewModel::class.java]
    }

    /**
     * PublishSubject delivers only to subscribers present at emission time, so a back press before
     * anyone subscribes is dropped.
     */
    val actions = PublishSubject.create<Action>()
    val disposable = CompositeDisposable()

    override fun inflateBinding(inflater: LayoutInflater): ActivityGroupMembersBinding =
        ActivityGroupMembersBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        val context: Context = this
        val listViewLayoutManager = LinearLayoutManager(context)
        val listViewAdapter = GroupMembersListViewAdapter()

        views.groupMembersListView.apply {
            layoutManager = listViewLayoutManager
            adapter = listViewAdapter
            addItemDecoration(Dividers.defaultRecyclerView(context))
        }

        // Each emission replaces the whole list, hence notifyDataSetChanged; observeOn moves
        // delivery to the main thread because the adapter may only be touched there.
        viewModel.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { refreshedListViewDataset ->
                    listViewAdapter.items = refreshedListViewDataset
                    listViewAdapter.notifyDataSetChanged()
                }
            ).addTo(disposable)
    }

    override fun onDestroy() {
        // Cleared before super so no further items reach the adapter of a destroyed activity.
        disposable.clear()
        super.onDestroy()
    }

    private fun setupToolbar() {
        ActionBars.styleBackButton(supportActionBar)
        setSupportActionBar(views.navigationBar.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.group_conversation_members).uppercase()
        }

        ActionBars.styleBackButton(supportActionBar)
        views.navigationBar.toolbar.setNavigationOnClickListener {
            actions.onNext(Action.DidSelectBack)
        }

        // System back is intercepted here and only emits the same event as the toolbar arrow.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    actions.onNext(Action.DidSelectBack)
                }
            }
        )
    }
}
