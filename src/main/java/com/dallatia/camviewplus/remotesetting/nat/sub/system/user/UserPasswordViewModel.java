/*
 * Holds the state of a user's edit page (name, enable flag, passwords), builds the row list that
 * the page's multi-type adapter shows, checks the input and submits it through the UserRepository.
 * generateItemList reads the repository's user info, creates the rows and keeps references to the
 * switch, name, password, confirm and strength rows so that setEnable and updatePasswordStrength
 * can change them later; it has to run before those calls. The password and name setters fill
 * fields that checkPassword and onSave read. Every outcome reaches the view as a ViewEvent posted
 * through setViewEvent, keyed by the string constants declared at the top of the class.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.common.security.CipherProvider;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import cipher.CipherException;

public class UserPasswordViewModel extends BaseUserViewModel {
    /**
     * Event type keys carried by ViewEvent; PWD_WEAK_RULE is also the error code compared against
     * the save response in onSave.
     */
    static final String PWD_WEAK_RULE = "pwd_weak_rule";
    static final String PWD_ERR = "pwd_err";
    static final String PASSWORD_NULL = "passwordNull";
    static final String PASSWORD_LENGTH_ERR = "passwordLengthErr";
    static final String PASSWORD_TWICE_INCORRECTLY = "passwordTwiceIncorrectly";
    static final String ORIGIN_PASSWORD_INCORRECTLY = "originPasswordIncorrectly";
    static final String UPDATE_UI = "updateUI";
    static final String USERNAME_PASSWORD_SAME = "username_password_same";
    static final String USERNAME_REPEATED="username_repeated";
    private UserRepository userRepository;

    /**
     * Both start as empty strings, so checkPassword can call length and equals before anything is
     * typed; originPassword starts null, which checkOriginPassword tests for.
     */
    private String newPassword = "";
    private String confirmPassword = "";
    private String originPassword;
    private String userName;
    /**
     * Set from the user info in generateItemList and by setEnable; it decides whether
     * checkPassword validates anything, and it is sent to savePassword.
     */
    private boolean enable;
    /**
     * Overwritten in generateItemList; it drives the name row's disabled state, and for the
     * "ADMIN" user key setEnable uses it in place of the switch value.
     */
    private boolean usernameEnable = true;

    private PasswordStrengthItem passwordStrengthItem;
    private PasswordWithTipViewModel newPasswordTipItem;
    private PasswordItem confirmPasswordItem;
    private EditItem userNameEditItem;
    private SwitchItem userEnableItem;
    private String passwordStrengthHint;

    private final MutableLiveData<List<MultiItemEntity>> itemList = new MutableLiveData<>();

    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    @Override
    public void onResume(@NonNull @NotNull LifecycleOwner owner) {
        // An empty rule string and a failed request both fall back to the too-weak hint resource,
        // and both callbacks post UPDATE_UI so the view re-reads the hint.
        userRepository.getAccountRule().subscribe(s -> {
            passwordStrengthHint = s.isEmpty() ? StringUtils.getString(R.string.IDS_SETTINGS_PASSWORD_TOO_WEAK) : s;
            setViewEvent(new ViewEvent<>(UPDATE_UI));
        }, throwable -> {
            passwordStrengthHint = StringUtils.getString(R.string.IDS_SETTINGS_PASSWORD_TOO_WEAK);
            setViewEvent(new ViewEvent<>(UPDATE_UI));
        });
    }

    /**
     * For the "ADMIN" key the name row follows usernameEnable, and for any other user it follows
     * the switch; the two password rows always follow the switch. The rows are assigned in
     * generateItemList, which must run first.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        if ("ADMIN".equals(userRepository.getCurrentUserKey())) {
            userNameEditItem.getDisable().setValue(!usernameEnable);
        } else {
            userNameEditItem.getDisable().setValue(!enable);
        }
        newPasswordTipItem.getDisable().setValue(!enable);
        confirmPasswordItem.getDisable().setValue(!enable);
    }

    public void setNewPassword(String newPassword) {
        // The same removeChinese filter is applied to the confirm text and in
        // updatePasswordStrength, so comparison and strength both see the filtered text.
        this.newPassword = PasswordUtils.removeChinese(newPassword);
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = PasswordUtils.removeChinese(confirmPassword);
    }

    public void setOriginPassword(String originPassword) {
        this.originPassword = originPassword;
    }

    /**
     * A null or empty entry posts PASSWORD_NULL with its tip. Otherwise the device model's
     * encrypted password is decrypted and compared. If decryption throws, strPassword stays empty,
     * and because the entry is non-empty at that point, the comparison fails and
     * ORIGIN_PASSWORD_INCORRECTLY is posted.
     */
    private boolean checkOriginPassword() {
        ViewEvent viewEvent;
        if (originPassword == null || originPassword.length() == 0) {
            viewEvent = new ViewEvent<>(PASSWORD_NULL,
                    StringUtils.getString(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW__NO_NULL_TIP));
            setViewEvent(viewEvent);
            return false;
        }
        // compare against the device's stored password, decrypted
        String strPassword = "";
        try {
            strPassword = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(userRepository.getRsDevice().getModel().getEncryptedPassword());
        } catch (CipherException e) {
            e.printStackTrace();
        }

        if (!originPassword.equals(strPassword)) {
            viewEvent = new ViewEvent<>(ORIGIN_PASSWORD_INCORRECTLY);
            setViewEvent(viewEvent);
            return false;
        }
        return true;
    }

    /**
     * A disabled account skips every check and passes. Otherwise the checks run in order (empty,
     * equal to the user name, length bounds, confirm match), and the first failure posts its event
     * and returns false.
     */
    public boolean checkPassword() {
        if (!enable) {
            return true;
        }

        int maxPwdLength = userRepository.getPasswordMaxLen();
        int minPwdLength = userRepository.getPasswordMinLen();

        ViewEvent viewEvent;
        if (newPassword.length() == 0) {
            viewEvent = new ViewEvent<>(PASSWORD_NULL,
                    StringUtils.getString(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP));
            setViewEvent(viewEvent);
            return false;
        }

        // userName must have been set through setUserName before this runs with enable true.
        if (userName.equals(newPassword)) {
            viewEvent = new ViewEvent<>(USERNAME_PASSWORD_SAME,
                    StringUtils.getString(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_USERNAME_PASSWORD_SAME_TIP));
            setViewEvent(viewEvent);
            return false;
        }

        // The bounds are inclusive: with min 6 and max 32, lengths 6 and 32 pass while 5 and 33
        // post PASSWORD_LENGTH_ERR, with the message formatted as (6, 32).
        if (newPassword.length()< minPwdLength || newPassword.length() > maxPwdLength) {
            viewEvent = new ViewEvent<>(PASSWORD_LENGTH_ERR,
                    StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PASSWORD_LENGTH_MUST_BE,minPwdLength ,maxPwdLength));
            setViewEvent(viewEvent);
            return false;
        }

        if (!newPassword.equals(confirmPassword)) {
            viewEvent = new ViewEvent<>(PASSWORD_TWICE_INCORRECTLY);
            setViewEvent(viewEvent);
            return false;
        }

        return true;
    }

    /**
     * The strength value from PasswordUtils becomes the strength row's selected count, which that
     * row displays.
     */
    public void updatePasswordStrength(String password) {
        int strength = PasswordUtils.getPasswordStrength(PasswordUtils.removeChinese(password));
        passwordStrengthItem.getSelectCount().setValue(strength);
    }

    public void generateItemList() {
        // Without user info, both enable and usernameEnable come out false, so the name and
        // password rows are built disabled.
        enable = userRepository.getUserInfo() != null
                && userRepository.getUserInfo().isUserEnable();

        usernameEnable = userRepository.getUserInfo() != null && userRepository.getUserInfo().getUsernameEnable() != null
                && userRepository.getUserInfo().getUsernameEnable();

        List<MultiItemEntity> list = new ArrayList<>();
        // The switch row is always created and stored, so getUserEnableItem returns it even for
        // the "ADMIN" key, where it is left out of the list.
        SwitchItem enableItem = new SwitchItem(-1, StringUtils.getString(R.string.IDS_ENABLE));
        enableItem.getLabelValue().setValue(enable);
        userEnableItem = enableItem;
        if (!"ADMIN".equals(userRepository.getCurrentUserKey())) {
            list.add(enableItem);
        }

        EditItem editItem = new EditItem(0, StringUtils.getString(R.string.IDS_USERNAME));
        editItem.getDisable().setValue(!usernameEnable);
        editItem.getLabelValue().setValue(userRepository.getCurrentUserName() != null ? userRepository.getCurrentUserName() : "");
        userNameEditItem = editItem;
        list.add(editItem);

        PasswordWithTipViewModel tipItem = new PasswordWithTipViewModel(ItemType.TYPE_INPUT, StringUtils.getString(R.string.IDS_PASSWORD));
        int maxPwdLength = userRepository.getPasswordMaxLen();
        int minPwdLength = userRepository.getPasswordMinLen();
        tipItem.getDisable().setValue(!enable);
        // The input length caps the field at the repository maximum; the tip shows both bounds,
        // the same text that checkPassword's length error shows.
        tipItem.setInputLength(maxPwdLength);
        tipItem.setTipsText(StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PASSWORD_LENGTH_MUST_BE,minPwdLength ,maxPwdLength));
        newPasswordTipItem = tipItem;
        list.add(tipItem);

        // The sync checkbox row appears only when the user info carries a non-null sync flag,
        // which also gives its initial value.
        if (userRepository.getUserInfo() != null && userRepository.getUserInfo().getIpcDevPasswordSync() != null) {
            CheckboxTextItem checkItem = new CheckboxTextItem(ItemType.TYPE_CHECK_SYNC, StringUtils.getString(R.string.IDS_CHANGE_PASSWORD_TIPS));
            checkItem.getLabelValue().setValue(userRepository.getUserInfo().getIpcDevPasswordSync());
            list.add(checkItem);
        }

        passwordStrengthItem = new PasswordStrengthItem(ItemType.TYPE_PASSWORD_STRENGTH,
                StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PASSWORD_STRENGTH));
        list.add(passwordStrengthItem);

        PasswordItem passwordItem = new PasswordItem(ItemType.TYPE_INPUT,
                StringUtils.getString(R.string.SERVERLIST_CONFIRM_PASSWORD));
        passwordItem.getDisable().setValue(!enable);
        passwordItem.setInputLength(maxPwdLength);
        confirmPasswordItem = passwordItem;
        list.add(passwordItem);

        // Each value in the max-login list becomes a label, with 0 shown as the unlimited text,
        // and the checked position is the index of the current loginNum. Example: list [0, 1, 2]
        // and loginNum 2 give labels unlimited, "1", "2" with position 2. A loginNum missing from
        // the list gives -1.
        if (userRepository.getUserInfo() != null && userRepository.getUserInfo().getLoginNum() != null
                && userRepository.getMaxLoginNumList() != null) {

            SpinnerItem maxLoginSpinnerItem = new SpinnerItem(ItemType.TYPE_SPINNER, StringUtils.getString(R.string.IDS_MAX_LOGIN_NUMBER));
            List<Integer> maxLoginList = userRepository.getMaxLoginNumList();
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < maxLoginList.size(); i++) {
                stringList.add(maxLoginList.get(i) == 0 ? StringUtils.getString(R.string.IDS_UNLIMITED) : maxLoginList.get(i).toString());
            }
            maxLoginSpinnerItem.setItems(stringList);
            maxLoginSpinnerItem.getCheckedPosition().setValue(maxLoginList.indexOf(userRepository.getUserInfo().getLoginNum()));
            list.add(maxLoginSpinnerItem);
        }

        // The list is published once, after all rows exist, so observers never see a partial list;
        // setValue must be called on the main thread.
        itemList.setValue(list);
    }

    public void updateCheckItemValue(boolean value) {
        // Changes the repository's user info in place; user info must be non-null, as it is
        // whenever the sync row was built.
        userRepository.getUserInfo().setIpcDevPasswordSync(value);
    }

    /**
     * The spinner is matched by its title resource id, and only the max-login spinner is handled.
     * The position indexes the same list the labels came from, so position 0 in the example above
     * stores 0, the unlimited value.
     */
    public void updateSpinnerItem(int itemTitleId, int position) {
        switch (itemTitleId) {
            case R.string.IDS_MAX_LOGIN_NUMBER:
                userRepository.getUserInfo().setLoginNum(userRepository.getMaxLoginNumList().get(position));
                break;
            default:
                break;
        }
    }

    /**
     * The origin-password check gates the request, and a failed check has already posted its
     * event. Loading is dismissed in both callbacks. A "success" result posts saveSuccess;
     * otherwise the error codes pwd_weak_rule, pwd_repeated and username_repeat map to their own
     * events with tips, and any other code or a thrown error posts saveFailed.
     */
    public void onSave() {
        if (!checkOriginPassword()) {
            return;
        }

        showLoading();
        userRepository.savePassword(enable, newPassword, originPassword, userName).subscribe(apiResponse -> {
            dismissLoading();
            ViewEvent viewEvent;
            if ("success".equals(apiResponse.getResult())) {
                viewEvent = new ViewEvent<>("saveSuccess");
            } else if (PWD_WEAK_RULE.equals(apiResponse.getErrorCode())) {
                viewEvent = new ViewEvent<>(PWD_WEAK_RULE,
                        StringUtils.getString(R.string.SERVERLIST_MODIFY_DEVICE_PSW_NOTRULE_TIP));
            } else if ("pwd_repeated".equals(apiResponse.getErrorCode())) {
                viewEvent = new ViewEvent<>(PWD_ERR,
                        StringUtils.getString(R.string.IDS_SETTINGS_PASSWORD_REPEATED));
            } else if ("username_repeat".equals(apiResponse.getErrorCode())) {
                viewEvent = new ViewEvent<>(USERNAME_REPEATED,
                        StringUtils.getString(R.string.IDS_SETTINGS_USER_NAME_EXIST));
            } else {
                viewEvent = new ViewEvent<>("saveFailed");
            }

            setViewEvent(viewEvent);
        }, throwable -> {
            dismissLoading();
            setViewEvent(new ViewEvent<>("saveFailed"));
        });
    }

    /**
     * View type ids passed to the row constructors, so the multi-type adapter can pick a layout
     * for each row.
     */
    public static class ItemType {
        public static final int NO_TYPE = -1;
        public static final int TYPE_BASE = 0;
        public static final int TYPE_SWITCH = 1;
        public static final int TYPE_INPUT = 2;
        public static final int TYPE_PASSWORD_STRENGTH = 3;
        public static final int TYPE_CHECKBOX = 4;
        public static final int TYPE_CHECK_SYNC = 5;
        public static final int TYPE_SPINNER = 6;
    }

    /**
     * These getters return the instances stored by generateItemList and are null before its first
     * call.
     */
    public MutableLiveData<List<MultiItemEntity>> getItemList() {
        return itemList;
    }

    public PasswordItem getConfirmPasswordItem() {
        return confirmPasswordItem;
    }

    public PasswordWithTipViewModel getNewPasswordTipItem() {
        return newPasswordTipItem;
    }

    public SwitchItem getUserEnableItem() {
        return userEnableItem;
    }

    public EditItem getUserNameEditItem() {
        return userNameEditItem;
    }

    /**
     * Read by checkPassword's name-equals-password check and sent with savePassword.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
