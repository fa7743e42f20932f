/*
 * Defines the Room database for a task list, with eleven tables covering tasks, categories,
 * subtasks and their attachments, reminders, tags, repeat days and category colours. Room asks
 * this class for an open delegate, which builds the schema on a fresh database, turns on foreign
 * keys and starts change tracking on each opened connection, and checks that every table on disk
 * matches the expected columns and keys. The same list of table names appears in the create, drop,
 * validate, tracking and clear steps, so a table added to one of them has to be added to all. The
 * single DAO is built lazily and bound to this database instance.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room instantiates this concrete database. The suppressions let it override library members whose
 * visibility Kotlin would otherwise reject, and its schema has to stay in step with the entity
 * classes named in the validation messages.
 */
@Suppress(names = ["CANNOT_OVERRIDE_INVISIBLE_MEMBER", "VISIBLE_FROM_PRIVATE_IN_INHERITED_INTERFACE"])
public class AppDb_Impl : AppDb() {
  /**
   * Holds the one TaskDbDao_Impl for this database. Kotlin's lazy builds it on first access and is
   * synchronized by default, so concurrent callers share one instance, which receives this
   * database as its backing.
   */
  private val taskDbDao: Lazy<TaskDbDao> = lazy {
    TaskDbDao_Impl(this)
  }

