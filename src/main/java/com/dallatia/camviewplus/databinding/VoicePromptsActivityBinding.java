/*
 * Abstract binding for the voice_prompts_activity layout. It exposes the title and bottom bars,
 * the back, save, add and channel images, the title text and the voice recycler as public final
 * fields. The static inflate and bind methods resolve that layout through the data binding
 * library, using the default component unless one is passed. The fields are filled by the
 * constructor from views that the subclass pulls out of the inflated tree.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

public abstract class VoicePromptsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. Each view
   * argument must be the matching view from this layout, since it is stored without checks.
   */
  protected VoicePromptsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView ivAdd, ImageView ivBack, ImageView ivChannel,
      ImageView ivSave, RecyclerView rvVoice, ConstraintLayout titleLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivChannel = ivChannel;
    this.ivSave = ivSave;
    this.rvVoice = rvVoice;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VoicePromptsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, and uses the default binding component.
    return VoicePromptsActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoicePromptsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return VoicePromptsActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoicePromptsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.voice_prompts_activity into root (attaching it if
    // attachToRoot is set) and returns the binding created for that layout.
    return ViewDataBinding.<VoicePromptsActivityBinding>inflateInternal(inflater, R.layout.voice_prompts_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VoicePromptsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the returned view has no parent.
    return ViewDataBinding.<VoicePromptsActivityBinding>inflateInternal(inflater, R.layout.voice_prompts_activity, null, false, component);
  }

  public static VoicePromptsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoicePromptsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a voice_prompts_activity layout; otherwise the lookup does not
    // produce this binding type and the cast can fail.
    return (VoicePromptsActivityBinding)bind(component, view, R.layout.voice_prompts_activity);
  }
}
