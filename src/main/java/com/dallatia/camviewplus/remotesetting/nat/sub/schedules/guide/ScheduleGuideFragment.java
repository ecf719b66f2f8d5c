/*
 * Builds a guide overlay entirely in code and keeps one shared-preference flag that decides
 * whether the guide appears again. Callers create it through newInstance, whose message and
 * starting tick travel in the arguments bundle that onCreateView reads. isNeedShowGuide reads the
 * same flag that the OK button writes. The host activity hears about the OK click only if it
 * implements GotItCallback, captured on attach and dropped on detach.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.R;

/**
 * The guide laid over a schedule page the first times it opens: an optional message, a "don't
 * show again" box and an OK button. OK tells the host (a GotItCallback); a ticked box keeps the
 * guide from showing again.
 */
public class ScheduleGuideFragment extends Fragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_NO_SHOW = "noShow";
    private static final String SP_KEY_NO_SHOW = "schedule_guide_no_show";

    /**
     * Stays null unless the host activity implements GotItCallback; the OK button still saves the
     * flag without it.
     */
    private GotItCallback mCallback;

    /**
     * message: text shown above the box (none when empty); noShow: whether the box starts ticked.
     */
    public static ScheduleGuideFragment newInstance(String message, boolean noShow) {
        ScheduleGuideFragment fragment = new ScheduleGuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_NO_SHOW, noShow);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean isNeedShowGuide(Context context) {
        // The flag defaults to false, so the guide keeps showing until an OK click stores a ticked
        // box.
        return !SPUtils.getInstance().getBoolean(SP_KEY_NO_SHOW, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof GotItCallback) {
            mCallback = (GotItCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity once detached.
        mCallback = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Without arguments, the empty bundle yields no message view and an unticked box.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int padding = SizeUtils.dp2px(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.parseColor("#B3000000"));
        // Swallows touches so the schedule under the guide isn't edited while it shows.
        root.setClickable(true);

        String message = args.getString(ARG_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.WHITE);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);
        }

        CheckBox noShow = new CheckBox(context);
        noShow.setText(R.string.IDS_SCHEDULE_GUIDE_NO_SHOW);
        noShow.setTextColor(Color.WHITE);
        // Starts from the caller's noShow value rather than the stored flag, so the box shows
        // whatever newInstance was given.
        noShow.setChecked(args.getBoolean(ARG_NO_SHOW, false));
        root.addView(noShow);

        Button ok = new Button(context);
        ok.setText(R.string.IDS_OK);
        ok.setOnClickListener(v -> {
            // Writes the box state on every click, so a later click with the box unticked stores
            // false and makes isNeedShowGuide true again.
            SPUtils.getInstance().put(SP_KEY_NO_SHOW, noShow.isChecked());
            // The fragment never removes itself; hiding it is left to the callback.
            if (mCallback != null) {
                mCallback.onGotIt();
            }
        });
        root.addView(ok);
        return root;
    }
}
