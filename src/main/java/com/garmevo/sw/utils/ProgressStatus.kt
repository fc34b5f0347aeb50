/*
 * Download progress states: a percentage, completed, failed or unknown.
 */
package com.garmevo.sw.utils

sealed class ProgressStatus {
    class InProgress(val percentage: Float): ProgressStatus()
    object Completed : ProgressStatus()
    object Error : ProgressStatus()
    object None : ProgressStatus()
}
