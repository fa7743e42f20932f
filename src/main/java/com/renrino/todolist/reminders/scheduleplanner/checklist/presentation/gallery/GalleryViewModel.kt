/*
 * Keeps gallery state as observable LiveData: the picked images and the loaded albums.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.ImageRepository

class GalleryViewModel(private val repository: ImageRepository): ViewModel(){
    /**
     * Created on first access, already holding an empty list.
     */
    val selectedImages: MutableLiveData<ArrayList<Any>> by lazy { MutableLiveData(ArrayList()) }
    
    val albums: MutableLiveData<List<Any>> = MutableLiveData()
}
