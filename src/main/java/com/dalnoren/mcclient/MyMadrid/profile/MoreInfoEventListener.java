/*
 * Callbacks a profile details view uses to reach its host for links, email and saving.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

public interface MoreInfoEventListener {
    void onNavigateToLink(String url);
    void enableSave(boolean enable);
    void onSendEmail(String mailTo);
    void saveWarningResponse(boolean save);
}
