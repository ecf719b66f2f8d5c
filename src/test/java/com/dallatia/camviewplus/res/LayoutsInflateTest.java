package com.dallatia.camviewplus.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.TextureView;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.polygon.PolygonView;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollMutexTypeSchedulesView;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.file.RecordPlayVideoView;
import com.dallatia.camviewplus.live.LiveVideoView;
import com.dallatia.camviewplus.playback.OffsetLayout;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting.RegionGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Every layout of the app inflates, with the app's own views, in an activity of its theme, and
 * measured in a phone's window (1080x1920) gives each view that is shown the room it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // the app's own layouts, not those of the libraries (the tests run in app/); one that
            // hosts a fragment needs its own activity, which hands the fragment its device
            File file = new File("../src/main/res/layout/" + field.getName() + ".xml");
            if (!file.exists() || new String(Files.readAllBytes(file.toPath())).contains("android:name=\"")) {
                continue;
            }
            try {
                View view = inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
                // a layout's binding gives its views their click handlers
                ViewDataBinding binding = DataBindingUtil.bind(null, view, field.getInt(null));
                if (binding != null) {
                    binding.executePendingBindings();
                }
                // and the code that shows it, to the views it names
                codeCalls(field.getName(), view, binding);
                view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
                view.layout(0, 0, 1080, 1920);
                noRoom(field.getName(), view, failed);
                count++;
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " faults, " + count + " layouts measured:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /**
     * Each placeholder picture (drawable/ic_*) that code or a layout puts on a button shows its
     * word, blue, orange when on and grey when unavailable, so states tell on from off; buttons
     * that do different things look different. Pictures that only tell a state stay shapes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture decoded under the default graphics has no pixels
    public void buttonPicturesShowTheirWord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> states = Arrays.asList("ic_calender_on", "ic_channel_offline", "ic_channel_online", "ic_channel_playing",
                "ic_connect_fail", "ic_device_offline", "ic_device_online", "ic_pirdetection", "ic_pirdetection_on", "ic_placeholder",
                "ic_required", "ic_select_off", "ic_select_on", "ic_selected", "ic_unselected", "ic_setting_alarm", "ic_setting_channel",
                "ic_setting_device", "ic_setting_network", "ic_setting_record", "ic_setting_system", "ic_thermal_image");
        List<String> failed = new ArrayList<>();
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("ic_") && new File("../src/main/res/drawable/" + field.getName() + ".xml").exists()
                    && !states.contains(field.getName()) && !(context.getDrawable(field.getInt(null)) instanceof BitmapDrawable)) {
                failed.add(field.getName());
            }
        }
        assertTrue("no word: " + failed, failed.isEmpty());
        assertEquals(0xFF1E88E5, word(context, R.drawable.ic_record).getPixel(1, 1));
        assertEquals(0xFFFF6D00, word(context, R.drawable.ic_record_on).getPixel(1, 1));
        assertEquals(0xFF9E9E9E, word(context, R.drawable.ic_twowaytalk_invalid).getPixel(1, 1));
        assertFalse(word(context, R.drawable.ic_remote_setting_save).sameAs(word(context, R.drawable.ic_ptz_refresh)));
        assertFalse(word(context, R.drawable.ic_menu).sameAs(word(context, R.drawable.ic_more)));
    }

    private static Bitmap word(Context context, int drawable) {
        return ((BitmapDrawable) context.getDrawable(drawable)).getBitmap();
    }

    /**
     * Adds each shown view of the tree that gets no room or shows nothing: a list 0 px high; a view
     * with a click handler (its own, or one the app's code gives its id, see {@link #CALLS}) that
     * is 0 px or draws nothing (no text, no picture in it); content the screen fills (a video, a
     * preview, a schedule grid, a drawing area) at 0 px.
     */
    public static void noRoom(String layout, View view, List<String> failed) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        String name = layout + ": " + (id == null ? view.getClass().getSimpleName() : id);
        if ((view instanceof RecyclerView || view instanceof AbsListView) && view.getHeight() == 0) {
            failed.add(name + " is a list 0 px high");
        }
        // a view whose text or picture the code gives is judged on the running screens
        if ((view.hasOnClickListeners() || calls(layout, id).contains("setOnClickListener")) && !FILLED.contains(view)) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                failed.add(name + " has a click handler and " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!draws(view)) {
                failed.add(name + " has a click handler and draws nothing");
            }
        }
        if (view instanceof WebView) {
            // Robolectric's web view measures 0x0 whatever its parameters: it has room when they give it some
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height == 0 && !(params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0)) {
                failed.add(name + " is a web page 0 px high");
            }
        } else if (isContent(view, id) && (view.getWidth() == 0 || view.getHeight() == 0) && !comesWithContent(view)) {
            failed.add(name + " is content and " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            noRoom(layout, ((ViewGroup) view).getChildAt(i), failed);
        }
    }

    /** An empty container sized by its content (the grid code adds to the live page's frame): it gets its room with that. */
    private static boolean comesWithContent(View view) {
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0 && view.getLayoutParams() != null
                && (view.getWidth() == 0 ? view.getLayoutParams().width : view.getLayoutParams().height) == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** A video, a preview, a schedule grid or a drawing area that the screen fills. */
    private static boolean isContent(View view, String id) {
        return view instanceof SurfaceView || view instanceof TextureView || view instanceof LiveVideoView
                || view instanceof RemotePlaybackVideoView || view instanceof RecordPlayVideoView || view instanceof RemoteSettingVideoView
                || view instanceof PolygonView || view instanceof VideoCoverSetView || view instanceof ScrollSchedulesView
                || view instanceof ScrollMutexTypeSchedulesView || view instanceof RegionGridView || view instanceof OffsetLayout
                || "frame_remoteplay".equals(id) || "frame_live".equals(id);
    }

    /** Whether a shown view draws a word or a picture: its text, its image, a picture background, a shown child that does. */
    private static boolean draws(View view) {
        if (view.getVisibility() != View.VISIBLE || FILLED.contains(view)) {
            return view.getVisibility() == View.VISIBLE;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0 || view instanceof CompoundButton) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view.getBackground() != null && view.getBackground().getCurrent() instanceof BitmapDrawable
                || view instanceof ProgressBar || isContent(view, null)
                // a view of the app's own that is no container draws itself
                || !(view instanceof ViewGroup) && view.getClass().getName().startsWith("com.dallatia.")) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (draws(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Per layout, what the app's code calls on the views of each id ("id:x") or binding field
     * ("path:toolbar.ivLeft"): through findViewById(R.id.x) or a holder's getView/setText(R.id.x, ..),
     * a variable set to a view looked up by id (ButterKnife's @BindView and findRequiredView too),
     * a binding's fields; @OnClick and addOnClickListener give their ids setOnClickListener. A
     * file's calls count in the layouts it names (R.layout.x, XBinding); those of a file that names
     * none, under "", in every layout.
     */
    static final Map<String, Map<String, Set<String>>> CALLS = new HashMap<>();
    /** The calls that give a view its text or picture: the layout alone can't tell what it shows. */
    private static final List<String> FILLS = Arrays.asList("setText", "setHint", "setImageResource", "setImageDrawable", "setImageBitmap",
            "setCompoundDrawablesWithIntrinsicBounds", "setCompoundDrawables");
    /** The views of the layouts measured whose text or picture code gives (see {@link #CALLS}). */
    private static final Set<View> FILLED = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        Map<String, String> layouts = new HashMap<>();
        for (Field field : R.layout.class.getFields()) {
            StringBuilder binding = new StringBuilder();
            for (String word : field.getName().split("_")) {
                binding.append(word.isEmpty() ? "" : Character.toUpperCase(word.charAt(0)) + word.substring(1));
            }
            layouts.put(binding + "Binding", field.getName());
        }
        try (Stream<Path> files = Files.walk(Paths.get("../src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                String code = new String(Files.readAllBytes(file));
                Map<String, Set<String>> calls = new HashMap<>();
                BiConsumer<String, String> call = (view, method) -> calls.computeIfAbsent(view, v -> new HashSet<>()).add(method);
                Matcher m = Pattern.compile("(@OnClick|addOnClickListener)\\(\\{?([^)]*)\\)").matcher(code);
                while (m.find()) {
                    Matcher id = Pattern.compile("R\\.id\\.(\\w+)").matcher(m.group(2));
                    while (id.find()) {
                        call.accept("id:" + id.group(1), "setOnClickListener");
                    }
                }
                m = Pattern.compile("R\\.id\\.(\\w+)\\)\\s*\\)?\\s*\\.(\\w+)\\(|\\.(\\w+)\\(\\s*R\\.id\\.(\\w+)\\s*,").matcher(code);
                while (m.find()) {
                    call.accept("id:" + (m.group(1) != null ? m.group(1) : m.group(4)), m.group(1) != null ? m.group(2) : m.group(3));
                }
                // a variable holding a view of an id, or a binding's field (or another such variable), up to its
                // next assignment; a @BindView field, in the whole file
                Map<String, String> held = new HashMap<>();
                m = Pattern.compile("@BindView\\(R\\.id\\.(\\w+)\\)\\s+(?:@\\w+\\s+)*[\\w.<>]+\\s+(\\w+)\\s*;|\\b(\\w+) = ([^;=]*\\bR\\.id\\.(\\w+)\\b[^;]*|\\w+\\.((\\w+\\.)*\\w+)|(\\w+));").matcher(code);
                for (boolean fields : new boolean[] {true, false}) {
                    while (m.find()) {
                        String variable = fields ? m.group(2) : m.group(3);
                        String view = fields ? (m.group(1) == null ? null : "id:" + m.group(1))
                                : m.group(5) != null ? "id:" + m.group(5) : m.group(6) != null ? "path:" + m.group(6) : held.get(m.group(8));
                        if (variable == null || view == null) {
                            continue;
                        }
                        held.put(variable, view);
                        Matcher next = Pattern.compile("\\b" + variable + " = ").matcher(code);
                        String uses = fields ? code : code.substring(m.end(), next.find(m.end()) ? next.start() : code.length());
                        Matcher method = Pattern.compile("\\b" + variable + "\\.(\\w+)\\(").matcher(uses);
                        while (method.find()) {
                            call.accept(view, method.group(1));
                        }
                    }
                    m.reset();
                }
                // a binding's fields, by the code that has the binding and by the binding's own (setText(this.name, ..))
                m = Pattern.compile("\\b\\w+\\.((\\w+\\.)*\\w+)\\.(\\w+)\\(").matcher(code);
                while (m.find()) {
                    call.accept("path:" + m.group(1), m.group(3));
                }
                m = Pattern.compile("\\.(\\w+)\\(this\\.(\\w+)\\s*,").matcher(code);
                while (m.find()) {
                    call.accept("path:" + m.group(2), m.group(1));
                }
                Set<String> named = new HashSet<>();
                m = Pattern.compile("R\\.layout\\.(\\w+)|\\b\\w+Binding\\b").matcher(code);
                while (m.find()) {
                    named.add(m.group(1) != null ? m.group(1) : layouts.get(m.group()));
                }
                named.remove(null);
                for (String layout : named.isEmpty() ? Collections.singleton("") : named) {
                    calls.forEach((view, methods) -> addCalls(layouts, layout, view, methods));
                }
            }
            // the ids a file names count in the layouts that those it names include
            for (String layout : layouts.values()) {
                File xml = new File("../src/main/res/layout/" + layout + ".xml");
                Matcher include = Pattern.compile("<include layout=\"@layout/(\\w+)\"").matcher(xml.exists() ? new String(Files.readAllBytes(xml.toPath())) : "");
                while (include.find()) {
                    String included = include.group(1);
                    CALLS.getOrDefault(layout, Collections.emptyMap()).forEach((view, methods) -> {
                        if (view.startsWith("id:")) {
                            addCalls(layouts, included, view, methods);
                        }
                    });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds what code calls on a view of the layout; through the binding of a layout it includes ("toolbar.ivLeft"), in that layout too. */
    private static void addCalls(Map<String, String> layouts, String layout, String view, Set<String> methods) {
        CALLS.computeIfAbsent(layout, l -> new HashMap<>()).computeIfAbsent(view, v -> new HashSet<>()).addAll(methods);
        String[] path = view.split("[:.]", 3);
        if (path.length == 3 && path[0].equals("path")) {
            try {
                String binding = layouts.entrySet().stream().filter(e -> e.getValue().equals(layout)).findFirst().get().getKey();
                Class<?> included = Class.forName("com.dallatia.camviewplus.databinding." + binding).getField(path[1]).getType();
                if (layouts.containsKey(included.getSimpleName())) {
                    addCalls(layouts, layouts.get(included.getSimpleName()), "path:" + path[2], methods);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // no binding, or no such field: the path is no included layout's
            }
        }
    }

    /** What the app's code calls on the view of this id in this layout (see {@link #CALLS}). */
    private static Set<String> calls(String layout, String id) {
        Set<String> calls = new HashSet<>(CALLS.getOrDefault(layout, Collections.emptyMap()).getOrDefault("id:" + id, Collections.emptySet()));
        calls.addAll(CALLS.getOrDefault("", Collections.emptyMap()).getOrDefault("id:" + id, Collections.emptySet()));
        return calls;
    }

    /**
     * Does to the layout's views what the app's code does (see {@link #CALLS}): gives a click handler
     * to those it gives one, and marks filled those it gives their text or picture.
     */
    private static void codeCalls(String layout, View root, ViewDataBinding binding) {
        CALLS.getOrDefault(layout, Collections.emptyMap()).forEach((path, methods) -> {
            if (!path.startsWith("path:")) {
                return; // views by id: below
            }
            Object value = binding;
            try {
                for (String name : path.substring("path:".length()).split("\\.")) {
                    Class<?> type = value.getClass();
                    while (Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                        type = type.getSuperclass();
                    }
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    value = field.get(value);
                }
            } catch (ReflectiveOperationException | NullPointerException e) {
                return;
            }
            if (value instanceof View) {
                given((View) value, methods);
            }
        });
        forEach(root, view -> {
            if (view.getId() != View.NO_ID) {
                given(view, calls(layout, view.getResources().getResourceEntryName(view.getId())));
            }
        });
    }

    private static void given(View view, Set<String> methods) {
        if (methods.contains("setOnClickListener")) {
            view.setOnClickListener(v -> { });
        }
        if (!Collections.disjoint(methods, FILLS)) {
            FILLED.add(view);
        }
    }

    private static void forEach(View view, java.util.function.Consumer<View> action) {
        action.accept(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            forEach(((ViewGroup) view).getChildAt(i), action);
        }
    }
}
