/*
 * Supplies remote-setting fragments with the selected device and with a view-model factory built
 * around that device. A host context that implements FragmentListener is captured on attach and
 * dropped on detach. While attached, the host reports the device primary key and whether the
 * screen was opened from live view. getSettingViewModelFactory looks that key up in
 * DeviceRepostiory and hands the device to one shared factory. That factory builds
 * BaseSettingViewModel subclasses through their (Application, RSDevice) constructor.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.BaseSettingViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class BaseSettingFragment extends BaseFragment {

    private static final String TAG = "BaseSettingFragment";
    protected FragmentListener mFragmentListener;

    public BaseSettingFragment() {
    }

    /**
     * Returns -1 when no listener is attached, for example before onAttach or after onDetach.
     */
    public long getDevicePrimaryKey() {
        if (mFragmentListener != null) {
            return mFragmentListener.getDevicePrimaryKey();
        }
        return -1L;
    }

    @Override
    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        // The provider is scoped to this fragment, so the factory runs only the first time a class
        // is requested here. Later calls return the cached model, and the device set by that later
        // call does not reach it.
        return new ViewModelProvider(this, getSettingViewModelFactory()).get(modelClass);
    }

    protected ViewModelProvider.Factory getSettingViewModelFactory() {
        // Calls requireActivity, so this must run while the fragment is attached. The repository
        // is asked for key -1 when no listener is present.
        return SettingViewModelFactory.getInstance(requireActivity().getApplication(),
            DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getDevicePrimaryKey()));
    }

    /**
     * Falls back to false when no listener is attached.
     */
    public boolean isFromLive() {
        if (mFragmentListener != null) {
            return mFragmentListener.isFromLive();
        }
        return false;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            // The field is set only when the host implements the interface. Otherwise it stays
            // null and the getters above return their defaults.
            mFragmentListener = (FragmentListener) context;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after detach.
        mFragmentListener = null;
    }


    public interface FragmentListener {

        long getDevicePrimaryKey();

        boolean isFromLive();
    }

    /**
     * One static factory for all fragments. The application from the first getInstance call is
     * kept, while the device is replaced on every call, so create always uses the device set most
     * recently.
     */
    protected static class SettingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final Application application;
        private static SettingViewModelFactory instance;
        private RSDevice device;

        private SettingViewModelFactory(Application application) {
            this.application = application;
        }

        @NonNull
        public static SettingViewModelFactory getInstance(@NonNull Application application, RSDevice device) {
            if (instance == null) {
                instance = new SettingViewModelFactory(application);
            } 
            instance.setDevice(device);
            return instance;
        }

        // Setting view models are built with the application and the current device
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only BaseSettingViewModel subclasses are built by reflection. Any other class goes
            // to NewInstanceFactory, which needs a no-argument constructor.
            if (BaseSettingViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // getConstructor finds only a public constructor taking exactly (Application,
                    // RSDevice). Without one, creation fails in the NoSuchMethodException branch.
                    Constructor<T> constructor = modelClass.getConstructor(Application.class, RSDevice.class);
                    return constructor.newInstance(application, device);
                } catch (NoSuchMethodException e) {
                    // Each reflection failure is rethrown unchecked with the class name attached,
                    // so a failed creation throws instead of returning null.
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (java.lang.InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }

        public void setDevice(RSDevice device) {
            this.device = device;
        }
    }
}
