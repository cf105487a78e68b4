package app.ralvezo.worker

import androidx.annotation.DrawableRes

/** Satu shortcut yang tersedia untuk dipilih di konfigurasi widget. */
data class RalvezoShortcut(
    @JvmField val key: String,
    @JvmField val label: String,
    @param:DrawableRes val icon: Int,
    val route: String,
    /** Nama gate fitur; boleh null. */
    @JvmField val feature: String?,
)