  /**
   * Builds the delegate that Room drives through the database's life: it creates the tables for a
   * new schema, drops them for destructive resets, sets up each opened connection, runs hooks
   * around migrations and validates the schema.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The delegate takes the schema version (1 here) and two hashes. The first hash is the same
    // value that createAllTables stores in room_master_table. Room compares the stored value with
    // it when it opens an existing database, so changing the schema without raising the version
    // makes the open fail.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "787ece89ef77b54b9591d0827677bc71", "549a108bf20b0a1bfaadfd548445e192") {
      // Room calls this to build the schema. Every statement uses IF NOT EXISTS, so running it
      // where a table already exists leaves that table and its rows as they are.
      public override fun createAllTables(connection: SQLiteConnection) {
        // taskTable is created before categoryTable even though its categoryId references that
        // table. SQLite checks a foreign key only when rows change, not when the table is
        // declared, so this order is accepted. With enforcement on, removing category 3 removes
        // every task whose categoryId is 3, and those deletions cascade on into the tasks' own
        // child tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `taskTable` (`taskId` INTEGER NOT NULL, `taskTitle` TEXT NOT NULL, `taskDescription` TEXT NOT NULL, `taskDateTime` INTEGER NOT NULL, `priority` TEXT, `taskDone` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `isTaskDeleted` INTEGER NOT NULL, `isDateSelect` INTEGER NOT NULL, `isTimeSelect` INTEGER NOT NULL, `isTaskPinned` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `completedAt` INTEGER NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, PRIMARY KEY(`taskId`), FOREIGN KEY(`categoryId`) REFERENCES `categoryTable`(`categoryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // categoryTable references no other table and is the top of the cascade chain, because
        // taskTable rows depend on it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categoryTable` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryColor` INTEGER NOT NULL, `categoryBg` INTEGER NOT NULL, `categoryBgDark` INTEGER NOT NULL, `positionCat` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))")
        // taskAttachment, subTask, taskReminder, taskTag and taskRepeat each reference taskTable
        // with ON DELETE CASCADE, so deleting one task removes its rows in all five tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `taskAttachment` (`attachmentId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `attachmentName` TEXT NOT NULL, `attachments` TEXT NOT NULL, `attachmentPath` TEXT NOT NULL, PRIMARY KEY(`attachmentId`), FOREIGN KEY(`taskId`) REFERENCES `taskTable`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // subTask is both a child of taskTable and the parent of three subtask tables. A category
        // delete therefore runs through three levels: category to tasks, tasks to subtasks, and
        // subtasks to their attachments, reminders and tags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subTask` (`subTaskId` INTEGER NOT NULL, `subTaskName` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `isSubTaskDone` INTEGER NOT NULL, `subTaskPos` INTEGER NOT NULL, PRIMARY KEY(`subTaskId`), FOREIGN KEY(`taskId`) REFERENCES `taskTable`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `taskReminder` (`reminderId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `reminderDateTime` INTEGER NOT NULL, `snoozeCount` INTEGER NOT NULL, `reminderAt` TEXT NOT NULL, `reminderType` TEXT NOT NULL, `isReminderAdded` INTEGER NOT NULL, PRIMARY KEY(`reminderId`), FOREIGN KEY(`taskId`) REFERENCES `taskTable`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `taskTag` (`tagId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`tagId`), FOREIGN KEY(`taskId`) REFERENCES `taskTable`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Has the same shape as taskAttachment but is keyed to subTask. Its attachmentId values
        // are independent of taskAttachment's, because the two are separate tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subtaskAttachment` (`attachmentId` INTEGER NOT NULL, `subTaskId` INTEGER NOT NULL, `attachmentName` TEXT NOT NULL, `attachments` TEXT NOT NULL, `attachmentPath` TEXT NOT NULL, PRIMARY KEY(`attachmentId`), FOREIGN KEY(`subTaskId`) REFERENCES `subTask`(`subTaskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // customTimeAmount and customTimeUnit are the only subtaskReminder columns that may hold
        // NULL, and the validation step expects exactly that nullability.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subtaskReminder` (`reminderId` INTEGER NOT NULL, `subTaskId` INTEGER NOT NULL, `reminderDateTime` INTEGER NOT NULL, `snoozeCount` INTEGER NOT NULL, `isRepeating` INTEGER NOT NULL, `reminderType` TEXT NOT NULL, `customTimeAmount` INTEGER, `customTimeUnit` TEXT, `repeatingType` TEXT NOT NULL, PRIMARY KEY(`reminderId`), FOREIGN KEY(`subTaskId`) REFERENCES `subTask`(`subTaskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subtaskTag` (`tagId` INTEGER NOT NULL, `subTaskId` INTEGER NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`tagId`), FOREIGN KEY(`subTaskId`) REFERENCES `subTask`(`subTaskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `taskRepeat` (`repeatId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `isRepeating` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, PRIMARY KEY(`repeatId`), FOREIGN KEY(`taskId`) REFERENCES `taskTable`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // In the other tables the INTEGER primary key is declared apart from its column, and after
        // the highest row is deleted the next insert that leaves the key to SQLite can reuse that
        // id. catColorId uses AUTOINCREMENT instead, so SQLite never hands out an id that was used
        // before.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categoryColor` (`catColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryColor` INTEGER NOT NULL, `categoryBg` INTEGER NOT NULL, `categoryBgDark` INTEGER NOT NULL, `isColorAddedToMainCat` INTEGER NOT NULL)")
        // room_master_table records the schema hash under a fixed row id. INSERT OR REPLACE keeps
        // a single row there however often this runs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '787ece89ef77b54b9591d0827677bc71')")
      }

      // Removes the eleven data tables but leaves room_master_table in place. The list must match
      // createAllTables, or a table left off here would survive a destructive reset with its old
      // rows.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `taskTable`")
        connection.execSQL("DROP TABLE IF EXISTS `categoryTable`")
        connection.execSQL("DROP TABLE IF EXISTS `taskAttachment`")
        connection.execSQL("DROP TABLE IF EXISTS `subTask`")
        connection.execSQL("DROP TABLE IF EXISTS `taskReminder`")
        connection.execSQL("DROP TABLE IF EXISTS `taskTag`")
        connection.execSQL("DROP TABLE IF EXISTS `subtaskAttachment`")
        connection.execSQL("DROP TABLE IF EXISTS `subtaskReminder`")
        connection.execSQL("DROP TABLE IF EXISTS `subtaskTag`")
        connection.execSQL("DROP TABLE IF EXISTS `taskRepeat`")
        connection.execSQL("DROP TABLE IF EXISTS `categoryColor`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each connection as it opens, before the connection serves queries.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares the connection so that the tracker from createInvalidationTracker can notice
        // writes to the tracked tables.
        internalInitInvalidationTracker(connection)
      }

      // Before any migration step runs, removes the FTS sync triggers Room may have installed, so
      // migrations start from tables without them.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each entity's expected schema is compared with the schema read from the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each column map keeps insertion order and holds one entry per name. Each
        // TableInfo.Column gives the name, the SQL type, whether NOT NULL is required, and the
        // column's position in the primary key: 1 for the single key column and 0 for every other
        // column.
        val _columnsTaskTable: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // taskId is the only primary-key column, so it gets position 1.
        _columnsTaskTable.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 1,
            null, 1))
        _columnsTaskTable.put("taskTitle", TableInfo.Column("taskTitle", "TEXT", true, 0,
            null, 1))
        _columnsTaskTable.put("taskDescription", TableInfo.Column("taskDescription", "TEXT", true, 0,
            null, 1))
        _columnsTaskTable.put("taskDateTime", TableInfo.Column("taskDateTime", "INTEGER", true, 0,
            null, 1))
        // priority is the one nullable taskTable column. That matches its TEXT declaration without
        // NOT NULL in createAllTables.
        _columnsTaskTable.put("priority", TableInfo.Column("priority", "TEXT", false, 0, null, 1))
        _columnsTaskTable.put("taskDone", TableInfo.Column("taskDone", "INTEGER", true, 0, null, 1))
        _columnsTaskTable.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0,
            null, 1))
        _columnsTaskTable.put("isBookmarked", TableInfo.Column("isBookmarked", "INTEGER", true, 0,
            null, 1))
        _columnsTaskTable.put("isTaskDeleted", TableInfo.Column("isTaskDeleted", "INTEGER", true, 0,
            null, 1))
        _columnsTaskTable.put("isDateSelect", TableInfo.Column("isDateSelect", "INTEGER", true, 0,
            null, 1))
        _columnsTaskTable.put("isTimeSelect", TableInfo.Column("isTimeSelect", "INTEGER", true, 0,
            null, 1))
        _columnsTaskTable.put("isTaskPinned", TableInfo.Column("isTaskPinned", "INTEGER", true, 0,
            null, 1))
        _columnsTaskTable.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsTaskTable.put("completedAt", TableInfo.Column("completedAt", "INTEGER", true, 0, null, 1))
        _columnsTaskTable.put("hours", TableInfo.Column("hours", "INTEGER", true, 0, null, 1))
        _columnsTaskTable.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0, null, 1))
        // An empty set here would mean the table is expected to have no foreign keys at all.
        val _foreignKeysTaskTable: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and referenced columns. So "CASCADE", "NO ACTION" mirrors ON UPDATE NO ACTION
        // ON DELETE CASCADE in the CREATE statement.
        _foreignKeysTaskTable.add(TableInfo.ForeignKey("categoryTable", "CASCADE", "NO ACTION",
            listOf("categoryId"), listOf("categoryId")))
        // The index set is empty, so the table is expected to carry no indices, and an index added
        // to taskTable on disk would count as a mismatch.
        val _indicesTaskTable: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoTaskTable: TableInfo = TableInfo("taskTable", _columnsTaskTable, _foreignKeysTaskTable,
            _indicesTaskTable)
        // Reads the live table's columns, foreign keys and indices from the open connection.
        val _existingTaskTable: TableInfo = TableInfo.read(connection, "taskTable")
        // Any difference in a column's type, nullability or key position, or in the foreign keys,
        // fails the check. The method returns at the first failing table, so the tables after it
        // are not examined.
        if (!_infoTaskTable.equals(_existingTaskTable)) {
          // The failure message names the table and its entity class and prints both the expected
          // and the found description. That is what a maintainer sees when an entity and the
          // stored schema disagree.
          return RoomOpenDelegate.ValidationResult(false,
              "taskTable(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity).\n Expected:\n" +
              _infoTaskTable + "\n Found:\n" + _existingTaskTable)
        }
        // categoryTable has no foreign keys and no indices, so both sets stay empty and only its
        // six columns are compared.
        val _columnsCategoryTable: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsCategoryTable.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true,
            1, null, 1))
        _columnsCategoryTable.put("categoryName", TableInfo.Column("categoryName", "TEXT", true,
            0, null, 1))
        _columnsCategoryTable.put("categoryColor", TableInfo.Column("categoryColor", "INTEGER", true,
            0, null, 1))
        _columnsCategoryTable.put("categoryBg", TableInfo.Column("categoryBg", "INTEGER", true, 0,
            null, 1))
        _columnsCategoryTable.put("categoryBgDark", TableInfo.Column("categoryBgDark", "INTEGER", true,
            0, null, 1))
        _columnsCategoryTable.put("positionCat", TableInfo.Column("positionCat", "INTEGER", true,
            0, null, 1))
        val _foreignKeysCategoryTable: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesCategoryTable: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoCategoryTable: TableInfo = TableInfo("categoryTable", _columnsCategoryTable,
            _foreignKeysCategoryTable, _indicesCategoryTable)
        val _existingCategoryTable: TableInfo = TableInfo.read(connection, "categoryTable")
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              "categoryTable(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity).\n Expected:\n" +
              _infoCategoryTable + "\n Found:\n" + _existingCategoryTable)
        }
        // Each remaining block repeats the same steps for one table: build the expected info, read
        // the live info, compare them and return early on a mismatch. The blocks follow the order
        // in which the tables are created.
        val _columnsTaskAttachment: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsTaskAttachment.put("attachmentId", TableInfo.Column("attachmentId", "INTEGER", true,
            1, null, 1))
        _columnsTaskAttachment.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null,
            1))
        _columnsTaskAttachment.put("attachmentName", TableInfo.Column("attachmentName", "TEXT", true,
            0, null, 1))
        _columnsTaskAttachment.put("attachments", TableInfo.Column("attachments", "TEXT", true, 0,
            null, 1))
        _columnsTaskAttachment.put("attachmentPath", TableInfo.Column("attachmentPath", "TEXT", true,
            0, null, 1))
        val _foreignKeysTaskAttachment: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysTaskAttachment.add(TableInfo.ForeignKey("taskTable", "CASCADE", "NO ACTION",
            listOf("taskId"), listOf("taskId")))
        val _indicesTaskAttachment: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoTaskAttachment: TableInfo = TableInfo("taskAttachment", _columnsTaskAttachment,
            _foreignKeysTaskAttachment, _indicesTaskAttachment)
        val _existingTaskAttachment: TableInfo = TableInfo.read(connection, "taskAttachment")
        if (!_infoTaskAttachment.equals(_existingTaskAttachment)) {
          return RoomOpenDelegate.ValidationResult(false,
              "taskAttachment(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment).\n Expected:\n" +
              _infoTaskAttachment + "\n Found:\n" + _existingTaskAttachment)
        }
        // subTask carries the foreign key to taskTable, which links its own child tables into the
        // cascade from taskTable.
        val _columnsSubTask: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsSubTask.put("subTaskId", TableInfo.Column("subTaskId", "INTEGER", true, 1, null,
            1))
        _columnsSubTask.put("subTaskName", TableInfo.Column("subTaskName", "TEXT", true, 0, null,
            1))
        _columnsSubTask.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, 1))
        _columnsSubTask.put("isSubTaskDone", TableInfo.Column("isSubTaskDone", "INTEGER", true, 0,
            null, 1))
        _columnsSubTask.put("subTaskPos", TableInfo.Column("subTaskPos", "INTEGER", true, 0, null,
            1))
        val _foreignKeysSubTask: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysSubTask.add(TableInfo.ForeignKey("taskTable", "CASCADE", "NO ACTION",
            listOf("taskId"), listOf("taskId")))
        val _indicesSubTask: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoSubTask: TableInfo = TableInfo("subTask", _columnsSubTask,
            _foreignKeysSubTask, _indicesSubTask)
        val _existingSubTask: TableInfo = TableInfo.read(connection, "subTask")
        if (!_infoSubTask.equals(_existingSubTask)) {
          return RoomOpenDelegate.ValidationResult(false,
              "subTask(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask).\n Expected:\n" +
              _infoSubTask + "\n Found:\n" + _existingSubTask)
        }
        val _columnsTaskReminder: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsTaskReminder.put("reminderId", TableInfo.Column("reminderId", "INTEGER", true,
            1, null, 1))
        _columnsTaskReminder.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null,
            1))
        _columnsTaskReminder.put("reminderDateTime", TableInfo.Column("reminderDateTime", "INTEGER",
            true, 0, null, 1))
        _columnsTaskReminder.put("snoozeCount", TableInfo.Column("snoozeCount", "INTEGER", true,
            0, null, 1))
        _columnsTaskReminder.put("reminderAt", TableInfo.Column("reminderAt", "TEXT", true, 0,
            null, 1))
        _columnsTaskReminder.put("reminderType", TableInfo.Column("reminderType", "TEXT", true,
            0, null, 1))
        _columnsTaskReminder.put("isReminderAdded", TableInfo.Column("isReminderAdded", "INTEGER", true,
            0, null, 1))
        val _foreignKeysTaskReminder: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysTaskReminder.add(TableInfo.ForeignKey("taskTable", "CASCADE", "NO ACTION",
            listOf("taskId"), listOf("taskId")))
        val _indicesTaskReminder: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoTaskReminder: TableInfo = TableInfo("taskReminder", _columnsTaskReminder,
            _foreignKeysTaskReminder, _indicesTaskReminder)
        val _existingTaskReminder: TableInfo = TableInfo.read(connection, "taskReminder")
        if (!_infoTaskReminder.equals(_existingTaskReminder)) {
          return RoomOpenDelegate.ValidationResult(false,
              "taskReminder(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder).\n Expected:\n" +
              _infoTaskReminder + "\n Found:\n" + _existingTaskReminder)
        }
        val _columnsTaskTag: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsTaskTag.put("tagId", TableInfo.Column("tagId", "INTEGER", true, 1, null, 1))
        _columnsTaskTag.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, 1))
        _columnsTaskTag.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
        val _foreignKeysTaskTag: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysTaskTag.add(TableInfo.ForeignKey("taskTable", "CASCADE", "NO ACTION",
            listOf("taskId"), listOf("taskId")))
        val _indicesTaskTag: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoTaskTag: TableInfo = TableInfo("taskTag", _columnsTaskTag,
            _foreignKeysTaskTag, _indicesTaskTag)
        val _existingTaskTag: TableInfo = TableInfo.read(connection, "taskTag")
        if (!_infoTaskTag.equals(_existingTaskTag)) {
          return RoomOpenDelegate.ValidationResult(false,
              "taskTag(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag).\n Expected:\n" +
              _infoTaskTag + "\n Found:\n" + _existingTaskTag)
        }
        // The subtask child tables reference subTask.subTaskId rather than taskTable, so their
        // expected foreign keys name "subTask".
        val _columnsSubtaskAttachment: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsSubtaskAttachment.put("attachmentId", TableInfo.Column("attachmentId", "INTEGER",
            true, 1, null, 1))
        _columnsSubtaskAttachment.put("subTaskId", TableInfo.Column("subTaskId", "INTEGER", true,
            0, null, 1))
        _columnsSubtaskAttachment.put("attachmentName", TableInfo.Column("attachmentName", "TEXT",
            true, 0, null, 1))
        _columnsSubtaskAttachment.put("attachments", TableInfo.Column("attachments", "TEXT", true,
            0, null, 1))
        _columnsSubtaskAttachment.put("attachmentPath", TableInfo.Column("attachmentPath", "TEXT",
            true, 0, null, 1))
        val _foreignKeysSubtaskAttachment: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysSubtaskAttachment.add(TableInfo.ForeignKey("subTask", "CASCADE", "NO ACTION",
            listOf("subTaskId"), listOf("subTaskId")))
        val _indicesSubtaskAttachment: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoSubtaskAttachment: TableInfo = TableInfo("subtaskAttachment",
            _columnsSubtaskAttachment, _foreignKeysSubtaskAttachment, _indicesSubtaskAttachment)
        val _existingSubtaskAttachment: TableInfo = TableInfo.read(connection, "subtaskAttachment")
        if (!_infoSubtaskAttachment.equals(_existingSubtaskAttachment)) {
          return RoomOpenDelegate.ValidationResult(false,
              "subtaskAttachment(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTaskAttachment).\n Expected:\n" +
              _infoSubtaskAttachment + "\n Found:\n" + _existingSubtaskAttachment)
        }
        val _columnsSubtaskReminder: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsSubtaskReminder.put("reminderId", TableInfo.Column("reminderId", "INTEGER", true,
            1, null, 1))
        _columnsSubtaskReminder.put("subTaskId", TableInfo.Column("subTaskId", "INTEGER", true,
            0, null, 1))
        _columnsSubtaskReminder.put("reminderDateTime", TableInfo.Column("reminderDateTime", "INTEGER",
            true, 0, null, 1))
        _columnsSubtaskReminder.put("snoozeCount", TableInfo.Column("snoozeCount", "INTEGER", true,
            0, null, 1))
        _columnsSubtaskReminder.put("isRepeating", TableInfo.Column("isRepeating", "INTEGER", true,
            0, null, 1))
        _columnsSubtaskReminder.put("reminderType", TableInfo.Column("reminderType", "TEXT", true,
            0, null, 1))
        // These two columns are built with notNull set to false, matching the only nullable
        // columns in subtaskReminder.
        _columnsSubtaskReminder.put("customTimeAmount", TableInfo.Column("customTimeAmount", "INTEGER",
            false, 0, null, 1))
        _columnsSubtaskReminder.put("customTimeUnit", TableInfo.Column("customTimeUnit", "TEXT",
            false, 0, null, 1))
        _columnsSubtaskReminder.put("repeatingType", TableInfo.Column("repeatingType", "TEXT", true,
            0, null, 1))
        val _foreignKeysSubtaskReminder: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysSubtaskReminder.add(TableInfo.ForeignKey("subTask", "CASCADE", "NO ACTION",
            listOf("subTaskId"), listOf("subTaskId")))
        val _indicesSubtaskReminder: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoSubtaskReminder: TableInfo = TableInfo("subtaskReminder",
            _columnsSubtaskReminder, _foreignKeysSubtaskReminder, _indicesSubtaskReminder)
        val _existingSubtaskReminder: TableInfo = TableInfo.read(connection, "subtaskReminder")
        if (!_infoSubtaskReminder.equals(_existingSubtaskReminder)) {
          return RoomOpenDelegate.ValidationResult(false,
              "subtaskReminder(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTaskReminder).\n Expected:\n" +
              _infoSubtaskReminder + "\n Found:\n" + _existingSubtaskReminder)
        }
        // Like taskTag, this table has a key, one foreign key column and a name. Here the parent
        // is subTask, so its tags disappear along with the subtask.
        val _columnsSubtaskTag: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsSubtaskTag.put("tagId", TableInfo.Column("tagId", "INTEGER", true, 1, null, 1))
        _columnsSubtaskTag.put("subTaskId", TableInfo.Column("subTaskId", "INTEGER", true, 0,
            null, 1))
        _columnsSubtaskTag.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
        val _foreignKeysSubtaskTag: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysSubtaskTag.add(TableInfo.ForeignKey("subTask", "CASCADE", "NO ACTION",
            listOf("subTaskId"), listOf("subTaskId")))
        val _indicesSubtaskTag: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoSubtaskTag: TableInfo = TableInfo("subtaskTag", _columnsSubtaskTag,
            _foreignKeysSubtaskTag, _indicesSubtaskTag)
        val _existingSubtaskTag: TableInfo = TableInfo.read(connection, "subtaskTag")
        if (!_infoSubtaskTag.equals(_existingSubtaskTag)) {
          return RoomOpenDelegate.ValidationResult(false,
              "subtaskTag(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTaskTag).\n Expected:\n" +
              _infoSubtaskTag + "\n Found:\n" + _existingSubtaskTag)
        }
        // taskRepeat expects one INTEGER NOT NULL column per weekday, seven in all, plus
        // isRepeating.
        val _columnsTaskRepeat: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsTaskRepeat.put("repeatId", TableInfo.Column("repeatId", "INTEGER", true, 1, null,
            1))
        _columnsTaskRepeat.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null,
            1))
        _columnsTaskRepeat.put("isRepeating", TableInfo.Column("isRepeating", "INTEGER", true,
            0, null, 1))
        _columnsTaskRepeat.put("monday", TableInfo.Column("monday", "INTEGER", true, 0, null, 1))
        _columnsTaskRepeat.put("tuesday", TableInfo.Column("tuesday", "INTEGER", true, 0, null,
            1))
        _columnsTaskRepeat.put("wednesday", TableInfo.Column("wednesday", "INTEGER", true, 0,
            null, 1))
        _columnsTaskRepeat.put("thursday", TableInfo.Column("thursday", "INTEGER", true, 0, null,
            1))
        _columnsTaskRepeat.put("friday", TableInfo.Column("friday", "INTEGER", true, 0, null, 1))
        _columnsTaskRepeat.put("saturday", TableInfo.Column("saturday", "INTEGER", true, 0, null,
            1))
        _columnsTaskRepeat.put("sunday", TableInfo.Column("sunday", "INTEGER", true, 0, null, 1))
        val _foreignKeysTaskRepeat: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        _foreignKeysTaskRepeat.add(TableInfo.ForeignKey("taskTable", "CASCADE", "NO ACTION",
            listOf("taskId"), listOf("taskId")))
        val _indicesTaskRepeat: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoTaskRepeat: TableInfo = TableInfo("taskRepeat", _columnsTaskRepeat,
            _foreignKeysTaskRepeat, _indicesTaskRepeat)
        val _existingTaskRepeat: TableInfo = TableInfo.read(connection, "taskRepeat")
        if (!_infoTaskRepeat.equals(_existingTaskRepeat)) {
          return RoomOpenDelegate.ValidationResult(false,
              "taskRepeat(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat).\n Expected:\n" +
              _infoTaskRepeat + "\n Found:\n" + _existingTaskRepeat)
        }
        // This is the only table whose key uses AUTOINCREMENT. The column comparison here does not
        // capture that keyword, so the check passes as long as the columns match.
        val _columnsCategoryColor: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsCategoryColor.put("catColorId", TableInfo.Column("catColorId", "INTEGER", true,
            1, null, 1))
        _columnsCategoryColor.put("categoryColor", TableInfo.Column("categoryColor", "INTEGER",
            true, 0, null, 1))
        _columnsCategoryColor.put("categoryBg", TableInfo.Column("categoryBg", "INTEGER", true,
            0, null, 1))
        _columnsCategoryColor.put("categoryBgDark", TableInfo.Column("categoryBgDark", "INTEGER",
            true, 0, null, 1))
        _columnsCategoryColor.put("isColorAddedToMainCat", TableInfo.Column("isColorAddedToMainCat",
            "INTEGER", true, 0, null, 1))
        val _foreignKeysCategoryColor: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesCategoryColor: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoCategoryColor: TableInfo = TableInfo("categoryColor", _columnsCategoryColor,
            _foreignKeysCategoryColor, _indicesCategoryColor)
        val _existingCategoryColor: TableInfo = TableInfo.read(connection, "categoryColor")
        if (!_infoCategoryColor.equals(_existingCategoryColor)) {
          return RoomOpenDelegate.ValidationResult(false,
              "categoryColor(com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable).\n Expected:\n" +
              _infoCategoryColor + "\n Found:\n" + _existingCategoryColor)
        }
        // Reached only when all eleven tables matched. The null message means there is nothing to
        // report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists the tables whose writes Room watches in order to refresh observed queries.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because the schema declares no FTS shadow tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "taskTable", "categoryTable",
        "taskAttachment", "subTask", "taskReminder", "taskTag", "subtaskAttachment",
        "subtaskReminder", "subtaskTag", "taskRepeat", "categoryColor")
  }

  /**
   * Deletes every row from the eleven tables and keeps the tables themselves.
   */
  public override fun clearAllTables() {
    // Passing true tells Room that these tables use foreign keys, so the constraints are taken
    // into account while all the rows are deleted together.
    super.performClear(true, "taskTable", "categoryTable", "taskAttachment", "subTask",
        "taskReminder", "taskTag", "subtaskAttachment", "subtaskReminder", "subtaskTag",
        "taskRepeat", "categoryColor")
  }

  /**
   * Reports, for each DAO class, the type converter classes its implementation needs, so Room can
   * check that they were supplied when the database was built.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // TaskDbDao is the only DAO listed. Its converter list comes from TaskDbDao_Impl itself.
    _typeConvertersMap.put(TaskDbDao::class, TaskDbDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations, so moving the schema off version 1 relies on Migration objects or a
   * fallback given to the database builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the one lazily built DAO, so every call on the same database gets the same instance.
   */
  public override fun getDaoObject(): TaskDbDao = taskDbDao.value
}
