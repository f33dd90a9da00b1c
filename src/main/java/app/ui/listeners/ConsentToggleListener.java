/*
 * Handles clicks on consent toggles. It reads the checked state of one of the owner's toggles and
 * passes that state, with the group name, back into the owner's update methods. The index decides
 * which toggle is read and which sequence of owner calls runs. In cases 1 and 2, the owner's
 * first-party cookie array decides whether one extra call runs, and a JSONException is logged at
 * priority 6 instead of thrown.
 */
package app.ui.listeners;

import a.a.a.a.b.h.d;

import android.view.View;
import android.widget.CompoundButton;

import b.a_2;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConsentToggleListener implements View.OnClickListener {

    public final String groupName;
    public final d owner;
    public final int index;

    public ConsentToggleListener(d owner, String groupName, int index) {

        this.index = index;
        this.owner = owner;
        this.groupName = groupName;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                owner.b(groupName, owner.I.isChecked(), owner.I);
                return;
            case 1: {
                int ignored = d.v0;
                owner.getClass();
                try {
                    owner.a(groupName, owner.F.isChecked(), owner.F);

                    CompoundButton consentToggle = owner.F;
                    JSONArray cookies = owner.c0.optJSONArray("FirstPartyCookies");
                    // The extra call runs only when the helper check on cookies returns false and
                    // the array has at least one entry. optJSONArray yields null when the key is
                    // missing or holds no array.
                    if (!a.a.a.a.a.d.a(cookies) && cookies.length() > 0) {
                        owner.a(consentToggle.isChecked(), groupName);
                    }
                    owner.a(owner.F, false);
                } catch (JSONException e) {
                    a_2.y(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggle "), 6, "OneTrust");
                }
                return;
            }
            case 2: {
                int ignored = d.v0;
                owner.getClass();
                try {
                    owner.a(groupName, owner.K.isChecked(), owner.K);
                    CompoundButton consentToggle = owner.K;

                    JSONArray cookies = owner.c0.optJSONArray("FirstPartyCookies");
                    if (!a.a.a.a.a.d.a(cookies) && cookies.length() > 0) {
                        owner.a(consentToggle.isChecked(), groupName);
                    }
                    owner.a(owner.K, false);
                } catch (JSONException e) {
                    a_2.y(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab "), 6, "OneTrust");
                }
                return;
            }
            case 3: {
                int ignored = d.v0;
                owner.getClass();
                try {
                    owner.b(groupName, owner.G.isChecked(), owner.G);
                    // Unlike cases 1 and 2, this branch passes true as the second argument and has
                    // no cookie check.
                    owner.a(owner.G, true);
                } catch (JSONException e) {
                    a_2.y(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupLegitIntToggle "), 6, "OneTrust");
                }
                return;
            }
            // Case 4 and the default branch run the same pair of owner calls on different toggles.
            // Neither has the cookie check or a JSONException handler.
            case 4:
                owner.a(groupName, owner.H.isChecked(), owner.H);
                owner.a(owner.H.isChecked(), groupName);
                return;
            default:
                owner.a(groupName, owner.J.isChecked(), owner.J);
                owner.a(owner.J.isChecked(), groupName);
        }
    }
}
