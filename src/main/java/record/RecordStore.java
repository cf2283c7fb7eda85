/*
 * Keeps one list of SendBean per key as a JSON string in the "transfer_records" preferences. add
 * reads the whole list, appends to it and writes it back; getCollectList parses it; delAll removes
 * the key. The methods are synchronized on the instance, so each store instance guards only its
 * own read-modify-write.
 */
package record;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.SendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Records kept as JSON in the app's preferences, so they outlive a restart.
 */
abstract class RecordStore {

    private static final Gson GSON = new Gson();
    private final String mKey;

    RecordStore(String key) {
        mKey = key;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("transfer_records", Context.MODE_PRIVATE);
    }

    public synchronized void add(SendBean bean) {
        List<SendBean> list = getCollectList();
        list.add(bean);
        // apply writes to disk later, but the in-memory preferences change at once, so a following
        // getCollectList already sees the new record.
        prefs().edit().putString(mKey, GSON.toJson(list)).apply();
    }

    public synchronized void delAll() {
        prefs().edit().remove(mKey).apply();
    }

    public synchronized List<SendBean> getCollectList() {
        // An absent key parses from "[]" to an empty list.
        List<SendBean> list = GSON.fromJson(prefs().getString(mKey, "[]"), new TypeToken<List<SendBean>>() {
        }.getType());
        // A stored JSON null parses to null, so an empty list takes its place.
        return list != null ? list : new ArrayList<>();
    }
}
