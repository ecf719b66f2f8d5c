package com.amazon.identity.auth.device.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.amazon.identity.auth.map.device.utils.Logger;

/**
 * Utility class with helper methods to assist with JSON manipulation.
 */

public class JsonUtils {
	private static final String TAG = "com.amazon.identity.auth.device.utils.c";

	/**
	 * Get a String array from the given JSONObject. This will only work if the given key points to an array, and the
	 * values within that array are JSONStrings. If either condition is not met, it will return a null array.
	 */
	public static String[] getStringArray(final JSONObject jsonObject, final String key) {
		final List<String> thisList = getStringList(jsonObject, key);
		if (thisList == null) {
			return null;
		} else {
			return thisList.toArray(new String[thisList.size()]);
		}
	}

	/**
	 * Get a String list from the given JSONObject. This will only work if the given key points to an array, and the
	 * values within that array are JSONStrings. If either condition is not met, it will return a null list.
	 */
	public static List<String> getStringList(final JSONObject jsonObject, final String key) {
		// optJSONArray gives null both for a missing key and for a non-array value, so both yield
		// null.
		final JSONArray thisJSONArray = jsonObject.optJSONArray(key);
		if (thisJSONArray == null) {
			return null;
		}

		// An empty array gives an empty list, not null.
		final int thisJSONArraySize = thisJSONArray.length();
		final List<String> thisList = new ArrayList<String>(thisJSONArraySize);
		for (int i = 0; i < thisJSONArraySize; i++) {
			try {
				thisList.add(thisJSONArray.getString(i));
			} catch (JSONException e) {
				// One element getString rejects discards the whole list rather than returning a
				// partial one.
				Logger.info(TAG, key + " has no mapping in json, returning null array");
				return null;
			}
		}

		return thisList;
	}
}
