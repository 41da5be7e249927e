/*
 * Stand-in (SurveyMonkey's feedback SDK, not served; its survey server can't be reached here): a survey
 * that is asked for is not shown; the request, its collector and its custom variables go to the device
 * log.
 */
package com.surveymonkey.surveymonkeyandroidsdk;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

public class SurveyMonkey {

    private static final String TAG = "SurveyMonkey";

    public void startSMFeedbackActivityForResult(Activity activity, int requestCode, String collectorHash,
                                                 JSONObject... customVariables) {
        Log.i(TAG, "survey " + collectorHash + " (request " + requestCode + ") not shown: "
                + Arrays.toString(customVariables));
    }
}
