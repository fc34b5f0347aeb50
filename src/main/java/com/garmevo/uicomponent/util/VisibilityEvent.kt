/*
 * Shown and hidden states, which LifecycleObserver maps to OnResume and OnPause.
 */
package com.garmevo.uicomponent.util

enum class VisibilityEvent {
    OnShow,
    OnHide
}
