package com.dallatia.network.dallatia.function;

import com.google.gson.annotations.SerializedName;

public class VoidResponseBean {
}
