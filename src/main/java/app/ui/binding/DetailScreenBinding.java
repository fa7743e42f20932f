package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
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

    public final RecyclerView rowThree;

    public final View rowFour;

    public final View rowFive;

    public final LinearLayout optionsRow;

    public final View rowSix;

    public final AppCompatImageView expandIcon;

    public final View rowSeven;

    public final ImageView avatar;

    public final AppCompatImageView rowEight;

    public final MaterialTextView footerText;

    public final View rowNine;

    public final LinearLayoutCompat tagGroup;

    public final RecyclerView tagList;

    public final ConstraintLayout bottomPanel;

    public final View bottomDivider;

    /**
     * The add-task screen also reads these views under the names below; the aliases hold the same
     * objects as titleInput, colorDot, iconView, alarmIcon and starIcon.
     */
    public final CustomEditText addTitleEditText;

    public final View circleCategoryImage;

    public final ImageView circleCategoryImageAll;

    public final ImageView reminderIcon;

    public final AppCompatImageView ivBookmark;

    public final AppCompatImageView backButton;

    public final View bookmarkButton;

    public final MaterialTextView cancelButton;

    public final MaterialTextView categoryText;

    public final LinearLayout contentLayout;

    public final ConstraintLayout doneButton;

    public final AppCompatImageView saveIcon;

    public final View reminderButton;

    public final MaterialTextView reminderText;

    public final View subTaskRow;

    public final View tagButton;

    public DetailScreenBinding(
        ConstraintLayout root,
        AppCompatImageView backButton,
        View bookmarkButton,
        MaterialTextView cancelButton,
        MaterialTextView categoryText,
        LinearLayout contentLayout,
        ConstraintLayout doneButton,
        AppCompatImageView saveIcon,
        View reminderButton,
        MaterialTextView reminderText,
        View subTaskRow,
        View tagButton,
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
        RecyclerView rowThree,
        View rowFour,
        View rowFive,
        LinearLayout optionsRow,
        View rowSix,
        AppCompatImageView expandIcon,
        View rowSeven,
        ImageView avatar,
        AppCompatImageView rowEight,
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
        this.backButton = backButton;
        this.bookmarkButton = bookmarkButton;
        this.cancelButton = cancelButton;
        this.categoryText = categoryText;
        this.contentLayout = contentLayout;
        this.doneButton = doneButton;
        this.saveIcon = saveIcon;
        this.reminderButton = reminderButton;
        this.reminderText = reminderText;
        this.subTaskRow = subTaskRow;
        this.tagButton = tagButton;
        this.addTitleEditText = titleInput;
        this.circleCategoryImage = colorDot;
        this.circleCategoryImageAll = iconView;
        this.reminderIcon = alarmIcon;
        this.ivBookmark = starIcon;
    }

    @Override
    public final View getRoot() {
        // Returns root, not detailPanel or bottomPanel, which are separate ConstraintLayout
        // fields.
        return root;
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding bind(View rootView) {
        // id names the view being looked up, so a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.add_title_edit_text;
            CustomEditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.iv_bookmark;
            AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.bookmark_button;
            View bookmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkButton == null) {
                break missingId;
            }

            id = R.id.note_input;
            CustomEditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.separator_one;
            View separatorOne = ViewBindings.findChildViewById(rootView, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = R.id.chip_group;
            LinearLayoutCompat chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.circle_category_image;
            View colorDot = ViewBindings.findChildViewById(rootView, id);
            if (colorDot == null) {
                break missingId;
            }

            id = R.id.circle_category_image_all;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.category_text;
            MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.pin_icon;
            AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
            if (pinIcon == null) {
                break missingId;
            }

            id = R.id.detail_panel;
            ConstraintLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
            if (detailPanel == null) {
                break missingId;
            }

            id = R.id.due_date_text;
            MaterialTextView dueDateText = ViewBindings.findChildViewById(rootView, id);
            if (dueDateText == null) {
                break missingId;
            }

            id = R.id.reminder_icon;
            ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
            if (alarmIcon == null) {
                break missingId;
            }

            id = R.id.reminder_text;
            MaterialTextView reminderText = ViewBindings.findChildViewById(rootView, id);
            if (reminderText == null) {
                break missingId;
            }

            id = R.id.repeat_icon;
            AppCompatImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
            if (repeatIcon == null) {
                break missingId;
            }

            id = R.id.flag_icon;
            ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }

            id = R.id.label_text;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.separator_two;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = R.id.attach_icon;
            ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachIcon == null) {
                break missingId;
            }

            id = R.id.row_one;
            View rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.checklist;
            RecyclerView checklist = ViewBindings.findChildViewById(rootView, id);
            if (checklist == null) {
                break missingId;
            }

            id = R.id.row_two;
            View rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            RecyclerView rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            View rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.row_five;
            View rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.options_row;
            LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
            if (optionsRow == null) {
                break missingId;
            }

            id = R.id.reminder_button;
            View reminderButton = ViewBindings.findChildViewById(rootView, id);
            if (reminderButton == null) {
                break missingId;
            }

            id = R.id.tag_button;
            View tagButton = ViewBindings.findChildViewById(rootView, id);
            if (tagButton == null) {
                break missingId;
            }

            id = R.id.sub_task_row;
            View subTaskRow = ViewBindings.findChildViewById(rootView, id);
            if (subTaskRow == null) {
                break missingId;
            }

            id = R.id.row_six;
            View rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = R.id.expand_icon;
            AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.row_seven;
            View rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.row_eight;
            AppCompatImageView rowEight = ViewBindings.findChildViewById(rootView, id);
            if (rowEight == null) {
                break missingId;
            }

            id = R.id.footer_text;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.row_nine;
            View rowNine = ViewBindings.findChildViewById(rootView, id);
            if (rowNine == null) {
                break missingId;
            }

            id = R.id.tag_group;
            LinearLayoutCompat tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            id = R.id.tag_list;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.doneButton;
            ConstraintLayout doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.save_icon;
            AppCompatImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            return new DetailScreenBinding((ConstraintLayout) rootView, backButton, bookmarkButton,
                    cancelButton, categoryText, contentLayout, doneButton, saveIcon, reminderButton,
                    reminderText, subTaskRow, tagButton, titleInput, colorDot, iconView, chipGroup, noteInput,
                    pinIcon, starIcon, separatorOne, detailPanel, dueDateText, alarmIcon, repeatIcon,
                    flagIcon, separatorTwo, labelText, attachIcon, rowOne, checklist, rowTwo, rowThree,
                    rowFour, rowFive, optionsRow, rowSix, expandIcon, rowSeven, avatar, rowEight, footerText,
                    rowNine, tagGroup, tagList, bottomPanel, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
