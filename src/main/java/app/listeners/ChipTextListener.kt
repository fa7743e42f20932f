package app.listeners

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Hands the label of the chip just checked in a ChipGroup to onChipText. Unchecking every chip
 * reports nothing.
 */
class ChipTextListener(private val onChipText: (String) -> Unit) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val chip = group.findViewById<Chip>(checkedId) ?: return
        onChipText(chip.text.toString())
    }
}
