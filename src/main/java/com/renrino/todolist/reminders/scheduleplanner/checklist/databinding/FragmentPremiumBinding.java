/*
 * Binds the fragment_premium layout, including a close icon, a question text, monthly and yearly
 * option rows with their selection icons and price texts, billing texts, a continue button and
 * text, a restore text, and the top_dummy_view and bottom_dummy_view views. Either inflate
 * overload builds the tree and then calls bind. bind requires nineteen child IDs in order and
 * throws for the first absent one. The private constructor stores the found views and adds four
 * alias fields that point at views it has already stored.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_premium layout.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * topDummyView and bottomDummyView are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View topDummyView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final LinearLayout llMonthly;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final MaterialTextView tvMonthlyPrice;

  /**
   * monthlyPriceText is the tvMonthlyPrice view (id tv_monthly_price), not tvmonthlyPrice. The two
   * names differ only in letter case but bind to different views.
   */
  @NonNull
  public final MaterialTextView monthlyPriceText;

  @NonNull
  public final MaterialTextView tvmonthlyPrice;

  /**
   * monthlyPrice is the tvmonthlyPrice view (id tvmonthly_price). A price written through
   * monthlyPrice changes that view, while monthlyPriceText changes tv_monthly_price.
   */
  @NonNull
  public final MaterialTextView monthlyPrice;

  @NonNull
  public final MaterialTextView tvMonthlyPerWeek;

  /**
   * monthlyDiscount is the same view as tvMonthlyPerWeek, the only view taken from
   * tv_monthly_per_week.
   */
  @NonNull
  public final MaterialTextView monthlyDiscount;

  @NonNull
  public final LinearLayout llYearly;

  @NonNull
  public final AppCompatImageView ivSelectYear;

  @NonNull
  public final MaterialTextView tvYearlyPrice;

  /**
   * yearlyPriceText aliases tvYearlyPrice (tv_yearly_price), whereas yearlyPrice below is a
   * distinct view found under yearly_price. Unlike the monthly side, yearlyPrice has no second
   * name.
   */
  @NonNull
  public final MaterialTextView yearlyPriceText;

  @NonNull
  public final MaterialTextView yearlyPrice;

  @NonNull
  public final MaterialTextView yearlyDiscount;

  @NonNull
  public final MaterialTextView tvwillbebilled;

  @NonNull
  public final MaterialTextView tvnoconinBilling;

  @NonNull
  public final MaterialTextView tvContinue;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialTextView tvRestore;

  @NonNull
  public final View bottomDummyView;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull View topDummyView,
      @NonNull AppCompatImageView ivClose, @NonNull MaterialTextView tvQuestion,
      @NonNull LinearLayout llMonthly, @NonNull AppCompatImageView ivSelect,
      @NonNull MaterialTextView tvMonthlyPrice, @NonNull MaterialTextView tvmonthlyPrice,
      @NonNull MaterialTextView tvMonthlyPerWeek, @NonNull LinearLayout llYearly,
      @NonNull AppCompatImageView ivSelectYear, @NonNull MaterialTextView tvYearlyPrice,
      @NonNull MaterialTextView yearlyPrice, @NonNull MaterialTextView yearlyDiscount,
      @NonNull MaterialTextView tvwillbebilled, @NonNull MaterialTextView tvnoconinBilling,
      @NonNull MaterialTextView tvContinue, @NonNull MaterialButton btnContinue,
      @NonNull MaterialTextView tvRestore, @NonNull View bottomDummyView) {
    this.rootView = rootView;
    this.topDummyView = topDummyView;
    this.ivClose = ivClose;
    this.tvQuestion = tvQuestion;
    this.llMonthly = llMonthly;
    this.ivSelect = ivSelect;
    this.tvMonthlyPrice = tvMonthlyPrice;
    // Each alias is assigned after its source field because it reads this.tvMonthlyPrice. Moving
    // an alias line before its source would read a blank final field before it is assigned, which
    // the compiler rejects.
    this.monthlyPriceText = this.tvMonthlyPrice;
    this.tvmonthlyPrice = tvmonthlyPrice;
    this.monthlyPrice = this.tvmonthlyPrice;
    this.tvMonthlyPerWeek = tvMonthlyPerWeek;
    this.monthlyDiscount = this.tvMonthlyPerWeek;
    this.llYearly = llYearly;
    this.ivSelectYear = ivSelectYear;
    this.tvYearlyPrice = tvYearlyPrice;
    this.yearlyPriceText = this.tvYearlyPrice;
    this.yearlyPrice = yearlyPrice;
    this.yearlyDiscount = yearlyDiscount;
    this.tvwillbebilled = tvwillbebilled;
    this.tvnoconinBilling = tvnoconinBilling;
    this.tvContinue = tvContinue;
    this.btnContinue = btnContinue;
    this.tvRestore = tvRestore;
    this.bottomDummyView = bottomDummyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root's layout_ attributes against it without attaching it;
    // attaching happens only through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.top_dummy_view;
      View topDummyView = ViewBindings.findChildViewById(rootView, id);
      if (topDummyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_question;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.ll_monthly;
      // Lookups start from the root's children and search each whole subtree, so iv_select is
      // found whether or not it sits inside ll_monthly.
      LinearLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      MaterialTextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvmonthly_price;
      MaterialTextView tvmonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvmonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_per_week;
      MaterialTextView tvMonthlyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPerWeek == null) {
        break missingId;
      }

      id = R.id.ll_yearly;
      LinearLayout llYearly = ViewBindings.findChildViewById(rootView, id);
      if (llYearly == null) {
        break missingId;
      }

      id = R.id.iv_select_year;
      AppCompatImageView ivSelectYear = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectYear == null) {
        break missingId;
      }

      id = R.id.tv_yearly_price;
      MaterialTextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      MaterialTextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearly_discount;
      MaterialTextView yearlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDiscount == null) {
        break missingId;
      }

      id = R.id.tvwillbebilled;
      MaterialTextView tvwillbebilled = ViewBindings.findChildViewById(rootView, id);
      if (tvwillbebilled == null) {
        break missingId;
      }

      id = R.id.tvnoconin_billing;
      MaterialTextView tvnoconinBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvnoconinBilling == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      MaterialTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      // btnContinue must be a MaterialButton, while tvContinue is a separate MaterialTextView.
      // Both IDs are required, so removing either from the layout makes bind throw.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      MaterialTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.bottom_dummy_view;
      View bottomDummyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDummyView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share the
      // MaterialTextView type, so swapping, for example, tvMonthlyPrice with tvmonthlyPrice would
      // still compile and would silently exchange the fields.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, topDummyView, ivClose,
          tvQuestion, llMonthly, ivSelect, tvMonthlyPrice, tvmonthlyPrice, tvMonthlyPerWeek,
          llYearly, ivSelectYear, tvYearlyPrice, yearlyPrice, yearlyDiscount, tvwillbebilled,
          tvnoconinBilling, tvContinue, btnContinue, tvRestore, bottomDummyView);
    }
    // Any break lands here with id still holding the last ID tried. For example, it holds
    // tv_restore when the first seventeen lookups succeed and tv_restore is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
