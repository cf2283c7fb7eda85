/*
 * Hosts the app's pages in flPage and switches them from three tab views. Each click builds a
 * fresh page, and showPage swaps it in and then marks the tab whose number matches the page's
 * getPageType().
 */
package flc.ast;

import com.qshfc.zajyq.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ApkFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The launcher: one tab for each page of getPageType(), 1 home, 2 apps, 3 files.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mDataBinding.tvTabHome.setOnClickListener(v -> showPage(new HomeFragment()));
        mDataBinding.tvTabApp.setOnClickListener(v -> showPage(new ApkFragment()));
        mDataBinding.tvTabFile.setOnClickListener(v -> showPage(new FileFragment()));
        showPage(new HomeFragment());
    }

    @Override
    protected void initData() {
    }

    private void showPage(BaseNoModelFragment<?> page) {
        // commitNow applies the replace before it returns, so the new page is attached before the
        // tabs are marked.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPage, page).commitNow();
        // At most one tab is selected; a page type other than 1, 2 or 3 leaves all three
        // unselected.
        mDataBinding.tvTabHome.setSelected(page.getPageType() == 1);
        mDataBinding.tvTabApp.setSelected(page.getPageType() == 2);
        mDataBinding.tvTabFile.setSelected(page.getPageType() == 3);
    }
}
