/*
 * Inflates the activity_messages layout, or takes a view already inflated from it, and turns it
 * into one object whose public final fields point at the layout's views. The file upload section
 * is held as a nested LayoutFileUploadBottomBinding rather than as a view. Both inflate overloads
 * end in bind. bind looks up each child id in a fixed order and calls the private constructor only
 * once all of them are found, so a constructed binding never holds a null field. If an id is
 * missing, bind stops at the first one and throws a NullPointerException naming it.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;
import com.garmevo.sw.ui.messages.ProgressMessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public final class ActivityMessagesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind fills it with the very view it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressMessageInput bottomLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View disableAllBottomLayout;

  @NonNull
  public final ImageView dismissJumpButton;

  @NonNull
  public final LinearLayout emptyMessagesLayout;

  @NonNull
  public final TextView emptyMessagesSubtitle;

  @NonNull
  public final TextView emptyMessagesTitle;

  /**
   * Holds a nested binding rather than a view. bind finds the section's root view and passes it to
   * LayoutFileUploadBottomBinding.bind, so the section's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutFileUploadBottomBinding fileUploadBottom;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView jumpButtonUpArrow;

  @NonNull
  public final LinearLayout jumpToOldestUnreadButton;

  @NonNull
  public final TextView jumpToOldestUnreadTitle;

  @NonNull
  public final ProgressBar loadingAnimation;

  @NonNull
  public final RelativeLayout messagesLayout;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ComposeView navBarAndBannerArea;

  @NonNull
  public final AppCompatButton playLogLines;

  @NonNull
  public final AppCompatButton playSoundClip;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final AppCompatButton recordSoundClip;

  @NonNull
  public final LinearLayout recordingAnimationLayout;

  @NonNull
  public final AppCompatButton sendSoundClip;

  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressMessageInput bottomLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View disableAllBottomLayout, @NonNull ImageView dismissJumpButton,
      @NonNull LinearLayout emptyMessagesLayout, @NonNull TextView emptyMessagesSubtitle,
      @NonNull TextView emptyMessagesTitle, @NonNull LayoutFileUploadBottomBinding fileUploadBottom,
      @NonNull ConstraintLayout inputLayout, @NonNull ImageView jumpButtonUpArrow,
      @NonNull LinearLayout jumpToOldestUnreadButton, @NonNull TextView jumpToOldestUnreadTitle,
      @NonNull ProgressBar loadingAnimation, @NonNull RelativeLayout messagesLayout,
      @NonNull MessagesList messagesList, @NonNull ComposeView navBarAndBannerArea,
      @NonNull AppCompatButton playLogLines, @NonNull AppCompatButton playSoundClip,
      @NonNull ImageButton recordButton, @NonNull AppCompatButton recordSoundClip,
      @NonNull LinearLayout recordingAnimationLayout, @NonNull AppCompatButton sendSoundClip) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.disableAllBottomLayout = disableAllBottomLayout;
    this.dismissJumpButton = dismissJumpButton;
    this.emptyMessagesLayout = emptyMessagesLayout;
    this.emptyMessagesSubtitle = emptyMessagesSubtitle;
    this.emptyMessagesTitle = emptyMessagesTitle;
    this.fileUploadBottom = fileUploadBottom;
    this.inputLayout = inputLayout;
    this.jumpButtonUpArrow = jumpButtonUpArrow;
    this.jumpToOldestUnreadButton = jumpToOldestUnreadButton;
    this.jumpToOldestUnreadTitle = jumpToOldestUnreadTitle;
    this.loadingAnimation = loadingAnimation;
    this.messagesLayout = messagesLayout;
    this.messagesList = messagesList;
    this.navBarAndBannerArea = navBarAndBannerArea;
    this.playLogLines = playLogLines;
    this.playSoundClip = playSoundClip;
    this.recordButton = recordButton;
    this.recordSoundClip = recordSoundClip;
    this.recordingAnimationLayout = recordingAnimationLayout;
    this.sendSoundClip = sendSoundClip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The inflated root therefore gets no layout params from a
   * parent and stays detached until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. When
    // LayoutInflater.inflate attaches, it returns the parent instead of the inflated view, and
    // bind needs the layout's own root. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException. Every listed id must also exist among the views under rootView, as
   * searched by ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each missing view into a jump to the error path after the block. id
    // is assigned before every lookup, so on a break it still holds the id that failed. For
    // example, if bottom_layout is present but coordinatorLayout is absent, the second check
    // breaks with id equal to R.id.coordinatorLayout, and the later views are never looked up.
    missingId: {
      // The lookups follow the constructor's field order. Reordering them changes which id is
      // reported when several are missing, but not the result when all of them exist.
      id = R.id.bottom_layout;
      ProgressMessageInput bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.disable_all_bottom_layout;
      View disableAllBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableAllBottomLayout == null) {
        break missingId;
      }

      id = R.id.dismissJumpButton;
      ImageView dismissJumpButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissJumpButton == null) {
        break missingId;
      }

      id = R.id.emptyMessagesLayout;
      LinearLayout emptyMessagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesLayout == null) {
        break missingId;
      }

      id = R.id.emptyMessagesSubtitle;
      TextView emptyMessagesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyMessagesTitle;
      TextView emptyMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesTitle == null) {
        break missingId;
      }

      // The section is first fetched as a plain View and null-checked like the others. Only then
      // is it wrapped, so a missing section reports R.id.fileUploadBottom at this step.
      id = R.id.fileUploadBottom;
      View fileUploadBottom = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadBottom == null) {
        break missingId;
      }
      LayoutFileUploadBottomBinding binding_fileUploadBottom = LayoutFileUploadBottomBinding.bind(fileUploadBottom);

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.jumpButtonUpArrow;
      ImageView jumpButtonUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (jumpButtonUpArrow == null) {
        break missingId;
      }

      id = R.id.jumpToOldestUnreadButton;
      LinearLayout jumpToOldestUnreadButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpToOldestUnreadButton == null) {
        break missingId;
      }

      id = R.id.jumpToOldestUnreadTitle;
      TextView jumpToOldestUnreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (jumpToOldestUnreadTitle == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      ProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.messagesLayout;
      RelativeLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.navBarAndBannerArea;
      ComposeView navBarAndBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (navBarAndBannerArea == null) {
        break missingId;
      }

      id = R.id.playLogLines;
      AppCompatButton playLogLines = ViewBindings.findChildViewById(rootView, id);
      if (playLogLines == null) {
        break missingId;
      }

      id = R.id.playSoundClip;
      AppCompatButton playSoundClip = ViewBindings.findChildViewById(rootView, id);
      if (playSoundClip == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordSoundClip;
      AppCompatButton recordSoundClip = ViewBindings.findChildViewById(rootView, id);
      if (recordSoundClip == null) {
        break missingId;
      }

      id = R.id.recordingAnimationLayout;
      LinearLayout recordingAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingAnimationLayout == null) {
        break missingId;
      }

      id = R.id.sendSoundClip;
      AppCompatButton sendSoundClip = ViewBindings.findChildViewById(rootView, id);
      if (sendSoundClip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly. Several parameters share a type, such as the four AppCompatButton
      // ones and the two ImageView ones, so a swap would still compile and bind the wrong views.
      return new ActivityMessagesBinding((ConstraintLayout) rootView, bottomLayout,
          coordinatorLayout, disableAllBottomLayout, dismissJumpButton, emptyMessagesLayout,
          emptyMessagesSubtitle, emptyMessagesTitle, binding_fileUploadBottom, inputLayout,
          jumpButtonUpArrow, jumpToOldestUnreadButton, jumpToOldestUnreadTitle, loadingAnimation,
          messagesLayout, messagesList, navBarAndBannerArea, playLogLines, playSoundClip,
          recordButton, recordSoundClip, recordingAnimationLayout, sendSoundClip);
    }
    // Reports the full resource name, for example "com.garmevo.sw:id/bottom_layout", instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException whichever view is absent. Only the message tells the
    // cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
