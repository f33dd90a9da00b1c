/*
 * Takes all of its behavior from BaseHTMLServiceActivity and adds nothing.
 */
package com.dalnoren.mcclient.activities.games;

import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;

public class Goal2GoalActivity extends BaseHTMLServiceActivity {

}
