/*
 * Stand-in for the room-compiler output of the LorreVex chat SDK's TAPDatabase, written by hand for
 * room-runtime 2.4.2 (Room.databaseBuilder finds it by this name). The table matches the columns
 * that the in-repo TAPMyContactDao_Impl reads and writes.
 */
package io.lorrevex.LorreVex.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.lorrevex.LorreVex.Data.Contact.TAPMyContactDao;
import io.lorrevex.LorreVex.Data.Contact.TAPMyContactDao_Impl;

public final class TAPDatabase_Impl extends TAPDatabase {
    private volatile TAPMyContactDao myContactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `MyContact` (`userID` TEXT NOT NULL, `xcUserID` TEXT, `name` TEXT, `username` TEXT, `email` TEXT, `phoneNumber` TEXT, `phoneWithCode` TEXT, `bio` TEXT, `lastLogin` INTEGER, `lastActivity` INTEGER, `requireChangePassword` INTEGER, `created` INTEGER, `updated` INTEGER, `deleted` INTEGER, `isRequestPending` INTEGER, `isEmailVerified` INTEGER, `isPhoneVerified` INTEGER, `isRequestAccepted` INTEGER, `isOnline` INTEGER, `countryID` INTEGER, `countryCallingCode` TEXT, `isContact` INTEGER, `fullsize` TEXT, `thumbnail` TEXT, `code` TEXT, `roleName` TEXT, `roleIconURL` TEXT, PRIMARY KEY(`userID`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `MyContact`");
            }

            // Empty here, so builder-added RoomDatabase.Callback objects never get onCreate;
            // Room's generated code calls each one here.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            // Stores the database and starts invalidation tracking as Room's generated code does,
            // but passes onOpen to no builder-added callback.
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "lorrevex-mycontact-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "MyContact");
    }

    /**
     * Only deletes the rows, unlike Room's generated version, which also asserts it is off the
     * main thread and runs a WAL checkpoint and VACUUM afterwards.
     */
    @Override
    public void clearAllTables() {
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `MyContact`"));
    }

    @Override
    public TAPMyContactDao myContactDao() {
        if (myContactDao == null) {
            synchronized (this) {
                if (myContactDao == null) myContactDao = new TAPMyContactDao_Impl(this);
            }
        }
        return myContactDao;
    }
}
