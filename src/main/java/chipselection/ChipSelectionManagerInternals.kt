// Copies of library internals that nothing in the app reaches; left out of the build.
// ChipSelectionManager is Material's CheckableGroup (checked-id bookkeeping of a ChipGroup) and
// reads ChipGroup's private listener and group fields. No app code constructs it.
package chipselection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.callback.ChipSelectionCallback
import app.chips.ChipCheckedListener
import app.util.ChipGroupHolder
import app.wrapper.TaggedDelegate
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.internal.MaterialCheckable
import java.io.Serializable

/**
 * Tracks the checked chip ids of a chip group. The second constructor reuses the same
 * fields to hold a context, a name and a callback.
 */
class ChipSelectionManager {
    /**
     * In the no-argument form this holds a HashMap from chip id to chip. checkChip and uncheckAll
     * cast it to that map, so they need an instance built by that constructor.
     */
    @JvmField
    val chipsById: Any?

    @JvmField
    val checkedIds: Serializable?

    @JvmField
    var chipGroupOwner: Any? = null

    /**
     * While this is false, getCheckedId returns View.NO_ID, so checkChip never unchecks an earlier
     * chip and any number of ids can stay checked.
     */
    @JvmField
    var singleSelection = false

    @JvmField
    var clearOnReselect = false

    constructor(
        context: Context?,
        action: String?,
        callback: ChipSelectionCallback,
        singleSelection: Boolean,
        selectionRequired: Boolean
    ) {
        this.chipsById = context
        this.checkedIds = action
        this.chipGroupOwner = callback
        this.singleSelection = singleSelection
        this.clearOnReselect = selectionRequired
    }

    constructor() {
        chipsById = HashMap<Int, MaterialCheckable<*>>()
        checkedIds = HashSet<Int>()
    }

    /**
     * Returns false if the id is already checked. Otherwise, in single selection it first unchecks
     * the chip mapped to the current checked id, then adds the new id. Example: checked {5}, check
     * chip 7, giving {7} and a result of true.
     */
    fun checkChip(chip: MaterialCheckable<*>): Boolean {
        val chipId = chip.id
        val ids = checkedIds as HashSet<Int>
        if (ids.contains(chipId)) return false

        (chipsById as HashMap<Int, MaterialCheckable<*>>)[getCheckedId()]?.let { previousChip ->
            uncheckChip(previousChip, updateUI = false)
        }

        val added = ids.add(chipId)
        // The chip's isChecked is written only when it differs from the new state.
        if (!chip.isChecked) chip.isChecked = true
        return added
    }

    /**
     * Returns false when the id is not checked.
     */
    fun uncheckChip(chip: MaterialCheckable<*>, updateUI: Boolean): Boolean {
        val chipId = chip.id
        val ids = checkedIds as HashSet<Int>
        if (!ids.contains(chipId)) return false

        // With updateUI set, the last checked chip is forced back to checked and kept in the set.
        // Example: checked {3}, uncheckChip(chip 3, true) leaves {3} and returns false. checkChip
        // and uncheckAll pass false, so they can remove the last id.
        if (updateUI && ids.size == 1 && ids.contains(chipId)) {
            chip.isChecked = true
            return false
        }

        val removed = ids.remove(chipId)
        if (chip.isChecked) {
            chip.isChecked = false
        }
        return removed
    }

    /**
     * hadChecked is read before any chip is cleared. Because of this, listeners are told only when
     * at least one id was checked beforehand, and an already empty set causes no notification.
     */
    fun uncheckAll() {
        val hadChecked = (checkedIds as HashSet<Int>).isNotEmpty()
        (chipsById as HashMap<Int, MaterialCheckable<*>>).values.forEach { chip -> uncheckChip(chip, updateUI = false) }
        if (hadChecked) notifyCheckedChange()
    }

    /**
     * Works on a copy of the set. Ids come back in the group's child order, not set order, and ids
     * with no matching MaterialCheckable child are left out.
     */
    fun getCheckedIds(group: ViewGroup): ArrayList<Int> {
        val checkedSet = HashSet(checkedIds as HashSet<Int>)
        val list = ArrayList<Int>()
        for (i1 in 0 until group.childCount) {
            val child = group.getChildAt(i1)
            if (child is MaterialCheckable<*> && checkedSet.contains(child.id)) {
                list.add(child.id)
            }
        }
        return list
    }

    /**
     * Single-select: returns the checked chip ID or NO_ID.
     */
    fun getCheckedId(): Int {
        // checkChip keeps at most one id in single selection, so first() is that id.
        val ids = checkedIds as HashSet<Int>
        return when {
            !singleSelection || ids.isEmpty() -> View.NO_ID
            else -> ids.first()
        }
    }

    /**
     * Nothing happens without an owner or without a listener on its ChipGroup. In single
     * selection, the text of the chip found by checkedChipId is passed to onChipText. If no such
     * view exists, onChipText is not called.
     */
    fun notifyCheckedChange() {
        val delegate = chipGroupOwner as TaggedDelegate?
        if (delegate != null) {
            val newIds = HashSet(checkedIds as HashSet<Int>)
            val group = delegate.chipGroup as ChipGroup
            val listener = group.onCheckedStateChangeListener
            if (listener != null) {
                group.checkableGroup.getCheckedIds(group)
                val holder = listener as ChipGroupHolder
                val mListener = holder.mListener as ChipGroup
                if (mListener.checkableGroup.singleSelection) {
                    val checkedChipId = mListener.checkedChipId
                    val onChipText = (holder.mPickerAction as ChipCheckedListener).onChipText as (String) -> Any?
                    val chip: Chip? = group.findViewById(checkedChipId)
                    if (chip != null) {
                        onChipText(chip.text.toString())
                    }
                }
            }
        }
    }
}
