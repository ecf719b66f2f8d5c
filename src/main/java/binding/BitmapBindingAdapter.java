/*
 * Static adapters that Android data binding invokes when a layout sets one of these attributes,
 * each passing the bound value straight to one setter on the target view. The "mSrc" and "mText"
 * attributes each have several overloads, and the generated binding code picks the one whose
 * parameter type matches the bound expression. The methods keep no state and can run in any order.
 */
package binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.BindingAdapter;

import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.utils.GlideImageLoader;

public class BitmapBindingAdapter {

    /**
     * False maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    @BindingAdapter(value = {"bindVisibility"}, requireAll = false)
    public static void bindVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a true value acts; binding false does nothing, so the layout keeps whatever state it
     * had.
     */
    @BindingAdapter(value = {"restState"}, requireAll = false)
    public static void restState(EasySwipeMenuLayout easySwipeMenuLayout, boolean restStatus) {
        if (restStatus) {
            easySwipeMenuLayout.resetStatus();
        }
    }

    @BindingAdapter(value = {"android:enable"}, requireAll = false)
    public static void setEnabled(SeekBar seekBar, boolean enable) {
        seekBar.setEnabled(enable);
    }

    @BindingAdapter(value = {"bitmap"}, requireAll = false)
    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Matches android:src only when the bound expression is an int, which is treated as a drawable
     * resource id.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * The bounds are floats while isb_progress takes an int, so a progress expression must be an
     * integer.
     */
    @BindingAdapter(value = {"isb_max"}, requireAll = false)
    public static void setMax(IndicatorSeekBar indicatorSeekBar, float max) {
        indicatorSeekBar.setMax(max);
    }

    @BindingAdapter(value = {"isb_min"}, requireAll = false)
    public static void setMin(IndicatorSeekBar indicatorSeekBar, float min) {
        indicatorSeekBar.setMin(min);
    }

    @BindingAdapter(value = {"android:onCheckedChange"}, requireAll = false)
    public static void setOnCheckedChange(CompoundButton compoundButton, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        compoundButton.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @BindingAdapter(value = {"isb_progress"}, requireAll = false)
    public static void setProgress(IndicatorSeekBar indicatorSeekBar, int progress) {
        indicatorSeekBar.setProgress(progress);
    }

    @BindingAdapter(value = {"selected"}, requireAll = false)
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(value = {"mSrc"}, requireAll = false)
    public static void setSrc(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter(value = {"mSrc"}, requireAll = false)
    public static void setSrc(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * The String overload passes the URL and the view's Context to
     * GlideImageLoader.loadWithErrorThumbnail instead of setting an image itself.
     */
    @BindingAdapter(value = {"mSrc"}, requireAll = false)
    public static void setSrc(ImageView imageView, String imageUrl) {
        GlideImageLoader.loadWithErrorThumbnail(imageView.getContext(), imageUrl, imageView);
    }

    /**
     * The id is resolved through the view's resources; an id with no matching string makes
     * TextView throw Resources.NotFoundException.
     */
    @BindingAdapter(value = {"mText"}, requireAll = false)
    public static void setText(TextView textView, @StringRes int resId) {
        textView.setText(resId);
    }

    @BindingAdapter(value = {"mText"}, requireAll = false)
    public static void setText(TextView textView, SpannableStringBuilder text) {
        textView.setText(text);
    }

    @BindingAdapter(value = {"mText"}, requireAll = false)
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Expects a packed ARGB color value, not a color resource id; an R.color id passed here would
     * be read as a raw color.
     */
    @BindingAdapter(value = {"android:textColor"}, requireAll = false)
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Takes the raw View visibility constant, unlike bindVisibility's boolean, so INVISIBLE can
     * also be expressed.
     */
    @BindingAdapter(value = {"mVisibility"}, requireAll = false)
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
