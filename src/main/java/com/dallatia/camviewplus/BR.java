/*
 * Integer ids that data binding uses for layout variables and bindable properties. After _all at
 * 0, the names run from 1 in character-code order, with capitals first. Each id stands for exactly
 * one spelling.
 */
package com.dallatia.camviewplus;

/**
 * The ids of the data-binding variables and bindable properties of the app's layouts, as the
 * DataBinderMapperImpl names them; 0 (_all) stands for every property of an observable.
 */
public class BR {
    public static final int _all = 0;
    public static final int ViewModel = 1;
    public static final int aboutmodel = 2;
    public static final int checked = 3;
    public static final int click = 4;
    public static final int clickListener = 5;
    public static final int data = 6;
    public static final int device = 7;
    public static final int deviceModel = 8;
    public static final int groupItemModel = 9;
    public static final int helpitemmodel = 10;
    public static final int helpmodel = 11;
    public static final int inputType = 12;
    public static final int item = 13;
    public static final int localmodel = 14;
    public static final int logItemModel = 15;
    public static final int model = 16;
    public static final int nfSettingVM = 17;
    public static final int onlineModel = 18;
    /**
     * onlineModel and onlinemodel differ only in case, as do ViewModel, viewModel and viewmodel,
     * and each has its own id. A layout's variable name must match the spelling exactly.
     */
    public static final int onlinemodel = 19;
    public static final int pagerViewModel = 20;
    public static final int playbackmodel = 21;
    public static final int product = 22;
    public static final int selectCount = 23;
    public static final int state = 24;
    public static final int title = 25;
    public static final int titleVm = 26;
    public static final int updateUI = 27;
    public static final int view = 28;
    public static final int viewModel = 29;
    public static final int viewmodel = 30;
}
