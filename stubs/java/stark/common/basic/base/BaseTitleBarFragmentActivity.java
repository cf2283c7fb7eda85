// Stand-in for the maker's base library: an activity showing a TitleBar above the fragment getFragment() gives.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.qshfc.zajyq.R;

import stark.common.basic.utils.StkPermissionHelper;

public abstract class BaseTitleBarFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stk_activity_title_bar_fragment);
        onConfigTitleBar(findViewById(R.id.stkTitleBar));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.stkFragmentContainer, getFragment()).commit();
        }
    }

    @NonNull
    public abstract Fragment getFragment();

    /** The back button closes the screen; subclasses set the title. */
    public void onConfigTitleBar(TitleBar titleBar) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StkPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
