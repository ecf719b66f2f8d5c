/*
 * Builds two two-button message dialogs and routes each button to a listener callback. The save
 * prompt maps its positive button to onSave and its left negative button to onUnSave; the
 * query-failure prompt maps positive to onRefresh and left to onExit. Every handler dismisses the
 * dialog before calling back, so the listener always runs with the dialog already dismissed.
 */
package dialog;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;

public class SaveAndQueryDialogs {

    /**
     * Asks whether changed data should be saved
     */
    public static void showSaveTipsDialog(final Activity activity, final SaveActionListener saveActionListener) {
        // setTitle's result is cast back to the message builder so setMessage can be chained;
        // cancelable is switched off on the same chain.
        DialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(activity);
        ((CustomDialog.MessageDialogBuilder) messageDialogBuilder.setTitle(R.string.IDS_WARNING)).setMessage(R.string.IDS_DATA_CHANGE).setCancelable(false).addAction(0, R.string.IDS_SAVE, CustomDialogAction.ACTION_PROP_POSITIVE,
                (dialog, i) -> handleSaveAction(saveActionListener, dialog, i)).setLeftAction(R.string.IDS_DONT_SAVE, CustomDialogAction.ACTION_PROP_NEGATIVE,
                (dialog, i) -> handleDontSaveAction(saveActionListener, dialog, i));
        messageDialogBuilder.show();
    }

    /**
     * Dismissal comes first, so the dialog is already dismissed even if the listener throws.
     */
    private static void handleSaveAction(SaveActionListener saveActionListener, CustomDialog dialog, int i) {
        dialog.dismiss();
        saveActionListener.onSave();
    }

    private static void handleDontSaveAction(SaveActionListener saveActionListener, CustomDialog dialog, int i) {
        dialog.dismiss();
        saveActionListener.onUnSave();
    }

    /**
     * Query failed processing
     */
    public static void showQueryExceptionTipsDialog(final Activity activity, final QueryErrorListener queryErrorListener) {
        // Same layout as the save prompt, with a refresh action on the positive button and an exit
        // action on the left.
        DialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(activity);
        ((CustomDialog.MessageDialogBuilder) messageDialogBuilder.setTitle(R.string.ABOUT_ALERTOR_TITLE)).setMessage(R.string.ALERT_QUERY_DATA_FAILED).setCancelable(false).addAction(0, R.string.REMOTESETTING_REFRESH, CustomDialogAction.ACTION_PROP_POSITIVE,
                (dialog, i) -> handleRefreshAction(queryErrorListener, dialog, i)).setLeftAction(R.string.BASESTATION_EXIT, CustomDialogAction.ACTION_PROP_NEGATIVE,
                (dialog, i) -> handleExitAction(queryErrorListener, dialog, i));
        messageDialogBuilder.show();
    }

    private static void handleRefreshAction(QueryErrorListener queryErrorListener, CustomDialog dialog, int i) {
        dialog.dismiss();
        queryErrorListener.onRefresh();
    }

    private static void handleExitAction(QueryErrorListener queryErrorListener, CustomDialog dialog, int i) {
        dialog.dismiss();
        queryErrorListener.onExit();
    }

    /**
     * Callbacks for the save prompt; one of them fires per button press, after dismissal.
     */
    public interface SaveActionListener {
        void onSave();

        void onUnSave();
    }

    /**
     * Callbacks for the query-failure prompt, each called after the dialog is dismissed.
     */
    public interface QueryErrorListener {
        void onExit();

        void onRefresh();
    }
}
