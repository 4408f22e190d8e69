// Stand-in for androidx.room:room-runtime's Room (an Android-only library; room-common's
// annotations are the real ones).
package androidx.room;

import android.content.Context;

public class Room {
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
