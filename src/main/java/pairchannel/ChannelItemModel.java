package pairchannel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;

/**
 * One choice under an ExpandableItemModel (layout_pair_channel_level_1): its name, the device's
 * value for it and whether it is the one chosen. Ticking it makes it the only chosen choice of its
 * row and writes its name into the row's value; on the USB backup's channel row each channel is
 * ticked on its own (its view model writes the ticked ones into the row's value).
 */
public class ChannelItemModel implements MultiItemEntity {
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableBoolean checked = new ObservableBoolean(false);
    private int typeValue;
    private ExpandableItemModel level0ItemViewModel;

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public ExpandableItemModel getLevel0ItemViewModel() {
        return level0ItemViewModel;
    }

    public void setLevel0ItemViewModel(ExpandableItemModel level0ItemViewModel) {
        this.level0ItemViewModel = level0ItemViewModel;
    }

    public void onCheckBoxClick(View view) {
        if (level0ItemViewModel != null && StringUtils.getString(R.string.USB_BACKUP_CHANNEL).equals(level0ItemViewModel.name.get())) {
            checked.set(!checked.get());
        } else if (level0ItemViewModel != null && level0ItemViewModel.getSubItems() != null) {
            for (ChannelItemModel item : level0ItemViewModel.getSubItems()) {
                item.checked.set(item == this);
            }
            level0ItemViewModel.value.set(name.get());
        } else {
            checked.set(true);
        }
    }

    @Override
    public int getItemType() {
        return RemoteSettingExpandableAdapter.TYPE_LEVEL_1;
    }
}
