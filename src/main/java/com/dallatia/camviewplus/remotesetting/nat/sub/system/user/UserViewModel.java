package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;

/**
 * The user screen's state shared by its pages: the user repository of the device, which page
 * shows ("userList", "password", "policy"), whether the page shows and the result of the last
 * policy save.
 */
public class UserViewModel extends LifecycleViewModel {
    public static final String PAGE_USER_LIST = "userList";
    public static final String PAGE_PASSWORD = "password";
    public static final String PAGE_POLICY = "policy";

    public final MutableLiveData<Boolean> pageVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> userState = new MutableLiveData<>();
    public final MutableLiveData<String> page = new MutableLiveData<>(PAGE_USER_LIST);

    private final UserRepository userRepository = new UserRepository();

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public void navigate(String target) {
        page.setValue(target);
    }
}
