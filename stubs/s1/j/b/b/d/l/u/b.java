package s1.j.b.b.d.l.u;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import s1.j.b.b.j.c0;
import s1.j.b.b.j.g;

/** Stand-in for Play services' parcel-extra reader and Tasks.forResult (obfuscated b). */
public class b {

    /** deserializeFromIntentExtra: the value kept as marshalled bytes under key, or null. */
    public static <T> T a(Intent intent, String key, Parcelable.Creator<T> creator) {
        byte[] bytes = intent.getByteArrayExtra(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    /** forResult: a task already completed with result. */
    public static <T> g<T> b(T result) {
        c0<T> task = new c0<>();
        task.b(result);
        return task;
    }
}
