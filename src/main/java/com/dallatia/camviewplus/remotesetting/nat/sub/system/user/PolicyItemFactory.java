/*
 * Converts a user's permission values (UserPermissionInfo) and the device's permission range
 * (PermissionItems) into list row models. CheckItem rows hold single on/off permissions, and
 * PolicyChannelItem rows pair an enable flag with a channel selection. A row is built only when
 * its value is present in UserPermissionInfo and, for most rows, when the range also has an entry
 * for it; the PolicyItemType id in each row tells callers which permission it stands for. Backup,
 * live, playback and PTZ appear as a channel row when the range lists channels for them, or as a
 * plain toggle when the range has an enable entry and no channel entry.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionInfo;

import java.util.ArrayList;
import java.util.List;

public class PolicyItemFactory {

    /**
     * Row type ids handed to CheckItem and PolicyChannelItem, so rows can be told apart without
     * comparing labels. Channel rows (9 to 12) and enable-only toggles (14 to 17) use separate ids
     * for the same four permissions.
     */
    public static class PolicyItemType {

        public static final int UNKNOWN = -1;
        public static final int LOG_SEARCH = 0;
        public static final int PARAMETER = 1;
        public static final int AUTO_REBOOT = 2;
        public static final int MANUAL_RECORD = 3;
        public static final int DISK = 4;
        public static final int REMOTE_LOGIN = 5;
        public static final int SEQ_CONTROL = 6;
        public static final int MANUAL_CAPTURE = 7;
        public static final int AUDIO = 8;
        public static final int BACKUP_CHANNEL = 9;
        public static final int LIVE_CHANNEL = 10;
        public static final int PLAYBACK_CHANNEL = 11;
        public static final int PTZ_CHANNEL = 12;
        public static final int RTSP = 13;
        public static final int BACKUP_ENABLE = 14;
        public static final int LIVE_ENABLE = 15;
        public static final int PLAYBACK_ENABLE = 16;
        public static final int PTZ_ENABLE = 17;
        public static final int FACE_SEARCH = 18;
        public static final int LICENSE_PLATE = 19;
        public static final int CHANGE_PASSWORD = 20;

    }

    /**
     * Wraps the CheckItem constructor; the label is an already resolved string, not a resource id.
     */
    public static CheckItem createCheckItem(int type, String labelText) {
        return new CheckItem(type, labelText);
    }

    /**
     * Builds a channel row whose range is the channel list the device offers and whose selection
     * is the user's current channels; the caller sets the enable flag afterwards.
     */
    private static PolicyChannelItem getPolicyChannelItem(List<String> itemRange,
                                                          int type,
                                                          List<String> selectedChannels,
                                                          String labelText) {
        PolicyChannelItem policyChannelItem = new PolicyChannelItem(type, labelText);
        policyChannelItem.setChannelsRange(itemRange);
        policyChannelItem.setSelectedChannel(selectedChannels);
        return policyChannelItem;
    }

    /**
     * Builds one channel row each for backup, live, playback and PTZ, in that order, using the
     * range's channel list and the selected channels. permissionInfo must be non-null; with no
     * permission there are no rows.
     */
    public static List<PolicyChannelItem> generatePolicyChannelItems(UserPermissionInfo permissionInfo, UserInfoRangeBean.UserInfo.UserDetailItem.Items.Permission.PermissionItems permission) {
        List<PolicyChannelItem> options = new ArrayList<>();
        // Returning an empty list for a missing range differs from generatePolicyItems, which
        // returns null for a missing permissionInfo.
        if (permission == null) return options;
        // A channel row needs the user's enable value and a channel list in the range. If the
        // range has a channel entry whose items are null, neither this method nor the enable-only
        // block of generatePolicyItems adds a row for that permission.
        if (permissionInfo.getBackupEnable() != null && permission.getBackupChannel() != null && permission.getBackupChannel().getItems() != null) {
            // Labels come from StringUtils.getString, which resolves the resource through the
            // application context, so no Context is passed in.
            PolicyChannelItem item = getPolicyChannelItem(permission.getBackupChannel().getItems().getItems(), PolicyItemType.BACKUP_CHANNEL, permissionInfo.getBackupChannel(), StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_BACKUP));
            // The row's selected value carries the enable flag, while the channel list goes
            // through setSelectedChannel.
            item.getSelected().setValue(permissionInfo.getBackupEnable());
            options.add(item);
        }
        // Live, playback and PTZ repeat the backup checks with their own getters, type ids and
        // labels.
        if (permissionInfo.getLiveEnable() != null && permission.getLiveChannel() != null && permission.getLiveChannel().getItems() != null) {
            PolicyChannelItem item = getPolicyChannelItem(permission.getLiveChannel().getItems().getItems(), PolicyItemType.LIVE_CHANNEL, permissionInfo.getLiveChannel(), StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_LIVE));
            item.getSelected().setValue(permissionInfo.getLiveEnable());
            options.add(item);
        }
        if (permissionInfo.getPlaybackEnable() != null && permission.getPlaybackChannel() != null && permission.getPlaybackChannel().getItems() != null) {
            PolicyChannelItem item = getPolicyChannelItem(permission.getPlaybackChannel().getItems().getItems(), PolicyItemType.PLAYBACK_CHANNEL, permissionInfo.getPlaybackChannel(), StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PLAYBACK));
            item.getSelected().setValue(permissionInfo.getPlaybackEnable());
            options.add(item);
        }
        if (permissionInfo.getPtzEnable() != null && permission.getPtzChannel() != null && permission.getPtzChannel().getItems() != null) {
            PolicyChannelItem item = getPolicyChannelItem(permission.getPtzChannel().getItems().getItems(), PolicyItemType.PTZ_CHANNEL, permissionInfo.getPtzChannel(), StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PTZ_CONTROL));
            item.getSelected().setValue(permissionInfo.getPtzEnable());
            options.add(item);
        }
        return options;
    }

    /**
     * Builds the single-toggle rows in a fixed order, each labelled from a string resource and
     * holding the user's current value. Returns null rather than an empty list when permissionInfo
     * is null, so callers must handle both.
     */
    public static List<CheckItem> generatePolicyItems(UserPermissionInfo permissionInfo, UserInfoRangeBean.UserInfo.UserDetailItem.Items.Permission.PermissionItems p) {
        List<CheckItem> temp = new ArrayList<>();
        if (permissionInfo == null) return null;
        // p may be null; rows that need an entry in p are then skipped, as is the enable-only
        // block below.
        if (permissionInfo.getLogSearch() != null && p != null && p.getLogSearch() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.LOG_SEARCH, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_LOG_SEARCH));
            // Every toggle stores the user's current value in getLabelValue. The entry in p only
            // decides whether the row exists, and its contents are not read.
            checkItem.getLabelValue().setValue(permissionInfo.getLogSearch());
            temp.add(checkItem);
        }

        if (permissionInfo.getParameter() != null && p != null && p.getParameter() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.PARAMETER, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PARAMETER));
            checkItem.getLabelValue().setValue(permissionInfo.getParameter());
            temp.add(checkItem);
        }

        if (permissionInfo.getAutoReboot() != null && p != null && p.getAutoReboot() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.AUTO_REBOOT, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_AUTO_REBOOT));
            checkItem.getLabelValue().setValue(permissionInfo.getAutoReboot());
            temp.add(checkItem);
        }

        // Manual record needs only a value in permissionInfo, with no matching entry in p, so it
        // appears even when p is null.
        if (permissionInfo.getManualRecord() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.MANUAL_RECORD, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_MANUAL_RECORD));
            checkItem.getLabelValue().setValue(permissionInfo.getManualRecord());
            temp.add(checkItem);
        }

        if (permissionInfo.getDisk() != null && p != null && p.getDisk() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.DISK, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_DISK_MANAGEMENT));
            checkItem.getLabelValue().setValue(permissionInfo.getDisk());
            temp.add(checkItem);
        }

        if (permissionInfo.getRemoteLogin() != null && p != null && p.getRemoteLogin() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.REMOTE_LOGIN, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_REMOTE_LOGIN));
            checkItem.getLabelValue().setValue(permissionInfo.getRemoteLogin());
            temp.add(checkItem);
        }

        if (permissionInfo.getSeqControl() != null && p != null && p.getSeqControl() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.SEQ_CONTROL, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_SEQ_CONTROL));
            checkItem.getLabelValue().setValue(permissionInfo.getSeqControl());
            temp.add(checkItem);
        }

        if (permissionInfo.getManualCapture() != null && p != null && p.getAnualCapture() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.MANUAL_CAPTURE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_MANUAL_CAPTURE));
            checkItem.getLabelValue().setValue(permissionInfo.getManualCapture());
            temp.add(checkItem);
        }

        if (permissionInfo.getAudio() != null && p != null && p.getAudio() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.AUDIO, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_AUDIO));
            checkItem.getLabelValue().setValue(permissionInfo.getAudio());
            temp.add(checkItem);
        }

        // Like manual record, RTSP, face search, license plate and change password depend only on
        // permissionInfo.
        if (permissionInfo.getRtspRight() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.RTSP, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_RTSP));
            checkItem.getLabelValue().setValue(permissionInfo.getRtspRight());
            temp.add(checkItem);
        }

        if (permissionInfo.getFaceSearch() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.FACE_SEARCH, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_FACE_SEARCH));
            checkItem.getLabelValue().setValue(permissionInfo.getFaceSearch());
            temp.add(checkItem);
        }

        if (permissionInfo.getLicensePlate() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.LICENSE_PLATE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE));
            checkItem.getLabelValue().setValue(permissionInfo.getLicensePlate());
            temp.add(checkItem);
        }

        if (permissionInfo.getChangePassword() != null) {
            CheckItem checkItem = createCheckItem(PolicyItemType.CHANGE_PASSWORD, StringUtils.getString(R.string.REMOTESETTING_SYSTEM_PERMISSION_CHANGE_PASSWORD));
            checkItem.getLabelValue().setValue(permissionInfo.getChangePassword());
            temp.add(checkItem);
        }


        // Enable-only toggles cover the four channel permissions when the range offers an enable
        // entry but no channel list; when a channel list exists, generatePolicyChannelItems shows
        // that permission instead. They come after all other toggles, in the order backup, live,
        // playback, PTZ.
        if (p != null) {
            //backup
            if (permissionInfo.getBackupEnable() != null) {
                // Example: the range has backupEnable set and backupChannel null, and the user
                // value is true, so a BACKUP_ENABLE row holding true is added.
                if (p.getBackupEnable() != null && p.getBackupChannel() == null) {
                    CheckItem backupEnable = createCheckItem(PolicyItemType.BACKUP_ENABLE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_BACKUP));
                    if (permissionInfo.getBackupEnable() != null) {
                        backupEnable.getLabelValue().setValue(permissionInfo.getBackupEnable());
                        temp.add(backupEnable);
                    }
                }
            }

            //liveEnable
            if (permissionInfo.getLiveEnable() != null) {
                if (p.getLiveEnable() != null && p.getLiveChannel() == null) {
                    CheckItem liveEnable = createCheckItem(PolicyItemType.LIVE_ENABLE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_LIVE));
                    if (permissionInfo.getLiveEnable() != null) {
                        liveEnable.getLabelValue().setValue(permissionInfo.getLiveEnable());
                        temp.add(liveEnable);
                    }
                }
            }

            if (permissionInfo.getPlaybackEnable() != null) {
                if (p.getPlaybackEnable() != null && p.getPlaybackChannel() == null) {
                    CheckItem playbackEnable = createCheckItem(PolicyItemType.PLAYBACK_ENABLE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PLAYBACK));
                    if (permissionInfo.getPlaybackEnable() != null) {
                        playbackEnable.getLabelValue().setValue(permissionInfo.getPlaybackEnable());
                        temp.add(playbackEnable);
                    }
                }
            }

            if (permissionInfo.getPtzEnable() != null) {
                if (p.getPtzEnable() != null && p.getPtzChannel() == null) {
                    CheckItem ptzEnable = createCheckItem(PolicyItemType.PTZ_ENABLE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_PTZ_CONTROL));
                    if (permissionInfo.getPtzEnable() != null) {
                        ptzEnable.getLabelValue().setValue(permissionInfo.getPtzEnable());
                        temp.add(ptzEnable);
                    }
                }
            }
        }

        // Empty when none of the checked values are present.
        return temp;
    }
}
