package app.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.AlbumWithImages
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images

/**
 * The gallery's shared state: the device albums and the images picked so far. Shared by the
 * image screens of one ImageShowActivity.
 */
class AlbumViewModel(repository: Any) : ViewModel() {

    /** The album source; the gallery builds its cursor loader from repository. */
    class AlbumsUseCase(val repository: Any)

    val albumsUseCase = AlbumsUseCase(repository)

    val albums = MutableLiveData<List<AlbumWithImages>>()

    val selectedImages = MutableLiveData<MutableList<Images>>(mutableListOf())

    /** The albums, for the album sheet. */
    val images: LiveData<List<AlbumWithImages>>
        get() = albums

    /** The albums, for the full-screen pager. */
    val selectedImagesList: LiveData<List<AlbumWithImages>>
        get() = albums

    /** The picked images, for the full-screen pager. */
    val toImagePager: LiveData<MutableList<Images>>
        get() = selectedImages

    @Suppress("UNCHECKED_CAST")
    val _itemsLiveData: MutableLiveData<List<*>>
        get() = albums as MutableLiveData<List<*>>

    fun selectedImagesLiveData(): MutableLiveData<MutableList<Images>> = selectedImages

    /** The selection, under the name the preview pager's page listener reads. */
    val imageList: MutableLiveData<MutableList<Images>>
        get() = selectedImages
}
