// Plain stand-in for the Cocos2d-x engine's script bridge (the engine is not rebuilt here).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * There is no script engine here: the script line is logged under the tag "evalString".
     */
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
