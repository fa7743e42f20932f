package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the detail screen; the constructor stores references only and checks nothing
 * for null.
 */
public final class DetailScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * titleInput and noteInput share CustomEditText, as checklist and tagList share RecyclerView,
     * so swapping constructor arguments compiles but binds the wrong view.
     */
    public final CustomEditText titleInput;

    public final View colorDot;

    public final ImageView iconView;

    /**
     * chipGroup and tagGroup are both LinearLayoutCompat; only their argument positions keep them
     * apart.
     */
    public final LinearLayoutCompat chipGroup;

    public final CustomEditText noteInput;

    public final AppCompatImageView pinIcon;

    public final AppCompatImageView starIcon;

    public final View separatorOne;

    public final ConstraintLayout detailPanel;

    public final MaterialTextView dueDateText;

    public final ImageView alarmIcon;

    public final AppCompatImageView repeatIcon;

    public final ImageView flagIcon;

    public final View separatorTwo;

    public final MaterialTextView labelText;

    public final ImageView attachIcon;

    /**
     * rowOne through rowNine are plain Views; their position in the constructor is the only thing
     * telling them apart.
     */
    public final View rowOne;

    public final RecyclerView checklist;

    public final View rowTwo;

    public final View rowThree;

    public final View rowFour;

    public final View rowFive;

    public final LinearLayout optionsRow;

    public final View rowSix;

    public final AppCompatImageView expandIcon;

    public final View rowSeven;

    public final ImageView avatar;

    public final View rowEight;

    public final MaterialTextView footerText;

    public final View rowNine;

    public final LinearLayoutCompat tagGroup;

    public final RecyclerView tagList;

    public final ConstraintLayout bottomPanel;

    public final View bottomDivider;

    public DetailScreenBinding(
        ConstraintLayout root,
        CustomEditText titleInput,
        View colorDot,
        ImageView iconView,
        LinearLayoutCompat chipGroup,
        CustomEditText noteInput,
        AppCompatImageView pinIcon,
        AppCompatImageView starIcon,
        View separatorOne,
        ConstraintLayout detailPanel,
        MaterialTextView dueDateText,
        ImageView alarmIcon,
        AppCompatImageView repeatIcon,
        ImageView flagIcon,
        View separatorTwo,
        MaterialTextView labelText,
        ImageView attachIcon,
        View rowOne,
        RecyclerView checklist,
        View rowTwo,
        View rowThree,
        View rowFour,
        View rowFive,
        LinearLayout optionsRow,
        View rowSix,
        AppCompatImageView expandIcon,
        View rowSeven,
        ImageView avatar,
        View rowEight,
        MaterialTextView footerText,
        View rowNine,
        LinearLayoutCompat tagGroup,
        RecyclerView tagList,
        ConstraintLayout bottomPanel,
        View bottomDivider
    ) {
        this.root = root;
        this.titleInput = titleInput;
        this.colorDot = colorDot;
        this.iconView = iconView;
        this.chipGroup = chipGroup;
        this.noteInput = noteInput;
        this.pinIcon = pinIcon;
        this.starIcon = starIcon;
        this.separatorOne = separatorOne;
        this.detailPanel = detailPanel;
        this.dueDateText = dueDateText;
        this.alarmIcon = alarmIcon;
        this.repeatIcon = repeatIcon;
        this.flagIcon = flagIcon;
        this.separatorTwo = separatorTwo;
        this.labelText = labelText;
        this.attachIcon = attachIcon;
        this.rowOne = rowOne;
        this.checklist = checklist;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.optionsRow = optionsRow;
        this.rowSix = rowSix;
        this.expandIcon = expandIcon;
        this.rowSeven = rowSeven;
        this.avatar = avatar;
        this.rowEight = rowEight;
        this.footerText = footerText;
        this.rowNine = rowNine;
        this.tagGroup = tagGroup;
        this.tagList = tagList;
        this.bottomPanel = bottomPanel;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public final View getRoot() {
        // Returns root, not detailPanel or bottomPanel, which are separate ConstraintLayout
        // fields.
        return root;
    }
}
