package com.garmevo.sw.utils.extensions

import com.garmevo.sw.model.entities.Workspace

/**
 * A null workspace counts as personal, as does one whose isPersonal flag is set.
 */
fun Workspace?.isPersonal() = this == null || isPersonal
