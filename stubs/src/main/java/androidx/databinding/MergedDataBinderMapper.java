// Replacement for the androidx data-binding runtime (not served): asks each module mapper in turn.
// The build generates no aggregating mapper here, so the application's mapper is found by name:
// "<package of the context>.DataBinderMapperImpl", loaded the first time a view of that package is bound.
package androidx.databinding;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "MergedDataBinderMapper";

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final Set<String> mFeatureBindingMappers = new HashSet<>();

    public void addMapper(DataBinderMapper mapper) {
        synchronized (mExistingMappers) {
            if (mExistingMappers.add(mapper.getClass())) {
                mMappers.add(mapper);
                for (DataBinderMapper dependency : mapper.collectDependencies()) {
                    addMapper(dependency);
                }
            }
        }
    }

    /** Loads {@code packageName + ".DataBinderMapperImpl"} once, if that class exists. */
    protected void addMapper(String packageName) {
        synchronized (mFeatureBindingMappers) {
            if (!mFeatureBindingMappers.add(packageName)) {
                return;
            }
        }
        String mapperName = packageName + ".DataBinderMapperImpl";
        try {
            // Loads the mapper at once and throws when it cannot be created; the library only
            // records the name, tries it after a lookup finds no binding, and logs such failures.
            Class<?> mapperClass = Class.forName(mapperName);
            if (DataBinderMapper.class.isAssignableFrom(mapperClass)) {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            }
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No data binding mapper " + mapperName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("unable to create " + mapperName, e);
        }
    }

    /** Makes sure the mapper of the application that owns the context is known. */
    void loadFor(Context context) {
        if (context != null) {
            addMapper(context.getPackageName());
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        if (view != null) {
            loadFor(view.getContext());
        }
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        if (view != null && view.length > 0) {
            loadFor(view[0].getContext());
        }
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Loads nothing itself, so it gives 0 until a bind or loadFor has loaded the app's mapper.
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
