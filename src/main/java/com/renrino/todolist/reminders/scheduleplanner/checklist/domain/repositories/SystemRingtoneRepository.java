/*
 * Declares one suspend-style call that resumes its Continuation with the system ringtones, typed
 * only as Object.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.domain.repositories;

import androidx.annotation.Keep;

import kotlin.coroutines.Continuation;

@Keep
public interface SystemRingtoneRepository {
    Object getSystemRingtones(Continuation<Object> continuation);
}
