// Stand-in for XPopup's (not served) confirm listener, used by stark.common.basic.utils.DialogUtil.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
