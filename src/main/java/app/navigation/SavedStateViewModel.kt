/*
 * Keeps a SavedStateHandle inside a ViewModel so it outlives configuration changes.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    val handle: SavedStateHandle
) : ViewModel()
