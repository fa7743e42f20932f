package com.renrino.todolist.reminders.scheduleplanner.checklist.domain.repositories;

import androidx.annotation.Keep;

import l6.b_2;

@Keep
public interface SystemRingtoneRepository {
    Object getSystemRingtones(b_2 continuation);
}
