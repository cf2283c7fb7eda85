/*
 * Asks for a new file name, pre-filled with the name passed in, and hands the trimmed text to the
 * listener when save is tapped; cancel just closes the dialog.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.qshfc.zajyq.R;

import flc.ast.databinding.DialogFileRenameBinding;

import stark.common.basic.base.BaseEventDialog;

public class FileRenameDialog extends BaseEventDialog<DialogFileRenameBinding> {

    private String mFileName;
    private RenameListener mListener;

    public interface RenameListener {
        void onRename(String reName);
    }

    public FileRenameDialog(@NonNull Activity activity, RenameListener listener, String fileName) {
        super(activity);
        mListener = listener;
        mFileName = fileName;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_file_rename;
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.etName.setText(mFileName);
        mContentDataBinding.ivCancel.setOnClickListener(v -> dismiss());
        // Blank or whitespace-only input, e.g. "  ", trims to empty and is ignored, so the dialog
        // stays open; otherwise the dialog closes before the listener runs, and with a null
        // listener it simply closes.
        mContentDataBinding.ivSave.setOnClickListener(v -> {
            String text = mContentDataBinding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            dismiss();
            if (null != mListener) {
                mListener.onRename(text);
            }
        });
    }
}
