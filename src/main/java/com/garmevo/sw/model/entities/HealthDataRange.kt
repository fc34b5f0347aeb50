/*
 * Severity levels produced by HealthDataRangeCalculator, from Normal to Danger.
 */
package com.garmevo.sw.model.entities

enum class HealthDataRange {
    Normal, Warning, Danger
}
