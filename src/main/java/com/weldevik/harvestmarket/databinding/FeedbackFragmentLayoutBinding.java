/*
 * Holds the subject box, note box and submit button of feedback_fragment_layout, and provides the
 * static inflate and bind entry points. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The deprecated
 * overloads inflate or bind R.layout.feedback_fragment_layout through ViewDataBinding.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.feedback_fragment_layout: subject, note and submit button.
 */
public abstract class FeedbackFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText feedbackFragmentNoteBox;

  @NonNull
  public final TextInputEditText feedbackFragmentSubjectBox;

  @NonNull
  public final AppCompatButton feedbackFragmentSubmit;

  /**
   * Parameters run note, subject, submit rather than the on-screen order, and the subclass must
   * pass its slots in this order; that is why it hands over slot 2 before slot 1.
   */
  protected FeedbackFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText feedbackFragmentNoteBox,
      TextInputEditText feedbackFragmentSubjectBox, AppCompatButton feedbackFragmentSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackFragmentNoteBox = feedbackFragmentNoteBox;
    this.feedbackFragmentSubjectBox = feedbackFragmentSubjectBox;
    this.feedbackFragmentSubmit = feedbackFragmentSubmit;
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FeedbackFragmentLayoutBinding>inflateInternal(inflater, R.layout.feedback_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackFragmentLayoutBinding>inflateInternal(inflater, R.layout.feedback_fragment_layout, null, false, component);
  }

  public static FeedbackFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of feedback_fragment_layout.
    return (FeedbackFragmentLayoutBinding)bind(component, view, R.layout.feedback_fragment_layout);
  }
}
