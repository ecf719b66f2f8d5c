package app.schedule;

/*
 * Listener for the back event of an activity that needs it
 * */
public interface BackListener {
    /*
    *  true means there is no need to bring the activity to background , back event need
    * to stay in the activity and do other actions there
    * */
    boolean onInterceptBack();
    //forward , need to do as the user expectation @onBackPressed@ is
    void onBackForward();

}
