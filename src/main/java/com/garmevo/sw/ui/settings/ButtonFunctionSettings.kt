package com.garmevo.sw.ui.settings
