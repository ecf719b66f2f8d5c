package dbg;

import android.app.Activity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        RemoteSettingScreens app = new RemoteSettingScreens();
        app.start();
        ShadowLog.stream = System.out;
        String[] spec = System.getProperty("dbg.screens", "").split(";");
        for (String s : spec) {
            String[] p = s.split(",");
            int menu = R.string.class.getField(p[0]).getInt(null);
            int id = R.id.class.getField(p[1]).getInt(null);
            System.out.println("DBG open " + s);
            Activity a = app.open(menu, id);
            RemoteSettingScreens.settle();
            System.out.println("DBG texts " + s + " " + RemoteSettingScreens.texts(a.getWindow().getDecorView()));
        }
        app.stop();
    }
}
