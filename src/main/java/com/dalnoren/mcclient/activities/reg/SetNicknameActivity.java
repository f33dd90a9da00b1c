/*
 * Uses the inherited nickname screen unchanged and adds no members.
 */
package com.dalnoren.mcclient.activities.reg;

import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;

public class SetNicknameActivity extends BaseSetNicknameActivity {
	
	
}
