/*
 * Adapts a RealmMigration to the migration callback that the shared realm invokes.
 */
package io.realm;

import io.realm.internal.OsSharedRealm;

public final class d implements OsSharedRealm.MigrationCallback {

    public final RealmMigration a;

    public d(RealmMigration migration) {
        this.a = migration;
    }

    @Override
    public final void onMigrationNeeded(OsSharedRealm osRealm, long oldSchemaVersion, long newSchemaVersion) {
        // Wraps the shared realm in a DynamicRealm, then passes both schema versions to the
        // migration unchanged.
        final DynamicRealm realm = new DynamicRealm(osRealm);
        a.migrate(realm, oldSchemaVersion, newSchemaVersion);
    }
}
