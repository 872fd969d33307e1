package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * 启动页: builds the ADManager bridge that the script layer calls.
 */
public class AppActivity extends Activity {

    /**
     * Read by MessagingManager.onCheckEnd, which starts the ad SDK once consent allows it.
     */
    public ADManager __adview = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if an onCreate override never calls super.onCreate.
        super.onCreate(savedInstanceState);
        __adview = new ADManager();
        __adview.setActivity(this);
    }
}
