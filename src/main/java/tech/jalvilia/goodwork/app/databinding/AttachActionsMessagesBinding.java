/*
 * View binding for the attach-actions layout: a FrameLayout root, four cards and an inner
 * LinearLayout, each found by id. Both inflate overloads end in bind, which checks the five ids in
 * a fixed order (checklist, file, form, task, main) and stops at the first one that is absent,
 * reporting it by resource name in a NullPointerException. Fields are final and set only by the
 * private constructor, so a binding either has all five views or is never created.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tech.jalvilia.goodwork.app.R;

public final class AttachActionsMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvChecklist;

  @NonNull
  public final MaterialCardView cvFile;

  @NonNull
  public final MaterialCardView cvForm;

  @NonNull
  public final MaterialCardView cvTask;

  @NonNull
  public final LinearLayout llMain;

  private AttachActionsMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvChecklist,
      @NonNull MaterialCardView cvFile,
      @NonNull MaterialCardView cvForm,
      @NonNull MaterialCardView cvTask,
      @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.cvChecklist = cvChecklist;
    this.cvFile = cvFile;
    this.cvForm = cvForm;
    this.cvTask = cvTask;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachActionsMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachActionsMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, not the parent; attaching happens
    // in the next step instead.
    View root = inflater.inflate(R.layout.attach_actions_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachActionsMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cv_form is missing, cv_checklist and cv_file are found, id becomes cv_form, its
    // lookup returns null and control leaves the block with that id.
    missingId: {
      id = R.id.cv_checklist;
      MaterialCardView cvChecklist = ViewBindings.findChildViewById(rootView, id);
      if (cvChecklist == null) {
        break missingId;
      }

      id = R.id.cv_file;
      MaterialCardView cvFile = ViewBindings.findChildViewById(rootView, id);
      if (cvFile == null) {
        break missingId;
      }

      id = R.id.cv_form;
      MaterialCardView cvForm = ViewBindings.findChildViewById(rootView, id);
      if (cvForm == null) {
        break missingId;
      }

      id = R.id.cv_task;
      MaterialCardView cvTask = ViewBindings.findChildViewById(rootView, id);
      if (cvTask == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // The lookup searches the root's children, so ll_main must sit inside the FrameLayout rather
      // than be the root.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which the layout's top element must be.
      return new AttachActionsMessagesBinding((FrameLayout) rootView, cvChecklist, cvFile, cvForm, cvTask, llMain);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
