package com.garmevo.sw.ui.map
