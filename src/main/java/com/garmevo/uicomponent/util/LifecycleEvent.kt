package com.garmevo.uicomponent.util

// lifecycle events of an Activity
enum class LifecycleEvent {
    /**
     * Declared in the order events occur; reordering changes each ordinal.
     */
    OnCreate,
    OnStart,
    OnResume,
    OnPause,
    OnStop,
    OnDestroy,
    OnAny
}
