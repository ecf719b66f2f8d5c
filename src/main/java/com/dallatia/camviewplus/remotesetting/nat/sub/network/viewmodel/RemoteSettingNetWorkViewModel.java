/*
 * Backs a remote network-settings screen for one device. It loads the allowed ranges and the
 * current configuration, turns them into spinner, switch and edit items, writes user edits back
 * onto the loaded data, and saves it. getNetworkRangeAndBase fills networkRange, then data plus a
 * deep-copied backupData. buildNormalMultipleItems reads those together with netCardMode and
 * selectedNetCard, picks one interface (LAN1, LAN2 or WAN) and posts the item list; setNewData
 * maps item ids back to fields and rebuilds when visibility or disabled states change. Building
 * and editing need a finished load, and comparing data with backupData decides whether a save is
 * needed.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.builder.ItemBuilder;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.GeneralNetworkRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.Wan;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

public class RemoteSettingNetWorkViewModel extends BaseRemoteSettingViewModel<NetWorkBaseInfo>
{

	private static final String TAG = "RemoteSettingNetWorkViewModel";
	/**
	 * List the screen observes; each build replaces it as a whole with postValue rather than
	 * editing it.
	 */
	private MutableLiveData<List<MultiItemEntity>> normalItems = new MutableLiveData<>();
	/**
	 * Range data from the first request, null until a load succeeds; both the builder and
	 * setNewData dereference it.
	 */
	private NetWorkBaseRange networkRange;
	/**
	 * Compared literally with "Single Address Mode" and "Double Address Mode"; it is overwritten
	 * from loaded data only when the device reports a mode.
	 */
	private String netCardMode = "Single Address Mode";    //当前net_card_mode
	/**
	 * Empty until a build or an edit sets it; the builder forces "LAN1" in single mode and
	 * otherwise falls back to the loaded net card selection.
	 */
	private String selectedNetCard = "";  //当前net_card_select

	/**
	 * Updated only by setNewData id 34 and starting false; a toggle equal to this field is ignored
	 * there.
	 */
	private boolean dhcpv6Enabled; //当前原始DHCPV6状态
	private boolean mainMulticastEnabled = false; //当前原始主多播状态
	/**
	 * These spinner lists are cleared and refilled on every build and handed to the SpinnerItems
	 * themselves.
	 */
	private List<String> netCardModeItems = new ArrayList<>();
	private List<String> netCardSelectItems = new ArrayList<>();
	private List<String> defaultRouteItems = new ArrayList<>();

	public final MutableLiveData<Boolean> savingState = new MutableLiveData<>(false);

	public RemoteSettingNetWorkViewModel(@NonNull Application application) {
		super(application);
	}

	@SuppressLint("NewApi")
	private void buildNormalMultipleItems(NetWorkBaseInfo data, boolean isRefresh) {
		List<MultiItemEntity> multiItems = new ArrayList<>();

		// NET CARD MODE
		netCardModeItems.clear();

		if (networkRange.getNetCardMode() != null)
		{
			netCardModeItems.addAll(networkRange.getNetCardMode().getItems());
			if (!netCardModeItems.isEmpty())
			{
				SpinnerItem item = new SpinnerItem(41,
						getString(R.string.IDS_NET_CARD_MODE));
				item.setItems(netCardModeItems);
				// indexOf gives -1 when the current mode is not among the range items.
				item.getCheckedPosition().postValue(netCardModeItems.indexOf(netCardMode));
				multiItems.add(item);
			}
		}

		//NET CARD SELECT
		netCardSelectItems.clear();

		if (networkRange.getNetCardSelect() != null)
		{
			// Takes the first entry whose size fits the mode, one name for single and two for
			// double; e.g. single mode with [["LAN1"],["LAN1","LAN2"]] takes ["LAN1"] and forces
			// LAN1.
			for (NetWorkBaseRange.Items item : networkRange.getNetCardSelect().getItems())
			{
				if (item.getItems().size() == 1 && netCardMode.equals("Single Address Mode"))
				{
					netCardSelectItems.addAll(item.getItems());
					selectedNetCard = "LAN1";
					break;
				}
				else if (item.getItems().size() == 2 && netCardMode.equals("Double Address Mode"))
				{
					netCardSelectItems.addAll(item.getItems());
					break;
				}
			}
			if (!netCardSelectItems.isEmpty())
			{
				SpinnerItem item = new SpinnerItem(37,
						getString(R.string.IDS_NET_CARD_SELECT));
				item.setItems(netCardSelectItems);
				// Only while nothing is selected yet is the loaded selection used, so a choice
				// already made survives later rebuilds.
				if (TextUtils.isEmpty(selectedNetCard))
				{
					selectedNetCard = this.data.getNetCardSelect();
				}
				// In single mode the only choice is fixed, so the spinner is disabled.
				boolean disable = netCardMode.equals("Single Address Mode");
				item.getDisable().postValue(disable);
				item.getCheckedPosition().postValue(netCardSelectItems.indexOf(selectedNetCard));
				multiItems.add(item);
			}
		}
		NetWorkBaseRange.Wan netItemRangeCopy;
		Wan netItemCopy;
		// Same choice as in setNewData: LAN1 when it has a range and is selected or single mode is
		// on, LAN2 when it has a range and is selected, otherwise WAN; e.g. double mode with
		// "LAN2" selected shows the LAN2 pair.
		if (networkRange.getLan1() != null && (selectedNetCard.equals("LAN1") || netCardMode.equals("Single Address Mode")))
		{
			netItemCopy = data.getLan1();
			netItemRangeCopy = networkRange.getLan1();
		}
		else if (networkRange.getLan2() != null && selectedNetCard.equals("LAN2"))
		{
			netItemCopy = data.getLan2();
			netItemRangeCopy = networkRange.getLan2();
		}
		else
		{
			netItemCopy = data.getWan();
			netItemRangeCopy = networkRange.getWan();
		}
		if (netItemRangeCopy == null)
			return;
		// Only keys present in the range map produce items, in its iteration order; each case's
		// item id is the one setNewData switches on.
		netItemRangeCopy.getItems().keySet().forEach(key -> {
			MultiItemBase multiItem = null;
			boolean disable;
			int minLen = 0;
			int maxLen = 0;
			String title;
			String value;
			int position;
			switch (key)
			{
				case "dhcp":
					multiItem = ItemBuilder.buildMultiSwitchItem(key, 1,
							getString(R.string.IDS_DHCP), netItemCopy.isDhcp());
					multiItems.add(multiItem);
					break;
				case "ip_address":
					// The IPv4 address fields are read-only while DHCP is on; position is 0 then
					// and a fixed value otherwise, passed through to ItemBuilder.
					disable = netItemCopy.isDhcp();
					title = getString(R.string.IDS_IP_ADDRESS);
					value = netItemCopy.getIpAddress();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = disable ? 0 : 1;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 2, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;
				case "subnet_mask":
					disable = netItemCopy.isDhcp();
					title = getString(R.string.IDS_SUB_NETMASK);
					value = netItemCopy.getSubnetMask();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = disable ? 0 : 2;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 3, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;
				case "gateway":
					disable = netItemCopy.isDhcp();
					title = getString(R.string.IDS_GATEWAY);
					value = netItemCopy.getGateway();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = disable ? 0 : 3;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 4, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;
				case "dns1":
					disable = netItemCopy.isDhcp();
					title = getString(R.string.IDS_DNS1);
					value = netItemCopy.getDns1();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = disable ? 0 : 6;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 7, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;
				case "dns2":
					disable = netItemCopy.isDhcp();
					title = getString(R.string.IDS_DNS2);
					value = netItemCopy.getDns2();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = disable ? 0 : 6;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 8, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;
				case "mac_address":
					// The MAC address is always read-only, plain text, with a fixed length limit
					// of 20.
					disable = true;
					title = getString(R.string.IDS_SETTINGS_SYS_LOAD_DEFAULT_MAC_ADDRESS);
					value = netItemCopy.getMacAddress();
					maxLen = 20;
					position = 0;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 38, title, value,
							disable, maxLen, InputType.TYPE_CLASS_TEXT, position);
					multiItems.add(multiItem);
					break;
				case "dhcpv6":
					multiItem = ItemBuilder.buildMultiSwitchItem(key, 34,
							getString(R.string.DHCP_IPV6), netItemCopy.getDhcpv6());
					multiItems.add(multiItem);
					break;
				case "ipv6_address":
					int position1;
					boolean disableSecond;
					// The item's disable flag is disableSecond: always editable for LAN1 or LAN2,
					// following DHCP otherwise; the local disable only picks position1.
					disableSecond = selectedNetCard.equals("LAN1") || selectedNetCard.equals("LAN2") ? false : netItemCopy.isDhcp();
					title = getString(R.string.IDS_IPV6_ADDRESS);
					value = netItemCopy.getIpv6Address();
					disable = netItemCopy.isDhcp();
					String secondValue = String.valueOf(netItemCopy.getIpv6Prefixlen());//前缀
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = 2;
					position1 = disable ? 0 : 4;
					multiItem = ItemBuilder.buildMultiDoubleItem(key, 5,
							title, value, secondValue, disableSecond, maxLen, position, position1);
					multiItems.add(multiItem);
					break;
				case "ipv6_gateway":
					// Same LAN rule as the IPv6 address; position still follows DHCP.
					disable = selectedNetCard.equals("LAN1") || selectedNetCard.equals("LAN2") ? false : netItemCopy.isDhcp();
					title = getString(R.string.IDS_IPV6_GATEWAY);
					value = netItemCopy.getIpv6Gateway();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = netItemCopy.isDhcp() ? 0 : 5;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 6, title, value,
							disable, maxLen, InputType.TYPE_CLASS_TEXT, position);
					multiItems.add(multiItem);
					break;
				case "ipv6_dns1":
					// The IPv6 DNS fields follow the DHCPv6 switch, not the IPv4 DHCP one.
					disable = netItemCopy.getDhcpv6();
					title = getString(R.string.IDS_IPV6_DNS1);
					value = netItemCopy.getIpv6Dns1();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = netItemCopy.isDhcp() ? 0 : 13;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 35, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;

				case "ipv6_dns2":
					disable = netItemCopy.getDhcpv6();
					title = getString(R.string.IDS_IPV6_DNS2);
					value = netItemCopy.getIpv6Dns2();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					position = netItemCopy.isDhcp() ? 0 : 13;
					multiItem = ItemBuilder.buildMultiTipsItem(key, 36, title, value,
							disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItems.add(multiItem);
					break;
				case "main_multicast_enable":
					multiItem = ItemBuilder.buildMultiSwitchItem(key, 26,
							getString(R.string.IDS_MAIN_MULTICAST), netItemCopy.isMainMulticastEnable());
					multiItems.add(multiItem);
					break;
				case "main_multicast_address":
					title = getString(R.string.IDS_MAIN_MULTICASTADDR);
					value = netItemCopy.getMainMulticastAddress();
					// Editable only while main multicast is on; switch id 26 rebuilds the list so
					// this flips.
					disable = !netItemCopy.isMainMulticastEnable();
					position = netItemCopy.isDhcp() ? 0 : 2;
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					// The cast expects buildMultiTipsItem to return a RemoteSettingEditTipsItem;
					// any other type throws ClassCastException.
					RemoteSettingEditTipsItem mutlicastItem = (RemoteSettingEditTipsItem) ItemBuilder.buildMultiTipsItem(key, 27, title, value, disable, maxLen, InputType.TYPE_CLASS_NUMBER, position);
					multiItem = mutlicastItem;

					minLen = netItemRangeCopy.getItems().get(key).getMinLen();
					maxLen = netItemRangeCopy.getItems().get(key).getMaxLen();
					String tips = "(224.0.0.0 ~ 239.255.255.255)";
					mutlicastItem.setTipsText(tips);
					multiItems.add(multiItem);
					break;
			}
		});

		//DNS1、DNS2处理
		if (networkRange.getDns1() != null)
		{
			// Global DNS items (ids 39 and 40) show the interface value, or the top-level value
			// when that is empty; e.g. interface dns1 "" with top-level dns1 set shows the
			// top-level one. Both are read-only while DHCP is on.
			String dns1 = netItemCopy.getDns1();
			if (dns1.isEmpty())
			{
				dns1 = this.data.getDns1();
			}
			MultiItemBase multiItem = ItemBuilder.buildMultiTipsItem("dns1", 39,
					getString(R.string.IDS_DNS1), dns1, netItemCopy.isDhcp(), networkRange.getDns1().getMaxLen(), InputType.TYPE_CLASS_NUMBER, 0);
			multiItems.add(multiItem);
		}
		if (networkRange.getDns2() != null)
		{
			String dns2 = netItemCopy.getDns2();
			if (dns2.isEmpty())
			{
				dns2 = this.data.getDns2();
			}
			MultiItemBase multiItem = ItemBuilder.buildMultiTipsItem("dns2", 40,
					getString(R.string.IDS_DNS2), dns2, netItemCopy.isDhcp(), networkRange.getDns2().getMaxLen(), InputType.TYPE_CLASS_NUMBER, 0);
			multiItems.add(multiItem);
		}

		//DEFALT ROUTE
		defaultRouteItems.clear();

		// Default-route choices come from the net-card-select lists, with the same size-to-mode
		// matching as the card select spinner.
		if (networkRange.getDefaultRoute() != null)
		{
			for (NetWorkBaseRange.Items item : networkRange.getNetCardSelect().getItems())
			{
				if (item.getItems().size() == 1 && netCardMode.equals("Single Address Mode")
						|| item.getItems().size() == 2 && netCardMode.equals("Double Address Mode"))
				{
					defaultRouteItems.addAll(item.getItems());
					break;
				}
			}
			if (!defaultRouteItems.isEmpty())
			{
				SpinnerItem item = new SpinnerItem(42,
						getString(R.string.IDS_NET_DEFAULT_ROUTE));
				item.setItems(defaultRouteItems);
				item.getDisable().postValue(netCardMode.equals("Single Address Mode"));
				// Checks the loaded default route, or -1 if it is not among the choices.
				item.getCheckedPosition().postValue(defaultRouteItems.indexOf(this.data.getDefaultRoute()));
				multiItems.add(item);
			}
		}
		// refreshEvent uses setValue, so this must run on the main thread, as the load callback
		// does.
		normalItems.postValue(multiItems);
		if (isRefresh)
			refreshEvent.setValue(true);
	}

	/**
	 * Relies on NetWorkBaseInfo.equals; data is edited in place while backupData stays the
	 * snapshot from load or from the last save.
	 */
	public boolean checkDataChanged() {
		return !data.equals(backupData);
	}

	/**
	 * flatMap requests the base info only after the range arrives, so networkRange is set before
	 * onNext builds items. Callbacks run on the main thread. A failed pull-to-refresh fires
	 * refreshEvent false, and a failed first load fires appearQueryException.
	 */
	public void getNetworkRangeAndBase(boolean isRefresh) {
		loadingEvent.setValue(true);
		if (rsDevice != null)
		{
			NetworkSettingsApi.getNetworkBaseRange(context, rsDevice.getApiLoginInfo())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnNext(networkBaseRangeApiResponse -> {
						networkRange = networkBaseRangeApiResponse.getData();
					})
					.flatMap(networkBaseRangeApiResponse ->
							NetworkSettingsApi.getNetworkBase(context, rsDevice.getApiLoginInfo()))
					.subscribe(new Observer<ApiResponse<NetWorkBaseInfo>>() {
						@Override
						public void onSubscribe(@NonNull Disposable d) {

						}

						@Override
						public void onNext(@NonNull ApiResponse<NetWorkBaseInfo> apiResponse) {
							// A missing result or missing data ends loading and reports failure
							// without touching data or the list.
							if (apiResponse.getResult() == null || apiResponse.getData() == null)
							{
								loadingEvent.setValue(false);
								if (isRefresh)
								{
									refreshEvent.setValue(false);
								}
								else
								{
									appearQueryException.setValue(true);
								}
								return;
							}

							if (apiResponse.getData() != null)
							{
								data = apiResponse.getData();
								// A deep copy, so in-place edits through setNewData do not reach
								// the snapshot that checkDataChanged and saving compare against.
								backupData = DeepCopyUtils.copy(data);
								if (data.getNetCardMode() != null)
								{
									// Keeps the default single mode when the device reports none.
									netCardMode = data.getNetCardMode();
								}
								buildNormalMultipleItems(data, isRefresh);
							}
							else
							{
								if (isRefresh)
								{
									refreshEvent.setValue(false);
								}
								else
								{
									appearQueryException.setValue(true);
								}
							}
						}

						@Override
						public void onError(Throwable e) {
							loadingEvent.setValue(false);
							if (isRefresh)
							{
								refreshEvent.setValue(false);
							}
							else
							{
								appearQueryException.setValue(true);
							}
						}

						@Override
						public void onComplete() {
							// On success loading is cleared only here, after onNext has built the
							// list.
							loadingEvent.setValue(false);
						}
					});
		}
	}

	public MutableLiveData<List<MultiItemEntity>> getNormalItemList() {
		return normalItems;
	}

	@Override
	public void initData() {
		// Not a refresh, so a failure shows the query exception instead of ending a refresh.
		getNetworkRangeAndBase(false);
	}

	public void saveNetworkBaseInfo() {
		// Unchanged data reports success without sending anything.
		if (data.equals(backupData))
		{
			ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
			return;
		}
		loadingEvent.setValue(true);
		// Every top-level field of data is copied into a "net_general" request; the interface
		// objects are passed as they are.
		GeneralNetworkRequestBean requestBean = new GeneralNetworkRequestBean();
		ApiRequest<GeneralNetworkRequestBean> request = new ApiRequest<>();
		requestBean.setPageType("net_general");
		requestBean.setWan(data.getWan());
		requestBean.setLan(data.getLan());
		requestBean.setLan1(data.getLan1());
		requestBean.setLan2(data.getLan2());
		requestBean.setP2pSwitch(data.isP2pSwitch());
		requestBean.setDns1(data.getDns1());
		requestBean.setDns2(data.getDns2());
		requestBean.setNetCardMode(data.getNetCardMode());
		requestBean.setNetCardSelect(data.getNetCardSelect());
		requestBean.setDefaultRoute(data.getDefaultRoute());
		requestBean.setWebCompatibilityMode(data.isWebCompatibilityMode());
		requestBean.setVideoEncryptTransfer(data.getVideoEncryptTransfer());
		request.setData(requestBean);
		NetworkSettingsApi.setGeneral(context, request, rsDevice.getApiLoginInfo())
				.subscribe(setGeneralResponse -> {
					loadingEvent.setValue(false);
					// A failure is reported only while the device is still connected; otherwise it
					// falls through to the success path, e.g. result "error" while disconnected
					// shows success and takes a new snapshot.
					if (!"success".equals(setGeneralResponse.getResult()) && rsDevice.isConnected.get()) {
						// Error code "data_saving_busy" gets the busy message; any other failure
						// gets the generic one.
						int id = "data_saving_busy".equals(setGeneralResponse.getErrorCode())
								? R.string.REMOTESETTING_DATA_SAVING_BUSY
								: R.string.IDS_SAVE_FAILED;
						ToastUtils.showShort(id);
						return;
					}
					ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
					// A new snapshot, so saving again with no edits returns early.
					backupData = DeepCopyUtils.copy(data);
				}, throwable -> {
					loadingEvent.setValue(false);
					ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
				});
	}

	/**
	 * Dispatches on the same item ids the builder uses. Ids 41 and 37 update mode or selection and
	 * rebuild, then fall into the second switch, where they match nothing. A NullPointerException,
	 * e.g. before a load, is caught and the edit is dropped; a wrong newData type throws
	 * ClassCastException, which is not caught.
	 */
	public void setNewData(MultiItemBase item, Object newData) {

		try
		{
			int id = item.getId();
			switch (id)
			{
				case 41:
					String newNetCardMode = (String) newData;
					// The same mode as before returns without rebuilding.
					if (TextUtils.isEmpty(netCardMode))
					{
						netCardMode = newNetCardMode;
						return;
					}
					else if (netCardMode.equals(newNetCardMode))
						return;
					netCardMode = newNetCardMode;
					data.setNetCardMode(newNetCardMode);
					data.setNetCardMode(netCardMode);
					// selectedNetCard is left as it is; in single mode the rebuild forces LAN1
					// anyway.
					buildNormalMultipleItems(data, false);
					break;
				case 37:
					String newNetCard = (String) newData;
					if (TextUtils.isEmpty(selectedNetCard))
					{
						selectedNetCard = newNetCard;
						return;
					}
					else if (selectedNetCard.equals(newNetCard) || newNetCard.equals("WAN"))
					{
						return;
					}
					selectedNetCard = newNetCard;
					data.setNetCardSelect(selectedNetCard);
					buildNormalMultipleItems(data, false);
					break;
			}
			Wan curBaseNet;
			// As in the builder, single address mode always edits LAN1 when LAN1 exists.
			if (networkRange.getLan1() != null && (selectedNetCard.equals("LAN1") || netCardMode.equals("Single Address Mode")))
			{
				curBaseNet = data.getLan1();
			}
			else if (networkRange.getLan2() != null && selectedNetCard.equals("LAN2"))
			{
				curBaseNet = data.getLan2();
			}
			else
			{
				curBaseNet = data.getWan();
			}
			// When the loaded data lacks the chosen interface, the edit is dropped.
			if (curBaseNet == null)
				return;
			switch (id)
			{
				case 1:
					// The DHCP toggle is compared with the stored value of the edited interface,
					// so a value that is already stored is dropped.
					if (curBaseNet.isDhcp() == (boolean) newData)
						return;
					curBaseNet.setDhcp((boolean) newData);
					buildNormalMultipleItems(data, false);
					break;
				case 2:
					curBaseNet.setIpAddress((String) newData);
					break;
				case 3:
					curBaseNet.setSubnetMask((String) newData);
					break;
				case 4:
					curBaseNet.setGateway((String) newData);
					break;
				case 7:
					curBaseNet.setDns1((String) newData);
					break;
				case 8:
					curBaseNet.setDns2((String) newData);
					break;
				case 9:
					data.setP2pSwitch((boolean) newData);
					break;
				case 42:
					String defaultRoute = (String) newData;
					data.setDefaultRoute(defaultRoute);
					break;
				case 34:
					// Ignored when equal to the recorded field, which starts false; otherwise the
					// interface value changes and the list is rebuilt so the IPv6 DNS items change
					// their disabled state.
					if (dhcpv6Enabled == (boolean) newData)
						return;
					dhcpv6Enabled = (boolean) newData;
					curBaseNet.setDhcpv6((boolean) newData);
					buildNormalMultipleItems(data, false);
					break;
				case 5:
					// Reads both halves from the item, not from newData: a null prefix stores 0
					// and "64" stores 64. With "abc" the address is still stored but the old
					// prefix is kept.
					if (item instanceof EditDoubleItem)
					{
						EditDoubleItem editDoubleItem = (EditDoubleItem) item;
						String ipv6Address = editDoubleItem.getEditValueFirst().getValue();
						String prefixLength = editDoubleItem.getEditValueSecond().getValue();
						curBaseNet.setIpv6Address(ipv6Address);
						try
						{
							int prefix = prefixLength != null ? Integer.parseInt(prefixLength) : 0;
							curBaseNet.setIpv6Prefixlen(prefix);
						}
						catch (NumberFormatException e)
						{
							e.printStackTrace();
						}
					}
					break;
				case 6:
					curBaseNet.setIpv6Gateway((String) newData);
					break;
				case 35:
					curBaseNet.setIpv6Dns1((String) newData);
					break;
				case 36:
					curBaseNet.setIpv6Dns2((String) newData);
					break;
				case 26:
					// Same pattern as DHCPv6: the field starts false, and a real change rebuilds
					// so the multicast address changes its disabled state.
					if (mainMulticastEnabled == (boolean) newData)
						return;
					mainMulticastEnabled = (boolean) newData;
					curBaseNet.setMainMulticastEnable((boolean) newData);
					buildNormalMultipleItems(data, false);
					break;
				case 27:
					curBaseNet.setMainMulticastAddress((String) newData);
					break;
			}
		}
		catch (NullPointerException e)
		{
			// The edit is lost and only a stack trace is printed; the user is not told.
			e.printStackTrace();
		}
	}
}
