// Replacement for the androidx data-binding runtime (not served): the base of every generated
// *Binding class. It finds the bound views of an inflated layout (mapBindings), watches the
// observables the bindings read (updateRegistration) and runs executeBindings again when they change.
//
// Tags that mapBindings reads, as the data-binding compiler writes them into the layouts:
// - the root view of a bound layout: android:tag="layout/<layout name>_0" (index 0);
// - a view that an expression or listener binds: android:tag="binding_N" (index N of bindings[]);
// - a view that is only named: its android:id, looked up in the binding's sViewsWithIds;
// - an <include> of a bound layout: the included root keeps its "layout/<name>_0" tag and takes the
//   index that the parent's IncludedLayouts gives for <name> (under its bound parent view, or else
//   the first free entry for <name>).
package androidx.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    private final View mRoot;
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;
    protected final DataBindingComponent mBindingComponent;

    private boolean mPendingRebind = false;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must"
                    + " be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(this);
        }
    }

    /** Binds the layout's variable {@code variableId} (a BR id); false when the layout has none. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Sets the owner whose lifecycle the LiveData in the bindings are observed with; the bindings
     * run only while it is started.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Runs the pending bindings now instead of on the next pass of the UI thread. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Called by a binding that includes this one, so that its rebinds run through the parent. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                return; // the OnStartListener runs the bindings when it starts
            }
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    private void handleFieldChange(int mLocalFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // LiveData.observe delivers the current value at once; executeBindings reads it already
            return;
        }
        boolean result = onFieldChange(mLocalFieldId, object, fieldId);
        if (result) {
            requestRebind();
        }
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** Stops observing everything that the bindings watch. */
    public void unbind() {
        for (WeakListener weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.unregister();
            }
        }
    }

    protected Object getObservedField(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            return null;
        }
        return listener.getTarget();
    }

    private boolean updateRegistration(int localFieldId, Object observable, int kind) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            registerTo(localFieldId, observable, kind);
            return true;
        }
        if (listener.getTarget() == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        registerTo(localFieldId, observable, kind);
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            return listener.unregister();
        }
        return false;
    }

    protected void registerTo(int localFieldId, Object observable, int kind) {
        if (observable == null) {
            return;
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            listener = new WeakListener(this, localFieldId, kind);
            mLocalFieldObservers[localFieldId] = listener;
            if (mLifecycleOwner != null) {
                listener.setLifecycleOwner(mLifecycleOwner);
            }
        }
        listener.setTarget(observable);
    }

    /** Watches an Observable (BaseObservable, ObservableField ...) in slot {@code localFieldId}. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, WeakListener.OBSERVABLE);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, WeakListener.LIST);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return updateRegistration(localFieldId, observable, WeakListener.MAP);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, WeakListener.LIVE_DATA);
    }

    // ---- static helpers called by the generated classes ----

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return view.getContext().getColorStateList(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static <T> T getFromArray(T[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return null;
        }
        return arr[index];
    }

    protected static int getFromArray(int[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return 0;
        }
        return arr[index];
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    protected static <T> T getFrom(SparseArray<T> list, int index) {
        if (list == null || index < 0) {
            return null;
        }
        return list.get(index);
    }

    protected static boolean getFrom(SparseBooleanArray list, int index) {
        if (list == null || index < 0) {
            return false;
        }
        return list.get(index);
    }

    protected static <K, T> T getFrom(Map<K, T> map, K key) {
        if (map == null) {
            return null;
        }
        return map.get(key);
    }

    protected static int parse(String str, int fallback) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    protected static long parse(String str, long fallback) {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    protected static boolean parse(String str, boolean fallback) {
        if (str == null) {
            return fallback;
        }
        return Boolean.parseBoolean(str);
    }

    protected static float parse(String str, float fallback) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    protected static double parse(String str, double fallback) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int) boxed;
    }

    public static long safeUnbox(java.lang.Long boxed) {
        return boxed == null ? 0L : (long) boxed;
    }

    public static short safeUnbox(java.lang.Short boxed) {
        return boxed == null ? 0 : (short) boxed;
    }

    public static byte safeUnbox(java.lang.Byte boxed) {
        return boxed == null ? 0 : (byte) boxed;
    }

    public static char safeUnbox(java.lang.Character boxed) {
        return boxed == null ? '\u0000' : (char) boxed;
    }

    public static double safeUnbox(java.lang.Double boxed) {
        return boxed == null ? 0.0 : (double) boxed;
    }

    public static float safeUnbox(java.lang.Float boxed) {
        return boxed == null ? 0f : (float) boxed;
    }

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed != null && boxed;
    }

    // ---- finding the bound views ----

    /**
     * Walks the tree under {@code root} and returns its bound views by index: the root's
     * "layout/&lt;name&gt;_0" tag gives index 0, "binding_N" tags give N, ids in
     * {@code viewsWithIds} give their index, and included bound layouts are bound and stored at
     * the index that {@code includes} gives them.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        final int indexInIncludes;
        final ViewDataBinding existingBinding = getBinding(view);
        if (existingBinding != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            } else {
                indexInIncludes = -1;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_NUMBER_START)) {
            int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (tagIndex < bindings.length && bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : tagIndex;
        } else {
            indexInIncludes = -1;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (includes != null && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout")
                            && childTag.indexOf('/') > 0) {
                        String includeLayoutName = childTag.substring(childTag.indexOf('/') + 1,
                                childTag.length() - 2);
                        int row = indexInIncludes;
                        int includeIndex = row >= 0
                                ? findIncludeIndex(includeLayoutName, minInclude, includes, row)
                                : -1;
                        if (includeIndex >= 0) {
                            minInclude = includeIndex + 1;
                        } else {
                            // an include that is not a direct child of its bound parent: take
                            // the first free entry of that layout in any row
                            for (row = 0; row < includes.layouts.length && includeIndex < 0; row++) {
                                includeIndex = findFreeInclude(includeLayoutName, includes, row,
                                        bindings);
                            }
                            row--;
                        }
                        if (includeIndex >= 0) {
                            final int index = includes.indexes[row][includeIndex];
                            final int layoutId = includes.layoutIds[row][includeIndex];
                            if (bindings[index] == null) {
                                isInclude = true;
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                                        layoutId);
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String layoutName, int minInclude,
            IncludedLayouts included, int includedIndex) {
        String[] layouts = included.layouts[includedIndex];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        for (int i = 0; i < minInclude; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int findFreeInclude(String layoutName, IncludedLayouts included, int row,
            Object[] bindings) {
        String[] layouts = included.layouts[row];
        if (layouts == null) {
            return -1;
        }
        for (int i = 0; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i]) && bindings[included.indexes[row][i]] == null) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** The binding whose root is {@code v}, or null. */
    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag();
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /** The include table of a layout: for each bound parent index, the layouts it includes. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Starts the bindings that waited for the lifecycle owner to start. */
    static class OnStartListener implements LifecycleEventObserver {
        final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                ViewDataBinding dataBinding = mBinding.get();
                if (dataBinding != null) {
                    dataBinding.executePendingBindings();
                }
            }
        }
    }

    /**
     * Watches one observed value for one slot of a binding, holding the binding weakly, and calls
     * its onFieldChange when the value changes.
     */
    private static class WeakListener extends WeakReference<ViewDataBinding> {
        static final int OBSERVABLE = 0;
        static final int LIST = 1;
        static final int MAP = 2;
        static final int LIVE_DATA = 3;

        private final int mLocalFieldId;
        private final int mKind;
        private Object mTarget;
        private LifecycleOwner mOwner;

        private final Observable.OnPropertyChangedCallback mPropertyCallback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        changed(sender, propertyId);
                    }
                };

        private final ObservableList.OnListChangedCallback mListCallback =
                new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int start, int count) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int start, int count) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                        changed(sender, 0);
                    }
                };

        private final ObservableMap.OnMapChangedCallback mMapCallback =
                new ObservableMap.OnMapChangedCallback() {
                    @Override
                    public void onMapChanged(ObservableMap sender, Object key) {
                        changed(sender, 0);
                    }
                };

        private final Observer<Object> mLiveDataObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                changed(mTarget, 0);
            }
        };

        WeakListener(ViewDataBinding binder, int localFieldId, int kind) {
            super(binder);
            mLocalFieldId = localFieldId;
            mKind = kind;
        }

        Object getTarget() {
            return mTarget;
        }

        void setTarget(Object object) {
            unregister();
            mTarget = object;
            if (mTarget != null) {
                addListener(mTarget);
            }
        }

        boolean unregister() {
            boolean unregistered = false;
            if (mTarget != null) {
                removeListener(mTarget);
                unregistered = true;
            }
            mTarget = null;
            return unregistered;
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (mKind != LIVE_DATA) {
                return;
            }
            LiveData<?> liveData = (LiveData<?>) mTarget;
            if (liveData != null && mOwner != null) {
                liveData.removeObserver(mLiveDataObserver);
            }
            mOwner = owner;
            if (liveData != null && owner != null) {
                observe(liveData, owner);
            }
        }

        private void addListener(Object target) {
            switch (mKind) {
                case OBSERVABLE:
                    ((Observable) target).addOnPropertyChangedCallback(mPropertyCallback);
                    break;
                case LIST:
                    ((ObservableList) target).addOnListChangedCallback(mListCallback);
                    break;
                case MAP:
                    ((ObservableMap) target).addOnMapChangedCallback(mMapCallback);
                    break;
                default:
                    if (mOwner != null) {
                        observe((LiveData<?>) target, mOwner);
                    }
                    break;
            }
        }

        @SuppressWarnings("unchecked")
        private void observe(LiveData<?> liveData, LifecycleOwner owner) {
            ViewDataBinding binder = get();
            if (binder != null) {
                binder.mInLiveDataRegisterObserver = true;
            }
            try {
                ((LiveData<Object>) liveData).observe(owner, mLiveDataObserver);
            } finally {
                if (binder != null) {
                    binder.mInLiveDataRegisterObserver = false;
                }
            }
        }

        private void removeListener(Object target) {
            switch (mKind) {
                case OBSERVABLE:
                    ((Observable) target).removeOnPropertyChangedCallback(mPropertyCallback);
                    break;
                case LIST:
                    ((ObservableList) target).removeOnListChangedCallback(mListCallback);
                    break;
                case MAP:
                    ((ObservableMap) target).removeOnMapChangedCallback(mMapCallback);
                    break;
                default:
                    ((LiveData<Object>) target).removeObserver(mLiveDataObserver);
                    break;
            }
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding binder = get();
            if (binder == null) {
                unregister();
                return;
            }
            if (mTarget != sender) {
                return; // notification from the previously observed value
            }
            binder.handleFieldChange(mLocalFieldId, sender, fieldId);
        }
    }
}
