/*
 * Declares paired prepare and animate calls on a RecyclerView.ViewHolder for adding and for
 * removing items; the animate calls also take a ViewPropertyAnimatorListener.
 */
package app.animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderAnimator {
    void prepareForAdd(RecyclerView.ViewHolder holder);

    void prepareForRemove(RecyclerView.ViewHolder holder);

    void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
