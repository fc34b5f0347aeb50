package com.garmevo.sw.config

import java.io.File

/**
 * isActive is true only for aldanex.log, the file currently written.
 */
data class LocalLogFile(val file: File,
                        val isActive: Boolean)
