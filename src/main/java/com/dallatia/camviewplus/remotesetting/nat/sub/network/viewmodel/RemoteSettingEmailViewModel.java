/*
 * Drives a device's remote email settings screen. It first fetches the allowed ranges, then the
 * current email parameters. It builds one UI item per range key and routes each edit, by the
 * item's numeric id, into `data`. It can save those changes, or run a mail test that sends Start
 * and then polls with Query every 3 seconds until an Ok state or a failure. `data` is the working
 * copy and `backupData` a deep copy that marks the saved state. The id each item is built with (0
 * to 11) must match the case that handles it in setNewData.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.PasswordTransKeyHelper;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.StringListAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.builder.ItemBuilder;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordItem;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailTestResponse;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;
import com.dallatia.network.dallatia.util.GsonUtil;

import model.ApiRequest;
import model.ApiResponse;
import model.EncryptedPassword;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RemoteSettingEmailViewModel extends BaseRemoteSettingViewModel<EmailParameter> {
    private final static String TAG = "RemoteSettingEmailViewModel";

    /**
     * Values written into the email test flag. Start begins a test, Query polls it by test id,
     * Stop cancels polling, and Ok is compared case-insensitively with the state a Query returns.
     */
    public static final String FLAG_START = "Start";
    public static final String FLAG_STOP = "Stop";
    public static final String FLAG_QUERY = "Query";
    public static final String FLAG_OK = "Ok";

    /**
     * Item list for the settings adapter. It is replaced as a whole on every rebuild, through
     * postValue.
     */
    private final MutableLiveData<List<MultiItemEntity>> emailItems = new MutableLiveData<>();
    private EmailRange emailRange;

    /**
     * Kept so setNewData can update each receiver's regex type as the text changes. They are
     * assigned only when the range reports the matching recvemail sub-key, and cases 7 to 9 of
     * setNewData dereference them.
     */
    RemoteSettingEditTipsItem receiverItem1, receiverItem2, receiverItem3;

    /**
     * True only while the last test request sent used the Start flag.
     */
    private final MutableLiveData<Boolean> isTestingStart = new MutableLiveData<>(false);
    private final MutableLiveData<String> testingReason = new MutableLiveData<>();

    /**
     * Test id returned by a successful Start, sent back with every Query poll.
     */
    private int testId;
    /**
     * Polling subscription for a running test. It is disposed on Stop, on an Ok state, or on a
     * failure.
     */
    private Disposable testTimer;
    /**
     * Last enable value that caused a rebuild. Starts false, so the list is rebuilt only when the
     * switch reports a value different from this one.
     */
    private boolean lastEmailEnable = false;

    public final MutableLiveData<Boolean> enableState = new MutableLiveData<>(false);
    /**
     * Encrypted password from the latest password edit. It is reapplied to `data` before every
     * test request.
     */
    private EncryptedPassword transKey;


    public RemoteSettingEmailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Loads with isRefresh false, so a load failure raises appearQueryException instead of
        // refreshEvent(false).
        getEmailRangeAndParameter(false);
    }

    /**
     * Relies on EmailParameter.equals against the deep copy taken at load or after a successful
     * save.
     */
    public boolean checkDataChanged() {
        return !data.equals(backupData);
    }

    /**
     * Builds items in the iteration order of the range's key set. A key the range does not report
     * produces no item, and unknown keys are skipped. The test button is always appended last and
     * is disabled while email is off. Every edit field is disabled when email is off, and the list
     * is posted before refreshEvent is set.
     */
    @SuppressLint("NewApi")
    public void buildEmailMultipleItems(EmailParameter emailParameter, boolean isRefresh) {
        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
        emailRange.getData().keySet().forEach(key -> {
            switch (key) {
                case "email_enable":
                    MultiItemBase enableSwitchItem = ItemBuilder.buildMultiSwitchItem(key, 0, context.getString(R.string.IDS_EMAIL), emailParameter.isEmailEnable());
                    multiItemEntityList.add(enableSwitchItem);
                    break;
                case "smtp_port":
                    // Each range value is turned back into JSON and read as ItemData, so it can be
                    // used as a typed object whatever form the map holds it in.
                    EmailRange.ItemData itemData = GsonUtils.fromJson(GsonUtils.toJson(emailRange.getData().get(key)), EmailRange.ItemData.class);
                    // The port item takes its input limit and its min/max bounds from the range
                    // entry. Only digits can be typed.
                    RemoteSettingEditTipsItem smtpPortEditItem = (RemoteSettingEditTipsItem) ItemBuilder.buildMultiTipsItem(key, 2, getString(R.string.IDS_SMTP_PORT), String.valueOf(emailParameter.getSmtpPort()), !emailParameter.isEmailEnable(), itemData.getMax(), InputType.TYPE_CLASS_NUMBER, 9);
                    smtpPortEditItem.setMax(itemData.getMax());
                    smtpPortEditItem.setMin(itemData.getMin());
                    multiItemEntityList.add(smtpPortEditItem);
                    break;
                case "encryption":
                    EmailRange.ItemData itemDataEncryption = GsonUtils.fromJson(GsonUtils.toJson(emailRange.getData().get(key)), EmailRange.ItemData.class);
                    // Encryption choices must parse as a JSON array. If they parse as anything
                    // else, no encryption item is added. The selected index is -1 when the
                    // device's current value is not in the list.
                    Object objEncryption = parseJsonObjectOrArray(itemDataEncryption.getItems().toString());
                    if (objEncryption instanceof List) {
                        @SuppressWarnings("unchecked")
                        List<String> encryptionList = (List<String>) objEncryption;
                        MultiItemBase encryptionItem = ItemBuilder.buildMultiSpinnerItem(key, 1, getString(R.string.IDS_ENCRYPTION), encryptionList, !emailParameter.isEmailEnable(), encryptionList.indexOf(emailParameter.getEncryption()));
                        multiItemEntityList.add(encryptionItem);
                    }
                    break;
                case "interval_time":
                    EmailRange.ItemData itemDataInterval = GsonUtils.fromJson(GsonUtils.toJson(emailRange.getData().get(key)), EmailRange.ItemData.class);
                    // The minute label is appended to each choice for display, but the selected
                    // index is looked up in the raw list. For example, interval 5 matches "5" even
                    // though the row shows "5" plus the label. Case 10 of setNewData strips the
                    // label again.
                    Object objInterval = parseJsonObjectOrArray(itemDataInterval.getItems().toString());
                    if (objInterval != null && objInterval instanceof List) {
                        List<String> intervalList = (List<String>) objInterval;
                        List<String> resultList = new ArrayList<>();
                        for (String str : intervalList) {
                            resultList.add(str + getString(R.string.IDS_MINUTE));
                        }
                        MultiItemBase intervalItem = ItemBuilder.buildMultiSpinnerItem(key, 10, getString(R.string.IDS_INTERVAL), resultList, !emailParameter.isEmailEnable(), intervalList.indexOf(String.valueOf(emailParameter.getIntervalTime())));
                        multiItemEntityList.add(intervalItem);
                    }
                    break;
                case "smtp_server":
                    // Its last argument becomes 0 while email is off and 11 while it is on. The
                    // username row does the same with 7.
                    MultiItemBase smtpServerItem = ItemBuilder.buildMultiTipsItem(key, 3, getString(R.string.IDS_SMTP_SERVER), emailParameter.getSmtpServer(), !emailParameter.isEmailEnable(), 127, InputType.TYPE_CLASS_TEXT, !emailParameter.isEmailEnable() ? 0 : 11);
                    multiItemEntityList.add(smtpServerItem);
                    break;
                case "username":
                    MultiItemBase usernameItem = ItemBuilder.buildMultiTipsItem(key, 4, getString(R.string.IDS_USERNAME), emailParameter.getUsername(), !emailParameter.isEmailEnable(), 127, InputType.TYPE_CLASS_TEXT, !emailParameter.isEmailEnable() ? 0 : 7);
                    multiItemEntityList.add(usernameItem);
                    break;
                case "sender":
                    MultiItemBase senderItem = ItemBuilder.buildMultiEditItem(key, 6, getString(R.string.IDS_SENDER), emailParameter.getSender(), !emailParameter.isEmailEnable(), 127, InputType.TYPE_CLASS_TEXT);
                    multiItemEntityList.add(senderItem);
                    break;
                case "password":
                    // The password item is built directly rather than through ItemBuilder. Its
                    // value and disabled state are set through its LiveData fields.
                    PasswordItem passwordItem = new PasswordItem(5, getString(R.string.IDS_PASSWORD));
                    passwordItem.getLabelValue().setValue(emailParameter.getPassword());
                    passwordItem.getDisable().setValue(!emailParameter.isEmailEnable());
                    multiItemEntityList.add(passwordItem);
                    break;
                case "recvemail":
                    EmailRange.ItemData itemDataRecvemail = GsonUtils.fromJson(GsonUtils.toJson(emailRange.getData().get(key)), EmailRange.ItemData.class);
                    Object objRecvemail = parseJsonObjectOrArray(itemDataRecvemail.getItems().toString());
                    // Receiver settings must parse as a JSON object whose sub-keys name the three
                    // receivers. Each receiver's last argument is 10 only when email is on and the
                    // address is non-empty, otherwise 0. setNewData reapplies the same rule
                    // through setRegexType.
                    if (objRecvemail != null && objRecvemail instanceof Map) {
                        Map<String, EmailRange.ItemData> recvemailMap = (Map<String, EmailRange.ItemData>) objRecvemail;
                        recvemailMap.keySet().forEach(itemKey -> {
                            switch (itemKey) {
                                case "recvemail_1":
                                    receiverItem1 = (RemoteSettingEditTipsItem) ItemBuilder.buildMultiTipsItem(itemKey, 7, getString(R.string.IDS_RECEIVER) + 1, emailParameter.getRecvemail().getRecvEmail1(), !emailParameter.isEmailEnable(), 127, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, emailParameter.isEmailEnable() && !TextUtils.isEmpty(emailParameter.getRecvemail().getRecvEmail1()) ? 10 : 0);
                                    multiItemEntityList.add(receiverItem1);
                                    break;
                                case "recvemail_2":
                                    receiverItem2 = (RemoteSettingEditTipsItem) ItemBuilder.buildMultiTipsItem(itemKey, 8, getString(R.string.IDS_RECEIVER) + 2, emailParameter.getRecvemail().getRecvEmail2(), !emailParameter.isEmailEnable(), 127, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, emailParameter.isEmailEnable() && !TextUtils.isEmpty(emailParameter.getRecvemail().getRecvEmail2()) ? 10 : 0);
                                    multiItemEntityList.add(receiverItem2);
                                    break;
                                case "recvemail_3":
                                    receiverItem3 = (RemoteSettingEditTipsItem) ItemBuilder.buildMultiTipsItem(itemKey, 9, getString(R.string.IDS_RECEIVER) + 3, emailParameter.getRecvemail().getRecvEmail3(), !emailParameter.isEmailEnable(), 127, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, emailParameter.isEmailEnable() && !TextUtils.isEmpty(emailParameter.getRecvemail().getRecvEmail3()) ? 10 : 0);
                                    multiItemEntityList.add(receiverItem3);
                                    break;
                            }
                        });
                    }
                    break;
            }
        });
        // The button always starts a test with FLAG_START, which runs the same password and
        // receiver checks as a manual test.
        ButtonItem testButtonItem = new ButtonItem(11, getString(R.string.IDS_TEST_EMAIL));
        testButtonItem.setButtonClick(() -> testEmailParameter(FLAG_START));
        testButtonItem.getDisable().setValue(!emailParameter.isEmailEnable());
        multiItemEntityList.add(testButtonItem);

        // postValue delivers the list on the main thread later, so observers may see refreshEvent
        // before the new list.
        emailItems.postValue(multiItemEntityList);
        if (isRefresh) {
            refreshEvent.setValue(true);
        }
    }

    public MutableLiveData<List<MultiItemEntity>> getEmailItemList() {
        return emailItems;
    }

    public MutableLiveData<Boolean> getIsTestingStart() {
        return isTestingStart;
    }

    public MutableLiveData<String> getTestingReason() {
        return testingReason;
    }

    /**
     * Chains two requests. The range is fetched on an IO thread and parsed into emailRange on the
     * main thread. Only then are the parameters fetched, so emailRange is always set before
     * buildEmailMultipleItems reads it. isRefresh chooses which failure signal is raised, and
     * loadingEvent is cleared on completion or failure.
     */
    public void getEmailRangeAndParameter(boolean isRefresh) {
        loadingEvent.setValue(true);
        if (rsDevice != null) {
            NetworkSettingsApi.getEmailRange(context, rsDevice.getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(emailRangeStr -> {
                        // Replaces the stored range on every load, so a refresh can change which
                        // items are built.
                        emailRange = GsonUtil.getGson().fromJson(emailRangeStr, EmailRange.class);
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(emailRangeStr -> NetworkSettingsApi.getEmailParameter(context, rsDevice.getApiLoginInfo()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<EmailParameter>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResponse<EmailParameter> response) {
                            // A response counts only when both its result and its data are
                            // present. Otherwise loading is cleared and the failure is reported
                            // without touching the existing data.
                            if (response.getResult() != null && response.getData() != null) {
                                if (response.getData() != null) {
                                    data = response.getData();
                                    // The deep copy keeps later edits to `data` from also changing
                                    // the baseline that checkDataChanged and saveEmailParameter
                                    // compare against.
                                    backupData = DeepCopyUtils.copy(data);
                                    buildEmailMultipleItems(data, isRefresh);
                                } else {
                                    if (isRefresh) {
                                        refreshEvent.setValue(false);
                                    } else {
                                        appearQueryException.setValue(true);
                                    }
                                }
                            } else {
                                loadingEvent.setValue(false);
                                if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            loadingEvent.setValue(false);
                        }
                    });
        }
    }

    /**
     * Parses the string once to learn its shape. A JSON object becomes a Map of ItemData and a
     * JSON array becomes a List of String, read with StringListAdapter on a builder copied from
     * the shared Gson. A JSON primitive or null returns null, and callers then skip the item.
     */
    public Object parseJsonObjectOrArray(String jsonString) {
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(jsonString);
        if (jsonElement.isJsonObject()) {
            return GsonUtils.fromJson(jsonString, new TypeToken<Map<String, EmailRange.ItemData>>() {
            }.getType());
        } else if (jsonElement.isJsonArray()) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = GsonUtil.getGson().newBuilder().registerTypeAdapter(listType, new StringListAdapter()).create();
            return gson.fromJson(jsonString, listType);
        }
        return null;
    }

    /**
     * position is the numeric id the item was built with. value must be a Boolean for case 0 and a
     * String for all others, or the cast throws ClassCastException.
     */
    public void setNewData(int position, Object value) {
        switch (position) {
            case 0:
                // The enable flag is stored before the early return, so `data` stays current even
                // when the list is not rebuilt.
                data.setEmailEnable((Boolean) value);
                if (lastEmailEnable == (Boolean) value) return; // Check Enable state data change
                lastEmailEnable = (Boolean) value;
                data.setEmailEnable((Boolean) value);
                // The rebuild re-evaluates every item's disabled state and regex type against the
                // new enable value.
                buildEmailMultipleItems(data, false);
                break;
            case 1:
                data.setEncryption((String) value);
                break;
            case 2:
                try {
                    // A port that does not parse as an integer is ignored, and the previous port
                    // stays in `data`.
                    data.setSmtpPort(Integer.parseInt((String) value));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                data.setSmtpServer((String) value);
                break;
            case 4:
                data.setUsername((String) value);
                break;
            case 5:
                String password = (String) value;
                data.setPassword(password);
                // The plain password is stored at once. The encrypted form arrives asynchronously
                // and is written to both the field and `data`. A failure to get it is ignored,
                // which leaves any earlier key in place.
                PasswordTransKeyHelper.getTransKey(context, rsDevice.getApiLoginInfo(), password).subscribe(transKey -> {
                    this.transKey = transKey;
                    data.setBaseEncPassword(transKey);
                }, throwable -> {
                });
                break;
            case 6:
                data.setSender((String) value);
                break;
            case 7:
                data.getRecvemail().setRecvEmail1((String) value);
                // Uses the same rule as the initial build, so clearing an address or turning email
                // off sets the regex type to 0.
                receiverItem1.setRegexType(data.isEmailEnable() && !TextUtils.isEmpty((String) value) ? 10 : 0);
                break;
            case 8:
                data.getRecvemail().setRecvEmail2((String) value);
                receiverItem2.setRegexType(data.isEmailEnable() && !TextUtils.isEmpty((String) value) ? 10 : 0);
                break;
            case 9:
                data.getRecvemail().setRecvEmail3((String) value);
                receiverItem3.setRegexType(data.isEmailEnable() && !TextUtils.isEmpty((String) value) ? 10 : 0);
                break;
            case 10:
                try {
                    // Strips the minute label that buildEmailMultipleItems appended before
                    // parsing. A choice shown as "15" plus the label is stored as 15.
                    data.setIntervalTime(Integer.parseInt(((String) value).replace(getString(R.string.IDS_MINUTE), "")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Validation runs only while email is enabled. A password is required when the device flags
     * its stored password as empty and none has been typed, and at least one receiver address must
     * be non-empty. When nothing has changed, success is shown without sending a request.
     */
    public void saveEmailParameter() {
        if (data.isEmailEnable()) {
            // isPasswordEmpty is a nullable Boolean. A null value is treated as "a password is
            // already stored".
            if (data.isPasswordEmpty() != null && data.isPasswordEmpty() && data.getPassword().isEmpty()) {
                ToastUtils.showShort(R.string.IDS_NO_PASSWORD);
                return;
            }
            if (StringUtils.isEmpty(data.getRecvemail().getRecvEmail1()) && StringUtils.isEmpty(data.getRecvemail().getRecvEmail2()) && StringUtils.isEmpty(data.getRecvemail().getRecvEmail3())) {
                ToastUtils.showShort(R.string.IDS_RECEIVER_EMPTY);
                return;
            }
        }

        if (data.equals(backupData)) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return;
        }
        // The request is subscribed without explicit schedulers, so the thread its result arrives
        // on depends on NetworkSettingsApi.
        loadingEvent.setValue(true);
        ApiRequest<EmailParameter> request = new ApiRequest<>();
        request.setData(data);
        NetworkSettingsApi.setEmailParameter(context, request, rsDevice.getApiLoginInfo())
                .subscribe(response -> {
                    loadingEvent.setValue(false);
                    if ("success".equals(response.getResult())) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        // The baseline is refreshed only on success, so a failed save still counts
                        // as unsaved changes. A request error also clears loadingEvent and
                        // reports a failed save.
                        backupData = DeepCopyUtils.copy(data);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Runs the same password and receiver checks on every call, including each Query poll, whether
     * or not email is enabled. Start sends the full `data`, Query sends a fresh parameter holding
     * only the flag and the test id, and Stop sends a request with no data after disposing the
     * timer. Responses are handled on the main thread, and request errors are ignored.
     */
    public void testEmailParameter(String flag) {
        if (data.isPasswordEmpty() != null && data.isPasswordEmpty() && data.getPassword().isEmpty()) {
            ToastUtils.showShort(R.string.IDS_NO_PASSWORD);
            return;
        }
        if (StringUtils.isEmpty(data.getRecvemail().getRecvEmail1()) && StringUtils.isEmpty(data.getRecvemail().getRecvEmail2()) && StringUtils.isEmpty(data.getRecvemail().getRecvEmail3())) {
            ToastUtils.showShort(R.string.IDS_RECEIVER_EMPTY);
            return;
        }
        // Posted rather than set, because polling calls arrive from the interval timer's thread.
        this.isTestingStart.postValue(FLAG_START.equals(flag));
        // Reapplies the key from the last password edit, so the test uses the password typed on
        // this screen.
        if (transKey != null) {
            data.setBaseEncPassword(transKey);
        }
        data.setEmailTestFlag(flag);

        ApiRequest<EmailParameter> request = new ApiRequest<>();
        if (FLAG_QUERY.equals(flag)) {
            EmailParameter parameter = new EmailParameter();
            parameter.setEmailTestFlag(flag);
            // testId comes from the latest successful Start, and it is 0 before any Start has
            // succeeded.
            parameter.setTestId(testId);
            request.setData(parameter);
        } else if (FLAG_START.equals(flag)) {
            request.setData(data);
        }

        if (FLAG_STOP.equals(flag)) {
            if (testTimer != null) {
                testTimer.dispose();
            }
        }
        NetworkSettingsApi.testEmailParameter(context, request, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (FLAG_START.equals(flag)) {
                        if ("success".equals(response.getResult())) {
                            // Start succeeded with a test id. Polling begins 3 seconds later and
                            // repeats every 3 seconds on the timer's own thread.
                            if (response.getData() != null && response.getData().getTestId() != null) {
                                this.testId = response.getData().getTestId();
                                // poll the test state every 3 seconds
                                testTimer = Observable.interval(3, TimeUnit.SECONDS).subscribe(aLong -> {
                                    testEmailParameter(FLAG_QUERY);
                                });
                            } else {
                                // Inside a successful Start, this branch runs only when no test id
                                // came back. The success message is then shown at once, without
                                // any polling.
                                if ("failed".equals(response.getResult())) {
                                    testingReason.setValue(matchErrorCode(response.getErrorCode()));
                                    if (testTimer != null) {
                                        testTimer.dispose();
                                    }
                                } else if ("success".equals(response.getResult())) {
                                    testingReason.setValue(getString(R.string.IDS_TESTEMAIL_RET0));
                                    if (testTimer != null) {
                                        testTimer.dispose();
                                    }
                                }
                            }
                        } else if ("failed".equals(response.getResult())) {
                            testingReason.setValue(matchErrorCode(response.getErrorCode()));
                        }
                    } else if (FLAG_QUERY.equals(flag)) {
                        // Only an Ok test state ends polling with the success message. Any other
                        // state leaves the timer running for the next poll.
                        if ("success".equals(response.getResult())) {
                            if (!TextUtils.isEmpty(response.getData().getTestState()) && FLAG_OK.equalsIgnoreCase(response.getData().getTestState())) {
                                testingReason.setValue(getString(R.string.IDS_TESTEMAIL_RET0));
                                if (testTimer != null) {
                                    testTimer.dispose();
                                }
                            }
                        } else if ("failed".equals(response.getResult())) {
                            testingReason.setValue(matchErrorCode(response.getErrorCode()));
                            if (testTimer != null) {
                                testTimer.dispose();
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Maps a device error code to a localized message, and several codes share one message. Any
     * code not listed falls back to a generic test failure string. A null code throws
     * NullPointerException from the string switch.
     */
    public String matchErrorCode(String errorCode) {
        int resId;
        switch (errorCode) {
            case "param_error":
                resId = R.string.IDS_PARAM_ERROR;
                break;
            case "email_network_error":
            case "net_unreachable_or_dns_wrong":
                resId = R.string.IDS_TESTEMAIL_RET1;
                break;
            case "connect_server_err":
                resId = R.string.IDS_TESTEMAIL_RET2;
                break;
            case "tls_ssl_handshake_err":
                resId = R.string.IDS_TESTEMAIL_RET3;
                break;
            case "check_smtp_port":
                resId = R.string.IDS_TESTEMAIL_RET4;
                break;
            case "email_invalid_user_psw":
            case "user_auth_failed":
                resId = R.string.IDS_TESTEMAIL_RET7;
                break;
            case "data_error":
                resId = R.string.IDS_TESTEMAIL_RETERROR;
                break;
            case "email_connect_err":
                resId = R.string.IDS_TESTEMAIL_RET11;
                break;
            default:
                resId = R.string.IDS_TESTEMAIL_RET12;
                break;
        }
        return getString(resId);
    }

}
