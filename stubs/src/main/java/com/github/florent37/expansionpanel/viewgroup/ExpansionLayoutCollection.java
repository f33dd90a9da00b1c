// Stand-in for ExpansionPanel (com.github.florent37.expansionpanel), which no registry serves: a
// group of ExpansionLayouts of which only one is open at a time. Only the members the app calls.
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayoutCollection {
    private final List<ExpansionLayout> expansions = new ArrayList<>();

    public ExpansionLayoutCollection add(ExpansionLayout expansion) {
        if (expansion == null || expansions.contains(expansion)) {
            return this;
        }
        expansions.add(expansion);
        expansion.addListener(new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout layout, boolean expanded) {
                if (expanded) {
                    for (ExpansionLayout other : expansions) {
                        if (other != layout && other.isExpanded()) {
                            other.collapse(true);
                        }
                    }
                }
            }
        });
        return this;
    }
}
