/*
 * Passes each delivered album list to the view model's albums LiveData.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

internal class GetAlbumsListCallback(
    private val viewModel: GalleryViewModel,
) : (List<Any>) -> Unit {
    override fun invoke(albums: List<Any>) {
        viewModel.albums.value = albums
    }
}
