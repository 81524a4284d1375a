/*
 * Puts plain text on the system clipboard, using the text-only clipboard service below Honeycomb
 * and, from Honeycomb on, a ClipData with one text item.
 */
package com.belsania.calculator.engine;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

public class ClipboardUtils {

    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String text) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            // The label names the clip and the MIME array marks it as plain text; the item holds
            // the text itself.
            String textData = "text_data";
            ClipData.Item item = new ClipData.Item(text);
            String[] mimeType = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = new ClipData(new ClipDescription(textData, mimeType), item);
            clipboard.setPrimaryClip(clip);
        }
    }
}
