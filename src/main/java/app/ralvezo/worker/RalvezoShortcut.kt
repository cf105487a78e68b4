package app.ralvezo.worker

import androidx.annotation.DrawableRes

/** Satu shortcut yang tersedia untuk dipilih di konfigurasi widget. */
data class RalvezoShortcut(
    val key: String,
    val label: String,
    @param:DrawableRes val icon: Int,
    val route: String,
    /** Nama gate fitur; boleh null. */
    val feature: String?,
)
