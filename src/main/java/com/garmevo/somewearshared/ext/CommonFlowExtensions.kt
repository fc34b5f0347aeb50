package com.garmevo.somewearshared.ext

import com.garmevo.somewearshared.util.CommonStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

// Wraps this flow in a CommonStateFlow
fun <T : Any> MutableStateFlow<T>.toCommonStateFlow(): CommonStateFlow<T> {
  // The T : Any bound keeps nullable state types out of the wrapper.
  return CommonStateFlow(this)
}
