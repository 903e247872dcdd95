/*
 * Inflates the start-slide layout and keeps its root, image, text and title views in final fields
 * for direct access. inflate looks up each child by id in turn and stops at the first one missing,
 * throwing a NullPointerException that names that resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;

public final class StartSlideBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView slideImage;

  public final TextView slideText;

  public final TextView slideTitle;

  public StartSlideBinding(LinearLayoutCompat rootView, AppCompatImageView slideImage,
      TextView slideText, TextView slideTitle) {
    this.rootView = rootView;
    this.slideImage = slideImage;
    this.slideText = slideText;
    this.slideTitle = slideTitle;
  }

  public static StartSlideBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the caller must add rootView to a parent itself.
    View rootView = inflater.inflate(R.layout.fragment_start_slide, parent, false);
    int id;
    // id holds the last id looked up, so the message names the missing view; e.g. a layout without
    // slide_text reports slide_text and never checks slide_title.
    missingId: {
      id = R.id.slide_image;
      AppCompatImageView slideImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      id = R.id.slide_text;
      TextView slideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.slide_title;
      TextView slideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's top element must be one.
      return new StartSlideBinding((LinearLayoutCompat) rootView, slideImage, slideText, slideTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
