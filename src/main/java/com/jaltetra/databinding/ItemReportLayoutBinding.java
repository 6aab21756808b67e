/*
 * Gives typed access to the report item's recycler view and its two text views, using plain view
 * binding with no data variables. inflate builds the layout and passes its root to bind, which
 * finds each child by id and fails at once, naming the id, if one is missing. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public final class ItemReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final MaterialTextView tvGeneral;

  @NonNull
  public final MaterialTextView tvPlanetary;

  private ItemReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReport, @NonNull MaterialTextView tvGeneral,
      @NonNull MaterialTextView tvPlanetary) {
    this.rootView = rootView;
    this.rvReport = rvReport;
    this.tvGeneral = tvGeneral;
    this.tvPlanetary = tvPlanetary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is the item root; with true, the inflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_report_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order rvReport, tvGeneral, tvPlanetary, and id keeps the last id
    // tried, so the first missing view is the one reported.
    missingId: {
      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      MaterialTextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvPlanetary;
      MaterialTextView tvPlanetary = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanetary == null) {
        break missingId;
      }

      return new ItemReportLayoutBinding((ConstraintLayout) rootView, rvReport, tvGeneral,
          tvPlanetary);
    }
    // Turns the numeric id into its resource name, so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
