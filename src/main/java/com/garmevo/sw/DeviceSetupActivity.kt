/*
 * Runs the device setup flow. It shows DeviceSetupFragment first, then swaps fragments in the
 * container as DeviceSetupAction events arrive on the view model's actions stream. The toolbar
 * navigation and the back key use the same rule: they either emit OnReturnToApp or pop the
 * fragment back stack. Fragments are looked up by tag, first in the fragment manager and then in a
 * map built with the activity.
 */
package com.garmevo.sw

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.sw.ui.device.DeviceSetupFragment
import com.garmevo.sw.ui.device.DeviceSetupProgressFragment
import com.garmevo.sw.ui.device.ResourceDeviceSetupFragment
import com.garmevo.sw.viewmodels.DeviceSetupAction
import com.garmevo.sw.viewmodels.DeviceSetupViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class DeviceSetupActivity : AppCompatActivity(), HasUserDeviceRegistrationUtil {
  override val userDeviceRegistrationUtil: UserDeviceRegistrationUtil
    get() = super<HasUserDeviceRegistrationUtil>.userDeviceRegistrationUtil

  companion object : Log()

  /**
   * Built once per activity instance, so each tag maps to one fragment object reused across
   * setFragment calls; only these two tags resolve when the manager holds nothing under them.
   */
  private val fragmentMap: Map<String, Fragment> = mapOf(
      DeviceSetupProgressFragment.TAG to DeviceSetupProgressFragment.newInstance(),
      ResourceDeviceSetupFragment.getTAG() to ResourceDeviceSetupFragment.newInstance()
  )

  val viewModel: DeviceSetupViewModel by lazy {
    ViewModelProvider(this).get(DeviceSetupViewModel::class.java)
  }

  private val disposables = CompositeDisposable()

  private var container: FrameLayout? = null
  private var toolbar: Toolbar? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_device_setup)

    container = findViewById(R.id.container)
    toolbar = findViewById(R.id.toolbar)

    setSupportActionBar(toolbar)
    // When isMe is true, navigation always emits OnReturnToApp. Otherwise it pops one back stack
    // entry, falling back to OnReturnToApp when the stack is empty.
    toolbar!!.setNavigationOnClickListener {
      if (viewModel.userDeviceRegistrationUtil.isMe()) {
        viewModel.actions.onNext(DeviceSetupAction.OnReturnToApp())
      } else {
        if (supportFragmentManager.backStackEntryCount > 0) {
          supportFragmentManager.popBackStack()
        } else {
          viewModel.actions.onNext(DeviceSetupAction.OnReturnToApp())
        }
      }
    }

    // On recreation the fragment manager restores the shown fragment, so the first fragment is
    // set up only on first creation.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.container, DeviceSetupFragment.newInstance())
          .commitNow()
    }

      // The subscription is added to this activity's disposables, so it is disposed with the activity.
      viewModel.actions.subscribe { action ->
        log.debug("action: $action")
        when (action) {
          is DeviceSetupAction.OnNextClick -> {
            val personalDeviceChecked = viewModel.viewState.value
                .personalDeviceChecked
            // Only true leads to the progress screen; any other value goes to the resource setup
            // screen.
            when (personalDeviceChecked) {
              true -> setFragment(DeviceSetupProgressFragment.TAG)
              else -> setFragment(ResourceDeviceSetupFragment.getTAG())
            }
          }
          is DeviceSetupAction.ResourceDeviceSetupOnNext -> {
            setFragment(DeviceSetupProgressFragment.TAG)
          }
          is DeviceSetupAction.OnReturnToApp -> {
            setFragment(DeviceSetupProgressFragment.TAG)
          }
          is DeviceSetupAction.OnFinishSetup -> {
            finish()
          }
          else -> {}
        }
      }.addTo(disposables)
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  /**
   * Applies the toolbar navigation rule and never calls super, so the back key does not finish the
   * activity on its own.
   */
  override fun onBackPressed() {
    if (viewModel.userDeviceRegistrationUtil.isMe()) {
      viewModel.actions.onNext(DeviceSetupAction.OnReturnToApp())
    } else {
      if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
      } else {
        viewModel.actions.onNext(DeviceSetupAction.OnReturnToApp())
      }
    }
  }

  private fun setFragment(tag: String) {
    // Reuses the instance the manager already holds under this tag; a tag found in neither place
    // throws IllegalStateException.
    val fragment: Fragment = supportFragmentManager.findFragmentByTag(tag)
        ?: checkNotNull(fragmentMap[tag]) { "Programmer Error: Fragment not found for $tag" }

    // Putting each replacement on the back stack lets popBackStack return to the previous screen.
    supportFragmentManager.beginTransaction()
        .replace(R.id.container, fragment)
        .addToBackStack(null)
        .commit()
  }
}
