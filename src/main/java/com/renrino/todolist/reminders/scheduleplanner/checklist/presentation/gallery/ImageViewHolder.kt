package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

/**
 * The attachment strip's row click actions name the strip's adapter this way: they read its
 * onItemClick and onMoreClick handlers.
 */
typealias ImageViewHolder = app.gallery.AttachmentPreviewAdapter
