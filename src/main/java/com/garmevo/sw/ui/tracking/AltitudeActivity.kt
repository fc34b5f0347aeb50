/*
 * Shows altitude items in a list and turns back navigation into events. onCreate sets up the
 * toolbar, then a RecyclerView whose adapter receives each list that the view model's items stream
 * emits. That subscription is held in a CompositeDisposable that is disposed in onDestroy. Both
 * the toolbar arrow and the system back button push DidSelectBack into actions instead of
 * finishing the activity.
 */
package com.garmevo.sw.ui.tracking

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
import com.garmevo.sw.databinding.ActivityAltitudeBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.ui.component.Item
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class AltitudeActivity : BindingActivity<ActivityAltitudeBinding>() {

    companion object : Log()

    enum class Action {
        DidSelectBack
    }

    /**
     * A PublishSubject gives each Action only to observers that are subscribed when it is emitted.
     */
    val actions = PublishSubject.create<Action>()

    /**
     * ViewModelProvider keeps this instance across configuration changes, and the factory lambda
     * runs only when no instance is stored yet.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AltitudeViewModel() }).get(AltitudeViewModel::class.java)
    }

    private val disposable = CompositeDisposable()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAltitudeBinding {
        return ActivityAltitudeBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val context: Context = this
        val layoutManager = LinearLayoutManager(context)
        val adapter = AltitudeListViewAdapter()

        this.views.altitudeListView.layoutManager = layoutManager
        this.views.altitudeListView.adapter = adapter
        this.views.altitudeListView.addItemDecoration(
            Dividers.defaultRecyclerView(context)
        )

        // Delivery is moved to the main thread before the adapter is touched, and each emitted
        // list replaces the previous one in full.
        this.viewModel.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { items: List<Item> ->
                adapter.items = items
                adapter.notifyDataSetChanged()
            })
            .addTo(this.disposable)
    }

    override fun onDestroy() {
        this.disposable.dispose()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)
        supportActionBar?.title = getString(R.string.altitude).uppercase()
        ActionBars.styleBackButton(supportActionBar)

        views.navigationBar.toolbar.setNavigationOnClickListener {
            this@AltitudeActivity.actions.onNext(Action.DidSelectBack)
        }

        // Registered as enabled and tied to this lifecycle, the callback overrides default back
        // handling while the activity is started.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@AltitudeActivity.actions.onNext(Action.DidSelectBack)
                }
            }
        )
    }
}
