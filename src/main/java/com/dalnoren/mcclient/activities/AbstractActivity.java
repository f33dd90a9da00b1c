/*
 * Abstract activity base joining CommonAbstractActivity with ActivityForResultI, adding nothing.
 */
package com.dalnoren.mcclient.activities;

import com.dalnoren.mcclient.ActivityForResultI;

public abstract class AbstractActivity extends CommonAbstractActivity implements ActivityForResultI {

}
