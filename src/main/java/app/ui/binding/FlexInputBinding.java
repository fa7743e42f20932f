package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class FlexInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText inputField;
    public final FlexboxLayout tagsLayout;
    public final MaterialTextView titleText;
    public final ScrollView scrollView;
    public final MaterialTextView subtitleText;
    public final RelativeLayout container;
    public final View divider;

    /**
     * titleText and subtitleText share a type, so swapping their arguments compiles but binds each
     * to the other's view; nothing is null-checked.
     */
    public FlexInputBinding(
        ConstraintLayout root,
        TextInputEditText inputField,
        FlexboxLayout tagsLayout,
        MaterialTextView titleText,
        ScrollView scrollView,
        MaterialTextView subtitleText,
        RelativeLayout container,
        View divider
    ) {
        this.root = root;
        this.inputField = inputField;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.container = container;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
