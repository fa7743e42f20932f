/*
 * Hosts a navigation graph in the placeholder layout and returns the chosen images to its caller.
 * Fragments can share the activity-scoped AlbumViewModel. finishWithImages reads that model's
 * selectedImages and puts them in the result Intent under IMAGE_PATH_LIST. It then sets RESULT_OK
 * and finishes.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import app.ui.binding.PlaceholderBinding
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.AlbumViewModel
import app.activity.InjectableAppCompatActivity

@AndroidEntryPoint
class ImageShowActivity : InjectableAppCompatActivity(9) {

    val viewModel: AlbumViewModel by viewModels()

    private val binding: PlaceholderBinding by lazy { PlaceholderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys loader 378 on this activity's LoaderManager together with the activity.
        LoaderManager.getInstance(this).destroyLoader(378)
    }

    fun finishWithImages() {
        val resultIntent = Intent()
        val imageList = viewModel.selectedImages.value
        // toMutableList builds an ArrayList, which both the cast and the parcelable list extra
        // depend on.
        resultIntent.putParcelableArrayListExtra("IMAGE_PATH_LIST", imageList?.toMutableList() as ArrayList<Images>)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
