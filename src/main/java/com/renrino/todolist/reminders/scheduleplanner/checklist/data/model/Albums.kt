package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

typealias Albums = AlbumWithImages
