/*
 * Holds one album's id, name, cover and images, plus whether the album is selected.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

import androidx.annotation.Keep

@Keep
data class AlbumWithImages(
    val albumId: Long,
    val albumName: String?,
    var albumCover: String,
    val images: List<Images>,
    var albumSelected: Boolean = false
)
