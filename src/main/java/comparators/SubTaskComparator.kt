package comparators

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask

/**
 * Orders subtasks by their saved position. The id only tells the call sites apart.
 */
class SubTaskComparator(val id: Int = 0) : Comparator<SubTask> {
    override fun compare(first: SubTask, second: SubTask): Int = first.subTaskPos.compareTo(second.subTaskPos)
}
