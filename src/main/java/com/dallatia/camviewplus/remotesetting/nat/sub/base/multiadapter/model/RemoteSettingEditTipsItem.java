/*
 * An input row that validates its String value according to a numeric regexType and reports the
 * result through LiveData. errorText carries a message, or an empty string when the value passes,
 * and isPortError flags the port case. Validation runs when the bound text view calls the
 * getAfterTextChanged callback, or when checkTextRegex is called directly. The integer and decimal
 * limits some types use must be set with the min and max setters before that.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.Ipv6Checker;
import com.dallatia.camviewplus.utils.LogUtils;

public class RemoteSettingEditTipsItem extends MultiItemBase<String> {
    private static final String logTag = "RemoteSettingEditTipsItem";
    // regex type
    public int regexType   = 0;
    /**
     * Starts null, so no message shows before the first check; afterwards it holds either a
     * message or an empty string.
     */
    private  MutableLiveData<String> 		    errorText = new MutableLiveData<>();
    /**
     * Integer bounds for types 9 and 12, defaulting to 0 and 65535.
     */
    private 	int minValue;
    private 	int maxValue = 65535;
    /**
     * Decimal bounds default to 0.0. Type 14 checks against them, so with no setter call it
     * accepts only zero; type 16 uses them only in its message.
     */
    private 	double doubleMinValue;
    private 	double doubleMaxValue;
    /**
     * Only type 9 sets this; other types leave it unchanged, so a true value can remain after
     * regexType is switched.
     */
    private MutableLiveData<Boolean> isPortError = new MutableLiveData<>(false);
    private TipsAfterTextChanged afterTextChanged = new TipsAfterTextChanged();
    private String tipsText;
    /**
     * Stored for callers only; the validation never reads it.
     */
    private boolean imeActionDone = false;

    public RemoteSettingEditTipsItem(int id, String label) {
        super(id, label);
    }

    public TipsAfterTextChanged getAfterTextChanged() {
        return afterTextChanged;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public int getRegexType() {
        return regexType;
    }

    public void setRegexType(int regexType) {
        this.regexType = regexType;
    }

    public MutableLiveData<String> getErrorText(){
        return errorText;
    }

    public MutableLiveData<Boolean> getIsPortError() {
        return isPortError;
    }

    public boolean isImeActionDone() {
        return imeActionDone;
    }

    public void setImeActionDone(boolean imeActionDone) {
        this.imeActionDone = imeActionDone;
    }

    public void setMin(int value){
        this.minValue = value;
    }

    public void setMax(int value){
        this.maxValue = value;
    }

    public void setDoubleMin(double value){
        this.doubleMinValue = value;
    }

    public void setDoubleMax(double value){
        this.doubleMaxValue = value;
    }

    /**
     * Binding callback that ignores the Editable and validates the current labelValue instead, so
     * the check sees whatever labelValue holds when the callback runs.
     */
    public class TipsAfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
        @SuppressLint("RestrictedApi")
        @Override
        public void afterTextChanged(Editable s) {
            checkTextRegex(getLabelValue().getValue());
        }
    }

    /**
     * Each case either sets a message and returns, or breaks to the final line that clears
     * errorText; type 9 instead reports through isPortError and rewrites the value. It uses
     * setValue, so it must run on the main thread.
     */
    public  void checkTextRegex(String text) {
        switch (regexType) {
            /**No regex format, nothing to check*/
            case 0:
                break;
            // Types 1 to 3 share the IPv4 check and differ only in the message: address, subnet
            // mask or gateway.
            case 1:
                if(!RegexUtils.isIP(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_IP_FORMAT_ERROR));
                    return;
                }
                break;
            case 2:
                if (!RegexUtils.isIP(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_SUBNET_MASK_NOT_VALID));
                    return;
                }
                break;
            case 3:
                if(!RegexUtils.isIP(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_GATEWAY_NOT_VALID));
                    return;
                }
                break;
            // Types 4, 5 and 13 use Ipv6Checker for an address, a gateway and a DNS server
            // respectively.
            case 4:
                if(!Ipv6Checker.isIpv6Address(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_IP_ADDRESS_NOT_VALID));
                    return;
                }
                break;
            case 5:
                if(!Ipv6Checker.isIpv6Gateway(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_GATEWAY_NOT_VALID));
                    return;
                }
                break;
            // Type 6 applies the same IPv4 check but reports it with the domain-name message.
            case 6:
                if(!RegexUtils.isIP(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_DOMAIN_NAME_ILLEGAL));
                    return;
                }
                break;
            // Types 7, 8, 11 and 15 only require non-empty text; the message names the missing
            // user name, password, mail server or SSID. Type 10 uses the library email pattern.
            case 7:
                if(TextUtils.isEmpty(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_NO_USERNAME));
                    return;
                }
                break;
            case 8:
                if(TextUtils.isEmpty(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_NO_PASSWORD));
                    return;
                }
                break;
            // Out-of-range ports are clamped back into the value rather than reported as text.
            // With the defaults, 70000 becomes 65535 and -5 becomes 0, both setting isPortError to
            // true, while 8080 clears it. Text that is not an integer, including null, empties the
            // value.
            case 9:
                try {
                    int port = Integer.parseInt(text);
                    if (port > maxValue){
                        isPortError.setValue(true);
                        getLabelValue().setValue(String.valueOf(maxValue));
                    } else if (port < minValue){
                        isPortError.setValue(true);
                        getLabelValue().setValue(String.valueOf(minValue));
                    } else {
                        isPortError.setValue(false);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    getLabelValue().setValue("");
                    isPortError.setValue(true);
                }
                break;
            case 10:
                if(!RegexUtils.isEmail(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_ERR_RECEIVEREMAILFORMAT));
                    return;
                }
                break;
            case 11:
                if(TextUtils.isEmpty(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SMPT_SEVER_NO_EMPTY));
                    return;
                }
                break;
            case 12:
                // Empty or unparsable text counts as 0 rather than as an error, so it passes
                // whenever minValue is 0. With bounds 1 and 10, empty text gives the message 1~10.
                int intValue = 0;
                try {
                    if (!StringUtils.isEmpty(String.valueOf(text))) {
                        intValue = Integer.parseInt(text);
                    }
                }catch (NumberFormatException e){
                    LogUtils.e(logTag, "parseInt: "+e.getMessage());
                }
                if( intValue< minValue  || intValue > maxValue){
                    errorText.setValue(minValue + "~" + maxValue);
                    return;
                }
                break;
            case 13:
                //ipv6
                if(!Ipv6Checker.isIpv6Dns(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_SETTINGS_IP_ADDRESS_NOT_VALID));
                    return;
                }
                break;
            // Unlike type 12, empty or unparsable text is an error here. With bounds 0.5 and 2.0,
            // input 3 gives the message 0.5~2.0.
            case 14:
                //decimal
                double value = 0;
                try {
                    if (!StringUtils.isEmpty(String.valueOf(text))) {
                        value = Double.parseDouble(text);
                    } else {
                        errorText.setValue(doubleMinValue + "~" + doubleMaxValue);
                        return;
                    }
                }catch (NumberFormatException e){
                    errorText.setValue(doubleMinValue + "~" + doubleMaxValue);
                    LogUtils.e(logTag, "parseDouble: "+e.getMessage());
                    return;
                }
                if (value < doubleMinValue || value > doubleMaxValue) {
                    errorText.setValue(doubleMinValue + "~" + doubleMaxValue);
                    return;
                }
                break;
            case 15:
                if(TextUtils.isEmpty(text)){
                    errorText.setValue(StringUtils.getString(R.string.IDS_NO_SSID));
                    return;
                }
                break;
            // Only emptiness is checked; the decimal bounds appear in the message but are not
            // compared with the text length.
            case 16:
                if (TextUtils.isEmpty(text)) {
                    errorText.setValue(doubleMinValue + "~" + doubleMaxValue + " utf8 char");
                    return;
                }
                break;
            // An unknown type returns without clearing errorText, so any previous message stays.
            default:
                return;
        }
        // Reached only when the value passed, clearing any earlier message.
        errorText.setValue("");
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_tips_item;
    }
}
