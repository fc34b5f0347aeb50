package com.garmevo.sw.ui.utils.bindings
