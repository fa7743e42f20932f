package dispatch

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

// Shared callback adapter; mode selects which captured behaviour runs on target.
class DispatchAdapter(val target: Any?, val mode: Int) :
    ActivityResultCallback<List<Uri>>,
    ChipGroup.OnCheckedChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: List<Uri>) {
        when (mode) {
            else -> {
                val handler = target as (Any) -> Unit
                val uris = value as List<*>
                handler.invoke(uris)
            }
        }
    }

    /**
     * Mode 19, the due-date sheet's date shortcuts: the checked chip's label goes to the handler
     * in target. Clearing the selection finds no chip and does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val chip: Chip? = group.findViewById(checkedId)
        if (chip != null) {
            (target as (Any) -> Unit).invoke(chip.text.toString())
        }
    }
}
