/*
 * Fetches the system ringtone list by making one suspending call to the injected ringtone
 * repository, with no logic of its own.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases

import androidx.annotation.Keep

import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.repositories.SystemRingtoneRepository

@Keep
class SystemRingtoneUseCase(
    private val systemRingtoneRepository: SystemRingtoneRepository,
) {
    suspend fun execute() = systemRingtoneRepository.getSystemRingtones()
}
