package settingitem;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the top-level remote-setting menu; id is the title's string resource, which picks
 * the sub menu it opens.
 */
public class MainContentsItem implements MultiItemEntity, MainContentsItemInterface {
    private final int id;
    private final int icon;
    private final String labelText;

    public MainContentsItem(@StringRes int id, @DrawableRes int icon, String labelText) {
        this.id = id;
        this.icon = icon;
        this.labelText = labelText;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public String getLabelText() {
        return labelText;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
