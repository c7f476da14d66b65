// Stand-in for XRichText's RichTextEditor: a scrolling column of text boxes and images that the user
// edits and the caller reads back in order as EditData.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    /** One part of the content: text in inputStr, or an image in imagePath (and bitmap). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public Bitmap bitmap;
    }

    private final LinearLayout allLayout;
    private final EditText firstEdit;
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        firstEdit = newEdit("");
        allLayout.addView(firstEdit);
        lastFocusEdit = firstEdit;
    }

    public void setRtTextInitHint(String hint) {
        firstEdit.setHint(hint);
    }

    /** The index just after the last part, where appended parts go. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        allLayout.addView(newEdit(text), Math.min(index, allLayout.getChildCount()));
    }

    public void addImageViewAtIndexBit(int index, Bitmap bitmap, String imagePath, Context context) {
        allLayout.addView(newImage(bitmap, imagePath), Math.min(index, allLayout.getChildCount()));
    }

    /**
     * Inserts the image at the cursor of the text box last focused: the text after the cursor
     * moves to a new box below the image. The image is decoded at most width pixels wide.
     */
    public void insertImage(String imagePath, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        EditText edit = lastFocusEdit.getParent() == allLayout ? lastFocusEdit : firstEdit;
        String text = edit.getText().toString();
        int cursor = Math.max(0, Math.min(edit.getSelectionStart(), text.length()));
        int index = allLayout.indexOfChild(edit);
        edit.setText(text.substring(0, cursor));
        allLayout.addView(newImage(bitmap, imagePath), index + 1);
        EditText after = newEdit(text.substring(cursor));
        allLayout.addView(after, index + 2);
        after.requestFocus();
    }

    /** The parts from top to bottom. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                data.imagePath = (String) child.getTag();
                Drawable drawable = ((ImageView) child).getDrawable();
                data.bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            }
            list.add(data);
        }
        return list;
    }

    private EditText newEdit(CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(text);
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
        });
        return edit;
    }

    private ImageView newImage(Bitmap bitmap, String imagePath) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        image.setTag(imagePath);
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return image;
    }
}
