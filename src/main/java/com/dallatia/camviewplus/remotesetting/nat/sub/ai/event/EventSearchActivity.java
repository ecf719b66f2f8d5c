/*
 * Hosts the AI event search flow for one device: it looks the device up from the intent, creates
 * the search, list and detail view models and wires them together. A search's first page goes to
 * the list view model and opens the list screen, and later pages are appended to it. A detail's
 * play request starts FaceThumbnailsPlayActivity. Each screen replaces the one before in the
 * content view and adds a back stack entry. The searcher is picked from the intent's event type
 * and handed to the search view model on every create.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayActivity;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI events of a device ("DevicePrimaryKey") of one kind ("event_type": 1 faces, 2 license
 * plates, 3 pedestrians, 4 vehicles), titled "event_title": search them by the filters
 * (EventSearchFragment, EventSearchViewModel), list them, page by page (EventListFragment, EventListViewModel), and
 * a tap opens the event (EventDetailFragment, EventDetailViewModel), whose play plays it
 * (FaceThumbnailsPlayActivity, request 2049). Each screen goes over the one before, back returns.
 */
public class EventSearchActivity extends AppCompatActivity {

    private EventSearchViewModel searchViewModel;
    private EventListViewModel listViewModel;
    private EventDetailViewModel detailViewModel;
    private RSDevice device;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("event_title");
        if (title != null) {
            setTitle(title);
        }
        ViewModelProvider provider = new ViewModelProvider(this);
        searchViewModel = provider.get(EventSearchViewModel.class);
        listViewModel = provider.get(EventListViewModel.class);
        detailViewModel = provider.get(EventDetailViewModel.class);

        // A missing extra gives -1. If no device is found, the activity closes before any observer
        // or fragment is set up.
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null) {
            finish();
            return;
        }
        searchViewModel.messageLiveData.observe(this, ToastUtils::showShort);
        // Observers are wrapped in fresh so that a value the LiveData already holds, for example
        // after the activity is recreated, is not handled a second time. Without this, the last
        // result would be added again and another list screen pushed.
        searchViewModel.resultLive.observe(this, fresh(searchViewModel.resultLive, result -> {
            listViewModel.addResult(result, true);
            show(new EventListFragment());
        }));
        searchViewModel.moreLive.observe(this, fresh(searchViewModel.moreLive, result -> listViewModel.addResult(result, false)));
        detailViewModel.playRequest.observe(this, fresh(detailViewModel.playRequest, position -> {
            Intent intent = new Intent(this, FaceThumbnailsPlayActivity.class);
            intent.putExtra("requestCode", 2049);
            intent.putExtra("position", position);
            startActivity(intent);
        }));
        // On recreation the fragment manager restores the screens, so the search screen is added
        // only on the first create.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new EventSearchFragment()).commit();
        }
        // init runs on every create and clears any earlier searcher before taking the new one. An
        // event type without its own case, including 1, gives the face searcher.
        searchViewModel.init(createSearcher(getIntent().getIntExtra("event_type", 1)), device);
    }

    private static EventSearcher createSearcher(int eventType) {
        List<Integer> types = new ArrayList<>();
        switch (eventType) {
            case 2:
                return new PlateEventManager();
            case 3:
                types.add(AiConstants.AcptType.ACPT_HumanBody.getValue());
                break;
            case 4:
                types.add(AiConstants.AcptType.ACPT_Vehicle.getValue());
                break;
            default:
                return new FaceEventManager();
        }
        ObjectEventManager manager = new ObjectEventManager();
        // The object searcher is told which detection type to search, human body for 3 or vehicle
        // for 4.
        manager.setDetectType(types);
        return manager;
    }

    /**
     * Opens the event at position of the list in its detail.
     */
    public void openEvent(int position) {
        // The position is set before the fragment is shown, so the detail screen opens on that
        // event.
        detailViewModel.init(getResources(), position);
        show(new EventDetailFragment());
    }

    private static <T> Observer<T> fresh(LiveData<T> data, Observer<T> observer) {
        // The skip flag is set once, when the observer is built. If the LiveData holds a value
        // then, its first delivery is dropped and later values pass. Example: after a rotation,
        // resultLive still holds page one, which is dropped, while the next search's page is
        // handled.
        boolean[] skip = {data.getValue() != null};
        return value -> {
            if (skip[0]) {
                skip[0] = false;
                return;
            }
            observer.onChanged(value);
        };
    }

    private void show(Fragment screen) {
        // Adding to the back stack lets back return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).addToBackStack(null).commit();
    }
}
