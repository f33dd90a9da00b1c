/*
 * A Dagger MembersInjector singleton that only checks its target for null, then injects nothing
 * into it.
 */
package app.di.factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public enum NoOpMembersInjector implements MembersInjector {
    INSTANCE;

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        Preconditions.checkNotNull(obj, "Cannot inject members into a null reference");
    }
}
