package settingitem;

/**
 * What the top-level remote-setting menu shows of an entry: its icon and its label.
 */
public interface MainContentsItemInterface {
    int getIcon();

    String getLabelText();
}
