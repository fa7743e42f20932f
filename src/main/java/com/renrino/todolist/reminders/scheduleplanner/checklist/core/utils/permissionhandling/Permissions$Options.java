/*
 * Empty serializable type with no fields, so instances carry no state.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.permissionhandling;

import java.io.Serializable;

public class Permissions$Options implements Serializable {
}
