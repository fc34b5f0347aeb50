/*
 * Shows a list of tracking-interval options and turns each user gesture into an Action on the
 * public actions subject, without acting on any of them itself. The view model's sections stream
 * feeds the adapter. The adapter's selection stream, the three buttons, the toolbar's navigation
 * icon and the system back press all feed actions. Every Rx subscription goes into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.garmevo.sw.ui.tracking

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityDetailedTrackingIntervalBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class DetailedTrackingIntervalActivity : BindingActivity<ActivityDetailedTrackingIntervalBinding>(), HasLifecycleContainerRegistry {

    companion object : Log()

    /**
     * A PublishSubject does not replay, so an observer only gets actions emitted after it
     * subscribes.
     */
    val actions: PublishSubject<Action> = PublishSubject.create()

    /**
     * Built on first access, in onCreate. ViewModelProvider keeps one instance per activity across
     * configuration changes, so the factory lambda runs only when no instance exists yet.
     */
    private val viewModel: DetailedTrackingIntervalViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { DetailedTrackingIntervalViewModel() }
        ).get(DetailedTrackingIntervalViewModel::class.java)
    }
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityDetailedTrackingIntervalBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        val context = this

        views.detailedTrackingIntervalListView.layoutManager = LinearLayoutManager(context)

        // The adapter gets whole section lists from the view model and redraws everything through
        // notifyDataSetChanged. The "see more" view is visible only when there is exactly one
        // section.
        val adapter = DetailedTrackingIntervalListAdapter()
        views.detailedTrackingIntervalListView.adapter = adapter
        views.detailedTrackingIntervalListView.addItemDecoration(Dividers.defaultRecyclerView(context))

        // Wire adapter output.
        adapter.didSelectItem
            .subscribeBy(onNext = { actions.onNext(Action.DidSelectItem(it)) })
            .addTo(disposable)

        // Wire view model output.
        viewModel.sections
            .subscribeBy(onNext = {
                views.detailedTrackingIntervalSeeMore.setVisibleElseGone(it.size == 1)
                adapter.sections = it
                adapter.notifyDataSetChanged()
            })
            .addTo(disposable)


        // Wire view input.
        views.detailedTrackingIntervalSeeMore.onClick {
            // Only relays the tap. Whatever observes actions decides what happens next.
            actions.onNext(Action.DidSelectSeeMore)
        }
        views.detailedTrackingIntervalCancel.onClick {
            actions.onNext(Action.DidSelectBack)
        }
        views.detailedTrackingIntervalDone.onClick {
            actions.onNext(Action.DidSelectDone)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear, rather than dispose, ends the subscriptions while keeping the container usable.
        disposable.clear()
        views.navigationBar.toolbar.setNavigationOnClickListener(null)
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)
        ActionBars.styleBackButton(supportActionBar)
        // Locale.ROOT keeps the uppercasing the same on every device locale.
        supportActionBar?.title = getString(R.string.tracking_interval_nav_bar_title).uppercase(Locale.ROOT)
        views.navigationBar.toolbar.setNavigationOnClickListener {
            actions.onNext(Action.DidSelectBack)
        }
        // The callback is registered as enabled, so the system back press becomes DidSelectBack
        // and does not close the activity by default.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    actions.onNext(Action.DidSelectBack)
                }
            }
        )
    }

    sealed class Action {
        object DidSelectBack : Action()
        object DidSelectSeeMore : Action()
        object DidSelectDone : Action()
        data class DidSelectItem(val item: DetailedTrackingIntervalItem) : Action()
    }
}
