package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import androidx.fragment.app.Fragment;

/**
 * What a list fragment (ListFragment) tells its host: that the user went back from it, and that
 * it was detached.
 */
public interface OnFragmentInteractionListener {

    void onBack(Fragment fragment);

    void onFragmentDetach(Fragment fragment);
}
