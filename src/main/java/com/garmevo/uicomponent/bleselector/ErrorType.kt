/*
 * Error kinds the selector state can carry; NONE is the default.
 */
package com.garmevo.uicomponent.bleselector

enum class ErrorType {
    BONDING_ERROR,
    NONE,
    UNSUCCESSFUL
}
