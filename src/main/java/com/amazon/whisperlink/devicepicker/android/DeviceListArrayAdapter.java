package com.amazon.whisperlink.devicepicker.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.amazon.whisperlink.service.Device;

import java.util.Comparator;

/**
 * The devices shown by the device picker, one row each with the device's name, kept sorted by
 * name.
 */
public class DeviceListArrayAdapter extends ArrayAdapter<Device> {

    public DeviceListArrayAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /** Sorts the rows by device name, devices without a name last. */
    public void sort() {
        sort(new Comparator<Device>() {
            @Override
            public int compare(Device a, Device b) {
                String na = a.getFriendlyName();
                String nb = b.getFriendlyName();
                if (na == null || nb == null) {
                    return na == null ? (nb == null ? 0 : 1) : -1;
                }
                return na.compareToIgnoreCase(nb);
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Device device = getItem(position);
        if (view instanceof TextView && device != null) {
            ((TextView) view).setText(device.getFriendlyName() != null ? device.getFriendlyName() : device.getUuid());
        }
        return view;
    }
}
