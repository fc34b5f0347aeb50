/*
 * Base for fragments that show a ViewBinding, which exists only between onCreateView and
 * onDestroyView. Hidden changes are forwarded to a VisibilityObservable, and options-menu
 * selections are pushed into a subject that subscribers receive debounced. The fragment registers
 * with the lifecycle container registry in onAttach and unregisters in onDestroy under one
 * instance id, kept in the arguments bundle or, failing that, in a field. onDestroy also disposes
 * the menu subscriptions.
 */
package com.garmevo.sw.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.ui.utils.RegisteredFragment
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainerRegistry
import com.garmevo.uicomponent.util.ViewPresenter
import com.garmevo.uicomponent.util.VisibilityObservable
import com.garmevo.uicomponent.util.VisibilityProducer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

abstract class BaseFragment<BindingType : ViewBinding> : RegisteredFragment(), HasLifecycleContainerRegistry, VisibilityProducer {
    companion object: Log()

    override val visibilityObservable: VisibilityObservable = VisibilityObservable()

    /**
     * A PublishSubject does not replay, so selections made before any subscription are dropped.
     */
    private val optionsMenuSelectEvent: PublishSubject<MenuItem> by lazy {
        PublishSubject.create<MenuItem>()
    }

    private val disposable = CompositeDisposable()

    val presenter: ViewPresenter by lazy { toViewPresenter() }

    private var _binding: BindingType? = null

    private var generatedInstanceId: String? = null

    /**
     * Throws IllegalStateException while detached, and ClassCastException if the host is not a
     * BaseActivity.
     */
    protected val baseActivity: BaseActivity
        get() = checkNotNull(activity as BaseActivity?) {
            "Tried to access forced context when not available"
        }

    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window; use
     * viewsOrNull there instead.
     */
    val views: BindingType get() {
        val resolvedBinding = _binding
        return resolvedBinding!!
    }

    fun viewsOrNull(): BindingType? = _binding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingType

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        visibilityObservable.onHiddenChanged(hidden)
    }

    /**
     * Attaches to [optionsMenuSelectEvent] with a 400ms debounce that observes on the [AndroidSchedulers.mainThread].
     */
    fun subscribeOnOptionsItemSelected(onNext: (MenuItem) -> Unit) {
        // Taps at 0, 150 and 300 ms give one call, with the last item, about 700 ms in; each call
        // adds a subscription that lasts until onDestroy.
        optionsMenuSelectEvent
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeBy(onNext = onNext)
            .addTo(disposable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        optionsMenuSelectEvent.onNext(item)
        // Default handling still runs, so the returned value does not depend on any subscriber.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = inflateBinding(inflater, container)
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding makes views fail fast instead of handing out views of a destroyed
        // hierarchy.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val instanceId = findOrCreateInstanceId()
        lifecycleContainerRegistry.onCreate(this, instanceId)
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes every menu subscription but leaves the container usable.
        disposable.clear()

        val instanceId = findOrCreateInstanceId()
        lifecycleContainerRegistry.onDestroy(this, instanceId)
    }

    /**
     * Only delegates to the interface default.
     */
    override val lifecycleContainerRegistry: LifecycleContainerRegistry
        get() = super.lifecycleContainerRegistry

    private fun findOrCreateInstanceId(): String {
        // Without arguments a fresh bundle is used, and it only becomes the arguments below when
        // the fragment is not added.
        val argumentsInstance = arguments ?: Bundle()
        // Arguments win over the field, so an id restored with the arguments is reused.
        var instanceId: String? = argumentsInstance.getString(LifecycleContainerRegistry.InstanceIdExtra) ?: generatedInstanceId
        if (instanceId == null) {
            // Fragment was launched for the first time
            instanceId = LifecycleContainerRegistry.buildInstanceId()
            argumentsInstance.putString(LifecycleContainerRegistry.InstanceIdExtra, instanceId)
            generatedInstanceId = instanceId
            // Arguments are assigned only while not added. Otherwise the new id is kept only in
            // this instance, so later calls still resolve the same one.
            if (!this.isAdded) {
                arguments = argumentsInstance
            }
        }
        return instanceId
    }

    open fun onBackPressed(): Boolean = false
}
