package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's settings store; TxSwitchDialog keeps the chosen avatar under "TX".
 */
public class TxSpUtil {

    public final SharedPreferences prefs;

    private TxSpUtil() {
        prefs = Utils.getApp().getSharedPreferences("tx", Context.MODE_PRIVATE);
    }

    public static TxSpUtil getInstance() {
        // Each call builds a new wrapper, but all of them read the same private "tx" file.
        return new TxSpUtil();
    }
}
