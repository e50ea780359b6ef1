/*
 * Stand-in for the LorreVex chat SDK's Room database (hand-written, see TAPDatabase_Impl): holds
 * the MyContact table behind the in-repo TAPMyContactDao_Impl.
 */
package io.lorrevex.LorreVex.Data;

import androidx.room.RoomDatabase;

import io.lorrevex.LorreVex.Data.Contact.TAPMyContactDao;

public abstract class TAPDatabase extends RoomDatabase {
    public abstract TAPMyContactDao myContactDao();
}
