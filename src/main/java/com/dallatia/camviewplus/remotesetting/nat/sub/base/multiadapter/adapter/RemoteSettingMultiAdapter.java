/*
 * Adapter for a list of remote setting rows: it pairs each view type id with a layout, binds each
 * row's item to that layout through data binding, then wires each type with its own behaviour.
 * Several types only register child views for item child clicks. Others set up spinners kept in
 * step with LiveData, a checkbox label with clickable key text, or a grid of record channels with
 * an "all" entry at position 0. The optional lifecycle owner and the text click listener are
 * shared by every row that is bound.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ClickableTextSpan;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemCheckboxTextBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemDateTimeTextBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemEditTipsBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemIpcUpgradeBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSpinnerBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTextThreeSpinnerBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTimeTextBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemUserBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.GridDividerDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelAdapter;
import com.dallatia.camviewplus.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemoteSettingMultiAdapter extends BaseRemoteSettingAdapter {
    /**
     * Characters accepted by number fields in edit tips rows; the dot lets decimal values such as
     * 192.168 be typed.
     */
    private static final String NUMERIC_CHARS = "0123456789.";
    /**
     * Stays null when the one-argument constructor is used; then bindings get no lifecycle owner
     * and the spinner position observer is never registered.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Without a lifecycle owner, LiveData fields used in the layouts are not observed by data
     * binding, so rows show values only as of their last bind.
     */
    public RemoteSettingMultiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    /**
     * Use this constructor when rows must follow LiveData changes, such as spinner positions and
     * checkbox values.
     */
    public RemoteSettingMultiAdapter(List<MultiItemEntity> data, LifecycleOwner lifecycleOwner) {
        super(data);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void addItemTypes() {
        // Each id returned as an item's type selects the layout here; convert casts the binding to
        // the matching generated binding class, so a type and layout must stay paired as listed.
        addItemType(R.id.remote_setting_edit_item, R.layout.layout_remote_item_edit);
        addItemType(R.id.remote_setting_edit_double_item, R.layout.layout_remote_item_edit_double);
        addItemType(R.id.remote_setting_edit_tips_item, R.layout.layout_remote_item_edit_tips);
        addItemType(R.id.remote_setting_edit_time_item, R.layout.layout_remote_item_edit_time);
        addItemType(R.id.remote_setting_port_item, R.layout.layout_remote_item_port);
        addItemType(R.id.remote_setting_seekbar_item, R.layout.layout_remote_item_seekbar);
        addItemType(R.id.remote_setting_spinner_item, R.layout.layout_remote_item_spinner);
        addItemType(R.id.remote_setting_skip_item, R.layout.layout_remote_item_skip);
        addItemType(R.id.remote_setting_switch_item, R.layout.layout_remote_item_switch);
        addItemType(R.id.remote_setting_text, R.layout.layout_remote_item_text);
        addItemType(R.id.remote_setting_button_item, R.layout.layout_remote_item_button);
        addItemType(R.id.remote_setting_not_clickable_button_item, R.layout.layout_remote_item_not_clickable_button);
        addItemType(R.id.remote_setting_text_three_spinner_item, R.layout.layout_remote_item_text_three_spinner);
        addItemType(R.id.remote_setting_time_text_item, R.layout.layout_remote_item_time_text);
        addItemType(R.id.remote_setting_qr_code_item, R.layout.layout_remote_item_qr_view);
        addItemType(R.id.remote_setting_user_item, R.layout.layout_remote_item_user);
        addItemType(R.id.remote_setting_ipc_maintenance_upgrade_item, R.layout.layout_remote_item_ipc_upgrade);
        addItemType(R.id.remote_setting_user_password, R.layout.layout_remote_item_password);
        addItemType(R.id.remote_setting_user_password_tip, R.layout.layout_remote_item_password_with_tip);
        addItemType(R.id.remote_setting_user_password_strength, R.layout.layout_remote_item_password_strength);
        addItemType(R.id.remote_setting_divider, R.layout.layout_remote_item_divider);
        addItemType(R.id.remote_setting_checkbox_text, R.layout.layout_remote_item_checkbox_text);
        addItemType(R.id.remote_setting_record_channel, R.layout.layout_remote_item_record_channel);
        addItemType(R.id.remote_setting_date_time_text_item, R.layout.layout_remote_item_date_time_text);
        addItemType(R.id.remote_setting_double_button_item, R.layout.layout_remote_item_two_button);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Binds the row's root view; for a recycled view the binding already attached to it is
        // returned, so it is reused rather than rebuilt.
        final ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // generated binding variable id of the bound entity
        binding.setVariable(30, item);
        // Applies the new item to the views at once, so the per-type code below works on
        // up-to-date views, such as the label text the checkbox case turns into a span.
        binding.executePendingBindings();
        // Set on every bind so the binding keeps observing LiveData for the life of the owner.
        if (lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
        }
        // Only the types listed here need wiring beyond the layout's binding expressions; all
        // other types fall to the default and do nothing more.
        switch (helper.getItemViewType()) {
            case R.id.remote_setting_edit_tips_item:
                if (item instanceof MultiItemBase) {
                    // A number field is limited to the digits and dot in NUMERIC_CHARS.
                    if (((MultiItemBase) item).getInputType() == InputType.TYPE_CLASS_NUMBER) {
                        ((LayoutRemoteItemEditTipsBinding) binding).editText.setKeyListener(DigitsKeyListener.getInstance(NUMERIC_CHARS));
                    }
                }
                // The Done action is only chosen when the item asks for it; otherwise the action
                // is reset to unspecified so a recycled view does not keep an earlier row's
                // setting.
                if (item instanceof RemoteSettingEditTipsItem) {
                    boolean isImeActionDone = ((RemoteSettingEditTipsItem) item).isImeActionDone();
                    if (isImeActionDone) {
                        ((LayoutRemoteItemEditTipsBinding) binding).editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    } else {
                        ((LayoutRemoteItemEditTipsBinding) binding).editText.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                    }
                }
                break;
            case R.id.remote_setting_time_text_item:
                // Registering both time views lets the adapter's item child click listener tell a
                // start time tap from an end time tap by view id.
                helper.addOnClickListener(((LayoutRemoteItemTimeTextBinding) binding).endTimeView.getId());
                helper.addOnClickListener(((LayoutRemoteItemTimeTextBinding) binding).startTimeView.getId());
                break;
            case R.id.remote_setting_text_three_spinner_item:
                // Each of the three spinners gets its own list, checked value and checked position
                // from the same item.
                TextThreeSpinnerItem textTwoSpinnerItem = (TextThreeSpinnerItem) item;
                List<String> firstItems = textTwoSpinnerItem.getFirstItems();
                MutableLiveData<String> firstItem = textTwoSpinnerItem.getCheckedFirstItem();
                MutableLiveData<Integer> firstPosition = textTwoSpinnerItem.getCheckedFirstPosition();
                RSSpinner firstSpinner = ((LayoutRemoteItemTextThreeSpinnerBinding) binding).firstSpinner;
                setUpDateTimeSpinner(textTwoSpinnerItem, firstItems, firstItem, firstPosition, firstSpinner);
                List<String> secondItems = textTwoSpinnerItem.getSecondItems();
                MutableLiveData<String> secondItem = textTwoSpinnerItem.getCheckedSecondItem();
                MutableLiveData<Integer> secondPosition = textTwoSpinnerItem.getCheckedSecondPosition();
                RSSpinner secondSpinner = ((LayoutRemoteItemTextThreeSpinnerBinding) binding).secondSpinner;
                setUpDateTimeSpinner(textTwoSpinnerItem, secondItems, secondItem, secondPosition, secondSpinner);
                List<String> thirdItems = textTwoSpinnerItem.getThirdItems();
                MutableLiveData<String> thirdItem = textTwoSpinnerItem.getCheckedThirdItem();
                MutableLiveData<Integer> thirdPosition = textTwoSpinnerItem.getCheckedThirdPosition();
                RSSpinner thirdSpinner = ((LayoutRemoteItemTextThreeSpinnerBinding) binding).thirdSpinner;
                setUpDateTimeSpinner(textTwoSpinnerItem, thirdItems, thirdItem, thirdPosition, thirdSpinner);
                // The content area is also reported as a child click, apart from the spinner
                // selections.
                helper.addOnClickListener(((LayoutRemoteItemTextThreeSpinnerBinding) binding).contentView.getId());
                break;
            case R.id.remote_setting_ipc_maintenance_upgrade_item:
                helper.addOnClickListener(((LayoutRemoteItemIpcUpgradeBinding) binding).actionView.getId());
                helper.addOnClickListener(((LayoutRemoteItemIpcUpgradeBinding) binding).secondActionView.getId());
                break;
            case R.id.remote_setting_date_time_text_item:
                helper.addOnClickListener(((LayoutRemoteItemDateTimeTextBinding) binding).valueView.getId());
                helper.addOnClickListener(((LayoutRemoteItemDateTimeTextBinding) binding).editView.getId());
                break;
            case R.id.remote_setting_user_item:
                helper.addOnClickListener(((LayoutRemoteItemUserBinding) binding).actionView.getId());
                helper.addOnClickListener(((LayoutRemoteItemUserBinding) binding).secondActionView.getId());
                break;
            case R.id.remote_setting_checkbox_text:
                // The checkbox icon toggles the Boolean LiveData itself, while a tap on the label
                // goes out as an item child click.
                CheckboxTextItem recyclerItem = (CheckboxTextItem) item;
                helper.addOnClickListener(((LayoutRemoteItemCheckboxTextBinding) binding).labelView.getId());
                ((LayoutRemoteItemCheckboxTextBinding) binding).checkIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null value is left as is, so the icon cannot switch a value that was
                        // never set.
                        if (recyclerItem.getLabelValue().getValue() != null) {
                            recyclerItem.getLabelValue().setValue(!recyclerItem.getLabelValue().getValue());
                        }
                    }
                });
                TextView tvCheckAgree = ((LayoutRemoteItemCheckboxTextBinding) binding).labelView;
                String allText = recyclerItem.getLabelText();
                // The key text is compiled as a regular expression and each match in the label
                // gets its own clickable span; with no match the label keeps its bound text and no
                // movement method is set.
                String keyText = StringUtils.getStringByResId(R.string.IDS_SETTINGS_AI_SETUP_AGREEMENT_2);
                SpannableString spann = new SpannableString(allText);
                Pattern pattern = Pattern.compile(keyText);
                Matcher matcher = pattern.matcher(allText);
                while (matcher.find()) {
                    spann.setSpan(new ClickableTextSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // With no listener set, a tap on the key text does nothing.
                            if (itemTextClickListener != null) {
                                itemTextClickListener.onItemChildClickTextClick(((LayoutRemoteItemCheckboxTextBinding) binding).labelView);
                            }
                        }
                    }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The text is set again after each span is added; the last call carries every
                    // span.
                    tvCheckAgree.setText(spann);
                    // The link movement method is what routes touches on the label to the
                    // clickable spans.
                    tvCheckAgree.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case R.id.remote_setting_spinner_item:
                // The spinner is set up from the item first; the observer below then keeps it in
                // step when the checked position changes elsewhere.
                SpinnerItem spinnerItem = (SpinnerItem) item;
                RSSpinner spinner = ((LayoutRemoteItemSpinnerBinding) binding).spinner;
                setUpSpinner(spinnerItem, spinner);
                if (lifecycleOwner != null) {
                    spinnerItem.getCheckedPosition().observe(lifecycleOwner, n -> {
                        if (spinner.getAdapter() instanceof ChannelSpinnerAdapter) {
                            ChannelSpinnerAdapter adapter = (ChannelSpinnerAdapter) spinner.getAdapter();
                            // The check stops a change that already matches the adapter's current
                            // selection from setting the selection again.
                            if (adapter.getCurSelect() != n) {
                                adapter.setCurSelect(n);
                                spinner.setSelection(n);
                            }
                        }
                    });
                }
                break;
            case R.id.remote_setting_record_channel:
                // The nested grid keeps its layout manager, decoration and adapter across rebinds,
                // so they are created only when missing.
                RecyclerView recyclerView = helper.getView(R.id.rv_rec_channel);
                if (recyclerView.getLayoutManager() == null) {
                    // Columns are screen width over 46dp in pixels; for example, 1080px at density
                    // 3 gives 1080 / 138 = 7 columns, and Math.max keeps at least one.
                    int spanCount = ScreenUtils.getScreenWidth() / SizeUtils.dp2px(46f);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(spanCount, 1)));
                    if (recyclerView.getItemDecorationCount() <= 0) {
                        recyclerView.addItemDecoration(new GridDividerDecoration(10, spanCount));
                    }
                }
                RecordChannelItem recordChannelItem = (RecordChannelItem) item;
                // The first bind creates the channel adapter with the item's list; later binds
                // only hand it the current list.
                RecordChannelAdapter recordChannelAdapter = (RecordChannelAdapter) recyclerView.getAdapter();
                if (recordChannelAdapter == null) {
                    recordChannelAdapter = new RecordChannelAdapter(recordChannelItem.getLabelValue().getValue());
                    recyclerView.setAdapter(recordChannelAdapter);
                    recordChannelAdapter.notifyDataSetChanged();
                } else {
                    recordChannelAdapter.setNewData(recordChannelItem.getLabelValue().getValue());
                }
                // The listener is set on every bind so it refers to the item bound now, not one
                // from an earlier bind.
                recordChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem> value = recordChannelItem.getLabelValue().getValue();
                        // Position 0 is the "all" entry and the rest are channels; a channel tap
                        // flips that channel, then the "all" entry is marked selected only when
                        // every channel from 1 on is selected.
                        if (position != 0) {
                            com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem channelItem = value.get(position);
                            channelItem.setSelected(!channelItem.isSelected());
                            boolean isTitleSelected = true;
                            for (int i = 1; i < value.size(); i++) {
                                if (!value.get(i).isSelected()) {
                                    isTitleSelected = false;
                                    break;
                                }
                            }
                            // For example, with entries all, ch1 and ch2 and only ch1 selected,
                            // tapping ch2 selects it, every channel is then selected, and the
                            // "all" entry becomes selected too.
                            value.get(0).setSelected(isTitleSelected);
                        } else {
                            // Tapping "all" sets every entry, "all" included, to the opposite of
                            // its current state, so all on clears everything and all off selects
                            // everything.
                            boolean isSelected = value.get(0).isSelected();
                            for (com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem t : value) {
                                t.setSelected(!isSelected);
                            }
                        }
                        // The list was changed in place; setting it again makes the LiveData
                        // notify its observers of the new selection.
                        recordChannelItem.getLabelValue().setValue(value);
                        // Redraws the whole grid, since a single tap can change the "all" entry as
                        // well as the tapped channel.
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Receives taps on the clickable key text of checkbox rows; it can be set or replaced at any
     * time, since the span reads it when tapped.
     */
    private ItemTextClickListener itemTextClickListener;

    /**
     * Passing null turns off the reaction to taps on the key text.
     */
    public void setOnClickTextClickListener(ItemTextClickListener listener) {
        itemTextClickListener = listener;
    }

    /**
     * The callback is given the label view that holds the tapped text.
     */
    public interface ItemTextClickListener {
        void onItemChildClickTextClick(View view);
    }
}
