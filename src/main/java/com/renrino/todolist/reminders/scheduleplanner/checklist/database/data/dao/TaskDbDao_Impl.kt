/*
 * Implements TaskDbDao on a Room database, storing and reading tasks, categories, category
 * colours, tags, subtasks, reminders, repeat rules and attachments. Writes go through prepared
 * insert, update and delete adapters that are built once in init and run inside suspending write
 * transactions. One-shot reads block the calling thread, and LiveData reads are re-run by the
 * invalidation tracker whenever one of their listed tables changes. Reads that return TaskFullData
 * step their result rows twice: the first pass gathers ids into LongSparseArray maps, the private
 * fetch*Relation methods fill those maps with one IN query per related table, and the second pass
 * joins each row with its map entries. A single Converters instance maps the Priority, ReminderAt,
 * ReminderType and Attachments enums to stored text and back.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.Converters
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.NoOfTaskForEachCategory
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask

/**
 * Keeps only the RoomDatabase passed in and the adapters built from it. Every method takes a fresh
 * connection from __db through performBlocking, performSuspending or the invalidation tracker, and
 * closes its own statement, so no cursor or statement outlives a call and instances carry no
 * per-query state.
 */
public class TaskDbDao_Impl(
  private val __db: RoomDatabase,
) : TaskDbDao {
  /**
   * Shared by every bind method and read loop, so the enum-to-text mapping used when writing is
   * the same one used when reading back. getRequiredConverters in the companion returns an empty
   * list because this DAO creates the instance itself instead of receiving it from the database.
   */
  private val converters: Converters = Converters()

  /**
   * Each insert adapter pairs an INSERT OR REPLACE statement with a bind that fills the
   * placeholders in column order. On a key conflict SQLite removes the old row and writes the new
   * one, so saving an entity whose key already exists overwrites that row instead of failing with
   * a constraint error.
   */
  private val __insertAdapterOfTaskTableEntity: EntityInsertAdapter<TaskTableEntity>

  private val __insertAdapterOfCategoryTableEntity: EntityInsertAdapter<CategoryTableEntity>

  private val __insertAdapterOfTaskAttachment: EntityInsertAdapter<TaskAttachment>

  private val __insertAdapterOfTaskTag: EntityInsertAdapter<TaskTag>

  private val __insertAdapterOfTaskReminder: EntityInsertAdapter<TaskReminder>

  private val __insertAdapterOfSubTask: EntityInsertAdapter<SubTask>

  private val __insertAdapterOfTaskRepeat: EntityInsertAdapter<TaskRepeat>

  private val __insertAdapterOfCategoryColorTable: EntityInsertAdapter<CategoryColorTable>

  /**
   * Delete adapters bind only the key of the entity passed in and ignore its other fields, so an
   * entity that carries just the right id is enough to delete the row; handle reports how many
   * rows were removed, 0 when the key is absent.
   */
  private val __deleteAdapterOfTaskTableEntity: EntityDeleteOrUpdateAdapter<TaskTableEntity>

  private val __deleteAdapterOfCategoryTableEntity: EntityDeleteOrUpdateAdapter<CategoryTableEntity>

  private val __deleteAdapterOfTaskTag: EntityDeleteOrUpdateAdapter<TaskTag>

  private val __deleteAdapterOfTaskAttachment: EntityDeleteOrUpdateAdapter<TaskAttachment>

  private val __deleteAdapterOfSubTask: EntityDeleteOrUpdateAdapter<SubTask>

  /**
   * Update adapters set every column and then bind the key once more as the last placeholder, the
   * WHERE argument. OR ABORT makes a constraint failure throw and undo that statement, and a key
   * with no row simply changes nothing rather than inserting.
   */
  private val __updateAdapterOfTaskTableEntity: EntityDeleteOrUpdateAdapter<TaskTableEntity>

  private val __updateAdapterOfCategoryTableEntity: EntityDeleteOrUpdateAdapter<CategoryTableEntity>

  private val __updateAdapterOfTaskReminder: EntityDeleteOrUpdateAdapter<TaskReminder>

  private val __updateAdapterOfSubTask: EntityDeleteOrUpdateAdapter<SubTask>

  private val __updateAdapterOfTaskRepeat: EntityDeleteOrUpdateAdapter<TaskRepeat>

  private val __updateAdapterOfCategoryColorTable: EntityDeleteOrUpdateAdapter<CategoryColorTable>

  init {
    // The 16 bind positions follow the column list in createQuery one for one. Reordering the
    // columns in the SQL without reordering the binds, or the reverse, would silently write values
    // into the wrong columns instead of failing.
    this.__insertAdapterOfTaskTableEntity = object : EntityInsertAdapter<TaskTableEntity>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `taskTable` (`taskId`,`taskTitle`,`taskDescription`,`taskDateTime`,`priority`,`taskDone`,`categoryId`,`isBookmarked`,`isTaskDeleted`,`isDateSelect`,`isTimeSelect`,`isTaskPinned`,`createdAt`,`completedAt`,`hours`,`minutes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: TaskTableEntity) {
        // taskId is bound exactly as the entity holds it, so the caller's id decides which row is
        // written; an existing task with that id is replaced in full, including its flags and
        // timestamps.
        statement.bindLong(1, entity.taskId)
        statement.bindText(2, entity.taskTitle)
        statement.bindText(3, entity.taskDescription)
        statement.bindLong(4, entity.taskDateTime)
        // priority is the only nullable column in this table. A null Priority is stored as SQL
        // NULL without calling the converter, and every read path checks isNull first and turns
        // NULL back into null before calling converters.toPriority.
        val _tmpPriority: Priority? = entity.priority
        val _tmp: String? = if (_tmpPriority == null) null else converters.fromPriority(_tmpPriority)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // Booleans are stored as 1 or 0. The read loops test the stored value with != 0, so
        // anything nonzero reads back as true, while this bind only ever writes 0 or 1.
        val _tmp_1: Int = if (entity.taskDone) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.categoryId)
        val _tmp_2: Int = if (entity.isBookmarked) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isTaskDeleted) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isDateSelect) 1 else 0
        statement.bindLong(10, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isTimeSelect) 1 else 0
        statement.bindLong(11, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isTaskPinned) 1 else 0
        statement.bindLong(12, _tmp_6.toLong())
        // createdAt and completedAt are Long fields bound unchanged; this code attaches no unit or
        // meaning to them and reads them back with getLong.
        statement.bindLong(13, entity.createdAt)
        statement.bindLong(14, entity.completedAt)
        // hours and minutes are Int fields widened to Long here and narrowed with toInt() when
        // read, so any Int value round-trips unchanged.
        statement.bindLong(15, entity.hours.toLong())
        statement.bindLong(16, entity.minutes.toLong())
      }
    }
    // categoryId is bound directly, so inserting a category whose id already exists replaces that
    // category's name, colours and positionCat in one step.
    this.__insertAdapterOfCategoryTableEntity =
        object : EntityInsertAdapter<CategoryTableEntity>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `categoryTable` (`categoryId`,`categoryName`,`categoryColor`,`categoryBg`,`categoryBgDark`,`positionCat`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: CategoryTableEntity) {
        statement.bindLong(1, entity.categoryId)
        statement.bindText(2, entity.categoryName)
        // The three colour values are Int fields stored as integers. A negative Int, for example
        // -1, widens to -1L here and toInt() on read gives -1 again, so colour ints with the top
        // bit set survive the round trip.
        statement.bindLong(3, entity.categoryColor.toLong())
        statement.bindLong(4, entity.categoryBg.toLong())
        statement.bindLong(5, entity.categoryBgDark.toLong())
        statement.bindLong(6, entity.positionCat.toLong())
      }
    }
    this.__insertAdapterOfTaskAttachment = object : EntityInsertAdapter<TaskAttachment>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `taskAttachment` (`attachmentId`,`taskId`,`attachmentName`,`attachments`,`attachmentPath`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: TaskAttachment) {
        statement.bindLong(1, entity.attachmentId)
        statement.bindLong(2, entity.taskId)
        statement.bindText(3, entity.attachmentName)
        // attachments is non-null in this entity, unlike priority, so the converter is called
        // unconditionally and its text bound with no NULL branch; the read side passes the stored
        // text straight to converters.toAttachments.
        val _tmp: String = converters.fromAttachments(entity.attachments)
        statement.bindText(4, _tmp)
        statement.bindText(5, entity.attachmentPath)
      }
    }
    // tagId is the conflict key for this insert, so saving a tag with an existing tagId replaces
    // that row even when taskId or tagName differ.
    this.__insertAdapterOfTaskTag = object : EntityInsertAdapter<TaskTag>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `taskTag` (`tagId`,`taskId`,`tagName`) VALUES (?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: TaskTag) {
        statement.bindLong(1, entity.tagId)
        statement.bindLong(2, entity.taskId)
        statement.bindText(3, entity.tagName)
      }
    }
    // reminderAt and reminderType both pass through converters and are bound as text without a
    // NULL branch. The readers feed the stored text straight to toReminderAt and toReminderType,
    // so whatever these converters write is what those must read.
    this.__insertAdapterOfTaskReminder = object : EntityInsertAdapter<TaskReminder>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `taskReminder` (`reminderId`,`taskId`,`reminderDateTime`,`snoozeCount`,`reminderAt`,`reminderType`,`isReminderAdded`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: TaskReminder) {
        statement.bindLong(1, entity.reminderId)
        statement.bindLong(2, entity.taskId)
        statement.bindLong(3, entity.reminderDateTime)
        // snoozeCount is already a Long field and is bound without conversion.
        statement.bindLong(4, entity.snoozeCount)
        val _tmp: String = converters.fromReminderAt(entity.reminderAt)
        statement.bindText(5, _tmp)
        val _tmp_1: String = converters.fromReminderType(entity.reminderType)
        statement.bindText(6, _tmp_1)
        val _tmp_2: Int = if (entity.isReminderAdded) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
      }
    }
    // subTaskPos is the ordering value whose maximum over the whole subTask table
    // getLastPositionSubTask returns.
    this.__insertAdapterOfSubTask = object : EntityInsertAdapter<SubTask>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `subTask` (`subTaskId`,`subTaskName`,`taskId`,`isSubTaskDone`,`subTaskPos`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: SubTask) {
        statement.bindLong(1, entity.subTaskId)
        statement.bindText(2, entity.subTaskName)
        statement.bindLong(3, entity.taskId)
        val _tmp: Int = if (entity.isSubTaskDone) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.subTaskPos.toLong())
      }
    }
    // After repeatId, taskId and isRepeating, the seven weekday flags fill positions 4 to 10 in
    // Monday-to-Sunday order, each stored as 1 or 0.
    this.__insertAdapterOfTaskRepeat = object : EntityInsertAdapter<TaskRepeat>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `taskRepeat` (`repeatId`,`taskId`,`isRepeating`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: TaskRepeat) {
        statement.bindLong(1, entity.repeatId)
        statement.bindLong(2, entity.taskId)
        val _tmp: Int = if (entity.isRepeating) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.monday) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.tuesday) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.wednesday) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.thursday) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.friday) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.saturday) 1 else 0
        statement.bindLong(9, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.sunday) 1 else 0
        statement.bindLong(10, _tmp_7.toLong())
      }
    }
    this.__insertAdapterOfCategoryColorTable =
        object : EntityInsertAdapter<CategoryColorTable>() {
      // catColorId is AUTOINCREMENT: nullif turns the default 0 into NULL, so each new colour row
      // gets its own key instead of replacing row 0.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `categoryColor` (`catColorId`,`categoryColor`,`categoryBg`,`categoryBgDark`,`isColorAddedToMainCat`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: CategoryColorTable) {
        // Worked through the nullif in the query: catColorId 5 is stored as 5 and replaces any row
        // 5, while catColorId 0 becomes NULL and SQLite assigns the next key.
        statement.bindLong(1, entity.catColorId.toLong())
        statement.bindLong(2, entity.categoryColor.toLong())
        statement.bindLong(3, entity.categoryBg.toLong())
        statement.bindLong(4, entity.categoryBgDark.toLong())
        val _tmp: Int = if (entity.isColorAddedToMainCat) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    // The statement names only taskTable, so removing a task here does not itself delete its
    // subtask, tag, reminder, repeat or attachment rows; anything beyond that depends on the
    // schema.
    this.__deleteAdapterOfTaskTableEntity = object : EntityDeleteOrUpdateAdapter<TaskTableEntity>() {
      public override fun createQuery(): String =
          "DELETE FROM `taskTable` WHERE `taskId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: TaskTableEntity) {
        statement.bindLong(1, entity.taskId)
      }
    }
    // Only the key is bound. Tasks still holding this categoryId are not changed by the delete,
    // and the TaskFullData reads then find no category row for them and return null in that slot.
    this.__deleteAdapterOfCategoryTableEntity =
        object : EntityDeleteOrUpdateAdapter<CategoryTableEntity>() {
      public override fun createQuery(): String =
          "DELETE FROM `categoryTable` WHERE `categoryId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: CategoryTableEntity) {
        statement.bindLong(1, entity.categoryId)
      }
    }
    // Deletes a tag by tagId alone; other tags of the same task stay.
    this.__deleteAdapterOfTaskTag = object : EntityDeleteOrUpdateAdapter<TaskTag>() {
      public override fun createQuery(): String =
          "DELETE FROM `taskTag` WHERE `tagId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: TaskTag) {
        statement.bindLong(1, entity.tagId)
      }
    }
    // Deletes one attachment row by attachmentId; any file or path the row referred to is not
    // touched by this statement.
    this.__deleteAdapterOfTaskAttachment = object : EntityDeleteOrUpdateAdapter<TaskAttachment>() {
      public override fun createQuery(): String =
          "DELETE FROM `taskAttachment` WHERE `attachmentId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: TaskAttachment) {
        statement.bindLong(1, entity.attachmentId)
      }
    }
    // Deletes one subtask by subTaskId; positions of the remaining subtasks are left as they were.
    this.__deleteAdapterOfSubTask = object : EntityDeleteOrUpdateAdapter<SubTask>() {
      public override fun createQuery(): String =
          "DELETE FROM `subTask` WHERE `subTaskId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: SubTask) {
        statement.bindLong(1, entity.subTaskId)
      }
    }
    // Positions 1 to 16 repeat the insert binding and position 17 is the WHERE key. A task whose
    // taskId has no row updates nothing, and unlike the insert adapter this never creates a row.
    this.__updateAdapterOfTaskTableEntity = object : EntityDeleteOrUpdateAdapter<TaskTableEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `taskTable` SET `taskId` = ?,`taskTitle` = ?,`taskDescription` = ?,`taskDateTime` = ?,`priority` = ?,`taskDone` = ?,`categoryId` = ?,`isBookmarked` = ?,`isTaskDeleted` = ?,`isDateSelect` = ?,`isTimeSelect` = ?,`isTaskPinned` = ?,`createdAt` = ?,`completedAt` = ?,`hours` = ?,`minutes` = ? WHERE `taskId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: TaskTableEntity) {
        statement.bindLong(1, entity.taskId)
        statement.bindText(2, entity.taskTitle)
        statement.bindText(3, entity.taskDescription)
        statement.bindLong(4, entity.taskDateTime)
        val _tmpPriority: Priority? = entity.priority
        val _tmp: String? = if (_tmpPriority == null) null else converters.fromPriority(_tmpPriority)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: Int = if (entity.taskDone) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.categoryId)
        val _tmp_2: Int = if (entity.isBookmarked) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isTaskDeleted) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isDateSelect) 1 else 0
        statement.bindLong(10, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isTimeSelect) 1 else 0
        statement.bindLong(11, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isTaskPinned) 1 else 0
        statement.bindLong(12, _tmp_6.toLong())
        statement.bindLong(13, entity.createdAt)
        statement.bindLong(14, entity.completedAt)
        statement.bindLong(15, entity.hours.toLong())
        statement.bindLong(16, entity.minutes.toLong())
        // Same value as position 1, so the key column is set to its own value and the row is never
        // moved to another id by an update.
        statement.bindLong(17, entity.taskId)
      }
    }
    // categoryId appears as position 1 and again as the WHERE key in position 7, so a category
    // update cannot change its id.
    this.__updateAdapterOfCategoryTableEntity =
        object : EntityDeleteOrUpdateAdapter<CategoryTableEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `categoryTable` SET `categoryId` = ?,`categoryName` = ?,`categoryColor` = ?,`categoryBg` = ?,`categoryBgDark` = ?,`positionCat` = ? WHERE `categoryId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: CategoryTableEntity) {
        statement.bindLong(1, entity.categoryId)
        statement.bindText(2, entity.categoryName)
        statement.bindLong(3, entity.categoryColor.toLong())
        statement.bindLong(4, entity.categoryBg.toLong())
        statement.bindLong(5, entity.categoryBgDark.toLong())
        statement.bindLong(6, entity.positionCat.toLong())
        statement.bindLong(7, entity.categoryId)
      }
    }
    // Matched by reminderId; taskId is rewritten from the entity, so an update can move a reminder
    // to another task.
    this.__updateAdapterOfTaskReminder = object : EntityDeleteOrUpdateAdapter<TaskReminder>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `taskReminder` SET `reminderId` = ?,`taskId` = ?,`reminderDateTime` = ?,`snoozeCount` = ?,`reminderAt` = ?,`reminderType` = ?,`isReminderAdded` = ? WHERE `reminderId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: TaskReminder) {
        statement.bindLong(1, entity.reminderId)
        statement.bindLong(2, entity.taskId)
        statement.bindLong(3, entity.reminderDateTime)
        statement.bindLong(4, entity.snoozeCount)
        val _tmp: String = converters.fromReminderAt(entity.reminderAt)
        statement.bindText(5, _tmp)
        val _tmp_1: String = converters.fromReminderType(entity.reminderType)
        statement.bindText(6, _tmp_1)
        val _tmp_2: Int = if (entity.isReminderAdded) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        // WHERE key for the reminder update, equal to position 1.
        statement.bindLong(8, entity.reminderId)
      }
    }
    // Matched by subTaskId; name, done flag, position and owning taskId are all rewritten from the
    // entity.
    this.__updateAdapterOfSubTask = object : EntityDeleteOrUpdateAdapter<SubTask>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `subTask` SET `subTaskId` = ?,`subTaskName` = ?,`taskId` = ?,`isSubTaskDone` = ?,`subTaskPos` = ? WHERE `subTaskId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: SubTask) {
        statement.bindLong(1, entity.subTaskId)
        statement.bindText(2, entity.subTaskName)
        statement.bindLong(3, entity.taskId)
        val _tmp: Int = if (entity.isSubTaskDone) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.subTaskPos.toLong())
        statement.bindLong(6, entity.subTaskId)
      }
    }
    // Matched by repeatId; all seven weekday flags and isRepeating are overwritten together, so a
    // partial change still needs the full entity.
    this.__updateAdapterOfTaskRepeat = object : EntityDeleteOrUpdateAdapter<TaskRepeat>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `taskRepeat` SET `repeatId` = ?,`taskId` = ?,`isRepeating` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ? WHERE `repeatId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: TaskRepeat) {
        statement.bindLong(1, entity.repeatId)
        statement.bindLong(2, entity.taskId)
        val _tmp: Int = if (entity.isRepeating) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.monday) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.tuesday) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.wednesday) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.thursday) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.friday) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.saturday) 1 else 0
        statement.bindLong(9, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.sunday) 1 else 0
        statement.bindLong(10, _tmp_7.toLong())
        statement.bindLong(11, entity.repeatId)
      }
    }
    // Unlike the colour insert, the key here is bound without nullif, so catColorId 0 matches only
    // a row whose key is literally 0.
    this.__updateAdapterOfCategoryColorTable =
        object : EntityDeleteOrUpdateAdapter<CategoryColorTable>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `categoryColor` SET `catColorId` = ?,`categoryColor` = ?,`categoryBg` = ?,`categoryBgDark` = ?,`isColorAddedToMainCat` = ? WHERE `catColorId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: CategoryColorTable) {
        statement.bindLong(1, entity.catColorId.toLong())
        statement.bindLong(2, entity.categoryColor.toLong())
        statement.bindLong(3, entity.categoryBg.toLong())
        statement.bindLong(4, entity.categoryBgDark.toLong())
        val _tmp: Int = if (entity.isColorAddedToMainCat) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.catColorId.toLong())
      }
    }
  }

  /**
   * Runs on a suspending call inside a write transaction and returns the rowid SQLite reports for
   * the written row, also when an existing row with this taskId was replaced.
   */
  public override suspend fun insertTask(entity: TaskTableEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfTaskTableEntity.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * Returns the count from handle, the number of rows the UPDATE changed; 0 means no row had this
   * taskId, and nothing is inserted in that case.
   */
  public override suspend fun updateTask(entity: TaskTableEntity) = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfTaskTableEntity.handle(_connection, entity)
  }

  /**
   * Returns the number of taskTable rows deleted, 0 when the id was already gone.
   */
  public override suspend fun deleteTask(entity: TaskTableEntity) = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfTaskTableEntity.handle(_connection, entity)
  }

  /**
   * Blocks the calling thread on a read-only connection outside a transaction. Returns null when
   * no row has this taskId and the first matching row otherwise; related rows are not loaded.
   */
  public override fun getSingleTask(taskId: Long): TaskTableEntity? {
    val _sql: String = "SELECT * FROM taskTable where taskId=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        // Column positions are looked up by name because SELECT * takes its order from the table
        // definition; a missing column throws here, before any row is read.
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _result: TaskTableEntity?
        if (_stmt.step()) {
          // Only the first row is turned into an entity; when step() returns false the result is
          // null.
          _result = TaskTableEntity(
            taskId = _stmt.getLong(_columnTaskId),
            taskTitle = _stmt.getText(_columnTaskTitle),
            taskDescription = _stmt.getText(_columnTaskDescription),
            taskDateTime = _stmt.getLong(_columnTaskDateTime),
            priority = if (_stmt.isNull(_columnPriority)) null else converters.toPriority(_stmt.getText(_columnPriority)),
            taskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0),
            categoryId = _stmt.getLong(_columnCategoryId),
            isBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0),
            isTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0),
            isDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0),
            isTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0),
            isTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0),
            createdAt = _stmt.getLong(_columnCreatedAt),
            completedAt = _stmt.getLong(_columnCompletedAt),
            hours = _stmt.getLong(_columnHours).toInt(),
            minutes = _stmt.getLong(_columnMinutes).toInt(),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement also when a column lookup or a converter
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads one open task with every related row, inside a read transaction so both passes over the
   * result see the same data. The task must exist with taskDone=0 and isTaskDeleted=0; otherwise
   * the method throws IllegalStateException instead of returning null.
   */
  public override fun getSingleUnCompleteTask(taskId: Long): TaskFullData {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone=0 AND isTaskDeleted=0 AND taskId=?  ORDER BY taskDateTime DESC"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        // One map per relation: map is keyed by categoryId, the other five by taskId.
        // Single-valued relations start as null entries and list relations as empty lists, so a
        // task without related rows ends with null or an empty list rather than a missing key.
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          // put with null only registers the key for fetching; a repeated categoryId just writes
          // null over null.
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          // The list is created only the first time a taskId is seen, so one list serves every row
          // with that id.
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // reset() rewinds the statement and keeps the bound taskId, so the second step() loop
        // reads the same result again from the start.
        _stmt.reset()
        // Each fetch runs one query per related table with the collected keys and writes its
        // results into the map in place. They must run after the first pass, which supplies the
        // keys, and before the second, which reads the filled values.
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        val _result: TaskFullData
        // Only the first row of the second pass is used; with a single taskId bound there is at
        // most one.
        if (_stmt.step()) {
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          // map.get returns null when categoryTable had no row for this id, so the category in
          // TaskFullData can be null even when the task holds a categoryId.
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          // checkNotNull cannot fail while the second pass sees the rows of the first, since each
          // taskId got a list there; it would throw IllegalStateException only for an id that
          // appeared between the passes.
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _result = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
        } else {
          // Reached when no row matched, for example when the task is done, soft-deleted or
          // absent; the method never returns null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.renrino.todolist.reminders.scheduleplanner.checklist.database.`data`.modelEntity.TaskFullData>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns LiveData whose query runs again whenever any of the seven listed tables changes, so
   * editing a subtask, tag, reminder, repeat, attachment or category re-emits the whole list. Rows
   * are open, not soft-deleted tasks, newest taskDateTime first, so rows with taskDateTime 0 sort
   * after any positive value.
   */
  public override fun getUnCompleteTask(): LiveData<List<TaskFullData>> {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone=0 AND isTaskDeleted=0 ORDER BY taskDateTime DESC"
    // The table list must name every table a TaskFullData is built from; leaving one out would
    // hide changes to that table from observers until another listed table changed. The true
    // argument runs each evaluation inside one transaction.
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable", "taskRepeat", "subTask", "taskTag", "taskReminder", "taskAttachment", "taskTable"), true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fresh maps are built on every evaluation of the block, so one emission never carries
        // related rows left over from an earlier one.
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // Same rewind as in the single-task read; nothing is bound here, so reset() only moves
        // back to the first row.
        _stmt.reset()
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        val _result: MutableList<TaskFullData> = mutableListOf<TaskFullData>()
        // Builds one TaskFullData per row in query order. The related lists keep the order their
        // fetch queries returned, which those queries do not fix with ORDER BY.
        while (_stmt.step()) {
          val _item: TaskFullData
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          // null when the task's categoryId has no categoryTable row, for example after
          // deleteCategory.
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          // Every taskId in this pass received an empty list in the first pass, so this holds
          // unless rows changed in between.
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _item = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
          // Items are appended in the order of ORDER BY taskDateTime DESC; rows with equal times
          // keep no guaranteed order among themselves.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same rows and relation loading as getUnCompleteTask, but read once, blocking the caller inside
   * a read transaction and returning a plain list; nothing refreshes it later when the tables
   * change.
   */
  public override fun getUnCompleteTaskWidgets(): List<TaskFullData> {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone=0 AND isTaskDeleted=0 ORDER BY taskDateTime DESC"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // Rewinds for the second pass; the relation maps are already keyed by every task in the
        // result.
        _stmt.reset()
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        // Empty when no open task exists; the relation fetches then returned at once on their
        // empty maps.
        val _result: MutableList<TaskFullData> = mutableListOf<TaskFullData>()
        while (_stmt.step()) {
          val _item: TaskFullData
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _item = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Completed, not soft-deleted tasks, newest taskDateTime first. The filter compares taskDone
   * with 1 exactly, while readers treat any nonzero value as true; the bind side only writes 0 or
   * 1, so the two agree for rows written here.
   */
  public override fun getCompletedTask(): LiveData<List<TaskFullData>> {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone=1 AND isTaskDeleted=0 ORDER BY taskDateTime DESC"
    // Watches the same seven tables as getUnCompleteTask, so completing a task changes both lists
    // on the next evaluation.
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable", "taskRepeat", "subTask", "taskTag", "taskReminder", "taskAttachment", "taskTable"), true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // Rewinds for the second pass after collecting keys of completed tasks only.
        _stmt.reset()
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        val _result: MutableList<TaskFullData> = mutableListOf<TaskFullData>()
        while (_stmt.step()) {
          val _item: TaskFullData
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _item = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on taskDone and categoryId only, so soft-deleted tasks of the category are included.
   * Rows are sorted by taskDateTime ascending, the reverse of the unfiltered lists.
   */
  public override fun getAllCompleteTaskOfCategory(categoryId: Int): LiveData<List<TaskFullData>> {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone=1 AND categoryId=? ORDER BY taskDateTime"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable", "taskRepeat", "subTask", "taskTag", "taskReminder", "taskAttachment", "taskTable"), true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // categoryId arrives as Int and is widened to Long for binding; reset() keeps this binding
        // for the second pass.
        _stmt.bindLong(_argIndex, categoryId.toLong())
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // Rewinds the statement with its categoryId still bound before the relation fetches.
        _stmt.reset()
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        val _result: MutableList<TaskFullData> = mutableListOf<TaskFullData>()
        while (_stmt.step()) {
          val _item: TaskFullData
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          // Every row here has the same categoryId, so this lookup returns the same entity, or
          // null, for all of them.
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _item = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The open-task counterpart of getAllCompleteTaskOfCategory: taskDone=0 and the given
   * categoryId, soft-deleted tasks included, oldest taskDateTime first.
   */
  public override fun getAllUnCompleteTaskOfCategory(categoryId: Int): LiveData<List<TaskFullData>> {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone=0 AND categoryId=? ORDER BY taskDateTime"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable", "taskRepeat", "subTask", "taskTag", "taskReminder", "taskAttachment", "taskTable"), true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound once; the same value is reused after reset() in the second pass.
        _stmt.bindLong(_argIndex, categoryId.toLong())
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // Rewinds before the fetches; all keys for this category's open tasks are in the maps by
        // now.
        _stmt.reset()
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        val _result: MutableList<TaskFullData> = mutableListOf<TaskFullData>()
        while (_stmt.step()) {
          val _item: TaskFullData
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _item = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects open, not soft-deleted tasks whose taskDateTime is 0 or lies in the closed range from
   * startOfDay to endOfDay; with startOfDay 1000 and endOfDay 1999, times 1000 and 1999 match and
   * 2000 does not. There is no ORDER BY, and the read runs read-only outside a transaction.
   */
  public override fun getAllTodayTaskList(startOfDay: Long, endOfDay: Long): List<TaskFullData> {
    val _sql: String =
        "SELECT * FROM taskTable WHERE taskDone = 0 AND isTaskDeleted = 0 AND (taskDateTime = 0 OR (taskDateTime BETWEEN ? AND ?))"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The two values fill the BETWEEN placeholders in order. If startOfDay were greater than
        // endOfDay the range would match nothing, leaving only tasks with taskDateTime 0.
        _stmt.bindLong(_argIndex, startOfDay)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endOfDay)
        val map: LongSparseArray<CategoryTableEntity?> = LongSparseArray<CategoryTableEntity?>()
        val map_1: LongSparseArray<TaskRepeat?> = LongSparseArray<TaskRepeat?>()
        val map_2: LongSparseArray<MutableList<SubTask>> = LongSparseArray<MutableList<SubTask>>()
        val map_3: LongSparseArray<MutableList<TaskTag>> = LongSparseArray<MutableList<TaskTag>>()
        val map_4: LongSparseArray<TaskReminder?> = LongSparseArray<TaskReminder?>()
        val map_5: LongSparseArray<MutableList<TaskAttachment>> = LongSparseArray<MutableList<TaskAttachment>>()
        val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnTaskTitle: Int = getColumnIndexOrThrow(_stmt, "taskTitle")
        val _columnTaskDescription: Int = getColumnIndexOrThrow(_stmt, "taskDescription")
        val _columnTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
        val _columnPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnTaskDone: Int = getColumnIndexOrThrow(_stmt, "taskDone")
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
        val _columnIsTaskDeleted: Int = getColumnIndexOrThrow(_stmt, "isTaskDeleted")
        val _columnIsDateSelect: Int = getColumnIndexOrThrow(_stmt, "isDateSelect")
        val _columnIsTimeSelect: Int = getColumnIndexOrThrow(_stmt, "isTimeSelect")
        val _columnIsTaskPinned: Int = getColumnIndexOrThrow(_stmt, "isTaskPinned")
        val _columnCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        // First pass collects the keys of the related rows; the rows are read again after reset()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnCategoryId)
          map.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnTaskId)
          map_1.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnTaskId)
          if (!map_2.containsKey(_tmpKey_2)) {
            map_2.put(_tmpKey_2, mutableListOf<SubTask>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnTaskId)
          if (!map_3.containsKey(_tmpKey_3)) {
            map_3.put(_tmpKey_3, mutableListOf<TaskTag>())
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnTaskId)
          map_4.put(_tmpKey_4, null)
          val _tmpKey_5: Long = _stmt.getLong(_columnTaskId)
          if (!map_5.containsKey(_tmpKey_5)) {
            map_5.put(_tmpKey_5, mutableListOf<TaskAttachment>())
          }
        }
        // Both bound times survive reset(), so the second pass returns the same rows while no
        // write lands between the passes.
        _stmt.reset()
        fetchCategoryTableRelation(_connection, map)
        fetchTaskRepeatRelation(_connection, map_1)
        fetchSubTaskRelation(_connection, map_2)
        fetchTaskTagRelation(_connection, map_3)
        fetchTaskReminderRelation(_connection, map_4)
        fetchTaskAttachmentRelation(_connection, map_5)
        val _result: MutableList<TaskFullData> = mutableListOf<TaskFullData>()
        while (_stmt.step()) {
          val _item: TaskFullData
          val _tmpTaskTable: TaskTableEntity = let {
            val _tmpTaskId: Long
            _tmpTaskId = _stmt.getLong(_columnTaskId)
            val _tmpTaskTitle: String
            _tmpTaskTitle = _stmt.getText(_columnTaskTitle)
            val _tmpTaskDescription: String
            _tmpTaskDescription = _stmt.getText(_columnTaskDescription)
            val _tmpTaskDateTime: Long
            _tmpTaskDateTime = _stmt.getLong(_columnTaskDateTime)
            val _tmpPriority: Priority?
            if (_stmt.isNull(_columnPriority)) {
              _tmpPriority = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_columnPriority)
              _tmpPriority = converters.toPriority(_tmp)
            }
            val _tmpTaskDone: Boolean
            _tmpTaskDone = (_stmt.getLong(_columnTaskDone).toInt() != 0)
            val _tmpCategoryId: Long
            _tmpCategoryId = _stmt.getLong(_columnCategoryId)
            val _tmpIsBookmarked: Boolean
            _tmpIsBookmarked = (_stmt.getLong(_columnIsBookmarked).toInt() != 0)
            val _tmpIsTaskDeleted: Boolean
            _tmpIsTaskDeleted = (_stmt.getLong(_columnIsTaskDeleted).toInt() != 0)
            val _tmpIsDateSelect: Boolean
            _tmpIsDateSelect = (_stmt.getLong(_columnIsDateSelect).toInt() != 0)
            val _tmpIsTimeSelect: Boolean
            _tmpIsTimeSelect = (_stmt.getLong(_columnIsTimeSelect).toInt() != 0)
            val _tmpIsTaskPinned: Boolean
            _tmpIsTaskPinned = (_stmt.getLong(_columnIsTaskPinned).toInt() != 0)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnCreatedAt)
            val _tmpCompletedAt: Long
            _tmpCompletedAt = _stmt.getLong(_columnCompletedAt)
            val _tmpHours: Int
            _tmpHours = _stmt.getLong(_columnHours).toInt()
            val _tmpMinutes: Int
            _tmpMinutes = _stmt.getLong(_columnMinutes).toInt()
            TaskTableEntity(
              taskId = _tmpTaskId,
              taskTitle = _tmpTaskTitle,
              taskDescription = _tmpTaskDescription,
              taskDateTime = _tmpTaskDateTime,
              priority = _tmpPriority,
              taskDone = _tmpTaskDone,
              categoryId = _tmpCategoryId,
              isBookmarked = _tmpIsBookmarked,
              isTaskDeleted = _tmpIsTaskDeleted,
              isDateSelect = _tmpIsDateSelect,
              isTimeSelect = _tmpIsTimeSelect,
              isTaskPinned = _tmpIsTaskPinned,
              createdAt = _tmpCreatedAt,
              completedAt = _tmpCompletedAt,
              hours = _tmpHours,
              minutes = _tmpMinutes,
            )
          }
          val _tmpKey_6: Long = _stmt.getLong(_columnCategoryId)
          // Category lookup for this row; null when the category row is missing.
          val _tmpCategoryTable: CategoryTableEntity? = map.get(_tmpKey_6)
          val _tmpKey_7: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskRepeat: TaskRepeat? = map_1.get(_tmpKey_7)
          val _tmpKey_8: Long = _stmt.getLong(_columnTaskId)
          val _tmpSubTask: MutableList<SubTask> = checkNotNull(map_2.get(_tmpKey_8))
          val _tmpKey_9: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskTag: MutableList<TaskTag> = checkNotNull(map_3.get(_tmpKey_9))
          val _tmpKey_10: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskReminder: TaskReminder? = map_4.get(_tmpKey_10)
          val _tmpKey_11: Long = _stmt.getLong(_columnTaskId)
          val _tmpTaskAttachment: MutableList<TaskAttachment> = checkNotNull(map_5.get(_tmpKey_11))
          _item = TaskFullData(_tmpTaskTable, _tmpCategoryTable, _tmpTaskRepeat, _tmpSubTask,
              _tmpTaskTag, _tmpTaskReminder, _tmpTaskAttachment)
          // Order of the result follows the unordered SELECT above.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts the whole list in one write transaction, so a failure on any element leaves none of
   * them stored; an empty list writes nothing.
   */
  public override suspend fun insertTag(tagName: List<TaskTag>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfTaskTag.insert(_connection, tagName)
  }

  /**
   * Returns the rowid of the written tag; an existing tagId is replaced, not duplicated.
   */
  public override suspend fun insertSingleTag(tagName: TaskTag): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfTaskTag.insertAndReturnId(_connection, tagName)
    _result
  }

  /**
   * Returns the number of taskTag rows deleted for this tagId.
   */
  public override suspend fun deleteTag(tagName: TaskTag) = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfTaskTag.handle(_connection, tagName)
  }

  /**
   * EXISTS always yields exactly one row holding 0 or 1, so the else branch is only a fallback the
   * query itself does not reach. The argument is bound to the tagId column.
   */
  public override fun checkTaskTagExist(taskId: Long): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM taskTag WHERE tagId=?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the EXISTS value; nonzero means a matching row was found.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches only categoryTable and evaluates without a transaction because it reads a single
   * table; categories come sorted by positionCat ascending, with ties in no fixed order.
   */
  public override fun getAllCategories(): LiveData<List<CategoryTableEntity>> {
    val _sql: String = "SELECT * FROM categoryTable ORDER BY positionCat ASC"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Empty list when categoryTable has no rows; the column lookups still run and throw only
        // if a column is missing.
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          // Positional arguments follow the constructor's parameter order; changing that order in
          // CategoryTableEntity would shift these values.
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocking, one-shot version of getAllCategories for callers that need a plain list on the
   * current thread; the companion's queryAllCategoriesForService runs the same SQL on a connection
   * the caller already holds.
   */
  public override fun getAllCategoriesForService(): List<CategoryTableEntity> {
    val _sql: String = "SELECT * FROM categoryTable ORDER BY positionCat ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Leaves out categories whose name is the empty string; all others, including those named 'All'
   * or 'Bookmark', stay.
   */
  public override fun getAllCategoriesWithoutEmptyName(): LiveData<List<CategoryTableEntity>> {
    val _sql: String = "SELECT * FROM categoryTable where categoryName!='' ORDER BY positionCat ASC"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Leaves out exactly the names 'Bookmark' and 'All' but keeps categories with an empty name.
   */
  public override fun getAllCategoriesWithoutAll(): LiveData<List<CategoryTableEntity>> {
    val _sql: String =
        "SELECT * FROM categoryTable where categoryName!='Bookmark' AND categoryName!='All' ORDER BY positionCat ASC"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Combines the previous filters: no 'Bookmark', no 'All' and no empty name.
   */
  public override fun getAllCategoriesWithoutAllEmpty(): LiveData<List<CategoryTableEntity>> {
    val _sql: String =
        "SELECT * FROM categoryTable where categoryName!='Bookmark' AND categoryName!='All' AND categoryName!='' ORDER BY positionCat ASC"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Leaves out only the 'Bookmark' category; 'All' and empty-named rows stay.
   */
  public override fun getAllCategoriesWithoutBookmark(): LiveData<List<CategoryTableEntity>> {
    val _sql: String = "SELECT * FROM categoryTable where categoryName!='Bookmark' ORDER BY positionCat ASC"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No 'Bookmark' and no empty name; 'All' stays.
   */
  public override fun getAllCategoriesWithoutBookmarkEmpty(): LiveData<List<CategoryTableEntity>> {
    val _sql: String =
        "SELECT * FROM categoryTable where categoryName!='Bookmark' AND categoryName!='' ORDER BY positionCat ASC"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocking read of only the empty-named categories, in positionCat order; == in SQLite means the
   * same as =.
   */
  public override fun getAllEmptyCategories(): List<CategoryTableEntity> {
    val _sql: String = "SELECT * FROM categoryTable where  categoryName=='' ORDER BY positionCat ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          val _item: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts not-done tasks per category through an inner join, so tasks whose categoryId has no
   * category row are not counted and categories without open tasks get no entry; isTaskDeleted is
   * not filtered. With counts 3 for id 2, 3 for id 1 and 5 for id 4, the order is 4, 1, 2.
   */
  public override fun getNoOfTaskForEachCategory(): LiveData<List<NoOfTaskForEachCategory>> {
    val _sql: String =
        "SELECT taskTable.categoryId as category,Count(*) as count FROM taskTable, categoryTable WHERE taskTable.categoryId == categoryTable.categoryId AND taskTable.taskDone = 0 GROUP BY category ORDER BY count DESC, category"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("taskTable", "categoryTable"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<NoOfTaskForEachCategory> = mutableListOf<NoOfTaskForEachCategory>()
        while (_stmt.step()) {
          val _item: NoOfTaskForEachCategory
          val _tmpCategoryId: String
          // The category id is read with getText, so SQLite returns its decimal text, for example
          // 12 becomes "12"; columns 0 and 1 follow the SELECT list.
          _tmpCategoryId = _stmt.getText(0)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(1).toInt()
          _item = NoOfTaskForEachCategory(_tmpCategoryId, _tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * MAX over an empty table still returns one row holding NULL, and getLong reads NULL as 0, so an
   * empty table yields 0, the same as a table whose highest positionCat is 0.
   */
  public override fun getLastPositionCategory(): Int {
    val _sql: String = "SELECT MAX(positionCat)  FROM categoryTable"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the stored name is upper-cased before comparison, so callers pass the name already in
   * upper case; 'WORK' matches a stored 'Work', while 'Work' does not. Returns the first matching
   * row, or null.
   */
  public override fun getCategoryByName(categoryName: String): CategoryTableEntity? {
    val _sql: String = "SELECT * FROM categoryTable where UPPER(categoryName)=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryName)
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        val _result: CategoryTableEntity?
        if (_stmt.step()) {
          _result = CategoryTableEntity(
            categoryId = _stmt.getLong(_columnCategoryId),
            categoryName = _stmt.getText(_columnCategoryName),
            categoryColor = _stmt.getLong(_columnCategoryColor).toInt(),
            categoryBg = _stmt.getLong(_columnCategoryBg).toInt(),
            categoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt(),
            positionCat = _stmt.getLong(_columnPositionCat).toInt(),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rowid of the written category; an existing categoryId is replaced in place.
   */
  public override suspend fun insertCategory(entity: CategoryTableEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCategoryTableEntity.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * All categories are written in one transaction, so the list is stored either completely or not
   * at all.
   */
  public override suspend fun insertAllCategories(category: List<CategoryTableEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryTableEntity.insert(_connection, category)
  }

  /**
   * Returns how many rows changed, 0 when no category has this id.
   */
  public override suspend fun updateCategory(entity: CategoryTableEntity) = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfCategoryTableEntity.handle(_connection, entity)
  }

  /**
   * handleMultiple runs the update for each element and returns the summed count; elements whose
   * id has no row add 0, and the whole batch shares one transaction.
   */
  public override suspend fun updateAllCategories(category: List<CategoryTableEntity>) =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCategoryTableEntity.handleMultiple(_connection, category)
  }

  /**
   * Returns 1 or 0 depending on whether the category row existed; tasks pointing at it keep their
   * categoryId.
   */
  public override suspend fun deleteCategory(entity: CategoryTableEntity) =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCategoryTableEntity.handle(_connection, entity)
  }

  /**
   * Deletes each category by key in one transaction and returns the total number removed.
   */
  public override suspend fun deleteAllCategories(category: List<CategoryTableEntity>) =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCategoryTableEntity.handleMultiple(_connection, category)
  }

  /**
   * A suspending read without a transaction; EXISTS guarantees one row, so the result is true only
   * when a category with this id is present.
   */
  public override suspend fun checkCategoryExist(categoryId: Int): Boolean = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT * FROM categoryTable WHERE categoryId=?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, categoryId.toLong())
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts taskTable rows with this categoryId, done and soft-deleted tasks included. COUNT always
   * returns one row, so an unused category gives 0 from the query, not from the else branch.
   */
  public override suspend fun getNumberOfCategories(categoryId: Int): Int = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM taskTable WHERE categoryId=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, categoryId.toLong())
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces any attachment with the same attachmentId; nothing is returned.
   */
  public override suspend fun insertAttachment(attachment: TaskAttachment): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaskAttachment.insert(_connection, attachment)
  }

  /**
   * Inserts every attachment in one transaction; an empty list writes nothing.
   */
  public override suspend fun insertAttachmentList(attachments: List<TaskAttachment>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaskAttachment.insert(_connection, attachments)
  }

  /**
   * Removes the row keyed by attachmentId.
   */
  public override suspend fun deleteTaskAttachment(attachment: TaskAttachment): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTaskAttachment.handle(_connection, attachment)
  }

  /**
   * Returns the rowid of the written reminder; an existing reminderId is replaced.
   */
  public override suspend fun insertTaskReminder(reminder: TaskReminder): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfTaskReminder.insertAndReturnId(_connection, reminder)
    _result
  }

  /**
   * Matched by reminderId; returns the number of rows changed.
   */
  public override suspend fun updateTaskReminder(reminder: TaskReminder) = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfTaskReminder.handle(_connection, reminder)
  }

  /**
   * Returns the full reminder row or null when none matches. The argument is bound to the
   * reminderId column, and reminderAt and reminderType are read without NULL checks.
   */
  public override suspend fun checkTaskReminderExist(taskId: Long): TaskReminder? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM taskReminder WHERE reminderId=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, taskId)
      val _columnReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
      val _columnTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnReminderDateTime: Int = getColumnIndexOrThrow(_stmt, "reminderDateTime")
      val _columnSnoozeCount: Int = getColumnIndexOrThrow(_stmt, "snoozeCount")
      val _columnReminderAt: Int = getColumnIndexOrThrow(_stmt, "reminderAt")
      val _columnReminderType: Int = getColumnIndexOrThrow(_stmt, "reminderType")
      val _columnIsReminderAdded: Int = getColumnIndexOrThrow(_stmt, "isReminderAdded")
      val _result: TaskReminder?
      if (_stmt.step()) {
        // Only the first row is used; the reminder key matches at most one.
        _result = TaskReminder(
          reminderId = _stmt.getLong(_columnReminderId),
          taskId = _stmt.getLong(_columnTaskId),
          reminderDateTime = _stmt.getLong(_columnReminderDateTime),
          snoozeCount = _stmt.getLong(_columnSnoozeCount),
          reminderAt = converters.toReminderAt(_stmt.getText(_columnReminderAt)),
          reminderType = converters.toReminderType(_stmt.getText(_columnReminderType)),
          isReminderAdded = (_stmt.getLong(_columnIsReminderAdded).toInt() != 0),
        )
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only colours with isColorAddedToMainCat=0 are listed, ordered by catColorId; the LiveData
   * watches categoryColor alone, so an update that flips the flag drops the colour on the next
   * emission.
   */
  public override fun getAllCategoryColors(): LiveData<List<CategoryColorTable>> {
    val _sql: String =
        "SELECT * FROM categoryColor WHERE isColorAddedToMainCat=0 ORDER BY catColorId"
    return __db.invalidationTracker.createLiveData(arrayOf<String>("categoryColor"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryColorTable> = mutableListOf<CategoryColorTable>()
        val _columnCatColorId: Int = getColumnIndexOrThrow(_stmt, "catColorId")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnIsColorAddedToMainCat: Int = getColumnIndexOrThrow(_stmt,
            "isColorAddedToMainCat")
        while (_stmt.step()) {
          val _item: CategoryColorTable
          val _tmpCatColorId: Int
          _tmpCatColorId = _stmt.getLong(_columnCatColorId).toInt()
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpIsColorAddedToMainCat: Boolean
          _tmpIsColorAddedToMainCat = (_stmt.getLong(_columnIsColorAddedToMainCat).toInt() != 0)
          _item =
              CategoryColorTable(_tmpCatColorId, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpIsColorAddedToMainCat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One transaction for the list; rows with catColorId 0 each receive a new key through the nullif
   * in the insert adapter.
   */
  public override suspend fun insertAllCategoryColorTable(category: List<CategoryColorTable>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryColorTable.insert(_connection, category)
  }

  /**
   * Matched by catColorId exactly, including 0, and returns nothing.
   */
  public override suspend fun updateCategoryColorTable(category: CategoryColorTable): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCategoryColorTable.handle(_connection, category)
  }

  /**
   * Returns the matching colour row with the lowest catColorId, or null; the isColorAddedToMainCat
   * flag is not filtered.
   */
  public override fun getSingleCategoryColor(categoryColor: Int): CategoryColorTable? {
    val _sql: String = "SELECT * FROM categoryColor WHERE categoryColor=? ORDER BY catColorId"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryColor.toLong())
        val _columnCatColorId: Int = getColumnIndexOrThrow(_stmt, "catColorId")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnIsColorAddedToMainCat: Int = getColumnIndexOrThrow(_stmt,
            "isColorAddedToMainCat")
        val _result: CategoryColorTable?
        if (_stmt.step()) {
          _result = CategoryColorTable(
            catColorId = _stmt.getLong(_columnCatColorId).toInt(),
            categoryColor = _stmt.getLong(_columnCategoryColor).toInt(),
            categoryBg = _stmt.getLong(_columnCategoryBg).toInt(),
            categoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt(),
            isColorAddedToMainCat = (_stmt.getLong(_columnIsColorAddedToMainCat).toInt() != 0),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rowid of the written subtask; an existing subTaskId is replaced.
   */
  public override suspend fun insertSingleSubTask(subTask: SubTask): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSubTask.insertAndReturnId(_connection, subTask)
    _result
  }

  /**
   * Deletes by subTaskId and returns the count removed.
   */
  public override suspend fun deleteSubTask(subTask: SubTask) = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfSubTask.handle(_connection, subTask)
  }

  /**
   * One-row EXISTS query on a suspending read; the argument is bound to the subTaskId column.
   */
  public override suspend fun checkSubTaskExist(taskId: Long): Boolean =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT * FROM subTask WHERE subTaskId=?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, taskId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matched by subTaskId; returns the number of rows changed.
   */
  public override suspend fun updateSubTask(subTask: SubTask) = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSubTask.handle(_connection, subTask)
  }

  /**
   * Takes the maximum subTaskPos across all subtasks of all tasks, not per task; an empty table
   * gives 0 because MAX returns NULL and getLong reads it as 0.
   */
  public override fun getLastPositionSubTask(): Int {
    val _sql: String = "SELECT MAX(subTaskPos)  FROM subTask"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts the list in one transaction and returns one rowid per element, in the same order as
   * the input.
   */
  public override suspend fun insertSubTask(subTaskList: List<SubTask>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSubTask.insertAndReturnIdsList(_connection,
        subTaskList)
    _result
  }

  /**
   * Returns the rowid of the written repeat rule; an existing repeatId is replaced.
   */
  public override suspend fun insertTaskRepeat(taskRepeat: TaskRepeat): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfTaskRepeat.insertAndReturnId(_connection, taskRepeat)
    _result
  }

  /**
   * Matched by repeatId; returns the number of rows changed.
   */
  public override suspend fun updateTaskRepeat(taskRepeat: TaskRepeat) = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfTaskRepeat.handle(_connection, taskRepeat)
  }

  /**
   * Fills map values with the categoryTable rows whose categoryId is a key; keys without a row
   * keep the null set by the caller. An empty map returns without querying, and more than 999 keys
   * are handed to recursiveFetchLongSparseArray, which calls this method again on smaller batches
   * so each IN list stays within 999 bound parameters.
   */
  private fun fetchCategoryTableRelation(_connection: SQLiteConnection, map: LongSparseArray<CategoryTableEntity?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        fetchCategoryTableRelation(_connection, _tmpMap)
      }
      return
    }
    // The IN list gets one placeholder per key through appendPlaceholders; with 3 keys the SQL
    // ends in IN (?,?,?).
    val _sb: StringBuilder = StringBuilder("SELECT `categoryId`,`categoryName`,`categoryColor`,`categoryBg`,`categoryBgDark`,`positionCat` FROM `categoryTable` WHERE `categoryId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    // keyAt walks the keys in the map's ascending order and binds them from position 1; order does
    // not change which rows come back.
    for (_i in 0 until _limit) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // -1 would mean the result lacks the key column; returning inside try still closes the
      // statement through finally and leaves every value as the caller set it.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions are fixed because the SELECT above lists its columns explicitly; they must
      // change together with that list.
      val _columnCategoryId: Int = 0
      val _columnCategoryName: Int = 1
      val _columnCategoryColor: Int = 2
      val _columnCategoryBg: Int = 3
      val _columnCategoryBgDark: Int = 4
      val _columnPositionCat: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Skips rows for keys not asked for. put overwrites, so if several rows shared a key the
        // last one stepped would win.
        if (map.containsKey(_tmpKey)) {
          val _item_1: CategoryTableEntity
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnCategoryName)
          val _tmpCategoryColor: Int
          _tmpCategoryColor = _stmt.getLong(_columnCategoryColor).toInt()
          val _tmpCategoryBg: Int
          _tmpCategoryBg = _stmt.getLong(_columnCategoryBg).toInt()
          val _tmpCategoryBgDark: Int
          _tmpCategoryBgDark = _stmt.getLong(_columnCategoryBgDark).toInt()
          val _tmpPositionCat: Int
          _tmpPositionCat = _stmt.getLong(_columnPositionCat).toInt()
          _item_1 =
              CategoryTableEntity(_tmpCategoryId, _tmpCategoryName, _tmpCategoryColor, _tmpCategoryBg, _tmpCategoryBgDark, _tmpPositionCat)
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same batching and empty-map rules as the category fetch, but keyed by taskId; if a task had
   * several repeat rows, the last one stepped is what stays in the map.
   */
  private fun fetchTaskRepeatRelation(_connection: SQLiteConnection, map: LongSparseArray<TaskRepeat?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        fetchTaskRepeatRelation(_connection, _tmpMap)
      }
      return
    }
    // Filters taskRepeat by the owning taskId, not by repeatId, because the map keys are task ids
    // from the outer query.
    val _sb: StringBuilder = StringBuilder("SELECT `repeatId`,`taskId`,`isRepeating`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday` FROM `taskRepeat` WHERE `taskId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    for (_i in 0 until _limit) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions mirror the ten columns named in the SELECT, ending with the weekday flags
      // in Monday-to-Sunday order.
      val _columnRepeatId: Int = 0
      val _columnTaskId: Int = 1
      val _columnIsRepeating: Int = 2
      val _columnMonday: Int = 3
      val _columnTuesday: Int = 4
      val _columnWednesday: Int = 5
      val _columnThursday: Int = 6
      val _columnFriday: Int = 7
      val _columnSaturday: Int = 8
      val _columnSunday: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Only requested task ids are filled; others are skipped.
        if (map.containsKey(_tmpKey)) {
          val _item_1: TaskRepeat
          val _tmpRepeatId: Long
          _tmpRepeatId = _stmt.getLong(_columnRepeatId)
          val _tmpTaskId: Long
          _tmpTaskId = _stmt.getLong(_columnTaskId)
          val _tmpIsRepeating: Boolean
          _tmpIsRepeating = (_stmt.getLong(_columnIsRepeating).toInt() != 0)
          val _tmpMonday: Boolean
          _tmpMonday = (_stmt.getLong(_columnMonday).toInt() != 0)
          val _tmpTuesday: Boolean
          _tmpTuesday = (_stmt.getLong(_columnTuesday).toInt() != 0)
          val _tmpWednesday: Boolean
          _tmpWednesday = (_stmt.getLong(_columnWednesday).toInt() != 0)
          val _tmpThursday: Boolean
          _tmpThursday = (_stmt.getLong(_columnThursday).toInt() != 0)
          val _tmpFriday: Boolean
          _tmpFriday = (_stmt.getLong(_columnFriday).toInt() != 0)
          val _tmpSaturday: Boolean
          _tmpSaturday = (_stmt.getLong(_columnSaturday).toInt() != 0)
          val _tmpSunday: Boolean
          _tmpSunday = (_stmt.getLong(_columnSunday).toInt() != 0)
          _item_1 =
              TaskRepeat(_tmpRepeatId, _tmpTaskId, _tmpIsRepeating, _tmpMonday, _tmpTuesday, _tmpWednesday, _tmpThursday, _tmpFriday, _tmpSaturday, _tmpSunday)
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * List relation: every subTask row of a requested task is appended to that task's list, so
   * nothing is overwritten. The true argument to recursiveFetchLongSparseArray marks the values as
   * lists that the batches add to.
   */
  private fun fetchSubTaskRelation(_connection: SQLiteConnection, map: LongSparseArray<MutableList<SubTask>>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        fetchSubTaskRelation(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder("SELECT `subTaskId`,`subTaskName`,`taskId`,`isSubTaskDone`,`subTaskPos` FROM `subTask` WHERE `taskId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    for (_i in 0 until _limit) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Key column for grouping is taskId, not subTaskId, since lists are collected per task.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnSubTaskId: Int = 0
      val _columnSubTaskName: Int = 1
      val _columnTaskId: Int = 2
      val _columnIsSubTaskDone: Int = 3
      val _columnSubTaskPos: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // get returns the caller's own list, so adding to it fills the TaskFullData list directly;
        // null means the task id was not requested.
        val _tmpRelation: MutableList<SubTask>? = map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SubTask
          val _tmpSubTaskId: Long
          _tmpSubTaskId = _stmt.getLong(_columnSubTaskId)
          val _tmpSubTaskName: String
          _tmpSubTaskName = _stmt.getText(_columnSubTaskName)
          val _tmpTaskId: Long
          _tmpTaskId = _stmt.getLong(_columnTaskId)
          val _tmpIsSubTaskDone: Boolean
          _tmpIsSubTaskDone = (_stmt.getLong(_columnIsSubTaskDone).toInt() != 0)
          val _tmpSubTaskPos: Int
          _tmpSubTaskPos = _stmt.getLong(_columnSubTaskPos).toInt()
          _item_1 =
              SubTask(_tmpSubTaskId, _tmpSubTaskName, _tmpTaskId, _tmpIsSubTaskDone, _tmpSubTaskPos)
          // Rows are appended in the order SQLite returns them, not sorted by subTaskPos.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Collects all tags of each requested task into its list, with the same batching and empty-map
   * rules as the other fetches.
   */
  private fun fetchTaskTagRelation(_connection: SQLiteConnection, map: LongSparseArray<MutableList<TaskTag>>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        fetchTaskTagRelation(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder("SELECT `tagId`,`taskId`,`tagName` FROM `taskTag` WHERE `taskId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    for (_i in 0 until _limit) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnTagId: Int = 0
      val _columnTaskId: Int = 1
      val _columnTagName: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // null here only for task ids outside the request; requested ids always carry a list from
        // the first pass.
        val _tmpRelation: MutableList<TaskTag>? = map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: TaskTag
          val _tmpTagId: Long
          _tmpTagId = _stmt.getLong(_columnTagId)
          val _tmpTaskId: Long
          _tmpTaskId = _stmt.getLong(_columnTaskId)
          val _tmpTagName: String
          _tmpTagName = _stmt.getText(_columnTagName)
          _item_1 = TaskTag(_tmpTagId, _tmpTaskId, _tmpTagName)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued relation keyed by taskId: at most one reminder ends up per task, and when a task
   * has several reminder rows the last one stepped replaces the earlier ones.
   */
  private fun fetchTaskReminderRelation(_connection: SQLiteConnection, map: LongSparseArray<TaskReminder?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        fetchTaskReminderRelation(_connection, _tmpMap)
      }
      return
    }
    // Filters by owning taskId because the keys come from the outer task rows.
    val _sb: StringBuilder = StringBuilder("SELECT `reminderId`,`taskId`,`reminderDateTime`,`snoozeCount`,`reminderAt`,`reminderType`,`isReminderAdded` FROM `taskReminder` WHERE `taskId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    for (_i in 0 until _limit) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnReminderId: Int = 0
      val _columnTaskId: Int = 1
      val _columnReminderDateTime: Int = 2
      val _columnSnoozeCount: Int = 3
      val _columnReminderAt: Int = 4
      val _columnReminderType: Int = 5
      val _columnIsReminderAdded: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // containsKey rather than get, since the stored values are still null until this loop
        // fills them.
        if (map.containsKey(_tmpKey)) {
          val _item_1: TaskReminder
          val _tmpReminderId: Long
          _tmpReminderId = _stmt.getLong(_columnReminderId)
          val _tmpTaskId: Long
          _tmpTaskId = _stmt.getLong(_columnTaskId)
          val _tmpReminderDateTime: Long
          _tmpReminderDateTime = _stmt.getLong(_columnReminderDateTime)
          val _tmpSnoozeCount: Long
          _tmpSnoozeCount = _stmt.getLong(_columnSnoozeCount)
          val _tmpReminderAt: ReminderAt
          val _tmp: String
          _tmp = _stmt.getText(_columnReminderAt)
          // Converted without a NULL check, so this column is read as text for every matched row.
          _tmpReminderAt = converters.toReminderAt(_tmp)
          val _tmpReminderType: ReminderType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnReminderType)
          _tmpReminderType = converters.toReminderType(_tmp_1)
          val _tmpIsReminderAdded: Boolean
          _tmpIsReminderAdded = (_stmt.getLong(_columnIsReminderAdded).toInt() != 0)
          _item_1 =
              TaskReminder(_tmpReminderId, _tmpTaskId, _tmpReminderDateTime, _tmpSnoozeCount, _tmpReminderAt, _tmpReminderType, _tmpIsReminderAdded)
          // Replaces the null placeholder; a second row for the same task would replace this one.
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every attachment of each requested task to that task's list, converting the stored
   * attachments text with converters.toAttachments.
   */
  private fun fetchTaskAttachmentRelation(_connection: SQLiteConnection, map: LongSparseArray<MutableList<TaskAttachment>>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        fetchTaskAttachmentRelation(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder("SELECT `attachmentId`,`taskId`,`attachmentName`,`attachments`,`attachmentPath` FROM `taskAttachment` WHERE `taskId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    for (_i in 0 until _limit) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnAttachmentId: Int = 0
      val _columnTaskId: Int = 1
      val _columnAttachmentName: Int = 2
      val _columnAttachments: Int = 3
      val _columnAttachmentPath: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // The caller's list for this task, or null when the id was not requested.
        val _tmpRelation: MutableList<TaskAttachment>? = map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: TaskAttachment
          val _tmpAttachmentId: Long
          _tmpAttachmentId = _stmt.getLong(_columnAttachmentId)
          val _tmpTaskId: Long
          _tmpTaskId = _stmt.getLong(_columnTaskId)
          val _tmpAttachmentName: String
          _tmpAttachmentName = _stmt.getText(_columnAttachmentName)
          val _tmpAttachments: Attachments
          val _tmp: String
          _tmp = _stmt.getText(_columnAttachments)
          _tmpAttachments = converters.toAttachments(_tmp)
          val _tmpAttachmentPath: String
          _tmpAttachmentPath = _stmt.getText(_columnAttachmentPath)
          _item_1 =
              TaskAttachment(_tmpAttachmentId, _tmpTaskId, _tmpAttachmentName, _tmpAttachments, _tmpAttachmentPath)
          // Rows are appended in result order, with no sorting applied here.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because this DAO builds its own Converters in the field above instead
     * of receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The read of getAllCategoriesForService on a connection already open: every category,
     * ordered by positionCat.
     */
    @JvmStatic
    public fun queryAllCategoriesForService(_connection: SQLiteConnection): List<CategoryTableEntity> {
      // Same SQL as getAllCategoriesForService, but it runs on whatever connection and transaction
      // the caller already holds; this code closes the statement and leaves the connection open.
      val _sql: String = "SELECT * FROM categoryTable ORDER BY positionCat ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryTableEntity> = mutableListOf<CategoryTableEntity>()
        val _columnCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnCategoryColor: Int = getColumnIndexOrThrow(_stmt, "categoryColor")
        val _columnCategoryBg: Int = getColumnIndexOrThrow(_stmt, "categoryBg")
        val _columnCategoryBgDark: Int = getColumnIndexOrThrow(_stmt, "categoryBgDark")
        val _columnPositionCat: Int = getColumnIndexOrThrow(_stmt, "positionCat")
        while (_stmt.step()) {
          _result.add(
            CategoryTableEntity(
              _stmt.getLong(_columnCategoryId),
              _stmt.getText(_columnCategoryName),
              _stmt.getLong(_columnCategoryColor).toInt(),
              _stmt.getLong(_columnCategoryBg).toInt(),
              _stmt.getLong(_columnCategoryBgDark).toInt(),
              _stmt.getLong(_columnPositionCat).toInt()
            )
          )
        }
        // Returning inside try still runs the finally block, so the statement is closed before the
        // list reaches the caller.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
